/*
 * Callback for async work: success with data and an optional map, or error text.
 */
package com.garlelio.hrm.apicall;

import java.util.HashMap;

public interface OnResponseListener {
        void onSuccess(String data, HashMap<String, String> map);
        void onError(String data);
    }
