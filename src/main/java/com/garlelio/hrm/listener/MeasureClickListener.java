package com.garlelio.hrm.listener;

public interface MeasureClickListener {
    /**
     * Carries no data, so implementers must keep any needed state themselves.
     */
    void startClick();
}
