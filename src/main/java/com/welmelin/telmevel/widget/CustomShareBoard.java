/*
 * A popup panel, built from layout_share_board, with two share buttons and a cancel button.
 * setShareData stores the link, title and text. A tap on either share button passes them to WXUtil
 * for the activity, and a tap on any of the three buttons then dismisses the popup. Call
 * setShareData before showing the panel, otherwise the share calls receive null values.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.WXUtil;

/**
 * 底部的分享面板：分享链接给微信好友或朋友圈。
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private String url;
    private String title;
    private String content;

    public CustomShareBoard(Activity activity) {
        super(activity);
        this.mActivity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_share_board, null);
        rootView.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_circle).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is transparent, and together with the focusable and outside-touchable
        // settings it lets a touch outside the panel close it.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.acionmenu_anim);
    }

    public void setShareData(String url, String title, String content) {
        this.url = url;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wechat) {
            WXUtil.getInstance(mActivity).sendToWx(url, title, content);
        } else if (id == R.id.tv_share_circle) {
            WXUtil.getInstance(mActivity).sendToWxFriend(url, title, content);
        }
        // This also runs for the cancel button, which has no other action.
        dismiss();
    }
}
