/*
 * Holds the GenresFragment it was made for, set once in the constructor.
 */
package genres;

import app.ui.browse.GenresFragment;

/**
 * A genres screen listener whose observed lists go to its fragment's poster grid.
 */
public final class GenresAdapterListener {
    public final GenresFragment fragment;

    public GenresAdapterListener(GenresFragment fragment) {
        this.fragment = fragment;
    }
}
