package com.garlelio.hrm.customviews;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.garlelio.hrm.R;

/**
 * Marker over a tapped bar, showing its value as a whole number in the layout's markerText.
 */
public class MyMarkerView extends MarkerView {
    private final TextView markerText;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerText = findViewById(R.id.markerText);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerText.setText(String.valueOf((int) e.getY()));
        super.refreshContent(e, highlight);
    }

    /**
     * Centres the marker horizontally over the bar and puts it just above the value.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
