/*
 * Connects every field of EntertainmentInfoActivity to its view in a source view, and later
 * releases them. The constructor looks up each id in turn and stores the typed view straight into
 * the target. unbind sets the same fields back to null and forgets the target, so both methods
 * must cover the same fields. The views cover the applicant header, the entertainment details and
 * fee amounts, attachments, approval history and the action buttons.
 */
package com.welmelin.telmevel.ui.work;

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
 * Binds the view fields of EntertainmentInfoActivity (its listeners are set in initListener). unbind may run only once.
 */
public class EntertainmentInfoActivity_ViewBinding<T extends EntertainmentInfoActivity> implements Unbinder {
  /**
   * Set only between construction and unbind, then null; that null is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Lookups run in the order written, and each throws if its id is missing or the view is of
   * another class. A failure part way through leaves the earlier fields set and the later ones
   * untouched.
   */
  public EntertainmentInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text in each call only appears in the failure message, so it should name the
    // field being set.
    target.tv_HideEntertainmentMessage = Utils.findRequiredViewAsType(source, R.id.tv_HideEntertainmentMessage, "field 'tv_HideEntertainmentMessage'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // Every field from here to ttvRemark is a TitleTextView, so a layout that uses a plain
    // TextView for any of these ids fails at its lookup.
    target.ttvOperatorDept = Utils.findRequiredViewAsType(source, R.id.ttv_operator_dept, "field 'ttvOperatorDept'", TitleTextView.class);
    target.ttvOperatorUser = Utils.findRequiredViewAsType(source, R.id.ttv_operator_user, "field 'ttvOperatorUser'", TitleTextView.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    target.ttvEntertainReason = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_reason, "field 'ttvEntertainReason'", TitleTextView.class);
    target.ttvEntertainCustomerCode = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_customer_code, "field 'ttvEntertainCustomerCode'", TitleTextView.class);
    target.ttvEntertainObject = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_object, "field 'ttvEntertainObject'", TitleTextView.class);
    // Start and end are separate views, and nothing here checks their order.
    target.ttvEntertainStart = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_start, "field 'ttvEntertainStart'", TitleTextView.class);
    target.ttvEntertainEnd = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_end, "field 'ttvEntertainEnd'", TitleTextView.class);
    target.ttvVisitor = Utils.findRequiredViewAsType(source, R.id.ttv_visitor, "field 'ttvVisitor'", TitleTextView.class);
    target.ttvVisitDays = Utils.findRequiredViewAsType(source, R.id.ttv_visit_days, "field 'ttvVisitDays'", TitleTextView.class);
    target.ttvEntourage = Utils.findRequiredViewAsType(source, R.id.ttv_entourage, "field 'ttvEntourage'", TitleTextView.class);
    target.ttvEntourageCount = Utils.findRequiredViewAsType(source, R.id.ttv_entourage_count, "field 'ttvEntourageCount'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvUseCar = Utils.findRequiredViewAsType(source, R.id.ttv_use_car, "field 'ttvUseCar'", TitleTextView.class);
    // The cost breakdown comes first (car, road, meal, hotel, gift and other), then the total and
    // per-capita figure. This class only stores the views and computes nothing from them.
    target.ttvCarAmount = Utils.findRequiredViewAsType(source, R.id.ttv_car_amount, "field 'ttvCarAmount'", TitleTextView.class);
    target.ttvRoadAmount = Utils.findRequiredViewAsType(source, R.id.ttv_road_amount, "field 'ttvRoadAmount'", TitleTextView.class);
    target.ttvMealAmount = Utils.findRequiredViewAsType(source, R.id.ttv_meal_amount, "field 'ttvMealAmount'", TitleTextView.class);
    target.ttvHotelAmount = Utils.findRequiredViewAsType(source, R.id.ttv_hotel_amount, "field 'ttvHotelAmount'", TitleTextView.class);
    target.ttvGiftFee = Utils.findRequiredViewAsType(source, R.id.ttv_gift_fee, "field 'ttvGiftFee'", TitleTextView.class);
    target.ttvOtherAmount = Utils.findRequiredViewAsType(source, R.id.ttv_other_amount, "field 'ttvOtherAmount'", TitleTextView.class);
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvPerCapitaAmount = Utils.findRequiredViewAsType(source, R.id.ttv_per_capita_amount, "field 'ttvPerCapitaAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvHuilv = Utils.findRequiredViewAsType(source, R.id.ttv_huilv, "field 'ttvHuilv'", TitleTextView.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    // The attachment area must be a PhotoPickerAndFileView; the class is checked at lookup time.
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    // Refuse, back and agree are bound here, and urge and withdraw further down. This class sets
    // neither their visibility nor their actions.
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    // These three ids must use the exact custom classes FormCheckHeadView, FormUserInfoReView and
    // ProcListView.
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // Three plain ListViews are bound in all: lvVisitorDetails here, and lvFeeDetails and
    // lvPlanDetails below. None gets an adapter in this class.
    target.lvVisitorDetails = Utils.findRequiredViewAsType(source, R.id.lv_visitor_details, "field 'lvVisitorDetails'", ListView.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    target.ttvExpenseDesc = Utils.findRequiredViewAsType(source, R.id.ttv_expense_desc, "field 'ttvExpenseDesc'", TitleTextView.class);
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    target.lvFeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_fee_details, "field 'lvFeeDetails'", ListView.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.lvPlanDetails = Utils.findRequiredViewAsType(source, R.id.lv_plan_details, "field 'lvPlanDetails'", ListView.class);
    // ttvCc is the last lookup. A field added to the activity needs a line here and a matching
    // null in unbind.
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local, so the check and the clearing all act on one reference.
    T target = this.target;
    // A second call finds target null and throws here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected even if the activity object lives on.
    target.tv_HideEntertainmentMessage = null;
    target.llButton = null;
    target.ttvOperatorDept = null;
    target.ttvOperatorUser = null;
    target.ttvBudDate = null;
    target.ttvEntertainReason = null;
    target.ttvEntertainCustomerCode = null;
    target.ttvEntertainObject = null;
    target.ttvEntertainStart = null;
    target.ttvEntertainEnd = null;
    target.ttvVisitor = null;
    target.ttvVisitDays = null;
    target.ttvEntourage = null;
    target.ttvEntourageCount = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvUseCar = null;
    target.ttvCarAmount = null;
    target.ttvRoadAmount = null;
    target.ttvMealAmount = null;
    target.ttvHotelAmount = null;
    target.ttvGiftFee = null;
    target.ttvOtherAmount = null;
    target.ttvAmount = null;
    target.ttvPerCapitaAmount = null;
    target.ttvCurrency = null;
    target.ttvHuilv = null;
    target.ttvBamount = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.btnRefuse = null;
    target.btnBack = null;
    target.btnAgree = null;
    target.fchvReseved = null;
    target.fuirvData = null;
    target.plvList = null;
    target.lvVisitorDetails = null;
    target.ttvCategory = null;
    target.ttvExpenseDesc = null;
    target.ttvType = null;
    target.lvFeeDetails = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.avApprover = null;
    target.lvPlanDetails = null;
    target.ttvCc = null;

    // Cleared last, after every field, so the null check above rejects any later call.
    this.target = null;
  }
}
