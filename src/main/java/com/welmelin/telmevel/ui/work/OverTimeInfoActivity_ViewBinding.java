/*
 * Finds the views of OverTimeInfoActivity inside a given root view and assigns them to the
 * activity's fields, attaching no click listeners. The constructor binds everything in one pass.
 * unbind later nulls each of those fields and then the target, so calling unbind a second time
 * throws.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
 * The bound on T lets this binder work with OverTimeInfoActivity or a subclass, reaching its
 * fields through T.
 */
public class OverTimeInfoActivity_ViewBinding<T extends OverTimeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The lookups run in order. If an id is missing or a view has another type, the library throws
   * at that line, and the fields assigned before it stay set.
   */
  public OverTimeInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted text is used only
    // in the error message.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvTotalTime = Utils.findRequiredViewAsType(source, R.id.ttv_total_time, "field 'ttvTotalTime'", TitleTextView.class);
    // overtimeDetails must be a ListView in the layout, or the cast check in this call fails.
    target.overtimeDetails = Utils.findRequiredViewAsType(source, R.id.overtime_details, "field 'overtimeDetails'", ListView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // These buttons are found and cast only; this binder sets no listener on them, so unbind has
    // no listeners to remove.
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.ttvFromDate = Utils.findRequiredViewAsType(source, R.id.ttv_fromDate, "field 'ttvFromDate'", TitleTextView.class);
    target.ttvToDate = Utils.findRequiredViewAsType(source, R.id.ttv_toDate, "field 'ttvToDate'", TitleTextView.class);
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    target.ttvAccountingMode = Utils.findRequiredViewAsType(source, R.id.ttv_accountingMode, "field 'ttvAccountingMode'", TitleTextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.tvTotalOverTime = Utils.findRequiredViewAsType(source, R.id.tv_total_overTime, "field 'tvTotalOverTime'", TextView.class);
    target.tvOverTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_overTimeHint, "field 'tvOverTimeHint'", TextView.class);
    target.llRecords = Utils.findRequiredViewAsType(source, R.id.ll_records, "field 'llRecords'", LinearLayout.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvExchangeHoliday = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_holiday, "field 'ttvExchangeHoliday'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local, so the check and the writes below use one reference.
    T target = this.target;
    // The target is null only after a previous unbind, so a repeat call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With no listeners attached, releasing the views only takes nulling each field, in any order.
    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvProj = null;
    target.ttvTotalTime = null;
    target.overtimeDetails = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.fchvReseved = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.ttvFromDate = null;
    target.ttvToDate = null;
    target.ttvType = null;
    target.ttvAccountingMode = null;
    target.rvRecords = null;
    target.tvTotalOverTime = null;
    target.tvOverTimeHint = null;
    target.llRecords = null;
    target.btnUrge = null;
    target.ttvCc = null;
    target.ttvExchangeHoliday = null;

    // Cleared last, so a later unbind fails the check above.
    this.target = null;
  }
}
