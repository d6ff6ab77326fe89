/*
 * Lets the user create a vehicle, or edit one passed in under the "DATA" extra, and then saves it
 * to the server. launchForResult either starts with an empty form or carries a CarInfoEntity, and
 * initData copies that entity's fields into the four inputs. Those input views are assigned by
 * CarEditActivity_ViewBinding, which also routes the add button to onViewClicked. onViewClicked
 * validates the inputs and calls NetAPI.saveVehicle, returning RESULT_OK to the caller only when
 * the server answers "1".
 */
package com.welmelin.telmevel.ui.Commom.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CarInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

public class CarEditActivity extends BaseActivity {

    TitleEditText tetCarNo;
    TitleEditText tetCarModel;
    TitleEditText tetCarNum;
    TitleEditText tetCarDesc;
    Button btnAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Opens a blank form. resultCode is passed as the request code, so the caller's
     * onActivityResult receives it as requestCode.
     */
    public static void launchForResult(Context context, int resultCode) {
        Intent starter = new Intent(context, CarEditActivity.class);
        ((Activity) context).startActivityForResult(starter, resultCode);
    }

    public static void launchForResult(Context context, CarInfoEntity carInfoEntity, int resultCode) {
        Intent starter = new Intent(context, CarEditActivity.class);
        starter.putExtra("DATA", carInfoEntity);
        ((Activity) context).startActivityForResult(starter, resultCode);
    }

    /**
     * Set only when an entity arrived in the intent. While it is null, the save sends id 0.
     */
    private CarInfoEntity carInfoEntity;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

        titleBar.setTitle(getString(R.string.xinzengcheliang));
    }


    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_car_edit);
    }

    @Override
    public void initData() {
        // The input fields are written straight away, so they must already be bound when this
        // runs.
        if (getIntent().getParcelableExtra("DATA") != null) {
            carInfoEntity = getIntent().getParcelableExtra("DATA");
            tetCarNo.setText(carInfoEntity.getCarNo());
            tetCarModel.setText(carInfoEntity.getCarModel());
            tetCarNum.setText(carInfoEntity.getSeats());
            tetCarDesc.setText(carInfoEntity.getCarDesc());
        }

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Car number, model and seat count are required and are checked in that order. The first blank
     * one shows its own hint as a toast and stops the save; the description may be empty.
     */
    public void onViewClicked() {

        if (StringUtil.isBlank(tetCarNo.getText())) {
            TostUtil.show(tetCarNo.getContent().getHint().toString());
            return;
        }
        if (StringUtil.isBlank(tetCarModel.getText())) {
            TostUtil.show(tetCarModel.getContent().getHint().toString());
            return;
        }

        if (StringUtil.isBlank(tetCarNum.getText())) {
            TostUtil.show(tetCarNum.getContent().getHint().toString());
            return;
        }

        // An existing entity's id is sent so that record is saved; otherwise 0 is sent.
        NetAPI.saveVehicle(carInfoEntity == null ? 0 : carInfoEntity.getId(), 2, tetCarNo.getText(), tetCarModel.getText(), tetCarNum.getText(),
                tetCarDesc.getText(), new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void onSuccess(String data) {
                        // Any other reply leaves the screen open with no message.
                        if ("1".equals(data)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String error, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void start() {

                    }
                }, TAG);

    }
}
