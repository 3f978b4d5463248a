package com.garlelio.hrm.customviews;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Y axis renderer that colours each label by the heart-rate band of its value, using the same
 * bands as the bars: colors holds the colour for below 95, for 95 to 119, and for 120 and above,
 * in that order.
 */
public class ColoredLabelYAxisRenderer extends YAxisRenderer {
    private final List<Integer> colors;

    public ColoredLabelYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, List<Integer> colors) {
        super(viewPortHandler, yAxis, trans);
        this.colors = colors;
    }

    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        final int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        final int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : (mYAxis.mEntryCount - 1);
        for (int i = from; i < to; i++) {
            float value = mYAxis.mEntries[i];
            int band = value < 95 ? 0 : value < 120 ? 1 : 2;
            mAxisLabelPaint.setColor(colors.get(band));
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
