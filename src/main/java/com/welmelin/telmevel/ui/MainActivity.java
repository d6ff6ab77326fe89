/*
 * Runs the main tabbed screen. On create it starts an upload service, checks the server's app
 * version and sets the Beta upgrade options; initData then shows an optional expiry dialog and
 * first-run hint, and refreshes cached account settings before initAppView builds the tabs. Each
 * tab tag maps to a fragment that is created on first use inside one frame layout. Switching tabs
 * hides every created fragment, then adds or shows the chosen one. When the stored menu-hide list
 * disables the native work page, the WORK tab instead holds a web fragment whose URL needs two
 * requests to build.
 */
package com.welmelin.telmevel.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AppInfoEntity;
import com.welmelin.telmevel.entity.CheckExpiryEntity;
import com.welmelin.telmevel.entity.DailyOfficeEntity;
import com.welmelin.telmevel.entity.VersionUpDataEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.service.UploadErrorService;
import com.welmelin.telmevel.ui.Commom.webview.BaseWebviewFragment;
import com.welmelin.telmevel.ui.expenses.fragment.ExpenseFragment;
import com.welmelin.telmevel.ui.message.fragment.MessageFragment;
import com.welmelin.telmevel.ui.my.fragment.MyFragment;
import com.welmelin.telmevel.ui.travel.fragment.TravelHideFragment;
import com.welmelin.telmevel.ui.work.fragment.WorkFragment;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.utils.VersionUpdateUtils;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.FullScreenPopView;
import com.welmelin.telmevel.widget.LoanDialog;
import com.welmelin.telmevel.widget.MoreWindow;
import com.welmelin.telmevel.widget.TabLayout;
import com.welmelin.telmevel.widget.TabView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private TabLayout tabLayout;
    private MessageFragment messageFragment;
    private TravelHideFragment travelFragment;
    private ExpenseFragment expenseFragment;
    private WorkFragment workFragment;
    /**
     * Package-private, unlike the other tab fragments.
     */
    MyFragment myFragment;
    /**
     * Value of the "INTYPE" launch extra; it is null when the intent has no extras. Only "MESSAGE"
     * changes which tab initAppView opens first.
     */
    private String inType;
    /**
     * These four flags start true and are only ever cleared, by getMenuHint. isShowWork does not
     * remove the WORK tab; it chooses between WorkFragment and the web fragment.
     */
    private boolean isShowCost = true;
    private boolean isShowTra = true;
    private boolean isShowMessage = true;
    private boolean isShowWork = true;
    /**
     * Set at the end of onCreate and not cleared anywhere in this class.
     */
    public static MainActivity instance;
    private BaseWebviewFragment baseWebviewFragment;
    /**
     * Tag of the most recently requested tab. getAppCode reads it to decide whether a web fragment
     * that arrives late should be visible.
     */
    private String currentTag;

    public static final String SHOW_DIALOG = "show_dialog1";
    private SharedPreferences sp;
    /**
     * Retry counters for push registration and alias binding. They are never reset, so the limit
     * of about ten retries applies to the whole life of the activity.
     */
    private int umengRegisterCount=0;
    private int umengAddAliasCount=0;
    private PushAgent mPushAgent;


    /**
     * Created on the main thread, so messages posted from the hint thread in
     * showChooseIdentityDialog are handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 1 is the only message sent, by showChooseIdentityDialog; it opens the
            // full-screen hint over the decor view.
            if (msg.what == 1) {
                FullScreenPopView popView = new FullScreenPopView(MainActivity.this);
                popView.showMoreWindow(MainActivity.this.getWindow().getDecorView());
                //监听
                popView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //关闭后记录到SharedPreferences，不再弹出新手提示框
                        SharedpreferenceUtil.setParam(MainActivity.this, "data", SHOW_DIALOG, false);
                    }
                });

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both inType and sp are assigned before super.onCreate. showChooseIdentityDialog reads
        // sp, and initAppView reads inType.
        if (getIntent().getExtras()!=null){
            Bundle bundle =getIntent().getExtras();
            inType=bundle.getString("INTYPE");
        }
        mPushAgent=PushAgent.getInstance(this);
        sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        super.onCreate(savedInstanceState);
        // Starts UploadErrorService on every creation of this activity, before the version check.
        Intent intent = new Intent(this,UploadErrorService.class);
        startService(intent);
        UpdataVer();
        //升级对话框内部按钮样式设置
        Beta.strUpgradeDialogCancelBtn = "";
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        if (SplashActivity.instace != null) {
            SplashActivity.instace.finish();
            SplashActivity.instace = null;
        }
        instance = this;
    }


    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_main);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

    }

    @Override
    public void initData() {
        // The expiry dialog only appears for an admin whose check says expired. In every branch
        // the hint popup follows; when the dialog is shown, the hint waits until it is dismissed.
        // initAccountInfo runs right away and does not wait for either dialog.
        CheckExpiryEntity checkExpiry = Application.getApplication().getUserInfoEntity().getCheckExpiry();
        if (checkExpiry != null&&checkExpiry.isAdmin()) {
            if (checkExpiry.isExpiry()) {
                LoanDialog.Builder builder = new LoanDialog.Builder(this,3);
                builder.setDay(checkExpiry.getDays());
                LoanDialog dialog = builder.create();
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showChooseIdentityDialog();
                    }
                });
            } else {
                showChooseIdentityDialog();
            }
        }else {
            showChooseIdentityDialog();
        }
        initAccountInfo();


    }

    /**
     * Tabs are added in a fixed order: MESSAGE, TRAVEL, EXPENSES, WORK, MY. The first three depend
     * on the flags set by getMenuHint, so that method must run first. WORK and MY are always
     * added. The last argument is the tag that onTabSelected later passes to hideAndShowFragment.
     */
    public void initTabLayout() {
        if (isShowMessage) {
            tabLayout.addTabView(new TabView(this), R.drawable.btn_main_message_selector,
                    getApplicationContext().getResources().getString(R.string.main_menu_message), "MESSAGE");
        }

        if (isShowTra) {
            tabLayout.addTabView(new TabView(this), R.drawable.btn_main_travel_selector,
                    getApplicationContext().getResources().getString(R.string.main_menu_travel), "TRAVEL");
        }

        if (isShowCost) {
            tabLayout.addTabView(new TabView(this), R.drawable.btn_main_cost_selector,
                    getApplicationContext().getResources().getString(R.string.main_meun_cost), "EXPENSES");
        }

        tabLayout.addTabView(new TabView(this), R.drawable.btn_main_work_selector,
                getApplicationContext().getResources().getString(R.string.main_menu_work), "WORK");

        tabLayout.addTabView(new TabView(this), R.drawable.btn_main_my_selector,
                getApplicationContext().getResources().getString(R.string.main_menu_my), "MY");

    }

    private void UpdataVer(){
        // The new version is compared as an integer with the installed version code. For example,
        // a server ver of "12" against an installed code of 11 opens the update dialog with the
        // returned URL. A null entity or null ver shows nothing, and failures are ignored.
        NetAPI.getUpDataVer("Android", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                VersionUpDataEntity entity =new Gson().fromJson(json,VersionUpDataEntity.class);
                if (entity !=null && entity.getVer() !=null){
                    int newVer = Integer.parseInt(entity.getVer());
                    if (newVer > AppInfoUtil.getInstance(getApplicationContext()).getAppCode()){
                        VersionUpdateUtils.newInstance().createDialogUpdate(MainActivity.this, entity.getUrl());
                    }
                }
            }

            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void complite() {

            }
        },"");
    }

    /**
     * 显示选择的身份弹框
     */
    private void showChooseIdentityDialog() {

        // A missing SHOW_DIALOG value counts as true, so a fresh install shows the hint unless the
        // user's language is "en". The 1-second sleep runs on a plain thread so the UI thread is
        // not blocked. The popup itself is then created in the handler.
        if (sp.getBoolean(SHOW_DIALOG, true) && !UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en")) {
            //子线程延迟1秒后通知主线程弹出新手提示框
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        handler.sendEmptyMessage(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void initListener() {
        tabLayout.setListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String tag) {
                // Selecting the message tab sets its badge number to -1 before switching
                // fragments.
                if (tag.equals("MESSAGE")) {
                    tabLayout.getTabView(tag).setNumber(-1);
                }
                hideAndShowFragment(tag);
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Requires fragmentManager, which is only assigned in initAppView. Each call commits one
     * transaction: it hides every existing fragment, then adds the target under its tag the first
     * time or shows it later. commitAllowingStateLoss lets the network callbacks that reach here
     * commit even after the activity state has been saved. The cost is that such a change can be
     * lost on restore.
     */
    public void hideAndShowFragment(String for_tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragment(ft);
        // Set before the switch so that a web fragment finishing later in getAppCode can see
        // whether WORK is still the requested tab.
        currentTag = for_tag;
        switch (for_tag) {
            case "MESSAGE":
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    ft.add(R.id.frame_layout, messageFragment, "MESSAGE");
                } else {
                    ft.show(messageFragment);
                }
                break;

            case "TRAVEL":
                if (travelFragment == null) {
                    travelFragment = new TravelHideFragment();
                    ft.add(R.id.frame_layout, travelFragment, "TRAVEL");
                } else {
                    ft.show(travelFragment);
                }
                break;

            case "EXPENSES":
                if (expenseFragment == null) {
                    expenseFragment = new ExpenseFragment();
                    ft.add(R.id.frame_layout, expenseFragment, "EXPENSES");
                } else {
                    ft.show(expenseFragment);
                }

                // The add callback is set again on every visit to this tab, and it always points
                // at the same bottom menu.
                expenseFragment.setAddCallBack(new ExpenseFragment.AddCallBack() {
                    @Override
                    public void onClickAdd() {
                        showMoreWindow(MainActivity.this.getWindow().getDecorView());
                    }
                });

                break;
            case "WORK":
                // With the native work page hidden, the first visit only starts the request chain,
                // so this transaction shows nothing new. getAppCode adds the web fragment when the
                // code arrives.
                if (!isShowWork) {
                    if (baseWebviewFragment == null) {
                        getAllMicroApp();
                    } else {
                        ft.show(baseWebviewFragment);
                    }

                } else {
                    if (workFragment == null) {
                        workFragment = new WorkFragment();
                        ft.add(R.id.frame_layout, workFragment, "WORK");
                    } else {
                        ft.show(workFragment);
                    }
                }
                break;
            case "MY":
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    ft.add(R.id.frame_layout, myFragment, "MY");
                } else {
                    ft.show(myFragment);
                }
                break;
        }
        // A tag that matches no case still commits the hide-all step, which leaves the frame
        // empty.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment that has been created, including the web fragment.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (messageFragment != null) {
            ft.hide(messageFragment);
        }

        if (travelFragment != null) {
            ft.hide(travelFragment);
        }

        if (workFragment != null) {
            ft.hide(workFragment);
        }

        if (baseWebviewFragment != null) {
            ft.hide(baseWebviewFragment);
        }

        if (myFragment != null) {
            ft.hide(myFragment);
        }

        if (expenseFragment != null) {
            ft.hide(expenseFragment);
        }
    }


    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the bottom menu if it is open. Otherwise two presses within 2000 ms
        // exit. For example, a press at t=10000 shows the toast, and a second press at 11500 (1500
        // ms later) finishes the activity. A press at 12500 instead shows the toast again and
        // restarts the window. false is returned for every key, handled or not.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMoreWindow != null && mMoreWindow.isShowing()) {
                mMoreWindow.dismiss();
            } else if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, getString(R.string.back_xibao), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Application.getApplication().setIsAgent(false);
                finish();
            }
        }
        return false;
    }

    /**
     * Reads a comma-separated list of codes stored under "menuHide". For example, "1,5" clears
     * isShowCost and isShowTra. Matching is exact per token, so " 1" or "11" clear nothing. A
     * blank value leaves all flags true.
     */
    public void getMenuHint() {

        String menuHides = (String) SharedpreferenceUtil.getParam(this, "userinfo", "menuHide", "");
        if (!StringUtil.isBlank(menuHides)) {
            String[] menuHide = menuHides.split(",");

            if (Arrays.asList(menuHide).contains("1")) {
                isShowCost = false;
            }
            if (Arrays.asList(menuHide).contains("3")) {
                isShowWork = false;
            }
            if (Arrays.asList(menuHide).contains("5")) {
                isShowTra = false;
            }
            if (Arrays.asList(menuHide).contains("6")) {
                isShowMessage = false;
            }
        }
    }

    /**
     * First step of the web work page: it fetches the list of micro apps and passes only the first
     * entry to getAppCode. A null or empty response does nothing, and errors are ignored.
     */
    private void getAllMicroApp() {
        NetAPI.getAllMicroApp(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    List<DailyOfficeEntity> dailyOfficeEntityList = new Gson().fromJson(json, new TypeToken<List<DailyOfficeEntity>>() {
                    }.getType());
                    // Only the first entry of the returned list is used, so an empty list is
                    // skipped here.
                    if (dailyOfficeEntityList != null && !dailyOfficeEntityList.isEmpty()) {
                        getAppCode(dailyOfficeEntityList.get(0));
                    }
                }
            }

            @Override
            public void onErro(String url, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, this.TAG);
    }


    private void getAppCode(final DailyOfficeEntity dailyOfficeEntity) {
        // The language is read when the request starts, not when it returns.
        final String language = UserHelper.getInstance().getUserInfoEntity().getLanguage();
        NetAPI.getMicroAppCode(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.getString("result");
                    // The URL is built from the entry's appUrl plus the returned code, language
                    // and login mode. For example, code "abc" with a Chinese UI and automatic
                    // login gives <appUrl>?code=abc&lan=ch&deviceType=android&manualLogin=0.
                    String lan = "en".equals(language) ? "&lan=en" : "&lan=ch";
                    String login = UserHelper.getInstance().getUserInfoEntity().getIsManualLogin() ?
                            "&manualLogin=1" : "&manualLogin=0";
                    String appUrl = dailyOfficeEntity.getAppUrl() + "?code=" + code + lan + "&deviceType=android" + login;

                    // Repeated WORK visits can start several requests. Only the first one to
                    // finish adds a fragment; later results are dropped.
                    if (baseWebviewFragment != null) {
                        return;
                    }
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    baseWebviewFragment = BaseWebviewFragment.newInstance(appUrl, 0);
                    ft.add(R.id.frame_layout, baseWebviewFragment, "WORK");
                    // If the user has left WORK while the requests were running, the fragment is
                    // added hidden, so it does not cover the current tab.
                    if (!"WORK".equals(currentTag)) {
                        ft.hide(baseWebviewFragment);
                    }
                    ft.commitAllowingStateLoss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErro(String url, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, this.TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the fragment tagged "EXPENSES", and only once it has been
        // created.
        Fragment f = fragmentManager.findFragmentByTag("EXPENSES");
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * A stored device token under UMENG/Device-Token means registration already happened, so the
     * alias is bound directly. A blank token triggers registration first, and registration then
     * binds the alias.
     */
    private void uMengBoundAlias(){
        String uMengAppKey = (String) SharedpreferenceUtil.getParam(this, "UMENG", "Device-Token", "");
        if (StringUtil.isBlank(uMengAppKey)){
            initUmeng();
        }else {
            addAlias();
        }
    }


    /**
     * Every failure calls initUmeng again while the counter is at most 10. The counter is
     * incremented after the call. It goes from 0 to 11, so there are at most 11 retries after the
     * first attempt.
     */
    public void initUmeng(){
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LogUtil.E("友盟注册成功","友盟注册成功");
                // The alias is bound only after a successful registration.
                addAlias();

            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.E("友盟注册失败","友盟注册失败/"+s+"/"+s1);
                if (umengRegisterCount<=10){
                    initUmeng();
                    umengRegisterCount++;
                }

            }
        });
    }

    /**
     * The counter is incremented before each call, so the first call sees 1. Failures retry until
     * a call made with the counter at 11 fails, giving at most 11 calls in total. The alias is the
     * current user id, and "TelmeVel" is its type.
     */
    public void addAlias(){
        umengAddAliasCount++;
        mPushAgent.setAlias(String.valueOf(Application.getApplication().getUserInfoEntity().getUserId()), "TelmeVel",
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        if (!b&&umengAddAliasCount<=10){
                            addAlias();
                        }
                    }
                });
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 底部菜单窗口
     */
    private MoreWindow mMoreWindow;

    /**
     * The older tabs' menu button opens the same '+' menu.
     */
    public void showMenu() {
        // Anchored on the decor view, the same as the expense tab's add callback.
        showMoreWindow(getWindow().getDecorView());
    }

    /**
     * 显示底部弹出菜单
     */
    private void showMoreWindow(View parent) {
        // init runs only for the new instance, not on every show.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(this);
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(parent, 0);
    }

    private void initAccountInfo() {
        // Each value is a per-category cache state from UserHelper. When all four are 0, the UI is
        // built straight from the cache. Otherwise one request is made for the categories, and
        // only those whose value is exactly 1 are saved and re-timestamped.
        int userRole = UserHelper.getInstance().getCacheType(UserHelper.USERROLES);
        int menuHides = UserHelper.getInstance().getCacheType(UserHelper.MENUHIDES);
        int apps = UserHelper.getInstance().getCacheType(UserHelper.APPS);
        int process = UserHelper.getInstance().getCacheType(UserHelper.PROCESS);
        LogUtil.E("更新数据",  "userRoles:" + userRole  + "||menuHides:" + menuHides  + "||apps:" + apps  + "||process:" + process);

        if (userRole == 0 && menuHides == 0 && apps == 0 && process == 0) {
            initAppView();
        } else {
            NetAPI.getLoginInfos(Application.getApplication().getUserInfoEntity().getUserId(),
                    Application.getApplication().getUserInfoEntity().getCompanyId(),
                    userRole, menuHides, apps, process, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                            showProgress("读取配置信息");
                        }

                        @Override
                        public void onSuccess(String json) {
                            AppInfoEntity mAppInfoEntity = new Gson().fromJson(json, AppInfoEntity.class);
                            // The saves run on an io thread. initAppView is then called on the
                            // main thread, because it touches views and fragments.
                            Observable.create(new ObservableOnSubscribe<Integer>() {
                                @Override
                                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                                    if (apps == 1) {
                                        UserHelper.saveApps(mAppInfoEntity.getApps());
                                        UserHelper.getInstance().updateCacheTime(UserHelper.APPS);
                                    }
                                    if (process == 1) {
                                        UserHelper.saveProcess(mAppInfoEntity.getProcess());
                                        UserHelper.getInstance().updateCacheTime(UserHelper.PROCESS);
                                    }
                                    if (userRole == 1) {
                                        UserHelper.saveUserRole(mAppInfoEntity.getUserRoles());
                                        UserHelper.getInstance().updateCacheTime(UserHelper.USERROLES);
                                    }
                                    if (menuHides == 1) {
                                        UserHelper.saveMenuHide(mAppInfoEntity.getMenuHides());
                                        UserHelper.getInstance().updateCacheTime(UserHelper.MENUHIDES);
                                    }
                                    e.onNext(1);
                                    e.onComplete();
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        initAppView();
                                    });
                        }

                        @Override
                        public void onErro(String url, Exception e) {
                            // Confirming re-runs the whole check. Until a retry succeeds,
                            // initAppView is never called, so no tabs or fragments are built.
                            CommonDialog dialog = new CommonDialog(MainActivity.this, null,
                                    "更新基础数据失败,请重试",
                                    getString(R.string.cancel),
                                    getString(R.string.sure),
                                    new CommonDialog.onDialogBtnClick() {
                                        @Override
                                        public void onClick() {
                                            initAccountInfo();
                                        }

                                    });
                            dialog.show();
                        }

                        @Override
                        public void complite() {
                            // Closes the progress dialog opened in start.
                            dissmisProgress();
                        }
                    }, TAG);
        }
    }

    /**
     * Order matters here. getMenuHint sets the flags that initTabLayout reads, and fragmentManager
     * must be assigned before hideAndShowFragment uses it.
     */
    private void initAppView() {
        //检测是否有需要隐藏的菜单栏
        getMenuHint();
        //初始化TabLayout
        initTabLayout();
        fragmentManager = getSupportFragmentManager();
        // The first tab opened is MESSAGE when the launch asked for it and the message tab exists;
        // otherwise EXPENSES if shown, otherwise WORK. For example, menuHide "1" with no INTYPE
        // opens WORK.
        if (isShowMessage && inType != null&&inType.equals("MESSAGE")) {
            hideAndShowFragment("MESSAGE");
            tabLayout.setSelected("MESSAGE");
        } else {
            if (isShowCost) {
                hideAndShowFragment("EXPENSES");
                tabLayout.setSelected("EXPENSES");
            } else {
                hideAndShowFragment("WORK");
                tabLayout.setSelected("WORK");
            }
        }

    }

}
