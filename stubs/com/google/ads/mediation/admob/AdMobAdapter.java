// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads 19.x): only the key of an ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
