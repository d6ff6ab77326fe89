/*
 * Shows the speech SDK's recognizer dialog over this activity and hands the recognized text back
 * to the caller as the activity result. onCreate builds and shows the dialog through init. Each
 * segment the recognizer delivers goes through printResult, which merges every segment so far and
 * stores the joined text as the "result" extra. Closing the dialog or any recognition error
 * finishes the activity.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.JsonParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VioceSpeechActivity extends Activity {

    /**
     * Keyed by each result's sn value. Insertion order sets the text order, and a repeated sn
     * replaces its text without moving its position.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
        }

        @Override
        public void onError(SpeechError speechError) {
            // Finishing here returns the result last set, or RESULT_CANCELED if no segment has
            // arrived yet.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vioce_speech);
        init();
    }

    public void init() {
        // 创建听写对话框并设置听写参数
        RecognizerDialog dialog = new RecognizerDialog(this, null);
            dialog.setParameter("domain", "iat");
            dialog.setParameter("language", "zh_cn");
            dialog.setParameter("accent", "mandarin ");
            dialog.setParameter("result_type", "json ");
            dialog.setListener(recognizerDialogListener);
            dialog.show();
            // Touching outside cancels the dialog, which dismisses it and so reaches the dismiss
            // listener below.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
    }

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString gives an empty key when sn is absent; if parsing throws, sn stays null,
            // which LinkedHashMap also accepts as a key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Intent shareIntent0 = new Intent();
        // 附加内容
        shareIntent0.putExtra("result", resultBuffer.toString());
        // Runs on every segment without checking isLast, so the latest call already holds all text
        // so far when finish runs.
        setResult(RESULT_OK, shareIntent0);
    }
}
