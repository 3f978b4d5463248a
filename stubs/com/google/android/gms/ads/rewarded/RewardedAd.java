// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads 19.x).
// There is no ad network here: a load fails through the load callback, and show reports "not ready";
// both are posted on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        // Error code 3 of AdRequest: no fill.
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToLoad(
                new LoadAdError(3, "No ad network available.", "com.google.android.gms.ads")));
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        // Error code 2 of RewardedAdCallback: the ad is not ready (it never loads here).
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToShow(
                new AdError(2, "The ad is not ready.", "com.google.android.gms.ads")));
    }
}
