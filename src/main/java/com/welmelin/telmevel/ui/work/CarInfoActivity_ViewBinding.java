/*
 * Binds the views of a read-only car-use record layout to a CarInfoActivity and wires five action
 * buttons to the activity's single onViewClicked handler. The constructor looks up each plain view
 * by id and type. For each button it looks up the view, casts it, keeps it in a private field and
 * attaches a debouncing click listener that forwards the clicked view to the activity. unbind
 * nulls the activity's fields, then removes each listener through the kept views, and finally
 * clears the target. It must run at most once per instance.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, which marks the binding as spent.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this button's listener. The four fields below serve the same
   * purpose for their buttons.
   */
  private View withdrawView;

  private View backView;

  private View refuseView;

  private View agreeView;

  private View urgeView;

  /**
   * target is final because each anonymous listener captures it to call onViewClicked.
   */
  public CarInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each button, since the same view is needed for the field, the kept reference and
    // the listener.
    View view;
    // Plain lookups throw when the id is missing or the class is wrong. The quoted field name is
    // used in that error.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvCarType = Utils.findRequiredViewAsType(source, R.id.ttv_car_type, "field 'ttvCarType'", TitleTextView.class);
    target.ttvStartSplace = Utils.findRequiredViewAsType(source, R.id.ttv_start_splace, "field 'ttvStartSplace'", TitleTextView.class);
    target.ttvEndPlace = Utils.findRequiredViewAsType(source, R.id.ttv_end_place, "field 'ttvEndPlace'", TitleTextView.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.ttvCarPeople = Utils.findRequiredViewAsType(source, R.id.ttv_car_people, "field 'ttvCarPeople'", TitleTextView.class);
    target.ttvInitialMileage = Utils.findRequiredViewAsType(source, R.id.ttv_initialMileage, "field 'ttvInitialMileage'", TitleTextView.class);
    target.ttvEndMileage = Utils.findRequiredViewAsType(source, R.id.ttv_endMileage, "field 'ttvEndMileage'", TitleTextView.class);
    target.ttvMileage = Utils.findRequiredViewAsType(source, R.id.ttv_mileage, "field 'ttvMileage'", TitleTextView.class);
    target.ttvPteCarAllowance = Utils.findRequiredViewAsType(source, R.id.ttv_pteCarAllowance, "field 'ttvPteCarAllowance'", TitleTextView.class);
    target.ttvFuelBills = Utils.findRequiredViewAsType(source, R.id.ttv_fuelBills, "field 'ttvFuelBills'", TitleTextView.class);
    target.ttvPontage = Utils.findRequiredViewAsType(source, R.id.ttv_pontage, "field 'ttvPontage'", TitleTextView.class);
    target.ttvParkingFee = Utils.findRequiredViewAsType(source, R.id.ttv_parkingFee, "field 'ttvParkingFee'", TitleTextView.class);
    target.ttvOtherFee = Utils.findRequiredViewAsType(source, R.id.ttv_otherFee, "field 'ttvOtherFee'", TitleTextView.class);
    target.ttvTotalBudget = Utils.findRequiredViewAsType(source, R.id.ttv_totalBudget, "field 'ttvTotalBudget'", TitleTextView.class);
    target.ttvIsPassNight = Utils.findRequiredViewAsType(source, R.id.ttv_isPassNight, "field 'ttvIsPassNight'", TitleTextView.class);
    target.tlvTravelNumber = Utils.findRequiredViewAsType(source, R.id.tlv_travelNumber, "field 'tlvTravelNumber'", TitleListView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvCarno = Utils.findRequiredViewAsType(source, R.id.ttv_carno, "field 'ttvCarno'", TitleTextView.class);
    target.ttvCarer = Utils.findRequiredViewAsType(source, R.id.ttv_carer, "field 'ttvCarer'", TitleTextView.class);
    target.ttvCarPhone = Utils.findRequiredViewAsType(source, R.id.ttv_car_phone, "field 'ttvCarPhone'", TitleTextView.class);
    target.ttvCarFelloOfficers = Utils.findRequiredViewAsType(source, R.id.ttv_car_fello_officers, "field 'ttvCarFelloOfficers'", TitleTextView.class);
    target.ttvDispatcherReview = Utils.findRequiredViewAsType(source, R.id.ttv_dispatcherReview, "field 'ttvDispatcherReview'", TitleTextView.class);
    // Unlike the editable form, reserved is a FormCheckHeadView here, so the activity field must
    // be typed to accept it.
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", FormCheckHeadView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    // Bound from the generic list id, so the layout must keep that exact id for this view.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ProcListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The lookup and the cast are split: the first step's message names both the field and the
    // handler, so a missing button reports both, and the cast then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap on withdraw does not trigger the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five buttons call this one handler with the view that was clicked. The activity must
        // tell the buttons apart from that argument.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The button container and root layout are bound without listeners and only give the activity
    // access to them.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    // Urge is wired like the other four buttons, with the same handler and its own kept view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onViewClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    urgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first. The listeners still hold the target they captured, so
    // they are detached below.
    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvCarType = null;
    target.ttvStartSplace = null;
    target.ttvEndPlace = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.ttvCarPeople = null;
    target.ttvInitialMileage = null;
    target.ttvEndMileage = null;
    target.ttvMileage = null;
    target.ttvPteCarAllowance = null;
    target.ttvFuelBills = null;
    target.ttvPontage = null;
    target.ttvParkingFee = null;
    target.ttvOtherFee = null;
    target.ttvTotalBudget = null;
    target.ttvIsPassNight = null;
    target.tlvTravelNumber = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvCarno = null;
    target.ttvCarer = null;
    target.ttvCarPhone = null;
    target.ttvCarFelloOfficers = null;
    target.ttvDispatcherReview = null;
    target.reserved = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.approver = null;
    target.list = null;
    target.scrollView = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.activityMain = null;
    target.btnUrge = null;
    target.ttvCc = null;

    // Removing each listener drops the anonymous class that captured target. Otherwise a view that
    // outlives the activity would keep it reachable, and a late click would call onViewClicked on
    // an activity whose fields are already null.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    backView.setOnClickListener(null);
    backView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    urgeView.setOnClickListener(null);
    urgeView = null;

    // Cleared after the listeners, so the guard rejects any further unbind only once cleanup is
    // complete.
    this.target = null;
  }
}
