/*
 * Looks up twenty views in a SealInfoActivity layout by resource id and stores each one in the
 * matching activity field, then clears those same fields when asked. The constructor does every
 * lookup at once against the given source view, so the activity can use its fields only after
 * construction returns. unbind is the reverse step and can succeed only once. No click listeners
 * are attached here, so teardown only drops references.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * Holds the activity being bound and also serves as the bound flag: unbind sets it to null and
 * refuses to run when it is already null.
 */
public class SealInfoActivity_ViewBinding<T extends SealInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws IllegalStateException when the id is missing from source or the view is
     * not of the stated class, and the quoted "field '...'" text names the field in that message.
     * A failure partway leaves every field before it already assigned.
     */
    public SealInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
        target.sealDetails = Utils.findRequiredViewAsType(source, R.id.seal_details, "field 'sealDetails'", ListView.class);
        target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
        target.ttvSealDate = Utils.findRequiredViewAsType(source, R.id.ttv_sealDate, "field 'ttvSealDate'", TitleTextView.class);
        target.ttvSealnName = Utils.findRequiredViewAsType(source, R.id.ttv_sealnName, "field 'ttvSealnName'", TitleTextView.class);
        target.ttvSealType = Utils.findRequiredViewAsType(source, R.id.ttv_sealType, "field 'ttvSealType'", TitleTextView.class);
        // The field name ChapterTreeType does not follow its id, ttv_chapter_tree_type, so search
        // by id when tracing this view in the layout.
        target.ChapterTreeType = Utils.findRequiredViewAsType(source, R.id.ttv_chapter_tree_type, "field 'ChapterTreeType'", TitleTextView.class);
        target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
        target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
        target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
        target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
        target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the check, so the null test and all the clears
        // act on one reference; a second call throws instead of passing silently.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ttvCc = null;
        target.ttvProj = null;
        target.flButton = null;
        target.sealDetails = null;
        target.fuirvData = null;
        target.ttvSealDate = null;
        target.ttvSealnName = null;
        target.ttvSealType = null;
        target.ChapterTreeType = null;
        target.ttvRemark = null;
        target.ppfvView = null;
        target.fchvReseved = null;
        target.avApprover = null;
        target.plvList = null;
        target.btnWithdraw = null;
        target.btnBack = null;
        target.btnRefuse = null;
        target.btnAgree = null;
        target.llButton = null;
        target.btnUrge = null;

        // Clearing target last marks the binding as spent, so any later unbind call fails the
        // check above.
        this.target = null;
    }
}
