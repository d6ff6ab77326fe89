/*
 * Edits one leg of a travel route in a form whose visible fields, labels and required flags come
 * from a list of field descriptors passed in the launching intent. The route, user id and
 * descriptors are read from the extras before super.onCreate is called. initData shows and labels
 * only the described views and collects the required ones into a list, which isNotNull checks
 * before the route is returned. Pickers and child activities fill the fields through
 * onActivityResult, keyed by request codes 1, 2, 3 and 16, and choosing a destination city also
 * fetches a hotel amount. Confirming copies the field values into the route and returns it as the
 * "data" result extra.
 */
package com.welmelin.telmevel.ui.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AddTravelRouteActivity extends BaseActivity {

    /**
     * Route being edited; it comes from the "data" extra, is created empty by initData when
     * absent, and is sent back as the result.
     */
    private TravelRouteEntity entity;
    /**
     * Intent extra key under which the field descriptor list arrives.
     */
    public static final String FORMVIEW = "FORMVIEW";
    @BindView(R.id.activity_add_travel_route)
    LinearLayout llMain;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ttv_date)
    TitleTextView ttvDate;
    @BindView(R.id.ttv_time)
    TitleTextView ttvTime;
    @BindView(R.id.vet_text)
    VoiceEditText vetText;
    @BindView(R.id.ttv_from_city)
    TitleTextView ttvFromCity;
    @BindView(R.id.ttv_to_city)
    TitleTextView ttvToCity;
    @BindView(R.id.tet_hotelStd)
    TitleEditText tetHotelStd;
    @BindView(R.id.ttv_trans)
    TitleTextView ttvTrans;
    @BindView(R.id.tet_trans)
    TitleEditText tetTrans;

    /**
     * Views marked required by their descriptors; isNotNull checks only these. vetText can be
     * added twice, but the list is only tested with contains, so a second entry changes nothing.
     */
    private List<View> list = new ArrayList<>();
    /**
     * Becomes null when extras exist but carry no FORMVIEW list; initData checks for null before
     * iterating.
     */
    private List<ViewInfoEntity> viewList = new ArrayList<>();
    private int userId;
    /**
     * 交通工具选择类型 1为单选2为多选
     */
    private int transChooseType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without extras, entity stays null and viewList stays the empty list, so the form starts
        // blank with no field shown by initData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            userId = bundle.getInt("UserId");
            viewList = bundle.getParcelableArrayList(FORMVIEW);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The right-hand title text acts as the confirm action in place of btnSure, which initView
        // hides.
        titleBar.setTitle(getString(R.string.add_travelroute));
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.sure));
        textView.setTextColor(getResources().getColor(R.color.titlebar1));
        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written or returned until every required field is filled; isNotNull
                // shows the message for the first empty one.
                if (isNotNull()) {
                    entity.setTravelDate(ttvDate.getText());
                    // The picker label is stored as a code from exchange, for example the AM label
                    // becomes "1".
                    entity.setTravelTime(exchange(ttvTime.getText()));
                    entity.setTravelContent(vetText.getText());
                    // The company id comes from the logged-in user info held by the application
                    // object.
                    entity.setCompanyId(Application.getApplication().getUserInfoEntity().getCompanyId());
                    entity.setFromCityCode(ttvFromCity.getReserve1());
                    entity.setFromCity(ttvFromCity.getText());
                    entity.setToCityCode(ttvToCity.getReserve1());
                    entity.setToCity(ttvToCity.getText());
                    entity.setHotelStd(tetHotelStd.getText());
                    // Transport comes from whichever view initData made visible: the free-text
                    // field gives only a name, while the picker also gives its id from reserve1.
                    // If neither is visible, the route keeps the transport it arrived with.
                    if (tetTrans.getVisibility() == View.VISIBLE) {
                        entity.setTransName(tetTrans.getText());
                    } else if (ttvTrans.getVisibility() == View.VISIBLE) {
                        entity.setTransId(ttvTrans.getReserve1());
                        entity.setTransName(ttvTrans.getText());
                    }

                    Intent intent = new Intent();
                    intent.putExtra("data", entity);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });
    }

    @Override
    public void initView() {
        // The button stays hidden because the title bar's confirm text does the same job.
        setContentViewMy(R.layout.activity_add_travel_route);
        btnSure.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Each descriptor's field name picks one view, and unknown names are ignored. Only
        // TravelContent honours isShow; the other cases show their view whatever isShow holds.
        if (viewList != null && viewList.size() > 0) {
            for (ViewInfoEntity viewInfo : viewList) {
                switch (viewInfo.getFieldName()) {
                    case "TravelDate":
                        setShow(ttvDate);
                        setViewHintAndTitle(viewInfo, ttvDate);
                        break;
                    case "TravelTime":
                        setShow(ttvTime);
                        setViewHintAndTitle(viewInfo, ttvTime);
                        break;
                    case "TravelContent":
                        if (viewInfo.getIsShow() == 1) {
                            setShow(vetText);
                            setViewHintAndTitle(viewInfo, vetText);
                            llMain.setVisibility(View.VISIBLE);
                            // vetText is also added by setViewHintAndTitle when required, so it is
                            // recorded twice.
                            if (viewInfo.getIsRequired() == 1) {
                                list.add(vetText);
                            }
                        }
                        break;
                    case "FromCity":
                        setShow(ttvFromCity);
                        setViewHintAndTitle(viewInfo, ttvFromCity);
                        break;
                    case "ToCity":
                        setShow(ttvToCity);
                        setViewHintAndTitle(viewInfo, ttvToCity);
                        break;
                    case "HotelStd":
                        setShow(tetHotelStd);
                        setViewHintAndTitle(viewInfo, tetHotelStd);
                        break;
                    case "TransId":
                        setShow(ttvTrans);
                        setViewHintAndTitle(viewInfo, ttvTrans);
                        // The descriptor's master id is kept in num and later passed to
                        // MasterActivity as the option list to open.
                        ttvTrans.setNum(viewInfo.getMasterId());
                        break;
                    case "TransName":
                        // A control type of "text" means free entry in tetTrans; any other type
                        // uses the picker, with "multi" switching it to multiple choice.
                        if ("text".equals(viewInfo.getCtrlTyp())) {
                            //文本输入框
                            setShow(tetTrans);
                            setViewHintAndTitle(viewInfo, tetTrans);
                        } else {
                            setShow(ttvTrans);
                            setViewHintAndTitle(viewInfo, ttvTrans);
                            ttvTrans.setNum(viewInfo.getMasterId());
                            if ("multi".equals(viewInfo.getCtrlTyp())) {
                                transChooseType = 2;
                            }
                        }
                        break;
                }
            }
        }
        if (entity == null) {
            entity = new TravelRouteEntity();
        } else {
            // Both transport views receive the stored name below, so whichever one is visible
            // shows it.
            ttvDate.setText(entity.getTravelDate());
            // exchange2 switches on the string, so a null travel time from a passed-in entity
            // is shown as an empty label without calling it.
            ttvTime.setText(entity.getTravelTime() == null ? "" : exchange2(entity.getTravelTime()));
            vetText.setText(entity.getTravelContent());
            ttvFromCity.setText(entity.getFromCity());
            ttvFromCity.setReserve1(entity.getFromCityCode());
            ttvToCity.setText(entity.getToCity());
            ttvToCity.setReserve1(entity.getToCityCode());
            tetHotelStd.setText(entity.getHotelStd());
            ttvTrans.setText(entity.getTransName());
            ttvTrans.setReserve1(entity.getTransId());
            tetTrans.setText(entity.getTransName());
        }


    }

    /**
     * Also reveals the root layout, so the form shows as soon as any one field is shown.
     */
    private void setShow(View view) {
        view.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.VISIBLE);
    }

    /**
     * Uses a non-blank description as the title. With isRequired 0, a non-blank tip becomes the
     * hint. With 1, the view is added to the required list and the hint gets a required suffix,
     * for example tip "X" becomes "X" plus the approve_required_choose text on pickers. Other
     * isRequired values leave the view optional with its hint unchanged.
     */
    private void setViewHintAndTitle(ViewInfoEntity view, View setView) {
        if (setView instanceof TitleTextView) {
            if (!StringUtil.isBlank(view.getDescription()))
                ((TitleTextView) setView).setTitle(view.getDescription());
            if (view.getIsRequired() == 0) {
                if (!StringUtil.isBlank(view.getTips()))
                    ((TitleTextView) setView).setHint(view.getTips());
            } else if (view.getIsRequired() == 1) {
                list.add(setView);
                if (!StringUtil.isBlank(view.getTips()))
                    ((TitleTextView) setView).setHint(view.getTips() + getString(R.string.approve_required_choose));
                else
                    ((TitleTextView) setView).setHint(getString(R.string.please_choose_true));
            }
        } else if (setView instanceof TitleEditText) {
            // Edit fields take their hint through setContentHint and use the approve_required
            // suffix rather than the choose one.
            if (!StringUtil.isBlank(view.getDescription()))
                ((TitleEditText) setView).setTitle(view.getDescription());
            if (view.getIsRequired() == 0) {
                if (!StringUtil.isBlank(view.getTips()))
                    ((TitleEditText) setView).setContentHint(view.getTips());
            } else if (view.getIsRequired() == 1) {
                list.add(setView);
                if (!StringUtil.isBlank(view.getTips()))
                    ((TitleEditText) setView).setContentHint(view.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) setView).setContentHint(getString(R.string.approve_required));
            }
        } else if (setView instanceof VoiceEditText) {
            if (!StringUtil.isBlank(view.getDescription()))
                ((VoiceEditText) setView).setTitle(view.getDescription());
            if (view.getIsRequired() == 0) {
                if (!StringUtil.isBlank(view.getTips()))
                    ((VoiceEditText) setView).setHint(view.getTips());
            } else if (view.getIsRequired() == 1) {
                list.add(setView);
                if (!StringUtil.isBlank(view.getTips()))
                    ((VoiceEditText) setView).setHint(view.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) setView).setHint(getString(R.string.approve_required));
            }
        }
    }

    @Override
    public void initListener() {
        // The voice button opens the speech screen with request code 16; onActivityResult appends
        // the recognised text.
        vetText.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    /**
     * The btn_sure branch always takes transport from the picker view, whereas the title bar
     * handler checks which transport view is visible.
     */
    @Override
    @OnClick({R.id.btn_sure, R.id.ttv_date, R.id.ttv_time, R.id.ttv_from_city, R.id.ttv_to_city, R.id.ttv_trans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (isNotNull()) {
                    entity.setTravelDate(ttvDate.getText());
                    entity.setTravelTime(exchange(ttvTime.getText()));
                    entity.setTravelContent(vetText.getText());
                    entity.setCompanyId(Application.getApplication().getUserInfoEntity().getCompanyId());
                    entity.setFromCityCode(ttvFromCity.getReserve1());
                    entity.setFromCity(ttvFromCity.getText());
                    entity.setToCityCode(ttvToCity.getReserve1());
                    entity.setToCity(ttvToCity.getText());
                    entity.setHotelStd(tetHotelStd.getText());
                    entity.setTransId(ttvTrans.getReserve1());
                    entity.setTransName(ttvTrans.getText());

                    Intent intent = new Intent();
                    intent.putExtra("data", entity);
                    setResult(RESULT_OK, intent);
                    finish();

                }
                break;
            case R.id.ttv_date:
                // The picker opens on the current date text and writes the chosen date back into
                // the same view.
                new DateTimePickerTools(this, ttvDate.getTitle(), ttvDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_time:
                // The listener reads this final list by index, so the three labels added after
                // build are in place before setPicker and show. exchange matches the labels by
                // text, so their order does not affect the stored codes.
                final List<String> options1Items = new ArrayList<>();
                OptionsPickerView pvOptions;
                OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1);
                        ttvTime.setText(tx);
                    }
                });
                builder.setTitleText(ttvTime.getTitle());
                pvOptions = builder.build();
                options1Items.add(getString(R.string.ampm));
                options1Items.add(getString(R.string.AM));
                options1Items.add(getString(R.string.PM));
                pvOptions.setPicker(options1Items, null, null);
                pvOptions.show();
                break;
            case R.id.ttv_from_city:
                //出发城市选择
                Bundle bundle = new Bundle();
                // Departure and destination differ in OFTENCITY_TYPE (1 and 2), and ISSHOWTOP is
                // sent only for departure. The current city code is passed so the chooser knows
                // the present selection.
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENCITY_TYPE", 1);
                bundle.putBoolean("ISSHOWTOP", false);
                bundle.putParcelable("CHOOSE_CITY", new CityInfoEntity(ttvFromCity.getReserve1()));
                startActivityForResult(CityChooseActivity.class, bundle, 1);
                break;
            case R.id.ttv_to_city:
                //目的城市选择
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENCITY_TYPE", 2);
                bundle.putParcelable("CHOOSE_CITY", new CityInfoEntity(ttvToCity.getReserve1()));
                startActivityForResult(CityChooseActivity.class, bundle, 2);
                break;
            case R.id.ttv_trans:
                //交通工具
                MasterActivity.launchForResult(this, ttvTrans.getFileName(), ttvTrans.getNum(), ttvTrans.getText(), transChooseType, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, leaving the fields as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    //出发城市
                    CityInfoEntity fromCityEntity = data.getParcelableExtra("CHOOSE_CITY");
                    ttvFromCity.setText(fromCityEntity.getCityName());
                    ttvFromCity.setReserve1(fromCityEntity.getCityCode());
                    break;
                case 2:
                    //目的城市
                    CityInfoEntity toCityEntity = data.getParcelableExtra("CHOOSE_CITY");
                    ttvToCity.setText(toCityEntity.getCityName());
                    ttvToCity.setReserve1(toCityEntity.getCityCode());
                    // The destination's city type is kept in num and sent with the city code when
                    // the hotel standard is requested.
                    ttvToCity.setNum(toCityEntity.getCityType());
                    // A new destination triggers a hotel standard lookup that uses the date
                    // currently shown.
                    getExpenseStd();
                    break;
                case 3:
                    //交通工具
                    int masterId = data.getIntExtra("NAMEID", 0);
                    String name = data.getStringExtra("NAME");
                    ttvTrans.setText(name);
                    ttvTrans.setReserve1(masterId + "");
                    break;
                case 16:
                    //语音输入结果
                    String result = data.getStringExtra("result");
                    // Speech text is appended to what is already typed rather than replacing it.
                    vetText.setText(vetText.getText() + result);
                    break;
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first blank required field stops the check with a
     * toast. Fields not in the list may stay blank. For cities, hotel and transport, the toast
     * repeats the hint set by setViewHintAndTitle.
     */
    public boolean isNotNull() {
        if (list.contains(ttvDate) && StringUtil.isBlank(ttvDate.getText())) {
            TostUtil.show(getString(R.string.choose_date));
            return false;
        }
        if (list.contains(ttvTime) && StringUtil.isBlank(ttvTime.getText())) {
            TostUtil.show(getString(R.string.choose_time));
            return false;
        }
        if (list.contains(ttvFromCity) && StringUtil.isBlank(ttvFromCity.getText())) {
            TostUtil.show(ttvFromCity.getTv_type2().getHint().toString());
            return false;
        }
        if (list.contains(ttvToCity) && StringUtil.isBlank(ttvToCity.getText())) {
            TostUtil.show(ttvToCity.getTv_type2().getHint().toString());
            return false;
        }
        if (list.contains(tetHotelStd) && StringUtil.isBlank(tetHotelStd.getText())) {
            TostUtil.show(tetHotelStd.getContent().getHint().toString());
            return false;
        }
        if (list.contains(ttvTrans) && StringUtil.isBlank(ttvTrans.getText())) {
            TostUtil.show(ttvTrans.getTv_type2().getHint().toString());
            return false;
        }
        if (list.contains(tetTrans) && StringUtil.isBlank(tetTrans.getText())) {
            TostUtil.show(tetTrans.getContent().getHint().toString());
            return false;
        }
        if (list.contains(vetText) && StringUtil.isBlank(vetText.getText())) {
            TostUtil.show(getString(R.string.title_text_hint));
            return false;
        }
        return true;
    }

    /**
     * 时间段文字转换为代码 0、1、2，其他为3
     */
    private String exchange(String time) {
        // Comparison is against the current localized strings; any other text, including an empty
        // label, maps to "3".
        if (time.equals(getString(R.string.ampm))) {
            return "0";
        } else if (time.equals(getString(R.string.AM))) {
            return "1";
        } else if (time.equals(getString(R.string.PM))) {
            return "2";
        } else {
            return "3";
        }
    }

    /**
     * 代码转换为时间段文字，未知代码返回空串
     */
    private String exchange2(String time) {
        // "3" and unknown codes both give an empty label, so a blank time survives a round trip:
        // blank becomes "3" through exchange, then "" again here.
        switch (time) {
            case "0":
                return getString(R.string.ampm);
            case "1":
                return getString(R.string.AM);
            case "2":
                return getString(R.string.PM);
            case "3":
                return "";
            default:
                return "";
        }
    }

    /**
     * 根据城市地址获取住宿的住宿标准
     */
    private void getExpenseStd() {
        // Requests the "Hotel" standard for the shown date, the destination code and type, and the
        // user id. The progress dialog opens in start and closes in complite.
        NetAPI.getExpenseStd("", ttvDate.getText(), "Hotel", ttvToCity.getReserve1(), ttvToCity.getNum(), "", "", "", "", "", userId + "", "", 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // This local entity shadows the route field; only the hotel text view is changed
                // by the response.
                ExpenseStdEntity entity = new Gson().fromJson(json, ExpenseStdEntity.class);
                if (entity != null) {
                    // Basis 1 or 3 carries the amount directly, and basis 2 nests it in stdOutput,
                    // which is skipped when absent. Any other basis leaves the hotel field
                    // unchanged.
                    if (entity.getBasis() == 1 || entity.getBasis() == 3) {
                        tetHotelStd.setText(entity.getAmount().toString());
                    } else if (entity.getBasis() == 2) {
                        if (entity.getStdOutput() != null) {
                            tetHotelStd.setText(entity.getStdOutput().getAmount().toString());
                        }
                    }
                }
            }

            @Override
            public void onErro(String erromsg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}
