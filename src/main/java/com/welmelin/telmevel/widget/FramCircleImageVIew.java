/*
 * Stacks a plain ImageView over a CircleImageView inside a FrameLayout by inflating
 * layout_frame_circle into itself. Callers change only the lower circular image, through
 * setImageResource or by taking the CircleImageView from getCircleView.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;

public class FramCircleImageVIew extends FrameLayout {
    private ImageView top;
    private CircleImageView bottom;
    private LinearLayout mpadding;
    private TypedArray styledAttributes;

    public FramCircleImageVIew(Context context) {
        super(context);
        initView(context);
    }

    public FramCircleImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates before reading the styled attributes, so the child views exist when init runs.
        initView(context);
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FramCircleImageVIew);
        init();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_frame_circle, this, true);
        top = (ImageView) findViewById(R.id.iv_top);
        bottom = (CircleImageView) findViewById(R.id.iv_bottom);
        mpadding = (LinearLayout) findViewById(R.id.ll_padding);
    }

    private void init() {
        //控制顶层的图片
        int source = styledAttributes.getResourceId(2, R.mipmap.zhuti_top1);
        float padding = styledAttributes.getDimension(0, 0.0F);//顶层的图片的padding的值
        boolean isOnlyTop = styledAttributes.getBoolean(1, false);

    }

    public void setImageResource(int reStr) {
        // Targets the lower circular image only; the top ImageView keeps whatever the layout gives
        // it.
        bottom.setImageResource(reStr);//底层的图片
    }
    public CircleImageView getCircleView() {
        // Exposes the lower view so callers can load images into it directly.
        return bottom;
    }


}
