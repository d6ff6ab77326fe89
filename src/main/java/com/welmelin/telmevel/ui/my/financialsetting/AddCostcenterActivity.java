/*
 * Screen with one name field for a cost center. A TraCostCenterEntity passed under "ADD" prefills
 * the field in initData. The title bar's save action runs addCostcenter, which trims the name,
 * then shows a toast and stops when isNullStr rejects it. One second after each resume the soft
 * keyboard is forced open for the field.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

/**
 * 新增成本中心
 */
public class AddCostcenterActivity extends BaseActivity {


    private TitleEditText addname;
    TraCostCenterEntity itemsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the entity is set before anything the base class calls;
        // without extras it stays null and the field starts empty.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            itemsEntity=bundle.getParcelable("ADD");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.addcostcenter));
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        textView.setText(getString(R.string.save));
        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCostcenter();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_addsinglename);
        addname=findViewById(R.id.et_addname);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if(itemsEntity!=null){
           addname.setText(itemsEntity.getCostCenter());
        }
    }

    @Override
    public void onClick(View v) {


    }

    public void addCostcenter(){
        // Trimming turns a name of only spaces into empty text before the check.
        String addname1=addname.getText().toString().trim();
        if(StringUtil.getInstance().isNullStr(addname1)){
            TostUtil.show(getString(R.string.name_nonull));
            return;
        }

    }
    /**
     * 延时获取焦点
     */
    Handler focusHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, where the handler was created with the activity.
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
        // Waits 1000 ms off the main thread, then posts message 1; each resume starts another such
        // thread.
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
