/*
 * Binds the views of NewScheduleActivity's layout onto its fields and wires the clickable ones to
 * onViewClicked. The constructor looks up each id in source and casts it to the field's type. For
 * the seven clickable views (start time, end time, teller, project, client, supplier, save) it
 * also keeps the view in its own field and sets a DebouncingOnClickListener that forwards the
 * click. unbind reverses this: it clears every bound field on the target, detaches the seven
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * T extends NewScheduleActivity, so the same binding also serves subclasses of the activity.
 */
public class NewScheduleActivity_ViewBinding<T extends NewScheduleActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can still remove its listener after the target's
   * own field has been cleared.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewTeller;

  private View viewProj;

  private View viewClient;

  private View viewSupplier;

  private View viewSave;

  /**
   * source must contain every id used below, because findRequiredView and findRequiredViewAsType
   * throw when one is missing and put the quoted description in the message.
   */
  public NewScheduleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tetTitle = Utils.findRequiredViewAsType(source, R.id.tet_title, "field 'tetTitle'", TitleEditText.class);
    target.tetLocation = Utils.findRequiredViewAsType(source, R.id.tet_location, "field 'tetLocation'", TitleEditText.class);
    // Views that are both a field and a click target are first found as plain Views and kept for
    // unbind, then cast to the field's type with castView.
    viewStartTime = Utils.findRequiredView(source, R.id.ttv_start_time, "field 'ttvStartTime' and method 'onViewClicked'");
    target.ttvStartTime = Utils.castView(viewStartTime, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    // The click passes on the view itself, so onViewClicked can tell which control fired by its
    // id. The debouncing listener drops a click that arrives before the previous one has been
    // handled.
    viewStartTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewEndTime = Utils.findRequiredView(source, R.id.ttv_end_time, "field 'ttvEndTime' and method 'onViewClicked'");
    target.ttvEndTime = Utils.castView(viewEndTime, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    viewEndTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTeller = Utils.findRequiredView(source, R.id.ttv_teller, "field 'ttvTeller' and method 'onViewClicked'");
    target.ttvTeller = Utils.castView(viewTeller, R.id.ttv_teller, "field 'ttvTeller'", TitleTextView.class);
    viewTeller.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is set, because the switch state is only read when saving.
    target.scIsShow = Utils.findRequiredViewAsType(source, R.id.sc_isShow, "field 'scIsShow'", SwitchCompat.class);
    viewProj = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(viewProj, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    viewProj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewClient = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(viewClient, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    viewClient.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSupplier = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(viewSupplier, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    viewSupplier.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    viewSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(viewSave, R.id.btn_save, "field 'btnSave'", Button.class);
    viewSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both are bound without a listener, and the activity sets tvShowMore's click handler itself
    // in initListener.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tetTitle = null;
    target.tetLocation = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.ttvTeller = null;
    target.scIsShow = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.btnSave = null;
    target.llMore = null;
    target.tvShowMore = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewTeller.setOnClickListener(null);
    viewTeller = null;
    viewProj.setOnClickListener(null);
    viewProj = null;
    viewClient.setOnClickListener(null);
    viewClient = null;
    viewSupplier.setOnClickListener(null);
    viewSupplier = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
