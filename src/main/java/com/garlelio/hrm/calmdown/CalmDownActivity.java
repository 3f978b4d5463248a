/*
 * Runs a timed breathing exercise screen with an optional banner ad. The user picks a length of 1,
 * 2, 3 or 5 minutes from a spinner, and the start button calls fnCountdown. It starts blinking
 * layers, a heart scale animation and a CountDownTimer that fills the progress bar and alternates
 * the breath-in and breath-out text. The isStartTimer binding flag records whether a session is
 * running; Back, stop, pause and the timer finishing all end a session through setViewToNormal,
 * and Back with no session running closes the screen.
 */
package com.garlelio.hrm.calmdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garlelio.hrm.BaseActivity;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.ActivityCalmDownBinding;

public class CalmDownActivity extends BaseActivity {

    private ActivityCalmDownBinding mBinding;
    /**
     * Android reports a selection when the spinner is first laid out; this flag stays false until
     * the user taps the minutes label, so that early callback cannot change the label or the
     * 1-minute default. It is never reset afterwards.
     */
    private boolean is_spinner_click = false;
    private int minutes = 1, progress;
    private int sec;
    private ObjectAnimator aScale;
    private AdView adView;
    private CountDownTimer countDownTimer;

    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calm_down);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        mBinding.setIsStartTimer(false);
        loadBannerAd(100);
    }

    @Override
    public void setUpClicks() {

        mBinding.backArrow.setOnClickListener(view -> onBackPressed());

        mBinding.minutesInterval.setOnClickListener(view -> {
            mBinding.spMinuteInterval.performClick();
            is_spinner_click = true;
        });

        mBinding.spMinuteInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (!is_spinner_click) {
                    return;
                }

                mBinding.minutesInterval.setText(mBinding.spMinuteInterval.getSelectedItem().toString());

                // Spinner positions 0 to 3 map to 1, 2, 3 and 5 minutes; any other position keeps
                // the previous value.
                switch (i) {
                    case 0:
                        minutes = 1;
                        break;
                    case 1:
                        minutes = 2;
                        break;
                    case 2:
                        minutes = 3;
                        break;
                    case 3:
                        minutes = 5;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.startButtonShadow.setOnClickListener(view -> fnCountdown());

        mBinding.stopButtonShadow.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // While a session runs, Back only stops it and keeps the screen open; a second Back then
        // closes the screen with the slide-down transition.
        if (mBinding.getIsStartTimer()) {
            setViewToNormal();
        } else {
            finish();
            overridePendingTransition(R.anim.stable, R.anim.push_down_out);
        }
    }


    public void loadBannerAd(int delayMillis) {
        if (is_premium || is_remove_ads) {
            return;
        }
        if (!Utility.isInternetAvailable(this)) {
            return;
        }
        // The premium check is repeated when the delayed task runs, delayMillis ms later.
        mBinding.adViewContainer.postDelayed(() -> {
            if (isNotPremiumNorRemoveAds()) {
                adView = new AdView(CalmDownActivity.this);
                adView.setAdUnitId(getString(R.string.ad_banner_new_unit_id));
                // Clearing the container first keeps at most one AdView in it if a load is
                // triggered again.
                mBinding.adViewContainer.removeAllViews();
                mBinding.adViewContainer.addView(adView);
                AdSize adSize = Utility.getAdSize(getWindowManager().getDefaultDisplay(), mBinding.adViewContainer);
                adView.setAdSize(adSize);
                AdRequest adRequest = Utility.initAdRequest().build();
                adView.loadAd(adRequest);
            }
        }, delayMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is created only by the delayed task in loadBannerAd, so it may still be null
        // here.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Ending the session on pause stops the timer and animations from running while the screen
        // is hidden.
        if (mBinding.getIsStartTimer()) {
            setViewToNormal();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        cancelTimer();
        super.onDestroy();
    }

    private void setViewToNormal() {
        cancelTimer();
        cancelAnimation(mBinding.layer1);
        cancelAnimation(mBinding.layer2);
        cancelAnimation(mBinding.layer3);
        // Cancelling fires the listener added in fnCountdown, which puts the heart back to its
        // normal scale.
        aScale.cancel();
        mBinding.setIsStartTimer(false);
    }

    private void fnCountdown() {
        blinkAnim(mBinding.layer1, 1000);
        blinkAnim(mBinding.layer2, 1000);
        blinkAnim(mBinding.layer3, 1000);
        sec = 0;
        aScale = myAnim(mBinding.layerHeart);
        aScale.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mBinding.layerHeart.setScaleX(1);
                mBinding.layerHeart.setScaleY(1);
            }
        });
        aScale.start();
        mBinding.setIsStartTimer(true);
        // Any earlier timer is cancelled before a new one is assigned, so two timers never update
        // the same progress bar.
        cancelTimer();
        progress = 1;
        // Length in seconds. For 5 minutes, endTime is 300, so the timer runs 300000 ms with 1000
        // ms ticks, and 300 is also the progress bar maximum.
        int endTime = minutes * 60;
        mBinding.breathText.setText(getString(R.string.text_breath_in));
        countDownTimer = new CountDownTimer(endTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setProgress(progress, endTime);
                progress += 1;
                Utility.log("ProgressTime -- " + progress);
                // sec counts ticks in the current phase. Starting from 0, the text first switches
                // on the sixth tick; sec then restarts at 1, so later switches come every fifth
                // tick, about five seconds per breath phase.
                if (sec > 4) {
                    sec = 0;
                    if (TextUtils.equals(mBinding.breathText.getText(), getString(R.string.text_breath_in))) {
                        mBinding.breathText.setText(getString(R.string.text_breath_out));
                    } else {
                        mBinding.breathText.setText(getString(R.string.text_breath_in));
                    }
                }
                sec++;
            }

            @Override
            public void onFinish() {
                // Draws the value that follows the last tick, then resets the view and ends the
                // session.
                setProgress(progress, endTime);
                setViewToNormal();
            }
        }.start();
    }

    /**
     * countDownTimer is null until the first session starts, so cancelling from onDestroy before
     * then throws; the exception is only logged.
     */
    private void cancelTimer() {
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            Utility.log("error while cancelling time");
        }
    }

    private void setProgress(int progress, int timeOut) {
        mBinding.progressBar.setMax(timeOut);
        // timeOut * 100 lies above the maximum of timeOut, and ProgressBar clamps it to that
        // maximum, so the secondary track is always drawn full behind the progress.
        mBinding.progressBar.setSecondaryProgress(timeOut * 100);
        mBinding.progressBar.setProgress(progress);
    }
}
