/*
 * Implements many callback interfaces around one kind and two untyped objects, d and e, set at
 * construction. Each interface method casts d and e to the types it needs, so an instance works
 * only through the method that matches what was stored, and a mismatch throws ClassCastException.
 * Only run switches on the kind: 9 saves a movie item and any other value saves a serie item. The
 * other handlers parse a video-link JSON reply into quality choices, post a comment off the main
 * thread, record dropped log events, or forward their stored pair to a static helper.
 */
package com.applovin.exoplayer2.a;

import app.ui.listeners.CommentsObserver;
import app.ui.listeners.EpisodeAdapterOwner;

import clicks.ClickHandler;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.my.target.ads.MyTargetView;
import com.my.target.s8_2;
import com.my.target.s9_2;
import com.my.target.y4_2;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.zalmerix.ui.viewmodels.MovieDetailViewModel;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;

import app.extractor.QualityDialog;

import app.network.QualityChooser;
import network.VideoLink;

import io.sentry.k1_2;
import io.sentry.l1_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serie.MediaItem2;
import serie.SerieItem;

import repository.AppRepository;

import requests.RequestResult;

import tasks.BackgroundTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, RequestResult.Listener, ViewIndexingTrigger.OnShakeListener, SynchronizationGuard.CriticalSection, com.my.target.l_2.b_2, com.my.target.b0_2.d_2, ClickHandler.Listener, OnUserEarnedRewardListener, BackgroundTask, l1_2 {
    public o_2(int kind, Object first, Object second) {
        c = kind;
        d = first;
        e = second;
    }

    /**
     * d holds the list that collects links and e the quality listener, which must be a
     * QualityDialog for the final cast.
     */
    @Override
    public final void d(Object obj) {
        List items = (List) this.d;
        QualityChooser chosenQualityListener = (QualityChooser) this.e;
        String str = (String) obj;
        JsonObject responseObject = new Gson().fromJson(str, JsonObject.class);
        // A link is built only when "vid" is present, not JSON null and not empty; otherwise the
        // reply is skipped and only earlier list items can be shown.
        String iframeId = responseObject.has("vid") && !responseObject.get("vid").isJsonNull() ? responseObject.get("vid").getAsString() : null;
        if (iframeId != null && !iframeId.isEmpty()) {
            // With a vid, the reply must also hold links.mp4 as an object, or the chained lookups
            // throw. Each key under it adds one VideoLink of its "q" quality, the vid and its "k"
            // token; for example, vid "x" with two mp4 entries adds two links.
            JsonObject linksObject = responseObject.get("links").getAsJsonObject().get("mp4").getAsJsonObject();
            Iterator<String> it = linksObject.keySet().iterator();
            while (it.hasNext()) {
                JsonObject linkObject = linksObject.get(it.next()).getAsJsonObject();
                String quality = linkObject.get("q").getAsString();
                String tkn = linkObject.get("k").getAsString();
                items.add(new VideoLink(quality, iframeId, tkn));
            }
        }
        // The dialog opens only if the list, which may already have held items before this call,
        // ends up non-empty.
        if (!items.isEmpty()) {
            ((QualityDialog) chosenQualityListener).showChoices(items);
        }
    }

    /**
     * Passes the stored s9_2 and text to the static s9_2.a; the call itself carries no data.
     */
    @Override
    public final void a() {
        s9_2.a((s9_2) d, (String) e);

    }

    /**
     * Combines the stored view and e with the response, which must be an s8_2, and the text, then
     * hands them to MyTargetView.a.
     */
    @Override
    public final void a(com.my.target.o_2 response, String text) {
        MyTargetView.a((MyTargetView) d, (y4_2.a_2) e, (s8_2) response, text);
    }

    /**
     * d is the episode holder and e the boxed episode id, which is unboxed, so a null id throws.
     */
    @Override
    public final void b() {
        EpisodeAdapterOwner.EpisodeHolder holder = (EpisodeAdapterOwner.EpisodeHolder) d;
        Integer episodeId = (Integer) e;
        EpisodeAdapterOwner episodeAdapterOwner = holder.outer;
        AppRepository commentsRepository = episodeAdapterOwner.commentsRepository;
        int eid = episodeId;
        String token = episodeAdapterOwner.sessionManager.getSession().apiKey;

        // The request runs on the io scheduler and its result is delivered on the main thread to a
        // CommentsObserver bound to the same holder, so the holder is touched only on the UI
        // thread.
        commentsRepository.api.addComment(eid, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentsObserver(holder));
        return;

    }

    /**
     * Runs as a critical section: d is the uploader and e maps a string key to an Integer count.
     */
    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) d;
        Map decorations = (Map) e;
        // getClass on uploader fails fast with NullPointerException if it is null, before any
        // entry is read.
        uploader.getClass();
        Iterator it = decorations.entrySet().iterator();
        // Each entry is recorded as dropped with the INVALID_PAYLOD reason, its count first and
        // key second; a null count throws on unboxing. The section returns null because it yields
        // no value.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            uploader.i.d(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    /**
     * Once the user earns a reward, the stored media item opens in the stored activity; the reward
     * item's contents are not read.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        StreamingetailsActivity activity = (StreamingetailsActivity) d;
        MediaItem2 item = (MediaItem2) e;
        int flags = StreamingetailsActivity.DEFAULT_FLAGS;
        activity.openMedia(item);

    }

    /**
     * The check and the call happen while holding entry.n, so they can't interleave with other
     * code locking the same object.
     */
    @Override
    public final void f(k1_2 entry) {
        io.sentry.android.core.c_2 captor = (io.sentry.android.core.c_2) d;
        io.sentry.f0_2 lastScopeId = (io.sentry.f0_2) e;
        captor.getClass();
        synchronized (entry.n) {
            // The test uses reference identity: entry.a runs only when the entry's current b is
            // the very object stored in e.
            if (entry.b == lastScopeId) {
                entry.a();
            }

        }

    }

    /**
     * Passes the stored app settings and events JSON string to CodelessManager.b each time a shake
     * is detected.
     */
    @Override
    public final void onShake() {
        FetchedAppSettings appSettings = (FetchedAppSettings) d;
        String eventsJsonString = (String) e;
        CodelessManager.b(appSettings, eventsJsonString);
    }

    /**
     * Hands the stored event time and string, plus the listener obj cast to b_2, to a_2.E.
     */
    @Override
    public final void invoke(Object obj) {
        a_2.E((b_2.a_2) d, (String) e, (b_2) obj);

    }

    /**
     * The kind decides which view model and item types d and e must hold.
     */
    @Override
    public final void run() {
        // Kind 9 adds a MediaItem2 to the movie storage; any other kind adds a SerieItem to the
        // serie storage, so new o_2(9, movieViewModel, item) saves a movie.
        switch (this.c) {
            default: {
                SerieDetailViewModel viewmodel = (SerieDetailViewModel) d;
                SerieItem item = (SerieItem) e;
                viewmodel.repository.serieStorage.add(item);
                return;
            }

            case 9: {
                MovieDetailViewModel viewmodel = (MovieDetailViewModel) d;
                MediaItem2 item = (MediaItem2) e;
                viewmodel.repository.movieStorage.add(item);
                return;
            }

        }

    }

    /**
     * Read only by run; every other method ignores the kind and relies on d and e alone.
     */
    public final int c;

    public final Object e;

    public final Object d;
}
