/*
 * Lets the user edit their display name and save it. The current profile arrives as a parcelable
 * under the NAME extra, fills the text field in initData, and supplies the gender that
 * getUpdateName sends back unchanged along with the new name. The save action is a text view
 * placed on the right of the title bar. As on the email screen, a delayed background thread opens
 * the soft keyboard on each resume.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class ReplaceNameActivity extends BaseActivity {

    private EditText name;

    PersonMessageEntity personMessageEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so personMessageEntity is already set while the base class's
        // onCreate runs; without the extra it stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            personMessageEntity = bundle.getParcelable("NAME");
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.replacename));
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        textView.setText(getString(R.string.save));
        // The title bar's right view serves as the save button, and saving is attempted only when
        // isName accepts the input.
        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isName()){
                    getUpdateName();
                }

            }
        });
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_my_replacename);

        name=(EditText)findViewById(R.id.et_replacename);

        name.addTextChangedListener(new EditTextInputListenerUtil(50,getString(R.string.name_length), name, this));
    }

    @Override
    public void initData() {
        // With no entity the field is left as laid out; a blank display name gives an empty field,
        // otherwise the cursor is placed after the last character so typing continues at the end.
        if (personMessageEntity  != null) {
            if (StringUtil.isBlank(personMessageEntity .getUserDspName())) {
                name.setText("");
            } else {
                name.setText(personMessageEntity .getUserDspName());
                name.setSelection(personMessageEntity .getUserDspName().length());
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    public boolean isName() {
        String names = name.getText().toString().trim();
        // Because the text is trimmed first, input of only spaces counts as empty and is rejected.
        if (names.equals("") || names.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_xingming));
            return false;
        }
        return true;
    }

    /**
     * 修改姓名
     */

    public void getUpdateName() {
        // Needs personMessageEntity to be non-null, since its gender is read here; the server's
        // reply text is not shown, only fixed success or failure messages, and the screen closes
        // only on success.
        NetAPI.getUpdateNameSex(name.getText().toString().trim(),personMessageEntity.getGender(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.save_succeed));
                finish();
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.save_failed));
            }

            @Override
            public void complite() {

            }
        },TAG);

    }
    /**
     * 自动键盘
     */
    Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.showSoftInput(name, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        /*自动键盘*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Message 1 is handled by keyboardHandler on the main thread, one second after
                // each resume.
                keyboardHandler.sendEmptyMessage(1);
            }
        }).start();

        super.onResume();
    }

}
