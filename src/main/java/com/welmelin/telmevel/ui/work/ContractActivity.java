/*
 * Runs a contract application form. It loads the form definition and any saved data from the
 * server, lays out and fills the fields, and sends the edited form back to be saved, submitted,
 * approved or handled directly. getFormData fetches a FormCreateEntity. Its success handler
 * records the settings and calls initShowView, which maps each server field to a widget and
 * collects the required widgets in viewList. When the request finishes, initCostType loads the
 * expense types. Pickers, chooser activities (answered in onActivityResult) and EventBus
 * subscribers write into the widgets and into shared state such as saveHelp, item_projs,
 * item_contractType, PartyBType and the expense-type strings. Each action button is checked with
 * checkText, then saveImage uploads attachments and dispatches to saveForm, submitForm,
 * approveForm or bpmDirect, and each of these serializes the screen through getDateFormLocal.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormEntity;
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
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.CommonContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractPayWayChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectsChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.RengeSpecialFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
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
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.DetailsMainView;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each widget field below is paired with one or more server field names in initShowView, and its
 * current text or Reserve1 value is read back in getValuesFromKey or getFormMainDate when the form
 * is serialized. Many widgets carry two values: Reserve1 (or num) holds an id and the visible text
 * holds the display name, and both are sent under separate keys.
 */
public class ContractActivity extends BaseActivity {
    /**
     * Request code for the first-approver chooser, opened from the approver head. The matching
     * branch in onActivityResult stores the returned user's id and name in saveHelp and updates
     * the approver widget.
     */
    public static final int CHOOSE_APPROVER = 1;    //选择审批人
    /**
     * Request code 0 for the pay-and-acceptance-method chooser. Its result carries a
     * ContractPmtTypsEntity under "result", whose name becomes ttvPayway's text and whose id
     * becomes its Reserve1.
     */
    public static final int PAYMODE_TYPE = 0;   //付款方式
    TitleEditText tetContractNo;    //合同编号
    TitleEditText tetContractName;  //合同名称
    TitleTextView ttvExpenseType;   //费用类型
    TitleTextView ttvContractType;  //合同类别
    TitleEditTextAmount tetAmount;  //金额
    TitleTextView ttvCapAmount; //金额大写
    TitleTextView ttvIshasinvoice; //是否有发票
    TitleTextView ttvCurrency;  //币种
    TitleEditText tetHuilv; //汇率
    TitleTextView ttvBamount;   //本币金额
    TitleTextView ttvContractInDate;    //合同生效日期
    TitleTextView ttvContractOutDate;   //合同失效日期
    TitleTextView ttvContractOutDateEnd;//质保到期日期
    TitleTextView ttvPayway;    //付款与验收方式
    TitleEditText tetScale; //货到付款比例
    TitleEditText tetOurConame; //我方单位
    TitleEditText tetOurManager;    //我方联系人
    TitleEditText tetOurPhone;  //我方联系电话
    ClaimPolicyView cpvTop; //政策视图上
    TitleTextView ttvTaxRate;   //税率
    TitleTextView ttvProj;  //所属项目
    TitleListView ttvProjs;  //形象进度所属项目多项
    TitleTextView ttvCc;    //抄送人
    TitleTextView ttvOtherApprover; //其他审批人
    TitleTextView tetOtherConame;   //对方单位
    TitleEditText tetOtherAdress;   //地址
    TitleEditText tetOtherZipcode;  //邮编
    TitleEditText tetOtherManager;  //联系人
    TitleEditText tetOtherPhone;    //联系电话
    TitleEditText tetOtherBank; //开户银行
    TitleEditText tetOtherAccount;  //帐号
    TitleEditText tetContractNum;   //合同原件份数
    TitleTextView ttvRelateContract;    //关联合同
    TitleListView tlvPurchase;  //关联申购
    TitleTextView ttvStandardTemplate;  //是否为正式合同模板
    TitleEditText tetInvoiceTitle;  //发票抬头
    TitleTextView ttvInvoiceType;   //发票类型
    TitleTextView ttvSpecialForm;   //任务申请
    TitleEditText tetDesc;  //描述
    VoiceEditText travelexpensesRemark;//补充说明
    PhotoPickerAndFileView ppfvView;    //附件上传
    GridViewInScrollView mGridView;
    RelativeLayout activityMain;
    ScrollView svMain;
    DetailsMainView dmvPayDetails;  //付款明细
    DetailsMainView dmvContractDetails; //付款项目
    LinearLayout llForeign; //外币对方单位展示
    TitleEditText tetForeignClient; //供应商
    TitleEditText tetForeignClientAddr; //供应商地址
    TitleEditText tetForeignBankCode;   //银行代码
    TitleEditText tetForeignBankName;   //银行名称
    TitleEditText tetForeignBankAddr;   //银行地址
    TitleEditText tetForeignBankAccount;    //银行账号
    TitleEditText tetForeignIbanNo; //IBAN号
    TitleEditText tetForeignIbanAddress;    //IBAN地址

