// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads 19.x): an empty banner view.
// There is no ad network here, so a load shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Like the real banner, it takes the height of its ad size (none before a size is set). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), adSize == null ? 0 : adSize.getHeightInPixels(getContext()));
    }

    public void loadAd(AdRequest adRequest) {
        // No ad network: the banner stays empty.
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
