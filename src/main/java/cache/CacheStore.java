package cache;

/**
 * The upcoming screen's cache, which its view model holds (UpcomingViewModel.cache). Nothing in
 * the code reads from it or writes to it yet.
 */
public final class CacheStore {
}
