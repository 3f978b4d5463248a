/*
 * Wraps the tag and measurement tables created by myDbHelper behind insert, query, update and
 * delete methods. Each method gets the database from the shared helper and runs one statement.
 * Read methods copy every cursor row into a Tag_Model or Measure_Model and close the cursor before
 * returning the list. Measurements store their tags as JSON text, so filtering by tag is a LIKE
 * match on that text, which getSelectedDateMeasure can combine with timestamp prefixes. Ids arrive
 * as strings and are bound as query arguments, and writes log the new row id or the affected count
 * through Utility.Log.
 */
package com.garlelio.hrm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.pojoclasses.Measure_Model;
import com.garlelio.hrm.pojoclasses.Tag_Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles common local database operations.
 **/

public class myDbAdapter {

    /**
     * Each adapter owns one helper, and every method asks it for the database. SQLiteOpenHelper
     * opens the database, creating or upgrading it if needed, on that first request rather than in
     * the constructor.
     */
    private myDbHelper myhelper;

    public myDbAdapter(Context context) {
        myhelper = new myDbHelper(context);
    }

    /**
     * Methods inserd delete update myTagsMeasures Table Data . also get table Row Counts.
     */

    public void insertTags(String icon, String label, int isCustom) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(myDbHelper.ICON, icon);
        contentValues.put(myDbHelper.LABEL, label);
        // The customTag column is declared VARCHAR, so SQLite's text affinity stores an isCustom
        // of 1 as '1'. That is the value getAllCustomTags binds.
        contentValues.put(myDbHelper.IS_CUSTOM, isCustom);
        // The new row id, or -1 if the insert fails, is only logged and not returned to the
        // caller.
        long id = db.insert(myDbHelper.TABLE_TAG, null, contentValues);
        Utility.Log("DB_insertData", id + "");
    }

    public int getTagEntryCounts() {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        Cursor mCount = db.rawQuery("select count(*) from " + myDbHelper.TABLE_TAG, null);
        // count(*) always yields exactly one row, so moveToFirst succeeds and an empty table gives
        // 0.
        mCount.moveToFirst();
        int count = mCount.getInt(0);
        mCount.close();
        return count;
    }

    public ArrayList<Tag_Model> getAllTags() {
        ArrayList<Tag_Model> tags = new ArrayList<>();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        String[] columns = {myDbHelper.TID, myDbHelper.ICON, myDbHelper.LABEL, myDbHelper.IS_CUSTOM};
        // No selection and no ORDER BY are given, so every tag row comes back in an unspecified
        // order.
        Cursor cursor = db.query(myDbHelper.TABLE_TAG, columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Tag_Model tag = new Tag_Model();
            // Columns are looked up by name for each row. Each getter's column must be in the
            // projection above, because getColumnIndex returns -1 for a column that is missing.
            tag.setId(cursor.getInt(cursor.getColumnIndex(myDbHelper.TID)));
            tag.setIcon(cursor.getString(cursor.getColumnIndex(myDbHelper.ICON)));
            tag.setLabel(cursor.getString(cursor.getColumnIndex(myDbHelper.LABEL)));
            tag.setCustom(cursor.getInt(cursor.getColumnIndex(myDbHelper.IS_CUSTOM)));
            tags.add(tag);
        }
        cursor.close();
        return tags;
    }

    public ArrayList<String> getAllCustomTags() {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ArrayList<String> arrL = new ArrayList<String>();

        // Only rows with customTag = '1' are returned, as bare labels. Ascending _id puts the
        // earliest-added custom tags first.
        String selectQuery = "SELECT " + myDbHelper.LABEL + " FROM " + myDbHelper.TABLE_TAG + " where " + myDbHelper.IS_CUSTOM + " = ? ORDER BY " + myDbHelper.TID + " ASC";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{"1"});
        while (cursor.moveToNext()) {
            arrL.add(cursor.getString(cursor.getColumnIndex(myDbHelper.LABEL)));
        }
        cursor.close();
        return arrL;
    }

    public void deleteTag(String id) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        String[] whereArgs = {id};
        // The logged count is 0 for an unknown id and at most 1 otherwise, since _id is the
        // primary key.
        int count = db.delete(myDbHelper.TABLE_TAG, myDbHelper.TID + " = ?", whereArgs);
        Utility.Log("DB_delete", count + "");
    }

    public void deleteAllTag() {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        // A null where clause removes every tag row. Because the table uses AUTOINCREMENT, later
        // tags still get ids above the highest one ever used.
        db.delete(myDbHelper.TABLE_TAG, null, null);
        Utility.Log("DB_All_delete", "Done");
    }

    public void updateTag(String id, String title) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(myDbHelper.LABEL, title);
        String[] whereArgs = {id};
        // Only the label changes; icon and customTag keep their stored values.
        int count = db.update(myDbHelper.TABLE_TAG, contentValues, myDbHelper.TID + " = ?", whereArgs);
        Utility.Log("DB_updateName", count + "");
    }


    //=============================================================================================

    /**
     * Methods inserd delete update myMeasurementsMeasures Table Data .
     */

    public String insertMeasure(String Avg, String Timestamp, String arrMeasure, String arrTag, String arrayGraph) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(myDbHelper.AVG, Avg);
        contentValues.put(myDbHelper.TIMESTAMP, Timestamp);
        contentValues.put(myDbHelper.ARRAY_MEASURE, arrMeasure);
        contentValues.put(myDbHelper.ARRAY_TAG_JSON, arrTag);
        contentValues.put(myDbHelper.ARRAY_GRAPH_JSON, arrayGraph);
        // The returned string is the new m_id, so a failed insert reaches the caller as "-1".
        long id = db.insert(myDbHelper.TABLE_MASTER, null, contentValues);
        Utility.Log("MeasurementsInsertData", id + "");
        return String.valueOf(id);
    }

    public ArrayList<Measure_Model> getSelectedMeasure(String tag_id) {
        ArrayList<Measure_Model> measures = new ArrayList<>();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        // The graph JSON is not read here; only getSingleMeasure loads it.
        String[] columns = {myDbHelper.MID, myDbHelper.AVG, myDbHelper.TIMESTAMP, myDbHelper.ARRAY_MEASURE, myDbHelper.ARRAY_TAG_JSON};
        String selection = null;
        String[] selectionArgs = null;
        // tag_id must not be null. An empty string leaves the selection null, so every measurement
        // is returned.
        if (!tag_id.isEmpty()) {
            selection = myDbHelper.ARRAY_TAG_JSON + " LIKE ?";
            // This is a substring match on the stored tag JSON. For example, tag_id "3" becomes
            // the pattern %"TId":3,%, which tag 30 does not match.
            selectionArgs = new String[]{"%\"" + "TId" + "\":" + tag_id + ",%"};
        }
        // Results are newest first, because m_id is AUTOINCREMENT and grows with each insert.
        Cursor cursor = db.query(myDbHelper.TABLE_MASTER, columns, selection, selectionArgs, null, null, myDbHelper.MID + " DESC");
        while (cursor.moveToNext()) {
            Measure_Model measure = new Measure_Model();
            measure.set_id(cursor.getInt(cursor.getColumnIndex(myDbHelper.MID)));
            measure.set_hbAvg(cursor.getString(cursor.getColumnIndex(myDbHelper.AVG)));
            measure.set_timeStamp(cursor.getString(cursor.getColumnIndex(myDbHelper.TIMESTAMP)));
            measure.set_measureList(cursor.getString(cursor.getColumnIndex(myDbHelper.ARRAY_MEASURE)));
            measure.set_tagList(cursor.getString(cursor.getColumnIndex(myDbHelper.ARRAY_TAG_JSON)));
            measures.add(measure);
        }
        cursor.close();
        return measures;
    }

    /**
     * Builds "ArrayTag LIKE ? AND (timestamp LIKE ? OR timestamp LIKE ? ...)". For dates [d1, d2]
     * and tag "3", the arguments are [%"TId":3,%, d1%, d2%]; an empty tag gives "%", every reading.
     */
    public ArrayList<Measure_Model> getSelectedDateMeasure(List<String> arrDate, String tag_id) {
        ArrayList<Measure_Model> measures = new ArrayList<>();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ArrayList<String> tagAndDates = new ArrayList<String>();
        tagAndDates.addAll(arrDate);
        // Putting the tag at index 0 lets one loop emit the placeholders and their arguments in
        // the same order the SQL uses them.
        tagAndDates.add(0, tag_id);
        // The array holds one argument per ? placeholder, the tag plus one per date; two dates
        // give three arguments.
        String str_array[] = new String[tagAndDates.size()];
        String separator = "";
        StringBuilder sb = new StringBuilder();
        // first argument filters by tag, the rest match timestamps by date prefix
        for (int i = 0; i < tagAndDates.size(); i++) {

            String sb_str = tagAndDates.get(i);
            if (i == 0) {
                sb.append(myDbHelper.ARRAY_TAG_JSON + " LIKE ?");
                // separator is still "" on the first pass, so this appends just " AND (".
                sb.append(separator + " AND (");
                str_array[i] = tag_id.isEmpty() ? "%" : "%\"" + "TId" + "\":" + tag_id + ",%";
            } else {
                // The separator is empty for the first date and " OR " for later ones, so the
                // group reads (timestamp LIKE ? OR timestamp LIKE ? ).
                sb.append(separator);
                // Each date becomes a prefix pattern, so "d1" becomes "d1%" and matches any
                // timestamp that begins with d1.
                str_array[i] = sb_str + "%";
                sb.append(myDbHelper.TIMESTAMP + " LIKE ? ");
                separator = " OR ";
            }

        }

        // These logs run before the closing parenthesis is appended, so the logged clause lacks
        // it.
        Utility.Log("MyQuery", "---" + sb.toString());
        Utility.Log("MyQuery", "Arg---" + Arrays.toString(str_array));
        String where = sb.append(")").toString();
        // With an empty arrDate the clause ends in " AND ()" (7 characters). It is trimmed so the
        // query filters by tag alone.
        if (where.endsWith(" AND ()")) {
            where = where.substring(0, where.length() - 7);
        }
        String rawQuery = "SELECT " + myDbHelper.MID + ", " + myDbHelper.AVG + ", " + myDbHelper.TIMESTAMP + ", " + myDbHelper.ARRAY_MEASURE + ", " + myDbHelper.ARRAY_TAG_JSON + " FROM " + myDbHelper.TABLE_MASTER + " WHERE " + where + " ORDER BY " + myDbHelper.MID + " DESC";

        // In the trimmed case with no dates, the array still has one element, matching the single
        // tag placeholder.
        Cursor cursor = db.rawQuery(rawQuery, str_array);

        while (cursor.moveToNext()) {
            Measure_Model measure = new Measure_Model();
            measure.set_id(cursor.getInt(cursor.getColumnIndex(myDbHelper.MID)));
            measure.set_hbAvg(cursor.getString(cursor.getColumnIndex(myDbHelper.AVG)));
            measure.set_timeStamp(cursor.getString(cursor.getColumnIndex(myDbHelper.TIMESTAMP)));
            measure.set_measureList(cursor.getString(cursor.getColumnIndex(myDbHelper.ARRAY_MEASURE)));
            measure.set_tagList(cursor.getString(cursor.getColumnIndex(myDbHelper.ARRAY_TAG_JSON)));
            measures.add(measure);
        }
        cursor.close();
        return measures;
    }


    /**
     * The id is matched against m_id. If no row matches, a fresh
     * Measure_Model with default fields is returned. Since m_id is the primary key, the loop runs
     * at most once.
     */
    public Measure_Model getSingleMeasure(String id) {
        Measure_Model measure = new Measure_Model();
        SQLiteDatabase db = myhelper.getWritableDatabase();
        // Unlike the list queries, this one also reads the graph JSON.
        String[] columns = {myDbHelper.MID, myDbHelper.AVG, myDbHelper.TIMESTAMP, myDbHelper.ARRAY_MEASURE, myDbHelper.ARRAY_TAG_JSON, myDbHelper.ARRAY_GRAPH_JSON};
        Cursor cursor = db.query(myDbHelper.TABLE_MASTER, columns, myDbHelper.MID + " = ?", new String[]{id}, null, null, null);
        while (cursor.moveToNext()) {
            measure.set_id(cursor.getInt(cursor.getColumnIndex(myDbHelper.MID)));
            measure.set_hbAvg(cursor.getString(cursor.getColumnIndex(myDbHelper.AVG)));
            measure.set_timeStamp(cursor.getString(cursor.getColumnIndex(myDbHelper.TIMESTAMP)));
            measure.set_measureList(cursor.getString(cursor.getColumnIndex(myDbHelper.ARRAY_MEASURE)));
            measure.set_tagList(cursor.getString(cursor.getColumnIndex(myDbHelper.ARRAY_TAG_JSON)));
            measure.set_graphList(cursor.getString(cursor.getColumnIndex(myDbHelper.ARRAY_GRAPH_JSON)));
        }
        cursor.close();
        return measure;
    }

    public void deleteMeasure(String id) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        String[] whereArgs = {id};
        // The logged count is 0 for an unknown id and at most 1 otherwise, since m_id is the
        // primary key.
        int count = db.delete(myDbHelper.TABLE_MASTER, myDbHelper.MID + " = ?", whereArgs);
        Utility.Log("DB_delete", count + "");
    }

    public void updateMeasure(String id, String tagJSON) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Only the tag JSON is replaced. The tag filters in getSelectedMeasure and
        // getSelectedDateMeasure match the row by its new value from then on.
        contentValues.put(myDbHelper.ARRAY_TAG_JSON, tagJSON);
        String[] whereArgs = {id};
        int count = db.update(myDbHelper.TABLE_MASTER, contentValues, myDbHelper.MID + " = ?", whereArgs);
        Utility.Log("DB_updateName", count + "");
    }


}
