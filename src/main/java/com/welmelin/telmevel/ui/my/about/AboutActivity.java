/*
 * Runs the settings screen: onClick dispatches every tapped row by view id to another screen, a
 * web page opened with ACTION_VIEW, a confirmation dialog or a cache clear. The message-settings
 * row first fetches the settings from the server and passes the parsed entity on in a Bundle.
 * Logout clears the stored login data and all notifications, then finishes both this screen and
 * MainActivity through their static instance fields. Agent logout logs in again with the stored
 * account and password. Cache clearing deletes the folder under IMGPATH recursively and reports
 * success through cleanHandler on the main thread.
 */
package com.welmelin.telmevel.ui.my.about;

import com.welmelin.telmevel.config.ApiConfig;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MessageSetEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.ui.loginandregist.StartPageActivity;
import com.welmelin.telmevel.ui.my.accountandsecurity.AccountAuthActivity;
import com.welmelin.telmevel.ui.my.accountandsecurity.AccountSecurityActivity;
import com.welmelin.telmevel.ui.setting.MessageSettingActivity;
import com.welmelin.telmevel.ui.my.personaldata.ChangeCompanyActivity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:设置
 */

public class AboutActivity extends BaseActivity {

    /**
     * Root folder under the external storage path; joined with the cache name it gives IMGPATH,
     * for example "<external storage>/telmevel/cache".
     */
    public static final String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath()+"/telmevel/";
    public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "cache";
    /**
     * 清理缓存时删除的目录
     */
    public static final String IMGPATH = ACCOUNT_DIR+ACCOUNT_MAINTRANCE_ICON_CACHE;

    private TextView clean;

    /**
     * Fields without the private modifier are assigned by AboutActivity_ViewBinding, so they must
     * stay visible inside the package.
     */
    TextView tvPrivacy;
    TextView tvUseragreement;
    TextView btnLogOut;
    TextView btnLogOutagent;
    private TextView newalerts, language, versioninfo, abourxibao;
    private LinearLayout accountAuthorization;
    TextView tvCpname;
    LinearLayout tvChangeCompany;
    LinearLayout llAnquan;


    /**
     * Holds the most recently created instance, set in initView, so LanguageActivity can finish
     * this screen after the language changes.
     */
    public static AboutActivity instance = null;

    @Override
    protected String getTag() {
            return getLocalClassName();
    }

    @Override
    protected void initTitle() {
           titleBar.setTitle ( getString ( R.string.settings ) );
    }

    @Override
    public void initView() {
        instance = this;
        setContentViewMy ( R.layout.activity_my_about );
        newalerts = (TextView) findViewById ( R.id.tv_newalerts );
        language = (TextView) findViewById ( R.id.tv_language );
        versioninfo = (TextView) findViewById ( R.id.tv_versioninfo );
        abourxibao = (TextView) findViewById ( R.id.tv_aboutuxibao );
        clean = (TextView) findViewById ( R.id.tv_clean );
        accountAuthorization = (LinearLayout) findViewById (R.id.ll_account_authorization);

        // In agent mode only the agent-logout button is shown; otherwise the layout's own
        // visibility is kept.
        if (Application.getApplication().isAgent()){
            btnLogOut.setVisibility(View.GONE);
            btnLogOutagent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        UserInfoEntity infoEntity = UserHelper.getInstance().getUserInfoEntity();
        // A blank company name is shown as empty text rather than the raw value.
        if (StringUtil.isBlank(infoEntity.getCoName())){
            tvCpname.setText("");
        }else {
            tvCpname.setText(infoEntity.getCoName());
        }

    }

    @Override
    public void initListener() {
        // This activity is the click listener for every row, so each new row also needs a case in
        // onClick.
        newalerts.setOnClickListener(this );
        language.setOnClickListener( this );
        versioninfo.setOnClickListener( this );
        abourxibao.setOnClickListener( this );
        clean.setOnClickListener ( this );
        tvChangeCompany.setOnClickListener(this);
        tvUseragreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        btnLogOut.setOnClickListener(this);
        btnLogOutagent.setOnClickListener(this);
        llAnquan.setOnClickListener(this);
        accountAuthorization.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newalerts://新消息提醒
                // Checks connectivity before sending the request; the return skips the request
                // entirely when offline.
                if (!NetWorkUtil.isConnected(getApplication()))  {
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
                NetAPI.getMessageSet(new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        if (!NetWorkUtil.isConnected(getApplication())) {
                            TostUtil.show(getString(R.string.noconnect));
                        }

                    }

                    @Override
                    public void onSuccess(String result) {
                        // If parsing yields null, the message settings screen is still opened,
                        // only without the "MESSAGE" extra.
                        MessageSetEntity messageSetEntity = new Gson().fromJson(result, MessageSetEntity.class);
                        if (messageSetEntity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("MESSAGE", messageSetEntity);
                            startActivity(MessageSettingActivity.class,bundle);
                        } else {
                            startActivity(MessageSettingActivity.class);
                        }

                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        // When offline, the no-connection text is shown instead of the server's
                        // error text.
                        if (!NetWorkUtil.isConnected(getApplication()))  {
                            TostUtil.show(getString(R.string.noconnect));
                            return;
                        }
                        TostUtil.show(error);

                    }
                }, TAG);

                break;
            case R.id.tv_language://语言
                startActivity(LanguageActivity.class );
                break;
            case R.id.tv_versioninfo://版本信息

                startActivity(VersionInformationActivity.class );
                break;
            case R.id.tv_aboutuxibao://关于

                startActivity(AboutXiBaoActivity.class );
                break;
            case R.id.tv_clean://清理缓存

                // With flag false only the contents are removed and the cache folder itself stays;
                // if the folder does not exist, nothing is deleted and no toast appears.
                deleteFolderFile(IMGPATH+"",false);


                break;
            case R.id.tv_privacy:

               Intent  intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The page address is the configured page server base plus "rule.html", opened by
                // whatever app handles the view intent.
                Uri content_url = Uri.parse(ApiConfig.PAGE_SERVER_IP + "rule.html");
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.tv_useragreement:

                Intent  intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                Uri content_url2 = Uri.parse(ApiConfig.PAGE_SERVER_IP + "useragreement.html");
                intent2.setData(content_url2);
                startActivity(intent2);
                break;

            case R.id.tv_changeCompany://切换公司

                Bundle bundle = new Bundle();
                // The current company id is passed under the key "Code" to the company switch
                // screen.
                int wlid = UserHelper.getInstance().getUserInfoEntity().getCompanyId();
                bundle.putInt("Code",wlid);
                startActivity(ChangeCompanyActivity.class,bundle);
                break;

            case R.id.btn_log_out://退出
                new CommonDialog(this, getString(R.string.xunwen), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {

                        deleteAlias();

                        // Keeps the stored account and passes an empty string as the third
                        // argument, then clears the user info, cache time and process state.
                        UserHelper.getInstance().setLoginInfo(2, UserHelper.getInstance().getUserAccount(), "");
                        UserHelper.getInstance().setUserInfo("");
                        UserHelper.getInstance().clearCacheTime();
                        UserHelper.resetProcess();
                        // Cancels every notification this app has posted, so none stays visible
                        // after logout.
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                        // Experience accounts return to the start page; all other accounts go to
                        // the login screen.
                        if (Application.getApplication().isExperience()) {
                            startActivity(StartPageActivity.class);
                        }else{
                            startActivity(LoginActivity.class);
                        }
                        // MainActivity is closed through its static instance so the logged-in
                        // screens are not left on the back stack.
                        MainActivity.instance.finish();
                        finish();

                    }
                }).show();
                break;
            case R.id.ll_anquan://账号安全
                // Experience accounts may not open account security; they get a toast and the
                // method returns.
                if (Application.getApplication().isExperience()) {
                    TostUtil.show(getString(R.string.experience_account_can_not_be_modified));
                    return;
                }else {
                    startActivity(AccountSecurityActivity.class);
                }

