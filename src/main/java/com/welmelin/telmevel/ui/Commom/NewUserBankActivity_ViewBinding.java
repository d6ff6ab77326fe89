/*
 * Connects NewUserBankActivity's eleven view fields to views found in a layout, and sends taps on
 * the add button to onViewClicked. The other clickable rows are not wired here: the activity sets
 * their listeners itself in initListener. unbind clears every field and the button listener, then
 * drops the target, so a second call throws.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class NewUserBankActivity_ViewBinding<T extends NewUserBankActivity> implements Unbinder {
  protected T target;

  /**
   * The only view whose listener this class sets, kept so that unbind can remove it.
   */
  private View btnAddClickView;

  public NewUserBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view is of another type,
    // so the layout must hold all of these.
    target.tetPayee = Utils.findRequiredViewAsType(source, R.id.tet_payee, "field 'tetPayee'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.tetPhone = Utils.findRequiredViewAsType(source, R.id.tet_phone, "field 'tetPhone'", TitleEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddClickView = view;
    // Debounced, so a fast double tap on add does not send savePayee twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvCredentialType = Utils.findRequiredViewAsType(source, R.id.ttv_credentialType, "field 'ttvCredentialType'", TitleTextView.class);
    target.tetIdentityCardId = Utils.findRequiredViewAsType(source, R.id.tet_identityCardId, "field 'tetIdentityCardId'", TitleEditText.class);
    target.tetRoutingNumber = Utils.findRequiredViewAsType(source, R.id.tet_routing_number, "field 'tetRoutingNumber'", TitleEditText.class);
    target.tetSwiftCode = Utils.findRequiredViewAsType(source, R.id.tet_swift_code, "field 'tetSwiftCode'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetPayee = null;
    target.tetBankAccount = null;
    target.tetPhone = null;
    target.btnAdd = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.ttvCredentialType = null;
    target.tetIdentityCardId = null;
    target.tetRoutingNumber = null;
    target.tetSwiftCode = null;

    // Removing the listener stops later taps from calling into an activity whose fields are
    // already null.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;

    this.target = null;
  }
}
