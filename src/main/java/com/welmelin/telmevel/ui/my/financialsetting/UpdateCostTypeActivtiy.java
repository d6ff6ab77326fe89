/*
 * Edits one cost type that arrives as the "data" extra, with the "level" extra choosing between
 * the first-level and second-level title. The title bar gets a Save text view that calls
 * updataname; it requires a non-empty name, sends the entity id, both names and both descriptions
 * through NetAPI.updateCosttype, and closes the screen on success. The enable button, handled in
 * onClick and use, sends a status chosen from the button's label and closes the screen on success;
 * initView hides that button. On resume, when the entity's isTemplate value is not 1, a background
 * thread waits one second and then posts message 1, and the Handler opens the soft keyboard for
 * the name field.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class UpdateCostTypeActivtiy extends BaseActivity {
    private EditText updatename;
    private EditText updatenameen;
    EditText etAdddesc;
    EditText etAdddescen;
    private Button enable;
    /**
     * Stays 1 without extras; if extras exist but have no "level", getInt gives 0, which initTitle
     * treats like any value other than 1.
     */
    private int level = 1;
    private CostTypeEntity.ItemsEntity entity;
    /**
     * Set from the entity in initData and overwritten by use() just before the status request.
     */
    private int status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before super.onCreate so level and entity are set before the title and fields
            // are filled.
            level = bundle.getInt("level");
            entity = (CostTypeEntity.ItemsEntity) bundle.getParcelable("data");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        if (level == 1) {
            titleBar.setTitle(R.string.update_onelevel_costtype);
        } else {
            titleBar.setTitle(R.string.update_twolevel_costtype);
        }
        // Save is a plain TextView placed in the title bar's right slot instead of a menu item.
        TextView textView=new TextView(this);
        textView.setText(R.string.save);
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataname();

            }
        });


    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_addname);
        updatename = (EditText) findViewById(R.id.et_addname);
        updatenameen = (EditText) findViewById(R.id.et_addnameen);
        enable = (Button) findViewById(R.id.btn_enable);
        enable.setVisibility(View.VISIBLE);
        updatename.setEnabled(true);
        updatenameen.setEnabled(true);
        // Limits the name field to 10 characters; initData cuts longer incoming names to match.
        updatename.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        enable.setVisibility(View.GONE);


    }

    @Override
    public void initData() {
        if (entity != null) {
            status = entity.getStatus();
            // Changes the entity object itself; a 12-character name keeps its first 10 characters.
            if (entity.getExpenseType().length() > 10) {
                entity.setExpenseType(entity.getExpenseType().substring(0, 10));
            }
            updatename.setText(entity.getExpenseType());
            // Puts the cursor after the last character of the name.
            updatename.setSelection(entity.getExpenseType().length());
            updatenameen.setText(entity.getExpenseTypeEn());
            etAdddesc.setText(entity.getExpenseDesc());
            etAdddescen.setText(entity.getExpenseDescEn());
        }
    }

    @Override
    public void initListener() {
        enable.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enable:
                // The action depends on the button's current label; both the enable and the
                // disable labels lead to use(), which chooses the status from the label.
                String name = enable.getText().toString().trim();
                if (name.equals(getString(R.string.enable))) {
                    use();
                    TostUtil.show(getString(R.string.enable_success));
                }
                if (name.equals(getString(R.string.disable))) {
                    use();
                    enable.setText(getString(R.string.enable));
                    TostUtil.show(getString(R.string.disable_success));
                }

                break;
        }
    }

    public void updataname() {
        String a = updatename.getText().toString();
        String b = updatenameen.getText().toString();
        // Only the name is required; the English name may be empty.
        if (StringUtil.getInstance().isNullStr(a)) {
            TostUtil.show(getString(R.string.name_nonull));
            return;
        }
        NetAPI.updateCosttype(entity.getId(), a, b, etAdddesc.getText().toString(), etAdddescen.getText().toString(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String url, Exception e) {
                // Shows a fixed failure message, not the URL the list screens show.
                TostUtil.show(getString(R.string.save_failed));
            }

            @Override
            public void onSuccess(String response) {

                TostUtil.show(getString(R.string.update_success));
                // Switches the button label after a successful save, then the screen closes.
                if (enable.getText().toString().equals(getString(R.string.enable))) {
                    enable.setText(getString(R.string.disable));
                } else {
                    enable.setText(getString(R.string.enable));
                }
                finish();
            }
        }, TAG);


    }

    public void use() {
        // The label "enable" gives status 1 and any other label gives 0.
        if (enable.getText().toString().trim().equals(getString(R.string.enable))) {
            status = 1;
        } else {
            status = 0;
        }
        // Sends the entity's isTemplate value and the chosen status; success closes the screen and
        // errors are ignored.
        NetAPI.costtypestatus(entity.getIsTemplate(), status, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void onSuccess(String response) {
                finish();
            }
        }, TAG);
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and can touch the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED asks the input method to show the keyboard for the name field.
                    inputManager.showSoftInput(updatename, InputMethodManager.SHOW_FORCED);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onResume() {

        // Requires entity to be set from the extras; entries whose isTemplate is 1 get no
        // automatic keyboard.
        if (entity.getIsTemplate() != 1) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The one-second wait runs on a separate thread so the UI thread is not
                        // blocked; the message then returns the work to the Handler on the main
                        // thread.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(1);
                }
            }).start();
        }
        super.onResume();
    }
}
