package com.garlelio.hrm.constants;

import android.os.Environment;

import java.io.File;

/**
 * App-wide values.
 */
public class Constants {
    /**
     * The app's folder on external storage. It ends with a separator, so sub-folders such as
     * "HBMeasure/" and "HBProfile/" are appended as they are.
     */
    public static final String FolderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "HeartRateMonitor" + File.separator;
}
