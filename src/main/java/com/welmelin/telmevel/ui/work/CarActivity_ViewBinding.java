/*
 * Connects the views of a car-use form layout to the matching fields of a CarActivity and
 * disconnects them on unbind. The constructor searches the source view once per id, checks each
 * result against the expected widget class and writes it straight into the activity. As a result,
 * those fields must be reachable from this package and declared with a compatible type. unbind
 * mirrors the constructor, nulling every field and then the target reference. No click listeners
 * are registered here; any button handling must be set up elsewhere on the activity's side.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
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

public class CarActivity_ViewBinding<T extends CarActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the double-unbind marker.
   */
  protected T target;

  /**
   * The source view is the root searched for every id below. A null target fails with a
   * NullPointerException at the first field assignment.
   */
  public CarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the found view has another class. The quoted field
    // name appears in that message, which makes layout mismatches easy to locate.
    target.btnDirect = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'btnDirect'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // The reason field is a VoiceEditText, while the place fields are TitleEditText, so the
    // activity's declared types must differ accordingly.
    target.tetCarReason = Utils.findRequiredViewAsType(source, R.id.tet_car_reason, "field 'tetCarReason'", VoiceEditText.class);
    target.tetStartPlace = Utils.findRequiredViewAsType(source, R.id.tet_start_place, "field 'tetStartPlace'", TitleEditText.class);
    target.tetEndPlace = Utils.findRequiredViewAsType(source, R.id.tet_end_place, "field 'tetEndPlace'", TitleEditText.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.ttvCarPeople = Utils.findRequiredViewAsType(source, R.id.ttv_car_people, "field 'ttvCarPeople'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    // Here reserved is bound as a ResevedMainView, so the field type in the activity must accept
    // that class.
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    // The field name and the layout id differ. Renaming either one does not rename the other, and
    // both the id and the quoted name must stay in sync with the layout and the activity.
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    // The root RelativeLayout is bound like any other view, so the layout must give it this id.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ttvCarType = Utils.findRequiredViewAsType(source, R.id.ttv_car_type, "field 'ttvCarType'", TitleTextView.class);
    // Layout ids are matched exactly, including the mixed case used in several of the ids here.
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
    // The remark field is a VoiceEditText, like the reason field above, not a TitleEditText.
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here in the same order. A field added
    // above but not nulled here would keep its view reachable from the activity after unbind.
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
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
    target.vetRemark = null;
    target.ppfvView = null;
    target.ttvCc = null;

    // Reset only after all fields, so a later unbind is rejected by the guard.
    this.target = null;
  }
}
