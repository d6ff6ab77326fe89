/*
 * Looks up the two views by id in the source view and stores them on the activity's fields. unbind
 * clears those fields and drops the target. A second unbind throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNoticesActivity_ViewBinding<T extends MessageNoticesActivity> implements Unbinder {
  protected T target;

  public MessageNoticesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing.
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
