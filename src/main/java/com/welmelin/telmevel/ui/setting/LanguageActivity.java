/*
 * Lets the user pick Chinese ("ch") or English ("en"). An incoming "language" extra preselects a
 * radio button and falls back to "ch". A tap on either button sets the code, calls switchLanguage
 * and then save, which sends the code to the server. On success, save stores the code under
 * "language" in the "language" SharedPreferences and starts MainActivity with an int extra
 * "language" set to 1. On failure, save only shows a toast.
 */
package com.welmelin.telmevel.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.LanguageEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.utils.TostUtil;

public class LanguageActivity extends BaseActivity {
    private RadioButton rb_chinese, rb_english;
    private RadioGroup selectlanguage;
    /**
     * Holds the current language code. It starts as "ch" and is updated before save reads it.
     */
    String theclassdefault = "ch";

    LanguageEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so the code is already set when any init method
        // that onCreate runs is called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            theclassdefault = bundle.getString("language", "ch");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getResources().getString(R.string.setting_language));

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_lauange);
        selectlanguage = (RadioGroup) findViewById(R.id.rg_setting_language);
        rb_chinese = (RadioButton) findViewById(R.id.rb_chinese);
        rb_english = (RadioButton) findViewById(R.id.rb_english);

    }

    @Override
    public void initData() {
        // A code other than "ch" or "en" leaves both buttons unchecked.
        rb_chinese.setChecked(theclassdefault.equals("ch"));
        rb_english.setChecked(theclassdefault.equals("en"));
    }

    @Override
    public void initListener() {
        // A click on the group itself reaches onClick but matches no case, so it does nothing.
        selectlanguage.setOnClickListener(this);
        rb_chinese.setOnClickListener(this);
        rb_english.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_chinese:
                // The field is set before save because the success callback writes theclassdefault
                // to preferences. switchLanguage runs before the server replies.
                theclassdefault = "ch";
                switchLanguage("ch");
                save();
                break;
            case R.id.rb_english:
                theclassdefault = "en";
                switchLanguage("en");
                save();
                break;

        }
    }

    public void save() {
        NetAPI.setLanguage(theclassdefault, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {

                TostUtil.show("语言切换成功");
                // commit writes the preference at once, before MainActivity is started.
                SharedPreferences sp = getSharedPreferences("language", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("language", theclassdefault);
                editor.commit();

                Bundle bundle = new Bundle();
                // This extra is an int 1 under the same key, unlike the string code this activity
                // reads from its own extras.
                bundle.putInt("language", 1);
                Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onErro(String request, Exception e) {
                // On failure nothing is stored and no navigation happens.
                TostUtil.show("设置失败！");
            }

            @Override
            public void complite() {

            }

        }, TAG);
    }

}
