package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ContractAlreadyEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.RelateContractEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.FeeDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.AlreadyAdapter;
import com.welmelin.telmevel.ui.work.adapter.RelateContractAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.VisibilityUtils;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ContractInfoActivity extends BaseActivity {
    @BindView(R.id.ttv_relate_contract)
    TitleTextView ttvRelateContract;
    @BindView(R.id.rv_relate_contract)
    RecyclerView rvRelateContract;
    @BindView(R.id.rl_relate_contract)
    RelativeLayout rlRelateContract;
    @BindView(R.id.ttv_amount)
    TitleTextView ttvAmount;
    @BindView(R.id.ttv_capAmount)
    TitleTextView ttvCapAmount;

    @BindView(R.id.ll_foreign)
    LinearLayout llForeign;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_topbar)
    FrameLayout flButton;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.lv_terDetails)
    ListView lvTerDetails;
    @BindView(R.id.lv_payDetails)
    ListView lvPayDetails;

    @BindView(R.id.rv_already_paid)
    RecyclerView rvAlreadyPaid;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tlv_purchase)
    TitleListView tlvPurchase;
    @BindView(R.id.ttv_contractNum)
    TitleTextView ttvContractNum;
    @BindView(R.id.ttv_invoiceTitle)
    TitleTextView ttvInvoiceTitle;
    @BindView(R.id.ttv_invoiceType)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.ttv_taxRate)
    TitleTextView ttvTaxRate;
    @BindView(R.id.ttv_foreignClient)
    TitleTextView ttvForeignClient;
    @BindView(R.id.ttv_foreignClientAddr)
    TitleTextView ttvForeignClientAddr;
    @BindView(R.id.ttv_foreignBankName)
    TitleTextView ttvForeignBankName;
    @BindView(R.id.ttv_foreignBankAccount)
    TitleTextView ttvForeignBankAccount;
    @BindView(R.id.ttv_foreignBankAddr)
    TitleTextView ttvForeignBankAddr;
    @BindView(R.id.ttv_foreignBankCode)
    TitleTextView ttvForeignBankCode;
    @BindView(R.id.ttv_foreignIBanNo)
    TitleTextView ttvForeignIBanNo;
    @BindView(R.id.ttv_foreignIBanAddress)
    TitleTextView ttvForeignIBanAddress;
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.rv_already_receiveBill)
    RecyclerView rvAlreadyReceiveBill;
    @BindView(R.id.rv_already_invoice)
    RecyclerView rvAlreadyInvoice;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.approver)
    ApproverView approver;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ttv_contractType)
    TitleTextView ttvContractType;
    @BindView(R.id.ttv_standardTemplate)
    TitleTextView ttvStandardTemplate;
    @BindView(R.id.btn_agree)
    Button btnAgree;

    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.proc_list)
    ProcListView procList;
    @BindView(R.id.ttvBank)
    TitleTextView ttvBank;
    @BindView(R.id.ttvBankaccount)
    TitleTextView ttvBankaccount;
    @BindView(R.id.ttvOtherName)
    TitleTextView ttvOtherName;
    @BindView(R.id.ttvOtherAdress)
    TitleTextView ttvOtherAdress;
    @BindView(R.id.ttvOtherZipcode)
    TitleTextView ttvOtherZipcode;
    @BindView(R.id.ttvOtherManager)
    TitleTextView ttvOtherManager;
    @BindView(R.id.ttvOtherPhone)
    TitleTextView ttvOtherPhone;
    @BindView(R.id.ttvOurName)
    TitleTextView ttvOurName;
    @BindView(R.id.ttvOurManager)
    TitleTextView ttvOurManager;
    @BindView(R.id.ttvOurPhone)
    TitleTextView ttvOurPhone;
    @BindView(R.id.ttvCurrency)
    TitleTextView ttvCurrency;
    @BindView(R.id.ttvScale)
    TitleTextView ttvScale;
    @BindView(R.id.ttvPayway)
    TitleTextView ttvPayway;
    @BindView(R.id.ttvContractOutDateEnd)
    TitleTextView ttvContractOutDateEnd;
    @BindView(R.id.ttvContractOutDate)
    TitleTextView ttvContractOutDate;
    @BindView(R.id.ttvContractInDate)
    TitleTextView ttvContractInDate;
    @BindView(R.id.ttvOtherApprover)
    TitleTextView ttvOtherApprover;
    @BindView(R.id.ttvCc)
    TitleTextView ttvCc;
    @BindView(R.id.ttv_contractName)
    TitleTextView ttvContractName;
    @BindView(R.id.ttv_contractNo)
    TitleTextView ttvContractNo;
    @BindView(R.id.ttv_desc)
    TitleTextView ttvDesc;
    @BindView(R.id.ttv_projs)
    TitleListView ttvProjs;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_special_form)
    TitleTextView ttvSpecialForm;
    @BindView(R.id.reserved)
    FormCheckHeadView reserved;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ttvExpenseType)
    TitleTextView ttvExpenseType;
    @BindView(R.id.ttvHuilv)
    TitleTextView ttvHuilv;
    @BindView(R.id.ttvBamount)
    TitleTextView ttvBamount;

    @BindView(R.id.lv_expMode)
    ListView lvExpMode;


    private String flowguid;
    private String typeIcon;
    private List<ViewInfoEntity> lists;
    private OperatorUserEntity operatorUser;
    private int directType;
    private int taskId;
    private int procId;
    private int type;
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private List<ViewInfoEntity> payDetailsView = new ArrayList<>();
    private List<ViewInfoEntity> terDetailsView = new ArrayList<>();
    private List<DetailEntity> payDatas = new ArrayList<>();
    private List<DetailEntity> terDatas = new ArrayList<>();

    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private TypeHelper typehelper;
    private FeeDetailsAdapter adapterter;
    private MainDetailsAdapter adapterpay;
    private FormCreateEntity entity;
    private ProcListEntity procListEntity = new ProcListEntity();
    private boolean isload = true;
    private boolean isShowAll1 = true;
    private boolean isShowAll2 = true;
    private String catcode, cat;
    public static final int CHOOSE_APPROVER = 0;

    private String typeName = "";
    private String typeCode = "";

    private MainDetailsAdapter expModeAdapter;
    private List<DetailEntity> expModeFormDetails = new ArrayList<>();
    private List<ViewInfoEntity> expModeDetailslists = new ArrayList<>();
    private List<DetailEntity> expFormDetails = new ArrayList<>();
    private List<ViewInfoEntity> expDetailslists = new ArrayList<>();

    private RelateContractAdapter relateContractAdapter;
    private List<RelateContractEntity> relateContracts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_contract_info);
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
        adapterter = new FeeDetailsAdapter(this, 2, terDatas, terDetailsView);
        adapterpay = new MainDetailsAdapter(this, getString(R.string.fukuanfangshi), payDatas, payDetailsView, expDetailslists);
        lvTerDetails.setAdapter(adapterter);
        adapterpay.bindListView(lvPayDetails);
        lvPayDetails.setAdapter(adapterpay);

        relateContracts = new ArrayList<>();
        rvRelateContract.setLayoutManager(new LinearLayoutManager(this));
        rvRelateContract.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left));
        relateContractAdapter = new RelateContractAdapter(R.layout.item_relate_contract, relateContracts);
        rvRelateContract.setAdapter(relateContractAdapter);

        expModeAdapter = new MainDetailsAdapter(this, getString(R.string.naindufeiyongmignxi), expModeFormDetails, expModeDetailslists);
        expModeAdapter.bindListView(lvExpMode);
        lvExpMode.setAdapter(expModeAdapter);
    }

    private void getFormData() {
        NetAPI.getContractFormDataReView(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                if (entity != null) {
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    payDetailsView.addAll(entity.getPayModeDetailFld());
                    terDetailsView.addAll(entity.getTermDetailFld());
                    fuirvData.setFormNumber(entity.getSerialNo());

                    // 非合同类费用
                    if (entity.getFormFields().getDetailFld() != null && entity.getContractExpTypeDetail() == 1) {
                        expDetailslists.addAll(entity.getFormFields().getDetailFld());
                    }

                    if (entity.getFormData() != null && entity.getFormData().getDetail() != null) {
                        if (entity.getFormData().getDetail().getSa_ContractPayMethodDetail() != null) {
                            payDatas.addAll(entity.getFormData().getDetail().getSa_ContractPayMethodDetail());
                        }

                        if (entity.getFormData().getDetail().getSa_ContractTermDetail() != null) {
                            terDatas.addAll(entity.getFormData().getDetail().getSa_ContractTermDetail());
                        }

                    }
                    adapterpay.notifyDataSetChanged();
                    adapterter.notifyDataSetChanged();
                    if (payDatas != null && payDatas.size() > 1) {
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvPayDetails, 1);
                    } else {
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvPayDetails);
                    }
                    if (terDatas != null && terDatas.size() > 1) {
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTerDetails, 1);
                    } else {
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTerDetails);
                    }
                    initShowView();
                    fuirvData.setViewData(lists);
                    fuirvData.setUserReservedData(entity.getCustoms());
                    setAlreadyView(entity.getAlreadyPaid(), entity.getAlreadyInvoice(), entity.getAlreadyReceiveBill());
                    setTaskMenuView(ContractInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                    if (!entity.isPrint()) {
                        setMenuGone(2);
                    }
                    VisibilityUtils.setVisibility(ll2);
                    VisibilityUtils.setVisibility(ll3);
                    VisibilityUtils.setVisibility(lvPayDetails, payDatas == null ? 0 : payDatas.size());
                    VisibilityUtils.setVisibility(lvTerDetails, terDatas == null ? 0 : terDatas.size());

                    if (entity.getRelateContractList() != null && entity.getRelateContractList().size() > 0) {
                        relateContracts.addAll(entity.getRelateContractList());
                        relateContractAdapter.setNewData(relateContracts);
                        rlRelateContract.setVisibility(View.VISIBLE);
                    }

                    if (entity.getCurrencys() != null && entity.getCurrencys().size() > 0) {
                        for (NewExpenseHintEntity.CurrencysEntity currencysEntity : entity.getCurrencys()) {
                            if (currencysEntity.getCurrency().equals(ttvCurrency.getText())
                                    && currencysEntity.getStdMoney() != 1) {
                                llForeign.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    if(entity.getFormData() != null
                            && entity.getFormData().getDetail() != null
                            && entity.getFormData().getDetail().getSa_ContractExpDetail() != null){
                        expModeFormDetails.addAll(entity.getFormData().getDetail().getSa_ContractExpDetail());
                    }
                    if(entity.getExpModeDetailFld() != null){
                        expModeDetailslists.addAll(entity.getExpModeDetailFld());
                    }
                    expModeAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(lvExpMode,1);
                    if (entity.isCanEndorse()) {//当前是否可以背书
                        btnBack.setVisibility(View.VISIBLE);
                    }
                }

                getProcList();
            }

            @Override
            public void onErro(String erro, Exception e) {
                dissmisProgress();
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        ttvRelateContract.setOnClickListener(this);
        ttvSpecialForm.setOnClickListener(this);
        approver.getHead().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            OperatorUserEntity userEntity = new OperatorUserEntity();
            userEntity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
            if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId()))
                userEntity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
            bundle.putParcelable("CHOOSE_OFFICER", userEntity);
            bundle.putInt("TYPE", 4);
            bundle.putInt("OFTENUSER_TYPE", 6);
            startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
        });
        procList.setFirstItemClick(() -> {//流程图
            Bundle bundle = new Bundle();
            bundle.putInt("ID", taskId);
            startActivity(ProcesspicActivity.class, bundle);
        });

        adapterter.setOocListener(new FeeDetailsAdapter.OpenOrCloseListener() {
            @Override
            public void setOpen() {
                if (isShowAll1) {
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTerDetails);
                    isShowAll1 = false;
                } else {
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTerDetails, 1);
                    isShowAll1 = true;
                }
            }
        });

        relateContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", relateContracts.get(position).getTaskId());
                bundle.putInt("TYPE", 0);
                ProcessUtil.processNextTo(ContractInfoActivity.this, "F0013", 2, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_relate_contract:
                //相关单据
                if (ttvRelateContract.getNum() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", ttvRelateContract.getNum());
                    bundle.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(ContractInfoActivity.this, "F0013", 2, bundle);
                }
                break;
            case R.id.ttv_special_form:

                //特殊表单
                if (StringUtil.getInt(ttvSpecialForm.getReserve1()) != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", StringUtil.getInt(ttvSpecialForm.getReserve1()));
                    bundle.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(ContractInfoActivity.this, "F0008", 2, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void initShowView() {
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) continue;
                switch (entity.getFieldName()) {
                    //基本内容
                    case "ContractNo"://合同编号
                        setViewShow(entity, ttvContractNo);
                        setViewHintAndTitle(entity, ttvContractNo);
                        break;
                    case "ContractName"://合同名称
                        setViewShow(entity, ttvContractName);
                        setViewHintAndTitle(entity, ttvContractName);
                        break;
                    case "Description":
                        setViewShow(entity, ttvDesc);
                        setViewHintAndTitle(entity, ttvDesc);
                        break;
                    case "RelateContNo"://关联合同
                        setViewShow(entity, ttvRelateContract);
                        setViewHintAndTitle(entity, ttvRelateContract);
                        ttvRelateContract.setReserve1(entity.getFieldValue());
                        break;
                    case "RelateContName"://关联合同
                        ttvRelateContract.setText(entity.getFieldValue());
                        break;
                    case "RelateTaskId"://关联合同
                        ttvRelateContract.setNum(Integer.parseInt(StringUtil.getIntString(entity.getFieldValue())));
                        break;
                    case "PurchaseNumber"://购买件数
                        setViewShow(entity, tlvPurchase);
                        tlvPurchase.setTitle(entity.getDescription());
                        tlvPurchase.setReserve1(entity.getFieldValue());
                        break;
                    case "PurchaseInfo"://购买件数
                        tlvPurchase.setText(entity.getFieldValue());
                        break;
                    case "ContractType"://合同类型
                        ttvContractType.setText(entity.getFieldValue());
                        break;
                    case "ContractTypId"://合同类型编码
                        setViewShow(entity, ttvContractType);
                        setViewHintAndTitle(entity, ttvContractType);
                        if (StringUtil.isBlank(entity.getFieldValue())) {
                            ttvContractType.setText(entity.getFieldValue());
                        }
                        break;
                    case "IsStandardContractTemplate"://是否合同标准模板
                        setViewShow(entity, ttvStandardTemplate);
                        setViewHintAndTitle(entity, ttvStandardTemplate);
                        if ("1".equals(entity.getFieldValue())) {
                            ttvStandardTemplate.setText(getString(R.string.yes));
                        } else {
                            ttvStandardTemplate.setText(getString(R.string.no));
                        }
                        break;
                    case "TotalAmount"://合同金额
                        setViewShow(entity, ttvAmount);
                        setViewHintAndTitle(entity, ttvAmount);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            ttvAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        }
                        lastAmount = entity.getFieldValue();
                        break;
                    case "CapitalizedAmount"://大写合同金额
                        setViewShow(entity, ttvCapAmount);
                        setViewHintAndTitle(entity, ttvCapAmount);
                        break;
                    case "CurrencyCode"://币种
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency);
                        ttvCurrency.setReserve1(entity.getFieldValue());
                        break;
                    case "Currency"://币种
                        ttvCurrency.setText(entity.getFieldValue());
                        break;
                    case "ExchangeRate"://汇率
                        setViewShow(entity, ttvHuilv);
                        setViewHintAndTitle(entity, ttvHuilv);
                        break;
                    case "LocalCyAmount"://本位币合同金额
                        setViewShow(entity, ttvBamount);
                        setViewHintAndTitle(entity, ttvBamount);
                        break;
                    case "OtherApprover"://其他审批人
                        setViewShow(entity, ttvOtherApprover);
                        setViewHintAndTitle(entity, ttvOtherApprover);
                        break;
                    case "OtherApproverIds"://其他审批人
                        ttvOtherApprover.setReserve1(entity.getFieldValue());
                        break;
                    case "ContractDate"://合同签订日期
                        setViewShow(entity, ttvContractInDate);
                        setViewHintAndTitle(entity, ttvContractInDate);
                        break;
                    case "EffectiveDate"://合同生效日期
                        setViewShow(entity, ttvContractOutDate);
                        setViewHintAndTitle(entity, ttvContractOutDate);
                        break;
                    case "ExpiryDate"://合同失效日期
                        setViewShow(entity, ttvContractOutDateEnd);
                        setViewHintAndTitle(entity, ttvContractOutDateEnd);
                        break;
                    case "PayCode"://付款方式
                        setViewShow(entity, ttvPayway);
                        setViewHintAndTitle(entity, ttvPayway);
                        break;
                    case "PayMode"://付款方式
                        ttvPayway.setText(entity.getFieldValue());
                        break;
                    case "MoneyOrderRate"://预付款比例
                        setViewShow(entity, ttvScale);
                        setViewHintAndTitle(entity, ttvScale);
                        break;
                    case "PartyA"://甲方
                        setViewShow(entity, ttvOurName);
                        setViewHintAndTitle(entity, ttvOurName);
                        break;
                    case "PartyAStaff"://法定代表人/授权委托人
                        setViewShow(entity, ttvOurManager);
                        setViewHintAndTitle(entity, ttvOurManager);
                        break;
                    case "PartyATel"://联系电话
                        setViewShow(entity, ttvOurPhone);
                        setViewHintAndTitle(entity, ttvOurPhone);
                        break;
                    case "PartyB"://乙方
                        setViewShow(entity, ttvOtherName);
                        setViewHintAndTitle(entity, ttvOtherName);
                        break;
                    case "PartyBAddress"://通讯地址
                        setViewShow(entity, ttvOtherAdress);
                        setViewHintAndTitle(entity, ttvOtherAdress);
                        break;
                    case "PartyBPostCode"://邮政编码
                        setViewShow(entity, ttvOtherZipcode);
                        setViewHintAndTitle(entity, ttvOtherZipcode);
                        break;
                    case "PartyBStaff"://法定代表人/授权委托人
                        setViewShow(entity, ttvOtherManager);
                        setViewHintAndTitle(entity, ttvOtherManager);
                        break;
                    case "PartyBTel"://联系电话
                        setViewShow(entity, ttvOtherPhone);
                        setViewHintAndTitle(entity, ttvOtherPhone);
                        break;
                    case "BankName"://我方开户行
                        setViewShow(entity, ttvBank);
                        setViewHintAndTitle(entity, ttvBank);
                        break;
                    case "BankAccount"://我方银行账号
                        setViewShow(entity, ttvBankaccount);
                        setViewHintAndTitle(entity, ttvBankaccount);
                        ttvBankaccount.setText(StringUtil.bankAccountStr(entity.getFieldValue()));
                        break;
                    case "ContractCopies"://纸质件
                        setViewShow(entity, ttvContractNum);
                        setViewHintAndTitle(entity, ttvContractNum);
                        break;
                    case "InvoiceTitle"://发票抬头
                        setViewShow(entity, ttvInvoiceTitle);
                        setViewHintAndTitle(entity, ttvInvoiceTitle);
                        break;
                    case "InvoiceType"://发票类型
                        setViewShow(entity, ttvInvoiceType);
                        setViewHintAndTitle(entity, ttvInvoiceType);
                        if ("1".equals(entity.getFieldValue()))
                            ttvInvoiceType.setText(getString(R.string.zengzhishuipupiao));
                        else if ("2".equals(entity.getFieldValue()))
                            ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanpiao));
                        break;
                    case "TaxRate"://税率
                        setViewShow(entity, ttvTaxRate);
                        setViewHintAndTitle(entity, ttvTaxRate);
                        break;
                    case "ClientName"://客户抬头
                        setViewShow(entity, ttvForeignClient);
                        setViewHintAndTitle(entity, ttvForeignClient);
                        break;
                    case "ClientAddr"://客户地址
                        setViewShow(entity, ttvForeignClientAddr);
                        setViewHintAndTitle(entity, ttvForeignClientAddr);
                        break;
                    case "IbanName"://收款行名称
                        setViewShow(entity, ttvForeignBankName);
                        setViewHintAndTitle(entity, ttvForeignBankName);
                        break;
                    case "IbanAccount"://收款行账户
                        setViewShow(entity, ttvForeignBankAccount);
                        setViewHintAndTitle(entity, ttvForeignBankAccount);
                        ttvForeignBankAccount.setText(StringUtil.bankAccountStr(entity.getFieldValue()));
                        break;
                    case "IbanAddr"://收款行地址
                        setViewShow(entity, ttvForeignBankAddr);
                        setViewHintAndTitle(entity, ttvForeignBankAddr);
                        break;
                    case "SwiftCode"://SWIFT CODE
                        setViewShow(entity, ttvForeignBankCode);
                        setViewHintAndTitle(entity, ttvForeignBankCode);
                        break;
                    case "BankNo":
                        setViewShow(entity, ttvForeignIBanNo);
                        setViewHintAndTitle(entity, ttvForeignIBanNo);
                        break;
                    case "BankADDRESS":
                        setViewShow(entity, ttvForeignIBanAddress);
                        setViewHintAndTitle(entity, ttvForeignIBanAddress);
                        break;
                    case "Remark"://其他备注
                        setViewShow(entity, ttvRemark);
                        setViewHintAndTitle(entity, ttvRemark);
                        break;
                    case "Attachments"://附件
                        ppfvView.setData(entity);
                        break;
                    case "Reserved1"://自定义
                        reserved.setVisibility(View.VISIBLE);
                        reserved.addEntry(entity);
                        break;
                    case "Reserved2"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved3"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved4"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved5"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved6"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved7"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved8"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved9"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "Reserved10"://自定义
                        reserved.addEntry(entity);
                        break;
                    case "CommonAppNumber"://特殊表单
                        setViewShow(entity, ttvSpecialForm);
                        setViewHintAndTitle(entity, ttvSpecialForm);
                        ttvSpecialForm.setReserve1(entity.getFieldValue());
                        break;
                    case "CommonAppInfo"://特殊表单
                        ttvSpecialForm.setText(entity.getFieldValue());
                        break;
                    case "FirstHandlerGender"://首个处理人性别
                        approver.setGender(entity);
                        break;
                    case "FirstHandlerUserName"://首个处理人姓名
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            approver.setApproverName(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph"://首个处理人头像
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        approver.setApproverHead(entity);
                        break;
                    case "FirstHandlerUserId"://首个处理人Id
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue()))
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        break;
                    case "ApprovalMode"://审批方式
                        if (type == 2) {
                            setViewShow(entity, approver);
                        }
                        break;
                    case "CompanyId"://公司ID
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    case "ProjId"://项目
                        setViewShow(entity, ttvProj);
                        setViewHintAndTitle(entity, ttvProj);
                        StringUtil.isBlank(entity.getFieldValue());
                        break;
                    case "ProjName"://项目
                        ttvProj.setText(entity.getFieldValue());
                        break;
                    case "ProjIds"://项目
                        if (CompanyUtil.KeXing()) {
                            setViewShow(entity, ttvProjs);
                            setViewHintAndTitle(entity, ttvProjs);
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                ttvProjs.setReserve1(entity.getFieldValue());
                            }
                        }
                        break;
                    case "ProjNames"://项目
                        if (CompanyUtil.KeXing()) {
                            ttvProjs.setText(entity.getFieldValue());
                        }
                        break;
                    case "LastAdvanceAmount"://上次预支未使用金额
                        saveHelp.setLastAdvanceAmount(entity.getFieldValue());
                        break;
                    case "CcUsersId"://抄送人ID
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName"://抄送人名字
                        setViewShow(entity, ttvCc);
                        ttvCc.setTitle(entity.getDescription());
                        ttvCc.setText(entity.getFieldValue());
                        break;
                    case "ExpenseCat":// 费用类别
                        cat = entity.getFieldValue();
                        ttvExpenseType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    case "ExpenseCatCode":// 费用类别
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCode":// 费用类型
                        setViewShow(entity, ttvExpenseType);
                        setViewHintAndTitle(entity, ttvExpenseType);
                        ttvExpenseType.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":// 费用类型
                        typeName = entity.getFieldValue();
                        ttvExpenseType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    case "ExpenseIcon":// 费用类型图标
                        typeIcon = entity.getFieldValue();
                        if (!StringUtil.getInstance().isNullStr(typeIcon)) {
                            Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            drawable.setBounds(0, 0, 60, 60);
                            // 图标显示在右侧
                            ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置View显示隐藏
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) return;
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置hing已经title
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleTextView) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleTextView) view).setText(entity.getFieldValue());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditText) view).setText(entity.getFieldValue());
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleListView) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleListView) view).setText(entity.getFieldValue());
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((DateAndTimeView) view).setTitle(entity.getDescription());
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((VoiceEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((VoiceEditText) view).setText(entity.getFieldValue());
        }
    }

    private String lastAmount;

    private void setAlreadyView(ContractAlreadyEntity alreadyPaid, ContractAlreadyEntity alreadyInvoice, ContractAlreadyEntity alreadyReceiveBill) {
        if (alreadyPaid != null && alreadyPaid.getAlreadyPaids() != null && alreadyPaid.getAlreadyPaids().size() > 0) {
            rvAlreadyPaid.setVisibility(View.VISIBLE);
            rvAlreadyPaid.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_linecccccc));
            rvAlreadyPaid.setLayoutManager(new LinearLayoutManager(this));
            AlreadyAdapter paidAdapter = new AlreadyAdapter(R.layout.item_already, 1, alreadyPaid.getAlreadyPaids());
            View head1 = LayoutInflater.from(this).inflate(R.layout.item_already_head, null);
            ((TextView) head1.findViewById(R.id.tv_title)).setText(R.string.yifukuanmingxi);
            ((TextView) head1.findViewById(R.id.tv_no)).setText(R.string.xuhao);
            ((TextView) head1.findViewById(R.id.tv_date)).setText(R.string.fukuanriqi);
            ((TextView) head1.findViewById(R.id.tv_amount)).setText(R.string.yifukuanjine);
            paidAdapter.addHeaderView(head1);

            View head2 = LayoutInflater.from(this).inflate(R.layout.item_already_foot, null);
            ((TextView) head2.findViewById(R.id.tv_amount_title)).setText(R.string.weifukuanjine);
            ((TextView) head2.findViewById(R.id.tv_amount)).setText(MoneyUtils.defaultformatMoney(alreadyPaid.getUnpaidAmount()));
            paidAdapter.addFooterView(head2);

            rvAlreadyPaid.setAdapter(paidAdapter);
        }
        if (alreadyReceiveBill != null && alreadyReceiveBill.getAlreadyPaids() != null && alreadyReceiveBill.getAlreadyPaids().size() > 0) {
            rvAlreadyReceiveBill.setVisibility(View.VISIBLE);
            rvAlreadyReceiveBill.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_linecccccc));
            rvAlreadyReceiveBill.setLayoutManager(new LinearLayoutManager(this));
            AlreadyAdapter paidAdapter = new AlreadyAdapter(R.layout.item_already, 2, alreadyReceiveBill.getAlreadyPaids());
            View head1 = LayoutInflater.from(this).inflate(R.layout.item_already_head, null);
            ((TextView) head1.findViewById(R.id.tv_title)).setText(R.string.yihuikuanmingxi);
            ((TextView) head1.findViewById(R.id.tv_no)).setText(R.string.xuhao);
            ((TextView) head1.findViewById(R.id.tv_date)).setText(R.string.huikuanriqi);
            ((TextView) head1.findViewById(R.id.tv_amount)).setText(R.string.yihuikuanjine);
            paidAdapter.addHeaderView(head1);

            View head2 = LayoutInflater.from(this).inflate(R.layout.item_already_foot, null);
            ((TextView) head2.findViewById(R.id.tv_amount_title)).setText(R.string.weihuikuanjine);
            ((TextView) head2.findViewById(R.id.tv_amount)).setText(MoneyUtils.defaultformatMoney(alreadyReceiveBill.getUnpaidAmount()));
            paidAdapter.addFooterView(head2);

            rvAlreadyReceiveBill.setAdapter(paidAdapter);
        }
        if (alreadyInvoice != null && alreadyInvoice.getAlreadyPaids() != null && alreadyInvoice.getAlreadyPaids().size() > 0) {
            rvAlreadyInvoice.setVisibility(View.VISIBLE);
            rvAlreadyInvoice.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_linecccccc));
            rvAlreadyInvoice.setLayoutManager(new LinearLayoutManager(this));
            AlreadyAdapter paidAdapter = new AlreadyAdapter(R.layout.item_already, 3, alreadyInvoice.getAlreadyPaids());
            View head1 = LayoutInflater.from(this).inflate(R.layout.item_already_head, null);
            ((TextView) head1.findViewById(R.id.tv_title)).setText(R.string.yikaipiaomingxi);
            ((TextView) head1.findViewById(R.id.tv_no)).setText(R.string.search_serialno);
            ((TextView) head1.findViewById(R.id.tv_date)).setText(R.string.invoice_date);
            ((TextView) head1.findViewById(R.id.tv_amount)).setText(R.string.yikaipiaojine);
            paidAdapter.addHeaderView(head1);

            View head2 = LayoutInflater.from(this).inflate(R.layout.item_already_foot, null);
            ((TextView) head2.findViewById(R.id.tv_amount_title)).setText(R.string.weikaipiaojine);
            ((TextView) head2.findViewById(R.id.tv_amount)).setText(MoneyUtils.defaultformatMoney(alreadyInvoice.getUnpaidAmount()));
            paidAdapter.addFooterView(head2);

            rvAlreadyInvoice.setAdapter(paidAdapter);

            paidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", alreadyInvoice.getAlreadyPaids().get(position).getTaskId());
                    bundle.putInt("TYPE", 0);
                    startActivity(InvoiceOutInfoActivity.class, bundle);
                }
            });
        }
    }

    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    Gson gson = new Gson();
                    procListEntity = gson.fromJson(result, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    scrollView.setVisibility(View.VISIBLE);
                    int hasStatus = procListEntity.getStatusCode();
                    fuirvData.setStatus(hasStatus);
                    boolean canStatus = type == 1 && hasStatus != 4 && hasStatus != 6
                            && Application.getApplication().getIsUrge() == 1;
                    if (canStatus) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                scrollView.scrollTo(0, 0);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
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
    protected void onResume() {
        super.onResume();
        if (isload) {
            canrecall();
            isload = false;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://背书
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse://拒绝
                Bundle bundle1 = new Bundle();
                bundle1.putString(BackFormActivity.TASKID, "" + taskId);
                bundle1.putString(BackFormActivity.PROCID, "" + procId);
                bundle1.putString(BackFormActivity.FLOWCODE, "F0013");
                startActivityForResult(BackFormActivity.class, bundle1, 171);
                break;
            case R.id.btn_urge://催办
                UrgeActivity.launchForResult(this, taskId, "F0013");
                break;
            case R.id.btn_withdraw://撤回
                if (ClickUtil.isFastClick()) return;
                if (type != 1 && type != 4) return;
                rebackForm();
                break;
            case R.id.btn_agree://同意
                AgreeFormActivity.launchForResult(this, "F0013", taskId, procId,
                        getDateFormLocal().toJson(), flowguid);
                break;
        }
    }

    /**
     * 判断当前单据是否可以撤回
     */
    public void canrecall() {
        NetAPI.canRecall("F0013", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                boolean success = result.equals("true");
                if ((type == 1 || type == 4) && success) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String erro, Exception e) {
                dissmisProgress();
                getFormData();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * 单据撤回
     */
    public void rebackForm() {
        NetAPI.recall("F0013", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    if (type == 4) {
                        finish();
                        return;
                    }
                    int procid = Integer.parseInt(result);
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", taskId);
                    bundle.putInt("PROCID", procid);
                    bundle.putInt("PAGETYPE", 44);
                    startActivity(ContractActivity.class, bundle);
                    finish();
                } else finish();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String erro, Exception e) {
            }
        }, TAG);
    }

    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        FormMainDateEntity mainDate = getFromMainDate();
        dataEntity.addFormMainEntity(mainDate);
        return dataEntity;
    }

    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity data = new FormMainDateEntity();
        data.setTableName("Sa_ContractApp");
        List<String> fieldName = new ArrayList<>();
        fieldName.add("FirstHandlerUserId");
        fieldName.add("FirstHandlerUserName");
        data.setFieldNames(fieldName);
        List<String> fieldValue = new ArrayList<>();
        for (String str : fieldName) {
            Object value = getValuesFromKey(str);
            fieldValue.add(value == null ? null : value + "");
        }
        data.setFieldValues(fieldValue);
        return data;
    }

    /**
     * 根据首个处理人键值对应返回值
     */
    private Object getValuesFromKey(String key) {
        Object value = null;
        if (!StringUtil.getInstance().isNullStr(key))
            switch (key) {
                case "FirstHandlerUserId":
                    value = saveHelpEntity.getFirstHandlerUserId();
                    break;
                case "FirstHandlerUserName":
                    value = saveHelpEntity.getFirstHandlerUserName();
                    break;
                default:
                    break;
            }
        return value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    saveHelpEntity.setFirstHandlerUserId("" + userEntity.getRequestorUserId());
                    saveHelpEntity.setFirstHandlerUserName(userEntity.getRequestor());
                    approver.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());
                    break;
                case 171://拒绝成功
                case 172:
                case 174:
                case 175:
                    finish();
                    break;
            }
        }
    }
}
