/*
 * Lists attachments with a type icon or image thumbnail, plus invoice details when an invoice is
 * attached. For each item, convert first picks the picture: a generic icon for no extension, a
 * document icon for extensions found in FILE, and a Glide load of the file path otherwise. It then
 * fills the title, number, amount, tags and check status from the invoice, or blanks them and
 * shows the display name when there is none.
 */
package com.welmelin.telmevel.widget.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PhotoInvoiceAdapter extends BaseQuickAdapter<PhotoGraphEntity, BaseViewHolder> {
	/**
	 * Extensions are matched by substring against this string, so "pdf", "docx" and "7z" all count
	 * as documents.
	 */
	private String FILE = ".pdf.doc.docx.xls.xlsx.txt.csv.rar.zip.7z";
	public PhotoInvoiceAdapter(List<PhotoGraphEntity> data) {
		super(R.layout.item_photo_invoice, data);
	}
	@Override
	protected void convert(BaseViewHolder helper, PhotoGraphEntity item) {
		RequestOptions options = new RequestOptions();
		options.centerCrop()
				.placeholder(R.drawable.__picker_ic_photo_black_48dp)
				.error(R.drawable.__picker_ic_broken_image_black_48dp);

		// Cancels any Glide load still pending for this recycled view, so a late image cannot
		// overwrite the icon set below.
		Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_photo));
		if (StringUtil.isBlank(item.getExtensionname())){
			helper.setImageResource(R.id.iv_photo, R.mipmap.file_unknow);
		} else if (FILE.toLowerCase().contains(item.getExtensionname().toLowerCase())) {
			//文檔的图标
			if (item.getExtensionname().toLowerCase().contains("pdf")){
				helper.setImageResource(R.id.iv_photo, R.mipmap.pdf_logo_small);
			} else if (item.getExtensionname().toLowerCase().contains("doc") || item.getExtensionname().toLowerCase().contains("docx")){
				helper.setImageResource(R.id.iv_photo, R.mipmap.word_logo);
			} else if (item.getExtensionname().toLowerCase().contains("xls") || item.getExtensionname().toLowerCase().contains("xlsx")){
				helper.setImageResource(R.id.iv_photo, R.mipmap.excle_logo);
			} else if (item.getExtensionname().toLowerCase().contains("csv")){
				helper.setImageResource(R.id.iv_photo, R.mipmap.csv_logo);
			} else if (item.getExtensionname().toLowerCase().contains("txt")){
				helper.setImageResource(R.id.iv_photo, R.mipmap.txt_logo);
			} else if ("ziprar7z".contains(item.getExtensionname().toLowerCase())){
				helper.setImageResource(R.id.iv_photo, R.mipmap.rar_logo);
			} else {
				helper.setImageResource(R.id.iv_photo, R.mipmap.file_unknow);
			}
		} else {
			//否则获取图片路径
			Glide.with(mContext)
					.load(item.getFilepath())
					.apply(options)
					.thumbnail(0.1f)
					.into((ImageView) helper.getView(R.id.iv_photo));
		}

		// Fields are cleared explicitly because a recycled row may still show the previous item's
		// invoice text.
		if (item.getInvoice() == null){
			helper.setText(R.id.tv_title, item.getDisplayname());
			helper.setText(R.id.tv_invoice_code, "");
			helper.setText(R.id.tv_amount, "");
			helper.setText(R.id.tv_tag, "");
			helper.setText(R.id.tv_check_status, "");
			helper.setText(R.id.tv_size, "");
		} else {

			helper.setText(R.id.tv_title, item.getInvoice().getInvoicename());
			helper.setText(R.id.tv_invoice_code, item.getInvoice().getNumber());
			helper.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(item.getInvoice().getAmount()));
			String invoicetypeCode = item.getInvoice().getInvoicetypecode();
			// Only these four invoice type codes show a verified or unverified label, in green or
			// red; other codes clear the label.
			if ("1000".equals(invoicetypeCode) || "1001".equals(invoicetypeCode)
					|| "1002".equals(invoicetypeCode) || "1006".equals(invoicetypeCode)) {
				if (item.getInvoice().getIscheckauthenticity() == 1) {
					helper.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.subsidiary_green));
					helper.setText(R.id.tv_check_status, mContext.getString(R.string.yiyanzhen));
				} else {
					helper.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.back_reason_red));
					helper.setText(R.id.tv_check_status, mContext.getString(R.string.weiyanzhen));
				}
			} else {
				helper.setText(R.id.tv_check_status, "");
			}
			// The tag text is built by InvoiceTagUtil from the invoice's tag list.
			helper.setText(R.id.tv_tag, InvoiceTagUtil.getTagNames(item.getInvoice().getTags()));
		}
	}

	/**
	 * Converts a byte count to megabytes by dividing by 1024 twice through BigDecimalUtil and
	 * adding "M"; for example, 2097152 becomes 2048, then 2, before the suffix.
	 */
	private String getFileSize(String size) {
		String result;
		String temp = BigDecimalUtil.divide(size,"1024",2);
		temp = BigDecimalUtil.divide(temp,"1024",2);
		result = temp + "M";
		return result;
	}

}
