/*
 * Wires the activity's nine view fields to the inflated layout. It gives each of the eight
 * clickable views a debounced listener that calls onViewClicked with the clicked view. unbind
 * reverses this by nulling the fields, removing the listeners and refusing a second call.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class NewAttendanceActivity_ViewBinding<T extends NewAttendanceActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewTtvDept;

  private View viewTtvDate;

  private View viewTtvTime;

  private View viewTtvMonth;

  private View viewTtvLocation;

  private View viewTtvRadius;

  private View viewBtnSave;

  private View viewTtvType;

  public NewAttendanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The name field has only a field binding and no click listener. findRequiredViewAsType fails
    // with the given description if the id is missing or has the wrong type.
    target.ttvAttendanceName = Utils.findRequiredViewAsType(source, R.id.ttv_attendance_name, "field 'ttvAttendanceName'", TitleEditText.class);
    // Each clickable view follows the same steps: find it, cast it into the activity field,
    // remember it for unbind, and attach the listener.
    view = Utils.findRequiredView(source, R.id.ttv_dept, "field 'ttvDept' and method 'onViewClicked'");
    target.ttvDept = Utils.castView(view, R.id.ttv_dept, "field 'ttvDept'", TitleTextView.class);
    viewTtvDept = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap does not open a picker or send a save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_date, "field 'ttvDate' and method 'onViewClicked'");
    target.ttvDate = Utils.castView(view, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
    viewTtvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_time, "field 'ttvTime' and method 'onViewClicked'");
    target.ttvTime = Utils.castView(view, R.id.ttv_time, "field 'ttvTime'", TitleTextView.class);
    viewTtvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_month, "field 'ttvMonth' and method 'onViewClicked'");
    target.ttvMonth = Utils.castView(view, R.id.ttv_month, "field 'ttvMonth'", TitleTextView.class);
    viewTtvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_location, "field 'ttvLocation' and method 'onViewClicked'");
    target.ttvLocation = Utils.castView(view, R.id.ttv_location, "field 'ttvLocation'", TitleTextView.class);
    viewTtvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_radius, "field 'ttvRadius' and method 'onViewClicked'");
    target.ttvRadius = Utils.castView(view, R.id.ttv_radius, "field 'ttvRadius'", TitleTextView.class);
    viewTtvRadius = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // Debouncing matters most on the save button, since each accepted click builds a payload and
    // starts an insert or update call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_type, "field 'ttvType' and method 'onViewClicked'");
    target.ttvType = Utils.castView(view, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    viewTtvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared so it no longer refers to the layout's views after
    // unbind.
    target.ttvAttendanceName = null;
    target.ttvDept = null;
    target.ttvDate = null;
    target.ttvTime = null;
    target.ttvMonth = null;
    target.ttvLocation = null;
    target.ttvRadius = null;
    target.btnSave = null;
    target.ttvType = null;

    // Removing each listener breaks the link from the view back to the activity, and then the kept
    // view reference is dropped.
    viewTtvDept.setOnClickListener(null);
    viewTtvDept = null;
    viewTtvDate.setOnClickListener(null);
    viewTtvDate = null;
    viewTtvTime.setOnClickListener(null);
    viewTtvTime = null;
    viewTtvMonth.setOnClickListener(null);
    viewTtvMonth = null;
    viewTtvLocation.setOnClickListener(null);
    viewTtvLocation = null;
    viewTtvRadius.setOnClickListener(null);
    viewTtvRadius = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTtvType.setOnClickListener(null);
    viewTtvType = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
