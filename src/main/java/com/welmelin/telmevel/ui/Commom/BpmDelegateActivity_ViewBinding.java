/*
 * Connects a BpmDelegateActivity to its layout. The constructor looks up four required views in
 * the source view and stores them in the target's fields. It also routes debounced clicks on the
 * round head image to target.onClick(). unbind reverses this and may run only once per binding.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.CircleImageView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class BpmDelegateActivity_ViewBinding<T extends BpmDelegateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the head view.
   */
  private View viewCivHead;

  public BpmDelegateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    View view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onClick'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    viewCivHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vetReason = null;
    target.civHead = null;
    target.tvName = null;
    target.tvDept = null;

    viewCivHead.setOnClickListener(null);
    viewCivHead = null;

    this.target = null;
  }
}
