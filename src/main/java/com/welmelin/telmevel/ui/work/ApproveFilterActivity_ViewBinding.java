/*
 * Binds twelve views from the filter layout to the package-private fields of an
 * ApproveFilterActivity, and nulls them on unbind. The constructor must run before the activity
 * touches those fields. unbind may be called only once, and afterwards the target reference is
 * gone.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class ApproveFilterActivity_ViewBinding<T extends ApproveFilterActivity> implements Unbinder {
   /**
    * Null after unbind; the check in unbind relies on this.
    */
   protected T target;

   public ApproveFilterActivity_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws with the quoted field name if the id is missing from source or the view
      // has a different class. The layout must therefore contain all twelve, including the
      // sections that initView later hides.
      target.pfvProcess = Utils.findRequiredViewAsType(source, R.id.pfv_process, "field 'pfvProcess'", ProcessFilterView.class);
      target.tetApplicant = Utils.findRequiredViewAsType(source, R.id.tet_applicant, "field 'tetApplicant'", TitleEditText.class);
      target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
      target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
      target.tetSerino = Utils.findRequiredViewAsType(source, R.id.tet_serino, "field 'tetSerino'", TitleEditText.class);
      target.tetTitle = Utils.findRequiredViewAsType(source, R.id.tet_title, "field 'tetTitle'", TitleEditText.class);
      target.ttvBranchId = Utils.findRequiredViewAsType(source, R.id.ttv_branchId, "field 'ttvBranchId'", TitleTextView.class);
      target.tvFinishs = Utils.findRequiredViewAsType(source, R.id.tv_finishs, "field 'tvFinishs'", TextView.class);
      target.tvFinishe = Utils.findRequiredViewAsType(source, R.id.tv_finishe, "field 'tvFinishe'", TextView.class);
      target.llApproveddate = Utils.findRequiredViewAsType(source, R.id.ll_approveddate, "field 'llApproveddate'", LinearLayout.class);
      target.tetDept = Utils.findRequiredViewAsType(source, R.id.tet_dept, "field 'tetDept'", TitleEditText.class);
      target.llDept = Utils.findRequiredViewAsType(source, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second call reaches this with target already cleared and throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.pfvProcess = null;
      target.tetApplicant = null;
      target.tvStart = null;
      target.tvEnd = null;
      target.tetSerino = null;
      target.tetTitle = null;
      target.ttvBranchId = null;
      target.tvFinishs = null;
      target.tvFinishe = null;
      target.llApproveddate = null;
      target.tetDept = null;
      target.llDept = null;
      // Dropping the reference means the binding no longer holds the activity and marks it as
      // spent.
      this.target = null;
   }
}
