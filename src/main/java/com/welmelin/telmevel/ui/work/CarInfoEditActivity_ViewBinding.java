/*
 * Finds each view of the car-info edit screen inside a source view and stores it in a field of the
 * activity. It also sends clicks from four buttons to the activity's onViewClicked. The
 * constructor does every lookup and listener setup in one pass, and unbind undoes both. The call
 * order is construct once, then unbind once; a second unbind throws because target has already
 * been cleared.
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
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets the same binding fill the fields of any subclass of CarInfoEditActivity.
 */
public class CarInfoEditActivity_ViewBinding<T extends CarInfoEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings are
   * already gone.
   */
  protected T target;

  /**
   * The four button views are kept here as well as in the activity, so unbind can still detach
   * their listeners after it has nulled the activity's fields.
   */
  private View viewBtnWithdraw;

  private View viewBtnBack;

  private View viewBtnRefuse;

  private View viewBtnAgree;

  /**
   * Each findRequiredViewAsType call fails when the id is absent from source or the view has
   * another type; the quoted field name is only used to describe that failure.
   */
  public CarInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tetCarReason = Utils.findRequiredViewAsType(source, R.id.tet_car_reason, "field 'tetCarReason'", VoiceEditText.class);
    target.tetStartPlace = Utils.findRequiredViewAsType(source, R.id.tet_start_place, "field 'tetStartPlace'", TitleEditText.class);
    target.tetEndPlace = Utils.findRequiredViewAsType(source, R.id.tet_end_place, "field 'tetEndPlace'", TitleEditText.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.ttvCarPeople = Utils.findRequiredViewAsType(source, R.id.ttv_car_people, "field 'ttvCarPeople'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    // This field is looked up by the id list, not an id derived from the field name.
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ttvCarType = Utils.findRequiredViewAsType(source, R.id.ttv_car_type, "field 'ttvCarType'", TitleTextView.class);
    target.tetInitialMileage = Utils.findRequiredViewAsType(source, R.id.tet_InitialMileage, "field 'tetInitialMileage'", TitleEditText.class);
    target.tetEndMileage = Utils.findRequiredViewAsType(source, R.id.tet_endMileage, "field 'tetEndMileage'", TitleEditText.class);
    target.tetMileage = Utils.findRequiredViewAsType(source, R.id.tet_mileage, "field 'tetMileage'", TitleEditText.class);
    target.ttvPteCarAllowance = Utils.findRequiredViewAsType(source, R.id.ttv_pteCarAllowance, "field 'ttvPteCarAllowance'", TitleTextView.class);
    target.tetFuelBills = Utils.findRequiredViewAsType(source, R.id.tet_fuelBills, "field 'tetFuelBills'", TitleEditText.class);
    target.tetPontage = Utils.findRequiredViewAsType(source, R.id.tet_pontage, "field 'tetPontage'", TitleEditText.class);
    target.tetParkingFee = Utils.findRequiredViewAsType(source, R.id.tet_parkingFee, "field 'tetParkingFee'", TitleEditText.class);
    target.tetOtherFee = Utils.findRequiredViewAsType(source, R.id.tet_otherFee, "field 'tetOtherFee'", TitleEditText.class);
    target.ttvTotalBudget = Utils.findRequiredViewAsType(source, R.id.ttv_totalBudget, "field 'ttvTotalBudget'", TitleTextView.class);
    target.ttvIsPassNight = Utils.findRequiredViewAsType(source, R.id.ttv_isPassNight, "field 'ttvIsPassNight'", TitleTextView.class);
    target.tlvTravelForm = Utils.findRequiredViewAsType(source, R.id.tlv_travel_form, "field 'tlvTravelForm'", TitleListView.class);
    target.ttvCarNo = Utils.findRequiredViewAsType(source, R.id.ttv_car_no, "field 'ttvCarNo'", TitleTextView.class);
    target.tetDriver = Utils.findRequiredViewAsType(source, R.id.tet_driver, "field 'tetDriver'", TitleEditText.class);
    target.tetDriverTel = Utils.findRequiredViewAsType(source, R.id.tet_driverTel, "field 'tetDriverTel'", TitleEditText.class);
    target.ttvEntourage = Utils.findRequiredViewAsType(source, R.id.ttv_entourage, "field 'ttvEntourage'", TitleTextView.class);
    target.tetDispatcherReview = Utils.findRequiredViewAsType(source, R.id.tet_dispatcherReview, "field 'tetDispatcherReview'", TitleEditText.class);
    // Each button uses the same four steps: find it as a plain View, cast it into the activity
    // field, keep it for unbind, then attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons call the same method, so onViewClicked has to tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the null check and every assignment below act on the
    // same object.
    T target = this.target;
    // A second unbind reaches this line with target already null and fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding on to its views after unbinding.
    target.tetCarReason = null;
    target.tetStartPlace = null;
    target.tetEndPlace = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.ttvCarPeople = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.reserved = null;
    target.procList = null;
    target.approver = null;
    target.svMain = null;
    target.activityMain = null;
    target.fuivData = null;
    target.ttvCarType = null;
    target.tetInitialMileage = null;
    target.tetEndMileage = null;
    target.tetMileage = null;
    target.ttvPteCarAllowance = null;
    target.tetFuelBills = null;
    target.tetPontage = null;
    target.tetParkingFee = null;
    target.tetOtherFee = null;
    target.ttvTotalBudget = null;
    target.ttvIsPassNight = null;
    target.tlvTravelForm = null;
    target.ttvCarNo = null;
    target.tetDriver = null;
    target.tetDriverTel = null;
    target.ttvEntourage = null;
    target.tetDispatcherReview = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.ttvCc = null;

    // The listeners are removed through the kept references, because the matching activity fields
    // were nulled just above; each anonymous listener also captures target, so leaving it attached
    // would keep the activity reachable.
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;

    // Clearing target is what lets the guard at the top detect a repeated unbind.
    this.target = null;
  }
}
