package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.garlelio.hrm.constants.Constants;
import com.garlelio.hrm.customviews.Utility;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

/** Summary: the stored reading's bpm, date, tags and graph; the tag picker; sharing. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    @Test
    public void summaryShowsTheStoredReadingAndSharesIt() throws Exception {
        SummaryActivity summary = openSummary("[{\"TId\":5,\"TName\":\"Resting\",\"TIcon\":\"resting_tag\"}]");
        String date = app().getHelper().getSingleMeasure(summary.getIntent().getStringExtra("measure_id")).get_timeStamp();
        assertEquals("Summary | 072 | BPM | " + date + " |  Resting  | ", Host.texts(summary.getWindow().getDecorView()));

        // After half a second the tag picker opens with the reading's tags; the graph follows,
        // drawn from the third stored point on.
        Host.idle(1000);
        Intent picker = shadowOf(summary).getNextStartedActivity();
        assertEquals(AddTagActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("isMultiple", false));
        assertTrue(picker.getStringExtra("tagArray").contains("Resting"));
        assertEquals(3, ((LineChart) summary.findViewById(R.id.chartHistory)).getData().getEntryCount());

        // Share without the storage permission only asks for it.
        summary.findViewById(R.id.shareMeasure).performClick();
        assertTrue(MeasureTest.dialogShowing("Allow access"));
        assertNull(shadowOf(summary).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        summary.findViewById(R.id.shareMeasure).performClick();
        Intent[] chooser = new Intent[1];
        assertTrue(await(() -> (chooser[0] = shadowOf(summary).getNextStartedActivity()) != null));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.garlelio.hrm.provider/external_files/HeartRateMonitor/HBMeasure/Heartbeat_Measure_.png",
                ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString());
        byte[] head = new byte[4];
        try (FileInputStream image = new FileInputStream(new File(Constants.FolderPath + "HBMeasure/Heartbeat_Measure_.png"))) {
            assertEquals(4, image.read(head));
        }
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));

        // When the image cannot be written (here its name is taken by a folder), nothing is
        // shared, the progress goes and the error shows.
        File image = new File(Constants.FolderPath + "HBMeasure/Heartbeat_Measure_.png");
        assertTrue(image.delete() && image.mkdir());
        summary.findViewById(R.id.shareMeasure).performClick();
        String error = summary.getString(R.string.message_something_went_wrong);
        assertTrue(await(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(summary).getNextStartedActivity());
        assertFalse(summary.progressDialog.isShowing());
    }

    /** A 72 bpm reading stored as MainActivity stores it, opened as MainActivity opens it. */
    static SummaryActivity openSummary(String tagsJson) {
        Host.prepareDevice(true);
        String graph = "[{\"graphPos\":\"72\"},{\"graphPos\":\"77\"},{\"graphPos\":\"62\"},{\"graphPos\":\"152\"},{\"graphPos\":\"-8\"}]";
        String id = app().getHelper().insertMeasure("72", Utility.getDateTime(String.valueOf(System.currentTimeMillis())),
                "[]", tagsJson, graph);
        Intent intent = new Intent(app(), SummaryActivity.class).putExtra("measure_id", id);
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
        // The default tags are written in the background on first use.
        await(() -> !app().getCountsUser().getBoolean("update_tags", true));
        return summary;
    }

    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until done holds, giving the app's background threads up to 10 s. */
    static boolean await(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }
}
