/*
 * Drives the heart-rate measuring screen inside a host activity that must implement
 * MeasureClickListener. Setup waits until the fragment both has a created view and has been made
 * visible through setMenuVisibility. Only then are the chart configured and the start button
 * wired, once per view lifetime. Public methods such as displayHeartBeat, addDataToGraph,
 * clearFunction and manageStartButtonVisibility update the readout, progress, chart and button
 * state. onResume shows today's Google Fit step total when sync is on, and onPause clears the
 * chart.
 */
package com.garlelio.hrm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.FrgMeasureBinding;
import com.garlelio.hrm.listener.MeasureClickListener;

public class Measure_frg extends BaseFragment {

    private FrgMeasureBinding measureBinding;
    private MeasureClickListener measureClickListener;
    private static String TAG = "MEASURE_FRG";
    /**
     * startBtnVis gates the start button's click handler. The other two flags track the
     * first-sight handshake and are reset in onDestroyView, so a new view goes through it again.
     */
    private boolean mUserSeen = false, mViewCreated = false, startBtnVis = true;

    static Measure_frg newInstance() {
        return new Measure_frg();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Only the first visible call per view lifetime runs the first-sight logic; later
        // visibility changes are just logged.
        if (!mUserSeen && visible) {
            mUserSeen = true;
            onUserFirstSight();
            tryViewCreatedFirstSight();
        }
        onUserVisibleChanged(visible);
    }

    private void tryViewCreatedFirstSight() {
        // Called from both setMenuVisibility and onViewCreated, so setup runs when whichever of
        // the two conditions comes last becomes true.
        if (mUserSeen && mViewCreated) {
            onViewCreatedFirstSight();
        }
    }

    private void onViewCreatedFirstSight() {
        setUpClicks();
    }

    private void onUserFirstSight() {
        Utility.Log(TAG, "-- onUserFirstSight");
    }

