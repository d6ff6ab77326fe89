/*
 * Shows a titleless dialog that lists TmcEntity rows in a RecyclerView and passes the code of the
 * tapped row back through a ResultCallBack. The constructor only stores the context, list and
 * callback. onCreate inflates the layout, sizes the window through setWindow, and wires the
 * adapter's item click to the callback followed by dismiss. The cancel text just dismisses.
 */
package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.TmcEntity;
import com.welmelin.telmevel.widget.adapter.TmcListAdapter;

import java.util.List;

public class TmcListDialog extends Dialog {

    public interface ResultCallBack {
        void result(String code);
    }

    List<TmcEntity> tmcEntities;
    ResultCallBack callback;

    private Context context;
    private RecyclerView rvDatas;
    private TextView tvCancle;


    public TmcListDialog(Context context, List<TmcEntity> tmcEntities, ResultCallBack callback) {
        super(context);
        this.context = context;
        this.tmcEntities = tmcEntities;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_tmc_list);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_choose_identity);
        setWindow();

        rvDatas = (RecyclerView) findViewById(R.id.rv_datas);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(v -> {
            dismiss();
        });

        rvDatas.setLayoutManager(new LinearLayoutManager(context));
        rvDatas.addItemDecoration(new RecycleDrividerView(context, R.drawable.divider_line));
        TmcListAdapter adapter = new TmcListAdapter(R.layout.item_tmc, tmcEntities);
        rvDatas.setAdapter(adapter);
        // Position i indexes tmcEntities directly, so the adapter must show that same list. When
        // callback is null, a tap neither reports anything nor dismisses.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            if (callback != null) {
                callback.result(tmcEntities.get(i).getCode());
                dismiss();
            }
        });
    }

    public void setWindow() {
        Window dialogWindow = getWindow();
        // The cast requires the dialog to be built with a BaseActivity context; any other Context
        // throws ClassCastException here.
        Display display = ((BaseActivity) context).getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 85% of the display width: 1080 px gives (int) 918.0 = 918 px. The height
        // keeps the window's own value.
        lp.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Replaces the constructor's callback. Because the click lambda reads the field at tap time, a
     * change made after onCreate still takes effect.
     */
    public void setCallback(ResultCallBack callback) {
        this.callback = callback;
    }
}
