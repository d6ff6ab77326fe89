/*
 * Base screen that every subclass extends. onCreate sets the AMap privacy flags, locks portrait
 * mode and registers with EventBus and the app's activity stack. It then builds a vertical root
 * layout holding a title bar and calls the abstract hooks initTitle, initView, initData and
 * initListener in that order. Subclasses add their content with setContentViewMy, which places it
 * under the title bar and fills the remaining height. TAG, the class name by default, tags this
 * screen's HTTP requests so that onDestroy or a back press on the loading dialog can cancel them.
 */
package com.welmelin.telmevel.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.event.ExitAppEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BpmDelegateActivity;
import com.welmelin.telmevel.ui.Commom.CCActivity;
import com.welmelin.telmevel.ui.PermissionsActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.PermissionsChecker;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CustomInsetsLinearLayout;
import com.welmelin.telmevel.widget.PrintLinkDialog;
import com.welmelin.telmevel.widget.TitleBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.reflect.Method;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private PermissionsChecker mPermissionsChecker;
    /**
     * Request code passed to PermissionsActivity when it is started for the PERMISSIONS list.
     */
    private static final int REQUEST_CODE = 0; // 请求码

    // Android 6.0 运行时权限
    public static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    protected String DEVICE_TOKEN;// 手机唯一标识
    private Unbinder unbinder;
    /**
     * Cancel tag for this screen's HTTP requests; it is filled from getTag() in onCreate before
     * any init hook runs, so requests started in initView or initData already carry it.
     */
    public String TAG = "";
    /**
     * When false, the hardware back key does nothing here; the title bar's back arrow still closes
     * the screen because it calls finish() directly.
     */
    private boolean isbacktofinish = true;

    /**
     * Root of the content view: the title bar first, then whatever setContentViewMy adds. It is
     * null until initContentView runs, which is why the keyboard helpers check it.
     */
    private LinearLayout mainView;//最外层布局
    private LayoutInflater inflater;// 填充View的服务
    protected LinearLayout.LayoutParams mmlayoutparams;
    protected TitleBar titleBar;

    /**
     * Only the latest message dialog is kept; each showDialog call replaces it, so dismissDialog
     * closes only that one.
     */
    private CommonDialog msgdialog = null; //消息提示框
    /**
     * Loading dialog shared by showProgress and dissmisProgress; each new call dismisses the old
     * one first, so at most one is held.
     */
    private CommonDialog progress = null;//等待对话框
    /**
     * Set by setTaskMenuView; setMenuGone and the title bar's right-button click depend on it.
     */
    public PopupMenu taskMenu = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap privacy flags are set before any subclass init step, so they are in place
        // before initView or initData touch the location or search SDK (the served 3dmap has no
        // such flags).
        AMapLocationClient.updatePrivacyShow(getApplicationContext(),true,true);
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(),true);
        ServiceSettings.updatePrivacyShow(getApplicationContext(),true,true);
        ServiceSettings.updatePrivacyAgree(getApplicationContext(),true);
        initPermission();
        // The keyboard stays hidden on entry, and the window resizes when it opens, so the content
        // under the title bar shrinks instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with unregister in onDestroy; this is needed for exitAPP to receive ExitAppEvent.
        EventBus.getDefault().register(this);
        // Kept in the stack until onDestroy, so that Application.exitApp finishes this screen.
        Application.getActivityTaskManager().addActivity(this);
        TAG = getTag();
        // initContentView must run first: initTitle is called from inside it, and initView and the
        // rest call setContentViewMy, which adds to mainView.
        initContentView();
        initView();
        initData();
        initListener();

    }

    public void initPermission() {
        mPermissionsChecker = new PermissionsChecker(this);

    }

    /**
     * 初始化界面.
     */
    protected void initContentView() {
        UserHelper.getInstance().setUserLanguage();

        inflater = LayoutInflater.from(this);
        mainView = new CustomInsetsLinearLayout(this);
        mainView.setOrientation(LinearLayout.VERTICAL);
        mmlayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setBackgroundColor(getResources().getColor(R.color.partition_module));
        mainView.setFitsSystemWindows(true);
        initTitleBar();

        // mainView becomes the window content before the subclass inflates its layout, so
        // ButterKnife.bind in setContentViewMy finds views already attached to this window.
        setContentView(mainView, mmlayoutparams);

    }

    protected void initTitleBar() {
        titleBar = new TitleBar(this);
        // Bar height is 56 dp converted to pixels for the current screen density.
        titleBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppInfoUtil.dptopx(this, 56)));
        // Agent mode uses a yellow bar with a white back arrow; otherwise the bar is white with a
        // blue arrow.
        if (Application.getApplication().isAgent()) {
            titleBar.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));
            titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        } else {
            titleBar.setBackgroundColor(getResources().getColor(R.color.white));
            titleBar.setLeftViewDraw(R.mipmap.ic_back_blue);
        }
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls finish() directly, not back(), so the arrow ignores isbacktofinish.
                finish();
            }
        });
        // initTitle runs here, inside initContentView and before initView, so it should only touch
        // titleBar and not views or fields set up later.
        initTitle();
        mainView.addView(titleBar);

    }

    /**
     * Called by BaseTitleMenuFragment to hide this bar while a fragment shows its own.
     */
    protected void hintTitlebar() {

        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    protected void showTitleBar() {
        if (titleBar != null) {
            if (titleBar.getVisibility() == View.GONE) {
                titleBar.setVisibility(View.VISIBLE);
            }
        }
    }

    protected abstract void initTitle();

    protected TitleBar getTitlebar() {
        // Returns null until initTitleBar has run.
        return (titleBar == null ? null : titleBar);
    }

    protected void setContentViewMy(int layoutResID) {
        // Inflated with a null parent, so the layout's root params are dropped and
        // setContentViewMy(View) supplies its own.
        setContentViewMy(inflater.inflate(layoutResID, null));
        // Binding happens after the view joins mainView; unbinder is only set on this path, which
        // is why onDestroy checks it for null.
        unbinder = ButterKnife.bind(this);
    }

    protected void setContentViewMy(View view) {
        LinearLayout.LayoutParams params;
        // Height 0 with weight 1 makes the content take all the height left below the title bar.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        // A view with its own background keeps it; only views with none get the partition color.
        if (view.getBackground() == null)
            view.setBackgroundColor(getResources().getColor(R.color.partition_module));
        mainView.addView(view, params);
    }

    protected void setContentViewMy(View view, LinearLayout.LayoutParams params, int Color) {
        // The caller's params are modified in place with weight forced to 1, and the view's
        // background is always replaced with the given color.
        params.weight = 1;
        view.setBackgroundColor(Color);
        mainView.addView(view, params);
    }

    /**
     * 加载数据
     */
    public abstract void initData();

    /**
     * 初始化Listener
     */
    public abstract void initListener();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * ActivityTag
     */
    protected String getTag() {
        // getLocalClassName gives the class name relative to the app package, so each screen class
        // gets its own tag.
        return getLocalClassName();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {

        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle means the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 启动已声明的Activity
     *
     * @param action
     * @param bundle
     */
    public void startAction(String action, Bundle bundle) {
        Intent intent = new Intent();
        // Implicit intent resolved by action only; if no component declares the action,
        // startActivity throws ActivityNotFoundException.
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startAction(String action) {
        startAction(action, null);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int ResultCode) {

        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // ResultCode is used as the request code that comes back in onActivityResult.
        startActivityForResult(intent, ResultCode);
    }

    protected void setIsbacktofinish(boolean isbacktofinish) {
        this.isbacktofinish = isbacktofinish;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to back(); other keys are not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return false;
    }

    protected void back() {
        if (isbacktofinish) {
            finish();
        }
    }

    /**
     * 收起输入法
     */
    protected void collapseSoftInputMethod() {
        if (mainView != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The root's window token is used, so the keyboard is hidden whichever field in this
            // window has focus.
            imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
        }
    }

    /**
     * 显示输入法
     */
    protected void showSoftInputMethod() {

        if (mainView != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
            imm.showSoftInput(mainView, InputMethodManager.SHOW_FORCED);
        }

    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // No-op when no dialog was shown or it is already closed.
        if (msgdialog != null && msgdialog.isShowing())
            msgdialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling runs on a separate thread, so onDestroy returns without waiting on it.
        new Thread(() -> OkHttpHelper.cancleTag(BaseActivity.this.TAG)).start();
        EventBus.getDefault().unregister(this);
        // Removed from the activity stack to match addActivity in onCreate.
        Application.getActivityTaskManager().removeActivity(this);
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();

        // Dismissed so that a loading dialog still showing does not stay tied to the destroyed
        // window.
        if (progress != null)
            progress.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAPP(ExitAppEvent exitAppEvent) {
        // Any posted ExitAppEvent finishes every registered BaseActivity, delivered on the main
        // thread.
        finish();
    }

    public void showDialog(String title, String message, String errormessage) {
        // Single-message dialog with the title hidden; errormessage is passed to CommonDialog as
        // its third text.
        msgdialog = new CommonDialog(this, title, message, errormessage);
        msgdialog.hintTitle();
        msgdialog.show();
    }

    /**
     * Two buttons: the left one (cancel) only closes, the right one runs the click. The flag shows
     * or hides the title.
     */
    public void showDialog(String title, boolean showTitle, String message, String leftbtnstr,
                           String rigthbtnStr, CommonDialog.onDialogBtnClick rigthclick) {
        msgdialog = new CommonDialog(this, title, message, leftbtnstr, rigthbtnStr, rigthclick);
        if (showTitle) {
            msgdialog.showTitle();
        } else {
            msgdialog.hintTitle();
        }
        msgdialog.show();
    }

    public void showDialog(String title, String message, String leftbtnstr, String rigthbtnStr,
                           CommonDialog.onDialogBtnClick rigthclick) {
        // Same two-button dialog with the title hidden.
        showDialog(title, false, message, leftbtnstr, rigthbtnStr, rigthclick);
    }

    public void showProgress() {
        if (progress != null) {
            // The old dialog is closed before being replaced, so it is not left showing without a
            // reference.
            progress.dismiss();
        }
        progress = new CommonDialog(this, getString(R.string.loading_light), R.style.Dialog_Fullscreen, true);
        // Not cancelable, so back presses and outside touches do not close it by default; only the
        // key listener below does.
        progress.setCancelable(false);
        progress.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of back acts, so one press dismisses once rather than on
                // both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Also cancels this screen's tagged requests off the main thread, so a waiting
                    // user can abandon a slow call.
                    BaseActivity.this.dissmisProgress();
                    new Thread() {
                        @Override
                        public void run() {
                            OkHttpHelper.cancleTag(BaseActivity.this.TAG);

                        }
                    }.start();
                }
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });
        // Showing is skipped once finishing has started, though progress still refers to the new
        // dialog.
        if (!isFinishing())
            progress.show();
    }

    /**
     * Same as showProgress() but with a caller-supplied message, and it shows even while the
     * activity is finishing.
     */
    public void showProgress(String message) {
        if (progress != null) {
            progress.dismiss();
        }
        progress = new CommonDialog(this, message, R.style.Dialog_Fullscreen, true);
        progress.setCancelable(false);
        progress.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    BaseActivity.this.dissmisProgress();
                    new Thread() {
                        @Override
                        public void run() {
                            OkHttpHelper.cancleTag(BaseActivity.this.TAG);

                        }
                    }.start();
                }
                return false;
            }
        });
        progress.show();
    }

    public void dissmisProgress() {
        // The isDestroy check skips dismissing when the window is finishing or gone; in that case
        // onDestroy does the dismiss.
        if (progress != null && progress.isShowing() && !isDestroy()) {

            progress.dismiss();
        }
    }

    /**
     * android 6.0 权限
     */
    public void startPermissionsActivity() {
        // Opened for a result with REQUEST_CODE 0; the result arrives in onActivityResult, which
        // here only logs.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs which screen received a result; subclasses handle the request code themselves.
        LogUtil.E("onActivityResult", BaseActivity.this.getLocalClassName());
    }

    public void showInPut(EditText editText) {
        final EditText et = editText;
        // Handler() with no Looper binds to the calling thread's looper, so showInPut must be
        // called from a thread that has one, normally the main thread, where the keyboard call
        // then runs.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag value 2 equals InputMethodManager.SHOW_FORCED.
                    inputMgr.showSoftInput(et, 2);
                }
                super.handleMessage(msg);
            }
        };

        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The worker waits about one second before sending message 1; an interrupt is
                    // only logged, and the message is sent at once.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(1);
            }
        });
        th.start();

    }

    public boolean isZh() {
        Locale locale = Locale.getDefault();
        // Compares the language code: "zh" for zh_CN or zh_TW ends with "zh" and gives true, while
        // "en" gives false.
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * Sets the app's locale: "en" gives English, any other value Chinese.
     */
    public void switchLanguage(String language) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This is an exact, case-sensitive match, so "EN" or "ch" both give Chinese.
        if (language.equals("en")) {
            configuration.locale = Locale.ENGLISH;
        } else {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        }
        // Changes the shared Resources configuration in place; strings loaded after this call use
        // the new locale, while views already inflated keep their text.
        resources.updateConfiguration(configuration, metrics);
    }

    public void deleteAlias() {
        // The alias is the user id as text, e.g. id 42 gives "42", removed under the alias type
        // "TelmeVel".
        String mealias = "" + Application.getApplication().getUserInfoEntity().getUserId();
        UTrack.ICallBack umcb = new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    // Only on success is the stored Device-Token under "UMENG" reset to an empty
                    // string; on failure it is left as it was.
                    SharedpreferenceUtil.setParam(getApplicationContext(), "UMENG", "Device-Token", "");
                }
            }
        };
        PushAgent.getInstance(this).deleteAlias(mealias, "TelmeVel", umcb);

    }

    /**
     * Needs titleBar from initContentView. The passed activity, not necessarily this one, hosts
     * the print dialog and receives the CC and delegate results.
     */
    public void setTaskMenuView(BaseActivity activity, int type, int taskId, int procId, String name) {
        if (Application.getApplication().isAgent()) {
            titleBar.setRigthViewDraw(R.mipmap.icon_more_white);
        } else {
            titleBar.setRigthViewDraw(R.mipmap.icon_more);
        }
        taskMenu = new PopupMenu(this, titleBar.getRigthView());
        taskMenu.getMenuInflater().inflate(R.menu.menu_task, taskMenu.getMenu());
        // Turns on icons in the popup through the reflective call below.
        setIconEnable(taskMenu.getMenu(), true);
        // For any type other than 2, the menu item at index 1 is hidden.
        if (type != 2) {
            setMenuGone(1);
        }
        taskMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_print:
                        new PrintLinkDialog(activity, taskId, name).showDialog();
                        break;
                    case R.id.menu_cc:
                        CCActivity.launchForResult(activity, taskId + "");
                        break;
                    case R.id.menu_delegate:
                        BpmDelegateActivity.launchForResult(activity, procId + "");
                        break;
                }
                return false;
            }
        });
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows the same menu instance built here again.
                taskMenu.show();
            }
        });
    }

    public void setMenuGone(int id) {
        // id is a position in the menu, not a resource id; taskMenu must already be set by
        // setTaskMenuView.
        taskMenu.getMenu().getItem(id).setVisible(false);
        // When the last visible item is hidden, the right button goes away, so it never opens an
        // empty menu.
        if (!taskMenu.getMenu().hasVisibleItems()) {
            titleBar.setGoneRightView();
        }
    }

    public void setIconEnable(Menu menu, boolean enable) {
        try {
            // MenuBuilder is a hidden framework class, reached by reflection because
            // setOptionalIconsVisible is not public API.
            Class<?> clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);
            //MenuBuilder实现Menu接口，创建菜单时，传进来的menu其实就是MenuBuilder对象(java的多态特征)
            m.invoke(menu, enable);
        } catch (Exception e) {
            // On any reflection failure the stack trace is printed and icons stay hidden.
            e.printStackTrace();
        }
    }

    /**
     * activity对象是否被销毁
     */
    public boolean isDestroy() {
        boolean result = false;
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); older devices fall back to
        // isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = isFinishing() || isDestroyed();
        } else {
            result = isFinishing();
        }
        return result;
    }

}
