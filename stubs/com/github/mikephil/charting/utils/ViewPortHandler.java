// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart 3.0.x): the chart's content
// area; there is no drawing engine here, so it only keeps the offsets the chart is given.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private final float[] mOffsets = new float[4];

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mOffsets[0] = offsetLeft;
        mOffsets[1] = offsetTop;
        mOffsets[2] = offsetRight;
        mOffsets[3] = offsetBottom;
    }
}
