/*
 * Lets one small class serve as the callback for several unrelated interfaces: analytics listener
 * events, an ad callback, a reward callback, a subtitle download listener, a scope callback and a
 * background Action. The constructor stores a kind code in c and two captured objects in d and e.
 * Each interface method casts d and e to the types its own caller put there and forwards them or
 * acts on them. Only invoke reads the kind code, so the other methods depend on the creator
 * passing objects of matching types.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.applovin.exoplayer2.ac_2;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;

import io.sentry.k1_2;
import io.sentry.l1_2;
import io.sentry.n2_2;

import java.io.File;

import functions.Action;
import app.playback.AdsManager;
import zip.ZipExtractor;
import zip.result.ZipResultItem;
import app.ui.SubtitleDownloader;
import logging.AppLogger;
import serie.CastMediaRequest;
import models.StreamItem;
import app.player.ads.SubtitleArchiveConsumer;
import app.player.ads.SubtitleExtractConsumer;
import app.player.ads.SubtitleZipConsumer;
import repository.AppRepository;
import app.remote.model.DownloadServer;

import net.lingala.zip4j.exception.ZipException;

public final /* synthetic */ class d_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.appodeal.ads.utils.o_2.b_2, ListenerSet.Event, SubtitleDownloader.DownloadListener, Action, OnUserEarnedRewardListener, l1_2 {
    /**
     * Chooses the target of invoke: 0, 1 and 3 have their own cases, and every other value falls
     * to the default branch (for example 2 or 4 reach DefaultAnalyticsCollector.L).
     */
    public final /* synthetic */ int c;
    /**
     * The two captured objects have no fixed type; each method casts them, so a mismatch throws
     * ClassCastException at call time.
     */
    public final /* synthetic */ Object d;
    public final /* synthetic */ Object e;

    public /* synthetic */ d_2(int kind, Object obj, Object obj2) {
        this.c = kind;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void a(com.appodeal.ads.l_2 adObject) {
        // d must be a b0_2 and e an r_2; both are passed together with the ad object to the static
        // b0_2.a.
        com.appodeal.ads.b0_2.a((com.appodeal.ads.b0_2) this.d, (com.appodeal.ads.r_2) this.e, adObject);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.V((b_2.a_2) this.d, (ac_2) this.e, (b_2) obj);
                return;
            case 1:
                a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.d, (MediaMetadata) this.e, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.d, (AudioAttributes) this.e, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void onDownloaded(File file) throws ZipException {
        // d must be the player's subtitle callback and e the server the subtitle came from; the
        // server's type string picks how the archive is unpacked.
        EasyPlexMainPlayer.SubtitleDownloadCallback callback = (EasyPlexMainPlayer.SubtitleDownloadCallback) this.d;
        DownloadServer downloadServer = (DownloadServer) this.e;
        // getClass() throws NullPointerException here if d is null, before any file work starts.
        callback.getClass();
        Log.i("TAG", "file download completed");
        ZipExtractor zipExtractor = new ZipExtractor("subs.zip");
        String absolutePath = Environment.getDataDirectory().getAbsolutePath();
        Context context = callback.outer;
        // Looks for an entry in subs.zip under the external files directory; if one is found it is
        // extracted directly and none of the type checks below run.
        ZipResultItem findEntry = zipExtractor.findEntry(context.getExternalFilesDir(absolutePath) + "/subs.zip");
        if (findEntry != null) {
            zipExtractor.extract(findEntry);
        } else if (downloadServer.getType() != null && !downloadServer.getType().isEmpty() && downloadServer.getType().equals("vtt")) {
            new ZipExtractor(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new SubtitleExtractConsumer(callback, file, 1));
        } else if (downloadServer.getType() != null && !downloadServer.getType().isEmpty() && downloadServer.getType().equals("ass")) {
            new ZipExtractor(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new SubtitleArchiveConsumer(callback, file, 1));
        } else if (downloadServer.getType() == null || downloadServer.getType().isEmpty() || !downloadServer.getType().equals("srt")) {
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        } else {
            new ZipExtractor(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new SubtitleZipConsumer(callback, file, 1));
        }
    }

    @Override
    public final void f(k1_2 scope) {
        io.sentry.android.core.internal.gestures.c_2 gestureListener = (io.sentry.android.core.internal.gestures.c_2) this.d;
        io.sentry.f0_2 transaction = (io.sentry.f0_2) this.e;
        gestureListener.getClass();
        // Locking the scope's n field makes the empty-slot check and the binding one step, so two
        // callers can't both find the slot empty and both bind.
        synchronized (scope.n) {
            // Binds only when the scope has no transaction yet; otherwise the existing one is kept
            // and a debug message names the rejected transaction.
            if (scope.b == null) {
                scope.b(transaction);
            } else {
                gestureListener.e.getLogger().c(n2_2.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdsManager.AdsManagerCallback callback = (AdsManager.AdsManagerCallback) this.d;
        CastMediaRequest request = (CastMediaRequest) this.e;
        // The reward item is ignored; only the captured request goes to onRewardEarned.
        callback.onRewardEarned(request);
    }

    @Override
    public final void run() {
        StreamingDetailViewModel viewModel = (StreamingDetailViewModel) this.d;
        StreamItem showSummary = (StreamItem) this.e;
        // Deletes the captured stream item through the view model's repository, logging its title
        // first; getClass() stops a null repository with NullPointerException before the delete.
        AppRepository repository = viewModel.repository;
        repository.getClass();
        Object[] args = {showSummary.getTitle()};
        AppLogger.tree.debug("Removing %s to database", args);
        repository.streamingDao.delete(showSummary);
    }
}
