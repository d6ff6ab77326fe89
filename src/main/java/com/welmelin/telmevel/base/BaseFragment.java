package com.welmelin.telmevel.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * 基类Fragment: setMainView gives the fragment's view, then initView, initiData and initListenes
 * run in that order. TAG is read from getFragmentTag() first, so requests made in those steps can
 * be cancelled by it.
 */
public abstract class BaseFragment extends Fragment {

    public String TAG = "";
    private View mainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = getFragmentTag();
        mainView = setMainView(inflater, container, savedInstanceState);
        initView();
        initiData();
        initListenes();
        return mainView;
    }

    protected abstract View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void initiData();

    /**
     * 初始化Listener
     */
    protected abstract void initListenes();

    /**
     * FragmentTag
     */
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /**
     * Looks the id up in the view that setMainView returned.
     */
    public View findViewByID(int id) {
        return mainView.findViewById(id);
    }

    public Activity getActivityContext() {
        return getActivity();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public boolean isZh() {
        String language = Locale.getDefault().getLanguage();
        return language.endsWith("zh");
    }

    /**
     * "en" gives English, any other value Chinese, as BaseActivity.switchLanguage.
     */
    public void switchLanguage(String language) {
        ((BaseActivity) getActivity()).switchLanguage(language);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
