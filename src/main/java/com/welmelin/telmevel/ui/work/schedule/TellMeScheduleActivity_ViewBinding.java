/*
 * Fills the activity's three view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and casts it to the field's type, failing when a view is
 * missing or has another type. unbind nulls those fields and its own target, so a second call
 * throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TellMeScheduleActivity_ViewBinding<T extends TellMeScheduleActivity> implements Unbinder {
  protected T target;

  public TellMeScheduleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.rvTellMe = Utils.findRequiredViewAsType(source, R.id.rv_tell_me, "field 'rvTellMe'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.srlLayout = null;
    target.rvTellMe = null;

    this.target = null;
  }
}
