/*
 * Lists payment modes, each with a checkbox. A row's box is checked only when its pay code equals
 * chooseItem, which is fixed at construction and has no setter, so a different selection needs a
 * new adapter.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PaymentTypeEntity;

import java.util.List;

public class PaymentTypeChooseAdapter extends BaseAdapter {
   private List<PaymentTypeEntity> list;
   private Context context;
   private String chooseItem;

   public PaymentTypeChooseAdapter( Context context, List<PaymentTypeEntity> list ,String chooseItem) {
      this.list = list;
      this.context = context;
      this.chooseItem=chooseItem;
   }

   @Override
   public int getCount() {
      // A null list counts as empty.
      return list == null ? 0 : list.size();
   }

   @Override
   public Object getItem( int position ) {
      return list == null ? null : list.get( position );
   }

   @Override
   public long getItemId( int position ) {
      return position;
   }

   @Override
   public View getView( int position, View convertView, ViewGroup parent ) {
      ViewHolder holder = null;
      // Views are inflated and looked up once per new row, then fetched from the tag when the row
      // is recycled.
      if (convertView == null) {
         convertView = LayoutInflater.from( context ).inflate( R.layout.item_choose_type, null );
         holder = new ViewHolder();
         holder.tv = (TextView) convertView.findViewById( R.id.name );
         holder.cb = (CheckBox) convertView.findViewById( R.id.cb_ischecked );
         convertView.setTag( holder );
      } else {
         holder = (ViewHolder) convertView.getTag();
      }

         holder.tv.setText( list.get( position ).getPayMode() );
         // A null chooseItem leaves every row unchecked. The explicit else is needed because a
         // recycled CheckBox would otherwise keep its previous checked state.
         if (chooseItem!=null&&chooseItem.equals(list.get( position ).getPayCode())){
            holder.cb.setChecked(true);
            }else {
            holder.cb.setChecked(false);
         }



      return convertView;
   }

   /**
    * Caches the name text and the checkbox of one row.
    */
   public class ViewHolder {
      private TextView tv;
      private CheckBox cb;
   }
}
