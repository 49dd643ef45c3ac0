/*
 * Adapts three captured objects, d, e and f, to a listener-event callback and a dialog click.
 * invoke passes the captures and the listener to one of two static handlers chosen by the kind
 * code. onPositiveClick passes the captures and the dialog to PayPalContinueButton.a.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.paypal.pyplcheckout.common.instrumentation.PEnums;
import com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.paypal.pyplcheckout.utils.PYPLCheckoutUtils;

public final /* synthetic */ class g0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, DialogMaker.PositiveClickListener {
    public final /* synthetic */ int c;
    public final /* synthetic */ Object d;
    public final /* synthetic */ Object e;
    public final /* synthetic */ Object f;

    public /* synthetic */ g0_2(int kind, Object obj, Object obj2, Object obj3) {
        this.c = kind;
        this.d = obj;
        this.e = obj2;
        this.f = obj3;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 goes to a_2.J; every other kind goes to DefaultAnalyticsCollector.y with load
        // event info and media load data.
        switch (this.c) {
            case 0:
                a_2.J((b_2.a_2) this.d, (com.applovin.exoplayer2.h.j_2) this.e, (com.applovin.exoplayer2.h.m_2) this.f, (b_2) listener);
                return;
            default:
                DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.d, (LoadEventInfo) this.e, (MediaLoadData) this.f, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public final void onPositiveClick(DialogMaker dialogMaker) {
        // Ignores the kind code, so the captures must be a transition name, the button and a
        // fallback scenario, in that order.
        PayPalContinueButton.a((PEnums.TransitionName) this.d, (PayPalContinueButton) this.e, (PYPLCheckoutUtils.FallbackScenario) this.f, dialogMaker);
    }
}
