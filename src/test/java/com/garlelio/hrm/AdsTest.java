/*
 * Robolectric tests of where ads appear, judged by counting AdView children in each ad container.
 * A free user gets one banner at the top and one at the bottom of MainActivity, and one in the
 * calm down screen. Either of two conditions leaves every container without ads: the
 * "is_remove_ads" flag in the "User_Measure_Count" preferences, or no active network. A reading
 * still reaches SummaryActivity whether or not a rewarded ad could be shown.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.garlelio.hrm.calmdown.CalmDownActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garlelio.hrm")
public class AdsTest {

    /**
     * Counts only the direct children of the container that are AdView instances, so an ad nested
     * inside another layout is not counted. The id must exist in the activity's layout, or
     * findViewById returns null.
     */
    private static int ads(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        int count = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            count += container.getChildAt(i) instanceof AdView ? 1 : 0;
        }
        return count;
    }

    /**
     * Opens the Settings tab, taps its calm down row, and builds CalmDownActivity from the intent
     * MainActivity started. It then lets 200 ms of looper time pass before the caller counts
     * views.
     */
    private static CalmDownActivity calmDown(MainActivity main) {
        SettingsHost.tab(main, R.id.setting_);
        main.findViewById(R.id.calmDown).performClick();
        CalmDownActivity calm = Robolectric.buildActivity(CalmDownActivity.class, SettingsHost.next(main).intent)
                .setup().get();
        SettingsHost.idle(200);
        return calm;
    }

    @Test
    public void freeUserSeesBannersAndEveryReadingPassesTheRewardedAdToItsSummary() {
        ActivityController<MainActivity> controller = SettingsHost.start();
        MainActivity main = controller.get();
        // One banner in each main container for a free user.
        assertEquals(1, ads(main, R.id.adViewTopContainer));
        assertEquals(1, ads(main, R.id.adViewBottomContainer));

        Intent first = SettingsHost.measure(main, 2, 200);
        assertEquals(SummaryActivity.class.getName(), first.getComponent().getClassName());
        // The beep is on by default and played on finger frames.
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(main.mMediaPlayer).getState());

        // The next reading first asks the rewarded ad to show; it is never ready, and the summary still opens.
        controller.pause().resume();
        SettingsHost.idle(600);
        Intent second = SettingsHost.measure(main, 2, 200);
        assertEquals(SummaryActivity.class.getName(), second.getComponent().getClassName());
        // After the two readings in this test, the remaining count reads 5.
        assertEquals(5, main.getRemainingCount());

        // The history interstitial fails to load and the details show all the same.
        HistoryDetails details = Robolectric.buildActivity(HistoryDetails.class, second).setup().get();
        SettingsHost.idle(500);
        // Any child in the heart rate list proves the details screen filled itself despite the
        // failed interstitial.
        assertTrue(((ViewGroup) details.findViewById(R.id.dynamicHRates)).getChildCount() > 0);

        assertEquals(1, ads(calmDown(main), R.id.adViewContainer));
    }

    @Test
    public void removeAdsUserGetsNoAdsAndReadingGoesStraightToSummary() {
        // commit writes synchronously, so the flag is already stored when MainActivity is created
        // on the next line.
        SettingsHost.prefs("User_Measure_Count").edit().putBoolean("is_remove_ads", true).commit();
        MainActivity main = SettingsHost.start().get();
        assertEquals(0, ads(main, R.id.adViewTopContainer) + ads(main, R.id.adViewBottomContainer));
        assertNotNull(SettingsHost.measure(main, 2, 200));
        // The private rewardedAd field is read by reflection; null means no rewarded ad was ever
        // loaded for this user.
        assertEquals(null, org.robolectric.util.ReflectionHelpers.getField(main, "rewardedAd"));
        assertEquals(0, ads(calmDown(main), R.id.adViewContainer));
    }

    @Test
    public void offlineUserGetsNoAds() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info set before start, the activity sees itself offline from
        // creation.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = SettingsHost.start().get();
        assertEquals(0, ads(main, R.id.adViewTopContainer) + ads(main, R.id.adViewBottomContainer));
        assertEquals(0, ads(calmDown(main), R.id.adViewContainer));
    }
}
