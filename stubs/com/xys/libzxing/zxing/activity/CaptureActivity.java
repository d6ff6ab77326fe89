// Stand-in for libzxing's CaptureActivity (not served; a camera QR scanner). There is no camera
// scanning: the screen shows the caller's hint and a text field for the code's text, and returns,
// as the scanner does, request code 999 with the extras "TYPE" (the caller's type), "result" (the
// text) and "ISBYUSER" (false when confirmed as scanned, true when the user chose to enter the
// invoice by hand). Written from this app's callers.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

public class CaptureActivity extends Activity {

    private static final int REQUEST_CODE = 999;
    private static final String EXTRA_TYPE = "TYPE";
    private static final String EXTRA_HINT = "HINT";

    /** Opens the scanner; the result comes back to the activity with request code 999. */
    public static void launchForResult(Activity activity, int type, String hint) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_HINT, hint);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setId(R.id.capture_hint);
        hint.setText(getIntent().getStringExtra(EXTRA_HINT));
        root.addView(hint);
        final EditText text = new EditText(this);
        text.setId(R.id.capture_text);
        root.addView(text);
        Button scanned = new Button(this);
        scanned.setId(R.id.capture_scanned);
        scanned.setText(R.string.capture_scanned);
        scanned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(text.getText().toString(), false);
            }
        });
        root.addView(scanned);
        Button byUser = new Button(this);
        byUser.setId(R.id.capture_by_user);
        byUser.setText(R.string.capture_by_user);
        byUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(text.getText().toString(), true);
            }
        });
        root.addView(byUser);
        setContentView(root);
    }

    private void finishWith(String result, boolean byUser) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, 0));
        bundle.putString("result", result);
        bundle.putBoolean("ISBYUSER", byUser);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
