/*
 * An immutable SpecList spec that pairs an int start and end with a text label and a one-argument
 * Kotlin function, all fixed at construction.
 */
package com.paypal.pyplcheckout.utils;

import kotlin.jvm.functions.Function1;

import specs.SpecList;

public final class LabeledRangeSpec implements SpecList.Spec {

    public final int start;

    public final int end;

    public final String label;

    public final Function1 action;

    public LabeledRangeSpec(int start, int end, String label, Function1 action) {
        this.start = start;
        this.end = end;
        this.label = label;
        this.action = action;
    }
}
