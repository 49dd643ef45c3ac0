package castdata;

/**
 * A cast member's credits (the titles they played in); the views that read it are still missing,
 * so it carries no members yet.
 */
public class CastCredits {
}
