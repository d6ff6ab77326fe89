/*
 * Renders expense-type standard details only for type codes 18 and 19. Each row shows the country
 * and city joined by a slash, a labelled high-season value, and a nested vertical list that
 * ItemExpenseTypeStdAdapter fills from the entity's hotel institution amounts.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StdDetailsEntity;
import com.welmelin.telmevel.ui.my.travelpolicysettings.adapter.ItemExpenseTypeStdAdapter;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ItemExpenseTypeStdAdapter2 extends BaseQuickAdapter<StdDetailsEntity, BaseViewHolder> {
    /**
     * Type code passed on to the nested adapter. The constructor without it leaves it 0, so
     * convert binds nothing on that path.
     */
    private int type;
    /**
     * Context used to build the nested layout manager and adapter.
     */
    private Context context;

    public ItemExpenseTypeStdAdapter2(int layoutResId, Context context, int type, List<StdDetailsEntity> data) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
    }

    public ItemExpenseTypeStdAdapter2(Context context, int layoutResId, List<StdDetailsEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StdDetailsEntity item) {

        if (type == 18 || type == 19) {
            helper.setText(R.id.tv_country, StringUtil.addStr(item.getCountry(), item.getCityName(), "/"));//国家/城市
            helper.setText(R.id.tv_high_season, StringUtil.addStr("旺季", item.getHighSeason(), "："));//旺季
            RecyclerView rv_std_detail = helper.getView(R.id.rv_std_detail);//内容
            // A fresh layout manager and adapter are created on every bind, so each recycled row
            // shows only the current entity's amounts.
            rv_std_detail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ItemExpenseTypeStdAdapter std_adapter = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context, type, item.getStdHotelInstitutionAmountDtos());
            rv_std_detail.setAdapter(std_adapter);
        }
    }


}
