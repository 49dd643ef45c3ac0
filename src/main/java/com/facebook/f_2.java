/*
 * Callable that runs one job, chosen by kind, against its target; kind 2 returns the size from
 * DownloadDetailViewModel, and every other kind returns null.
 */
package com.facebook;

import java.util.concurrent.Callable;
import viewmodel.DownloadDetailViewModel;

/**
 * Callable holder; kind picks the background job, target is what it works for.
 */
public final class f_2 implements Callable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 2:
                // The download's size on disk, worked out on the background scheduler.
                return ((DownloadDetailViewModel) target).calculateSize();
            default:
                // No exception marks an unknown kind, so a caller gets null and must cope with it.
                return null;
        }
    }
}
