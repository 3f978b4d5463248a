// Stand-in for com.google.android.gms.fitness.data.Value (Google Fit).
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    /**
     * Ints sit in this float, so 16777217 reads back as 16777216; the library keeps ints exact.
     */
    private float value;

    Value(int format) {
        this.format = format;
    }

    public void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) throw new IllegalStateException("Value is not in float format");
        this.value = value;
    }

    public void setInt(int value) {
        if (format != Field.FORMAT_INT32) throw new IllegalStateException("Value is not in int format");
        this.value = value;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) throw new IllegalStateException("Value is not in float format");
        return value;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) throw new IllegalStateException("Value is not in int format");
        return (int) value;
    }

    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? String.valueOf((int) value) : String.valueOf(value);
    }
}
