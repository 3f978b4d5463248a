// Stand-in for com.androidnetworking.common.ConnectionQuality (Fast Android Networking).
package com.androidnetworking.common;

public enum ConnectionQuality {
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
