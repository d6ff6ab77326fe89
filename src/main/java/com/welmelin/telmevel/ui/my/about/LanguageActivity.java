/*
 * Lets the user pick Chinese or English: the chosen row gets a marker drawable and the choice is
 * kept in type. Nothing is sent until the save view in the title bar calls changeLanguage. On
 * success it updates the cached user info, finishes AboutActivity and MainActivity through their
 * static instances, and starts a new MainActivity.
 */
package com.welmelin.telmevel.ui.my.about;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.utils.UserHelper;

/**
 * 描述:语言
 */

public class LanguageActivity extends BaseActivity {


    private RadioButton chinese,english;
    private String type;
    private Drawable drawable;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle ( getString(R.string.language) );
        // The save button is a TextView built in code and placed on the right of the title bar;
        // its click sends the current type.
        TextView view = new TextView(this);
        view.setTextColor(getResources().getColor(R.color.menu_text_blue));
        view.setText(getString(R.string.save));
        titleBar.setRigthView(view);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage(type);

            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy ( R.layout.activity_settings_language );
        chinese = (RadioButton) findViewById(R.id.rb_chinese);
        english = (RadioButton) findViewById(R.id.rb_english);
    }

    @Override
    public void initData() {
        // The initial choice comes from the cached user info: "en" marks English, and any other
        // value marks Chinese.
        type = UserHelper.getInstance().getUserInfoEntity().getLanguage();
        drawable = getResources().getDrawable(R.mipmap.my_language);
        // setCompoundDrawables draws only with bounds set, so the bounds are set once here to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (type.equals("en")){
            english.setCompoundDrawables(null,null,drawable,null );
            chinese.setCompoundDrawables(null,null,null,null );
        }else {
            chinese.setCompoundDrawables(null,null,drawable,null );
            english.setCompoundDrawables(null,null,null,null );
        }

    }

    @Override
    public void initListener() {
        chinese.setOnClickListener(this);
        english.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_chinese:
                chinese.setCompoundDrawables(null,null,drawable,null );
                english.setCompoundDrawables(null,null,null,null );
                // Selecting a row only changes the local type; the server is not called until save
                // is pressed.
                type = "ch";
                break;
            case R.id.rb_english:
                english.setCompoundDrawables(null,null,drawable,null );
                chinese.setCompoundDrawables(null,null,null,null );
                type = "en";
                break;
            default:
                break;
        }

    }

    /**
     * Shows progress on start and dismisses it in complite. On success it stores the field type,
     * which equals the argument when called from the save button.
     */
    public void changeLanguage(String language) {
        NetAPI.setLanguage(language, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                UserHelper.getInstance().getUserInfoEntity().setLanguage(type);
                // Closes the settings and main screens and starts a new MainActivity before
                // closing this one.
                AboutActivity.instance.finish();
                MainActivity.instance.finish();
                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            // A failure does nothing here, so the screen stays open and the choice is not saved.
            @Override
            public void onErro(String error, Exception e) {

            }
        }, TAG);
    }

}
