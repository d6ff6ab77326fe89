/*
 * Looks up the views of the employee training form inside a source view and stores them in fields
 * of an EmployeeTrainActivity, using ButterKnife's Utils helpers. The constructor does all binding
 * in one pass: 25 target fields are filled, and seven of those views also get click listeners that
 * forward to the activity's one onViewClicked method. Those seven views are kept in private fields
 * so that unbind can detach their listeners later. unbind must be called at most once, after
 * construction, and clears every field it set.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class EmployeeTrainActivity_ViewBinding<T extends EmployeeTrainActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clicked view only so unbind can remove its listener; they
   * are not read anywhere else.
   */
  private View startDateClick;
  private View endDateClick;
  private View directClick;
  private View saveClick;
  private View commitClick;
  private View ccClick;
  private View projClick;

  /**
   * The source view must contain every listed id. The find helpers throw if one is missing, so a
   * layout change that drops an id breaks binding at construction rather than later on first use.
   */
  public EmployeeTrainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetTrainName = Utils.findRequiredViewAsType(source, R.id.tet_train_name, "field 'tetTrainName'", TitleEditText.class);
    target.tetTrainInstitution = Utils.findRequiredViewAsType(source, R.id.tet_train_institution, "field 'tetTrainInstitution'", TitleEditText.class);
    target.tetTrainMode = Utils.findRequiredViewAsType(source, R.id.tet_train_mode, "field 'tetTrainMode'", TitleEditText.class);
    target.tetTrainLocation = Utils.findRequiredViewAsType(source, R.id.tet_train_location, "field 'tetTrainLocation'", TitleEditText.class);
    // For views that are both stored and clicked, the lookup and the typed cast are two steps
    // because the untyped View is also needed for the listener and the private field.
    View view = Utils.findRequiredView(source, R.id.ttv_start_date, "field 'ttvStartDate' and method 'onViewClicked'");
    target.ttvStartDate = Utils.castView(view, R.id.ttv_start_date, "field 'ttvStartDate'", TitleTextView.class);
    startDateClick = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
    // which keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked, so the activity has to tell them apart
        // by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_end_date, "field 'ttvEndDate' and method 'onViewClicked'");
    target.ttvEndDate = Utils.castView(view, R.id.ttv_end_date, "field 'ttvEndDate'", TitleTextView.class);
    endDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain field bindings get no listener, so unbind only needs to null them.
    target.tetDays = Utils.findRequiredViewAsType(source, R.id.tet_days, "field 'tetDays'", TitleEditText.class);
    target.tetTrainFee = Utils.findRequiredViewAsType(source, R.id.tet_train_fee, "field 'tetTrainFee'", TitleEditText.class);
    target.vetTrainContent = Utils.findRequiredViewAsType(source, R.id.vet_train_content, "field 'vetTrainContent'", VoiceEditText.class);
    target.tetAssessmentMethod = Utils.findRequiredViewAsType(source, R.id.tet_assessment_method, "field 'tetAssessmentMethod'", TitleEditText.class);
    target.tetTrainCertificat = Utils.findRequiredViewAsType(source, R.id.tet_train_certificat, "field 'tetTrainCertificat'", TitleEditText.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    directClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button row and the root layout are bound for the activity's own use; no click handling
    // is attached here.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    ccClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    projClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the views, so they cannot be
    // used after the layout is torn down.
    target.fuivData = null;
    target.tetTrainName = null;
    target.tetTrainInstitution = null;
    target.tetTrainMode = null;
    target.tetTrainLocation = null;
    target.ttvStartDate = null;
    target.ttvEndDate = null;
    target.tetDays = null;
    target.tetTrainFee = null;
    target.vetTrainContent = null;
    target.tetAssessmentMethod = null;
    target.tetTrainCertificat = null;
    target.rvReserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.activityMain = null;
    target.dmvDetails = null;
    target.ttvCc = null;
    target.ttvProj = null;

    // Each listener is an inner class that captures target. Detaching it stops the views from
    // keeping the activity reachable through the listener after unbind.
    startDateClick.setOnClickListener(null);
    startDateClick = null;
    endDateClick.setOnClickListener(null);
    endDateClick = null;
    directClick.setOnClickListener(null);
    directClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
    ccClick.setOnClickListener(null);
    ccClick = null;
    projClick.setOnClickListener(null);
    projClick = null;

    // Clearing target last is what arms the check above, so a repeated unbind call is rejected.
    this.target = null;
  }
}
