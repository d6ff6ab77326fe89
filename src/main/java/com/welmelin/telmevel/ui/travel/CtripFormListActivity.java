/*
 * Shows the user's orders as four swipeable pages, one CtripFormFragment per booking kind, kept in
 * step with a row of radio buttons and a sliding indicator bar. initView finds the views, and
 * initData sizes the indicator to a quarter of the window width and fills the ViewPager.
 * initListener wires the two-way sync: checking a button moves the pager, and scrolling or
 * selecting a page moves the indicator and checks the matching button. addFragment, both switch
 * statements and the indicator arithmetic all rely on the page order flight, hotel, train, car.
 */
package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.travel.fragment.CtripFormFragment;
import com.welmelin.telmevel.ui.work.adapter.ApprovePageAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;

import java.util.ArrayList;

/**
 * 类描述:携程我的订单列表
 */


public class CtripFormListActivity extends BaseActivity {

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag () {
        return getLocalClassName();
    }

    @Override
    protected void initTitle () {
        titleBar.setTitle(getString(R.string.wodefingdan));
    }


    @Override
    public void initView () {
        showTitleBar();
        setContentViewMy(R.layout.activity_ctrip_from_list);
        radioGroup = findViewById(R.id.radiogroup_approve);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        // With four pages, a limit of 3 keeps every other page alive, so fragments are not
        // recreated when switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initData () {
        setParams();
        addFragment();
    }

    /**
     * The indicator spans one tab: a 1080-pixel window gives a 270-pixel bar, and integer division
     * drops any remainder. This must run before scrolling starts, because the scroll listener
     * reads param.width.
     */
    private void setParams () {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        int windowWidth = AppInfoUtil.getInstance(CtripFormListActivity.this).getWindowWidth();
        param.width = windowWidth / 4;
        indicator.setLayoutParams(param);
    }

    /**
     * Shared with onPageScrolled, which changes its left margin and reapplies it on every scroll
     * event.
     */
    private LinearLayout.LayoutParams param;

    /**
     * Page i holds the fragment for the i-th tab, created with the arguments 2, 4, 3 and 6 in that
     * order.
     */
    private void addFragment () {
        fragments = new ArrayList<>();
        s1 = CtripFormFragment.newInstance(2);
        s2 = CtripFormFragment.newInstance(4);
        s3 = CtripFormFragment.newInstance(3);
        s4 = CtripFormFragment.newInstance(6);
        fragments.add(s1);
        fragments.add(s2);
        fragments.add(s3);
        fragments.add(s4);
        adapter = new ApprovePageAdapter(getSupportFragmentManager(), fragments, this);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initListener () {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (RadioGroup group, @IdRes int checkedId) {
                // Button ids map to page indices 0 to 3; onPageSelected holds the reverse mapping,
                // and the two must change together.
                switch (checkedId) {
                    case R.id.rb_flight:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_hotel:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_train:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.rb_car:
                        viewPager.setCurrentItem(3);
                        break;
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
                // The left margin follows the swipe as width times (position plus offset). Width
                // 270, position 1 and offset 0.5 give 270 + 135 = 405 pixels; the position 0
                // branch is the same formula with the first term zero.
                if (position == 0) {
                    param.setMargins((int) (param.width * positionOffset), 0, 0, 0);
                } else {
                    param.setMargins(param.width * position + (int) (param.width * positionOffset), 0, 0, 0);
                }
                indicator.setLayoutParams(param);
            }

            @Override
            public void onPageSelected (int position) {
                // Keeps the checked button matching a page reached by swiping; any other position
                // leaves the group unchanged.
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.rb_flight);
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_hotel);
                        break;
                    case 2:
                        radioGroup.check(R.id.rb_train);
                        break;
                    case 3:
                        radioGroup.check(R.id.rb_car);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged (int state) {
            }
        });
    }


    @Override
    public void onClick (View view) {

    }

    private RadioGroup radioGroup;//切换订单类型的RadioGroup
    private ViewPager viewPager;//订单列表的ViewPager
    private CtripFormFragment s1, s2, s3, s4;
    private ArrayList<Fragment> fragments;
    private ApprovePageAdapter adapter;
    private View indicator;


}
