/*
 * Binds each view field of a TravelFormReviewActivity to the view with the matching layout id, and
 * later clears those fields. The constructor looks up every id under the given source view, checks
 * its class, and stores the result straight into the target's fields, so those fields cannot be
 * private. unbind() then sets each of those fields and its own target reference to null. After
 * that, a second unbind() call fails, so each instance can be bound and released only once.
 */
package com.welmelin.telmevel.ui.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * T may be TravelFormReviewActivity or any subclass of it, and all field writes go through this
 * reference. A subclass therefore shares the same layout ids and fields.
 */
public class TravelFormReviewActivity_ViewBinding<T extends TravelFormReviewActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). A null value is the marker that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * The source is the root view that gets searched, usually the activity's content view. Each
   * lookup fails with an exception if the id is missing or the view has another class. In that
   * case construction stops partway, and fields assigned on earlier lines stay set. The quoted
   * string only names the field in that error message.
   */
  public TravelFormReviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The six TitleTextView fields here and the LinearLayout after them are bound by plain id. A
    // layout that drops any of these ids makes the whole binding fail, not just this field.
    target.ttvPiaowu = Utils.findRequiredViewAsType(source, R.id.ttv_piaowu, "field 'ttvPiaowu'", TitleTextView.class);
    target.ttvJiaotong = Utils.findRequiredViewAsType(source, R.id.ttv_jiaotong, "field 'ttvJiaotong'", TitleTextView.class);
    target.ttvZhusu = Utils.findRequiredViewAsType(source, R.id.ttv_zhusu, "field 'ttvZhusu'", TitleTextView.class);
    target.ttvCanfei = Utils.findRequiredViewAsType(source, R.id.ttv_canfei, "field 'ttvCanfei'", TitleTextView.class);
    target.ttvQita = Utils.findRequiredViewAsType(source, R.id.ttv_qita, "field 'ttvQita'", TitleTextView.class);
    target.ttvAll = Utils.findRequiredViewAsType(source, R.id.ttv_all, "field 'ttvAll'", TitleTextView.class);
    target.llYugujine = Utils.findRequiredViewAsType(source, R.id.ll_yugujine, "field 'llYugujine'", LinearLayout.class);
    // Two list containers for the route are bound: the ListView itself and its surrounding
    // LinearLayout.
    target.lvTravelroute = Utils.findRequiredViewAsType(source, R.id.lv_travelroute, "field 'lvTravelroute'", ListView.class);
    target.llTravelroute = Utils.findRequiredViewAsType(source, R.id.ll_travelroute, "field 'llTravelroute'", LinearLayout.class);
    // Here the field names and ids differ: ttvCurrency, ttvHuilv and ttvBamount read ttv_review_*
    // ids. Renaming an id in the layout means editing the R.id reference, not the field name.
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_review_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvHuilv = Utils.findRequiredViewAsType(source, R.id.ttv_review_huilv, "field 'ttvHuilv'", TitleTextView.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_review_bamount, "field 'ttvBamount'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvReviewType = Utils.findRequiredViewAsType(source, R.id.ttv_review_type, "field 'ttvReviewType'", TitleTextView.class);
    target.leaveChooseTime = Utils.findRequiredViewAsType(source, R.id.leave_choose_time, "field 'leaveChooseTime'", LinearLayout.class);
    target.ttvReviewFormcity = Utils.findRequiredViewAsType(source, R.id.ttv_review_formcity, "field 'ttvReviewFormcity'", TitleTextView.class);
    target.ttvReviewTocity = Utils.findRequiredViewAsType(source, R.id.ttv_review_tocity, "field 'ttvReviewTocity'", TitleTextView.class);
    target.ttvReviewTraveler = Utils.findRequiredViewAsType(source, R.id.ttv_review_traveler, "field 'ttvReviewTraveler'", TitleTextView.class);
    target.ttvReviewAmount = Utils.findRequiredViewAsType(source, R.id.ttv_review_amount, "field 'ttvReviewAmount'", TitleTextView.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    target.ttvReviewBackdate = Utils.findRequiredViewAsType(source, R.id.ttv_review_backdate, "field 'ttvReviewBackdate'", TitleTextView.class);
    // These three fields are SelectEditText. The class check runs at bind time, so replacing these
    // views in XML with another widget type breaks binding.
    target.setContracthotel = Utils.findRequiredViewAsType(source, R.id.set_contracthotel, "field 'setContracthotel'", SelectEditText.class);
    target.setSuppliercost = Utils.findRequiredViewAsType(source, R.id.set_suppliercost, "field 'setSuppliercost'", SelectEditText.class);
    target.setSelfDriving = Utils.findRequiredViewAsType(source, R.id.set_self_driving, "field 'setSelfDriving'", SelectEditText.class);
    // Three similar groups follow: plan, hotel and train. Each has a TextView header, a ListView,
    // and a RelativeLayout wrapper.
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.lvPlanlist = Utils.findRequiredViewAsType(source, R.id.lv_planlist, "field 'lvPlanlist'", ListView.class);
    target.rlPlan = Utils.findRequiredViewAsType(source, R.id.rl_plan, "field 'rlPlan'", RelativeLayout.class);
    target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    target.lvHotellist = Utils.findRequiredViewAsType(source, R.id.lv_hotellist, "field 'lvHotellist'", ListView.class);
    target.rlHotel = Utils.findRequiredViewAsType(source, R.id.rl_hotel, "field 'rlHotel'", RelativeLayout.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.lvTrainlist = Utils.findRequiredViewAsType(source, R.id.lv_trainlist, "field 'lvTrainlist'", ListView.class);
    target.rlTrain = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rlTrain'", RelativeLayout.class);
    target.llThreeform = Utils.findRequiredViewAsType(source, R.id.ll_threeform, "field 'llThreeform'", LinearLayout.class);
    // The cast is to the class given here, so the view in the layout may be this class or a
    // subclass of it.
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", FormCheckHeadView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    // The field named list holds a ProcListView bound from R.id.list.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ProcListView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    // Five buttons are bound here, with one more, btnUrge, further down. The LinearLayout and
    // FrameLayout that follow are bound separately from the buttons.
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReviewReason = Utils.findRequiredViewAsType(source, R.id.ttv_review_reason, "field 'ttvReviewReason'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.ttvTravelDays = Utils.findRequiredViewAsType(source, R.id.ttv_travel_days, "field 'ttvTravelDays'", TitleTextView.class);
    target.ttvBt = Utils.findRequiredViewAsType(source, R.id.ttv_bt, "field 'ttvBt'", TitleTextView.class);
    target.ttvExpensetype = Utils.findRequiredViewAsType(source, R.id.ttv_expensetype, "field 'ttvExpensetype'", TitleTextView.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    target.ttvIsUseCar = Utils.findRequiredViewAsType(source, R.id.ttv_isUseCar, "field 'ttvIsUseCar'", TitleTextView.class);
    // Three DetailsRecyclerview fields are bound from separate ids, one each for traveler, route
    // and fee.
    target.drTraveler = Utils.findRequiredViewAsType(source, R.id.dr_traveler, "field 'drTraveler'", DetailsRecyclerview.class);
    target.drTravelRoute = Utils.findRequiredViewAsType(source, R.id.dr_travel_route, "field 'drTravelRoute'", DetailsRecyclerview.class);
    target.drTravelFee = Utils.findRequiredViewAsType(source, R.id.dr_travel_fee, "field 'drTravelFee'", DetailsRecyclerview.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvRelevantDept = Utils.findRequiredViewAsType(source, R.id.ttv_relevantDept, "field 'ttvRelevantDept'", TitleTextView.class);
    target.ttvTravelCat = Utils.findRequiredViewAsType(source, R.id.ttv_travel_cat, "field 'ttvTravelCat'", TitleTextView.class);
    target.ttvFinancialSource = Utils.findRequiredViewAsType(source, R.id.ttv_financialSource, "field 'ttvFinancialSource'", TitleTextView.class);
    target.tvTravelCar = Utils.findRequiredViewAsType(source, R.id.tv_travel_car, "field 'tvTravelCar'", TextView.class);
    // This is the android.support.v7 RecyclerView. The view at rv_travel_car must be that class or
    // a subclass, or the type check fails.
    target.rvTravelCar = Utils.findRequiredViewAsType(source, R.id.rv_travel_car, "field 'rvTravelCar'", RecyclerView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.ttvEntertainmentFee = Utils.findRequiredViewAsType(source, R.id.ttv_entertainmentFee, "field 'ttvEntertainmentFee'", TitleTextView.class);
    // This field name matches its id in snake case, unlike the camel-case fields above. The
    // descriptive string repeats that name as written.
    target.ll_yuzhi = Utils.findRequiredViewAsType(source, R.id.ll_yuzhi, "field 'll_yuzhi'", LinearLayout.class);
  }

  /**
   * This method implements the Unbinder contract. It releases every view reference stored by the
   * constructor, in the same order they were assigned.
   */
  @Override
  public void unbind() {
    // The field is copied into a local first, so the same reference is used for the null check and
    // all the writes that follow.
    T target = this.target;
    // A null target means unbind() already ran. A repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null lets the discarded view hierarchy be freed while the activity
    // object is still referenced. Any code that touches these fields afterwards sees null and gets
    // a NullPointerException.
    target.ttvPiaowu = null;
    target.ttvJiaotong = null;
    target.ttvZhusu = null;
    target.ttvCanfei = null;
    target.ttvQita = null;
    target.ttvAll = null;
    target.llYugujine = null;
    target.lvTravelroute = null;
    target.llTravelroute = null;
    target.ttvCurrency = null;
    target.ttvHuilv = null;
    target.ttvBamount = null;
    target.ttvClient = null;
    target.ttvReviewType = null;
    target.leaveChooseTime = null;
    target.ttvReviewFormcity = null;
    target.ttvReviewTocity = null;
    target.ttvReviewTraveler = null;
    target.ttvReviewAmount = null;
    target.ttvBankAccount = null;
    target.ttvReviewBackdate = null;
    target.setContracthotel = null;
    target.setSuppliercost = null;
    target.setSelfDriving = null;
    target.tvPlan = null;
    target.lvPlanlist = null;
    target.rlPlan = null;
    target.tvHotel = null;
    target.lvHotellist = null;
    target.rlHotel = null;
    target.tvTrain = null;
    target.lvTrainlist = null;
    target.rlTrain = null;
    target.llThreeform = null;
    target.reserved = null;
    target.approver = null;
    target.list = null;
    target.svMain = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.flButton = null;
    target.fuirvData = null;
    target.ttvReviewReason = null;
    target.ttvSupplier = null;
    target.ppfvView = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.ttvTravelDays = null;
    target.ttvBt = null;
    target.ttvExpensetype = null;
    target.ttvBudDate = null;
    target.ttvIsUseCar = null;
    target.drTraveler = null;
    target.drTravelRoute = null;
    target.drTravelFee = null;
    target.btnUrge = null;
    target.ttvCc = null;
    target.ttvRelevantDept = null;
    target.ttvTravelCat = null;
    target.ttvFinancialSource = null;
    target.tvTravelCar = null;
    target.rvTravelCar = null;
    target.rlCar = null;
    target.ttvEntertainmentFee = null;
    target.ll_yuzhi = null;

    // Clearing the target drops this object's hold on the activity, and it also arms the check
    // above for any later call.
    this.target = null;
  }
}
