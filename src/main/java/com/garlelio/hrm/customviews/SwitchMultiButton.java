/*
 * Builds its three tabs in code and keeps the selected index in one field. Each tab's click
 * handler writes that index, restyles every tab through updateTabs, and then calls the listener if
 * one is set. updateTabs is the only place that styles tabs, so the constructor calls it once
 * after adding them to show the first tab selected.
 */
package com.garlelio.hrm.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of equal tabs, Day / Week / Month, with exactly one selected. The first tab starts
 * selected. A click on a tab selects it and reports its position and text, even when it was
 * already selected.
 */
public class SwitchMultiButton extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private static final String[] TAB_TEXTS = {"Day", "Week", "Month"};
    private static final int SELECTED_COLOR = Color.parseColor("#ff6180");
    private static final int UNSELECTED_TEXT_COLOR = Color.parseColor("#5c5a5a");

    private int mSelectedTab = 0;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 8 dp to pixels; at density 2 this gives 16 px of padding on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TAB_TEXTS.length; i++) {
            // A final copy of the counter, so each click handler keeps its own tab's index.
            final int position = i;
            AppCompatTextView tab = new AppCompatTextView(context);
            tab.setText(TAB_TEXTS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(view -> {
                mSelectedTab = position;
                updateTabs();
                if (onSwitchListener != null) {
                    onSwitchListener.onSwitch(position, TAB_TEXTS[position]);
                }
            });
            // A zero base width with weight 1 gives the three tabs equal shares of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    private void updateTabs() {
        // At density 3 the corner radius is 60 px.
        float radius = 20 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on a child's index being its tab position, since the constructor adds tabs in
            // TAB_TEXTS order.
            getChildAt(i).setSelected(i == mSelectedTab);
            ((AppCompatTextView) getChildAt(i)).setTextColor(i == mSelectedTab ? Color.WHITE : UNSELECTED_TEXT_COLOR);
            // The selected tab gets a new rounded fill each pass, and the others lose theirs, so
            // only one tab looks selected.
            if (i == mSelectedTab) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(SELECTED_COLOR);
                background.setCornerRadius(radius);
                getChildAt(i).setBackground(background);
            } else {
                getChildAt(i).setBackground(null);
            }
        }
    }
}
