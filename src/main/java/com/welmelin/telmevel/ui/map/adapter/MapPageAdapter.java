/*
 * Pager adapter that serves fragments from a list supplied by the caller and treats a null list as
 * empty.
 */
package com.welmelin.telmevel.ui.map.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MapPageAdapter extends FragmentPagerAdapter {

    Context context;
    List<Fragment> list;

    public MapPageAdapter(FragmentManager fm, List<Fragment> list, Context context) {
        super(fm);
        this.context = context;
        this.list = list;
    }

    @Override
    public Fragment getItem(int arg0) {
        return list == null ? null : list.get(arg0);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * After the superclass detaches the page, its fragment is removed from the shared list. Later
     * fragments then shift down one index and getCount drops by one.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        list.remove(position);
    }

    public Fragment getFragment(int index) {
        return list.get(index);
    }
}
