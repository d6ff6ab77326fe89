/*
 * Edits one itinerary row. launch packs the field layout list and an optional existing row into
 * the intent. initView binds the views and shows, hides and titles each field from that layout,
 * collecting the required ones. initData then fills the fields from the passed row, and
 * initListener attaches click and amount watchers, so both depend on the views that initView
 * binds. The traveler is picked in OfficerChooseActivity under request code 1, with the picked id
 * kept in the view's reserve1 slot. Confirming checks the collected fields, posts a fresh entity
 * and closes.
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
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差行程明细: 出差人、去程与返程地点及费用, 合计为去程费用加返程费用; 确定后经 EventBus 发回出差单
 */
public class TravelRouteActivity extends BaseActivity implements TextWatcher {

    /**
     * Shows the traveler's name as text and keeps the traveler's user id as a string in reserve1;
     * reserve1 is what gets parsed back and posted.
     */
    TitleTextView ttvTraveler;
    TitleEditText tetDeparture;
    TitleEditText tetDepartureAmt;
    TitleEditText tetReturnAddr;
    TitleEditText tetReturnAmt;
    TitleTextView ttvTotalAmount;
    Button btnSure;
    /**
     * Fields that are both shown and required, in the order the layout list named them; confirm
     * walks this list and stops at the first blank one, and with no layout list it stays empty so
     * confirm posts unchecked.
     */
    private List<View> viewList;
    /**
     * Row passed in for editing, or null for a new one; only its position is carried into the
     * posted entity, and null yields position 0.
     */
    private TravelItineraryDetailEntity routeEntity;

