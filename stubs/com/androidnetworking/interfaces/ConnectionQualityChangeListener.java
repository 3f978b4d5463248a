// Stand-in for com.androidnetworking.interfaces.ConnectionQualityChangeListener (Fast Android Networking).
package com.androidnetworking.interfaces;

import com.androidnetworking.common.ConnectionQuality;

public interface ConnectionQualityChangeListener {
    void onChange(ConnectionQuality currentConnectionQuality, int currentBandwidth);
}
