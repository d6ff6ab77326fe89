package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CarInfoEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApprovalDialog;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Detail page for a vehicle request form with flow code "F0014". The "TYPE" extra decides which
 * actions appear: 2 shows the approve, refuse and urge row, 3 relabels the withdraw button, and 1
 * or 4 allow recall.
 */
public class CarInfoActivity extends BaseActivity {
    @BindView(R.id.tv_Car_Fello_officers)
    TitleTextView ttvCarFelloOfficers;//同车人
    @BindView(R.id.tv_Dispatcher_Review)
    TitleTextView ttvDispatcherReview;//调度审核
    @BindView(R.id.tv_Car_Phone)
    TitleTextView ttvCarPhone;//驾驶员电话
    @BindView(R.id.tv_Car_type)
    TitleTextView ttvCarType;//车辆类型
    @BindView(R.id.tv_Pte_Car_Allowance)
    TitleTextView ttvPteCarAllowance;//是否需要自备车补贴
    @BindView(R.id.tv_Endt_Place)
    TitleTextView ttvEndPlace;//目的地
    @BindView(R.id.tv_Start_Time)
    TitleTextView ttvStartTime;//出车时间
    @BindView(R.id.tv_End_Time)
    TitleTextView ttvEndTime;//回车时间
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.llButton)
    LinearLayout llButton;//审核按钮
    @BindView(R.id.btn_agree)
    Button btnAgree; //同意
    @BindView(R.id.btn_refuse)
    Button btnRefuse; //驳回
    @BindView(R.id.btn_urge)
    Button btnUrge;//催办
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;//审批头部
    @BindView(R.id.tv_Initial_Mileage)
    TitleTextView ttvInitialMileage;//出车里程
    @BindView(R.id.tv_Last_End_Mileage)
    TitleTextView ttvEndMileage;//回车里程
    @BindView(R.id.tv_Mileage)
    TitleTextView ttvMileage;//公里数
    @BindView(R.id.tv_Fuel_Bills)
    TitleTextView ttvFuelBills;//油费
    @BindView(R.id.tv_Pontage)
    TitleTextView ttvPontage;//路费
    @BindView(R.id.tv_Parking_Fee)
    TitleTextView ttvParkingFee;//停车费
    @BindView(R.id.tv_other_Fee)
    TitleTextView ttvOtherFee;//其它费
    @BindView(R.id.tv_TotalBudget)
    TitleTextView ttvTotalBudget;//预算合计
    @BindView(R.id.activityMain)
    RelativeLayout activityMain;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.list)
    ProcListView list;
    @BindView(R.id.tv_Start_Splace)
    TitleTextView ttvStartSplace;//出发地
    @BindView(R.id.tv_Carer)
    TitleTextView ttvCarer;//驾驶员
    @BindView(R.id.tv_Is_Pass_Night)
    TitleTextView ttvIsPassNight;//是否过夜
    @BindView(R.id.tv_Car_People)
    TitleTextView ttvCarPeople;//车辆管理人员
    @BindView(R.id.tv_Client)
    TitleTextView ttvClient;
    @BindView(R.id.tlv_Travel_Number)
    TitleListView tlvTravelNumber;//出差人
    @BindView(R.id.tv_supplier)
    TitleTextView ttvSupplier;//供应商
    @BindView(R.id.tv_Carno)
    TitleTextView ttvCarno;// 车牌号
    @BindView(R.id.ppfv_View)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.tv_Remark)
    TitleTextView ttvRemark;//  备注
    @BindView(R.id.approver)
    ApproverView approver;//审批头像和审批人姓名
    @BindView(R.id.reserved)//扩展字段
            FormCheckHeadView reserved;
    @BindView(R.id.tv_Reason)
    TitleTextView ttvReason;
    @BindView(R.id.tv_proj)
    TitleTextView ttvProj;//项目
    @BindView(R.id.tv_cc)
    TitleTextView ttvCc;//抄送人

    //审批人选择
    public static final int CHOOSE_APPROVER = 0;
    private int type;
    private CarInfoEntity item_carinfo;
    private int procId;
    private int taskId;
    private String flowguid;
    private String lastAmount;
    private FormCreateEntity entity;
    private OperatorUserEntity operatorUser;
    private List<ViewInfoEntity> lists;
    private int directType;//0 当前节点正常，1 无审批人，2 审批人必须控制，需要选择
    private boolean isAdminStaff;//是否是调度员
    private int isDriver; //0 需要选择驾驶员
    private String reason = "";

    private List<View> viewList = new ArrayList<>();


    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private ProcListEntity procListEntity = new ProcListEntity();


    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that type, taskId and procId are already set
        // when the base setup runs. initView reads type.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle leaves all three at 0. Requests then go out with task id 0.
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);//页面来源类型

        }
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_car_info);


        // Only type 2 shows the agree, refuse and urge button row.
        if (type == 2) {
            //审批按钮
            llButton.setVisibility(View.VISIBLE);
        }
        // Type 3 only relabels and shows the withdraw button. The click handler acts only for type
        // 1 or 4, so in this class a type 3 click does nothing.
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(this.getString(R.string.apply_filter_approve_confirm_payment));
        }


    }

    @Override
    public void initData() {
        item_carinfo = new CarInfoEntity();



    }

    @Override
    public void initListener() {
        //更改审批人
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity userEntity = new OperatorUserEntity();
                userEntity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                // The id is parsed only when it is non-empty. A non-numeric id throws
                // NumberFormatException here.
                if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    userEntity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }

                bundle.putParcelable("CHOOSE_OFFICER", userEntity);
                // TYPE 4 and OFTENUSER_TYPE 6 are passed to OfficerChooseActivity as given. The
                // choice comes back under request code CHOOSE_APPROVER.
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 6);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);

            }
        });

        list.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                //跳转到审批图
                Bundle bundle = new Bundle();
                // The process diagram is keyed by taskId, not procId.
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reserved:

        }
    }

    /**
     * Request codes used by these actions: 170 for reassign and 171 for return. Agree and urge
     * launch through their own helpers.
     */
    @OnClick({R.id.btn_urge, R.id.btn_agree, R.id.btn_back, R.id.btn_refuse, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree://同意
                AgreeFormActivity.launchForResult(this, "F0014", taskId, procId, getDateFormLocal().toJson(), flowguid);
                break;
            case R.id.btn_urge://催办
                UrgeActivity.launchForResult(this, taskId, "F0014");
                break;
            case R.id.btn_back://改派
                Bundle bundle = new Bundle();
                // AddApprovalerActivity and BackFormActivity take their ids as strings, so the
                // ints are concatenated with "".
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse://退回
                Bundle bundle1 = new Bundle();
                bundle1.putString(BackFormActivity.TASKID, taskId + "");
                bundle1.putString(BackFormActivity.PROCID, procId + "");
                bundle1.putString(BackFormActivity.FLOWCODE, "F0014");
                startActivityForResult(BackFormActivity.class, bundle1, 171);
                break;
            case R.id.btn_withdraw:
                // Repeated taps in quick succession are ignored so the recall request is not sent
                // twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Recall is sent only when the page was opened as type 1 or 4.
                if (type == 1 || type == 4) {
                    rebackForm();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, request codes 171, 172, 174 and 175 close this page because the form has
        // left this state. Code 170 (reassign) does not close the page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 171://退回
                case 172:
                case 174:
                case 175:
                    finish();
                    break;
            }
        }


        // This block also requires non-null data. A result without an Intent is handled only by
        // the finish block above.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER://选择审批人提交时调用

                    // The chosen approver is written into saveHelp, and the approver header is
                    // refreshed with name, photo and gender.
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");

                    saveHelp.setFirstHandlerUserId(userEntity.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(userEntity.getRequestor());
                    approver.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());

                    break;

            }
        }

    }

    /**
     * 根据用户list数据显示名字
     */
    public String getUserName(List<OperatorUserEntity> entities) {
        // Joins the requestor names with commas, with no trailing separator. For example, [A, B]
        // gives "A,B". A null or empty list gives "".
        String names = "";
        if (entities != null && entities.size() >= 1) {
            for (int i = 0; i < entities.size(); i++) {
                if (i == 0) {
                    names = names + entities.get(i).getRequestor();
                } else {
                    names = names + "," + entities.get(i).getRequestor();
                }
            }
        }

        return names;
    }

    /**
     * 根据用户list数据显示id
     */
    public String getUserId(List<OperatorUserEntity> entities) {
        // Same joining as getUserName but with user ids. For example, ids 3 and 7 give "3,7". A
        // null or empty list gives "".
        String ids = "";

        if (entities != null && entities.size() >= 1) {
            for (int i = 0; i < entities.size(); i++) {
                if (i == 0) {
                    ids = ids + entities.get(i).getRequestorUserId();
                } else {
                    ids = ids + "," + entities.get(i).getRequestorUserId();
                }
            }
        }


        return ids;
    }

    public void getFormData() {
        // Second step of the load chain (canrecall, then this, then getProcList). An empty result
        // stops the chain, so the progress shown in canrecall is not dismissed on that path.
        NetAPI.getCarFormDataReView(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    entity = new Gson().fromJson(result, FormCreateEntity.class);

                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    //获取表单流程代码
                    flowguid = entity.getFlowGuid();
                    // The page title comes from the flow guid rather than a fixed string.
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    // isAdminStaff must be set before initShowView. setViewHintAndTitle reads it
                    // to decide the dispatcher hints.
                    isAdminStaff = entity.isAdminStaff();
                    isDriver = entity.getIsDriver();

                    //设置表单号
                    fuirvData.setFormNumber(entity.getSerialNo());
                    // Field views are filled first, then the header gets the same list.
                    // setTaskMenuView reads the approver name from the header afterwards, so this
                    // order must be kept.
                    initShowView();
                    fuirvData.setViewData(lists);

                    fuirvData.setUserReservedData(entity.getCustoms());

                    setTaskMenuView(CarInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());


                    // Without print permission, menu item 2 is hidden.
                    if (!entity.isPrint()) {
                        //没有权限，将分享去掉
                        setMenuGone(2);
                    }
                    // The reassign button appears only when the server allows endorsement.
                    if (entity.isCanEndorse()) {
                        btnBack.setVisibility(View.VISIBLE);
                    }
                    //获取流程信息
                    getProcList();


                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                dissmisProgress();
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {

            }
        }, TAG);

    }


    private void initShowView() {
        // Each server field is routed by its name. Unknown names and blank names are skipped.
        // "...Id" and "...Name" pairs share one view: the Id case sets visibility and title, and
        // the Name case sets the shown text.
        if (lists != null) {

            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity viewInfoEntity = lists.get(i);
                if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                    switch (viewInfoEntity.getFieldName()) {
                        case "Reason"://出车事由
                            setViewShow(viewInfoEntity, ttvReason);
                            setViewHintAndTitle(viewInfoEntity, ttvReason);
                            break;
                        case "VehicleType"://车辆类型
                            setViewShow(viewInfoEntity, ttvCarType);
                            setViewHintAndTitle(viewInfoEntity, ttvCarType);
                            break;
                        case "VehicleTypeId":
                            ttvCarType.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        // A flag of 1 shows the private-car allowance row. No other value hides it
                        // again, so it stays in whatever state the layout gives it.
                        case "VehicleTypeFlag"://车辆类型的标识
                            ttvCarType.setNum(StringUtil.getInt(viewInfoEntity.getFieldValue()));
                            // This works only if VehicleTypeFlag arrives before nothing resets the
                            // row. The PteCarAllowance case only sets title and text, not
                            // visibility.
                            if (ttvCarType.getNum() == 1) {
                                ttvPteCarAllowance.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "DepartCity"://出发地
                            setViewShow(viewInfoEntity, ttvStartSplace);
                            setViewHintAndTitle(viewInfoEntity, ttvStartSplace);
                            break;
                        case "BackCity"://目的地
                            setViewShow(viewInfoEntity, ttvEndPlace);
                            setViewHintAndTitle(viewInfoEntity, ttvEndPlace);
                            break;
                        case "VehicleDate"://出车时间
                            setViewShow(viewInfoEntity, ttvStartTime);
                            setViewHintAndTitle(viewInfoEntity, ttvStartTime);
                            break;
                        case "BackDate"://回车时间
                            setViewShow(viewInfoEntity, ttvEndTime);
                            setViewHintAndTitle(viewInfoEntity, ttvEndTime);
                            break;
                        case "VehicleStaffId"://车辆管理人员
                            setViewShow(viewInfoEntity, ttvCarPeople);
                            setViewHintAndTitle(viewInfoEntity, ttvCarPeople);
                            break;
                        case "VehicleStaff"://车辆管理人员
                            ttvCarPeople.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "InitialMileage"://出车里程(公里)
                            setViewShow(viewInfoEntity, ttvInitialMileage);
                            setViewHintAndTitle(viewInfoEntity, ttvInitialMileage);
                            break;
                        case "EndMileage"://回车里程(公里)
                            setViewShow(viewInfoEntity, ttvEndMileage);
                            setViewHintAndTitle(viewInfoEntity, ttvEndMileage);
                            break;
                        case "Mileage"://公里数(公里)
                            setViewShow(viewInfoEntity, ttvMileage);
                            setViewHintAndTitle(viewInfoEntity, ttvMileage);
                            break;
                        case "PteCarAllowance"://是否需要自备车补贴
                            setViewHintAndTitle(viewInfoEntity, ttvPteCarAllowance);
                            break;
                        case "FuelBills"://油费(元)
                            setViewShow(viewInfoEntity, ttvFuelBills);
                            setViewHintAndTitle(viewInfoEntity, ttvFuelBills);
                            break;
                        case "Pontage"://路费(元)
                            setViewShow(viewInfoEntity, ttvPontage);
                            setViewHintAndTitle(viewInfoEntity, ttvPontage);
                            break;
                        case "ParkingFee"://停车费(元)
                            setViewShow(viewInfoEntity, ttvParkingFee);
                            setViewHintAndTitle(viewInfoEntity, ttvParkingFee);
                            break;
                        case "OtherFee"://其它费用(元)
                            setViewShow(viewInfoEntity, ttvOtherFee);
                            setViewHintAndTitle(viewInfoEntity, ttvOtherFee);
                            break;
                        case "TotalBudget"://预算合计(元)
                            setViewShow(viewInfoEntity, ttvTotalBudget);
                            setViewHintAndTitle(viewInfoEntity, ttvTotalBudget);
                            break;
                        case "IsPassNight"://是否过夜
                            setViewShow(viewInfoEntity, ttvIsPassNight);
                            setViewHintAndTitle(viewInfoEntity, ttvIsPassNight);
                            // Only the exact value "1" shows "yes". Blank, null or any other value
                            // shows "no".
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()) && viewInfoEntity.getFieldValue().equals("1")) {
                                ttvIsPassNight.setText(getString(R.string.yes));
                            } else {
                                ttvIsPassNight.setText(getString(R.string.no));
                            }
                            break;
                        case "TravelNumber"://出差人
                            setViewShow(viewInfoEntity, tlvTravelNumber);
                            setViewHintAndTitle(viewInfoEntity, tlvTravelNumber);
                            tlvTravelNumber.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "TravelInfo"://出差人
                            tlvTravelNumber.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "ClientId"://客户
                            setViewShow(viewInfoEntity, ttvClient);
                            setViewHintAndTitle(viewInfoEntity, ttvClient);
                            break;
                        case "ClientName"://客户
                            ttvClient.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "SupplierId"://供应商
                            setViewShow(viewInfoEntity, ttvSupplier);
                            setViewHintAndTitle(viewInfoEntity, ttvSupplier);
                            break;
                        case "SupplierName"://供应商
                            ttvSupplier.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "CarNo"://车牌号
                            setViewShow(viewInfoEntity, ttvCarno);
                            setViewHintAndTitle(viewInfoEntity, ttvCarno);
                            ttvCarno.setText(viewInfoEntity.getFieldValue());
                            break;
                        // CarDesc is recognised but deliberately not displayed.
                        case "CarDesc":
                            break;
                        case "Driver"://驾驶员
                            setViewShow(viewInfoEntity, ttvCarer);
                            setViewHintAndTitle(viewInfoEntity, ttvCarer);
                            break;
                        case "DriverTel"://驾驶员电话
                            setViewShow(viewInfoEntity, ttvCarPhone);
                            setViewHintAndTitle(viewInfoEntity, ttvCarPhone);
                            break;
                        case "Entourage"://同车人员
                            setViewShow(viewInfoEntity, ttvCarFelloOfficers);
                            setViewHintAndTitle(viewInfoEntity, ttvCarFelloOfficers);
                            break;
                        case "EntourageId"://同车人员
                            ttvCarFelloOfficers.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "DispatcherReview"://调度审核
                            setViewShow(viewInfoEntity, ttvDispatcherReview);
                            setViewHintAndTitle(viewInfoEntity, ttvDispatcherReview);
                            break;
                        case "Remark"://备注
                            setViewShow(viewInfoEntity, ttvRemark);
                            setViewHintAndTitle(viewInfoEntity, ttvRemark);
                            break;
                        // Attachments use the field description as title and hand the raw field
                        // value to the picker view to parse.
                        case "Attachments"://附件|PhotoPickerAndFileView
                            setViewShow(viewInfoEntity, ppfvView);
                            ppfvView.setTitle(viewInfoEntity.getDescription());
                            ppfvView.setData(viewInfoEntity.getFieldValue());
                            break;

                        //扩展字段
                        case "Reserved1":
                            reserved.setVisibility(View.VISIBLE);
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved2":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved3":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved4":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved5":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved6":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved7":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved8":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved9":
                            reserved.addEntry(viewInfoEntity);
                            break;
                        case "Reserved10":
                            reserved.addEntry(viewInfoEntity);
                            break;

                        // Blank approver values are ignored, so an earlier non-blank value in
                        // saveHelp is kept.
                        case "FirstHandlerUserId":  //审批人id
                            if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue())) {
                                saveHelp.setFirstHandlerUserId(viewInfoEntity.getFieldValue());
                            }
                            break;
                        case "FirstHandlerUserName":  //审批人name
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                saveHelp.setFirstHandlerUserName(viewInfoEntity.getFieldValue());
                                approver.setApproverName(viewInfoEntity.getFieldValue());
                            }
                            break;
                        // There is no break here on purpose. The photo case falls through into the
                        // gender case so the gender is also applied from the same entity.
                        case "FirstHandlerPhotoGraph":  //审批人头像，继续设置性别
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                saveHelp.setFirstHandlerPhotoGraph(viewInfoEntity.getFieldValue());
                            }
                            approver.setApproverHead(viewInfoEntity);
                        case "FirstHandlerGender":  //审批人性别
                            approver.setGender(viewInfoEntity);
                            break;
                        case "RequestorAccount": //申请人账号（不可编辑，必须）
                            saveHelp.setRequestorAccount(viewInfoEntity.getFieldValue());
                            break;
                        case "CompanyId": //公司id（不可编辑，必须）
                            saveHelp.setCompanyId(viewInfoEntity.getFieldValue());
                            break;
                        // The approver picker row follows the server visibility only on the
                        // approval page (type 2). Otherwise it keeps the layout default.
                        case "ApprovalMode": //审批路径模式：1为可更改审批节点;2为审批节点可更改审批人（默认审批人为系统默认第一个审批人）
                            if (type == 2) {
                                setViewShow(viewInfoEntity, approver);
                            }
                            break;
                        case "ProjId"://项目id
                            setViewShow(viewInfoEntity, ttvProj);
                            setViewHintAndTitle(viewInfoEntity, ttvProj);
                            break;
                        case "ProjName"://项目名称
                            ttvProj.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "CcUsersId":
                            ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        // Unlike the other fields, the cc row always takes the description as
                        // title and the value as text, even when they are blank.
                        case "CcUsersName":
                            setViewShow(viewInfoEntity, ttvCc);
                            ttvCc.setTitle(viewInfoEntity.getDescription());
                            ttvCc.setText(viewInfoEntity.getFieldValue());
                            break;
                    }
                }
            }
        }
    }


    /**
     * 设置显示隐藏
     *
     * @param info
     * @param view
     */
    private void setViewShow(ViewInfoEntity info, View view) {
        // Null input is ignored. An isShow value other than 0 or 1 leaves the current visibility
        // unchanged.
        if (info == null || view == null) {
            return;
        } else {
            switch (info.getIsShow()) {
                case 0://0 不显示
                    view.setVisibility(View.GONE);
                    break;
                case 1://1 显示
                    view.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    /**
     * 根据传递进来的字段设置hint和title
     */
    private void setViewHintAndTitle(ViewInfoEntity info, View view) {
        // A blank description or value keeps the view's existing title or text rather than
        // clearing it.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleTextView) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleTextView) view).setText(info.getFieldValue());
            }
            //调度员填写的字段，显示可填写的hint
            if (info.getFieldName().equals("CarNo") || info.getFieldName().equals("Entourage") || info.getFieldName().equals("VehicleType")) {
                if (isAdminStaff && type == 2) {//当前人员是调度员， 并且调度员审批时
                    // A required value of 0 gets the plain tip. A value of 1 gets the tip plus the
                    // "required choose" suffix, or a generic prompt when there is no tip.
                    if (info.getIsRequired() == 0) {
                        if (!StringUtil.isBlank(info.getTips())) {
                            ((TitleTextView) view).setHint(info.getTips());
                        }
                    } else if (info.getIsRequired() == 1) {
                        if (!StringUtil.isBlank(info.getTips())) {
                            ((TitleTextView) view).setHint(info.getTips() + getString(R.string.approve_required_choose));//必选
                        } else {
                            ((TitleTextView) view).setHint(getString(R.string.please_choose_true));

                        }
                        // Required dispatcher fields are collected in viewList. Any value other
                        // than 0 or 1 gets no hint and is not collected.
                        viewList.add(view);
                    }
                }
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleListView) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleListView) view).setText(info.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleEditText) view).setText(info.getFieldValue());
            }
            // Edit fields get the same required handling as above, using the content hint and the
            // "required" suffix.
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
                viewList.add(view);
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(info.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((VoiceEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((VoiceEditText) view).setText(info.getFieldValue());
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recall check and the full load run only on the first resume. Returning from a child
        // activity does not reload the page.
        if (isload) {
            canrecall();
            isload = false;
        }
    }

    /**
     * Starts true so the first onResume triggers loading.
     */
    private boolean isload = true;

    /**
     * 判断能否撤回表单
     */
    public void canrecall() {
        // reviewType is 1 only for type 1. Every other page type sends 2. rebackForm uses the same
        // rule.
        int reviewType = 1;
        if (type != 1) {
            reviewType = 2;
        }
        // First step of the load chain. It shows progress, and getProcList dismisses it when the
        // chain ends.
        NetAPI.canRecall("F0014", taskId, reviewType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                boolean isrecall = false;
                // Only the literal string "true" allows recall. Any other body, including "True",
                // counts as not recallable.
                if (result.equals("true")) {//是否撤回
                    isrecall = true;
                }
                // The withdraw button shows only for types 1 and 4, and only when the server
                // allows recall.
                if ((type == 1 || type == 4) && isrecall) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                //获取数据
                getFormData();
            }

            @Override
            public void onErro(String erro, Exception e) {
                dissmisProgress();
                TostUtil.show(erro);
                getFormData();
            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 撤回表单
     */
    public void rebackForm() {

        int reviewType = 1;
        if (type != 1) {
            reviewType = 2;
        }
        NetAPI.recall("F0014", taskId, reviewType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    // For type 4, a successful recall simply closes the page.
                    if (type == 4) {//直接返回上个页面
                        finish();
                        return;
                    }
                    // For other types, the result body is the new process id. It is reopened in
                    // CarActivity with PAGETYPE 44 so the recalled form can be edited. A
                    // non-numeric body throws NumberFormatException here.
                    int procId = Integer.parseInt(result);
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", taskId);//任务id
                    bundle.putInt("PROCID", procId);
                    bundle.putInt("PAGETYPE", 44);
                    startActivity(CarActivity.class, bundle);
                    finish();
                } else {
                    finish();
                }

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 根据taskId得到任务表单列表信息, 判断是否要显示催办
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    // Hands the process steps to the list. Its first item opens the process
                    // diagram.
                    list.setData(procListEntity.getTaskProcListEntity());//审批流程
                    //状态为4或6时不显示催办
                    boolean isurge = true;
                    int statusCode = procListEntity.getStatusCode();

                    fuirvData.setStatus(statusCode);
                    // Urge is offered only on type 1, only when the status is neither 4 nor 6, and
                    // only when the app-wide urge flag is 1. For example, type 1 with status 4
                    // hides it.
                    if (type == 1 && statusCode != 4 && statusCode != 6 && Application.getApplication().getIsUrge() == 1) {
                        isurge = true;
                    } else {
                        isurge = false;
                    }

                    if (isurge) {
                        // 催办按钮
                        btnUrge.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Ends the progress started in canrecall.
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * 进入审批流程
     * 添加备注
     */
    private void saveForm() {

        // Opens the approval dialog with mode 4. The typed text becomes the reason, images are
        // uploaded, and then the form is approved. agreeForm runs after the upload callback
        // whatever its result string is.
        new ApprovalDialog(this, "F0014", 4, taskId, procId, getDateFormLocal().toJson(), flowguid, new ApprovalDialog.ResultEditTextListener() {
            @Override
            public void result(String str) {
                reason = str;
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String uploadResult) {

                        agreeForm();//提交审核
                    }
                });
            }
        }).show();

    }


    /**
     * 获取基础数据  包括主表信息
     *
     * @return
     */
    public FormDataEntity getDateFormLocal() {
        // The payload holds only the main table entry. No detail rows are added.
        FormDataEntity entity = new FormDataEntity();
        FormMainDateEntity mainDataEntity = getFromMainDate();
        entity.addFormMainEntity(mainDataEntity);

        return entity;
    }

    /**
     * 获取主表信息
     */
    public FormMainDateEntity getFromMainDate() {

        //定义 审批流程信息 参与赋值的字段
        List<String> fNames = new ArrayList<>();
        fNames.add("FirstHandlerUserId");  //审批人id
        fNames.add("FirstHandlerUserName");  //审批人name

        List<String> fValues = new ArrayList<>();
        for (String key : fNames) {
            Object object = getValuesFromKey(key);
            // A missing value stays null instead of becoming the string "null".
            String value = object == null ? null : object + "";
            fValues.add(value);
        }

        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        // The main table name the server expects for this form.
        mainDateEntity.setTableName("Sa_VehicleApp");//表名
        mainDateEntity.setFieldNames(fNames);//添加字段名
        mainDateEntity.setFieldValues(fValues);//添加值
        return mainDateEntity;

    }

    /**
     * 根据key  从FormSaveHelpEntity  获取相应的value
     *
     * @param keys
     * @return
     */
    private Object getValuesFromKey(String keys) {


        // A blank key, or a key not listed here, yields null.
        if (!StringUtil.getInstance().isNullStr(keys)) {
            Object value = null;
            switch (keys) {
                case "FirstHandlerUserId":   //审批人id
                    value = saveHelpEntity.getFirstHandlerUserId();
                    break;
                case "FirstHandlerUserName": //审批人name
                    value = saveHelpEntity.getFirstHandlerUserName();
                    break;
            }
            return value;

        }
        return null;

    }

    private void agreeForm() {
        // The action text "同意" and the flow code are sent literally. The trailing empty string is
        // passed as given.
        NetAPI.bpmapprove("同意", reason, taskId, procId, "F0014", getDateFormLocal().toJson(), "",

                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void onSuccess(RequestMsgBean result) {

                        TostUtil.show(result.getMsg());
                        // The page closes after a successful approval.
                        finish();


                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        // Error "1001" opens the dialog for choosing a new approver for this flow
                        // and process. Any other error is shown as a toast.
                        if (erro.equals("1001")) {
                            ChooseNewApprovalDialog approverDialog = new ChooseNewApprovalDialog(CarInfoActivity.this, flowguid, procId + "");
                            approverDialog.show();
                        } else {
                            TostUtil.show(erro);
                        }


                    }

                    @Override
                    public void start() {
                        showProgress();
                    }


                    @Override
                    public void complite() {
                        dissmisProgress();

                    }

                }, TAG);
    }


}
