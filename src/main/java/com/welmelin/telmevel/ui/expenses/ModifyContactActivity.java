/*
 * Edits one contact string and returns it to the caller. The text comes in and goes out under the
 * CONTACT key. The confirm icon in the title bar accepts only lengths 7 to 11. About one second
 * after each resume, a message to the main-thread handler opens the soft keyboard on the edit box.
 */
package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.TostUtil;

public class ModifyContactActivity extends BaseActivity {

    private String contact;
    private EditText editText;
    /**
     * Extra key used for both the incoming and the returned text.
     */
    public static final String CONTACT = "CONTACT";

    /**
     * The contact is read before super.onCreate, so initData can put it in the box; with no extras
     * it stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle b = getIntent().getExtras();
        if (null != b) {
            contact = b.getString(CONTACT);
        }

        super.onCreate(savedInstanceState);

    }

    /**
     * Always uses request code 995, and context must be an Activity.
     */
    public static void launchForResult(Context context, String con) {
        Bundle b = new Bundle();
        b.putString(CONTACT, con);
        Intent i = new Intent(context, ModifyContactActivity.class);
        i.putExtras(b);

        ((Activity) context).startActivityForResult(i, 995);

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.expense_edit_contact));
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_sure);
        titleBar.setRigthView(imageView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Accepts 7 to 11 characters inclusive: 6 shows the hint and keeps the screen
                // open, 11 returns RESULT_OK with the text.
                if (editText.getText().length() < 7 ||
                        editText.getText().length() > 11) {
                    TostUtil.show(getString(R.string.edit_failed_hint));
                    return;
                }

                Intent i = new Intent();
                i.putExtra(CONTACT, editText.getText().toString());
                setResult(RESULT_OK, i);

                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_modify_contact);

        editText = (EditText) findViewById(R.id.et_mofity);

        // Typing is capped at 11 characters, so the upper check above only matters for text that
        // bypasses this filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

    }

    @Override
    public void initData() {
        editText.setText(contact);
        // Puts the cursor at the end of the text.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread, where keyboard
     * calls must happen.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // 2 is the value of InputMethodManager.SHOW_FORCED.
                inputManager.showSoftInput(editText, 2);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {

        // The one-second sleep runs on a background thread so the main thread is not blocked; the
        // handler then shows the keyboard, and this repeats on every resume.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                h.sendEmptyMessage(1);

            }
        }).start();
        super.onResume();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
