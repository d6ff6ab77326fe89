/*
 * Fills each notice row with its subject, publish date, author and body, and shows the tv_test
 * view only for notices whose status is not 1.
 */
package com.welmelin.telmevel.ui.work.notices.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.NoticesEntity;

import java.util.List;

public class NoticesAdapter extends BaseQuickAdapter<NoticesEntity,BaseViewHolder> {

    public NoticesAdapter(int layoutResId, List<NoticesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticesEntity item) {
        helper.setText(R.id.tv_title,item.getSubject());
       helper.setText(R.id.tv_date,item.getPublishedDate());
       helper.setText(R.id.tv_name,item.getAuthor());
       helper.setText(R.id.tv_text,item.getBody());
        // Status 1 hides the view, and any other value, including 0, shows it. Both branches set
        // the visibility, so a recycled row never keeps the previous row's state.
        if(item.getStatus()==1){
            helper.getView(R.id.tv_test).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_test).setVisibility(View.VISIBLE);
        }
    }
}
