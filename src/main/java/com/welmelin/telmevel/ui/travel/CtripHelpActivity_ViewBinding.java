package com.welmelin.telmevel.ui.travel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class CtripHelpActivity_ViewBinding<T extends CtripHelpActivity> implements Unbinder {
  protected T target;

  public CtripHelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if btn_openctrip is missing or is not a Button.
    target.btnOpenctrip = Utils.findRequiredViewAsType(source, R.id.btn_openctrip, "field 'btnOpenctrip'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOpenctrip = null;

    this.target = null;
  }
}
