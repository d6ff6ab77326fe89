/*
 * A horizontal bar of tabs that accepts only TabView children and tracks the selected one in
 * mSelectedView. addTabView adds a tab, sets its icon, text and tag, and wires its click to
 * setSelected with that tag. setSelected finds the tab by that string tag, flips the selected
 * state of the new and old tabs, stores the new one and then tells the listener. Tabs are matched
 * by the tag kept inside each TabView, not by the view tag.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabLayout extends LinearLayout {

    public TabView mSelectedView;
    private OnTabSelectedListener mListener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public interface OnTabSelectedListener {
        public void onTabSelected(String tag);
    }

    public void setListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 增加tab
     *
     * @param tabView
     * @param text
     * @param res
     * @param tag
     */
    public void addTabView(TabView tabView, int res, String text, final String tag) {
        addView(tabView);
        tabView.setIconAndText(res, text, tag);
        // The click handler keeps this tag, so a later setTag1 on the tab changes lookups but not
        // what its click passes to setSelected.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(tag);
            }
        });
    }

    /**
     * 设置当前选中的tab
     *
     * @param tag
     */
    public void setSelected(String tag) {
        TabView selectView = getTabView(tag);
        // Picking the current tab again returns early without telling the listener; an unknown tag
        // while nothing is selected also ends here, since null equals null.
        if (selectView == mSelectedView) {
            return;
        }
        // An unknown tag while a tab is selected deselects that tab, leaves mSelectedView null and
        // still calls the listener with the tag.
        if(selectView !=null) {
            selectView.setSelected(true);
        }
        if (mSelectedView != null) {
            mSelectedView.setSelected(false);
        }
        mSelectedView = selectView;
        if (mListener != null) {
            mListener.onTabSelected(tag);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other ViewGroup addView overloads pass through this one, so children from XML are
        // checked too; the casts in both getTabView methods depend on this check.
        super.addView(child, index, params);
        if (!(child instanceof TabView)) {
            throw new IllegalArgumentException("child is not TabView");
        }
    }

    /**
     * 根据index获取TabView
     *
     * @param index tab的index
     * @return TabView
     */
    public TabView getTabView(int index) {
        // getChildAt returns null for a negative index, so -1 also yields null.
        if (getChildCount() > index) {
            return (TabView) getChildAt(index);
        }
        return null;
    }

    /**
     * 根据tag获取tabview
     *
     * @param tag tabview的tag
     * @return TabView
     */
    public TabView getTabView(String tag) {
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                // Every tab needs a non-null tag from setIconAndText or setTag1, since equals is
                // called on it; when tags repeat, the first match wins.
                if (((TabView) getChildAt(i)).getTag1().equals(tag)) {
                    return (TabView) getChildAt(i);
                }
            }
        }
        return null;
    }
}
