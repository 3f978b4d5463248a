/*
 * Shows one saved heart-rate measurement. The measure id from the launching Intent selects a
 * record through helper, and that record's average, tags and timestamp fill the header. Its stored
 * JSON lists become one row per reading and a line chart, filled 300 ms after the views are bound,
 * and an interstitial ad may appear after them. Tapping the plus icon opens the tag picker with
 * the current tag JSON; its result is written back to the record and the header is rebuilt.
 */
package com.garlelio.hrm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.pojoclasses.Measure_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDetails extends BaseActivity {

    private AppCompatImageView backArrow_, addNewTags_;
    private AppCompatTextView hbTagText_, dateMeasure_;
    private LineChart mChart;
    private LinearLayout dynamicHRates;
    private String measure_id, graphJson, mapMeasure, tagsJson;
    private Measure_Model measureModel;

    @Override
    public Object getContentView() {
        return R.layout.history_details_activity;
    }

    @Override
    public void Init_View() {
        dynamicHRates = findViewById(R.id.dynamicHRates);
        backArrow_ = findViewById(R.id.backArrow_);
        mChart = findViewById(R.id.chartHistory);
        addNewTags_ = findViewById(R.id.addNewTags_);
        hbTagText_ = findViewById(R.id.hbTagText_);
        dateMeasure_ = findViewById(R.id.dateMeasure_);

        // The chart is configured here, before setUpMeasures queues its delayed point additions.
        Utility.initGraph(mChart);
        setUpData();
        setUpMeasures();
    }

    private void initInterstitialAd() {
        // Ads are skipped for premium or ad-free users and when there is no network. Otherwise a
        // new interstitial is requested and shown as soon as it finishes loading, so it appears
        // over this screen without any user action.
        if (!is_premium && !is_remove_ads) {
            if (!Utility.isInternetAvailable(this)) {
                return;
            }
            InterstitialAd mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.ad_history_unit_id));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    Log("mInterstitialAd", "onAdClosed");
                }

                public void onAdFailedToLoad(int i) {
                    Log("mInterstitialAd", "onAdFailedToLoad");
                }

                public void onAdOpened() {
                    Log("mInterstitialAd", "onAdOpened");
                }

                @Override
                public void onAdLoaded() {
                    Log("mInterstitialAd", "onAdLoaded");
                    mInterstitialAd.show();
                }

                @Override
                public void onAdClicked() {
                    Log("mInterstitialAd", "onAdClicked");
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void setUpData() {
        // measure_id is kept in a field because onActivityResult needs it to save tags for the
        // same record.
        measure_id = getIntent().getStringExtra("measure_id");
        measureModel = helper.getSingleMeasure(measure_id);

        String hBeat = measureModel.get_hbAvg();
        tagsJson = measureModel.get_tagList();
        String tagNames = Utility.getTagsNameFromJsonArray(tagsJson);

        String timeMeasure = measureModel.get_timeStamp();
        // The stored timestamp is expected to contain a comma, and only the part before the first
        // comma is shown as the date. Add_Layout splits each reading's own time the same way and
        // shows the second part.
        String[] splitWords = timeMeasure.split(",");
        dateMeasure_.setText(splitWords[0].trim());

        // With no tags, the header pairs the average with a prompt to tap the plus icon instead of
        // an empty tag list.
        if (!tagNames.isEmpty()) {
            hbTagText_.setText(hBeat + "  |  " + tagNames);
        } else {
            hbTagText_.setText(hBeat + "  |  " + getResources().getString(R.string.click_plus_icon_to_add_tag));
        }
    }

    private void setUpMeasures() {
        // Deferred by 300 ms on a Handler bound to the current (main) thread, so row inflation and
        // chart updates run on the UI thread after Init_View returns.
        new Handler().postDelayed(() -> {
            try {
                mapMeasure = measureModel.get_measureList();
                JSONArray measureArray = new JSONArray(mapMeasure);
                // Each measurement object must carry heartBeat and timeBeat strings. A missing key
                // throws JSONException, which skips the remaining rows, the graph and the ad.
                for (int i = 0; i < measureArray.length(); i++) {
                    JSONObject measureObj = measureArray.getJSONObject(i);
                    String hBeat = measureObj.getString("heartBeat");
                    String timeBeat = measureObj.getString("timeBeat");
                    Add_Layout(hBeat, timeBeat);
                }
                graphJson = measureModel.get_graphList();
                JSONArray graphArray = new JSONArray(graphJson);
                for (int i = 0; i < graphArray.length(); i++) {
                    JSONObject graphObj = graphArray.getJSONObject(i);
                    Utility.addData(mChart, graphObj.getInt("graphPos"));
                }
                initInterstitialAd();
            } catch (JSONException e) {
                Log("Exception", "--" + e.toString());
            }
        }, 300);
    }

    private void goToTags() {
        Intent intent = new Intent(this, AddTagActivity.class);
        intent.putExtra("isMultiple", true);
        // Concatenating with an empty string passes the text "null" when the record has no tag
        // list, instead of a null extra.
        intent.putExtra("tagArray", "" + tagsJson);
        startActivityForResult(intent, 456);
        overridePendingTransition(R.anim.push_up_in, R.anim.stable);
    }

    @Override
    public void setUpClicks() {
        backArrow_.setOnClickListener(v -> onBackPressed());
        addNewTags_.setOnClickListener(v -> goToTags());
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared to 456, the same number used as the request code in
        // goToTags. The tag picker is expected to return that code together with the TagJsonArray
        // extra.
        if (resultCode == 456) {
            String mTagListArray = data.getStringExtra("TagJsonArray");
            Log("TagJsonArray", "--" + mTagListArray);
            // The new tag JSON is saved first, so the setUpData call below re-reads the updated
            // record and refreshes the header text.
            helper.updateMeasure(measure_id, mTagListArray);
            measureModel = helper.getSingleMeasure(measure_id);
            setUpData();
        }
    }

    public void Add_Layout(String hBeatValue, String timeValue) {
        View addView;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent; addView below appends it to the list, so rows keep the order
        // of the stored array.
        addView = layoutInflater.inflate(R.layout.measure_details_layout, null);
        TextView hBeat_ = addView.findViewById(R.id.hBeat_);
        TextView beatTime_ = addView.findViewById(R.id.beatTime_);
        String[] splitWords = timeValue.split(",");
        hBeat_.setText(hBeatValue);
        beatTime_.setText(splitWords[1].trim());
        dynamicHRates.addView(addView);
    }
}
