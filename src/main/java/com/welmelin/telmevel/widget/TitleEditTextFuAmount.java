/*
 * Wraps an inflated layout into one amount-entry field: a title label, a SpecialEditText for the
 * value and several divider views. The attribute constructor runs initView to find the child
 * views, then runs init to apply styled attributes, an input filter and colours. The one-argument
 * constructor runs only initView, so none of that setup happens there. Callers then set the title,
 * hint and text, mark the field required with setIsNotNull, and call checkNull before reading
 * getText.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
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

public class TitleEditTextFuAmount extends LinearLayout {

    /**
     * Kept from initView so that checkNull can load the prompt string resource.
     */
    private Context context;

    /**
     * Valid only between obtainStyledAttributes and the recycle call in init; it must not be read
     * after that.
     */
    private TypedArray styledAttributes;

    private TextView title;
    private SpecialEditText content;
    private View line_bottom, line_top;
    private View line_bottom1, line_top1;
    private RelativeLayout rl_content;
    /**
     * Zero means optional; any other value makes checkNull require text.
     */
    private int isNotNull = 0;


    public static final int INPUT_TEXT = 10;
    public static final int INPUT_NUMBER = 11;
    public static final int INPUT_PASS = 12;
    public static final int INPUT_DECIMAL = 13;
    public static final int INPUT_NUMBER_ONLY = 14;

    public TitleEditTextFuAmount(Context context) {
        super(context);
        initView(context);
    }

    public TitleEditTextFuAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before init, because init writes into the child views that initView
        // looks up.
        initView(context);
        // 写这写是为了试用传进来的属性
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TitleEditTextFuAmount);
        init();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById on this view finds them.
     */
    private void initView(Context context) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_my_edittext_fuamount, this, true);
        this.context = context;
        rl_content = (RelativeLayout) findViewById(R.id.title_et);
        title = (TextView) findViewById(R.id.title);
        content = (SpecialEditText) findViewById(R.id.content);
        line_bottom = findViewById(R.id.line_bottom);
        line_bottom1 = findViewById(R.id.line_bottom1);
        line_top = findViewById(R.id.line_top);
        line_top1 = findViewById(R.id.line_top1);
    }

    /**
     * Reads the attributes before recycle, after which the TypedArray can no longer be used; the
     * steps after recycle only touch views.
     */
    private void init() {
        // 下标为 R.styleable.TitleEditTextFuAmount 中各属性的位置
        CharSequence text_default = styledAttributes.getText(12);
        CharSequence hint_default = styledAttributes.getText(9);
        CharSequence content_default = styledAttributes.getText(1);
        int tp_lines = styledAttributes.getInteger(11, 1);
        styledAttributes.getInteger(5, 255);
        boolean show_line_bottom = styledAttributes.getBoolean(0, false);
        boolean show_line_top = styledAttributes.getBoolean(15, false);
        boolean showDrawble = styledAttributes.getBoolean(8, false);
        styledAttributes.getInteger(10, InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        int title_color = styledAttributes.getColor(13, getResources().getColor(R.color.common_gray));
        int content_color = styledAttributes.getColor(2, getResources().getColor(R.color.title_black));
        styledAttributes.getBoolean(7, false);
        // The title width defaults to 4 ems when the attribute is absent.
        int ems = styledAttributes.getInt(14, 4);

        styledAttributes.recycle();
        // 此时TypedArray实例该回收了
        content.setFlag(true);
        content.setPaste(false);
        // The null checks keep the layout's own title, hint and value when an attribute is not
        // given.
        if (text_default != null) {
            title.setText(text_default);
        }
        if (hint_default != null) {
            content.setHint(hint_default);
        }
        if (content_default != null) {
            content.setText(content_default);
        }
        // The bottom dividers go through setBottomLineShow so that exactly one of the pair is
        // visible; the top divider is toggled directly.
        setBottomLineShow(show_line_bottom);
        if (show_line_top) {
            line_top.setVisibility(VISIBLE);
        } else {
            line_top.setVisibility(GONE);
        }
        // More than one line turns off single-line mode and horizontal scrolling so the text wraps
        // across the requested lines; with the default of 1, the layout's own settings stay.
        content.setLines(tp_lines);
        if (tp_lines > 1) {
            content.setSingleLine(false);
            content.setHorizontallyScrolling(false);
        }
        InputFilter[] filters = {new EditInputFilter(9999999999.99,2)};

        // setFilters replaces any filters from the layout with this single EditInputFilter.
        content.setFilters(filters);
        // setBounds is needed because setCompoundDrawables draws a drawable using its current
        // bounds.
        if (showDrawble) {
            Drawable drawable_right = getResources().getDrawable(R.mipmap.icon_right);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            content.setCompoundDrawables(null, null, drawable_right, null);
        }
        title.setTextColor(title_color);
        title.setEms(ems);
        content.setTextColor(content_color);

    }

    public void setTitle(String title_) {
        title.setText(title_);
    }

    public void setContentHint(String hint_) {
        content.setHint(hint_);
    }

    public void setText(String content_) {
        content.setText(content_);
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

    // 设置显示哪一条线
    public void setBottomLineShow(boolean showLine) {
        // Exactly one bottom divider is visible: line_bottom when true, line_bottom1 when false.
        if (showLine) {
            line_bottom.setVisibility(VISIBLE);
            line_bottom1.setVisibility(GONE);
        } else {
            line_bottom.setVisibility(GONE);
            line_bottom1.setVisibility(VISIBLE);
        }

    }

    public View getLine_bottom1() {
        return line_bottom1;
    }

    // 设置是否必填
    public void setIsNotNull(int isNotNull) {
        this.isNotNull = isNotNull;
    }

    // 判断输入框是否为空
    public boolean checkNull() {
        // Returns true, so the check passes, when the field is optional or the whole view is GONE;
        // an INVISIBLE field is still checked. Otherwise, blank text shows a toast of the
        // please_enter string followed by the title, and the method returns false.
        if (isNotNull == 0) {
            return true;
        }

        // 如果当前是隐藏
        if (this.getVisibility() == View.GONE) {
            return true;
        }

        if (StringUtil.isBlank(getText())) {
            TostUtil.show(context.getString(R.string.please_enter) + getTitle());
            return false;
        }

        return true;
    }

    // 初始化时，不能编辑输入框 0可以编辑，1不可以编辑
    public void setContentEnable(String enable) {
        // Only the exact string "1" disables editing; null, blank or any other value leaves the
        // enabled state as it is, so this never re-enables the field.
        if (!StringUtil.isBlank(enable) && enable.equals("1")) {
            content.setEnabled(false);
        }
    }
}
