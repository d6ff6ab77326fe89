/*
 * Finds the search box, form list and refresh layout of a PaymentChooseActivity inside a root view
 * and assigns them to the activity's fields, clearing them again on unbind. The constructor has to
 * run before the activity touches those fields, and unbind works only once.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentChooseActivity_ViewBinding<T extends PaymentChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup throws if the id is not found under source or the view has another class; the
   * quoted field name appears in that error.
   */
  public PaymentChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvForms = Utils.findRequiredViewAsType(source, R.id.rv_forms, "field 'rvForms'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  /**
   * A repeated call throws because target is already null; nulling the fields lets go of the views
   * the activity held.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvForms = null;
    target.srlLayout = null;

    this.target = null;
  }
}
