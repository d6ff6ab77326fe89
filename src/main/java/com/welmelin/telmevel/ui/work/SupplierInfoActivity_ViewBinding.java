/*
 * Binds the views of SupplierInfoActivity's layout to its fields and sends clicks on six of them
 * to its onClick, then undoes both. The constructor looks up each required view by id in source,
 * and a view that is missing or of another type makes the lookup throw. Each clickable view is
 * also kept in a field of this class, so unbind can still detach its listener after target's
 * fields are nulled. unbind may run once: it nulls every bound field, removes the six listeners
 * and clears target, so a second call throws.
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
 * Generic over T so that a subclass of SupplierInfoActivity can be bound by the same code.
 */
public class SupplierInfoActivity_ViewBinding<T extends SupplierInfoActivity> implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * The withdraw view as found in source, kept apart from target.btnWithdraw so its listener can
   * still be removed after that field is set to null; the five fields below serve the same role.
   */
  private View withdrawView;

  private View backView;

  private View refuseView;

  private View agreeView;

  /**
   * Unlike the others this is a LinearLayout, yet its clicks go to the same target.onClick.
   */
  private View buttonLayoutView;

  private View urgeView;

  public SupplierInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the typed
    // field and given the listener.
    View view;
    // The quoted text only names the field in the exception raised when the id is absent from
    // source or the view has another type.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvSupplierName = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_name, "field 'ttvSupplierName'", TitleTextView.class);
    target.ttvSupplierNo = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_no, "field 'ttvSupplierNo'", TitleTextView.class);
    target.ttvSupplierType = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_type, "field 'ttvSupplierType'", TitleTextView.class);
    target.lvFeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_fee_details, "field 'lvFeeDetails'", ListView.class);
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    target.ttvContract = Utils.findRequiredViewAsType(source, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    target.ttvContractTel = Utils.findRequiredViewAsType(source, R.id.ttv_contract_tel, "field 'ttvContractTel'", TitleTextView.class);
    target.ttvContractAddress = Utils.findRequiredViewAsType(source, R.id.ttv_contract_address, "field 'ttvContractAddress'", TitleTextView.class);
    target.ttvContractZipCode = Utils.findRequiredViewAsType(source, R.id.ttv_contract_zipCode, "field 'ttvContractZipCode'", TitleTextView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // The description names both the field and onClick because this one view backs both bindings.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawView = view;
    // The debouncing listener drops further taps until the main thread has run the re-enable
    // message it posts, so a quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six views call the same target.onClick with the clicked view, so any per-view
        // behavior depends on v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container of the buttons is clickable too and reaches target.onClick like them.
    view = Utils.findRequiredView(source, R.id.ll_button, "field 'llButton' and method 'onClick'");
    target.llButton = Utils.castView(view, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    buttonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onClick'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    urgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four plain fields are bound after the clickable views; the order has no effect, since
    // each lookup is independent.
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvVmsCode = Utils.findRequiredViewAsType(source, R.id.ttv_vms_code, "field 'ttvVmsCode'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it reaches the listener fields, which the first call left null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets target drop its references to the layout's views.
    target.fuirvData = null;
    target.ttvSupplierName = null;
    target.ttvSupplierNo = null;
    target.ttvSupplierType = null;
    target.lvFeeDetails = null;
    target.ttvBankName = null;
    target.ttvBankAccount = null;
    target.ttvContract = null;
    target.ttvContractTel = null;
    target.ttvContractAddress = null;
    target.ttvContractZipCode = null;
    target.fchvReseved = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.btnUrge = null;
    target.ttvCc = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.ttvVmsCode = null;

    // Listeners are removed through the saved views, because target's fields were just nulled.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    backView.setOnClickListener(null);
    backView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    buttonLayoutView.setOnClickListener(null);
    buttonLayoutView = null;
    urgeView.setOnClickListener(null);
    urgeView = null;

    // Cleared last so that any later unbind fails at the guard above.
    this.target = null;
  }
}
