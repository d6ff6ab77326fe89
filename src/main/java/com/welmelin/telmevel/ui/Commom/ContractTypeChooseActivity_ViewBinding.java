/*
 * Butter Knife binding that fills the five view fields of ContractTypeChooseActivity from a layout
 * root and clears them again on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractTypeChooseActivity_ViewBinding<T extends ContractTypeChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the layout or is
   * not of the expected type.
   */
  public ContractTypeChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'lvListView'", ListView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws; the nulled srlLayout is
    // why the activity's callback checks it before use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvListView = null;
    target.srlLayout = null;
    target.back = null;
    target.etSeachInput = null;
    target.ivDelete = null;

    this.target = null;
  }
}
