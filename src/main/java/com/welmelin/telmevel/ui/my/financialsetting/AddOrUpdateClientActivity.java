/*
 * Shows a client form in add mode (TYPE 1, the default) or edit mode (TYPE 2, which loads the
 * client with the given ID from the server) and saves it through NetAPI.saveClient. The same save
 * call serves both modes; the only difference in the request is id, which is 0 unless an ID extra
 * was given. The salesperson is picked in OfficerChooseActivity and returned through
 * onActivityResult, with the name as text and the user id in reserve1. A save response of "0"
 * keeps the form open with the kehuyicunzai message; any other response closes it and posts
 * ResultOkEvent.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加或编辑客户
 */
public class AddOrUpdateClientActivity extends BaseActivity {
    TitleEditText tetNo;
    TitleEditText tetName;
    TitleEditText tetContact;
    TitleEditText tetTelephone;
    TitleEditText tetEmail;
    TitleEditText tetAdress;
    TitleEditText tetZipCode;
    TitleEditText tetCompanyName;
    TitleEditText tetCompanyCode;
    TitleEditText tetBankAccount;
    TitleEditText tetBankName;
    TitleEditText tetCompanyPhone;
    TitleEditText tetCompanyAddress;
    TitleTextView ttvSales;
    TitleTextView ttvLastCode;

    /**
     * Client id to load and save; 0 when adding.
     */
    private int id;
    private int clientCodeIsSystem;
    /**
     * 1 means add and 2 means edit; initTitle and initData both branch on it.
     */
    private int type = 1;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys fall back to add mode and id 0; ClientCodeIsSystem defaults to 0 when
            // absent, which locks the code field.
            type = extras.getInt("TYPE", 1);
            id = extras.getInt("ID", 0);
            clientCodeIsSystem =  extras.getInt("ClientCodeIsSystem");
        }
        // Extras are read before super.onCreate so the fields are already set while it runs.
        super.onCreate(savedInstanceState);

    }

    public static void launch(Context context, int id, int type,int clientCodeIsSystem) {
        Intent i = new Intent(context, AddOrUpdateClientActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putInt("ID", id);
        bundle.putInt("ClientCodeIsSystem", clientCodeIsSystem);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(type == 1 ? getString(R.string.xinzengkehu) : getString(R.string.xiugaikehu));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_or_update_client);
        TextView tv = new TextView(this);
        tv.setText(getString(R.string.save));
        tv.setTextColor(getResources().getColor(R.color.titlebar1));
        titleBar.setRigthView(tv);
        // The listener is set on the TextView itself; tapping it runs saveClent.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveClent();
            }
        });
    }

    @Override
    public void initListener() {
        ttvSales.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Edit mode: the code field's enabled state follows clientCodeIsSystem (0 locked,
        // otherwise editable) and the field stays visible so the existing code shows; then the
        // client is loaded.
        if (type == 2) {
            ttvLastCode.setVisibility(View.GONE);
            tetNo.getContent().setEnabled(false);
            if (clientCodeIsSystem == 0){
                tetNo.getContent().setEnabled(false);
            }else {
                tetNo.getContent().setEnabled(true);
            }

            getClient();
        } else {
            // Add mode: a system-generated code (flag 0) hides the code field entirely;
            // ttvLastCode is hidden in both modes.
            ttvLastCode.setVisibility(View.GONE);
            if (clientCodeIsSystem == 0){
                tetNo.getContent().setEnabled(false);
                tetNo.setVisibility(View.GONE);
            }else {
                tetNo.getContent().setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttv_sales:
                // Request code 1 here must match the check in onActivityResult; the empty
                // CHOOSE_OFFICERS list means no officer is preselected.
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 5);
                ArrayList<Parcelable> alreadyChooseUsers = new ArrayList<Parcelable>();
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", alreadyChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
                break;
            default:
                break;
        }
    }

    private void getClient() {
        NetAPI.getClientbyId(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String response) {
                // Fields are filled only when parsing yields a client; a null parse leaves the
                // form blank.
                ClientEntity.ClientMain entity = new Gson().fromJson(response, ClientEntity.ClientMain.class);
                if (entity != null) {
                    tetNo.setText(entity.getCode());
                    tetName.setText(entity.getName());
                    tetContact.setText(entity.getContacts());
                    tetTelephone.setText(entity.getTelephone());
                    tetEmail.setText(entity.getEmail());
                    tetAdress.setText(entity.getAddress());
                    tetZipCode.setText(entity.getPostCode());
                    // Moves the cursor to the end of the name; the blank check keeps length() from
                    // being called on a null name.
                    if (!StringUtil.isBlank(entity.getName()))
                        tetName.getContent().setSelection(entity.getName().length());
                    tetCompanyName.setText(entity.getInvCorpName());
                    tetCompanyCode.setText(entity.getInvTaxpayerID());
                    tetBankAccount.setText(entity.getInvBankAccount());
                    tetBankName.setText(entity.getInvBankName());
                    tetCompanyPhone.setText(entity.getInvTelephone());
                    tetCompanyAddress.setText(entity.getInvAddress());
                    ttvSales.setText(entity.getSalesName());
                    ttvSales.setReserve1(entity.getSalesId());
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Without the client's data the edit form can't be filled, so an error shows the
                // message and closes the screen.
                TostUtil.show(msg);
                finish();
            }
        }, TAG);
    }

    private void saveClent() {
        // Only the name is required; the code and every other field may be blank and are sent as
        // read.
        String code = tetNo.getText();
        String name = tetName.getText();
        if (StringUtil.isBlank(name)) {
            TostUtil.show(getString(R.string.qingshurukehumingcheng));
            return;
        }
        String contact = tetContact.getText();
        String telephone = tetTelephone.getText();
        String email = tetEmail.getText();
        String address = tetAdress.getText();
        String postCode = tetZipCode.getText();
        String invCorpName = tetCompanyName.getText();
        String invTaxpayerID = tetCompanyCode.getText();
        String invBankName = tetBankName.getText();
        String invBankAccount = tetBankAccount.getText();
        String invTelephone = tetCompanyPhone.getText();
        String invAddress = tetCompanyAddress.getText();
        // The sales id comes from reserve1, set either when the client was loaded or by the
        // officer chooser.
        String salesId = ttvSales.getReserve1();
        String salesName = ttvSales.getText();
        NetAPI.saveClient(id, code, name, contact, telephone, email, address, postCode, invCorpName, invTaxpayerID, invBankName, invBankAccount, invTelephone, invAddress, salesId, salesName, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String response) {
                // "0" is the one response that keeps the form open; any other value counts as
                // saved.
                if(response.equals("0")){
                    TostUtil.show(getString(R.string.kehuyicunzai));
                }else{
                    finish();
                    EventBus.getDefault().post(new ResultOkEvent());
                }

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The chooser returns the selected officers under the same CHOOSE_OFFICERS key;
            // getValueByMethod reads getRequestor for the shown text and getRequestorUserId for
            // the id kept in reserve1.
            ArrayList chooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
            ttvSales.setText(StringUtil.getValueByMethod(chooseUsers,"getRequestor"));
            ttvSales.setReserve1(StringUtil.getValueByMethod(chooseUsers,"getRequestorUserId"));
        }
    }
}
