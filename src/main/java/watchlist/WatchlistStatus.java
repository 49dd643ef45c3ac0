package watchlist;

/**
 * Whether a title is on the user's list (getUserStatus); its readers are still missing, so it
 * carries no members yet.
 */
public class WatchlistStatus {
}
