/*
 * Holds only DetailsCallback; the private constructor means no DetailsLoader is ever created.
 */
package details;

/**
 * Loads a details screen's data once the screen is ready for it.
 */
public final class DetailsLoader {

    private DetailsLoader() {
    }

    /**
     * Told to load the movie's details.
     */
    public interface DetailsCallback {
        void loadMovieDetails();
    }
}
