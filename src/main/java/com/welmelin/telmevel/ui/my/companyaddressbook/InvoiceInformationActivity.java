/*
 * Edits or creates an invoice header: a company header with name, taxpayer number, bank, account,
 * phone and address, or a personal header with only a name. An "ID" extra of 0, which is also the
 * value when it is absent, means a new header. In that case both tabs are shown, the company sheet
 * is visible, and the indicator under the tabs is half the screen wide. A non-zero ID loads the
 * stored record, hides the tab for the other taxpayer type, and makes the indicator full width. On
 * save, isNull checks the fields for the selected tab, and saveInfo posts them with the taxpayer
 * type and the loaded e-invoice value, closing the screen on success.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvoiceInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class InvoiceInformationActivity extends BaseActivity {

    private EditText name, personName, no, bankname, bankno, phone, address;
    private Button save;
    /**
     * The record id; 0 means a new header, and it is sent unchanged to saveCopInfo.
     */
    private int id;
    private LinearLayout rl;
    private RadioGroup radioGroup;
    private View indicator;
    /**
     * The indicator's layout params, kept so the tab listener and the loaded-record path can
     * change its left margin later.
     */
    private LinearLayout.LayoutParams param;
    /**
     * Copied from the loaded record and sent back on save; it stays 0 for a new header.
     */
    private int einvoice;
    private ScrollView scCompany, scPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that id is set when the base class's onCreate runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            id = bundle.getInt("ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.invoice_info);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_invoiceinfo);
        rl = findViewById(R.id.rl_manager);
        name = findViewById(R.id.et_allname);
        personName = findViewById(R.id.et_personName);
        no = findViewById(R.id.et_no);
        bankname = findViewById(R.id.et_bankname);
        bankno = findViewById(R.id.et_banknumber);
        // Attaches the project's input listener, built with the limit 30 and an over-length
        // message; the phone field gets the same with 12.
        bankno.addTextChangedListener(new EditTextInputListenerUtil(30, getString(R.string.please_enter_id_number_over), bankno, this));
        phone = findViewById(R.id.et_phone);
        phone.addTextChangedListener(new EditTextInputListenerUtil(12, getString(R.string.hint_telphone), phone, this));
        address = findViewById(R.id.et_address);
        save = findViewById(R.id.btn_saveinfo);
        // The taxpayer number and bank account fields wrap onto several top-aligned lines instead
        // of scrolling sideways; the account also gets a numeric keyboard.
        no.setGravity(Gravity.TOP);
        no.setSingleLine(false);
        no.setHorizontallyScrolling(false);
        bankno.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        bankno.setGravity(Gravity.TOP);
        bankno.setSingleLine(false);
        bankno.setHorizontallyScrolling(false);

        radioGroup = findViewById(R.id.radiogroup_invoice);
        indicator = findViewById(R.id.indicator);
        scCompany = findViewById(R.id.sc_company);
        scPerson = findViewById(R.id.sc_person);
    }

    @Override
    public void initData() {
        // For an existing record the container is made visible only when the load succeeds; a new
        // header shows it at once with the company sheet selected.
        if (id != 0)
            getInfo();
        else {
            rl.setVisibility(View.VISIBLE);
            scPerson.setVisibility(View.GONE);
        }
        setParams();
    }

    private void setParams() {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // Divides the window width by the number of visible tabs: on a 1080-pixel window the width
        // is 540 for a new header (two tabs) and 1080 when editing (one tab).
        param.width = AppInfoUtil.getInstance(this).getWindowWidth() / (id == 0 ? 2 : 1);
        indicator.setLayoutParams(param);
    }

    @Override
    public void initListener() {
        save.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_company) {
                scCompany.setVisibility(View.VISIBLE);
                scPerson.setVisibility(View.GONE);
                param.setMargins(0, 0, 0, 0);
                indicator.setLayoutParams(param);
            } else if (checkedId == R.id.rb_person) {
                scPerson.setVisibility(View.VISIBLE);
                scCompany.setVisibility(View.GONE);
                // Shifting the left margin by the indicator's own width puts it under the second
                // tab; with a width of 540 the margin becomes 540.
                param.setMargins(param.width, 0, 0, 0);
                indicator.setLayoutParams(param);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_saveinfo:
                if (isNull()) {
                    saveInfo();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true when every field required by the selected tab is filled, and false after
     * showing a toast for the first empty one.
     */
    private boolean isNull() {
        // The personal header needs only a name, so the company fields are not checked.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_person) {
            String personNameStr = personName.getText().toString().trim();
            if (personNameStr.equals("") || personNameStr.equals(null)) {

                TostUtil.show(getString(R.string.qingshurugerentaitou));
                return false;
            }
            return true;
        }
        // Company fields are checked in order (name, taxpayer number, bank name, account, phone,
        // address), and only the first empty one is reported.
        String nameStr = name.getText().toString().trim();
        String noStr = no.getText().toString().trim();
        String banknameStr = bankname.getText().toString().trim();
        String banknoStr = bankno.getText().toString().trim();
        String phoneStr = phone.getText().toString().trim();
        String addressStr = address.getText().toString().trim();
        if (nameStr.equals("") || nameStr.equals(null)) {
            TostUtil.show(getString(R.string.enter_invoice_name1));
            return false;
        }
        if (noStr.equals("") || noStr.equals(null)) {
            TostUtil.show(getString(R.string.enter_invoice_info1));
            return false;
        }
        if (banknameStr.equals("") || banknameStr.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_bank_type));
            return false;
        }
        if (banknoStr.equals("") || banknoStr.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_id_number));
            return false;
        }
        if (phoneStr.equals("") || phoneStr.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_companyphone));
            return false;
        }
        if (addressStr.equals("") || addressStr.equals(null)) {
            TostUtil.show(getString(R.string.enter_invoice_info5));
            return false;
        }
        return true;
    }

    private void getInfo() {
        NetAPI.getCopInfo(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                rl.setVisibility(View.VISIBLE);
                InvoiceInfoEntity entity = new Gson().fromJson(result, InvoiceInfoEntity.class);
                if (entity != null) {
                    // A taxpayer type of 1 is a personal header, the same value saveInfo sends
                    // when the person tab is checked.
                    if (entity.getTaxpayerType() == 1) {
                        // The personal tab is checked, the company tab and sheet are hidden, and
                        // the indicator margin is reset, so the single tab fills the width.
                        radioGroup.check(R.id.rb_person);
                        einvoice = entity.getEinvoice();
                        if (StringUtil.isBlank(entity.getCompanyName()))
                            personName.setText("");
                        else {
                            personName.setText(entity.getCompanyName());
                            // Puts the cursor at the end of the loaded name.
                            personName.setSelection(entity.getCompanyName().length());
                        }
                        findViewById(R.id.rb_company).setVisibility(View.GONE);
                        scCompany.setVisibility(View.GONE);
                        param.setMargins(0, 0, 0, 0);
                            indicator.setLayoutParams(param);
                    } else {
                        // Any other taxpayer type is shown as a company header: the person tab is
                        // hidden and all company fields are filled from the record.
                        findViewById(R.id.rb_person).setVisibility(View.GONE);
                        scPerson.setVisibility(View.GONE);
                        einvoice = entity.getEinvoice();
                        if (StringUtil.isBlank(entity.getCompanyName()))
                            name.setText("");
                        else {
                            name.setText(entity.getCompanyName());
                            name.setSelection(entity.getCompanyName().length());
                        }
                        no.setText(entity.getTaxpayerId());
                        bankname.setText(entity.getBankName());
                        bankno.setText(entity.getBankAccount());
                        phone.setText(entity.getTelephone());
                        address.setText(entity.getAddress());
                    }

                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void saveInfo() {
        String companyNameStr, taxpayerIdStr, bankNameStr, bankAccountStr, teleponetr, addressStr;
        // The header name is taken from whichever field belongs to the checked tab. The other
        // values always come from the company fields, so in person mode they are sent as they
        // stand.
        EditText nameEt = radioGroup.getCheckedRadioButtonId() == R.id.rb_person ? personName : name;
        companyNameStr = nameEt.getText().toString().trim();
        taxpayerIdStr = no.getText().toString().trim();
        bankNameStr = bankname.getText().toString().trim();
        bankAccountStr = bankno.getText().toString().trim();
        teleponetr = phone.getText().toString().trim();
        addressStr = address.getText().toString().trim();
        // Sends taxpayer type 1 for the person tab and 0 otherwise, together with the record id,
        // which is 0 for a new header.
        NetAPI.saveCopInfo(id, radioGroup.getCheckedRadioButtonId() == R.id.rb_person ? 1 : 0, einvoice,
                companyNameStr, taxpayerIdStr, bankNameStr, bankAccountStr, teleponetr, addressStr,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // A successful save shows a toast and closes the screen, so the list that
                        // opened it can reload.
                        TostUtil.show(getString(R.string.save_success));
                        InvoiceInformationActivity.this.finish();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

}
