/*
 * A form for creating or editing a purchase product, set up by the "TYPE" and "DATA" extras. Type
 * 2 fills the fields from the passed entity and saves under its id. Other types save with id 0,
 * and type 3 also posts the created entity on the EventBus. The category is chosen in
 * PurchaseItemCatActivity: its display name goes into ttvType's text and its id into ttvType's
 * reserve1, which is what gets saved. A successful save returns RESULT_OK and closes the form.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PurchaseItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购产品 新建 编辑页面
 */
public class PurchaseItemEditActivity extends BaseActivity {

    private PurchaseItemEntity data;

    TitleEditText tetNo;
    TitleEditText tetName;
    TitleEditText tetNameEn;
    TitleTextView ttvType;
    TitleEditText tetBrands;
    TitleEditText tetBrandsEn;
    TitleEditText tetSize;
    TitleEditText tetUnit;
    Button btnAdd;
    TitleEditText tetPrice;

    /**
     * Defaults to 1 when the "TYPE" extra is missing. Only the values 2 and 3 change the
     * behaviour.
     */
    private int type;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Type 2 uses the edit title and every other type uses the create title.
        titleBar.setTitle(type == 2 ? getString(R.string.bianjichanpin) : getString(R.string.xinjianchanpin));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_item_edit);

    }

    @Override
    public void initData() {
        // Fields are filled only when type is 2 and an entity was passed. The price field is never
        // filled here.
        if (type == 2 && data != null) {
            tetNo.setText(data.getCode());
            tetName.setText(data.getNameCh());
            tetNameEn.setText(data.getNameEn());
            ttvType.setText(data.getCat());
            // The category id is kept as text in reserve1. That is the value sent on save, and it
            // is parsed back to a number for the posted entity.
            ttvType.setReserve1("" + data.getCatId());
            tetBrands.setText(data.getBrandCh());
            tetBrandsEn.setText(data.getBrandEn());
            tetSize.setText(data.getSize());
            tetUnit.setText(data.getUnit());
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so type and data are already set when the
        // title and fields are built.
        type = getIntent().getIntExtra("TYPE", 1);
        data = getIntent().getParcelableExtra("DATA");
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, int type, PurchaseItemEntity data) {
        Intent intent = new Intent(context, PurchaseItemEditActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * This overload casts the context to Activity, so it must be called from an Activity in order
     * to receive the result.
     */
    public static void launch(Context context, int requestcode, int type, PurchaseItemEntity data) {
        Intent intent = new Intent(context, PurchaseItemEditActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("DATA", data);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Code and name are required. When either is blank, its hint text is shown as the
                // message and nothing is sent.
                if (StringUtil.isBlank(tetNo.getText())) {
                    TostUtil.show(tetNo.getContent().getHint().toString());
                    return;
                }
                if (StringUtil.isBlank(tetName.getText())) {
                    TostUtil.show(tetName.getContent().getHint().toString());
                    return;
                }
                // Type 2 sends the edited item's id and other types send 0. The category is sent
                // as the id string stored in reserve1.
                NetAPI.savePurchaserItem(type == 2 ? data.getId() : 0,
                        tetNo.getText(),
                        tetName.getText(),
                        tetNameEn.getText(),
                        ttvType.getReserve1(),
                        tetBrands.getText(),
                        tetBrandsEn.getText(),
                        tetSize.getText(),
                        tetUnit.getText(),
                        new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(String json) {
                                // For type 3 the response body is parsed as the new item's integer
                                // id, so a non-numeric body throws here before the result is set.
                                // The posted entity is built from the current form fields.
                                if (type == 3) {
                                    PurchaseItemEntity entity;
                                    EventBus.getDefault().post(entity =
                                            new PurchaseItemEntity(Integer.parseInt(json),
                                                    tetNo.getText(),
                                                    tetName.getText(),
                                                    tetName.getText(),
                                                    tetNameEn.getText(),
                                                    tetBrands.getText(),
                                                    tetBrandsEn.getText(),
                                                    tetBrands.getText(),
                                                    Integer.parseInt(StringUtil.getIntString(ttvType.getReserve1())),
                                                    tetPrice.getText(),
                                                    ttvType.getText(),
                                                    tetSize.getText(),
                                                    tetUnit.getText()));
                                }
                                // PurchaseItemChooseActivity closes when this result arrives under
                                // its request code 1.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }

                            @Override
                            public void onErro(String json, Exception e) {

                            }
                        }, TAG);
                break;
            case R.id.ttv_type:
                // Request code 1 ties the category pick to onActivityResult below. The current
                // category name is passed as the "Id" extra.
                PurchaseItemCatActivity.launch(this, 1, ttvType.getText());
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing intent leaves the category unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    PurchaseItemEntity entity=data.getParcelableExtra("DATA");
                    ttvType.setText(entity.getName());
                    // The category id is stored as text in reserve1 and then sent on save.
                    ttvType.setReserve1(entity.getId()+"");
                    break;
            }

        }
    }
}
