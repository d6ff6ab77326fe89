/*
 * Owns a single OkHttp client with 30-second connect and read timeouts and one Handler on the main
 * looper, both created lazily by getInstance. The Get, Post and Upload delegates only build a
 * Request from its URL, body and tag, then hand it to deliver, which is the one path to the
 * network. deliver posts onBefore, enqueues the call and routes every outcome through sendFailed
 * or sendSuccess. Both of those post to the main thread, so a ResultCallback sees onBefore, then
 * exactly one of onError or onResponse, then onAfter.
 */
package com.welmelin.telmevel.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求管理：OkHttp 2.x 之上的 get、post（表单、JSON）和文件上传，回调在主线程执行，可按 tag 取消。
 */
public class OkHttpClientManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClientManager mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final GetDelegate mGetDelegate = new GetDelegate();
    private final PostDelegate mPostDelegate = new PostDelegate();
    private final UploadDelegate mUploadDelegate = new UploadDelegate();

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so that concurrent first calls from different threads still create only one
     * client. Every later caller, including GetPostUtil, shares the same client and Handler.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    public OkHttpClient client() {
        return mOkHttpClient;
    }

    public GetDelegate getGetDelegate() {
        return mGetDelegate;
    }

    public PostDelegate getPostDelegate() {
        return mPostDelegate;
    }

    /**
     * Static, unlike the other accessors, so callers can reach the upload delegate without holding
     * the instance. It still goes through getInstance and so uses the same client.
     */
    public static UploadDelegate getUploadDelegate() {
        return getInstance().mUploadDelegate;
    }

    /** 表单参数 */
    public static class Param {
        public String key;
        public String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** 请求回调，全部在主线程调用 */
    public static abstract class ResultCallback<T> {

        public void onBefore(Request request) {
        }

        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * onBefore is posted before the call is enqueued. The main Handler runs messages in posting
     * order, so onBefore always runs before the result callbacks, which are posted later from the
     * OkHttp worker thread.
     */
    private void deliver(final Request request, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request);
            }
        });
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendFailed(req, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A non-2xx reply counts as an error here. The body is closed unread, and the
                    // callback gets an exception whose message carries the status code; a 404
                    // reply, for example, gives "Unexpected code 404".
                    if (!response.isSuccessful()) {
                        response.body().close();
                        sendFailed(response.request(), new Exception("Unexpected code " + response.code()), callback);
                        return;
                    }
                    // The whole body is read on the worker thread. A read failure lands in the
                    // catch below and is reported the same way as a network failure.
                    sendSuccess(response.body().string(), callback);
                } catch (IOException e) {
                    sendFailed(response.request(), e, callback);
                }
            }
        });
    }

    private void sendFailed(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // onAfter runs in the same message right after onError, so it runs exactly once
                // per request whichever way the request ended.
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final String body, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // The raw body string is handed over as the response whatever type argument the
                // callback declares, which is why the unchecked warning is suppressed.
                callback.onResponse(body);
                callback.onAfter();
            }
        });
    }

    /**
     * Builds a url-encoded form. A null params array gives an empty form, and a null value is sent
     * as an empty string so its key is still sent.
     */
    private static RequestBody formBody(Param[] params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Param param : params) {
                builder.add(param.key, param.value == null ? "" : param.value);
            }
        }
        return builder.build();
    }

    public class GetDelegate {
        public void getAsyn(String url, ResultCallback callback, Object tag) {
            deliver(new Request.Builder().url(url).tag(tag).build(), callback);
        }
    }

    public class PostDelegate {
        public void postAsyn(String url, Param[] params, ResultCallback callback, Object tag) {
            deliver(new Request.Builder().url(url).post(formBody(params)).tag(tag).build(), callback);
        }

        public void postAsyn(String url, String json, ResultCallback callback, Object tag) {
            deliver(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).tag(tag).build(), callback);
        }
    }

    public class UploadDelegate {
        public void postAsyn(String url, String fileKey, File file, Param[] params, ResultCallback callback, Object tag) {
            // Wraps the single key and file in one-element arrays, so both upload forms build
            // their body along one path.
            postAsyn(url, new String[]{fileKey}, new File[]{file}, params, callback, tag);
        }

        /**
         * fileKeys and files are read by the same index, so fileKeys needs at least files.length
         * entries. Plain params are written before any file part.
         */
        public void postAsyn(String url, String[] fileKeys, File[] files, Param[] params, ResultCallback callback, Object tag) {
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            if (params != null) {
                for (Param param : params) {
                    builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
                }
            }
            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                // The content type is guessed from the file name, so photo.png gives image/png. A
                // name that matches nothing is sent as application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(name);
                // a part without a key is named by its file
                builder.addFormDataPart(fileKeys[i] == null ? name : fileKeys[i], name,
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), files[i]));
            }
            deliver(new Request.Builder().url(url).post(builder.build()).tag(tag).build(), callback);
        }
    }
}
