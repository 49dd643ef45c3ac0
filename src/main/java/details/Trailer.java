package details;

/**
 * A title's trailer, as the detail screens post it. Only its class is used so far (a value the
 * live data holders take), so it carries no members yet.
 */
public class Trailer {
}
