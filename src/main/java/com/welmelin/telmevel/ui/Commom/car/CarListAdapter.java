/*
 * Fills each row of the given layout with a car's number, model, seats and description taken from
 * CarInfoEntity.
 */
package com.welmelin.telmevel.ui.Commom.car;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CarInfoEntity;

import java.util.List;

/**
 * 车辆列表：车牌号、车型、座位数、说明
 */
public class CarListAdapter extends BaseQuickAdapter<CarInfoEntity, BaseViewHolder> {

    public CarListAdapter(int layoutResId, List<CarInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoEntity item) {
        // The row layout passed to the constructor must contain all four text view ids, since each
        // is looked up by id.
        helper.setText(R.id.tv_car_no, item.getCarNo());
        helper.setText(R.id.tv_car_model, item.getCarModel());
        helper.setText(R.id.tv_car_seats, item.getSeats());
        helper.setText(R.id.tv_car_desc, item.getCarDesc());
    }
}
