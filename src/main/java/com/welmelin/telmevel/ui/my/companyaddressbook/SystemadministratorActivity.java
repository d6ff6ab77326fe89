/*
 * Sets the system-administrator title, inflates a layout holding a list and an add button, and
 * routes that button's clicks to onClick, which matches it by id.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

 //系统管理员
public class SystemadministratorActivity extends BaseActivity {
    /**
     * Found in initView but not filled by any code in this class.
     */
    private ListView systemadministrator;  //系统管理员
    private Button addsystemadministrator;   //添加系统管理员

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.systemadministrator));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_systemadministrator);
        systemadministrator= (ListView) findViewById(R.id.lv_systemadministrator);
        addsystemadministrator= (Button) findViewById(R.id.btn_addmember);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The activity itself is the click listener, so onClick must check the view id.
        addsystemadministrator.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id==R.id.btn_addmember){

        }
    }
}
