/*
 * Screen for creating a project or editing an existing one, chosen by the "Type" extra: 1 means
 * edit, and any other value or no extras at all means add. In edit mode onCreate copies the
 * project's values from the intent, and initData puts them into the form. Tapping the manager row
 * opens a chooser, and its result sets both the manager label and projMgrUserId. The title-bar
 * save button checks the name, then calls updateProject or addProject, which send the form to the
 * server and close the screen on success. Each onResume shows the soft keyboard on the name field
 * after a one-second delay.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjectEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 添加/修改 项目
 */
public class AddOrUpdateProjectActivity extends BaseActivity {
    /**
     * companyId and id come only from edit-mode extras. projMgrUserId also takes the chooser
     * result, and in add mode it stays 0 until a manager is picked.
     */
    int companyId;
    int id;
    int projMgrUserId;

    private OperatorUserEntity operatorUserEntity;
    private int type;
    private EditText name;
    private EditText description;
    private ProjectEntity.ItemsBean itemsEntity;
    private LinearLayout ll;
    private TextView head;
    private String proj;
    private String desc;
    private String header;
    /**
     * The handler is created with the activity, so its messages run on the main thread. Message 1
     * is posted from onResume's delay thread and shows the keyboard on the name field.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // 2 is InputMethodManager.SHOW_FORCED.
                inputManager.showSoftInput(name,2);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so type and the edit values are already set when
        // any setup started by that call reads them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("Type");
            if (type == 1) {
                // 是修改
                companyId = extras.getInt("companyId");
                id = extras.getInt("id");
                projMgrUserId = extras.getInt("projMgrUserId");
                proj = extras.getString("proj");
                desc = extras.getString("desc");
                header = extras.getString("head");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        if (type == 1) {
            titleBar.setTitle(getString(R.string.updateprojectname));
        } else {
            titleBar.setTitle(getString(R.string.addprojectname));
        }

        final TextView rightView = new TextView(this);
        rightView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        rightView.setText(getString(R.string.save));
        titleBar.setRigthView(rightView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank name shows a toast and sends nothing. Otherwise type 1 saves an edit and
                // any other type creates a project.
                if (StringUtil.isBlank(name.getText().toString())) {
                    TostUtil.show(getString(R.string.please_enter_the_name));
                } else {
                    if (type == 1) {
                        updateProject();
                    } else {
                        addProject();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_addorupdate_project);
        name = (EditText) findViewById(R.id.et_name);
        description = (EditText) findViewById(R.id.et_describe);
        head= (TextView) findViewById(R.id.et_head);
        ll = (LinearLayout) findViewById(R.id.ll_proj);

    }

    @Override
    public void initData() {
        if (type == 1) {
            name.setText(proj);
            // Puts the cursor after the last character; for example, the name "Alpha" gives
            // selection 5.
            name.setSelection(proj.length());
            description.setText(desc);
            head.setText(header);
        }
    }

    @Override
    public void initListener() {
       // The activity itself is the listener, so the tap is routed to onClick below.
       ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_proj:
                Bundle bundlepu = new Bundle();
                bundlepu.putInt("TYPE", 1);
                bundlepu.putInt("CHOOSE_TYPE", 0);
                bundlepu.putInt("OFTENUSER_TYPE", 0);
                bundlepu.putInt("KEY_TITLE", 6);
                // Request code 1 ties the chooser's result to the manager case in
                // onActivityResult.
                startActivityForResult(OfficerChooseActivity.class,bundlepu,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser, or one that returns no data, leaves the current manager label and
        // id unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                //负责人
                case 1:
                    // The chosen officer supplies both the name shown in the row and the user id
                    // sent on save.
                    OperatorUserEntity entityI = data.getParcelableExtra("CHOOSE_OFFICER");
                    head.setText(entityI.getRequestor());
                    projMgrUserId = entityI.getRequestorUserId();
                    break;
            }

        }
    }


    /** Creates the project with its name, description and manager; this screen has no other field. */
    public void addProject() {
        // The manager id is sent as text, so in add mode with no manager chosen it is "0". The
        // label shown in the row is sent beside it, and getTag() gives the request tag.
        NetAPI.addProjects("", name.getText().toString(), "", description.getText().toString(), "" + projMgrUserId,
                head.getText().toString(), "", "", "", "", 0, "", "", 0, "", 0, "", "", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Only success closes the screen. On error the message is shown and the
                        // form keeps what was typed.
                        TostUtil.show(getString(R.string.add_success));
                        finish();
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void start() {

                    }
                }, getTag());
    }

    /** Saves the edited project under the companyId and id it was opened with. */
    public void updateProject() {
        // Sends the same form values as addProject, plus the companyId and id taken from the
        // intent in onCreate.
        NetAPI.updateProjects(companyId, "", id, name.getText().toString(), "", description.getText().toString(), "" + projMgrUserId,
                head.getText().toString(), "", "", "", "", 0, "", "", "", 0, "", "", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Same outcome handling as addProject: close on success, show the message
                        // and stay open on error.
                        TostUtil.show(getString(R.string.update_success));
                        finish();
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void start() {

                    }
                }, getTag());
    }

    @Override
    protected void onResume() {
      // 延迟一秒后弹出软键盘
      new Thread(new Runnable() {
          @Override
          public void run() {
              try {
                  Thread.sleep(1000);
              } catch (InterruptedException e) {
                  e.printStackTrace();
              }
              handler.sendEmptyMessage(1);
          }
      }).start();
        super.onResume();
    }
}
