/*
 * A Consumer that passes one DownloadInfo to the onFinished method of every engine listener.
 */
package app.download;

import java.util.UUID;

import functions.Consumer;

import model.DownloadInfo;

/**
 * Takes the stored info of a download the engine ran (kind 1: its task finished) and tells the
 * engine's listeners.
 */
public final class EngineCallback implements Consumer<DownloadInfo> {
    public final DownloadEngine engine;
    public final UUID id;
    public final int kind;

    public EngineCallback(DownloadEngine engine, UUID id, int kind) {
        this.engine = engine;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void accept(DownloadInfo info) {
        // The switch has only a default branch, so every kind, not just 1, notifies the listeners.
        switch (kind) {
            default:
                // listeners is copy-on-write, so a listener added or removed during this loop does
                // not disturb the iteration.
                for (EngineListener listener : engine.listeners) {
                    listener.onFinished(info);
                }
                return;
        }
    }
}
