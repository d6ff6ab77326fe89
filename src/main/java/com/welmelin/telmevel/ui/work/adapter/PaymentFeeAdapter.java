/*
 * Renders each expense detail as a fee card through BaseQuickAdapter's convert callback. Each card
 * gets the category/type, date, amount, currency amount, type icon, integrity hint, invoice tag
 * and verification text.
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class PaymentFeeAdapter extends BaseQuickAdapter<DetailEntity , BaseViewHolder> {
private String title;
private List<ViewInfoEntity> viewInfoEntities;
private TypeHelper typeHelper;
   public PaymentFeeAdapter( List<DetailEntity> list ,List<ViewInfoEntity> viewInfoEntities) {
      super( R.layout.item_payment_fee, list );
      this.viewInfoEntities=viewInfoEntities;
   }

   @Override
   protected void convert( BaseViewHolder holder, DetailEntity entity ) {
      // One TypeHelper is created on the first bind and reused for every later row.
      if (typeHelper==null){
         typeHelper = new TypeHelper( mContext );
      }
      // The category and type are joined with a plain "/".
      holder.setText( R.id.tv_title, entity.getExpenseCat() + "/" + entity.getExpenseType() );
      holder.setText( R.id.tv_time, entity.getExpenseDate() );
      // Same amount rule as elsewhere: a multi-currency setting of 0 shows the local amount, and
      // any other value shows the invoice payment amount.
      holder.setText( R.id.tv_money, MoneyUtils.defaultformatMoney(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment()==0?entity.getLocalCyAmount():entity.getInvPmtAmount()));
      holder.setText( R.id.tv_currencycode, entity.getCurrencyCode() + " " + entity.getAmount().toString() );
      // The icon resource comes from the entity's expense icon code, with the style argument fixed
      // at 2.
      holder.setImageResource(R.id.iv_costtype,typeHelper.getIcByCode(entity.getExpenseIcon(),2));
      // The hint is hidden when the integrity flag is 1 and shown for any other value.
      holder.setGone( R.id.tv_hint, entity.getIsIntegrity() == 1 );
      holder.setText( R.id.tv_tag, InvoiceTagUtil.getTagNameByTagId( entity.getTagId(), entity.getTagName() ) );
      holder.setText( R.id.tv_tag, InvoiceTagUtil.getTagNameByTagId( entity.getTagId(), entity.getTagName() ) );
      holder.setText( R.id.tv_authen, InvoiceTagUtil.isAuthen( entity.getTagId() ) ? mContext.getResources().getString( R.string.yiyanzhen ) : "" );

   }


   public void setTitle( String title ) {
      this.title = title;
   }


}
