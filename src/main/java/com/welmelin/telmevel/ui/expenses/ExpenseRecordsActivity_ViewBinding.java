/*
 * Binds the views of an ExpenseRecordsActivity layout to the activity's fields and sends clicks on
 * three of them to its onViewClicked method. The constructor looks up each view in the given
 * source, casts it and stores it on the target. unbind reverses this: it nulls those fields,
 * detaches the three click listeners and drops the target. Construction must come first, and
 * unbind may run only once.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ExpenseRecordsActivity_ViewBinding<T extends ExpenseRecordsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also held here, not only on the target, because unbind nulls the
   * target fields before it detaches the listeners.
   */
  private View ivBackView;

  private View tvFlagView;

  private View ivSortView;

  /**
   * Every lookup is required: if the source lacks any of these ids, or a view has a different
   * class, the Butter Knife helper throws. The layout must therefore contain all twelve views.
   */
  public ExpenseRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three listeners call the same handler, so onViewClicked must tell the views apart by the
    // View it receives, such as by its id. The debouncing base class drops clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flag, "field 'tvFlag' and method 'onViewClicked'");
    target.tvFlag = Utils.castView(view, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    tvFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    target.tvPersonAmount = Utils.findRequiredViewAsType(source, R.id.tv_person_amount, "field 'tvPersonAmount'", TextView.class);
    // The separator views are bound as plain View, so no class check is applied to them.
    target.vPersonLine = Utils.findRequiredView(source, R.id.v_person_line, "field 'vPersonLine'");
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.vPaymentLine = Utils.findRequiredView(source, R.id.v_payment_line, "field 'vPaymentLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvFlag = null;
    target.ivSort = null;
    target.tvTotalAmount = null;
    target.llPerson = null;
    target.tvPersonTitle = null;
    target.tvPersonAmount = null;
    target.vPersonLine = null;
    target.llPayment = null;
    target.tvPaymentTitle = null;
    target.tvPaymentAmount = null;
    target.vPaymentLine = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFlagView.setOnClickListener(null);
    tvFlagView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;

    this.target = null;
  }
}
