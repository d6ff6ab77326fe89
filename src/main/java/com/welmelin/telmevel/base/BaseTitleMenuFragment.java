/*
 * Fragment base that replaces its host's title bar with its own. setMainView applies the user's
 * saved language or the device default, hides the host BaseActivity's bar and returns a vertical
 * root holding a fragment-owned TitleBar. Subclasses then call mysetContentView to add content
 * that fills the height below that bar, and call setTitle to label it. The root layout and title
 * bar are kept across view recreation and are detached from any old parent before reuse. The host
 * activity must be a BaseActivity.
 */
package com.welmelin.telmevel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CustomInsetsLinearLayout;
import com.welmelin.telmevel.widget.TitleBar;

public abstract class BaseTitleMenuFragment extends BaseFragment implements View.OnClickListener {
    private LayoutInflater inflater;// 填充View的服务
    protected TitleBar titlebar;
    protected LinearLayout.LayoutParams mmLayoutparmer;
    /**
     * Host cast in setMainView; any other host type throws ClassCastException there.
     */
    protected BaseActivity activity;

    private LinearLayout mainlayout;


    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first so that hintMainTitle below can reach the host bar.
        activity = (BaseActivity) getActivity();
        String language = UserHelper.getInstance().getUserInfoEntity().getLanguage();
        // With no saved language (none or blank) the device locale decides: Chinese maps to "ch",
        // and anything else maps to "en".
        if (StringUtil.isBlank(language)) {
            if (isZh()) {
                switchLanguage("ch");
            } else {
                switchLanguage("en");
            }
        } else {
            switchLanguage(language);
        }


        // Hides the host activity's title bar so that only this fragment's bar shows;
        // showMainTitle brings it back.
        hintMainTitle();
        // Kept for mysetContentView(int), which must therefore run after setMainView.
        this.inflater = inflater;
        return initBaseView(inflater, container, savedInstanceState);
    }

    private View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtil.D(TAG, "Context:" + getActivityContext() + "------ activity:" + getActivity());

        // Created once and reused when the fragment's view is recreated.
        if (mainlayout == null) {
            mainlayout = new CustomInsetsLinearLayout(getActivityContext());
            mainlayout.setOrientation(LinearLayout.VERTICAL);
            mmLayoutparmer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainlayout.setLayoutParams(mmLayoutparmer);

        }

        // A view can have only one parent; detaching the root and clearing its children lets the
        // same root be returned again without addView throwing.
        if (mainlayout.getParent() != null) {
            ((ViewGroup) mainlayout.getParent()).removeView((mainlayout));
        }
        mainlayout.removeAllViews();
        // The title bar is added back first, so content from mysetContentView always sits below
        // it.
        initTitlebar();

        return mainlayout;
    }


    /**
     * 初始化主视图标题栏
     */
    private void initTitlebar() {
        if (titlebar == null) {
            titlebar = new TitleBar(getActivityContext());
            titlebar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppInfoUtil.dptopx(getActivityContext(), 56)));
            // Agent mode gives a yellow bar with white title text; otherwise the bar is white with
            // the default text color.
            if(Application.getApplication().isAgent()){
                titlebar.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));
                titlebar.setTitleTextColor(getResources().getColor(R.color.white));
            }else {
                titlebar.setBackgroundColor(getResources().getColor(R.color.white));
            }

        }
        // Detached from the old root under the same one-parent rule before it is added again.
        if (titlebar.getParent() != null) {
            ((ViewGroup) titlebar.getParent()).removeView(titlebar);
        }
        mainlayout.addView(titlebar);
    }

    /**
     * 设置标题栏标题
     *
     * @param Rid 标题资源id
     */
    protected void setTitle(int Rid) {
        setTitle(getString(Rid));
    }

    protected void setTitle(String title) {
        // titlebar is only set once setMainView has run, so this must not be called earlier.
        titlebar.setTitle(title);
    }

    /**
     * setcontentview
     *
     * @param id
     */
    protected void mysetContentView(int id) {
        mysetContentView(inflater.inflate(id, null));
    }

    protected void mysetContentView(View view) {
        LinearLayout.LayoutParams mmLayoutparmer;
        // Height 0 with weight 1 fills the space under the title bar; several calls split that
        // space evenly.
        mmLayoutparmer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mmLayoutparmer.weight = 1;
        mainlayout.addView(view, mmLayoutparmer);
    }

    protected void hintMainTitle() {
        if (activity != null)
            activity.hintTitlebar();
    }

    protected void showMainTitle() {
        if (activity != null)
            activity.showTitleBar();
    }

    protected void hintTitle() {
        if (titlebar != null)
            titlebar.setVisibility(View.GONE);
    }

    protected void showTitle() {
        if (titlebar != null)
            titlebar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests tagged TAG are cancelled when the fragment is destroyed.
        OkHttpHelper.cancleTag(TAG);
    }

}
