// Stand-in for MPAndroidChart's AxisBase: keeps the axis settings the app makes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public float granularity;
    public IAxisValueFormatter valueFormatter;
    public float spaceMin;
    public float spaceMax;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /**
     * Only stores the step; MPAndroidChart also turns granularity on when this is called.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }
}
