/*
 * Connects TravelFeeActivity's widget fields to a layout and routes clicks on the traveler row and
 * the confirm button to onViewClicked. The constructor looks up each widget in source by id and
 * assigns it to the activity. unbind nulls those fields and detaches both click listeners. The
 * activity's other methods use these fields directly, so they depend on the constructor having run
 * and can't use the widgets after unbind.
 */
package com.welmelin.telmevel.ui.travel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class TravelFeeActivity_ViewBinding<T extends TravelFeeActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that holds a reference to target.
   */
  private View viewTtvTraveler;

  private View viewBtnSure;

  public TravelFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ttv_traveler, "field 'ttvTraveler' and method 'onViewClicked'");
    target.ttvTraveler = Utils.castView(view, R.id.ttv_traveler, "field 'ttvTraveler'", TitleTextView.class);
    viewTtvTraveler = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives right after one has
    // been handled, so a quick double tap does not open the picker twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The total row is only looked up and cast; it gets no click handler.
    target.ttvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_total_amount, "field 'ttvTotalAmount'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The day-count and remark widgets are bound in the same way and carry no click handlers; text
    // changes on them are wired by the activity itself.
    target.tetInterTransFee = Utils.findRequiredViewAsType(source, R.id.tet_interTransFee, "field 'tetInterTransFee'", TitleEditText.class);
    target.tetCityTransFee = Utils.findRequiredViewAsType(source, R.id.tet_cityTransFee, "field 'tetCityTransFee'", TitleEditText.class);
    target.tetHotelFee = Utils.findRequiredViewAsType(source, R.id.tet_hotelFee, "field 'tetHotelFee'", TitleEditText.class);
    target.tetEntertainmentFee = Utils.findRequiredViewAsType(source, R.id.tet_entertainmentFee, "field 'tetEntertainmentFee'", TitleEditText.class);
    target.tetMealFee = Utils.findRequiredViewAsType(source, R.id.tet_mealFee, "field 'tetMealFee'", TitleEditText.class);
    target.tetCommunicationFee = Utils.findRequiredViewAsType(source, R.id.tet_communicationFee, "field 'tetCommunicationFee'", TitleEditText.class);
    target.tetTravelAllowance = Utils.findRequiredViewAsType(source, R.id.tet_travelAllowance, "field 'tetTravelAllowance'", TitleEditText.class);
    target.tetOverseasAllowance = Utils.findRequiredViewAsType(source, R.id.tet_overseasAllowance, "field 'tetOverseasAllowance'", TitleEditText.class);
    target.tetOtherFee = Utils.findRequiredViewAsType(source, R.id.tet_otherFee, "field 'tetOtherFee'", TitleEditText.class);
    target.tetRemark = Utils.findRequiredViewAsType(source, R.id.tet_remark, "field 'tetRemark'", TitleEditText.class);
    target.tetInterTransFeeDayNum = Utils.findRequiredViewAsType(source, R.id.tet_interTransFee_dayNum, "field 'tetInterTransFeeDayNum'", TitleEditText.class);
    target.tetCityTransFeeDayNum = Utils.findRequiredViewAsType(source, R.id.tet_cityTransFee_dayNum, "field 'tetCityTransFeeDayNum'", TitleEditText.class);
    target.tetHotelFeeDayNum = Utils.findRequiredViewAsType(source, R.id.tet_hotelFee_dayNum, "field 'tetHotelFeeDayNum'", TitleEditText.class);
    target.tetEntertainmentFeeDayNum = Utils.findRequiredViewAsType(source, R.id.tet_entertainmentFee_dayNum, "field 'tetEntertainmentFeeDayNum'", TitleEditText.class);
    target.tetMealFeeDayNum = Utils.findRequiredViewAsType(source, R.id.tet_mealFee_dayNum, "field 'tetMealFeeDayNum'", TitleEditText.class);
    target.tetCommunicationFeeDayNum = Utils.findRequiredViewAsType(source, R.id.tet_communicationFee_dayNum, "field 'tetCommunicationFeeDayNum'", TitleEditText.class);
    target.tetTravelAllowanceDayNum = Utils.findRequiredViewAsType(source, R.id.tet_travelAllowance_dayNum, "field 'tetTravelAllowanceDayNum'", TitleEditText.class);
    target.tetOverseasAllowanceDayNum = Utils.findRequiredViewAsType(source, R.id.tet_overseasAllowance_dayNum, "field 'tetOverseasAllowanceDayNum'", TitleEditText.class);
    target.tetOtherFeeDayNum = Utils.findRequiredViewAsType(source, R.id.tet_otherFee_dayNum, "field 'tetOtherFeeDayNum'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvTraveler = null;
    target.ttvTotalAmount = null;
    target.btnSure = null;
    target.tetInterTransFee = null;
    target.tetCityTransFee = null;
    target.tetHotelFee = null;
    target.tetEntertainmentFee = null;
    target.tetMealFee = null;
    target.tetCommunicationFee = null;
    target.tetTravelAllowance = null;
    target.tetOverseasAllowance = null;
    target.tetOtherFee = null;
    target.tetRemark = null;
    target.tetInterTransFeeDayNum = null;
    target.tetCityTransFeeDayNum = null;
    target.tetHotelFeeDayNum = null;
    target.tetEntertainmentFeeDayNum = null;
    target.tetMealFeeDayNum = null;
    target.tetCommunicationFeeDayNum = null;
    target.tetTravelAllowanceDayNum = null;
    target.tetOverseasAllowanceDayNum = null;
    target.tetOtherFeeDayNum = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewTtvTraveler.setOnClickListener(null);
    viewTtvTraveler = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    // Clearing target marks the binding as used up, which makes any later unbind call throw.
    this.target = null;
  }
}
