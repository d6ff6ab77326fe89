/*
 * Binds the views of a ReAdvanceActivity layout to the activity's fields and routes clicks on the
 * direct, save and commit buttons to the activity's onViewClicked. The constructor looks up each
 * required id under source, casts it to the field's type and stores it on target. The three button
 * views are also kept here so unbind can detach their listeners. unbind clears every field it set
 * and drops target, so a second call throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Implements ButterKnife's Unbinder; T lets a subclass of ReAdvanceActivity reuse the same
 * bindings.
 */
public class ReAdvanceActivity_ViewBinding<T extends ReAdvanceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the direct button; the save and
   * commit fields below serve the same purpose.
   */
  private View directButtonView;

  private View saveButtonView;

  private View commitButtonView;

  /**
   * source is the view tree searched for each id. A missing id makes findRequiredView throw, and
   * the quoted description names the field and method in that error; a view of the wrong class
   * fails the cast the same way.
   */
  public ReAdvanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    directButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // an accepted click, so a rapid double tap normally reaches onViewClicked once; all three
    // buttons share that handler, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These fields have no click handling, so each is looked up and cast in one call and nothing
    // else is stored for them.
    target.repaymentReason = Utils.findRequiredViewAsType(source, R.id.repayment_reason, "field 'repaymentReason'", VoiceEditText.class);
    target.tlvAdvanceform = Utils.findRequiredViewAsType(source, R.id.tlv_advanceform, "field 'tlvAdvanceform'", TitleListView.class);
    target.ttvMoney = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'ttvMoney'", TitleEditTextAmount.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.payment_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvExchange = Utils.findRequiredViewAsType(source, R.id.payment_exchange, "field 'ttvExchange'", TitleEditText.class);
    target.ttvLocalAmount = Utils.findRequiredViewAsType(source, R.id.payment_localAmount, "field 'ttvLocalAmount'", TitleTextView.class);
    target.ttvShuie = Utils.findRequiredViewAsType(source, R.id.ttv_shuie, "field 'ttvShuie'", TitleEditText.class);
    target.ttvNoshuie = Utils.findRequiredViewAsType(source, R.id.ttv_noshuie, "field 'ttvNoshuie'", TitleTextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TitleTextView.class);
    target.travelexpensesRemark = Utils.findRequiredViewAsType(source, R.id.travelexpenses_remark, "field 'travelexpensesRemark'", VoiceEditText.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    target.ttvCategoryHint = Utils.findRequiredViewAsType(source, R.id.ttv_category_hint, "field 'ttvCategoryHint'", TextView.class);
    target.ttvIshasinvoice = Utils.findRequiredViewAsType(source, R.id.ttv_ishasinvoice, "field 'ttvIshasinvoice'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no references to the bound views.
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.repaymentReason = null;
    target.tlvAdvanceform = null;
    target.ttvMoney = null;
    target.ttvCurrency = null;
    target.ttvExchange = null;
    target.ttvLocalAmount = null;
    target.ttvShuie = null;
    target.ttvNoshuie = null;
    target.projectName = null;
    target.travelexpensesRemark = null;
    target.reserved = null;
    target.procList = null;
    target.approver = null;
    target.activityMain = null;
    target.fuivData = null;
    target.ppfvView = null;
    target.ttvCategory = null;
    target.ttvCategoryHint = null;
    target.ttvIshasinvoice = null;
    target.ttvCc = null;

    // Removing the listeners stops the kept button views from referencing target through the
    // anonymous listeners.
    directButtonView.setOnClickListener(null);
    directButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;

    // Cleared last; this is what the guard at the start of unbind checks.
    this.target = null;
  }
}
