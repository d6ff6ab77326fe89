/*
 * Connects the activity's annotated fields to views found under a given root and routes clicks on
 * six of them to the activity's onClick. Each clickable view is also kept in a private field so
 * that unbind can detach its listener, then clear the activity's view fields and the target.
 */
package com.welmelin.telmevel.ui.travel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class AddTravelRouteActivity_ViewBinding<T extends AddTravelRouteActivity> implements Unbinder {
  protected T target;

  private View ttvDateView;

  private View ttvTimeView;

  private View ttvFromCityView;

  private View ttvToCityView;

  private View ttvTransView;

  private View btnSureView;

  /**
   * Missing ids fail at once, and the quoted description names the field and method that needed
   * the view.
   */
  public AddTravelRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ttv_date, "field 'ttvDate' and method 'onClick'");
    target.ttvDate = Utils.castView(view, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
    ttvDateView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_time, "field 'ttvTime' and method 'onClick'");
    target.ttvTime = Utils.castView(view, R.id.ttv_time, "field 'ttvTime'", TitleTextView.class);
    ttvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference to them
    // is kept here.
    target.vetText = Utils.findRequiredViewAsType(source, R.id.vet_text, "field 'vetText'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.activity_add_travel_route, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ttv_from_city, "field 'ttvFromCity' and method 'onClick'");
    target.ttvFromCity = Utils.castView(view, R.id.ttv_from_city, "field 'ttvFromCity'", TitleTextView.class);
    ttvFromCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_to_city, "field 'ttvToCity' and method 'onClick'");
    target.ttvToCity = Utils.castView(view, R.id.ttv_to_city, "field 'ttvToCity'", TitleTextView.class);
    ttvToCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetHotelStd = Utils.findRequiredViewAsType(source, R.id.tet_hotelStd, "field 'tetHotelStd'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_trans, "field 'ttvTrans' and method 'onClick'");
    target.ttvTrans = Utils.castView(view, R.id.ttv_trans, "field 'ttvTrans'", TitleTextView.class);
    ttvTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetTrans = Utils.findRequiredViewAsType(source, R.id.tet_trans, "field 'tetTrans'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvDate = null;
    target.ttvTime = null;
    target.vetText = null;
    target.btnSure = null;
    target.llMain = null;
    target.ttvFromCity = null;
    target.ttvToCity = null;
    target.tetHotelStd = null;
    target.ttvTrans = null;
    target.tetTrans = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ttvDateView.setOnClickListener(null);
    ttvDateView = null;
    ttvTimeView.setOnClickListener(null);
    ttvTimeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ttvFromCityView.setOnClickListener(null);
    ttvFromCityView = null;
    ttvToCityView.setOnClickListener(null);
    ttvToCityView = null;
    ttvTransView.setOnClickListener(null);
    ttvTransView = null;

    this.target = null;
  }
}
