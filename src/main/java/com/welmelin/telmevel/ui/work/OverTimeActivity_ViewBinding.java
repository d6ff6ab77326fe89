/*
 * Finds the OverTimeActivity's views inside a given root view, stores them in the activity's
 * fields, and wires eleven of them to the activity's single onViewClicked method through
 * ButterKnife debouncing listeners. The constructor does all binding at once. unbind later
 * reverses it: it nulls the target's fields, detaches each stored listener, and drops the target
 * so a second unbind fails. Each clickable view is also kept in a private field of this binder,
 * because unbind nulls the target's fields before it removes the listeners.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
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
 * The bound on T lets this binder serve OverTimeActivity or any subclass of it, and reach its
 * fields through T.
 */
public class OverTimeActivity_ViewBinding<T extends OverTimeActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null here means the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Keeps the client view so unbind can remove its listener; each view field below follows the
   * same pattern, one per clickable view.
   */
  private View view2131298002;

  private View view2131298385;

  private View view2131298291;

  private View view2131296387;

  private View view2131296433;

  private View view2131296376;

  private View view2131298134;

  private View view2131298408;

  private View view2131298442;

  private View view2131297900;

  private View view2131297988;

  /**
   * target is final because every anonymous listener captures it, and source is the root searched
   * for each id. If a required id is missing, or a view has another type than expected, the
   * library throws at that line, and the fields and listeners set before it stay set.
   */
  public OverTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted text only names the field in
    // the error message.
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    // For clickable views the lookup and the cast are split, so the one found view can go into the
    // target's field, into the private field and under a listener; the message names both the
    // field and the method left without a view.
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    view2131298002 = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap reaches onViewClicked only once; v is passed on so the activity can tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    view2131298291 = view;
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
    // The three buttons share one handler with the text views, so onViewClicked has to cover each
    // of their ids as well.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llButton is bound without a listener; only the views that get a private field here receive
    // click handling.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tetTotalTime = Utils.findRequiredViewAsType(source, R.id.tet_total_time, "field 'tetTotalTime'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_fromDate, "field 'ttvFromDate' and method 'onViewClicked'");
    target.ttvFromDate = Utils.castView(view, R.id.ttv_fromDate, "field 'ttvFromDate'", TitleTextView.class);
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_toDate, "field 'ttvToDate' and method 'onViewClicked'");
    target.ttvToDate = Utils.castView(view, R.id.ttv_toDate, "field 'ttvToDate'", TitleTextView.class);
    view2131298408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_type, "field 'ttvType' and method 'onViewClicked'");
    target.ttvType = Utils.castView(view, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    view2131298442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_accountingMode, "field 'ttvAccountingMode' and method 'onViewClicked'");
    target.ttvAccountingMode = Utils.castView(view, R.id.ttv_accountingMode, "field 'ttvAccountingMode'", TitleTextView.class);
    view2131297900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvRecords is only found and cast here; nothing in this binder gives it an adapter or a
    // layout manager.
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.tvTotalOverTime = Utils.findRequiredViewAsType(source, R.id.tv_total_overTime, "field 'tvTotalOverTime'", TextView.class);
    target.tvOverTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_overTimeHint, "field 'tvOverTimeHint'", TextView.class);
    target.llRecords = Utils.findRequiredViewAsType(source, R.id.ll_records, "field 'llRecords'", LinearLayout.class);
    // ttvCc is the last clickable view; tetExchangeHoliday after it is bound as a field only.
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    view2131297988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetExchangeHoliday = Utils.findRequiredViewAsType(source, R.id.tet_exchange_holiday, "field 'tetExchangeHoliday'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local, so the check and every write below use one reference.
    T target = this.target;
    // Guards against a second call, since the last step of this method nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field lets the activity drop its references to the view tree.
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
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.tetTotalTime = null;
    target.ttvFromDate = null;
    target.ttvToDate = null;
    target.ttvType = null;
    target.ttvAccountingMode = null;
    target.rvRecords = null;
    target.tvTotalOverTime = null;
    target.tvOverTimeHint = null;
    target.llRecords = null;
    target.ttvCc = null;
    target.tetExchangeHoliday = null;

    // Each anonymous listener holds the captured target, so removing it breaks the path from the
    // view back to the activity; the view field is then cleared too. None of these fields is null
    // here, because the constructor sets each one or throws before finishing.
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131298408.setOnClickListener(null);
    view2131298408 = null;
    view2131298442.setOnClickListener(null);
    view2131298442 = null;
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;

    // Cleared last, so a repeat call to unbind fails the check above.
    this.target = null;
  }
}
