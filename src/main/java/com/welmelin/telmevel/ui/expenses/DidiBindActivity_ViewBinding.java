/*
 * Connects DidiBindActivity's layout to its fields and clicks. The constructor finds each required
 * view in source, casts it and stores it on the target. It also gives the send-code link and the
 * confirm button a ButterKnife DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses all of this and can succeed only once.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class DidiBindActivity_ViewBinding<T extends DidiBindActivity> implements Unbinder {
  protected T target;

  private View tvGetmessagecodeView;

  private View btnSureView;

  public DidiBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field description when the id is not in the layout,
    // so the layout must contain all four ids.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMessagecode = Utils.findRequiredViewAsType(source, R.id.et_messagecode, "field 'etMessagecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getmessagecode, "field 'tvGetmessagecode' and method 'onViewClicked'");
    target.tvGetmessagecode = Utils.castView(view, R.id.tv_getmessagecode, "field 'tvGetmessagecode'", TextView.class);
    tvGetmessagecodeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, which keeps a double
    // tap from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etMessagecode = null;
    target.tvGetmessagecode = null;
    target.btnSure = null;

    // Removes the listeners as well as the references, because each anonymous listener still holds
    // the target.
    tvGetmessagecodeView.setOnClickListener(null);
    tvGetmessagecodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
