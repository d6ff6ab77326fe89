/*
 * Looks up the views of a SpecialRequirementInfoActivity layout by resource id, stores them in the
 * activity's fields, and routes clicks on seven of them to the activity's onClick method. The
 * constructor does all the binding in one pass over the given source view. unbind reverses it by
 * nulling every bound field and detaching each click listener. The two are meant to run in that
 * order, once each: a second unbind finds target already null and throws.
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

public class SpecialRequirementInfoActivity_ViewBinding<T extends SpecialRequirementInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind and is null afterwards, which is how
   * unbind detects a repeat call.
   */
  protected T target;

  /**
   * Each of these seven fields keeps a view that got a click listener, so unbind can still reach
   * it after the matching activity field has been cleared.
   */
  private View ttvTravelClickView;

  private View btnUrgeClickView;

  private View btnWithdrawClickView;

  private View btnBackClickView;

  private View btnRefuseClickView;

  private View btnAgreeClickView;

  private View llButtonClickView;

  /**
   * source is the root to search in. Every lookup is required, so if the layout lacks one of these
   * ids or a view has another type, ButterKnife throws an IllegalStateException quoting the field
   * text passed here, and binding stops part way.
   */
  public SpecialRequirementInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    View view;
    // Views with a handler are fetched as a plain View first and then cast, so the one reference
    // serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.ttv_travel, "field 'ttvTravel' and method 'onClick'");
    target.ttvTravel = Utils.castView(view, R.id.ttv_travel, "field 'ttvTravel'", TitleTextView.class);
    ttvTravelClickView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. The debouncing base drops a repeat click that lands before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ttvTravelCity = Utils.findRequiredViewAsType(source, R.id.ttv_travel_city, "field 'ttvTravelCity'", TitleTextView.class);
    target.ttvTravelUser = Utils.findRequiredViewAsType(source, R.id.ttv_travel_user, "field 'ttvTravelUser'", TitleTextView.class);
    target.ttvDepartureDate = Utils.findRequiredViewAsType(source, R.id.ttv_departureDate, "field 'ttvDepartureDate'", TitleTextView.class);
    target.ttvReturnDate = Utils.findRequiredViewAsType(source, R.id.ttv_returnDate, "field 'ttvReturnDate'", TitleTextView.class);
    target.lvFeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_fee_details, "field 'lvFeeDetails'", ListView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // All five buttons and the row bound after them share the single onClick handler, which has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onClick'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    btnUrgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The LinearLayout is bound like the buttons, so a tap on the row area itself also reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_button, "field 'llButton' and method 'onClick'");
    target.llButton = Utils.castView(view, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    llButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field keeps the activity from holding the view tree after unbinding, and
    // code that reads these fields later will see null.
    target.fuirvData = null;
    target.ttvTravel = null;
    target.ttvTravelCity = null;
    target.ttvTravelUser = null;
    target.ttvDepartureDate = null;
    target.ttvReturnDate = null;
    target.lvFeeDetails = null;
    target.fchvReseved = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.ttvReason = null;
    target.ttvCc = null;
    target.ttvProj = null;

    // Listeners are removed through the saved views, not the activity's fields, because those were
    // just set to null. Each saved view is non-null here since the constructor either set all
    // seven or threw.
    ttvTravelClickView.setOnClickListener(null);
    ttvTravelClickView = null;
    btnUrgeClickView.setOnClickListener(null);
    btnUrgeClickView = null;
    btnWithdrawClickView.setOnClickListener(null);
    btnWithdrawClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnRefuseClickView.setOnClickListener(null);
    btnRefuseClickView = null;
    btnAgreeClickView.setOnClickListener(null);
    btnAgreeClickView = null;
    llButtonClickView.setOnClickListener(null);
    llButtonClickView = null;

    // Clearing target last marks the binder as spent, so any later unbind fails the check at the
    // top.
    this.target = null;
  }
}
