/*
 * Shows a form for a vehicle request with a travel date, start and end cities, start and end
 * locations and a remark. The caller passes an existing TravelCarEntity and a list of field
 * settings. initData uses the settings to show or hide views, set titles and hints and collect the
 * required views, then fills the views from the entity. Clicks on the fields open pickers or other
 * screens, and onActivityResult writes their answers back, keeping city codes or coordinates in
 * each view's reserve1. On confirm, isNotNull checks the required views, then the values are
 * copied into the entity, which is posted on the default EventBus before the screen finishes.
 */
package com.welmelin.telmevel.ui.travel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.TravelCarEntity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 用车
 */

public class TravelCarActivity extends BaseActivity {

    /**
     * Bound by TravelCarActivity_ViewBinding. Each TitleTextView keeps its shown text plus a
     * hidden value in reserve1, either a city code or a coordinate string.
     */
    TitleTextView ttvDate;
    VoiceEditText vetText;
    Button btnSure;
    TitleTextView ttvStartCity;
    TitleTextView ttvEndCity;
    TitleTextView ttvStart;
    TitleTextView ttvEnd;
    /**
     * Holds the views whose field setting has isRequired 1, in viewList order. isNotNull checks
     * them in this order and reports only the first empty one.
     */
    private List<View> list = new ArrayList<>();
    /**
     * Extra key for the field settings list; both launch methods write it and onCreate reads it.
     */
    public static final String FORMVIEW = "FORMVIEW";
    //已有的用车数据
    private TravelCarEntity entity;
    /**
     * Field settings from the caller. It becomes null if extras exist but hold no list under
     * FORMVIEW, and initData checks for that.
     */
    private List<ViewInfoEntity> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so entity and viewList already hold the caller's
        // values when the base class's setup runs.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            entity= extras.getParcelable("data");
            viewList = extras.getParcelableArrayList(FORMVIEW);
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Starts the form so the caller's onActivityResult sees requestCode. Because of the two casts,
     * context must be an Activity and viewList must be an ArrayList or null.
     */
    public static void launchForResult(Context context, TravelCarEntity entity, List<ViewInfoEntity> viewList, int requestCode) {
        Intent intent = new Intent(context, TravelCarActivity.class);
        intent.putExtra("data",entity);
        intent.putParcelableArrayListExtra(FORMVIEW, (ArrayList<? extends Parcelable>) viewList);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }
    /**
     * Writes the same extras as launchForResult but starts without a request code, so any Context
     * works. viewList must still be an ArrayList or null.
     */
    public static void launch(Context context, List<ViewInfoEntity> viewList,TravelCarEntity entity) {
        Intent intent = new Intent(context, TravelCarActivity.class);
        intent.putExtra("data",entity);
        intent.putParcelableArrayListExtra(FORMVIEW, (ArrayList<? extends Parcelable>) viewList);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.yongchexuqiudan));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_car);
    }

    @Override
    public void initData() {
        //根据表单配置设置视图
        if (viewList!=null&&viewList.size()>0){
            for (ViewInfoEntity entityF :viewList){
                // Each setting is matched by field name, and names not listed here are ignored.
                // Departure and Destination show or hide both the city view and the location view,
                // but the title, hint and required mark go only to the location view.
                switch (entityF.getFieldName()){
                    case "VehicleDate"://出行日期

                        setShow(ttvDate,entityF);
                        setViewHintAndTitle(entityF,ttvDate);
                        break;
                    case "Departure"://出发地
                        setShow(ttvStartCity,entityF);
                        setShow(ttvStart,entityF);
                        setViewHintAndTitle(entityF,ttvStart);
                        break;
                    case "Destination"://目的地
                        setShow(ttvEndCity,entityF);
                        setShow(ttvEnd,entityF);
                        setViewHintAndTitle(entityF,ttvEnd);
                        break;
                    case "Remark"://备注
                        setShow(vetText,entityF);
                        setViewHintAndTitle(entityF,vetText);
                        break;
                }
            }
        }

        // With no entity, a blank one is made so the confirm click has an object to fill.
        // Otherwise its saved values, including the codes and coordinates kept in reserve1, are
        // copied into the views.
        if (entity==null){
            entity=new TravelCarEntity();
        }else {
            ttvDate.setText(entity.getVehicleDate());

            ttvStartCity.setText(entity.getFromCity());
            ttvStartCity.setReserve1(entity.getFromCityCode());
            ttvStart.setText(entity.getDeparture());
            ttvStart.setReserve1(entity.getFromLocation());

            ttvEndCity.setText(entity.getToCity());
            ttvEndCity.setReserve1(entity.getToCityCode());
            ttvEnd.setText(entity.getDestination());
            ttvEnd.setReserve1(entity.getToLocation());

            vetText.setText(entity.getRemark());
        }
    }

    /**
     * An isShow of 1 shows the view; any other value, such as 0 or 2, removes it from the layout
     * with GONE.
     */
    private void setShow(View view, ViewInfoEntity entity) {
        view.setVisibility(entity.getIsShow()==1?View.VISIBLE:View.GONE);
    }

    /**
     * Sets the setting's description as the title and its tips as the hint, by view type.
     * isRequired 0 uses the tips alone when they are not blank. isRequired 1 adds the view to list
     * and appends a required marker string to the tips, or uses the marker alone when the tips are
     * blank. Any other isRequired value changes only the title. For example, required tips "Select
     * date" on ttvDate give "Select date" followed by the approve_required_choose text.
     */
    private void  setViewHintAndTitle(ViewInfoEntity entityF, View view){
        //Title Description
        if (view instanceof TitleTextView){
            if (!StringUtil.isBlank(entityF.getDescription())){
                ((TitleTextView) view).setTitle(entityF.getDescription());
            }
            if(entityF.getIsRequired()==0){
                if (!StringUtil.isBlank(entityF.getTips())){
                    ((TitleTextView) view).setHint(entityF.getTips());
                }
            }else if (entityF.getIsRequired()==1){
                list.add(view);
                if (!StringUtil.isBlank(entityF.getTips())){
                    ((TitleTextView) view).setHint(entityF.getTips()+getString(R.string.approve_required_choose));
                }else {
                    ((TitleTextView) view).setHint(getString(R.string.please_choose_true));
                }
            }
        }else if (view instanceof TitleEditText){
            if (!StringUtil.isBlank(entityF.getDescription())){
                ((TitleEditText) view).setTitle(entityF.getDescription());
            }
            if(entityF.getIsRequired()==0){
                if (!StringUtil.isBlank(entityF.getTips())){
                    ((TitleEditText) view).setContentHint(entityF.getTips());
                }
            }else if (entityF.getIsRequired()==1){
                list.add(view);
                if (!StringUtil.isBlank(entityF.getTips())){
                    ((TitleEditText) view).setContentHint(entityF.getTips()+getString(R.string.approve_required));
                }else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        }else if (view instanceof VoiceEditText){
            if (!StringUtil.isBlank(entityF.getDescription())){
                ((VoiceEditText) view).setTitle(entityF.getDescription());
            }
            if(entityF.getIsRequired()==0){
                if (!StringUtil.isBlank(entityF.getTips())){
                    ((VoiceEditText) view).setHint(entityF.getTips());
                }
            }else if (entityF.getIsRequired()==1){
                list.add(view);
                if (!StringUtil.isBlank(entityF.getTips())){
                    ((VoiceEditText) view).setHint(entityF.getTips()+getString(R.string.approve_required));
                }else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        }
    }

    @Override
    public void initListener() {
        vetText.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 brings the recognized speech back to onActivityResult, where it
                // is appended to the remark.
                startActivityForResult(VioceSpeechActivity.class,null,16);
            }
        });
    }


    /**
     * Click handler that the view binding wires to six views. Picker answers come back to
     * onActivityResult under request codes 1 to 4.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_date:

                // The picker opens with the field's title and current text. The chosen value
                // replaces ttvDate's text directly, with no request code.
                new DateTimePickerTools(this ,ttvDate.getTitle() ,ttvDate.getText() ,new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String dateTime) {
                        ttvDate.setText(dateTime);
                    }
                });
                break;
            case R.id.ttv_start_city:
                Bundle bundleStart = new Bundle();
                bundleStart.putInt("CHOOSE_TYPE", 0);
                bundleStart.putInt("OFTENCITY_TYPE", 1);
                bundleStart.putBoolean("ISSHOWTOP", false);
                // The current city code from reserve1 is sent as CHOOSE_CITY, and the choice
                // returns under request code 1.
                bundleStart.putParcelable("CHOOSE_CITY",new CityInfoEntity(ttvStartCity.getReserve1()));
                startActivityForResult(CityChooseActivity.class,bundleStart,1);
                break;
            case R.id.ttv_end_city:
                Bundle bundleEnd = new Bundle();
                bundleEnd.putInt("CHOOSE_TYPE", 0);
                bundleEnd.putInt("OFTENCITY_TYPE", 1);
                bundleEnd.putParcelable("CHOOSE_CITY",new CityInfoEntity(ttvEndCity.getReserve1()));
                startActivityForResult(CityChooseActivity.class,bundleEnd,2);
                break;
            case R.id.ttv_start://出发地
                // Codes 3 and 4 return an Address and a Lnglat string, stored as the text and
                // reserve1 of ttvStart or ttvEnd.
                TravelCarLocationActivity.launchForResult(this,ttvStart.getTitle(),3);
                break;
            case R.id.ttv_end://目的
                TravelCarLocationActivity.launchForResult(this,ttvEnd.getTitle(),4);
                break;
            case R.id.btn_sure:
                // If any required view is empty, nothing is saved and the screen stays open. The
                // reserve1 values are copied too, so codes and coordinates travel with the names.
                if (isNotNull()){
                    entity.setVehicleDate(ttvDate.getText());

                    entity.setFromCity(ttvStartCity.getText());
                    entity.setFromCityCode(ttvStartCity.getReserve1());
                    entity.setDeparture(ttvStart.getText());
                    entity.setFromLocation(ttvStart.getReserve1());

                    entity.setToCity(ttvEndCity.getText());
                    entity.setToCityCode(ttvEndCity.getReserve1());
                    entity.setDestination(ttvEnd.getText());
                    entity.setToLocation(ttvEnd.getReserve1());

                    entity.setRemark(vetText.getText());
                    // The filled entity is handed back through EventBus rather than a result
                    // Intent, so only a subscriber registered for TravelCarEntity events receives
                    // it.
                    EventBus.getDefault().post(entity);
                    finish();
                }
                break;
        }
    }
    /**
     * Returns false at the first required view whose text equals the empty string and toasts that
     * view's hint, which setViewHintAndTitle filled with the required marker. An empty list
     * returns true.
     */
    private boolean isNotNull(){
        if (list!=null){
            for (View v:list){
                if (v instanceof TitleTextView&& ((TitleTextView) v).getText().equals("")){
                    String stringHelint= ((TitleTextView) v).getTv_type2().getHint().toString();
                    TostUtil.show(stringHelint);
                    return false;
                }
                if (v instanceof TitleEditText&& ((TitleEditText) v).getText().equals("")){
                    String stringHelint= ((TitleEditText) v).getContent().getHint().toString();
                    TostUtil.show(stringHelint);
                    return false;
                }
                if (v instanceof VoiceEditText&& ((VoiceEditText) v).getText().equals("")){
                    String stringHelint= ((VoiceEditText) v).getInput().getContent().getHint().toString();
                    TostUtil.show(stringHelint);
                    return false;
                }

            }
        }
        return true;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and missing data are ignored, so the views keep their old values.
        if (resultCode == RESULT_OK && data != null){
            switch (requestCode){
                case 1:
                    CityInfoEntity entity1 = data.getParcelableExtra("CHOOSE_CITY");
                    ttvStartCity.setText(entity1.getCityName());
                    ttvStartCity.setReserve1(entity1.getCityCode());
                    break;
                case 2:
                    CityInfoEntity entity2 = data.getParcelableExtra("CHOOSE_CITY");
                    ttvEndCity.setText(entity2.getCityName());
                    ttvEndCity.setReserve1(entity2.getCityCode());
                    break;
                case 3:
                    String Address= data.getStringExtra("Address");
                    String Lnglat= data.getStringExtra("Lnglat");
                    ttvStart.setText(Address);
                    ttvStart.setReserve1(Lnglat);
                    break;
                case 4:
                    String Address1= data.getStringExtra("Address");
                    String Lnglat1= data.getStringExtra("Lnglat");
                    ttvEnd.setText(Address1);
                    ttvEnd.setReserve1(Lnglat1);
                    break;
                //语音
                case 16:
                    // The recognized text is appended rather than replaced: "to the airport" after
                    // "Leave at 8, " gives "Leave at 8, to the airport".
                    String result = data.getStringExtra("result");
                    vetText.setText(vetText.getText()+result);
                    break;
            }
        }
    }
}
