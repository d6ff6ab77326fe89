/*
 * Binds a list of expense detail records to ListView rows, each showing a 1-based number,
 * category/type, date, invoice tag, verification text, an amount and the original currency amount.
 * When there is more than one record, the first row gets a toggle that resizes the ListView passed
 * to bindListView, either to fit every record or to fit one. Whether the list is expanded is held
 * in one adapter-wide flag, loadmore, which each click flips. Inflated rows are reused through a
 * ViewHolder stored in the view's tag.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class PaymentDetailsAdapter extends BaseAdapter {
   /**
    * True means the list is collapsed, so the next click expands it. Only the first row's toggle
    * reads or changes it.
    */
   private boolean loadmore = true;
   private List<DetailEntity> list;
   private Context context;
   private String title;
   private ListView listView;
   private String flowCode;

   public PaymentDetailsAdapter( Context context ,String title,List<DetailEntity> list ) {
      this.context = context;
      this.title = title;
      this.list = list;
   }


   @Override
   public int getCount() {
      // A null list counts as empty, so the ListView asks for no rows.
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
      ViewHolder holder;
      // A fresh row is inflated and its views are looked up once. A recycled row gets the same
      // lookups back from its tag.
      if (convertView == null) {
         convertView = LayoutInflater.from( context ).inflate( R.layout.item_payment_details, null );
         holder = new ViewHolder();
         holder.title = (TextView) convertView.findViewById( R.id.title );
         holder.showdetails = (TextView) convertView.findViewById( R.id.iv_show_details );
         holder.no = (TextView) convertView.findViewById( R.id.tv_no );
         holder.type = (TextView) convertView.findViewById( R.id.tv_title );
         holder.date = (TextView) convertView.findViewById( R.id.tv_time );
         holder.tag = (TextView) convertView.findViewById( R.id.tv_tag );
         holder.money = (TextView) convertView.findViewById( R.id.tv_money );
         holder.currency = (TextView) convertView.findViewById( R.id.tv_currencycode );
         holder.overDate = (TextView) convertView.findViewById( R.id.tv_over_date );
         holder.authen = (TextView) convertView.findViewById( R.id.tv_authen );
         convertView.setTag( holder );
      } else {
         holder = (ViewHolder) convertView.getTag();
      }

      // Only reached for positions below getCount(), so the list is non-null here.
      DetailEntity detailEntity = list.get( position );
      // Numbering starts at 1, so position 0 shows "1".
      holder.no.setText( "" + (position + 1) );
      holder.type.setText( StringUtil.addStr( detailEntity.getExpenseCat(), detailEntity.getExpenseType(), "/" ) );
      holder.date.setText( detailEntity.getExpenseDate() );
      // The tag and verification views are only filled when the layout lookup found them.
      if (holder.tag != null) {
         holder.tag.setText( InvoiceTagUtil.getTagNameByTagId( detailEntity.getTagId(), detailEntity.getTagName() ) );
      }
      if (holder.authen != null) {
         holder.authen.setText( InvoiceTagUtil.isAuthen( detailEntity.getTagId() ) ? context.getString( R.string.yiyanzhen ) : "" );
      }
      // The user's multi-currency setting picks the amount. A value of 0 shows the local-currency
      // amount, and any other value shows the invoice payment amount.
      holder.money.setText( MoneyUtils.defaultformatMoney(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment()==0?detailEntity.getLocalCyAmount():detailEntity.getInvPmtAmount()));
      // The currency code and the raw amount are joined by StringUtil.addStr with two spaces as
      // the separator.
      holder.currency.setText( StringUtil.addStr( detailEntity.getCurrencyCode(), detailEntity.getAmount().toString(), "  " ) );
      // With several records, each title gets its number, so a title "Trip" on the second row
      // reads "Trip(2)". A single record shows the plain title.
      if (getCount() > 1) {
         holder.title.setText( title+"(" + (position + 1) + ")" );
      } else {
         holder.title.setText( title );
      }
      // The toggle only appears on the first row, and only when there is more than one record.
      // Every other row hides it, which also clears the toggle from a recycled view that showed it
      // before.
      if (getCount() > 1 &&position==0) {
         holder.showdetails.setVisibility( View.VISIBLE );
         holder.showdetails.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
               // Expanding switches the label and the arrow icon to their "collapse" resources
               // before resizing. Both icons get fixed 36×36 bounds because setCompoundDrawables
               // uses the bounds as given.
               if (loadmore) {
                  loadmore = false;

                  holder.showdetails.setText( context.getResources().getString( R.string.shouqi ) );

                  Drawable drawable = context.getResources().getDrawable( R.mipmap.details_close );
                  drawable.setBounds( 0, 0, 36, 36 );
                  holder.showdetails.setCompoundDrawables( null, null, drawable, null );
                  // Sizes the bound ListView for all list.size() rows, so bindListView must have
                  // been called first.
                  ListViewHeightUtils.setListViewHeight(listView,list.size());

               } else {
                  loadmore = true;

                  holder.showdetails.setText( context.getResources().getString( R.string.zhankai ) );

                  Drawable drawable = context.getResources().getDrawable( R.mipmap.details_open );
                  drawable.setBounds( 0, 0, 36, 36 );
                  holder.showdetails.setCompoundDrawables( null, null, drawable, null );
                  // Collapsing passes a count of 1, so only the first row, which holds the toggle,
                  // stays in view.
                  ListViewHeightUtils.setListViewHeight(listView,1);

               }

            }
         } );
      } else {
         holder.showdetails.setVisibility( View.GONE );
      }
      // An expired flag of 1 shows the overdue label, and any other value hides it, so recycled
      // rows never keep a stale label.
      holder.overDate.setVisibility(detailEntity.getIsExpExpired()==1? View.VISIBLE:View.GONE);
      return convertView;
   }


   /**
    * Gives the toggle its ListView to resize. Call this before the first click.
    */
   public void bindListView(ListView listView) {
      this.listView=listView;
   }

   /**
    * Holds each row's looked-up views, so rebinding a recycled row needs no new findViewById
    * calls.
    */
   class ViewHolder {
      TextView title;
      TextView showdetails;
      TextView no;
      TextView type;
      TextView date;
      TextView tag;
      TextView money;
      TextView currency;
      TextView overDate;
      TextView authen;
   }

   public void setFlowCode(String flowCode) {
      this.flowCode = flowCode;
   }
}
