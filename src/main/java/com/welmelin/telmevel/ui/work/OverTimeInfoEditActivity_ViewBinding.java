/*
 * Wires OverTimeInfoEditActivity's view fields to the views in an inflated layout and routes
 * clicks on eight TitleTextView rows to the activity's single onViewClicked(View) handler. The
 * constructor looks up each layout id under source, casts the view to the field's declared type
 * and stores it on target. For the clickable rows it also keeps the View in a private field and
 * installs a debouncing listener. unbind() undoes both steps: it nulls every target field,
 * detaches the eight listeners and drops target, so it can run only once per binding.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class OverTimeInfoEditActivity_ViewBinding<T extends OverTimeInfoEditActivity> implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind() sets it to null, and that null is what
   * marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each bound...View field holds the same View that was assigned to the matching target field. It
   * is kept here so unbind() can still remove the click listener after the target's field has been
   * nulled.
   */
  private View boundClientView;

  private View boundSupplierView;

  private View boundProjView;

  private View boundFromDateView;

  private View boundToDateView;

  private View boundTypeView;

  private View boundAccountingModeView;

  private View boundCcView;

  /**
   * Fields without a click handler are fetched in one step with findRequiredViewAsType. Clickable
   * ones are first fetched as a plain View and then cast, so one reference can be both stored and
   * given a listener. A missing id or a wrong view class makes ButterKnife's Utils throw, and the
   * quoted description names the failing binding.
   */
  public OverTimeInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    // Scratch reference reused for each clickable row, which goes through the same steps in order:
    // fetch, cast into the target field, remember in the bound field, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    boundClientView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable row calls this same handler with the clicked View, which leaves telling
        // the rows apart to the handler, for example by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    boundSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    boundProjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.tetTotalTime = Utils.findRequiredViewAsType(source, R.id.tet_total_time, "field 'tetTotalTime'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_fromDate, "field 'ttvFromDate' and method 'onViewClicked'");
    target.ttvFromDate = Utils.castView(view, R.id.ttv_fromDate, "field 'ttvFromDate'", TitleTextView.class);
    boundFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_toDate, "field 'ttvToDate' and method 'onViewClicked'");
    target.ttvToDate = Utils.castView(view, R.id.ttv_toDate, "field 'ttvToDate'", TitleTextView.class);
    boundToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_type, "field 'ttvType' and method 'onViewClicked'");
    target.ttvType = Utils.castView(view, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    boundTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_accountingMode, "field 'ttvAccountingMode' and method 'onViewClicked'");
    target.ttvAccountingMode = Utils.castView(view, R.id.ttv_accountingMode, "field 'ttvAccountingMode'", TitleTextView.class);
    boundAccountingModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.overtimeDetails = Utils.findRequiredViewAsType(source, R.id.overtime_details, "field 'overtimeDetails'", ListView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.tvTotalOverTime = Utils.findRequiredViewAsType(source, R.id.tv_total_overTime, "field 'tvTotalOverTime'", TextView.class);
    target.tvOverTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_overTimeHint, "field 'tvOverTimeHint'", TextView.class);
    target.llRecords = Utils.findRequiredViewAsType(source, R.id.ll_records, "field 'llRecords'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    boundCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This binding attaches no click listener to the buttons below; they are bound as fields only.
    target.tetExchangeHoliday = Utils.findRequiredViewAsType(source, R.id.tet_exchange_holiday, "field 'tetExchangeHoliday'", TitleEditText.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here because the first call set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields keeps it from holding on to the view tree after
    // unbinding. Any later read of these fields in the activity sees null.
    target.fuivData = null;
    target.vetReason = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.ttvProj = null;
    target.dmvDetails = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.plvList = null;
    target.avApprover = null;
    target.tetTotalTime = null;
    target.ttvFromDate = null;
    target.ttvToDate = null;
    target.ttvType = null;
    target.ttvAccountingMode = null;
    target.overtimeDetails = null;
    target.rvRecords = null;
    target.tvTotalOverTime = null;
    target.tvOverTimeHint = null;
    target.llRecords = null;
    target.ttvCc = null;
    target.tetExchangeHoliday = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;

    // Listeners are removed through the kept references because the target fields were nulled just
    // above. Each anonymous listener captures target, so detaching it releases that reference from
    // the view.
    boundClientView.setOnClickListener(null);
    boundClientView = null;
    boundSupplierView.setOnClickListener(null);
    boundSupplierView = null;
    boundProjView.setOnClickListener(null);
    boundProjView = null;
    boundFromDateView.setOnClickListener(null);
    boundFromDateView = null;
    boundToDateView.setOnClickListener(null);
    boundToDateView = null;
    boundTypeView.setOnClickListener(null);
    boundTypeView = null;
    boundAccountingModeView.setOnClickListener(null);
    boundAccountingModeView = null;
    boundCcView.setOnClickListener(null);
    boundCcView = null;

    // Clearing target last both releases the activity and arms the guard at the top of this
    // method.
    this.target = null;
  }
}
