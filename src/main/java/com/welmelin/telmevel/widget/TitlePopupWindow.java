/*
 * Keeps one shared drop-down for the title bar. getInstance builds it lazily, full width and as
 * tall as its content, and it closes on an outside touch. drawListView swaps in a new list of the
 * entries' names, and show drops it below an anchor. Callers draw first and then attach their
 * click handling through getLv, because every draw makes a new ListView and replaces the one held
 * in the static field.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.LocalstorageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏下拉的选项列表（共用一个实例）：drawListView 填入选项，show 显示在标题栏下方，
 * 条目点击由调用方通过 getLv() 设置。
 */
public class TitlePopupWindow extends PopupWindow {

    private static TitlePopupWindow instance;
    private static ListView lv;

    private TitlePopupWindow() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public static TitlePopupWindow getInstance() {
        if (instance == null) {
            instance = new TitlePopupWindow();
        }
        return instance;
    }

    public static ListView getLv() {
        return lv;
    }

    public void drawListView(Context context, List<LocalstorageEntity.HasReportEntity> list) {
        // The list is held in a static field that outlives any screen, so it is built on the
        // application context rather than on the caller's context.
        context = context.getApplicationContext();
        List<String> names = new ArrayList<String>();
        for (LocalstorageEntity.HasReportEntity entity : list) {
            names.add(entity.getName());
        }
        lv = new ListView(context);
        lv.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        lv.setAdapter(new ArrayAdapter<String>(context, R.layout.item_popupwindow, names));
        setContentView(lv);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
