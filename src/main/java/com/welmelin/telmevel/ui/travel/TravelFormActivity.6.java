package com.welmelin.telmevel.ui.travel;

import android.text.TextWatcher;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商务申请以及编辑界面
 */
public class TravelFormActivity extends BaseActivity implements TextWatcher {

    private boolean isFirst;
    private int pageType = 11;
    private String flowGuid;

    private List<ViewInfoEntity> mainFld;
    private List<View> viewList = new ArrayList<>();
    TitleTextView mToCity;
    TravelTypeEntity item_type = new TravelTypeEntity();
    private ProjsEntity item_projs = new ProjsEntity();
    private CityInfoEntity fromcity = new CityInfoEntity();
    /**
     * 出差时间控制参数
     */
    private int travelTimeParams;

    private TitleTextView
            mClass,
            mBackDate,
            mProj;
    TitleTextView
            ttvStartTime,
            ttvEndTime;
    private VoiceEditText mRemark;
    VoiceEditText mReason;

    TitleTextView mFormCity;


    TitleEditText
            tetBankAccount,
            tetTravelDays;
    private TitleEditText mAmount;


    private SelectEditText
            mHotel,
            mSupplier,
            mDriving;

    private TitleTextView mTravelers;
    private ResevedMainView mReserved;
    private OperatorUserEntity operatorUser;//申请人信息
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();

    FormSaveHelpEntity saveHelp;

    private int pageIndex;
    private List<TravelTypeEntity> travelTypes;

    /**
     * Loads every travel type page by page into travelTypes. travelTypes must already be non-null,
     * because the first page calls clear() on it.
     */
    private void GetTravelDaysData() {

        // This requests pages of 10 travel types. It calls itself from onSuccess until all pages
        // are loaded.
        NetAPI.getTravelType(pageIndex, 10, "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MainLoadEntity<TravelTypeEntity> dataInfo = gson.fromJson(result, new TypeToken<MainLoadEntity<TravelTypeEntity>>() {
                }.getType());
                // Only the first page resets the list, so later pages of the same sequence append.
                // A new sequence must start with pageIndex at 1, or old types stay in the list.
                if (pageIndex == 1) {
                    travelTypes.clear();
                }
                travelTypes.addAll(dataInfo.getItems());
                pageIndex++;
                // pageIndex was just incremented, so it is at least 2 here; the next page is
                // fetched only while it does not exceed getTotalPages(). Example: totalPages 3
                // gives requests for pages 1, 2 and 3, then stops.
                if (pageIndex != 1 && pageIndex <= dataInfo.getTotalPages()) {
                    GetTravelDaysData();
                }

