// Stand-in for Sentry's internal session (R8 name u2_2): c(state, userAgent, errored) updates it
// and answers whether it changed; b(timestamp) ends it. Nothing is sent.
package io.sentry;

import java.util.Date;

public final class u2_2 {
    public b_2 state = b_2.Ok;
    public String userAgent;
    public int errors;
    public Date ended;

    /** The session states (Session.State). */
    public enum b_2 {
        /**
         * Only two states; Sentry's Session.State also has Exited and Abnormal.
         */
        Ok, Crashed
    }

    public boolean c(b_2 newState, String agent, boolean errored) {
        boolean changed = false;
        if (newState != null && newState != state) {
            state = newState;
            changed = true;
        }
        if (agent != null) {
            userAgent = agent;
            changed = true;
        }
        if (errored) {
            errors++;
            changed = true;
        }
        return changed;
    }

    public void b(Date timestamp) {
        ended = timestamp;
    }
}
