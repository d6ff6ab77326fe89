/*
 * Second step of joining a company. It reads the company name and ID that JoinCompanyOneActivity
 * put in the extras and shows the name. On the join button it sends the ID with NetAPI.joinCop. On
 * success it shows a toast and closes, and on failure it shows the server's info text and stays
 * open.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;

public class JoinCompanyTwoActivity extends BaseActivity {
    private Button join;
    private TextView CropName;
    String name;
    String id;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.join_exist_company));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so name and id are set before the base class
        // starts its setup.
        Bundle bundle =getIntent().getExtras();
        if (bundle!=null){
            name=bundle.getString("name");
            // The key is "Id" with a capital I, matching what the first step puts in the extras.
            id=bundle.getString("Id");
        }
        super.onCreate(savedInstanceState);
    }

    //初始化控件
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_join_exist_company);
        CropName=(TextView)findViewById(R.id.tv_cropname);
        join=(Button)findViewById(R.id.btn_join);
    }

    //初始化数据
    @Override
    public void initData() {
        // When there are no extras, name is null and the TextView shows empty text.
        CropName.setText(name);
    }

    @Override
    public void initListener() {
        join.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_join:
                NetAPI.joinCop(id, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        TostUtil.show(getString(R.string.join_success));
                        finish();
                    }

                    @Override
                    public void onErro(String info, Exception e) {
                        // The screen stays open after an error, so the user can press join again.
                        TostUtil.show(info);
                    }

                    @Override
                    public void complite() {

                    }
                },TAG);
                break;
                default:break;
        }
    }



}
