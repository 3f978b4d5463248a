// Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads 19.x).
// There is no ad network here: every load fails through the listener's failure callbacks, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The listener is read when the failure is delivered, so one set after loadAd is told too.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                // Error code 3 of AdRequest: no fill.
                LoadAdError error = new LoadAdError(3, "No ad network available.", "com.google.android.gms.ads");
                adListener.onAdFailedToLoad(error.getCode());
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public void show() {
        // Never loaded, so there is nothing to show.
    }
}
