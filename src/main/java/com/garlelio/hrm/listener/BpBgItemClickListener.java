/*
 * Callback through which a click on a BpBgRemPojo item reaches its handler.
 */
package com.garlelio.hrm.listener;

import com.garlelio.hrm.pojoclasses.BpBgRemPojo;

public interface BpBgItemClickListener {
    void onItemClick(BpBgRemPojo items);

}
