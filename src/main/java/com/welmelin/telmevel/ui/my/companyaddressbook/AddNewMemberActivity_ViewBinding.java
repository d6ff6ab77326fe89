/*
 * Binds views for AddNewMemberActivity. The constructor finds each required view in source, casts
 * it and stores it in a field of the activity. Six rows, the line leader and approvals 1 to 5,
 * also get a debouncing click listener that forwards to target.onViewClicked. unbind undoes this
 * by nulling every target field, removing the six listeners and clearing target. A second call to
 * unbind throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * T lets the binding write straight into the activity's fields, so those fields must be visible to
 * this package.
 */
public class AddNewMemberActivity_ViewBinding<T extends AddNewMemberActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View lineLeaderView;

  private View approval1View;

  private View approval2View;

  private View approval3View;

  private View approval4View;

  private View approval5View;

  public AddNewMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the quoted text, which is used in the error raised when the
    // view is missing or has the wrong type.
    target.tvYwdept = Utils.findRequiredViewAsType(source, R.id.tv_ywdept, "field 'tvYwdept'", TitleTextView.class);
    target.tvFirstjob = Utils.findRequiredViewAsType(source, R.id.tv_firstjob, "field 'tvFirstjob'", TitleTextView.class);
    target.ttvArea = Utils.findRequiredViewAsType(source, R.id.ttv_area, "field 'ttvArea'", TitleTextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TitleTextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TitleTextView.class);
    // Here the lookup and the cast are separate steps, because the same view is both stored in the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.ttv_line_leader, "field 'ttvLineLeader' and method 'onViewClicked'");
    target.ttvLineLeader = Utils.castView(view, R.id.ttv_line_leader, "field 'ttvLineLeader'", TitleTextView.class);
    lineLeaderView = view;
    // The debouncing listener ignores a click that comes right after another one. All six rows
    // call the same onViewClicked, so the activity has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_approval1, "field 'ttvApproval1' and method 'onViewClicked'");
    target.ttvApproval1 = Utils.castView(view, R.id.ttv_approval1, "field 'ttvApproval1'", TitleTextView.class);
    approval1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_approval2, "field 'ttvApproval2' and method 'onViewClicked'");
    target.ttvApproval2 = Utils.castView(view, R.id.ttv_approval2, "field 'ttvApproval2'", TitleTextView.class);
    approval2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_approval3, "field 'ttvApproval3' and method 'onViewClicked'");
    target.ttvApproval3 = Utils.castView(view, R.id.ttv_approval3, "field 'ttvApproval3'", TitleTextView.class);
    approval3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_approval4, "field 'ttvApproval4' and method 'onViewClicked'");
    target.ttvApproval4 = Utils.castView(view, R.id.ttv_approval4, "field 'ttvApproval4'", TitleTextView.class);
    approval4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_approval5, "field 'ttvApproval5' and method 'onViewClicked'");
    target.ttvApproval5 = Utils.castView(view, R.id.ttv_approval5, "field 'ttvApproval5'", TitleTextView.class);
    approval5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five edit fields are bound without listeners.
    target.etUserAccount = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'etUserAccount'", TitleEditText.class);
    target.tetExtUserId = Utils.findRequiredViewAsType(source, R.id.tet_extUserId, "field 'tetExtUserId'", TitleEditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", TitleEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", TitleEditText.class);
    target.tetSubAccount = Utils.findRequiredViewAsType(source, R.id.tet_sub_account, "field 'tetSubAccount'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYwdept = null;
    target.tvFirstjob = null;
    target.ttvArea = null;
    target.tvOffice = null;
    target.tvLanguage = null;
    target.ttvLineLeader = null;
    target.ttvApproval1 = null;
    target.ttvApproval2 = null;
    target.ttvApproval3 = null;
    target.ttvApproval4 = null;
    target.ttvApproval5 = null;
    target.etUserAccount = null;
    target.tetExtUserId = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.tetSubAccount = null;

    // Listeners are removed through the saved views, because the activity fields pointing at these
    // views were nulled above.
    lineLeaderView.setOnClickListener(null);
    lineLeaderView = null;
    approval1View.setOnClickListener(null);
    approval1View = null;
    approval2View.setOnClickListener(null);
    approval2View = null;
    approval3View.setOnClickListener(null);
    approval3View = null;
    approval4View.setOnClickListener(null);
    approval4View = null;
    approval5View.setOnClickListener(null);
    approval5View = null;

    // Clearing target is what makes the guard above catch a repeated unbind.
    this.target = null;
  }
}
