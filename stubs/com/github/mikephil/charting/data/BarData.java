// Stand-in for MPAndroidChart's BarData: the bar set a BarChart shows, and the bar width.
package com.github.mikephil.charting.data;

public class BarData {
    public final BarDataSet dataSet;
    /**
     * Starts at 0 here; MPAndroidChart's BarData starts at 0.85.
     */
    public float barWidth;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
