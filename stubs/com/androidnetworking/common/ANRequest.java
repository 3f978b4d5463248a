// Stand-in for com.androidnetworking.common.ANRequest and its request builders (Fast Android Networking):
// the request is made with OkHttp and the listener is called back on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    main.post(() -> listener.onError(new ANError(e)));
                    return;
                } finally {
                    response.close();
                }
                // Here any status outside 2xx goes to onError; the real library errs only from 400
                // up, so an unfollowed 3xx would reach onResponse there.
                if (response.isSuccessful()) {
                    main.post(() -> listener.onResponse(body));
                } else {
                    main.post(() -> listener.onError(new ANError(response.code(), body)));
                }
            }
        });
    }

    /** The builder for get(url), post(url) and put(url); GET sends no body, POST and PUT a form body. */
    public static class Builder {
        private final String method;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private Priority priority = Priority.MEDIUM;

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        /** Kept only: OkHttp's dispatcher runs requests in the order they are made. */
        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder addHeaders(Map<String, String> headerMap) {
            headers.putAll(headerMap);
            return this;
        }

        public Builder addBodyParameter(Map<String, String> params) {
            bodyParameters.putAll(params);
            return this;
        }

        public ANRequest build() {
            // Unlike the real library, the URL first goes through AndroidNetworking.redirect; with
            // the property unset it stays as given.
            Request.Builder builder = new Request.Builder().url(AndroidNetworking.redirect(url));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            if (method.equals("GET")) {
                builder.get();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : bodyParameters.entrySet()) {
                    if (param.getValue() != null) form.add(param.getKey(), param.getValue());
                }
                builder.method(method, form.build());
            }
            return new ANRequest(builder.build());
        }
    }
}
