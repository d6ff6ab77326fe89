/*
 * Connects the two ButterKnife-bound amount fields of AccommodationStandardsCityActivity to views
 * in the given layout, and clears them again on unbind.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AccommodationStandardsCityActivity_ViewBinding<T extends AccommodationStandardsCityActivity> implements Unbinder {
  protected T target;

  public AccommodationStandardsCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the view is missing or of
    // another type.
    target.etGangaotai = Utils.findRequiredViewAsType(source, R.id.et_gangaotai, "field 'etGangaotai'", EditText.class);
    target.etGuoji = Utils.findRequiredViewAsType(source, R.id.et_guoji, "field 'etGuoji'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etGangaotai = null;
    target.etGuoji = null;

    this.target = null;
  }
}
