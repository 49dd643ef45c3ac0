package flows;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import serie.Anime;

/**
 * The observed list of animes that AnimeDao.observeAll returns: a coroutines Flow that emits the
 * whole table again each time it changes.
 */
public interface AnimeFlow extends Flow<List<Anime>> {
}
