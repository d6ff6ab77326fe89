/*
 * Wires views found under a root View into fields of an ExpenseReviewActivity and later releases
 * them, following ButterKnife's Unbinder contract. The constructor takes the activity (or a
 * subclass) and a root View. For each field it looks up one view by id under that root, checks
 * that the view exists and has the declared widget type, and stores it straight into the
 * activity's field. unbind undoes this by nulling those same fields and then the binder's own
 * target reference, so the expected order is to construct once and unbind once. The only state the
 * binder keeps is the target reference, which also records whether unbinding has already happened.
 */
package com.welmelin.telmevel.ui.expenses;

import com.welmelin.telmevel.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.PhotoInvoiceView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * T is bounded by ExpenseReviewActivity, so the same binder also serves a subclass instance. The
 * fields it writes must be declared on ExpenseReviewActivity or its supertypes and be reachable
 * from this package, because they are assigned directly rather than through setters. ButterKnife's
 * bind methods find this class by the _ViewBinding suffix on the target's class name and call the
 * two-argument constructor.
 */
public class ExpenseReviewActivity_ViewBinding<T extends ExpenseReviewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it to tell whether clearing has already
   * happened, and protected access lets a subclass binding reach the same target.
   */
  protected T target;

  /**
   * source is the root whose hierarchy is searched for every id; for an activity bound through
   * ButterKnife.bind it is the window's decor view. Lookups run top to bottom and stop at the
   * first failure, so the constructor either fills every field or throws partway through.
   */
  public ExpenseReviewActivity_ViewBinding(T target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor never returns, so no
    // caller gets a binder to unbind, and the fields assigned before the failure stay set on the
    // activity.
    this.target = target;

    // findRequiredViewAsType looks the id up under source and throws IllegalStateException when no
    // view has that id. It then casts to the given class and also throws IllegalStateException if
    // the view is another type. The quoted string only feeds those error messages. Example: if the
    // layout has ttv_amount but not ttv_currency, ttvAmount is set, the next call throws with
    // field 'ttvCurrency' in its message, and nothing after it is assigned.
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvExchangerate = Utils.findRequiredViewAsType(source, R.id.ttv_exchangerate, "field 'ttvExchangerate'", TitleTextView.class);
    target.ttvBencurrecy = Utils.findRequiredViewAsType(source, R.id.ttv_bencurrecy, "field 'ttvBencurrecy'", TitleTextView.class);
    target.ttvTax = Utils.findRequiredViewAsType(source, R.id.ttv_tax, "field 'ttvTax'", TitleTextView.class);
    target.ttvExctax = Utils.findRequiredViewAsType(source, R.id.ttv_exctax, "field 'ttvExctax'", TitleTextView.class);
    target.ttvTypeclass = Utils.findRequiredViewAsType(source, R.id.ttv_typeclass, "field 'ttvTypeclass'", TitleTextView.class);
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    target.ttvCity = Utils.findRequiredViewAsType(source, R.id.ttv_city, "field 'ttvCity'", TitleTextView.class);
    target.ttvDaynum = Utils.findRequiredViewAsType(source, R.id.ttv_daynum, "field 'ttvDaynum'", TitleTextView.class);
    target.ttvHotelprice = Utils.findRequiredViewAsType(source, R.id.ttv_hotelprice, "field 'ttvHotelprice'", TitleTextView.class);
    target.ttvTraveler = Utils.findRequiredViewAsType(source, R.id.ttv_traveler, "field 'ttvTraveler'", TitleTextView.class);
    target.ttvZaocan = Utils.findRequiredViewAsType(source, R.id.ttv_zaocan, "field 'ttvZaocan'", TitleTextView.class);
    target.ttvWucan = Utils.findRequiredViewAsType(source, R.id.ttv_wucan, "field 'ttvWucan'", TitleTextView.class);
    target.ttvWancan = Utils.findRequiredViewAsType(source, R.id.ttv_wancan, "field 'ttvWancan'", TitleTextView.class);
    // Every lookup here is required. The layout passed as source must contain all of these ids,
    // even for views meant to stay hidden, because a missing one aborts binding instead of leaving
    // the field null.
    target.ttvFstart = Utils.findRequiredViewAsType(source, R.id.ttv_fstart, "field 'ttvFstart'", TitleTextView.class);
    target.ttvFend = Utils.findRequiredViewAsType(source, R.id.ttv_fend, "field 'ttvFend'", TitleTextView.class);
    target.ttvSpace = Utils.findRequiredViewAsType(source, R.id.ttv_space, "field 'ttvSpace'", TitleTextView.class);
    target.ttvDiscount = Utils.findRequiredViewAsType(source, R.id.ttv_discount, "field 'ttvDiscount'", TitleTextView.class);
    target.ttvTstart = Utils.findRequiredViewAsType(source, R.id.ttv_tstart, "field 'ttvTstart'", TitleTextView.class);
    target.ttvTend = Utils.findRequiredViewAsType(source, R.id.ttv_tend, "field 'ttvTend'", TitleTextView.class);
    target.ttvSeat = Utils.findRequiredViewAsType(source, R.id.ttv_seat, "field 'ttvSeat'", TitleTextView.class);
    target.ttvZstart = Utils.findRequiredViewAsType(source, R.id.ttv_zstart, "field 'ttvZstart'", TitleTextView.class);
    target.ttvZend = Utils.findRequiredViewAsType(source, R.id.ttv_zend, "field 'ttvZend'", TitleTextView.class);
    target.ttvLength = Utils.findRequiredViewAsType(source, R.id.ttv_length, "field 'ttvLength'", TitleTextView.class);
    target.ttvStd = Utils.findRequiredViewAsType(source, R.id.ttv_std, "field 'ttvStd'", TitleTextView.class);
    target.ttvYou = Utils.findRequiredViewAsType(source, R.id.ttv_you, "field 'ttvYou'", TitleTextView.class);
    target.ttvRoad = Utils.findRequiredViewAsType(source, R.id.ttv_road, "field 'ttvRoad'", TitleTextView.class);
    target.ttvPark = Utils.findRequiredViewAsType(source, R.id.ttv_park, "field 'ttvPark'", TitleTextView.class);
    target.ttvBtamount = Utils.findRequiredViewAsType(source, R.id.ttv_btamount, "field 'ttvBtamount'", TitleTextView.class);
    target.tetBtdaynum = Utils.findRequiredViewAsType(source, R.id.tet_btdaynum, "field 'tetBtdaynum'", TitleTextView.class);
    target.ttvDate = Utils.findRequiredViewAsType(source, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
    target.ttvInvoiceno = Utils.findRequiredViewAsType(source, R.id.ttv_invoiceno, "field 'ttvInvoiceno'", TitleTextView.class);
    target.ttvCenter = Utils.findRequiredViewAsType(source, R.id.ttv_center, "field 'ttvCenter'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    // The ScrollView is found by the same search as the views inside it. Lookup order does not
    // depend on how views nest in the layout, because each call searches from source.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.ttvFeetext = Utils.findRequiredViewAsType(source, R.id.ttv_feetext, "field 'ttvFeetext'", TitleTextView.class);
    // Here the field is mReserved and the id is reserved, and the two are matched only by this
    // pair. Renaming the id in the layout breaks compilation through R.id, while renaming the
    // field must be mirrored both here and in unbind.
    target.mReserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'mReserved'", FormCheckHeadView.class);
    target.ttvSstart = Utils.findRequiredViewAsType(source, R.id.ttv_sstart, "field 'ttvSstart'", TitleTextView.class);
    target.ttvSend = Utils.findRequiredViewAsType(source, R.id.ttv_send, "field 'ttvSend'", TitleTextView.class);
    target.ttvSstarttime = Utils.findRequiredViewAsType(source, R.id.ttv_sstarttime, "field 'ttvSstarttime'", TitleTextView.class);
    target.ttvSendtime = Utils.findRequiredViewAsType(source, R.id.ttv_sendtime, "field 'ttvSendtime'", TitleTextView.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    target.ttvShuilv = Utils.findRequiredViewAsType(source, R.id.ttv_shuilv, "field 'ttvShuilv'", TitleTextView.class);
    // cpvTop and cpvBottom are two separate ClaimPolicyView instances under distinct ids. The type
    // check in the lookup only confirms that each view is a ClaimPolicyView or a subclass of it.
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.ttvCateringco = Utils.findRequiredViewAsType(source, R.id.ttv_cateringco, "field 'ttvCateringco'", TitleTextView.class);
    // These fields take the platform TextView type, so any TextView subclass placed under these
    // ids in the layout also passes the type check.
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvStartaddress = Utils.findRequiredViewAsType(source, R.id.tv_startaddress, "field 'tvStartaddress'", TextView.class);
    target.tvEndaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tvEndaddress'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    // llMapRoute is bound as a LinearLayout. A different ViewGroup under ll_map_route would fail
    // the cast check and abort binding.
    target.llMapRoute = Utils.findRequiredViewAsType(source, R.id.ll_map_route, "field 'llMapRoute'", LinearLayout.class);
    target.tvFormfrom = Utils.findRequiredViewAsType(source, R.id.tv_formfrom, "field 'tvFormfrom'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvOtherType = Utils.findRequiredViewAsType(source, R.id.tv_other_type, "field 'tvOtherType'", TextView.class);
    target.ivRoute = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'ivRoute'", TextView.class);
    target.ttvCheckIn = Utils.findRequiredViewAsType(source, R.id.ttv_check_in, "field 'ttvCheckIn'", TitleTextView.class);
    target.ttvCheckOut = Utils.findRequiredViewAsType(source, R.id.ttv_check_out, "field 'ttvCheckOut'", TitleTextView.class);
    target.ttvMealtype = Utils.findRequiredViewAsType(source, R.id.ttv_mealtype, "field 'ttvMealtype'", TitleTextView.class);
    // ppfvView and ppfvView1 bind two different widget classes. A layout that swapped the two ids
    // would throw on the type check rather than bind the wrong view silently.
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoInvoiceView.class);
    target.ppfvView1 = Utils.findRequiredViewAsType(source, R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
    target.ttvAllowanceFromDate = Utils.findRequiredViewAsType(source, R.id.ttv_allowance_fromDate, "field 'ttvAllowanceFromDate'", TitleTextView.class);
    target.ttvAllowanceToDate = Utils.findRequiredViewAsType(source, R.id.ttv_allowance_toDate, "field 'ttvAllowanceToDate'", TitleTextView.class);
    target.ttvHotelName = Utils.findRequiredViewAsType(source, R.id.ttv_hotel_name, "field 'ttvHotelName'", TitleTextView.class);
    target.ttvHotelNum = Utils.findRequiredViewAsType(source, R.id.ttv_hotel_num, "field 'ttvHotelNum'", TitleTextView.class);
    target.ttvTravelerNum = Utils.findRequiredViewAsType(source, R.id.ttv_traveler_num, "field 'ttvTravelerNum'", TitleTextView.class);
    target.ttvTransType = Utils.findRequiredViewAsType(source, R.id.ttv_trans_type, "field 'ttvTransType'", TitleTextView.class);
    target.ttvCrspfromdate = Utils.findRequiredViewAsType(source, R.id.ttv_crspfromdate, "field 'ttvCrspfromdate'", TitleTextView.class);
    target.ttvPayway = Utils.findRequiredViewAsType(source, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    // No lookup depends on an earlier one. Reordering them changes only which missing or mistyped
    // view gets reported first, and which fields are already set when that happens.
    target.ttvCostTime = Utils.findRequiredViewAsType(source, R.id.ttv_cost_time, "field 'ttvCostTime'", TitleTextView.class);
    target.ttvEntertainTypeHospitality = Utils.findRequiredViewAsType(source, R.id.ttv_entertainment_type_hospitality, "field 'ttvEntertainTypeHospitality'", TitleTextView.class);
    // TitleListView fields are bound the same way as the text fields; only the class passed as the
    // last argument differs. That argument must match the field's declared type, or the assignment
    // does not compile.
    target.tetEntertainAppHospitality = Utils.findRequiredViewAsType(source, R.id.tet_entertain_app_hospitality, "field 'tetEntertainAppHospitality'", TitleListView.class);
    target.ttvEntertainCustomerCode = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_customer_code, "field 'ttvEntertainCustomerCode'", TitleTextView.class);
    target.ttvEntertainObject = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_object, "field 'ttvEntertainObject'", TitleTextView.class);
    target.ttvEntertainReason = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_reason, "field 'ttvEntertainReason'", TitleTextView.class);
    target.ttvTtvEntertainLocation = Utils.findRequiredViewAsType(source, R.id.ttv_ttv_entertain_location, "field 'ttvTtvEntertainLocation'", TitleTextView.class);
    target.ttvVisitor = Utils.findRequiredViewAsType(source, R.id.ttv_visitor, "field 'ttvVisitor'", TitleTextView.class);
    target.ttvEntertainStart = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_start, "field 'ttvEntertainStart'", TitleTextView.class);
    target.ttvEntertainEnd = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_end, "field 'ttvEntertainEnd'", TitleTextView.class);
    target.ttvStartMeter = Utils.findRequiredViewAsType(source, R.id.ttv_startMeter, "field 'ttvStartMeter'", TitleTextView.class);
    target.ttvEndMeter = Utils.findRequiredViewAsType(source, R.id.ttv_endMeter, "field 'ttvEndMeter'", TitleTextView.class);
    target.ttvCrStart = Utils.findRequiredViewAsType(source, R.id.ttv_cr_start, "field 'ttvCrStart'", TitleTextView.class);
    target.ttvCrEnd = Utils.findRequiredViewAsType(source, R.id.ttv_cr_end, "field 'ttvCrEnd'", TitleTextView.class);
    target.ttvCrLength = Utils.findRequiredViewAsType(source, R.id.ttv_cr_length, "field 'ttvCrLength'", TitleTextView.class);
    target.ttvCrYou = Utils.findRequiredViewAsType(source, R.id.ttv_cr_you, "field 'ttvCrYou'", TitleTextView.class);
    target.ttvCrRoad = Utils.findRequiredViewAsType(source, R.id.ttv_cr_road, "field 'ttvCrRoad'", TitleTextView.class);
    target.ttvCrPark = Utils.findRequiredViewAsType(source, R.id.ttv_cr_park, "field 'ttvCrPark'", TitleTextView.class);
    target.ttvCrCarNo = Utils.findRequiredViewAsType(source, R.id.ttv_cr_carNo, "field 'ttvCrCarNo'", TitleTextView.class);
    target.ttvCrStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_cr_startTime, "field 'ttvCrStartTime'", TitleTextView.class);
    target.ttvCrEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_cr_endTime, "field 'ttvCrEndTime'", TitleTextView.class);
    // Each cast is checked at bind time. A layout change that replaces a TitleTextView with
    // another widget therefore shows up as an IllegalStateException when the screen binds, not
    // later when the field is first used.
    target.ttvHasinvoice = Utils.findRequiredViewAsType(source, R.id.ttv_hasinvoice, "field 'ttvHasinvoice'", TitleTextView.class);
    target.ttvNoInvoiceReason = Utils.findRequiredViewAsType(source, R.id.ttv_noInvoice_reason, "field 'ttvNoInvoiceReason'", TitleTextView.class);
    target.ttvReplExpense = Utils.findRequiredViewAsType(source, R.id.ttv_repl_expense, "field 'ttvReplExpense'", TitleTextView.class);
    target.ttvEntertainTraveler = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_traveler, "field 'ttvEntertainTraveler'", TitleTextView.class);
    target.ttvEntertainNum = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_num, "field 'ttvEntertainNum'", TitleTextView.class);
    target.ttvEntertainCateringCo = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_cateringCo, "field 'ttvEntertainCateringCo'", TitleTextView.class);
    target.ttvTransDays = Utils.findRequiredViewAsType(source, R.id.ttv_trans_days, "field 'ttvTransDays'", TitleTextView.class);
    target.ttvTransAmount = Utils.findRequiredViewAsType(source, R.id.ttv_trans_amount, "field 'ttvTransAmount'", TitleTextView.class);
    target.ttvTaxiFrom = Utils.findRequiredViewAsType(source, R.id.ttv_taxi_from, "field 'ttvTaxiFrom'", TitleTextView.class);
    target.ttvTaxiTo = Utils.findRequiredViewAsType(source, R.id.ttv_taxi_to, "field 'ttvTaxiTo'", TitleTextView.class);
    target.ttvTaxiStarttime = Utils.findRequiredViewAsType(source, R.id.ttv_taxi_starttime, "field 'ttvTaxiStarttime'", TitleTextView.class);
    target.ttvTaxiEndtime = Utils.findRequiredViewAsType(source, R.id.ttv_taxi_endtime, "field 'ttvTaxiEndtime'", TitleTextView.class);
    // Each id should be unique within the searched hierarchy for its field to get the intended
    // view. When two views share an id, the search returns the first match and the other view is
    // never bound.
    target.ttvLocationName = Utils.findRequiredViewAsType(source, R.id.ttv_location_name, "field 'ttvLocationName'", TitleTextView.class);
    target.ttvLocationStarttime = Utils.findRequiredViewAsType(source, R.id.ttv_location_starttime, "field 'ttvLocationStarttime'", TitleTextView.class);
    target.ttvLocationEndtime = Utils.findRequiredViewAsType(source, R.id.ttv_location_endtime, "field 'ttvLocationEndtime'", TitleTextView.class);
    target.ttvLocationDayNum = Utils.findRequiredViewAsType(source, R.id.ttv_location_day_num, "field 'ttvLocationDayNum'", TitleTextView.class);
    target.ttvBranchName = Utils.findRequiredViewAsType(source, R.id.ttv_branch_name, "field 'ttvBranchName'", TitleTextView.class);
    target.ttvBranchStarttime = Utils.findRequiredViewAsType(source, R.id.ttv_branch_starttime, "field 'ttvBranchStarttime'", TitleTextView.class);
    target.ttvBranchEndtime = Utils.findRequiredViewAsType(source, R.id.ttv_branch_endtime, "field 'ttvBranchEndtime'", TitleTextView.class);
    target.ttvBranchDayNum = Utils.findRequiredViewAsType(source, R.id.ttv_branch_day_num, "field 'ttvBranchDayNum'", TitleTextView.class);
    target.ttvSelfStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_self_start_time, "field 'ttvSelfStartTime'", TitleTextView.class);
    target.ttvSelfEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_self_end_time, "field 'ttvSelfEndTime'", TitleTextView.class);
    // csvDetails holds a CostShareView. Like every entry here, it refers to a view owned by the
    // layout, and the activity keeps the reference only until unbind.
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.ttvOilPrice = Utils.findRequiredViewAsType(source, R.id.ttv_oilPrice, "field 'ttvOilPrice'", TitleTextView.class);
    target.ttvAccountItem = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem, "field 'ttvAccountItem'", TitleTextView.class);
    target.ttvAllowanceTraveler = Utils.findRequiredViewAsType(source, R.id.ttv_allowance_traveler, "field 'ttvAllowanceTraveler'", TitleTextView.class);
    target.ttvProjActivity = Utils.findRequiredViewAsType(source, R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
    target.ttvInvCyPmtExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_invCyPmtExchangeRate, "field 'ttvInvCyPmtExchangeRate'", TitleTextView.class);
    target.ttvInvPmtAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invPmtAmount, "field 'ttvInvPmtAmount'", TitleTextView.class);
    target.ttvInvPmtTax = Utils.findRequiredViewAsType(source, R.id.ttv_invPmtTax, "field 'ttvInvPmtTax'", TitleTextView.class);
    target.ttvInvPmtAmountExclTax = Utils.findRequiredViewAsType(source, R.id.ttv_invPmtAmountExclTax, "field 'ttvInvPmtAmountExclTax'", TitleTextView.class);
    target.ttvAirlineFuelFee = Utils.findRequiredViewAsType(source, R.id.ttv_airlineFuelFee, "field 'ttvAirlineFuelFee'", TitleTextView.class);
    target.ttvAirTicketPrice = Utils.findRequiredViewAsType(source, R.id.ttv_airTicketPrice, "field 'ttvAirTicketPrice'", TitleTextView.class);
    target.ttvDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.ttv_developmentFund, "field 'ttvDevelopmentFund'", TitleTextView.class);
    target.ttvFuelSurcharge = Utils.findRequiredViewAsType(source, R.id.ttv_fuelSurcharge, "field 'ttvFuelSurcharge'", TitleTextView.class);
    target.ttvOtherTaxes = Utils.findRequiredViewAsType(source, R.id.ttv_otherTaxes, "field 'ttvOtherTaxes'", TitleTextView.class);
    target.ttvDinDate = Utils.findRequiredViewAsType(source, R.id.ttv_dinDate, "field 'ttvDinDate'", TitleTextView.class);
    target.ttvDinNum = Utils.findRequiredViewAsType(source, R.id.ttv_dinNum, "field 'ttvDinNum'", TitleTextView.class);
    target.ttvMealDaynum = Utils.findRequiredViewAsType(source, R.id.ttv_meal_daynum, "field 'ttvMealDaynum'", TitleTextView.class);
    target.ttvOverseas = Utils.findRequiredViewAsType(source, R.id.ttv_overseas, "field 'ttvOverseas'", TitleTextView.class);
    target.ttvNationality = Utils.findRequiredViewAsType(source, R.id.ttv_nationality, "field 'ttvNationality'", TitleTextView.class);
    target.ttvTransactionCode = Utils.findRequiredViewAsType(source, R.id.ttv_transactionCode, "field 'ttvTransactionCode'", TitleTextView.class);
    target.ttvHandmadePaper = Utils.findRequiredViewAsType(source, R.id.ttv_handmadePaper, "field 'ttvHandmadePaper'", TitleTextView.class);
    // lvGiftDetails is a platform ListView. The binding only stores the reference, so setting
    // adapters and listeners is left to the activity.
    target.lvGiftDetails = Utils.findRequiredViewAsType(source, R.id.lv_gift_details, "field 'lvGiftDetails'", ListView.class);
    target.ttvCategoryItem = Utils.findRequiredViewAsType(source, R.id.ttv_category_item, "field 'ttvCategoryItem'", TitleTextView.class);
    target.ttvReceptionClient = Utils.findRequiredViewAsType(source, R.id.ttv_reception_client, "field 'ttvReceptionClient'", TitleTextView.class);
    // Last lookup: reaching the end means all 140 fields are set and the binder can be returned to
    // the caller.
    target.tetEntertainApp = Utils.findRequiredViewAsType(source, R.id.tet_entertain_app, "field 'tetEntertainApp'", TitleListView.class);
  }

  /**
   * Must be called at most once per binder, after the views are no longer needed. It only drops
   * references and does not touch the views themselves, their listeners or their state.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field clears below go through one reference, and this.target can be
    // reset once at the end.
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing
    // quietly. Callers that might unbind twice must track that themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset here, in the same order, so the activity holds
    // no view references after unbinding. A field added to the constructor needs a matching line
    // in this list, or it keeps its view reachable after unbind.
    target.ttvAmount = null;
    target.ttvCurrency = null;
    target.ttvExchangerate = null;
    target.ttvBencurrecy = null;
    target.ttvTax = null;
    target.ttvExctax = null;
    target.ttvTypeclass = null;
    target.ttvType = null;
    target.ttvCity = null;
    target.ttvDaynum = null;
    target.ttvHotelprice = null;
    target.ttvTraveler = null;
    target.ttvZaocan = null;
    target.ttvWucan = null;
    target.ttvWancan = null;
    target.ttvFstart = null;
    target.ttvFend = null;
    target.ttvSpace = null;
    target.ttvDiscount = null;
    target.ttvTstart = null;
    target.ttvTend = null;
    target.ttvSeat = null;
    target.ttvZstart = null;
    target.ttvZend = null;
    target.ttvLength = null;
    target.ttvStd = null;
    target.ttvYou = null;
    target.ttvRoad = null;
    target.ttvPark = null;
    target.ttvBtamount = null;
    target.tetBtdaynum = null;
    target.ttvDate = null;
    target.ttvInvoiceno = null;
    target.ttvCenter = null;
    target.ttvProj = null;
    target.ttvClient = null;
    // svMain is cleared like the rest. Nulling only the reference leaves the ScrollView's scroll
    // position and children untouched.
    target.svMain = null;
    target.ttvFeetext = null;
    target.mReserved = null;
    target.ttvSstart = null;
    target.ttvSend = null;
    target.ttvSstarttime = null;
    target.ttvSendtime = null;
    target.ttvInvoiceType = null;
    target.ttvShuilv = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.ttvCateringco = null;
    target.tvMileage = null;
    target.tvStartaddress = null;
    target.tvEndaddress = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.llMapRoute = null;
    target.tvFormfrom = null;
    target.tvOtherName = null;
    target.tvOtherType = null;
    target.ivRoute = null;
    target.ttvCheckIn = null;
    target.ttvCheckOut = null;
    target.ttvMealtype = null;
    // ppfvView and ppfvView1 are cleared separately because they are distinct fields of different
    // types.
    target.ppfvView = null;
    target.ppfvView1 = null;
    target.ttvAllowanceFromDate = null;
    target.ttvAllowanceToDate = null;
    target.ttvHotelName = null;
    target.ttvHotelNum = null;
    target.ttvTravelerNum = null;
    target.ttvTransType = null;
    target.ttvCrspfromdate = null;
    target.ttvPayway = null;
    target.ttvSupplier = null;
    target.ttvCostTime = null;
    target.ttvEntertainTypeHospitality = null;
    target.tetEntertainAppHospitality = null;
    target.ttvEntertainCustomerCode = null;
    target.ttvEntertainObject = null;
    // Clearing does not depend on what the field currently holds. A field is nulled even if the
    // activity has since replaced it with another view.
    target.ttvEntertainReason = null;
    target.ttvTtvEntertainLocation = null;
    target.ttvVisitor = null;
    target.ttvEntertainStart = null;
    target.ttvEntertainEnd = null;
    target.ttvStartMeter = null;
    target.ttvEndMeter = null;
    target.ttvCrStart = null;
    target.ttvCrEnd = null;
    target.ttvCrLength = null;
    target.ttvCrYou = null;
    target.ttvCrRoad = null;
    target.ttvCrPark = null;
    target.ttvCrCarNo = null;
    target.ttvCrStartTime = null;
    target.ttvCrEndTime = null;
    target.ttvHasinvoice = null;
    target.ttvNoInvoiceReason = null;
    target.ttvReplExpense = null;
    target.ttvEntertainTraveler = null;
    target.ttvEntertainNum = null;
    target.ttvEntertainCateringCo = null;
    target.ttvTransDays = null;
    target.ttvTransAmount = null;
    target.ttvTaxiFrom = null;
    target.ttvTaxiTo = null;
    target.ttvTaxiStarttime = null;
    target.ttvTaxiEndtime = null;
    target.ttvLocationName = null;
    target.ttvLocationStarttime = null;
    target.ttvLocationEndtime = null;
    target.ttvLocationDayNum = null;
    target.ttvBranchName = null;
    target.ttvBranchStarttime = null;
    target.ttvBranchEndtime = null;
    target.ttvBranchDayNum = null;
    target.ttvSelfStartTime = null;
    target.ttvSelfEndTime = null;
    // Clearing csvDetails and the other custom-widget fields needs only a null assignment. The
    // binder never registered listeners on them, so there is nothing else to undo.
    target.csvDetails = null;
    target.ttvOilPrice = null;
    target.ttvAccountItem = null;
    target.ttvAllowanceTraveler = null;
    target.ttvProjActivity = null;
    target.ttvInvCyPmtExchangeRate = null;
    target.ttvInvPmtAmount = null;
    target.ttvInvPmtTax = null;
    target.ttvInvPmtAmountExclTax = null;
    target.ttvAirlineFuelFee = null;
    target.ttvAirTicketPrice = null;
    target.ttvDevelopmentFund = null;
    target.ttvFuelSurcharge = null;
    target.ttvOtherTaxes = null;
    target.ttvDinDate = null;
    target.ttvDinNum = null;
    target.ttvMealDaynum = null;
    target.ttvOverseas = null;
    target.ttvNationality = null;
    target.ttvTransactionCode = null;
    target.ttvHandmadePaper = null;
    target.lvGiftDetails = null;
    target.ttvCategoryItem = null;
    target.ttvReceptionClient = null;
    // Last field cleared, mirroring the final lookup in the constructor.
    target.tetEntertainApp = null;

    // Reset only after every field is cleared. This is what makes a later unbind call fail the
    // null check.
    this.target = null;
  }
}
