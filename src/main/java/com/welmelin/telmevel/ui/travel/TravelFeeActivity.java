/*
 * Runs a form for one traveler's expense budget, where each of nine expense categories has an
 * amount and a day count, and keeps a running total. launch packs a list of field descriptors
 * ("VIEW") and an optional existing entry ("DATA") into the intent. initView uses the descriptors
 * to show, hide, title and mark each widget as required; initData copies the entry into the
 * widgets; initListener makes this activity the text watcher, so every edit recomputes the total.
 * The traveler is picked in OfficerChooseActivity under request code 1. Confirm checks the
 * required widgets, posts a new entry on EventBus and closes the screen.
 */
package com.welmelin.telmevel.ui.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelFeeActivity extends BaseActivity implements TextWatcher {


    /**
     * 出差人
     */
    TitleTextView ttvTraveler;
    /**
     * Read-only sum written by afterTextChanged; commas are stripped from it before it is posted.
     */
    TitleTextView ttvTotalAmount;
    /**
     * Each category below has an amount widget here and a matching day-count widget further down;
     * singleItemAmount pairs them by category.
     */
    TitleEditText tetInterTransFee;
    TitleEditText tetCityTransFee;
    TitleEditText tetHotelFee;
    TitleEditText tetEntertainmentFee;
    TitleEditText tetMealFee;
    TitleEditText tetCommunicationFee;
    TitleEditText tetTravelAllowance;
    TitleEditText tetOverseasAllowance;
    TitleEditText tetOtherFee;
    TitleEditText tetRemark;
    Button btnSure;
    TitleEditText tetInterTransFeeDayNum;
    TitleEditText tetCityTransFeeDayNum;
    TitleEditText tetHotelFeeDayNum;
    TitleEditText tetEntertainmentFeeDayNum;
    TitleEditText tetMealFeeDayNum;
    TitleEditText tetCommunicationFeeDayNum;
    TitleEditText tetTravelAllowanceDayNum;
    TitleEditText tetOverseasAllowanceDayNum;
    TitleEditText tetOtherFeeDayNum;


    /**
     * Widgets whose descriptor is both shown and required, in descriptor order; confirm checks
     * them in this order and stops at the first blank one.
     */
    private List<View> viewList;

    /**
     * Entry passed in as "DATA"; stays null when the screen starts empty, and confirm then posts
     * position 0.
     */
    private TravelBudgetDetailEntity feeEntity;

    public TravelFeeActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The cast means the caller must pass an ArrayList, otherwise a ClassCastException is thrown
     * before the screen starts.
     */
    public static void launch(Context context, List<ViewInfoEntity> entityList, TravelBudgetDetailEntity entity) {
        Intent intent = new Intent(context, TravelFeeActivity.class);
        intent.putParcelableArrayListExtra("VIEW", (ArrayList<? extends Parcelable>) entityList);
        intent.putExtra("DATA", entity);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.feiyongyusuan));
    }

    @Override
    public void initView() {


        setContentViewMy(R.layout.activity_travel_fee);
        viewList = new ArrayList<>();
        // Without a "VIEW" extra no widget's visibility, title or hint is touched and viewList
        // stays empty, so confirm posts without checking anything.
        if (getIntent().getParcelableArrayListExtra("VIEW") != null){
            List<ViewInfoEntity> viewInfoEntityList = getIntent().getParcelableArrayListExtra("VIEW");
            for (ViewInfoEntity view : viewInfoEntityList) {
                // Field names not listed here are skipped; a name that appears twice configures
                // its widget twice and, if required, adds it to viewList twice.
                switch (view.getFieldName()) {
                    case "UserName":
                        setViewInfo(ttvTraveler, view);
                        break;
                    case "InterTransFee":
                        setViewInfo(tetInterTransFee, view);
                        // Only the nine amount widgets get an EditInputFilter (built with
                        // 999999999.99 and 2 decimals); setFilters replaces any filters the widget
                        // had, and the day-count, traveler, total and remark widgets keep theirs.
                        tetInterTransFee.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "InterTransDay":
                        setViewInfo(tetInterTransFeeDayNum, view);
                        break;
                    case "CityTransFee":
                        setViewInfo(tetCityTransFee, view);
                        tetCityTransFee.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "CityTransDay":
                        setViewInfo(tetCityTransFeeDayNum, view);
                        break;
                    case "HotelFee":
                        setViewInfo(tetHotelFee, view);
                        tetHotelFee.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "HotelDay":
                        setViewInfo(tetHotelFeeDayNum, view);
                        break;
                    case "EntertainmentFee":
                        setViewInfo(tetEntertainmentFee, view);
                        tetEntertainmentFee.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "EntertainmentDay":
                        setViewInfo(tetEntertainmentFeeDayNum, view);
                        break;
                    case "MealFee":
                        setViewInfo(tetMealFee, view);
                        tetMealFee.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "MealDay":
                        setViewInfo(tetMealFeeDayNum, view);
                        break;
                    case "CommunicationFee":
                        setViewInfo(tetCommunicationFee, view);
                        tetCommunicationFee.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "CommunicationDay":
                        setViewInfo(tetCommunicationFeeDayNum, view);
                        break;
                    case "TravelAllowance":
                        setViewInfo(tetTravelAllowance, view);
                        tetTravelAllowance.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "TravelAllowanceDay":
                        setViewInfo(tetTravelAllowanceDayNum, view);
                        break;
                    case "OverseasAllowance":
                        setViewInfo(tetOverseasAllowance, view);
                        tetOverseasAllowance.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "OverseasAllowanceDay":
                        setViewInfo(tetOverseasAllowanceDayNum, view);
                        break;
                    case "OtherFee":
                        setViewInfo(tetOtherFee, view);
                        tetOtherFee.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
                        break;
                    case "OtherDay":
                        setViewInfo(tetOtherFeeDayNum, view);
                        break;
                    case "TotalAmount":
                        setViewInfo(ttvTotalAmount, view);
                        break;
                    case "Remark":
                        setViewInfo(tetRemark, view);
                        break;
                }
            }
        }

    }

    @Override
    public void initData() {
        // The traveler's user id is kept as text in reserve1 beside the displayed name; both the
        // picker launch and confirm read it back from there.
        if (getIntent().getParcelableExtra("DATA") != null){
            feeEntity = getIntent().getParcelableExtra("DATA");
            ttvTraveler.setText(feeEntity.getUserName());
            ttvTraveler.setReserve1("" + feeEntity.getUserId());
            tetInterTransFee.setText(feeEntity.getInterTransFee());
            tetInterTransFeeDayNum.setText(feeEntity.getInterTransDay());
            tetCityTransFee.setText(feeEntity.getCityTransFee());
            tetCityTransFeeDayNum.setText(feeEntity.getCityTransDay());
            tetHotelFee.setText(feeEntity.getHotelFee());
            tetHotelFeeDayNum.setText(feeEntity.getHotelDay());
            tetEntertainmentFee.setText(feeEntity.getEntertainmentFee());
            tetEntertainmentFeeDayNum.setText(feeEntity.getEntertainmentDay());
            tetMealFee.setText(feeEntity.getMealFee());
            tetMealFeeDayNum.setText(feeEntity.getMealDay());
            tetCommunicationFee.setText(feeEntity.getCommunicationFee());
            tetCommunicationFeeDayNum.setText(feeEntity.getCommunicationDay());
            tetTravelAllowance.setText(feeEntity.getTravelAllowance());
            tetTravelAllowanceDayNum.setText(feeEntity.getTravelAllowanceDay());
            tetOverseasAllowance.setText(feeEntity.getOverseasAllowance());
            tetOverseasAllowanceDayNum.setText(feeEntity.getOverseasAllowanceDay());
            tetOtherFee.setText(feeEntity.getOtherFee());
            tetOtherFeeDayNum.setText(feeEntity.getOtherDay());
            ttvTotalAmount.setText(feeEntity.getTotalAmount());
            tetRemark.setText(feeEntity.getRemark());
        }
    }

    @Override
    public void initListener() {
        // Amount and day-count widgets of every category are watched, because either side changes
        // that category's product; the remark is not watched and never affects the total.
        tetInterTransFee.getContent().addTextChangedListener(this);
        tetInterTransFeeDayNum.getContent().addTextChangedListener(this);
        tetCityTransFee.getContent().addTextChangedListener(this);
        tetCityTransFeeDayNum.getContent().addTextChangedListener(this);
        tetHotelFee.getContent().addTextChangedListener(this);
        tetHotelFeeDayNum.getContent().addTextChangedListener(this);
        tetEntertainmentFee.getContent().addTextChangedListener(this);
        tetEntertainmentFeeDayNum.getContent().addTextChangedListener(this);
        tetMealFee.getContent().addTextChangedListener(this);
        tetMealFeeDayNum.getContent().addTextChangedListener(this);
        tetCommunicationFee.getContent().addTextChangedListener(this);
        tetCommunicationFeeDayNum.getContent().addTextChangedListener(this);
        tetTravelAllowance.getContent().addTextChangedListener(this);
        tetTravelAllowanceDayNum.getContent().addTextChangedListener(this);
        tetOverseasAllowance.getContent().addTextChangedListener(this);
        tetOverseasAllowanceDayNum.getContent().addTextChangedListener(this);
        tetOtherFee.getContent().addTextChangedListener(this);
        tetOtherFeeDayNum.getContent().addTextChangedListener(this);
    }

    /**
     * Clicks on the traveler row and confirm button arrive through onViewClicked, wired by the
     * view binding, not through this method.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Handles two ids: the traveler row opens the picker, and the confirm button validates and
     * submits.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_traveler:
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                // With no traveler shown the picker gets id 0 as the current choice; otherwise the
                // id stored in reserve1 is parsed back into an int.
                entity.setRequestorUserId(StringUtil.isBlank(ttvTraveler.getText()) ? 0 : Integer.parseInt(ttvTraveler.getReserve1()));
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 0);
                bundle.putInt("KEY_TITLE", 5);
                bundle.putBoolean("ISSHOWTOP", false);
                bundle.putInt("OFTENUSER_TYPE", 1);
                // request code 1: traveler chosen in OfficerChooseActivity
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
                break;
            case R.id.btn_sure:
                // For each required widget, a blank value shows that widget's own hint as a toast
                // and returns, so nothing is posted and the screen stays open.
                for (View view1 : viewList) {
                    if (view1 instanceof TitleTextView) {
                        TitleTextView ttv = (TitleTextView) view1;
                        if (StringUtil.isBlank(ttv.getText())) {
                            TostUtil.show(ttv.getTv_type2().getHint().toString());
                            return;
                        }
                    }
                    if (view1 instanceof TitleEditText) {
                        TitleEditText tet = (TitleEditText) view1;
                        if (StringUtil.isBlank(tet.getText())) {
                            TostUtil.show(tet.getContent().getHint().toString());
                            return;
                        }
                    }
                }
                // The posted entry carries the original position, or 0 for a new one, so the
                // receiver can tell which row it replaces; a displayed total "1,200.00" is sent as
                // "1200.00".
                EventBus.getDefault().post(new TravelBudgetDetailEntity(feeEntity == null ? 0 : feeEntity.getPosition(), StringUtil.getInt(ttvTraveler.getReserve1()),
                        ttvTraveler.getText(), tetInterTransFee.getText(), tetInterTransFeeDayNum.getText(), tetCityTransFee.getText(),
                        tetCityTransFeeDayNum.getText(), tetHotelFee.getText(), tetHotelFeeDayNum.getText(), tetEntertainmentFee.getText(),
                        tetEntertainmentFeeDayNum.getText(), tetMealFee.getText(), tetMealFeeDayNum.getText(), tetCommunicationFee.getText(),
                        tetCommunicationFeeDayNum.getText(), tetTravelAllowance.getText(), tetTravelAllowanceDayNum.getText(), tetOverseasAllowance.getText(),
                        tetOverseasAllowanceDayNum.getText(), tetOtherFee.getText(), tetOtherFeeDayNum.getText(), ttvTotalAmount.getText().replace(",", ""), tetRemark.getText()));
                // The keyboard is hidden before finish so it does not stay on screen over the
                // previous activity.
                collapseSoftInputMethod();
                finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current traveler unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 1:
                        // The chosen user's name goes to the displayed text and the id to
                        // reserve1, where confirm later reads it with StringUtil.getInt.
                        OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                        ttvTraveler.setText(operatorUserEntity.getRequestor());
                        ttvTraveler.setReserve1("" + operatorUserEntity.getRequestorUserId());
                        break;
                }
            }
        }
    }

    /**
     * A descriptor with isShow equal to 1 shows the widget; any other value hides it as GONE and
     * never adds it to viewList, so a hidden field can't block confirm. The hint is the
     * descriptor's tips joined by StringUtil.addStr with a required suffix: the "choose" string
     * for TitleTextView rows and the input string for TitleEditText rows.
     */
    public void setViewInfo(View customView, ViewInfoEntity view) {
        if (view.getIsShow() == 1) {
            customView.setVisibility(View.VISIBLE);
            if (view.getIsRequired() == 1) {
                viewList.add(customView);
            }
            if (customView instanceof TitleTextView) {
                TitleTextView customView1 = (TitleTextView) customView;
                customView1.setTitle(view.getDescription());
                customView1.setHint(StringUtil.addStr(view.getTips(), view.getIsRequired() == 1 ? getString(R.string.approve_required_choose) : "", ""));
            }
            if (customView instanceof TitleEditText) {
                TitleEditText customView1 = (TitleEditText) customView;
                customView1.setTitle(view.getDescription());
                customView1.setContentHint(StringUtil.addStr(view.getTips(), view.getIsRequired() == 1 ? getString(R.string.approve_required) : "", ""));
            }
        } else {
            customView.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged is used; the two earlier callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The Editable is ignored: every edit recomputes all nine categories from the widgets' current
     * text. For example, hotel "300" with days "2" passes "300" and "2" to multiply, and meal "50"
     * with a blank day count passes "50" and "1"; the nine results are then summed. Writing the
     * total back does not fire this method again, because ttvTotalAmount has no watcher.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String interTransFeeTotal = singleItemAmount(tetInterTransFee.getText(), tetInterTransFeeDayNum.getText());
        String cityTransFeeTotal = singleItemAmount(tetCityTransFee.getText(), tetCityTransFeeDayNum.getText());
        String hotelFeeTotal = singleItemAmount(tetHotelFee.getText(), tetHotelFeeDayNum.getText());
        String entertainmentFeeTotal = singleItemAmount(tetEntertainmentFee.getText(), tetEntertainmentFeeDayNum.getText());
        String mealFeeTotal = singleItemAmount(tetMealFee.getText(), tetMealFeeDayNum.getText());
        String communicationFeeTotal = singleItemAmount(tetCommunicationFee.getText(), tetCommunicationFeeDayNum.getText());
        String travelAllowanceTotal = singleItemAmount(tetTravelAllowance.getText(), tetTravelAllowanceDayNum.getText());
        String overseasAllowanceFeeTotal = singleItemAmount(tetOverseasAllowance.getText(), tetOverseasAllowanceDayNum.getText());
        String otherFeeTotal = singleItemAmount(tetOtherFee.getText(), tetOtherFeeDayNum.getText());
        ttvTotalAmount.setText(BigDecimalUtil.add(new String[]{interTransFeeTotal, cityTransFeeTotal, hotelFeeTotal,
                entertainmentFeeTotal, mealFeeTotal, communicationFeeTotal, travelAllowanceTotal, overseasAllowanceFeeTotal, otherFeeTotal}));
    }

    /**
     * A blank price, or one equal to zero such as "0.00", gives "0" without looking at the day
     * count. A blank day count counts as 1, so price "120" with days "" multiplies "120" by "1".
     */
    private String singleItemAmount(String price, String num) {
        if (StringUtil.isBlank(price) || BigDecimalUtil.compareTo(price, "0") == 0) {
            return "0";
        } else {
            return BigDecimalUtil.multiply(price, StringUtil.isBlank(num) ? "1" : num);
        }

    }
}
