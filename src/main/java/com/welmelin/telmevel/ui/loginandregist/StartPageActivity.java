/*
 * Shows the entry screen, whose login, registration and experience buttons each open their own
 * activity. A "type" extra read in onCreate decides whether onResume jumps straight to the login
 * screen. A static field exposes the current instance to other code.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

/**
 * 开始也页面(注册/登录/体验)
 */
public class StartPageActivity extends BaseActivity{
    private RelativeLayout rl;
    private TextView login, regist, experience;
    /**
     * Set to the newest instance at the end of onCreate and not cleared anywhere in this class.
     */
    public static StartPageActivity instance;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if(b!=null){
            // type stays 0 when the intent has no extras, and becomes 1 when extras exist but hold
            // no "type".
            type =b.getInt("type",1);
        }
        super.onCreate(savedInstanceState);
        instance=this;
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle(){
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_startpage);
        rl = (RelativeLayout) findViewById(R.id.rl);
        rl.setBackgroundResource(R.mipmap.login_bg);
        login = (TextView) findViewById(R.id.tv_login);
        regist = (TextView) findViewById(R.id.tv_regist);
        experience = (TextView) findViewById(R.id.tv_experience);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        login.setOnClickListener(this);
        regist.setOnClickListener(this);
        experience.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //  login，regist，experience
            case R.id.tv_login:
                // Only login finishes this page; registration and experience leave it on the back
                // stack to return to.
                startActivity(LoginActivity.class);
                this.finish();
                break;
            case R.id.tv_regist:
                startActivity(RegistActivity.class);
                break;
            case R.id.tv_experience:
                startActivity(ExperienceActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // A type of 3 opens login once; resetting it to 1 stops later resumes, such as coming back
        // from login, from opening it again.
        if(type==3) {
            startActivity(LoginActivity.class);
            type=1;
        }
        super.onResume();

    }
}