    /**
     * The list is cast to ArrayList for the parcelable extra, so callers must pass an ArrayList or
     * the cast throws ClassCastException; entity may be null.
     */
    public static void launch(Context context, List<ViewInfoEntity> list, TravelItineraryDetailEntity entity) {
        Intent intent = new Intent(context, TravelRouteActivity.class);
        intent.putParcelableArrayListExtra("VIEW", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("DATA", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.chuchaixingchengmingxi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_route);
        ttvTraveler = (TitleTextView) findViewById(R.id.ttv_traveler);
        tetDeparture = (TitleEditText) findViewById(R.id.tet_departure);
        tetDepartureAmt = (TitleEditText) findViewById(R.id.tet_departure_amt);
        tetReturnAddr = (TitleEditText) findViewById(R.id.tet_return_addr);
        tetReturnAmt = (TitleEditText) findViewById(R.id.tet_return_amt);
        ttvTotalAmount = (TitleTextView) findViewById(R.id.ttv_total_amount);
        btnSure = (Button) findViewById(R.id.btn_sure);
        // Both amount inputs get the same EditInputFilter bound, so the two operands summed into
        // the total are limited alike.
        tetDepartureAmt.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
        tetReturnAmt.getContent().setFilters(new InputFilter[]{new EditInputFilter(999999999.99d, 2)});
        viewList = new ArrayList<>();
        // Without a layout list every field keeps its layout-default visibility and none is marked
        // required.
        if (getIntent().getParcelableArrayListExtra("VIEW") != null) {
            List<ViewInfoEntity> list = getIntent().getParcelableArrayListExtra("VIEW");
            for (ViewInfoEntity info : list) {
                // Names outside these cases are ignored; a name listed twice is configured twice
                // and, if required, added to viewList twice, which only repeats the same check.
                switch (info.getFieldName()) {
                    case "UserName":
                        setViewInfo(ttvTraveler, info);
                        break;
                    case "Departure":
                        setViewInfo(tetDeparture, info);
                        break;
                    case "DepartureAmt":
                        setViewInfo(tetDepartureAmt, info);
                        break;
                    case "ReturnAddr":
                        setViewInfo(tetReturnAddr, info);
                        break;
                    case "ReturnAmt":
                        setViewInfo(tetReturnAmt, info);
                        break;
                    case "TotalAmount":
                        setViewInfo(ttvTotalAmount, info);
                        break;
                }
            }
        }
    }

    @Override
    public void initData() {
        if (getIntent().getParcelableExtra("DATA") != null) {
            routeEntity = getIntent().getParcelableExtra("DATA");
            ttvTraveler.setText(routeEntity.getUserName());
            // The numeric id becomes text by concatenation, e.g. id 42 is stored as "42".
            ttvTraveler.setReserve1(routeEntity.getUserId() + "");
            tetDeparture.setText(routeEntity.getDeparture());
            tetDepartureAmt.setText(routeEntity.getDepartureAmt());
            tetReturnAddr.setText(routeEntity.getReturnAddr());
            tetReturnAmt.setText(routeEntity.getReturnAmt());
            // The stored total is shown as given rather than recomputed; it is refreshed from the
            // two amounts once either amount is edited.
            ttvTotalAmount.setText(routeEntity.getTotalAmount());
        }
    }

    @Override
    public void initListener() {
        ttvTraveler.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        tetDepartureAmt.getContent().addTextChangedListener(this);
        tetReturnAmt.getContent().addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttv_traveler:
                Bundle bundle = new Bundle();
                OperatorUserEntity traveler = new OperatorUserEntity();
                // Sends the current traveler id to the picker; a blank reserve1, meaning no
                // traveler chosen yet, is sent as 0, and reserve1 is only set from integer ids in
                // this activity.
                traveler.setRequestorUserId(StringUtil.isBlank(ttvTraveler.getReserve1()) ? 0 : Integer.parseInt(ttvTraveler.getReserve1()));
                bundle.putParcelable("CHOOSE_OFFICER", traveler);
                bundle.putInt("TYPE", 0);
                bundle.putInt("KEY_TITLE", 5);
                bundle.putBoolean("ISSHOWTOP", false);
                bundle.putInt("OFTENUSER_TYPE", 1);
                // Request code 1 is matched in onActivityResult to take the chosen traveler.
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
                break;
            case R.id.btn_sure:
                // The hint of the first blank required field becomes the toast, so the hint
                // doubles as the prompt, including the required suffix that setViewInfo appended.
                for (View required : viewList) {
                    if (required instanceof TitleTextView && StringUtil.isBlank(((TitleTextView) required).getText())) {
                        TostUtil.show(((TitleTextView) required).getTv_type2().getHint().toString());
                        return;
                    }
                    if (required instanceof TitleEditText && StringUtil.isBlank(((TitleEditText) required).getText())) {
                        TostUtil.show(((TitleEditText) required).getContent().getHint().toString());
                        return;
                    }
                }
                // Builds a new entity instead of changing routeEntity; the traveler id is parsed
                // back from reserve1, and the total is the shown text, not recomputed here.
                EventBus.getDefault().post(new TravelItineraryDetailEntity(routeEntity == null ? 0 : routeEntity.getPosition(),
                        StringUtil.getInt(ttvTraveler.getReserve1()), ttvTraveler.getText(), tetDeparture.getText(), tetDepartureAmt.getText(),
                        tetReturnAddr.getText(), tetReturnAmt.getText(), ttvTotalAmount.getText()));
                // The result leaves only through the EventBus post; no setResult is made.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data keeps the current traveler.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
            ttvTraveler.setText(entity.getRequestor());
            ttvTraveler.setReserve1(entity.getRequestorUserId() + "");
        }
    }

    /**
     * isShow 为 1 才显示; 显示且必填的进入确定时的必填检查
     */
    public void setViewInfo(View view, ViewInfoEntity info) {
        // Only isShow 1 shows the view; any other value hides it with GONE, and a hidden field is
        // never added to viewList even if marked required.
        if (info.getIsShow() == 1) {
            view.setVisibility(View.VISIBLE);
            if (info.getIsRequired() == 1)
                viewList.add(view);
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                titleTextView.setTitle(info.getDescription());
                // The hint is built from the tips plus, for required fields, the
                // approve_required_choose string; the edit-text branch below uses approve_required
                // instead.
                titleTextView.setHint(StringUtil.addStr(info.getTips(), (info.getIsRequired() == 1) ? getString(R.string.approve_required_choose) : "", ""));
            }
            if (view instanceof TitleEditText) {
                TitleEditText titleEditText = (TitleEditText) view;
                titleEditText.setTitle(info.getDescription());
                titleEditText.setContentHint(StringUtil.addStr(info.getTips(), (info.getIsRequired() == 1) ? getString(R.string.approve_required) : "", ""));
            }
        } else view.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes the total on every edit of either amount by passing both texts to
        // BigDecimalUtil.add, e.g. 12.5 and 30 sum to 42.5.
        ttvTotalAmount.setText(BigDecimalUtil.add(tetDepartureAmt.getText(), tetReturnAmt.getText()));
    }
}
