/*
 * Constant ARGB color ints for four tags (Vita, PS3, PS4, cross), each paired with a darker
 * `_DARK` shade, parsed from hex strings by `Color.parseColor` once when the class loads.
 */
package com.dortalio.psplusnotificator.utils;

import android.graphics.Color;

public class Colors {

    public static final int COLOR_TAG_VITA = Color.parseColor("#2196F3");
    public static final int COLOR_TAG_VITA_DARK = Color.parseColor("#1976D2");

    public static final int COLOR_TAG_PS3 = Color.parseColor("#F44336");
    public static final int COLOR_TAG_PS3_DARK = Color.parseColor("#D32F2F");

    public static final int COLOR_TAG_PS4 = Color.parseColor("#673AB7");
    public static final int COLOR_TAG_PS4_DARK = Color.parseColor("#512DA8");

    public static final int COLOR_TAG_CROSS = Color.parseColor("#4CAF50");
    public static final int COLOR_TAG_CROSS_DARK = Color.parseColor("#388E3C");

}
