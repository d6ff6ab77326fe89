/*
 * Shows four requirement lists, one fragment per type 1 to 4, in a ViewPager kept in step with a
 * radio group. Page position p always holds type p + 1. The fragments built in initData, the
 * search button and both listeners rely on that mapping, so all of them must keep the same order.
 */
package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.travel.fragment.TravelRequirementsFragment;
import com.welmelin.telmevel.ui.work.adapter.ApprovePageAdapter;

import java.util.ArrayList;

/**
 * 出差需求: 机票、酒店、火车票、用车四类预订需求
 */
public class TravelRequirementsActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.chuchaixuqiu));
        titleBar.setRigthViewDraw(R.mipmap.search);
        // 搜索当前页的需求类型: 页序号加一即 1 机票, 2 酒店, 3 火车票, 4 用车
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelRequireSearchActivity.launch(TravelRequirementsActivity.this, viewPager.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_requirements);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_approve);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // rebuilds a list.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // Types start at 1, so page 0 holds type 1, and the search button's getCurrentItem() + 1
        // yields the same type as the visible page.
        for (int type = 1; type <= 4; type++) {
            fragments.add(TravelRequirementsFragment.newInstance(type));
        }
        viewPager.setAdapter(new ApprovePageAdapter(getSupportFragmentManager(), fragments, this));
    }

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A radio tap moves the pager, and onPageSelected then checks that same radio
                // again. RadioGroup.check does nothing for an id that is already checked, which
                // ends the loop.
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
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ids must list the radios in page order, with exactly one entry per page. A fifth
                // page would index past the end of this array.
                int[] ids = {R.id.rb_flight, R.id.rb_hotel, R.id.rb_train, R.id.rb_car};
                radioGroup.check(ids[position]);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
