/*
 * Binds the three TitleEditText fields of AddOrUpdatePositionsActivity to their views by id, and
 * clears them again on unbind.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddOrUpdatePositionsActivity_ViewBinding<T extends AddOrUpdatePositionsActivity> implements Unbinder {
  protected T target;

  public AddOrUpdatePositionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type, and the quoted text names the field in that error.
    target.ttvPosition = Utils.findRequiredViewAsType(source, R.id.ttv_position, "field 'ttvPosition'", TitleEditText.class);
    target.ttvApprovePosition = Utils.findRequiredViewAsType(source, R.id.ttv_approve_position, "field 'ttvApprovePosition'", TitleEditText.class);
    target.ttvPositionLv = Utils.findRequiredViewAsType(source, R.id.ttv_position_lv, "field 'ttvPositionLv'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvPosition = null;
    target.ttvApprovePosition = null;
    target.ttvPositionLv = null;

    this.target = null;
  }
}
