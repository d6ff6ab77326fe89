/*
 * Connects the views of a CanCellationActivity layout to the activity's fields and routes clicks
 * on six of them to the activity's onViewClicked. The constructor looks each view up in source by
 * id and stores it on target, and the clickable ones are also kept in private fields so unbind can
 * detach their listeners. unbind releases every field and listener and may be called only once.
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

public class CanCellationActivity_ViewBinding<T extends CanCellationActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats a null value as a sign of a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field for this view is cleared
   * separately.
   */
  private View ttvFormClickView;

  private View btnDirectClickView;

  private View btnSaveClickView;

  private View btnCommitClickView;

  private View ttvCcClickView;

  private View ttvProjClickView;

  public CanCellationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws with this description string in its message if the layout lacks the
    // id or the view has another type, so a layout mismatch fails here at construction rather than
    // later as a null field.
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    View view;
    // Clickable views are first found as a plain View so the same reference can take the listener,
    // then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ttv_form, "field 'ttvForm' and method 'onViewClicked'");
    target.ttvForm = Utils.castView(view, R.id.ttv_form, "field 'ttvForm'", TitleTextView.class);
    ttvFormClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once; all six listeners call the same method,
    // which must tell the views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ttvFormNamee = Utils.findRequiredViewAsType(source, R.id.ttv_form_namee, "field 'ttvFormNamee'", TitleTextView.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    btnDirectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llButton gets no listener, so it has no stored click view.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    ttvCcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    ttvProjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of failing on the already cleared
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view references so they no longer keep the view hierarchy reachable
    // through the activity.
    target.fuivData = null;
    target.ttvForm = null;
    target.ttvFormNamee = null;
    target.vetReason = null;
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
    target.ttvProj = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds.
    ttvFormClickView.setOnClickListener(null);
    ttvFormClickView = null;
    btnDirectClickView.setOnClickListener(null);
    btnDirectClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    ttvCcClickView.setOnClickListener(null);
    ttvCcClickView = null;
    ttvProjClickView.setOnClickListener(null);
    ttvProjClickView = null;

    // Cleared last so the check at the top catches a repeated call.
    this.target = null;
  }
}
