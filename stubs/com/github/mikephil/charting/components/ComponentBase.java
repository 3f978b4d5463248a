// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart 3.0.x).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /**
     * The library clamps this to 6–24 dp, then converts it to pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }
}
