/*
 * Connects a SettlementInfoEditActivity to the views of an inflated layout using ButterKnife. The
 * constructor looks up each required view by resource id, stores it in a field of the activity,
 * and hooks eleven of those views to the activity's single onViewClicked handler. Each hooked view
 * is also kept in a private field of this binder so unbind can later detach its listener. The
 * constructor runs once, after the layout exists and before the activity reads these fields, and
 * unbind may run at most once, emptying the activity's fields and this binder's own.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * The type parameter lets the same binder fill any subclass of SettlementInfoEditActivity, since
 * it only writes fields and calls onViewClicked reachable through that base type.
 */
public class SettlementInfoEditActivity_ViewBinding<T extends SettlementInfoEditActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these eleven fields holds a view that received a click listener in the constructor, so
   * unbind can remove exactly those listeners; views bound without a listener are not kept here.
   */
  private View clickContractView;
  private View clickProjView;
  private View clickStartDateView;
  private View clickEndDateView;
  private View clickAcceptDateView;
  private View clickSettlementDateView;
  private View clickCcView;
  private View clickWithdrawView;
  private View clickBackView;
  private View clickRefuseView;
  private View clickAgreeView;

  /**
   * source is the root searched for every id; a missing id or a view of the wrong class makes that
   * lookup throw, so a layout lacking any of these ids fails here rather than later on a null
   * field.
   */
  public SettlementInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast in one call; the quoted string names the field
    // in the exception message when the id is absent or the class differs.
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetEpcName = Utils.findRequiredViewAsType(source, R.id.tet_epc_name, "field 'tetEpcName'", TitleEditText.class);
    target.tetSubcontractorName = Utils.findRequiredViewAsType(source, R.id.tet_subcontractor_name, "field 'tetSubcontractorName'", TitleEditText.class);
    // Clickable views take two steps, lookup then castView, because the untyped view is also
    // needed to attach the listener and to keep in clickContractView.
    view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onViewClicked'");
    target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    clickContractView = view;
    // ButterKnife's DebouncingOnClickListener drops a click on any debounced view that arrives
    // before the previous one's main-thread pass ends, so a quick double tap reaches doClick once.
    // The anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every hooked view in this binder calls the same onViewClicked, so the activity must tell
        // them apart by id; for example a tap on the contract row arrives with v.getId() equal to
        // R.id.ttv_contract.
        target.onViewClicked(v);
      }
    });
    target.tetContractAmount = Utils.findRequiredViewAsType(source, R.id.tet_contract_amount, "field 'tetContractAmount'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    clickProjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_start_date, "field 'ttvStartDate' and method 'onViewClicked'");
    target.ttvStartDate = Utils.castView(view, R.id.ttv_start_date, "field 'ttvStartDate'", TitleTextView.class);
    clickStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_end_date, "field 'ttvEndDate' and method 'onViewClicked'");
    target.ttvEndDate = Utils.castView(view, R.id.ttv_end_date, "field 'ttvEndDate'", TitleTextView.class);
    clickEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_accept_date, "field 'ttvAcceptDate' and method 'onViewClicked'");
    target.ttvAcceptDate = Utils.castView(view, R.id.ttv_accept_date, "field 'ttvAcceptDate'", TitleTextView.class);
    clickAcceptDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_settlement_date, "field 'ttvSettlementDate' and method 'onViewClicked'");
    target.ttvSettlementDate = Utils.castView(view, R.id.ttv_settlement_date, "field 'ttvSettlementDate'", TitleTextView.class);
    clickSettlementDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount fields, photo pickers and list views from here on are only assigned; none gets a
    // listener from this binder.
    target.tetDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tet_deduction_amount, "field 'tetDeductionAmount'", TitleEditText.class);
    target.ppfvDeduction = Utils.findRequiredViewAsType(source, R.id.ppfv_deduction, "field 'ppfvDeduction'", PhotoPickerAndFileView.class);
    target.tetSettlementAmount = Utils.findRequiredViewAsType(source, R.id.tet_settlement_amount, "field 'tetSettlementAmount'", TitleEditText.class);
    target.ppfvSettlement = Utils.findRequiredViewAsType(source, R.id.ppfv_settlement, "field 'ppfvSettlement'", PhotoPickerAndFileView.class);
    target.tetTotalAmount = Utils.findRequiredViewAsType(source, R.id.tet_total_amount, "field 'tetTotalAmount'", TitleEditText.class);
    target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    clickCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnUrge is assigned without a listener, unlike the four buttons after it, so tapping it does
    // not reach onViewClicked through this binder.
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    clickWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    clickBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    clickRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    clickAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two button containers are plain layout fields, filled last.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after target was cleared, throws instead of quietly working on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the activity's fields drops its references to views of a layout being torn down; the
    // list matches every field set in the constructor.
    target.fuivData = null;
    target.tetEpcName = null;
    target.tetSubcontractorName = null;
    target.ttvContract = null;
    target.tetContractAmount = null;
    target.ttvProj = null;
    target.ttvStartDate = null;
    target.ttvEndDate = null;
    target.ttvAcceptDate = null;
    target.ttvSettlementDate = null;
    target.tetDeductionAmount = null;
    target.ppfvDeduction = null;
    target.tetSettlementAmount = null;
    target.ppfvSettlement = null;
    target.tetTotalAmount = null;
    target.ttvCapitalizedAmount = null;
    target.rvReserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.plvList = null;
    target.avApprover = null;
    target.ttvCc = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.flButton = null;

    // Each listener holds target, so it is removed from its view before the view reference is
    // dropped; these fields cannot be null here, because the constructor either set all eleven or
    // threw before this binder existed.
    clickContractView.setOnClickListener(null);
    clickContractView = null;
    clickProjView.setOnClickListener(null);
    clickProjView = null;
    clickStartDateView.setOnClickListener(null);
    clickStartDateView = null;
    clickEndDateView.setOnClickListener(null);
    clickEndDateView = null;
    clickAcceptDateView.setOnClickListener(null);
    clickAcceptDateView = null;
    clickSettlementDateView.setOnClickListener(null);
    clickSettlementDateView = null;
    clickCcView.setOnClickListener(null);
    clickCcView = null;
    clickWithdrawView.setOnClickListener(null);
    clickWithdrawView = null;
    clickBackView.setOnClickListener(null);
    clickBackView = null;
    clickRefuseView.setOnClickListener(null);
    clickRefuseView = null;
    clickAgreeView.setOnClickListener(null);
    clickAgreeView = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
