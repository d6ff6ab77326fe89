/*
 * Hosts a tab area where a RadioGroup swaps child fragments into one container: one button shows
 * MyDatasDistributionFragment and the other MyDatasTrendFragment. Each switch creates a new
 * fragment and replaces the current one, so a tab's fragment is rebuilt every time it is chosen. A
 * preset click on the release button selects the distribution view at start.
 */
package com.welmelin.telmevel.ui.dataanalysis.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseFragment;

public class MyDatasCostFragment extends BaseFragment {
    private View mainveie;  //主视图
    private BaseActivity activity;
    private RadioGroup rg;
    /**
     * A child fragment manager, so the tab fragments live inside this fragment. It is set in
     * initiData and must exist before the first changeFragment.
     */
    private FragmentManager manager;   //fragment管理

    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        mainveie = (inflater == null ? LayoutInflater.from(activity) : inflater).inflate(R.layout.fragment_mydatascost, null);
        return mainveie;
    }

    @Override
    protected void initView() {
        rg = (RadioGroup) findViewByID(R.id.rg_mydatasalysis_tab);
    }

    @Override
    protected void initiData() {
        manager = getChildFragmentManager();
    }

    @Override
    protected void initListenes() {

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                changeFragment(i);
            }
        });

        // The click fires the checked-change listener set just above, so it must come after that
        // listener. It also needs manager, which initiData sets.
        findViewByID(R.id.rb_mydatasanalysis_release).performClick();
    }

    /**
     * 切换
     */
    private void changeFragment(int i) {
        Fragment fragment = null;
        FragmentTransaction ft = manager.beginTransaction();
        // Receives the id of the checked RadioButton; any other id commits an empty transaction.
        switch (i) {
            case R.id.rb_mydatasanalysis_release:
                fragment = new MyDatasDistributionFragment();
                ft.replace(R.id.fm_mydatasanalys_main, fragment);
                break;
            case R.id.rb_mydatasanalysis_trend:
                fragment = new MyDatasTrendFragment();
                ft.replace(R.id.fm_mydatasanalys_main, fragment);
                break;
            default:
                break;
        }
        ft.commit();
    }
}
