/*
 * An amount entry field: a title next to a SpecialEditText, with top and bottom divider lines, set
 * up from XML attributes. Both constructors run init, which forces the cursor to the end and turns
 * off pasting on the inner edit text. It also caps input with an amount filter and applies the
 * title, hint, text, size, line count, colors and an optional right arrow icon. setBottomLineShow
 * switches between two bottom lines, checkNull enforces required, visible fields with a toast
 * naming the title, and setContentEnable can only lock the field.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class TitleEditTextAmount extends LinearLayout {
    private Context context;
    private TextView title;
    private SpecialEditText content;
    private RelativeLayout rl_content;
    private View line_top;
    private View line_top1;
    private View line_bottom;
    private View line_bottom1;
    private TypedArray styledAttributes;

    public static final int INPUT_TEXT = 10;
    public static final int INPUT_NUMBER = 11;
    public static final int INPUT_PASS = 12;
    public static final int INPUT_DECIMAL = 13;
    public static final int INPUT_NUMBER_ONLY = 14;
    private int isNotNull = 0;//是否可为空：1不可为空0可为空

    private String reserved;

    public TitleEditTextAmount(Context context) {
        super(context);
        initView(context);
        // With a null AttributeSet the array holds only theme and default values, so this
        // constructor runs the same init using defaults.
        styledAttributes = context.obtainStyledAttributes(null, R.styleable.TitleEditTextAmount);
        init();
    }

    public TitleEditTextAmount(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
        styledAttributes = context.obtainStyledAttributes(attr, R.styleable.TitleEditTextAmount);
        init();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_my_edittext_amount, this, true);
        this.context = context;
        rl_content = (RelativeLayout) this.findViewById(R.id.title_et);
        title = (TextView) this.findViewById(R.id.title);
        content = (SpecialEditText) this.findViewById(R.id.content);
        line_bottom = this.findViewById(R.id.line_bottom);
        line_bottom1 = this.findViewById(R.id.line_bottom1);
        line_top = this.findViewById(R.id.line_top);
        line_top1 = this.findViewById(R.id.line_top1);
    }

    private void init() {
        // The indices are positions in the TitleEditTextAmount styleable and differ from
        // TitleEditText's; for example, the hint is 10 here and 9 there.
        CharSequence titlestring = styledAttributes.getText(13); // 对应attrs.xml中的第13个属性
        CharSequence contenthint = styledAttributes.getText(10);
        CharSequence contentstring = styledAttributes.getText(1);
        int lines = styledAttributes.getInteger(12, 1);
        int maxEms = styledAttributes.getInteger(5, 255);
        boolean bottomshow = styledAttributes
                .getBoolean(0, false);
        boolean topshow = styledAttributes
                .getBoolean(16, false);
        boolean ifHasRightIcon = styledAttributes.getBoolean(9, false);
        final int inputtype = styledAttributes.getInteger(11, 131072);
        int titlecolor = styledAttributes.getColor(14, getResources().getColor(
                R.color.form_title));
        int contentcolor = styledAttributes.getColor(2, getResources().getColor(
                R.color.form_text));

        boolean flag = styledAttributes.getBoolean(8, false);// 光标
        int titleLength = styledAttributes.getInt(15, 4);// 标题长度
        // Passed to setTextSize below, which reads it as sp; it is 18 when the attribute is
        // absent.
        int contentSize = styledAttributes.getInteger(6, 18);
        styledAttributes.recycle(); // recycle at last

        // These calls ignore the cursor attribute read above: the cursor always sits at the end,
        // and a paste inserts nothing.
        content.setFlag(true);//光标置于末尾
        content.setPaste(false);//禁止粘贴功能

        if (titlestring != null) {
            title.setText(titlestring);
        }
        if (contenthint != null) {
            content.setHint(contenthint);
        }
        if (contentstring != null) {
            content.setText(contentstring);
        }
        // Exactly one of the two bottom lines is visible; with the default false, line_bottom1
        // shows.
        setBottomLineShow(bottomshow);
        content.setTextSize(contentSize);

        if (topshow) {
            line_top.setVisibility(View.VISIBLE);
        } else {
            line_top.setVisibility(View.GONE);
        }
        content.setLines(lines);
        if (lines > 1) {
            content.setSingleLine(false);
            content.setHorizontallyScrolling(false);
        }
        //设置最大金额限制及小数位数限制
        InputFilter[] filters = {new EditInputFilter(999999999.99D, 2)};
        // This replaces the whole filter list, so any filters set in the layout are dropped.
        content.setFilters(filters);

        if (ifHasRightIcon) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            content.setCompoundDrawables(null, null, drawable, null);
        }
        title.setTextColor(titlecolor);
        title.setEms(titleLength);
        content.setTextColor(contentcolor);
    }

    public void setTitle(String string) {
        title.setText(string);
    }

    public void setContentHint(String string) {
        content.setHint(string);
    }

    public void setText(String string) {
        content.setText(string);
    }

    public String getText() {
        return content.getText().toString();
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public SpecialEditText getContent() {
        return content;
    }

    public TextView getTitleView() {
        return title;
    }

    public RelativeLayout getRl_content() {
        return rl_content;
    }

    public View getLine_top() {
        return line_top;
    }

    public void setBottomLineShow(boolean isConfirmShow) {
        if (isConfirmShow) {
            line_bottom.setVisibility(View.VISIBLE);
            line_bottom1.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.GONE);
            line_bottom1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param flag 是否可以为空
     */
    public void setIsNotNull(int flag) {
        // Any nonzero value makes the field required in checkNull.
        this.isNotNull = flag;
    }

    public View getLine_bottom1() {
        return line_bottom1;
    }

    /**
     * 判空
     */
    public boolean checkNull() {
        // The check passes when the field is optional, GONE, or not blank; a required, not GONE,
        // blank field shows a toast with the please-enter text and the title, and returns false.
        if (isNotNull == 0) {
            return true;
        } else {
            if (this.getVisibility() == View.GONE) {
                return true;
            } else {
                if (StringUtil.isBlank(getText())) {
                    TostUtil.show(context.getString(R.string.please_enter) + getTitle());
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    /**
     * 是否可编辑
     *
     * @param enable
     */
    public void setContentEnable(String enable) {
        // Only "1" disables the field; other values leave the enabled state as it was, so this
        // method never re-enables a locked field.
        if (!StringUtil.isBlank(enable) && enable.equals("1")) {
            content.setEnabled(false);
        }
    }
}
