/*
 * A row with a check box and a label inflated from a layout. When it is built from XML, the label
 * text comes from the first styleable attribute, and the setters change the label or the check
 * state.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

public class TextViewCheckBox extends LinearLayout {
    private CheckBox cb;
    private TextView tv;
    private TypedArray styledAttributes;
    public TextViewCheckBox(Context context) {
        super(context);
        initView(context);
    }

    public TextViewCheckBox(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
        // Attributes are read after initView because init writes into the text view that inflation
        // creates; init must run only once, since it recycles the array.
        styledAttributes = context.obtainStyledAttributes(attr,
                R.styleable.TextViewCheckBox);
        init();

    }

    public void init() {
        // Index 0 is the first attribute of the TextViewCheckBox styleable; when it is absent
        // getText returns null, and setText(null) leaves the label empty.
        CharSequence text = styledAttributes.getText(0);
        tv.setText(text);
        styledAttributes.recycle(); // recycle at last
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_textview_checkbox, this, true);
        cb = (CheckBox) this.findViewById(R.id.select_cb);
        tv = (TextView) this.findViewById(R.id.select_tv);
    }
    public void setString(String string){
    	tv.setText(string);
    }
    /**
     * Sets the check box state and returns nothing.
     */
    public void isCheck(boolean b){
    	cb.setChecked(b);
    }

}
