// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads 19.x): nothing to initialise without an ad network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
