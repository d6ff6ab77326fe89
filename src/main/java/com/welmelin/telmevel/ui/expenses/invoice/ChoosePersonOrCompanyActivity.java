/*
 * Lets the user turn on invoicing by entering company billing details: name, taxpayer number, bank
 * name, bank account, phone and address. initData calls getInfo, which loads the company's current
 * invoice record from the server. If e-invoicing is already on, the screen closes at once.
 * Otherwise it shows either the editable form or a "not open" panel, depending on the locally
 * stored menus. The save button checks that every field is filled, then posts them through
 * saveCopInfo along with the record id that getInfo stored.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvoiceInfoEntity;
import com.welmelin.telmevel.entity.MenusEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.List;

public class ChoosePersonOrCompanyActivity extends BaseActivity {

    private EditText name,no,bankname,bankno,phone,address;
    private Button save;
    /**
     * Server id of the existing invoice record, set by getInfo only when a record with einvoice 0
     * comes back; otherwise it stays 0 when sent by saveInfo.
     */
    private int id;
    /**
     * Taken from the launching intent; a value of 1 makes both success paths open
     * QueryInvoiceActivity before finishing, and any other value (including 0 when no extras
     * exist) just finishes.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type is read before super.onCreate so it is already set when anything the base class
        // runs during creation looks at it.
        Bundle extras=getIntent().getExtras();
        if (extras!=null){
            type=extras.getInt("type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.invioce_open_hint));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_invoiceinfo);
        setContentViewMy(R.layout.activity_notopen_invioce);
        name = (EditText) findViewById(R.id.et_allname);
        no = (EditText) findViewById(R.id.et_no);
        bankname = (EditText) findViewById(R.id.et_bankname);
        bankno = (EditText) findViewById(R.id.et_banknumber);
        // The bank account listener is built with 30 and the phone listener with 12, each paired
        // with its own hint string shown by the helper.
        bankno.addTextChangedListener(new EditTextInputListenerUtil(30, getString(R.string.please_enter_id_number_over), bankno, this));
        phone = (EditText) findViewById(R.id.et_phone);
        phone.addTextChangedListener(new EditTextInputListenerUtil(12, getString(com.welmelin.telmevel.R.string.hint_telphone), this.phone, this));
        address = (EditText) findViewById(R.id.et_address);
        save = (Button) findViewById(R.id.btn_saveinfo);
        // Taxpayer and bank numbers use a numeric keyboard but wrap onto extra lines from the top
        // instead of scrolling sideways, so long numbers stay fully visible.
        no.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        no.setGravity(Gravity.TOP);
        no.setSingleLine(false);
        no.setHorizontallyScrolling(false);
        bankno.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        bankno.setGravity(Gravity.TOP);
        bankno.setSingleLine(false);
        bankno.setHorizontallyScrolling(false);
    }

    @Override
    public void initData() {
        save.setText(R.string.invoice_open);
        getInfo();
    }

    @Override
    public void initListener() {
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_saveinfo) {
            if (isNull()) {
                saveInfo();
            }
        }

    }

    /**
     * Returns true only when every trimmed field is non-empty, which is the reverse of what the
     * name suggests. Fields are checked in order and only the first empty one is reported; name
     * and taxpayer number share the same message.
     */
    private boolean isNull() {
        String name_s = name.getText().toString().trim();
        String no_s = no.getText().toString().trim();
        String bankname_s = bankname.getText().toString().trim();
        String bankno_s = bankno.getText().toString().trim();
        String phone_s = phone.getText().toString().trim();
        String address_s = address.getText().toString().trim();
        if (name_s.equals("") || name_s.equals(null)) {
            TostUtil.show(getString(R.string.enter_invoice_info1));
            return false;
        } else if (no_s.equals("") || no_s.equals(null)) {
            TostUtil.show(getString(R.string.enter_invoice_info1));
            return false;
        } else if (bankname_s.equals("") || bankname_s.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_bank_type));
            return false;
        } else if (bankno_s.equals("") || bankno_s.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_id_number));
            return false;
        } else if (phone_s.equals("") || phone_s.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_companyphone));
            return false;
        } else if (address_s.equals("") || address_s.equals(null)) {
            TostUtil.show(getString(R.string.enter_invoice_info5));
            return false;
        } else {
            return true;
        }
    }

    private void getInfo() {
        NetAPI.getCopInfo(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                InvoiceInfoEntity infoentity = new Gson().fromJson(result, InvoiceInfoEntity.class);
                // An already-enabled record needs no form, so the activity leaves without showing
                // it.
                if (infoentity != null && infoentity.getEinvoice() == 1) {
                    if (type==1){
                        startActivity(QueryInvoiceActivity.class);
                    }
                    finish();
                } else {
                    // Joins every stored menu's assist id as "|id|", so ids 3 and 7 give "|3||7|".
                    // The check "|7|" then matches 7 exactly, while 17 gives "|17|" and does not
                    // match.
                    List<MenusEntity> entity = FinalDb.create(Application.getApplication()).findAll(MenusEntity.class);
                    int menucount = entity.size();
                    String menuString = "";
                    if (menucount > 0) {
                        for (int i = 0; i < entity.size(); i++) {
                            menuString = menuString + "|" + entity.get(i).getAssistid() + "|";
                        }
                    }
                    if (menuString.contains("|7|")) {
                        // Only users whose menus include assist id 7 see the form; everyone else
                        // gets the not-open panel.
                        findViewById(R.id.rl_manager).setVisibility(View.VISIBLE);
                        // Fields are prefilled only when a record came back with einvoice 0; a
                        // null parse leaves the form empty and id unchanged.
                        if (infoentity != null && infoentity.getEinvoice() == 0) {
                            if (StringUtil.isBlank(infoentity.getCompanyName())) {
                                name.setText("");
                            } else {
                                name.setText(infoentity.getCompanyName());
                                name.setSelection(infoentity.getCompanyName().length());
                            }
                            no.setText(infoentity.getTaxpayerId());
                            bankname.setText(infoentity.getBankName());
                            bankno.setText(infoentity.getBankAccount());
                            phone.setText(infoentity.getTelephone());
                            address.setText(infoentity.getAddress());
                            id = infoentity.getId();
                        }
                    } else {
                        findViewById(R.id.ll_notopen).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErro(String error, Exception e) {
                // Load failures only show the error text; the form remains in its initial hidden
                // state.
                TostUtil.show(error);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void saveInfo() {
        String name_s = name.getText().toString().trim();
        String no_s = no.getText().toString().trim();
        String bankname_s = bankname.getText().toString().trim();
        String bankno_s = bankno.getText().toString().trim();
        String phone_s = phone.getText().toString().trim();
        String address_s = address.getText().toString().trim();
        // Sends the stored id along with the fixed values 0 and 1, followed by the six trimmed
        // field values in form order.
        NetAPI.saveCopInfo(id, 0, 1, name_s, no_s, bankname_s, bankno_s, phone_s, address_s, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Uses the same navigation rule as an already-enabled record: open the query
                // screen when type is 1, then close.
                TostUtil.show(getString(R.string.open_invoice_success));
                if (type==1){
                    startActivity(QueryInvoiceActivity.class);
                }
                finish();
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);

    }

}
