/*
 * Looks up twelve views of the leave detail screen in source and stores each in the matching field
 * of MyLeaveInfoActivity. These are the photo and file view, the read-only user info, the total,
 * used and remaining day texts with their container and title, the urge button, the cc, remark and
 * project name rows, and a FormCheckHeadView. The binder keeps the activity until unbind, which
 * clears all twelve fields and its own reference.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;

public class MyLeaveInfoActivity_ViewBinding<T extends MyLeaveInfoActivity> implements Unbinder {
  protected T target;

  public MyLeaveInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call is a required lookup: if the id is missing from source, or the view is not of the
    // given class, binding throws instead of storing null.
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.tvUseDay = Utils.findRequiredViewAsType(source, R.id.tv_use_day, "field 'tvUseDay'", TextView.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'tvLastDay'", TextView.class);
    target.llLeaveInfo = Utils.findRequiredViewAsType(source, R.id.ll_leave_info, "field 'llLeaveInfo'", LinearLayout.class);
    target.tvTotalDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_day_title, "field 'tvTotalDayTitle'", TextView.class);
    // btnUrge is bound like the other views; any click handling is set up elsewhere.
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ttvProjectName = Utils.findRequiredViewAsType(source, R.id.ttv_projectName, "field 'ttvProjectName'", TitleTextView.class);
    target.formOther = Utils.findRequiredViewAsType(source, R.id.form_other, "field 'formOther'", FormCheckHeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ppfvView = null;
    target.fuirvData = null;
    target.tvTotalDay = null;
    target.tvUseDay = null;
    target.tvLastDay = null;
    target.llLeaveInfo = null;
    target.tvTotalDayTitle = null;
    target.btnUrge = null;
    target.ttvCc = null;
    target.ttvRemark = null;
    target.ttvProjectName = null;
    target.formOther = null;

    // Dropping the reference lets the activity be collected even if this binder object is still
    // held.
    this.target = null;
  }
}
