/*
 * Adapts the extractor's callback to the row's LinksCallback. Each answer builds a fresh
 * inner-class instance bound to the same holder, episode and index.
 */
package app.ui.listeners;

import java.util.ArrayList;

import extractor.LinkExtractor;
import quality.QualityOption;
import model.Episode;

/**
 * The extractor's answer for an episode's resolvable source: the links go to the row's quality
 * choice (EpisodeHolder.LinksCallback), an error gives a toast.
 */
public final class ResolvedLinkListener implements LinkExtractor.Callback {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final Episode episode;
    public final int index;

    public ResolvedLinkListener(EpisodeAdapterOwner.EpisodeHolder holder, Episode episode, int index) {
        this.holder = holder;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onLinksReady(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // holder.new creates LinksCallback as an inner instance of this holder, and
        // multipleQualities is passed through unchanged.
        holder.new LinksCallback(episode, index).onSuccess(qualities, multipleQualities);
    }

    @Override
    public void onError() {
        // An error gets its own new LinksCallback, so no state carries over from an earlier
        // answer.
        holder.new LinksCallback(episode, index).onError();
    }
}
