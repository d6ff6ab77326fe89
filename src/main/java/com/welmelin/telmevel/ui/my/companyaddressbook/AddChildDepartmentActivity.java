/*
 * Lets the user add a department under a parent group (type 1), or rename or delete an existing
 * one (type 2), and sends each change through NetAPI. onCreate copies the intent extras into
 * fields. initTitle, initView and initData then use type to pick the title, which buttons appear
 * and whether the name box is prefilled. The office switch keeps isBranch at 1 or 0, and that
 * value goes out with both add and rename requests. When a rename or delete succeeds, the activity
 * returns a result Intent with a string isdelete flag before finishing. When an add succeeds, it
 * only finishes.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * Callers pass data through the extras keys below, and a parent screen reads the result extras
 * isdelete, isBranch and name.
 */
public class AddChildDepartmentActivity extends BaseActivity {

    public static final String GROUPID = "GROUPID";
    public static final String GROUPNAME = "GROUPNAME";
    public static final String GROUPCODE = "GROUPCODE";
    public static final String GROUPLEVEL = "GROUPLEVEL";
    public static final String GROUPCHILDNAME = "GROUPCHILDNAME";
    public static final String USERID = "USERID";
    public static final String TYPE = "TYPE";
    public static final String ISBRANCH = "ISBRANCH";

    private int type = 1;// 1 添加本级部门 2 编辑部门名称
    private String groupId;//上级部门 id
    private String groupName;//上级部门name
    private String groupCode;
    private String groupLevel;
    private String userId;//人员
    private String groupChildName;// 编辑部门名称 当前部门名称

    private TextView onlevel;
    private EditText departmentname;
    private Button ok;
    private LinearLayout bottom;
    private Button delete;
    private Button save;
    private SwitchCompat isOffice;


    /**
     * Holds 1 when the office switch is on and 0 when it is off; it starts from the ISBRANCH
     * extra, which defaults to 0.
     */
    private int isBranch = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so any set-up that super.onCreate triggers
        // already sees type and the group fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when TYPE is absent, so any extras bundle without TYPE replaces the
            // default 1 with 0.
            type = bundle.getInt(TYPE);
            groupId = bundle.getString(GROUPID);
            groupName = bundle.getString(GROUPNAME);
            groupCode = bundle.getString(GROUPCODE);
            groupLevel = bundle.getString(GROUPLEVEL);
            groupChildName = bundle.getString(GROUPCHILDNAME);
            isBranch = bundle.getInt(ISBRANCH, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.add_childdepartment));
        // The add title is set first and then replaced when the screen is opened for editing.
        if (type == 2) {
            titleBar.setTitle(getString(R.string.man_childdepartment2));
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_addchilddepartment);
        departmentname = (EditText) findViewById(R.id.et_departmentname);
        onlevel = (TextView) findViewById(R.id.tv_onlevel);
        ok = (Button) findViewById(R.id.btn_ok);
        bottom = (LinearLayout) findViewById(R.id.ll_button);
        delete = (Button) findViewById(R.id.btn_delete);
        save = (Button) findViewById(R.id.btn_save);
        isOffice = (SwitchCompat) findViewById(R.id.sc_hide);
        // Only one action area is made visible: btn_ok when adding, or the ll_button row holding
        // delete and save when editing.
        if (type == 1) {
            ok.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            bottom.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initData() {
        onlevel.setText(groupName);
        if (type == 2) {
            if (groupChildName != null) {
                departmentname.setText(groupChildName);
                // Moves the cursor to the end of the prefilled name; for example, "Sales" puts it
                // at index 5.
                departmentname.setSelection(groupChildName.length());
            }
        }
        // Only the value 1 checks the switch; any other value leaves it as the layout sets it.
        if (isBranch == 1) {
            isOffice.setChecked(true);
        }
    }

    @Override
    public void initListener() {
        ok.setOnClickListener(this);
        delete.setOnClickListener(this);
        save.setOnClickListener(this);
        isOffice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps isBranch in step with the switch, so later requests send the user's latest
                // choice.
                isBranch = b ? 1 : 0;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:

                // The check trims the input, so a name of only spaces is rejected, but addDept
                // sends the text untrimmed; for example, " HR " is sent as it is.
                if (departmentname.getText().toString().trim().length() == 0) {
                    TostUtil.show(getString(R.string.please_enter_the_departmentname));
                    return;
                }
                addDept();
                break;
            case R.id.btn_delete:
                // Delete runs at once, with no name check and no confirmation.
                deleteDept();
                break;
            case R.id.btn_save:
                if (departmentname.getText().toString().trim().length() == 0) {
                    TostUtil.show(getString(R.string.please_enter_the_departmentname));
                    return;
                }
                updataDept();
                break;
            default:
                break;
        }
    }

    /**
     * 新建部门
     */
    public void addDept() {
        String groupId = this.groupId;
        String groupChildName = departmentname.getText().toString();
        String groupCode = this.groupCode;
        // A missing group code is sent as an empty string, while groupLevel is passed through even
        // when null.
        if (groupCode == null) {
            groupCode = "";
        }
        NetAPI.addGroup(groupId, groupCode, groupChildName, groupLevel, isBranch, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String msg) {
                TostUtil.show(getString(R.string.add_success));
                // Adding sets no result, so the caller gets no isdelete extra from this path.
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

    /**
     * 编辑部门名称
     */
    public void updataDept() {
        String groupId = this.groupId;
        String groupChildName = departmentname.getText().toString();
        NetAPI.changeDeparmentName(groupId, groupChildName, isBranch, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String msg) {
                TostUtil.show(getString(R.string.update_success));
                Intent i = new Intent();
                // isdelete is sent as the string "false" or "true", not a boolean, so the receiver
                // has to compare strings.
                i.putExtra("isdelete", "false");
                i.putExtra("isBranch", isBranch);
                i.putExtra("name", groupChildName);
                setResult(Activity.RESULT_OK, i);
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

    /**
     * 删除部门
     */
    public void deleteDept() {
        String groupId = this.groupId;
        // The delete request uses the groupId and groupName from the extras, not the text
        // currently in the name field.
        String groupName = this.groupName;
        NetAPI.deleteGroup(groupId, groupName, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean info) {
                TostUtil.show(getString(R.string.del_success));
                Intent i = new Intent();
                // A successful delete sends only isdelete, with no name or isBranch extras.
                i.putExtra("isdelete", "true");
                setResult(Activity.RESULT_OK, i);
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

}
