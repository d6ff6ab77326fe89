/*
 * Shows a list of people grouped by letter, each with avatar, name, department and checkbox, and
 * supports fast-scroll lookup and text search. datas holds the full list and filterdatas the list
 * currently shown. The Filter rebuilds filterdatas from datas, while getCount, getItem and getView
 * read filterdatas. A header appears on the first row of each run of equal letters. A leading star
 * group gets a frequent-contacts title chosen by type. updateData points both lists at the new
 * source, which drops any earlier search result.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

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
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */
public class OfficerChooseAdapter extends BaseAdapter implements SectionIndexer, Filterable {
    private List<OperatorUserEntity> datas;
    /**
     * Starts as the same list object as datas. A filter run points it at a new list, or back at
     * datas for an empty search.
     */
    private List<OperatorUserEntity> filterdatas;//过滤后数据源
    private Context context;
    /**
     * Chooses the header for the star group: 1 gives the often-applicant string, 2 the
     * top-contacts string, and 3 or 4 the often-approver string. Any other value shows the star
     * itself.
     */
    private int type ;
    /**
     * Created lazily in getFilter and then reused, so every search goes through the same Filter
     * instance.
     */
    private UserFileterble fileterble;

    public OfficerChooseAdapter(Context context, List<OperatorUserEntity> datas,int type) {
        this.datas = datas;
        this.context = context;
        filterdatas=this.datas;
        this.type=type;
    }

    /**
     * Both references move to the new list, so a previous search result is discarded until
     * filtering runs again.
     */
    public void updateData(List<OperatorUserEntity> datastemp) {
        this.datas = datastemp;
        filterdatas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return filterdatas == null ? 0 : filterdatas.size();
    }

