/*
 * Binds travel request items to BaseQuickAdapter rows, with the constructor's type choosing which
 * item fields fill the shared from, to, date and other text views. Every row gets the prefixed
 * serial number, and the remark only when it is not blank.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.R.id;
import com.welmelin.telmevel.entity.TravelRequireEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class TravelRequireAdapter extends BaseQuickAdapter<TravelRequireEntity, BaseViewHolder> {


    // selects which fields of the request are shown
    private int type;

    public TravelRequireAdapter(int layoutResId, int type, List<TravelRequireEntity> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelRequireEntity item) {

        // The serial number is prefixed with the form_checkhead_no string; mContext is supplied by
        // BaseQuickAdapter.
        helper.setText(id.tv_serino, mContext.getString(R.string.form_checkhead_no) + item.getSerialNo());


        // Both branches set visibility, so a recycled row that hid its remark shows it again for
        // an item that has one.
        if (StringUtil.isBlank(item.getRemark())) {
            helper.getView(id.tv_remark).setVisibility(View.GONE);
        } else {
            helper.getView(id.tv_remark).setVisibility(View.VISIBLE);
            helper.setText(id.tv_remark, item.getRemark());
        }

        // Types 1 and 3 bind the same views and differ only in the last field, getFlyPeople versus
        // getPassenger; a type outside 1 to 4 binds only the serial number and remark.
        if (type == 1) {
            helper.setText(id.tv_from, item.getFromCity());
            helper.setText(id.tv_to, item.getToCity());
            helper.setText(id.tv_date, item.getDepartureDateStr());
            helper.setText(id.tv_other, item.getFlyPeople());
        } else if (type == 2) {
            helper.setText(id.tv_from, item.getCheckInCity());
            helper.getView(id.tv_to).setVisibility(View.GONE);
            helper.getView(id.iv_to).setVisibility(View.GONE);
            // Check-in and check-out dates are passed with the " ~ " separator to
            // StringUtil.addStr to form one range text.
            helper.setText(id.tv_date, StringUtil.addStr(item.getCheckInDateStr(),
                    item.getCheckOutDateStr(), " ~ "));
            // The room count is followed by the jian string, so 2 rooms shows "2" plus that
            // string; a count of zero or less shows empty text.
            helper.setText(id.tv_other, item.getNumberOfRooms() > 0 ?
                    item.getNumberOfRooms() + mContext.getString(R.string.jian) : "");
        } else if (type == 3) {
            helper.setText(id.tv_from, item.getFromCity());
            helper.setText(id.tv_to, item.getToCity());
            helper.setText(id.tv_date, item.getDepartureDateStr());
            helper.setText(id.tv_other, item.getPassenger());
        } else if (type == 4) {
            // Type 4 hides the serial number and blanks the other field, so only places and date
            // remain.
            helper.getView(id.tv_serino).setVisibility(View.GONE);
            helper.setText(id.tv_from, item.getDeparture());
            helper.setText(id.tv_to, item.getDestination());
            helper.setText(id.tv_date, item.getVehicleDate());
            helper.setText(id.tv_other, "");
        }
    }

}
