/*
 * Robolectric tests of the History tab and of the database queries behind it. store writes
 * readings straight into the app's database with times built by day() and tag JSON built by
 * tags(). openHistory launches the app and opens the tab. The private helpers then read the
 * fragment's view through page, so openHistory must run first. Rx io work is replaced by a
 * trampoline before each test and reset after, which keeps loads on the calling thread.
 * HistoryDetailsTest reuses the static helpers.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.database.myDbAdapter;
import com.garlelio.hrm.pojoclasses.Measure_Model;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The History tab: Day / Week / Month charts of stored readings, arrows, tag chips. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Resting has tag id 5 and Work has tag id 7. BOTH lists Resting first.
     */
    static final String RESTING = tags(5, "Resting"), WORK = tags(7, "Work"), BOTH = tags(5, "Resting", 7, "Work");

    /**
     * Set by openHistory. Every view lookup below goes through it.
     */
    private View page;

    @Before
    public void runQueriesInline() {
        // The history loads on Rx's io scheduler; running it on the calling thread keeps the order fixed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * The app's own database helper, reached through the Robolectric application.
     */
    static myDbAdapter db() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getHelper();
    }

    /** A day offset from today at the given hour. */
    static Calendar day(int daysFromToday, int hour) {
        // Only the date, hour and minute are changed, so seconds and milliseconds stay those of
        // the current time.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, daysFromToday);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, 15);
        return cal;
    }

    /** Stores a reading as MainActivity.goSummary does, with tags as AddTagActivity returns them. */
    static String store(int bpm, Calendar when, String tagJson) {
        // The same time string goes into both rows and the reading itself.
        String time = Utility.getDateTime(String.valueOf(when.getTimeInMillis()));
        // The first row is two below bpm. For example, bpm 74 gives rows 72 and 74.
        String rows = "[{\"heartBeat\":\"" + (bpm - 2) + "\",\"timeBeat\":\"" + time + "\"},"
                + "{\"heartBeat\":\"" + bpm + "\",\"timeBeat\":\"" + time + "\"}]";
        // The three graph points are the same for every reading, whatever its bpm.
        String graph = "[{\"graphPos\":\"60\"},{\"graphPos\":\"75\"},{\"graphPos\":\"68\"}]";
        // insertMeasure's return value serves as the reading's id in the tests.
        return db().insertMeasure(String.valueOf(bpm), time, rows, tagJson, graph);
    }

    /** Tag JSON in AddTagActivity.addDone's form, from (id, label) pairs. */
    static String tags(Object... idsAndLabels) {
        try {
            JSONArray array = new JSONArray();
            // Arguments are read in (id, label) pairs. An odd count fails on i + 1, and a
            // non-Integer id fails the cast. Either failure surfaces as an AssertionError.
            for (int i = 0; i < idsAndLabels.length; i += 2) {
                JSONObject tag = new JSONObject();
                tag.put("TId", (int) idsAndLabels[i]);
                tag.put("TName", idsAndLabels[i + 1]);
                // Every tag gets the same icon name, whatever its label.
                tag.put("TIcon", "resting_tag");
                array.put(tag);
            }
            return array.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String date(Calendar cal) {
        // The pattern gives a short month name, a two-digit day and the year in the default
        // locale. Tests compare this with the page's date text.
        return new SimpleDateFormat("MMM dd yyyy", Locale.getDefault()).format(cal.getTime());
    }

    private void openHistory() {
        // The camera is granted, so launching does not stop at a permission request.
        Host.prepareDevice(true);
        MainActivity main = Host.launch().get();
        main.findViewById(R.id.history_).performClick();
        Host.idle(500);
        // The fragment's root view is kept only after the tab has been opened and the looper
        // idled.
        page = main.historyFrg.getView();
    }

    private void tap(View view) {
        view.performClick();
        // Each tap is followed by 500 ms of looper time, so any reload and redraw finish before
        // assertions.
        Host.idle(500);
    }

    private TextView tabView(int position) {
        // Positions 0, 1 and 2 are the Day, Week and Month tabs in the tests below.
        return (TextView) ((ViewGroup) page.findViewById(R.id.selectionTabs)).getChildAt(position);
    }

    private void tab(int position) {
        tap(tabView(position));
    }

    private void chip(String label) {
        // Only the chips currently laid out are searched. A missing label fails with the texts
        // that are shown.
        RecyclerView chips = page.findViewById(R.id.recentTags);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i);
            if (label.contentEquals(((TextView) chip.findViewById(R.id.textTag_)).getText())) {
                tap(chip);
                return;
            }
        }
        throw new AssertionError("no chip " + label + " in " + Host.texts(chips));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The bars of the chart as whole numbers, or an empty list when the chart is cleared. */
    private List<Integer> bars() {
        BarChart chart = page.findViewById(R.id.chartView);
        List<Integer> out = new ArrayList<>();
        // A cleared chart has no data object, which this reports as an empty list.
        if (chart.getData() == null) {
            return out;
        }
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Only the first data set is read, and each y value is truncated to an int.
            out.add((int) set.getEntryForIndex(i).getY());
        }
        return out;
    }

    /** Average and maximum as the page shows them. */
    private String avgMax() {
        // An empty period reads "-/-" in the tests below.
        return text(R.id.avgHeartBeat) + "/" + text(R.id.maxHeartBeat);
    }

    /** Index of a day in the Mon..Sun week. */
    private static int weekIndex(Calendar cal) {
        // Calendar numbers Sunday as 1 through Saturday as 7. Adding 5 mod 7 maps Monday 2 to 0,
        // Saturday 7 to 5 and Sunday 1 to 6.
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * Today's readings are 70 and 90, and yesterday's 120 must not appear. The bars come newest
     * first as [90, 70], with average 80 and maximum 90.
     */
    @Test
    public void historyTabShowsTodaysReadings() {
        store(70, day(0, 9), RESTING);
        // An empty tag string is stored as is, as an untagged reading.
        store(90, day(0, 10), "");
        store(120, day(-1, 10), WORK);

        openHistory();

        assertEquals(date(day(0, 0)), text(R.id.dateText));
        assertEquals(Arrays.asList(90, 70), bars());
        assertEquals("80/90", avgMax());
    }

    @Test
    public void dayWeekAndMonthTabsGroupReadings() {
        store(70, day(0, 9), RESTING);
        store(90, day(0, 10), WORK);
        Calendar today = day(0, 0);
        openHistory();

        tab(1);
        // The selected tab is white on its pink; the others read on the white page.
        assertEquals(Color.WHITE, tabView(1).getCurrentTextColor());
        assertNotEquals(Color.WHITE, tabView(0).getCurrentTextColor());
        List<Integer> week = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
        week.set(weekIndex(today), 80);
        assertEquals(week, bars());
        assertEquals("80/80", avgMax());
        // Monday is today minus its week index, and Sunday is six days after Monday. On a
        // Wednesday, index 2, the range runs from day(-2) to day(4).
        Calendar monday = day(-weekIndex(today), 0);
        assertEquals(date(monday) + " - " + date(day(6 - weekIndex(today), 0)), text(R.id.dateText));

        tab(2);
        List<Integer> month = bars();
        // The Month tab has one bar per day of the current month, indexed from day 1 at position
        // 0.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), month.size());
        assertEquals(80, (int) month.get(today.get(Calendar.DAY_OF_MONTH) - 1));
        assertEquals("80/80", avgMax());

        tab(0);
        assertEquals(Arrays.asList(90, 70), bars());
        assertEquals("80/90", avgMax());
    }

    @Test
    public void arrowsMoveToThePreviousAndNextPeriod() {
        // Readings sit yesterday, seven days ago and a month ago, each at 08:15, so each previous
        // period holds exactly one.
        store(66, day(-1, 8), RESTING);
        store(77, day(-7, 8), RESTING);
        Calendar monthAgo = day(0, 8);
        monthAgo.add(Calendar.MONTH, -1);
        store(88, monthAgo, RESTING);
        openHistory();

        tap(page.findViewById(R.id.previousArrow));
        assertEquals(date(day(-1, 0)), text(R.id.dateText));
        assertEquals(Arrays.asList(66), bars());
        tap(page.findViewById(R.id.nextArrow));
        assertEquals(date(day(0, 0)), text(R.id.dateText));
        // Today holds no readings in this test, so the figures are empty.
        assertEquals("-/-", avgMax());

        tab(1);
        tap(page.findViewById(R.id.previousArrow));
        // The reading from seven days ago has the same week index as today, within the previous
        // week.
        assertEquals(77, (int) bars().get(weekIndex(day(-7, 0))));
        tap(page.findViewById(R.id.nextArrow));
        // The second tap moves past the current week into the next one, which is empty.
        tap(page.findViewById(R.id.nextArrow));
        assertEquals("-/-", avgMax());

        tab(2);
        tap(page.findViewById(R.id.previousArrow));
        // The bar for the month-old reading sits at its day of month minus one in the previous
        // month's bars.
        assertEquals(88, (int) bars().get(monthAgo.get(Calendar.DAY_OF_MONTH) - 1));
        tap(page.findViewById(R.id.nextArrow));
        tap(page.findViewById(R.id.nextArrow));
        assertEquals("-/-", avgMax());
    }

    /**
     * The Work chip keeps only the 110 reading. Tapping it again on the week tab restores today's
     * average of 70 and 110, which is 90.
     */
    @Test
    public void tagChipFiltersTheChart() {
        store(70, day(0, 9), RESTING);
        store(110, day(0, 10), BOTH);
        openHistory();
        // The chip texts are collected in layout order, each followed by " | ".
        assertEquals("Resting | Work | ", Host.texts(page.findViewById(R.id.recentTags)));

        chip("Work");
        assertEquals(Arrays.asList(110), bars());
        assertEquals("110/110", avgMax());

        tab(1);
        assertEquals(110, (int) bars().get(weekIndex(day(0, 0))));
        chip("Work");
        assertEquals(90, (int) bars().get(weekIndex(day(0, 0))));
    }

    @Test
    public void chosenChipStaysOnItsTagWhenTheNextPeriodListsTagsInAnotherOrder() {
        // Yesterday's readings list Work before Resting, while today's BOTH lists Resting first.
        store(100, day(-1, 8), tags(8, "Tired"));
        store(80, day(-1, 9), tags(7, "Work", 5, "Resting"));
        store(70, day(0, 9), BOTH);
        openHistory();
        chip("Work");

        tap(page.findViewById(R.id.previousArrow));
        // Only Work and Resting show as chips here, and in yesterday's order.
        assertEquals("Work | Resting | ", Host.texts(page.findViewById(R.id.recentTags)));
        chip("Resting");
        // Only the 80 reading carries Resting yesterday, so the bars hold just that value.
        assertEquals(Arrays.asList(80), bars());
    }

    @Test
    public void leavingWhileTheHistoryLoadsDropsItsAnswer() {
        // Errors reported to Rx's global handler are collected. The empty list at the end shows
        // that the load ending after the activity was gone raised none.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        store(70, day(0, 9), RESTING);
        Host.prepareDevice(true);
        ActivityController<MainActivity> main = Host.launch();
        main.get().findViewById(R.id.history_).performClick();
        // The activity is destroyed before the looper runs, so anything the history load posts to
        // the main thread arrives afterwards.
        main.pause().stop().destroy();
        Host.idle(500);
        assertEquals("[]", errors.toString());
    }

    @Test
    public void periodAndTagQueryRules() {
        // These tests call the database queries directly, without any UI.
        String today = date(day(0, 0)), yesterday = date(day(-1, 0));
        // Both an empty string and "[]" mean no tags.
        String untagged = store(60, day(0, 8), ""), none = store(62, day(0, 9), "[]");
        String one = store(70, day(0, 10), tags(1, "Just Wakeup"));
        String ten = store(80, day(0, 11), tags(10, "Mine"));
        String old = store(90, day(-1, 11), tags(1, "Just Wakeup", 10, "Mine"));

        // Newest first; only the listed days; no tag means every reading of those days.
        assertEquals(Arrays.asList(ten, one, none, untagged), ids(db().getSelectedDateMeasure(Arrays.asList(today), "")));
        assertEquals(Arrays.asList(old), ids(db().getSelectedDateMeasure(Arrays.asList(yesterday), "")));
        // A tag holds on every listed day, and tag 1 is not tag 10.
        assertEquals(Arrays.asList(old, one), ids(db().getSelectedDateMeasure(Arrays.asList(yesterday, today), "1")));
        // Listing the days in the other order gives the same result order.
        assertEquals(Arrays.asList(old, ten), ids(db().getSelectedDateMeasure(Arrays.asList(today, yesterday), "10")));
        assertEquals(Arrays.asList(), ids(db().getSelectedDateMeasure(Arrays.asList(date(day(-2, 0))), "")));
        // getSelectedMeasure takes only a tag, so it finds matching readings on any date.
        assertEquals(Arrays.asList(old, one), ids(db().getSelectedMeasure("1")));
    }

    /**
     * Ids are turned into strings so they compare equal to what store returned.
     */
    private static List<String> ids(List<Measure_Model> measures) {
        List<String> out = new ArrayList<>();
        for (Measure_Model m : measures) {
            out.add(String.valueOf(m.get_id()));
        }
        return out;
    }
}
