/*
 * Connects the seven view fields of BankHeadOfficeChooseActivity to the views in a given root, and
 * clears them again on unbind. The constructor assigns each field from its layout id. unbind nulls
 * those fields and drops the target, so it may run only once per binding.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankHeadOfficeChooseActivity_ViewBinding<T extends BankHeadOfficeChooseActivity> implements Unbinder {
  protected T target;

  public BankHeadOfficeChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field when
    // the id is absent from the layout, so a renamed or removed view fails here at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding references to views after unbinding.
    target.back = null;
    target.imageView2 = null;
    target.etSeachInput = null;
    target.ivDelete = null;
    target.flSearch = null;
    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
