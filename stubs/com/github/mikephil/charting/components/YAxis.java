// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.0.x).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private boolean mDrawZeroLine;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    /**
     * This is fixed at true; the library returns a setting, which is true by default.
     */
    public boolean isDrawTopYLabelEntryEnabled() {
        return true;
    }

    public boolean isDrawBottomYLabelEntryEnabled() {
        return true;
    }
}
