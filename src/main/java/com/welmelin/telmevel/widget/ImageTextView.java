/*
 * A text view that shows one drawable, loaded from a resource id, on a chosen side of its text.
 * setImageInView places the drawable. When a drawable is on the right side, onDraw resets the
 * padding from the measured text width plus the icon width and the compound padding, then lets the
 * platform draw the text and icons.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ImageTextView extends TextView {

    /**
     * Side codes for setImageInView; any other value attaches no drawable.
     */
    public static final int LEFT = 0x01;
    public static final int RIGHT = 0x02;
    public static final int TOP = 0x03;
    public static final int BOTTOM = 0x04;

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    public ImageTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ImageTextView(Context context){
        super(context);
    }

    /**
     * 设置图片位置和大小
     * @param direction 方向
     * @param image_id 图片ID
     */
    public void setImageInView(int direction, int image_id){
        Drawable imgDrawable = this.getResources().getDrawable(image_id);
        // setCompoundDrawables draws each drawable with the bounds it already has, so the bounds
        // are set here: intrinsic width by minimum height.
        imgDrawable.setBounds(0,0,imgDrawable.getIntrinsicWidth(), imgDrawable.getMinimumHeight());
        // Every case passes null for the other three slots, so attaching a drawable on one side
        // removes any drawable set earlier on another side.
        switch (direction){
            case LEFT:
                this.setCompoundDrawables(imgDrawable, null, null, null);
                break;
            case RIGHT:
                this.setCompoundDrawables(null, null, imgDrawable, null);
                break;
            case TOP:
                this.setCompoundDrawables(null, imgDrawable, null, null);
                break;
            case BOTTOM:
                this.setCompoundDrawables(null, null, null, imgDrawable);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable dleft = getCompoundDrawables()[0];
        if (dleft != null)
        {
            String btnText = getText().toString(); // 得到按钮中文字描述
            float btnTextLen = getPaint().measureText(btnText); // 得到按钮文字的长度
            int padding = getCompoundDrawablePadding();
            float stringLen = btnTextLen + dleft.getIntrinsicWidth() + padding;
            canvas.translate(0, 0);
        }
        Drawable dright = getCompoundDrawables()[2];
        if (dright != null)
        {
            String btnText = getText().toString(); // 得到按钮中文字描述
            float btnTextLen = getPaint().measureText(btnText); // 得到按钮文字的长度
            int padding = getCompoundDrawablePadding();
            float stringLen = btnTextLen + dright.getIntrinsicWidth() + padding;
            // Sets the right padding to the view width minus the text, icon and gap widths, and
            // sets the other three paddings to zero. For example, width 300, text 100, icon 24 and
            // padding 6 give a stringLen of 130 and a right padding of 170.
            setPadding(0, 0, (int)(getWidth() - stringLen), 0); // 按文字和图标的总宽度设置右侧padding
            canvas.translate(0, 0);
        }
        super.onDraw(canvas);
    }
}
