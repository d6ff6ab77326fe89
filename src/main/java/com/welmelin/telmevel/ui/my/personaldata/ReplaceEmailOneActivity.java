/*
 * Shows the user's current email and opens the screen for changing it. The PersonMessageEntity
 * comes from the "EMAIL" extra and is stored before super.onCreate runs. initData writes its email
 * into the TextView. The button starts ReplaceEmailTwoActivity.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.utils.StringUtil;

public class ReplaceEmailOneActivity extends BaseActivity {
    private TextView email;//原邮箱
    private Button replaceemail;//修改邮箱
    /**
     * Set from the "EMAIL" extra. It stays null when the activity is started without extras.
     */
    PersonMessageEntity personMessageEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle =getIntent().getExtras();
        if (bundle!=null){
            personMessageEntity =bundle.getParcelable("EMAIL");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.replaceemail));
    }

    //初始化控件
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_replaceemail_one);
        email=(TextView)findViewById(R.id.tv_email);
        replaceemail=(Button)findViewById(R.id.btn_replaceemail);
    }

    //数据的初始化
    @Override
    public void initData() {
        // When no entity was passed, the TextView keeps whatever text the layout gives it.
        if (personMessageEntity!=null){
            // A blank email is shown as an empty string rather than as its raw value.
            if (StringUtil.isBlank(personMessageEntity.getEmail())){
                email.setText("");
            }else {
                email.setText(personMessageEntity.getEmail());
            }
        }
    }
    //设置组件的监听器
    @Override
    public void initListener() {
        replaceemail.setOnClickListener(this);
    }

    //监听的具体实现
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_replaceemail:
                // The next screen is started without the entity, and this screen is not finished,
                // so going back returns here.
                startActivity(ReplaceEmailTwoActivity.class);
                break;
            default:break;
        }
    }
}
