/*
 * Static wrapper that sends GET, POST and multipart upload requests through the shared
 * OkHttpClientManager and turns its ResultCallback hooks into the simpler DefaultCallBack or
 * MsgCallBack: onBefore becomes start, onAfter becomes complite, and onResponse unpacks the
 * server's JSON envelope of success, result and msg into onSuccess or onErro. Most methods
 * dereference the static manager, and the non-upload error paths read a string from the stored
 * Context, so init must run before them. Each request carries a tag that cancleTag later uses to
 * cancel it.
 */
package com.welmelin.telmevel.http;

import android.content.Context;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpHelper {

    /**
     * Shared manager, created by the first init call and reused afterwards; null until then.
     */
    private static OkHttpClientManager okHttpClientManager;
    /**
     * Context from the latest init call, replaced on each call; used only to look up the noconnect
     * string when a request fails.
     */
    private static Context context;

    /**
     * Synchronized so that concurrent first calls create the manager once; a later call swaps the
     * Context but keeps the existing manager.
     */
    public static synchronized void init(Context mcontext) {
        context = mcontext;
        if (okHttpClientManager == null) {
            okHttpClientManager = OkHttpClientManager.getInstance();
        }
    }

    public OkHttpClientManager getOkhttpManager() {
        return okHttpClientManager;
    }

    /**
     * Hands the caller's own ResultCallback straight to the GET delegate, so no envelope parsing
     * or IOException filtering happens here.
     */
    public static void get(String url, Map<String, Object> params, OkHttpClientManager.ResultCallback callback, String tag) {

        okHttpClientManager.getGetDelegate().getAsyn(url, callback, tag);
    }


    /**
     * Caller-side lifecycle for string results: start before sending, complite after, and between
     * them onSuccess with the extracted text or onErro with a message and an exception, which is
     * null for server-reported failures except the tagged 1000 case.
     */
    public interface DefaultCallBack {
        public void start();

        public void complite();

        public void onSuccess(String rstStr);

        public void onErro(String result, Exception e);
    }

    /**
     * Same lifecycle as DefaultCallBack, but success delivers a RequestMsgBean built from the
     * reply's msg and result fields.
     */
    public interface MsgCallBack {
        public void start();

        public void complite();

        public void onSuccess(RequestMsgBean result);

        public void onErro(String result, Exception e);
    }


    /**
     * Unlike get, passes the whole response body to onSuccess without reading any JSON envelope.
     */
    public static void get2(String url, final DefaultCallBack callBack, final String tag) {

        okHttpClientManager.getGetDelegate().getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                callBack.start();
            }

            @Override
            public void onError(Request request, Exception e) {
                // The filter works on the exception's text: a java.io.IOException is dropped
                // without onErro because its toString starts with that class name, while a
                // java.net.SocketTimeoutException is reported, always with the generic noconnect
                // text rather than its own message.
                if (!e.toString().contains("IOException")) {
                    callBack.onErro(context.getResources().getString(R.string.noconnect), e);
                }
            }

            @Override
            public void onResponse(String response) {


                callBack.onSuccess(response);


            }

            @Override
            public void onAfter() {
                super.onAfter();
                callBack.complite();
            }
        }, tag);
    }


    /**
     * Reads the body as a JSON envelope: success true delivers the result string, false delivers
     * msg, and unparsable text or a missing key falls through to the fixed retry message.
     */
    public static void get(String url, final DefaultCallBack callBack, final String tag) {

        okHttpClientManager.getGetDelegate().getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                callBack.start();
            }

            @Override
            public void onError(Request request, Exception e) {
                if (!e.toString().contains("IOException")) {
                    callBack.onErro(context.getResources().getString(R.string.noconnect), e);
                }

            }

            @Override
            public void onResponse(String response) {
                // The raw reply is logged under the caller's tag before any parsing.
                LogUtil.E(tag, "Request :" + response);
                try {
                    JSONObject rst = new JSONObject(response);
                    // For example, {"success":false,"msg":"denied"} gives onErro("denied", null),
                    // while {"success":true} with no result key throws in getString and ends in
                    // the catch; unlike post, an empty result is still passed to onSuccess here.
                    if (rst.getBoolean("success")) {
                        callBack.onSuccess(rst.getString("result"));
                    } else {
                        callBack.onErro(rst.getString("msg"), null);
                    }

                } catch (JSONException e) {
                    callBack.onErro("请求异常,请稍后再试", e);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                callBack.complite();
            }
        }, tag);
    }

    public static void post(String url, OkHttpClientManager.Param[] params, OkHttpClientManager.ResultCallback callback, String tag) {
        okHttpClientManager.getPostDelegate().postAsyn(url, params, callback, tag);
    }

    /**
     * Form-parameter POST whose reply handling depends on the exact URL: the five listed endpoints
     * use the tagged-error rules, and all others also accept a bare true body.
     */
    public static void post(String url, OkHttpClientManager.Param[] params, final DefaultCallBack callBack, final String tag) {
        okHttpClientManager.getPostDelegate().postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                callBack.start();
            }

            @Override
            public void onError(Request request, Exception e) {

                // Logged before the filter, so even suppressed IOException failures appear in the
                // log.
                LogUtil.E(getClass().getName() + tag, request + "Exception:" + e.toString());
                if (!e.toString().contains("IOException")) {
                    callBack.onErro(context.getResources().getString(R.string.noconnect), e);
                }

            }

            @Override
            public void onResponse(String response) {

                // For these endpoints a failed reply with a non-blank result passes that
                // result as the message, tagged with Exception "1000", so callers can tell it from
                // a plain msg failure.
                if (url.equals(ApiConfig.SERVER_IP +"account/loginV2")
                        || url.equals(ApiConfig.SERVER_IP +"account/LoginByCorpCodeV2")
                        || url.equals(ApiConfig.SERVER_IP +"groupmbr/addmbr")
                        || url.equals(ApiConfig.SERVER_IP +"user/updateisactivated")
                        || url.equals(ApiConfig.SERVER_IP +"BaiWang/GetInvoiceList_v2")) {
                    LogUtil.E(getClass().getName() + tag, "response :" + response);
                    try {
                        JSONObject rst = new JSONObject(response);
                        if (rst.getBoolean("success")) {
                            // A successful reply whose result StringUtil judges null is still
                            // reported as a failure with the text No data request.
                            if (StringUtil.getInstance().isNullStr(rst.getString("result"))) {
                                callBack.onErro("No data request", null);
                            } else {
                                callBack.onSuccess(rst.getString("result"));
                            }
                        } else if (StringUtil.isBlank(rst.getString("result"))) {
                            callBack.onErro(rst.getString("msg"), null);
                        } else {
                            // For example, {"success":false,"result":"R","msg":"M"} gives
                            // onErro("R", Exception("1000")), while a result that StringUtil
                            // treats as blank gives onErro("M", null).
                            callBack.onErro(rst.getString("result"), new Exception("1000"));
                        }

                    } catch (JSONException e) {
                        callBack.onErro("请求异常,请稍后再试", e);
                    }

                } else {
                    LogUtil.E(getClass().getName() + tag, "response :" + response);

                    // Checked before parsing because the literal body true is not a JSON object
                    // and would otherwise end in the catch; here it counts as success with an
                    // empty result.
                    if (response.equals("true")) {
                        callBack.onSuccess("");

                    } else {
                        try {

                            JSONObject rst = new JSONObject(response);
                            if (rst.getBoolean("success")) {
                                if (StringUtil.getInstance().isNullStr(rst.getString("result"))) {
                                    callBack.onErro("No data request", null);
                                } else {
                                    callBack.onSuccess(rst.getString("result"));
                                }
                            } else {
                                callBack.onErro(rst.getString("msg"), null);
                            }

                        } catch (JSONException e) {

                            callBack.onErro("请求异常,请稍后再试", e);
                        }
                    }

                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                callBack.complite();
            }
        }, tag);
    }

    /**
     * Like the DefaultCallBack post, but success needs both msg and result, which become the
     * bean's message and task id; if either is missing, the reply goes to the catch.
     */
    public static void post(String url, OkHttpClientManager.Param[] params, final MsgCallBack callBack, final String tag) {
        okHttpClientManager.getPostDelegate().postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                callBack.start();
            }

            @Override
            public void onError(Request request, Exception e) {
                LogUtil.E(getClass().getName(), request + "Exception:" + e.toString());
                if (!e.toString().contains("IOException")) {
                    callBack.onErro(context.getResources().getString(R.string.noconnect), e);
                }

            }

            @Override
            public void onResponse(String response) {
                LogUtil.E(getClass().getName() + tag, "response :" + response);

                try {
                    JSONObject rst = new JSONObject(response);

                    if (rst.getBoolean("success")) {

                        RequestMsgBean messageBean = new RequestMsgBean();
                        messageBean.setMsg(rst.getString("msg"));
                        messageBean.setTaskId(rst.getString("result"));
                        callBack.onSuccess(messageBean);
                    } else {
                        // URLs are matched by exact string equality, so only the bare bpm/approve
                        // and bpm/payment addresses get resultCode handling; every other failure
                        // reports msg.
                        if (!url.equals(ApiConfig.SERVER_IP +"bpm/approve") && !url.equals(ApiConfig.SERVER_IP +"bpm/payment")) {
                            callBack.onErro(rst.getString("msg"), null);
                        } else {
                            // A resultCode of -1 reports msg; any other code is passed as the
                            // message itself, so resultCode 2 gives onErro("2", null) and callers
                            // must interpret the code. A missing resultCode throws and ends in the
                            // catch.
                            if (rst.getString("resultCode").equals("-1")) {
                                callBack.onErro(rst.getString("msg"), null);
                            } else {
                                callBack.onErro(rst.getString("resultCode"), null);
                            }

                        }

                    }

                } catch (JSONException e) {
                    callBack.onErro("请求异常,请稍后再试", e);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                callBack.complite();
            }
        }, tag);
    }

    /**
     * Sends a prebuilt string body instead of form parameters; replies follow the same envelope
     * and empty-result rules as the form post, without the endpoint-specific branches or the bare
     * true case.
     */
    public static void post(String url, String jsonRequest, final DefaultCallBack callBack, final String tag
    ) {


        okHttpClientManager.getPostDelegate().postAsyn(url, jsonRequest, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                callBack.start();
            }

            @Override
            public void onError(Request request, Exception e) {
                LogUtil.E(getClass().getName() + tag, request + "Exception:" + e.toString());
                if (!e.toString().contains("IOException")) {
                    callBack.onErro(context.getResources().getString(R.string.noconnect), e);
                }


            }

            @Override
            public void onResponse(String response) {
                LogUtil.E(getClass().getName() + tag, "response :" + response);

                try {
                    JSONObject rst = new JSONObject(response);
                    if (rst.getBoolean("success")) {
                        if (StringUtil.getInstance().isNullStr(rst.getString("result"))) {
                            callBack.onErro("No data request", null);
                        } else {

                            callBack.onSuccess(rst.getString("result"));
                        }

                    } else {
                        callBack.onErro(rst.getString("msg"), null);
                    }

                } catch (JSONException e) {
                    callBack.onErro("请求异常,请稍后再试", e);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                callBack.complite();
            }
        }, tag);
    }


    /**
     * Single-file multipart upload with extra form params, sent through the upload delegate rather
     * than the stored manager; its tag is any Object rather than a String.
     */
    public static void post(String url, String name, File file, OkHttpClientManager.Param[] params, final DefaultCallBack callback, final Object tag) {
        OkHttpClientManager.getUploadDelegate().postAsyn(url, name, file, params, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                callback.start();
            }

            @Override
            public void onError(Request request, Exception e) {
                // Upload failures skip both the IOException filter and the noconnect text,
                // reporting the request's own toString as the message.
                callback.onErro(request.toString(), e);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.E(getClass().getName() + tag, "response :" + response);
                // This is a substring match, so any URL containing IntCloudOcr/Scan receives the
                // raw body, which is not read as an envelope.
                if (url.contains("IntCloudOcr/Scan")) {
                    callback.onSuccess(response);
                } else {
                    try {
                        JSONObject jo = new JSONObject(response);
                        if (jo.getBoolean("success")) {
                            callback.onSuccess(jo.getString("result"));

                        } else {
                            callback.onErro(jo.getString("msg"), null);
                        }

                    } catch (JSONException e) {
                        // Parse and missing-key failures here use the fixed text Json Erro instead
                        // of the retry message.
                        callback.onErro("Json Erro", e);
                    }
                }


            }

            @Override
            public void onAfter() {
                super.onAfter();
                callback.complite();
            }
        }, tag);
    }

    /**
     * 多文件上传
     */
    public static void post(String url, String[] names, File[] files, final DefaultCallBack callback, final Object tag) {
        // Multiple files are sent with no extra form params; the reply is parsed like the single
        // upload, but without the OCR raw-body case.
        OkHttpClientManager.getUploadDelegate().postAsyn(url, names, files, null, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                callback.start();
            }

            @Override
            public void onError(Request request, Exception e) {
                callback.onErro(request.toString(), e);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.E(getClass().getName() + tag, "response :" + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    if (jo.getBoolean("success")) {
                        callback.onSuccess(jo.getString("result"));

                    } else {
                        callback.onErro(jo.getString("msg"), null);
                    }

                } catch (JSONException e) {
                    callback.onErro("Json Erro", e);
                }


            }

            @Override
            public void onAfter() {
                super.onAfter();
                callback.complite();
            }
        }, tag);
    }

    /**
     * Passes the tag to the shared client's cancel; it is synchronized on the same class lock as
     * init, but not on the request methods.
     */
    public static synchronized void cancleTag(String tag) {

        okHttpClientManager.client().cancel(tag);

    }

}
