// Stand-in for com.google.android.gms.fitness.data.DataType (Google Fit): the data types the app names.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

/**
 * Only the step count and heart rate types of the library's many.
 */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType TYPE_HEART_RATE_BPM =
            new DataType("com.google.heart_rate.bpm", Field.FIELD_BPM);
    public static final DataType AGGREGATE_HEART_RATE_SUMMARY = new DataType("com.google.heart_rate.summary",
            Field.FIELD_AVERAGE, Field.FIELD_MAX, Field.FIELD_MIN);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Arrays.asList(fields);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
