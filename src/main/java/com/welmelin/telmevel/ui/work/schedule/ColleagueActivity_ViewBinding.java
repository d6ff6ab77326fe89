/*
 * Connects ColleagueActivity's search box and colleague list fields to views of a layout, and
 * releases them again. The constructor looks up each view by id and type and fails with the quoted
 * field name if one is missing. unbind clears both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;

public class ColleagueActivity_ViewBinding<T extends ColleagueActivity> implements Unbinder {
  protected T target;

  public ColleagueActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvColleague = Utils.findRequiredViewAsType(source, R.id.rv_colleague, "field 'rvColleague'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvColleague = null;

    this.target = null;
  }
}
