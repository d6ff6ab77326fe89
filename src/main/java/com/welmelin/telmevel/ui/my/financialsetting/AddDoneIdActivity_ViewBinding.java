/*
 * Binds the nine form views of AddDoneIdActivity from a layout into its fields, and clears them
 * again on unbind.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import com.welmelin.telmevel.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class AddDoneIdActivity_ViewBinding<T extends AddDoneIdActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws if the id is missing from source or the
   * view has another type; some field names differ from their id, such as ttvCountry on
   * tet_country.
   */
  public AddDoneIdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tetNo = Utils.findRequiredViewAsType(source, R.id.tet_no, "field 'tetNo'", TitleEditText.class);
    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
    target.ttvDoneeCat = Utils.findRequiredViewAsType(source, R.id.ttv_donee_cat, "field 'ttvDoneeCat'", TitleTextView.class);
    target.tetTaxpayerID = Utils.findRequiredViewAsType(source, R.id.tet_taxpayerID, "field 'tetTaxpayerID'", TitleEditText.class);
    target.ttvTaxpayerType = Utils.findRequiredViewAsType(source, R.id.ttv_TaxpayerType, "field 'ttvTaxpayerType'", TitleEditText.class);
    target.ttvCountry = Utils.findRequiredViewAsType(source, R.id.tet_country, "field 'ttvCountry'", TitleEditText.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleEditText.class);
    target.ttvGovernmentRelated = Utils.findRequiredViewAsType(source, R.id.ttv_government_related, "field 'ttvGovernmentRelated'", TitleTextView.class);
    target.ttvOverseasOrganization = Utils.findRequiredViewAsType(source, R.id.ttv_overseas_organization, "field 'ttvOverseasOrganization'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target was set to null at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.tetNo = null;
    target.tetName = null;
    target.ttvDoneeCat = null;
    target.tetTaxpayerID = null;
    target.ttvTaxpayerType = null;
    target.ttvCountry = null;
    target.ttvProvince = null;
    target.ttvGovernmentRelated = null;
    target.ttvOverseasOrganization = null;

    this.target = null;
  }
}
