/*
 * Looks up every widget of the activity's screen by resource id inside a given root view and
 * stores each one in the matching field of the activity, then later nulls those fields again. The
 * constructor does all lookups in one pass and keeps the activity in target. unbind reads target,
 * clears every field and clears target last, so binding must come first and unbind may run only
 * once per instance. No click listeners are attached here, so releasing the binding only means
 * dropping field references.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * T may be the activity or any subclass of it; each instance of this class serves exactly one
 * target.
 */
public class VehicleSvcInfoActivity_ViewBinding<T extends VehicleSvcInfoActivity> implements Unbinder {
  /**
   * Set from the constructor until unbind runs; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Every lookup is required: if source lacks one of these ids, or the view found is of another
   * class, the library throws an IllegalStateException whose message carries the quoted field
   * description, and the fields after it stay unset.
   */
  public VehicleSvcInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvCarNo = Utils.findRequiredViewAsType(source, R.id.ttv_car_no, "field 'ttvCarNo'", TitleTextView.class);
    target.ttvCarSize = Utils.findRequiredViewAsType(source, R.id.ttv_car_size, "field 'ttvCarSize'", TitleTextView.class);
    target.ttvLoadcapacity = Utils.findRequiredViewAsType(source, R.id.ttv_loadcapacity, "field 'ttvLoadcapacity'", TitleTextView.class);
    target.ttvMileage = Utils.findRequiredViewAsType(source, R.id.ttv_mileage, "field 'ttvMileage'", TitleTextView.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    target.ttvExpenseDesc = Utils.findRequiredViewAsType(source, R.id.ttv_expense_desc, "field 'ttvExpenseDesc'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvHuilv = Utils.findRequiredViewAsType(source, R.id.ttv_huilv, "field 'ttvHuilv'", TitleTextView.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    // The only plain ListView in the set; it is bound like the custom widgets, and no adapter is
    // attached at this point.
    target.lvFeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_fee_details, "field 'lvFeeDetails'", ListView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    // These two ids mix letter case differently, ttv_operatorUser and ttv_OperatorDept, and must
    // match the layout's ids exactly.
    target.ttvOperatorUser = Utils.findRequiredViewAsType(source, R.id.ttv_operatorUser, "field 'ttvOperatorUser'", TitleTextView.class);
    target.ttvOperatorDept = Utils.findRequiredViewAsType(source, R.id.ttv_OperatorDept, "field 'ttvOperatorDept'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call: after the first unbind, target is null, so calling again
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected even if the activity outlives its layout.
    // This list must mirror the constructor, because a field left out here would keep its view
    // reachable.
    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvCarNo = null;
    target.ttvCarSize = null;
    target.ttvLoadcapacity = null;
    target.ttvMileage = null;
    target.ttvCategory = null;
    target.ttvExpenseDesc = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvAmount = null;
    target.ttvCurrency = null;
    target.ttvHuilv = null;
    target.ttvBamount = null;
    target.lvFeeDetails = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.ttvBudDate = null;
    target.fchvReseved = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.btnUrge = null;
    target.ttvCc = null;
    target.ttvOperatorUser = null;
    target.ttvOperatorDept = null;

    // Cleared last so that the null check above sees a released binding on any later call.
    this.target = null;
  }
}
