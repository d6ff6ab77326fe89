/*
 * Uploads one local file together with string fields as a multipart form POST, using the shared
 * OkHttp client from OkHttpClientManager, and reports the outcome to a FilePostCallback.
 * picturePost builds the body, enqueues the call and then returns. Every outcome, whether a
 * network failure, a failed body read or a finished response, posts exactly one callback to a
 * Handler on the main looper.
 */
package com.welmelin.telmevel.common.http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.welmelin.telmevel.http.OkHttpClientManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 图片上传：文件和参数以 multipart 表单提交，结果在主线程回调
 */
public class GetPostUtil {

    /**
     * Exactly one of these methods is called per upload, with either the response text or an error
     * text.
     */
    public interface FilePostCallback {
        void responseOk(String json);

        void responseError(String error);
    }

    public static void picturePost(Context context, String url, Uri uri, String contentType,
                                   Map<String, String> args, final FilePostCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        File file = new File(uri.getPath());
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> arg : args.entrySet()) {
            // A null value is sent as an empty field rather than skipped, so every key in args
            // reaches the server.
            builder.addFormDataPart(arg.getKey(), arg.getValue() == null ? "" : arg.getValue());
        }
        String type = contentType == null || contentType.isEmpty() ? "image/*" : contentType;
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type), file));
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        OkHttpClientManager.getInstance().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                handler.post(() -> callback.responseError(e.toString()));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String body;
                try {
                    // Reading the body can fail after the headers have arrived. That failure is
                    // reported through responseError instead of being thrown back to OkHttp.
                    body = response.body().string();
                } catch (final IOException e) {
                    handler.post(() -> callback.responseError(e.toString()));
                    return;
                }
                // Only the finished string crosses to the main thread. A non-2xx reply passes its
                // body text to responseError, so a 500 reply carrying an error page delivers that
                // page as the error.
                handler.post(() -> {
                    if (response.isSuccessful()) {
                        callback.responseOk(body);
                    } else {
                        callback.responseError(body);
                    }
                });
            }
        });
    }
}
