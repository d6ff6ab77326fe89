/*
 * Binds the read-only staff-out detail screen's widgets to the activity's fields by resource id,
 * using Butter Knife's helpers. The constructor runs once against an inflated view tree and
 * assigns each widget. unbind() later sets those same fields back to null and drops the stored
 * target. No click listeners are registered here, so unbinding only clears references. A second
 * unbind() call fails rather than silently doing nothing.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
 * The type parameter lets the binder fill in a StaffOutInfoActivity or any subclass, as long as
 * the listed fields are visible from this package for direct assignment.
 */
public class StaffOutInfoActivity_ViewBinding<T extends StaffOutInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards, which is how unbind() detects a
   * repeated call.
   */
  protected T target;

  /**
   * Searches `source` for each id. Butter Knife's required lookup throws if the id is absent or
   * the view has another type, and the quoted description names the field in that error.
   */
  public StaffOutInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The assignment order has no effect on the result; each lookup is independent, but the first
    // one that fails aborts the whole constructor.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvOutType = Utils.findRequiredViewAsType(source, R.id.ttv_out_type, "field 'ttvOutType'", TitleTextView.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.ttvOutTime = Utils.findRequiredViewAsType(source, R.id.ttv_out_time, "field 'ttvOutTime'", TitleTextView.class);
    target.ttvOutLocation = Utils.findRequiredViewAsType(source, R.id.ttv_out_location, "field 'ttvOutLocation'", TitleTextView.class);
    target.ttvOutClient = Utils.findRequiredViewAsType(source, R.id.ttv_out_client, "field 'ttvOutClient'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvOuter = Utils.findRequiredViewAsType(source, R.id.ttv_outer, "field 'ttvOuter'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // These actual-time and fee fields bind the same way. A layout variant lacking any one of
    // these ids makes construction fail as a whole, not just for that field.
    target.ttvActualStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_actual_start_time, "field 'ttvActualStartTime'", TitleTextView.class);
    target.ttvActualEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_actual_end_time, "field 'ttvActualEndTime'", TitleTextView.class);
    target.ttvActualOutTime = Utils.findRequiredViewAsType(source, R.id.ttv_actual_out_time, "field 'ttvActualOutTime'", TitleTextView.class);
    target.ttvCityTransFee = Utils.findRequiredViewAsType(source, R.id.ttv_cityTransFee, "field 'ttvCityTransFee'", TitleTextView.class);
    target.ttvEntertainmentFee = Utils.findRequiredViewAsType(source, R.id.ttv_entertainmentFee, "field 'ttvEntertainmentFee'", TitleTextView.class);
    target.ttvMealFee = Utils.findRequiredViewAsType(source, R.id.ttv_mealFee, "field 'ttvMealFee'", TitleTextView.class);
    target.ttvOtherFee = Utils.findRequiredViewAsType(source, R.id.ttv_otherFee, "field 'ttvOtherFee'", TitleTextView.class);
    target.ttvTotalBudget = Utils.findRequiredViewAsType(source, R.id.ttv_totalBudget, "field 'ttvTotalBudget'", TitleTextView.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  /**
   * Clears every field the constructor set, so the activity no longer references the views once
   * its layout is discarded.
   */
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared while the instance field is still non-null until
    // the final step.
    T target = this.target;
    // Calling unbind() twice throws here, because the last line of the first call nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvOutType = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.ttvOutTime = null;
    target.ttvOutLocation = null;
    target.ttvOutClient = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvProj = null;
    target.ttvOuter = null;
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
    target.ttvActualStartTime = null;
    target.ttvActualEndTime = null;
    target.ttvActualOutTime = null;
    target.ttvCityTransFee = null;
    target.ttvEntertainmentFee = null;
    target.ttvMealFee = null;
    target.ttvOtherFee = null;
    target.ttvTotalBudget = null;
    target.btnUrge = null;
    target.ttvCc = null;

    // Done last so the guard above only trips after a complete unbind.
    this.target = null;
  }
}
