/*
 * Binds employee entries to rows showing an avatar, name with department, destination city, date
 * range and mobile number. getView reuses rows through a ViewHolder tag. For each text field it
 * sets either a value or an empty string, so a reused row never keeps the previous entry's text.
 * Avatars come from a JSON photo descriptor loaded through MyImageLoader, with default images
 * picked by gender when no usable photo exists.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.EmployeeTrendItemEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;
import com.google.gson.Gson;

import java.util.List;

public class EmployeeTrendAdapter extends BaseAdapter {
    private Context context;
    private List<EmployeeTrendItemEntity> list;

    public EmployeeTrendAdapter(Context context, List<EmployeeTrendItemEntity> list) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_employee_trend, null);
            viewHolder = new ViewHolder();
            viewHolder.head = (CircleImageView) convertView.findViewById(R.id.head);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.city = (TextView) convertView.findViewById(R.id.city);
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EmployeeTrendItemEntity entity = list.get(position);
        //头像
        if (StringUtil.getInstance().isNullStr(entity.getPhotoGraph())) {
            if (entity.getGender() == 0) {
                viewHolder.head.setImageResource(R.mipmap.message_chat_default_m);
            } else {
                viewHolder.head.setImageResource(R.mipmap.message_chat_default_w);
            }
        } else {
            // The photo field is a JSON string parsed with a new Gson on each bind. A malformed
            // string makes fromJson throw, and the bind stops there.
            PhotoGraphEntity photo = new Gson().fromJson(entity.getPhotoGraph(), PhotoGraphEntity.class);
            // A descriptor missing either the file path or the extension name is treated as no
            // photo. Only the file path goes to the loader; the extension only has to be present.
            if (StringUtil.getInstance().isNullStr(photo.getFilepath()) || StringUtil.getInstance().isNullStr(photo.getExtensionname())) {
                if (entity.getGender() == 0) {
                    viewHolder.head.setImageResource(R.mipmap.message_chat_default_m);
                } else {
                    viewHolder.head.setImageResource(R.mipmap.message_chat_default_w);
                }
            } else {

                // If loading fails, the generic message_chat_default_avatar is shown, not the
                // gender-specific default.
                MyImageLoader.getInstance().load(photo.getFilepath())
                        .error(R.mipmap.message_chat_default_avatar)
                        .into(viewHolder.head);
            }
        }

        //名字
        if (entity.getUserDspName() != null) {
            if (entity.getRequestorDept() != null) {
                // Name and department are joined with a slash, e.g. name "A" and department
                // "Sales" give "A/Sales". A null department shows the name alone.
                viewHolder.name.setText(entity.getUserDspName() + "/" + entity.getRequestorDept());
            } else {
                viewHolder.name.setText(entity.getUserDspName());
            }
        } else {
            viewHolder.name.setText("");
        }

        //城市
        if (!StringUtil.getInstance().isNullStr(entity.getToCity())) {
            viewHolder.city.setText(entity.getToCity());
        } else {
            viewHolder.city.setText("");
        }

        //日期
        if (!StringUtil.getInstance().isNullStr(entity.getFromDate())) {
            if (!StringUtil.getInstance().isNullStr(entity.getToDate())) {
                // Dates are joined as from-to with a hyphen. A to-date without a from-date is not
                // shown at all.
                viewHolder.date.setText(entity.getFromDate() + "-" + entity.getToDate());
            } else {
                viewHolder.date.setText(entity.getFromDate());
            }
        } else {
            viewHolder.date.setText("");
        }

        //手机号
        if (!StringUtil.getInstance().isNullStr(entity.getMobile())) {
            viewHolder.phone.setText(entity.getMobile());
        } else {
            viewHolder.phone.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        CircleImageView head;//头像
        TextView name;  //名字
        TextView city;  //城市
        TextView date;  //时间
        TextView phone; //手机号
    }
}
