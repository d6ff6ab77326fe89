/*
 * Adds a new position or edits an existing one, depending on the "Type" extra read from the
 * launching intent before super.onCreate. A Type of 1 also reads the parcelable "Data" record,
 * which fills the three fields and supplies the id for updatePositions. Any other Type sends
 * addPositions. A save button in the title bar checks that the name and approval position are not
 * blank, then sends the fields with the level text converted by StringUtil.getInt. Success shows a
 * toast and closes the screen, and failure shows the returned error text. Each onResume schedules
 * the soft keyboard to appear for the position field after a one second delay.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PositionsItemsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddOrUpdatePositionsActivity extends BaseActivity {
    /**
     * Mode flag, where 1 means update and every other value, including the 0 from a missing extra,
     * means add.
     */
    private int type;
    @BindView(R.id.ttv_position)
    TitleEditText ttvPosition;
    @BindView(R.id.ttv_approve_position)
    TitleEditText ttvApprovePosition;
    @BindView(R.id.ttv_position_lv)
    TitleEditText ttvPositionLv;
    /**
     * Read from the extras only when type is 1, and updatePositions needs it to be non-null for
     * the record id.
     */
    PositionsItemsEntity positionsItemsEntity;

    /**
     * Created as a field while the activity is built on the UI thread, so handleMessage runs there
     * and may touch ttvPosition.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the delayed keyboard request posted from onResume.
            if (msg.what == 1) {// 取得焦点弹出输入法
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                m.showSoftInput(ttvPosition, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so type and the record are already set for
        // anything the base class does during creation.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "Type" is absent, which selects add mode.
            type = bundle.getInt("Type");
            if (type == 1) {
                positionsItemsEntity = bundle.getParcelable("Data");
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {

        if (type == 1) {
            titleBar.setTitle(getString(R.string.updatepositions));
        } else {
            titleBar.setTitle(getString(R.string.addpositions));
        }

        // The save action is a plain TextView placed in the title bar's right slot.
        TextView save = new TextView(this);
        save.setTextColor(getResources().getColor(R.color.menu_text_blue));
        save.setText(getString(R.string.save));
        titleBar.setRigthView(save);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and only the first blank field is reported, and the
                // level field is never checked.
                if (StringUtil.isBlank(ttvPosition.getText().toString())) {
                    TostUtil.show(getString(R.string.please_enter_the_positionname));
                } else if (StringUtil.isBlank(ttvApprovePosition.getText().toString())) {
                    TostUtil.show(getString(R.string.qingshurushenpizhiwei));
                } else {
                    if (type == 1) {
                        updatePositions();
                    } else {
                        addPositions();
                    }
                }

            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_add_or_update_positions);
    }

    @Override
    public void initData() {
        // Both conditions are needed, because with type 1 and no "Data" the fields stay empty.
        if (type == 1 && positionsItemsEntity != null) {
            ttvPosition.setText(positionsItemsEntity.getJobTitle());
            // Moves the cursor to the end of the prefilled title.
            ttvPosition.getContent().setSelection(positionsItemsEntity.getJobTitle().length());
            ttvApprovePosition.setText(positionsItemsEntity.getJobTitleCode());
            // Appending "" turns the level value into text for the field.
            ttvPositionLv.setText(positionsItemsEntity.getJobTitleLvl()+"");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    public void addPositions() {
        // The level text goes through StringUtil.getInt, while the name and approval position are
        // sent as entered.
        NetAPI.addPositions(ttvPosition.getText().toString(), ttvApprovePosition.getText(), StringUtil.getInt(ttvPositionLv.getText()), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                TostUtil.show(getString(R.string.add_success));
                // The screen closes only on success, so after an error the input stays in place
                // for another try.
                finish();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String e, Exception exception) {
                TostUtil.show(e);
            }
        }, TAG);
    }

    public void updatePositions() {
        // The record's id from the intent selects which position the server changes.
        NetAPI.updatePositions(positionsItemsEntity.getId(), ttvPosition.getText().toString(), ttvApprovePosition.getText(), StringUtil.getInt(ttvPositionLv.getText()), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                TostUtil.show(getString(R.string.update_success));
                finish();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String e, Exception exception) {
                TostUtil.show(e);
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        // The sleep runs on a worker thread so the UI thread is not blocked, and the Handler
        // brings the message back to it; a new thread starts on every resume.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 先睡上1000毫秒
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interruption is only logged, and the keyboard message is still sent.
                    e.printStackTrace();
                }
                h.sendEmptyMessage(1);

            }
        }).start();
        super.onResume();
    }
}
