/*
 * Connects the expense-entry activity's layout views to the activity's fields and to its single
 * click handler, and later undoes that wiring. The constructor looks up each view by resource id
 * under the given root view, checks its class, and stores it in the matching activity field. For
 * clickable views it also attaches a debouncing listener that forwards the click to the activity's
 * onClick, and keeps a private copy of the view. unbind then nulls the activity's view fields,
 * detaches each listener through those private copies, and finally drops the activity. An instance
 * must be constructed before unbind is called, and unbind succeeds only once per instance; a
 * second call throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareMainView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoInvoiceView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Binds views for NewExpenseActivity or any subclass of it, because T only has to extend that
 * class. Each field on the target must accept the class passed to its lookup below, or the
 * assignment will not compile.
 */
public class NewExpenseActivity_ViewBinding<T extends com.welmelin.telmevel.ui.expenses.NewExpenseActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind checks whether it is null to reject a second call. It is protected, so a subclass of
   * this binding can reach it.
   */
  protected T target;

  /**
   * A second reference to each clickable view, separate from the activity field that holds the
   * same view. unbind clears the activity fields before it reaches these, so these copies are what
   * it uses to detach the listeners. Each is set once in the constructor and nulled once in
   * unbind.
   */
  private View ttvCurrencyClick, ttvBxtypeClick, ttvCategoryClick, ttvCityClick, ttvTravelerClick, ttvFstartClick, ttvFendClick, ttvSpaceClick, ttvSeatClick, ttvDateClick, tvInvoiceClick, ttvCenterClick, ttvProjClick, ttvClientClick, tvNewagainClick, tvSaveClick, tvCopynewagainClick, ttvInvoiceTypeClick, ttvHstarttimeClick, ttvHendtimeClick, ivRouteClick, ttvPaywayClick, ttvSupplierClick, ttvCostTimeClick, ttvTransTypeClick, tetEntertainAppHospitalityClick, ttvEntertainStartClick, ttvEntertainEndClick, ttvCrCarNoClick, ttvCrStartTimeClick, ttvCrEndTimeClick, tetEntertainAppClick, ttvHasinvoiceClick, ttvReplExpenseClick, ttvTaxiStarttimeClick, ttvTaxiSendtimeClick, ttvLocationNameClick, ttvLocationStarttimeClick, ttvLocationEndtimeClick, ttvBranchNameClick, ttvBranchStarttimeClick, ttvBranchEndtimeClick, ttvSelfStartTimeClick, ttvSelfEndTimeClick, ttvProjActivityClick, ttvHotelNameClick, ttvOverseasClick, ttvNationalityClick, ttvTransactionCodeClick, ttvHandmadePaperClick;

  /**
   * Looks up every view under source and fails fast. A missing id, or a view of the wrong class,
   * throws IllegalStateException from ButterKnife's Utils helpers, and the message includes the
   * description string. Because target is stored first and fields are assigned in order, a throw
   * part-way leaves the earlier fields and listeners already set on the activity. No binding
   * object exists afterwards to unbind them.
   */
  public NewExpenseActivity_ViewBinding(final T target, View source) {
    // The anonymous listeners below capture the final parameter, not this field. Nulling
    // this.target in unbind therefore does not reach them; only detaching them from their views
    // releases their hold on the activity.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it in one call, for views that need
    // only a field. For example, if the layout had no view with id tet_amount, construction would
    // stop here, and the exception message would include field 'tetAmount'.
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditTextFuAmount.class);
    // A scratch variable reused for each view that needs both a field and a listener. The view is
    // found once and then serves for the cast, the private copy and setOnClickListener.
    View view;
    // For clickable views, lookup and cast are split. findRequiredView only checks that the view
    // is present, and its description names both the field and onClick, so a missing view reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.ttv_currency, "field 'ttvCurrency' and method 'onClick'");
    // castView checks the class separately and throws IllegalStateException unless the view found
    // is a TitleTextView or a subclass of it. Its description names only the field, because only
    // the field needs that type.
    target.ttvCurrency = Utils.castView(view, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    // Kept so that unbind can remove the listener after it has already cleared the activity field.
    ttvCurrencyClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled. It closes a gate shared by all its instances and posts the reopening to
    // the main thread. So two taps on two different views within the same frame produce one
    // onClick call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click-bound view in this class ends in this same onClick, and only the View is
        // passed. The activity can therefore tell the sources apart only from the view it
        // receives, for example by its id.
        target.onClick(v);
      }
    });
    // Bound as a field only. No listener is attached, so unbind has nothing to detach for this
    // view and only nulls the field.
    target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    // The id and the field name differ here: tet_shuie fills tetTax. Searching the layout by field
    // name will not find this view; the description string follows the field name, not the id.
    target.tetTax = Utils.findRequiredViewAsType(source, R.id.tet_shuie, "field 'tetTax'", TitleEditTextAmount.class);
    // The same kind of mismatch: tet_noshuie fills tetExclTax. The layout's view must be a
    // TitleEditTextAmount or a subclass of it, a different class from the TitleEditText required
    // for tetHuilv above.
    target.tetExclTax = Utils.findRequiredViewAsType(source, R.id.tet_noshuie, "field 'tetExclTax'", TitleEditTextAmount.class);
    // The same split lookup, cast and listener sequence as for ttvCurrency. A click here reaches
    // the same onClick as a click on the currency view.
    view = Utils.findRequiredView(source, R.id.ttv_bxtype, "field 'ttvBxtype' and method 'onClick'");
    target.ttvBxtype = Utils.castView(view, R.id.ttv_bxtype, "field 'ttvBxtype'", TitleTextView.class);
    ttvBxtypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvCategory is clickable, while gvCategory just below is bound as a field only. Anything a
    // category click does to the grid has to happen inside onClick, not here.
    view = Utils.findRequiredView(source, R.id.ttv_category, "field 'ttvCategory' and method 'onClick'");
    target.ttvCategory = Utils.castView(view, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    ttvCategoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast checks only the class. If the layout declared a plain GridView under gv_category,
    // construction would throw here, because a GridView is not a GridViewInScrollView.
    target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", GridViewInScrollView.class);
    // ttvCity is clickable. tetDaynum and tetHotelprice, which follow it, are not.
    view = Utils.findRequiredView(source, R.id.ttv_city, "field 'ttvCity' and method 'onClick'");
    target.ttvCity = Utils.castView(view, R.id.ttv_city, "field 'ttvCity'", TitleTextView.class);
    ttvCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetDaynum = Utils.findRequiredViewAsType(source, R.id.tet_daynum, "field 'tetDaynum'", TitleEditText.class);
    // This field has a tet prefix but holds a TitleTextView. The check uses the class passed to
    // the lookup, not the prefix, so changing the field's type also needs the layout and this
    // class argument to change together.
    target.tetHotelprice = Utils.findRequiredViewAsType(source, R.id.tet_hotelprice, "field 'tetHotelprice'", TitleTextView.class);
    // ttvTraveler is clickable, like ttvCity. The three amount inputs after it are field-only.
    view = Utils.findRequiredView(source, R.id.ttv_traveler, "field 'ttvTraveler' and method 'onClick'");
    target.ttvTraveler = Utils.castView(view, R.id.ttv_traveler, "field 'ttvTraveler'", TitleTextView.class);
    ttvTravelerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view set to GONE is still found by id, so these inputs may be hidden at run time. Removing
    // any of them from the layout, however, makes construction throw, because
    // findRequiredViewAsType has no optional form.
    target.tetZaocan = Utils.findRequiredViewAsType(source, R.id.tet_zaocan, "field 'tetZaocan'", TitleEditTextAmount.class);
    target.tetWucan = Utils.findRequiredViewAsType(source, R.id.tet_wucan, "field 'tetWucan'", TitleEditTextAmount.class);
    target.tetWancan = Utils.findRequiredViewAsType(source, R.id.tet_wancan, "field 'tetWancan'", TitleEditTextAmount.class);
    // The start and end views are bound separately, each with its own listener and its own private
    // copy, and both feed the same onClick.
    view = Utils.findRequiredView(source, R.id.ttv_fstart, "field 'ttvFstart' and method 'onClick'");
    target.ttvFstart = Utils.castView(view, R.id.ttv_fstart, "field 'ttvFstart'", TitleTextView.class);
    ttvFstartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The end view follows the same sequence as the start view above it.
    view = Utils.findRequiredView(source, R.id.ttv_fend, "field 'ttvFend' and method 'onClick'");
    target.ttvFend = Utils.castView(view, R.id.ttv_fend, "field 'ttvFend'", TitleTextView.class);
    ttvFendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvSpace is clickable. tetDiscount, tetTstart and tetTend, which come next, are field-only.
    view = Utils.findRequiredView(source, R.id.ttv_space, "field 'ttvSpace' and method 'onClick'");
    target.ttvSpace = Utils.castView(view, R.id.ttv_space, "field 'ttvSpace'", TitleTextView.class);
    ttvSpaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetDiscount = Utils.findRequiredViewAsType(source, R.id.tet_discount, "field 'tetDiscount'", TitleEditText.class);
    target.tetTstart = Utils.findRequiredViewAsType(source, R.id.tet_tstart, "field 'tetTstart'", TitleEditText.class);
    target.tetTend = Utils.findRequiredViewAsType(source, R.id.tet_tend, "field 'tetTend'", TitleEditText.class);
    // ttvSeat is clickable. The run of field bindings that follows, up to llHideView, gets no
    // listeners.
    view = Utils.findRequiredView(source, R.id.ttv_seat, "field 'ttvSeat' and method 'onClick'");
    target.ttvSeat = Utils.castView(view, R.id.ttv_seat, "field 'ttvSeat'", TitleTextView.class);
    ttvSeatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetZstart = Utils.findRequiredViewAsType(source, R.id.tet_zstart, "field 'tetZstart'", TitleEditText.class);
    target.tetZend = Utils.findRequiredViewAsType(source, R.id.tet_zend, "field 'tetZend'", TitleEditText.class);
    target.tetLength = Utils.findRequiredViewAsType(source, R.id.tet_length, "field 'tetLength'", TitleEditText.class);
    // The field name ttvtandard differs from its id, ttv_standard. The unbind line that nulls it
    // uses the same field name, so a rename has to touch both places.
    target.ttvtandard = Utils.findRequiredViewAsType(source, R.id.ttv_standard, "field 'ttvtandard'", TitleTextView.class);
    target.ttvYou = Utils.findRequiredViewAsType(source, R.id.ttv_you, "field 'ttvYou'", TitleTextView.class);
    target.tetRoad = Utils.findRequiredViewAsType(source, R.id.tet_road, "field 'tetRoad'", TitleEditTextAmount.class);
    target.tetPark = Utils.findRequiredViewAsType(source, R.id.tet_park, "field 'tetPark'", TitleEditTextAmount.class);
    target.tetBtDaynum = Utils.findRequiredViewAsType(source, R.id.tet_btdaynum, "field 'tetBtDaynum'", TitleEditText.class);
    target.ttvBtStd = Utils.findRequiredViewAsType(source, R.id.ttv_btstd, "field 'ttvBtStd'", TitleTextView.class);
    // A LinearLayout container bound like any other view. The cast fails if the layout makes it a
    // different ViewGroup that does not extend LinearLayout.
    target.llHideView = Utils.findRequiredViewAsType(source, R.id.ll_hideview, "field 'llHideView'", LinearLayout.class);
    // ttvDate is clickable. tetInvoicenum after it is bound as a field only.
    view = Utils.findRequiredView(source, R.id.ttv_date, "field 'ttvDate' and method 'onClick'");
    target.ttvDate = Utils.castView(view, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
    ttvDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetInvoicenum = Utils.findRequiredViewAsType(source, R.id.tet_invoicenum, "field 'tetInvoicenum'", TitleEditText.class);
    // Bound as a plain TextView rather than one of the Title widgets. Its private copy carries the
    // same tv prefix as its field.
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onClick'");
    target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    tvInvoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvCenter, ttvProj and ttvClient are three consecutive clickable views, and each gets its
    // own listener instance.
    view = Utils.findRequiredView(source, R.id.ttv_center, "field 'ttvCenter' and method 'onClick'");
    target.ttvCenter = Utils.castView(view, R.id.ttv_center, "field 'ttvCenter'", TitleTextView.class);
    ttvCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvProj follows the same sequence as ttvCenter above it.
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onClick'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    ttvProjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvClient is the last of the three consecutive clickable views.
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onClick'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    ttvClientClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A VoiceEditText, bound as a field only.
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    // tvNewagain, tvSave and tvCopynewagain all go through the shared debounce gate. A tap on one
    // followed by a tap on another in the same frame runs only the first.
    view = Utils.findRequiredView(source, R.id.tv_newagain, "field 'tvNewagain' and method 'onClick'");
    target.tvNewagain = Utils.castView(view, R.id.tv_newagain, "field 'tvNewagain'", TextView.class);
    tvNewagainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSave follows the same sequence as tvNewagain; both are plain TextView bindings.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field slMain is filled from id sv_main and typed as a plain ScrollView, so any
    // ScrollView subclass in the layout also passes the cast.
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'slMain'", ScrollView.class);
    target.llAgainAndSave = Utils.findRequiredViewAsType(source, R.id.ll_againAndSave, "field 'llAgainAndSave'", LinearLayout.class);
    // The layout's RelativeLayout is looked up under source. View.findViewById also matches the
    // view it is called on, so this works whether source is this view itself or one of its
    // ancestors.
    target.activityNewExpense = Utils.findRequiredViewAsType(source, R.id.activity_new_expense, "field 'activityNewExpense'", RelativeLayout.class);
    // The third of the three TextView actions bound above, attached with its own listener
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_copynewagain, "field 'tvCopynewagain' and method 'onClick'");
    target.tvCopynewagain = Utils.castView(view, R.id.tv_copynewagain, "field 'tvCopynewagain'", TextView.class);
    tvCopynewagainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A long run of field-only bindings. tvMileage through tvEndtime are plain TextView fields,
    // and llMapRoute is a LinearLayout.
    target.vetFreetext = Utils.findRequiredViewAsType(source, R.id.vet_freetext, "field 'vetFreetext'", VoiceEditText.class);
    target.tetSstart = Utils.findRequiredViewAsType(source, R.id.tet_sstart, "field 'tetSstart'", TitleEditText.class);
    target.tetSend = Utils.findRequiredViewAsType(source, R.id.tet_send, "field 'tetSend'", TitleEditText.class);
    target.ttvSstarttime = Utils.findRequiredViewAsType(source, R.id.ttv_sstarttime, "field 'ttvSstarttime'", TitleTextView.class);
    target.ttvSendtime = Utils.findRequiredViewAsType(source, R.id.ttv_sendtime, "field 'ttvSendtime'", TitleTextView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvStartaddress = Utils.findRequiredViewAsType(source, R.id.tv_startaddress, "field 'tvStartaddress'", TextView.class);
    target.tvEndaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tvEndaddress'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.llMapRoute = Utils.findRequiredViewAsType(source, R.id.ll_map_route, "field 'llMapRoute'", LinearLayout.class);
    target.tvFormfrom = Utils.findRequiredViewAsType(source, R.id.tv_formfrom, "field 'tvFormfrom'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvOtherType = Utils.findRequiredViewAsType(source, R.id.tv_other_type, "field 'tvOtherType'", TextView.class);
    // ttvInvoiceType is clickable. ttvTaxRate, just below it, is not.
    view = Utils.findRequiredView(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType' and method 'onClick'");
    target.ttvInvoiceType = Utils.castView(view, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    ttvInvoiceTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another id that differs from its field: ttv_shuilv fills ttvTaxRate.
    target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_shuilv, "field 'ttvTaxRate'", TitleTextView.class);
    // The Hstarttime and Hendtime views are a start-and-end pair bound separately, each with its
    // own listener.
    view = Utils.findRequiredView(source, R.id.ttv_hstarttime, "field 'ttvHstarttime' and method 'onClick'");
    target.ttvHstarttime = Utils.castView(view, R.id.ttv_hstarttime, "field 'ttvHstarttime'", TitleTextView.class);
    ttvHstarttimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_hendtime, "field 'ttvHendtime' and method 'onClick'");
    target.ttvHendtime = Utils.castView(view, R.id.ttv_hendtime, "field 'ttvHendtime'", TitleTextView.class);
    ttvHendtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field has an iv prefix but is cast to TextView. If the layout held an ImageView under
    // iv_route, castView would throw here, since ImageView does not extend TextView.
    view = Utils.findRequiredView(source, R.id.iv_route, "field 'ivRoute' and method 'onClick'");
    target.ivRoute = Utils.castView(view, R.id.iv_route, "field 'ivRoute'", TextView.class);
    ivRouteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two views of the same ClaimPolicyView class, told apart only by their ids cpv_top and
    // cpv_bottom. Swapping those ids in the layout would swap which field gets which view without
    // any error.
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.tetCateringco = Utils.findRequiredViewAsType(source, R.id.tet_cateringco, "field 'tetCateringco'", TitleEditText.class);
    target.ttvMealtype = Utils.findRequiredViewAsType(source, R.id.ttv_mealtype, "field 'ttvMealtype'", TitleTextView.class);
    // ppfvView is typed PhotoInvoiceView, while ppfvView1 is PhotoPickerAndFileView despite the
    // shared prefix; each cast checks its own class.
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoInvoiceView.class);
    // ttvAttachmentsTips and ttvFilesTips are EditText fields filled from ids that start with tet_
    // and contain a capital letter. Resource ids are case-sensitive Java identifiers, so the
    // layout must spell them exactly.
    target.ttvAttachmentsTips = Utils.findRequiredViewAsType(source, R.id.tet_Attachments_tips, "field 'ttvAttachmentsTips'", EditText.class);
    target.ppfvView1 = Utils.findRequiredViewAsType(source, R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
    target.ttvFilesTips = Utils.findRequiredViewAsType(source, R.id.tet_Files_tips, "field 'ttvFilesTips'", EditText.class);
    target.ttvCategoryHint = Utils.findRequiredViewAsType(source, R.id.ttv_category_hint, "field 'ttvCategoryHint'", TextView.class);
    // The allowance date views get no listener, unlike the start and end views above. A click on
    // them does not reach onClick through this binding.
    target.ttvAllowanceFromDate = Utils.findRequiredViewAsType(source, R.id.ttv_allowance_fromDate, "field 'ttvAllowanceFromDate'", TitleTextView.class);
    target.ttvAllowanceToDate = Utils.findRequiredViewAsType(source, R.id.ttv_allowance_toDate, "field 'ttvAllowanceToDate'", TitleTextView.class);
    target.tetHotelName = Utils.findRequiredViewAsType(source, R.id.tet_hotel_name, "field 'tetHotelName'", TitleEditText.class);
    target.tetHotelNum = Utils.findRequiredViewAsType(source, R.id.tet_hotel_num, "field 'tetHotelNum'", TitleEditText.class);
    target.tetTravelerNum = Utils.findRequiredViewAsType(source, R.id.tet_traveler_num, "field 'tetTravelerNum'", TitleEditText.class);
    // ttvPayway, ttvSupplier, ttvCostTime and ttvTransType are four consecutive clickable views,
    // each with its own listener and private copy.
    view = Utils.findRequiredView(source, R.id.ttv_payway, "field 'ttvPayway' and method 'onClick'");
    target.ttvPayway = Utils.castView(view, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
    ttvPaywayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onClick'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    ttvSupplierClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvCostTime follows the same sequence as ttvPayway and ttvSupplier above.
    view = Utils.findRequiredView(source, R.id.ttv_cost_time, "field 'ttvCostTime' and method 'onClick'");
    target.ttvCostTime = Utils.castView(view, R.id.ttv_cost_time, "field 'ttvCostTime'", TitleTextView.class);
    ttvCostTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvTransType is the last of these four consecutive clickable views.
    view = Utils.findRequiredView(source, R.id.ttv_trans_type, "field 'ttvTransType' and method 'onClick'");
    target.ttvTransType = Utils.castView(view, R.id.ttv_trans_type, "field 'ttvTransType'", TitleTextView.class);
    ttvTransTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only. The view right after it, tetEntertainAppHospitality, is clickable
    // and, despite its tet prefix, is cast to TitleTextView.
    target.ttvEntertainTypeHospitality = Utils.findRequiredViewAsType(source, R.id.ttv_entertainment_type_hospitality, "field 'ttvEntertainTypeHospitality'", TitleTextView.class);
    // This id contains a capital H, tet_entertain_app_Hospitality, and must match the layout
    // exactly.
    view = Utils.findRequiredView(source, R.id.tet_entertain_app_Hospitality, "field 'tetEntertainAppHospitality' and method 'onClick'");
    target.tetEntertainAppHospitality = Utils.castView(view, R.id.tet_entertain_app_Hospitality, "field 'tetEntertainAppHospitality'", TitleTextView.class);
    tetEntertainAppHospitalityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetEntertainCustomerCode = Utils.findRequiredViewAsType(source, R.id.tet_entertain_CustomerCode, "field 'tetEntertainCustomerCode'", TitleEditText.class);
    // Another EditText whose field begins with ttv and whose id begins with tet_.
    target.ttvEntertainCustomerCodeTips = Utils.findRequiredViewAsType(source, R.id.tet_entertain_CustomerCodeTips, "field 'ttvEntertainCustomerCodeTips'", EditText.class);
    target.tetEntertainObject = Utils.findRequiredViewAsType(source, R.id.tet_entertain_object, "field 'tetEntertainObject'", TitleEditText.class);
    target.tetEntertainReason = Utils.findRequiredViewAsType(source, R.id.tet_entertain_reason, "field 'tetEntertainReason'", TitleEditText.class);
    target.tetEntertainLocation = Utils.findRequiredViewAsType(source, R.id.tet_entertain_location, "field 'tetEntertainLocation'", TitleEditText.class);
    target.tetVisitor = Utils.findRequiredViewAsType(source, R.id.tet_visitor, "field 'tetVisitor'", TitleEditText.class);
    // The entertainment start and end views form a clickable pair, bound separately.
    view = Utils.findRequiredView(source, R.id.ttv_entertain_start, "field 'ttvEntertainStart' and method 'onClick'");
    target.ttvEntertainStart = Utils.castView(view, R.id.ttv_entertain_start, "field 'ttvEntertainStart'", TitleTextView.class);
    ttvEntertainStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_entertain_end, "field 'ttvEntertainEnd' and method 'onClick'");
    target.ttvEntertainEnd = Utils.castView(view, R.id.ttv_entertain_end, "field 'ttvEntertainEnd'", TitleTextView.class);
    ttvEntertainEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A block of field-only inputs. tetCrYou is a TitleEditText, a separate view and id from
    // ttvYou, which was bound earlier as a TitleTextView.
    target.tetZlengthStart = Utils.findRequiredViewAsType(source, R.id.tet_zlength_start, "field 'tetZlengthStart'", TitleEditText.class);
    target.tetZlengthEnd = Utils.findRequiredViewAsType(source, R.id.tet_zlength_end, "field 'tetZlengthEnd'", TitleEditText.class);
    target.tetCrStart = Utils.findRequiredViewAsType(source, R.id.tet_cr_start, "field 'tetCrStart'", TitleEditText.class);
    target.tetCrEnd = Utils.findRequiredViewAsType(source, R.id.tet_cr_end, "field 'tetCrEnd'", TitleEditText.class);
    target.tetCrLength = Utils.findRequiredViewAsType(source, R.id.tet_cr_length, "field 'tetCrLength'", TitleEditText.class);
    target.tetCrYou = Utils.findRequiredViewAsType(source, R.id.tet_cr_you, "field 'tetCrYou'", TitleEditText.class);
    // The road and park fields here require TitleEditTextAmount, like tetRoad and tetPark above;
    // the four are distinct ids.
    target.tetCrRoad = Utils.findRequiredViewAsType(source, R.id.tet_cr_road, "field 'tetCrRoad'", TitleEditTextAmount.class);
    target.tetCrPark = Utils.findRequiredViewAsType(source, R.id.tet_cr_park, "field 'tetCrPark'", TitleEditTextAmount.class);
    // ttvCrCarNo and the two Cr time views after it are clickable, each with its own listener.
    view = Utils.findRequiredView(source, R.id.ttv_cr_carNo, "field 'ttvCrCarNo' and method 'onClick'");
    target.ttvCrCarNo = Utils.castView(view, R.id.ttv_cr_carNo, "field 'ttvCrCarNo'", TitleTextView.class);
    ttvCrCarNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvCrStartTime follows the same sequence as ttvCrCarNo above.
    view = Utils.findRequiredView(source, R.id.ttv_cr_startTime, "field 'ttvCrStartTime' and method 'onClick'");
    target.ttvCrStartTime = Utils.castView(view, R.id.ttv_cr_startTime, "field 'ttvCrStartTime'", TitleTextView.class);
    ttvCrStartTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvCrEndTime is the last of the three consecutive clickable Cr views.
    view = Utils.findRequiredView(source, R.id.ttv_cr_endTime, "field 'ttvCrEndTime' and method 'onClick'");
    target.ttvCrEndTime = Utils.castView(view, R.id.ttv_cr_endTime, "field 'ttvCrEndTime'", TitleTextView.class);
    ttvCrEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ttvEntertainTraveler = Utils.findRequiredViewAsType(source, R.id.ttv_entertain_traveler, "field 'ttvEntertainTraveler'", TitleTextView.class);
    target.tetEntertainTravelerNum = Utils.findRequiredViewAsType(source, R.id.tet_entertain_traveler_num, "field 'tetEntertainTravelerNum'", TitleEditText.class);
    target.tetEntertainCateringco = Utils.findRequiredViewAsType(source, R.id.tet_entertain_cateringco, "field 'tetEntertainCateringco'", TitleEditText.class);
    // The only TitleListView in this class, made clickable in the same way as the TitleTextView
    // ones. The listener goes on the whole view through View.setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tet_entertain_app, "field 'tetEntertainApp' and method 'onClick'");
    target.tetEntertainApp = Utils.castView(view, R.id.tet_entertain_app, "field 'tetEntertainApp'", TitleListView.class);
    tetEntertainAppClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ttvHasinvoice is clickable. tetNoinvoiceReason, right after it, is bound as a field only.
    view = Utils.findRequiredView(source, R.id.ttv_hasinvoice, "field 'ttvHasinvoice' and method 'onClick'");
    target.ttvHasinvoice = Utils.castView(view, R.id.ttv_hasinvoice, "field 'ttvHasinvoice'", TitleTextView.class);
    ttvHasinvoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetNoinvoiceReason = Utils.findRequiredViewAsType(source, R.id.tet_noinvoice_reason, "field 'tetNoinvoiceReason'", TitleEditText.class);
    // ttvReplExpense is clickable. The trans and taxi from/to fields after it are field-only.
    view = Utils.findRequiredView(source, R.id.ttv_repl_expense, "field 'ttvReplExpense' and method 'onClick'");
    target.ttvReplExpense = Utils.castView(view, R.id.ttv_repl_expense, "field 'ttvReplExpense'", TitleTextView.class);
    ttvReplExpenseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetTransDays = Utils.findRequiredViewAsType(source, R.id.tet_trans_days, "field 'tetTransDays'", TitleEditText.class);
    target.ttvTransAmount = Utils.findRequiredViewAsType(source, R.id.ttv_trans_amount, "field 'ttvTransAmount'", TitleTextView.class);
    target.tetTaxiFrom = Utils.findRequiredViewAsType(source, R.id.tet_taxi_from, "field 'tetTaxiFrom'", TitleEditText.class);
    target.tetTaxiTo = Utils.findRequiredViewAsType(source, R.id.tet_taxi_to, "field 'tetTaxiTo'", TitleEditText.class);
    // The taxi start and end times are a clickable pair. The second one is named Sendtime in its
    // id, its field and its private copy alike.
    view = Utils.findRequiredView(source, R.id.ttv_taxi_starttime, "field 'ttvTaxiStarttime' and method 'onClick'");
    target.ttvTaxiStarttime = Utils.castView(view, R.id.ttv_taxi_starttime, "field 'ttvTaxiStarttime'", TitleTextView.class);
    ttvTaxiStarttimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id ttv_taxi_sendtime, the field ttvTaxiSendtime and the copy ttvTaxiSendtimeClick all
    // use the same spelling, and unbind uses those names too.
    view = Utils.findRequiredView(source, R.id.ttv_taxi_sendtime, "field 'ttvTaxiSendtime' and method 'onClick'");
    target.ttvTaxiSendtime = Utils.castView(view, R.id.ttv_taxi_sendtime, "field 'ttvTaxiSendtime'", TitleTextView.class);
    ttvTaxiSendtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The location name and its start and end times are three consecutive clickable views.
    // tetLocationDayNum after them is field-only.
    view = Utils.findRequiredView(source, R.id.ttv_location_name, "field 'ttvLocationName' and method 'onClick'");
    target.ttvLocationName = Utils.castView(view, R.id.ttv_location_name, "field 'ttvLocationName'", TitleTextView.class);
    ttvLocationNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_location_starttime, "field 'ttvLocationStarttime' and method 'onClick'");
    target.ttvLocationStarttime = Utils.castView(view, R.id.ttv_location_starttime, "field 'ttvLocationStarttime'", TitleTextView.class);
    ttvLocationStarttimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_location_endtime, "field 'ttvLocationEndtime' and method 'onClick'");
    target.ttvLocationEndtime = Utils.castView(view, R.id.ttv_location_endtime, "field 'ttvLocationEndtime'", TitleTextView.class);
    ttvLocationEndtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetLocationDayNum = Utils.findRequiredViewAsType(source, R.id.tet_location_day_num, "field 'tetLocationDayNum'", TitleEditText.class);
    // The branch views repeat the location pattern: three clickable views followed by a field-only
    // day-count input.
    view = Utils.findRequiredView(source, R.id.ttv_branch_name, "field 'ttvBranchName' and method 'onClick'");
    target.ttvBranchName = Utils.castView(view, R.id.ttv_branch_name, "field 'ttvBranchName'", TitleTextView.class);
    ttvBranchNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_branch_starttime, "field 'ttvBranchStarttime' and method 'onClick'");
    target.ttvBranchStarttime = Utils.castView(view, R.id.ttv_branch_starttime, "field 'ttvBranchStarttime'", TitleTextView.class);
    ttvBranchStarttimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_branch_endtime, "field 'ttvBranchEndtime' and method 'onClick'");
    target.ttvBranchEndtime = Utils.castView(view, R.id.ttv_branch_endtime, "field 'ttvBranchEndtime'", TitleTextView.class);
    ttvBranchEndtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetBranchDayNum = Utils.findRequiredViewAsType(source, R.id.tet_branch_day_num, "field 'tetBranchDayNum'", TitleEditText.class);
    // The self start and end times are a clickable pair, bound separately.
    view = Utils.findRequiredView(source, R.id.ttv_self_start_time, "field 'ttvSelfStartTime' and method 'onClick'");
    target.ttvSelfStartTime = Utils.castView(view, R.id.ttv_self_start_time, "field 'ttvSelfStartTime'", TitleTextView.class);
    ttvSelfStartTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_self_end_time, "field 'ttvSelfEndTime' and method 'onClick'");
    target.ttvSelfEndTime = Utils.castView(view, R.id.ttv_self_end_time, "field 'ttvSelfEndTime'", TitleTextView.class);
    ttvSelfEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A CostShareMainView bound as a field only; no click from it is routed here.
    target.csmvCost = Utils.findRequiredViewAsType(source, R.id.csmv_cost, "field 'csmvCost'", CostShareMainView.class);
    target.tetOilPrice = Utils.findRequiredViewAsType(source, R.id.tet_oilPrice, "field 'tetOilPrice'", TitleEditText.class);
    target.ttvAccountItem = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem, "field 'ttvAccountItem'", TitleTextView.class);
    target.ttvAllowanceTraveler = Utils.findRequiredViewAsType(source, R.id.ttv_allowance_traveler, "field 'ttvAllowanceTraveler'", TitleTextView.class);
    // ttvProjActivity is clickable, separate from ttvProj bound earlier, and both go to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.ttv_proj_activity, "field 'ttvProjActivity' and method 'onClick'");
    target.ttvProjActivity = Utils.castView(view, R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
    ttvProjActivityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A run of field-only inputs. The exchange-rate field is a TitleEditText, and the tax and
    // amount fields require TitleEditTextAmount.
    target.tetInvCyPmtExchangeRate = Utils.findRequiredViewAsType(source, R.id.tet_inv_cy_pmt_exchange_rate, "field 'tetInvCyPmtExchangeRate'", TitleEditText.class);
    target.ttvInvPmtAmount = Utils.findRequiredViewAsType(source, R.id.ttv_inv_pmt_amount, "field 'ttvInvPmtAmount'", TitleTextView.class);
    target.tetInvPmtTax = Utils.findRequiredViewAsType(source, R.id.tet_invPmtTax, "field 'tetInvPmtTax'", TitleEditTextAmount.class);
    target.tetInvPmtAmountExclTax = Utils.findRequiredViewAsType(source, R.id.tet_invPmtAmountExclTax, "field 'tetInvPmtAmountExclTax'", TitleEditTextAmount.class);
    target.tetAirlineFuelFee = Utils.findRequiredViewAsType(source, R.id.tet_airlineFuelFee, "field 'tetAirlineFuelFee'", TitleEditTextAmount.class);
    // A clickable TitleTextView with a different field and id from tetHotelName, which was bound
    // earlier as a TitleEditText. Both lookups are required, so the layout must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.ttv_hotel_name, "field 'ttvHotelName' and method 'onClick'");
    target.ttvHotelName = Utils.castView(view, R.id.ttv_hotel_name, "field 'ttvHotelName'", TitleTextView.class);
    ttvHotelNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // More field-only amount inputs, each required to be a TitleEditTextAmount.
    target.tetAirTicketPrice = Utils.findRequiredViewAsType(source, R.id.tet_airTicketPrice, "field 'tetAirTicketPrice'", TitleEditTextAmount.class);
    target.tetDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.tet_developmentFund, "field 'tetDevelopmentFund'", TitleEditTextAmount.class);
    target.tetFuelSurcharge = Utils.findRequiredViewAsType(source, R.id.tet_fuelSurcharge, "field 'tetFuelSurcharge'", TitleEditTextAmount.class);
    target.tetOtherTaxes = Utils.findRequiredViewAsType(source, R.id.tet_otherTaxes, "field 'tetOtherTaxes'", TitleEditTextAmount.class);
    target.ttvDinDate = Utils.findRequiredViewAsType(source, R.id.ttv_dinDate, "field 'ttvDinDate'", TitleTextView.class);
    target.tetDinnum = Utils.findRequiredViewAsType(source, R.id.tet_din_num, "field 'tetDinnum'", TitleEditText.class);
    target.tetMealDaynum = Utils.findRequiredViewAsType(source, R.id.tet_meal_daynum, "field 'tetMealDaynum'", TitleEditText.class);
    // ttvOverseas, ttvNationality, ttvTransactionCode and ttvHandmadePaper are the last clickable
    // views bound.
    view = Utils.findRequiredView(source, R.id.ttv_overseas, "field 'ttvOverseas' and method 'onClick'");
    target.ttvOverseas = Utils.castView(view, R.id.ttv_overseas, "field 'ttvOverseas'", TitleTextView.class);
    ttvOverseasClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_nationality, "field 'ttvNationality' and method 'onClick'");
    target.ttvNationality = Utils.castView(view, R.id.ttv_nationality, "field 'ttvNationality'", TitleTextView.class);
    ttvNationalityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_transactionCode, "field 'ttvTransactionCode' and method 'onClick'");
    target.ttvTransactionCode = Utils.castView(view, R.id.ttv_transactionCode, "field 'ttvTransactionCode'", TitleTextView.class);
    ttvTransactionCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view bound. Its private copy is also the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.ttv_handmadePaper, "field 'ttvHandmadePaper' and method 'onClick'");
    target.ttvHandmadePaper = Utils.castView(view, R.id.ttv_handmadePaper, "field 'ttvHandmadePaper'", TitleTextView.class);
    ttvHandmadePaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A DetailsMainView bound as a field only.
    target.dmvGiftDetails = Utils.findRequiredViewAsType(source, R.id.dmv_gift_details, "field 'dmvGiftDetails'", DetailsMainView.class);
    target.ttvCategoryItem = Utils.findRequiredViewAsType(source, R.id.ttv_category_item, "field 'ttvCategoryItem'", TitleTextView.class);
    // The last lookup. Only when it succeeds does the constructor return, making the binding
    // available for unbind.
    target.ttvReceptionClient = Utils.findRequiredViewAsType(source, R.id.ttv_reception_client, "field 'ttvReceptionClient'", TitleTextView.class);
  }

  /**
   * Reverses the constructor in three stages: null the activity's view fields, detach each
   * listener and drop its private copy, then drop the activity. The check at the start turns a
   * second call into IllegalStateException instead of a NullPointerException on the already-null
   * click copies.
   */
  @Override
  public void unbind() {
    // Copied into a local, so the check and the assignments below all use one reference that is
    // read once.
    T target = this.target;
    // This check also guards the listener block. The click copies are nulled in the same call that
    // nulls this.target, so a non-null target means they are all still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any code in the activity that reads these fields sees null. Reads
    // of view fields after unbind must therefore check for null first.
    target.tetAmount = null;
    target.ttvCurrency = null;
    target.tetHuilv = null;
    target.ttvBamount = null;
    target.tetTax = null;
    target.tetExclTax = null;
    target.ttvBxtype = null;
    target.ttvCategory = null;
    target.gvCategory = null;
    target.ttvCity = null;
    target.tetDaynum = null;
    target.tetHotelprice = null;
    target.ttvTraveler = null;
    target.tetZaocan = null;
    target.tetWucan = null;
    target.tetWancan = null;
    target.ttvFstart = null;
    target.ttvFend = null;
    target.ttvSpace = null;
    target.tetDiscount = null;
    target.tetTstart = null;
    target.tetTend = null;
    target.ttvSeat = null;
    target.tetZstart = null;
    target.tetZend = null;
    target.tetLength = null;
    // Uses the same field name, ttvtandard, that the constructor assigned from ttv_standard.
    target.ttvtandard = null;
    target.ttvYou = null;
    target.tetRoad = null;
    target.tetPark = null;
    target.tetBtDaynum = null;
    target.ttvBtStd = null;
    target.llHideView = null;
    target.ttvDate = null;
    target.tetInvoicenum = null;
    target.tvInvoice = null;
    target.ttvCenter = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.vetRemark = null;
    target.tvNewagain = null;
    target.tvSave = null;
    target.slMain = null;
    target.llAgainAndSave = null;
    target.activityNewExpense = null;
    target.tvCopynewagain = null;
    target.vetFreetext = null;
    target.tetSstart = null;
    target.tetSend = null;
    target.ttvSstarttime = null;
    target.ttvSendtime = null;
    target.reserved = null;
    target.tvMileage = null;
    target.tvStartaddress = null;
    target.tvEndaddress = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.llMapRoute = null;
    target.tvFormfrom = null;
    target.tvOtherName = null;
    target.tvOtherType = null;
    target.ttvInvoiceType = null;
    target.ttvTaxRate = null;
    target.ttvHstarttime = null;
    target.ttvHendtime = null;
    // Clears the TextView-typed ivRoute; its listener is removed further down through
    // ivRouteClick.
    target.ivRoute = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.tetCateringco = null;
    target.ttvMealtype = null;
    target.ppfvView = null;
    target.ttvAttachmentsTips = null;
    target.ppfvView1 = null;
    target.ttvFilesTips = null;
    target.ttvCategoryHint = null;
    target.ttvAllowanceFromDate = null;
    target.ttvAllowanceToDate = null;
    target.tetHotelName = null;
    target.tetHotelNum = null;
    target.tetTravelerNum = null;
    target.ttvPayway = null;
    target.ttvSupplier = null;
    target.ttvCostTime = null;
    target.ttvTransType = null;
    target.ttvEntertainTypeHospitality = null;
    target.tetEntertainAppHospitality = null;
    target.tetEntertainCustomerCode = null;
    target.ttvEntertainCustomerCodeTips = null;
    target.tetEntertainObject = null;
    target.tetEntertainReason = null;
    target.tetEntertainLocation = null;
    target.tetVisitor = null;
    target.ttvEntertainStart = null;
    target.ttvEntertainEnd = null;
    target.tetZlengthStart = null;
    target.tetZlengthEnd = null;
    target.tetCrStart = null;
    target.tetCrEnd = null;
    target.tetCrLength = null;
    target.tetCrYou = null;
    target.tetCrRoad = null;
    target.tetCrPark = null;
    target.ttvCrCarNo = null;
    target.ttvCrStartTime = null;
    target.ttvCrEndTime = null;
    target.ttvEntertainTraveler = null;
    target.tetEntertainTravelerNum = null;
    target.tetEntertainCateringco = null;
    target.tetEntertainApp = null;
    target.ttvHasinvoice = null;
    target.tetNoinvoiceReason = null;
    target.ttvReplExpense = null;
    target.tetTransDays = null;
    target.ttvTransAmount = null;
    target.tetTaxiFrom = null;
    target.tetTaxiTo = null;
    target.ttvTaxiStarttime = null;
    target.ttvTaxiSendtime = null;
    target.ttvLocationName = null;
    target.ttvLocationStarttime = null;
    target.ttvLocationEndtime = null;
    target.tetLocationDayNum = null;
    target.ttvBranchName = null;
    target.ttvBranchStarttime = null;
    target.ttvBranchEndtime = null;
    target.tetBranchDayNum = null;
    target.ttvSelfStartTime = null;
    target.ttvSelfEndTime = null;
    target.csmvCost = null;
    target.tetOilPrice = null;
    target.ttvAccountItem = null;
    target.ttvAllowanceTraveler = null;
    target.ttvProjActivity = null;
    target.tetInvCyPmtExchangeRate = null;
    target.ttvInvPmtAmount = null;
    target.tetInvPmtTax = null;
    target.tetInvPmtAmountExclTax = null;
    target.tetAirlineFuelFee = null;
    target.ttvHotelName = null;
    target.tetAirTicketPrice = null;
    target.tetDevelopmentFund = null;
    target.tetFuelSurcharge = null;
    target.tetOtherTaxes = null;
    target.ttvDinDate = null;
    target.tetDinnum = null;
    target.tetMealDaynum = null;
    target.ttvOverseas = null;
    target.ttvNationality = null;
    target.ttvTransactionCode = null;
    target.ttvHandmadePaper = null;
    target.dmvGiftDetails = null;
    target.ttvCategoryItem = null;
    // The last activity field cleared. From here on the activity's fields no longer point at
    // views, but the views still hold their listeners until the block below runs.
    target.ttvReceptionClient = null;

    // Detaching a listener removes the view's reference to it; each listener holds the activity
    // through the captured constructor parameter. Clearing the copy then drops this binding's
    // reference to the view.
    ttvCurrencyClick.setOnClickListener(null);
    ttvCurrencyClick = null;
    ttvBxtypeClick.setOnClickListener(null);
    ttvBxtypeClick = null;
    ttvCategoryClick.setOnClickListener(null);
    ttvCategoryClick = null;
    ttvCityClick.setOnClickListener(null);
    ttvCityClick = null;
    ttvTravelerClick.setOnClickListener(null);
    ttvTravelerClick = null;
    ttvFstartClick.setOnClickListener(null);
    ttvFstartClick = null;
    ttvFendClick.setOnClickListener(null);
    ttvFendClick = null;
    ttvSpaceClick.setOnClickListener(null);
    ttvSpaceClick = null;
    ttvSeatClick.setOnClickListener(null);
    ttvSeatClick = null;
    ttvDateClick.setOnClickListener(null);
    ttvDateClick = null;
    tvInvoiceClick.setOnClickListener(null);
    tvInvoiceClick = null;
    ttvCenterClick.setOnClickListener(null);
    ttvCenterClick = null;
    ttvProjClick.setOnClickListener(null);
    ttvProjClick = null;
    ttvClientClick.setOnClickListener(null);
    ttvClientClick = null;
    // The three TextView actions are detached in the same order they were bound: new-again, save,
    // copy-new-again.
    tvNewagainClick.setOnClickListener(null);
    tvNewagainClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    tvCopynewagainClick.setOnClickListener(null);
    tvCopynewagainClick = null;
    ttvInvoiceTypeClick.setOnClickListener(null);
    ttvInvoiceTypeClick = null;
    ttvHstarttimeClick.setOnClickListener(null);
    ttvHstarttimeClick = null;
    ttvHendtimeClick.setOnClickListener(null);
    ttvHendtimeClick = null;
    ivRouteClick.setOnClickListener(null);
    ivRouteClick = null;
    ttvPaywayClick.setOnClickListener(null);
    ttvPaywayClick = null;
    ttvSupplierClick.setOnClickListener(null);
    ttvSupplierClick = null;
    ttvCostTimeClick.setOnClickListener(null);
    ttvCostTimeClick = null;
    ttvTransTypeClick.setOnClickListener(null);
    ttvTransTypeClick = null;
    tetEntertainAppHospitalityClick.setOnClickListener(null);
    tetEntertainAppHospitalityClick = null;
    ttvEntertainStartClick.setOnClickListener(null);
    ttvEntertainStartClick = null;
    ttvEntertainEndClick.setOnClickListener(null);
    ttvEntertainEndClick = null;
    ttvCrCarNoClick.setOnClickListener(null);
    ttvCrCarNoClick = null;
    ttvCrStartTimeClick.setOnClickListener(null);
    ttvCrStartTimeClick = null;
    ttvCrEndTimeClick.setOnClickListener(null);
    ttvCrEndTimeClick = null;
    // tetEntertainAppClick holds the TitleListView. setOnClickListener(null) is the View method,
    // so it behaves the same here as for the TextView views.
    tetEntertainAppClick.setOnClickListener(null);
    tetEntertainAppClick = null;
    ttvHasinvoiceClick.setOnClickListener(null);
    ttvHasinvoiceClick = null;
    ttvReplExpenseClick.setOnClickListener(null);
    ttvReplExpenseClick = null;
    ttvTaxiStarttimeClick.setOnClickListener(null);
    ttvTaxiStarttimeClick = null;
    ttvTaxiSendtimeClick.setOnClickListener(null);
    ttvTaxiSendtimeClick = null;
    ttvLocationNameClick.setOnClickListener(null);
    ttvLocationNameClick = null;
    ttvLocationStarttimeClick.setOnClickListener(null);
    ttvLocationStarttimeClick = null;
    ttvLocationEndtimeClick.setOnClickListener(null);
    ttvLocationEndtimeClick = null;
    ttvBranchNameClick.setOnClickListener(null);
    ttvBranchNameClick = null;
    ttvBranchStarttimeClick.setOnClickListener(null);
    ttvBranchStarttimeClick = null;
    ttvBranchEndtimeClick.setOnClickListener(null);
    ttvBranchEndtimeClick = null;
    ttvSelfStartTimeClick.setOnClickListener(null);
    ttvSelfStartTimeClick = null;
    ttvSelfEndTimeClick.setOnClickListener(null);
    ttvSelfEndTimeClick = null;
    ttvProjActivityClick.setOnClickListener(null);
    ttvProjActivityClick = null;
    ttvHotelNameClick.setOnClickListener(null);
    ttvHotelNameClick = null;
    ttvOverseasClick.setOnClickListener(null);
    ttvOverseasClick = null;
    ttvNationalityClick.setOnClickListener(null);
    ttvNationalityClick = null;
    ttvTransactionCodeClick.setOnClickListener(null);
    ttvTransactionCodeClick = null;
    // The last listener removed. After this line no view bound here still points at a listener
    // from this binding.
    ttvHandmadePaperClick.setOnClickListener(null);
    ttvHandmadePaperClick = null;

    // Cleared last, which is what makes any later unbind call fail the check at the start. The
    // listeners never read this field; they use the parameter captured in the constructor.
    this.target = null;
  }
}
