/*
 * Displays one stored heart-rate measurement looked up by the "measure_id" extra. It shows the
 * zero-padded BPM, the date, the tags and a chart of recorded points. After a delay it opens the
 * tag editor on its own; tags returned from the editor are saved through helper, and the screen is
 * then reloaded. Sharing captures the measurement view as a PNG, saves it in the background, and
 * sends it through a FileProvider URI.
 */
package com.garlelio.hrm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.garlelio.hrm.apicall.OnResponseListener;
import com.garlelio.hrm.apicall.SaveImageAsync;
import com.garlelio.hrm.constants.Constants;
import com.garlelio.hrm.customviews.TagView;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.SummaryActivityBinding;
import com.garlelio.hrm.pojoclasses.Measure_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryActivity extends BaseActivity {
    /**
     * Filled from measureModel by setUpData and refreshed each time tags change.
     */
    String dateTime, avgHB, tagsJson;
    String measure_id;
    String graphJson;
    Measure_Model measureModel;
    private SummaryActivityBinding mBinding;

    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.summary_activity);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        measure_id = getIntent().getStringExtra("measure_id");
        // Loads the record by id. measureModel must be non-null before setUpData and setUpMeasures
        // read it.
        measureModel = helper.getSingleMeasure(measure_id);
        Utility.initGraph(mBinding.chartHistory);

        setUpData();

        // After 500 ms the tag editor opens, and chart filling is scheduled a further 500 ms
        // later, about one second after start.
        new Handler().postDelayed(() -> {
            goToTags();
            setUpMeasures();
        }, 500);
    }

    private void setUpData() {
        avgHB = measureModel.get_hbAvg();
        dateTime = measureModel.get_timeStamp();
        tagsJson = measureModel.get_tagList();

        List<String> tagsList = new ArrayList<>();
        // An empty or null tag string leaves the list empty, so no tags are drawn.
        if (!TextUtils.isEmpty(tagsJson)) {
            tagsList = Utility.getTagsArrayFromJsonArray(tagsJson);
        }

        // avgHB must be an integer string, or parseInt throws. For example, "72" becomes "072"
        // with the leading zero greyed out, while "120" is shown unchanged.
        String bpm = String.format("%03d", Integer.parseInt(avgHB));
        if (bpm.startsWith("0")) {
            Spannable spannable = new SpannableString(bpm);
            spannable.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.hbText.setText(spannable, TextView.BufferType.SPANNABLE);
        } else {
            mBinding.hbText.setText(bpm);
        }

        mBinding.dateMeasureR.setText(dateTime);
        List<TagView.Tag> tags = new ArrayList<>();
        for (String tag : tagsList) {
            tags.add(new TagView.Tag(tag, getResources().getColor(R.color.mBlue)));
        }
        mBinding.tagsView.setTags(tags, "-");
    }

    private void goToTags() {
        Intent intent = new Intent(this, AddTagActivity.class);
        intent.putExtra("isMultiple", true);
        // Concatenating with "" sends the text "null" when the record has no tags.
        intent.putExtra("tagArray", "" + tagsJson);
        // Request code 456 starts the tag editor.
        startActivityForResult(intent, 456);
        overridePendingTransition(R.anim.push_up_in, R.anim.stable);
    }

    private void setUpMeasures() {
        new Handler().postDelayed(() -> {
            try {
                graphJson = measureModel.get_graphList();
                JSONArray jsonArray = new JSONArray(graphJson);

                // The first two array entries are skipped. Each later object's integer "graphPos"
                // is added to the chart in order. A missing key throws JSONException, which stops
                // the loop and is logged.
                for (int i = 2; i < jsonArray.length(); i++) {
                    JSONObject mJsonObject = jsonArray.getJSONObject(i);
                    Utility.addData(mBinding.chartHistory, mJsonObject.getInt("graphPos"));
                }

            } catch (JSONException e) {
                Log("setUpMeasure", "--" + e.toString());
            }
        }, 500);
    }

    @Override
    public void setUpClicks() {
        mBinding.backArrow.setOnClickListener(v -> onBackPressed());

        mBinding.addNewTags.setOnClickListener(v -> goToTags());

        mBinding.shareMeasure.setOnClickListener(v -> {
            // Sharing runs only if the storage permission is already granted. The target folder is
            // created first.
            if (Utility.checkStoragePermission(this)) {
                Utility.createFolder("HBMeasure/");
                createMeasureBitmap();
            }
        });
    }

    private void createMeasureBitmap() {
        Show_Progress("");
        // The drawing cache is turned on to capture the view as a bitmap. Both callbacks turn it
        // off again.
        mBinding.MeasureView.setDrawingCacheEnabled(true);
        mBinding.MeasureView.buildDrawingCache(true);
        Bitmap bitmapPrice = mBinding.MeasureView.getDrawingCache();

        // The file name is fixed, so every share overwrites the same file. shareMeasurement builds
        // this same path, and the two must stay in sync.
        String fileName = "Heartbeat_Measure_.png";
        new SaveImageAsync(this, bitmapPrice, Constants.FolderPath + "HBMeasure/",
                fileName, new OnResponseListener() {
            @Override
            public void onSuccess(String filePath, HashMap<String, String> hashMap) {
                shareMeasurement();
                Hide_Progress();
                mBinding.MeasureView.setDrawingCacheEnabled(false);
            }

            @Override
            public void onError(String error) {
                Log("Error", "--" + error);
                Hide_Progress();
                Toast(getString(R.string.message_something_went_wrong));
                mBinding.MeasureView.setDrawingCacheEnabled(false);
            }
        }).execute();
    }

    private void shareMeasurement() {
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(this, "com.garlelio.hrm.provider",
                new File(Constants.FolderPath + "HBMeasure/Heartbeat_Measure_.png"));

        String content = "Download the *Heartbeat monitor* application from Google play store now \ud83d\udc47 \n" +
                "http://play.google.com/store/apps/details?id=" + getPackageName();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Complete action using"));
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch is keyed on result code 456 and reads the "TagJsonArray" extra. It saves the
        // tags, reloads the record and redraws the tags and BPM.
        if (resultCode == 456) {
            String tagArray = data.getStringExtra("TagJsonArray");
            Log("TagJsonArray", "--" + tagArray);

            helper.updateMeasure(measure_id, tagArray);
            measureModel = helper.getSingleMeasure(measure_id);
            setUpData();
        }
    }
}
