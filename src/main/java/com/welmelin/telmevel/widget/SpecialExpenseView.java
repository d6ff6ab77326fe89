/*
 * A compound row inflated from a layout that holds a title text view and a hint text view. Both
 * constructors store the context and inflate through init, and one setter fills both views.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

public class SpecialExpenseView extends LinearLayout {
    private Context context;
    private TextView tvTitle;
    private TextView tvHint;

    private String title;
    private String hint;

    public SpecialExpenseView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SpecialExpenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.layout_specialexpenseview, this, true);
        tvTitle = (TextView) this.findViewById(R.id.tv_expense_title);
        // The two lookups need the layout inflated into this view first, since they search its own
        // children.
        tvHint = (TextView) this.findViewById(R.id.tv_expense_hint);
    }

    /**
     * The same string goes to both the title view and the hint view.
     */
    public void setTitleAndHint(String text){
        tvTitle.setText(text);
        tvHint.setText(text);
    }

}
