/*
 * Builds a title bar in code from three children: a left group pinned left, a title centered in
 * the whole bar, and a right group pinned right. The set methods replace a group's content with a
 * single view, while addRightView appends to the right group, so a set call after adds removes the
 * added icons. Click listeners go on the groups, not on the views inside them.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

/**
 * 标题栏：左边返回区，中间标题，右边一组按钮（rightGroup，addRightView 依次加入）。
 */
public class TitleBar extends RelativeLayout {

    /**
     * Kept for creating child views after construction.
     */
    private Context context;
    private LinearLayout leftGroup;
    private TextView tvTitle;
    private LinearLayout rightGroup;

    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        int padding = dp(12);

        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftGroup.setPadding(padding, 0, padding, 0);
        // The groups span the bar's full height, so a tap anywhere in that column reaches the
        // group's listener.
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftGroup, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(getResources().getColor(R.color.title_black));
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        // The title is centered against the whole bar, not the space between the groups, and is
        // limited to one line of at most 8 ems, cut with an ellipsis.
        tvTitle.setMaxEms(8);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightGroup.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightGroup, rightParams);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public TextView getTitleTv() {
        return tvTitle;
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleClickListener(OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }

    /** 左边换成一张图（返回箭头） */
    public void setLeftViewDraw(int resId) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        setLeftView(imageView);
    }

    public void setLeftTextView(String text) {
        setLeftView(createTextView(text));
    }

    public void setLeftView(View view) {
        // Clearing first keeps exactly one view on the left.
        leftGroup.removeAllViews();
        leftGroup.addView(view);
    }

    public void setLeftViewClickListener(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
        // setOnClickListener makes the view clickable even for null, so the flag is cleared here
        // when no listener is given.
        if (listener == null) {
            leftGroup.setClickable(false);
        }
    }

    /** 右边只放这一个 view */
    public void setRigthView(View view) {
        rightGroup.removeAllViews();
        rightGroup.addView(view);
    }

    public void setRigthViewDraw(int resId) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        setRigthView(imageView);
    }

    public void setRightTextView(String text) {
        setRigthView(createTextView(text));
    }

    /** 右边再加一个图标，按加入的顺序排在 rightGroup 里 */
    public void addRightView(int resId) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        // The 8dp left padding spaces each appended icon from the view before it.
        imageView.setPadding(dp(8), 0, 0, 0);
        rightGroup.addView(imageView);
    }

    public void addRightView(String text) {
        TextView textView = createTextView(text);
        textView.setPadding(dp(8), 0, 0, 0);
        rightGroup.addView(textView);
    }

    public LinearLayout getRigthView() {
        return rightGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public void setRigthViewClickListner(OnClickListener listener) {
        // Children that are not clickable themselves pass taps to this one listener on the whole
        // group.
        rightGroup.setOnClickListener(listener);
    }

    public void setGoneRightView() {
        // GONE takes the group out of layout; the title stays where it is, since it is centered in
        // the parent.
        rightGroup.setVisibility(GONE);
    }

    public void setVisiableRightView() {
        rightGroup.setVisibility(VISIBLE);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel; e.g. 12dp at density 2.625 is 31.5, giving 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getResources().getColor(R.color.title_black));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
