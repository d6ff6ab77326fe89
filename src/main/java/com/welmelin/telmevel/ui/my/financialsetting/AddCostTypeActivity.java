/*
 * Adds an expense category in two steps through a remote API. The extras give a level and an id.
 * At level 1 the save button posts a first-level type under that id. The success response, read as
 * the new type's id, reopens this same screen at level 2 so a second-level type can be added
 * beneath it. At level 2, saving posts under the given id and closes the screen; one second after
 * each resume the keyboard is forced open for the name field.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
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

public class AddCostTypeActivity extends BaseActivity {

    private EditText addname;
    private EditText addnameen;
    /**
     * Comes from the "level" extra; 1 selects the first-level path, and any other value, including
     * 0 when no extras arrive, takes the second-level path.
     */
    private int costtypelevel;
    /**
     * Parent id sent as pid with either request; it is 0 when the extras lack "id".
     */
    private int id;
    /**
     * Not looked up in initView; AddCostTypeActivity_ViewBinding assigns these from et_adddesc and
     * et_adddescen.
     */
    EditText etAdddesc;
    EditText etAdddescen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so level and id are already set for anything the
        // base class calls from it.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            costtypelevel =bundle.getInt("level");
            id=bundle.getInt("id",0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        TextView textView =new TextView(this);
        // Level 1 labels the action as a next step because a successful save opens the level-2
        // screen.
        if(costtypelevel==1){
            titleBar.setTitle(R.string.add_onelevel_costtype);
            textView.setText(R.string.next_step);
        }else {
            titleBar.setTitle(R.string.add_twolevel_costtype);
            textView.setText(R.string.save);
        }
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches stop with a toast when isNullStr rejects the name; the English
                // name and descriptions are sent unchecked.
                if(costtypelevel==1){
                    String addname1=addname.getText().toString();
                    if(StringUtil.getInstance().isNullStr(addname1)){
                        TostUtil.show(getString(R.string.name_nonull));
                        return;
                    }
                    addOnelevelCostType(id,addname1,addnameen.getText().toString(),etAdddesc.getText().toString(),etAdddescen.getText().toString());
                }else {
                    String addname1=addname.getText().toString();
                    if(StringUtil.getInstance().isNullStr(addname1)){
                        TostUtil.show(getString(R.string.name_nonull));
                        return;
                    }
                    addTwolevelCostType(id,addname1,addnameen.getText().toString(),etAdddesc.getText().toString(),etAdddescen.getText().toString());

                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_addname);
        addname=findViewById(R.id.et_addname);
        addnameen=findViewById(R.id.et_addnameen);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Caps the name at 10 characters; the English name gets no limit here.
        addname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

    }

    @Override
    public void onClick(View v) {

    }

    public void addOnelevelCostType(int pid,String name,String nameen,String desc,String descen){
         NetAPI.addCosttype(pid, name, nameen, 1, desc, descen, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String s) {
                // The body must be the new type's id as a decimal string: "42" reopens this screen
                // with level 2 and id 42, so its save creates a child of 42; finish removes the
                // level-1 screen from the back stack.
                Bundle bundle =new Bundle();
                bundle.putInt("level",2);
                bundle.putInt("id", Integer.parseInt(s));
                startActivity(AddCostTypeActivity.class,bundle);
                TostUtil.show(getString(R.string.add_success));
                finish();

            }

             @Override
             public void onErro(String erro, Exception e) {
                 TostUtil.show(getString(R.string.add_fail));
             }

             @Override
             public void start() {

             }

             @Override
             public void complite() {

             }
         },TAG);
    }
    public void addTwolevelCostType(int pid,String name,String nameen,String desc,String descen){
        NetAPI.addCosttype(pid, name, nameen, 2, desc, descen, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String s) {
                TostUtil.show(getString(R.string.add_success));
                finish();
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(getString(R.string.add_fail));
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    /**
     * 延时获取焦点
     */
    Handler focusHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, where the handler was created along with the activity.
            if (msg.what == 1){
                InputMethodManager inputManager =
                        (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(addname, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onResume() {
        // Each resume starts a new thread that waits 1000 ms and then posts message 1, so two
        // resumes within a second ask for the keyboard twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                focusHandler.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();
    }
}
