/*
 * Shows a form that creates a user level or edits an existing one. Type 0 adds a level, and type 1
 * edits the LevelsItemsEntity passed under "Data". The Save view added to the title bar runs
 * isNull first. Only when the level, description and level number are all non-empty does it call
 * updateLevels or addLevels, which send the text through NetAPI and finish on success. onResume
 * starts a thread that waits one second and then messages messageHandler, which opens the soft
 * keyboard on the level field.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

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
import com.welmelin.telmevel.entity.LevelsItemsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class AddOrUpdateLevelsActivity extends BaseActivity {

    /**
     * getInt gives 0 when "Type" is missing, so the screen then acts in add mode.
     */
    private int type;//1编辑  0新增
    private EditText levels;
    private EditText describes;
    LevelsItemsEntity levelsItemsEntity;
    EditText etLevelNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The keys "Type" and "Data" are plain literals, so callers must use exactly this
            // spelling and case.
            type = bundle.getInt("Type");
            if (type == 1) {
                levelsItemsEntity = bundle.getParcelable("Data");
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
        // Any type other than 1 gets the add title and, below, the add request.
        if (type == 1) {
            titleBar.setTitle(getString(R.string.updatelevels));
        } else {
            titleBar.setTitle(getString(R.string.addlevels));
        }
        TextView textview = new TextView(this);
        textview.setTextColor(getResources().getColor(R.color.menu_text_blue));
        textview.setText(getString(R.string.save));
        titleBar.setRigthView(textview);

        // Save does nothing beyond the prompt that isNull shows when a field is empty.
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNull()) {
                    if (type == 1) {
                        updateLevels();
                    } else {
                        addLevels();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_or_update_levels);
        levels = (EditText) findViewById(R.id.et_levels);
        describes = (EditText) findViewById(R.id.et_describes);
    }

    @Override
    public void initData() {
        if (type == 1) {
            if (levelsItemsEntity != null) {
                levels.setText(levelsItemsEntity.getUserLevel());
                // Moves the cursor to the end of the prefilled level text.
                levels.setSelection(levelsItemsEntity.getUserLevel().length());
                describes.setText(levelsItemsEntity.getDescription());
                etLevelNo.setText(levelsItemsEntity.getUserLevelNo());
            }
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    public void addLevels() {
        String level = levels.getText().toString();
        String describe = describes.getText().toString();
        String levelNo = etLevelNo.getText().toString();
        NetAPI.addLevels(level, describe,levelNo, new OkHttpHelper.DefaultCallBack() {


            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String msg) {
                TostUtil.show(getString(R.string.add_success));
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void updateLevels() {
        // The record id comes from the entity passed in, so this path relies on the activity
        // having been opened with type 1 and a "Data" entity.
        String id = levelsItemsEntity.getId();
        String level = levels.getText().toString();
        String describe = describes.getText().toString();
        String levelNo = etLevelNo.getText().toString();
        NetAPI.updateLevels(id, level, describe,levelNo, new OkHttpHelper.DefaultCallBack() {


            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String msg) {
                TostUtil.show(getString(R.string.update_success));
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public boolean isNull() {
        // The level and description are trimmed before the check, while the level number below is
        // checked as typed; all three are sent untrimmed.
        String level = levels.getText().toString().trim();
        String describe = describes.getText().toString().trim();
        if (StringUtil.getInstance().isNullStr(level)) {
            TostUtil.show(getString(R.string.please_enter_the_level));
            return false;
        }
        if (StringUtil.getInstance().isNullStr(describe)) {
            TostUtil.show(getString(R.string.please_enter_the_describe));
            return false;
        }
        if (StringUtil.getInstance().isNullStr(etLevelNo.getText().toString())) {
            // The field's hint is reused as the prompt text, so the message comes from the layout.
            TostUtil.show(etLevelNo.getHint().toString());
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {

        // The one-second wait runs on a background thread so the main thread stays free. The
        // handler then brings the keyboard call back to the thread that created it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The value 1 matches the what check in handleMessage; any other value would be
                // ignored.
                messageHandler.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();
    }

    /**
     * Created in a field initializer while the activity is built, so it handles messages on that
     * thread's looper.
     */
    Handler messageHandler = new Handler() {  //等加载界面都弹出键盘
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED asks the input method to show the keyboard for the level field even
                // though the user has not tapped it.
                imm.showSoftInput(levels, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }
    };
}
