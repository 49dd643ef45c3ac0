// Stand-in for an R8-named Sentry hint (the submission result of an envelope). Nothing is sent.
package io.sentry.hints;

public interface i {
}
