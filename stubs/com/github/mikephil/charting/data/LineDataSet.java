// Stand-in for MPAndroidChart's LineDataSet: a labelled list of points with the line settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    public Mode mode = Mode.LINEAR;
    public float lineWidth;
    public boolean drawCircleHole;
    public int[] circleColors;
    public float circleRadius;
    public float circleHoleRadius;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Stores the width as given; MPAndroidChart bounds it and converts it from dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColors(int[] colors) {
        circleColors = colors;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }
}
