/*
 * Holds a kind code and two captured objects and serves as listener event, flagged listener event,
 * critical section, consumer and action. invoke(obj), accept and run switch on the kind code,
 * while the two-argument invoke and execute ignore it. The run branches insert into or delete from
 * database tables through repositories reached from an observer and from adapter view holders.
 * accept passes files and hints to two static handlers or records an envelope with the transport's
 * client report recorder.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import io.sentry.clientreport.e_2;
import io.sentry.f1_2;
import io.sentry.hints.f_2;
import io.sentry.w1_2;

import java.io.File;

import functions.Action;
import adapters.EpisodesAdapter;
import adapters.ShowsAdapter;
import logging.AppLogger;
import model.EpisodeSummary;
import serie.MediaItem2;
import serie.ShowSummary;
import repository.AdRepository;
import repository.AppRepository;
import app.ads.SourceListRenderer;
import app.ads.WatchlistToggleObserver;

public final /* synthetic */ class i0_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, Action, io.sentry.util.c_2.a_2 {
    public final /* synthetic */ int c;
    public final /* synthetic */ Object d;
    public final /* synthetic */ Object e;

    public /* synthetic */ i0_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 goes to a_2.R; every other kind, including 0, goes to
        // DefaultAnalyticsCollector.o0 with the captured exception.
        switch (this.c) {
            case 1:
                a_2.R((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e, (b_2) obj);
                return;
            default:
                DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.d, (Exception) this.e, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // d must be an a_2 and e an an_2; they are passed with the listener and the flags object
        // to the static a_2.M.
        a_2.M((a_2) this.d, (an_2) this.e, (b_2) obj, flags);
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.c;
        Object payload2 = this.e;
        Object target2 = this.d;
        // Kinds 7 and 8 pass the captured file and the hint to static handlers. Every other kind
        // records the captured envelope under NETWORK_ERROR and ignores the hint.
        switch (kind) {
            case 7:
                io.sentry.n_2.d((io.sentry.n_2) target2, (File) payload2, (f_2) obj);
                return;
            case 8:
                f1_2.d((f1_2) target2, (File) payload2, (f_2) obj);
                return;
            default:
                io.sentry.transport.b_2.b_3 sendTask = (io.sentry.transport.b_2.b_3) target2;
                w1_2 envelope = (w1_2) payload2;
                sendTask.this$0.e.getClientReportRecorder().c(e_2.NETWORK_ERROR, envelope);
                return;
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.d;
        // Runs in the guard's critical section and returns the result of calling u0 on the
        // uploader's field c with the captured transport context.
        return uploader.c.u0((TransportContext) this.e);
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object payload2 = this.e;
        Object target2 = this.d;
        // Kind 4 inserts the media item through the repository reached from the observer's holder.
        // Kind 5 and the default branch each delete an item, an episode summary through the ad
        // repository or a show summary through the app repository, logging its title first.
        switch (kind) {
            case 4:
                WatchlistToggleObserver watchlistToggleObserver = (WatchlistToggleObserver) target2;
                MediaItem2 mediaItem = (MediaItem2) payload2;
                watchlistToggleObserver.holder.outer.repository.dao.insert(mediaItem);
                return;
            case 5:
                EpisodesAdapter.ItemViewHolder episodeHolder = (EpisodesAdapter.ItemViewHolder) target2;
                EpisodeSummary episodeSummary = (EpisodeSummary) payload2;
                AdRepository adRepository = episodeHolder.outer.repository;
                // getClass() throws NullPointerException if the adapter has no repository, before
                // the title is logged.
                adRepository.getClass();
                Object[] episodeArgs = {episodeSummary.getTitle()};
                AppLogger.tree.debug("Removing %s to database", episodeArgs);
                adRepository.dao.delete(episodeSummary);
                return;
            default:
                ShowsAdapter.ItemViewHolder showHolder = (ShowsAdapter.ItemViewHolder) target2;
                ShowSummary showSummary = (ShowSummary) payload2;
                AppRepository appRepository = showHolder.outer.repository;
                appRepository.getClass();
                Object[] objArr = {showSummary.getTitle()};
                AppLogger.tree.debug("Removing %s to database", objArr);
                appRepository.dao.delete(showSummary);
                return;
        }
    }
}
