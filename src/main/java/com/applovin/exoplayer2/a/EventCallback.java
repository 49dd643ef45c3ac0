/*
 * Binds a target and an extra value, both fixed at construction, to several one-method callback
 * interfaces so that a single object can stand in for each of them. Every callback casts target
 * and extra to the types it needs and passes them, with any callback argument, to a method of the
 * target or to a static helper. run and invoke also switch on kind, and their default branch takes
 * every kind that is not listed. Kind, target and extra must agree with the callback that fires,
 * or a cast fails with ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.os.Bundle;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.my.target.a6_2;
import com.my.target.nativeads.NativeAdLoader;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.MovieDetailViewModel;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;

import functions.VoidAction;

import io.sentry.hints.f_2;

import java.io.File;

import models.AnimeItem;
import serie.MediaItem2;
import serie.SerieItem;

public final class EventCallback implements com.applovin.exoplayer2.l.p_2.a_2, FileDownloadTask.Callback,
		PlatformServiceClient.CompletedListener, ListenerSet.Event, com.my.target.l_2.b_2, VoidAction,
		io.sentry.util.c_2.a_2 {
	public final int kind;
	public final Object target;
	/**
	 * Captured once, so run stores the item given at construction even if the view model's state
	 * changes later.
	 */
	public final Object extra;

	@Override
	public final void run() {
		// Example: kind 9 with a MovieDetailViewModel and a MediaItem2 calls
		// repository.addMovie(item); any kind other than 8 and 9 expects a SerieDetailViewModel
		// and a SerieItem.
		int kind = this.kind;
		Object extra = this.extra;
		Object target = this.target;
		switch (kind) {
			case 8:
				AnimeViewModel animeViewModel = (AnimeViewModel) target;
				AnimeItem anime = (AnimeItem) extra;
				animeViewModel.repository.animeDao.insert(anime);
				return;
			case 9:
				MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) target;
				MediaItem2 mediaItem2 = (MediaItem2) extra;
				movieDetailViewModel.repository.addMovie(mediaItem2);
				return;
			default:
				SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) target;
				SerieItem serieItem = (SerieItem) extra;
				serieDetailViewModel.repository.addSerie(serieItem);
				return;
		}
	}

	public EventCallback(int kind, Object target, Object extra) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public final void accept(Object value) {
		io.sentry.n_2.d((io.sentry.n_2) this.target, (File) this.extra, (f_2) value);
	}

	@Override
	public final void completed(Bundle bundle) {
		GetTokenLoginMethodHandler.a((GetTokenLoginMethodHandler) this.target, (LoginClient.Request) this.extra, bundle);
	}

	@Override
	public final void invoke(Object listener) {
		int kind = this.kind;
		Object extra = this.extra;
		Object target = this.target;
		// Kinds 0 and 1 expect a b_2.a_2 target; kinds 4, 5 and every other value expect an
		// EventTime target and an AnalyticsListener, so kinds 2 and 3 fall through to the
		// Player.Commands branch.
		switch (kind) {
			case 0:
				a_2.o((b_2.a_2) target, (Exception) extra, (b_2) listener);
				return;
			case 1:
				a_2.d0((b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) extra, (b_2) listener);
				return;
			case 4:
				DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) target, (String) extra, (AnalyticsListener) listener);
				return;
			case 5:
				DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) target, (MediaLoadData) extra, (AnalyticsListener) listener);
				return;
			default:
				DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) target, (Player.Commands) extra, (AnalyticsListener) listener);
				return;
		}
	}

	@Override
	public final void onComplete(File file) {
		// static helper reached through the companion type
		((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.target, (Model) this.extra, file);
	}

	@Override
	public final void a(com.my.target.o_2 response, String message) {
		NativeAdLoader.a((NativeAdLoader) this.target, (com.my.target.l_2) this.extra, (a6_2) response, message);
	}
}
