package home;

import ad.AdSlot;

/**
 * The home screen's content (getHomeContent): the featured titles, the latest ones and the latest
 * episodes, in the API's list answer (the home observers read it as that AdSlot).
 */
public class HomeContent extends AdSlot {
}
