/*
 * Shows a form for creating a new donee or editing an existing one, and submits it to the server.
 * When started with a DoneeListEntity.ItemsBean, the form is prefilled from it and saving calls
 * NetAPI.UpDateDoneer with its id; without one, saving calls NetAPI.saveDoneer. The donee category
 * list is fetched while the view is built, and a category can also arrive as a DoneeCatEntity
 * through the EventBus subscriber. The yes/no fields keep their display text plus a "0"/"1" code
 * in reserve1, and the codes, not the text, are sent. A successful save posts ResultOkEvent and
 * closes the screen.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.DoneeCatEntity;
import com.welmelin.telmevel.entity.DoneeListEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.DoneeCatChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDoneIdActivity extends BaseActivity {

    /**
     * Intent extra key for the donee being edited; when this extra is absent the screen runs in
     * add mode.
     */
    private static String DATA = "DATA";
    /**
     * The view fields have package access because AddDoneIdActivity_ViewBinding assigns them from
     * the layout ids.
     */
    TitleEditText tetNo;
    TitleEditText tetName;
    TitleTextView ttvDoneeCat;
    TitleEditText tetTaxpayerID;
    TitleEditText ttvTaxpayerType;
    TitleEditText ttvCountry;
    TitleEditText ttvProvince;
    TitleTextView ttvGovernmentRelated;
    TitleTextView ttvOverseasOrganization;
    /**
     * Donee passed in for editing, or null when adding; this null check decides the prefill in
     * initView, the category match in getCatEntities and update versus create in saveCompany.
     */
    private DoneeListEntity.ItemsBean entity;
    /**
     * Server id of the edited donee as text; it stays "0" in add mode, where saveDoneer is called
     * without any id.
     */
    private String id = "0";
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Flag from the launcher: 0 locks the code field and also hides it when adding, any other
     * value leaves it editable, and only 1 makes the code required on save.
     */
    private int suppCodeIsSystem;

    /**
     * Categories from the server, used to turn the edited donee's catId into a display name.
     */
    private List<DoneeCatEntity> catEntities;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so these fields already hold the intent values
        // while the base class's own onCreate runs.
        entity = getIntent().getParcelableExtra(DATA);
        suppCodeIsSystem = getIntent().getIntExtra("SuppCodeIsSystem", 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen in add mode: no DATA extra is put, so entity stays null.
     */
    public static void launch(Context context,int suppCodeIsSystem) {
        Intent intent = new Intent(context, AddDoneIdActivity.class);
        intent.putExtra("SuppCodeIsSystem", suppCodeIsSystem);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode with the given item as the prefill source and the id to
     * update.
     */
    public static void launch(Context context,int suppCodeIsSystem, DoneeListEntity.ItemsBean item) {
        Intent intent = new Intent(context, AddDoneIdActivity.class);
        intent.putExtra("SuppCodeIsSystem", suppCodeIsSystem);
        intent.putExtra(DATA, item);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.add_new_donee));
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        tv.setText(getString(R.string.save));
        // The right-side save text in the title bar is the only trigger for saveCompany.
        titleBar.setRigthView(tv);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCompany();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_doneid);
        // The category field is not filled in this method; getCatEntities sets it from the server
        // list when the response arrives.
        getCatEntities();
        // Edit mode: each field is copied from the passed donee.
        if (entity != null) {
            if (suppCodeIsSystem == 0) {
                tetNo.getContent().setEnabled(false);
            } else {
                tetNo.getContent().setEnabled(true);
            }
            id = String.valueOf(entity.getId());
            tetNo.setText(entity.getCode());
            tetName.setText(entity.getName());
            tetTaxpayerID.setText(entity.getTaxpayerID());
            ttvTaxpayerType.setText(entity.getTaxpayerType());
            // The numeric taxpayer type id is kept in reserved1 beside the text; saveCompany sends
            // the text of this field.
            ttvTaxpayerType.setReserved1(String.valueOf(entity.getTaxpayerTypeId()));
            ttvCountry.setText(entity.getCountry());
            ttvProvince.setText(entity.getProvince());
            // Only a value of exactly 1 shows yes ("是") with code "1"; any other value, such as 0
            // or 2, shows no with code "0".
            if (entity.getGovernment() == 1) {
                ttvGovernmentRelated.setText("是");
                ttvGovernmentRelated.setReserve1("1");
            } else {
                ttvGovernmentRelated.setText("否");
                ttvGovernmentRelated.setReserve1("0");
            }
            if (entity.getOverOrg() == 1) {
                ttvOverseasOrganization.setText("是");
                ttvOverseasOrganization.setReserve1("1");
            } else {
                ttvOverseasOrganization.setText("否");
                ttvOverseasOrganization.setReserve1("0");
            }
        } else {
            // Add mode: when the code is system-generated (flag 0), the field is both disabled and
            // hidden, since the user has nothing to enter.
            if (suppCodeIsSystem == 0){
                tetNo.getContent().setEnabled(false);
                tetNo.setVisibility(View.GONE);
            }else {
                tetNo.getContent().setEnabled(true);
            }
            // New donees default to not overseas ("0") and government-related ("1"); these are the
            // codes saveDoneer receives if the user never opens the pickers.
            ttvOverseasOrganization.setText("否");
            ttvOverseasOrganization.setReserve1("0");
            ttvGovernmentRelated.setText("是");
            ttvGovernmentRelated.setReserve1("1");
        }
    }

    private void getCatEntities() {
        // A fresh list is created before the request, so its results never stack on an earlier
        // list.
        catEntities = new ArrayList<>();
        NetAPI.getDoneeCats(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // Gson parses the response as a JSON array of DoneeCatEntity; a null result, for
                // example from an empty body, is skipped rather than added.
                List<DoneeCatEntity> entitys = new Gson().fromJson(response, new TypeToken<List<DoneeCatEntity>>() {
                }.getType());
                if (entitys != null) {
                    catEntities.addAll(entitys);
                }
                if (entity != null) {
                    // Linear search for the edited donee's catId; the loop does not stop at the
                    // first hit, so if two categories shared an id the later one's name would
                    // show.
                    for (int i = 0; i < catEntities.size(); i++) {
                        if (catEntities.get(i).getCatId() == entity.getCatId()) {
                            ttvDoneeCat.setText(catEntities.get(i).getName());
                            // Reserve1 holds the category id that saveCompany sends, taken from
                            // the entity so it matches the shown name.
                            ttvDoneeCat.setReserve1(String.valueOf(entity.getCatId()));
                        }
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void start() {
                // start and complite wrap the category request with the progress dialog.
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        // The activity itself handles these clicks in onClick, switching on the view id.
        ttvDoneeCat.setOnClickListener(this);
        ttvTaxpayerType.setOnClickListener(this);
        ttvGovernmentRelated.setOnClickListener(this);
        ttvOverseasOrganization.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_donee_cat:
                // Opens the category chooser, passing the currently stored category id from
                // reserve1.
                DoneeCatChooseActivity.launch(this,ttvDoneeCat.getReserve1());
                break;
            case R.id.ttv_TaxpayerType:
                break;
            case R.id.ttv_government_related:
                // Options are ordered no then yes, so the picked index equals the stored code:
                // choosing "是" gives options1 = 1 and reserve1 "1".
                final List<String> governmentOptions = new ArrayList<>();
                governmentOptions.add("否");
                governmentOptions.add("是");
                OptionsPickerView governmentOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ttvGovernmentRelated.setText(governmentOptions.get(options1));
                        ttvGovernmentRelated.setReserve1(options1+"");
                    }
                }).setTitleText(ttvGovernmentRelated.getTitle()).build();
                // Only the first picker level is used; the second and third option lists are null.
                governmentOptionsPickerView.setPicker(governmentOptions, null, null);
                governmentOptionsPickerView.show();
                break;
            case R.id.ttv_overseas_organization:
                // Same index-as-code mapping as the government picker: index 0 is no ("0"), index
                // 1 is yes ("1").
                final List<String> overseasOptions = new ArrayList<>();
                overseasOptions.add("否");
                overseasOptions.add("是");
                OptionsPickerView overseasOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ttvOverseasOrganization.setText(overseasOptions.get(options1));
                        ttvOverseasOrganization.setReserve1(options1+"");
                    }
                }).setTitleText(ttvOverseasOrganization.getTitle()).build();
                overseasOptionsPickerView.setPicker(overseasOptions, null, null);
                overseasOptionsPickerView.show();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus handler run on the main thread for each DoneeCatEntity it receives; it overwrites
     * the shown category and stores its catId as the id to send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DoneeCat(DoneeCatEntity entity) {
        ttvDoneeCat.setText(entity.getName());
        ttvDoneeCat.setReserve1(""+entity.getCatId());
    }

    private void saveCompany() {
        // Checks run in order and stop at the first failure with a toast naming the field: the
        // code (only when the flag is 1), then the name, then the category.
        if (suppCodeIsSystem == 1 && StringUtil.isBlank(tetNo.getText().trim())) {
            TostUtil.show(getString(R.string.please_enter) + tetNo.getTitle());
            return;
        }
        if (StringUtil.getInstance().isNullStr(tetName.getText().trim())) {
            TostUtil.show(getString(R.string.please_enter) + tetName.getTitle());
            return;
        }
        // The category is required by its shown text, while the value actually sent is the id in
        // reserve1.
        if (StringUtil.getInstance().isNullStr(ttvDoneeCat.getText().trim())) {
            TostUtil.show(getString(R.string.please_select) + ttvDoneeCat.getTitle());
            return;
        }
        // Edit mode updates the existing record; the arguments match saveDoneer's, with the id
        // added.
        if (entity != null) {
            NetAPI.UpDateDoneer(ttvDoneeCat.getReserve1(),tetNo.getText(),ttvCountry.getText(),ttvGovernmentRelated.getReserve1(),tetName.getText(), id+"",
                    ttvOverseasOrganization.getReserve1(),ttvProvince.getText(),tetTaxpayerID.getText(),ttvTaxpayerType.getText(),new OkHttpHelper.DefaultCallBack() {

                        @Override
                        public void onSuccess(String response) {
                            // On success both paths show a toast, post ResultOkEvent for listeners
                            // to refresh, and close this screen.
                            TostUtil.show(getString(R.string.update_success));
                            EventBus.getDefault().post(new ResultOkEvent());
                            finish();
                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            // Update failures show the message passed to the callback; the create
                            // path shows the fixed save_failed string instead.
                            TostUtil.show(msg);
                        }

                        @Override
                        public void start() {
                        }

                        @Override
                        public void complite() {
                        }
                    }, TAG);
        } else {
            // Add mode: the same field values are sent without an id.
            NetAPI.saveDoneer(ttvDoneeCat.getReserve1(),tetNo.getText(),ttvCountry.getText(),ttvGovernmentRelated.getReserve1(),tetName.getText(),
                    ttvOverseasOrganization.getReserve1(),ttvProvince.getText(),tetTaxpayerID.getText(),ttvTaxpayerType.getText(),
                    new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            TostUtil.show(getString(R.string.save_success));
                            EventBus.getDefault().post(new ResultOkEvent());
                            finish();
                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            TostUtil.show(getString(R.string.save_failed));
                        }

                        @Override
                        public void start() {
                        }

                        @Override
                        public void complite() {
                        }
                    }, TAG);
        }
    }
}
