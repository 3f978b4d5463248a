// Stand-in for com.google.android.gms.fitness.data.DataPoint (Google Fit): one value per field of its data type over a time interval.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * No timestamp or data source of its own, both of which the library's DataPoint has.
 */
public final class DataPoint {
    private final DataType dataType;
    private final Value[] values;
    private long startNanos;
    private long endNanos;

    DataPoint(DataType dataType) {
        this.dataType = dataType;
        this.values = new Value[dataType.getFields().size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(dataType.getFields().get(i).getFormat());
        }
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        this.startNanos = timeUnit.toNanos(startTime);
        this.endNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getValue(Field field) {
        int index = dataType.getFields().indexOf(field);
        if (index < 0) throw new IllegalArgumentException(field.getName() + " not a field of " + dataType.getName());
        return values[index];
    }
}
