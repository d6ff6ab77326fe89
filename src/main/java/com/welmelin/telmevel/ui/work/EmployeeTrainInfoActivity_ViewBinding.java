/*
 * Wires an employee-training detail screen to its layout through ButterKnife. The constructor
 * looks up each required view in the source hierarchy by resource ID and stores it in the matching
 * field of the target activity. It also attaches a debouncing click listener to six controls, all
 * of which forward to the target's single onClick(View). Those six click views are kept in private
 * fields so unbind() can later detach their listeners. unbind() must follow the constructor
 * exactly once: it clears every target field, removes the listeners and drops the target, and a
 * second call throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * Holds the link between one activity instance and its root view; T may be the activity or a
 * subclass of it.
 */
public class EmployeeTrainInfoActivity_ViewBinding<T extends EmployeeTrainInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() sets it to null, and unbind() treats that null as
   * the sign that the bindings are already cleared.
   */
  protected T target;

  /**
   * These six fields keep the exact views that received a click listener, so unbind() can call
   * setOnClickListener(null) on the same instances. Each listener captures the target, so a
   * listener left attached would keep the activity reachable from its views.
   */
  private View urgeClickView;

  private View withdrawClickView;

  private View backClickView;

  private View refuseClickView;

  private View agreeClickView;

  private View llButtonClickView;

  /**
   * Runs every lookup in sequence against source. If an ID is absent or the view has another type,
   * the library throws IllegalStateException carrying the quoted field description, and the fields
   * bound before that point stay set on the target.
   */
  public EmployeeTrainInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvTrainName = Utils.findRequiredViewAsType(source, R.id.ttv_train_name, "field 'ttvTrainName'", TitleTextView.class);
    target.ttvTrainInstitution = Utils.findRequiredViewAsType(source, R.id.ttv_train_institution, "field 'ttvTrainInstitution'", TitleTextView.class);
    target.ttvTrainMode = Utils.findRequiredViewAsType(source, R.id.ttv_train_mode, "field 'ttvTrainMode'", TitleTextView.class);
    target.ttvTrainLocation = Utils.findRequiredViewAsType(source, R.id.ttv_train_location, "field 'ttvTrainLocation'", TitleTextView.class);
    target.ttvStartDate = Utils.findRequiredViewAsType(source, R.id.ttv_start_date, "field 'ttvStartDate'", TitleTextView.class);
    target.ttvEndDate = Utils.findRequiredViewAsType(source, R.id.ttv_end_date, "field 'ttvEndDate'", TitleTextView.class);
    target.ttvDays = Utils.findRequiredViewAsType(source, R.id.ttv_days, "field 'ttvDays'", TitleTextView.class);
    target.ttvTrainFee = Utils.findRequiredViewAsType(source, R.id.ttv_train_fee, "field 'ttvTrainFee'", TitleTextView.class);
    target.ttvTrainContent = Utils.findRequiredViewAsType(source, R.id.ttv_train_content, "field 'ttvTrainContent'", TitleTextView.class);
    target.ttvAssessmentMethod = Utils.findRequiredViewAsType(source, R.id.ttv_assessment_method, "field 'ttvAssessmentMethod'", TitleTextView.class);
    target.ttvTrainCertificat = Utils.findRequiredViewAsType(source, R.id.ttv_train_certificat, "field 'ttvTrainCertificat'", TitleTextView.class);
    target.lvStaffDetails = Utils.findRequiredViewAsType(source, R.id.lv_staff_details, "field 'lvStaffDetails'", ListView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // Buttons are first found as a plain View so one reference serves three uses: the typed cast
    // into the field, the saved click view and the listener. The description names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onClick'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    urgeClickView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // re-enable task it posts to the view has run, so a quick double tap forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the clicked view as argument, so onClick has
        // to tell them apart itself. For example, tapping the agree button passes the btn_agree
        // view, whose getId() is R.id.btn_agree.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ll_button container is bound as a LinearLayout field and is also clickable, routed to
    // the same onClick as the buttons inside it.
    view = Utils.findRequiredView(source, R.id.ll_button, "field 'llButton' and method 'onClick'");
    target.llButton = Utils.castView(view, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    llButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are bound after the buttons, but each lookup is independent of the others.
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the first call cleared
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, any later access from the activity meets null rather than a view from a
    // torn-down hierarchy.
    target.fuirvData = null;
    target.ttvTrainName = null;
    target.ttvTrainInstitution = null;
    target.ttvTrainMode = null;
    target.ttvTrainLocation = null;
    target.ttvStartDate = null;
    target.ttvEndDate = null;
    target.ttvDays = null;
    target.ttvTrainFee = null;
    target.ttvTrainContent = null;
    target.ttvAssessmentMethod = null;
    target.ttvTrainCertificat = null;
    target.lvStaffDetails = null;
    target.fchvReseved = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.ttvCc = null;
    target.ttvProj = null;

    // None of these fields is null here, since a constructor that returned set all six. Clearing
    // each listener drops the view's reference to the target before the view itself is released.
    urgeClickView.setOnClickListener(null);
    urgeClickView = null;
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    llButtonClickView.setOnClickListener(null);
    llButtonClickView = null;

    // Leaves the binding in the state the null check above tests for.
    this.target = null;
  }
}
