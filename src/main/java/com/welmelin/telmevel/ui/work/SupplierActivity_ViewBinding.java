/*
 * Attaches the views of a form layout to fields of the target activity and routes clicks on six of
 * them to target.onClick(v). The constructor resolves each required id under source, casts it to
 * the field's type and assigns it to the target. The clickable views are also held privately so
 * that unbind can detach their listeners. unbind clears all target fields, then the listeners,
 * then target, and calling it twice throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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

public class SupplierActivity_ViewBinding<T extends SupplierActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * These six references outlive the target fields during unbind, so the listeners can still be
   * removed after the target's fields are nulled.
   */
  private View viewSupplierType;

  private View viewDirect;

  private View viewSave;

  private View viewCommit;

  private View viewCc;

  private View viewBankName;

  /**
   * Any id absent from the inflated layout, or bound to a view of another class, fails the lookup
   * and throws. As a result, the whole binding either completes or throws before the activity can
   * use any field.
   */
  public SupplierActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetSupplierName = Utils.findRequiredViewAsType(source, R.id.tet_supplier_name, "field 'tetSupplierName'", TitleEditText.class);
    target.tetSupplierNo = Utils.findRequiredViewAsType(source, R.id.tet_supplier_no, "field 'tetSupplierNo'", TitleEditText.class);
    // The view is looked up untyped so the same reference can be stored, cast for the field and
    // given a listener. The description names onClick so an error message points at the handler
    // too.
    view = Utils.findRequiredView(source, R.id.ttv_supplier_type, "field 'ttvSupplierType' and method 'onClick'");
    target.ttvSupplierType = Utils.castView(view, R.id.ttv_supplier_type, "field 'ttvSupplierType'", TitleTextView.class);
    viewSupplierType = view;
    // Repeat clicks that arrive before the listener re-enables are ignored, so one tap produces
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The final parameter is captured rather than this.target, so clicks still reach the
        // activity until unbind removes this listener.
        target.onClick(v);
      }
    });
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.tetInvContacts = Utils.findRequiredViewAsType(source, R.id.tet_inv_contacts, "field 'tetInvContacts'", TitleEditText.class);
    target.tetInvTel = Utils.findRequiredViewAsType(source, R.id.tet_inv_tel, "field 'tetInvTel'", TitleEditText.class);
    target.tetInvAddress = Utils.findRequiredViewAsType(source, R.id.tet_inv_address, "field 'tetInvAddress'", TitleEditText.class);
    target.tetInvZipCode = Utils.findRequiredViewAsType(source, R.id.tet_inv_zipCode, "field 'tetInvZipCode'", TitleEditText.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // The direct, save and commit buttons all feed the same onClick, which must tell them apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onClick'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    viewDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The button container is bound without a listener; only the three buttons above it send
    // clicks.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.ttvSupplierLastNo = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_lastNo, "field 'ttvSupplierLastNo'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onClick'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    viewCc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_bank_name, "field 'ttvBankName' and method 'onClick'");
    target.ttvBankName = Utils.castView(view, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    viewBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The clearing bank has two separate views, a text view and an edit field, and both must exist
    // in the layout. Neither of them, nor the province view, has click handling here.
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.tetClearingBank = Utils.findRequiredViewAsType(source, R.id.tet_clearingBank, "field 'tetClearingBank'", TitleEditText.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.tetVmsCode = Utils.findRequiredViewAsType(source, R.id.tet_vms_code, "field 'tetVmsCode'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps one reference for the check and the field clearing while this.target is
    // still set.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's hold on each of the 26 views, so activity code that runs after
    // unbind finds these fields null.
    target.fuivData = null;
    target.tetSupplierName = null;
    target.tetSupplierNo = null;
    target.ttvSupplierType = null;
    target.dmvDetails = null;
    target.tetBankAccount = null;
    target.tetInvContacts = null;
    target.tetInvTel = null;
    target.tetInvAddress = null;
    target.tetInvZipCode = null;
    target.rvReserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.ttvSupplierLastNo = null;
    target.ttvCc = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.tetClearingBank = null;
    target.ttvProvince = null;
    target.tetVmsCode = null;

    // Removing each listener breaks the link from the view back to the activity, and nulling the
    // field lets the view go.
    viewSupplierType.setOnClickListener(null);
    viewSupplierType = null;
    viewDirect.setOnClickListener(null);
    viewDirect = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewCc.setOnClickListener(null);
    viewCc = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;

    // Cleared last, which makes any further unbind call fail the guard above.
    this.target = null;
  }
}
