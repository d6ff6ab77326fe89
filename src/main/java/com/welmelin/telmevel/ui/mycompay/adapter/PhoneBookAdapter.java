/*
 * Shows phone-book entries in a list with letter headers, avatars and a name filter. The full
 * entries live in `list` and the rows on screen in `filterdatas`; `getCount`, `getItem` and
 * `getView` read only `filterdatas`. The filter builds a subset from `list` and swaps it into
 * `filterdatas` when it publishes, while `updateData` points both fields at one new list. The
 * section-index methods map a character code to a row and back, and avatars come from a JSON photo
 * field loaded through the shared `ImageLoader`.
 */
package com.welmelin.telmevel.ui.mycompay.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.PhoneBookEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookAdapter extends BaseAdapter implements SectionIndexer,Filterable {
    private Context context;
    private PhoneBookFileterble fileterble;
    private LayoutInflater inflater;
    private List<PhoneBookEntity> list;
    private List<PhoneBookEntity> filterdatas;
    public PhoneBookAdapter(Context context) {
        this.context = context;
    }

    /**
     * `filterdatas` starts as an empty list, so the adapter shows no rows until `updateData` or a
     * filter pass fills it; the one-argument constructor leaves it null, which `getCount` treats
     * as zero rows.
     */
    public PhoneBookAdapter(Context context, List<PhoneBookEntity> list) {
        this.context = context;
        this.list = list;
        filterdatas = new ArrayList<PhoneBookEntity>();
    }

    @Override
    public int getCount() {
        return filterdatas == null ? 0 : filterdatas.size();
    }

    @Override
    public PhoneBookEntity getItem(int position) {
        return filterdatas == null ? null : filterdatas.get(position);
    }

    /**
     * Both fields receive the same list reference, so any earlier filter result is dropped and the
     * next filter pass searches this new list.
     */
    public void updateData(List<PhoneBookEntity> list){
        this.list = list;
        filterdatas = list;
        this.notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        // The row id is just its position in the shown list, so ids move when the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View-holder reuse: a recycled row carries its holder as a tag, so the `findViewById`
        // lookups run only when a row is first inflated.
        MyHolder holder = null;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activtiy_mycompany_phonebook_style, null);
            holder.sensitize = (TextView) convertView.findViewById(R.id.tv_phonebook_sensitize);
            holder.headurl = (CircleImageView) convertView.findViewById(R.id.ci_headurl);
            holder.index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.bumen = (TextView) convertView.findViewById(R.id.tv_bumen);
            holder.zhiye = (TextView) convertView.findViewById(R.id.tv_zhiye);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        PhoneBookEntity entity = getItem(position);
        // Entries whose letter is the "★" marker show the `sensitize` text in place of the round
        // avatar; every other entry shows the avatar.
        if (entity.getLetter().equals("★")) {
            holder.headurl.setVisibility(View.GONE);
            holder.sensitize.setVisibility(View.VISIBLE);
        }else {
            holder.headurl.setVisibility(View.VISIBLE);
            holder.sensitize.setVisibility(View.GONE);
        }
        // Header rule: the first row always gets a header, and a later row gets one only when its
        // letter is not "★" and differs from the row above. For letters ★, ★, a, a, b, headers
        // appear on rows 0 (新员工), 2 (A) and 4 (B).
        if (position == 0) {
            holder.index.setVisibility(View.VISIBLE);
            if (entity.getLetter().equals("★")) {
                holder.index.setText("新员工");
            }else {
                holder.index.setText(entity.getLetter().toUpperCase());
            }
        } else if (!entity.getLetter().equals("★") && entity.getLetter() != null && !entity.getLetter().equals(getItem(position - 1).getLetter())) {
            holder.index.setVisibility(View.VISIBLE);
            holder.index.setText(entity.getLetter().toUpperCase());
        } else {
            holder.index.setVisibility(View.GONE);
        }
        // The photo field holds a JSON string. Malformed JSON, or a result with no file path,
        // falls back to an empty path, which the loader shows as the placeholder set by
        // `showImageForEmptyUri`.
        AttachmentsEntity attentity = null;
        try {
            attentity = new Gson().fromJson(entity.getPhotoGraph(), AttachmentsEntity.class);
        } catch (JsonSyntaxException e) {
            attentity = null;
        }
        if (attentity == null || attentity.getFilepath() == null) {
            attentity = new AttachmentsEntity();
            attentity.setFilepath("");
        }
        if (attentity != null && attentity.getFilepath() != null) {
            String imageUrl = attentity.getFilepath();
            // One placeholder image covers the empty, loading and failed cases. Images are cached
            // in memory and on disk, and RGB_565 stores two bytes per pixel instead of the four
            // that ARGB_8888 uses.
            final DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.mipmap.headhumlr)
                    .showImageOnLoading(R.mipmap.headhumlr)
                    .showImageOnFail(R.mipmap.headhumlr)
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            // The false flag tells the loader not to take the view's actual measured size when it
            // sizes the image.
            ImageAware imageAware = new ImageViewAware(holder.headurl, false);

            ImageLoader.getInstance().displayImage(imageUrl, imageAware, options);
        }
        holder.name.setText(entity.getRequestor());
        holder.bumen.setText(entity.getRequestorDept());
        holder.zhiye.setText(entity.getJobTitle());



        return convertView;
    }

    /**
     * Returns the live list that backs the shown rows, not a copy.
     */
    public List<PhoneBookEntity> getFilterdatas() {
        return filterdatas;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // `sectionIndex` is compared as a character code with the uppercased first letter of each
        // shown row, and the first match wins. For example, 66 ('B') matches the first row whose
        // letter is "b"; the method returns -1 when no row matches.
        for (int i = 0; i < getCount(); i++) {
            // Reads the shown (filtered) rows, so the position is one of the list on screen.
            String sortStr = filterdatas.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Reads the unfiltered `list` and returns the first character of the letter as an int, so
        // the letter "a" gives 97.
        return list.get(position).getLetter().charAt(0);
    }

    /**
     * Android runs `performFiltering` on a worker thread and then `publishResults` on the UI
     * thread, which is where `filterdatas` is replaced.
     */
    class PhoneBookFileterble extends Filter {
        private BaseAdapter adapter;
        public PhoneBookFileterble(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<PhoneBookEntity> filteruser = new ArrayList<PhoneBookEntity>();
            // The constraint is trimmed first, and a blank constraint yields `list` itself rather
            // than a copy.
            String filter = constraint.toString().trim();
            if (StringUtil.getInstance().isNullStr(filter)) {
                filteruser = list;
            } else {
                for (PhoneBookEntity u : list) {
                    String name = u.getRequestor();
                    // This is a case-insensitive substring match on the requestor name; a null
                    // name does not match.
                    if (name != null && name.toLowerCase().contains(filter.toLowerCase())) {
                        filteruser.add(u);
                    }
                }
            }
            results.values = filteruser;
            results.count = filteruser.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // A non-empty result refreshes the rows; an empty result calls
            // `notifyDataSetInvalidated` instead.
            filterdatas = (List<PhoneBookEntity>)results.values;
            if( results.count > 0 ){
                adapter.notifyDataSetChanged();
            }
            else{
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public Filter getFilter() {
        // A single filter instance is created lazily and bound to this adapter, then reused on
        // every call.
        if (fileterble == null) {
            fileterble = new PhoneBookFileterble(this);
        }
        return fileterble;
    }

    /**
     * Holds the row's views so that `getView` can rebind a recycled row without looking the views
     * up again.
     */
    public class MyHolder {
        private TextView sensitize;
        private TextView index;
        private CircleImageView headurl;
        private TextView name;
        private TextView bumen;
        private TextView zhiye;
    }
}
