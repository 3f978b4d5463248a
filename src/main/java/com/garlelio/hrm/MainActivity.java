/*
 * Runs a camera-based heart rate measurement screen inside a four-page pager that is switched only
 * from the bottom navigation bar. Once the torch is on, each preview frame goes through
 * previewCallback, which turns a per-frame value into beats per minute, feeds graph points to the
 * measure page and, when the progress bar reaches 100, calls goSummary. goSummary shows a rewarded
 * ad first if one is ready, then saves the record, lowers the remaining count, opens
 * SummaryActivity and may write the result to the fitness history. The shared processing flag
 * gates frame handling, blocks openCam and tells onResume to clear the old results after a
 * summary. The camera opened in onResume is given its preview surface and frame callback by
 * surfaceCallback, whose parameters the torch methods reuse; banner ads and an immediate in-app
 * update check also start from Init_View.
 */
package com.garlelio.hrm;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.garlelio.hrm.adapters.CustomPagerAdapter;
import com.garlelio.hrm.customviews.CustomImageProcessing;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.ActivityMainBinding;
import com.garlelio.hrm.databinding.StartMeasuringDialogBinding;
import com.garlelio.hrm.listener.MeasureClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the BaseActivity hooks getContentView, Init_View and setUpClicks, and receives
 * startClick from the measure page through MeasureClickListener.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends BaseActivity implements MeasureClickListener {

    CustomPagerAdapter adapter;
    Measure_frg measureFrg;
    Setting_frg settingFrg;
    History_frg historyFrg;
    News_frg newsFrg;
    MediaPlayer mMediaPlayer;
    private static final String TAG = "MainActivity";
    /**
     * averageArray is a ring of the last four accepted frame values; zero slots are skipped, so
     * the average covers only slots already filled.
     */
    private final int averageArraySize = 4;
    private final int[] averageArray = new int[averageArraySize];
    private int beatsIndex = 0;
    /**
     * beatsArray is a ring of the last three per-window BPM values that fell inside 30 to 180.
     */
    private final int beatsArraySize = 3;
    private final int[] beatsArray = new int[beatsArraySize];
    /**
     * Phase of the signal: a beat is counted each time it changes from GREEN to RED. Because it is
     * static, it is shared by every instance of the activity.
     */
    private static TYPE currentType = TYPE.GREEN;
    /**
     * Last final BPM saved by goSummary; a value above 95 shows the calm icon on the measure page.
     */
    private int mFinalHeartBeatSummary = 0;
    /**
     * Set while a frame is handled and left set after a summary, so onResume can tell that results
     * must be cleared; openCam does nothing while it is set.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);

    private SurfaceHolder previewHolder = null;
    private Camera camera = null;
    Camera.Parameters parameters = null;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Frames are dropped unless startTorch has set this flag and stopTorch has not yet cleared it.
     */
    private boolean isTorchStart = false;
    private int averageIndex = 0;

    /**
     * Beats counted since startTime; both are reset whenever a window's BPM is accepted or
     * rejected as out of range.
     */
    private double beats = 0;
    private long startTime = 0;

    /**
     * avgHbeat holds the running averages as strings, and goSummary uses its last entry as the
     * final result; hBeats holds the accepted per-window BPM values.
     */
    private ArrayList<String> avgHbeat = new ArrayList<>();
    private ArrayList<Integer> hBeats = new ArrayList<>();
    /**
     * When true, goSummary skips the rewarded ad. It is set on load failure, on failure to show,
     * on close, and for premium or ad-free users.
     */
    private boolean isRewardAdView = false;
    /**
     * myBestArray collects heartBeat/timeBeat objects and myGraphArray collects graphPos objects;
     * both are stored with the measure and replaced with empty arrays by clearRecord and onResume.
     */
    private JSONArray myBestArray = new JSONArray();
    private JSONArray myGraphArray = new JSONArray();
    private AdRequest adRequest;
    private RewardedAd rewardedAd;
    /**
     * Counts BPM windows whose frame value was not above 180; an accepted window resets it to
     * zero, and going past 50 opens the tip dialog.
     */
    public int noFingerCount = 0;
    private AdView adViewTop, adViewBottom;
    private ActivityMainBinding mainBinding;
    private AppUpdateManager mAppUpdateManager;
    /**
     * A DOWNLOADED state offers the install snackbar, an INSTALLED state unregisters this
     * listener, and any other state is only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    } else if (state.installStatus() == InstallStatus.INSTALLED) {
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    } else {
                        Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
                    }
                }
            };

    @Override
    public Object getContentView() {
        // The binding is kept because almost every method reaches its views through it.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        return mainBinding.getRoot();
    }

    @Override
    public void Init_View() {
        // Swiping is turned off, so pages change only through the navigation listener, which also
        // stops the torch and clears results.
        mainBinding.viewPager.setAllowUserDragging(false);
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on during a measurement; resumeCamera acquires it and
        // pauseCamera releases it.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // Setting up ViewPager with Adapter
        setupViewPager();
        mainBinding.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mainBinding.navigation.setOnNavigationItemReselectedListener(navItemReselectedListener);
        // Selecting the measure item fires the navigation listener, so the title, button
        // visibility and banner load are set as if the user had tapped it.
        mainBinding.navigation.setSelectedItemId(R.id.measure_);
        // Sets up the preview surface and beep player when measurements remain; otherwise
        // Show_Dialog is called.
        calculateRemainingMeasure();
        if (Utility.isInternetAvailable(this)) {
            loadBannerAd(100);
        }
        checkApplicationUpdate();
    }

    /**
     * Builds both banner views and the rewarded ad only once, then posts the banner loads after
     * time milliseconds. Later calls reuse the same views and only load again.
     */
    public void loadBannerAd(int time) {
        // Returns at once for premium or ad-free users and when there is no connection, so nothing
        // is created or loaded.
        if (is_premium || is_remove_ads) {
            return;
        }
        if (!Utility.isInternetAvailable(this)) {
            return;
        }
        if (isNotPremiumNorRemoveAds()) {
            // A null adRequest means the banner views do not exist yet, so they are created and
            // attached only on the first call that gets this far.
            if (adRequest == null) {
                adRequest = Utility.initAdRequest().build();
                // One adaptive size, measured against the top container, is used for both banners.
                AdSize adSize = Utility.getAdSize(getWindowManager().getDefaultDisplay(), mainBinding.adViewTopContainer);

                // banner ads initialization
                adViewTop = new AdView(this);
                adViewTop.setAdUnitId(getString(R.string.ad_banner_new_unit_id));
                mainBinding.adViewTopContainer.removeAllViews();
                mainBinding.adViewTopContainer.addView(adViewTop);
                // set adSize for Top Ad
                adViewTop.setAdSize(adSize);

                // banner ads initialization
                adViewBottom = new AdView(this);
                adViewBottom.setAdUnitId(getString(R.string.ad_banner_unit_id));
                mainBinding.adViewBottomContainer.removeAllViews();
                mainBinding.adViewBottomContainer.addView(adViewBottom);
                // set adSize for Bottom Ad
                adViewBottom.setAdSize(adSize);
            }
        }
        if (isNotPremiumNorRemoveAds()) {
            // The rewarded ad is created here only once; afterwards adCallback loads a fresh one
            // each time an ad is closed.
            if (rewardedAd == null) {
                // Initialize the Mobile Ads SDK.
                MobileAds.initialize(this);
                rewardedAd = createAndLoadRewardedAd();
            }
        }
        // Load an ad.
        new Handler().postDelayed(() -> {
            if (isNotPremiumNorRemoveAds()) {
                // adRequest being set means both AdViews were created, so loadAd can be called on
                // them.
                if (adRequest != null) {
                    adViewTop.loadAd(adRequest);
                    adViewBottom.loadAd(adRequest);
                }
            }
        }, time);
    }

    /**
     * The listener is registered before the update info is requested, so install states raised by
     * the flow are not missed. An immediate update starts when one is available and allowed, and
     * an update that was already downloaded only shows the install prompt.
     */
    private void checkApplicationUpdate() {
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        //Before starting an update, register a listener for updates.
        mAppUpdateManager.registerListener(installStateUpdatedListener);
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    //Then you need to check if the update is allowed
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 93);
                        } catch (IntentSender.SendIntentException e) {
                            Utility.log(e.toString());
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    } else {
                        Utility.log("checkForAppUpdateAvailability: something else");
                    }
                });
    }

    private void popupSnackbarForCompleteUpdate() {
        // An indefinite snackbar stays on screen until the user taps Install, which calls
        // completeUpdate to finish the downloaded update.
        Snackbar snackbar =
                Snackbar.make(
                        mainBinding.getRoot(),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void setUpClicks() {
        mainBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //navigate to premium screen
        mainBinding.goPremiumHome.setOnClickListener(view -> navigateToUpdatePremium());
        //navigate to calmDown screen after measurement
        mainBinding.calmIcon.setOnClickListener(view -> navigateToCalmDownScreen(true));
    }

    /**
     * Position 3 is the settings page; the premium button is hidden there and for premium users,
     * and the premium badge is shown only to premium users.
     */
    private void managePremiumButtonVisibility(int pos) {
        mainBinding.goPremiumShadow.setVisibility(pos == 3 || is_premium ? View.GONE : View.VISIBLE);
        mainBinding.premiumIcon.setVisibility(is_premium ? View.VISIBLE : View.GONE);
    }

    private void manageCalmDownVisibility(int pos) {
        // The calm icon appears only on the measure page (position 1) and only after a summary
        // above 95 BPM, for example 102.
        mainBinding.calmIcon.setVisibility(mFinalHeartBeatSummary > 95 && pos == 1 ? View.VISIBLE : View.GONE);
    }

    private void setupViewPager() {
        // Pages are added in the order history, measure, news, settings, so their indices 0 to 3
        // match the switch in the navigation listener.
        measureFrg = Measure_frg.newInstance();
        historyFrg = History_frg.newInstance();
        settingFrg = Setting_frg.newInstance();
        newsFrg = News_frg.newInstance();
        adapter = new CustomPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(historyFrg, "History");
        adapter.addFragment(measureFrg, "Measure");
        adapter.addFragment(newsFrg, "News");
        adapter.addFragment(settingFrg, "Setting");
        mainBinding.viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps all four fragments alive, so the
        // fragment fields used by other methods stay attached to live pages.
        mainBinding.viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    // bottom bar navigation view selected item listener
    private BottomNavigationView
            .OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            String myName = "";
            // Index starts at 1, so an unmatched item keeps the measure-page rules with an empty
            // title.
            int index = 1;
            switch (item.getItemId()) {
                case R.id.history_:
                    myName = getString(R.string.statistics_);
                    index = 0;
                    mainBinding.viewPager.setCurrentItem(index, false);
                    stopTorch();
                    clearRecord();
                    break;

                // The measure case neither stops the torch nor clears results, so a running
                // measurement continues.
                case R.id.measure_:
                    myName = getString(R.string.measure_);
                    index = 1;
                    mainBinding.viewPager.setCurrentItem(index, false);
                    break;

                case R.id.news_:
                    myName = getString(R.string.news_);
                    index = 2;
                    mainBinding.viewPager.setCurrentItem(index, false);
                    stopTorch();
                    clearRecord();
                    break;

                case R.id.setting_:
                    myName = getString(R.string.setting_);
                    index = 3;
                    mainBinding.viewPager.setCurrentItem(index, false);
                    stopTorch();
                    clearRecord();
                    break;
            }
            mainBinding.titleTxt.setText(myName);
            managePremiumButtonVisibility(index);
            manageCalmDownVisibility(index);
            loadBannerAd(50);
            return true;
        }

    };

    private BottomNavigationView.OnNavigationItemReselectedListener navItemReselectedListener = new BottomNavigationView.OnNavigationItemReselectedListener() {
        @Override
        public void onNavigationItemReselected(@NonNull MenuItem item) {
            // Reselecting the settings item calls the settings page's manageBackPressed and logs
            // what it returns.
            if (item.getItemId() == R.id.setting_) {
                Utility.Log("Reselect", "--" + settingFrg.manageBackPressed());
            }
        }
    };

    /**
     * Records the real value now, then posts nine more points at 100 ms steps over 900 ms, all
     * saved to myGraphArray. For 80 the points are 80, 85, 70, 160, 0, 92, 73, 73, 73, 73.
     */
    private void manageHandlerDataForGraphView(final int data) {
        addData(data, true);
        addNewDataToGraph(data + 5, 100);
        addNewDataToGraph((data - 10), 200);
        addNewDataToGraph((data + 80), 300);
        addNewDataToGraph((data - 80), 400);
        addNewDataToGraph((data + 12), 500);
        addNewDataToGraph((data - 7), 600);
        addNewDataToGraph((data - 7), 700);
        addNewDataToGraph((data - 7), 800);
        addNewDataToGraph((data - 7), 900);
    }

    private void addNewDataToGraph(final int data, int delayMillis) {
        // Each point is posted to a new Handler on the main thread, so it reaches the graph after
        // the given delay even if the page changes in between.
        new Handler().postDelayed(() -> addData(data, true), delayMillis);
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        // Handles frames only while mCount is above zero; otherwise it sets processing, stops the
        // torch and releases the camera.
        public void onPreviewFrame(byte[] data, Camera cam) {
            if (mCount > 0) {
                try {
                    // A missing frame or preview size is thrown into the outer catch, so the frame
                    // is only logged and dropped.
                    if (data == null) {
                        throw new NullPointerException();
                    }
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    if (size == null) {
                        throw new NullPointerException();
                    }
                    // A frame is taken only while no measurement has finished; goSummary leaves the
                    // flag set until onResume clears it.
                    if (!processing.compareAndSet(false, true)) {
                        return;
                    }
                    // Without the torch, the flag is released and the frame is ignored, keeping
                    // idle preview frames out of the averages.
                    if (!isTorchStart) {
                        processing.set(false);
                        return;
                    }

                    // imgAvg is the value computed for this frame; 0 and 255 are dropped before
                    // they can touch either ring or the beat count.
                    int imgAvg = CustomImageProcessing.decodeYUV420SPtoRedAvg(data, size.width, size.height);
                    Utility.Log("MainActivity", "imgAvg=" + imgAvg);
                    if (imgAvg == 0 || imgAvg == 255) {
                        processing.set(false);
                        return;
                    }

                    int averageArrayAvg = 0;
                    int averageArrayCnt = 0;
                    for (int i : averageArray) {
                        if (i > 0) {
                            averageArrayAvg += i;
                            averageArrayCnt++;
                        }
                    }
                    Utility.Log("MainActivity", "imgAvg=" + imgAvg);

                    // On the first frames every slot is zero, so the average is 0 and any value
                    // from 1 to 254 is above it and reads as GREEN.
                    int rollingAverage = averageArrayCnt > 0 ? averageArrayAvg / averageArrayCnt : 0;
                    TYPE newType = currentType;
                    // Only a change into RED adds a beat; frames that stay below the average add
                    // none, and a value equal to the average keeps the current phase. For example,
                    // slots 200, 202, 204 and 202 average 202, so a value of 198 counts a beat if
                    // the phase was GREEN.
                    if (imgAvg < rollingAverage) {
                        newType = TYPE.RED;
                        if (newType != currentType) {
                            beats++;
                            Utility.Log("BEAT!! beats=", rollingAverage + "------" + beats);
                        }
                    } else if (imgAvg > rollingAverage) {
                        newType = TYPE.GREEN;
                    }

                    // The index wraps before writing, so writes always fall in 0 to 3. The current
                    // value is stored after the comparison, so it does not affect its own
                    // threshold.
                    if (averageIndex == averageArraySize) {
                        averageIndex = 0;
                    }
                    averageArray[averageIndex] = imgAvg;
                    averageIndex++;

                    if (newType != currentType) {
                        currentType = newType;
                    }

                    // BPM is worked out only once a window is at least one second long. For
                    // example, 3 beats in 2.0 s gives 1.5 beats per second and 90 per minute after
                    // truncation to int.
                    double totalTimeInSecs = (System.currentTimeMillis() - startTime) / 1000d;
                    if (totalTimeInSecs >= 1) {
                        Utility.Log("TotTime", "----" + totalTimeInSecs);
                        double bps = beats / totalTimeInSecs;
                        int dpm = (int) (bps * 60d);
                        Utility.Log("BPS--DPM", bps + "----" + dpm);

                        // Values outside 30 to 180 restart the window and throw away its beats
                        // without storing anything.
                        if (dpm < 30 || dpm > 180) {
                            startTime = System.currentTimeMillis();
                            beats = 0;
                            processing.set(false);
                            return;
                        }

                        if (beatsIndex == beatsArraySize) {
                            beatsIndex = 0;
                        }
                        beatsArray[beatsIndex] = dpm;
                        beatsIndex++;

                        // The BPM just stored is at least 30, so the count is at least 1 and the
                        // division cannot be by zero. For example, 90, 84 and 78 average 84.
                        int beatsArrayAvg = 0;
                        int beatsArrayCnt = 0;
                        for (int i : beatsArray) {
                            if (i > 0) {
                                beatsArrayAvg += i;
                                beatsArrayCnt++;
                            }
                        }
                        int avgBPM = beatsArrayAvg / beatsArrayCnt;
                        Utility.Log("beatAvgs", "----" + avgBPM + "---imgAvg --" + imgAvg);
                        // Only a frame value above 180 accepts the window. Other windows leave
                        // startTime and beats alone, so the window keeps growing and is worked out
                        // again on each later frame.
                        if (imgAvg > 180) {
                            try {
                                //manage beep sound when capture correct finger
                                if (beepSound) {
                                    mMediaPlayer.start();
                                }
                                startTime = System.currentTimeMillis();
                                beats = 0;
                                hBeats.add(avgBPM);
                                // The first accepted value is only stored; from the second one on,
                                // the mean of all accepted values is recorded and shown. For
                                // example, 84 and 90 give 87.
                                if (hBeats.size() > 1) {
                                    int finalHeartBeatSummary = 0;
                                    for (Integer reading : hBeats) {
                                        finalHeartBeatSummary += reading;
                                    }
                                    avgBPM = finalHeartBeatSummary / hBeats.size();
                                    JSONObject obj = new JSONObject();
                                    obj.put("heartBeat", "" + avgBPM);
                                    obj.put("timeBeat", Utility.getDateTime(String.valueOf(System.currentTimeMillis())));
                                    myBestArray.put(obj);
                                    avgHbeat.add("" + avgBPM);
                                    measureFrg.displayHeartBeat(true, avgBPM);
                                }
                                // The graph gets the overall mean, or the window average on the
                                // first accepted reading.
                                manageHandlerDataForGraphView(avgBPM);
                                noFingerCount = 0;
                            } catch (Exception e) {
                                Log("Exception_Beats", "--" + e.getMessage());
                                addData(80, false);
                            }
                        } else {
                            noFingerCount++;
                            // The dialog stops the torch and resets the counter, so it opens once
                            // per run of more than 50 windows in a row that were not accepted.
                            if (noFingerCount > 50) {
                                //open no finger tip screen
                                showTipDialog(2);
                            }
                            if (autoStop) {
                                measureFrg.displayHeartBeat(false, avgBPM);
                            } else {
                                // Without autoStop the progress bar is checked only here, on
                                // windows that were not accepted; with autoStop it is checked
                                // below on every frame that reaches the end.
                                int currentProgess = measureFrg.getProgressBar().getProgress();
                                if (currentProgess >= 100) {
                                    goSummary();
                                    // Returning here skips the reset below, so the flag stays set
                                    // and later frames fail compareAndSet.
                                    return;
                                } else {
                                    measureFrg.displayHeartBeat(false, avgBPM);
                                }
                            }
                        }
                    }
                    // The flag is released before the autoStop check; when goSummary saves a
                    // result it sets the flag again.
                    processing.set(false);
                    if (autoStop) {
                        int currentProgess = measureFrg.getProgressBar().getProgress();
                        if (currentProgess >= 100) {
                            goSummary();
                        }
                    }
                } catch (Exception e) {
                    Utility.Log("onPreviewFrame--", "----" + e.getMessage());
                }
            } else {
                // With no measurements left, the flag blocks both frame handling and openCam, and
                // the camera and its wake lock are released.
                processing.set(true);
                try {
                    if (camera != null) {
                        stopTorch();
                        pauseCamera();
                    }
                } catch (Exception e) {
                    Utility.Log("Preview_surfaceCallback", "Exception in setPreviewDisplay()----" + e.getMessage());
                }
            }
        }
    };

    /**
     * A successful load clears isRewardAdView so goSummary shows the ad; a failed load sets it so
     * goSummary goes straight to the summary.
     */
    public RewardedAd createAndLoadRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(this,
                getString(R.string.ad_summary_unit_id));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log(TAG, "onRewardedAdLoaded");
                // Ad successfully loaded.
                isRewardAdView = false;
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                super.onRewardedAdFailedToLoad(adError);
                isRewardAdView = true;
                Utility.log("Ad failed to load.----" + adError.getMessage());
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    /**
     * Works in two passes when an ad is ready: the first call only shows the ad, and adCallback's
     * close sets isRewardAdView and calls this again to save. Premium or ad-free users always skip
     * to saving.
     */
    private void goSummary() {
        if (is_premium || is_remove_ads) {
            isRewardAdView = true;
        }
        if (rewardedAd != null && !isRewardAdView) {
            rewardedAd.show(this, adCallback);
        } else {
            Log("HBEATS", "---" + avgHbeat.toString());
            // The last running average in avgHbeat is the final result, stored as a string and
            // parsed to set the calm-icon threshold.
            String finalHeartBeatAvgData = avgHbeat.get(avgHbeat.size() - 1);
            mFinalHeartBeatSummary = Integer.parseInt(finalHeartBeatAvgData);

            String measureTime = Utility.getDateTime(String.valueOf(System.currentTimeMillis()));
            String bestBeats = myBestArray.toString();
            String mGraphBeats = myGraphArray.toString();
            Log("BEATS_ARRAY", finalHeartBeatAvgData + "--" + myGraphArray.toString());

            // The id returned by the insert is passed to SummaryActivity as measure_id; the fourth
            // field is saved as an empty string.
            String measureID = helper.insertMeasure(finalHeartBeatAvgData, measureTime, bestBeats, "", mGraphBeats);

            // Leaving the flag set makes onResume, on return from the summary, clear the old
            // arrays and reopen the camera.
            processing.set(true);
            // The count is lowered only while it is positive, and the new value is passed to
            // updateMeasureCount.
            if (mCount > 0) {
                mCount = mCount - 1;
                updateMeasureCount(mCount);
            }
            Log("USer Count value", "----" + mCount);

            measureFrg.manageStartButtonVisibility(true);
            Intent summaryIntent = new Intent(MainActivity.this, SummaryActivity.class);
            summaryIntent.putExtra("measure_id", measureID);
            startActivity(summaryIntent);
            overridePendingTransition(R.anim.push_up_in, R.anim.stable);
            // Cleared so that the next summary shows a rewarded ad again if one has loaded.
            isRewardAdView = false;

            // The fitness sync runs after SummaryActivity is started and does nothing when syncing
            // is off.
            syncHeartBeatToGoogleFit(finalHeartBeatAvgData);
        }
    }

    // Smallest supported preview size that fits within the given bounds
    private static Camera.Size getSmallestPreviewSize(int width, int height, Camera.Parameters parameters) {
        // Returns null when no supported size fits inside the bounds; on equal areas the first
        // size found is kept. For bounds 1080x1920 with 640x480 and 320x240 supported, 320x240 is
        // returned.
        Camera.Size result = null;
        for (final Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size;
                } else {
                    int newArea = size.width * size.height;
                    int oldArea = result.width * result.height;
                    if (newArea < oldArea) {
                        result = size;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The two phases of the frame signal: RED while the value is below the rolling average, GREEN
     * while it is above it.
     */
    public enum TYPE {
        GREEN, RED
    }

    @Override
    public void onBackPressed() {
        // The settings page can consume back by returning false. Any other page except measure
        // goes back to the measure page, and only the measure page closes the activity.
        int position = mainBinding.navigation.getSelectedItemId();
        if (position == R.id.setting_) {
            if (!settingFrg.manageBackPressed()) {
                return;
            }
        }
        if (mainBinding.navigation.getSelectedItemId() != R.id.measure_) {
            mainBinding.navigation.setSelectedItemId(R.id.measure_);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // resumeCamera opens the camera unless processing is still set from a summary, and
        // calculateRemainingMeasure attaches the surface callback again.
        super.onResume();
        resumeCamera();
        Log("OnResume", "Called");
        calculateRemainingMeasure();

        //clear old result on return from summary
        if (processing.get()) {
            // After a summary every result array is replaced; openCam is called again only after
            // the flag is cleared, because the call inside resumeCamera was skipped while it was
            // set.
            hBeats = new ArrayList<>();
            avgHbeat = new ArrayList<>();
            myBestArray = new JSONArray();
            myGraphArray = new JSONArray();
            processing.set(false);
            openCam();
            measureFrg.displayHeartBeat(false, 0);
        }
        // After a 500 ms delay, the measure page has its start button and remaining count
        // refreshed, new users get the start tip, and the calm icon flips when the last result was
        // above 95.
        new Handler().postDelayed(() -> {
            if (1 == mainBinding.viewPager.getCurrentItem()) {
                measureFrg.manageStartButtonVisibility(true);
                measureFrg.setRemainingCount();
                if (is_new_user) {
                    showTipDialog(1);
                }
            }
            if (mFinalHeartBeatSummary > 95 && mainBinding.viewPager.getCurrentItem() == 1) {
                mainBinding.calmIcon.setVisibility(View.VISIBLE);
                flipAnimation();
            } else {
                mainBinding.calmIcon.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Clears the graph and the stored results; the beat count, the rings and the phase are left as
     * they are.
     */
    private void clearRecord() {
        measureFrg.clearFunction();
        hBeats = new ArrayList<>();
        avgHbeat = new ArrayList<>();
        myBestArray = new JSONArray();
        myGraphArray = new JSONArray();
    }

    private void calculateRemainingMeasure() {
        // Premium or ad-free users have both banner containers emptied on every call, so banners
        // added earlier disappear.
        if (is_premium || is_remove_ads) {
            mainBinding.adViewTopContainer.removeAllViews();
            mainBinding.adViewBottomContainer.removeAllViews();
        }
        int remaining = Utility.check_Date_Update_Count(this);
        if (remaining > 0) {
            // When measurements remain, the preview surface gets surfaceCallback, and the beep
            // player is released and created again so only one is held.
            previewHolder = mainBinding.preview.getHolder();
            previewHolder.addCallback(surfaceCallback);
            previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(this, R.raw.beepbeep);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            Show_Dialog();
        }
    }

    private void resumeCamera() {
        Log("MainActivity", "ResumeCamera");
        // The wake lock times out after ten minutes even if pauseCamera never runs.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        boolean result = Utility.checkCameraPermission(this);
        Log("Result", "---" + result);
        if (result) {
            openCam();
        }
        // startTime is reset so the first BPM window is measured from now.
        startTime = System.currentTimeMillis();
    }

    private void openCam() {
        try {
            // Camera.open gives the first back-facing camera. It is skipped while a camera is
            // already held or processing is set, and a failure leaves camera null.
            if (camera == null && !processing.get()) {
                camera = android.hardware.Camera.open();
            }
        } catch (Exception e) {
            Log("OpenCam", "---" + e.getLocalizedMessage());
        }
    }

    /**
     * Turns on the torch and starts the preview only when surfaceCallback has already cached
     * parameters, then clears processing so frames are handled. isTorchStart and the hidden start
     * button are set even when the camera is missing.
     */
    private void startTorch() {
        isTorchStart = true;
        try {
            measureFrg.manageStartButtonVisibility(false);
            if (parameters != null) {
                if (camera != null) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    camera.startPreview();
                    processing.set(false);
                }
            }
        } catch (Exception e) {
            Utility.Log("Error While set Cam - ", "Param - " + e.toString());
        }
    }

    /**
     * The flag is cleared first so frames are dropped at once; the preview stops but the camera
     * stays open for the next startTorch.
     */
    private void stopTorch() {
        isTorchStart = false;
        measureFrg.manageStartButtonVisibility(true);
        try {
            if (parameters != null) {
                if (camera != null) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    camera.stopPreview();
                }
            }
        } catch (Exception e) {
            Log("StopTorch", "--" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTorch();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // In the background the camera and the wake lock are let go; onResume takes them again.
        pauseCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTorch();
        pauseCamera();
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    /**
     * The preview callback is removed before release, so no frame reaches a released camera;
     * camera is set to null so openCam can open it again.
     */
    private void pauseCamera() {
        Utility.Log(TAG, "onPause");
        try {
            if (wakeLock.isHeld()) wakeLock.release();
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            Utility.Log("pause", "----" + e.getMessage());
        }
    }

    /**
     * Both callbacks do nothing without an open camera. surfaceCreated caches parameters and
     * attaches the surface and previewCallback; surfaceChanged picks the smallest preview size
     * that fits and starts the preview.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceCreated(SurfaceHolder holder) {
            Log("surfaceCreated", "surfaceCreated");
            try {
                if (camera != null) {
                    parameters = camera.getParameters();
                    camera.setPreviewDisplay(previewHolder);
                    camera.setPreviewCallback(previewCallback);
                    camera.setParameters(parameters);
                }
            } catch (Exception t) {
                Utility.Log("Preview_surfaceCallback", "Exception in setPreviewDisplay()----" + t.getMessage());
            }
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            try {
                if (camera != null) {
                    // Parameters are fetched again and kept, so the torch methods later reuse the
                    // chosen preview size.
                    parameters = camera.getParameters();
                    Camera.Size size = getSmallestPreviewSize(width, height, parameters);
                    if (size != null) {
                        parameters.setPreviewSize(size.width, size.height);
                        Utility.Log(TAG, "Using width=" + size.width + " height=" + size.height);
                    }
                    camera.setParameters(parameters);
                    camera.startPreview();
                }
            } catch (Exception e) {
                Utility.Log("Preview_surfaceChanged", "---" + e.getMessage());
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            Utility.Log("Surface", "surfaceDestroyed");
        }
    };

    /**
     * Closing the ad runs goSummary's second, saving pass and then loads the next ad. A failure to
     * show only sets the flag, so the next goSummary call goes straight to saving.
     */
    private RewardedAdCallback adCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
            // Ad opened.
            Log(TAG, "Ad Opened");
        }

        @Override
        public void onRewardedAdClosed() {
            // Ad closed.
            Log(TAG, "Ad Closed");
            isRewardAdView = true;
            goSummary();
            if (isNotPremiumNorRemoveAds()) {
                rewardedAd = createAndLoadRewardedAd();
            }
        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem reward) {
            // User earned reward.
            Log(TAG, "Get the Reward");
        }

        @Override
        public void onRewardedAdFailedToShow(AdError error) {
            // Ad failed to display.
            super.onRewardedAdFailedToShow(error);
            Utility.log("Reward Failed--" + error.getMessage());
            isRewardAdView = true;
        }
    };

    /**
     * Every value is drawn on the measure page's graph, but only values with isQualify true are
     * saved to myGraphArray and stored with the measure.
     */
    public void addData(int data, boolean isQualify) {
        measureFrg.addDataToGraph(data);
        if (isQualify) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("graphPos", "" + data);
                myGraphArray.put(obj);
            } catch (JSONException e) {
                Log("ErrorAddData", "--" + e.toString());
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On request code 102 the permission is checked again instead of reading grantResults, and
        // the camera opens if it is granted.
        if (requestCode == 102) {
            boolean result = Utility.checkCameraPermission(this);
            Log("Result", "---" + result);
            if (result) {
                openCam();
            }
        }
    }

    /**
     * Writes both switches through one editor, applies them, then calls GetSettings.
     */
    public void updateBeepAutoStop(boolean beeps, boolean stop) {
        mApplication.getSettingsUserEditor().putBoolean("beepSound", beeps);
        mApplication.getSettingsUserEditor().putBoolean("autoStop", stop);
        mApplication.getSettingsUserEditor().apply();
        GetSettings();
    }

    /**
     * Both switches default to true when they have never been saved.
     */
    public boolean isBeepOn() {
        return mApplication.getSettingsUser().getBoolean("beepSound", true);
    }

    public boolean isStopOn() {
        return mApplication.getSettingsUser().getBoolean("autoStop", true);
    }

    public String loggedInUserName() {
        return mApplication.getLoginUserData().getString("userName", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 6193/6194 pair refreshes the remaining count and switches the premium button for the
        // badge; code 110 is passed to the settings page, and 235 opens the restart tip.
        if (requestCode == 6193 && resultCode == 6194) {
            measureFrg.setRemainingCount();
            mainBinding.goPremiumShadow.setVisibility(View.GONE);
            mainBinding.premiumIcon.setVisibility(View.VISIBLE);
            settingFrg.managePremiumLayoutVisibility();
        }
        if (requestCode == 110) {
            settingFrg.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 235) {
            showTipDialog(3);
        }

    }

    @Override
    public void startClick() {
        // The remaining count is checked again on every start, so a start with no measurements
        // left opens Show_Dialog instead of the torch.
        int remaining = Utility.check_Date_Update_Count(this);
        if (remaining > 0) {
            startTorch();
        } else {
            Show_Dialog();
        }
    }

    /**
     * Resets the no-finger counter and stops the torch before showing. The type picks the title:
     * type 1 also saves is_new_user as false so the start tip is not shown again, and the start
     * button runs startClick again.
     */
    private void showTipDialog(int type) {
        noFingerCount = 0;
        stopTorch();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StartMeasuringDialogBinding startMeasuringDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.start_measuring_dialog, null, false);
        switch (type) {
            case 1:
                startMeasuringDialogBinding.setTitle("Getting Started");
                is_new_user = false;
                mApplication.getCountsEditor().putBoolean("is_new_user", is_new_user);
                mApplication.getCountsEditor().apply();
                break;
            case 2:
                startMeasuringDialogBinding.setTitle("Hmm, need some tip for Measurement?");
                break;
            case 3:
                startMeasuringDialogBinding.setTitle("Would you like to start measurement again?");
                break;
        }

        startMeasuringDialogBinding.startButton.setOnClickListener(view -> {
            dialog.dismiss();
            startClick();
        });

        startMeasuringDialogBinding.latterButton.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(true);
        dialog.setContentView(startMeasuringDialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        dialog.show();
    }

    // Writes the final heart rate reading to Google Fit
    private void syncHeartBeatToGoogleFit(String bpmFinalValue) {
        // Nothing is written unless syncing is on and a signed-in account exists; a write failure
        // is only logged.
        if (!isGoogleFitSync()) {
            return;
        }

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        //entered data time
        long endTime = cal.getTimeInMillis();

        // The single BPM point covers the minute that ends now, since a data point is given a
        // start and an end time.
        cal.add(Calendar.MINUTE, -1);
        long startTime = cal.getTimeInMillis();

        DataSource dataSource = new DataSource.Builder()
                .setAppPackageName(this)
                .setDataType(DataType.TYPE_HEART_RATE_BPM)
                .setStreamName(" - Heartbeat Monitor")
                .setType(DataSource.TYPE_RAW)
                .build();

        DataSet dataSet = DataSet.create(dataSource);

        DataPoint dataPoint = dataSet.createDataPoint().setTimeInterval(startTime,
                endTime,
                TimeUnit.MILLISECONDS);
        // The stored string BPM, for example "87", is written as the float 87.0 in the BPM field.
        dataPoint.getValue(Field.FIELD_BPM).setFloat(Float.parseFloat(bpmFinalValue));
        dataSet.add(dataPoint);

        // Obtain the last signed-in account
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            Fitness.getHistoryClient(this, account)
                    .insertData(dataSet)
                    .addOnSuccessListener(aVoid -> Utility.log("Data added Successfully"))
                    .addOnFailureListener(e -> Utility.log("onError Data add --- " + e.toString()));
        } else {
            Utility.log("onError Account is null");
        }
    }

    private void flipAnimation() {
        // Spins the calm icon from 0 to 360 degrees over 3 s, reversing forever; each call starts
        // a new animator.
        ObjectAnimator flip = ObjectAnimator.ofFloat(mainBinding.calmIcon, "rotationY", 0f, 360f);
        flip.setDuration(3000);
        flip.setRepeatMode(ObjectAnimator.REVERSE);
        flip.setRepeatCount(ObjectAnimator.INFINITE);
        flip.start();
    }
}
