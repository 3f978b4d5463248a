// Stand-in for com.github.mikephil.charting.utils.Transformer (MPAndroidChart 3.0.x): no drawing engine here,
// so it maps nothing; it only belongs to its chart's view port.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }
}
