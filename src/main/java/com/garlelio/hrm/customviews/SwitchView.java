/*
 * Keeps one boolean state and sends every change through setChecked, which returns early when the
 * state is unchanged and otherwise redraws and calls the listener. A click reaches performClick,
 * which flips the state through toggle before the base class runs its click handling. onMeasure
 * asks for 48 x 28 dp, and onDraw paints the track and thumb from the current state and size.
 */
package com.garlelio.hrm.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On / off switch drawn as a rounded track with a round thumb. A click toggles it. Every change of
 * state, from a click or from setChecked, is reported to the listener; setting the same state
 * again reports nothing.
 */
public class SwitchView extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#ff6180");
    private static final int COLOR_OFF = Color.parseColor("#cccccc");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // The early return keeps repeated values from being reported, so a listener that sets the
        // same state again does not loop.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        // The state is toggled first, so an OnClickListener on this view already sees the new
        // value.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wanted size unless the spec is exact or the parent offers less; at
        // density 3 the wanted size is 144 x 84 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // Half the height makes the track's ends semicircles and sets the thumb's centre one
        // radius in from the left when off or the right when on.
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float thumbX = checked ? w - radius : radius;
        // For a 144 x 84 view the thumb's centre is at x 42 when off or 102 when on, with radius
        // 33.6.
        canvas.drawCircle(thumbX, radius, radius * 0.8f, paint);
    }
}
