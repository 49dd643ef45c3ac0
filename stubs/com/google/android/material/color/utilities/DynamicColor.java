// Stand-in for Material Components' DynamicColor (material 1.9+; the served material 1.4.0 has no
// color.utilities package). Only passed through as a value; computes no colours.
package com.google.android.material.color.utilities;

public final class DynamicColor {
}
