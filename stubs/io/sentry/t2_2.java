// Stand-in for Sentry's internal list wrapper of an event's exception values (R8 name t2_2): the
// values (a).
package io.sentry;

import java.util.ArrayList;

public final class t2_2 {
    public ArrayList<io.sentry.protocol.o_2> a = new ArrayList<>();
}
