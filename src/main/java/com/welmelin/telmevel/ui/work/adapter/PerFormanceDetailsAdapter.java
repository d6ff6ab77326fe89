/*
 * Shows each weighted performance category as a titled row that contains its own vertical
 * RecyclerView of scoring items. The nested list is driven by PerFormanceDetailsItemAdapter with
 * the same type and mode. A score picked in any nested list is forwarded to the single
 * DetailsScoresChangeListener given at construction.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PerformanceDetailsEntity;
import com.welmelin.telmevel.widget.RecycleDrividerView;

import java.util.List;

public class PerFormanceDetailsAdapter extends BaseQuickAdapter<PerformanceDetailsEntity, BaseViewHolder> {
    private  int type;
    private  int mode;

    DetailsScoresChangeListener listener;
    public PerFormanceDetailsAdapter(int layoutResId, int type ,int mode, List<PerformanceDetailsEntity> data, DetailsScoresChangeListener listener) {

        super(layoutResId, data);
        this.type=type;
        this.mode =mode;
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PerformanceDetailsEntity item) {
        // The title is the weight name, a full-width colon, then the weight with a percent sign,
        // so "Quality" with weight 30 reads "Quality：30%".
        holder.setText(R.id.tv_title,item.getWeightName()+"："+item.getWeight()+"%");
        RecyclerView recyclerView=holder.getView(R.id.rv_item);
        recyclerView.setLayoutManager( new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false) );
        // The divider is added once; a rebind of the same RecyclerView keeps it.
        if (recyclerView.getItemDecorationCount()==0) {
            recyclerView.addItemDecoration( new RecycleDrividerView(mContext,LinearLayoutManager.VERTICAL, R.drawable.divider) );
        }
        // Each bind builds a new nested adapter over this item's detail list, so a recycled row
        // never shows another category's items.
        PerFormanceDetailsItemAdapter adapter=new PerFormanceDetailsItemAdapter( R.layout.item_performance_details_item ,type,mode,item.getPerformanceDetailItem());
        recyclerView.setAdapter( adapter );
        // Must be set on every new nested adapter, because its picker calls listener.change()
        // after each choice.
        adapter.setListener( ()->{listener.change();} );
    }

    /**
     * Called after any nested score changes, with no details.
     */
    public interface DetailsScoresChangeListener{
         void change();
    }
}
