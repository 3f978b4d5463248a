/*
 * Clips the image to a circle on each draw: the path is rebuilt from the current size, the canvas
 * is clipped to it, the normal image drawing runs inside the clip, and the canvas is then
 * restored.
 */
package com.garlelio.hrm.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image inside the largest circle centred in the view.
 */
public class CustomCircleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused, so it must be reset first, or a new size would add a second circle.
        clipPath.reset();
        // For a 200 x 100 view the circle is centred at (100, 50) with radius 50, so both sides
        // are cut off.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
