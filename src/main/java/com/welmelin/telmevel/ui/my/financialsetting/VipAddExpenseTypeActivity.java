/*
 * Screen for adding or editing a purpose or sub-purpose name, with the mode taken from the TYPE
 * extra: 1 and 2 add, 3 and 4 edit. onCreate reads the extras, initTitle sets the title and button
 * text by mode, and initData fills in the name in the edit modes. The title button checks the
 * name, calls addPurpose or upDate, and hides the keyboard. Both of those send through NetAPI and
 * show a progress indicator while the request runs. Each onResume shows the keyboard after one
 * second.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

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
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

public class VipAddExpenseTypeActivity extends BaseActivity {

    /**
     * The default of 1 holds only when there are no extras; with extras but no TYPE key, getInt
     * gives 0, which matches no mode, so no title is set and the button does nothing.
     */
    private int type = 1;
    /**
     * Parent id sent with updates; it is read from the extras only in modes 3 and 4.
     */
    private int parentid;
    private TitleEditText addname;
    /**
     * Sent in every mode: as the id argument of insertTypPurp when adding, and as the first
     * argument of upDateTypPurp when editing.
     */
    private int id;
    private String name;

    public static final String PARENTID = "PARENTID";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String NAME = "name";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if(null!=bundle){
            type = bundle.getInt(TYPE);
            id = bundle.getInt(ID);
            // parentid and name are read only for editing; in the add modes they stay 0 and null.
            if(type == 3||type==4){
                parentid = bundle.getInt(PARENTID);
                name = bundle.getString(NAME);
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
        TextView tv = new TextView(this);
        if (type == 1) {
            titleBar.setTitle("Add Purpose");
            // Only mode 1 labels the button "next"; the other modes say "save", yet both add modes
            // go through the same addPurpose call.
            tv.setText("next");
        }else if(type==2){
            titleBar.setTitle("Add Purpose-Sub");
            tv.setText("save");
        }else if(type==3){
            titleBar.setTitle("Edit Purpose");
            tv.setText("save");
        }else if(type==4){
            titleBar.setTitle("Edit Purpose-Sub");
            tv.setText("save");
        }

        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(tv);
        titleBar.setRigthViewClickListner(new
         View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The name is checked before any request; an empty name only shows a toast.
            String text = addname.getText().toString();
            if(StringUtil.getInstance().isNullStr(text)){
              TostUtil.show(getString(R.string.name_nonull));
            }else{
                // The keyboard is hidden right after the request starts, without waiting for its
                // result.
                if(type == 1||type == 2){
                    addPurpose(text);
                    // 关闭键盘
                    closeKeyboard(VipAddExpenseTypeActivity.this,addname.getContent());
                }else if(type == 3||type==4){
                    upDate(text);
                    // 关闭键盘
                    closeKeyboard(VipAddExpenseTypeActivity.this,addname.getContent());
                }
            }
          }
        }
        );
  }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_addsinglename);
        addname = (TitleEditText) findViewById(R.id.et_addname);
    }

    @Override
    public void initData() {
        addname.getContent().setHint("Please Enter The Name");
        // 部门和用途编辑时传递过来的名称数据
        if(type == 3||type==4){
            addname.setText(name);
            // Puts the cursor after the passed name, for example at position 4 for "Taxi"; this
            // needs name to be set in modes 3 and 4.
            addname.getContent().setSelection(name.length());
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
    }

    private void addPurpose(String text){
        // Sends the text and id; on success the screen finishes, and on error the error code alone
        // is shown as the toast.
        NetAPI.insertTypPurp(text, id,new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if(type == 1){
                    TostUtil.show(getString(R.string.add_success));
                }else{
                    TostUtil.show(getString(R.string.add_success));
                }

                finish();
            }

            @Override
            public void onErro(String errorCode, Exception failMsg) {
                TostUtil.show(errorCode);
            }

            @Override
            public void complite() {
                // complite dismisses the progress indicator that start showed.
                dissmisProgress();
            }
        },TAG);
    }

    private void upDate(String text){
        NetAPI.upDateTypPurp(id,parentid,text,new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                    TostUtil.show("修改成功");
                finish();
            }

            @Override
            public void onErro(String errorCode, Exception failMsg) {
                TostUtil.show(errorCode);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }

    /**
     * Message 1 asks the input method to show the keyboard for the name row; other messages do
     * nothing here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 打开输入法
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMgr.showSoftInput(addname, 2);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        // Waits one second off the main thread and then sends message 1; each resume starts a new
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000); // 设置等待时间
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();
    }

    /*** 关闭键盘事件*/
    public static void closeKeyboard(Context c, EditText edit){
        // Hides the soft keyboard for the window that the given EditText belongs to.
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }
}
