/*
 * Binds the import button, the selection labels and the bottom bar of OtherRecordsActivity, and
 * routes import taps to its onViewClicked. The constructor looks up each view by id and fails if
 * any is absent or of the wrong class. unbind releases the fields and the click listener, and may
 * run only once.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class OtherRecordsActivity_ViewBinding<T extends OtherRecordsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can detach the click listener after target's own field has been
     * nulled.
     */
    private View btnImportView;

    public OtherRecordsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btn_import, "field 'btnImport' and method 'onViewClicked'");
        target.btnImport = Utils.castView(view, R.id.btn_import, "field 'btnImport'", Button.class);
        btnImportView = view;
        // DebouncingOnClickListener drops clicks that arrive before its shared guard is reset on
        // the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // cbChooseAll is requested as a TextView, so the view at this id only has to be some kind
        // of TextView.
        target.cbChooseAll = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'cbChooseAll'", TextView.class);
        target.tvSelectall = Utils.findRequiredViewAsType(source, R.id.tv_selectall, "field 'tvSelectall'", TextView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnImport = null;
        target.cbChooseAll = null;
        target.tvSelectall = null;
        target.tvSelectNum = null;
        target.llBottom = null;

        // Removing the listener breaks the path from the button back to target through the
        // anonymous class that captured it.
        btnImportView.setOnClickListener(null);
        btnImportView = null;
    }
}
