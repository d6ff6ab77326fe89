/*
 * Binds ClientActivity's view fields from the inflated layout. Each field is looked up by id and
 * checked against its expected type. unbind nulls them all and then clears the target, so a second
 * unbind throws.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClientActivity_ViewBinding<T extends ClientActivity> implements Unbinder {
  protected T target;

  public ClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of the wrong type raises an error that names the
    // field.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_currency, "field 'lv'", ListView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadMore, "field 'loadMore'", LoadMoreListViewContainer.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.pcfl_ptrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.btnAddcurrency = Utils.findRequiredViewAsType(source, R.id.btn_addcurrency, "field 'btnAddcurrency'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Detects a repeated unbind, since the target is cleared only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.loadMore = null;
    target.mPtrFrame = null;
    target.btnAddcurrency = null;
    target.back = null;
    target.etSeachInput = null;
    target.ivDelete = null;

    this.target = null;
  }
}
