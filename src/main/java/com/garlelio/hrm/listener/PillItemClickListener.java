/*
 * Callback that passes a clicked MedicationRemPojo item to its handler.
 */
package com.garlelio.hrm.listener;

import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

public interface PillItemClickListener {
    void onItemClick(MedicationRemPojo items);

}
