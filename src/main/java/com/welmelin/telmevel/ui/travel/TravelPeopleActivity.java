/*
 * Shows and edits one traveler's details, then hands the result back through EventBus. launch()
 * sends a field configuration list and an optional existing entry as intent extras. initView()
 * applies the configuration: visibility, titles, hints, and which views are required (collected in
 * viewList). initData() copies the existing entry into the views and keeps it in userEntity. In
 * onViewClicked, the traveler field opens OfficerChooseActivity (its result is handled in
 * onActivityResult with request code 1), and the date field opens a picker. The confirm button
 * checks required fields, posts a new TravelUserInfoDetailEntity and finishes.
 */
package com.welmelin.telmevel.ui.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelPeopleActivity extends BaseActivity {
    TitleTextView ttvTraveler;
    TitleEditText tetIdCard;
    TitleEditText tetDept;
    TitleEditText tetJobTitle;
    TitleEditText tetLeavel;
    TitleEditText tetReason;
    TitleEditText tetToCity;
    TitleTextView ttvDate;
    Button btnSure;
    /**
     * Holds the views that are both shown and required, in the order the configuration lists them.
     * Confirm checks them in that order and stops at the first blank one.
     */
    private List<View> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The list is cast to ArrayList, so passing any other List implementation throws
     * ClassCastException. The entity may be null, in which case initData() fills nothing.
     */
    public static void launch(Context context, List<ViewInfoEntity> list, TravelUserInfoDetailEntity travelUserInfoDetailEntity) {
        Intent intent = new Intent(context, TravelPeopleActivity.class);
        intent.putParcelableArrayListExtra("VIEW", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("DATA", travelUserInfoDetailEntity);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.chuchairenyuanxinxi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_people);
        viewList = new ArrayList<>();
        // Without a VIEW extra, viewList stays empty. Confirm then posts without any
        // required-field check, and visibility stays as the layout defines it.
        if (getIntent().getParcelableArrayListExtra("VIEW") != null) {
            List<ViewInfoEntity> list = getIntent().getParcelableArrayListExtra("VIEW");
            for (ViewInfoEntity info : list) {
                // A switch on a String throws NullPointerException for a null field name. Unknown
                // names fall through and are ignored.
                switch (info.getFieldName()) {
                    case "UserName":
                        setViewInfo(ttvTraveler, info);
                        break;
                    case "IdNumber":
                        setViewInfo(tetIdCard, info);
                        break;
                    case "UserDept":
                        setViewInfo(tetDept, info);
                        break;
                    case "JobTitle":
                        setViewInfo(tetJobTitle, info);
                        break;
                    case "UserLevel":
                        setViewInfo(tetLeavel, info);
                        break;
                    case "TravelPurpose":
                        setViewInfo(tetReason, info);
                        break;
                    case "TravelAddr":
                        setViewInfo(tetToCity, info);
                        break;
                    case "TravelTime":
                        setViewInfo(ttvDate, info);
                        break;
                }
            }
        }
    }

    @Override
    public void initData() {
        // The entry is saved in userEntity so that confirm can reuse its position. The user id is
        // kept as text in reserve1; for example, 42 becomes "42".
        if (getIntent().getParcelableExtra("DATA") != null) {
            TravelUserInfoDetailEntity detailEntity = getIntent().getParcelableExtra("DATA");
            this.userEntity = detailEntity;
            ttvTraveler.setText(detailEntity.getUserName());
            ttvTraveler.setReserve1(detailEntity.getUserId() + "");
            tetIdCard.setText(detailEntity.getIdNumber());
            tetDept.setText(detailEntity.getUserDept());
            tetJobTitle.setText(detailEntity.getJobTitle());
            tetLeavel.setText(detailEntity.getUserLevel());
            tetReason.setText(detailEntity.getTravelPurpose());
            tetToCity.setText(detailEntity.getTravelAddr());
            ttvDate.setText(detailEntity.getTravelTime());
        }
    }

    @Override
    public void initListener() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_traveler:
                Bundle bundle = new Bundle();
                OperatorUserEntity commitApply = new OperatorUserEntity();
                // reserve1 is blank when no traveler is chosen yet, which gives 0. Otherwise it
                // holds digits written from an int, here or in onActivityResult.
                commitApply.setRequestorUserId(StringUtil.isBlank(ttvTraveler.getReserve1()) ? 0 : Integer.parseInt(ttvTraveler.getReserve1()));
                bundle.putParcelable("CHOOSE_OFFICER", commitApply);
                bundle.putInt("TYPE", 0);
                bundle.putInt("KEY_TITLE", 5);
                bundle.putBoolean("ISSHOWTOP", false);
                bundle.putInt("OFTENUSER_TYPE", 1);
                // Request code 1 must match the case in onActivityResult, or the chosen person is
                // never copied into the form.
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
                break;
            case R.id.ttv_date:
                // The picker starts from the field's current title and text. Only the callback
                // writes the new value, so cancelling the picker leaves the date unchanged.
                new DateTimePickerTools(this, ttvDate.getTitle(), ttvDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String dateTime) {
                        ttvDate.setText(dateTime);
                    }
                });
                break;
            case R.id.btn_sure:
                // The toast shows the view's own hint, which setViewInfo ended with the required
                // text. The return leaves the activity open and posts nothing.
                for (View view2 : viewList) {
                    if (view2 instanceof TitleTextView) {
                        TitleTextView textView = (TitleTextView) view2;
                        if (StringUtil.isBlank(textView.getText())) {
                            TostUtil.show(textView.getTv_type2().getHint().toString());
                            return;
                        }
                    }
                    if (view2 instanceof TitleEditText)

                    {
                        TitleEditText titleEditText = (TitleEditText) view2;
                        if (StringUtil.isBlank(titleEditText.getText())) {
                            TostUtil.show(titleEditText.getContent().getHint().toString());
                            return;
                        }
                    }
                }

                // A new entry gets position 0, while an edited entry keeps the position from
                // userEntity, so a subscriber can tell which row to replace. finish() runs only
                // after the post.
                EventBus.getDefault().post(new TravelUserInfoDetailEntity(userEntity == null ? 0 : userEntity.getPosition(), StringUtil.getInt(ttvTraveler.getReserve1()), ttvTraveler.getText(), tetIdCard.getText(), tetDept.getText(), tetJobTitle.getText(), tetLeavel.getText(), tetReason.getText(), tetToCity.getText(), ttvDate.getText()));
                finish();
                break;
        }

    }

    /**
     * This is null when the activity was launched without DATA.
     */
    private TravelUserInfoDetailEntity userEntity;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or one that returns no data leaves every field unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Only the traveler, department, job title and level are replaced here. The ID
                // number, reason, city and date keep whatever was entered before.
                OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                ttvTraveler.setText(entity.getRequestor());
                ttvTraveler.setReserve1(entity.getRequestorUserId() + "");
                tetDept.setText(entity.getRequestorDept());
                tetJobTitle.setText(entity.getJobTitle());
                tetLeavel.setText(entity.getUserLevel());
                break;
        }

    }

    /**
     * A view is shown only when isShow equals 1; any other value hides it. Hidden views never
     * enter viewList, so they are never validated even if marked required.
     */
    public void setViewInfo(View view, ViewInfoEntity info) {
        if (info.getIsShow() == 1) {
            view.setVisibility(View.VISIBLE);
            if (info.getIsRequired() == 1)
                viewList.add(view);
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                titleTextView.setTitle(info.getDescription());
                // Text views get the "choose" wording of the required text, while edit fields
                // below get the plain wording. Both get an empty string when the field is
                // optional.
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
    public void onClick(View v) {

    }
}
