package home;

/**
 * The home screen's content (getHomeContent); the home rows that read it are still missing, so it
 * carries no members yet.
 */
public class HomeContent {
}
