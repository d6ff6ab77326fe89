package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FeeinfoActivity extends BaseActivity {

    public static final int CHOOSE_APPROVER = 0;
    @BindView(R.id.ttvFeeApp)
    TitleTextView ttvFeeApp;
    @BindView(R.id.ttvApplicationType)
    TitleTextView ttvApplicationType;
    @BindView(R.id.ttvExpensetype)
    TitleTextView ttvExpensetype;
    @BindView(R.id.ttvClient)
    TitleTextView ttvClient;
    @BindView(R.id.ttvSupplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ttvAmount)
    TitleTextView ttvAmount;
    @BindView(R.id.ttvCurrency)
    TitleTextView ttvCurrency;
    @BindView(R.id.ttvExchange)
    TitleTextView ttvExchange;
    @BindView(R.id.ttvLocalamount)
    TitleTextView ttvLocalamount;
    @BindView(R.id.ttvCapexAmount)
    TitleTextView ttvCapexAmount;
    @BindView(R.id.ttvCostAmount)
    TitleTextView ttvCostAmount;
    @BindView(R.id.ttvBusinessMgr)
    TitleTextView ttvBusinessMgr;
    @BindView(R.id.ttvBusinessOwner)
    TitleTextView ttvBusinessOwner;
    @BindView(R.id.ttvFormScope)
    TitleTextView ttvFormScope;
    @BindView(R.id.ttvRemark)
    TitleTextView ttvRemark;
    @BindView(R.id.approver)
    ApproverView approver;
    @BindView(R.id.ttvReason)
    TitleTextView ttvReason;
    @BindView(R.id.ttvFeetext)
    TitleTextView ttvFeetext;
    @BindView(R.id.ttvBudDate)
    TitleTextView ttvBudDate;
    @BindView(R.id.ppfvView)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.reserved)
    FormCheckHeadView reserved;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.fuirvData)
    FormUserInfoReView fuirvData;
    @BindView(R.id.ttvIsDeptBearExps)
    TitleTextView ttvIsDeptBearExps;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.lvFeeDetails)
    ListView lvFeeDetails;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.flButton)
    FrameLayout flButton;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.ttvCc)
    TitleTextView ttvCc;
    @BindView(R.id.procList)
    ProcListView procList;
    @BindView(R.id.ttvProj)
    TitleTextView ttvProj;

    private int taskId;
    private int procId;

    private FormCreateEntity entity;
    private List<ViewInfoEntity> lists;
    private String flowguid;
    private String lastAmount;
    private int directType;

    private int type;
    private boolean isload = true;
    private boolean isEdit = false;
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private TypeHelper typehelper;
    private OperatorUserEntity operatorUser;
    private ProcListEntity procListEntity = new ProcListEntity();

    private MainDetailsAdapter adapter;
    private List<DetailEntity> formDetails = new ArrayList<>();
    private List<ViewInfoEntity> detailslists = new ArrayList<>();

    ScrollView scrollView;
    private boolean isShowAll = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID", 0);
            procId = extras.getInt("PROCID", 0);
            type = extras.getInt("TYPE", 0);
            isEdit = extras.getBoolean("ISEDIT");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_feeinfo);
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

    }

    @Override
    public void initData() {
        typehelper = new TypeHelper(this);

        adapter = new MainDetailsAdapter(this, getString(R.string.feiyongmingxi), formDetails, detailslists);
        adapter.bindListView(lvFeeDetails);

        lvFeeDetails.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    entity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 6);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

    }

    public void getFormData() {

        NetAPI.getFeeFormDataReView(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {

                    entity = new Gson().fromJson(response, FormCreateEntity.class);

                    lists = entity.getFormFields().getMainFld();

                    operatorUser = entity.getOperatorUser();

                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    fuirvData.setFormNumber(entity.getSerialNo());
                    initShowView();
                    fuirvData.setViewData(lists);
                    fuirvData.setUserReservedData(entity.getCustoms());

                    if (StringUtil.isBlank(ttvCurrency.getText())) {
                        ttvCurrency.setText(getString(R.string.RMB));
                        ttvExchange.setText("1.0000");
                        ttvCurrency.setReserve1("CNY");
                    }

                    if (entity.isCanEndorse()) {
                        btnBack.setVisibility(View.VISIBLE);
                    }

                    if (entity.getFormData() != null && entity.getFormData().getSa_FeeDetail() != null) {
                        formDetails.addAll(entity.getFormData().getSa_FeeDetail());
                    }
                    if (entity.getFormFields() != null && entity.getFormFields().getDetailFld() != null) {
                        detailslists.addAll(entity.getFormFields().getDetailFld());
                    }
                    adapter.notifyDataSetChanged();
                    if (formDetails != null && formDetails.size() > 1) {
                        ListViewHeightUtils.setListViewHeight(lvFeeDetails, 1);
                    } else {
                        ListViewHeightUtils.setListViewHeight(lvFeeDetails);
                    }
                    setTaskMenuView(FeeinfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                    if (!entity.isPrint()) {
                        setMenuGone(2);
                    }

                    getProcList();

                }

            }

            @Override
            public void onErro(String erromsg, Exception e) {
                dissmisProgress();
                TostUtil.show(erromsg);

            }


            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isload) {
            canrecall();
            isload = false;
        }
    }

    @OnClick({R.id.btn_agree, R.id.btn_back, R.id.btn_refuse, R.id.btn_withdraw, R.id.btn_urge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(FeeinfoActivity.this, "F0012", taskId, procId, getDateFormLocal().toJson(),
                        flowguid, "", new Gson().toJson(new CommonFieldEntity(
                                ttvBudDate.getText().equals(ttvBudDate.getReserve1()) ? 0 : 1)));
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, "F0012");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (type == 1)
                    rebackForm();
                else if (type == 4)
                    rebackForm();
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(FeeinfoActivity.this, taskId, "F0012");
                break;
        }
    }

    /**
     * 能否申请退回
     */

    public void canrecall() {
        int flowtype = 1;
        if (type != 1) {
            flowtype = 2;
        }
        NetAPI.canRecall("F0012", taskId, flowtype, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {

                boolean need = response.equals("true");
                if (type == 1 || type == 4) {
                    if (need)
                        btnWithdraw.setVisibility(View.VISIBLE);

                }
                getFormData();
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                dissmisProgress();
                TostUtil.show(erromsg);
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 退回申请
     */
    public void rebackForm() {
        int flowtype = 1;
        if (type != 1) {
            flowtype = 2;
        }

        NetAPI.recall("F0012", taskId, flowtype, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }


            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    if (type == 4) {
                        finish();
                    } else {
                        int procId = Integer.parseInt(response);
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", taskId);
                        bundle.putInt("PROCID", procId);
                        bundle.putInt("PAGETYPE", 44);
                        startActivity(FeeActivity.class, bundle);
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String erromsg, Exception e) {

            }
        }, TAG);
    }


    /**
     * 初始化
     */
    private void initShowView() {
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    continue;
                }
                switch (entity.getFieldName()) {
                    case "BudgetSubDate":
                        if (type == 2 || type == 3) {
                            if (!isEdit) {
                                break;
                            }
                            setViewShow(entity, ttvBudDate);
                            ttvBudDate.setTitle(entity.getDescription());
                            ttvBudDate.setText(entity.getFieldValue());
                            ttvBudDate.setReserve1(entity.getFieldValue());
                            ttvBudDate.setOnClickListener(v -> new DateTimePickerTools(FeeinfoActivity.this, ttvBudDate.getTitle(),
                                    ttvBudDate.getText(), new FeeinfoActivityClosure6(this)));
                        }
                        break;

                    case "SupplierId":
                        setViewShow(entity, ttvSupplier);
                        setViewHintAndTitle(entity, ttvSupplier);
                        break;

                    case "SupplierName":
                        ttvSupplier.setText(entity.getFieldValue());
                        break;

                    case "ClientName":
                        ttvClient.setText(entity.getFieldValue());
                        break;

                    case "ClientId":
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient);
                        break;

                    case "ExpenseType":
                        ttvExpensetype.setText(entity.getFieldValue());
                        break;

                    case "ExpenseCode":
                        setViewShow(entity, ttvExpensetype);
                        setViewHintAndTitle(entity, ttvExpensetype);
                        ttvExpensetype.setText("");
                        break;

                    case "EstimatedAmount":
                        setViewShow(entity, ttvAmount);
                        setViewHintAndTitle(entity, ttvAmount);
                        lastAmount = entity.getFieldValue();
                        break;

                    case "CurrencyCode":
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency);

                        break;
                    case "Currency":
                        ttvCurrency.setText(entity.getFieldValue());
                        break;


                    case "ExpenseDesc":
                        setViewShow(entity, ttvFeetext);
                        setViewHintAndTitle(entity, ttvFeetext);
                        break;

                    case "FeeAppNumber":
                        setViewShow(entity, ttvFeeApp);
                        setViewHintAndTitle(entity, ttvFeeApp);
                        ttvFeeApp.setReserve1(entity.getFieldValue());
                        break;

                    case "FeeAppInfo":
                        ttvFeeApp.setText(entity.getFieldValue());
                        break;

                    //本位币金额
                    case "LocalCyAmount":
                        setViewShow(entity, ttvLocalamount);
                        setViewHintAndTitle(entity, ttvLocalamount);
                        break;

                    //兑换率
                    case "ExchangeRate":
                        setViewShow(entity, ttvExchange);
                        setViewHintAndTitle(entity, ttvExchange);
                        break;

                    case "CapexAmount":
                        setViewShow(entity, ttvCapexAmount);
                        setViewHintAndTitle(entity, ttvCapexAmount);
                        break;

                    case "CostAmount":
                        setViewShow(entity, ttvCostAmount);
                        setViewHintAndTitle(entity, ttvCostAmount);
                        break;

                    case "BusinessMgr":
                        setViewShow(entity, ttvBusinessMgr);
                        setViewHintAndTitle(entity, ttvBusinessMgr);
                        break;

                    case "BusinessMgrId":
                        ttvBusinessMgr.setReserve1(entity.getFieldValue());
                        break;

                    case "BusinessOwner":
                        setViewShow(entity, ttvBusinessOwner);
                        setViewHintAndTitle(entity, ttvBusinessOwner);
                        break;

                    case "BusinessOwnerId":
                        ttvBusinessOwner.setReserve1(entity.getFieldValue());
                        break;

                    case "FormScope":
                        setViewShow(entity, ttvFormScope);
                        setViewHintAndTitle(entity, ttvFormScope);
                        if ("1".equals(entity.getFieldValue())) {
                            ttvFormScope.setText(getString(R.string.xiangtongchengbenzhongxinkejian));
                            ttvFormScope.setReserve1("1");
                        } else if ("2".equals(entity.getFieldValue())) {
                            ttvFormScope.setText(getString(R.string.quangongsikejian));
                            ttvFormScope.setReserve1("2");
                        } else {
                            ttvFormScope.setText(getString(R.string.jinzijikejian));
                            ttvFormScope.setReserve1("0");
                        }
                        break;

                    case "IsDeptBearExps":
                        setViewShow(entity, ttvIsDeptBearExps);
                        ttvIsDeptBearExps.setTitle(entity.getDescription());
                        if ("1".equals(entity.getFieldValue())) {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.no));
                        }
                        break;

                    case "ApplicationType":
                        setViewShow(entity, ttvApplicationType);
                        setViewHintAndTitle(entity, ttvApplicationType);
                        if ("1".equals(entity.getFieldValue())) {
                            ttvApplicationType.setText(getString(R.string.xiangmu));
                            ttvApplicationType.setReserve1("1");
                        } else {
                            ttvApplicationType.setText(getString(R.string.feixiangmu));
                            ttvApplicationType.setReserve1("0");
                        }
                        break;

                    case "Remark":
                        setViewShow(entity, ttvRemark);
                        setViewHintAndTitle(entity, ttvRemark);
                        break;

                    case "Reason":
                        setViewShow(entity, ttvReason);
                        setViewHintAndTitle(entity, ttvReason);
                        break;

                    case "Attachments":
                        ppfvView.setData(entity);
                        break;

                    //用户自定义字段
                    case "Reserved1":
                        reserved.setVisibility(View.VISIBLE);
                        reserved.addEntry(entity);
                        break;

                    case "Reserved2":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved3":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved4":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved5":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved6":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved7":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved8":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved9":
                        reserved.addEntry(entity);
                        break;

                    case "Reserved10":
                        reserved.addEntry(entity);
                        break;

                    case "FirstHandlerUserId":
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        }
                        break;

                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            approver.setApproverName(entity.getFieldValue());
                        }
                        break;

                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        }
                        approver.setApproverHead(entity);
                        break;

                    case "FirstHandlerGender":

                        approver.setGender(entity);

                        break;

                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;

                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;

                    case "ApprovalMode":
                        if (type == 2) {
                            setViewShow(entity, approver);
                        }
                        break;

                    case "ProjId":
                        setViewShow(entity, ttvProj);
                        setViewHintAndTitle(entity, ttvProj);
                        break;

                    case "ProjName":
                        ttvProj.setText(entity.getFieldValue());
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;

                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        ttvCc.setTitle(entity.getDescription());
                        ttvCc.setText(entity.getFieldValue());

                        break;
                }

            }

        }

    }

    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;

            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }

        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            entity.getIsRequired();
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
        }
    }

    /**
     * 审批流程
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    scrollView.setVisibility(View.VISIBLE);

                    int formstatus = procListEntity.getStatusCode();
                    fuirvData.setStatus(formstatus);

                    boolean isr = false;
                    if (type == 1) {
                        if (formstatus != 4 && formstatus != 6 && Application.getApplication().getIsUrge() == 1) {
                            isr = true;
                        }
                    }

                    if (isr) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }

                }
                scrollView.scrollTo(0, 0);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                TostUtil.show(erromsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void start() {

            }
        }, TAG);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * 获取表单数据
     */
    public FormDataEntity getDateFormLocal() {

        FormDataEntity data = new FormDataEntity();

        FormMainDateEntity main = getFromMainDate();
        data.addFormMainEntity(main);

        return data;
    }

    /**
     * 返回审批动作 主内容信息
     */

    public FormMainDateEntity getFromMainDate() {

        FormMainDateEntity main = new FormMainDateEntity();
        main.setTableName("Sa_FeeApp");

        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        fieldNames.add("FirstHandlerUserName");
        List<String> fieldValues = new ArrayList<>();

        for (String fieldName : fieldNames) {
            Object value = getValuesFromKey(fieldName);
            fieldValues.add(value == null ? null : value + "");
        }



        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            fieldNames.add("BudgetSubDate");
            fieldValues.add(ttvBudDate.getText());
        }
        main.setFieldNames(fieldNames);
        main.setFieldValues(fieldValues);


        return main;
    }

    private Object getValuesFromKey(String key) {

        if (StringUtil.getInstance().isNullStr(key)) {
            return null;
        }

        switch (key) {
            case "FirstHandlerUserId":
                return saveHelpEntity.getFirstHandlerUserId();

            case "FirstHandlerUserName":
                return saveHelpEntity.getFirstHandlerUserName();

            default:
                return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");

                    saveHelpEntity.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelpEntity.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    approver.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(),
                            operatorUserEntity.getGender());
                    break;
                case 171:// 退回申请
                    finish();
                    break;
                case 172:
                    finish();
                    break;
                case 174:
                case 175:
                    finish();
                    break;

            }
        }
    }

}
