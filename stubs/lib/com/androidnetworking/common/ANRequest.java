// Stand-in for Fast Android Networking's ANRequest and its request builders (library not served):
// builds the real OkHttp request (headers, query, form or JSON body, multipart files and fields),
// runs it off the main thread, parses the body (Gson TypeToken, JSONObject or the raw response) and
// calls the listener on the main thread. A status of 400 or more is an ANError with the status and
// body; no response or an unparsable body is an ANError with errorCode 0.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseAndParsedRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "android-networking");
                thread.setDaemon(true);
                return thread;
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final Builder builder;
    private AnalyticsListener analyticsListener;
    private UploadProgressListener uploadProgressListener;

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    public ANRequest setAnalyticsListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
        return this;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        enqueue(JSONObject::new, (response, parsed) -> listener.onResponse(parsed), listener::onError);
    }

    public void getAsOkHttpResponse(OkHttpResponseListener listener) {
        enqueue(body -> null, (response, parsed) -> listener.onResponse(response), listener::onError);
    }

    public <T> void getAsOkHttpResponseAndParsed(TypeToken<T> typeToken,
                                                 OkHttpResponseAndParsedRequestListener<T> listener) {
        enqueue(body -> new Gson().<T>fromJson(body, typeToken.getType()), listener::onResponse, listener::onError);
    }

    private interface Parser<R> {
        R parse(String body) throws Exception;
    }

    private interface Delivery<R> {
        void deliver(Response response, R parsed);
    }

    private interface Failure {
        void deliver(ANError error);
    }

    private <R> void enqueue(Parser<R> parser, Delivery<R> delivery, Failure failure) {
        EXECUTOR.execute(new Task(builder.priority) {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                Request request = toRequest();
                OkHttpClient client = builder.client != null ? builder.client : AndroidNetworking.getClient();
                Response response;
                byte[] bytes;
                long sent;
                try (Response raw = client.newCall(request).execute()) {
                    ResponseBody body = raw.body();
                    bytes = body.bytes();
                    response = raw.newBuilder().body(ResponseBody.create(bytes, body.contentType())).build();
                    sent = request.body() != null ? request.body().contentLength() : 0;
                } catch (IOException e) {
                    onMain(() -> failure.deliver(new ANError("connection error", "", e)));
                    return;
                }
                long time = Math.max(1, System.currentTimeMillis() - start);
                String text = new String(bytes, StandardCharsets.UTF_8);
                onMain(() -> {
                    if (analyticsListener != null) {
                        analyticsListener.onReceived(time, sent, bytes.length, false);
                    }
                    AndroidNetworking.onBandwidthMeasured((int) (bytes.length * 8 / time));
                });
                if (response.code() >= 400) {
                    onMain(() -> failure.deliver(new ANError(response.code(), text)));
                    return;
                }
                R parsed;
                try {
                    parsed = parser.parse(text);
                } catch (Exception e) {
                    onMain(() -> failure.deliver(new ANError("parse error", text, e)));
                    return;
                }
                onMain(() -> delivery.deliver(response, parsed));
            }
        });
    }

    private Request toRequest() {
        HttpUrl.Builder url = HttpUrl.get(builder.url).newBuilder();
        for (Map.Entry<String, String> query : builder.query.entrySet()) {
            url.addQueryParameter(query.getKey(), query.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build());
        for (String[] header : builder.headers) {
            request.addHeader(header[0], header[1]);
        }
        RequestBody body = null;
        if (builder.multipart != null) {
            body = builder.multipart.build();
            if (uploadProgressListener != null) {
                body = new ProgressBody(body, uploadProgressListener);
            }
        } else if (builder.json != null) {
            body = RequestBody.create(builder.json, MediaType.get("application/json; charset=utf-8"));
        } else if (builder.method.equals("POST")) {
            body = builder.form.build();
        }
        return request.method(builder.method, body).build();
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs higher priorities first, and equal ones in the order they were asked for. */
    private abstract static class Task implements Runnable, Comparable<Task> {
        private final Priority priority;
        private final long sequence = SEQUENCE.incrementAndGet();

        Task(Priority priority) {
            this.priority = priority;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.priority.compareTo(priority);
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }

    /** A multipart body that reports the bytes written so far on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        ProgressBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long uploaded = written;
                    onMain(() -> listener.onProgress(uploaded, total));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /** Collects a request: AndroidNetworking.get, post or upload, then build. */
    public static class Builder {
        private final String method;
        private final String url;
        private final List<String[]> headers = new ArrayList<>();
        private final Map<String, String> query = new LinkedHashMap<>();
        private final FormBody.Builder form = new FormBody.Builder();
        private final MultipartBody.Builder multipart;
        private String json;
        private OkHttpClient client;
        private Priority priority = Priority.MEDIUM;

        public Builder(String method, String url, boolean multipart) {
            this.method = method;
            this.url = url;
            this.multipart = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        }

        public Builder addHeaders(String key, String value) {
            headers.add(new String[]{key, value});
            return this;
        }

        /** A null value leaves the field out. */
        public Builder addBodyParameter(String key, String value) {
            if (value != null) {
                form.add(key, value);
            }
            return this;
        }

        public Builder addBodyParameter(Map<String, String> parameters) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                addBodyParameter(parameter.getKey(), parameter.getValue());
            }
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            query.put(key, value);
            return this;
        }

        public Builder addQueryParameter(Map<String, String> parameters) {
            query.putAll(parameters);
            return this;
        }

        public Builder addApplicationJsonBody(Object body) {
            json = new Gson().toJson(body);
            return this;
        }

        public Builder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(key, file.getName(),
                    RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream")));
            return this;
        }

        /** A null value leaves the field out. */
        public Builder addMultipartParameter(String key, String value) {
            if (value != null) {
                multipart.addFormDataPart(key, value);
            }
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * The tag is ignored in this stub, unlike Fast Android Networking, which keeps it on the
         * request so that AndroidNetworking.cancel(tag) can cancel the requests that carry it.
         */
        public Builder setTag(Object tag) {
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
