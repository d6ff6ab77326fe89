/*
 * Fills UpdateVerDialog's three view fields from a source view and sends clicks on the close icon
 * and the update button to the dialog's onClick; unbind undoes this. Utils.findRequiredView throws
 * when an id is absent from the layout, and the message names the field and method. ivNextView and
 * tvUpdateView keep the clicked views so that unbind can detach their listeners. unbind may run
 * only once, because it leaves target null.
 */
package com.welmelin.telmevel.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class UpdateVerDialog_ViewBinding<T extends UpdateVerDialog> implements Unbinder {
    protected T target;

    private View ivNextView;
    private View tvUpdateView;

    public UpdateVerDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        ivNextView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tvContent gets no listener, so it is only assigned here and cleared in unbind.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
        target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        tvUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of failing on the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivNext = null;
        target.tvContent = null;
        target.tvUpdate = null;


        ivNextView.setOnClickListener(null);
        ivNextView = null;
        tvUpdateView.setOnClickListener(null);
        tvUpdateView = null;

        this.target = null;
    }
}
