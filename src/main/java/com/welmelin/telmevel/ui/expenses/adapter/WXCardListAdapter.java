/*
 * Shows invoices from the WeChat card package as rows of purchaser, seller, amount, tax, billing
 * date, invoice code and number, with a status icon and a PDF link. getView fills a cached
 * MyHolder from each WXCardDetailEntity. Tapping the PDF label hands the invoice's PDF URL and a
 * file name built from its code and number to a PdfViewListener registered by the host.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.WXCardDetailEntity;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

/**
 * 微信卡包adapter
 */
public class WXCardListAdapter extends BaseAdapter {

    private Context context;
    private List<WXCardDetailEntity> datas;
    /**
     * Called directly from the PDF click handler, so setPdfViewListener must be called before a
     * user can tap a PDF label.
     */
    PdfViewListener pdfViewListener;

    public WXCardListAdapter(Context context, List<WXCardDetailEntity> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public WXCardDetailEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;

    //定义内部类，将item中的控件声明
    class MyHolder {
        /**
         * TitleTextView fields show the invoice fields; pdf is the clickable label and status the
         * icon driven by the entity code.
         */
        TitleTextView title, titleNum, payee,
                money, tax, time, code, hm;
        TextView pdf;
        ImageView status;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyHolder holder;

        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wxcard_list, null);

            holder.title =  convertView.findViewById(R.id.ttv_purchaserName);
            holder.titleNum =  convertView.findViewById(R.id.ttv_purchaserTaxNo);
            holder.payee = convertView.findViewById(R.id.ttv_salesName);
            holder.money = convertView.findViewById(R.id.ttv_amountTax);
            holder.tax = (TitleTextView) convertView.findViewById(R.id.ttv_Tax);
            holder.time =  convertView.findViewById(R.id.ttv_billingDate);

            holder.code =  convertView.findViewById(R.id.ttv_invoiceCode);
            holder.hm =  convertView.findViewById(R.id.ttv_invoiceNumber);
            holder.pdf = (TextView) convertView.findViewById(R.id.tv_pdf);
            holder.status = convertView.findViewById(R.id.iv_status);

            // 在convertView中设置ViewHolder
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // Every field is bound inside the entity check, so a null item leaves the row as inflated
        // or recycled.
        final WXCardDetailEntity entity = getItem(position);

        if (entity != null) {
            holder.title.setText(entity.getTitle());
            holder.titleNum.setText(entity.getBuyer_number());
            holder.payee.setText(entity.getPayee());
            holder.money.setText(entity.getFee());
            holder.tax.setText(entity.getTax());
            holder.time.setText(entity.getBilling_time());
            holder.code.setText(entity.getBilling_code());
            holder.hm.setText(entity.getBilling_no());

            // The status icon shows only when the entity code equals the string "1000"; equals is
            // called on the literal, so a null code just hides it.
            if("1000".equals(entity.getCode())){
                holder.status.setVisibility(View.VISIBLE);
            }else{
                holder.status.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so that it captures this row's entity instead of
            // the one a recycled view showed before.
            holder.pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file name joins the billing code and number with a fixed suffix; for
                    // example code "A1" and number "B2" give "A1B2微信电子发票.pdf".
                    pdfViewListener.setPdfUrl(entity.getPdf_url(), entity.getBilling_code()+entity.getBilling_no()+"微信电子发票.pdf");
                }
            });

        }

        return convertView;
    }

    public void setPdfViewListener(PdfViewListener pdfViewListener) {
        this.pdfViewListener = pdfViewListener;
    }

    /**
     * The second parameter receives the built file name, not a task number.
     */
    public interface PdfViewListener {
        void setPdfUrl(String url, String taskNo);
    }



}
