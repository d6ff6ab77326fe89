/*
 * Collects one trip entry (date, domestic or international flag, origin and destination cities,
 * passengers and a remark) and returns it to the caller as a PlanePlanEntity under FORMDATA with
 * RESULT_OK. The caller's extras set the mode: TYPE 1 starts blank and domestic, while TYPE 2
 * prefills every field from FORMDATA. FORMVIEW rules are applied in initData, which shows fields,
 * sets titles and hints, and collects required views that checkText walks on save. Cities arrive
 * through the getCity event subscriber or onActivityResult, passengers through request code 4, and
 * dictated remark text through code 16.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.CtripFlightCityActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTrainActivity extends BaseActivity {

    /**
     * Extra keys shared with the caller; FORMDATA carries the entity both inward in TYPE 2 mode
     * and outward in the result intent.
     */
    public static final String FORMDATA = "FORMDATA";
    public static final String FROMDATE = "FROMDate";
    public static final String FORMVIEW = "FORMVIEW";
    public static final String FROMCITY = "FROMCITY";
    public static final String ISRELATETRAVELFORM = "ISRELATETRAVELFORM";
    public static final String TYPE = "TYPE";
    /**
     * Filled by the generated binding class rather than findViewById; setShow makes it visible as
     * soon as any field is shown.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private TitleTextView mDate;
    @BindView(R.id.ttv_isInternational)
    TitleTextView ttvIsInternational;
    private TitleTextView mFromCity;
    private TitleTextView mToCity;
    private TitleTextView mPlaner;
    private VoiceEditText mRemark;
    /**
     * Origin and destination start as empty entities, so launching the city picker and building
     * the result both have an object to read before the user picks anything.
     */
    private CityInfoEntity city = new CityInfoEntity();
    private CityInfoEntity tocity = new CityInfoEntity();
    /**
     * Replaced by the incoming FORMDATA entity in TYPE 2 mode; save writes into this same object,
     * so any properties not set in onClick keep their incoming values.
     */
    private PlanePlanEntity ppentity = new PlanePlanEntity();
    /**
     * 1 means a new entry (the default when the extra is absent), 2 means editing a prefilled
     * entry.
     */
    private int type = 1;
    /**
     * Set to 1 or 2 just before the city picker opens, and read by getCity to decide which city
     * the delivered event replaces.
     */
    private int cityClickType;
    private List<ViewInfoEntity> viewList = new ArrayList<>();
    /**
     * Views marked required by setViewHintAndTitle, in FORMVIEW order; checkText reports the first
     * empty one in this order.
     */
    private List<View> list = new ArrayList<View>();
    private Button save;
    private String formdate;
    /**
     * Current passenger selection: it is sent to the chooser as the preselection, replaced by the
     * chooser's result, and cleared when the flag changes.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    private int isRelateTravelform;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The back arrow finishes without calling setResult, so the caller receives
        // RESULT_CANCELED and no data.
        titleBar.setTitle(getString(R.string.add_ticket));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_blue);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so type, viewList and ppentity are already set
        // when anything run from the base class's onCreate reads them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt(TYPE, 1);
            // Becomes null when FORMVIEW is absent; initData checks for null before iterating.
            viewList = extras.getParcelableArrayList(FORMVIEW);
            isRelateTravelform = extras.getInt(ISRELATETRAVELFORM);
            if (type == 2) {
                ppentity = extras.getParcelable(FORMDATA);

            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Views without a ButterKnife annotation are looked up here, while llMain and
        // ttvIsInternational come from the generated binding.
        setContentViewMy(R.layout.activity_add_ticket);
        mDate = (TitleTextView) findViewById(R.id.ttv_departure_date);
        mFromCity = (TitleTextView) findViewById(R.id.ttv_departure_place);
        mToCity = (TitleTextView) findViewById(R.id.ttv_destination);
        mPlaner = (TitleTextView) findViewById(R.id.tet_planepassenger);
        mRemark = (VoiceEditText) findViewById(R.id.remark);
        save = (Button) findViewById(R.id.btn_ok);


    }

    @Override
    public void initData() {
        // Each rule is matched to a view by field name; only a rule with isShow equal to 1 reveals
        // and configures its view, and names not listed below are ignored.
        if (viewList != null && viewList.size() > 0) {
            for (ViewInfoEntity vf : viewList
                    ) {
                switch (vf.getFieldName()) {

                    case "DepartureDate":
                        if (1 == vf.getIsShow()) {
                            setShow(mDate);
                            setViewHintAndTitle(vf, mDate);
                        }
                        break;

                    case "IsInternational":
                        if (1 == vf.getIsShow()) {
                            setShow(ttvIsInternational);
                            setViewHintAndTitle(vf, ttvIsInternational);
                        }
                        break;
                    case "FromCityCode":
                        if (1 == vf.getIsShow()) {
                            setShow(mFromCity);
                            setViewHintAndTitle(vf, mFromCity);
                        }
                        break;
                    case "ToCityCode":
                        if (1 == vf.getIsShow()) {
                            setShow(mToCity);
                            setViewHintAndTitle(vf, mToCity);
                        }
                        break;
                    case "FlyPeopleId":
                        if (1 == vf.getIsShow()) {
                            setShow(mPlaner);
                            setViewHintAndTitle(vf, mPlaner);
                        }
                        break;
                    case "Remark":
                        if (1 == vf.getIsShow()) {
                            setShow(mRemark);
                            setViewHintAndTitle(vf, mRemark);
                        }
                        break;

                }
            }
        }

        // TYPE 1 shows the domestic label and sets reserve1 to "0", matching index 0 of the flag
        // picker in onClick.
        if (type == 1) {
            ttvIsInternational.setText(getString(R.string.guoneijipiao));
            ttvIsInternational.setReserve1("0");
        } else if (type == 2) {
            mDate.setText(ppentity.getDepartureDate());
            mFromCity.setText(ppentity.getFromCity());
            mToCity.setText(ppentity.getToCity());
            mPlaner.setText(ppentity.getFlyPeople());
            mPlaner.setReserve1(ppentity.getFlyPeopleId());
            mRemark.setText(ppentity.getRemark());
            // The city entities are rebuilt from the stored codes and names, because save reads
            // cities from these objects, not from the text views.
            city.setCityCode(ppentity.getFromCityCode());
            city.setCityName(ppentity.getFromCity());
            tocity.setCityCode(ppentity.getToCityCode());
            tocity.setCityName(ppentity.getToCity());
            // Only the exact string "1" selects international. Any other value, including null,
            // falls back to domestic "0".
            if ("1".equals(ppentity.getIsInternational())) {
                ttvIsInternational.setText(getString(R.string.guojijipiao));
                ttvIsInternational.setReserve1("1");
            } else {
                ttvIsInternational.setText(getString(R.string.guoneijipiao));
                ttvIsInternational.setReserve1("0");
            }

        }

    }

    /**
     * Showing any single field also reveals the container, so one visible field is enough to make
     * the form section appear.
     */
    private void setShow(View v) {
        v.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.VISIBLE);
    }

    /**
     * Applies a rule's description as the title and its tips as the hint. When isRequired is 1,
     * the view is added to list and a required suffix is appended to the hint, or a default prompt
     * is used if tips are blank. When isRequired is 0, the plain tips become the hint. Any other
     * value changes neither the hint nor list. For example, tips "Pick date" with isRequired 1 on
     * a TitleTextView gives "Pick date" followed by approve_required_choose.
     */
    private void setViewHintAndTitle(ViewInfoEntity model, View fl) {
        if (fl instanceof TitleTextView) {
            if (!StringUtil.isBlank(model.getDescription())) {
                ((TitleTextView) fl).setTitle(model.getDescription());
            }
            if (model.getIsRequired() == 0) {
                if (!StringUtil.isBlank(model.getTips())) {
                    ((TitleTextView) fl).setHint(model.getTips());
                }

            } else if (model.getIsRequired() == 1) {
                list.add(fl);
                if (!StringUtil.isBlank(model.getTips())) {
                    ((TitleTextView) fl).setHint(model.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) fl).setHint(getString(R.string.please_choose_true));
                }

            }
        } else if (fl instanceof TitleEditText) {
            if (!StringUtil.isBlank(model.getDescription())) {
                ((TitleEditText) fl).setTitle(model.getDescription());
            }
            // Unlike the TitleTextView branch, the editable views also take a prefill from
            // fieldValue.
            if (!StringUtil.isBlank(model.getFieldValue())) {
                ((TitleEditText) fl).setText(model.getFieldValue());
            }
            if (model.getIsRequired() == 0) {
                if (!StringUtil.isBlank(model.getTips())) {
                    ((TitleEditText) fl).setContentHint(model.getTips());
                }

            } else if (model.getIsRequired() == 1) {
                list.add(fl);
                if (!StringUtil.isBlank(model.getTips())) {
                    ((TitleEditText) fl).setContentHint(model.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) fl).setContentHint(getString(R.string.approve_required));
                }

            }
        } else if (fl instanceof VoiceEditText) {
            if (!StringUtil.isBlank(model.getDescription())) {
                ((VoiceEditText) fl).setTitle(model.getDescription());
            }
            if (!StringUtil.isBlank(model.getFieldValue())) {
                ((VoiceEditText) fl).setText(model.getFieldValue());
            }
            if (model.getIsRequired() == 0) {
                if (!StringUtil.isBlank(model.getTips())) {
                    ((VoiceEditText) fl).setHint(model.getTips());
                }

            } else if (model.getIsRequired() == 1) {
                list.add(fl);
                if (!StringUtil.isBlank(model.getTips())) {
                    ((VoiceEditText) fl).setHint(model.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) fl).setHint(getString(R.string.approve_required));
                }

            }
        }
    }


    @Override
    public void initListener() {
        // These views route clicks to onClick through the activity itself; the remark's voice
        // button instead opens speech input under request code 16.
        mDate.setOnClickListener(this);
        ttvIsInternational.setOnClickListener(this);
        mFromCity.setOnClickListener(this);
        mToCity.setOnClickListener(this);
        mPlaner.setOnClickListener(this);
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
            case R.id.ttv_departure_date:
                // The picker is seeded with the field's title and current text, and its callback
                // writes the chosen string back into the date field.
                new DateTimePickerTools(this, mDate.getTitle(), mDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        mDate.setText(time);
                    }
                });
                break;

            case R.id.ttv_departure_place:
                // Passes the current city code so the picker can show the existing choice, or ""
                // if city is null.
                cityClickType = 1;
                CtripFlightCityActivity.launch(this, city != null ? city.getCityCode() : "", 0);
                break;

            case R.id.ttv_destination:
                cityClickType = 2;
                CtripFlightCityActivity.launch(this, tocity != null ? tocity.getCityCode() : "", 0);
                break;
            case R.id.ttv_isInternational:
                // Index 0 is domestic and index 1 is international, so storing the index as
                // reserve1 gives the same "0"/"1" encoding that initData and save use.
                final List<String> strs = new ArrayList<String>();
                strs.add(getString(R.string.guoneijipiao));
                strs.add(getString(R.string.guojijipiao));

                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ttvIsInternational.setText(strs.get(options1));
                        ttvIsInternational.setReserve1(options1 + "");
                        // Passengers are cleared because the display format depends on the flag:
                        // international shows last/first names and domestic shows requestor names.
                        mPlaner.setText("");
                        mPlaner.setReserve1("");
                        isChooseUsers.clear();
                    }
                }).setTitleText(ttvIsInternational.getTitle()).build();
                pvOptions.setPicker(strs, null, null);
                pvOptions.show();
                break;

            case R.id.tet_planepassenger:
                Bundle b = new Bundle();
                b.putInt("CHOOSE_TYPE", 1);
                b.putInt("OFTENUSER_TYPE",1);
                b.putInt("TYPE", 2);
                b.putInt("KEY_TITLE", 5);
                // The current selection is passed along, so reopening the chooser starts from the
                // passengers already picked.
                b.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, b, 4);
                break;

            case R.id.btn_ok:

                // Nothing is saved unless every required view has text. City names and codes come
                // from the city entities, while the flag and passenger ids come from the reserve1
                // values rather than the displayed labels.
                if (checkText(list)) {
                    ppentity.setDepartureDate(mDate.getText());
                    ppentity.setFromCity(city.getCityName());
                    ppentity.setFromCityCode(city.getCityCode());
                    ppentity.setToCity(tocity.getCityName());
                    ppentity.setToCityCode(tocity.getCityCode());
                    ppentity.setFlyPeople(mPlaner.getText());
                    ppentity.setFlyPeopleId(mPlaner.getReserve1());
                    ppentity.setRemark(mRemark.getText());
                    ppentity.setIsInternational(ttvIsInternational.getReserve1());
                    Intent i = new Intent();
                    i.putExtra(FORMDATA, ppentity);
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so cancelling a picker leaves the current
        // values untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    city = data.getParcelableExtra("CHOOSE_CITY");
                    mFromCity.setText(city.getCityName());
                    break;
                case 3:
                    tocity = data.getParcelableExtra("CHOOSE_CITY");
                    mToCity.setText(tocity.getCityName());
                    break;
                case 4:
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // The passenger label follows the flag at the time of the result, while
                    // reserve1 always holds the comma-joined ids in the same order.
                    mPlaner.setText("1".equals(ttvIsInternational.getReserve1()) ? getUserEnName(isChooseUsers) : getUserName(isChooseUsers));
                    mPlaner.setReserve1(getUserIds(isChooseUsers));
                    break;

                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Dictated text is appended to the existing remark rather than replacing
                        // it.
                        mRemark.setText(mRemark.getText() + result);
                    }
                    break;
            }

        }


    }

    /**
     * Joins the requestor names with commas and no spaces; a null or empty list gives "". For
     * example, requestors A and B give "A,B".
     */
    public String getUserName(List<OperatorUserEntity> persons) {
        String name = "";
        if (persons != null && persons.size() >= 1) {
            for (int i = 0; i < persons.size(); i++) {
                if (i == 0) {
                    name = name + persons.get(i).getRequestor();
                } else {
                    name = name + "," + persons.get(i).getRequestor();
                }
            }
        }
        return name;
    }

    /**
     * Same joining as getUserName but over user ids, so position n in the ids string matches
     * position n in the names string.
     */
    public String getUserIds(List<OperatorUserEntity> persons) {
        String ids = "";
        if (persons != null && persons.size() >= 1) {
            for (int i = 0; i < persons.size(); i++) {
                if (i == 0) {
                    ids = ids + persons.get(i).getRequestorUserId();
                } else {
                    ids = ids + "," + persons.get(i).getRequestorUserId();
                }
            }
        }
        return ids;
    }

    public String getUserEnName(List<OperatorUserEntity> persons) {
        String name = "";
        if (persons != null && persons.size() >= 1) {
            for (int i = 0; i < persons.size(); i++) {
                // Last and first names are combined with "/" through StringUtil.addStr; if the
                // result is blank, the requestor name is used so each passenger still has a label.
                String temp = StringUtil.addStr(persons.get(i).getLastName(), persons.get(i).getFirstName(), "/");
                if (StringUtil.isBlank(temp)) {
                    temp = persons.get(i).getRequestor();
                }
                if (i == 0) {
                    name = name + temp;
                } else {
                    name = name + "," + temp;
                }
            }
        }
        return name;
    }

    /**
     * Walks the views in order and stops at the first one whose text is null or ""; it shows a
     * toast of the prompt plus that view's title and returns false. An empty list returns true.
     * Selection views use approve_please_choose, while the editable views use approve_please_hint.
     */
    public boolean checkText(List<View> list) {
        for (View fl : list
                ) {
            if (fl instanceof TitleTextView) {
                if (((TitleTextView) fl).getText() == null || ((TitleTextView) fl).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) fl).getTitle());
                    return false;
                }

            } else if (fl instanceof TitleEditText) {
                if (((TitleEditText) fl).getText() == null || ((TitleEditText) fl).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) fl).getTitle());
                    return false;
                }
            } else if (fl instanceof VoiceEditText) {
                if (((VoiceEditText) fl).getText() == null || ((VoiceEditText) fl).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) fl).getTitle());
                    return false;
                }

            }
        }
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * The event is delivered on the main thread. A cityClickType of 1 sets the origin and 2 sets
     * the destination; any other value, such as 0 before any city click, drops the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(CityInfoEntity cityinf) {
        if (cityClickType == 1) {
            city = cityinf;
            mFromCity.setText(cityinf.getCityName());
        } else if (cityClickType == 2) {
            tocity = cityinf;
            mToCity.setText(cityinf.getCityName());
        }
    }

}