                break;
            case R.id.btn_log_outagent:
                new CommonDialog(this, getString(R.string.log_outagent), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // Confirming leaves agent mode by logging in again with the stored
                        // credentials.
                        login();
                    }
                }).show();
                break;

            case R.id.ll_account_authorization:
                AccountAuthActivity.launch(this);
                break;

        }
    }


    /**
     * 删除文件夹及里面的文件
     * @param pPath 要删除的路径
     * @param flag 是否同时删除该路径本身
     */
    public void deleteFolderFile( String pPath, boolean flag) {
        // A blank path returns at once without deleting anything or posting a message.
        if (StringUtil.isBlank ( pPath )) {
            return;
        }
        try {
            File dir = new File(pPath);
            // For a directory, each child is handled recursively with flag true. A what=1 message
            // is posted when the directory is empty or after its last child, so every directory
            // reached, top-level or nested, posts one message.
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files.length == 0) {
                    Message message = new Message();
                    message.what = 1;
                    cleanHandler.sendMessage(message);
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    deleteFolderFile(files[i].getAbsolutePath(),true);
                    if (i == files.length - 1) {
                        Message message = new Message();
                        message.what = 1;
                        cleanHandler.sendMessage(message);
                    }
                }
            }
            // With flag true a directory is deleted only if it is empty after the recursion, and a
            // plain file is deleted directly.
            if (flag) {
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    int len = files.length;
                    if (len == 0) {
                        dir.delete();
                    }

                } else {
                    dir.delete();
                }
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, so a clear can stop part-way with no message
            // posted.
            e.printStackTrace();
        }
    }

    /**
     * Turns what=1 messages from deleteFolderFile into the clean-success toast; other codes are
     * ignored.
     */
    Handler cleanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                TostUtil.show(getString(R.string.clean_success));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the package-visible view fields through
        // AboutActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * Logs in with the stored account and password. On success it stores the response as user
     * info, marks the login as not manual, leaves agent mode and restarts MainActivity. On any
     * error it shows the no-connection text, closes both screens and opens the login screen.
     */
    public void login() {
        String userAcc = UserHelper.getInstance().getUserAccount();
        String userPwd = UserHelper.getInstance().getUserPwd();
        NetAPI.Login(userAcc, userPwd, "ch", 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                UserHelper.getInstance().setUserInfo(result);
                UserHelper.getInstance().getUserInfoEntity().setIsManualLogin(false);
                deleteAlias();
                Application.getApplication().setIsAgent(false);
                MainActivity.instance.finish();
                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.noconnect));
                MainActivity.instance.finish();
                finish();
                startActivity(LoginActivity.class,null);
            }
        }, TAG);
    }


    /**
     * Runs on the main thread for each FinishEvent posted on EventBus and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAPP(FinishEvent finishEvent){
        finish();
    }


}
