/*
 * Shows the "about" information loaded from the server: initData starts getAboutUs, and a
 * successful response fills the description, website, phone and QQ text views. Tapping the website
 * opens it in a browser, and tapping the phone number opens the dialer with the number filled in.
 * Two helpers check whether a package is installed, one by scanning the installed-package list and
 * one by direct lookup.
 */
package com.welmelin.telmevel.ui.my.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AboutUsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.google.gson.Gson;

import java.util.List;

/**
 * 描述:关于
 */

public class AboutXiBaoActivity extends BaseActivity {

    private TextView qq,weixinhao,about,tel,web,beianhao;
    private LinearLayout ll;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle ( getString(R.string.about_xibao) );
    }

    @Override
    public void initView() {
        setContentViewMy ( R.layout.activity_my_aboutxibao );
        about = (TextView) findViewById(R.id.tv_about);
        weixinhao = (TextView) findViewById(R.id.tv_weixinhao);
        web = (TextView) findViewById(R.id.tv_web);
        // Gives links inside the website text the subsidiary yellow colour.
        web.setLinkTextColor(getResources().getColor(R.color.subsidiary_yellow));
        tel = (TextView) findViewById(R.id.tv_tel);
        qq = (TextView) findViewById(R.id.tv_qq);
        ll = (LinearLayout) findViewById(R.id.ll);
        beianhao = (TextView) findViewById(R.id.beianhao);
        // setFlags replaces the paint's whole flag set with the underline flag.
        beianhao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    public void initData() {
        getAboutUs();

    }

    @Override
    public void initListener() {
        web.setOnClickListener(this);
        tel.setOnClickListener(this);
        qq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_web:
                // Uses whatever text the view shows as the address, so it depends on onSuccess
                // having set the website.
                String webVersion = web.getText().toString();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webVersion)));
                break;
            case R.id.tv_tel:
                // ACTION_DIAL only fills in the number in the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+tel.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // The QQ view is registered as clickable but has no case here, so its taps do nothing.
            default:
                break;
        }

    }
    /***
     * 检查手机上是否安装了QQ
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package and returns true on the first exact package-name match; an
        // empty or null list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断package是否安装
     *
     * @param packageName
     * @return
     */
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without asking the package manager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException when the package is unknown, which
            // is mapped to false.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void getAboutUs() {
        NetAPI.getAbout(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // A null entity leaves every view unchanged. The WeChat id comes from a string
                // resource, not from the response.
                AboutUsEntity aboutUsEntity = gson.fromJson(result,AboutUsEntity.class);
                if (aboutUsEntity != null) {
                    about.setText(aboutUsEntity.getDescription());
                    weixinhao.setText(getString(R.string.wxh));
                    web.setText(aboutUsEntity.getWebsite());
                    tel.setText(aboutUsEntity.getContactNumber());
                    qq.setText(aboutUsEntity.getContactQQ());
                }

            }

            @Override
            public void complite() {

            }

            // Errors are ignored, so the views keep their layout text.
            @Override
            public void onErro(String error, Exception e) {

            }
        },TAG);
    }

}
