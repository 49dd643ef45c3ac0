package dao;

/**
 * Data access whose queries come with the screens that use them; none is called yet.
 */
public interface DownloadDao {
}
