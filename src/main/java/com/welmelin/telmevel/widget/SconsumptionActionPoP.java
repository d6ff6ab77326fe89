/*
 * Wrap-content popup that gets its content view either at construction or later through
 * setContentView, and is focusable and outside-touchable so a tap outside closes it.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup with a wrap-content width and height; the content view comes from the caller.
 */
public class SconsumptionActionPoP extends PopupWindow {

	private Context context;

	public SconsumptionActionPoP(Context context){
		this.context = context;
		init();
	}
	private View contentView;
	public SconsumptionActionPoP(Context context,View contentView){
		this.context = context;
		this.contentView = contentView;
		init();
	}

	private void init(){
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
		// With the one-argument constructor no content is set here, so the caller must call
		// setContentView before showing.
		if(contentView!=null)
			setContentView(contentView);
	}

	@Override
	public void setContentView(View contentView) {
		// Stores the view but passes it to PopupWindow only when it is non-null, so a null call
		// leaves the window's current content unchanged.
		this.contentView = contentView;
		if(contentView!=null)
			super.setContentView(contentView);
	}
}
