/*
 * A callback for code that has a list of links to offer.
 */
package app.network;

import java.util.List;

/**
 * Lets the user choose one of the links a page offers.
 */
public interface QualityChooser {
    void showChoices(List<Choice> choices);
}
