/*
 * A labeled form field: a title text view next to a SpecialEditText, with an optional top line and
 * a choose text view, set up from XML attributes. init reads the styleable values and recycles the
 * array, then applies hint, text, input type, digit limit, line counts, colors and an optional
 * right arrow icon. It also installs a watcher that strips leading zeros for INPUT_NUMBER.
 * setInputMethod maps the INPUT_ constants to Android input types or an amount filter. checkNull
 * enforces required, visible fields with a toast that names the title, and three untyped slots let
 * callers attach extra data to the field.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TitleEditText extends LinearLayout {
    private Context context;
    private TextView title;
    private TextView tvChoose;
    /**
     * A SpecialEditText, so that init can pass it the cursor-at-end flag from the attributes.
     */
    private SpecialEditText content;
    private LinearLayout rl_content;
    private View line_top;
    private TypedArray styledAttributes;

    /**
     * These values are compared with the inputType attribute in setInputMethod; INPUT_TEXT and any
     * value not listed fall to the default plain text case.
     */
    public static final int INPUT_TEXT = 10;
    public static final int INPUT_NUMBER = 11;
    public static final int INPUT_PASS = 12;
    public static final int INPUT_DECIMAL = 13;
    public static final int INPUT_NUMBER_ONLY = 14;
    public static final int INPUT_AMOUNT = 15;

    private int isNotNull = 0;//是否可为空：1不可为空0可为空

    private String reserved1 = "";//保留字段
    private String fileName = "";//数据源
    private Object object = null;//任意对象实体数据  方便获取时处理

    public TitleEditText(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only this constructor reads attributes; a field built with the one-argument constructor
     * keeps the layout defaults, and no input type or leading-zero watcher is set.
     */
    public TitleEditText(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
        styledAttributes = context.obtainStyledAttributes(attr, R.styleable.TitleEditText);
        init();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_my_edittext, this, true);
        this.context = context;
        rl_content = (LinearLayout) this.findViewById(R.id.title_et);
        title = (TextView) this.findViewById(R.id.title);
        content = (SpecialEditText) this.findViewById(R.id.content);
        line_top = this.findViewById(R.id.line_top);
        tvChoose = (TextView) this.findViewById(R.id.tv_choose);
    }

    private void init() {
        // The numbers are positions in the TitleEditText styleable array, not attribute ids, so
        // changing the order of that declaration changes what each read returns.
        CharSequence titlestring = styledAttributes.getText(13); // 对应attrs.xml中的第13个属性
        CharSequence contenthint = styledAttributes.getText(9);
        CharSequence contentstring = styledAttributes.getText(1);
        int lines = styledAttributes.getInteger(12, 1);//多行
        int maxline = styledAttributes.getInteger(11, 3);//最大行数
        int maxEms = styledAttributes.getInteger(5, 255);//字符长度
        boolean bottomshow = styledAttributes
                .getBoolean(0, false);
        boolean topshow = styledAttributes
                .getBoolean(16, false);
        boolean ifHasRightIcon = styledAttributes.getBoolean(8, false);
        // The default 1 matches none of the INPUT_ constants, so a missing attribute gives plain
        // text input.
        final int inputtype = styledAttributes.getInteger(10, 1);
        int titlecolor = styledAttributes.getColor(14, getResources().getColor(
                R.color.common_gray));
        int contentcolor = styledAttributes.getColor(2, getResources().getColor(
                R.color.title_black));

        boolean flag = styledAttributes.getBoolean(7, false);// 光标
        int titleLength = styledAttributes.getInt(15, 4);// 标题长度
        String str = styledAttributes.getString(3);//数字限制
        // Every read has to come before recycle; the array must not be used after it.
        styledAttributes.recycle(); // recycle at last
        content.setFlag(flag);
        if (titlestring != null) {
            title.setText(titlestring);
        }
        if (contenthint != null) {
            content.setHint(contenthint);
        }
        if (contentstring != null) {
            content.setText(contentstring);
        }
        if (topshow) {
            line_top.setVisibility(View.VISIBLE);
        } else {
            line_top.setVisibility(View.GONE);
        }

        setInputMethod(inputtype);
        // A non-blank digits attribute limits typed characters to the ones in that string, on top
        // of the input type just set.
        if (!StringUtil.isBlank(str)) {
            content.setKeyListener(DigitsKeyListener.getInstance(str));
        }

        // setLines fixes the height in rows; each block below turns off single-line mode when more
        // than one row is wanted, so text wraps instead of scrolling sideways.
        content.setLines(lines);
        if (lines > 1) {
            content.setSingleLine(false);
            content.setHorizontallyScrolling(false);
        }

        // maxline defaults to 3, so with no attributes the multi-line branch below runs and the
        // field wraps even when lines is 1.
        content.setMaxLines(maxline);
        if (maxline > 1) {
            content.setSingleLine(false);
            content.setHorizontallyScrolling(false);
        }
        if (inputtype == INPUT_PASS) {
            // Masks the shown characters, in addition to the password input type that
            // setInputMethod chose.
            content.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // setMaxEms limits the view width in ems, not how many characters can be typed.
        content.setMaxEms(maxEms);

        if (ifHasRightIcon) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            content.setCompoundDrawables(null, null, drawable, null);
        }
        title.setTextColor(titlecolor);
        title.setEms(titleLength);
        content.setTextColor(contentcolor);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For INPUT_NUMBER, a leading zero is dropped, e.g. "05" becomes "5". Because
                // setText fires the watcher again, the check repeats until there is no leading
                // zero.
                if (inputtype == INPUT_NUMBER) {
                    String str = s.toString();
                    if (s.length() > 1 && str.substring(0, 1).equals("0")) {
                        content.setText(str.substring(1));
                        content.setSelection(content.length());
                    }
                }
            }
        });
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

    public LinearLayout getRl_content() {
        return rl_content;
    }

    public View getLine_top() {
        return line_top;
    }

    public TextView getTvChoose() {
        return tvChoose;
    }

    /**
     * Each call adds another watcher and none is removed, so repeated calls stack watchers; each
     * watcher keeps the inputtype passed on its own call.
     */
    public void setInputMethod(int inputtype) {
        if (content != null) {
            // The starting value, a decimal number keyboard, stays for INPUT_DECIMAL and
            // INPUT_AMOUNT because those cases leave it unchanged.
            int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            switch (inputtype) {
                case INPUT_NUMBER_ONLY:
                case INPUT_NUMBER:
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                case INPUT_PASS:
                    inputType = (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case INPUT_DECIMAL:
                    break;
                case INPUT_AMOUNT:
                    //设置最大金额限制及小数位数限制
                    InputFilter[] filters = {new EditInputFilter(999999999.99D, 2)};
                    // setFilters replaces the whole filter list, so any filter set earlier, such
                    // as a maxLength from the layout, is dropped.
                    content.setFilters(filters);
                    break;
                default:
                    inputType = InputType.TYPE_CLASS_TEXT;
                    break;
            }
            // This runs after the switch for every case, so INPUT_AMOUNT still gets the decimal
            // number type as well as its filter.
            content.setInputType(inputType);
        }
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // inputtype is this call's argument, so a later call with another type does not
                // turn off a leading-zero watcher added earlier.
                if (inputtype == INPUT_NUMBER) {
                    String str = s.toString();
                    if (s.length() > 1 && str.substring(0, 1).equals("0")) {
                        content.setText(str.substring(1));
                        content.setSelection(content.length());
                    }
                }
            }
        });
    }

    /**
     * Any nonzero value makes checkNull require text, not only 1.
     */
    public void setIsNotNull(int flag) {
        this.isNotNull = flag;
    }

    /**
     * 判空
     */
    public boolean checkNull() {
        // The check passes when the field is optional, is GONE, or has text that
        // StringUtil.isBlank does not count as blank. Only a required, not GONE, blank field shows
        // a toast with the please-enter text and the title, and returns false; an INVISIBLE field
        // is still checked.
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

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * 设置金额输入
     */
    public void setInputAmount() {
        //设置最大金额限制及小数位数限制
        InputFilter[] filters = {new EditInputFilter(999999999.99D, 2)};
        // Only the filter list changes here; the input type stays as setInputMethod left it, and a
        // setDigits key listener is kept.
        content.setFilters(filters);
    }

    /**
     * 设置输入限制
     * @param limit
     */
    public void setDigits(String limit) {
        // A blank limit is ignored and any earlier key listener stays in place, so this method
        // cannot remove a limit.
        if (!StringUtil.isBlank(limit)) {
            content.setKeyListener(DigitsKeyListener.getInstance(limit));
        }
    }

    /**
     * 设置是否可以编辑数据
     * @param enable
     */
    public void setContentEnable(String enable) {
        // Only the exact string "1" disables the field; null, blank or any other value, for
        // example "0" or "true", leaves it editable.
        if(StringUtil.isBlank(enable) || !enable.equals("1")){
            content.setEnabled(true);
        }else{
            content.setEnabled(false);
        }
    }

    // 过滤特殊字符
    public static String stringFilterEnAndNum(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9]";
        // Every character outside ASCII letters and digits is removed, spaces and non-ASCII
        // letters included; for example "A-1 b!" becomes "A1b".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
