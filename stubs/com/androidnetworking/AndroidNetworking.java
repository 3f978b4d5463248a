// Stand-in for com.androidnetworking.AndroidNetworking (Fast Android Networking): hands requests to one OkHttp client.
// Host-side setting (not in the real library): the system property "androidnetworking.redirect" holds
// "FROM=TO" pairs separated by spaces; a request whose URL starts with FROM is sent to TO followed by the
// rest of the URL, e.g. -Dandroidnetworking.redirect=https://newsroom.heart.org=http://127.0.0.1:8003
// (read when each request is made).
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

    /** url, or where the "androidnetworking.redirect" property sends it. */
    public static String redirect(String url) {
        for (String pair : System.getProperty("androidnetworking.redirect", "").trim().split("\\s+")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && url.startsWith(pair.substring(0, eq))) return pair.substring(eq + 1) + url.substring(eq);
        }
        return url;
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
