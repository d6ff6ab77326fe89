/*
 * Supplies a fixed list of fragments to a ViewPager, one page per list entry. getCount is 0 and
 * getItem returns null when no list was given.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ReimAppPageAdapter extends FragmentPagerAdapter {

    Context context;
    ArrayList<Fragment> list;

    public ReimAppPageAdapter(FragmentManager fm, ArrayList<Fragment> list, Context context) {
        super(fm);
        this.context = context;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {

        return list == null ? null : list.get(position);
    }

    @Override
    public int getCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Reads the list directly, so a list must have been supplied. It returns the same instance
     * that getItem hands to the pager.
     */
    public Fragment getFragment(int position){
        return list.get(position);
    }
}
