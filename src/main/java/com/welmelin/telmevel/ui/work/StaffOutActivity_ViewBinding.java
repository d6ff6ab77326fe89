/*
 * Binds the StaffOutActivity layout: it finds each required view by resource id, casts it to the
 * type the activity field expects, and stores it there. Thirteen of those views also get a
 * debouncing click listener that calls the activity's onViewClicked with the clicked view. The
 * binder keeps its own reference to each clickable view so unbind can detach the listeners after
 * the activity fields are cleared. Binding happens in the constructor and is undone once by
 * unbind; calling unbind a second time throws.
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
 * T lets the binder write the fields of StaffOutActivity through a subclass type as well.
 */
public class StaffOutActivity_ViewBinding<T extends StaffOutActivity> implements Unbinder {
  /**
   * This is non-null from construction until unbind, and its null value is the marker unbind
   * checks to reject a second call.
   */
  protected T target;

  /**
   * These are the thirteen saved click views, one per listener set in the constructor. They
   * outlive the cleared activity fields so the listeners can still be removed.
   */
  private View outTypeClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View clientClickView;

  private View supplierClickView;

  private View projClickView;

  private View outerClickView;

  private View directClickView;

  private View saveClickView;

  private View commitClickView;

  private View actualStartTimeClickView;

  private View actualEndTimeClickView;

  private View ccClickView;

  /**
   * Any id missing from source, or found with a different class, makes the required lookup throw
   * an IllegalStateException whose message uses the quoted field text. The fields bound so far
   * stay set and the rest are untouched.
   */
  public StaffOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain display and input views are found and cast in one call, since nothing else needs their
    // View reference.
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    View view;
    // The type row and the start and end time rows are clickable, and the shared onViewClicked
    // handler has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ttv_out_type, "field 'ttvOutType' and method 'onViewClicked'");
    target.ttvOutType = Utils.castView(view, R.id.ttv_out_type, "field 'ttvOutType'", TitleTextView.class);
    outTypeClickView = view;
    // The anonymous listener keeps a reference to target, so until unbind clears it the view keeps
    // the activity reachable. Its debouncing base ignores a further click that arrives before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_start_time, "field 'ttvStartTime' and method 'onViewClicked'");
    target.ttvStartTime = Utils.castView(view, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_end_time, "field 'ttvEndTime' and method 'onViewClicked'");
    target.ttvEndTime = Utils.castView(view, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The out time, location and client fields are edit fields with no listener, unlike the
    // client, supplier, project and outer rows that follow.
    target.tetOutTime = Utils.findRequiredViewAsType(source, R.id.tet_out_time, "field 'tetOutTime'", TitleEditText.class);
    target.tetOutLocation = Utils.findRequiredViewAsType(source, R.id.tet_out_location, "field 'tetOutLocation'", TitleEditText.class);
    target.tetOutClient = Utils.findRequiredViewAsType(source, R.id.tet_out_client, "field 'tetOutClient'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    clientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    supplierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    projClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_outer, "field 'ttvOuter' and method 'onViewClicked'");
    target.ttvOuter = Utils.castView(view, R.id.ttv_outer, "field 'ttvOuter'", TitleTextView.class);
    outerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // The direct, save and commit buttons route to the same onViewClicked as the clickable rows
    // above.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    directClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here llButton is only looked up, with no listener, so unlike the special requirement binder
    // no handler runs for taps on it.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ttv_actual_start_time, "field 'ttvActualStartTime' and method 'onViewClicked'");
    target.ttvActualStartTime = Utils.castView(view, R.id.ttv_actual_start_time, "field 'ttvActualStartTime'", TitleTextView.class);
    actualStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_actual_end_time, "field 'ttvActualEndTime' and method 'onViewClicked'");
    target.ttvActualEndTime = Utils.castView(view, R.id.ttv_actual_end_time, "field 'ttvActualEndTime'", TitleTextView.class);
    actualEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fee inputs and the total budget are bound without listeners, so binding alone does not
    // update the total budget when a fee changes.
    target.tetActualOutTime = Utils.findRequiredViewAsType(source, R.id.tet_actual_out_time, "field 'tetActualOutTime'", TitleEditText.class);
    target.tetCityTransFee = Utils.findRequiredViewAsType(source, R.id.tet_cityTransFee, "field 'tetCityTransFee'", TitleEditText.class);
    target.tetEntertainmentFee = Utils.findRequiredViewAsType(source, R.id.tet_entertainmentFee, "field 'tetEntertainmentFee'", TitleEditText.class);
    target.tetMealFee = Utils.findRequiredViewAsType(source, R.id.tet_mealFee, "field 'tetMealFee'", TitleEditText.class);
    target.tetOtherFee = Utils.findRequiredViewAsType(source, R.id.tet_otherFee, "field 'tetOtherFee'", TitleEditText.class);
    target.ttvTotalBudget = Utils.findRequiredViewAsType(source, R.id.ttv_totalBudget, "field 'ttvTotalBudget'", TitleTextView.class);
    // The cc row is the last clickable view, and its saved reference completes the thirteen that
    // unbind detaches.
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    ccClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target once into a local so the check and all the clears use the same reference.
    T target = this.target;
    // Guards against a second call: after the first unbind target is null, and continuing would
    // dereference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all thirty bound fields drops the activity's hold on the views, and reads of these
    // fields after unbind see null.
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
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.ttvActualStartTime = null;
    target.ttvActualEndTime = null;
    target.tetActualOutTime = null;
    target.tetCityTransFee = null;
    target.tetEntertainmentFee = null;
    target.tetMealFee = null;
    target.tetOtherFee = null;
    target.ttvTotalBudget = null;
    target.ttvCc = null;

    // Each listener is removed through the binder's saved view because the matching activity field
    // is already null. Removing it also drops the listener's captured target, so the view no
    // longer keeps the activity reachable. All thirteen are non-null here, since the constructor
    // either assigned every one or threw.
    outTypeClickView.setOnClickListener(null);
    outTypeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    clientClickView.setOnClickListener(null);
    clientClickView = null;
    supplierClickView.setOnClickListener(null);
    supplierClickView = null;
    projClickView.setOnClickListener(null);
    projClickView = null;
    outerClickView.setOnClickListener(null);
    outerClickView = null;
    directClickView.setOnClickListener(null);
    directClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    actualStartTimeClickView.setOnClickListener(null);
    actualStartTimeClickView = null;
    actualEndTimeClickView.setOnClickListener(null);
    actualEndTimeClickView = null;
    ccClickView.setOnClickListener(null);
    ccClickView = null;

    // Set last, so the next unbind call fails the null check at the top instead of repeating the
    // clears.
    this.target = null;
  }
}
