/*
 * Looks up CCActivity's reason editor, title view and recipient list in a source view by id,
 * assigns them to its fields, and nulls them on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.VoiceEditText;

public class CCActivity_ViewBinding<T extends CCActivity> implements Unbinder {
  protected T target;

  public CCActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view is not of the
    // requested type.
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvHandler = Utils.findRequiredViewAsType(source, R.id.rv_handler, "field 'rvHandler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vetReason = null;
    target.tvTitle = null;
    target.rvHandler = null;

    this.target = null;
  }
}
