/*
 * Connects views found under a source view to fields of a VehicleSvcActivity target, and sends
 * clicks on eleven of them to the target's single onViewClicked(View) method. The constructor does
 * all lookups and listener wiring at once. It keeps each clickable view in its own field so that
 * unbind can later detach the listeners. unbind clears every bound target field, removes those
 * listeners and drops the target, so it may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets the same binding fill the fields of VehicleSvcActivity or of a subclass
 * of it.
 */
public class VehicleSvcActivity_ViewBinding<T extends VehicleSvcActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view* field holds one clickable view only so that unbind can clear its listener; none of
   * them is read anywhere else here.
   */
  private View viewTtvCc;

  private View viewTtvCarNo;

  private View viewTtvCategory;

  private View viewTtvCurrency;

  private View viewTtvProj;

  private View viewTtvClient;

  private View viewTtvSupplier;

  private View viewBtnDirect;

  private View viewBtnSave;

  private View viewBtnCommit;

  private View viewTtvCenter;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType. A missing id or a view
   * of the wrong class therefore throws at once, with the quoted description in the message, so
   * the layout must contain all of these ids.
   */
  public VehicleSvcActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable item: it is looked up, cast into the target field, saved
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    viewTtvCc = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables after the previous
    // one, so a fast double tap fires onViewClicked once. Every clickable view here shares that
    // one handler, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are fetched and cast in one call and get no view* field, since
    // unbind has no listener to detach from them.
    target.ttvOperatorUser = Utils.findRequiredViewAsType(source, R.id.ttv_operatorUser, "field 'ttvOperatorUser'", TitleTextView.class);
    target.ttvOperatorDept = Utils.findRequiredViewAsType(source, R.id.ttv_OperatorDept, "field 'ttvOperatorDept'", TitleTextView.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetReason = Utils.findRequiredViewAsType(source, R.id.tet_reason, "field 'tetReason'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_car_no, "field 'ttvCarNo' and method 'onViewClicked'");
    target.ttvCarNo = Utils.castView(view, R.id.ttv_car_no, "field 'ttvCarNo'", TitleTextView.class);
    viewTtvCarNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetCarSize = Utils.findRequiredViewAsType(source, R.id.tet_car_size, "field 'tetCarSize'", TitleEditText.class);
    target.tetLoadCapacity = Utils.findRequiredViewAsType(source, R.id.tet_load_capacity, "field 'tetLoadCapacity'", TitleEditText.class);
    target.tetMileage = Utils.findRequiredViewAsType(source, R.id.tet_mileage, "field 'tetMileage'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_category, "field 'ttvCategory' and method 'onViewClicked'");
    target.ttvCategory = Utils.castView(view, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    viewTtvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategoryHint = Utils.findRequiredViewAsType(source, R.id.tv_category_hint, "field 'tvCategoryHint'", TextView.class);
    target.vetExpenseDesc = Utils.findRequiredViewAsType(source, R.id.vet_expense_desc, "field 'vetExpenseDesc'", VoiceEditText.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_currency, "field 'ttvCurrency' and method 'onViewClicked'");
    target.ttvCurrency = Utils.castView(view, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    viewTtvCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    viewTtvProj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    viewTtvClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    viewTtvSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These composite widgets are bound as plain fields with no listeners. Any behaviour they have
    // comes from their own classes.
    target.dmvCostDetails = Utils.findRequiredViewAsType(source, R.id.dmv_cost_details, "field 'dmvCostDetails'", DetailsMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // The three action buttons feed the same onViewClicked as the form rows, so that method
    // receives button clicks and row clicks alike.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    viewBtnDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // ttv_center has no target field; it is looked up only to attach the click listener. Its
    // description therefore names just the method, and viewTtvCenter is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.ttv_center, "method 'onViewClicked'");
    viewTtvCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must follow the constructor and run at most once. The local copy of target is checked before
   * anything is cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran and the view* fields are null too, so going on would
    // throw when it reached them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the target's view fields read null, so code in the activity must not use them
    // once the binding is cleared.
    target.ttvCc = null;
    target.ttvOperatorUser = null;
    target.ttvOperatorDept = null;
    target.fuivData = null;
    target.tetReason = null;
    target.ttvCarNo = null;
    target.tetCarSize = null;
    target.tetLoadCapacity = null;
    target.tetMileage = null;
    target.ttvCategory = null;
    target.tvCategoryHint = null;
    target.vetExpenseDesc = null;
    target.tetAmount = null;
    target.ttvCurrency = null;
    target.tetHuilv = null;
    target.ttvBamount = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.dmvCostDetails = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;

    // Removing each listener breaks the link from the view back to the target, which every
    // anonymous listener holds through the captured final target parameter.
    viewTtvCc.setOnClickListener(null);
    viewTtvCc = null;
    viewTtvCarNo.setOnClickListener(null);
    viewTtvCarNo = null;
    viewTtvCategory.setOnClickListener(null);
    viewTtvCategory = null;
    viewTtvCurrency.setOnClickListener(null);
    viewTtvCurrency = null;
    viewTtvProj.setOnClickListener(null);
    viewTtvProj = null;
    viewTtvClient.setOnClickListener(null);
    viewTtvClient = null;
    viewTtvSupplier.setOnClickListener(null);
    viewTtvSupplier = null;
    viewBtnDirect.setOnClickListener(null);
    viewBtnDirect = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTtvCenter.setOnClickListener(null);
    viewTtvCenter = null;

    // Nulling target last marks this binding as unbound for the check above.
    this.target = null;
  }
}
