// Stand-in for a Sentry SDK internal (R8-named; the served io.sentry jar keeps it under its real
// name): a transaction, as the scope holds one. Nothing is sent.
package io.sentry;

public class s2_2 extends f0_2 {

}
