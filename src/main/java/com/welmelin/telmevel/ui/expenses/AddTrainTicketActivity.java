/*
 * Collects one train-trip plan (departure date, origin and destination city, passengers, remark)
 * and hands it back to the caller as a TrainPlanEntity under FORMDATA with RESULT_OK. onCreate
 * reads the extras before the base class starts. initData then uses the FORMVIEW list of
 * ViewInfoEntity to reveal rows, set their titles and hints and gather required rows into list. It
 * next fills the rows either from the FROMCITY/FROMDATE extras (TYPE 1) or from an existing plan
 * (TYPE 2). Row clicks open pickers whose results return through onActivityResult by request code
 * and update the shared city, tocity and isChooseUsers state. Save validates list with checkText
 * and copies rows and city objects into ppentity.
 */
package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.util.ArrayList;
import java.util.List;

public class AddTrainTicketActivity extends BaseActivity {
    LinearLayout llMain;
    private TitleTextView mDate;
    private TitleTextView mFromCity;
    private TitleTextView mToCity;
    private TitleTextView mPlaner;
    private Button save;
    private VoiceEditText mRemark;
    /**
     * city and tocity hold the code and name of the chosen cities; save reads names and codes from
     * these objects, not from the row text, so they must stay in step with mFromCity and mToCity.
     */
    private CityInfoEntity city = new CityInfoEntity();
    private CityInfoEntity tocity = new CityInfoEntity();
    /**
     * For TYPE 2 this is replaced by the plan passed in, so saving edits and returns that same
     * object; otherwise it starts empty.
     */
    private TrainPlanEntity ppentity = new TrainPlanEntity();
    /**
     * Passengers from the last officer pick; passed back to the picker as CHOOSE_OFFICERS so it
     * opens with the current selection.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    public static final String TYPE = "TYPE";
    public static final String FORMDATA = "FORMDATA";
    public static final String FROMCITY = "FROMCITY";
    public static final String FORMVIEW = "FORMVIEW";
    public static final String FROMDATE = "FROMDATE";
    private String formdate;
    /**
     * Defaults to 1 when the TYPE extra is missing; 2 means an existing plan is being edited.
     */
    private int type = 1;
    /**
     * Replaced by the FORMVIEW extra in onCreate, which yields null when that key is absent;
     * initData checks for null.
     */
    private List<ViewInfoEntity> viewList = new ArrayList<>();
    /**
     * Rows marked required by the view config, added by setViewHintAndTitle and checked in that
     * order by checkText on save.
     */
    private List<View> list = new ArrayList<>();
    public static String ISRELATETRAVELFORM = "ISRELATETRAVELFORM";
    //是否关联出差
    private int isRelateTravelform = 1;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Extras are read before super.onCreate so type, viewList, ppentity, city and formdate are
        // already set when the base class runs.
        Bundle interationBundle = getIntent().getExtras();

