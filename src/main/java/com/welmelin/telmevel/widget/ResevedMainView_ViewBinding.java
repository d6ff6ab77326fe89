/*
 * Wires a ResevedMainView to its layout by looking up fifteen ReservedChildView rows and the
 * llMain container in a source view, then storing them in the target's fields. The constructor
 * performs every lookup at once. Butterknife's findRequiredViewAsType throws if an id is missing
 * or the view has another type, and the quoted field name is used in that error. unbind nulls the
 * same fields and drops the target reference, so each binding can be unbound only once.
 */
package com.welmelin.telmevel.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ResevedMainView_ViewBinding<T extends ResevedMainView> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  protected T target;

  public ResevedMainView_ViewBinding(T target, View source) {
    this.target = target;

    target.rcvReseved1 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved1, "field 'rcvReseved1'", ReservedChildView.class);
    target.rcvReseved2 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved2, "field 'rcvReseved2'", ReservedChildView.class);
    target.rcvReseved3 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved3, "field 'rcvReseved3'", ReservedChildView.class);
    target.rcvReseved4 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved4, "field 'rcvReseved4'", ReservedChildView.class);
    target.rcvReseved5 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved5, "field 'rcvReseved5'", ReservedChildView.class);
    target.rcvReseved6 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved6, "field 'rcvReseved6'", ReservedChildView.class);
    target.rcvReseved7 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved7, "field 'rcvReseved7'", ReservedChildView.class);
    target.rcvReseved8 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved8, "field 'rcvReseved8'", ReservedChildView.class);
    target.rcvReseved9 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved9, "field 'rcvReseved9'", ReservedChildView.class);
    target.rcvReseved10 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved10, "field 'rcvReseved10'", ReservedChildView.class);
    target.rcvReseved11 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved11, "field 'rcvReseved11'", ReservedChildView.class);
    target.rcvReseved12 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved12, "field 'rcvReseved12'", ReservedChildView.class);
    target.rcvReseved13 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved13, "field 'rcvReseved13'", ReservedChildView.class);
    target.rcvReseved14 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved14, "field 'rcvReseved14'", ReservedChildView.class);
    target.rcvReseved15 = Utils.findRequiredViewAsType(source, R.id.rcv_reseved15, "field 'rcvReseved15'", ReservedChildView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvReseved1 = null;
    target.rcvReseved2 = null;
    target.rcvReseved3 = null;
    target.rcvReseved4 = null;
    target.rcvReseved5 = null;
    target.rcvReseved6 = null;
    target.rcvReseved7 = null;
    target.rcvReseved8 = null;
    target.rcvReseved9 = null;
    target.rcvReseved10 = null;
    target.rcvReseved11 = null;
    target.rcvReseved12 = null;
    target.rcvReseved13 = null;
    target.rcvReseved14 = null;
    target.rcvReseved15 = null;
    target.llMain = null;

    // Clearing the reference last makes this binding unusable and lets the view be released.
    this.target = null;
  }
}