    LinearLayout line;
    ProcListView procList;
    LinearLayout llButton;
    Button btnSave;
    Button btnCommit;
    Button btnDirect;
    ClaimPolicyView cpvBottom;  //政策视图下
    ResevedMainView reserved;
    ApproverView approver;
    DetailsMainView dmvDetails;
    FormUserInfoView fuivData;
    /**
     * Holds values that have no widget of their own: first handler id, name and photo, requestor
     * account, company id and last advance amount. initShowView and the approver chooser fill it,
     * and getValuesFromKey and checkText read it.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private FormCreateEntity entity;
    private List<ProjsEntity> projsEntityList;
    /**
     * Main-table field definitions from the server, each with a field name, value, visibility,
     * required flag, description and tips. initShowView walks this list once after load.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Column definitions for the pay-method and term detail tables. They are replaced from the
     * server response and passed to the two DetailsMainView widgets together with any saved rows
     * in payDatas and terDatas.
     */
    private List<ViewInfoEntity> payDetailsView = new ArrayList<>(); //付款明细
    private List<ViewInfoEntity> terDetailsView = new ArrayList<>(); //付款项目
    private List<DetailEntity> payDatas = new ArrayList<>();
    private List<DetailEntity> terDatas = new ArrayList<>();
    private OperatorUserEntity operatorUser;    //申请用户
    /**
     * Required widgets, added by setViewHintAndTitle when a field's IsRequired is 1 and by the
     * ApprovalMode case. checkText works on a copy, so the extra views it adds never stay in this
     * list. The ContractNo case removes its widget again when the number is generated by the
     * system.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Starts empty and takes its id from the ContractTypId field. A selection returned under
     * request 7 replaces it, and getValuesFromKey sends its id as ContractTypId.
     */
    private ContractTypeEntity item_contractType = new ContractTypeEntity();
    /**
     * Replaced by the server's FlowGuid in getFormData, so later save, submit and direct calls use
     * the server value, not the launch extra.
     */
    private String flowguid; //流程guid用来确定哪个流程
    /**
     * 0 hides the direct-handle button. The values 2 and 3 select the amount rules checked by
     * isDirect, and any other value lets isDirect pass.
     */
    private int directType; //直接处理类型
    private int taskId;
    private int procId;
    /**
     * Defaults to 11 when the extra is missing. Values 33 and 44 hide the save button and route
     * commit to approveForm, and only 33 loads the process list and may show the direct button.
     */
    private int pageType;    //页面类型
    /**
     * Fixed key order for the first part of the main table. getFormMainDate resolves each name
     * through getValuesFromKey, so Reserved1 to Reserved10 fall through to the reserved block's
     * values, and further keys are appended after these.
     */
    private final String[] fieldNames = new String[]{"ContractNo", "ContractName",
            "RelateContNo", "RelateContName", "RelateTaskId", "ContractTypId", "ContractType",
            "TotalAmount", "CurrencyCode", "Currency", "ExchangeRate", "LocalCyAmount",
            "CapitalizedAmount", "ContractDate", "EffectiveDate", "ExpiryDate",
            "PayCode", "PayMode", "MoneyOrderRate", "PartyA", "PartyAStaff", "PartyATel",
            "PartyB", "PartyBType", "PartyBId", "PartyBAddress", "PartyBPostCode", "PartyBStaff",
            "PartyBTel", "BankName", "BankAccount", "ContractCopies", "ProjId", "ProjName",
            "ProjIds", "ProjNames", "ProjMgrUserId", "ProjMgr", "Remark", "Attachments",
            "FirstHandlerUserId", "FirstHandlerUserName", "RequestorAccount", "CompanyId",
            "TwohandlerUserId", "TwohandlerUserName", "Reserved1",
            "Reserved2", "Reserved3", "Reserved4", "Reserved5", "Reserved6", "Reserved7",
            "Reserved8", "Reserved9", "Reserved10",};  //提交字段
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();
    /**
     * TotalAmount as loaded from the server. isDirect compares the current amount against it under
     * the directType rules.
     */
    private String lastAmount;  //原始金额，用于判断金额是否修改过
    /**
     * The TitleTextView that last opened a chooser: either ttvExpenseType or a detail-row cell.
     * Results from request 23, the expense popup and the getExpenseType event are written to it,
     * so it must be set before those results arrive.
     */
    private TitleTextView snapView;
    /**
     * Selected project. Its id and name come from ProjId and ProjName on load and are replaced as
     * a whole by a request 3 result. The project-manager id sent as ProjMgrUserId and used for
     * IsProjMgr also comes from it.
     */
    private ProjsEntity item_projs;
    /**
     * Set to 2 when a client is chosen and to 1 when a supplier is chosen, or parsed from the
     * loaded PartyBType. getValuesFromKey reads it only when the contract type num is 3.
     */
    private int PartyBType = 0; //对方单位类型，1受益人；2客户
    /**
     * Rows for the expense-type grid, keyed by "image", "text", "code", "icon", "catcode", "cat"
     * and others. initCostType fills them and the grid click handler reads them back by position.
     */
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    /**
     * Expense-type picker mode taken from the expense-type response: 1 toggles the inline grid, 2
     * opens the SelectPop popup, 3 launches CostTypeChooseActivity. It stays 1 until that response
     * arrives.
     */
    private int typeShow = 1;
    private TypeHelper typehelper;
    private int isShowExpenseDesc = 0;
    /**
     * Expense type name, code, icon, category code and category sent with the main table. They are
     * set from the loaded fields, the grid, the popup or the getExpenseType event.
     */
    private String typeName = "";
    private String typeCode = "";
    private String typeIcon;
    private String catcode, cat;
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Parent type names for the left column of SelectPop. leftbackData keeps the matching parent
     * records in the same order.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Child expense types keyed by the parent's ExpenseType name. A repeated parent name
     * overwrites the earlier children, while leftData still lists that name twice.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData
            = new HashMap<>();
    /**
     * Projects already chosen for the multi-project field. It is seeded with id-only entries from
     * ProjIds and passed to ProjectsChooseActivity as the preselection.
     */
    private ArrayList<ProjsEntity> mDataSelectedList = new ArrayList<>();
    private SelectPop pop;
    private List<ContractPmtTypsEntity> contractPmtTypsEntities;    //付款与验收方式
    /**
     * 0 means the contract number is generated by the system: the ContractNo field is disabled,
     * given a hint and removed from the required list.
     */
    private int contractCodeIsSystem;   //合同编号是否系统自动生成
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;  //币种
    private List<TaxRatesEntiy> taxRates;   //税率
    /**
     * 1 makes the pay-detail view carry expense-type rows per payment and turns on the sum check
     * in checkPayDetailAmount.
     */
    private int contractExpTypeDetail;  //是否支持合同费用类别

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so anything the base setup runs already sees
        // taskId, procId, pageType and flowguid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            pageType = bundle.getInt("PAGETYPE", 11);
            flowguid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_contract);
        // In approval pages (33) the save button is hidden and the process history is fetched and
        // shown above the form. Page type 44 only hides save.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
        tetAmount.getContent().setTextSize(15f);

    }

    @Override
    public void initData() {
        typehelper = new TypeHelper(ContractActivity.this);
        item_projs = new ProjsEntity();
        contractPmtTypsEntities = new ArrayList<>();
        //单据金额过滤
        InputFilter[] filters = {new EditInputFilter(9.9999999999E08, 2)};
        tetAmount.getContent().setFilters(filters);
        //汇率过滤
        InputFilter[] filters1 = {new EditInputFilter(9999.99999, 5)};
        tetHuilv.getContent().setFilters(filters1);
        // Form loading starts last, after the input filters are attached to the amount and rate
        // fields.
        getFormData();
    }

    public void getFormData() {
        // Fetches the contract form definition and data for taskId under flowguid. onSuccess fills
        // the screen, onErro does nothing, and complite runs initCostType whether the request
        // succeeded or failed.
        NetAPI.getContractFormData(taskId, flowguid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                if (entity != null) {
                    // Every later step reads from this parsed entity. When Gson yields null the
                    // whole body is skipped and activityMain keeps its layout visibility.
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    contractPmtTypsEntities = entity.getContractPmtTyps();
                    // Falls back to an empty list, so the currency loops below and the currency
                    // picker have a list to iterate once this has run.
                    currencies = entity.getCurrencys() != null ? entity.getCurrencys() : new ArrayList<>();
                    contractCodeIsSystem = entity.getContractCodeIsSystem();
                    flowguid = entity.getFlowGuid();
                    // The title comes from ProcessUtil.getFlowName applied to the server flow
                    // guid.
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    payDetailsView = entity.getPayModeDetailFld();
                    terDetailsView = entity.getTermDetailFld();
                    taxRates = entity.getTaxRates();
                    contractExpTypeDetail = entity.getContractExpTypeDetail();
                    // Saved detail rows exist only when the response carries form data with a
                    // detail section. Otherwise payDatas and terDatas keep their empty initial
                    // lists and the detail views get columns only.
                    if (entity.getFormData() != null && entity.getFormData().getDetail() != null) {
                        payDatas = entity.getFormData().getDetail().getSa_ContractPayMethodDetail();
                        terDatas = entity.getFormData().getDetail().getSa_ContractTermDetail();
                    }
                    // fuivData receives the field list and the custom fields before initShowView,
                    // which reads and changes the form widgets.
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms()); //用户自定义字段
                    initShowView();
                    // With no preset currency, the entry with StdMoney 1 is chosen and its rate
                    // copied into the rate field. The loop has no break, so when several entries
                    // have StdMoney 1 the last one wins.
                    if (StringUtil.isBlank(ttvCurrency.getText())) {
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity c : currencies) {
                                if (c.getStdMoney() == 1) {
                                    ttvCurrency.setText(c.getCurrency());
                                    ttvCurrency.setReserve1(c.getCurrencyCode());
                                    tetHuilv.setText(c.getExchangeRate());
                                }
                            }
                        }

                    } else {    //有预设币种判断是否是本币
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity c : currencies) {
                                if (c.getCurrency().equals(ttvCurrency.getText())) {
                                    if (c.getStdMoney() != 1) { //外币显示
                                        llForeign.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The form is made visible only after all fields have been filled.
                    activityMain.setVisibility(View.VISIBLE);
                    // directType 0 always hides direct handling. A nonzero type shows the button
                    // only on page type 33, and other page types keep the layout default.
                    if (directType == 0) {
                        btnDirect.setVisibility(View.GONE);
                    } else if (pageType == 33) {
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                    // PayMode 0 hides the pay details. Otherwise one of four setData forms is
                    // used, depending on whether saved rows exist and whether contract
                    // expense-type details (ContractExpTypeDetail 1) add the extra detail columns.
                    if (entity.getPayMode() == 0) {   //显示付款明细
                        dmvPayDetails.setVisibility(View.GONE);
                    } else {
                        dmvPayDetails.setVisibility(View.VISIBLE);
                        if (payDatas != null && payDatas.size() > 0) {
                            if (entity.getContractExpTypeDetail() == 1) {
                                dmvPayDetails.setData(payDetailsView, payDatas,
                                        entity.getFormFields().getDetailFld());
                            } else {
                                dmvPayDetails.setData(payDetailsView, payDatas);
                            }
                        } else {
                            if (entity.getContractExpTypeDetail() == 1) {
                                dmvPayDetails.setData(payDetailsView,
                                        entity.getFormFields().getDetailFld());
                            } else {
                                dmvPayDetails.setData(payDetailsView);
                            }
                        }
                    }
                    // Term 0 hides the term (payment item) table. Otherwise it is filled with
                    // saved rows when there are any, or with its columns only.
                    if (entity.getTerm() == 0) {   //显示付款项目
                        dmvContractDetails.setVisibility(View.GONE);
                    } else {
                        dmvContractDetails.setVisibility(View.VISIBLE);
                        if (terDatas != null && terDatas.size() > 0) {
                            dmvContractDetails.setData(terDetailsView, terDatas);
                        } else {
                            dmvContractDetails.setData(terDetailsView);
                        }
                    }
                    // Expense details are shown only when ExpMode is 1, using saved
                    // Sa_ContractExpDetail rows when present. For other values the view keeps its
                    // layout visibility, and getDateFormLocal includes it only when visible.
                    if (entity.getExpMode() == 1) {
                        dmvDetails.setVisibility(View.VISIBLE);
                        if (entity.getFormData() != null && entity.getFormData().getDetail() != null
                                && entity.getFormData().getDetail().getSa_ContractExpDetail() != null) {
                            dmvDetails.setData(entity.getExpModeDetailFld(),
                                    entity.getFormData().getDetail().getSa_ContractExpDetail());
                        } else {
                            dmvDetails.setData(entity.getExpModeDetailFld());
                        }
                    }
                    // The same claim policy fills both policy views. The second argument tells
                    // them apart as the top one (true) and the bottom one (false).
                    if (entity.getFormRule() != null) {
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                    }

                }
            }

            @Override
            public void onErro(String msg, Exception error) {

            }

            @Override
            public void complite() {
                // Runs after every form request, successful or not, so expense types load even
                // when the form data failed.
                initCostType();
            }
        }, TAG);
    }

    /**
     * Maps each server field to its widget. Id/name pairs are split across two entries: the id
     * entry sets visibility, title, required state and Reserve1, and the name entry sets the
     * visible text. Entries are applied in list order, so a later entry can overwrite what an
     * earlier one wrote to the same widget.
     */
    private void initShowView() {
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                // Entries whose field name isNullStr reports as empty are skipped, since the
                // switch needs a name.
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) continue;
                switch (entity.getFieldName()) {
                    case "ContractNo":
                        setViewShow(entity, tetContractNo);
                        setViewHintAndTitle(entity, tetContractNo);
                        // With system numbering, the field is disabled and the widget that
                        // setViewHintAndTitle may have just added to viewList is removed, so an
                        // empty number does not block checkText.
                        if (contractCodeIsSystem == 0) {    //系统自动生成编号
                            tetContractNo.setContentEnable("1");
                            tetContractNo.setContentHint(getString(R.string.xitongzidongshengcheng));
                            viewList.remove(tetContractNo);
                        }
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
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat":  // 费用大类
                        cat = entity.getFieldValue();
                        // ExpenseCat and ExpenseType both rebuild the text from cat and typeName,
                        // while ExpenseCode clears it. The category/type text therefore shows only
                        // when one of the first two comes after ExpenseCode in the list.
                        ttvExpenseType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    case "ExpenseCode": //费用类别
                        setViewShow(entity, ttvExpenseType);
                        setViewHintAndTitle(entity, ttvExpenseType);
                        ttvExpenseType.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":  //费用类型
                        typeName = entity.getFieldValue();
                        ttvExpenseType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    case "ExpenseIcon": //图标
                        typeIcon = entity.getFieldValue();
                        if (StringUtil.getInstance().isNullStr(typeIcon)) break;
                        // The icon is looked up through typehelper with style 2 and drawn at 60 by
                        // 60 pixels to the right of the type text. An empty icon code leaves the
                        // icon unchanged.
                        Drawable MDrawble = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        MDrawble.setBounds(0, 0, 60, 60);
                        ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, MDrawble, null);
                        break;
                    case "RelateContNo"://关联合同号
                        setViewShow(entity, ttvRelateContract);
                        setViewHintAndTitle(entity, ttvRelateContract);
                        // The related contract number is kept in Reserve1. It is sent back as
                        // RelateContNo and passed to the contract chooser as the current
                        // selection.
                        ttvRelateContract.setReserve1(entity.getFieldValue());
                        break;
                    case "RelateContName":  //关联合同名称
                        ttvRelateContract.setText(entity.getFieldValue());
                        break;
                    case "PurchaseNumber":  //关联申购单号
                        setViewShow(entity, tlvPurchase);
                        setViewHintAndTitle(entity, tlvPurchase);
                        tlvPurchase.setReserve1(entity.getFieldValue());
                        break;
                    case "PurchaseInfo":    //关联申购信息
                        tlvPurchase.setText(entity.getFieldValue());
                        break;
                    case "RelateTaskId":
                        // getIntString turns the raw value into an integer string before parsing,
                        // and the result is stored as the related task id in num.
                        ttvRelateContract.setNum(Integer.parseInt(StringUtil.getIntString(entity.getFieldValue())));
                        break;
                    case "ContractTypId":   //合同种类id
                        setViewShow(entity, ttvContractType);
                        setViewHintAndTitle(entity, ttvContractType);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_contractType.setId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ContractType": //合同种类标题
                        ttvContractType.setText(entity.getFieldValue());
                        break;
                    case "TotalAmount": //金额
                        setViewShow(entity, tetAmount);
                        setViewHintAndTitle(entity, tetAmount);
                        // Captured before any editing so isDirect can detect a changed amount.
                        lastAmount = entity.getFieldValue();
                        break;
                    case "CapitalizedAmount": //金额大写
                        setViewShow(entity, ttvCapAmount);
                        setViewHintAndTitle(entity, ttvCapAmount);
                        break;
                    case "CurrencyCode":  //币种id
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency);
                        ttvCurrency.setReserve1(entity.getFieldValue());
                        break;
                    case "Currency":    //币种
                        ttvCurrency.setText(entity.getFieldValue());
                        break;
                    case "ExchangeRate":    // 汇率
                        setViewShow(entity, tetHuilv);
                        setViewHintAndTitle(entity, tetHuilv);
                        break;
                    case "LocalCyAmount":   //本币金额
                        setViewShow(entity, ttvBamount);
                        setViewHintAndTitle(entity, ttvBamount);
                        break;
                    case "OtherApproverIds": //其他审批人ids
                        ttvOtherApprover.setReserve1(entity.getFieldValue());
                        break;
                    case "OtherApprover": //其他审批人names
                        setViewShow(entity, ttvOtherApprover);
                        setViewHintAndTitle(entity, ttvOtherApprover);
                        break;
                    case "ContractDate": //合同生效日期
                        setViewShow(entity, ttvContractInDate);
                        setViewHintAndTitle(entity, ttvContractInDate);
                        break;
                    case "EffectiveDate": //合同失效日期
                        setViewShow(entity, ttvContractOutDate);
                        setViewHintAndTitle(entity, ttvContractOutDate);
                        break;
                    case "ExpiryDate": //质保到期日期
                        setViewShow(entity, ttvContractOutDateEnd);
                        setViewHintAndTitle(entity, ttvContractOutDateEnd);
                        break;
                    case "PayCode": //付款方式id
                        setViewShow(entity, ttvPayway);
                        setViewHintAndTitle(entity, ttvPayway);
                        ttvPayway.setReserve1(entity.getFieldValue());
                        break;
                    case "PayMode": //付款方式标题
                        ttvPayway.setText(entity.getFieldValue());
                        break;
                    case "MoneyOrderRate": //货到付款比例
                        setViewShow(entity, tetScale);
                        setViewHintAndTitle(entity, tetScale);
                        break;
                    case "PartyA":  //我方单位
                        setViewShow(entity, tetOurConame);
                        setViewHintAndTitle(entity, tetOurConame);
                        break;
                    case "PartyAStaff":  //我方联系人
                        setViewShow(entity, tetOurManager);
                        setViewHintAndTitle(entity, tetOurManager);
                        break;
                    case "PartyATel":   //我方联系电话
                        setViewShow(entity, tetOurPhone);
                        setViewHintAndTitle(entity, tetOurPhone);
                        break;
                    case "PartyB":    //对方单位
                        setViewShow(entity, tetOtherConame);
                        setViewHintAndTitle(entity, tetOtherConame);
                        break;
                    case "PartyBType": //对方单位类型
                        // The party type is stored in ttvContractType's num, the same slot the
                        // contract-type chooser later sets to the category id. A blank value gives
                        // num 1, which makes the party field open the supplier chooser.
                        if (StringUtil.isBlank(entity.getFieldValue())) {
                            ttvContractType.setNum(1);
                        } else {
                            PartyBType = Integer.parseInt(entity.getFieldValue());
                            ttvContractType.setNum(Integer.parseInt(entity.getFieldValue()));   //赋值对方单位类型
                        }
                        break;
                    case "PartyBId": //对方单位id
                        tetOtherConame.setReserve1(entity.getFieldValue());
                        break;
                    case "PartyBAddress": //对方单位地址
                        setViewShow(entity, tetOtherAdress);
                        setViewHintAndTitle(entity, tetOtherAdress);
                        break;
                    case "PartyBPostCode": //对方单位邮编
                        setViewShow(entity, tetOtherZipcode);
                        setViewHintAndTitle(entity, tetOtherZipcode);
                        break;
                    case "PartyBStaff": //对方单位联系人
                        setViewShow(entity, tetOtherManager);
                        setViewHintAndTitle(entity, tetOtherManager);
                        break;
                    case "PartyBTel":   //对方单位电话
                        setViewShow(entity, tetOtherPhone);
                        setViewHintAndTitle(entity, tetOtherPhone);
                        break;
                    case "BankName":  //对方单位开户银行
                        setViewShow(entity, tetOtherBank);
                        setViewHintAndTitle(entity, tetOtherBank);
                        break;
                    case "BankAccount":  //对方单位帐号
                        setViewShow(entity, tetOtherAccount);
                        setViewHintAndTitle(entity, tetOtherAccount);
                        break;
                    case "ContractCopies":  //合同原件份数
                        setViewShow(entity, tetContractNum);
                        setViewHintAndTitle(entity, tetContractNum);
                        break;
                    case "ProjId":  //所属项目id
                        setViewShow(entity, ttvProj);
                        setViewHintAndTitle(entity, ttvProj);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ProjName": //所属项目名称
                        ttvProj.setText(entity.getFieldValue());
                        item_projs.setProjName(entity.getFieldValue());
                        break;
                    case "ProjIds": //形象进度所属项目ids
                        // The multi-project field is handled only when CompanyUtil.KeXing()
                        // returns true. The comma-separated ids become id-only ProjsEntity items
                        // for preselection; for example "12,15" gives two entries with ids 12 and
                        // 15.
                        if (CompanyUtil.KeXing()) {
                            setViewShow(entity, ttvProjs);
                            setViewHintAndTitle(entity, ttvProjs);
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                ttvProjs.setReserve1(entity.getFieldValue());
                            }
                            if (!StringUtil.isBlank(entity.getFieldValue())) {
                                List<String> indexList = Arrays.asList(entity.getFieldValue().split(","));
                                // This return leaves initShowView altogether, so fields after this
                                // one are not processed. A value made only of commas splits to an
                                // empty list and ends up here.
                                if (indexList.size() <= 0)
                                    return;
                                for (int x = 0; x < indexList.size(); x++) {
                                    ProjsEntity itemCar = new ProjsEntity();
                                    itemCar.setId(Integer.parseInt(indexList.get(x)));
                                    mDataSelectedList.add(itemCar);
                                }
                            }
                        }
                        break;
                    case "ProjNames": //形象进度所属项目names
                        if (CompanyUtil.KeXing()) {
                            ttvProjs.setText(entity.getFieldValue());
                            // The multi-project names also overwrite the single project's name in
                            // item_projs.
                            item_projs.setProjName(entity.getFieldValue());
                        }
                        break;
                    case "ProjMgrUserId":   //项目经理id
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_projs.setProjMgrUserId(entity.getFieldValue());
                        }
                        break;
                    case "ProjMgr": //项目经理name
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_projs.setProjMgr(entity.getFieldValue());
                        }
                        break;
                    case "Remark":  //补充说明
                        setViewShow(entity, travelexpensesRemark);
                        setViewHintAndTitle(entity, travelexpensesRemark);
                        break;
                    case "Attachments":
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView);
                        // The attachment widget's title is set again from the description, and it
                        // receives the saved attachment value.
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;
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
                        // All ten reserved fields are handed to the reserved block, which builds
                        // its own rows and reports their values and required state.
                        reserved.setReserved(entity);
                        break;

                    case "CommonAppNumber":    //任务申请单号
                        setViewShow(entity, ttvSpecialForm);
                        setViewHintAndTitle(entity, ttvSpecialForm);
                        ttvSpecialForm.setReserve1(entity.getFieldValue());
                        break;
                    case "CommonAppInfo":  //任务申请信息
                        ttvSpecialForm.setText(entity.getFieldValue());
                        break;
                    case "RequestorAccount": //申请人账号
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;
                    case "CompanyId":  //申请人公司Id
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    case "InvoiceTitle":   //发票抬头
                        setViewShow(entity, tetInvoiceTitle);
                        setViewHintAndTitle(entity, tetInvoiceTitle);
                        break;
                    case "InvoiceType": //发票类型
                        setViewShow(entity, ttvInvoiceType);
                        setViewHintAndTitle(entity, ttvInvoiceType);
                        // Invoice type codes 1 and 2 map to the two invoice string resources, and
                        // any other value leaves the text unchanged. getFormMainDate maps the text
                        // back to 1, 2 or 0.
                        if ("1".equals(entity.getFieldValue())) {
                            ttvInvoiceType.setText(getString(R.string.zengzhishuipupiao));
                        } else if ("2".equals(entity.getFieldValue())) {
                            ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanpiao));
                        }
                        break;
                    case "TaxRate": //税率
                        setViewShow(entity, ttvTaxRate);
                        setViewHintAndTitle(entity, ttvTaxRate);
                        break;
                    case "ClientName":  //外币供应商
                        setViewShow(entity, tetForeignClient);
                        setViewHintAndTitle(entity, tetForeignClient);
                        break;
                    case "ClientAddr":  //外币供应商地址
                        setViewShow(entity, tetForeignClientAddr);
                        setViewHintAndTitle(entity, tetForeignClientAddr);
                        break;
                    case "IbanName":    //外币银行名称
                        setViewShow(entity, tetForeignBankName);
                        setViewHintAndTitle(entity, tetForeignBankName);
                        break;
                    case "IbanAccount": //外币银行账号
                        setViewShow(entity, tetForeignBankAccount);
                        setViewHintAndTitle(entity, tetForeignBankAccount);
                        break;
                    case "IbanAddr":    //外币银行地址
                        setViewShow(entity, tetForeignBankAddr);
                        setViewHintAndTitle(entity, tetForeignBankAddr);
                        break;
                    case "SwiftCode":   //外币银行代码
                        setViewShow(entity, tetForeignBankCode);
                        setViewHintAndTitle(entity, tetForeignBankCode);
                        break;
                    case "BankNo":  //外币IBAN号
                        setViewShow(entity, tetForeignIbanNo);
                        setViewHintAndTitle(entity, tetForeignIbanNo);
                        break;
                    case "BankADDRESS": //外币IBAN地址
                        setViewShow(entity, tetForeignIbanAddress);
                        setViewHintAndTitle(entity, tetForeignIbanAddress);
                        break;
                    case "IsStandardContractTemplate":  //是否为正式合同模板
                        setViewShow(entity, ttvStandardTemplate);
                        setViewHintAndTitle(entity, ttvStandardTemplate);
                        // Only "1" shows yes. Any other value, including blank, shows no, which
                        // makes commit ask for confirmation.
                        if ("1".equals(entity.getFieldValue())) {
                            ttvStandardTemplate.setText(getString(R.string.yes));
                        } else {
                            ttvStandardTemplate.setText(getString(R.string.no));
                        }
                        break;
                    case "CcUsersId":   //抄送人ID
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName": //抄送人name
                        setViewShow(entity, ttvCc);
                        setViewHintAndTitle(entity, ttvCc);
                        break;

                    case "FirstHandlerUserId":
                        // The first-handler entries seed saveHelp and the approver widget, so a
                        // saved approver shows without choosing again. Blank values leave saveHelp
                        // unchanged.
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
                    case "LastAdvanceAmount":
                        saveHelp.setLastAdvanceAmount(entity.getFieldValue());  //上一次的预支金额
                        break;
                    case "ApprovalMode":
                        // ApprovalMode only controls the approver widget's visibility. When shown,
                        // the widget is required, and checkText checks it through saveHelp rather
                        // than through widget text.
                        setViewShow(entity, approver);      //审批模式
                        if (entity.getIsShow() == 1)
                            viewList.add(approver);
                        break;
                }
            }
        }
    }

    /**
     * IsShow 0 hides and 1 shows. Any other value leaves the layout visibility as it is.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) return;
        switch (entity.getIsShow()) {
            case 0: //字段不显示
                view.setVisibility(View.GONE);
                break;
            case 1: //字段显示
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies description, value and tips to the widget by its concrete type and registers
     * required fields (IsRequired 1) in viewList. Selection widgets append approve_required_choose
     * to their tips, and text widgets append approve_required. Without tips, a required
     * TitleEditText or TitleEditTextAmount keeps its layout hint, while the other widgets get a
     * default hint.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.please_choose_true));
                }
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleListView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleListView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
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
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void initListener() {
        btnSave.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnDirect.setOnClickListener(this);
        ttvProj.setOnClickListener(this);
        ttvProjs.setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        ttvContractType.setOnClickListener(this);
        ttvContractInDate.setOnClickListener(this);
        ttvContractOutDate.setOnClickListener(this);
        ttvContractOutDateEnd.setOnClickListener(this);
        ttvPayway.setOnClickListener(this);
        tetOtherConame.setOnClickListener(this);
        ttvRelateContract.setOnClickListener(this);
        tlvPurchase.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvInvoiceType.setOnClickListener(this);
        ttvTaxRate.setOnClickListener(this);
        ttvExpenseType.setOnClickListener(this);
        ttvOtherApprover.setOnClickListener(this);
        ttvStandardTemplate.setOnClickListener(this);
        fuivData.setmApplicantListener(true);
        ttvSpecialForm.setOnClickListener(this);
        // Recomputes the capital-form amount via Amount2RMB.convert and the local-currency amount
        // on each edit. The local amount is amount times rate, rounded half-up to 2 decimals, or
        // the plain formatted amount when the rate is blank; for example 100.01 at rate 0.12345
        // gives 12.3462345, shown as 12.35.
        tetAmount.getContent().addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                //金额输入框
                ttvCapAmount.setText(Amount2RMB.convert(s.toString())); //金额改变时修改大写金额
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBamount.setText("");
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText()))
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                    }

                }
            }
        });
        // Rate edits repeat the local-amount calculation of the amount watcher but leave the
        // capital amount alone, since it depends only on the amount.
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBamount.setText("");
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText()))
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                    }
                }
            }
        });
        travelexpensesRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Voice input returns under request 16, and its recognized text is appended to the
                // remark.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        // Grid selection reads back the keys initCostType stored for that row, fills all five
        // expense-type fields, shows the category/type text with the icon and collapses the grid.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                ttvExpenseType.setText(cat + "/" + typeName);
                Drawable MDrawble = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                MDrawble.setBounds(0, 0, 60, 60);
                ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, MDrawble, null);
                mGridView.setVisibility(View.GONE);
            }
        });
        // The approver chooser receives the current first handler as its preselection. The id is
        // parsed only when present, since saveHelp may hold none yet.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        // Detail rows get a click handler only while the pay-detail view reports detail mode;
        // otherwise it is cleared. A click records the clicked cell in snapView so the expense
        // popup or the single-purchase chooser (request 23) can write the result back into that
        // cell.
        dmvPayDetails.setOnItemDetailMainViewChangeListener(new DetailsMainView.OnItemDetailMainViewChangeListener() {
            @Override
            public void changeView(boolean isDatails, DetailsMainView detailsMainView) {
                if (detailsMainView == null) return;
                if (isDatails) {
                    detailsMainView.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
                        @Override
                        public void setViewOnClick(TitleTextView titleTextView, String paraCode, int position) {
                            snapView = titleTextView;
                            switch (paraCode) {
                                case "ExpenseCode":
                                    showTypeView(titleTextView);
                                    break;
                                case "PurchaseNumber":
                                    PurchaseChooseActivity.launchForResult(ContractActivity.this, titleTextView.getReserve1(),
                                            1, 0, fuivData.getRequestorUserId(), 23);
                                    break;
                            }
                        }
                    });
                }else{
                    detailsMainView.setOnItemClickListener(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_currency:
                // The picker lists currencies in list order, so options1 indexes currencies
                // directly. A blank rate is set to "1.0000" on the shared entry itself, and the
                // foreign block follows the chosen entry's StdMoney.
                OptionsPickerView pvNoLinkOptions1 = new OptionsPickerView.Builder(ContractActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity bean = currencies.get(options1);
                        if (StringUtil.isBlank(bean.getExchangeRate())) {
                            bean.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(bean.getCurrency());
                        ttvCurrency.setReserve1(bean.getCurrencyCode());
                        tetHuilv.setText(bean.getExchangeRate().trim());
                        if (bean.getStdMoney() != 1) { //外币显示
                            llForeign.setVisibility(View.VISIBLE);
                        } else {
                            llForeign.setVisibility(View.GONE);
                        }
                        // Recomputed here with the same amount-times-rate rule as the watchers,
                        // using the rate just written.
                        if (StringUtil.isBlank(tetAmount.getText())) {
                            ttvBamount.setText("");
                        } else {
                            if (StringUtil.isBlank(tetHuilv.getText())) {
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                            } else {
                                BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                        .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText()))
                                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                            }

                        }
                    }
                }).setTitleText(ttvCurrency.getTitle())
                        .build();
                List<String> currencyslist = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity bean : currencies) {
                    currencyslist.add(bean.getCurrency());
                }
                pvNoLinkOptions1.setPicker(currencyslist, null, null);
                pvNoLinkOptions1.show();
                break;
            case R.id.ttv_other_approver:
                //其他审批人
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 7);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);//已选中的人
                startActivityForResult(OfficerChooseActivity.class, bundle, 22);
                break;
            case R.id.ttv_tax_rate:  //税率
                // Nothing opens until the server has supplied tax rates. The picker shows the rate
                // strings in order, and the chosen string becomes the field text.
                if (taxRates == null) return;
                List shuilvs = Stream.of(taxRates).map(TaxRatesEntiy::getTaxRate).toList();
                OptionsPickerView pvNoLinkOptions2 = new OptionsPickerView.Builder(ContractActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvTaxRate.setText((String) shuilvs.get(options1));
                    }
                }).setTitleText(ttvTaxRate.getTitle())
                        .build();
                pvNoLinkOptions2.setPicker(shuilvs, null, null);
                pvNoLinkOptions2.show();
                break;

            case R.id.ttv_proj:
                // Opens the single-project chooser with the current project id; the result returns
                // under request 3.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_invoice_type:    //发票类型

                // The soft keyboard is hidden first so the bottom picker is not covered.
                collapseSoftInputMethod();
                final List invoicelist = new ArrayList<>();
                invoicelist.add(getString(R.string.zengzhishuipupiao));
                invoicelist.add(getString(R.string.zengzhishuizhuanpiao));
                OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(ContractActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvInvoiceType.setText((String) invoicelist.get(options1));
                        // Reserve1 stores the 1-based index, 1 or 2. getFormMainDate derives the
                        // sent InvoiceType from the displayed text, not from this value.
                        ttvInvoiceType.setReserve1(String.valueOf(options1 + 1));
                    }
                }).setTitleText(ttvInvoiceType.getTitle())
                        .build();

                pvNoLinkOptions.setPicker(invoicelist, null, null);
                pvNoLinkOptions.show();
                break;

            case R.id.tet_other_coname:    //对方单位
                // The chooser depends on ttvContractType's num: 2 opens clients (request 8), 3
                // asks first with a client/supplier picker, and any other value opens suppliers
                // (request 9). A client result sets PartyBType to 2 and a supplier result sets it
                // to 1.
                if (ttvContractType.getNum() == 2) { //客户
                    startActivityForResult(ClientChooseActivity.class, null, 8);
                    return;
                }
                if (ttvContractType.getNum() == 3) { //其他
                    final List strings = new ArrayList<>();
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(ContractActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The choice is matched by the displayed string, so the first option
                            // opens the client chooser and every other option opens the supplier
                            // chooser.
                            if (strings.get(options1).equals(getString(R.string.kehu))) {
                                startActivityForResult(ClientChooseActivity.class, null, 8);
                            } else {
                                startActivityForResult(SupplierChooseActivity.class, null, 9);
                            }
                        }
                    }).setTitleText(getString(R.string.danweileixing))
                            .build();
                    strings.add(getString(R.string.kehu));
                    strings.add(getString(R.string.gongyingshang));
                    pvOptions.setPicker(strings, null, null);
                    pvOptions.show();
                    return;
                } else {    //供应商
                    startActivityForResult(SupplierChooseActivity.class, null, 9);
                }
                break;

            case R.id.ttv_cc://抄送人
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                // The explicit cast to the Parcelable list type selects the list overload of
                // putParcelableArrayList, passing no preselected people. The result returns under
                // request 15.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS",
                        (ArrayList<? extends Parcelable>) null);//已选中的人(选择抄送人)
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;

            case R.id.tlv_purchase:
                // Mode 2 with request 21 lets several purchases be chosen for the header field.
                // The detail rows use mode 1 with request 23 for a single purchase.
                PurchaseChooseActivity.launchForResult(this, tlvPurchase.getReserve1(),
                        2, 0, fuivData.getRequestorUserId(), 21);
                break;
            case R.id.ttv_relate_contract://关联合同
                // onActivityResult has no branch for request 10. The related contract text and ids
                // are set in getContract when a ContractInvoiceEntity is posted on the event bus.
                CommonContractChooseActivity.launchForResult(this, ttvRelateContract.getReserve1(),
                        2, 10);
                break;
            case R.id.ttv_projs: //形象进度所属项目

                // The current selection is passed in, and the full replacement list returns under
                // request 24.
                ProjectsChooseActivity.launchForResult(this, mDataSelectedList,
                        24);

                break;
            case R.id.ttv_payway://付款与验收方式
                ContractPayWayChooseActivity.launchForResult(this, ttvPayway.getText(),contractPmtTypsEntities, PAYMODE_TYPE);
                break;
            case R.id.ttv_contract_in_date://合同生效日期
                // Each date picker starts from the field's current text and writes the picked
                // string back into that field only.
                DateTimePickerTools d = new DateTimePickerTools(this, ttvContractInDate.getTitle(), ttvContractInDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String curTime) {
                        ttvContractInDate.setText(curTime);
                    }
                });
                break;
            case R.id.ttv_contract_out_date://合同失效日期
                DateTimePickerTools d2 = new DateTimePickerTools(this, ttvContractOutDate.getTitle(), ttvContractOutDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String curTime) {
                        ttvContractOutDate.setText(curTime);
                    }
                });
                break;
            case R.id.ttv_contract_out_date_end://质保到期日期
                DateTimePickerTools d3 = new DateTimePickerTools(this, ttvContractOutDateEnd.getTitle(), ttvContractOutDateEnd.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String curTime) {
                        ttvContractOutDateEnd.setText(curTime);
                    }
                });
                break;
            case R.id.ttv_contract_type://合同种类
                bundle = new Bundle();
                // The current contract type id preselects the chooser, and the result returns
                // under request 7.
                bundle.putInt("ID", item_contractType.getId());
                startActivityForResult(ContractTypeChooseActivity.class, bundle, 7);
                break;
            case R.id.btn_save:   //保存
                // Saving skips checkText and the pay-detail sum check, so incomplete forms can be
                // stored as drafts.
                if (ClickUtil.isFastClick())
                    return;
                saveImage(0);
                break;
            case R.id.btn_direct:    //直接处理
                if (ClickUtil.isFastClick())
                    return;
                // The progress dialog is shown only after checkText, checkPayDetailAmount and
                // isDirect all pass.
                if (checkText(viewList)) {
                    if (!checkPayDetailAmount()) return;
                    if (isDirect()) {
                        showProgress();
                        saveImage(3);
                    } else {
                        // isDirect failed, meaning the amount broke the directType rule. The user
                        // is asked to submit normally instead.
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                }
                break;
            case R.id.btn_commit: //提交
                if (ClickUtil.isFastClick())
                    return;
                // Commit needs all required fields and, when enabled, matching pay-detail sums
                // before anything is uploaded.
                if (checkText(viewList)) {
                    if (!checkPayDetailAmount()) return;

                    // A "no" answer to the standard-template question requires confirming the
                    // dialog before sending. Approval pages (33, 44) send through approveForm (2)
                    // and other pages through submitForm (1).
                    if (ttvStandardTemplate.getText().equals(getString(R.string.no))) { //是否为正式合同，选择否
                        //显示弹窗提醒
                        CommonDialog commonDialog = new CommonDialog(ContractActivity.this, "",
                                getString(R.string.qingquerenshifoufujiafawushenheyoujian), getString(R.string.cancel),
                                getString(R.string.queren)
                                , new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                if (pageType == 33 || pageType == 44) {
                                    saveImage(2);
                                } else {
                                    saveImage(1);
                                }
                            }
                        });
                        commonDialog.show();
                    } else {
                        if (pageType == 33 || pageType == 44) {
                            saveImage(2);
                        } else {
                            saveImage(1);
                        }
                    }
                }
                break;
            case R.id.ttv_expense_type: //费用类型
                // In grid mode the arrow icon switches between down and right only while no type
                // is chosen; otherwise the chosen type's icon stays.
                if (typeShow == 1) {
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);
                        if (ttvExpenseType.getText().equals("")) {
                            Drawable MDrawble = getResources().getDrawable(R.mipmap.icon_down);
                            MDrawble.setBounds(0, 0, MDrawble.getMinimumWidth(), MDrawble.getMinimumHeight());
                            ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, MDrawble, null);
                        }
                    } else {
                        mGridView.setVisibility(View.GONE);
                        if (ttvExpenseType.getText().equals("")) {
                            Drawable MDrawble = getResources().getDrawable(R.mipmap.icon_right);
                            MDrawble.setBounds(0, 0, MDrawble.getMinimumWidth(), MDrawble.getMinimumHeight());
                            ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, MDrawble, null);
                        }
                    }
                } else if (typeShow == 2) {
                    // An open popup is dismissed before a new one is built, so only one SelectPop
                    // is shown at a time.
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView(ttvExpenseType);
                } else if (typeShow == 3) {
                    CostTypeChooseActivity.launch(this, listEntities);
                }
                break;
            case R.id.ttv_standard_template: //是否为正式合同模版
                collapseSoftInputMethod();
                final List yn = new ArrayList<>();
                yn.add(getString(R.string.yes));
                yn.add(getString(R.string.no));
                OptionsPickerView pvNoLinkOptions3 = new OptionsPickerView.Builder(ContractActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvStandardTemplate.setText((String) yn.get(options1));
                    }
                }).setTitleText(ttvStandardTemplate.getTitle())
                        .build();
                pvNoLinkOptions3.setPicker(yn, null, null);
                pvNoLinkOptions3.show();
                break;
            case R.id.ttv_special_form://任务申请
                // The chosen form comes back through the getForm event, not through
                // onActivityResult.
                RengeSpecialFormChooseActivity.launch(this, ttvSpecialForm.getReserve1());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. Codes 989 and 991 to 998 are
        // never started by this class; their results go to fuivData.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 991:
                    AreaOfficeEntity itemLocationIn = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(itemLocationIn);
                    break;
                case 993:
                    if (data != null) {
                        AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(areaOfficeEntity);
                    }
                    break;

                case 994:
                    //选择图片后，返回图片路径集合
                    ArrayList<String> photos =
                            data.getStringArrayListExtra(
                                    "SELECTED_PHOTOS");
                    ppfvView.setPics(photos);
                    break;
                case 21: //多申购
                    ArrayList<PurchaseListEntity> purchaseEntities = data.getParcelableArrayListExtra("CHOOSEITEM");
                    // Each purchase shows as serial/reason, and the task ids are joined by
                    // StringUtil.formTaskIdAppend into Reserve1, which getFormMainDate sends as
                    // PurchaseNumber.
                    tlvPurchase.setText(Stream.of(purchaseEntities).map(p -> StringUtil.addStr("" + p.getSerialNo(), p.getReason(), "/")).toList());
                    tlvPurchase.setReserve1(StringUtil.formTaskIdAppend(Stream.of(purchaseEntities).map(PurchaseListEntity::getTaskId).toList()));
                    break;
                case 22: //其他审批人
                    ArrayList<OperatorUserEntity> otherApprovers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvOtherApprover.setText(IdNameUtil.getUserName(otherApprovers));
                    ttvOtherApprover.setReserve1(IdNameUtil.getUserId(otherApprovers));
                    break;
                case 23:    //关联申购
                    PurchaseListEntity purchaseListEntity = data.getParcelableExtra("CHOOSEITEM");
                    // The result goes into whichever detail cell last set snapView, which is the
                    // cell that opened the single-purchase chooser.
                    snapView.setText(StringUtil.addStr(purchaseListEntity.getSerialNo(), purchaseListEntity.getReason(), "/"));
                    snapView.setReserve1(purchaseListEntity.getTaskId() + "");
                    break;
                case PAYMODE_TYPE://选择付款方式
                    ContractPmtTypsEntity typsEntity = data.getParcelableExtra("result");
                    ttvPayway.setText(typsEntity.getName());
                    ttvPayway.setReserve1(typsEntity.getId() + "");
                    break;
                case 3://所属项目
                    // The whole project object is replaced, so the project-manager fields sent
                    // later come from the chooser's entity, not from the loaded form.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 24://形象进度所属项目多个
                    // The list is cleared and refilled so the field reflects exactly the returned
                    // selection. The ids are joined into Reserve1, which is sent as ProjIds.
                    mDataSelectedList.clear();
                    mDataSelectedList.addAll(data.getParcelableArrayListExtra("DATA"));
                    ttvProjs.setText(Stream.of(mDataSelectedList).map(p -> StringUtil.addStr("" + p.getNo(), p.getProjName(), "/")).toList());
                    ttvProjs.setReserve1(StringUtil.formTaskIdAppend(Stream.of(mDataSelectedList).map(ProjsEntity::getId).toList()));
                    break;

                case 15://抄送人
                    ArrayList<OperatorUserEntity> operatorUserEntities = data.getParcelableArrayListExtra(
                            "CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(operatorUserEntities));
                    ttvCc.setReserve1(IdNameUtil.getUserId(operatorUserEntities));
                    break;
                case CHOOSE_APPROVER:   //选择第一审批人
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The id is stored as a string so it matches the form values loaded in
                    // initShowView.
                    saveHelp.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    approver.setApproveNameAndHead(operatorUserEntity.getRequestor(),
                            operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                    break;

                case 998:  //分支机构
                    if (data != null) {
                        BranchOfficeEntity branchOfficeEntitys = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntitys);
                    }
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity busDeptEntities = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntities);
                    }
                    break;
                case 989:
                    TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(traCostCenterEntity);
                    break;
                case 992:
                    OperatorUserEntity userEntitya = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Choosing another applicant reloads that user's info from the server through
                    // setNewApplicant.
                    setNewApplicant(String.valueOf(userEntitya.getRequestorUserId()));
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;

                case 7:    //合同种类
                    item_contractType = data.getParcelableExtra("DATA");
                    ttvContractType.setText(item_contractType.getContractTyp());
                    // The contract type's category id becomes num, which decides which party
                    // chooser tet_other_coname opens and how PartyBType is sent.
                    ttvContractType.setNum(item_contractType.getCatId());
                    break;

                case 8: //客户
                    ClientEntity.ClientMain client = data.getParcelableExtra("CHOOSEITEM");
                    // A client selection sets PartyBType to 2. A supplier selection, below, sets
                    // it to 1. The saved PartyBType uses it when the contract type num is 3.
                    PartyBType = 2;
                    tetOtherConame.setReserve1(client.getId() + "");
                    tetOtherConame.setText(StringUtil.addStr(client.getCode(), client.getName(), "/"));
                    tetOtherAdress.setText(client.getAddress());
                    tetOtherZipcode.setText(client.getPostCode());
                    tetOtherManager.setText(client.getContacts());
                    tetOtherPhone.setText(client.getTelephone());
                    break;
                case 9: //供应商
                    // Suppliers also fill the bank, account and SWIFT code fields; clients do not
                    // change them, so earlier bank values stay.
                    BeneficiaryEntity beneficiary = data.getParcelableExtra("CHOOSE_ITEM");
                    PartyBType = 1;
                    tetOtherConame.setReserve1(beneficiary.getId() + "");
                    tetOtherConame.setText(StringUtil.addStr(beneficiary.getCode(), beneficiary.getName(), "/"));
                    tetOtherAdress.setText(beneficiary.getAddress());
                    tetOtherZipcode.setText(beneficiary.getPostCode());
                    tetOtherManager.setText(beneficiary.getContacts());
                    tetOtherPhone.setText(beneficiary.getTelephone());
                    tetOtherBank.setText(beneficiary.getDepositBank());
                    tetOtherAccount.setText(beneficiary.getBankAccount());
                    tetForeignBankCode.setText(beneficiary.getSwiftCode());
                    break;
                case 187: //自定义字段选择
                    reserved.setChooseText(data.getStringExtra("VIEW"), data.getStringExtra("NAME"));
                    break;
                case 16:
                    if (data != null) {
                        String value = data.getStringExtra("result");
                        // Recognized speech is appended to the existing remark rather than
                        // replacing it.
                        travelexpensesRemark.setText(travelexpensesRemark.getText() + value);
                    }
                    break;
            }
        }
    }

    //选择关联合同
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContract(ContractInvoiceEntity entity) {
        // Number/name is shown, the contract number goes to Reserve1 and the task id goes to num,
        // matching the RelateContNo, RelateContName and RelateTaskId keys.
        ttvRelateContract.setText(StringUtil.addStr(entity.getContractNo(), entity.getContractName(), "/"));
        ttvRelateContract.setReserve1(entity.getContractNo());
        ttvRelateContract.setNum(entity.getTaskId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        // Any posted FinishEvent closes this screen.
        finish();
    }

    /**
     * 必录项循环判断
     */
    public boolean checkText(List<View> viewList) {
        // Works on a copy so the required widgets added below are not kept in the field's viewList
        // across calls. The applicant-info widgets are put first.
        viewList = new ArrayList<>(viewList);
        viewList.addAll(0, fuivData.getViewList());
        // The required views from the reserved block and the three detail views are appended to
        // a copy of the field list on every call, so the checks run in this order: user info, form
        // fields, reserved, term details, pay details, expense details.
        viewList.addAll(reserved.getIsRequired());
        viewList.addAll(dmvContractDetails.getViewList());
        viewList.addAll(dmvPayDetails.getViewList());
        viewList.addAll(dmvDetails.getViewList());
        // When the foreign block is hidden its widgets are removed, so required foreign fields are
        // checked only for foreign-currency contracts.
        if (llForeign.getVisibility() == View.GONE) { //外币隐藏
            viewList.remove(tetForeignClient);
            viewList.remove(tetForeignClientAddr);
            viewList.remove(tetForeignBankName);
            viewList.remove(tetForeignBankAccount);
            viewList.remove(tetForeignBankAddr);
            viewList.remove(tetForeignBankCode);
            viewList.remove(tetForeignIbanNo);
            viewList.remove(tetForeignIbanAddress);
        }
        // The task-application field becomes required only while it is visible and the Reserved2
        // value text is contained in the literal "否NO". Otherwise it is removed from the checks
        // even if the server marked it required.
        if ("否NO".contains(reserved.getValuesFromKey("Reserved2").toString()) &&
                ttvSpecialForm.getVisibility() == View.VISIBLE) {
            viewList.add(ttvSpecialForm);
        } else {
            viewList.remove(ttvSpecialForm);
        }
        // Stops at the first empty widget and shows a toast naming its title, so only one problem
        // is reported per attempt.
        for (View v : viewList) {
            if (v instanceof TitleTextView) {
                if (((TitleTextView) v).getText() == null || ((TitleTextView) v).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) v).getTitle());
                    return false;
                }
            } else if (v instanceof TitleListView) {
                if (((TitleListView) v).getText() == null || ((TitleListView) v).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleListView) v).getTitle());
                    return false;
                }
            } else if (v instanceof TitleEditText) {
                if (((TitleEditText) v).getText() == null || ((TitleEditText) v).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) v).getTitle());
                    return false;
                }
            } else if (v instanceof ReservedChildView) {
                if (StringUtil.isBlank(((ReservedChildView) v).getText())) {
                    TostUtil.show(((ReservedChildView) v).getToastHint());
                    return false;
                }
            } else if (v instanceof PhotoPickerAndFileView) {   //照片
                if (((PhotoPickerAndFileView) v).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) v).getTitle());
                    return false;
                }
            } else if (v == approver) {   //第一审批人
                // The approver widget passes only when saveHelp holds both a first-handler id and
                // a name.
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())
                        || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            }else if (v instanceof VoiceEditText) {
                if (((VoiceEditText) v).getText() == null || ((VoiceEditText) v).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) v).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    private void saveForm() {
        // Builds the payload from the screen as it is now, after saveImage has stored the uploaded
        // attachment ids.
        FormDataEntity dataEntity = getDateFormLocal();
        String t = dataEntity.toJson();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowguid, "F0013",
                "", taskId, dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        // After a successful save, this screen closes and the applicant's list
                        // opens with ISNOTSUBMIT set, and the progress shown by saveImage is
                        // dismissed in complite.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String msg, Exception error) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    private void submitForm() {
        FormDataEntity dataEntity = getDateFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowguid, "F0013",
                "", taskId, dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        // A second progress call is made here; saveImage has already shown one
                        // before the upload.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        // The server's task id is parsed to an int and used to open the contract
                        // detail screen; a non-numeric id would throw here.
                        bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(ContractInfoActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String msg, Exception error) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    private void approveForm() {
        // Page type 44 sends the approval directly with the serialized form. Page type 33 instead
        // hands the form JSON to BackReasonActivity, which carries out the approval step. Other
        // page types never call this method from commit.
        if (pageType == 44) {
            FormDataEntity dataEntity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0013", dataEntity.toJson(),
                    "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(ContractInfoActivity.class, bundle);
                        }

                        @Override
                        public void onErro(String msg, Exception error) {
                            TostUtil.show(msg);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId,
                    "F0013", getDateFormLocal().toJson(), "",
                    "", "");
        }
    }

    //计算是否改变了金额
    public boolean isDirect() {
        String amount;//当前金额
        if (tetAmount.getVisibility() == View.VISIBLE) {
            amount = tetAmount.getText().replace(",", "");
        } else {
            amount = tetAmount.getText().replace(",", "");
        }
        if (directType == 2) {  //金额须与原金额一致
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) { //原来和现在都为空
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) { //原来有费用 现在没费用
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) { //原来没费用 现在有费用
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {//原来有费用现在还有费用
                return BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(amount)) == 0;
            }
        } else if (directType == 3) {    //金额不得超过原金额
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) { //原来和现在都为空
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) { //原来有费用 现在没费用
                // Under the not-exceed rule, clearing an existing amount counts as not exceeding
                // it.
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) { //原来没费用 现在有费用
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {//原来有费用现在还有费用
                BigDecimal a = BigDecimalUtil.newBigdecimal(lastAmount);
                BigDecimal b = BigDecimalUtil.newBigdecimal(amount);
                return !(a.compareTo(b) == -1); //a<b 不能直接处理
            }
        }
        // Any directType other than 2 or 3 allows direct handling.
        return true;
    }

    public void bpmDirect() {
        // The progress dialog is closed before BackReasonActivity takes over the direct action
        // with the serialized form.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0013", flowguid, taskId, procId,
                getDateFormLocal().toJson(), "", "");
    }

    private void getProcList() {
        // Fetches the approval history for this task. The list view is shown only when a non-empty
        // response arrives; errors leave it hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity entity = new Gson().fromJson(json, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String msg, Exception error) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 获取表单数据
     * field：名称
     * values：值
     */
    public FormDataEntity getDateFormLocal() {
        // The main table is always included, while each detail table is included only while its
        // view is visible. Pay details add two tables: the pay rows and the expense-type rows,
        // converted at the current rate or "1" when the rate is blank.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if (dmvContractDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvContractDetails.getTermDetail());
        }
        if (dmvPayDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvPayDetails.getPayModeDetail());
            formDataEntity.addFormDetileEntity(dmvPayDetails
                    .getContractExpTypeDetail(StringUtil.isBlank(tetHuilv.getText()) ?
                            "1" : tetHuilv.getText()));
        }
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getExpMode("Sa_ContractExpDetail"));
        }
        return formDataEntity;
    }

    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_ContractApp");
        List<String> key = new ArrayList<>();
        // Keys from fieldNames come first, in array order, and values are added in the same order
        // so each key and its value share an index.
        for (int i = 0; i < fieldNames.length; i++) {
            String field = fieldNames[i];
            key.add(field);
        }
        List values = new ArrayList<>();
        for (String k : key) {
            // Null is kept as null, so blank amounts and dates are sent as null rather than empty
            // strings.
            if (getValuesFromKey(k) != null) {
                values.add(getValuesFromKey(k) + "");
            } else {
                values.add(null);
            }
        }

        // The ids go through getIntString and the display texts are sent as shown.
        key.add("PurchaseNumber");
        values.add(StringUtil.getIntString(tlvPurchase.getReserve1()));
        key.add("PurchaseInfo");
        values.add(tlvPurchase.getText());

        key.add("CommonAppNumber");
        values.add(StringUtil.getIntString(ttvSpecialForm.getReserve1()));
        key.add("CommonAppInfo");
        values.add(ttvSpecialForm.getText());

        key.add("InvoiceTitle");
        values.add(tetInvoiceTitle.getText());
        key.add("InvoiceType");
        // The invoice code comes from comparing the displayed text with the two resources, giving
        // 2, 1, or 0 when neither matches.
        if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuizhuanpiao))) {
            values.add("2");
        } else if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))) {
            values.add("1");
        } else {
            values.add("0");
        }
        key.add("TaxRate");
        values.add(ttvTaxRate.getText());
        //外币
        if (llForeign.getVisibility() == View.VISIBLE) {
            key.add("ClientName");
            values.add(tetForeignClient.getText());
            key.add("ClientAddr");
            values.add(tetForeignClientAddr.getText());
            key.add("IbanName");
            values.add(tetForeignBankName.getText());
            key.add("IbanAccount");
            values.add(tetForeignBankAccount.getText());
            key.add("IbanAddr");
            values.add(tetForeignBankAddr.getText());
            key.add("SwiftCode");
            values.add(tetForeignBankCode.getText());
            key.add("BankNo");
            values.add(tetForeignIbanNo.getText());
            key.add("BankADDRESS");
            values.add(tetForeignIbanAddress.getText());
        }
        key.add("CcUsersId");
        values.add(ttvCc.getReserve1());
        key.add("CcUsersName");
        values.add(ttvCc.getText());

        key.add("ExpenseCatCode");
        values.add(catcode);
        key.add("ExpenseCat");
        values.add(cat);
        key.add("ExpenseCode");
        values.add(typeCode);
        key.add("ExpenseType");
        values.add(typeName);
        key.add("ExpenseIcon");
        values.add(typeIcon);
        key.add("IsCostCenterMgr");  //是否成本中心经理
        // Manager flags come from fuivData; the project check uses the project manager id held in
        // item_projs.
        values.add(fuivData.isCostCenterMgr());
        key.add("IsProjMgr");   //是否项目经理
        values.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
        key.add("OtherApprover");   //其他审批人
        values.add(ttvOtherApprover.getText());
        key.add("OtherApproverIds");//其他审批人id
        values.add(ttvOtherApprover.getReserve1());
        key.add("IsStandardContractTemplate");  //是否为正式合同模版
        // Sent as "1" only when the text equals the yes resource; blank or no gives "0".
        values.add(ttvStandardTemplate.getText().equals(getString(R.string.yes)) ? "1" : "0");
        key.add("Description");
        values.add(tetDesc.getText());

        formMainDateEntity.setFieldNames(key);
        formMainDateEntity.setFieldValues(values);
        // Runs after every key has been added, so fuivData.getValuesByKey receives the complete
        // main-table entity.
        fuivData.getValuesByKey(formMainDateEntity, 13);
        return formMainDateEntity;
    }

    /**
     * Returns the value for one key in fieldNames. Blank amounts and dates return null, ids come
     * from Reserve1 or num, and any key without its own case, such as Reserved1 to Reserved10, is
     * looked up in the reserved block.
     */
    private String getValuesFromKey(String key) {
        switch (key) {
            case "ContractNo":  //合同编号
                return tetContractNo.getText();
            case "ContractName":    //合同名称
                return tetContractName.getText();
            case "RelateContNo":    //关联合同id
                return ttvRelateContract.getReserve1();
            case "RelateContName":  //关联合同name
                return ttvRelateContract.getText();
            case "RelateTaskId":    //关联合同taskId
                return ttvRelateContract.getNum() + "";
            case "ContractTypId":   //合同种类id
                return item_contractType.getId() + "";
            case "ContractType": //合同种类name
                return ttvContractType.getText();
            case "TotalAmount": //合同(含税)
                if (StringUtil.isBlank(tetAmount.getText())) return null;
                return tetAmount.getText();
            case "CapitalizedAmount": //合同(大写)
                return ttvCapAmount.getText();
            case "CurrencyCode":  //币种id
                return ttvCurrency.getReserve1();
            case "Currency":    //币种
                return ttvCurrency.getText();
            case "ExchangeRate":  //汇率
                return tetHuilv.getText();
            case "LocalCyAmount": //本币金额
                // Commas are stripped from the formatted local amount before getIntString, so
                // "6,803.40" becomes "6803.40" before normalizing.
                return StringUtil.getIntString(ttvBamount.getText().replace(",", ""));
            case "ContractDate": //合同生效日期
                if (StringUtil.isBlank(ttvContractInDate.getText())) return null;
                return ttvContractInDate.getText();
            case "EffectiveDate": //合同失效日期
                if (StringUtil.isBlank(ttvContractOutDate.getText())) return null;
                return ttvContractOutDate.getText();
            case "ExpiryDate": //质保到期日期
                if (StringUtil.isBlank(ttvContractOutDateEnd.getText())) return null;
                return ttvContractOutDateEnd.getText();
            case "PayCode": //付款方式id
                return StringUtil.getIntString(ttvPayway.getReserve1());
            case "PayMode": //付款方式标题
                return ttvPayway.getText();
            case "MoneyOrderRate": //货到付款比例
                return tetScale.getText();
            case "PartyA":    //我方单位
                return tetOurConame.getText();
            case "PartyAStaff":    //我方联系人
                return tetOurManager.getText();
            case "PartyATel":   //我方联系电话
                return tetOurPhone.getText();
            case "PartyB":    //对方单位
                return tetOtherConame.getText();
            case "PartyBType": //对方单位类型
                // Num 2, or num 3 with a chosen client, is sent as a client type. Otherwise 1 is sent.
                return ttvContractType.getNum() == 2
                        || (ttvContractType.getNum() == 3 && PartyBType == 2) ? "2" : "1";
            case "PartyBId": //对方单位id
                return tetOtherConame.getReserve1();
            case "PartyBAddress":   //地址
                return tetOtherAdress.getText();
            case "PartyBPostCode":  //邮编
                return tetOtherZipcode.getText();
            case "PartyBStaff":     //联系人
                return tetOtherManager.getText();
            case "PartyBTel":     //联系电话
                return tetOtherPhone.getText();
            case "BankName":      //开户银行
                return tetOtherBank.getText();
            case "BankAccount":   //帐号
                return tetOtherAccount.getText();
            case "ContractCopies":  //合同原件份数
                return tetContractNum.getText();
            case "ProjId":  //所属项目id
                return item_projs.getId() + "";
            case "ProjName":    //所属项目name
                return ttvProj.getText();
            case "ProjIds":    //所形象进度属项目Ids
                return ttvProjs.getReserve1();
            case "ProjNames":    //所形象进度属项目names
                return ttvProjs.getText();
            case "ProjMgrUserId":   //项目经理id
                return item_projs.getProjMgrUserId();
            case "ProjMgr": //项目经理name
                return item_projs.getProjMgr();
            case "Remark":  //补充说明
                return travelexpensesRemark.getText();
            case "Attachments": //附件
                return ppfvView.getAttachments();
            case "FirstHandlerUserId":
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelp.getFirstHandlerUserName();
            case "TwohandlerUserId":
            case "TwohandlerUserName":
                // The second handler is always sent as an empty string.
                return "";
            case "RequestorAccount":    //申请人账号
                return saveHelp.getRequestorAccount();
            case "CompanyId":   //申请人公司Id
                return saveHelp.getCompanyId();
            default:
                return (String) reserved.getValuesFromKey(key);
        }
    }

    /**
     * 上传照片保存数据
     *
     * @param arg 0保存 1提交 2审批 3直接处理
     */
    public void saveImage(final int arg) {
        showProgress();
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String ids) {
                ppfvView.setAttachments(ids);
                if (arg == 0) { //保存动作
                    saveForm();
                } else if (arg == 1) {//提交动作
                    submitForm();
                } else if (arg == 2) {   //审批
                    approveForm();
                } else if (arg == 3) {   //直接处理
                    bpmDirect();
                }
            }
        });
    }

    public void setNewApplicant(String itemId) {
        // Loads the performance user info for the new applicant id, using the same form code as
        // the other calls, and replaces the user data in fuivData. Failures are ignored, leaving
        // the previous applicant shown.
        NetAPI.getPerformanceUserInfo(itemId, "F0013", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity1 = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity1.getOperatorUser());
            }

            @Override
            public void onErro(String msg, Exception error) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void initCostType() {
        // The grid adapter is bound to an empty list first and filled in place when the response
        // arrives, so notifyDataSetChanged can refresh it.
        data_list = new ArrayList<Map<String, Object>>();
        // 选项图片
        String[] from = {"image", "text"};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, new int[]{R.id.image, R.id.text});
        mGridView.setAdapter(sim_adapter);
        NetAPI.getExpenseType("6", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

                NewTypesEntity entity = new Gson().fromJson(result, NewTypesEntity.class);
                // The response's result value sets typeShow, so the expense-type click behaves
                // differently only after this response. Result 1 fills the grid; 2 and 3 fill the
                // popup data.
                typeShow = entity.getResult();
                isShowExpenseDesc = entity.getIsShowExpenseDesc();
                if (entity.getResult() == 1) {
                    boxEntities = entity.getExpTypBoxOutputs();
                    if (boxEntities == null)
                        return;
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
                    sim_adapter.notifyDataSetChanged();
                    // The grid height is recalculated from its rows, since the grid sits inside
                    // the scroll view.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);
                } else if (entity.getResult() == 2 || entity.getResult() == 3) {
                    listEntities = entity.getExpTypListOutputs();
                    // The popup data is cleared before rebuilding, so a repeated load does not
                    // duplicate parents.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity entity1 : listEntities) {
                        ParentTypeEntity itemTypeBean = new ParentTypeEntity();
                        itemTypeBean.setId(entity1.getId());
                        itemTypeBean.setExpenseCode(entity1.getExpenseCode());
                        itemTypeBean.setExpenseType(entity1.getExpenseType());
                        itemTypeBean.setExpenseIcon(entity1.getExpenseIcon());
                        itemTypeBean.setIsTravel(entity1.getIsTravel());
                        itemTypeBean.setIsDaily(entity1.getIsDaily());
                        itemTypeBean.setIsApproval(entity1.getIsApproval());
                        itemTypeBean.setExpenseDesc(entity1.getExpenseDesc());
                        leftData.add(entity1.getExpenseType());
                        leftbackData.add(itemTypeBean);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> itembean = new ArrayList<>();
                        for (int i = 0; i < entity1.getGetExpTypeList().size(); i++) {
                            itembean.add(entity1.getGetExpTypeList().get(i));
                        }
                        rightData.put(entity1.getExpenseType(), itembean);
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception error) {
            }

            @Override
            public void complite() {
                // Dismisses the progress dialog for any load, including one shown by getProcList.
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Opens the two-level expense popup for the header field or for a detail cell. With no parents
     * or no children loaded it shows a toast and returns. A selection updates the shared expense
     * fields only for the header field; detail cells store the type on themselves.
     */
    public void showTypeView(final TitleTextView ttvAfter) {
        snapView = ttvAfter;
        if (leftData == null || leftData.size() == 0
                || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }

        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int p1, String first, int twoPosition, String id) {
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity
                        = rightData.get(first).get(twoPosition);

                ttvAfter.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
                Drawable MDrawble = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                MDrawble.setBounds(0, 0, 60, 60);
                ttvAfter.getTv_type2().setCompoundDrawables(null, null, MDrawble, null);
                if (ttvAfter == ttvExpenseType) {
                    catcode = entity.getExpenseCatCode();
                    cat = entity.getExpenseCat();
                    typeName = entity.getExpenseType();
                    typeCode = entity.getExpenseCode();
                    typeIcon = entity.getExpenseIcon();
                } else {
                    ttvAfter.setFeeExpenseType(entity);
                }
                pop.dismiss();
            }
        }, listEntities);
        // The popup is anchored to the bottom of the activity_main root view.
        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity typeListEntity) {
        snapView.setText(StringUtil.addStr(typeListEntity.getExpenseCat(), typeListEntity.getExpenseType(), "/"));
        Drawable MDrawble = getResources().getDrawable(typehelper.getIcByCode(typeListEntity.getExpenseIcon(), 2));
        MDrawble.setBounds(0, 0, 60, 60);
        snapView.getTv_type2().setCompoundDrawables(null, null, MDrawble, null);
        if (snapView == ttvExpenseType) {
            catcode = typeListEntity.getExpenseCatCode();
            cat = typeListEntity.getExpenseCat();
            typeName = typeListEntity.getExpenseType();
            typeCode = typeListEntity.getExpenseCode();
            typeIcon = typeListEntity.getExpenseIcon();
        } else {
            snapView.setFeeExpenseType(typeListEntity);
        }
    }

    /**
     * 付款明细金额与其费用类别金额明细之和做校验
     */
    public boolean checkPayDetailAmount() {
        if (contractExpTypeDetail == 1) {   //启用合同费用类别明细
            //付款明细金额
            List<Object> payDeails = dmvPayDetails.getPayModeDetail().getFieldBigValues().get(0);
            //费用类别明细的数据
            FormDetailDataEntity detailDataEntity = dmvPayDetails.
                    getContractExpTypeDetail(StringUtil.isBlank(tetHuilv.getText()) ?
                            "1" : tetHuilv.getText());
            List<Object> payIndexes = detailDataEntity.getFieldBigValues().get(0);
            List<Object> payAmounts = detailDataEntity.getFieldBigValues().get(1);
            for (int i = 0; i < payDeails.size(); i++) {
                // The pay amount is read from column 0 of the pay-detail table, and the index and
                // amount are read from columns 0 and 1 of the expense-type table.
                String payDeail = StringUtil.getIntString((String) payDeails.get(i));   //付款明细金额
                String amount = "0";
                for (int j = 0; j < payIndexes.size(); j++) {
                    String index = (String) payIndexes.get(j);  //对应第几个付款明细
                    if (!String.valueOf(i + 1).equals(index)) continue;
                    amount = BigDecimalUtil.add(amount, (String) payAmounts.get(j));  //获取该付款明细下费用类别金额之和
                }
                if (BigDecimalUtil.compareTo(payDeail, amount) != 0) {
                    TostUtil.show("第" + (i + 1) + "项金额与其费用类别金额明细之和不一致");
                    return false;
                }
            }
        }
        return true;
    }

    //获取本币汇率
    public String getExchangeRate() {
        // A blank rate counts as "1", the same default getDateFormLocal passes for the
        // expense-type detail table.
        return StringUtil.isBlank(tetHuilv.getText()) ? "1" : tetHuilv.getText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForm(FormEntity formEntity) {
        ttvSpecialForm.setText(StringUtil.addStr(formEntity.getSerialNo(), formEntity.getTaskName(), "/"));
        ttvSpecialForm.setReserve1("" + formEntity.getTaskId());
    }
}
