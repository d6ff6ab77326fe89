/*
 * Connects the activity's view fields to the views with matching ids in the given source view, and
 * sets them back to null on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceChooseActivity_ViewBinding<T extends AdvanceChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so the layout
   * must contain all six views.
   */
  public AdvanceChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDatas = null;
    target.srlLayout = null;
    target.etSeachInput = null;
    target.ivDelete = null;
    target.ttvCurrency = null;
    target.vLine = null;

    this.target = null;
  }
}
