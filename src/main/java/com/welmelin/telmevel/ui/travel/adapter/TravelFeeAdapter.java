/*
 * Shows one row per person's travel budget, with the name, the formatted total, an optional delete
 * icon and a remark. The row's summary text is built from the viewList config. For each config
 * entry in list order, the matching fee or day field of the item is turned into a segment, and the
 * segments are joined with "、". Fee fields become the description plus an amount in 元, and day
 * fields become the description plus a count in 天. Only entries with isShow equal to 1 give text.
 * The summary and the remark views are hidden when their text is blank.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class TravelFeeAdapter extends BaseQuickAdapter<TravelBudgetDetailEntity, BaseViewHolder> {
    private List<ViewInfoEntity> viewList;
    /**
     * Read in convert on each bind; true shows the delete icon.
     */
    private boolean showDelete = true;

    public TravelFeeAdapter(int layoutResId, List<ViewInfoEntity> viewList, List<TravelBudgetDetailEntity> data) {
        super(layoutResId, data);
        this.viewList = viewList;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelBudgetDetailEntity item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(item.getTotalAmount()));
        // The icon follows showDelete, and setShowDelete does not redraw, so a change shows only
        // when a row is next bound.
        helper.getView(R.id.iv_delete).setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Registers the icon with BaseQuickAdapter so that taps reach the adapter's item child
        // click listener instead of the row click.
        helper.addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.tv_remark, item.getRemark());
        // The summary text accumulates here, one segment per matching config entry.
        String str = "";
        // The order of viewList sets the order of the segments, and entries whose field name
        // matches no case add nothing.
        if (viewList != null && viewList.size() > 0) {
            for (ViewInfoEntity viewInfoEntity : viewList) {
                switch (viewInfoEntity.getFieldName()) {
                    case "InterTransFee":
                        // Fee fields go through getItemString, which formats money; the paired Day
                        // fields go through getItemString2, which shows a plain count.
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getInterTransFee()), "、");
                        break;
                    case "InterTransDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getInterTransDay()), "、");
                        break;
                    case "CityTransFee":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getCityTransFee()), "、");
                        break;
                    case "CityTransDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getCityTransDay()), "、");
                        break;
                    case "HotelFee":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getHotelFee()), "、");
                        break;
                    case "HotelDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getHotelDay()), "、");
                        break;
                    case "EntertainmentFee":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getEntertainmentFee()), "、");
                        break;
                    case "EntertainmentDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getEntertainmentDay()), "、");
                        break;
                    case "MealFee":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getMealFee()), "、");
                        break;
                    case "MealDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getMealDay()), "、");
                        break;
                    case "CommunicationFee":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getCommunicationFee()), "、");
                        break;
                    case "CommunicationDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getCommunicationDay()), "、");
                        break;
                    case "TravelAllowance":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getTravelAllowance()), "、");
                        break;
                    case "TravelAllowanceDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getTravelAllowanceDay()), "、");
                        break;
                    case "OverseasAllowance":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getOverseasAllowance()), "、");
                        break;
                    case "OverseasAllowanceDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getOverseasAllowanceDay()), "、");
                        break;
                    case "OtherFee":
                        str = StringUtil.addStr(str, getItemString(viewInfoEntity, item.getOtherFee()), "、");
                        break;
                    case "OtherDay":
                        str = StringUtil.addStr(str, getItemString2(viewInfoEntity, item.getOtherDay()), "、");
                        break;
                }
            }

        }
        // Set on every bind so that a recycled row never keeps another person's summary.
        helper.setText(R.id.tv_text, str);
        // Hidden when nothing was added, for example when every config entry has an isShow value
        // other than 1.
        helper.getView(R.id.tv_text).setVisibility(StringUtil.isBlank(str) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_remark).setVisibility(StringUtil.isBlank(item.getRemark()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Redraws all rows so that the summaries are rebuilt with the new config.
     */
    public void setViewList(List<ViewInfoEntity> viewList) {
        this.viewList = viewList;
        notifyDataSetChanged();
    }

    private String getItemString(ViewInfoEntity viewInfoEntity, String fee) {
        // Only isShow equal to 1 is visible; 0 or any other value yields "" for this field.
        if (viewInfoEntity.getIsShow() != 1) return "";

        // The description and the formatted amount with 元 appended go to StringUtil.addStr with
        // ":" as the separator argument. Unlike the day variant, a blank fee is not filtered out
        // first.
        return StringUtil.addStr(viewInfoEntity.getDescription(), MoneyUtils.defaultformatMoney2(fee) + "元", ":");

    }

    private String getItemString2(ViewInfoEntity viewInfoEntity, String fee) {
        if (viewInfoEntity.getIsShow() != 1) return "";
        // A blank day count is dropped, so no bare "天" segment is produced.
        if (StringUtil.isBlank(fee)) return "";

        // The raw day text gets 天 appended and is paired with the description using ":" as the
        // separator argument.
        return StringUtil.addStr(viewInfoEntity.getDescription(), fee + "天", ":");

    }

    /**
     * Only stores the flag; rows already on screen keep their icon state until they are bound
     * again.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
