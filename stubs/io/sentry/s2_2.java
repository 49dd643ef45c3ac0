// Stand-in for a Sentry SDK internal (R8-named; the served io.sentry jar keeps it under its real
// name): a session. Nothing is sent.
package io.sentry;

public class s2_2 {

}
