/*
 * Shows a company's profile, lets a manager edit and save it, and lets the user change a tax
 * switch and a claim-date number, each saved on its own request. getMycompanyInfo fills the
 * read-only TextViews and keeps the returned entity for later calls. The edit button swaps those
 * views for EditTexts, makes the area, industry and size fields open ChooseActivity, and fetches
 * the option lists into entity. Save validates the fields with isNull, maps the chosen industry
 * and size names back to ids, and posts them; on success the views go back to read-only. The tax
 * switch and date picker save immediately, and a failed tax save puts the switch back.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CompanyMessagesEntity;
import com.welmelin.telmevel.entity.IndustyEntity;
import com.welmelin.telmevel.entity.MycompanyInfoEntity;
import com.welmelin.telmevel.entity.ProvinceEntity;
import com.welmelin.telmevel.entity.ScaleEntity;
import com.welmelin.telmevel.entity.TaxRateEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnCheckedChangeListener for the tax switch; the same activity is also passed as the
 * click listener for the claim-date field, handled in onClick.
 */
public class CompanyInfoActivity extends BaseActivity
        implements
        CompoundButton.OnCheckedChangeListener {

    /**
     * Views ending in 1 are the read-only display; the matching names ending in 2 are the
     * EditTexts shown only in edit mode, and text is copied between the two sets when switching.
     */
    private TextView save, editor, reimDate, companyname1, telphone1, position1, contact1, industry1, area1, companysize1, phone1, email1, getmore;
    private Button initializationdata;
    private EditText companyname2, telphone2, position2, contact2, phone2, email2;
    private SwitchCompat tax;
    /**
     * Option lists for area, industry and size; set only in getAllMessage's onSuccess, so every
     * user of it checks for null and re-requests when it is still missing.
     */
    private CompanyMessagesEntity entity;
    private String companyname, contact, position, phone, telphone, email, area,
            industry, companysize;
    /**
     * Right-arrow icon put on the three picker fields in edit mode and removed after a save.
     */
    private Drawable drawable;
    /**
     * Names last sent to ChooseActivity; onActivityResult reads the returned index from this same
     * list, so it must not change between launching the picker and getting the result.
     */
    private ArrayList<String> list;
    private String checked;
    /**
     * Tax flag sent by saveRate: 1 when the switch is on, 0 when off.
     */
    private int rate;
    /**
     * Last profile from getMycompanyInfo; saveRate needs its company id and the clear-data button
     * needs its company object, so both do nothing while it is null.
     */
    MycompanyInfoEntity mycompanyInfoEntity;
    private List<String> options1Items;
    /**
     * Read from the "tax" extra in onCreate and used only in initData to set the switch's starting
     * state.
     */
    private TaxRateEntity taxRateEntity;
    /**
     * Which picker was opened last: 1 for area, 2 for industry, 3 for size. All three use request
     * code 201, so onActivityResult tells them apart by this field.
     */
    private int id;

    @Override
    protected void initTitle() {
        // The edit and save labels sit side by side in one LinearLayout on the title bar; save
        // starts GONE and the two are swapped when editing starts and after a successful save.
        titleBar.setTitle(getString(R.string.company_info));
        editor = new TextView(this);
        editor.setText(getString(R.string.edit));
        editor.setTextColor(getResources().getColor(R.color.menu_text_blue));
        save = new TextView(this);
        save.setText(getString(R.string.save));
        save.setTextColor(getResources().getColor(R.color.menu_text_blue));
        save.setVisibility(View.GONE);
        // Non-managers get INVISIBLE rather than GONE, so the edit label still takes its space but
        // cannot be seen or tapped.
        if (!UserHelper.getInstance().isManger()) {
            editor.setVisibility(View.INVISIBLE);
        } else {
            editor.setVisibility(View.VISIBLE);
        }
        LinearLayout ll = new LinearLayout(this);
        ll.addView(editor);
        ll.addView(save);
        titleBar.setRigthView(ll);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; initData reads taxRateEntity, so it has to be
        // set before that method runs.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            taxRateEntity = bundle.getParcelable("tax");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result's "number" is an index into list. Example: after tapping industry, id is 2
        // and list holds the industry names; a returned 3 puts list.get(3) into the industry
        // field.
        if (resultCode == RESULT_OK) {
            int postion = data.getExtras().getInt("number");
            if (id == 1) {
                area1.setText(list.get(postion));
            } if (id == 2) {
                industry1.setText(list.get(postion));
            } if (id == 3) {
                companysize1.setText(list.get(postion));
            }
        }
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_my_companyinfo);

        getmore = (TextView) findViewById(R.id.tv_getmore);
        initializationdata = (Button) findViewById(R.id.btn_initializationdata);
        companyname1 = (TextView) findViewById(R.id.tv_companynames);
        contact1 = (TextView) findViewById(R.id.tv_contact);
        position1 = (TextView) findViewById(R.id.tv_position);
        phone1 = (TextView) findViewById(R.id.tv_phone);
        email1 = (TextView) findViewById(R.id.tv_email);
        telphone1 = findViewById(R.id.tv_telphone);

        companyname2 = findViewById(R.id.et_companynames);
        // Each watcher gets a number and a message string; the phone watcher's 11 is the same
        // length that isNull requires.
        companyname2.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.companyname_length), companyname2, this));
        contact2 = findViewById(R.id.et_contact);
        position2 = findViewById(R.id.et_position);
        phone2 = findViewById(R.id.et_phone);
        phone2.addTextChangedListener(new EditTextInputListenerUtil(11, getString(R.string.hint_phone), phone2, this));
        email2 = findViewById(R.id.et_email);
        email2.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.email_length), email2, this));
        telphone2 = findViewById(R.id.et_telphone);
        telphone2.addTextChangedListener(new EditTextInputListenerUtil(12, getString(R.string.hint_telphone), telphone2, this));

        area1 = findViewById(R.id.tv_area);
        area1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the option lists there is nothing to show, so the tap only starts the
                // fetch and the user has to tap again once it has arrived.
                if (entity == null) {
                    getAllMessage();
                    return;
                }
                Intent intent = new Intent();
                id = 1;
                list = new ArrayList<>();
                for (int i = 0; i < entity.getProvince().size(); i++) {
                    ProvinceEntity provinceEntity = entity.getProvince().get(i);
                    list.add(provinceEntity.getProvinceName());
                }
                intent.putStringArrayListExtra("entity", list);
                intent.putExtra("name", getString(R.string.choice_area));
                intent.setClass(CompanyInfoActivity.this, ChooseActivity.class);
                // The current text goes along as "checked" so ChooseActivity gets the value
                // already chosen.
                checked = area1.getText().toString();
                intent.putExtra("checked", checked);
                startActivityForResult(intent, 201);
            }
        });
        // setOnClickListener makes a view clickable, so this must come after it; the field stays
        // inert until the edit button turns it back on.
        area1.setClickable(false);

        industry1 = findViewById(R.id.tv_industry);
        industry1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the area picker, but it lists industry names and marks the result
                // with id 2.
                if (entity == null) {
                    getAllMessage();
                    return;
                }
                Intent intent = new Intent();
                id = 2;
                list = new ArrayList<>();
                for (int i = 0; i < entity.getIndustry().size(); i++) {
                    IndustyEntity industyEntity = entity.getIndustry().get(i);
                    list.add(industyEntity.getIndustry());
                }
                intent.putStringArrayListExtra("entity", list);
                intent.putExtra("name", getString(R.string.choice_industry));
                intent.setClass(CompanyInfoActivity.this, ChooseActivity.class);
                checked = industry1.getText().toString();
                intent.putExtra("checked", checked);
                startActivityForResult(intent, 201);
            }
        });
        industry1.setClickable(false);
        companysize1 = findViewById(R.id.tv_companysize);
        companysize1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again for company size, with id 3.
                if (entity == null) {
                    getAllMessage();
                    return;
                }
                Intent intent = new Intent();
                id = 3;
                list = new ArrayList<>();
                for (int i = 0; i < entity.getCoScale().size(); i++) {
                    ScaleEntity scaleEntity = entity.getCoScale().get(i);
                    list.add(scaleEntity.getScale());
                }
                checked = companysize1.getText().toString();
                intent.putStringArrayListExtra("entity", list);
                intent.putExtra("name", getString(R.string.choice_size));
                intent.setClass(CompanyInfoActivity.this, ChooseActivity.class);
                checked = companysize1.getText().toString();
                intent.putExtra("checked", checked);
                startActivityForResult(intent, 201);
            }
        });

        companysize1.setClickable(false);

        tax = findViewById(R.id.sc_rate);
        reimDate = findViewById(R.id.tv_selectdate);
    }

    @Override
    public void initData() {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set here
        // once, to its minimum size.
        drawable = getResources().getDrawable(R.mipmap.icon_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getMycompanyInfo();
        if (taxRateEntity != null) {
            rate = taxRateEntity.getEnableTax();
            // The switch is on only when the passed value is exactly 1; 0 or any other value
            // leaves it off.
            tax.setChecked(rate == 1);
        }
    }


    @Override
    public void initListener() {
        initializationdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the clear-data screen with the company object under the "phone" key;
                // nothing happens until the profile has loaded.
                if (mycompanyInfoEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("phone", mycompanyInfoEntity.getCompany());
                    startActivity(ClearDatasActivity.class, bundle);
                }
            }
        });

        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts fetching the option lists now so they are likely ready by the time a
                // picker field is tapped.
                getAllMessage();
                // Each EditText is filled from its display view, so editing starts from the values
                // currently shown.
                companyname1.setVisibility(View.GONE);
                companyname2.setVisibility(View.VISIBLE);
                companyname2.setText(companyname1.getText().toString());
                contact1.setVisibility(View.GONE);
                contact2.setVisibility(View.VISIBLE);
                contact2.setText(contact1.getText().toString());
                position1.setVisibility(View.GONE);
                position2.setVisibility(View.VISIBLE);
                position2.setText(position1.getText().toString());
                phone1.setVisibility(View.GONE);
                phone2.setVisibility(View.VISIBLE);
                phone2.setText(phone1.getText().toString());
                //电话
                telphone1.setVisibility(View.GONE);
                telphone2.setVisibility(View.VISIBLE);
                telphone2.setText(telphone1.getText().toString());
                email1.setVisibility(View.GONE);
                email2.setVisibility(View.VISIBLE);
                email2.setText(email1.getText().toString());
                editor.setVisibility(View.GONE);
                save.setVisibility(View.VISIBLE);
                // Both the "get more" view and the clear-data button are hidden while editing; the
                // save success handler decides again which one to show.
                getmore.setVisibility(View.GONE);
                initializationdata.setVisibility(View.GONE);

                // The picker fields become tappable and get a hint and arrow; a field that is
                // empty then shows the hint in the divider color.
                area1.setClickable(true);
                area1.setHint(getString(R.string.please_enter_the_choice_area));
                area1.setHintTextColor(getResources().getColor(R.color.partition_line));
                area1.setCompoundDrawables(null, null, drawable, null);

                industry1.setClickable(true);
                industry1.setHint(getString(R.string.please_enter_the_choice_industry));
                industry1.setHintTextColor(getResources().getColor(R.color.partition_line));
                industry1.setCompoundDrawables(null, null, drawable, null);

                companysize1.setClickable(true);
                companysize1.setHint(getString(R.string.please_enter_the_company_size));
                companysize1.setHintTextColor(getResources().getColor(R.color.partition_line));
                companysize1.setCompoundDrawables(null, null, drawable, null);

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Industry and size ids are looked up in entity, so saving cannot go on without
                // it; this starts a new fetch and reports failure so the user can retry.
                if (entity == null) {
                    getAllMessage();
                    TostUtil.show(getString(R.string.failed));
                    return;
                }
                getmore.setVisibility(View.GONE);
                initializationdata.setVisibility(View.GONE);
                companyname = companyname2.getText().toString();
                contact = contact2.getText().toString();
                position = position2.getText().toString();
                phone = phone2.getText().toString();
                telphone = telphone2.getText().toString();
                email = email2.getText().toString();
                // Area is sent as its display text, while industry and size go through
                // getIndustryId and getSizeId and are sent as server ids.
                area = area1.getText().toString();
                industry = getIndustryId();
                companysize = getSizeId();
                // isNull returns true when every required field passes, so the request is sent
                // only then.
                if (isNull()) {
                    saveMessaage(companyname, contact, position, phone, telphone, email, area, industry, companysize);
                }
            }
        });


        // reimDate gets the activity as its listener; the tap reaches onClick below.
        tax.setOnCheckedChangeListener(this);
        reimDate.setOnClickListener(this);
    }

    /**
     * Linear search for the industry whose name equals the field text exactly. Returns "" when
     * nothing matches, e.g. when the field is empty. The caller must make sure entity is non-null.
     */
    private String getIndustryId() {
        String id = "";
        for (int i = 0; i < entity.getIndustry().size(); i++) {
            IndustyEntity industyEntity = entity.getIndustry().get(i);
            if (industyEntity.getIndustry() != null && industyEntity.getIndustry().equals(industry1.getText().toString())) {
                id = industyEntity.getId();
                break;
            }
        }

        return id;
    }

    /**
     * Same lookup for company size: "" when no scale name equals the field text.
     */
    private String getSizeId() {
        String id = "";
        for (int i = 0; i < entity.getCoScale().size(); i++) {
            ScaleEntity scaleEntity = entity.getCoScale().get(i);
            if (scaleEntity.getScale() != null && scaleEntity.getScale().equals(companysize1.getText().toString())) {
                id = scaleEntity.getId();
                break;
            }
        }
        return id;
    }

    @Override
    public void onClick(View v) {
        // Offers the whole numbers 0 to 12 as claim-date options and saves the chosen one
        // immediately.
        if (v.getId() == R.id.tv_selectdate) {//按报销截至日期
            options1Items = new ArrayList<>();
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The picker's first-column index doubles as the value, since item i is the
                    // string of i; picking index 5 gives "5".
                    String str = options1Items.get(options1);
                    // saveCliamDate is skipped when str equals the field's text.
                    if (!str.equals(reimDate.getText())) {
                        saveCliamDate(str);
                    }
                }
            }).build();
            for (int i = 0; i < 13; i++) {
                options1Items.add(i + "");
            }
            pvOptions.setPicker(options1Items, null, null);
            pvOptions.show();
        }

    }

    /**
     * Returns true only when all checks pass; the first failing check shows its toast and returns
     * false, so at most one message appears per tap. Position and telephone are not checked.
     */
    private boolean isNull() {
        String companyName = companyname2.getText().toString().trim();
        String companyContact = contact2.getText().toString().trim();
        String mobile = phone2.getText().toString().trim();
        String email = email2.getText().toString().trim();
        String area = area1.getText().toString().trim();
        String industry = industry1.getText().toString().trim();
        String companySize = companysize1.getText().toString().trim();

        if (StringUtil.isBlank(companyName)) {
            TostUtil.show(getString(R.string.please_enter_the_company_name));
            return false;
        }
        if (StringUtil.isBlank(companyContact)) {
            TostUtil.show(getString(R.string.please_enter_the_contact));
            return false;
        }
        if (StringUtil.isBlank(mobile)) {
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return false;
        }
        // The mobile number must be exactly 11 characters after trimming; "1380000000" (10 digits)
        // fails here.
        if (mobile.equals(null)||!(mobile.length() == 11)){
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return false;
        }
        // Must be "1" followed by ten digits: "13800000000" passes, "23800000000" fails.
        if (!mobile.matches("^1[0-9][0-9]{9}$")) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return false;
        }

        if (StringUtil.isBlank(email)) {
            TostUtil.show(getString(R.string.please_enter_the_email));
            return false;
        }
        if (!email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
            TostUtil.show(getString(R.string.please_enter_the_true_email));
            return false;
        }
        // These three are the picker fields; they are blank until something is chosen or loaded.
        if (StringUtil.isBlank(area)) {
            TostUtil.show(getString(R.string.please_enter_the_choice_area));
            return false;
        }

        if (StringUtil.isBlank(industry)) {
            TostUtil.show(getString(R.string.please_enter_the_choice_industry));
            return false;
        }
        if (StringUtil.isBlank(companySize)) {
            TostUtil.show(getString(R.string.please_enter_the_company_size));
            return false;
        }
        return true;
    }

    private void getAllMessage() {
        // Errors are ignored here, so a failed fetch leaves entity as it was and the next picker
        // tap or save tries again.
        NetAPI.getGet(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // Replaces the option lists as a whole; this is the only place entity is set.
                entity = gson.fromJson(response, CompanyMessagesEntity.class);
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void saveMessaage(String companyname, String contact, String position, String phone, String telphone, String email, String area, String industry,
                              String companysize) {
        // area holds display text, while industry and companysize are the ids found by
        // getIndustryId and getSizeId.
        NetAPI.saveCompanyMessage(companyname, contact, position, phone, telphone, email, area, industry, companysize, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                // Only warns when offline; nothing in this callback stops the request.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                }
            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                // Copies the saved values from the EditTexts into the display views and swaps them
                // back, the reverse of the edit button's handler.
                companyname1.setVisibility(View.VISIBLE);
                companyname2.setVisibility(View.GONE);
                companyname1.setText(companyname2.getText().toString());
                contact1.setVisibility(View.VISIBLE);
                contact2.setVisibility(View.GONE);
                contact1.setText(contact2.getText().toString());
                position1.setVisibility(View.VISIBLE);
                position2.setVisibility(View.GONE);
                position1.setText(position2.getText().toString());
                phone1.setVisibility(View.VISIBLE);
                phone2.setVisibility(View.GONE);
                phone1.setText(phone2.getText().toString());
                telphone1.setVisibility(View.VISIBLE);
                telphone2.setVisibility(View.GONE);
                telphone1.setText(telphone2.getText().toString());
                email1.setVisibility(View.VISIBLE);
                email2.setVisibility(View.GONE);
                email1.setText(email2.getText().toString());
                // Same rule as getMycompanyInfo: a blank email shows "get more" and hides
                // clear-data; otherwise clear-data shows only if the loaded profile allows it.
                if (StringUtil.isBlank(email1.getText().toString().trim())) {
                    getmore.setVisibility(View.VISIBLE);
                    initializationdata.setVisibility(View.GONE);
                } else {
                    getmore.setVisibility(View.GONE);
                    if (mycompanyInfoEntity.isCanClearData()) {
                        initializationdata.setVisibility(View.VISIBLE);
                    } else {
                        initializationdata.setVisibility(View.GONE);
                    }
                }
                editor.setVisibility(View.VISIBLE);
                save.setVisibility(View.GONE);

                // Returns the picker fields to the inert state set in initView, with no hint and
                // no arrow.
                area1.setClickable(false);
                area1.setHint("");
                area1.setCompoundDrawables(null, null, null, null);

                industry1.setClickable(false);
                industry1.setHint("");
                industry1.setCompoundDrawables(null, null, null, null);

                companysize1.setClickable(false);
                companysize1.setHint("");
                companysize1.setCompoundDrawables(null, null, null, null);

                TostUtil.show(getString(R.string.save_success));
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Tells offline failures apart from server errors; when online, the server's
                // message is shown as is.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                } else {
                    TostUtil.show(msg);
                }
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * Loads the profile and fills the display views; blank values are shown as empty text. Also
     * stores the entity that saveRate and the clear-data button depend on.
     */
    public void getMycompanyInfo() {
        NetAPI.getMyCompanyInfo(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                mycompanyInfoEntity = gson.fromJson(response, MycompanyInfoEntity.class);
                if (mycompanyInfoEntity != null) {
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getCompanyName())) {
                        companyname1.setText("");
                    } else {
                        companyname1.setText(mycompanyInfoEntity.getCompany().getCompanyName());
                    }
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getCompanyContact())) {
                        contact1.setText("");
                    } else {
                        contact1.setText(mycompanyInfoEntity.getCompany().getCompanyContact());
                    }
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getJobTitle())) {
                        position1.setText("");
                    } else {
                        position1.setText(mycompanyInfoEntity.getCompany().getJobTitle());
                    }
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getMobile())) {
                        phone1.setText("");

                    } else {
                        phone1.setText(mycompanyInfoEntity.getCompany().getMobile());
                    }
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getTelephone())) {
                        telphone1.setText("");
                    } else {
                        telphone1.setText(mycompanyInfoEntity.getCompany().getTelephone());
                    }
                    // A blank email shows "get more" and hides the clear-data button; with an
                    // email, clear-data shows only when isCanClearData is true.
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getEmail())) {
                        email1.setText("");
                        getmore.setVisibility(View.VISIBLE);
                        initializationdata.setVisibility(View.GONE);
                    } else {
                        email1.setText(mycompanyInfoEntity.getCompany().getEmail());
                        getmore.setVisibility(View.GONE);
                        if (mycompanyInfoEntity.isCanClearData()) {
                            initializationdata.setVisibility(View.VISIBLE);
                        } else {
                            initializationdata.setVisibility(View.GONE);
                        }
                    }
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getLocation())) {
                        area1.setText("");
                    } else {
                        area1.setText(mycompanyInfoEntity.getCompany().getLocation());
                    }
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getIndustryDsp())) {
                        industry1.setText("");
                    } else {
                        industry1.setText(mycompanyInfoEntity.getCompany().getIndustryDsp());
                    }
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getCompanySizeDsp())) {
                        companysize1.setText("");
                    } else {
                        companysize1.setText(mycompanyInfoEntity.getCompany().getCompanySizeDsp());
                    }
                    // The claim date is turned into a string by adding "", so a numeric value such
                    // as 5 shows as "5".
                    reimDate.setText(mycompanyInfoEntity.getCompany().getCliamDate() + "");
                }
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Sends the current rate with the loaded company's id; does nothing until getMycompanyInfo has
     * succeeded.
     */
    public void saveRate() {
        if (mycompanyInfoEntity == null) {
            return;
        }
        // The rate is copied before the request, so the error handler restores the value that was
        // sent even if rate changes while the request is pending.
        final int sentRate = rate;
        NetAPI.saveRate(rate, mycompanyInfoEntity.getCompany().getCompanyId(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                TostUtil.show(getString(R.string.save_success));
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.failed));
                // The listener is removed while the switch is reset; otherwise setChecked would
                // call onCheckedChanged and send another save. Example: if sending 1 fails, the
                // switch goes off and rate becomes 0.
                tax.setOnCheckedChangeListener(null);
                tax.setChecked(sentRate != 1);
                rate = sentRate == 1 ? 0 : 1;
                tax.setOnCheckedChangeListener(CompanyInfoActivity.this);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Shows a progress dialog for the whole request and writes the new number into the field only
     * on success, so the field keeps the last value that was saved.
     */
    public void saveCliamDate(final String num) {
        NetAPI.updateCliamDate(num, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                reimDate.setText(num);
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SwitchCompat switchCompat = (SwitchCompat) buttonView;
        // rate is updated only for the tax switch, but saveRate runs for any switch that calls
        // this.
        if (switchCompat == tax) {
            rate = isChecked ? 1 : 0;
        }
        saveRate();
    }
}
