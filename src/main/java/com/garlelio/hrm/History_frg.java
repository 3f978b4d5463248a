/*
 * Shows a heart-rate history as a bar chart for one day, one week or one month, with a row of tags
 * that filters it. Setup waits until the fragment is both visible and has a view, then loads
 * today. The arrows and tabs move one shared Calendar and rebuild the list of formatted dates.
 * getHistoryData queries the database off the main thread and refills the record and tag lists.
 * manageFooterGraph then groups the records into bars, computes the average and maximum, and
 * setData draws bars colored by value. Tag taps in the inner adapter change the filter and reload.
 * Pending loads are held in one CompositeDisposable.
 */
package com.garlelio.hrm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.garlelio.hrm.customviews.ColoredLabelYAxisRenderer;
import com.garlelio.hrm.customviews.MyMarkerView;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.customviews.WrapContentLinearLayoutManager;
import com.garlelio.hrm.database.myDbAdapter;
import com.garlelio.hrm.databinding.RowListviewHeaderBinding;
import com.garlelio.hrm.pojoclasses.Measure_Model;
import com.garlelio.hrm.pojoclasses.Tag_Model;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class History_frg extends BaseFragment {

    // Positions of the selection tabs
    private static final int DAY = 0, WEEK = 1, MONTH = 2;

    /**
     * Inflated in onCreateView and replaced on each view creation; every load callback writes into
     * whichever binding is current.
     */
    private RowListviewHeaderBinding mHistoryBinding;
    /**
     * Set in onViewCreated before the first-sight check, because InitView may run at once and its
     * first load calls the helper.
     */
    private myDbAdapter helper;

    /**
     * Every entry of selectedDateArray and the date text use this pattern. The month grouping
     * compares these strings for equality with Utility.getGraphMonth output, so the two must
     * produce identical text.
     */
    private DateFormat format;
    /**
     * The one date cursor shared by all arrows and tabs. Day steps, week offsets and month moves
     * all change it in place, and initCalendar replaces it with the current time.
     */
    private Calendar cal;
    /**
     * Records of the last successful query. Replaced only in the main-thread callback, and read
     * afterwards by manageFooterGraph.
     */
    private ArrayList<Measure_Model> historyGraphList = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so clear and addAll here change what the
     * adapter shows without building a new adapter.
     */
    private ArrayList<Tag_Model> tagArrayList = new ArrayList<>();
    private Tag_History_Adapter tag_adapter;

    /**
     * Passed unchanged to the query. clearFilter and deselecting a tag both set it back to the
     * empty string. It is a field, so it survives view recreation.
     */
    private String selected_tag_id = "";
    /**
     * Dates of the range on screen: one for the day tab, seven for the week tab, and one per day
     * of the month for the month tab.
     */
    private List<String> selectedDateArray = new ArrayList<>();
    private String selectedTagName = "";
    private boolean mUserSeen = false;
    /**
     * mUserSeen and mViewCreated must both be true before InitView runs. onDestroyView resets
     * both.
     */
    private boolean mViewCreated = false;
    private boolean mViewInitialized = false;
    /**
     * clear() disposes every pending load but leaves the container usable, so loads of the next
     * view can still be added.
     */
    private final CompositeDisposable loads = new CompositeDisposable();

    /**
     * reduceDate holds a day step on the day tab and a week offset on the week tab. It is reset to
     * -1 when the tab changes.
     */
    private int mSelectedTab = DAY, reduceDate = 0;
    /**
     * Written while the bars are built and read by that load's success callback. Both use integer
     * math, so means of 80 and 91 give 85.
     */
    int avg = 0, max = 0;

    static History_frg newInstance() {
        return new History_frg();
    }

    // Lazy initialization: the view is set up only once it is both created and visible
    @Override
    public void setMenuVisibility(final boolean visible) {
        // Only the first visible call counts, because mUserSeen stays true until the view is
        // destroyed.
        super.setMenuVisibility(visible);
        if (!mUserSeen && visible) {
            mUserSeen = true;
            tryViewCreatedFirstSight();
        }
    }

    private void tryViewCreatedFirstSight() {
        // Whichever of visibility or view creation arrives second starts InitView; the first
        // arrival finds the other flag false and does nothing.
        if (mUserSeen && mViewCreated) {
            onViewCreatedFirstSight();
        }
    }

    private void onViewCreatedFirstSight() {
        InitView();
        // Set only after InitView, so onResume never reloads before the adapter and date format
        // exist.
        mViewInitialized = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager attaches the returned root.
        mHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.row_listview_header, container, false);
        return mHistoryBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper = mApplication.getHelper();
        mViewCreated = true;
        tryViewCreatedFirstSight();
    }

    private void InitView() {
        // A new adapter is built on every view creation, but it wraps the same tag list as before.
        tag_adapter = new Tag_History_Adapter(getActivity(), tagArrayList);
        mHistoryBinding.recentTags.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mHistoryBinding.recentTags.setAdapter(tag_adapter);

        format = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());

        // A transparent no-data message stays invisible while the first load runs; an empty result
        // turns it blue.
        mHistoryBinding.chartView.setNoDataTextColor(Color.TRANSPARENT);
        mHistoryBinding.chartView.setNoDataText("No record available");

        // Resets the cursor to now, so a recreated view drops any earlier arrow moves.
        initCalendar();
        // A new view starts again on the day tab with today alone.
        selectedDateArray.clear();
        mSelectedTab = DAY;
        getCurrentDate();
        // The first load already uses any tag filter kept from before.
        getHistoryData(selectedDateArray, selected_tag_id);
        setUpClicks();
    }

    private void initCalendar() {
        cal = Calendar.getInstance();
    }

    private void setUpClicks() {
        // The tab position is stored as is, so the tabs must be ordered day, week, month to match
        // 0, 1 and 2.
        mHistoryBinding.selectionTabs.setOnSwitchListener((pos, prevTabTag) -> {
            mSelectedTab = pos;
            manageListOfSelectionDate();
        });

        mHistoryBinding.previousArrow.setOnClickListener(view -> {
            switch (mSelectedTab) {
                case DAY:
                    increaseDecreaseDate(-1);
                    break;
                case WEEK:
                    // After getWeekData the cursor sits on the Sunday that closes the shown week,
                    // called S+7 for a Monday-to-Sunday week of S+1..S+7. Going back 14 days
                    // reaches S-7, which is already a Sunday, so the new list is S-6..S, the
                    // previous week.
                    reduceDate = -14;
                    getWeekData();
                    break;
                case MONTH:
                    // After getMonthsData the cursor is on the month's last day. Calendar clamps,
                    // so stepping back from a 31st into a 30-day month lands on the 30th, and
                    // getMonthsData then resets it to day 1.
                    cal.add(Calendar.MONTH, -1);
                    getMonthsData();
                    break;
            }
        });

        mHistoryBinding.nextArrow.setOnClickListener(view -> {
            switch (mSelectedTab) {
                case DAY:
                    increaseDecreaseDate(1);
                    break;
                case WEEK:
                    // From the closing Sunday S+7, one day forward is Monday S+8. Setting Sunday
                    // moves back to S+7, so the list becomes S+8..S+14, the next week.
                    reduceDate = 1;
                    getWeekData();
                    break;
                case MONTH:
                    cal.add(Calendar.MONTH, 1);
                    getMonthsData();
                    break;
            }
        });
    }

    private void increaseDecreaseDate(int i) {
        // The day tab keeps only the step of -1 or 1 here, then moves the cursor by that many days
        // and reloads the single date.
        reduceDate = i;
        selectedDateArray.clear();
        cal.add(Calendar.DATE, reduceDate);
        getCurrentDate();
        getHistoryData(selectedDateArray, selected_tag_id);
    }

    /**
     * A tab switch always starts again from today, so earlier arrow moves and the old offset are
     * dropped. The week tab first steps back one day, so a Sunday stays in the week it closes.
     */
    private void manageListOfSelectionDate() {
        selectedDateArray.clear();
        initCalendar();
        reduceDate = -1;
        switch (mSelectedTab) {
            case DAY:
                getCurrentDate();
                getHistoryData(selectedDateArray, selected_tag_id);
                break;
            case WEEK:
                getWeekData();
                break;
            case MONTH:
                getMonthsData();
                break;
        }
    }

    /**
     * Rebuilds the month list from the cursor's month and leaves the cursor on its last day, which
     * the month arrows step from.
     */
    private void getMonthsData() {
        selectedDateArray.clear();
        // Day 1 is set before getActualMaximum, so the count is taken for this month; a leap-year
        // February gives 29 entries.
        cal.set(Calendar.DAY_OF_MONTH, 1);

        int maxDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        System.out.print(format.format(cal.getTime()));
        for (int i = 0; i < maxDaysInMonth; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i + 1);
            String myDate = format.format(cal.getTime());
            selectedDateArray.add(myDate);
            Utility.Log("myMonthDates", format.format(cal.getTime()));
        }
        // The load receives a copy of the list, and the text is set right after from the same
        // list. A month has at least 28 days, so the first and last entries always exist.
        getHistoryData(selectedDateArray, selected_tag_id);
        String dateText = selectedDateArray.get(0) + " - " + selectedDateArray.get(selectedDateArray.size() - 1);
        mHistoryBinding.dateText.setText(dateText);
    }

    private void getWeekData() {
        selectedDateArray.clear();
        // The offset comes from an arrow (-14 or 1) or a tab switch (-1) and is applied before
        // snapping to Sunday.
        cal.add(Calendar.DATE, reduceDate);
        // With Sunday as the first day, setting DAY_OF_WEEK to Sunday moves back to the start of
        // the cursor's week. Under a Monday-first locale it could move forward instead.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // The day is added before formatting, so the Sunday itself is skipped. The list runs
        // Monday through the next Sunday, matching the Mon..Sun labels used for the week bars.
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DATE, 1);
            String myDate = format.format(cal.getTime());
            selectedDateArray.add(myDate);
            Utility.Log("myWeekDates", "---" + myDate);
        }
        getHistoryData(selectedDateArray, selected_tag_id);
        String dateText = selectedDateArray.get(0) + " - " + selectedDateArray.get(selectedDateArray.size() - 1);
        mHistoryBinding.dateText.setText(dateText);
    }

    /**
     * Appends rather than replaces, so callers clear the list first to keep exactly one date on
     * the day tab.
     */
    private void getCurrentDate() {
        Date myDate = cal.getTime();
        String getCurrentDate = format.format(myDate);
        Utility.Log("mySelectedDate", "--" + getCurrentDate);
        selectedDateArray.add(getCurrentDate);
        mHistoryBinding.dateText.setText(getCurrentDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so the next creation must wait for visibility again before InitView
        // runs on the new binding. Loads still running would touch the old binding.
        loads.clear();
        mViewCreated = false;
        mUserSeen = false;
    }

    /**
     * The query runs on the io scheduler, on its own copy of the dates, and the lists are refilled
     * on the main thread. The tag row is filled only from the first returned record's tag list.
     * When nothing is found, the tag row stays as it was from the previous load but is hidden.
     */
    private void getHistoryData(List<String> selectedDate, String tagId) {
        // Hidden again by the empty branch and the error callback here. A non-empty result hides
        // it through manageFooterGraph's callbacks.
        mHistoryBinding.chartLoading.setVisibility(View.VISIBLE);
        // Arrow taps clear and refill selectedDateArray on the main thread while the query runs on
        // the io thread, so the query gets a snapshot that cannot change under it.
        List<String> dates = new ArrayList<>(selectedDate);
        // An exception thrown by the helper inside Single.create reaches onError rather than
        // crashing the subscriber.
        Single.create((SingleOnSubscribe<ArrayList<Measure_Model>>) emitter ->
                emitter.onSuccess(helper.getSelectedDateMeasure(dates, tagId))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ArrayList<Measure_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroyView can cancel a result that would
                        // otherwise arrive for a destroyed view.
                        loads.add(d);
                    }

                    @Override
                    public void onSuccess(ArrayList<Measure_Model> records) {
                        historyGraphList.clear();
                        historyGraphList.addAll(records);
                        Utility.Log("HistoryData", "--" + historyGraphList.size());

                        if (historyGraphList.isEmpty()) {
                            mHistoryBinding.chartView.setNoDataTextColor(getResources().getColor(R.color.mBlue));
                            mHistoryBinding.chartView.setNoDataText("No record available");
                            // Removes the previous bars. The tag list itself is left untouched
                            // here.
                            mHistoryBinding.chartView.clear();

                            mHistoryBinding.avgHeartBeat.setText("-");
                            mHistoryBinding.maxHeartBeat.setText("-");
                            mHistoryBinding.recentTagText.setVisibility(View.GONE);
                            mHistoryBinding.recentTags.setVisibility(View.GONE);
                            mHistoryBinding.chartLoading.setVisibility(View.GONE);
                        } else {
                            tagArrayList.clear();
                            // Tags come only from the first record's JSON tag list, parsed by
                            // Utility.
                            tagArrayList.addAll(Utility.getTagsFromJsonArray(historyGraphList.get(0).get_tagList()));
                            // The new row may list the tags in another order, so the mark follows
                            // the filtered tag's id.
                            tag_adapter.tagBooleanArray.clear();
                            // For example, with filter id "7" and tag ids 3 and 7, only position 1
                            // is marked true.
                            for (int i = 0; i < tagArrayList.size(); i++)
                                tag_adapter.tagBooleanArray.put(i, String.valueOf(tagArrayList.get(i).getId()).equals(selected_tag_id));
                            manageFooterGraph();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged. The chart, the figures and the tags keep whatever the
                        // previous load showed.
                        Utility.Log("onError", "---" + e.toString());
                        mHistoryBinding.chartLoading.setVisibility(View.GONE);
                    }
                });
    }

    // Update data onResume
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume InitView may not have run yet, so the adapter and date format could
        // still be null.
        if (mViewInitialized)
            getHistoryData(selectedDateArray, selected_tag_id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 456 is handled. No load starts here; the filter is only stored, and a
        // following onResume on an initialized view reloads with it.
        if (resultCode == 456) {
            String getSelectedTagArray = data.getStringExtra("TagJsonArray");
            Utility.Log("TagJsonArray", "--" + getSelectedTagArray);
            prepareArray(getSelectedTagArray);
        }
    }

    /**
     * Only the first object of the array is read, using the keys TName and TId. For
     * [{"TName":"Run","TId":"4"}] the filter id becomes "4". An empty array clears the filter, and
     * malformed JSON is logged and leaves the filter as it was.
     */
    private void prepareArray(String s) {
        try {
            JSONArray jsonArray = new JSONArray(s);
            if (jsonArray.length() > 0) {
                selectedTagName = jsonArray.getJSONObject(0).getString("TName");
                selected_tag_id = jsonArray.getJSONObject(0).getString("TId");
                Utility.Log("History SelTag", selectedTagName + "--" + selected_tag_id);
            } else {
                clearFilter();
            }
        } catch (JSONException e) {
            Utility.Log("JSONException", "---" + e.getMessage());
        }
    }

    private void clearFilter() {
        selected_tag_id = "";
        selectedTagName = "";
    }

    /**
     * Styles the chart on every non-empty load, then builds one bar list for the current tab and
     * hands it to setData.
     */
    private void manageFooterGraph() {
        mHistoryBinding.chartView.setBackgroundColor(Color.TRANSPARENT);
        mHistoryBinding.chartView.setExtraTopOffset(-30f);
        mHistoryBinding.chartView.setExtraBottomOffset(10f);
        mHistoryBinding.chartView.setExtraLeftOffset(10f);
        mHistoryBinding.chartView.setExtraRightOffset(10f);

        mHistoryBinding.chartView.setHighlightFullBarEnabled(false);
        mHistoryBinding.chartView.setFitBars(false);
        mHistoryBinding.chartView.setDrawBarShadow(false);
        // Value labels sit above the bars only on the month tab, where setData makes them
        // transparent.
        mHistoryBinding.chartView.setDrawValueAboveBar(mSelectedTab == MONTH);
        mHistoryBinding.chartView.setClipValuesToContent(true);

        mHistoryBinding.chartView.getDescription().setEnabled(false);
        mHistoryBinding.chartView.setDrawGridBackground(false);

        final XAxis xAxisLeft = mHistoryBinding.chartView.getXAxis();
        xAxisLeft .setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisLeft.setDrawGridLines(false);
        xAxisLeft.enableAxisLineDashedLine(10f, 10f, 10f);
        xAxisLeft.setDrawAxisLine(true);
        xAxisLeft.setAvoidFirstLastClipping(false);
        xAxisLeft.setTextColor(getResources().getColor(R.color.mDarkGray));
        xAxisLeft.setTextSize(12f);
        xAxisLeft.setCenterAxisLabels(false);
        xAxisLeft.setGranularity(1f);
        xAxisLeft.setDrawLabels(true);

        YAxis leftAxis = mHistoryBinding.chartView.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(25f);
        leftAxis.setSpaceBottom(25f);
        leftAxis.enableGridDashedLine(10f, 10f, 10f);
        leftAxis.setDrawZeroLine(false);
        // The left axis is pinned from 1 to 150 regardless of the data.
        leftAxis.setAxisMinimum(1f);
        leftAxis.setAxisMaximum(150f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.WHITE);

        mHistoryBinding.chartView.getAxisRight().setEnabled(false);
        mHistoryBinding.chartView.getLegend().setEnabled(false);

        // Both subscribe and observe use the main thread, so the chart is built there. The Single
        // mostly routes exceptions, such as a non-numeric average in parseInt, to onError.
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            final List<Data> dataVals = new ArrayList<>();
            List<Integer> dataVal = new ArrayList<>();

            String[] refStringArr;
            int sumOfAvg = 0;
            // One bar per date of the month, at the mean of all records whose timestamp formats to
            // that date. A date with no records gets a zero bar and is left out of the average and
            // maximum.
            if (mSelectedTab == MONTH) {
                refStringArr = new String[selectedDateArray.size()];
                for (int i = 0; i < selectedDateArray.size(); i++) {
                    List<Integer> tempArray = new ArrayList<>();
                    int sum = 0;

                    for (int j = 0; j < historyGraphList.size(); j++) {
                        String getCurrentDate = Utility.getGraphMonth(historyGraphList.get(j).get_timeStamp(), false);
                        if (TextUtils.equals(selectedDateArray.get(i), getCurrentDate)) {
                            String value = historyGraphList.get(j).get_hbAvg();
                            if (!TextUtils.isEmpty(value)) {
                                int val = Integer.parseInt(value);
                                tempArray.add(val);
                                sum += val;
                            }
                        }
                    }
                    String day_month_ = Utility.getGraphMonth(selectedDateArray.get(i), true);
                    refStringArr[i] = day_month_;
                    // Integer mean: records of 70 and 81 on one date give 151 / 2 = 75.
                    int data = tempArray.isEmpty() ? 0 : sum / tempArray.size();
                    dataVals.add(new Data(i, data, day_month_));
                    if (data > 0) {
                        sumOfAvg += data;
                        dataVal.add(data);
                    }
                }

                // The average is taken over daily means, not over records. Days of 70 (one record)
                // and of 90 and 100 (mean 95) give (70 + 95) / 2 = 82.
                avg = dataVal.isEmpty() ? 0 : sumOfAvg / dataVal.size();
                max = !dataVal.isEmpty() ? Collections.max(dataVal) : 0;
                xAxisLeft.setValueFormatter(new IndexAxisValueFormatter(refStringArr));

            } else if (mSelectedTab == WEEK) {
                // 7 Days
                refStringArr = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

                for (int i = 0; i < 7; i++) {
                    List<Integer> tempArray = new ArrayList<>();
                    int sum = 0;
                    String day = "";

                    for (int j = 0; j < historyGraphList.size(); j++) {
                        String CurrentDateDay = Utility.getGraphDay(historyGraphList.get(j).get_timeStamp());
                        // An empty weekday never equals any label, so that record is skipped.
                        if (TextUtils.isEmpty(CurrentDateDay)) {
                            day = "";
                        } else
                            day = CurrentDateDay.substring(0, 3);

                        if (TextUtils.equals(refStringArr[i], day)) {
                            String value = historyGraphList.get(j).get_hbAvg();
                            if (!TextUtils.isEmpty(value)) {
                                int val = Integer.parseInt(value);
                                tempArray.add(val);
                                sum += val;
                            }
                        }
                    }
                    int data = tempArray.isEmpty() ? 0 : sum / tempArray.size();
                    dataVals.add(new Data(i, data, day));
                    if (data > 0) {
                        sumOfAvg += data;
                        dataVal.add(data);
                    }
                }
                avg = dataVal.isEmpty() ? 0 : sumOfAvg / dataVal.size();
                max = !dataVal.isEmpty() ? Collections.max(dataVal) : 0;
                xAxisLeft.setValueFormatter(new IndexAxisValueFormatter(refStringArr));

            } else {
                // The day tab makes one bar per record, in query order, with no averaging. A
                // record with an empty value becomes a zero bar and is left out of the average and
                // maximum.
                refStringArr = new String[historyGraphList.size()];
                for (int i = 0; i < historyGraphList.size(); i++) {
                    String value = historyGraphList.get(i).get_hbAvg();
                    String day_month = Utility.getGraphDate(historyGraphList.get(i).get_timeStamp());
                    refStringArr[i] = day_month;
                    int data = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
                    dataVals.add(new Data(i, data, day_month));

                    if (data > 0) {
                        sumOfAvg += data;
                        dataVal.add(data);
                    }
                }
                avg = dataVal.isEmpty() ? 0 : sumOfAvg / dataVal.size();
                max = !dataVal.isEmpty() ? Collections.max(dataVal) : 0;
                xAxisLeft.setValueFormatter(new IndexAxisValueFormatter(refStringArr));
            }

            // Runs before the success callback, so the bars are drawn before the figures and tags
            // update.
            setData(dataVals);
            emitter.onSuccess(true);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loads.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        //Update AVG and MAX
                        mHistoryBinding.avgHeartBeat.setText(String.valueOf(avg));
                        mHistoryBinding.maxHeartBeat.setText(String.valueOf(max));

                        //clearing recyclerview and show/hides tagRecycler if tagList Size > 0
                        if (tagArrayList.size() > 0) {
                            // Dropping cached holders and notifying rebinds every chip with the
                            // marks set in getHistoryData.
                            mHistoryBinding.recentTags.getRecycledViewPool().clear();
                            tag_adapter.notifyDataSetChanged();
                            mHistoryBinding.recentTags.setVisibility(View.VISIBLE);
                            mHistoryBinding.recentTagText.setVisibility(View.VISIBLE);
                        } else {
                            mHistoryBinding.recentTags.setVisibility(View.GONE);
                            mHistoryBinding.recentTagText.setVisibility(View.GONE);
                        }
                        mHistoryBinding.chartLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utility.Log("onError", "ManageGraph---" + e.toString());
                        mHistoryBinding.chartLoading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Turns the grouped values into colored bars and installs the Y-axis renderer and the marker.
     * An empty list only shows the blue no-data message.
     */
    private void setData(final List<Data> grafs) {

        if (grafs.isEmpty()) {
            mHistoryBinding.chartView.setNoDataTextColor(getResources().getColor(R.color.mBlue));
            mHistoryBinding.chartView.setNoDataText("No record available");
            mHistoryBinding.chartView.clear();
            return;
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        List<Integer> barsColors = new ArrayList<>();
        List<Integer> textsColors = new ArrayList<>();

        int green = getResources().getColor(R.color.mGreenBar);
        int orange = getResources().getColor(R.color.mOrangeBar);
        int red = getResources().getColor(R.color.mRedBar);

        for (int i = 0; i < grafs.size(); i++) {
            final Data data = grafs.get(i);
            // The int value is stored as the entry's data as well, so the value formatter prints
            // 72 rather than 72.0.
            yVals1.add(new BarEntry(data.xValue, data.yValue, data.yValue));
            // Below 95 a bar is green, 95 to 119 orange, and 120 or more red. A zero bar for a day
            // without records is green.
            if (data.yValue >= 95 && data.yValue < 120)
                barsColors.add(orange);
            else if (data.yValue >= 120)
                barsColors.add(red);
            else
                barsColors.add(green);
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setColors(barsColors);

        // Value labels are hidden for MONTH because up to 31 bars share the width.
        set1.setValueTextColor(mSelectedTab == MONTH ? Color.TRANSPARENT : Color.WHITE);
        set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> entry.getData().toString());
        set1.setHighLightAlpha(1);

        BarData data;
        data = new BarData(set1);
        data.setValueTextSize(11);
        data.setBarWidth(0.9f);

        // The renderer receives the three bar colors in the order green, orange, red.
        textsColors.add(green);
        textsColors.add(orange);
        textsColors.add(red);
        mHistoryBinding.chartView.setRendererLeftYAxis(new ColoredLabelYAxisRenderer(mHistoryBinding.chartView.getViewPortHandler(),
                mHistoryBinding.chartView.getAxisLeft(), mHistoryBinding.chartView.getTransformer(YAxis.AxisDependency.LEFT), textsColors));

        mHistoryBinding.chartView.setData(data);
        mHistoryBinding.chartView.postInvalidate();
        // Minimum and maximum are equal, pinning the view to exactly 7 x-units, or to one per day
        // on the month tab.
        mHistoryBinding.chartView.setVisibleXRangeMaximum(mSelectedTab == MONTH ? selectedDateArray.size() : 7);//for Months : for others
        mHistoryBinding.chartView.setVisibleXRangeMinimum(mSelectedTab == MONTH ? selectedDateArray.size() : 7);
        mHistoryBinding.chartView.setPinchZoom(false);
        mHistoryBinding.chartView.setDoubleTapToZoomEnabled(false);

        // A new marker is attached on every draw and bounded by this chart.
        MyMarkerView mv = new MyMarkerView(mActivity, R.layout.bar_marker_layout);
        mv.setChartView(mHistoryBinding.chartView); // For bounds control
        mHistoryBinding.chartView.setMarker(mv); // Set the marker to the chart
    }

    /**
     * One bar: its x index, its whole-number mean and a label.
     */
    private static class Data {
        String xAxisValue;
        int yValue;
        float xValue;

        Data(float x, int y, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = y;
            this.xValue = x;
        }
    }

    //Adapter Declared
    public class Tag_History_Adapter extends RecyclerView.Adapter<Tag_History_Adapter.ViewHolder> {
        /**
         * Non-static, so its click handler can write the fragment's filter fields and call
         * getHistoryData directly.
         */
        private Context context;
        /**
         * Stroke color for the marked chip (taken from mBlue) and the corner radius in pixels.
         */
        int pinkColor = getResources().getColor(R.color.mBlue);
        int r = (int) getResources().getDimension(R.dimen.dp_10);
        ArrayList<Tag_Model> tagArrayList_;
        /**
         * Keyed by list position; true marks the filtered tag. Both getHistoryData and the click
         * handler write it.
         */
        SparseBooleanArray tagBooleanArray;

        Tag_History_Adapter(Context context, ArrayList<Tag_Model> tagArrayList) {
            this.context = context;
            this.tagArrayList_ = tagArrayList;
            this.tagBooleanArray = new SparseBooleanArray(tagArrayList.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recent_tag_item_, null);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout tagSelection;
            AppCompatTextView textTag_;
            AppCompatImageView iconTag_;

            ViewHolder(View itemView) {
                super(itemView);
                tagSelection = itemView.findViewById(R.id.tagSelection);
                textTag_ = itemView.findViewById(R.id.textTag_);
                iconTag_ = itemView.findViewById(R.id.iconTag_);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Captured at bind time and used by the click listener below. notifyDataSetChanged
            // rebinds, which refreshes it.
            final int adapterPosition = holder.getAdapterPosition();
            String label = tagArrayList_.get(adapterPosition).getLabel();
            holder.textTag_.setText(label);

            // The icon is looked up by drawable name; getIdentifier returns 0 when no drawable has
            // that name.
            int resId = getResources().getIdentifier(context.getPackageName() + ":drawable/" + tagArrayList_.get(adapterPosition).getIcon(), null, null);
            holder.iconTag_.setImageResource(resId);

            // Each bind builds a new drawable, so a stroke added to one chip never shows on
            // another. Chips are white with rounded corners, and the marked one gets a 5px stroke.
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.parseColor("#FFFFFF"));
            gd.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
            holder.tagSelection.setBackground(gd);

            if (tagBooleanArray.get(adapterPosition)) {
                gd.setStroke(5, pinkColor);
                holder.tagSelection.setBackground(gd);
            }

            // Tapping the marked chip clears the filter. Tapping another chip makes it the only
            // mark. Either way the same dates reload with the new filter.
            holder.tagSelection.setOnClickListener(v -> {
                if (tagBooleanArray.get(adapterPosition)) {
                    tagBooleanArray.put(adapterPosition, false);
                    selected_tag_id = "";
                    selectedTagName = "";
                } else {
                    tagBooleanArray.clear();
                    tagBooleanArray.put(adapterPosition, true);
                    selectedTagName = tagArrayList_.get(adapterPosition).getLabel();
                    selected_tag_id = String.valueOf(tagArrayList_.get(adapterPosition).getId());
                    Utility.Log("History SelTag", selectedTagName + "--" + selected_tag_id);
                }
                notifyDataSetChanged();
                getHistoryData(selectedDateArray, selected_tag_id);
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared tag list, which getHistoryData refills.
            return tagArrayList_.size();
        }
    }
}