        if (interationBundle != null) {
            type = interationBundle.getInt(TYPE, 1);
            viewList = interationBundle.getParcelableArrayList(FORMVIEW);
            // Any type other than 2 takes the else branch; for example TYPE 3 reads FROMCITY and
            // FROMDATE here, but initData fills no rows for it.
            if (type == 2) {
                ppentity = interationBundle.getParcelable(FORMDATA);
            } else {
                // Null when FROMCITY is absent, which initData guards against before reading the
                // name.
                city = interationBundle.getParcelable(FROMCITY);
                formdate = interationBundle.getString(FROMDATE);
            }
        }


        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.add_trainticket));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_blue);
        // Leaving by the back arrow calls no setResult, so the caller gets Android's default
        // RESULT_CANCELED and no plan.
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_trainticket);
        mDate = (TitleTextView) findViewById(R.id.ttv_departure_date);
        mFromCity = (TitleTextView) findViewById(R.id.ttv_departure_place);
        mToCity = (TitleTextView) findViewById(R.id.ttv_travel_application);
        mPlaner = (TitleTextView) findViewById(R.id.ttv_travel_passenger);
        mRemark = (VoiceEditText) findViewById(R.id.remark);
        save = findViewById(R.id.btn_ok);
        llMain = (LinearLayout) findViewById(R.id.ll_main);


    }

    @Override
    public void initData() {

        // Each config entry is matched to a row by field name; unknown names are ignored, and rows
        // whose IsShow is not 1 keep the visibility, title and hint the layout gives them.
        if (viewList != null && viewList.size() > 0) {
            for (ViewInfoEntity view : viewList) {
                switch (view.getFieldName()) {
                    case "DepartureDate":
                        if (view.getIsShow() == 1) {
                            setShow(mDate);
                            setViewHintAndTitle(view, mDate);
                        }
                        break;
                    case "FromCityCode":
                        if (view.getIsShow() == 1) {
                            setShow(mFromCity);
                            setViewHintAndTitle(view, mFromCity);
                        }
                        break;
                    case "ToCityCode":
                        if (view.getIsShow() == 1) {
                            setShow(mToCity);
                            setViewHintAndTitle(view, mToCity);
                        }
                        break;
                    case "PassengerId":
                        if (view.getIsShow() == 1) {
                            setShow(mPlaner);
                            setViewHintAndTitle(view, mPlaner);
                        }
                        break;
                    case "Remark":
                        if (view.getIsShow() == 1) {
                            setShow(mRemark);
                            setViewHintAndTitle(view, mRemark);
                        }
                        break;
                }
            }
        }

        // TYPE 1 writes city and formdate from the extras to the views.
        if (type == 1) {
            mDate.setText(formdate);
            if (city != null) {
                mFromCity.setText(city.getCityName());
            }
        } else if (type == 2) {
            // Passenger names go to the row text and their ids to reserve1, which save reads back
            // through getReserve1.
            mDate.setText(ppentity.getDepartureDate());
            mFromCity.setText(ppentity.getFromCity());
            mToCity.setText(ppentity.getToCity());
            mPlaner.setText(ppentity.getPassenger());
            mPlaner.setReserve1(ppentity.getPassengerId());
            mRemark.setText(ppentity.getRemark());


            // Save builds the city fields from city and tocity, not from the row text; without
            // this copy, saving an unchanged plan would write the empty names and codes of the
            // freshly created objects.
            city.setCityCode(ppentity.getFromCityCode());
            city.setCityName(ppentity.getFromCity());
            tocity.setCityCode(ppentity.getToCityCode());
            tocity.setCityName(ppentity.getToCity());
        }
    }

    /**
     * This also reveals the container.
     */
    private void setShow(View view) {
        view.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one config entry to one row by widget type, testing the types in order. A blank
     * description keeps the existing title. IsRequired 0 sets a hint only if tips is non-blank.
     * IsRequired 1 adds the row to list and sets tips plus a required marker, or a default string
     * when tips is blank. Any other IsRequired value changes no hint and leaves the row unchecked.
     * Only the two edit types are prefilled from FieldValue.
     */
    private void setViewHintAndTitle(ViewInfoEntity view, View mview) {
        if (mview instanceof TitleTextView) {
            if (!StringUtil.isBlank(view.getDescription())) {
                ((TitleTextView) mview).setTitle(view.getDescription());
            }
            if ((view.getIsRequired() == 0)) {
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleTextView) mview).setHint(view.getTips());
                }
            } else if (view.getIsRequired() == 1) {
                // A field name that appears twice in viewList adds the same row twice; checkText
                // then simply checks it twice.
                list.add(mview);
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleTextView) mview).setHint(view.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) mview).setHint(getString(R.string.please_choose_true));
                }
            }
        } else if (mview instanceof TitleEditText) {
            if (!StringUtil.isBlank(view.getDescription())) {
                ((TitleEditText) mview).setTitle(view.getDescription());
            }
            if (!StringUtil.isBlank(view.getFieldValue())) {
                ((TitleEditText) mview).setText(view.getFieldValue());
            }
            if ((view.getIsRequired() == 0)) {
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleEditText) mview).setContentHint(view.getTips());
                }
            } else if (view.getIsRequired() == 1) {
                list.add(mview);
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleEditText) mview).setContentHint(view.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) mview).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (mview instanceof VoiceEditText) {
            if (!StringUtil.isBlank(view.getDescription())) {
                ((VoiceEditText) mview).setTitle(view.getDescription());
            }
            // This prefill runs in initData before the type-based fill, so in TYPE 2 the plan's
            // remark overwrites any FieldValue written here.
            if (!StringUtil.isBlank(view.getFieldValue())) {
                ((VoiceEditText) mview).setText(view.getFieldValue());
            }
            if ((view.getIsRequired() == 0)) {
                if (!StringUtil.isBlank(view.getTips())) {
                    ((VoiceEditText) mview).setHint(view.getTips());
                }
            } else if (view.getIsRequired() == 1) {
                list.add(mview);
                if (!StringUtil.isBlank(view.getTips())) {
                    ((VoiceEditText) mview).setHint(view.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) mview).setHint(getString(R.string.approve_required));
                }
            }
        }


    }

    @Override
    public void initListener() {
        // The four picker rows and the save button all route to onClick; the remark's voice icon
        // instead starts speech input with request code 16.
        mPlaner.setOnClickListener(this);
        mDate.setOnClickListener(this);
        mFromCity.setOnClickListener(this);
        mToCity.setOnClickListener(this);
        save.setOnClickListener(this);


        mRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:

                // Only rows the config marked required are checked; if none were marked, list is
                // empty and save goes ahead even with blank rows.
                if (checkText(list)) {

                    // Date, passenger and remark come from the row text, while both cities come
                    // from the city and tocity objects kept by the pickers.
                    ppentity.setDepartureDate(mDate.getText());
                    ppentity.setFromCity(city.getCityName());
                    ppentity.setFromCityCode(city.getCityCode());
                    ppentity.setToCity(tocity.getCityName());
                    ppentity.setToCityCode(tocity.getCityCode());
                    ppentity.setPassenger(mPlaner.getText());
                    ppentity.setPassengerId(mPlaner.getReserve1());
                    ppentity.setRemark(mRemark.getText());

                    Intent intent = new Intent();
                    intent.putExtra(FORMDATA, ppentity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.ttv_departure_date:
                // The picker opens with the row title and current text as its initial value; the
                // chosen date only replaces the row text, and ppentity is untouched until save.
                new DateTimePickerTools(this, mDate.getTitle(), mDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        mDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_departure_place:
                Bundle bundle2 = new Bundle();

                // Origin and destination use the same picker with request codes 2 and 3; they
                // differ only in OFTENCITY_TYPE (1 versus 2) and in which current city is sent as
                // CHOOSE_CITY.
                bundle2.putInt("CHOOSE_TYPE", 0);
                bundle2.putInt("OFTENCITY_TYPE", 1);
                bundle2.putParcelable("CHOOSE_CITY", city);
                bundle2.putInt("ISRELATETRAVELFORM", isRelateTravelform);
                startActivityForResult(CityChooseActivity.class, bundle2, 2);
                break;
            case R.id.ttv_travel_application:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("CHOOSE_TYPE", 0);
                bundle3.putInt("OFTENCITY_TYPE", 2);
                bundle3.putParcelable("CHOOSE_CITY", tocity);
                bundle3.putInt("ISRELATETRAVELFORM", isRelateTravelform);
                startActivityForResult(CityChooseActivity.class, bundle3, 3);
                break;
            case R.id.ttv_travel_passenger:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("CHOOSE_TYPE", 1);
                bundle4.putInt("OFTENUSER_TYPE", 0);
                bundle4.putInt("TYPE", 2);
                bundle4.putInt("KEY_TITLE", 5);
                // The current selection goes in as CHOOSE_OFFICERS; the result comes back with
                // request code 4.
                bundle4.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle4, 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are applied, so a cancelled picker leaves the rows and the city
        // and passenger state as they were.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Recognised speech is appended to the existing remark rather than
                        // replacing it; for example, "Meeting" followed by a result of " at 9"
                        // gives "Meeting at 9".
                        mRemark.setText(mRemark.getText() + result);
                    }
                    break;
                case 4:
                    // The selection is replaced as a whole; names and ids are joined in the same
                    // list order, so position n in the row text matches position n in reserve1.
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    mPlaner.setText(getUserName(isChooseUsers));
                    mPlaner.setReserve1(getUserIds(isChooseUsers));
                    break;
                case 3:

                    // The returned city replaces tocity entirely, so save sends its name and code
                    // together.
                    tocity = data.getParcelableExtra("CHOOSE_CITY");
                    mToCity.setText(tocity.getCityName());
                    break;
                case 2:
                    city = data.getParcelableExtra("CHOOSE_CITY");
                    mFromCity.setText(city.getCityName());
                    break;
            }
    }


    /**
     * Checks origin, destination and passenger text in that order and shows a toast for the first
     * one that is blank; it does not consult the config-driven list.
     */
    public boolean checkView() {
        if (StringUtil.isBlank(mFromCity.getText())) {
            TostUtil.show(getString(R.string.please_enter_the_chufadi));
            return false;
        }

        if (StringUtil.isBlank(mToCity.getText())) {
            TostUtil.show(getString(R.string.please_enter_the_mudidi));
            return false;
        }


        if (StringUtil.isBlank(mPlaner.getText())) {
            TostUtil.show(getString(R.string.please_enter_the_passenger));
            return false;
        }

        return true;
    }


    /**
     * Returns true for a null or empty list. Otherwise it walks the rows in the order they were
     * registered and stops at the first empty one, showing a toast of the prefix plus that row's
     * title. Only null or exactly "" counts as empty, so text made only of spaces passes.
     */
    public boolean checkText(List<View> list) {


        if (list == null || list.size() == 0)
            return true;

        for (View item : list) {


            if (item instanceof TitleTextView) {
                if (((TitleTextView) item).getText() == null || ((TitleTextView) item).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) item).getTitle());
                    return false;
                }
            } else if (item instanceof TitleEditText) {
                if (((TitleEditText) item).getText() == null || ((TitleEditText) item).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) item).getTitle());
                    return false;
                }
            } else if (item instanceof VoiceEditText) {
                if (((VoiceEditText) item).getText() == null || ((VoiceEditText) item).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) item).getTitle());
                    return false;
                }
            }
        }


        return true;

    }


    /**
     * Joins each requestor with commas; for example, requestors "A" and "B" give "A,B", and a null
     * or empty list gives "".
     */
    public String getUserName(List<OperatorUserEntity> lists) {
        String lname = "";
        if (lists != null && lists.size() >= 1) {
            for (int i = 0; i < lists.size(); i++) {
                if (i == 0) {
                    lname = lname + lists.get(i).getRequestor();
                } else {
                    lname = lname + "," + lists.get(i).getRequestor();
                }
            }
        }

        return lname;
    }


    /**
     * Built the same way as getUserName, so ids line up with names; for example, ids 7 and 9 give
     * "7,9".
     */
    public String getUserIds(List<OperatorUserEntity> lists) {
        String ids = "";
        if (lists != null && lists.size() >= 1) {
            for (int i = 0; i < lists.size(); i++) {
                if (i == 0) {
                    ids = ids + lists.get(i).getRequestorUserId();
                } else {
                    ids = ids + "," + lists.get(i).getRequestorUserId();
                }
            }
        }

        return ids;
    }
}
