/*
 * Connects thirty-five views of the FeeActivity layout to the activity's fields, using Butter
 * Knife's lookup helpers. The constructor finds each view by id in the source view, checks it
 * against the expected widget class and assigns it to the target. unbind nulls each of those
 * fields and then the target reference. No click handlers are attached here. The binding is
 * one-shot: construct it once the layout exists, and call unbind once when the views are released.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets the same binding serve FeeActivity or a subclass, since only the
 * inherited fields are touched.
 */
public class FeeActivity_ViewBinding<T extends FeeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id, or a view of another class, makes the helper throw with
   * the quoted field name. A layout change that drops or retypes any of these views therefore
   * fails here, at creation.
   */
  public FeeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The three action buttons and their LinearLayout container are bound first. When several
    // views are missing, the order of these assignments only decides which failure is reported.
    target.btnDirect = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'btnDirect'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tetFeeReason = Utils.findRequiredViewAsType(source, R.id.tet_fee_reason, "field 'tetFeeReason'", VoiceEditText.class);
    target.ttvExpensetype = Utils.findRequiredViewAsType(source, R.id.ttv_expensetype, "field 'ttvExpensetype'", TitleTextView.class);
    target.tetFeetext = Utils.findRequiredViewAsType(source, R.id.tet_feetext, "field 'tetFeetext'", TitleEditText.class);
    target.ttvProjectName = Utils.findRequiredViewAsType(source, R.id.ttv_projectName, "field 'ttvProjectName'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    // The amount field is bound as TitleEditTextAmount. Below it, tetExchange and ttvShuie use
    // TitleEditText, while ttvLocalamount and ttvNoshuie use TitleTextView. The layout must
    // declare exactly these classes or the class check throws.
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleEditTextAmount.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.tetExchange = Utils.findRequiredViewAsType(source, R.id.tet_exchange, "field 'tetExchange'", TitleEditText.class);
    target.ttvLocalamount = Utils.findRequiredViewAsType(source, R.id.ttv_localamount, "field 'ttvLocalamount'", TitleTextView.class);
    target.ttvShuie = Utils.findRequiredViewAsType(source, R.id.ttv_shuie, "field 'ttvShuie'", TitleEditText.class);
    target.ttvNoshuie = Utils.findRequiredViewAsType(source, R.id.ttv_noshuie, "field 'ttvNoshuie'", TitleTextView.class);
    target.ttvIshasinvoice = Utils.findRequiredViewAsType(source, R.id.ttv_ishasinvoice, "field 'ttvIshasinvoice'", TitleTextView.class);
    target.travelexpensesRemark = Utils.findRequiredViewAsType(source, R.id.travelexpenses_remark, "field 'travelexpensesRemark'", VoiceEditText.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    // The procList field is looked up under the generic id list, not an id matching its name.
    // Renaming that id in the layout breaks this binding.
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvApplicationType = Utils.findRequiredViewAsType(source, R.id.ttv_applicationType, "field 'ttvApplicationType'", TitleTextView.class);
    target.ttvFeeApp = Utils.findRequiredViewAsType(source, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
    target.ttvCapexAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capex_amount, "field 'ttvCapexAmount'", TitleTextView.class);
    target.ttvCostAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cost_amount, "field 'ttvCostAmount'", TitleTextView.class);
    target.ttvBusinessMgr = Utils.findRequiredViewAsType(source, R.id.ttv_business_mgr, "field 'ttvBusinessMgr'", TitleTextView.class);
    target.ttvBusinessOwner = Utils.findRequiredViewAsType(source, R.id.ttv_business_owner, "field 'ttvBusinessOwner'", TitleTextView.class);
    target.ttvFormScope = Utils.findRequiredViewAsType(source, R.id.ttv_formScope, "field 'ttvFormScope'", TitleTextView.class);
    target.dmvCostDetails = Utils.findRequiredViewAsType(source, R.id.dmv_cost_details, "field 'dmvCostDetails'", DetailsMainView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree. Code that touches any
    // of them after unbind gets a NullPointerException.
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.tetFeeReason = null;
    target.ttvExpensetype = null;
    target.tetFeetext = null;
    target.ttvProjectName = null;
    target.ttvClient = null;
    target.ttvAmount = null;
    target.ttvCurrency = null;
    target.tetExchange = null;
    target.ttvLocalamount = null;
    target.ttvShuie = null;
    target.ttvNoshuie = null;
    target.ttvIshasinvoice = null;
    target.travelexpensesRemark = null;
    target.reserved = null;
    target.procList = null;
    target.approver = null;
    target.svMain = null;
    target.activityMain = null;
    target.ttvSupplier = null;
    target.fuivData = null;
    target.ppfvView = null;
    target.ttvCc = null;
    target.ttvIsDeptBearExps = null;
    target.ttvApplicationType = null;
    target.ttvFeeApp = null;
    target.ttvCapexAmount = null;
    target.ttvCostAmount = null;
    target.ttvBusinessMgr = null;
    target.ttvBusinessOwner = null;
    target.ttvFormScope = null;
    target.dmvCostDetails = null;

    this.target = null;
  }
}
