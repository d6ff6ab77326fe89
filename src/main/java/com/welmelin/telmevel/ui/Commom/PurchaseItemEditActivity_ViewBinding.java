/*
 * Wires an inflated purchase-item edit layout into the fields of a PurchaseItemEditActivity
 * through ButterKnife, and sends clicks on the type row and the add button to its
 * onViewClicked(View). The constructor fills eight edit fields, one text row and one button. Each
 * view is fetched as required, so ButterKnife throws if the layout lacks an id. unbind reverses
 * this by clearing every field and both listeners, and it may run only once per binding.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class PurchaseItemEditActivity_ViewBinding<T extends PurchaseItemEditActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the type row so unbind can detach its click listener after target.ttvType has already
   * been nulled.
   */
  private View ttvTypeView;

  /**
   * Holds the add button for the same reason as ttvTypeView.
   */
  private View btnAddView;

  public PurchaseItemEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tetNo = Utils.findRequiredViewAsType(source, R.id.tet_no, "field 'tetNo'", TitleEditText.class);
    target.tetPrice = Utils.findRequiredViewAsType(source, R.id.tet_price, "field 'tetPrice'", TitleEditText.class);
    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
    target.tetNameEn = Utils.findRequiredViewAsType(source, R.id.tet_name_en, "field 'tetNameEn'", TitleEditText.class);
    View view;
    // This view fills a field and also receives a listener, so it is found once and cast
    // separately instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ttv_type, "field 'ttvType' and method 'onViewClicked'");
    target.ttvType = Utils.castView(view, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    ttvTypeView = view;
    // The click passes the view itself, so onViewClicked can tell the type row from the add
    // button, which shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetBrands = Utils.findRequiredViewAsType(source, R.id.tet_brands, "field 'tetBrands'", TitleEditText.class);
    target.tetBrandsEn = Utils.findRequiredViewAsType(source, R.id.tet_brands_en, "field 'tetBrandsEn'", TitleEditText.class);
    target.tetSize = Utils.findRequiredViewAsType(source, R.id.tet_size, "field 'tetSize'", TitleEditText.class);
    target.tetUnit = Utils.findRequiredViewAsType(source, R.id.tet_unit, "field 'tetUnit'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because this.target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetNo = null;
    target.tetPrice = null;
    target.tetName = null;
    target.tetNameEn = null;
    target.ttvType = null;
    target.tetBrands = null;
    target.tetBrandsEn = null;
    target.tetSize = null;
    target.tetUnit = null;
    target.btnAdd = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous listeners, which capture target.
    ttvTypeView.setOnClickListener(null);
    ttvTypeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    this.target = null;
  }
}
