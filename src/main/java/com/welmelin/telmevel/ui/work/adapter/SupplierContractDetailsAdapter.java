/*
 * Builds one list row per contact entry. Each row holds a stack of caption/value views, and the
 * shared field-configuration list decides which fields appear, in what order and with what
 * captions. getView reuses row layouts through a ViewHolder, clears and rebuilds the field stack
 * on every bind, and numbers the header when there is more than one entry. Only the first row gets
 * an expand/collapse toggle; it flips the adapter-wide loadmore flag, swaps its text and icon,
 * then calls the listener set through setOocListener. That listener is called with no null check,
 * so it has to be set before the first click.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

public class SupplierContractDetailsAdapter extends BaseAdapter{
    // 填充数据的list
    private List<DetailEntity> list;
    // 上下文
    private Context context;
    /**
     * Field configuration shared by every row: the field name picks which entity getter supplies
     * the value, isShow must equal 1 for the field to appear, the description becomes the caption,
     * and list order is display order.
     */
    private List<ViewInfoEntity> viewlist;
    /**
     * One flag for the whole adapter, not one per row; true means the toggle currently offers to
     * expand, so the first click switches it to the collapse text and close icon.
     */
    private boolean loadmore = true;

    /**
     * Both lists are kept as passed, not copied, so changes to them appear after the list view
     * next redraws.
     */
    public SupplierContractDetailsAdapter(Context context, List<DetailEntity> list, List<ViewInfoEntity> viewlist) {
        this.context = context;
        this.list = list;
        this.viewlist = viewlist;
    }

    @Override
    public int getCount() {
        // A null data list counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null; otherwise position must be within 0..size-1.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's XML layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_supplier_contract_details, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.showdetails = (TextView) convertView.findViewById(R.id.iv_show_details);
            viewHolder.llDetails = (LinearLayout) convertView.findViewById(R.id.ll_details);
            // The holder rides in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Safe to index directly because getView is only asked for positions below getCount, which
        // is 0 for a null list.
        final DetailEntity entity = list.get(position);

        // A recycled row still holds the previous entry's field views; without this clear the
        // fields would pile up on each rebind.
        viewHolder.llDetails.removeAllViews();
        // Names that match no case add nothing, and a field listed twice in the configuration is
        // shown twice.
        for (ViewInfoEntity viewInfoEntity : viewlist) {
            TitleTextView titleTextView0 ;
            switch (viewInfoEntity.getFieldName()) {
                case "Name":
                    if (viewInfoEntity.getIsShow() == 1) {
                        titleTextView0 = new TitleTextView(context);
                        // 12dp left and right, 8dp top and bottom, converted to pixels for the
                        // current screen.
                        titleTextView0.getLl_content().setPadding(AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8),
                                AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8));
                        titleTextView0.setText(entity.getName());
                        titleTextView0.setTitle(viewInfoEntity.getDescription());
                        titleTextView0.setNodrawRight();
                        viewHolder.llDetails.addView(titleTextView0);
                    }
                    break;
                case "Sex":
                    if (viewInfoEntity.getIsShow() == 1) {
                        titleTextView0 = new TitleTextView(context);
                        titleTextView0.getLl_content().setPadding(AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8),
                                AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8));
                        // Maps the stored code to text: blank gives "", "1" gives the boy string,
                        // "2" the girl string, and any other code such as "3" also gives "".
                        String detailsex = StringUtil.isBlank(entity.getSex()) ? "" :
                                (entity.getSex().equals("1") ? context.getString(R.string.boy) :
                                        (entity.getSex().equals("2") ? context.getString(R.string.girl) : ""));
                        titleTextView0.setText(detailsex);
                        titleTextView0.setTitle(viewInfoEntity.getDescription());
                        titleTextView0.setNodrawRight();
                        viewHolder.llDetails.addView(titleTextView0);
                    }
                    break;
                case "Dept":
                    if (viewInfoEntity.getIsShow() == 1) {
                        titleTextView0 = new TitleTextView(context);
                        titleTextView0.getLl_content().setPadding(AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8),
                                AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8));
                        titleTextView0.setText(entity.getDept());
                        titleTextView0.setTitle(viewInfoEntity.getDescription());
                        titleTextView0.setNodrawRight();
                        viewHolder.llDetails.addView(titleTextView0);
                    }
                    break;
                case "JobTitle":
                    if (viewInfoEntity.getIsShow() == 1) {
                        titleTextView0 = new TitleTextView(context);
                        titleTextView0.getLl_content().setPadding(AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8),
                                AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8));
                        titleTextView0.setText(entity.getJobTitle());
                        titleTextView0.setTitle(viewInfoEntity.getDescription());
                        titleTextView0.setNodrawRight();
                        viewHolder.llDetails.addView(titleTextView0);
                    }
                    break;

                case "Tel":
                    if (viewInfoEntity.getIsShow() == 1) {
                        titleTextView0 = new TitleTextView(context);
                        titleTextView0.getLl_content().setPadding(AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8),
                                AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8));
                        titleTextView0.setText(entity.getTel());
                        titleTextView0.setTitle(viewInfoEntity.getDescription());
                        titleTextView0.setNodrawRight();
                        viewHolder.llDetails.addView(titleTextView0);
                    }
                    break;
                case "Email":
                    if (viewInfoEntity.getIsShow() == 1) {
                        titleTextView0 = new TitleTextView(context);
                        titleTextView0.getLl_content().setPadding(AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8),
                                AppInfoUtil.dptopx(context,12),AppInfoUtil.dptopx(context,8));
                        titleTextView0.setText(entity.getEmail());
                        titleTextView0.setTitle(viewInfoEntity.getDescription());
                        titleTextView0.setNodrawRight();
                        viewHolder.llDetails.addView(titleTextView0);
                    }
                    break;
            }
        }

        // With three entries, position 1 reads as the caption followed by "(2)"; a single entry
        // shows the caption with no number.
        if (getCount() > 1) {
            viewHolder.title.setText(context.getString(R.string.lianxiren)+"("+(position+1)+")");
        }else{
            viewHolder.title.setText(context.getString(R.string.lianxiren));
        }

        // The toggle appears only on the first row and only when there are at least two entries;
        // every other bind hides it so a recycled first row does not keep showing it.
        if (getCount() > 1&&position == 0) {
            viewHolder.showdetails.setVisibility(View.VISIBLE);
            // An anonymous listener can only capture a final local, hence this copy of the holder.
            final ViewHolder viewHolder1 = viewHolder;
            viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadmore) {
                        loadmore = false;

                        viewHolder1.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_close);
                        // Bounds are 36 by 36 raw pixels, not dp, so the icon's on-screen size
                        // changes with screen density.
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder1.showdetails.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        loadmore = true;

                        viewHolder1.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_open);
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder1.showdetails.setCompoundDrawables(null, null, drawable, null);
                    }
                    // Runs after either branch; the adapter does not change its own count, so
                    // whatever happens on expand or collapse is left to the receiver.
                    oocListener.setOpen();
                }
            });
        }else{
            viewHolder.showdetails.setVisibility(View.GONE);
        }

        return convertView;
    }

    OpenOrCloseListener oocListener;

    public void setOocListener(OpenOrCloseListener oocListener) {
        this.oocListener = oocListener;
    }

    /**
     * The callback carries no argument, so the receiver learns only that the toggle was clicked,
     * not which state it is now in.
     */
    public interface OpenOrCloseListener {
        /**
         * 展开或关闭事件
         */
        void setOpen();
    }

    class ViewHolder {

        TextView title;
        TextView  showdetails;
        LinearLayout llDetails;

    }

}
