/*
 * Backs a person-picker list whose rows show a letter header, avatar, name, job title and an
 * optional checkbox for each UserInfoEntity. Two lists are held. datas is the full source that the
 * name filter searches, and filterdatas is what the rows actually show; updateData and the filter
 * both replace it. The filter runs through Android's Filter, so performFiltering works off the UI
 * thread and publishResults swaps filterdatas and notifies the list. Check state lives on the
 * entities themselves: initSelect clears it and each row reads it back when drawn.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserChooseAdapter extends BaseAdapter implements SectionIndexer, Filterable {
    private Context context;
    /**
     * datas is only searched by the filter and read by getSectionForPosition. filterdatas backs
     * getCount, getItem and getView.
     */
    private List<UserInfoEntity> datas, filterdatas;
    private boolean showCb = false;//是否显示复选框
    /**
     * When true, updateData drops entries whose check flag is set before showing the list.
     */
    private boolean hideChecked;
    private UserFileterble fileterble;

    /**
     *构造
     */
    public UserChooseAdapter(Context context, List<UserInfoEntity> datas) {
        this.datas = datas;
        this.context = context;
        // Starts empty, so nothing is shown until updateData or the filter fills it.
        filterdatas = new ArrayList<>();
    }

    /**
     * @param context
     * @param showCb
     * @param datas
     * @param hideChecked 选中的是否隐藏
     */
    public UserChooseAdapter(Context context, boolean showCb, List<UserInfoEntity> datas, boolean hideChecked) {
        this(context, datas);
        this.showCb = showCb;
        this.hideChecked = hideChecked;

        filterdatas = new ArrayList<>();
        initSelect();
    }

    @Override
    public int getCount() {
        return filterdatas == null ? 0 : filterdatas.size();
    }

    @Override
    public UserInfoEntity getItem(int position) {
        if (filterdatas == null) {
            return null;
        }
        return filterdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 更新
     */
    public void updateData(List<UserInfoEntity> data) {

        if (hideChecked) {
            // Walks backwards so that removing an entry never shifts an index still to be visited.
            // The removals change the caller's list in place.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i).isCheck()) {
                    data.remove(i);
                }
            }
        }
        // The caller's list becomes the shown list directly, without a copy.
        filterdatas = data;
        // Without checkboxes, any leftover check flags are cleared so that no entity keeps a stale
        // selection.
        if (!showCb) {
            initSelect();
        }

        notifyDataSetChanged();

    }

    /**
     * 清除选择状态
     */
    public void initSelect() {
        // Changes the entities themselves, so the flags are also cleared in any other list holding
        // the same objects, datas included.
        for (int i = 0; i < filterdatas.size(); i++) {
            UserInfoEntity userInfo = filterdatas.get(i);
            userInfo.setIsCheck(false);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approver_choose, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_choose_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_choose);
            holder.head = (CircleImageView) convertView.findViewById(R.id.head);
            holder.name=(TextView) convertView.findViewById(R.id.name);
            holder.department= (TextView) convertView.findViewById(R.id.department);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserInfoEntity info = getItem(position);
        if (showCb) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(info.isCheck());
        }
        // Example: letters A, A, B give headers on rows 0 and 2 only. Row 1 matches the row above,
        // so its header is emptied and set to gone.
        if (position == 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(info.getLetter().toUpperCase());
        } else {
            if (info.getLetter() != null && !info.getLetter().equals(getItem(position - 1).getLetter())) {
                if ("\u2605".equals(info.getLetter())) {
                    holder.title.setTextColor(context.getResources().getColor(R.color.partition_module));
                }
                // a recycled row may have hidden the header
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(info.getLetter().toUpperCase());
            } else {
                holder.title.setText("");
                holder.title.setVisibility(View.GONE);
            }
        }

        Gson gson=new Gson();
        // Gson returns null for a null photo string, which leads to the default avatar.
        AttachmentsEntity attachmentsEntity=gson.fromJson(info.getPhotoGraph(),AttachmentsEntity.class);
        if(attachmentsEntity==null){
            holder.head.setImageResource(R.mipmap.message_chat_default_avatar);
        }
        // Only a parsed attachment that has a file path is loaded, and the loader shows the
        // default avatar if the load fails.
        if(attachmentsEntity!=null&&attachmentsEntity.getFilepath()!=null){
            String photopath=attachmentsEntity.getFilepath();
            MyImageLoader.getInstance().load(photopath).
                    error(R.mipmap.message_chat_default_avatar).into(holder.head);
        }
        holder.name.setText(info.getRequestor());

        String deparment="";
        // An empty string is written when there is no job title, so a reused row does not keep the
        // previous row's text.
        if(!StringUtil.getInstance().isNullStr(info.getJobTitle())){
            deparment=info.getJobTitle();
        }
        holder.department.setText(deparment);

        // The checkbox state is set here whether or not the checkbox is shown, so it always
        // mirrors the entity's flag.
        if (info.isCheck()) {

            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    /**
     * Returns the live list shown now, not a copy, so callers see the results of the filter and of
     * updateData.
     */
    public List<UserInfoEntity> getFilterdatas() {
        return this.filterdatas;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) { //在滚动条上面显示
        // Walks the shown rows in filterdatas; the section argument is compared against an
        // upper-cased first letter.
        for (int i = 0; i < getCount(); i++) {
            char first = this.filterdatas.get(i).getLetter().toUpperCase().charAt(0);
            // Example: section 66 ('B') returns the first row whose letter starts with B, or -1
            // when none does.
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter as stored, not upper-cased, so 'a' gives 97.
        return datas.get(position).getLetter().charAt(0);
    }

    public class ViewHolder {
        TextView title;
        CircleImageView head;
        CheckBox checkBox;
        TextView name;
        TextView department;
    }

    class UserFileterble extends Filter {
        /**
         * The adapter to notify once results are published.
         */
        private BaseAdapter adapter;

        public UserFileterble(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<UserInfoEntity> list = new ArrayList<UserInfoEntity>();
            // The constraint is trimmed and lower-cased to match the lower-cased names. A blank
            // constraint restores the full datas list itself rather than a copy.
            String value = constraint.toString().trim().toLowerCase();
            // Example: " Ann " becomes "ann" and keeps a requestor named "Joanna".
            if (!StringUtil.getInstance().isNullStr(value)) {
                for (UserInfoEntity entity : datas) {
                    if (entity.getRequestor().toLowerCase().contains(value)) {
                        list.add(entity);
                    }
                }
            }else{
                list=datas;
            }
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, and the result list replaces the shown rows.
            filterdatas = (List<UserInfoEntity>) results.values;
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every call returns the same filter.
        if (fileterble == null) {
            fileterble = new UserFileterble(this);
        }
        return fileterble;
    }
}
