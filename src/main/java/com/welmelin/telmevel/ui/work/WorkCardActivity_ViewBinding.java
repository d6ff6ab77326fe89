/*
 * Connects the work card activity to its layout. Each widget is found by id and stored into a
 * field, and six of them also get a click listener that forwards to the activity's single
 * onViewClicked handler. The views that carry listeners are also kept in private fields of this
 * object, because unbind must reach them to detach the listeners after the activity's own fields
 * are nulled. Construct once with the activity and its root view, then call unbind once; a second
 * call throws.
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
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class WorkCardActivity_ViewBinding<T extends WorkCardActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields are kept only so unbind can remove the listeners. Each anonymous listener
   * captures target, so a listener left attached would keep the activity reachable from its view.
   */
  private View workcardDateClickView;
  private View witnessClickView;
  private View directClickView;
  private View saveClickView;
  private View commitClickView;
  private View ccClickView;

  /**
   * target is final because the anonymous listeners below capture it. Any id missing from source,
   * or any view of the wrong class, makes the library throw an IllegalStateException naming the
   * field.
   */
  public WorkCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    // Reused for each clickable widget. The view is looked up untyped first so the listener is set
    // on the same instance that castView stores, and a missing id is reported under both the field
    // and the method name.
    View view;
    view = Utils.findRequiredView(source, R.id.ttv_workcard_date, "field 'ttvWorkcardDate' and method 'onViewClicked'");
    target.ttvWorkcardDate = Utils.castView(view, R.id.ttv_workcard_date, "field 'ttvWorkcardDate'", TitleTextView.class);
    workcardDateClickView = view;
    // A DebouncingOnClickListener lets one click through, then ignores clicks until it re-enables
    // itself on a posted runnable, so a quick double tap calls onViewClicked only once. All six
    // listeners call the same handler, so onViewClicked must tell the sources apart by the clicked
    // view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Widgets without a click handler use the one-step typed lookup and get no entry among the
    // private view fields.
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_witness, "field 'ttvWitness' and method 'onViewClicked'");
    target.ttvWitness = Utils.castView(view, R.id.ttv_witness, "field 'ttvWitness'", TitleTextView.class);
    witnessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ttvCostCenter = Utils.findRequiredViewAsType(source, R.id.ttv_costCenter, "field 'ttvCostCenter'", TitleTextView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    directClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llButton is bound only as a field; no listener is attached to the container itself.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    ccClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any repeated call fails here before touching a
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the activity's references lets these views be collected; the list must match every
    // field assigned in the constructor.
    target.fuivData = null;
    target.ttvWorkcardDate = null;
    target.vetReason = null;
    target.ttvWitness = null;
    target.ttvCostCenter = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.ttvCc = null;

    // Each listener is removed before its view reference is dropped. All six views were set in the
    // constructor, and the guard above rules out an earlier unbind, so none of them is null here.
    workcardDateClickView.setOnClickListener(null);
    workcardDateClickView = null;
    witnessClickView.setOnClickListener(null);
    witnessClickView = null;
    directClickView.setOnClickListener(null);
    directClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    ccClickView.setOnClickListener(null);
    ccClickView = null;

    // Cleared last so the guard detects any later call to unbind.
    this.target = null;
  }
}
