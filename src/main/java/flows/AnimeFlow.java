package flows;

/**
 * The observed list of animes that AnimeDao.observeAll returns; it comes with the anime screens.
 */
public interface AnimeFlow {
}
