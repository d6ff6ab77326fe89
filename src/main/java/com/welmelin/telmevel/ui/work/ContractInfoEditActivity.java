package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;
import com.welmelin.telmevel.entity.ContractTypeEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.CommonContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractPayWayChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.FeeDetailsAdapter;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractInfoEditActivity extends BaseActivity {
    RelativeLayout activityMain;
    FormUserInfoView fuivData;
    TitleTextView ttvExpenseType;
    VoiceEditText travelexpensesRemark;
    TitleTextView ttvContractType;
    TitleEditText tetContractName;
    TitleEditTextAmount tetAmount;
    TitleTextView ttvCapAmount;
    TitleTextView ttvCurrency;
    TitleTextView ttvBamount;
    TitleTextView ttvContractInDate;
    TitleTextView ttvContractOutDate;
    TitleTextView ttvContractOutDateEnd;
    TitleTextView ttvPayway;
    TitleEditText tetScale;
    TitleEditText tetOurConame;
    TitleEditText tetOurManager;
    TitleEditText tetOurPhone;
    TitleTextView tetOtherConame;
    TitleEditText tetOtherAdress;
    TitleEditText tetOtherZipcode;
    TitleEditText tetOtherManager;
    TitleEditText tetOtherPhone;
    TitleEditText tetOtherBank;
    TitleEditText tetOtherAccount;
    TitleEditText tetContractNum;
    TitleListView ttvProjs;
    TitleTextView ttvProj;
    LinearLayout llButton;
    Button btnBack;
    Button btnRefuse;
    Button btnAgree;
    Button btnWithdraw;
    GridViewInScrollView mGridView;
    ProcListView procList;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    TitleEditText tetContractNo;
    TitleTextView ttvRelateContract;
    TitleEditText tetHuilv;
    LinearLayout llForeign;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignBankCode;
    TitleEditText tetForeignIbanNo;
    TitleEditText tetForeignIbanAddress;
    TitleListView tlvPurchase;
    ApproverView approver;
    TitleEditText tetDesc;
    TitleEditText tetInvoiceTitle;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvIshasinvoice;
    TitleTextView ttvTaxRate;
    TitleTextView ttvOtherApprover;
    TitleTextView ttvStandardTemplate;
    PhotoPickerAndFileView ppfvView;
    ResevedMainView reserved;
    LinearLayout line;
    TitleTextView ttvCc;
    ListView lvTerDetails;
    ListView lvPayDetails;
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private final String[] fieldNames = {
            "ContractNo", "ContractName", "RelateContNo", "RelateContName",
            "RelateTaskId", "ContractTypId", "ContractType", "TotalAmount", "CurrencyCode",
            "Currency", "ExchangeRate", "LocalCyAmount", "CapitalizedAmount",
            "ContractDate", "EffectiveDate", "ExpiryDate", "PayCode", "PayMode"
            , "MoneyOrderRate","PartyA", "PartyAStaff", "PartyATel",
            "PartyB", "PartyBType", "PartyBId","PartyBAddress", "PartyBPostCode", "PartyBStaff", "PartyBTel",
            "BankName", "BankAccount", "ContractCopies", "ProjId","ProjName", "ProjIds", "ProjNames",
            "ProjMgrUserId", "ProjMgr", "Remark", "Attachments",
            "FirstHandlerUserId", "FirstHandlerUserName", "RequestorAccount",
            "CompanyId", "TwohandlerUserId", "TwohandlerUserName",
            "Reserved1", "Reserved2", "Reserved3", "Reserved4", "Reserved5",
            "Reserved6", "Reserved7", "Reserved8", "Reserved9", "Reserved10"
    };
    private int procId;
    private int taskId;
    private String flowguid;
    private int type;
    private OperatorUserEntity operatorUser;
    private FormCreateEntity entity;
    private List<ViewInfoEntity> lists;
    private ContractTypeEntity item_contractType = new ContractTypeEntity();
    private List<ContractPmtTypsEntity> contractPmtTypsEntities;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private List<ProjsEntity> projsEntityList;
    private ProjsEntity item_projs;
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();
    private String lastAmount;
    private int directType;
    private List<TaxRatesEntiy> taxRates;
    private List<View> viewList = new ArrayList<>();
    private FeeDetailsAdapter adapterter;
    private MainDetailsAdapter adapterpay;
    private List<ViewInfoEntity> payDetailsView = new ArrayList<>();//付款方式
    private List<ViewInfoEntity> terDetailsView = new ArrayList<>();//合同条款
    private List<DetailEntity> payDatas = new ArrayList<>();
    private List<DetailEntity> terDatas = new ArrayList<>();
    private TypeHelper typehelper;
    private SimpleAdapter sim_adapter;
    public final static int CHOOSE_APPROVER = 1;
    private ArrayList<Map<String, Object>> data_list;
    private String catcode;
    private String cat;
    private int PartyBType = 0;
    private MainDetailsAdapter expAdapter;
    private List<DetailEntity> expFormDetails = new ArrayList<>();
    private List<ViewInfoEntity> expDetailslists = new ArrayList<>();//动态字段
    private MainDetailsAdapter expModeAdapter;
    ListView lvExpDetails;//费用明细
    ListView lvExpMode;
    ScrollView svMain;
    private String typeIcon;//类别图标

    private int typeShow = 1;
    private int isShowExpenseDesc = 0;//是否显示费用描述
    private String typeName = "";//类别名称
    private String typeCode = "";//类别代码
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();

    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();

    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private SelectPop pop;
    private List<DetailEntity> expModeFormDetails = new ArrayList<>();
    private List<ViewInfoEntity> expModeDetailslists = new ArrayList<>();

    public final static int PAYMODE_TYPE = 0;//付款方式
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate because the base class calls initView and initData
        // from there, and both read type and taskId; moving this below super would leave them at
        // 0.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            taskId = intent.getInt("TASKID", 0);
            procId = intent.getInt("PROCID", 0);
            type = intent.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_contract_info_edit);
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
        tetAmount.getContent().setTextSize(15);
    }

    @Override
    public void initData() {
        typehelper = new TypeHelper(this);
        item_projs = new ProjsEntity();
        contractPmtTypsEntities = new ArrayList<>();
        // Amount input is limited to 999999999.99 with 2 decimals, and the rate to 9999.99999 with
        // 5 decimals. This keeps the local-amount product within a few more digits than the amount
        // itself.
        InputFilter[] filters = {new EditInputFilter(999999999.99, 2)};
        tetAmount.getContent().setFilters(filters);
        InputFilter[] filters2 = {new EditInputFilter(9999.99999, 5)};
        tetHuilv.getContent().setFilters(filters2);
        adapterter = new FeeDetailsAdapter(this, 2, terDatas, terDetailsView);
        adapterpay = new MainDetailsAdapter(this, getString(R.string.fukuanfangshi), payDatas, payDetailsView);
        lvTerDetails.setAdapter(adapterter);
        adapterpay.bindListView(lvPayDetails);
        lvPayDetails.setAdapter(adapterpay);
        expModeAdapter = new MainDetailsAdapter(this,getString(R.string.naindufeiyongmignxi), expModeFormDetails, expModeDetailslists);
        expModeAdapter.bindListView(lvExpMode);
        lvExpMode.setAdapter(expModeAdapter);
        expAdapter = new MainDetailsAdapter(this, getString(R.string.feiyongleibiemingxijine), expFormDetails, expDetailslists);
        expAdapter.bindListView(lvExpDetails);
        lvExpDetails.setAdapter(expAdapter);
        getProcList();
    }

    /**
     * 获取表单数据
     */
    public void getFormData() {
        NetAPI.getContractFormDataReView(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                if (entity != null) {
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    contractPmtTypsEntities=entity.getContractPmtTyps();
                    currencies=entity.getCurrencys();
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    // These addAll calls append without clearing first. A second call to
                    // getFormData would show every detail row and field twice.
                    payDetailsView.addAll(entity.getPayModeDetailFld());
                    terDetailsView.addAll(entity.getTermDetailFld());
                    taxRates = entity.getTaxRates();
                    if (entity.getFormData() != null) {
                        if (entity.getFormData().getDetail() != null) {
                            if (entity.getFormData().getDetail().getSa_ContractPayMethodDetail()!=null) {
                                payDatas.addAll(entity.getFormData().getDetail().getSa_ContractPayMethodDetail());
                                adapterpay.notifyDataSetChanged();
                            }
                            if (entity.getFormData().getDetail().getSa_ContractTermDetail()!=null) {
                                terDatas.addAll(entity.getFormData().getDetail().getSa_ContractTermDetail());
                                adapterter.notifyDataSetChanged();
                            }
                        }

                    }
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms());
                    // initShowView must run before the currency check below, because it is what
                    // puts the saved currency into ttvCurrency.
                    initShowView();
                    // With no saved currency, the code picks the one whose getStdMoney is 1 and
                    // fills in its code and rate. If more than one is marked 1, the last one in
                    // the list wins.
                    if (StringUtil.isBlank(ttvCurrency.getText())) {
                        if (currencies!=null&&currencies.size()>0) {
                            for (NewExpenseHintEntity.CurrencysEntity entity1 : currencies) {
                                if (entity1.getStdMoney()==1) {
                                    ttvCurrency.setText(entity1.getCurrency());
                                    ttvCurrency.setReserve1(entity1.getCurrencyCode());
                                    tetHuilv.setText(entity1.getExchangeRate());
                                }
                            }
                        }
                    }else{
                        if (currencies!=null&&currencies.size()>0) {
                            for (NewExpenseHintEntity.CurrencysEntity entity1 : currencies) {
                                // A saved currency whose getStdMoney is not 1 shows the
                                // foreign-bank block. checkText and getFormMainDate both use that
                                // block's visibility to decide whether to include its fields.
                                if (entity1.getCurrency().equals(ttvCurrency.getText()) && entity1.getStdMoney()!=1) {
                                    llForeign.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }
                    activityMain.setVisibility(View.VISIBLE);
                    if (entity.getFormData() != null) {
                        if (entity.getFormData().getDetail()!=null) {
                            if (entity.getFormData().getDetail().getSa_ContractExpDetail()!=null) {
                                expModeFormDetails.addAll(entity.getFormData().getDetail().getSa_ContractExpDetail());
                            }
                        }
                    }
                    if (entity.getExpModeDetailFld()!=null) {
                        expModeDetailslists.addAll(entity.getExpModeDetailFld());
                    }
                    expModeAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(lvExpMode, 1);
                    if (entity.getFormData() != null) {
                        if (entity.getFormData().getDetail()!=null) {
                            if (entity.getFormData().getDetail().getSa_ContractExpTypeDetail()!=null) {
                                expFormDetails.addAll(entity.getFormData().getDetail().getSa_ContractExpTypeDetail());
                            }
                        }
                    }
                    // The expense-type detail fields are only added when getContractExpTypeDetail
                    // is 1. Otherwise expAdapter keeps its data rows with no field definitions.
                    if (entity.getFormFields().getDetailFld() != null) {
                        if (entity.getContractExpTypeDetail()==1) {
                            expDetailslists.addAll(entity.getFormFields().getDetailFld());
                        }
                    }
                    expAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(lvExpDetails, 1);
                    if (entity.getFormRule() != null) {
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                    }
                    if (entity.isCanEndorse()) {
                        btnBack.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                initCostType();
            }
        }, TAG);
    }

    /**
     * Maps each server field, by name, onto its widget. Paired fields such as
     * "ContractTypId"/"ContractType" or "PayCode"/"PayMode" split into a code kept in setReserve1
     * or setNum and a text shown by setText. The order of the server list matters: for example,
     * "ExpenseCode" clears ttvExpenseType, which drops any "Cat/Type" text written by an earlier
     * "ExpenseCat".
     */
    private void initShowView() {
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                if (!StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    switch (entity.getFieldName()) {
                        case "ContractNo":
                            setViewShow(entity, tetContractNo);
                            setViewHintAndTitle(entity, tetContractNo);
                            break;
                        case "ContractName":
                            setViewShow(entity, tetContractName);
                            setViewHintAndTitle(entity, tetContractName);
                            break;
                        case "Description":
                            setViewShow(entity, tetDesc);
                            setViewHintAndTitle(entity, tetDesc);
                            break;
                        case "ExpenseCatCode":
                            catcode=entity.getFieldValue();
                            break;
                        case "ExpenseCat":
                            cat=entity.getFieldValue();
                            // The text is rebuilt on both "ExpenseCat" and "ExpenseType", so
                            // whichever of the two arrives last sets the final label.
                            ttvExpenseType.setText(StringUtil.addStr(cat, typeName, "/"));
                            break;
                        case "ExpenseCode":
                            setViewShow(entity, ttvExpenseType);
                            setViewHintAndTitle(entity, ttvExpenseType);
                            ttvExpenseType.setText("");
                            typeCode = entity.getFieldValue();
                            break;
                        case "ExpenseType":
                            typeName=entity.getFieldValue();
                            ttvExpenseType.setText(StringUtil.addStr(cat, typeName, "/"));
                            break;
                        case "ExpenseIcon"://费用类别图标
                            typeIcon = entity.getFieldValue();
                            if (StringUtil.getInstance().isNullStr(typeIcon)) {
                                break;
                            }
                            Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon,2));
                            drawable.setBounds(0, 0, 60, 60);
                            ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                            break;
                        case "RelateContNo":
                            setViewShow(entity, ttvRelateContract);
                            setViewHintAndTitle(entity, ttvRelateContract);
                            ttvRelateContract.setReserve1(entity.getFieldValue());
                            break;
                        case "RelateContName":
                            ttvRelateContract.setText(entity.getFieldValue());
                            break;
                        case "RelateTaskId":
                            // A blank or non-numeric value passes through StringUtil.getIntString
                            // before parseInt. Direct parsing appears elsewhere only behind
                            // isBlank checks.
                            ttvRelateContract.setNum(Integer.parseInt(StringUtil.getIntString(entity.getFieldValue())));
                            break;
                        case "PurchaseNumber":
                            setViewShow(entity, tlvPurchase);
                            setViewHintAndTitle(entity, tlvPurchase);
                            tlvPurchase.setReserve1(entity.getFieldValue());
                            break;
                        case "PurchaseInfo":
                            tlvPurchase.setText(entity.getFieldValue());
                            break;
                        case "ContractTypId":
                            setViewShow(entity, ttvContractType);
                            setViewHintAndTitle(entity, ttvContractType);
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                item_contractType.setId(Integer.parseInt(entity.getFieldValue()));
                            }
                            break;
                        case "ContractType":
                            ttvContractType.setText(entity.getFieldValue());
                            break;
                        case "TotalAmount":
                            setViewShow(entity, tetAmount);
                            setViewHintAndTitle(entity, tetAmount);
                            lastAmount = entity.getFieldValue();
                            break;
                        case "CapitalizedAmount":
                            setViewShow(entity, ttvCapAmount);
                            setViewHintAndTitle(entity, ttvCapAmount);
                            break;
                        case "CurrencyCode":
                            setViewShow(entity, ttvCurrency);
                            setViewHintAndTitle(entity, ttvCurrency);
                            ttvCurrency.setReserve1(entity.getFieldValue());
                            break;
                        case "Currency":
                            ttvCurrency.setText(entity.getFieldValue());
                            break;
                        case "ExchangeRate":
                            setViewShow(entity, tetHuilv);
                            setViewHintAndTitle(entity, tetHuilv);
                            break;
                        case "LocalCyAmount":
                            setViewShow(entity, ttvBamount);
                            setViewHintAndTitle(entity, ttvBamount);
                            break;
                        case "OtherApprover":
                            setViewShow(entity, ttvOtherApprover);
                            setViewHintAndTitle(entity, ttvOtherApprover);
                            break;
                        case "OtherApproverIds":
                            ttvOtherApprover.setReserve1(entity.getFieldValue());
                            break;
                        case "ContractDate":
                            setViewShow(entity, ttvContractInDate);
                            setViewHintAndTitle(entity, ttvContractInDate);
                            break;
                        case "EffectiveDate":
                            setViewShow(entity, ttvContractOutDate);
                            setViewHintAndTitle(entity, ttvContractOutDate);
                            break;
                        case "ExpiryDate":
                            setViewShow(entity, ttvContractOutDateEnd);
                            setViewHintAndTitle(entity, ttvContractOutDateEnd);
                            break;
                        case "PayCode":
                            setViewShow(entity, ttvPayway);
                            setViewHintAndTitle(entity, ttvPayway);
                            ttvPayway.setReserve1(entity.getFieldValue());
                            break;
                        case "PayMode":
                            ttvPayway.setText(entity.getFieldValue());
                            break;
                        case "MoneyOrderRate":
                            setViewShow(entity, tetScale);
                            setViewHintAndTitle(entity, tetScale);
                            break;
                        case "PartyA":
                            setViewShow(entity, tetOurConame);
                            setViewHintAndTitle(entity, tetOurConame);
                            break;
                        case "PartyAStaff":
                            setViewShow(entity, tetOurManager);
                            setViewHintAndTitle(entity, tetOurManager);
                            break;
                        case "PartyATel":
                            setViewShow(entity, tetOurPhone);
                            setViewHintAndTitle(entity, tetOurPhone);
                            break;
                        case "PartyB":
                            setViewShow(entity, tetOtherConame);
                            setViewHintAndTitle(entity, tetOtherConame);
                            break;
                        case "PartyBType":
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                // The server's party-B type is kept in two places. The picker in
                                // onClick reads ttvContractType.getNum(): 2 opens client
                                // selection, 1 opens supplier selection, and any other value lets
                                // the user choose. A blank value defaults to 1.
                                PartyBType= Integer.parseInt(entity.getFieldValue());
                                ttvContractType.setNum(Integer.parseInt(entity.getFieldValue()));
                            } else {
                                ttvContractType.setNum(1);
                            }
                            break;
                        case "PartyBId":
                            tetOtherConame.setReserve1(entity.getFieldValue());
                            break;
                        case "PartyBAddress":
                            setViewShow(entity, tetOtherAdress);
                            setViewHintAndTitle(entity, tetOtherAdress);
                            break;
                        case "PartyBPostCode":
                            setViewShow(entity, tetOtherZipcode);
                            setViewHintAndTitle(entity, tetOtherZipcode);
                            break;
                        case "PartyBStaff":
                            setViewShow(entity, tetOtherManager);
                            setViewHintAndTitle(entity, tetOtherManager);
                            break;
                        case "PartyBTel":
                            setViewShow(entity, tetOtherPhone);
                            setViewHintAndTitle(entity, tetOtherPhone);
                            break;
                        case "BankName":
                            setViewShow(entity, tetOtherBank);
                            setViewHintAndTitle(entity, tetOtherBank);
                            break;
                        case "BankAccount":
                            setViewShow(entity, tetOtherAccount);
                            setViewHintAndTitle(entity, tetOtherAccount);
                            break;
                        case "ContractCopies":
                            setViewShow(entity, tetContractNum);
                            setViewHintAndTitle(entity, tetContractNum);
                            break;
                        case "ProjId":
                            setViewShow(entity, ttvProj);
                            setViewHintAndTitle(entity, ttvProj);
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                            }
                            break;
                        case "ProjName":
                            ttvProj.setText(entity.getFieldValue());
                            item_projs.setProjName(entity.getFieldValue());
                            break;
                        case "ProjIds":
                            // The multi-project fields are bound only when CompanyUtil.KeXing() is
                            // true. Otherwise ttvProjs keeps its layout defaults, but its values
                            // are still sent on save.
                            if (CompanyUtil.KeXing()) {
                                setViewShow(entity, ttvProjs);
                                setViewHintAndTitle(entity, ttvProjs);
                                if (!StringUtil.isBlank(entity.getFieldValue())) {
                                    ttvProjs.setReserve1(entity.getFieldValue());
                                }
                            }
                            break;
                        case "ProjNames":
                            if (CompanyUtil.KeXing()) {
                                ttvProjs.setText(entity.getFieldValue());
                                item_projs.setProjName(entity.getFieldValue());
                            }
                            break;
                        case "ProjMgrUserId":
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                item_projs.setProjMgrUserId(entity.getFieldValue());
                            }
                            break;
                        case "ProjMgr":
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                item_projs.setProjMgr(entity.getFieldValue());
                            }
                            break;
                        case "Reserved1":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved2":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved3":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved4":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved5":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved6":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved7":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved8":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved9":
                            reserved.setReserved(entity);
                            break;
                        case "Reserved10":
                            reserved.setReserved(entity);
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
                        case "Attachments":
                            setViewShow(entity, ppfvView);
                            setViewHintAndTitle(entity, ppfvView);
                            ppfvView.setTitle(entity.getDescription());
                            ppfvView.setData(entity.getFieldValue());
                            break;
                        case "ApprovalMode":
                            setViewShow(entity, approver);
                            // The approver widget is added to the required list only when it is
                            // shown, whatever isRequired says. checkText then requires both the
                            // first-handler id and name.
                            if (entity.getIsShow() == 1) {
                                viewList.add(approver);
                            }
                            break;
                        case "LastAdvanceAmount":
                            saveHelp.setLastAdvanceAmount(entity.getFieldValue());
                            break;
                        case "Remark":
                            setViewShow(entity, travelexpensesRemark);
                            setViewHintAndTitle(entity, travelexpensesRemark);
                            break;
                        case "CcUsersId":
                            ttvCc.setReserve1(entity.getFieldValue());
                            break;
                        case "CcUsersName":
                            setViewShow(entity, ttvCc);
                            setViewHintAndTitle(entity, ttvCc);
                            break;
                        case "InvoiceTitle":
                            setViewShow(entity, tetInvoiceTitle);
                            setViewHintAndTitle(entity, tetInvoiceTitle);
                            break;
                        case "InvoiceType":
                            setViewShow(entity, ttvInvoiceType);
                            setViewHintAndTitle(entity, ttvInvoiceType);
                            if ("1".equals(entity.getFieldValue())) {
                                ttvInvoiceType.setText(getString(R.string.zengzhishuipupiao));
                            } else if ("2".equals(entity.getFieldValue())) {
                                ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanpiao));
                            }
                            break;
                        case "TaxRate":
                            setViewShow(entity, ttvTaxRate);
                            setViewHintAndTitle(entity, ttvTaxRate);
                            break;
                        case "ClientName":
                            setViewShow(entity, tetForeignClient);
                            setViewHintAndTitle(entity, tetForeignClient);
                            break;
                        case "ClientAddr":
                            setViewShow(entity, tetForeignClientAddr);
                            setViewHintAndTitle(entity, tetForeignClientAddr);
                            break;
                        case "IbanName":
                            setViewShow(entity, tetForeignBankName);
                            setViewHintAndTitle(entity, tetForeignBankName);
                            break;
                        case "IbanAccount":
                            setViewShow(entity, tetForeignBankAccount);
                            setViewHintAndTitle(entity, tetForeignBankAccount);
                            break;
                        case "IbanAddr":
                            setViewShow(entity, tetForeignBankAddr);
                            setViewHintAndTitle(entity, tetForeignBankAddr);
                            break;
                        case "SwiftCode":
                            setViewShow(entity, tetForeignBankCode);
                            setViewHintAndTitle(entity, tetForeignBankCode);
                            break;
                        case "BankNo":
                            setViewShow(entity, tetForeignIbanNo);
                            setViewHintAndTitle(entity, tetForeignIbanNo);
                            break;
                        case "BankADDRESS":
                            setViewShow(entity, tetForeignIbanAddress);
                            setViewHintAndTitle(entity, tetForeignIbanAddress);
                            break;
                        case "IsStandardContractTemplate":
                            setViewShow(entity,ttvStandardTemplate);
                            setViewHintAndTitle(entity,ttvStandardTemplate);
                            if ("1".equals(entity.getFieldValue())) {
                                ttvStandardTemplate.setText(getString(R.string.yes));
                            } else {
                                ttvStandardTemplate.setText(getString(R.string.no));
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Only isShow values 0 and 1 change visibility. Any other value keeps what the layout set.
     */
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

    /**
     * Applies title, value, hint and read-only state by widget type. Each field with isRequired 1
     * is appended to viewList, which checkText validates. A field processed twice would be checked
     * twice.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.please_choose_true));
                }
            }
            ((TitleTextView) view).setContentEnable(entity.getIsOnlyRead());
        } else if(view instanceof TitleListView){
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleListView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleListView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                }
            }
            ((TitleListView) view).setContentEnable(entity.getIsOnlyRead());
        }else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                }
            }
            ((TitleEditText) view).setContentEnable(entity.getIsOnlyRead());
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                }
            }
            ((TitleEditTextAmount) view).setContentEnable(entity.getIsOnlyRead());
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            // Date widgets only set a title and register as required; no value or hint is applied
            // to them.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
            ((VoiceEditText) view).setContentEnable(entity.getIsOnlyRead());
        } else {
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }

    }

    @Override
    public void initListener() {
        ttvExpenseType.setOnClickListener(this);
        ttvProj.setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        ttvContractType.setOnClickListener(this);
        ttvContractInDate.setOnClickListener(this);
        ttvContractOutDate.setOnClickListener(this);
        ttvContractOutDateEnd.setOnClickListener(this);
        ttvPayway.setOnClickListener(this);
        tetOtherConame.setOnClickListener(this);
        ttvRelateContract.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvInvoiceType.setOnClickListener(this);
        ttvTaxRate.setOnClickListener(this);
        fuivData.setmApplicantListener(true);
        tlvPurchase.setOnClickListener(this);
        ttvOtherApprover.setOnClickListener(this);
        ttvStandardTemplate.setOnClickListener(this);
        // The uppercase RMB text and the local amount are recalculated on every edit. Local amount
        // is amount × rate, rounded half-up to 2 places; for example, 100.50 × 6.8912 = 692.5656
        // becomes 692.57. With no rate, the amount is used unchanged.
        tetAmount.getContent().addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                // 根据大写金额工具类  更新大写金额
                ttvCapAmount.setText(Amount2RMB.convert(s.toString()));

                if (StringUtil.isBlank(tetAmount.getText())){
                    ttvBamount.setText("");
                }else {
                    if (StringUtil.isBlank(tetHuilv.getText())){
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    }else {
                        BigDecimal b = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(b+""));
                    }
                }
            }
        });
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())){
                    ttvBamount.setText("");
                }else {
                    if (StringUtil.isBlank(tetHuilv.getText())){
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    }else {
                        BigDecimal b = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(b+""));
                    }
                }
            }
        });
        travelexpensesRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUser = new OperatorUserEntity();
                operatorUser.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    operatorUser.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUser);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                catcode=(String) data_list.get(position).get("catcode");
                cat=(String) data_list.get(position).get("cat");
                ttvExpenseType.setText(cat + "/" + typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon,2));
                drawable.setBounds(0, 0, 60, 60);
                ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                mGridView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tet_other_coname:
                if (ttvContractType.getNum() == 2) {
                    startActivityForResult(ClientChooseActivity.class, null, 8);
                } else if (ttvContractType.getNum() == 1) {
                    startActivityForResult(SupplierChooseActivity.class, null, 9);
                } else {
                    final List<String> strings = new ArrayList<>();
                    OptionsPickerView companyPickerView=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if (strings.get(options1).equals(getString(R.string.kehu))) {
                                startActivityForResult(ClientChooseActivity.class, null, 8);
                            } else {
                                startActivityForResult(SupplierChooseActivity.class, null, 9);
                            }
                        }
                    })
                            .setTitleText(getString(R.string.danweileixing))//标题文字
                            .build();
                    strings.add(getString(R.string.kehu));
                    strings.add(getString(R.string.gongyingshang));
                    companyPickerView.setPicker(strings, null, null);
                    companyPickerView.show();}
                break;
            case R.id.tlv_purchase:
                PurchaseChooseActivity.launchForResult(this,tlvPurchase.getReserve1(),2,0,fuivData.getRequestorUserId(),21);
                break;
            case R.id.ttv_cc:
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<OperatorUserEntity>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            case R.id.ttv_contract_in_date:
                new DateTimePickerTools(this, ttvContractInDate.getTitle(), ttvContractInDate.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String dateStart) {
                                ttvContractInDate.setText(dateStart);
                            }
                        });
                break;
            case R.id.ttv_contract_out_date:
                new DateTimePickerTools(this, ttvContractOutDate.getTitle(), ttvContractOutDate.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String dateStart) {
                                ttvContractOutDate.setText(dateStart);
                            }
                        });
                break;
            case R.id.ttv_contract_out_date_end:
                new DateTimePickerTools(this, ttvContractOutDateEnd.getTitle(), ttvContractOutDateEnd.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String dateStart) {
                                ttvContractOutDateEnd.setText(dateStart);
                            }
                        });
                break;
            case R.id.ttv_contract_type:
                bundle = new Bundle();
                bundle.putInt("ID", item_contractType.getId());
                startActivityForResult(ContractTypeChooseActivity.class, bundle, 7);
                break;
            case R.id.ttv_currency:
                OptionsPickerView companyPickerView=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v){
                        NewExpenseHintEntity.CurrencysEntity entity=currencies.get(options1);
                        // A currency with no rate is given "1.0000". This is written into the
                        // shared currencies entry, so later picks of the same currency see it as
                        // well.
                        if (StringUtil.isBlank(entity.getExchangeRate())) {
                            entity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(entity.getCurrency());
                        ttvCurrency.setReserve1(entity.getCurrencyCode());
                        // Setting the rate fires the rate watcher, which already computes the
                        // local amount. The block below then computes the same value again.
                        tetHuilv.setText(entity.getExchangeRate().trim());
                        if (entity.getStdMoney()!=1) {
                            llForeign.setVisibility(View.VISIBLE);
                        }else{
                            llForeign.setVisibility(View.GONE);
                        }
                        if (StringUtil.isBlank(tetAmount.getText())){
                            ttvBamount.setText("");
                        }else {
                            if (StringUtil.isBlank(tetHuilv.getText())){
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                            }else {
                                BigDecimal b = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(b+""));
                            }
                        }
                    }
                })
                        .setTitleText(ttvCurrency.getTitle())//标题文字
                        .build();
                List<String> currencies2=new ArrayList<>();
                // currencies is only filled in getFormData. If the form has not loaded yet, there
                // is nothing to pick from.
                if (currencies == null) {
                    return;
                }
                for (NewExpenseHintEntity.CurrencysEntity entity :currencies) {
                    currencies2.add(entity.getCurrency());
                }
                companyPickerView.setPicker(currencies2,null,null);//一级选择器
                companyPickerView.show();
                break;
            case R.id.ttv_expense_type:
                // typeShow comes from the expense-type reply. 1 toggles the inline grid, 2 opens
                // the two-level popup, and 3 opens the chooser activity. Before that reply
                // arrives, the initial value 1 is used.
                if (typeShow == 1) {
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);
                        if (ttvExpenseType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        mGridView.setVisibility(View.GONE);
                        if (ttvExpenseType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                } else if (typeShow == 2) {
                    if (pop != null) {
                        if (pop.isShowing()) {
                            pop.dismiss();
                        }
                    }
                    showTypeView();
                } else if (typeShow == 3) {
                    CostTypeChooseActivity.launch(this, listEntities);
                }

                break;
            case R.id.ttv_invoice_type:
                collapseSoftInputMethod();
                final List invoicelist=new ArrayList();
                invoicelist.add(getString(R.string.zengzhishuipupiao));
                invoicelist.add(getString(R.string.zengzhishuizhuanpiao));
                OptionsPickerView invoiceInputPickerView=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ttvInvoiceType.setText((String)invoicelist.get(options1));
                        // The stored invoice code is the picker index plus one, giving "1" and
                        // "2", which matches the strings handled in initShowView. getFormMainDate
                        // works the code out again from the shown text instead of reading this.
                        ttvInvoiceType.setReserve1(String.valueOf(options1+1));
                    }
                })
                        .setTitleText(ttvInvoiceType.getTitle())//标题文字
                        .build();
                invoiceInputPickerView.setPicker(invoicelist, null,null);//一级选择器
                invoiceInputPickerView.show();
                break;
            case R.id.ttv_other_approver:
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 7);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<OperatorUserEntity>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 22);
                break;
            case R.id.ttv_payway:
                ContractPayWayChooseActivity.launchForResult(this,ttvPayway.getText(),contractPmtTypsEntities,PAYMODE_TYPE);
                break;
            case R.id.ttv_proj:
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_relate_contract:
                CommonContractChooseActivity.launchForResult(this, ttvRelateContract.getReserve1(), 2, 10);
                break;
            case R.id.ttv_standard_template:
                collapseSoftInputMethod();
                final List  yn=new ArrayList();
                yn.add(getString(R.string.yes));
                yn.add(getString(R.string.no));
                OptionsPickerView ynPickerView=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ttvStandardTemplate.setText((String)yn.get(options1));
                    }
                })
                        .setTitleText(ttvStandardTemplate.getTitle())//标题文字
                        .build();
                ynPickerView.setPicker(yn, null,null);//一级选择器
                ynPickerView.show();
                break;
            case R.id.ttv_tax_rate:
                if (taxRates==null) {
                    return;
                }
                List<String> shuilvs = Stream.of(taxRates).map(entiy -> entiy.getTaxRate()).toList();
                OptionsPickerView taxPickerView=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ttvTaxRate.setText(shuilvs.get(options1));
                    }
                })
                        .setTitleText(ttvTaxRate.getTitle())//标题文字
                        .build();
                taxPickerView.setPicker(shuilvs, null,null);//一级选择器
                taxPickerView.show();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Validation runs first, then attachments upload, and the form is serialized only
                // in the upload callback. This way the attachment paths set there are part of the
                // submitted data.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(paths -> {
                        ppfvView.setAttachments(paths);
                        AgreeFormActivity.launchForResult(ContractInfoEditActivity.this, "F0013", taskId, procId, getDateFormLocal().toJson(), flowguid);
                    });
                }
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
                bundle.putString(BackFormActivity.FLOWCODE, "F0013");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) return;
                // Withdraw is only handled for type 1 or 4. For type 3 this button shows a
                // payment-confirm label and does nothing.
                if (type==1||type==4) {
                    rebackForm();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
     // Every branch below depends on RESULT_OK with non-null data. The later data != null checks
     // inside cases can never fail.
     if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 7:
                    item_contractType = data.getParcelableExtra("DATA");
                    ttvContractType.setText(item_contractType.getContractTyp());
                    ttvContractType.setNum(item_contractType.getCatId());
                    break;
                case 8://客户选择返回结果
                    ClientEntity.ClientMain clientMain = data.getParcelableExtra("CHOOSEITEM");
                    // Choosing a client or a supplier sets the PartyBType field. The saved
                    // "PartyBType" value uses it when ttvContractType.getNum() is neither 1 nor 2.
                    PartyBType = 2;
                    tetOtherConame.setReserve1(clientMain.getId()+"");
                    tetOtherConame.setText(StringUtil.addStr(clientMain.getCode(), clientMain.getName(), "/"));
                    tetOtherAdress.setText(clientMain.getAddress());
                    tetOtherZipcode.setText(clientMain.getPostCode());
                    tetOtherManager.setText(clientMain.getContacts());
                    tetOtherPhone.setText(clientMain.getTelephone());
                    break;
                case 9://供应商或受益人选择返回结果
                    BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    PartyBType = 1;
                    tetOtherConame.setReserve1(beneficiaryEntity.getId()+"");
                    tetOtherConame.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    tetOtherAdress.setText(beneficiaryEntity.getAddress());
                    tetOtherZipcode.setText(beneficiaryEntity.getPostCode());
                    tetOtherManager.setText(beneficiaryEntity.getContacts());
                    tetOtherPhone.setText(beneficiaryEntity.getTelephone());
                    tetOtherBank.setText(beneficiaryEntity.getDepositBank());
                    tetOtherAccount.setText(beneficiaryEntity.getBankAccount());
                    break;
                case 15:
                    List<OperatorUserEntity> userfor = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(userfor));
                    ttvCc.setReserve1(IdNameUtil.getUserId(userfor));
                    break;
                case 16:
                    if (data != null) {
                        String voiceResult = data.getStringExtra("result");
                        // Recognized speech is appended to the existing remark rather than
                        // replacing it.
                        travelexpensesRemark.setText(travelexpensesRemark.getText() + voiceResult);
                    }
                    break;
                case 21:
                    List<PurchaseListEntity> purchaseListEntities = data.getParcelableArrayListExtra("CHOOSEITEM");
                    tlvPurchase.setText(Stream.of(purchaseListEntities).map(entity->StringUtil.addStr(entity.getSerialNo()+"", entity.getReason(), "/"))
                            .toList());
                    tlvPurchase.setReserve1(StringUtil.formTaskIdAppend(Stream.of(purchaseListEntities).map(entity ->entity.getTaskId()).toList()));
                    break;
                case 22:
                    List<OperatorUserEntity> userss = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvOtherApprover.setText(IdNameUtil.getUserName(userss));
                    ttvOtherApprover.setReserve1(IdNameUtil.getUserId(userss));
                    break;
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUser = data.getParcelableExtra("CHOOSE_OFFICER");
                    saveHelp.setFirstHandlerUserId(operatorUser.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(operatorUser.getRequestor());
                    approver.setApproveNameAndHead(operatorUser.getRequestor(), operatorUser.getPhotoGraph(), operatorUser.getGender());
                    break;
                case 991:
                    AreaOfficeEntity locationEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(locationEntity);
                    break;
                case 992:
                    OperatorUserEntity userInfo = data.getParcelableExtra("CHOOSE_OFFICER");
                    setNewApplicant(userInfo.getRequestorUserId() + "");
                    break;
                case 993:
                    if (data != null) {
                        AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(areaOfficeEntity);
                    }
                    break;
                case 994:
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selectedPhotos);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity busDept = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDept);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOffice = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOffice);
                    }
                    break;
                case 996:
                    GroupEntity group = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(group);
                    break;
                // A result from the back, add-approver or other flow screens ends this activity.
                // Note that 170 is the request code used for add-approver, and it is not listed
                // here.
                case 171:
                case 172:
                case 174:
                    finish();
                    break;
                // PAYMODE_TYPE is 0, so the payment-way chooser's result shares this switch with
                // the other numeric codes. No other request may use 0.
                case PAYMODE_TYPE:
                    ContractPmtTypsEntity contractPmtTypsEntity=data.getParcelableExtra("result");
                    ttvPayway.setText(contractPmtTypsEntity.getName());
                    ttvPayway.setReserve1(contractPmtTypsEntity.getId()+"");
                    break;
                case 187:
                    String viewId = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    reserved.setChooseText(viewId, name);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        catcode=entity.getExpenseCatCode();
        cat=entity.getExpenseCat();
        typeName =entity.getExpenseType();
        typeCode =entity.getExpenseCode();
        typeIcon=entity.getExpenseIcon();
        ttvExpenseType.setText(cat + "/" + typeName);
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon,2));
        drawable.setBounds(0, 0, 60, 60);
        ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContract(ContractInvoiceEntity entity) {
        ttvRelateContract.setText(StringUtil.addStr(entity.getContractNo(),entity.getContractName(),"/"));
        ttvRelateContract.setReserve1(entity.getContractNo());
        ttvRelateContract.setNum(entity.getTaskId());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent entity) {
        finish();
    }
    /*<*
     * description : 检查数据
     ***>*/
    public boolean checkText(List<View> lists) {
        lists = new ArrayList<>(lists);
        lists.addAll(0, fuivData.getViewList());
        // Reserved fields are appended to the same working copy, so the list passed in is left as
        // it was.
        lists.addAll(reserved.getIsRequired());
        // Hidden foreign-bank fields are dropped from the check so that a domestic currency never
        // blocks on them. Because remove takes out only one occurrence, a field registered twice
        // still stays in the list once.
        if (llForeign.getVisibility()==View.GONE) {
            lists.remove(tetForeignClient);
            lists.remove(tetForeignClientAddr);
            lists.remove(tetForeignBankName);
            lists.remove(tetForeignBankAccount);
            lists.remove(tetForeignBankAddr);
            lists.remove(tetForeignBankCode);
            lists.remove(tetForeignIbanNo);
            lists.remove(tetForeignIbanAddress);
        }
        for (View view : lists) {
            // The TitleTextView check has to come before the more specific branches, so any
            // subclass of it is validated by this first matching branch.
            if (view instanceof TitleTextView) {
                TitleTextView ttv = (TitleTextView) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText tet = (TitleEditText) view;
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView rcv = (ReservedChildView) view;
                if (StringUtil.isBlank(rcv.getText())) {
                    TostUtil.show(rcv.getToastHint());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                PhotoPickerAndFileView pfpf = (PhotoPickerAndFileView) view;
                if (pfpf.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + pfpf.getTitle());
                    return false;
                }
            } else if (view == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())
                        || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText tet = (VoiceEditText) view;
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * This starts the load chain: process list, then canrecall, then getFormData, then
     * initCostType from getFormData's complite. An empty result stops the chain, and the main
     * layout stays hidden.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                    // canrecall is called only when the process list is not empty. Anything that
                    // should load regardless of the process list must not depend on this call.
                    canrecall();
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public FormDataEntity getDateFormLocal() {
        FormDataEntity main = new FormDataEntity();
        main.addFormMainEntity(getFormMainDate());
        return main;
    }

    /**
     * 获取表主数据
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity fme = new FormMainDateEntity();
        fme.setTableName("Sa_ContractApp");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fieldNames.length; i++) {
            names.add(fieldNames[i]);
        }
        List values = new ArrayList();
        for (String key : names) {
            // A null from getValuesFromKey stays null so the server sees a missing value. Anything
            // else is turned into a string.
            if (getValuesFromKey(key) != null) {
                values.add(getValuesFromKey(key)+"");
            } else {
                values.add(null);
            }
        }
        names.add("PurchaseNumber");
        values.add(StringUtil.getIntString(tlvPurchase.getReserve1()));
        names.add("PurchaseInfo");
        values.add(tlvPurchase.getText());
        names.add("InvoiceTitle");
        values.add(tetInvoiceTitle.getText());
        names.add("InvoiceType");
        // Invoice type is mapped back from the shown text: 2 for the special invoice, 1 for the
        // ordinary invoice, and 0 when nothing is chosen.
        if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuizhuanpiao))) {
            values.add("2");
        }else if(ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))){
            values.add("1");
        }else{
            values.add("0");
        }
        names.add("TaxRate");
        values.add(ttvTaxRate.getText());
        // The foreign-bank fields are only sent while that block is shown, so changing currency to
        // the standard one leaves them out of the saved data.
        if (llForeign.getVisibility()==View.VISIBLE) {
            names.add("ClientName");
            values.add(tetForeignClient.getText());
            names.add("ClientAddr");
            values.add(tetForeignClientAddr.getText());
            names.add("IbanName");
            values.add(tetForeignBankName.getText());
            names.add("IbanAccount");
            values.add(tetForeignBankAccount.getText());
            names.add("IbanAddr");
            values.add(tetForeignBankAddr.getText());
            names.add("SwiftCode");
            values.add(tetForeignBankCode.getText());
            names.add("BankNo");
            values.add(tetForeignIbanNo.getText());
            names.add("BankADDRESS");
            values.add(tetForeignIbanAddress.getText());
        }
        names.add("CcUsersId");
        values.add(ttvCc.getReserve1());
        names.add("CcUsersName");
        values.add(ttvCc.getText());
        names.add("ExpenseCatCode");
        values.add(catcode);
        names.add("ExpenseCat");
        values.add(cat);
        names.add("ExpenseCode");
        values.add(typeCode);
        names.add("ExpenseType");
        values.add(typeName);
        names.add("ExpenseIcon");
        values.add(typeIcon);
        names.add("OtherApprover");
        values.add(ttvOtherApprover.getText());
        names.add("OtherApproverIds");
        values.add(ttvOtherApprover.getReserve1());
        names.add("IsStandardContractTemplate");
        values.add(ttvStandardTemplate.getText().equals(getString(R.string.yes))?"1":"0");
        names.add("Description");
        values.add(tetDesc.getText());

        fme.setFieldNames(names);
        fme.setFieldValues(values);
        // 13 is passed through to the user-info view, which adds its own fields to the same row.
        fuivData.getValuesByKey(fme, 13);
        return fme;
    }

    /*<*
     * description : 返回主表数据
     ***>*/
    private String getValuesFromKey(String key) {
        switch (key) {
            case "ContractNo":
                return tetContractNo.getText();
            case "ContractName":
                return tetContractName.getText();
            case "RelateContNo":
                return ttvRelateContract.getReserve1();
            case "RelateContName":
                return ttvRelateContract.getText();
            case "RelateTaskId":
                return ttvRelateContract.getNum()+"";
            case "ContractTypId":
                return item_contractType.getId()+"";
            case "ContractType":
                return ttvContractType.getText();
            case "TotalAmount":
                if (StringUtil.isBlank(tetAmount.getText())){
                    return null;
                }else {
                    return tetAmount.getText();
                }
            case "CapitalizedAmount":
                return ttvCapAmount.getText();
            case "CurrencyCode":
                return ttvCurrency.getReserve1();
            case "Currency":
                return ttvCurrency.getText();
            case "ExchangeRate":
                return tetHuilv.getText();
            case "LocalCyAmount":
                // The thousands separators added by formatting are stripped before the value is
                // sent.
                return StringUtil.getIntString(ttvBamount.getText().replace(",",""));
            case "ContractDate":
                if (StringUtil.isBlank(ttvContractInDate.getText())) {
                    return null;
                }else {
                    return ttvContractInDate.getText();
                }
            case "EffectiveDate":
                if (StringUtil.isBlank(ttvContractOutDate.getText())) {
                    return null;
                }else{
                    return ttvContractOutDate.getText();
                }
            case "ExpiryDate":
                if (StringUtil.isBlank(ttvContractOutDateEnd.getText())) {
                    return null;
                }else {
                    return ttvContractOutDateEnd.getText();
                }
            case "PayCode":
                return StringUtil.getIntString(ttvPayway.getReserve1());
            case "PayMode":
                return ttvPayway.getText();
            case "MoneyOrderRate":
                return tetScale.getText();
            case "PartyA":
                return tetOurConame.getText();
            case "PartyAStaff":
                return tetOurManager.getText();
            case "PartyATel":
                return tetOurPhone.getText();
            case "PartyB":
                return tetOtherConame.getText();
            case "PartyBType":
                // A num of 2 is saved as client (2) and 1 as supplier (1); otherwise the type
                // picked by the user decides.
                return ttvContractType.getNum() == 2 || (ttvContractType.getNum() != 1 && PartyBType == 2) ? "2" : "1";
            case "PartyBId":
                return tetOtherConame.getReserve1();
            case "PartyBAddress":
                return tetOtherAdress.getText();
            case "PartyBPostCode":
                return tetOtherZipcode.getText();
            case "PartyBStaff":
                return tetOtherManager.getText();
            case "PartyBTel":
                return tetOtherPhone.getText();
            case "BankName":
                return tetOtherBank.getText();
            case "BankAccount":
                return tetOtherAccount.getText();
            case "ContractCopies":
                return tetContractNum.getText();
            case "ProjId":
                return item_projs.getId()+"";
            case "ProjName":
                return ttvProj.getText();
            case "ProjIds":
                return ttvProjs.getReserve1();
            case "ProjNames":
                return ttvProjs.getText();
            case "ProjMgrUserId":
                return item_projs.getProjMgrUserId();
            case "ProjMgr":
                return item_projs.getProjMgr();
            case "Remark":
                return travelexpensesRemark.getText();
            case "Attachments":
                return ppfvView.getAttachments();
            case "FirstHandlerUserId":
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelp.getFirstHandlerUserName();
            case "RequestorAccount":
                return saveHelp.getRequestorAccount();
            case "CompanyId":
                return saveHelp.getCompanyId();
            case "TwohandlerUserId":
                return "";
            case "TwohandlerUserName":
                return "";

            default:
                // Keys not listed above, such as "Reserved1" to "Reserved10", are answered by the
                // reserved view.
                return (String) reserved.getValuesFromKey(key);

        }
    }

    public void setNewApplicant(String requestorUserId) {
        NetAPI.getPerformanceUserInfo(requestorUserId, "F0013", new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * Asks whether the withdraw button should show; mode 1 is sent for type 1 and mode 2 for every
     * other type. On success it goes on to load the form, so getFormData only runs after canrecall
     * succeeds.
     */
    public void canrecall() {
        NetAPI.canRecall("F0013", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The withdraw button appears only when the reply is exactly the text "true" and
                // type is 1 or 4. A reply such as "True" or " true" leaves it hidden.
                boolean isCanWithDraw = result.equals("true");
                if ((type == 1||type==4) && isCanWithDraw) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                // The form is loaded here and not in initData because it has to follow the recall
                // check. If canrecall fails, onErro hides the progress and still loads the form.
                getFormData();
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                dissmisProgress();
                getFormData();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * Recalls the form. For type 4 the screen just closes. Otherwise a non-empty reply is parsed
     * as the new proc id and opens the edit screen with page type 44. An empty reply only closes.
     */
    public void rebackForm() {
        NetAPI.recall("F0013", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    if(type==4){
                        finish();
                    }else {
                        int procId = Integer.parseInt(result);
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", taskId);
                        bundle.putInt("PROCID", procId);
                        bundle.putInt("PAGETYPE", 44);
                        startActivity(CarActivity.class, bundle);
                        finish();
                    }
                } else {
                    finish();
                }

            }

            @Override
            public void onErro(String errMsg, Exception e) {
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
    /**
     * The grid adapter is bound to data_list before the request, so that filling the list later
     * only needs notifyDataSetChanged. Calling this again replaces the list and any types the user
     * had chosen from it.
     */
    public void initCostType(){
        //新建一个List，在放到适配器里面
        data_list = new ArrayList<Map<String, Object>>();
        //每个图标要显示的信息（图标+文字），所以用Map存放
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
        mGridView.setAdapter(sim_adapter);//GridView设置适配器
        NetAPI.getExpenseType("6", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }
            @Override
            public void onSuccess(String result) {
                NewTypesEntity entity = new Gson().fromJson(result, NewTypesEntity.class);
                typeShow = entity.getResult();
                isShowExpenseDesc = entity.getIsShowExpenseDesc();
                 if (entity.getResult()==1) {
                    boxEntities = entity.getExpTypBoxOutputs();
                    // Returning here skips the grid refresh, but complite still hides the
                    // progress.
                    if (boxEntities == null) {
                        return;
                    }
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
                        map.put("text", boxEntities.get(i).getExpenseType());
                        map.put("code", boxEntities.get(i).getExpenseCode());
                        map.put("icon", boxEntities.get(i).getExpenseIcon());
                        map.put("pcode", boxEntities.get(i).getParentCode());
                        map.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        map.put("cat", boxEntities.get(i).getExpenseCat());
                        map.put("desc", boxEntities.get(i).getExpenseDesc());
                        map.put("item", boxEntities.get(i).getAccountItem());
                        map.put("itemCode", boxEntities.get(i).getAccountItemCode());
                        data_list.add(map);
                    }
                    //执行适配器的notifyDataSetChanged（）实现数据变化的刷新
                    sim_adapter.notifyDataSetChanged();
                    //设置数据刷新后的GridView的高度
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);
                } else if (entity.getResult()==2 || entity.getResult()==3) {
                    listEntities = entity.getExpTypListOutputs();
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity expTypListOutputsEntity : listEntities) {
                        ParentTypeEntity parentTypeEntity = new ParentTypeEntity();
                        parentTypeEntity.setId(expTypListOutputsEntity.getId());
                        parentTypeEntity.setExpenseCode(expTypListOutputsEntity.getExpenseCode());
                        parentTypeEntity.setExpenseType(expTypListOutputsEntity.getExpenseType());
                        parentTypeEntity.setExpenseIcon(expTypListOutputsEntity.getExpenseIcon());
                        parentTypeEntity.setIsTravel(expTypListOutputsEntity.getIsTravel());
                        parentTypeEntity.setIsDaily(expTypListOutputsEntity.getIsDaily());
                        parentTypeEntity.setIsApproval(expTypListOutputsEntity.getIsApproval());
                        parentTypeEntity.setExpenseDesc(expTypListOutputsEntity.getExpenseDesc());

                        leftData.add(expTypListOutputsEntity.getExpenseType());
                        leftbackData.add(parentTypeEntity);

                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> subEntities = new ArrayList<>();

                        for (int i = 0; i < expTypListOutputsEntity.getGetExpTypeList().size(); i++) {
                            subEntities.add(expTypListOutputsEntity.getGetExpTypeList().get(i));
                        }

                        // Child lists are keyed by the parent's type name, so two parents with the
                        // same name overwrite each other in rightData, while leftData keeps both.
                        rightData.put(expTypListOutputsEntity.getExpenseType(), subEntities);

                    }
                }


            }
            @Override
            public void onErro(String errMsg, Exception e) {

            }
            @Override
            public void complite() {
                dissmisProgress();
            }

        }, TAG);
    }
    public void showTypeView() {

        // Shows a toast and returns when the two-level data is empty, which includes the time
        // before initCostType has replied.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int positon, String key, int cp, final String cpName) {
                // key is the parent name and cp the child index, looked up in the map built by
                // initCostType.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(key).get(cp);
                catcode=entity.getExpenseCatCode();
                cat = entity.getExpenseCat();
                typeName = entity.getExpenseType();
                typeCode = entity.getExpenseCode();
                typeIcon=entity.getExpenseIcon();
                ttvExpenseType.setText(cat + "/" + typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon,2));
                drawable.setBounds(0, 0, 60, 60);
                ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                pop.dismiss();//隐藏窗口

            }
        },listEntities);

        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

}
