/*
 * Form for creating a new company and setting whether its rates include tax. On start it loads the
 * user's display name and mobile into the read-only contact and phone fields. It also fetches the
 * region, industry and scale option lists into entity. Tapping area, industry or size opens
 * ChooseActivity with a list of names; the picked index comes back in onActivityResult and fills
 * the field chosen by id. Saving validates the form with isNull, turns the industry and size names
 * back into ids, posts the company, then posts the tax flag with the company-creation result.
 * savedCompany remembers that result so a later save tap retries only the rate step.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CompanyMessagesEntity;
import com.welmelin.telmevel.entity.IndustyEntity;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.entity.ScaleEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.companyaddressbook.ChooseActivity;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 创建新的公司
 */
public class CreateNewCompanyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /*公司名称*/
    private EditText companyname;
    /*联系人*/
    private TextView contact;
    /*职务*/
    private EditText position;
    /*手机*/
    private TextView phone;
    /*电子邮件*/
    private EditText email;
    /*办公电话*/
    private EditText telphone;

    /*所在地区*/
    private EditText area;
    /*所在行业*/
    private EditText industry;
    /*公司规模*/
    private EditText companysize;

    /**
     * Snapshots of the form taken right before the create request; industry1 and companysize1 hold
     * looked-up ids, not the displayed names.
     */
    private String companyname1, contact1, position1, phone1, telphone1, email1, area1, industry1, companysize1;
    /*记录中转站*/
    private ArrayList<String> list;
    /*1 是所在地区  2 是所在行业  3 公司规模*/
    private int id;
    /**
     * Current text of the field being picked, passed to ChooseActivity as "checked".
     */
    private String checked;

    /**
     * Option lists filled asynchronously by getAllMessage. It stays null until that response
     * arrives, so every reader first checks it and asks again when it is missing.
     */
    private CompanyMessagesEntity entity;
    /*已创建公司的返回结果，费率保存失败时用于重试*/
    private String savedCompany;
    private SwitchCompat sc_rate;
    /*是否含税 1是  0 否*/
    private int rate;

    PersonMessageEntity personMessageEntity;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.createnewcopmpany));
        TextView rigthView = new TextView(this);
        rigthView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        rigthView.setText(getString(R.string.save));
        titleBar.setRigthView(rigthView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Once the company exists, a further save tap skips creating it again and only
                // resends the tax flag for the stored result.
                if (savedCompany != null) {
                    saveRate(savedCompany);
                    return;
                }
                if (isNull()) {
                    // Without the option lists the industry and size names cannot be mapped to
                    // ids. The lists are requested again and this tap reports failure; a later tap
                    // can succeed.
                    if (entity == null) {
                        getAllMessage();
                        TostUtil.show(getString(R.string.failed));
                        return;
                    }
                    companyname1 = companyname.getText().toString();
                    contact1 = contact.getText().toString();
                    position1 = position.getText().toString();
                    phone1 = phone.getText().toString();
                    telphone1 = telphone.getText().toString();
                    email1 = email.getText().toString();
                    area1 = area.getText().toString();
                    // Sends an id, not the text. If the displayed name matches no entry, an empty
                    // string is sent.
                    industry1 = getIndustryId();
                    companysize1 = getSizeId();
                    NetAPI.saveNewCompanyInfo(companyname1, contact1, position1, phone1, telphone1, email1, area1, industry1, companysize1, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void complite() {
                        }

                        @Override
                        public void onErro(String erroMessage, Exception e) {
                            // With no network the generic message is shown instead of the
                            // callback's own error text.
                            if (!NetWorkUtil.isConnected(getApplication())) {
                                TostUtil.show(getString(R.string.noconnect));
                                return;
                            } else {
                                TostUtil.show(erroMessage);
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            // Stored before saveRate runs, so if the rate request fails the next
                            // save tap retries only that step.
                            savedCompany = result;
                            saveRate(result);
                        }
                    }, TAG);

                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_create_newcompany);

        companyname = (EditText) findViewById(R.id.et_companynames);
        companyname.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.companyname_length), companyname, this));
        contact = (TextView) findViewById(R.id.tv_contact);
        position = (EditText) findViewById(R.id.et_position);
        phone = (TextView) findViewById(R.id.tv_phone);
        email = (EditText) findViewById(R.id.et_email);
        email.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.email_length), email, this));
        telphone = (EditText) findViewById(R.id.et_telphone);
        telphone.addTextChangedListener(new EditTextInputListenerUtil(12, getString(R.string.hint_telphone), telphone, this));
        area = (EditText) findViewById(R.id.et_area);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entity is filled asynchronously by getAllMessage; a tap before that response
                // arrives asks for it again.
                if (entity == null) {
                    getAllMessage();
                    return;
                }
                Intent intent = new Intent();
                id = 1;
                list = new ArrayList<String>();
                // Builds the name list in the same order as entity's province list, so the index
                // ChooseActivity returns maps straight back to a name.
                for (int i = 0; i < entity.getProvince().size(); i++) {
                    list.add(entity.getProvince().get(i).getProvinceName());
                }
                intent.putStringArrayListExtra("entity", list);
                intent.putExtra("name", getString(R.string.choice_area));
                intent.setClass(CreateNewCompanyActivity.this, ChooseActivity.class);
                checked = area.getText().toString();
                intent.putExtra("checked", checked);
                // All three pickers use request code 201; the id field, not the request code,
                // tells onActivityResult which field to fill.
                startActivityForResult(intent, 201);
            }
        });
        industry = (EditText) findViewById(R.id.et_industry);
        industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity == null) {
                    getAllMessage();
                    return;
                }
                Intent intent = new Intent();
                id = 2;
                list = new ArrayList<String>();
                for (int i = 0; i < entity.getIndustry().size(); i++) {
                    list.add(entity.getIndustry().get(i).getIndustry());
                }
                intent.putStringArrayListExtra("entity", list);
                intent.putExtra("name", getString(R.string.choice_industry));
                intent.setClass(CreateNewCompanyActivity.this, ChooseActivity.class);
                checked = industry.getText().toString();
                intent.putExtra("checked", checked);
                startActivityForResult(intent, 201);
            }
        });
        companysize = (EditText) findViewById(R.id.et_companysize);
        companysize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity == null) {
                    getAllMessage();
                    return;
                }
                Intent intent = new Intent();
                id = 3;
                list = new ArrayList<String>();
                for (int i = 0; i < entity.getCoScale().size(); i++) {
                    list.add(entity.getCoScale().get(i).getScale());
                }
                checked = companysize.getText().toString();
                intent.putStringArrayListExtra("entity", list);
                intent.putExtra("name", getString(R.string.choice_size));
                intent.setClass(CreateNewCompanyActivity.this, ChooseActivity.class);
                checked = companysize.getText().toString();
                intent.putExtra("checked", checked);
                startActivityForResult(intent, 201);
            }
        });

        sc_rate = (SwitchCompat) findViewById(R.id.sc_rate);
    }

    /**
     * 获取行业ID
     */

    private String getIndustryId() {
        for (int i = 0; i < entity.getIndustry().size(); i++) {
            IndustyEntity industyEntity = entity.getIndustry().get(i);
            if (!(industyEntity.getIndustry() == null) && (industyEntity.getIndustry().equals(industry.getText().toString()))) {
                return entity.getIndustry().get(i).getId();
            }
        }
        return "";
    }

    /**
     * 获取公司的规模
     */
    private String getSizeId() {
        for (int i = 0; i < entity.getCoScale().size(); i++) {
            ScaleEntity scaleEntity = entity.getCoScale().get(i);
            if (!(scaleEntity.getScale() == null) && (scaleEntity.getScale().equals(companysize.getText().toString()))) {
                return entity.getCoScale().get(i).getId();
            }
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the field unchanged. On OK, "number" indexes the list built when
        // the picker was opened.
        if (resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            int number = b.getInt("number");
            if (id == 1) {
                area.setText(list.get(number));
            }
            if (id == 2) {
                industry.setText(list.get(number));
            }
            if (id == 3) {
                companysize.setText(list.get(number));
            }
        }
    }

    @Override
    public void initData() {
        // Both requests start together and run independently; the user info fills contact and
        // phone, and the option lists fill entity.
        getUserInfo();
        getAllMessage();
    }

    @Override
    public void initListener() {
        sc_rate.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    private boolean isNull() {
        String companyname1 = companyname.getText().toString().trim();
        String email1 = email.getText().toString().trim();
        String area1 = area.getText().toString().trim();
        String industry1 = industry.getText().toString().trim();
        String companysize1 = companysize.getText().toString().trim();
        if (StringUtil.isBlank(companyname1)) {
            TostUtil.show(getString(R.string.please_enter_the_company_name));
            return false;
        } else {
            if (StringUtil.isBlank(email1)) {
                TostUtil.show(getString(R.string.please_enter_the_email));
                return false;
            } else {
                if (!email1.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
                    TostUtil.show(getString(R.string.please_enter_the_true_email));
                    return false;
                } else {
                    if (StringUtil.isBlank(area1)) {
                        TostUtil.show(getString(R.string.please_enter_the_choice_area));
                        return false;
                    } else {
                        if (StringUtil.isBlank(industry1)) {
                            TostUtil.show(getString(R.string.please_enter_the_choice_industry));
                            return false;
                        } else {
                            if (StringUtil.isBlank(companysize1)) {
                                TostUtil.show(getString(R.string.please_enter_the_company_size));
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存 费率
     */
    public void saveRate(String result) {
        NetAPI.saveRate(rate, result, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erroMessage, Exception e) {
                TostUtil.show(erroMessage);
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.save_success));
                finish();
            }
        }, TAG);
    }

    /**
     * Replaces entity only on success. A failure just shows the message and leaves entity as it
     * was, often still null.
     */
    private void getAllMessage() {
        NetAPI.getGet(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erroMessage, Exception e) {
                TostUtil.show(erroMessage);
            }

            @Override
            public void onSuccess(String result) {
                entity = new Gson().fromJson(result, CompanyMessagesEntity.class);
            }
        }, TAG);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is registered only on sc_rate, but the check keeps any other switch from
        // changing rate.
        if (buttonView == sc_rate) {
            rate = isChecked ? 1 : 0;
        }
    }

    /*获取用户信息 获取电话 与 联系人*/
    public void getUserInfo() {
        NetAPI.getPersonMessage(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erroMessage, Exception e) {
                TostUtil.show(erroMessage);
            }

            @Override
            public void onSuccess(String result) {
                // Blank name or mobile values are written as empty text, so the fields never keep
                // placeholder content.
                personMessageEntity = new Gson().fromJson(result, PersonMessageEntity.class);
                if (!(personMessageEntity == null)) {
                    if (StringUtil.isBlank(personMessageEntity.getUserDspName())) {
                        contact.setText("");
                    } else {
                        contact.setText(personMessageEntity.getUserDspName());
                    }
                    if (StringUtil.isBlank(personMessageEntity.getMobile())) {
                        phone.setText("");
                    } else {
                        phone.setText(personMessageEntity.getMobile());
                    }
                }
            }
        }, TAG);
    }
}
