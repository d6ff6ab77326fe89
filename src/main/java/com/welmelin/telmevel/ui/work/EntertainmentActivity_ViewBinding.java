/*
 * Binds an entertainment-expense form activity to its layout through ButterKnife. The constructor
 * resolves every required view by resource ID into the target's fields, covering amount and text
 * inputs, selectable rows, detail lists, attachment and approval widgets, and action buttons.
 * Thirteen views get a debouncing click listener that forwards to the target's
 * onViewClicked(View), and each of those views is saved in a private field so unbind() can detach
 * it later. One of them, ttv_center, is bound only for its click and has no field on the target.
 * unbind() must be called once after construction; it nulls the target's fields, removes the
 * listeners and releases the target.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Holds the link between one activity instance and its view hierarchy until unbind(); T may be the
 * activity or a subclass of it.
 */
public class EntertainmentActivity_ViewBinding<T extends EntertainmentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats a null here as already cleared and
   * throws.
   */
  protected T target;

  /**
   * These thirteen fields keep the exact views that received listeners. Each listener captures the
   * target, so without setOnClickListener(null) in unbind() the views would keep referencing the
   * activity.
   */
  private View useCarClickView;

  private View ccClickView;

  private View entertainStartClickView;

  private View entertainEndClickView;

  private View categoryClickView;

  private View currencyClickView;

  private View projClickView;

  private View clientClickView;

  private View supplierClickView;

  private View directClickView;

  private View saveClickView;

  private View commitClickView;

  /**
   * This is the only click view with no matching target field, so this private field is its sole
   * reference inside the binding.
   */
  private View centerClickView;

  /**
   * Lookups run in order against source. A missing ID, or a view of an unexpected type, makes the
   * library throw IllegalStateException whose message carries the quoted description, and bindings
   * made before that point remain on the target.
   */
  public EntertainmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no click handler use a single typed lookup; the activity reads or writes them
    // directly through these fields.
    target.tetCarAmount = Utils.findRequiredViewAsType(source, R.id.tet_car_amount, "field 'tetCarAmount'", TitleEditText.class);
    target.tetRoadAmount = Utils.findRequiredViewAsType(source, R.id.tet_road_amount, "field 'tetRoadAmount'", TitleEditText.class);
    target.tetMealAmount = Utils.findRequiredViewAsType(source, R.id.tet_meal_amount, "field 'tetMealAmount'", TitleEditText.class);
    target.tetHotelAmount = Utils.findRequiredViewAsType(source, R.id.tet_hotel_amount, "field 'tetHotelAmount'", TitleEditText.class);
    target.tetOtherAmount = Utils.findRequiredViewAsType(source, R.id.tet_other_amount, "field 'tetOtherAmount'", TitleEditText.class);
    // Clickable views are first found as a plain View so one reference serves three uses: the
    // typed cast into the field, the saved click view and the listener.
    view = Utils.findRequiredView(source, R.id.ttv_use_car, "field 'ttvUseCar' and method 'onViewClicked'");
    target.ttvUseCar = Utils.castView(view, R.id.ttv_use_car, "field 'ttvUseCar'", TitleTextView.class);
    useCarClickView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // re-enable task it posts to the view has run, so a quick double tap forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method with itself as the argument, so
        // onViewClicked has to branch on the view. Here, for example, v.getId() equals
        // R.id.ttv_use_car.
        target.onViewClicked(v);
      }
    });
    target.dmvVisitorDetails = Utils.findRequiredViewAsType(source, R.id.dmv_visitor_details, "field 'dmvVisitorDetails'", DetailsMainView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    ccClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    target.tetEntourage = Utils.findRequiredViewAsType(source, R.id.tet_entourage, "field 'tetEntourage'", TitleEditText.class);
    target.tetEntourageCount = Utils.findRequiredViewAsType(source, R.id.tet_entourage_count, "field 'tetEntourageCount'", TitleEditText.class);
    target.tetGiftFee = Utils.findRequiredViewAsType(source, R.id.tet_giftFee, "field 'tetGiftFee'", TitleEditText.class);
    target.tetVisitorDay = Utils.findRequiredViewAsType(source, R.id.tet_visitorDay, "field 'tetVisitorDay'", TitleEditText.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.ttvOperatorUser = Utils.findRequiredViewAsType(source, R.id.ttv_operatorUser, "field 'ttvOperatorUser'", TitleTextView.class);
    target.ttvOperatorDept = Utils.findRequiredViewAsType(source, R.id.ttv_OperatorDept, "field 'ttvOperatorDept'", TitleTextView.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetEntertainReason = Utils.findRequiredViewAsType(source, R.id.tet_entertain_reason, "field 'tetEntertainReason'", TitleEditText.class);
    target.tetEntertainCustomerCode = Utils.findRequiredViewAsType(source, R.id.tet_entertain_CustomerCode, "field 'tetEntertainCustomerCode'", TitleEditText.class);
    // This field is typed as a plain EditText rather than TitleEditText like the fields around it,
    // so castView requires the found view to be an EditText or a subclass of one.
    target.ttvEntertainCustomerCodeTips = Utils.findRequiredViewAsType(source, R.id.tet_entertain_CustomerCodeTips, "field 'ttvEntertainCustomerCodeTips'", EditText.class);
    target.tetEntertainObject = Utils.findRequiredViewAsType(source, R.id.tet_entertain_object, "field 'tetEntertainObject'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_entertain_start, "field 'ttvEntertainStart' and method 'onViewClicked'");
    target.ttvEntertainStart = Utils.castView(view, R.id.ttv_entertain_start, "field 'ttvEntertainStart'", TitleTextView.class);
    entertainStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_entertain_end, "field 'ttvEntertainEnd' and method 'onViewClicked'");
    target.ttvEntertainEnd = Utils.castView(view, R.id.ttv_entertain_end, "field 'ttvEntertainEnd'", TitleTextView.class);
    entertainEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetVisitor = Utils.findRequiredViewAsType(source, R.id.tet_visitor, "field 'tetVisitor'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_category, "field 'ttvCategory' and method 'onViewClicked'");
    target.ttvCategory = Utils.castView(view, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    categoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategoryHint = Utils.findRequiredViewAsType(source, R.id.tv_category_hint, "field 'tvCategoryHint'", TextView.class);
    target.vetExpenseDesc = Utils.findRequiredViewAsType(source, R.id.vet_expense_desc, "field 'vetExpenseDesc'", VoiceEditText.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditText.class);
    target.tetPerCapitaAmount = Utils.findRequiredViewAsType(source, R.id.tet_PerCapitaAmount, "field 'tetPerCapitaAmount'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_currency, "field 'ttvCurrency' and method 'onViewClicked'");
    target.ttvCurrency = Utils.castView(view, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    currencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    // The project, client and supplier rows each get their own listener but share one handler.
    // Renaming one of their IDs in the layout needs a matching change here, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    projClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    clientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    supplierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dmvCostDetails = Utils.findRequiredViewAsType(source, R.id.dmv_cost_details, "field 'dmvCostDetails'", DetailsMainView.class);
    target.dmvEntertainDetails = Utils.findRequiredViewAsType(source, R.id.dmv_entertain_details, "field 'dmvEntertainDetails'", DetailsMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // The three action buttons share onViewClicked and the same debounce state, so a direct, save
    // and commit tapped in quick succession, before the re-enable task runs, produce a single
    // forwarded click.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    directClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the buttons inside it, the ll_button container gets only a field here, with no
    // listener.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // With no field to fill, the description mentions only the method, and the view is kept solely
    // so its listener can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.ttv_center, "method 'onViewClicked'");
    centerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local so that the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, including the clickable ones. ttv_center has
    // no field, so it appears only among the listener removals below.
    target.tetCarAmount = null;
    target.tetRoadAmount = null;
    target.tetMealAmount = null;
    target.tetHotelAmount = null;
    target.tetOtherAmount = null;
    target.ttvUseCar = null;
    target.dmvVisitorDetails = null;
    target.ttvCc = null;
    target.ttvType = null;
    target.tetEntourage = null;
    target.tetEntourageCount = null;
    target.tetGiftFee = null;
    target.tetVisitorDay = null;
    target.activityMain = null;
    target.ttvOperatorUser = null;
    target.ttvOperatorDept = null;
    target.fuivData = null;
    target.tetEntertainReason = null;
    target.tetEntertainCustomerCode = null;
    target.ttvEntertainCustomerCodeTips = null;
    target.tetEntertainObject = null;
    target.ttvEntertainStart = null;
    target.ttvEntertainEnd = null;
    target.tetVisitor = null;
    target.ttvCategory = null;
    target.tvCategoryHint = null;
    target.vetExpenseDesc = null;
    target.tetAmount = null;
    target.tetPerCapitaAmount = null;
    target.ttvCurrency = null;
    target.tetHuilv = null;
    target.ttvBamount = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.dmvCostDetails = null;
    target.dmvEntertainDetails = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;

    // Each saved view is non-null here, since a constructor that returned set all thirteen. The
    // listener, which holds the target, is removed from the view before the field is nulled.
    useCarClickView.setOnClickListener(null);
    useCarClickView = null;
    ccClickView.setOnClickListener(null);
    ccClickView = null;
    entertainStartClickView.setOnClickListener(null);
    entertainStartClickView = null;
    entertainEndClickView.setOnClickListener(null);
    entertainEndClickView = null;
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    currencyClickView.setOnClickListener(null);
    currencyClickView = null;
    projClickView.setOnClickListener(null);
    projClickView = null;
    clientClickView.setOnClickListener(null);
    clientClickView = null;
    supplierClickView.setOnClickListener(null);
    supplierClickView = null;
    directClickView.setOnClickListener(null);
    directClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    centerClickView.setOnClickListener(null);
    centerClickView = null;

    // After this, the binding keeps no reference to the activity, and any further unbind() call
    // throws.
    this.target = null;
  }
}
