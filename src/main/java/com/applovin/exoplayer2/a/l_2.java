/*
 * Implements many unrelated callback, factory and listener interfaces in one class, each method
 * doing one small thing. The only state is the final int c, fixed at construction, and a handful
 * of methods switch on it to pick a branch. Most methods hand their arguments straight to a
 * library factory or a static helper and return its result. A caller picks c to match the
 * interface it uses the instance through, since the methods that don't switch ignore it.
 */
package com.applovin.exoplayer2.a;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import app.ads.LatestEpisodesAdapter;

import app.download3.DownloadFragment;
import app.download3.DownloadItem;
import app.download3.DownloadListFragment;

import functions.Function;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.g_2;
import com.appnext.core.callbacks.OnVideoEnded;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import model.DownloadInfoWithPieces;

import helpers.StatusHelper;

import java.util.List;
import java.util.Map;

import streams.StreamCallback;

/**
 * Instances hold no state besides c, so one instance can be passed to several of these interfaces
 * without calls affecting each other.
 */
public final class l_2 implements com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, com.applovin.exoplayer2.e.l_2, com.appodeal.ads.segments.c_2, com.criteo.publisher.s_2.a_2, FeatureManager.Callback, ListenerSet.Event, Bundleable.Creator, Consumer, ExtractorsFactory, HlsExtractorFactory, TabLayoutMediator.TabConfigurationStrategy, StreamCallback, Function, OnVideoEnded {
    /**
     * kind is stored unchecked; a value that no switch lists falls into that switch's default
     * branch.
     */
    public l_2(int kind) {
        c = kind;
    }

    @Override
    public final void videoEnded() {
        switch (this.c) {
            default:
                int flags = EpisodeDetailsActivity.DEFAULT_FLAGS;
                return;

            case 28:
                int index = LatestEpisodesAdapter.EpisodeViewHolder.DEFAULT_INDEX;

        }

    }

    /**
     * Sets the tab title by position: 0 gets the queued title and 1 gets the completed title,
     * while any other position leaves the tab's text as it was.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int flags = DownloadFragment.NO_FLAGS;
        if (i == 0) {
            Resources resources;
            // The text comes from the parent TabLayout's resources, so a tab that isn't attached
            // yet throws IllegalArgumentException instead of being labelled.
            if (tab.parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            resources = tab.parent.getResources();
            tab.setText(resources.getText(R.string.fragment_title_queued));

        } else if (i == 1) {
            Resources resources;
            if (tab.parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            resources = tab.parent.getResources();
            tab.setText(resources.getText(R.string.fragment_title_completed));

        }

    }

    /**
     * Predicate over download entries: obj must be a DownloadInfoWithPieces, or the cast throws
     * ClassCastException, and the result is StatusHelper.check applied to the entry's status code.
     */
    @Override
    public final boolean test(Object obj) {
        DownloadInfoWithPieces entry = (DownloadInfoWithPieces) obj;
        int flags = DownloadListFragment.DEFAULT_FLAGS;
        return StatusHelper.check(entry.info.statusCode);
    }

    /**
     * Returns whatever d_2.g decides for the item and the object, passed through unchanged.
     */
    @Override
    public final boolean a(com.appodeal.ads.segments.i item, Object obj) {
        return com.appodeal.ads.segments.d_2.g(item, obj);
    }

    /**
     * Supplier side: each call builds and returns a new object, so callers never share an
     * instance.
     */
    @Override
    public final Object a() {
        return new com.criteo.publisher.logging.i();
    }

    /**
     * Passes this instance itself along with the uri and map to b0_2.a, which builds the extractor
     * array.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * obj must be a DrmSessionEventListener.EventDispatcher; the listeners it holds are told that
     * DRM keys were loaded.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();

    }

    /**
     * Returns the extractor array built by a_2.e with no input from this instance.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors_2() {
        return com.applovin.exoplayer2.e.a.a_2.e();
    }

    /**
     * Mapping function that wraps each DownloadInfoWithPieces in a new DownloadItem, one result
     * per input.
     */
    @Override
    public final Object apply(Object obj) {
        return new DownloadItem((DownloadInfoWithPieces) obj);
    }

    /**
     * Kind 17 yields the FLV extractors; every other kind, for example 0, yields the AC-4
     * extractors.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.c) {
            default:
                return Ac4Extractor.FACTORY.createExtractors();

            case 17:
                return FlvExtractor.FACTORY.createExtractors();

        }

    }

    /**
     * The uri and headers map are ignored; both branches call the no-argument createExtractors, so
     * the result still depends on c alone.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.c) {
            default:
                return createExtractors();

            case 17:
                return createExtractors();

        }

    }

    /**
     * Forwards every argument unchanged to the MediaParser-based HLS chunk factory and propagates
     * any IOException it throws.
     */
    @Override
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) throws java.io.IOException {
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    /**
     * Restores a g_2 from a Bundle by kind.
     */
    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kinds 1, 2, 3, 5 and 6 each use their own restorer; kind 4 and any other value go to
        // p_2.b, so an unlisted kind still returns a value instead of failing.
        switch (this.c) {
            default:
                return com.applovin.exoplayer2.p_2.b(bundle);

            case 1:
                return am_2.b(bundle);

            case 2:
                return com.applovin.exoplayer2.b.d_2.b(bundle);

            case 3:
                return ba_2.a_2.b(bundle);

            case 5:
                return com.applovin.exoplayer2.i.a_2.b(bundle);

            case 6:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);

        }

    }

    /**
     * obj must be a Player.Listener; it is told the first frame was rendered.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();

    }

    /**
     * Picks the Bundleable creator by kind.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds 13, 14, 15, 19 and 21 map to request metadata, position info, timeline window,
        // track group array and selection override; any other kind, for example 0, restores
        // TrackSelectionParameters.
        switch (this.c) {
            default:
                return TrackSelectionParameters.fromBundle(bundle);

            case 13:
                return MediaItem.RequestMetadata.CREATOR.fromBundle(bundle);

            case 14:
                return Player.PositionInfo.CREATOR.fromBundle(bundle);

            case 15:
                return Timeline.Window.CREATOR.fromBundle(bundle);

            case 19:
                return TrackGroupArray.CREATOR.fromBundle(bundle);

            case 21:
                return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);

        }

    }

    /**
     * obj is cast to b_2 and passed with the flags to a_2.i0.
     */
    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.i0((b_2) obj, flags);

    }

    /**
     * Kind 10 passes the completion flag to AppEventsManager$start$1.d; any other kind passes it
     * to InstrumentManager.b.
     */
    @Override
    public final void onCompleted(boolean z) {
        switch (this.c) {
            default:
                InstrumentManager.b(z);
                return;

            case 10:
                AppEventsManager$start$1.d(z);
                return;

        }

    }

    /**
     * Branch selector read by the switching methods only; it is final and set once, so the branch
     * an instance takes never changes after construction.
     */
    public final int c;
}
