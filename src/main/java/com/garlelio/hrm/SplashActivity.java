/*
 * Shows a splash layout and checks the camera permission after a short delay. If the permission is
 * granted it moves on; otherwise it shows a permission dialog, and a later permission result can
 * move it on. Moving on means either opening MainActivity directly or first showing an
 * interstitial ad. Premium users, users who removed ads and offline devices skip the ad.
 */
package com.garlelio.hrm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.garlelio.hrm.customviews.Utility;

public class SplashActivity extends AppCompatActivity {
    private Dialog permissionDialog;
    /**
     * Delay in milliseconds before the permission check runs.
     */
    int delay = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the splash layout draw outside the normal window limits.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.spash_activity);

        // The Handler is bound to the main thread's looper, so the check runs on the UI thread
        // after the delay.
        new Handler().postDelayed(() -> {
            boolean result = Utility.checkCameraPermission(SplashActivity.this);
            Utility.Log("Result", "---" + result);
            if (result) {
                Check_User_Details();
            } else {
                // The dialog is kept in a field so Check_User_Details can dismiss it once the
                // permission is granted.
                permissionDialog = Utility.showCamPermissionDialog(SplashActivity.this);
                permissionDialog.show();
            }
        }, delay);

    }

    private void Check_User_Details() {
        // Dismisses the permission dialog if it is still showing before moving on.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        initInterstitialAd();

    }

    private void navigateToHome() {
        Intent mIntent = new Intent(this, MainActivity.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finishAffinity closes the splash and any activities below it in the task, so Back from
        // the home screen does not return here.
        finishAffinity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Only request code 102 is handled. The permission is re-checked rather than read from
        // grantResults. If it is still missing, nothing happens and the dialog stays.
        if (requestCode == 102) {
            boolean result = Utility.checkCameraPermission(SplashActivity.this);
            if (result) {
                Check_User_Details();
            }
        }
    }

    private void initInterstitialAd() {
        // Either preference flag skips the ad and goes straight home.
        boolean is_paid_user = ((MyApplication) getApplication()).getCountsUser().getBoolean("is_premium", false);
        boolean is_remove_ads_user = ((MyApplication) getApplication()).getCountsUser().getBoolean("is_remove_ads", false);

        if (is_paid_user || is_remove_ads_user) {
            navigateToHome();
            return;
        }

        if (!Utility.isInternetAvailable(this)) {
            navigateToHome();
            return;
        }

        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_history_unit_id));
        // The ad loads asynchronously. The listener shows it once loaded, and navigation waits for
        // the ad to close or fail to load.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Utility.Log("mInterstitialAd", "onAdLoaded");
                mInterstitialAd.show();
            }

            @Override
            public void onAdOpened() {
                Utility.Log("mInterstitialAd", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Utility.Log("mInterstitialAd", "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Utility.Log("mInterstitialAd", "onAdClosed");
                navigateToHome();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Utility.Log("mInterstitialAd", "onAdFailedToLoad");
                navigateToHome();
            }
        });


    }


}
