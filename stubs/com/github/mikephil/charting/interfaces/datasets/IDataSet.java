// Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet (MPAndroidChart 3.0.x).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Only a few of the library's methods.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    boolean addEntry(T e);

    float getYMax();

    void setValueTextSize(float size);
}
