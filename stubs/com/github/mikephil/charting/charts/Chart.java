// Stand-in for MPAndroidChart's chart views (shared part of BarChart and LineChart): draws
// nothing, and keeps the data, texts, axes and settings it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public abstract class Chart<D> extends View {
    public D data;
    public String noDataText;
    public int animateYMillis;
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    public final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    public final Description description = new Description();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * Only records the duration; MPAndroidChart animates the y values in over that many
     * milliseconds.
     */
    public void animateY(int durationMillis) {
        animateYMillis = durationMillis;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }
}
