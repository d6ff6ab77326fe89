/*
 * An EditText with two switches read by its overrides: one forces the cursor to the end of the
 * text whenever the selection moves, and the other empties the clipboard just before a paste so
 * that the paste inserts nothing.
 */
package com.welmelin.telmevel.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

public class SpecialEditText extends EditText {
	
	private boolean flag;
	
	private boolean paste = true ;

	/**设置光标是否放在末尾，默认为false
	 * @param flag
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	/**
	 * 设置返回是否支持粘贴  否则返回空  默认为true
	 * @param paste    true or  false
	 */
	public void setPaste(boolean paste) {
		this.paste = paste;
	}

	public SpecialEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		// With flag set, every tap or selection move is overridden by putting the cursor after the
		// last character, so the text cannot be edited in the middle.
		if(flag){
			Editable text = getEditableText();  
			setSelection(text.length()); 
		}
		super.onSelectionChanged(selStart, selEnd);
	}
	@Override
	public boolean onTextContextMenuItem(int id) {
	    if (id == android.R.id.paste) {
	    	ClipboardManager cm = (ClipboardManager) getContext()
	    			.getSystemService(Context.CLIPBOARD_SERVICE);
	    	// The clipboard is cleared before super runs the default paste, which then reads empty
	    	// text; the clipboard stays empty afterwards.
	    	if (!paste){
	    		cm.setText("");
	    	}
	    }
	    return super.onTextContextMenuItem(id);
	}
}
