/*
 * Connects UserBankManagerActivity's view fields to the views with matching ids in a layout, and
 * sends add-button clicks to the activity's onViewClicked. unbind clears each field it set and the
 * click listener, and calling unbind a second time throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserBankManagerActivity_ViewBinding<T extends UserBankManagerActivity> implements Unbinder {
  protected T target;

  private View btnAddView;

  public UserBankManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    View view;
    // The lookup fails if the layout lacks btn_add. The debouncing listener drops clicks that come
    // too close together, so a double tap opens the add screen once.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvDatas = null;
    target.srlLayout = null;
    target.btnAdd = null;

    // The listener is removed before the view reference is dropped, so the view no longer reaches
    // the activity through the listener's captured target.
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    this.target = null;
  }
}
