/*
 * Adapter that renders approval records, one row per process step. Each row shows the action, the
 * handler with the step's node name, an optional comment and an optional finish time. Rows reuse
 * recycled views through a ViewHolder stored as the view's tag.
 */
package com.welmelin.telmevel.ui.commit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ApprovalRecordsMainEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批节点的列表适配器
 */

public class ApprovalRecordsListAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor always replaces this initial list. If it is given null, getCount returns 0.
     */
    List<ApprovalRecordsMainEntity.TaskProcListEntity> list = new ArrayList<>();

    public ApprovalRecordsListAdapter(Context context, List<ApprovalRecordsMainEntity.TaskProcListEntity> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        // The layout is inflated and its views looked up only for a new row; a recycled view
        // returns its holder through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approval_recordslist, null);
            vh = new ViewHolder();

            vh.actionLinkName = (TextView) convertView.findViewById(R.id.tv_item_approval_actionLinkName);
            vh.handlerUserName = (TextView) convertView.findViewById(R.id.tv_item_approval_job);
            vh.finishDate = (TextView) convertView.findViewById(R.id.tv_item_approval_time);
            vh.comment = (TextView) convertView.findViewById(R.id.tv_item_approval_comment);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ApprovalRecordsMainEntity.TaskProcListEntity entity = list.get(position);
        if (entity != null) {
            String nodename = "";
            // A non-empty node name is appended in parentheses, so handler X at node Y shows as
            // "X(Y)". A null or empty node name shows the handler alone.
            if (entity.getNodeName() != null && !entity.getNodeName().equals("")) {
                nodename = "(" + entity.getNodeName() + ")";
            }

            vh.handlerUserName.setText(entity.getHandlerUserName() +nodename);
            vh.actionLinkName.setText(entity.getActionLinkName());

            // Visibility is set in both branches because a recycled row may still carry the
            // previous entity's state. Empty comments and finish dates are hidden.
            if (StringUtil.getInstance().isNullStr(entity.getComment())) {
                vh.comment.setVisibility(View.GONE);
            } else {
                vh.comment.setVisibility(View.VISIBLE);
                vh.comment.setText(entity.getComment());
            }

            if (StringUtil.getInstance().isNullStr(entity.getFinishDate())) {
                vh.finishDate.setVisibility(View.GONE);
            } else {
                vh.finishDate.setVisibility(View.VISIBLE);
                vh.finishDate.setText(entity.getFinishDate());
            }
        }


        return convertView;
    }

    class ViewHolder {

        TextView actionLinkName, handlerUserName, finishDate, comment;
        View line;

        ImageView blue_red;
    }
}
