/*
 * Binds ProjTypeListActivity's list view and add button by view id, and unbind clears both fields
 * and the target so that a second unbind throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ProjTypeListActivity_ViewBinding<T extends ProjTypeListActivity> implements Unbinder {
  protected T target;

  public ProjTypeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife's required lookup throws when the id is missing or the view has another type,
    // naming the field in the message.
    target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", ListView.class);
    target.btnAddproject = Utils.findRequiredViewAsType(source, R.id.btn_addproject, "field 'btnAddproject'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProject = null;
    target.btnAddproject = null;

    this.target = null;
  }
}
