/*
 * Feeds a ViewPager from a fixed list of fragments, keeping them in the FragmentManager as the
 * user swipes. Page titles come from string resources chosen by position rather than from the
 * fragments themselves.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welmelin.telmevel.R;

import java.util.ArrayList;

public class MessagePagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> list;
    Context context;

    public MessagePagerAdapter(FragmentManager fm, ArrayList<Fragment> list, Context context) {
        super(fm);
        this.list = list;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields no page, matching getCount's 0, so getItem is never reached in that
        // case.
        return list == null ? null : list.get(position);
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void destroyItem(ViewGroup container , int position ,Object object){
        // Lets the fragment manager detach the page fragment, which also removes its view from the
        // container.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 1 gets the phone book title. Position 0 and any other position fall
        // through to the message title.
        if (position == 1) {
//通讯录
            return context.getResources().getString(R.string.message_phonebook);
        } else {
//消息
            return context.getResources().getString(R.string.message_message);
        }

    }
}
