/*
 * Robolectric test that opens HistoryDetails for one reading stored through HistoryTest.store. It
 * checks the reading's date, average, tags, rows and chart. It then runs AddTagActivity on the
 * intent that HistoryDetails started and feeds AddTagActivity's result back by hand. Query
 * scheduling reuses HistoryTest's Rx hook, which is reset after the test.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.customviews.Utility;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** HistoryDetails: one stored reading's rows, graph and tags; tags added through AddTagActivity. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailsTest {

    @Before
    public void runQueriesInline() {
        // A throwaway HistoryTest instance installs the trampoline io scheduler, so database loads
        // run on the calling thread. resetRx undoes this.
        new HistoryTest().runQueriesInline();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheReadingAndAddTags() {
        // store writes two rows, at 72 and 74 bpm, and three graph points. Those numbers are what
        // the row and chart assertions below expect.
        String id = HistoryTest.store(74, HistoryTest.day(0, 9), HistoryTest.RESTING);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HistoryDetails.class).putExtra("measure_id", id);
        HistoryDetails details = Robolectric.buildActivity(HistoryDetails.class, start).setup().get();
        // Idling the main looper for 500 ms lets the work posted during setup run before the views
        // are read.
        Host.idle(500);

        // Only the date is shown, so day(0, 0) formats to the same text as the 09:15 reading.
        assertEquals(HistoryTest.date(HistoryTest.day(0, 0)), text(details, R.id.dateMeasure_));
        // The format is the average, then two spaces, a bar and two spaces, then the tag names
        // joined by ", ".
        assertEquals("74  |  Resting", text(details, R.id.hbTagText_));
        ViewGroup rows = details.findViewById(R.id.dynamicHRates);
        assertEquals(2, rows.getChildCount());
        // The seconds are matched loosely because day() keeps the current second and only sets the
        // hour and minute.
        assertTrue(Host.texts(rows).matches("72 \\| 09:15:\\d\\d AM \\| 74 \\| 09:15:\\d\\d AM \\| "));
        LineChart chart = details.findViewById(R.id.chartHistory);
        assertEquals(3, chart.getData().getEntryCount());

        // The + icon opens the tag screen with the reading's tags marked; Done hands the choice back.
        details.findViewById(R.id.addNewTags_).performClick();
        // The + icon starts the tag screen for a result, which Robolectric records instead of
        // running.
        ShadowActivity.IntentForResult picker = shadowOf(details).getNextStartedActivityForResult();
        // AddTagActivity is built from the very intent HistoryDetails sent, so it sees the same
        // extras.
        AddTagActivity tags = Robolectric.buildActivity(AddTagActivity.class, picker.intent).setup().get();
        Host.idle(500);
        RecyclerView list = tags.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the rows laid out in the RecyclerView are searched. Any row whose label is Work
            // is tapped.
            if ("Work".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.textTag_)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        tags.findViewById(R.id.doneTag_).performClick();
        ShadowActivity shadowTags = shadowOf(tags);
        // AddTagActivity's result code and data are delivered back to HistoryDetails as the answer
        // to the picker request.
        shadowOf(details).receiveResult(picker.intent, shadowTags.getResultCode(), shadowTags.getResultIntent());
        Host.idle(500);

        // The new tag follows the existing one in both the label and the stored tag list.
        assertEquals("74  |  Resting, Work", text(details, R.id.hbTagText_));
        assertEquals("Resting, Work", Utility.getTagsNameFromJsonArray(
                HistoryTest.db().getSingleMeasure(id).get_tagList()));
        // Changing tags leaves the rows and the chart as they were.
        assertEquals(2, rows.getChildCount());
        assertEquals(3, chart.getData().getEntryCount());
    }
}
