/*
 * Attaches the views of one activity layout to fields of the target activity and wires their
 * clicks, then undoes all of it in unbind. The constructor looks up each required id under source,
 * casts the view to the field's type and stores it on the target. Nine of these views are also
 * kept in private fields and get a debouncing listener that forwards to target.onViewClicked(v),
 * so that one handler must tell them apart by the view it receives. unbind is meant to run once
 * after construction: it nulls every target field, detaches the nine listeners and clears target,
 * and a second call throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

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

public class StoreInfoEditActivity_ViewBinding<T extends StoreInfoEditActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here is how unbind detects that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as on the target, because unbind nulls the target
   * fields first and still needs these references to remove the listeners.
   */
  private View viewStoreDate;

  private View viewSupplier;

  private View viewContract;

  private View viewProj;

  private View viewPurchase;

  private View viewReceiveDate;

  private View viewStoreType;

  private View viewInvStorage;

  private View viewCc;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of the wrong
   * class, makes construction throw, with the quoted description naming the field in the message.
   */
  public StoreInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetStoreReason = Utils.findRequiredViewAsType(source, R.id.tet_store_reason, "field 'tetStoreReason'", TitleEditText.class);
    // The view is fetched untyped first and cast afterwards, because the untyped reference is the
    // one stored for unbind and given the listener; the description names both the field and the
    // handler method, so a lookup error shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.ttv_store_date, "field 'ttvStoreDate' and method 'onViewClicked'");
    target.ttvStoreDate = Utils.castView(view, R.id.ttv_store_date, "field 'ttvStoreDate'", TitleTextView.class);
    viewStoreDate = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter rather than this.target, so the listener keeps
        // reaching the activity even after unbind clears the field; removing the listeners in
        // unbind is what stops that.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    viewSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onViewClicked'");
    target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    viewProj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_purchase, "field 'ttvPurchase' and method 'onViewClicked'");
    target.ttvPurchase = Utils.castView(view, R.id.ttv_purchase, "field 'ttvPurchase'", TitleTextView.class);
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_receive_date, "field 'ttvReceiveDate' and method 'onViewClicked'");
    target.ttvReceiveDate = Utils.castView(view, R.id.ttv_receive_date, "field 'ttvReceiveDate'", TitleTextView.class);
    viewReceiveDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_store_type, "field 'ttvStoreType' and method 'onViewClicked'");
    target.ttvStoreType = Utils.castView(view, R.id.ttv_store_type, "field 'ttvStoreType'", TitleTextView.class);
    viewStoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_invStorage, "field 'ttvInvStorage' and method 'onViewClicked'");
    target.ttvInvStorage = Utils.castView(view, R.id.ttv_invStorage, "field 'ttvInvStorage'", TitleTextView.class);
    viewInvStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets no listener, so taps on it never reach onViewClicked, unlike the storage view
    // bound just above it.
    target.ttvInvStorageAddr = Utils.findRequiredViewAsType(source, R.id.ttv_invStorage_addr, "field 'ttvInvStorageAddr'", TitleTextView.class);
    target.dmvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.dmv_goods_details, "field 'dmvGoodsDetails'", DetailsMainView.class);
    target.lvDetails = Utils.findRequiredViewAsType(source, R.id.lv_details, "field 'lvDetails'", ListView.class);
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // The copy view is looked up after the display-only fields. The order only decides which
    // missing id is reported first, since the first failing lookup aborts the rest.
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    viewCc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the null check and the clearing below work on one reference while
    // this.target is still set.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these 28 fields drops the activity's references to the view tree. Any activity code
    // that runs after unbind and reads these fields will see null.
    target.fuivData = null;
    target.tetStoreReason = null;
    target.ttvStoreDate = null;
    target.ttvSupplier = null;
    target.ttvContract = null;
    target.ttvProj = null;
    target.ttvPurchase = null;
    target.ttvReceiveDate = null;
    target.ttvStoreType = null;
    target.ttvInvStorage = null;
    target.ttvInvStorageAddr = null;
    target.dmvGoodsDetails = null;
    target.lvDetails = null;
    target.ttvAmount = null;
    target.ttvCapitalizedAmount = null;
    target.reserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.plvList = null;
    target.avApprover = null;
    target.ttvCc = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.flButton = null;

    // Each listener holds the activity, so a view left with its listener attached would keep the
    // activity reachable and could still deliver clicks to it.
    viewStoreDate.setOnClickListener(null);
    viewStoreDate = null;
    viewSupplier.setOnClickListener(null);
    viewSupplier = null;
    viewContract.setOnClickListener(null);
    viewContract = null;
    viewProj.setOnClickListener(null);
    viewProj = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewReceiveDate.setOnClickListener(null);
    viewReceiveDate = null;
    viewStoreType.setOnClickListener(null);
    viewStoreType = null;
    viewInvStorage.setOnClickListener(null);
    viewInvStorage = null;
    viewCc.setOnClickListener(null);
    viewCc = null;

    // Cleared last, after all other cleanup; from here on the guard at the top of unbind makes a
    // repeat call throw.
    this.target = null;
  }
}
