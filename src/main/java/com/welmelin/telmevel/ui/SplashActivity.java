/*
 * Launch screen that first asks the user to accept a privacy notice, then shows the company logo
 * and name and, after a delay, sends the user on. The delayed handler message picks the next
 * screen from the stored login type. That can be the guide, the login screen, or an automatic
 * login through login(). After a successful login the route depends on the user's role, company
 * data, a saved gesture password and any push message passed in through the "Data" extra. finish()
 * clears pending handler messages, so a queued launch cannot fire after the screen has closed.
 */
package com.welmelin.telmevel.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApprovalRemindEntity;
import com.welmelin.telmevel.entity.CheckExpiryEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.loginandregist.CreateNewEnterpriseTwoActivity;
import com.welmelin.telmevel.ui.loginandregist.CreateSuccessActivity;
import com.welmelin.telmevel.ui.loginandregist.GuideActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.ui.message.ApprovalRemindActivity;
import com.welmelin.telmevel.umengmessage.PushHelper;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.SpanTextView;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.LoanDialog;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import java.lang.reflect.Method;

/**
 * Views are bound by SplashActivity_ViewBinding; initData reads ivXibaoLogo, imageView3 and
 * tvCompanyname, so it needs those bindings in place or it throws on null.
 */
public class SplashActivity extends BaseActivity {
    private static final int REQUEST_CODE = 0;
    public static SplashActivity instace;
    TextView tvCompanyname;
    ImageView ivXibaoLogo;
    public static final long SPLASH_TIME = 2000;
    /**
     * Every message posted in this class has what == 1, after a 2000 ms delay. The else branch
     * covers any other value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Application.getApplication().init();
                // Type 0 shows the guide or login screen depending on the stored flag; types 1 and
                // 4 log in automatically with the saved account; every other type goes to the
                // login screen.
                if (type == 0) {
                    if (showGuide) {

                        startActivity(GuideActivity.class, null);
                        finish();
                    } else {
                        startActivity(LoginActivity.class, null);
                        finish();
                    }
                } else if (type == 1 || type == 4) {
                    login();
                } else if (type == 2) {
                    startActivity(LoginActivity.class, null);
                    finish();
                } else {
                    startActivity(LoginActivity.class, null);
                    finish();
                }
            } else {
                startActivity(LoginActivity.class, null);
                finish();
            }
            super.handleMessage(msg);
        }
    };
    protected final String TAG = "TELMEVEL";
    private boolean showGuide;
    private int type;
    private boolean showPrivacy;
    ImageView imageView3;
    /**
     * Push payload taken from the launching intent's extras; when set, a successful login hands
     * routing to dealWithUmeng instead of the normal role-based path.
     */
    private ApprovalRemindEntity umengMsgEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a fresh install with no stored value shows the guide.
        showGuide = (boolean) SharedpreferenceUtil.getParam(this, "data", "showGuidePager", true);
        type = UserHelper.getInstance().getUserLoginType();
        instace = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            umengMsgEntity = (ApprovalRemindEntity) bundle.getParcelable("Data");
        }
        if (showPrivacy) {
            PushAgent.getInstance(this).onAppStart();
        }

    }


    @Override
    public void initPermission() {
        // The flag is written as true only in the accept handler below, so until the user accepts,
        // every launch shows the dialog again.
        showPrivacy = (boolean) SharedpreferenceUtil.getParam(this, "data", "SHOWPRIVACY", false);

        if (!showPrivacy) {
            new CommonDialog(this, setPrivacy(), "隐私声明", "不同意", null, "同意并使用", new CommonDialog
                    .onDialogBtnClick() {
                @Override
                public void onClick() {
                    // Declining closes the splash without scheduling any navigation.
                    finish();
                }
            }, null, new CommonDialog.onDialogBtnClick() {
                @Override
                public void onClick() {
                    // Persist acceptance first, so the next launch skips the dialog and takes the
                    // else branch directly.
                    SharedpreferenceUtil.setParam(SplashActivity.this, "data", "SHOWPRIVACY", true);
                    PushHelper.init(getApplicationContext());
                    handler.sendEmptyMessageDelayed(1, 2000);


                }
            }).show();
        } else {
            handler.sendEmptyMessageDelayed(1, SPLASH_TIME);
        }


    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_splash);


    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initData() {
        // Without a software navigation bar the logo gets 48 dp of bottom padding, converted to
        // pixels for this screen's density.
        if (!checkDeviceHasNavigationBar(this)) {
            ivXibaoLogo.setPadding(0, 0, 0, AppInfoUtil.dptopx(this, 48));
        }
        if (!StringUtil.isBlank(Application.getApplication().getUserInfoEntity().getCompanyLogo())) {
            // The logo field holds a JSON string, not a URL; only the parsed filepath is handed to
            // Glide.
            PhotoGraphEntity entity = new Gson().fromJson(Application.getApplication().getUserInfoEntity().getCompanyLogo(), PhotoGraphEntity.class);
            if (entity != null) {
                Glide.with(this).load(entity.getFilepath()).into(imageView3);
            }
        }

        if (StringUtil.isBlank(Application.getApplication().getUserInfoEntity().getCoName())) {
            tvCompanyname.setText(R.string.quanliuchengfeiyongguankong);
        } else {
            // Names longer than 10 characters are drawn at 22 sp. For example, an 11-character
            // name shrinks while a 10-character one keeps the layout's size.
            if (Application.getApplication().getUserInfoEntity().getCoName().length() > 10) {
                tvCompanyname.setTextSize(22.0F);
            }
            tvCompanyname.setText(Application.getApplication().getUserInfoEntity().getCoName());
        }

    }


    @Override
    public void initListener() {

    }

    /**
     * Clearing all callbacks and nulling the handler stops a delayed what == 1 message from
     * starting another screen after this one has closed.
     */
    @Override
    public void finish() {
        super.finish();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode 1 with result 1 triggers the automatic login; requestCode 0 with result 1
        // closes the splash; result 0 for either code reschedules the delayed launch message.
        if (requestCode == 1 && resultCode == 1) {
            //登录
            login();
        } else if (requestCode == 1 && resultCode == 0) {
            handler.sendEmptyMessageDelayed(1, 2000);
        } else if (requestCode == 0 && resultCode == 1) {
            finish();
        } else if (requestCode == 0 && resultCode == 0) {
            handler.sendEmptyMessageDelayed(1, 2000);
        }

    }

    @Override
    public void onClick(View v) {

    }

    public void login() {
        // The saved account and password are sent with the fixed values "ch" and 0 and this
        // screen's TAG. The result arrives asynchronously in the callbacks below.
        NetAPI.Login(UserHelper.getInstance().getUserAccount(), UserHelper.getInstance().getUserPwd(), "ch", 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                UserHelper.getInstance().setUserInfo(result);
                UserInfoEntity userInfoEntity = UserHelper.getInstance().getUserInfoEntity();
                // Marks this session as an automatic login rather than one the user typed.
                userInfoEntity.setIsManualLogin(false);

                if (umengMsgEntity != null) {
                    dealWithUmeng();

                } else {

                    //返回值判断 管理员并且为第一次登录
                    if (userInfoEntity.isManager()) {
                        //如果是管理员并且coname为空的话，要求进入填写企业信息的页面
                        if (StringUtil.isBlank(userInfoEntity.getCoName())) {
                            // A manager with no company name is sent to fill in company details
                            // with type 3 and the company id as a string. This branch does not
                            // call finish().
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            bundle.putString("companyId", userInfoEntity.getCompanyId() + "");
                            startActivity(CreateNewEnterpriseTwoActivity.class, bundle);
                        } else if (userInfoEntity.getIsFirstLogin()) {
                            // A non-blank saved gesture password means GestureActivity opens first
                            // with TYPE 3, wrapped in a bundle under "Data" rather than as a
                            // direct extra.
                            if (!StringUtil.isBlank((String) SharedpreferenceUtil.getParam(SplashActivity.this, "Gesture", "pw", ""))) {
                                Intent intent = new Intent(SplashActivity.this, GestureActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TYPE", 3);
                                intent.putExtra("Data", bundle);
                                startActivity(intent);
                                finish();
                            } else {
                                startActivity(MainActivity.class, null);
                                finish();
                            }

                        } else {
                            // A manager whose first-login flag is false lands on
                            // CreateSuccessActivity.
                            startActivity(CreateSuccessActivity.class);
                            finish();
                        }

                    } else {
                        if (!StringUtil.isBlank((String) SharedpreferenceUtil.getParam(SplashActivity.this, "Gesture", "pw", ""))) {
                            Intent intent = new Intent(SplashActivity.this, GestureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 3);
                            intent.putExtra("Data", bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(MainActivity.class, null);
                            finish();

                        }
                    }
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                // With no connection only a toast is shown, and the code then falls through to the
                // login screen at the end.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));

                } else {
                    if (erro != null) {
                        // This exact server message opens the login screen with RESETPW set, and
                        // returns early to skip the generic fallback.
                        if (erro.equals("密码已超期,您需要重新修改密码方可登陆")) {
                            TostUtil.show(erro);
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            intent.putExtra("RESETPW", true);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                    // An exception message of "1000" means the error text is a full user JSON. If
                    // its expiry check reports expired, a dialog opens: variant 1 for admins,
                    // variant 2 for everyone else. Dismissing it leads to login, and the return
                    // skips the immediate fallback below.
                    if (e != null && e.getMessage() != null && e.getMessage().equals("1000")) {

                        //代表登录成功，但是过期
                        UserInfoEntity entity = new Gson().fromJson(erro, UserInfoEntity.class);
                        if (entity != null) {
                            CheckExpiryEntity entitya = entity.getCheckExpiry();
                            if (entitya != null && entitya.isExpiry()) {
                                if (entitya.isAdmin()) {
                                    LoanDialog dialog = new LoanDialog.Builder(SplashActivity.this, 1).create();
                                    dialog.show();
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            startActivity(LoginActivity.class, null);
                                            finish();
                                        }
                                    });
                                } else {
                                    LoanDialog dialog = new LoanDialog.Builder(SplashActivity.this, 2).create();
                                    dialog.show();
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            startActivity(LoginActivity.class, null);
                                            finish();
                                        }
                                    });
                                }
                                return;

                            }
                        }

                    } else {


                        // Any other failure shows the raw error text before falling through to the
                        // login screen.
                        TostUtil.show(erro);

                    }
                }
                startActivity(LoginActivity.class, null);
                finish();
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {
            }
        }, TAG);

    }

    /**
     * Routes a push message after login. If the message's company differs from the logged-in
     * company, MainActivity opens with INTYPE MESSAGE. Otherwise a two-entry back stack is built,
     * MainActivity under ApprovalRemindActivity, so pressing back from the reminder returns to the
     * main screen.
     */
    public void dealWithUmeng() {


        // Dereferences umengMsgEntity; the only call site checks it for null first.
        LogUtil.E("友盟消息"+SplashActivity.class.getName(), umengMsgEntity.toString());
        //当前账号的companyId和友盟人的companyId不相等
        if (umengMsgEntity.getCompanyId() != Application.getApplication().getUserInfoEntity().getCompanyId()) {

            Bundle bundle = new Bundle();
            bundle.putString("INTYPE", "MESSAGE");
            startActivity(MainActivity.class, bundle);
            finish();
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent aprIntent = new Intent(this, ApprovalRemindActivity.class);
            aprIntent.putExtra("CompanyId", umengMsgEntity.getCompanyId());
            aprIntent.putExtra("CompanyName", Application.getApplication().getUserInfoEntity().getCoName());
            aprIntent.putExtra("Data", umengMsgEntity);
            // The array order sets the stack: the last intent ends up on top and is shown.
            Intent[] intents = new Intent[]{mainIntent, aprIntent};
            startActivities(intents);
            finish();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }


    /**
     * Starts from the framework boolean resource config_showNavigationBar, which stays false if
     * the id is missing. The qemu.hw.mainkeys system property then overrides it: "1" means
     * hardware keys and no bar, "0" forces a bar, and any other value keeps the resource result.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not public SDK API, so it is reached by reflection. Any failure
            // is swallowed and the resource-based answer is kept.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * Builds the privacy dialog body as a TextView whose agreement title is a clickable span.
     */
    private View setPrivacy() {
        TextView tv = new TextView(this);
        SpannableString spannableString = new SpannableString("亲爱的用户，感谢您一直以来的支持!为了更好地保护您的权益，同时遵守相关监管要求,我们更新了《云帆隐私协议》， 特向您说明如下:\n1.为了向您提供基本服务，我们会遵循正当，合法，必要的原则收集和使用必要的信息或运行中的进程信息;\n2.基于您的授权我们可能会收集和使用您的位置信息以便为您提供自驾车以及打卡服务，您有权拒绝或取消授权;\n3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途;\n注意：友盟SDK\n应用目的或场景 ：用于统计、分析数据收集个人信息类型：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM 卡 IMSI 信息等）\n隐私权政策链接：https://www.umeng.com/page/policy\n帮助用户及时获取审批信息和通知设备识别信息4.您可以对上述信息进行访问、更正、删除、以及注销账号。\n云帆将一如既往坚守使命，帮助大家工作得更好，生活更好!");
        // the span covers the 《...》 agreement title
        spannableString.setSpan(new SpanTextView(this), 45, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // Without LinkMovementMethod the span receives no taps; the transparent highlight hides
        // the press colour on the span.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        return tv;
    }

    /**
     * Same dialog pattern as the privacy prompt: refusing closes the splash, accepting calls
     * startPermissionsActivity.
     */
    private void openPermission() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_permission, null);
        new CommonDialog(this, view, "云帆需要以下权限才能正常使用", "拒绝", null, "知道并申请", new CommonDialog
                .onDialogBtnClick() {
            @Override
            public void onClick() {
                finish();
            }
        }, null, new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                startPermissionsActivity();
            }
        }).show();
    }
}
