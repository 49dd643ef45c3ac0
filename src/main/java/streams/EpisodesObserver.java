package streams;

import ad.AdSlot;
import app.ui.DialogHelper;
import app.ui.listeners.EpisodeAdapterOwner;
import model.Episode;
import observers.ResultObserver;

/**
 * The streams loaded for an episode row: the episode they carry goes to the row's source choice;
 * with no stream the no-stream dialog shows. A failed load changes nothing.
 */
public final class EpisodesObserver implements ResultObserver {
    public final EpisodeAdapterOwner.EpisodeHolder outer;
    public final int index;

    public EpisodesObserver(EpisodeAdapterOwner.EpisodeHolder outer, int index) {
        this.outer = outer;
        this.index = index;
    }

    @Override
    public void onNext(Object value) {
        AdSlot slot = (AdSlot) value;
        if (slot.getEpisodes() == null || slot.getEpisodes().isEmpty()
                || slot.getEpisodes().get(0).getSources() == null || slot.getEpisodes().get(0).getSources().isEmpty()) {
            DialogHelper.showNoStreamEpisodeDialog(outer.outer.context);
            return;
        }
        Episode episode = slot.getEpisodes().get(0);
        outer.playEpisode(episode, index);
    }
}
