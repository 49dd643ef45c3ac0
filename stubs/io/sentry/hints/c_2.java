// Stand-in for an R8-named Sentry hint (the disk-flush notice of a crash event): a() marks the
// event as written to disk.
package io.sentry.hints;

public interface c_2 {
    void a();
}
