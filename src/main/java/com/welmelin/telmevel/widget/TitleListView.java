/*
 * Shows a titled list field: a title, a hint shown while the list is empty, and a column of
 * TextViews built inside llDetails, one per item. setText replaces every row, either from one
 * string split on ⊕ or from a list, and getText joins the rows' text back together. In review
 * style each row is clickable; it looks up its own position in the comma-separated task ids of
 * reserve1 and flow codes of reserve2, then opens the next process step for that task.
 * setContentEnable can later remove the view's click listener and hide the right arrow.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标题 ListView
 */
public class TitleListView extends LinearLayout {
    private TextView tvTitle;
    private TextView tvHint;
    private TextView tvDrawRight;
    private LinearLayout llContent;
    private LinearLayout llDetails;//内容选项集合
    private LinearLayout llMain;//主要部分
    private View vTop;

    private Context context;
    private TypedArray styledAttributes;
    /**
     * Either ViewStyle.edit or ViewStyle.review; it is set once at construction and read whenever
     * rows are built.
     */
    private int viewStyle;//样式
    private int textColor;//字样颜色
    /**
     * Comma-separated, one task id per row; it is parsed only when a review row is clicked.
     */
    private String reserve1="";//当前内容的详细信息
    /**
     * Comma-separated, one flow code per row; a non-blank value overrides flowCode when a row is
     * clicked.
     */
    private String reserve2="";
    /**
     * Starts from the styled attribute and is overwritten by each click that finds a non-blank
     * reserve2, so a later click without reserve2 reuses the last code.
     */
    private String flowCode;
    private Object object;
    private String fileName;
    private int num=0;

    /**
     * An annotation type used only as a holder for the two style constants that viewStyle is
     * compared against.
     */
    @interface ViewStyle {
        int edit = 1;  //编辑可修改
        int review = 2;//纯查看

    }

    /**
     * Built from code, no attributes are read here, so colour and style are set to the same
     * defaults that init falls back to: form_text and edit.
     */
    public TitleListView(Context context) {
        super(context);
        this.context = context;
        initView();
        textColor = getResources().getColor(R.color.form_text);
        viewStyle = ViewStyle.edit;
    }

    public TitleListView(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        initView();
        styledAttributes = context.obtainStyledAttributes(set, R.styleable.TitleListView);
        init();
    }

    /**
     * Inflated with attachToRoot true so that the child lookups below search this view.
     */
    private void initView() {
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_title_listview, this, true);
        vTop = findViewById(R.id.line_top);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvDrawRight = (TextView) findViewById(R.id.tv_draw_right);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        llMain=(LinearLayout)findViewById(R.id.ll_main);
        llDetails = (LinearLayout) findViewById(R.id.ll_details);
    }

    /**
     * Reads the attributes by index, applies them, and recycles the TypedArray as the final step;
     * after that it must not be touched.
     */
    private void init() {
        // 下标为 R.styleable.TitleListView 中各属性的位置
        String titleStr = styledAttributes.getString(5);
        String hintStr = styledAttributes.getString(3);
        boolean showTop = styledAttributes.getBoolean(1, false);
        // The right arrow is shown unless an attribute turns it off, while the top divider is
        // hidden by default.
        boolean showRight = styledAttributes.getBoolean(0, true);
        textColor = styledAttributes.getColor(4, getResources().getColor(R.color.form_text));
        viewStyle = styledAttributes.getInteger(6, 1);
        flowCode=styledAttributes.getString(2);
        tvTitle.setText(titleStr);
        tvHint.setText(hintStr);
        vTop.setVisibility(showTop ? VISIBLE : GONE);
        tvDrawRight.setVisibility(showRight ? VISIBLE : GONE);
        // Review style pads the content area by 12 dp horizontally and 8 dp vertically, converted
        // to pixels with dptopx.
        if (ViewStyle.review == viewStyle) {
            llContent.setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 8),
                    AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 8));
        }
        styledAttributes.recycle();
    }


    /**
     * 设置项目标识
     *
     * @param title 内容
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 获取项目标识
     *
     * @return content
     */
    public String getTitle() {
        return tvTitle.getText().toString();
    }

    /**
     * 设置提示信息
     *
     * @param hint 要设置的提示信息
     */
    public void setHint(String hint) {
        tvHint.setText(hint);
    }
    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }
    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }
    /**
     * 设置ListView的内容  单条
     * @param content 要设置的内容
     */
    public void setText(String content) {
        // Null or empty input clears all rows and shows the hint. Otherwise the string is split on
        // ⊕, so "A⊕B" yields two rows, "A" and "B".
        if (content == null || content.length() == 0) {
            tvHint.setVisibility(VISIBLE);
            llDetails.removeAllViews();
            return;
        }
        setText(Arrays.asList(content.split("⊕")));
    }

    /**
     * 设置ListView的内容  多条
     * @param contents 要设置的内容
     */
    public void setText(final List<String> contents) {
        // Old rows are removed first, so each call replaces rather than appends; the hint is
        // visible only while there are no rows.
        llDetails.removeAllViews();
        if (contents == null || contents.size() == 0) {
            tvHint.setVisibility(VISIBLE);
            return;
        }
        tvHint.setVisibility(GONE);
        for (int i = 0; i < contents.size(); i++) {
            TextView contentText = new TextView(context);
            contentText.setIncludeFontPadding(false);
            contentText.setSingleLine(false);
            contentText.setGravity(Gravity.TOP);
            contentText.setTextColor(textColor);
            // Only review style attaches a click listener; rows in edit style are plain text.
            if (viewStyle == ViewStyle.review) {
                // position is copied to a final local so that the lambda captures this row's index
                // rather than the loop variable.
                final int position=i;
                contentText.setOnClickListener(v -> {
                    // reserve1 and reserve2 are read when the row is clicked, not when it is
                    // built, so values set after setText still apply. Row i uses the i-th
                    // comma-separated entry of each, so each list needs at least as many entries
                    // as there are rows.
                    String reserve1 = getReserve1();
                    String reserve2 = getReserve2();
                    int taskId=0;
                    if(!StringUtil.isBlank(reserve1)) {
                        taskId=StringUtil.getInt(reserve1.split(",")[position]);
                    }
                    if (!StringUtil.isBlank(reserve2)) {
                        flowCode=reserve2.split(",")[position];
                    }
                    // A blank reserve1 or a parsed id of zero or less leaves taskId at 0, and
                    // nothing opens. The context is cast to BaseActivity, so this view must be
                    // hosted in one.
                    if (taskId>0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("TYPE", 0);
                            ProcessUtil.processNextTo((BaseActivity) context, flowCode, 2, bundle);
                    }
                });
            }
            contentText.setText(contents.get(i));
            llDetails.addView(contentText);
        }
    }

    /**
     * 获取listview中显示的数据
     */
    public String getText() {
        // Each child is cast to TextView, which holds because setText adds only TextViews to
        // llDetails. With no rows, an empty string is returned without calling formStrAppend.
        if (llDetails.getChildCount() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                list.add(((TextView) llDetails.getChildAt(i)).getText().toString());
            }
            return StringUtil.formStrAppend(list);
        }
        return "";
    }

    /**
     * 控制审批状态  是否可设置
     * @param isAppEditors   1不可点击修改，0可以
     */
    public void setContentEnable(String isAppEditors){
        // Only the exact value "1" removes this view's own click listener and hides the arrow. Row
        // listeners set in review style stay, and no value restores what was removed.
        if(!StringUtil.isBlank(isAppEditors) && isAppEditors.equals("1")){
            setOnClickListener(null);
            tvDrawRight.setVisibility(GONE);
        }
    }
}