                // isFirst makes the default "国内" selection happen once per activity, even though
                // this callback runs again for every page. Only the first match is used, and
                // return also skips the rest of this callback.
                if (CompanyUtil.isSaiBiYa()&&travelTypes!=null&&travelTypes.size()>0&&!isFirst){
                    isFirst=true;
                    for (int i = 0; i < travelTypes.size(); i++) {
                        if (travelTypes.get(i).getTravelType().equals("国内")){
                            mClass.setText(travelTypes.get(i).getTravelType());
                            item_type.setId(travelTypes.get(i).getId());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Sets the title, value and hint from the server config. Fields marked required (isRequired 1)
     * are added to viewList and get a required suffix on their hint. Other views are added only
     * when required. isValuse decides whether a TitleTextView shows the configured value. The
     * edit-text types always show it.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfo, View view, boolean isValuse) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((TitleTextView) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                if (isValuse) {
                    ((TitleTextView) view).setText(viewInfo.getFieldValue());
                }
            }
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleTextView) view).setHint(viewInfo.getTips());
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleTextView) view).setHint(viewInfo.getTips() + getString(R.string.approve_required_choose));
                else
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((TitleEditText) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                ((TitleEditText) view).setText(viewInfo.getFieldValue());
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfo.getTips());
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfo.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                ((VoiceEditText) view).setText(viewInfo.getFieldValue());
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((VoiceEditText) view).setHint(viewInfo.getTips());
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((VoiceEditText) view).setHint(viewInfo.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
        } else if (view instanceof SelectEditText) {
            // SelectEditText gets only its title here. It is never added to viewList, even when
            // marked required.
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((SelectEditText) view).setTitle(viewInfo.getDescription());
        } else {
            if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }


    /**
     * Fills the form from the server field list. Entries with no field name are skipped, and names
     * that match no case leave the form unchanged. The order of fields matters for the date and
     * day-count cases.
     */
    private void initDefaultData() {
        for (ViewInfoEntity viewInfo : mainFld) {
            if (StringUtil.getInstance().isNullStr(viewInfo.getFieldName())) {
                continue;
            }
            switch (viewInfo.getFieldName()) {
                case "RequestorUserId"://申请人id不显示
                case "RequestorAccount"://申请人账号不显示
                case "RequestorHRID"://申请人人力编号不显示
                    break;
                case "RepayDate":
                    mBackDate.setText(viewInfo.getFieldValue());
                    break;
                case "Reason":
                    mReason.setText(viewInfo.getFieldValue());
                    break;
                case "TravelType"://出差类型
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mClass.setText(viewInfo.getFieldValue());
                        item_type.setTravelType(viewInfo.getFieldValue());
                    } else {
                        mClass.setText(viewInfo.getFieldValue());
                        item_type.setTravelType(viewInfo.getFieldValue());
                    }
                    break;
                case "TravelTypeId":
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        item_type.setId(0);
                    } else {
                        // A non-numeric value throws NumberFormatException. Only a blank value is
                        // mapped to id 0.
                        item_type.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "FromDate"://出发日期
                    // 1: by day, 0: by time
                    travelTimeParams = "travelday".equals(viewInfo.getCtrlTyp()) ? 1 : 0;
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                        ttvStartTime.setText(changeDateTime(viewInfo.getFieldValue()));
                        saveHelp.setStartDate(changeDateTime(viewInfo.getFieldValue()));
                    } else {
                        SimpleDateFormat df = null;
                        String time = "";
                        // The format follows the control type. "travelday" gives a format like
                        // 2024/05/01, and anything else adds hours and minutes, such as 2024/05/01
                        // 09:30.
                        if (1 == travelTimeParams) {
                            df = new SimpleDateFormat("yyyy/MM/dd");
                            time = df.format(new Date());
                        } else {
                            df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                            time = df.format(new Date());
                        }
                        ttvStartTime.setText(time);
                        saveHelp.setStartDate(time);
                    }
                    // On a new form (pageType 11) the end date copies the start date, or today if
                    // the start is blank. A ToDate field later in mainFld overwrites this.
                    if (pageType == 11) {
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                            ttvEndTime.setText(changeDateTime(viewInfo.getFieldValue()));
                            saveHelp.setEndDate(changeDateTime(viewInfo.getFieldValue()));
                        } else {
                            SimpleDateFormat df = null;
                            String time = "";
                            if (1 == travelTimeParams) {
                                df = new SimpleDateFormat("yyyy/MM/dd");
                                time = df.format(new Date());
                            } else {
                                df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                                time = df.format(new Date());
                            }
                            ttvEndTime.setText(time);
                            saveHelp.setEndDate(time);
                        }
                    }

                    break;
                case "TravelDays":
                    // The day count includes both ends, so it is daysBetween plus 1. Example:
                    // start 2024/05/01 and end 2024/05/03 give 2 + 1 = 3. This reads the two time
                    // views as they stand at this point in the loop, so it depends on FromDate and
                    // ToDate coming earlier in mainFld.
                    if (ttvStartTime.getText() != null && ttvEndTime.getText() != null) {
                        tetTravelDays.setText(BigDecimalUtil.add("1",
                                TimeUtile.daysBetween(ttvStartTime.getText(), ttvEndTime.getText(), null)));
                    }
                    break;
                case "FromCityCode"://出发城市code
                    fromcity.setCityCode(viewInfo.getFieldValue());
                    break;
                case "FromCity"://出发城市
                    mFormCity.setText(viewInfo.getFieldValue());
                    fromcity.setCityName(viewInfo.getFieldValue());
                    break;
                case "FromCityType":
                    fromcity.setCityType(StringUtil.isBlank(viewInfo.getFieldValue()) ? 0 : Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "ToDate"://返回日期
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        SimpleDateFormat df = null;
                        String time = "";
                        if (1 == travelTimeParams) {
                            df = new SimpleDateFormat("yyyy/MM/dd");
                            time = df.format(new Date());
                        } else {
                            df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                            time = df.format(new Date());
                        }
                        ttvEndTime.setText(time);
                        saveHelp.setEndDate(time);
                    } else {
                        ttvEndTime.setText(changeDateTime(viewInfo.getFieldValue()));
                        saveHelp.setEndDate(changeDateTime(viewInfo.getFieldValue()));
                    }
                    break;
                case "ToCityCode":
                    break;
                case "ToCity"://目的地
                    mToCity.setText(viewInfo.getFieldValue());
                    break;
                case "FellowOfficers"://同行人员
                    mTravelers.setText(viewInfo.getFieldValue());
                    // A new form ignores the server's FellowOfficers value. It puts the applicant
                    // in as the only traveler and adds the applicant to isChooseUsers. If this
                    // field shows up twice, the applicant is added twice.
                    if (pageType == 11) {
                        mTravelers.setText(operatorUser.getRequestor());
                        OperatorUserEntity user = new OperatorUserEntity();
                        user.setRequestor(operatorUser.getRequestor());
                        user.setRequestorUserId(operatorUser.getRequestorUserId());
                        user.setRequestorDeptId(operatorUser.getRequestorDeptId());
                        isChooseUsers.add(user);
                        mTravelers.setReserve1(getUserDeptId(isChooseUsers));
                    }
                    break;
                case "ShareDeptIds"://Reserve1改
                    // On a new form, Reserve1 was already built from isChooseUsers in the
                    // FellowOfficers case. Only forms being edited or viewed take the department
                    // ids from the server here.
                    if (pageType != 11) {
                        mTravelers.setReserve1(viewInfo.getFieldValue());
                    }
                    break;
                case "AdvanceAmount"://预计借款
                    mAmount.setText(viewInfo.getFieldValue());
                    break;
                case "BankAccount"://银行账号
                    tetBankAccount.setText(viewInfo.getFieldValue());
                    break;
                case "FirstHandlerUserId":
                case "FirstHandlerUserName":
                case "Companyid"://申请人公司
                    break;
                case "ProjId"://项目id
                    if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                        item_projs.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "ProjName"://项目名称
                    mProj.setText(viewInfo.getFieldValue());
                    item_projs.setProjName(viewInfo.getFieldValue());
                    break;
                case "ProjMgrUserId"://项目经理用户ID
                    if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                        item_projs.setProjMgrUserId(viewInfo.getFieldValue());
                    break;
                case "ProjMgr"://项目经理名称
                    item_projs.setProjMgr(viewInfo.getFieldValue());
                    break;
                case "Remark"://备注
                    mRemark.setText(viewInfo.getFieldValue());
                    break;
                case "IsContractsHotel"://酒店的情况 是否协议
                    // A blank value defaults the hotel flag to 1. The supplier and self-drive
                    // flags below default to 0. Any non-blank value must be an integer, or
                    // parseInt throws.
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mHotel.setCheckId(1);
                    } else {
                        mHotel.setCheckId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "NotContractsReason"://说明
                    mHotel.setReason(viewInfo.getFieldValue());
                    break;
                case "IsSupplierBear"://是否供应商全包
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mSupplier.setCheckId(0);
                    } else {
                        mSupplier.setCheckId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "SupplierEvaluation"://全包原因，供应商评价
                    mSupplier.setReason(viewInfo.getFieldValue());
                    break;
                case "IsSelfDrive"://是否自驾
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mDriving.setCheckId(0);
                    } else {
                        mDriving.setCheckId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "SelfDriveReason"://自驾原因
                    mDriving.setReason(viewInfo.getFieldValue());
                    break;
                // All ten reserved fields go to the single reserved view, and that view decides
                // which slot each one fills.
                case "Reserved1":
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    mReserved.setReserved(viewInfo);
                    break;
                case "ApprovalMode"://审批方式
                case "TrainPlan"://火车方案
                case "FlightPlan"://---机票方案
                case "RoomPlan"://---房间方案
                case "OperatorUserId"://---操作人用户ID
                case "Operator"://---操作人姓名
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // isLoad makes the data load once rather than on every resume. pageType decides the
        // request: 11 loads a blank new form, 22 loads an existing form, and 33 or 44 look up the
        // process id first.
        if (isLoad) {
            if (pageType == 11) {
                getFirstFormData();
                isLoad = false;
            } else if (pageType == 22) {
                getFormData();
                isLoad = false;
            } else if (pageType == 33 || pageType == 44) {
                getProcId();
                isLoad = false;
            }
        }
    }


    private boolean isLoad;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the new-form layout for the current user. The travel type list is fetched only after
     * this response succeeds, so the default type can be chosen.
     */
    public void getFirstFormData() {
        NetAPI.gettravelapp(0, flowGuid, Application.getApplication().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // This writes the full response body to the log.
                LogUtil.E("TAG", result);
                Gson gson = new Gson();
                TravelApplViewControllerEntity entity = gson.fromJson(result, TravelApplViewControllerEntity.class);
                // A null result from parsing skips dealData, but the travel types are still
                // loaded.
                if (entity != null) {
                    dealData(entity);
                }
                GetTravelDaysData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}
