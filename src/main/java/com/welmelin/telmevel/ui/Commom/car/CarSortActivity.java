/*
 * Filter screen for the car list: it prefills a model field and a seats field from the CarType and
 * Seats extras, and the confirm button returns both current texts under the same keys with
 * RESULT_OK. The extras are read before super.onCreate, so carModel and carSeats are set before
 * whatever that call runs.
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
import com.welmelin.telmevel.widget.TitleEditText;

/**
 * 车辆筛选：按车型和座位数筛选车辆列表，以CarType、Seats返回
 */
public class CarSortActivity extends BaseActivity {

    TitleEditText tetCarModel;
    TitleEditText tetCarNum;
    Button btnSure;
    /**
     * Both stay null when the activity starts without extras.
     */
    private String carModel;
    private String carSeats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carModel = bundle.getString("CarType");
            carSeats = bundle.getString("Seats");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * context is cast to Activity, so a context that is not an activity fails here with a
     * ClassCastException.
     */
    public static void launchForResult(Context context, String carModel, String carSeats, int requestCode) {
        Intent starter = new Intent(context, CarSortActivity.class);
        starter.putExtra("CarType", carModel);
        starter.putExtra("Seats", carSeats);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.shaixuan));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_car_sort);
        tetCarModel = (TitleEditText) findViewById(R.id.tet_car_model);
        tetCarNum = (TitleEditText) findViewById(R.id.tet_car_num);
        btnSure = (Button) findViewById(R.id.btn_sure);
    }

    @Override
    public void initData() {
        tetCarModel.setText(carModel);
        // 座位数"0"表示不筛选
        tetCarNum.setText("0".equals(carSeats) ? "" : carSeats);
    }

    @Override
    public void initListener() {
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btn_sure is the one view this class registers with this listener in initListener.
        if (v.getId() == R.id.btn_sure) {
            Intent intent = new Intent();
            intent.putExtra("CarType", tetCarModel.getText());
            intent.putExtra("Seats", tetCarNum.getText());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
