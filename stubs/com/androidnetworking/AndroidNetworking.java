// Stand-in for com.androidnetworking.AndroidNetworking (Fast Android Networking): hands requests to one OkHttp client.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interfaces.ConnectionQualityChangeListener;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client;
    private static ConnectionQualityChangeListener connectionQualityChangeListener;

    public static void initialize(Context context) {
        getClient();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** Kept only: this stand-in does not measure bandwidth, so the quality never changes. */
    public static void setConnectionQualityChangeListener(ConnectionQualityChangeListener listener) {
        connectionQualityChangeListener = listener;
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }

    public static ANRequest.Builder put(String url) {
        return new ANRequest.Builder("PUT", url);
    }
}
