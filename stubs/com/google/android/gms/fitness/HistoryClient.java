// Stand-in for com.google.android.gms.fitness.HistoryClient (Google Fit): keeps inserted data points on this device
// (SharedPreferences "google_fit_history", one JSON array per data type) and answers daily totals from them.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Has only insertData and readDailyTotal; the library's client also reads ranges, deletes and
 * updates data.
 */
public class HistoryClient {
    private final Context context;
    private final SharedPreferences store;

    HistoryClient(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences("google_fit_history", Context.MODE_PRIVATE);
    }

    /** Each point is stored as [startMillis, endMillis, value of each field in order]. */
    public Task<Void> insertData(DataSet dataSet) {
        // Runs on the calling thread and returns an already finished Task, where the library does
        // the work in the background.
        try {
            String key = dataSet.getDataType().getName();
            JSONArray points = new JSONArray(store.getString(key, "[]"));
            for (DataPoint dp : dataSet.getDataPoints()) {
                JSONArray point = new JSONArray();
                point.put(dp.getStartTime(TimeUnit.MILLISECONDS));
                point.put(dp.getEndTime(TimeUnit.MILLISECONDS));
                for (Field field : dataSet.getDataType().getFields()) {
                    point.put(field.getFormat() == Field.FORMAT_INT32
                            ? dp.getValue(field).asInt() : (double) dp.getValue(field).asFloat());
                }
                points.put(point);
            }
            store.edit().putString(key, points.toString()).apply();
            return Tasks.forResult(null);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** Today's total (from local midnight) of each field: one data point, or none when nothing was inserted today. */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        long now = System.currentTimeMillis();

        List<Field> fields = dataType.getFields();
        double[] sums = new double[fields.size()];
        boolean any = false;
        try {
            JSONArray points = new JSONArray(store.getString(dataType.getName(), "[]"));
            for (int i = 0; i < points.length(); i++) {
                JSONArray point = points.getJSONArray(i);
                if (point.getLong(1) < start) continue;
                any = true;
                for (int f = 0; f < sums.length; f++) {
                    sums[f] += point.getDouble(2 + f);
                }
            }
        } catch (JSONException e) {
            return Tasks.forException(e);
        }

        DataSet total = DataSet.create(new DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(dataType)
                .setType(DataSource.TYPE_RAW)
                .build());
        if (any) {
            DataPoint dp = total.createDataPoint().setTimeInterval(start, now, TimeUnit.MILLISECONDS);
            for (int f = 0; f < sums.length; f++) {
                if (fields.get(f).getFormat() == Field.FORMAT_INT32) dp.getValue(fields.get(f)).setInt((int) sums[f]);
                else dp.getValue(fields.get(f)).setFloat((float) sums[f]);
            }
            total.add(dp);
        }
        return Tasks.forResult(total);
    }
}
