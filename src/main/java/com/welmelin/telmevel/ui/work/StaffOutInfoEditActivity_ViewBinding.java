/*
 * Binds the editable staff-out form: widgets from the inflated layout are assigned to fields of
 * StaffOutInfoEditActivity. Fourteen of them also get a DebouncingOnClickListener that forwards to
 * the activity's single onViewClicked(View). Each clicked view is also kept in a private field of
 * this binder, because unbind() needs it to remove the listener after the activity's own field is
 * nulled. Construct once after the layout is set, then call unbind() exactly once; a repeat call
 * throws IllegalStateException. The cost-center view is the one clickable view with no activity
 * field, so only this binder references it.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The generic bound lets a subclass of the edit activity reuse this binder, provided it keeps the
 * same package-visible fields and onViewClicked(View).
 */
public class StaffOutInfoEditActivity_ViewBinding<T extends StaffOutInfoEditActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(); nulled at the end of unbind() so a second call is
   * rejected.
   */
  protected T target;

  /**
   * This field and the thirteen like it below hold only views that received a listener, so
   * unbind() can detach each one.
   */
  private View outTypeView;

  private View startTimeView;

  private View endTimeView;

  private View clientView;

  private View supplierView;

  private View projView;

  private View outerView;

  private View actualStartTimeView;

  private View actualEndTimeView;

  private View withdrawView;

  private View backView;

  private View refuseView;

  private View agreeView;

  /**
   * Unlike the other listener views, this one has no counterpart field in the activity.
   */
  private View costCenterView;

  /**
   * `target` is final because every anonymous listener below captures it.
   */
  public StaffOutInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    // Reused for each clickable view. Lookup with findRequiredView and the typed castView are
    // split so the same object can be stored both as the typed activity field and as the plain
    // View kept here.
    View view;
    // The description names both the field and the handler method, so a missing id reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.ttv_out_type, "field 'ttvOutType' and method 'onViewClicked'");
    target.ttvOutType = Utils.castView(view, R.id.ttv_out_type, "field 'ttvOutType'", TitleTextView.class);
    outTypeView = view;
    // Every listener calls the same onViewClicked, so the activity must tell the source apart from
    // the View it receives. Debouncing drops a further click that arrives before the previous one
    // has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_start_time, "field 'ttvStartTime' and method 'onViewClicked'");
    target.ttvStartTime = Utils.castView(view, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_end_time, "field 'ttvEndTime' and method 'onViewClicked'");
    target.ttvEndTime = Utils.castView(view, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain text-entry fields are bound without listeners; their values are read by the activity
    // rather than reacting to taps.
    target.tetOutTime = Utils.findRequiredViewAsType(source, R.id.tet_out_time, "field 'tetOutTime'", TitleEditText.class);
    target.tetOutLocation = Utils.findRequiredViewAsType(source, R.id.tet_out_location, "field 'tetOutLocation'", TitleEditText.class);
    target.tetOutClient = Utils.findRequiredViewAsType(source, R.id.tet_out_client, "field 'tetOutClient'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    clientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    supplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    projView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_outer, "field 'ttvOuter' and method 'onViewClicked'");
    target.ttvOuter = Utils.castView(view, R.id.ttv_outer, "field 'ttvOuter'", TitleTextView.class);
    outerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Remark, attachments, reserved-field, process-list and approver widgets need no click wiring
    // here.
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // The message is only split across two lines; the concatenated text matches the single-line
    // pattern used elsewhere.
    view = Utils.findRequiredView(source, R.id.ttv_actual_start_time, "field " +
            "'ttvActualStartTime' and method 'onViewClicked'");
    target.ttvActualStartTime = Utils.castView(view, R.id.ttv_actual_start_time, "field 'ttvActualStartTime'", TitleTextView.class);
    actualStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_actual_end_time, "field " +
            "'ttvActualEndTime' and method 'onViewClicked'");
    target.ttvActualEndTime = Utils.castView(view, R.id.ttv_actual_end_time, "field 'ttvActualEndTime'", TitleTextView.class);
    actualEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fee inputs are editable TitleEditText widgets.
    target.tetActualOutTime = Utils.findRequiredViewAsType(source, R.id.tet_actual_out_time, "field 'tetActualOutTime'", TitleEditText.class);
    target.tetCityTransFee = Utils.findRequiredViewAsType(source, R.id.tet_cityTransFee, "field 'tetCityTransFee'", TitleEditText.class);
    target.tetEntertainmentFee = Utils.findRequiredViewAsType(source, R.id.tet_entertainmentFee, "field 'tetEntertainmentFee'", TitleEditText.class);
    target.tetMealFee = Utils.findRequiredViewAsType(source, R.id.tet_mealFee, "field 'tetMealFee'", TitleEditText.class);
    target.tetOtherFee = Utils.findRequiredViewAsType(source, R.id.tet_otherFee, "field 'tetOtherFee'", TitleEditText.class);
    // The total budget is bound as a TitleTextView with no listener, so in this binder it is
    // display-only, unlike the fee inputs above it.
    target.ttvTotalBudget = Utils.findRequiredViewAsType(source, R.id.ttv_totalBudget, "field 'ttvTotalBudget'", TitleTextView.class);
    // The four action buttons route through the same onViewClicked handler as the form's picker
    // fields.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button row container is bound without a listener.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // The message mentions only the method because no field receives this view; costCenterView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.ttv_costcenter, "method " +
            "'onViewClicked'");
    costCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the activity's fields, then detaches each stored listener. Without the detach, a view
   * outliving this binding would still hold a listener capturing the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first call, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields the constructor assigned are cleared; the cost-center view never had one.
    target.fuivData = null;
    target.vetReason = null;
    target.ttvOutType = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.tetOutTime = null;
    target.tetOutLocation = null;
    target.tetOutClient = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvProj = null;
    target.ttvOuter = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.plvList = null;
    target.avApprover = null;
    target.ttvActualStartTime = null;
    target.ttvActualEndTime = null;
    target.tetActualOutTime = null;
    target.tetCityTransFee = null;
    target.tetEntertainmentFee = null;
    target.tetMealFee = null;
    target.tetOtherFee = null;
    target.ttvTotalBudget = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;

    // Each listener is removed before its reference is dropped. This relies on the constructor
    // having completed, since every one of these fields is dereferenced without a null check.
    outTypeView.setOnClickListener(null);
    outTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    clientView.setOnClickListener(null);
    clientView = null;
    supplierView.setOnClickListener(null);
    supplierView = null;
    projView.setOnClickListener(null);
    projView = null;
    outerView.setOnClickListener(null);
    outerView = null;
    actualStartTimeView.setOnClickListener(null);
    actualStartTimeView = null;
    actualEndTimeView.setOnClickListener(null);
    actualEndTimeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    backView.setOnClickListener(null);
    backView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    // The cost-center listener is cleared last, matching the order of registration.
    costCenterView.setOnClickListener(null);
    costCenterView = null;

    // Marks the binding as released; this is the state the guard at the top checks.
    this.target = null;
  }
}
