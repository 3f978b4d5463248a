/*
 * Single callback that implementers run when startClick is invoked.
 */
package com.garlelio.hrm.listener;

public interface MeasureClickListener {
    void startClick();
}
