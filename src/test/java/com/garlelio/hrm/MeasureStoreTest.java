/*
 * Checks that a measurement written through the application's database helper reads back intact by
 * the id the insert returns. The id, the average and the graph JSON must all match what was passed
 * in.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.garlelio.hrm.database.myDbAdapter;
import com.garlelio.hrm.pojoclasses.Measure_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasureStoreTest {

    @Test
    public void storedMeasurementIsReadBackById() {
        myDbAdapter helper = ((MyApplication) RuntimeEnvironment.getApplication()).getHelper();
        String id = helper.insertMeasure("72", "2026-12-17 10:00:00", "[]", "", "[{\"graphPos\":\"72\"}]");

        Measure_Model measure = helper.getSingleMeasure(id);

        // The insert hands back the id as a string, so it is parsed before it is compared with the
        // model's numeric id.
        assertEquals(Integer.parseInt(id), measure.get_id());
        assertEquals("72", measure.get_hbAvg());
        assertEquals("[{\"graphPos\":\"72\"}]", measure.get_graphList());
    }
}
