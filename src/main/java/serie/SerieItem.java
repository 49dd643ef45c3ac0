package serie;

/**
 * A series as the local watchlist keeps it: the catalogue item itself.
 */
public class SerieItem extends MediaItem2 {
}
