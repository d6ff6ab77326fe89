/*
 * Checks that every form field in a list has a value before the form goes on, showing a toast for
 * the first empty one. isNotNull walks the views in order and tests each by its widget type: text,
 * list and edit fields by their text, the reserved child field by blankness, and the photo picker
 * by its file count. It stops at the first empty field and returns false, so only one prompt shows
 * at a time. Views of any other type are skipped and count as filled.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.util.List;

public class ViewValueCheckUtil {

	/**
	 * 校验表单是否有值
	 */
	public static boolean isNotNull(Context context, List<View> views) {

		// A null list means there is nothing to check, so the form passes.
		if (views == null) {
			return true;
		}
		// List order sets which empty field is reported, because checking stops at the first
		// failure.
		for (View view : views) {
			if (view instanceof TitleTextView) {
				TitleTextView choViewById = ((TitleTextView) view);
				if (choViewById.getText() == null
						|| choViewById.getText().equals("")) {
					// The prompt is the localized "please choose" prefix followed by the field's
					// title.
					TostUtil.show(context
							.getString(R.string.approve_please_choose)
							+ choViewById.getTitle());
					return false;
				}
			} else if (view instanceof TitleListView) {
				TitleListView choViewById = ((TitleListView) view);
				if (choViewById.getText() == null
						|| choViewById.getText().equals("")) {
					TostUtil.show(context
							.getString(R.string.approve_please_choose)
							+ choViewById.getTitle());
					return false;
				}
			} else if (view instanceof TitleEditText) {
				TitleEditText choViewById = ((TitleEditText) view);
				if (choViewById.getText() == null
						|| choViewById.getText().equals("")) {
					TostUtil.show(context
							.getString(R.string.approve_please_hint)
							+ choViewById.getTitle());
					return false;
				}
			}else if(view instanceof  TitleEditTextAmount){
				TitleEditTextAmount choViewById = ((TitleEditTextAmount) view);
				if (choViewById.getText() == null
						|| choViewById.getText().equals("")) {
					TostUtil.show(context
							.getString(R.string.approve_please_hint)
							+ choViewById.getTitle());
					return false;
				}
			}else if (view instanceof ReservedChildView) {
				ReservedChildView choViewById = ((ReservedChildView) view);
				// isBlank is used here rather than a null-or-empty test, and the widget supplies
				// its own toast text instead of a title.
				if (StringUtil.isBlank(choViewById.getText())) {
					TostUtil.show(choViewById.getToastHint());
					return false;
				}
			} else if (view instanceof VoiceEditText) {

				VoiceEditText choViewById = ((VoiceEditText) view);
				if (choViewById.getText() == null
						|| choViewById.getText().equals("")) {
					TostUtil.show(context
							.getString(R.string.approve_please_hint)
							+ choViewById.getTitle());
					return false;
				}
			}
			else if(view instanceof PhotoPickerAndFileView){
				PhotoPickerAndFileView choViewById = ((PhotoPickerAndFileView) view);
				// The picker counts as filled only when it holds at least one file.
				if(choViewById.getAllFileSize() == 0) {
					TostUtil.show(context
							.getString(R.string.approve_please_choose)
							+ choViewById.getTitle());
					return false;
				}
			}
		}

		return true;
	}
}
