/*
 * FragmentPagerAdapter whose pages and page count come straight from a fragment list supplied by
 * the caller. getFragment lets callers reach a page by index without going through the pager. A
 * null list behaves as an empty pager.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 可滑动审批界面Adapter
 */
public class ApprovePageAdapter extends FragmentPagerAdapter {

    Context context;
    ArrayList<Fragment> list;
    private boolean doNotifyDataSetChangedOnce = false;

    public ApprovePageAdapter(FragmentManager fm, ArrayList<Fragment> list,
                             Context context) {
        super(fm);
        this.context = context;
        this.list = list;
    }


    /**
     * 返回合适的Fragment
     */
    @Override
    public Fragment getItem(int position) {
        // With a null list getCount returns 0, so the pager does not request an item and the null
        // return is not reached in normal paging.
        if (list == null) {
            return null;
        } else {
            return list.get(position);
        }
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This defers to FragmentPagerAdapter, which detaches the page's fragment rather than
        // removing it.
        super.destroyItem(container, position, object);
    }

    /**
     * Unlike getItem, this has no null check, so it requires a non-null list and a valid index.
     */
    public Fragment getFragment(int position) {
        return list.get(position);
    }

}
