/*
 * Connects the search input and delete icon of ProjectSettingsActivity to their views, and later
 * lets go of them. The constructor stores both typed views in the target, and unbind nulls those
 * same two fields before dropping target, so a second unbind throws.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ProjectSettingsActivity_ViewBinding<T extends ProjectSettingsActivity> implements Unbinder {
  protected T target;

  public ProjectSettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at once if et_seach_input is absent or is not an EditText.
    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSeachInput = null;
    target.ivDelete = null;

    this.target = null;
  }
}
