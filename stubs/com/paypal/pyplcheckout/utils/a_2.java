// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the palette listener of a
// tinted view, with the four values it captured.
package com.paypal.pyplcheckout.utils;

public class a_2 implements palette.ColorPalette.Listener {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    @Override
    public void onGenerated(palette.ColorPalette palette) {
        BitmapColorUtils.a(a, b, c, d, palette);
    }
}
