// Stand-in for an R8-named Sentry hint (the envelope-submission wait, as app.network.CallbackAdapter
// reads it): d() answers whether the submission finished in time. No network.
package io.sentry.hints;

public interface d_2 {
    boolean d();
}
