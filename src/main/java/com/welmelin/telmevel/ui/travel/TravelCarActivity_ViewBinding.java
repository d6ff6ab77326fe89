/*
 * Connects TravelCarActivity's view fields to views found by id in a source view, using
 * Butterknife's Utils. Clicks on the date, city, location and confirm views are routed to
 * onViewClicked through debouncing listeners. unbind reverses this: it nulls the activity's
 * fields, detaches each listener and drops the target, and it may run only once.
 */
package com.welmelin.telmevel.ui.travel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class TravelCarActivity_ViewBinding<T extends TravelCarActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can detach its listener after the activity's field has
   * been nulled.
   */
  private View ttvDateView;

  private View btnSureView;

  private View ttvStartCityView;

  private View ttvEndCityView;

  private View ttvStartView;

  private View ttvEndView;

  /**
   * Every id lookup is required, so a layout missing one of these ids fails here, and the error
   * carries the quoted field description. vetText is bound without a click listener; its voice
   * click is set in initListener.
   */
  public TravelCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ttv_date, "field 'ttvDate' and method 'onViewClicked'");
    target.ttvDate = Utils.castView(view, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
    ttvDateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap on confirm does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vetText = Utils.findRequiredViewAsType(source, R.id.vet_text, "field 'vetText'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_start_city, "field 'ttvStartCity' and method 'onViewClicked'");
    target.ttvStartCity = Utils.castView(view, R.id.ttv_start_city, "field 'ttvStartCity'", TitleTextView.class);
    ttvStartCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_end_city, "field 'ttvEndCity' and method 'onViewClicked'");
    target.ttvEndCity = Utils.castView(view, R.id.ttv_end_city, "field 'ttvEndCity'", TitleTextView.class);
    ttvEndCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_start, "field 'ttvStart' and method 'onViewClicked'");
    target.ttvStart = Utils.castView(view, R.id.ttv_start, "field 'ttvStart'", TitleTextView.class);
    ttvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_end, "field 'ttvEnd' and method 'onViewClicked'");
    target.ttvEnd = Utils.castView(view, R.id.ttv_end, "field 'ttvEnd'", TitleTextView.class);
    ttvEndView = view;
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
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvDate = null;
    target.vetText = null;
    target.btnSure = null;
    target.ttvStartCity = null;
    target.ttvEndCity = null;
    target.ttvStart = null;
    target.ttvEnd = null;

    // Removing the listeners releases the anonymous classes that hold target.
    ttvDateView.setOnClickListener(null);
    ttvDateView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ttvStartCityView.setOnClickListener(null);
    ttvStartCityView = null;
    ttvEndCityView.setOnClickListener(null);
    ttvEndCityView = null;
    ttvStartView.setOnClickListener(null);
    ttvStartView = null;
    ttvEndView.setOnClickListener(null);
    ttvEndView = null;

    this.target = null;
  }
}
