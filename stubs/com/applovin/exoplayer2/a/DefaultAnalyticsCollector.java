// Stand-in for the R8-named private listener lambdas of ExoPlayer's DefaultAnalyticsCollector that
// AppLovin's merged holders name (the served ExoPlayer 2.19.1 keeps them private under other names,
// and only the collector itself builds them; no app path reaches them). Nothing is reported.
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

public final class DefaultAnalyticsCollector {
    public static void O(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, AnalyticsListener listener) {
    }

    public static void L(AnalyticsListener.EventTime eventTime, AudioAttributes attributes, AnalyticsListener listener) {
    }

    public static void o0(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
    }

    public static void m0(AnalyticsListener.EventTime eventTime, String name, AnalyticsListener listener) {
    }

    public static void j(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, AnalyticsListener listener) {
    }

    public static void S(AnalyticsListener.EventTime eventTime, Player.Commands commands, AnalyticsListener listener) {
    }

    public static void E(AnalyticsListener.EventTime eventTime, int value, AnalyticsListener listener) {
    }

    public static void y(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, AnalyticsListener listener) {
    }
}
