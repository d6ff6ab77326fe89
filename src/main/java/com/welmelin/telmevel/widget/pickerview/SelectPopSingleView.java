/*
 * A single-column picker popup. The given strings fill a full-width, content-high list with a
 * white background, and a tap hands the row's index and text to the callback. The popup does not
 * close itself on a tap; that is left to the caller or to an outside touch. Showing it through
 * showAtLocation dims the given window to half opacity, and any dismissal restores it.
 */
package com.welmelin.telmevel.widget.pickerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;

import java.util.List;

/**
 * 单列选择弹窗：点一项回调 onSelectedFinish(下标, 文字)。显示时背景变暗。
 */
public class SelectPopSingleView extends PopupWindow {

    private Window window;

    public interface OnSelectedFinish {
        void onSelectedFinish(int position, String text);
    }

    public SelectPopSingleView(Activity activity, Window window, final List<String> list, final OnSelectedFinish onSelectedFinish) {
        super(activity);
        this.window = window;
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_select_pop, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSelectedFinish != null) {
                    // The text is read back from the same list the adapter shows, so the position
                    // indexes it directly.
                    onSelectedFinish.onSelectedFinish(position, list.get(position));
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.acionmenu_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dim is applied before the window appears. Only this overload dims, and other show
        // methods leave the background at full opacity.
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setBackgroundAlpha(float alpha) {
        // A null window means no dimming and no restore, and the popup still works.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }
}
