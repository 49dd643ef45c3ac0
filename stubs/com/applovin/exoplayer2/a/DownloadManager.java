// Stand-in for the R8-named private requirements lambda of ExoPlayer's DownloadManager that
// AppLovin's merged holder MultiTypeCallback names (the served ExoPlayer 2.19.1 keeps it private,
// and only the manager itself builds it; no app path reaches it). Nothing happens.
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class DownloadManager {
    public static void a(DownloadManager manager, RequirementsWatcher watcher, int requirements) {
    }
}
