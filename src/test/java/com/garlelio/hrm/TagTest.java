/*
 * Tests AddTagActivity as the summary screen opens it: the default tag list, many or single
 * choice, and custom tags being added, renamed and deleted through dialogs. Each test first stores
 * a reading through SummaryTest.openSummary, which also waits until the default tags are written,
 * then builds the picker from an intent and waits for its list to load. Rows are found by label
 * among the RecyclerView's children. The choice is read back by tapping Done and decoding the
 * result's TagJsonArray. The tag list is compared as the text of every TextView, each followed by
 * " | ".
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.customviews.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tags: AddTagActivity as SummaryActivity opens it, and the tags stored on the reading. */
@RunWith(RobolectricTestRunner.class)
public class TagTest {
    /**
     * Lists the eight default tags in display order; custom tags follow them, and the "Add New
     * Tag" row always comes last.
     */
    private static final String DEFAULTS = "Just Wakeup | Before Bed | Exercising | Post Workout | Resting | Home | Work | Tired | ";

    @Test
    public void chosenTagsAreStoredOnTheReading() {
        SummaryActivity summary = SummaryTest.openSummary("");
        // Waits past the half-second delay after which the summary opens the picker itself.
        Host.idle(600);
        Intent open = shadowOf(summary).getNextStartedActivity();
        AddTagActivity tags = loaded(open);
        assertEquals(DEFAULTS + "Add New Tag | ", Host.texts(list(tags)));

        row(tags, "Resting").performClick();
        row(tags, "Home").performClick();
        tags.findViewById(R.id.doneTag_).performClick();
        assertTrue(tags.isFinishing());
        // Robolectric does not return results on its own, so the picker's result is handed to the
        // summary's onActivityResult here.
        shadowOf(summary).receiveResult(open, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());

        String stored = SummaryTest.app().getHelper().getSingleMeasure(summary.getIntent().getStringExtra("measure_id")).get_tagList();
        // The stored value is a JSON array of objects with a numeric TId and a TName, with Resting
        // before Home.
        assertTrue(stored, stored.matches("\\[\\{\"TId\":\\d+,\"TName\":\"Resting\",.*\\},\\{.*\"TName\":\"Home\",.*}]"));
        // The summary lists the chosen names joined by " - ", each padded with spaces.
        assertEquals(" Resting  -  Home ", ((TextView) summary.findViewById(R.id.tagsView)).getText().toString());

        // Opened again from the summary, the stored tags are marked and come back unchanged.
        summary.findViewById(R.id.addNewTags).performClick();
        AddTagActivity again = loaded(shadowOf(summary).getNextStartedActivity());
        again.findViewById(R.id.doneTag_).performClick();
        // The result equals the stored JSON exactly, so reopening marks the same tags and adds
        // nothing.
        assertEquals(stored, shadowOf(again).getResultIntent().getStringExtra("TagJsonArray"));
    }

    @Test
    public void withoutIsMultipleOneTagAtMost() {
        SummaryTest.openSummary("");
        // Without the isMultiple extra the picker keeps at most one choice: tapping Tired replaces
        // Work, and tapping Tired again clears it.
        AddTagActivity tags = loaded(new Intent(SummaryTest.app(), AddTagActivity.class));
        row(tags, "Work").performClick();
        row(tags, "Tired").performClick();
        // chosen taps Done each time; the result intent is replaced on each tap, so it can be read
        // again below.
        assertEquals("[Tired]", chosen(tags));
        row(tags, "Tired").performClick();
        assertEquals("[]", chosen(tags));
    }

    @Test
    public void customTagsAreAddedRenamedAndDeleted() {
        SummaryTest.openSummary("");
        AddTagActivity tags = loaded(new Intent(SummaryTest.app(), AddTagActivity.class).putExtra("isMultiple", true));

        // A blank name is ignored; a name becomes a custom tag before the "Add New Tag" row.
        enterTagName(tags, "Add New Tag", "   ");
        assertEquals(DEFAULTS + "Add New Tag | ", Host.texts(list(tags)));
        enterTagName(tags, "Add New Tag", "Yoga");
        // The new row shows up later, so the list is polled through SummaryTest.await instead of
        // being checked once.
        assertTrue(SummaryTest.await(() -> Host.texts(list(tags)).equals(DEFAULTS + "Yoga | Add New Tag | ")));

        // Only a custom tag offers rename and delete, in the AlertView dialog.
        row(tags, "Work").performLongClick();
        // A long press on a default tag opens no dialog.
        assertFalse(MeasureTest.dialogShowing("Select Action"));
        row(tags, "Yoga").performLongClick();
        assertTrue(MeasureTest.dialogShowing("Select Action"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rename");
        // The rename dialog opens filled with the tag's current name.
        assertEquals("Yoga", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tagEditText)).getText().toString());
        // A null row means the rename dialog that is already open is used.
        enterTagName(tags, null, "Pilates");
        assertTrue(SummaryTest.await(() -> Host.texts(list(tags)).equals(DEFAULTS + "Pilates | Add New Tag | ")));

        // Deleting a tag keeps the marks on the tags that were chosen after it.
        enterTagName(tags, "Add New Tag", "Yoga");
        assertTrue(SummaryTest.await(() -> Host.texts(list(tags)).equals(DEFAULTS + "Pilates | Yoga | Add New Tag | ")));
        // Yoga is chosen; Pilates, listed before it, is then deleted.
        row(tags, "Yoga").performClick();
        row(tags, "Pilates").performLongClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        assertTrue(SummaryTest.await(() -> Host.texts(list(tags)).equals(DEFAULTS + "Yoga | Add New Tag | ")));
        // Only Yoga is left among the custom tags in the database.
        assertEquals("[Yoga]", SummaryTest.app().getHelper().getAllCustomTags().toString());
        assertEquals("[Yoga]", chosen(tags));
    }

    /**
     * Builds the picker through its full lifecycle, then runs the looper until the list ends with
     * the "Add New Tag" row.
     */
    private static AddTagActivity loaded(Intent open) {
        AddTagActivity tags = Robolectric.buildActivity(AddTagActivity.class, open).setup().get();
        Host.idle(10);
        SummaryTest.await(() -> Host.texts(list(tags)).endsWith("Add New Tag | "));
        return tags;
    }

    private static RecyclerView list(AddTagActivity tags) {
        return tags.findViewById(R.id.recycler_view);
    }

    /**
     * Searches only the rows that are laid out, so a label that is not on screen fails with an
     * AssertionError.
     */
    private static View row(AddTagActivity tags, String label) {
        RecyclerView list = list(tags);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.textTag_)).getText().toString().equals(label)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + label);
    }

    /** Taps the row (or, with row null, uses the dialog already open), types the name and taps OK. */
    private static void enterTagName(AddTagActivity tags, String row, String name) {
        if (row != null) {
            row(tags, row).performClick();
        }
        // Takes the last dialog shown: the one the row tap just opened, or the one already open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tagEditText)).setText(name);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets the OK handler and the dismissal run before the caller checks the
        // list.
        Host.idle(10);
    }

    /**
     * Taps Done and turns the returned JSON into a list of tag names, so one choice of Tired reads
     * "[Tired]" and no choice reads "[]".
     */
    private static String chosen(AddTagActivity tags) {
        tags.findViewById(R.id.doneTag_).performClick();
        String json = shadowOf(tags).getResultIntent().getStringExtra("TagJsonArray");
        return Utility.getTagsArrayFromJsonArray(json).toString();
    }

    /**
     * Walks the whole view tree and clicks every TextView with exactly this text, not only the
     * first one.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
