/*
 * Shows a full-screen popup that dims the screen with a translucent black layer and centers a
 * guide image on it; a tap anywhere on the layer dismisses it.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;

/**
 * 首页的新手提示：盖满屏幕的半透明层加一张提示图，点任意处关闭。
 */
public class FullScreenPopView extends PopupWindow {

    public FullScreenPopView(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xAA000000);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.guide_new_user);
        layout.addView(imageView);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        // With clipping disabled the window is not held to the screen area, so the dim layer may
        // extend past it.
        setClippingEnabled(false);
    }

    /**
     * The anchor only supplies the window to attach to; the popup goes to the top-left corner,
     * 0,0, with no gravity.
     */
    public void showMoreWindow(View anchor) {
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }
}
