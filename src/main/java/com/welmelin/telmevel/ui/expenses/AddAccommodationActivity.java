/*
 * Lets the user add or edit one hotel stay and returns it to the caller as a HotelPlanEntity under
 * FORMDATA with RESULT_OK. The stay covers check-in and check-out dates, city, room count, remark
 * and a domestic-or-international flag. onCreate reads the mode, the field descriptions and either
 * an existing entity or default dates from the extras. initData shows and labels the described
 * rows and collects the required ones in a shared list. Picked values come back through the
 * pickers and onActivityResult. The save button checks the required rows, then the date order, and
 * then copies every row into the entity.
 */
package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.util.ArrayList;
import java.util.List;

public class AddAccommodationActivity extends BaseActivity
{


    /**
     * The two date rows hold text that checkDate splits on '/' into year, month and day.
     */
    private TitleTextView mAdate;
    private TitleTextView mLdate;
    private TitleTextView mCity;
    private TitleEditText mRoomNum;
    private VoiceEditText mRemark;
    private Button save;
    /**
     * These two are package-private so that AddAccommodationActivity_ViewBinding can assign them;
     * initView does not look them up.
     */
    LinearLayout llMain;
    TitleTextView ttvIsInternational;

    /**
     * These are extra keys. FORMDATA carries the entity both into this screen when editing and
     * back out on save.
     */
    public static final String FORMVIEW = "FORMVIEW";
    public static final String FROMCITY = "FROMCITY";
    public static final String FORMDATA = "FORMDATA";
    public static final String TYPE = "TYPE";
    public static final String ADATE = "ADATE";
    public static final String LDATE = "LDATE";

    /**
     * The selected city. CityChooseActivity's result replaces it, and when editing it is seeded
     * from the entity. Its code is what save stores, so the code survives even if the user never
     * reopens the chooser.
     */
    private CityInfoEntity city = new CityInfoEntity();
    /**
     * A fresh entity when adding; when TYPE is 2 it is replaced by the caller's entity, so save
     * overwrites and returns that one.
     */
    private HotelPlanEntity ppentity = new HotelPlanEntity();

    /**
     * 2 means edit the passed entity; 1, the default, and any other value mean add a new stay with
     * optional default dates.
     */
    private int type = 1;
    private String adata = "";
    private String ldata = "";
    private List<ViewInfoEntity> viewList = new ArrayList<>();

    /**
     * Required rows in the order setViewHintAndTitle met them; checkText reports only the first
     * empty one.
     */
    private List<View> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // With no extras the defaults stay: add mode, empty dates and an empty description list.
        Bundle data = getIntent().getExtras();
        if (data != null)//有数据
        {
            type = data.getInt(TYPE, 1);
            // This can be null when FORMVIEW is missing, which is why initData checks for null
            // before looping.
            viewList = data.getParcelableArrayList(FORMVIEW);
            if (type == 2)
                ppentity = data.getParcelable(FORMDATA);
            else//添加新的
            {
                // Date texts are only read in add mode. initData keeps the part before the first
                // space.
                adata = data.getString(ADATE);
                ldata = data.getString(LDATE);
            }
        }
        // The extras are read before super.onCreate, so the fields already hold the caller's
        // values when the base class setup runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag()
    {
        return getLocalClassName();
    }

