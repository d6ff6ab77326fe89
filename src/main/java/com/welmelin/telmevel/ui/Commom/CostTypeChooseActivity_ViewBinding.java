/*
 * Wires CostTypeChooseActivity's view fields to its layout by id and routes taps on the delete
 * icon to onViewClicked. The constructor assigns the fields and the listener; unbind clears all of
 * them and refuses a second call.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class CostTypeChooseActivity_ViewBinding<T extends CostTypeChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View deleteView;

  public CostTypeChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    // The delete view is looked up once and reused both for the ivDelete field and for the click
    // listener.
    deleteView = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(deleteView, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of clicks clears the text
    // once.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.rvDatas = Utils.findRequiredViewAsType(source,R.id.rv_datas,"field 'rvDatas'",RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.imageView2 = null;
    target.etSeachInput = null;
    target.ivDelete = null;
    target.lv = null;
    target.rvDatas = null;

    // Removing the listener stops it from holding the activity after unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
