package com.welmelin.telmevel.ui.travel;

import android.text.TextWatcher;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.List;

public class TravelFormActivity extends BaseActivity implements TextWatcher {
    FormUserInfoView fuivData;

    private List<PlanePlanEntity> planePlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;

    TitleTextView mFormCity;
    TitleTextView mToCity;
    private TitleTextView mTravelers;
    TitleTextView ttvStartTime;
    TitleTextView ttvEndTime;
    int checkTravelInfo;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initTitle() {

    }

    public void showDialog(String message){
        // A blank message re-enables commit without showing the dialog and without calling
        // dissmisProgress.
        if(StringUtil.isBlank(message)){
            setCommitAbled();
            return;
        }

        CommonDialog commonDialog =
                new CommonDialog(this,
                        getString(R.string.chaobiaozhuntishi),
                        message,getString(R.string.cancel));
        commonDialog.show();
        // Commit is re-enabled right after the dialog opens, without waiting for it to be
        // dismissed.
        setCommitAbled();
        dissmisProgress();
    }



    public void setNewApplicant(String originId){
        NetAPI.getPerformanceUserInfo(originId, "F0001", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String resAnalyze) {
                // The response is parsed as FormCreateEntity, and only its operator user is copied
                // into fuivData.
                FormCreateEntity entityResult = new Gson().fromJson(resAnalyze, FormCreateEntity.class);
                fuivData.setUserData(entityResult.getOperatorUser());
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    //校验出差信息合理性
    public boolean checkTravelInfo(){
        // Validation runs only when checkTravelInfo is 1; any other value skips every check and
        // returns true.
        if(checkTravelInfo==1){
            // Keeps only the text before the first space, so a start or end value that carries a
            // time part is compared as a date alone.
            String ttvStartTimeStr = ttvStartTime.getText().split(" ")[0];
            String ttvEndTimeStr = ttvEndTime.getText().split(" ")[0];
            // Both cities are joined into one comma-separated string, and every later city check
            // is a substring test against it. A city name that appears inside another name also
            // passes.
            String cityAll = StringUtil.addStr(mFormCity.getText(),mToCity.getText(),",");
            String travelers = mTravelers.getText();

            // Flights are checked first, then hotels, then trains. Only the first failing entry in
            // that order is reported.
            if(planePlanEntities!=null&&planePlanEntities.size()>0){
                for(int i=0;i<planePlanEntities.size();i++){
                    PlanePlanEntity entityFly = planePlanEntities.get(i);
                    //出发时间检查
                    if(!TimeUtile.isInDate(entityFly.getDepartureDate(),ttvStartTimeStr,ttvEndTimeStr,null)){
                        // Each loop stops at the first bad entry. The toast shows its 1-based
                        // position, so index 0 is reported as entry 1.
                        TostUtil.show(String.format("第%s条机票需求单中【出发日期】与【出差期间】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //出发地目的地检查
                    String formCity = entityFly.getFromCity()==null?"":entityFly.getFromCity();
                    String toCity = entityFly.getToCity()==null?"":entityFly.getToCity();
                    if(!cityAll.contains(formCity)||!cityAll.contains(toCity)){
                        TostUtil.show(String.format("第%s条机票需求单中【出发地、目的地】与【出发地、目的地】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //乘机人员
                    if(!travelers.contains(entityFly.getFlyPeople())){
                        TostUtil.show(String.format("第%s条机票需求单中【乘机人】与【出差人员】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                }
            }

            if(hotelPlanEntities!=null&&hotelPlanEntities.size()>0){
                for(int i=0;i<hotelPlanEntities.size();i++){
                    HotelPlanEntity entityHotel =  hotelPlanEntities.get(i);
                    //入住退房时间检查
                    if(!TimeUtile.isInDate(entityHotel.getCheckInDate(),ttvStartTimeStr,ttvEndTimeStr,null)||
                            !TimeUtile.isInDate(entityHotel.getCheckOutDate(),ttvStartTimeStr,ttvEndTimeStr,null)){
                        TostUtil.show(String.format("第%s条酒店需求单中【入住日期、退房日期】与【出差期间】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //城市检查
                    String hotelCity = entityHotel.getCheckInCity()==null?"":entityHotel.getCheckInCity();
                    if(!cityAll.contains(hotelCity)){
                        TostUtil.show(String.format("第%s条酒店需求单中【城市】与【出发地、目的地】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                }
            }

            if(trainPlanEntities!=null&&trainPlanEntities.size()>0){
                for(int i=0;i<trainPlanEntities.size();i++){
                    TrainPlanEntity entityTrain = trainPlanEntities.get(i);
                    //出发时间检查
                    if(!TimeUtile.isInDate(entityTrain.getDepartureDate(),ttvStartTimeStr,ttvEndTimeStr,null)){
                        TostUtil.show(String.format("第%s条火车票需求单中【出发日期】与【出差期间】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //出发地目的地检查
                    String formCity = entityTrain.getFromCity()==null?"":entityTrain.getFromCity();
                    String toCity = entityTrain.getToCity()==null?"":entityTrain.getToCity();
                    if(!cityAll.contains(formCity)||!cityAll.contains(toCity)){
                        TostUtil.show(String.format("第%s条火车票需求单中【出发地、目的地】与【出发地、目的地】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //乘车人员
                    if(!travelers.contains(entityTrain.getPassenger())){
                        TostUtil.show(String.format("第%s条火车票需求单中【乘客】与【出差人员】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                }
            }
        }

        return true;
    }


}