    private void onUserVisibleChanged(boolean isVisibleToUser) {
        Utility.Log(TAG, "onUserVisibleChanged :" + isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // mActivity comes from BaseFragment. A host that does not implement
            // MeasureClickListener fails here at attach time rather than on the first click.
            measureClickListener = (MeasureClickListener) mActivity;
        } catch (ClassCastException e) {
            throw new ClassCastException(mActivity.toString() + " must implement onFragmentChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        measureBinding = DataBindingUtil.inflate(inflater, R.layout.frg_measure, container, false);
        return measureBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        tryViewCreatedFirstSight();
    }

    private void setUpClicks() {
        Utility.initGraph(measureBinding.chartHome);
        setHbTextEmpty();
        measureBinding.startButton.setOnClickListener(v -> {
            // After manageStartButtonVisibility(false), taps do nothing until the button is
            // enabled again.
            if (!startBtnVis) return;
            measureClickListener.startClick();
        });
    }

    private void setHbTextEmpty() {
        // Guarded because clearFunction and manageStartButtonVisibility can be called before setup
        // or after onDestroyView.
        if (mViewCreated) {
            measureBinding.hbText.setTextColor(Color.LTGRAY);
            measureBinding.hbText.setText("000");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The step count is only read once a view exists, because dumpDataSet writes to
        // stepCounterText.
        if (mViewCreated) {
            callGoogleFitStepCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearGraphView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mUserSeen = false;
    }

    public void displayHeartBeat(boolean isStart, int hbValue) {
        if (isStart) {
            int progressValue = measureBinding.progressBar.getProgress();
            // Each reading advances the progress bar by 4, so 25 readings add 100 to whatever
            // progress it held.
            measureBinding.progressBar.setProgress(progressValue + 4);

            measureBinding.hbText.setTextColor(getResources().getColor(R.color.m452121));
            // Zero-padded to three digits. For example, 72 becomes "072" and 5 becomes "005"; in
            // both only the first character is greyed, and 120 is shown unstyled.
            String hb_value = String.format("%03d", hbValue);
            if (hb_value.startsWith("0")) {
                Spannable word = new SpannableString(hb_value);
                word.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                measureBinding.hbText.setText(word, TextView.BufferType.SPANNABLE);
            } else {
                measureBinding.hbText.setText(hb_value);
            }
        } else {
            setHbTextEmpty();
        }

        // Runs in both branches, so every reading and every reset refreshes the free-attempt
        // notice.
        setRemainingCount();
    }

    public void clearFunction() {
        if (isAdded()) {
            // manageStartButtonVisibility(true) already resets progress and text and clears the
            // chart; displayHeartBeat(false, 0) additionally refreshes the remaining-attempt
            // notice.
            manageStartButtonVisibility(true);
            getProgressBar().setProgress(0);
            displayHeartBeat(false, 0);
        }
    }

    public ProgressBar getProgressBar() {
        return measureBinding.progressBar;
    }

    public void manageStartButtonVisibility(boolean isEnable) {
        try {
            if (!isAdded()) return;
            // true re-arms the start button and shows its shadow; false hides the shadow and
            // blocks clicks. Both reset progress and the readout, but only enabling clears the
            // chart, so disabling keeps the current trace.
            startBtnVis = isEnable;
            measureBinding.startButtonShadow.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
            getProgressBar().setProgress(0);
            setHbTextEmpty();
            if (isEnable) {
                clearGraphView();
            }
        } catch (Exception e) {
            Utility.log("errorPremium--" + e.toString());
        }
    }

    private void clearGraphView() {
        if (!isAdded()) return;
        if (mViewCreated) {
            measureBinding.chartHome.setNoDataText(getString(R.string.start_measure_message_empty_graph));
            measureBinding.chartHome.setNoDataTextColor(getResources().getColor(R.color.mBlue));
            measureBinding.chartHome.clear();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setRemainingCount() {
        try {
            if (!isAdded()) return;
            int remLeft = mActivity.getRemainingCount();
            // The notice appears only at 7 or fewer remaining attempts; 8 or more hides it.
            if (remLeft > 7) {
                measureBinding.leftMeasurements.setVisibility(View.GONE);
            } else {
                measureBinding.leftMeasurements.setText("Free attempts left for this week: " + remLeft);
                measureBinding.leftMeasurements.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utility.log("errorSetRemCount--" + e.toString());
        }
    }

    public void addDataToGraph(int heartBeat) {
        LineData data = measureBinding.chartHome.getData();
        ILineDataSet set = null;
        // Reuses dataset 0 if the chart already has data; otherwise builds a new LineData with a
        // dataset from Utility.createSet.
        if (data != null) {
            set = data.getDataSetByIndex(0);
        } else {
            data = new LineData();
        }
        if (set == null) {
            set = Utility.createSet();
            data.addDataSet(set);
        }
        // The x value is the dataset's current size, so points get x = 0, 1, 2 and so on in
        // arrival order.
        data.addEntry(new Entry(set.getEntryCount(), heartBeat), 0);
        data.notifyDataChanged();
        measureBinding.chartHome.setData(data);
        measureBinding.chartHome.postInvalidate();
        measureBinding.chartHome.setTouchEnabled(false);
        // Setting both minimum and maximum to 40 fixes a 40-unit visible window. moveViewToX with
        // the entry count then scrolls toward the newest point.
        measureBinding.chartHome.setVisibleXRangeMaximum(40);
        measureBinding.chartHome.setVisibleXRangeMinimum(40);
        measureBinding.chartHome.moveViewToX(data.getEntryCount());
        measureBinding.chartHome.setPinchZoom(false);
    }

    private void callGoogleFitStepCount() {
        // With sync off the step line is hidden. With sync on but no granted read access, the
        // method returns and leaves the line as it was.
        if (!mActivity.isGoogleFitSync()) {
            measureBinding.stepCounterText.setVisibility(View.GONE);
            return;
        }
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA , FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA , FitnessOptions.ACCESS_READ)
                .build();

        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(mActivity, fitnessOptions);
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) return;
        Fitness.getHistoryClient(mActivity, account)
                .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(dataSet -> {
                    Utility.log("OnSuccess()");
                    dumpDataSet(dataSet);
                })
                .addOnFailureListener(e -> Utility.log("OnFailure() --- " + e));
    }

    @SuppressLint("SetTextI18n")
    private void dumpDataSet(DataSet dataSet) {
        int totalSteps = 0;
        // Adds the integer value of every field of every data point; for the daily step total this
        // gives the day's step count.
        for (DataPoint dp : dataSet.getDataPoints()) {
            for (Field field : dp.getDataType().getFields()) {
                Utility.log("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                totalSteps += dp.getValue(field).asInt();
            }
        }
        Utility.log("Total Steps --- " + totalSteps);
        String strFormat = "Your today's step count: " + totalSteps;
        measureBinding.stepCounterText.setVisibility(View.VISIBLE);
        measureBinding.stepCounterText.setText(strFormat);
    }
}
