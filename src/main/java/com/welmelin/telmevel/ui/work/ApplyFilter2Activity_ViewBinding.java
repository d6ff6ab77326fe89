/*
 * Binds seven views from a layout to fields of an ApplyFilter2Activity and clears them again. The
 * constructor fills every field at once from the given root view, and unbind may then be called
 * only once, after which the target reference is dropped.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;

public class ApplyFilter2Activity_ViewBinding<T extends ApplyFilter2Activity> implements Unbinder {
   protected T target;

   public ApplyFilter2Activity_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws, quoting the field name in its message, if the id is absent from source
      // or its view is not of the requested class.
      target.pfvProcess = Utils.findRequiredViewAsType(source, R.id.pfv_process, "field 'pfvProcess'", ProcessFilterView.class);
      target.tetTitle = Utils.findRequiredViewAsType(source, R.id.tet_title, "field 'tetTitle'", TitleEditText.class);
      target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
      target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
      target.tvPayAll = Utils.findRequiredViewAsType(source, R.id.tv_pay_all, "field 'tvPayAll'", TextView.class);
      target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
      target.tvPayYes = Utils.findRequiredViewAsType(source, R.id.tv_pay_yes, "field 'tvPayYes'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.pfvProcess = null;
      target.tetTitle = null;
      target.tvStart = null;
      target.tvEnd = null;
      target.tvPayAll = null;
      target.tvPayNo = null;
      target.tvPayYes = null;
      this.target = null;
   }
}
