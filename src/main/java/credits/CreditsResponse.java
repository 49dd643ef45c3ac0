package credits;

/**
 * A title's credits as the details screen loads them; the views that read it are still missing, so
 * it carries no members yet.
 */
public class CreditsResponse {
}
