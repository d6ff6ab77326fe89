// Stand-in for the iFlytek speech SDK's dictation dialog (com.iflytek.cloud, not served). There is
// no speech service here: the dialog has a text field for what was said; "done" hands it to the
// listener as the last dictation result (JSON, "iat" format) and closes, an empty text is reported
// as an error. Written from this app's callers.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.welmelin.telmevel.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        setTitle(R.string.iat_title);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText text = new EditText(context);
        text.setId(R.id.iat_text);
        root.addView(text);
        Button done = new Button(context);
        done.setId(R.id.iat_done);
        done.setText(R.string.iat_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(text.getText().toString());
            }
        });
        root.addView(done);
        setContentView(root);
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    /** Recognition settings (domain, language, accent, result type): typed text needs none. */
    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    private void deliver(String said) {
        if (listener != null) {
            if (said.isEmpty()) {
                listener.onError(new SpeechError("no speech"));
            } else {
                // This always gives one result with isLast true; the SDK dialog can deliver
                // several partial results before the last one.
                listener.onResult(new RecognizerResult(toResultJson(said)), true);
            }
        }
        dismiss();
    }

    private static String toResultJson(String said) {
        try {
            JSONObject word = new JSONObject().put("w", said);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
