package upcoming;

/**
 * The upcoming titles, as the upcoming screen holds them. Only its class is used so far (a value
 * the live data holders take), so it carries no members yet.
 */
public class UpcomingItems {
}
