// Stand-in for MPAndroidChart's ColorTemplate: two colour lists (our own picks).
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            0xFFFF7043, 0xFFFFCA28, 0xFF66BB6A, 0xFF29B6F6, 0xFFAB47BC
    };
    public static final int[] MATERIAL_COLORS = {
            0xFF26A69A, 0xFFEF5350, 0xFF5C6BC0, 0xFFFFA726
    };
}
