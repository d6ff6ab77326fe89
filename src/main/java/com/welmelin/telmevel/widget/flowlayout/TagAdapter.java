/*
 * Holds the list as given and builds one view per item through getView; its single listener, set
 * by TagFlowLayout.setAdapter, is told when notifyDataChanged is called so the layout rebuilds
 * every tag.
 */
package com.welmelin.telmevel.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据：每一项用 getView 生成一个标签，数据变了调 notifyDataChanged 重新生成。
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty, though getItem still needs a list.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
