/*
 * Connects a ReAdvanceInfoActivity to its inflated layout. The constructor looks up each required
 * view in source by resource id, casts it and stores it in the activity's fields. It also wires
 * five buttons to the activity's onViewClicked handler. unbind reverses this: it clears those
 * fields, detaches the five listeners and drops the target reference. The constructor runs once
 * with an already-inflated view tree, and unbind may be called only once afterwards, because a
 * second call throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ReAdvanceInfoActivity_ViewBinding<T extends ReAdvanceInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The five click views below are kept so that unbind can still remove their listeners after it
   * has cleared the activity's own button fields.
   */
  private View withdrawClickView;

  private View backClickView;

  private View refuseClickView;

  private View agreeClickView;

  private View urgeClickView;

  /**
   * Each lookup throws at once if the id is missing from source or the view has another type, and
   * the message names the field. A layout missing any of these ids therefore fails here, not later
   * through a null field. target is final because the anonymous listeners capture it.
   */
  public ReAdvanceInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.tlvAdvanceform = Utils.findRequiredViewAsType(source, R.id.tlv_advanceform, "field 'tlvAdvanceform'", TitleListView.class);
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvExchange = Utils.findRequiredViewAsType(source, R.id.ttv_exchange, "field 'ttvExchange'", TitleTextView.class);
    target.ttvLocalamount = Utils.findRequiredViewAsType(source, R.id.ttv_localamount, "field 'ttvLocalamount'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", FormCheckHeadView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    // The list id fills the procList field. The quoted string only labels the field in error
    // messages and plays no part in the lookup.
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    // Buttons with click handling are first found as plain Views. The same reference can then be
    // both cast into the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawClickView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable it posts to the main thread has run. A rapid double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five buttons call the same method and pass it the clicked view, which is what lets
        // one handler tell withdraw, back, refuse, agree and urge apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    // The urge button is bound after several plain fields. Lookup order does not matter, since
    // each id is resolved on its own against the same source.
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onViewClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    urgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmtMethod, "field 'ttvPmtMethod'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is nulled at the end, so a repeat call throws here
    // instead of writing into a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatus = null;
    target.ttvReason = null;
    target.tlvAdvanceform = null;
    target.ttvAmount = null;
    target.ttvCurrency = null;
    target.ttvExchange = null;
    target.ttvLocalamount = null;
    target.ttvProj = null;
    target.ttvRemark = null;
    target.reserved = null;
    target.approver = null;
    target.procList = null;
    target.scrollView = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.flButton = null;
    target.ppfvView = null;
    target.fuirvData = null;
    target.llButton = null;
    target.ttvCategory = null;
    target.ttvBudDate = null;
    target.btnUrge = null;
    target.ttvCc = null;
    target.ttvPmtMethod = null;

    // Listeners are removed through the saved views, not the target's button fields, because those
    // fields were just set to null. This also drops the anonymous listeners' hold on the activity.
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    urgeClickView.setOnClickListener(null);
    urgeClickView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
