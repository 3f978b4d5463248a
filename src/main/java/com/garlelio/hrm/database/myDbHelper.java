/*
 * Defines the database name, version, and table and column names that myDbAdapter builds its
 * queries from. It creates the measurement and tag tables when SQLiteOpenHelper first creates the
 * database. A version change drops both tables and recreates them empty, so stored tags and
 * measurements are discarded. Failures in either step are shown as a toast with the exception
 * message rather than thrown.
 */
package com.garlelio.hrm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garlelio.hrm.customviews.Utility;

/**
 * Initializes the local database.
 **/

public class myDbHelper extends SQLiteOpenHelper {

    // Table Information for tags.
    public static final String TABLE_TAG = "myTagsMeasure";
    /**
     * _id is the tag table's primary key, and adapter methods bind it as a string argument.
     */
    public static final String TID = "_id";
    public static final String ICON = "icon";
    public static final String LABEL = "tagLabel";
    public static final String IS_CUSTOM = "customTag";

    // Table Information for measurements.
    public static final String TABLE_MASTER = "myMeasurements";
    public static final String MID = "m_id";
    public static final String AVG = "averageBeats";
    public static final String TIMESTAMP = "timestamp";
    public static final String ARRAY_MEASURE = "ArrayMeasure";
    /**
     * This column holds tag JSON text that the adapter searches with LIKE patterns of the form
     * %"TId":n,%.
     */
    public static final String ARRAY_TAG_JSON = "ArrayTag";
    public static final String ARRAY_GRAPH_JSON = "ArrayGraph";


    private static final String DATABASE_NAME = "HartBeatMonitor";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which drops all existing rows.
     */
    private static final int DATABASE_VERSION = 1;

    /*
     * Create table for Tags.
     * */

    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_TAG + " (" + TID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ICON + " VARCHAR(255) ," + LABEL + " VARCHAR(225)," + IS_CUSTOM + " VARCHAR(225));";

    /**
     * Every value column is VARCHAR, so averages and timestamps are stored and compared as text.
     * Date filtering matches timestamps by a text prefix.
     */
    private static final String CREATE_MASTER = "CREATE TABLE " + TABLE_MASTER + " (" + MID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + AVG + " VARCHAR(255) ," + TIMESTAMP + " VARCHAR(255) ," + ARRAY_MEASURE + " VARCHAR(255) ," + ARRAY_TAG_JSON + " VARCHAR(255) ," + ARRAY_GRAPH_JSON + " VARCHAR(225));";

    private static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_TAG;
    /**
     * The context is used only to show toasts from onCreate and onUpgrade.
     */
    private Context context;

    public myDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }

    /**
     * Creates the tables when the database is first created.
     */

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(CREATE_MASTER);
            db.execSQL(CREATE_TABLE);
        } catch (Exception e) {
            // The exception is reported and not rethrown, so opening continues even if a table was
            // not created.
            Utility.Toast(context, e.getLocalizedMessage() + "");
        }
    }

    /**
     * Drops and recreates the tables on upgrade.
     */

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Utility.Toast(context, "OnUpgrade");
            // Both tables are dropped before onCreate rebuilds them. IF EXISTS lets this run even
            // when a table is absent.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MASTER);
            db.execSQL(DROP_TABLE);
            onCreate(db);

        } catch (Exception e) {
            Utility.Toast(context, e.getLocalizedMessage() + "");
        }

    }

}