    @Override
    protected void initTitle()
    {
        titleBar.setTitle(getString(R.string.add_accommodation));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_blue);
        // Back finishes without calling setResult, so the caller gets Android's default cancelled
        // result and no FORMDATA.
        titleBar.setLeftViewClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AddAccommodationActivity.this.finish();
            }
        });
    }

    @Override
    public void initView()
    {
        // Only the rows the activity uses directly are looked up here; llMain and
        // ttvIsInternational are filled by the generated binding.
        setContentViewMy(R.layout.activity_add_accommodation);
        mAdate = (TitleTextView) findViewById(R.id.ttv_arrival_date);
        mLdate = (TitleTextView) findViewById(R.id.ttv_check_out);
        mCity = (TitleTextView) findViewById(R.id.ttv_city);
        mRoomNum = (TitleEditText) findViewById(R.id.tet_roomnumber);
        mRemark = (VoiceEditText) findViewById(R.id.remark);
        save = (Button) findViewById(R.id.btn_ok);
    }

    @Override
    public void initData()
    {
        // Each description is matched to a row by field name, and that row's visibility and labels
        // follow from it. Names that match no row leave fieldType at -1, and both switches skip
        // them.
        if (viewList != null && viewList.size() > 0) // 数据不为空
        {
            for (ViewInfoEntity viewInfo : viewList)
            {
                //匹配字段
                String str = viewInfo.getFieldName();
                int fieldType = -1;
                switch (str)
                {
                    case "CheckInDate":
                        fieldType = 1;
                        break;
                    case "CheckOutDate":
                        fieldType = 2;
                        break;
                    case "CheckInCity":
                        fieldType = 3;
                        break;
                    case "NumberOfRooms":
                        fieldType = 4;
                        break;
                    case "Remark":
                        fieldType = 5;
                        break;
                    case "IsInternational":
                        fieldType = 0;
                        break;
                }
                // Rows are only ever made visible here. A row whose IsShow is not 1 keeps whatever
                // visibility the layout gave it.
                switch (fieldType)
                {
                    case 0:
                        if (viewInfo.getIsShow() == 1)
                        {
                            setShow(ttvIsInternational);
                            setViewHintAndTitle(viewInfo, ttvIsInternational);
                        }
                        break;
                    case 1:
                        if (viewInfo.getIsShow() == 1)
                        {
                            setShow(mAdate);
                            setViewHintAndTitle(viewInfo, mAdate);
                        }
                        break;
                    case 2:
                        if (viewInfo.getIsShow() == 1)
                        {
                            setShow(mLdate);
                            setViewHintAndTitle(viewInfo, mLdate);
                        }
                        break;
                    case 3:
                        if (viewInfo.getIsShow() == 1)
                        {
                            setShow(mCity);
                            setViewHintAndTitle(viewInfo, mCity);
                        }
                        break;
                    case 4:
                        if (viewInfo.getIsShow() == 1)
                        {
                            setShow(mRoomNum);
                            setViewHintAndTitle(viewInfo, mRoomNum);
                        }
                        break;
                    case 5:
                        if (viewInfo.getIsShow() == 1)
                        {
                            setShow(mRemark);
                            setViewHintAndTitle(viewInfo, mRemark);
                        }
                        break;
                }
            }
        }

        // A new stay starts from the ADATE/LDATE dates (their date part).
        if (type != 2)
        {
            if (!StringUtil.isBlank(adata))
                mAdate.setText(adata.split(" ")[0]);
            if (!StringUtil.isBlank(ldata))
                mLdate.setText(ldata.split(" ")[0]);
        }

        // This runs after the description loop, so in edit mode the entity's values replace any
        // FieldValue that setViewHintAndTitle put into the edit rows.
        if (type == 2)
        {
            mAdate.setText(ppentity.getCheckInDate());
            mLdate.setText(ppentity.getCheckOutDate());
            mCity.setText(ppentity.getCheckInCity());
            // Appending "" turns the int into text. For 12 the text is "12", and the next line
            // puts the cursor at index 2, after the last digit.
            mRoomNum.setText(ppentity.getNumberOfRooms() + "");
            mRoomNum.getContent().setSelection((ppentity.getNumberOfRooms() + "").length());
            mRemark.setText(ppentity.getRemark());

            // Seeding city makes the chooser open on the current city and lets save keep the
            // original code when the city is not changed.
            city.setCityCode(ppentity.getCheckInCityCode());
            city.setCityName(ppentity.getCheckInCity());

            // Only the string "1" counts as international. Anything else, null included, shows the
            // domestic label and stores "0" in reserve1, which save copies back into the entity.
            if ("1".equals(ppentity.getIsInternational())){
                ttvIsInternational.setText(getString(R.string.guojijiudian));
                ttvIsInternational.setReserve1("1");
            }else {
                ttvIsInternational.setText(getString(R.string.guoneijiudian));
                ttvIsInternational.setReserve1("0");
            }
        }
    }

    /**
     * 设置显示
     *
     * @param view
     */
    private void setShow(View view)
    {
        // Showing any one row also reveals the llMain container, so the container is visible as
        // soon as at least one row is.
        view.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.VISIBLE);
    }

    /**
     * 设置hint,title
     *
     * @param viewInfo
     * @param view
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfo, View view)
    {
        // The title comes from Description when it is not blank. IsRequired 1 adds the view to the
        // required list and adds the required wording to the hint. IsRequired 0 uses Tips alone,
        // and any other value sets no hint and does not require the row. Picker rows get no
        // FieldValue prefill; the edit rows do.
        if (view instanceof TitleTextView)
        {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((TitleTextView) view).setTitle(viewInfo.getDescription());
            if (viewInfo.getIsRequired() == 0)
            {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleTextView) view).setHint(viewInfo.getTips());
            }
            else if (viewInfo.getIsRequired() == 1)
            { //是否为必填项
                // Appended in the order the descriptions arrive, which decides which empty row
                // checkText names first.
                list.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleTextView) view).setHint(viewInfo.getTips() + getString(R.string.approve_required_choose));
                else
                    ((TitleTextView) view).setHint(getString(R.string.please_choose_true));
            }
        }
        else if (view instanceof TitleEditText)
        {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((TitleEditText) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                ((TitleEditText) view).setText(viewInfo.getFieldValue());
            if (viewInfo.getIsRequired() == 0)
            {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfo.getTips());
            }
            else if (viewInfo.getIsRequired() == 1)
            { //是否为必填项
                list.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfo.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }

        }
        else if (view instanceof VoiceEditText)
        {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                ((VoiceEditText) view).setText(viewInfo.getFieldValue());
            if (viewInfo.getIsRequired() == 0)
            {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((VoiceEditText) view).setHint(viewInfo.getTips());
            }
            else if (viewInfo.getIsRequired() == 1)
            { //是否为必填项
                list.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((VoiceEditText) view).setHint(viewInfo.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }

        }
    }

    @Override
    public void initListener()
    {
        // Clicks on these rows and on the save button all go to onClick below, which switches on
        // the view id.
        ttvIsInternational.setOnClickListener(this);
        mAdate.setOnClickListener(this);
        mLdate.setOnClickListener(this);
        mCity.setOnClickListener(this);
        save.setOnClickListener(this);
        mRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener()
        {
            @Override
            public void vioceOnClickListener()
            {
                // Request code 16 is matched in onActivityResult, which appends the recognised
                // text to the remark.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ttv_arrival_date:
                // The picker opens on the row's current text and writes the picked value straight
                // back into the row. checkDate later reads that value.
                new DateTimePickerTools(this, mAdate.getTitle(), mAdate.getText(), new DateTimePickerTools.SingleDatePickerListener()
                {
                    @Override
                    public void singleDatePicker(String data)
                    {
                        AddAccommodationActivity.this.mAdate.setText(data);
                    }
                });
                break;
            case R.id.ttv_check_out:
                new DateTimePickerTools(this, mLdate.getTitle(), mLdate.getText(), new DateTimePickerTools.SingleDatePickerListener()
                {
                    @Override
                    public void singleDatePicker(String data)
                    {
                        AddAccommodationActivity.this.mLdate.setText(data);
                    }
                });
                break;
            case R.id.ttv_city:
                // Request code 3 is handled in onActivityResult, which reads the chosen city back
                // under the same "CHOOSE_CITY" key.
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENCITY_TYPE", 2);
                bundle.putParcelable("CHOOSE_CITY", city);
                startActivityForResult(CityChooseActivity.class, bundle, 3);
                break;
            case R.id.btn_ok:
                // Saving happens in a fixed order: every required row must be non-empty, then
                // check-out must not be before check-in, and only then is the entity filled and
                // returned. Each failure shows a toast and keeps the screen open.
                if (checkText(list))
                {
                    if (checkDate(mAdate.getText(), mLdate.getText()))
                    {
                        ppentity.setCheckInDate(mAdate.getText());
                        ppentity.setCheckOutDate(mLdate.getText());
                        ppentity.setCheckInCity(mCity.getText());
                        ppentity.setCheckInCityCode(city.getCityCode());
                        ppentity.setNumberOfRooms(StringUtil.getInt(mRoomNum.getText()));
                        ppentity.setRemark(mRemark.getText());
                        // reserve1 holds the picker index as text, or the "0" or "1" set when
                        // editing, so the entity gets the same flag form that initData tests.
                        ppentity.setIsInternational(ttvIsInternational.getReserve1());

                        Intent intent = new Intent();
                        intent.putExtra(FORMDATA, ppentity);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    else
                    {
                        TostUtil.show(getString(R.string.check_out_time_is_not_before_the_check_in_time));
                    }
                }
                break;
            case R.id.ttv_isInternational:
                // List order matters: index 0 is domestic and index 1 is international. The
                // selected index, stored as text, therefore matches the "1" test in initData.
                final List strs = new ArrayList<>();
                strs.add(getString(R.string.guoneijiudian));
                strs.add(getString(R.string.guojijiudian));
                OptionsPickerView travelType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
                {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v)
                    {
                        //返回的分别是三个级别的选中位置
                        ttvIsInternational.setText((String) strs.get(options1));
                        ttvIsInternational.setReserve1(options1 + "");
                    }
                })
                        .setTitleText(ttvIsInternational.getTitle())
                        .build();
                // This is a single-level picker, so the second and third levels are null and only
                // options1 is used.
                travelType.setPicker(strs, null, null);
                travelType.show();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only OK results are applied; a cancelled chooser or voice screen leaves every row
        // unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 3://选择城市
                    // The returned city replaces the held one, and its name goes into the row; its
                    // code is used at save time.
                    city = data.getParcelableExtra("CHOOSE_CITY");
                    mCity.setText(city.getCityName());
                    break;
                case 16://返回语音转换内容
                    if (data != null)
                    {
                        String ss = data.getStringExtra("result");
                        // Recognised speech is appended to the current remark instead of replacing
                        // it, so repeated dictation adds up.
                        mRemark.setText(mRemark.getText() + ss);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks check-out date, city and room count in that order. It shows a toast for the first
     * blank one and returns false, or returns true when all three have text.
     */
    public boolean checkView()
    {
        if (StringUtil.isBlank(mLdate.getText()))
        {
            TostUtil.show(getString(R.string.please_enter_the_tuifangriqi));
            return false;
        }
        if (StringUtil.isBlank(mCity.getText()))
        {
            TostUtil.show(getString(R.string.please_enter_the_city));
            return false;
        }
        if (StringUtil.isBlank(mRoomNum.getText()))
        {
            TostUtil.show(getString(R.string.please_enter_the_roomnumber));
            return false;
        }
        return true;
    }

    /**
     * Returns true when check-out falls on the same day as check-in or later, and false when
     * either text is empty. The texts are compared as year, month, then day numbers split on '/'.
     * For check-in 10/3/8 and check-out 10/3/9, years and months are equal and 9 ≥ 8, so the
     * result is true; check-out 10/2/30 fails at the month. A part that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    public boolean checkDate(String adata, String ldata)
    {
        if (adata == null || StringUtil.getInstance().isNullStr(adata))
            return false;
        if (StringUtil.getInstance().isNullStr(ldata))
            return false;
        String[] ss = adata.split("/");
        String[] ll = ldata.split("/");
        if (Integer.parseInt(ll[0]) < Integer.parseInt(ss[0]))
            return false;
        // A later part is only compared when every earlier part is equal, so a larger day cannot
        // rescue an earlier month.
        if (Integer.parseInt(ll[0]) == Integer.parseInt(ss[0]) && Integer.parseInt(ll[1]) < Integer.parseInt(ss[1]))
            return false;
        if (Integer.parseInt(ll[0]) == Integer.parseInt(ss[0]) && Integer.parseInt(ll[1]) == Integer.parseInt(ss[1]) && Integer.parseInt(ll[2]) < Integer.parseInt(ss[2]))
            return false;
        return true;
    }

    public boolean checkText(List<View> list)
    {
        if (list == null && list.size() == 0)
            return true;
        // Walks the required rows in order. It stops at the first one whose text is null or empty,
        // names it by its title in a toast and returns false. An empty list returns true.
        for (View view : list)
        {
            if (view instanceof TitleTextView)
            {
                TitleTextView ttv = ((TitleTextView) view);
                if (ttv.getText() == null || ttv.getText().equals(""))
                {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            }
            else if (view instanceof TitleEditText)
            {
                TitleEditText ttv = ((TitleEditText) view);
                if (ttv.getText() == null || ttv.getText().equals(""))
                {
                    TostUtil.show(getString(R.string.approve_please_hint) + ttv.getTitle());
                    return false;
                }
            }
            else if (view instanceof VoiceEditText)
            {
                VoiceEditText ttv = ((VoiceEditText) view);
                if (ttv.getText() == null || ttv.getText().equals(""))
                {
                    TostUtil.show(getString(R.string.approve_please_hint) + ttv.getTitle());
                    return false;
                }
            }
        }
        return true;
    }
}
