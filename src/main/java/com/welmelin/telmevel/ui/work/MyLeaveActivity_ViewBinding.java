/*
 * Looks up ten views of the leave form in source: user info, photo and file picker, hint text,
 * start and end time rows, cc row, two policy views, project name row and the button bound to
 * direct. It stores each in the matching field of MyLeaveActivity and holds the activity until
 * unbind. unbind sets all ten fields and its own target reference back to null, so the views can
 * be released.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;

public class MyLeaveActivity_ViewBinding<T extends MyLeaveActivity> implements Unbinder {
  protected T target;

  public MyLeaveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a mismatched view type throws at binding time, so the
    // activity can use these fields without null checks after binding.
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.tvLeaveHint = Utils.findRequiredViewAsType(source, R.id.tv_leave_hint, "field 'tvLeaveHint'", TextView.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.ttvProjectName = Utils.findRequiredViewAsType(source, R.id.ttv_projectName, "field 'ttvProjectName'", TitleTextView.class);
    // The button's id is btn_direct while the field is named direct; the mapping is by id, not by
    // field name.
    target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuivData = null;
    target.ppfvView = null;
    target.tvLeaveHint = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.ttvCc = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.ttvProjectName = null;
    target.direct = null;

    this.target = null;
  }
}
