/*
 * Renders StdDetailsEntity rows into item_my_accommodationstandardslist, choosing what each row
 * shows from the adapter-wide type. For type 4 it also uses basis. Every branch writes the level
 * and then shows either the single all line or some of the five numbered lines, hiding the rest.
 * Each branch reads its own fields: amount, class2, discount, amount1 to amount5, or housePrice0
 * to housePrice5, depending on type and standard. Rows are recycled through MyHolder in the view
 * tag, and addData and resetData refresh the list through notifyDataSetChanged.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StdDetailsEntity;

import java.util.List;

public class StdDetailsAdapter extends BaseAdapter {

    /**
     * Held by reference; a null list yields zero rows, and addData needs it non-null.
     */
    private List<StdDetailsEntity> datas;
    /**
     * Selects the rendering mode for every row, from 0 to 4. Any other value binds nothing, so a
     * row keeps its inflated or recycled contents.
     */
    private int type;
    /**
     * Read only when type is 4: 1 gives a single per-unit maximum, and 2 gives limited standards.
     * It defaults to 0 unless the four-argument constructor sets it.
     */
    private int basis;


    private Context context;
    private LayoutInflater inflater;

    /**
     * Leaves datas, type and basis at their defaults, so nothing shows until resetData supplies a
     * list; type then stays 0.
     */
    public StdDetailsAdapter(Context context) {
        this.context = context;

    }

    /**
     * Leaves basis at 0, so type 4 rows built this way always fall to the no-limit text.
     */
    public StdDetailsAdapter(Context context, List<StdDetailsEntity> datas, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.type = type;
    }

    public StdDetailsAdapter(Context context, List<StdDetailsEntity> datas, int type, int basis) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.type = type;
        this.basis = basis;
    }

    public void addData(StdDetailsEntity data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<StdDetailsEntity> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the given list by reference and redraws; addData instead appends to the current
     * list.
     */
    public void resetData(List<StdDetailsEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public StdDetailsEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MyHolder holder;
        StdDetailsEntity item = null;
        // Inflates a new row and tags it with its holder, or reads the holder back from a recycled
        // row.
        if (convertView == null) {
            holder = new MyHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_accommodationstandardslist, null);
            holder.level = (TextView) view.findViewById(R.id.tv_level);
            holder.all = (TextView) view.findViewById(R.id.tv_all);
            holder.one = (TextView) view.findViewById(R.id.tv_one);
            holder.two = (TextView) view.findViewById(R.id.tv_two);
            holder.three = (TextView) view.findViewById(R.id.tv_three);
            holder.four = (TextView) view.findViewById(R.id.tv_four);
            holder.five = (TextView) view.findViewById(R.id.tv_five);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyHolder) view.getTag();
        }
        item = getItem(position);
        // Example: amount 200 and unit "day" give "<zuigao> 200 <yuan>/day" on the all line, with
        // the five numbered lines hidden.
        if (type == 0) {//交通
            if (item != null) {
                holder.level.setText(item.getUserLevel());
                holder.one.setVisibility(View.GONE);
                holder.two.setVisibility(View.GONE);
                holder.three.setVisibility(View.GONE);
                holder.four.setVisibility(View.GONE);
                holder.five.setVisibility(View.GONE);
                holder.all.setText(context.getString(R.string.zuigao) +" "+ item.getAmount() +" "+ context.getString(R.string.yuan)+"/"+ item.getUnit());
                holder.all.setVisibility(View.VISIBLE);
            }

        } else if (type == 1) {
            if (item != null) {
                holder.level.setText(item.getUserLevel());
                holder.one.setVisibility(View.GONE);
                holder.two.setVisibility(View.GONE);
                holder.three.setVisibility(View.GONE);
                holder.four.setVisibility(View.GONE);
                holder.five.setVisibility(View.GONE);
                holder.all.setText(context.getString(R.string.zuigao)+"" + (item.getClass2().equals("1") ? context.getString(R.string.jingjicang) : (item.getClass2().equals("2") ? context.getString(R.string.shangwucang) : context.getString(R.string.toudengcang))) + context.getString(R.string.zhekou) + item.getDiscount());
                holder.all.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {//补助

            if (item != null) {
                // An isLimit of 1 uses standard to choose the layout; any other value shows the
                // wuxianzhi text alone.
                if (item.getIsLimit() == 1) {
                    holder.level.setText(item.getUserLevel());

                    // Here standard 0 shows three lines from amount1 to amount3, and standard 1
                    // shows a single amount on the all line. This is the opposite of types 3 and
                    // 4. Any other standard leaves the row's lines as they were, with only the
                    // level set.
                    if (item.getStandard() == 0) {
                        holder.all.setVisibility(View.GONE);

                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.VISIBLE);
                        holder.three.setVisibility(View.VISIBLE);
                        holder.four.setVisibility(View.GONE);
                        holder.five.setVisibility(View.GONE);

                        holder.one.setText(context.getString(R.string.zaocanzuigao) +" "+ item.getAmount1() +" "+ context.getString(R.string.yuan));
                        holder.two.setText(context.getString(R.string.wucanzuigao) +" "+ item.getAmount2() +" "+ context.getString(R.string.yuan));
                        holder.three.setText(context.getString(R.string.wancanzuigao) +" "+ item.getAmount3() +" "+ context.getString(R.string.yuan));
                    } else if (item.getStandard() == 1) {

                        holder.one.setVisibility(View.GONE);
                        holder.two.setVisibility(View.GONE);
                        holder.three.setVisibility(View.GONE);
                        holder.four.setVisibility(View.GONE);
                        holder.five.setVisibility(View.GONE);
                        holder.all.setText(context.getString(R.string.quantianzuigao)+" " + item.getAmount() +" "+ context.getString(R.string.yuan));
                        holder.all.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.level.setText(item.getUserLevel());
                    holder.one.setVisibility(View.GONE);
                    holder.two.setVisibility(View.GONE);
                    holder.three.setVisibility(View.GONE);
                    holder.four.setVisibility(View.GONE);
                    holder.five.setVisibility(View.GONE);
                    holder.all.setText(context.getString(R.string.wuxianzhi));
                    holder.all.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == 3) {//住宿
            // The level is set before the isLimit check, so it appears whether or not limits
            // apply.
            if (item != null) {
                holder.level.setText(item.getUserLevel());
                if (item.getIsLimit() == 1) {

                    // Standard 0 shows housePrice0 alone on the all line; standard 1 fills all
                    // five lines from housePrice1 to housePrice5. Any other standard changes no
                    // lines.
                    if (item.getStandard() == 0) {//按全市
                        holder.one.setVisibility(View.GONE);
                        holder.two.setVisibility(View.GONE);
                        holder.three.setVisibility(View.GONE);
                        holder.four.setVisibility(View.GONE);
                        holder.five.setVisibility(View.GONE);
                        holder.all.setText(context.getString(R.string.allcity_price)+" " + item.getHousePrice0()+" " +context.getString(R.string.yuan));
                        holder.all.setVisibility(View.VISIBLE);
                    } else if (item.getStandard() == 1) {//按级别
                        holder.all.setVisibility(View.GONE);

                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.VISIBLE);
                        holder.three.setVisibility(View.VISIBLE);
                        holder.four.setVisibility(View.VISIBLE);
                        holder.five.setVisibility(View.VISIBLE);

                        holder.one.setText(context.getString(R.string.onelevelcity_price)+" " + item.getHousePrice1()+" " +context.getString(R.string.yuan));
                        holder.two.setText(context.getString(R.string.twolevelcity_price)+" " + item.getHousePrice2()+" " +context.getString(R.string.yuan));
                        holder.three.setText(context.getString(R.string.threelevelcity_price)+" " + item.getHousePrice3()+" " +context.getString(R.string.yuan));
                        // The fourth and fifth lines are shown only on this path; types 0 to 2
                        // always hide them.
                        holder.four.setText(context.getString(R.string.gangaotaifangjiazuigao)+" " + item.getHousePrice4()+" " +context.getString(R.string.yuan));
                        holder.five.setText(context.getString(R.string.guojichengshifangjiazuigao)+" " + item.getHousePrice5()+" " +context.getString(R.string.yuan));
                    }
                } else {
                    holder.one.setVisibility(View.GONE);
                    holder.two.setVisibility(View.GONE);
                    holder.three.setVisibility(View.GONE);
                    holder.four.setVisibility(View.GONE);
                    holder.five.setVisibility(View.GONE);
                    holder.all.setText(context.getString(R.string.wuxianzhi));
                    holder.all.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == 4) {
            if (item != null) {
                holder.level.setText(item.getUserLevel());
				// A basis other than 1 or 2 also reaches the final else and shows wuxianzhi.
				if (basis==1){//按人日
                    holder.one.setVisibility(View.GONE);
                    holder.two.setVisibility(View.GONE);
                    holder.three.setVisibility(View.GONE);
                    holder.four.setVisibility(View.GONE);
                    holder.five.setVisibility(View.GONE);
                    // The unit comes from getUnitStr here, while type 0 uses getUnit.
                    holder.all.setText(context.getString(R.string.zuigao) + " " + item.getAmount() +" "+ context.getString(R.string.yuan) + "/" + item.getUnitStr());
                    holder.all.setVisibility(View.VISIBLE);
				}else if (basis==2 && item.getIsLimit() == 1){//按级别
                    // With basis 2 and isLimit other than 1, the row shows the no-limit text below.
                    if (item.getStandard() == 0) {//按全市
                        holder.one.setVisibility(View.GONE);
                        holder.two.setVisibility(View.GONE);
                        holder.three.setVisibility(View.GONE);
                        holder.four.setVisibility(View.GONE);
                        holder.five.setVisibility(View.GONE);
                        // Mirrors the type 3 layout but reads amount and amount1 to amount5 in
                        // place of the house prices. For example, standard 0 with amount 150 gives
                        // "<allcity_price> 150 <yuan>".
                        holder.all.setText(context.getString(R.string.allcity_price)+" " + item.getAmount() +" "+ context.getString(R.string.yuan));
                        holder.all.setVisibility(View.VISIBLE);
                    } else if (item.getStandard() == 1) {//按级别
                        holder.all.setVisibility(View.GONE);

                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.VISIBLE);
                        holder.three.setVisibility(View.VISIBLE);
                        holder.four.setVisibility(View.VISIBLE);
                        holder.five.setVisibility(View.VISIBLE);

                        holder.one.setText(context.getString(R.string.onelevelcity_price)+" " + item.getAmount1() +" "+ context.getString(R.string.yuan));
                        holder.two.setText(context.getString(R.string.twolevelcity_price)+" " + item.getAmount2() +" "+ context.getString(R.string.yuan));
                        holder.three.setText(context.getString(R.string.threelevelcity_price)+" " + item.getAmount3() +" "+ context.getString(R.string.yuan));
                        holder.four.setText(context.getString(R.string.gangaotaifangjiazuigao)+" " + item.getAmount4() +" "+ context.getString(R.string.yuan));
                        holder.five.setText(context.getString(R.string.guojichengshifangjiazuigao)+" " + item.getAmount5() +" "+ context.getString(R.string.yuan));
                    }
				}else {
                    holder.one.setVisibility(View.GONE);
                    holder.two.setVisibility(View.GONE);
                    holder.three.setVisibility(View.GONE);
                    holder.four.setVisibility(View.GONE);
                    holder.five.setVisibility(View.GONE);
                    holder.all.setText(context.getString(R.string.wuxianzhi));
                    holder.all.setVisibility(View.VISIBLE);
                }


            }
        }
        return view;
    }

    class MyHolder {
        TextView level;
        TextView all;
        TextView one;
        TextView two;
        TextView three;
        TextView four;
        TextView five;
    }
}
