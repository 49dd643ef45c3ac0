/*
 * Filter that lets every value through for all kinds.
 */
package com.applovin.exoplayer2;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Predicate holder; kind picks the test.
 */
public final class u0_2 implements Predicate {
    public final int kind;

    public u0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        // Both branches return true, so kind does not change the result.
        switch (kind) {
            case 26:
                // Every query goes on: SearchTextWatcher sends whitespace-only text too.
                return true;
            default:
                return true;
        }
    }
}
