/*
 * Supplies the attendance ViewPager with a caller-owned list of fragments. Page 0 is titled as the
 * commute clock-in tab and every other page as the outing clock-in tab. A null list is treated as
 * a pager with zero pages.
 */
package com.welmelin.telmevel.ui.work.attendance.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welmelin.telmevel.R;

import java.util.ArrayList;

/**
 *
 *  考勤打卡的ViewPagerAdapter
 */
public class AttendancePagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> list;
    Context context;

    public AttendancePagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> list,Context context) {
        super(fragmentManager);
        this.list = list;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Only position 0 is singled out, so any page after the second would also get the outing
        // title.
        if (position==0){
            return context.getResources().getString(R.string.shangxiabandaka);
        }else {
            return context.getString(R.string.waichudaka);
        }
    }

    @Override
    public Fragment getItem(int i) {
        // The list is indexed directly, so the fragment at index i is the one shown on page i.
        return list==null?null:list.get(i);
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the pager from asking getItem for any page.
        return list==null?0:list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Lets the fragment manager detach the page fragment, which also removes its view from the
        // container.
        super.destroyItem(container, position, object);

    }
}
