// Stand-in for MPAndroidChart's DataSet (shared part of BarDataSet and LineDataSet): the entries,
// the label, and the look settings the app makes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public abstract class DataSet<E extends Entry> {
    public final List<E> entries;
    public final String label;
    public int[] colors;
    public float valueTextSize;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
