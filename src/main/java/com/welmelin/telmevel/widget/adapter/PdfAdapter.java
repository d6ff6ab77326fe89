/*
 * Binds each file entry to a PdfView by handing the whole entity to that view, which handles
 * display of the file.
 */
package com.welmelin.telmevel.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.widget.PdfView;

import java.util.List;

public class PdfAdapter extends BaseQuickAdapter<PhotoGraphEntity,BaseViewHolder> {
	public PdfAdapter(int layoutResId, List<PhotoGraphEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PhotoGraphEntity item) {
		PdfView pdfView = helper.getView(R.id.pv_file);
		pdfView.setFileName(item);
	}


}
