/*
 * Builds a centered placeholder column that fills its parent, with an image above a gray message;
 * the one-argument constructor only supplies the default message from resources.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

/**
 * 列表没有数据时显示的空视图：一张图加一句提示，默认提示“暂无数据”。
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        this(context, context.getString(R.string.no_data));
    }

    public EmptyView(Context context, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 50dp converted to pixels for the current density, e.g. 150 px at density 3; it is the
        // top and bottom padding, and a third of it (50 px there) is the gap above the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.icon_empty_data);
        addView(imageView);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.common_gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding / 3, 0, 0);
        addView(textView);
    }
}
