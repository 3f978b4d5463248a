/*
 * Tests the upgrade screen `GoPremium`, opened from the main screen's premium entry, without a
 * real purchase. The activity's own billing listener is read from the `mPurchaseListener` field by
 * reflection. Calling it with a built `Purchase`, or an ITEM_ALREADY_OWNED result, plays the
 * billing library's answer. The tests then check the "User_Measure_Count" preferences, the result
 * code `GoPremium` sets and whether it finishes. One test also hands that result back to
 * `MainActivity` and checks the premium views.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garlelio.hrm")
public class PremiumTest {

    /** Test code only: Play answers the purchase flow with a paid, not yet acknowledged purchase of `sku`. */
    private static void deliverPaidPurchase(GoPremium premium, String sku) throws Exception {
        // The purchase JSON carries `purchaseState` 0 and `acknowledged` false, and `productId` is
        // the given sku. The listener gets it with an OK response, as the billing library reports
        // a finished flow.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(premium, "mPurchaseListener");
        Purchase paid = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK)
                .build(), Collections.singletonList(paid));
        // Lets the app's handling of the purchase run before the caller checks the saved flags.
        SettingsHost.idle(100);
    }

    @Test
    public void buttonsGoThroughUnpaidBillingAndNothingChanges() {
        MainActivity main = SettingsHost.start().get();
        main.findViewById(R.id.goPremiumHome).performClick();
        // `SettingsHost.next` gives the intent that main started for a result; `GoPremium` is
        // built from that same intent.
        GoPremium premium = Robolectric.buildActivity(GoPremium.class, SettingsHost.next(main).intent).setup().get();

        premium.findViewById(R.id.buyPremiumLayout).performClick();
        SettingsHost.idle(500);
        premium.findViewById(R.id.removeAdsLayout).performClick();
        SettingsHost.idle(500);

        SharedPreferences counts = SettingsHost.prefs("User_Measure_Count");
        assertFalse(counts.getBoolean("is_premium", false) || counts.getBoolean("is_remove_ads", false));
        assertFalse(premium.progressDialog.isShowing());
        assertFalse(premium.isFinishing());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.buyPremiumLayout).getVisibility());
        assertEquals(7, main.getRemainingCount());
    }

    @Test
    public void paidPremiumIsSavedAndMainScreenRefreshes() throws Exception {
        MainActivity main = SettingsHost.start().get();
        main.findViewById(R.id.goPremiumHome).performClick();
        ShadowActivity.IntentForResult request = SettingsHost.next(main);
        assertEquals(6193, request.requestCode);
        GoPremium premium = Robolectric.buildActivity(GoPremium.class, request.intent).setup().get();
        premium.findViewById(R.id.buyPremiumLayout).performClick();
        SettingsHost.idle(500);

        // The premium sku sets both flags and sets `mCount` to 100. `GoPremium` then finishes with
        // result code 6194.
        deliverPaidPurchase(premium, "com.garlelio.hrm.purchase");
        SharedPreferences counts = SettingsHost.prefs("User_Measure_Count");
        assertTrue(counts.getBoolean("is_premium", false) && counts.getBoolean("is_remove_ads", false));
        assertEquals(100, counts.getInt("mCount", 0));
        assertEquals(6194, shadowOf(premium).getResultCode());
        assertTrue(premium.isFinishing());

        // Robolectric does not pass results between separately built activities, so the result is
        // handed to main directly.
        shadowOf(main).receiveResult(request.intent, 6194, null);
        SettingsHost.idle(200);
        // With the result in, main hides the upgrade banner and the remaining-measurements text
        // and shows the premium icon.
        assertEquals(View.GONE, main.findViewById(R.id.goPremiumShadow).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.leftMeasurements).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.goPremiumShadowLayout).getVisibility());
    }

    @Test
    public void paidRemoveAdsAndRestoredPurchasesAreSavedWithoutPremium() throws Exception {
        MainActivity main = SettingsHost.start().get();
        main.findViewById(R.id.goPremiumHome).performClick();
        GoPremium premium = Robolectric.buildActivity(GoPremium.class, SettingsHost.next(main).intent).setup().get();
        premium.findViewById(R.id.removeAdsLayout).performClick();
        SettingsHost.idle(500);

        // The remove-ads sku sets only `is_remove_ads`. It hides its own button but leaves the
        // premium button, and the screen stays open.
        deliverPaidPurchase(premium, "com.garlelio.hrm.removeads");
        SharedPreferences counts = SettingsHost.prefs("User_Measure_Count");
        assertTrue(counts.getBoolean("is_remove_ads", false));
        assertFalse(counts.getBoolean("is_premium", false));
        assertEquals(View.GONE, premium.findViewById(R.id.removeAdsLayout).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.buyPremiumLayout).getVisibility());
        assertFalse(premium.isFinishing());

        // Play answers "already owned" for premium bought before: it is restored.
        premium.findViewById(R.id.buyPremiumLayout).performClick();
        // The flow has to be started first; the listener's answer below then belongs to this
        // premium tap.
        SettingsHost.idle(500);
        // ITEM_ALREADY_OWNED arrives with a null purchase list. The app still records premium,
        // sets result 6194 and shows the restore toast.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(premium, "mPurchaseListener");
        listener.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        assertTrue(counts.getBoolean("is_premium", false));
        assertEquals(6194, shadowOf(premium).getResultCode());
        assertEquals("Congratulations, your purchase is restored", ShadowToast.getTextOfLatestToast());
    }
}
