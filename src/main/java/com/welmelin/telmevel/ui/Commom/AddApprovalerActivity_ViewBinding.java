/*
 * Binds the reason input and the handler list of AddApprovalerActivity to views found by id in a
 * source view, and nulls them on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.VoiceEditText;

public class AddApprovalerActivity_ViewBinding<T extends AddApprovalerActivity> implements Unbinder {
    protected T target;

    public AddApprovalerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, when the id is missing or the view type
        // differs.
        target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
        target.rvHandler = Utils.findRequiredViewAsType(source, R.id.rv_handler, "field 'rvHandler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vetReason = null;
        target.rvHandler = null;

        this.target = null;
    }
}
