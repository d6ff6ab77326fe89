/*
 * Connects BillInfoActivity's package-visible view fields to the views of an inflated layout, then
 * disconnects them. The constructor looks up each id in source and assigns the result, cast to the
 * field's type, to the matching field of target. unbind sets every one of those twelve fields back
 * to null. The activity is held in target between the two calls, and the layout passed as source
 * must contain all twelve ids.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.DateView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class BillInfoActivity_ViewBinding<T extends BillInfoActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing or its view is of another type; the quoted
   * field string only serves to name the field in that error.
   */
  public BillInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBillinfoLoanamounts = Utils.findRequiredViewAsType(source, R.id.tv_billinfo_loanamounts, "field 'tvBillinfoLoanamounts'", TextView.class);
    target.ttvLoadReason = Utils.findRequiredViewAsType(source, R.id.ttv_load_reason, "field 'ttvLoadReason'", TitleTextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // Field names differ from the ids here: loandate and repaydate bind to billinfo_loan_date and
    // billinfo_repayment_date.
    target.loandate = Utils.findRequiredViewAsType(source, R.id.billinfo_loan_date, "field 'loandate'", DateView.class);
    target.repaydate = Utils.findRequiredViewAsType(source, R.id.billinfo_repayment_date, "field 'repaydate'", DateView.class);
    target.llBillinfoAmount = Utils.findRequiredViewAsType(source, R.id.ll_billinfo_amount, "field 'llBillinfoAmount'", LinearLayout.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditText.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.tetRate = Utils.findRequiredViewAsType(source, R.id.tet_rate, "field 'tetRate'", TitleEditText.class);
    target.ttvBAmount = Utils.findRequiredViewAsType(source, R.id.ttv_bAmount, "field 'ttvBAmount'", TitleTextView.class);
    target.btnBillinfoRepayment = Utils.findRequiredViewAsType(source, R.id.btn_billinfo_repayment, "field 'btnBillinfoRepayment'", Button.class);
  }

  /**
   * A second unbind throws, because target is cleared at the end of the first call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvBillinfoLoanamounts = null;
    target.ttvLoadReason = null;
    target.line = null;
    target.loandate = null;
    target.repaydate = null;
    target.llBillinfoAmount = null;
    target.tetAmount = null;
    target.ttvCurrency = null;
    target.tetRate = null;
    target.ttvBAmount = null;
    target.btnBillinfoRepayment = null;

    this.target = null;
  }
}