    @Override
    public Object getItem(int arg0) {
        return filterdatas == null ? null : filterdatas.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_approver_choose, null);
            holder.title = (TextView) view.findViewById(R.id.tv_item_choose_title);
            holder.checkBox=(CheckBox)view.findViewById(R.id.cb_item_choose);
            holder.head=(CircleImageView)view.findViewById(R.id.head);
            holder.name=(TextView) view.findViewById(R.id.name);
            holder.department=(TextView)view.findViewById(R.id.department);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        OperatorUserEntity model = filterdatas.get(position);
        // The first row has no previous row to compare with, so it always shows a header.
        if (position == 0) {
            holder.title.setVisibility(View.VISIBLE);
            // The star marks a group placed ahead of the letters, and its heading comes from type
            // instead of from the letter.
            if ("★".equals(model.getLetter())){
                switch (type){
                    case 1:
                        holder.title.setText(context.getString(R.string.often_applicant));
                        break;
                    case 2:
                        holder.title.setText(context.getString(R.string.top_contacts));
                        break;
                    case 3:
                        holder.title.setText(context.getString(R.string.often_approver));
                        break;
                    case 4:
                        holder.title.setText(context.getString(R.string.often_approver));
                        break;
                    default:
                        holder.title.setText(model.getLetter().toUpperCase());
                        break;
                }
            }else {
                holder.title.setText(model.getLetter().toUpperCase());
            }

        } else {
            // A later row shows a header only where its letter differs from the previous row's.
            // For example, letters A, A, B give headers on rows 0 and 2. A null letter hides the
            // header.
            if (model.getLetter() != null && !model.getLetter().equals(filterdatas.get(position - 1).getLetter())) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(model.getLetter().toUpperCase());
            } else {
                // The header is cleared and hidden explicitly, because a recycled view may still
                // carry one from an earlier position.
                holder.title.setText("");
                holder.title.setVisibility(View.GONE);
            }
        }
        // The photograph JSON is parsed on every bind. A gender default is set first when there is
        // no usable path. Any non-null path then starts a remote load that falls back to a generic
        // avatar on error.
        AttachmentsEntity attachmentsEntity=new Gson().fromJson(model.getPhotoGraph(), AttachmentsEntity.class);
        if (attachmentsEntity==null||StringUtil.isBlank(attachmentsEntity.getFilepath())){
            if (model.getGender()==0){
                holder.head.setImageResource(R.mipmap.message_chat_default_m);
            }else {
                holder.head.setImageResource(R.mipmap.message_chat_default_w);
            }
        }
        if (attachmentsEntity!=null&&attachmentsEntity.getFilepath()!=null){
            String url = attachmentsEntity.getFilepath();
            MyImageLoader.getInstance().load(url).error(R.mipmap.message_chat_default_avatar).into(holder.head);
        }
        holder.name.setText(StringUtil.addStr(model.getRequestor(),model.getRequestorHRID(),"/"));
        String department="";
        String title="";
        if (StringUtil.getInstance().isNullStr(model.getRequestorDept())){
            department="";
        }else {
            department= model.getRequestorDept();
        }
        if (!StringUtil.getInstance().isNullStr(model.getJobTitle())){
            title=model.getJobTitle();
        }else {
            title="";
        }
        // Department and title are joined as department/title only when both are present.
        // Otherwise the one non-empty value is shown, for example department Sales with an empty
        // title shows Sales.
        if (StringUtil.getInstance().isNullStr(title)){
            holder.department.setText(department);
        }else if (StringUtil.getInstance().isNullStr(department)){
            holder.department.setText(title);
        }else {
            holder.department.setText(department+"/"+title);
        }
        // The checkbox is set on every bind, because a recycled row may still hold another
        // person's tick.
        if (model.isCheck()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return view;
    }
    /**
     * Returns the list currently shown, so a clicked position indexes into this list and not into
     * datas.
     */
    public List<OperatorUserEntity> getFilterdatas() {
        return filterdatas;
    }

    public class ViewHolder {
        TextView title;
        TextView department;
        TextView name;
        CheckBox checkBox;
        CircleImageView head;
    }

    @Override
    public int getPositionForSection(int i) {
        for (int j = 0; j < getCount(); j++) {
            String sortStr = filterdatas.get(j).getLetter().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == i) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the character code of the first letter of the item at i in datas, the full list.
        return datas.get(i).getLetter().charAt(0);
    }

    @Override
    public Filter getFilter() {
        if(fileterble == null) {
            fileterble = new UserFileterble(this);
        }
        return fileterble;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread.
     * Because of this, only publishResults changes filterdatas.
     */
    class UserFileterble extends Filter {
        private BaseAdapter adapter;

        public UserFileterble(BaseAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            //实现过滤
            FilterResults filterResults = new FilterResults();
            List<OperatorUserEntity> tempList = new ArrayList<OperatorUserEntity>();
            String filter = constraint.toString().trim();
            // A trimmed constraint that StringUtil treats as empty restores the full list.
            if (StringUtil.getInstance().isNullStr(filter)) {
                tempList = datas;
            } else {
                String name="";
                String department="";
                String num="";
                // A person matches when the filter text, ignoring case, appears in the name,
                // department or staff id. For example, the filter "ale" matches the name "Alex".
                // Blank fields become empty strings so the contains checks never meet null. The
                // else-if chain adds each person at most once.
                for (OperatorUserEntity user : datas) {
                    if (StringUtil.isBlank(user.getRequestor())){
                        name="";
                    }else {
                        name=user.getRequestor();
                    }
                    if (StringUtil.isBlank(user.getRequestorDept())){
                        department="";
                    }else {
                        department=user.getRequestorDept();
                    }
                    if (StringUtil.isBlank(user.getRequestorHRID())){
                        num="";
                    }else {
                        num=user.getRequestorHRID();
                    }

                    if (name.toUpperCase().contains(filter.toUpperCase())) {
                        tempList.add(user);
                    } else if (department.toUpperCase().contains(filter.toUpperCase())) {
                        tempList.add(user);
                    }
                    else if (num.toUpperCase().contains(filter.toUpperCase())){
                        tempList.add(user);
                    }

                }
            }
            filterResults.values = tempList;
            filterResults.count = tempList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the shown list. A non-empty result refreshes the rows, while an empty one
            // invalidates the data set.
            filterdatas = (List<OperatorUserEntity>) results.values;
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }
    }

}
