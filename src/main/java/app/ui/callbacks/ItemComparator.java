/*
 * Orders values in a way fixed by mode: mode 0 compares two ScanResult objects through g1_2.e_2.a,
 * and every other mode uses a mixed-type order over Integer, String and i2_2 values.
 */
package app.ui.callbacks;

import android.net.wifi.ScanResult;

import com.my.target.g1_2;

import java.util.Comparator;

import ps.i2_2;
import ps.j2_2;
import ps.m1_2;
import ps.t;

public final class ItemComparator implements Comparator<Object> {
    /**
     * Zero selects the ScanResult comparison; any other value selects the mixed-type order.
     */
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
        case 0: {
            return g1_2.e_2.a((ScanResult)object, (ScanResult)object2);
        }
        }
        ThreadLocal<t> threadLocal = t.c;
        // Integers sort before strings, strings before i2_2 keys; mixed other types are rejected.
        if (object instanceof Integer) {
            if ((object2 instanceof Integer)) {
                return ((Integer)object).compareTo((Integer)object2);
            }
            if (object2 instanceof String) {
                return -1;
            }
            if ((object2 instanceof i2_2)) {
                return -1;
            }
        } else if (object instanceof String) {
            if (object2 instanceof String) {
                return ((String)object).compareTo((String)object2);
            }
            if (object2 instanceof Integer) {
                return 1;
            }
            if ((object2 instanceof i2_2)) {
                return -1;
            }
        } else if ((object instanceof i2_2)) {
            if (!(object2 instanceof i2_2)) {
                if (object2 instanceof Integer) {
                    return 1;
                }
                if (object2 instanceof String) {
                    return 1;
                }
            } else {
                // Two i2_2 values are compared by a String key, field c of a j2_2 or k.c of an
                // m1_2; any other i2_2 subtype throws ClassCastException, and so does a key that
                // is not a String.
                object = (i2_2)object;
                if ((object instanceof j2_2)) {
                    object = ((j2_2)object).c;
                } else {
                    if (!(object instanceof m1_2)) {
                        throw new ClassCastException();
                    }
                    object = ((m1_2)object).k.c;
                }
                object2 = (i2_2)object2;
                if ((object2 instanceof j2_2)) {
                    object2 = ((j2_2)object2).c;
                } else {
                    if (!(object2 instanceof m1_2)) throw new ClassCastException();
                    object2 = ((m1_2)object2).k.c;
                }
                return ((String)object).compareTo((String)object2);
            }
        }
        throw new ClassCastException();
    }
}
