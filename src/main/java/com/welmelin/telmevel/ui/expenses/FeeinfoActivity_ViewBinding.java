/*
 * Connects a fee-detail screen's fields to the views in its layout and sends five action buttons'
 * clicks back to that screen. The constructor finds each view by id under the given root, checks
 * its type, and stores it in the matching field of the target. Five buttons also get a click
 * listener that passes the clicked view to one shared handler. Each button is also kept in a field
 * here, so unbind can remove its listener after the target's fields have been cleared. Call unbind
 * once, after the constructor; a second call throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * T can be the screen class or any subclass, because only fields and the click method that the
 * screen declares are touched.
 */
public class FeeinfoActivity_ViewBinding<T extends FeeinfoActivity> implements Unbinder {
  /**
   * Holds the bound screen until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * The withdraw button kept here, apart from the target's field, so unbind can still reach it
   * after the target fields are nulled.
   */
  private View btnWithdrawView;

  private View btnBackView;

  private View btnRefuseView;

  private View btnAgreeView;

  private View btnUrgeView;

  /**
   * source is the root view that every lookup searches; a required lookup fails with an exception
   * if the id is missing or the view has another type, and the quoted text names the field in that
   * message.
   */
  public FeeinfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvExpensetype = Utils.findRequiredViewAsType(source, R.id.ttv_expensetype, "field 'ttvExpensetype'", TitleTextView.class);
    target.ttvFeetext = Utils.findRequiredViewAsType(source, R.id.ttv_feetext, "field 'ttvFeetext'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvExchange = Utils.findRequiredViewAsType(source, R.id.ttv_exchange, "field 'ttvExchange'", TitleTextView.class);
    target.ttvLocalamount = Utils.findRequiredViewAsType(source, R.id.ttv_localamount, "field 'ttvLocalamount'", TitleTextView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", FormCheckHeadView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    // The field name and the id differ here (procList against R.id.list), so a lookup error names
    // the field 'procList' even though the id is list.
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // listener, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    // The debouncing listener drops rapid repeat taps; every button forwards to the same
    // onViewClicked(v), so that method must tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups are in no required order, but if one throws, the fields assigned before it stay
    // set on the target.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.lvFeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_fee_details, "field 'lvFeeDetails'", ListView.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onViewClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    btnUrgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvApplicationType = Utils.findRequiredViewAsType(source, R.id.ttv_applicationType, "field 'ttvApplicationType'", TitleTextView.class);
    target.ttvFeeApp = Utils.findRequiredViewAsType(source, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
    target.ttvCapexAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capex_amount, "field 'ttvCapexAmount'", TitleTextView.class);
    target.ttvCostAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cost_amount, "field 'ttvCostAmount'", TitleTextView.class);
    target.ttvBusinessMgr = Utils.findRequiredViewAsType(source, R.id.ttv_business_mgr, "field 'ttvBusinessMgr'", TitleTextView.class);
    target.ttvBusinessOwner = Utils.findRequiredViewAsType(source, R.id.ttv_business_owner, "field 'ttvBusinessOwner'", TitleTextView.class);
    target.ttvFormScope = Utils.findRequiredViewAsType(source, R.id.ttv_formScope, "field 'ttvFormScope'", TitleTextView.class);
  }

  /**
   * Undoes the constructor: clears every field it set, removes the five click listeners, then
   * drops the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvReason = null;
    target.ttvExpensetype = null;
    target.ttvFeetext = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvAmount = null;
    target.ttvCurrency = null;
    target.ttvExchange = null;
    target.ttvLocalamount = null;
    target.reserved = null;
    target.approver = null;
    target.procList = null;
    target.scrollView = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.flButton = null;
    target.activityMain = null;
    target.ppfvView = null;
    target.fuirvData = null;
    target.lvFeeDetails = null;
    target.ttvBudDate = null;
    target.btnUrge = null;
    target.ttvCc = null;
    target.ttvRemark = null;
    target.ttvIsDeptBearExps = null;
    target.ttvApplicationType = null;
    target.ttvFeeApp = null;
    target.ttvCapexAmount = null;
    target.ttvCostAmount = null;
    target.ttvBusinessMgr = null;
    target.ttvBusinessOwner = null;
    target.ttvFormScope = null;

    // The anonymous listeners capture target, so clearing them stops the button views from keeping
    // the screen reachable after unbinding.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnUrgeView.setOnClickListener(null);
    btnUrgeView = null;

    // Cleared last, because the steps above read target through the local copy.
    this.target = null;
  }
}
