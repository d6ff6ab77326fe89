/*
 * Renders a list of expense-type beans as a grid of small text labels, one TextView per row. The
 * constructor fixes both the list and an int type. getView uses that type to pick which 0/1 flag
 * of each bean to read, and the flag then sets the label's background image and text colour. Rows
 * are recycled through a holder stored as the view's tag. The adapter only reads its list and
 * offers no way to change the list or the type after construction.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostTypeListEntity;

import java.util.List;

/**
 * Adapter for a grid of small cost-type labels; the int type picks which flag of each row (travel,
 * item app, approval, payment, tax, contract, travel application) decides how a label is styled.
 */
public class TravelSmallCosttypeAdapter extends BaseAdapter {
    /**
     * Selects the switch case in getView. Only the three-argument constructor sets it; otherwise
     * it stays 0, which matches no case, so rows are inflated but never given text.
     */
    private int type;

    /**列表param*/
    private List<CostTypeListEntity.GetExpTypeListBean> datas;
    /**
     * Used both to inflate row layouts and to resolve colour resources in getView.
     */
    private Context context;
    /**
     * Returned by getItemId for every row, whatever position is asked for.
     */
    int position;
    /**
     * Holder of the row last bound. getView reassigns it on every call before using it, so it
     * carries nothing from one call to the next.
     */
    MyHolder holder;

    /**
     *构造
     * @param context
     */
    public TravelSmallCosttypeAdapter(Context context) {
        // Leaves datas null, so getCount reports 0 and no row is ever built.
        this.context=context;
    }

    /**
     * @param context
     * @param type
     * @param datas
     */
    public TravelSmallCosttypeAdapter(Context context, int type,List<CostTypeListEntity.GetExpTypeListBean> datas) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it are seen the next time
        // the list view asks this adapter for rows.
        this.datas = datas;
        this.type=type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public CostTypeListEntity.GetExpTypeListBean getItem(int position) {
        if (datas == null) {
            return null;
        }
        // position must be within 0 to size-1, or List.get throws.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // TextView is cached in a holder kept as the view's tag. Otherwise the holder is read back
        // from that tag.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_smallcosttype, null);
            holder.small_costtype = (TextView) convertView.findViewById(R.id.tv_smallcosttype);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // getItem returns null only when datas is null, and getCount already turns that case into
        // zero rows.
        CostTypeListEntity.GetExpTypeListBean item = getItem(position);
        if (item != null) {

            // Flag 1 draws the label with the my_delete background and blue text, flag 0 with
            // my_save and black text; any other flag value, or a type outside 1, 1006, 3, 4, 5, 6
            // and 7, leaves a recycled row showing what it last held.
            switch (type) {
                case  1:
                    // The break inside the branch leaves the whole switch, so the flag-0 test
                    // below is skipped once flag 1 has matched. The same shape repeats in every
                    // case.
                    if(item.getIsTravel()==1){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.menu_text_blue));
                        break;
                    }
                    if(item.getIsTravel()==0){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.my_black));
                    }
                    break;
                // The value 1006 is matched exactly as written, and this case reads the item-app
                // flag.
                case  1006:
                    if(item.getIsItemApp()==1){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.menu_text_blue));
                        break;
                    }
                    if(item.getIsItemApp()==0){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.my_black));
                    }
                    break;
                case  3:
                    if(item.getIsApproval()==1){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
                        holder.small_costtype.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                        break;
                    }
                    if(item.getIsApproval()==0){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.my_black));
                    }
                    break;
                // Example: with type 4 and an item whose payment flag is 1, the label gets the
                // expense-type text, the my_delete background and menu_text_blue. A flag of 0
                // gives my_save and my_black instead.
                case 4:
                    if(item.getIsPayment()==1){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
                        holder.small_costtype.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                        break;
                    }
                    if(item.getIsPayment()==0){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.my_black));
                    }
                    break;
                // Case 5 reads getTax rather than an is-prefixed getter, but compares it against 1
                // and 0 in the same way.
                case 5:
                    if(item.getTax()==1){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
                        holder.small_costtype.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                        break;
                    }
                    if(item.getTax()==0){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.my_black));
                    }
                    break;
                case 6:
                    if(item.getIsContract()==1){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
                        holder.small_costtype.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                        break;
                    }
                    if(item.getIsContract()==0){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.my_black));
                    }
                    break;
                // Case 7 reads the travel-application flag, which is separate from the travel flag
                // that case 1 reads.
                case 7:
                    if(item.getIsTravelApp()==1){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
                        holder.small_costtype.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                        break;
                    }
                    if(item.getIsTravelApp()==0){
                        holder.small_costtype.setText(item.getExpenseType());
                        holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
                        holder.small_costtype.setTextColor(  context.getResources().getColor(R.color.my_black));
                    }
                    break;
            }

        }
        // The same view is returned whether or not a case matched, so the list always gets a row
        // for each position.
        return convertView;
    }

    class MyHolder{
        TextView small_costtype;

    }
}
