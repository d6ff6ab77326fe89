/*
 * Drives a payment request form from load to sending. getData fetches the form definition and
 * saved values. initShowView binds each field descriptor to a widget by field name and records
 * required widgets in viewList. Picker screens, through onActivityResult, and EventBus events
 * write choices back into widgets and shared fields. Save goes through getContractInfo,
 * getCostShareInfo and saveImage to saveForm. Submit and direct first run checkText, the local
 * checks, formRule and the limit checks, then the same chain ends in bpmsubmit or bpmDirect.
 * getDateFormLocal rebuilds the request data from the widgets at each send.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.work.adapter.PaymentFeeAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.AdapterView;
import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.FormInvRuleResultEntity;
import com.welmelin.telmevel.entity.FormInvoiceAuditEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InvTagEntity;
import com.welmelin.telmevel.entity.OfficersEntity;
import com.welmelin.telmevel.entity.PaymentFromEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjActivityEntity;
import com.welmelin.telmevel.entity.RecBankEntity;
import com.welmelin.telmevel.entity.RelateContEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.BankHeadOfficeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractPayWayChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ImportPaymentExpenseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.OtherFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.PaymentChooseActivity;
import com.welmelin.telmevel.ui.Commom.PaymentFeeActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjActivityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.RelateContChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.ReservedChildView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付申请表单界面
 * <p>
 * Payment application form. It loads the form definition and any saved data, then saves, submits
 * or approves it under form code "F0009".
 * Form screen for a payment request. Its widgets are shown, titled and filled from a
 * server-supplied list of field descriptors (ViewInfoEntity), one descriptor per field name.
 * Each picker screen returns its choice here through
 * onActivityResult, keyed by request code.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Has the same value as the literal request code 0 that the payment-type click passes to
     * TypeChooseActivity; case 0 of onActivityResult reads the returned PaymentTypeEntity back.
     */
    public static final int PAYMODE_TYPE = 0;

    /**
     * Same value as the literal 1 used when the approver's head image is tapped; case 1 of
     * onActivityResult stores the chosen officer as the first handler in saveHelp.
     */
    public static final int CHOOSE_APPROVER = 1;//选择审签人

    public static final int CHOOSE_DEPT = 2;//选择部门

    public static final int COST_CENTER = 3;

    /**
     * Same value as the literal 4 passed by both project pickers in onClick; case 4 of
     * onActivityResult replaces projsEntity with the returned project.
     */
    public static final int PROJECT_NAME = 4;  //选择项目名称

    /**
     * onActivityResult treats request code 5 as the supplier (beneficiary) result, which fills the
     * beneficiary, bank account and bank fields.
     */
    public static final int COST_TYPE = 5; //费用类型

    /**
     * Same value as case 11 of onActivityResult, which applies a returned currency and rounds the
     * local amount down. The currency click in onClick uses an in-place picker instead and rounds
     * half up.
     */
    private final int CURRENCY = 11;//选择币种
    /**
     * Shown for a currency whose StdMoney is not 1, or always when the CompanyUtil check used in
     * the currency handlers is true. Its visibility decides whether checkText validates the
     * foreign bank fields and whether getFormMainDate sends the Iban* fields.
     */
    LinearLayout llForeign; //外币
    /**
     * 表单数据对象
     */
    private FormCreateEntity entity;

    /**
     * Expense detail list. getData shows it only when the form's PaymentExpDetail flag is 1, and
     * checkPayAmount only compares totals while it is visible.
     */
    DetailsRecyclerview drPaymentFee;

    /**
     * Filled from the chosen contract (case 9) or from the date picker in onViewClicked, and sent
     * as ContEffectiveDate through StringUtil.getNullString.
     */
    TitleTextView ttvContractOutDate; //合同有效日期开始
    TitleTextView ttvContractOutDateEnd; //合同有效日期结束
    /**
     * Made visible when a saved contract instalment has a non-"0" amount, or when a contract is
     * chosen while isContractPaymentMethod is 1; it then shows the instalment number, date and
     * amount.
     */
    LinearLayout llContract; //合同
    /**
     * 暂存对象
     */
    private FormSaveHelpEntity saveHelp;

    /**
     * Cost-share table. getCostShareInfo asks the server for share approvers only while it is
     * visible and holds rows, and commit compares its total with the payment amount.
     */
    CostShareView csvDetails; //成本分摊组件
    /**
     * Both claim-policy views get the same policy list from the form rule; the second argument,
     * false here and true for cpvTop, is the only difference.
     */
    ClaimPolicyView cpvBottom;
    ClaimPolicyView cpvTop;
    /**
     * Applicant block. It supplies cost center, department and requestor ids to the checks and
     * requests, adds its own required views in checkText, and receives the results of request
     * codes 989 to 998.
     */
    FormUserInfoView fuivData; //申请人组件
    /**
     * reserve1 of the payment and fee lists holds the joined task ids sent to the server, while
     * the text is for display. The relation list's reserve1 and reserve2 come from the
     * getOtherForms event.
     */
    TitleListView tlvPaymentForm, tlvRelationForm, tlvFeeform;
    /**
     * Shows the chosen contract's name and is sent as ContractName; tapping it opens
     * ContractChooseActivity with request code 9.
     */
    TitleTextView ttvHeTongform; //关联合同名称

    /**
     * 申请类型对象
     */
    private PaymentTypeEntity paymentTypeEntity;
    /**
     * 业务对象
     */
    private ProjsEntity projsEntity;
    /**
     * Set from the load response and replaced by an empty list when the response has none, so the
     * pickers and PaymentFeeActivity never get null from here after loading.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    /**
     * Compared with "CNY" in checkText. It is set from the saved CurrencyCode field, from the
     * currency marked as standard during load, or from either currency picker.
     */
    private String currencyCode;
    /**
     * Can be null when the server omits it; the reference tax-rate click returns early in that
     * case.
     */
    private List<TaxRatesEntiy> taxRates;

    /**
     * Stays null unless the load response carries payment types; it is passed to
     * TypeChooseActivity as "type_entity".
     */
    private List<PaymentTypeEntity> paymentTypeEntities;
    /**
     * Contract payment methods passed to ContractPayWayChooseActivity (request code 14), whose
     * result sets ttvPayway's text and id.
     */
    private List<ContractPmtTypsEntity> contractPmtTypsEntities;

    /**
     * The popup used when typeShow is 2; an open one is dismissed before showTypeView builds a new
     * one.
     */
    private SelectPop pop;

    private OperatorUserEntity operatorUser;
    /**
     * Maps an expense icon code to a drawable resource; style 2 is passed on every call here.
     */
    private TypeHelper typehelper;
    /**
     * Expense codes for which invoice and tax fields apply; showTax hides those fields when the
     * current typeCode is not in this list.
     */
    private List<ExpenseTypeEntity> expenseCodetities;
    private VoiceEditText reason;
    /**
     * Amount in the payment currency. The saved LocalCyAmount field is bound here, while
     * TotalAmount is bound to paymentLocalAmount, and edits recompute paymentLocalAmount through
     * the watcher in setEditListener.
     */
    private TitleEditTextFuAmount money; //付款金额
    /**
     * checkText requires this text when it is visible and the estimated amount is below the
     * payment amount.
     */
    VoiceEditText vetOverreason; //超预算原因

    /**
     * Sent as the BudgetInfo main field. dealJudge rewrites it on each limit check.
     */
    public static String budgetInfo;

    /**
     * Shows the pay mode name. The pay code itself lives in paymentTypeEntity, which case 0 of
     * onActivityResult replaces.
     */
    private TitleTextView type;
    private TitleTextView date,  projectName, costType;

    /**
     * Bank account display. The watcher in initListener looks up the head office from its first
     * six characters whenever its text changes.
     */
    private TitleTextView account;
    /**
     * Process steps, loaded by getProcList only when pageType is 33; tapping the first step opens
     * ProcesspicActivity for this task.
     */
    private ProcListView procList; //流程步骤
    /**
     * Its head image opens the officer picker. checkText validates it only when ApprovalMode is
     * shown, and then it checks saveHelp's first handler id and name, not the view's text.
     */
    private ApproverView approver;
    private Button save;
    private Button commit;
    private ScrollView SLView;


    /**
     * Main field descriptors from the load response; initShowView walks them and fuivData receives
     * the same list.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Holds the Reserved1 to Reserved10 widgets. It adds its required children in checkText and
     * answers any key getValuesFromKey does not know.
     */
    private ResevedMainView reserved;

    /**
     * 合同保存对象
     */
    private List<ContractEntity> contractEntityList;
    //暂存数据里的合同信息
    private List<ContractEntity> paymentContDetailDtoList;
    private BudGetSettingEntity budGetSetting;
    /**
     * Project info from the load response, passed to PaymentFeeActivity for new and edited detail
     * rows.
     */
    private ProjsEntity projInfo;
    /**
     * Filled by case 0 of dealJudge with the project overrun text and summed amount;
     * getValuesFromKey sends "" and "0" when they are blank.
     */
    private String projbudinfo, projbuddata;

    /**
     * Icon code of the chosen expense type, sent as ExpenseIcon and drawn 60 by 60 pixels next to
     * costType.
     */
    private String typeIcon;
    /**
     * Overdue-period rules from the load response; checkDate runs checkOverduePeriod only when
     * this list is non-empty.
     */
    private List<OverduePeriodEntity> overduePeriodOfList;
    /**
     * Rows for the icon grid used when typeShow is 1. Each map carries image, text, code, icon,
     * pcode, catcode, cat, desc, item and itemCode, which the grid click handler reads back.
     */
    private ArrayList<Map<String, Object>> data_list;
    /**
     * Binds only the "image" and "text" keys to R.id.image and R.id.text; the other keys ride
     * along for the click handler.
     */
    private SimpleAdapter sim_adapter;
    private ArrayList<String> options1Items;
    /**
     * Icon grid of expense types; the cost-type click toggles it, and choosing an item hides it.
     */
    private GridViewInScrollView mGridView;
    /**
     * When it is 1, isDataIntegrity rejects submit if any expense detail has IsIntegrity 1.
     */
    private int isDataIntegrity; //流程监控数据完整
    /**
     * When it is 1, checkDate rejects details dated no later than expirationTime.
     */
    private int isLimitExpirationTime;
    /**
     * A blank value or "0" switches the date limit off in checkDate and getOverDateExpense.
     */
    private String expirationTime;
    /**
     * Month used as "now" by checkOverduePeriod; when blank, the device's current month is used.
     */
    private String deadlineDateTime;
    /**
     * cat and catcode are the expense category name and code, set together with typeName and
     * typeCode by every expense-type picker and sent as ExpenseCat and ExpenseCatCode.
     */
    private String cat;
    private String catcode;

    /**
     * expenseTypes and expenseCodes are rebuilt from the detail rows on every getFormMainDate call
     * and sent in de-duplicated form.
     */
    private String expenseTypes;//费用类型
    private String expenseCodes;//费用菜单
    private String overlimit;
    /**
     * When it is 1 and a cost center is set, checkProjByCostCenter fetches that cost center's
     * projects, and PaymentFeeActivity receives the cost center id (otherwise 0).
     */
    private int isHasShowAllProject; //是否检查所选成本中心下的项目1：是，其他：否
    /**
     * When it is 1, save and submit send the entered amount and the chosen instalment's grid
     * order, getDateFormLocal adds the contract detail table, and the commit cap uses the
     * instalment amount, not the contract total.
     */
    private int isContractPaymentMethod; //是否合同付款方式  1是
    /**
     * When it is 1, commit requires at least one cost-share row while the cost-share table is
     * visible.
     */
    private int isPaymentShareRequire; //是否费用分摊 1是
    private int isRelatedMorePaymentApp;
    /**
     * When it is 0, commit rejects a local amount larger than the contract total minus the paid
     * amount; the check applies only if isContractPaymentMethod is 0.
     */
    private int isSameAmount; //是否允许付款金额>合同余额
    /**
     * When it is 0, commit requires the cost-share total to equal the payment amount.
     */
    private int isSameShareAMT; //(费用分摊必填时)是否允许分摊金额与报销金额不相同
    /**
     * Amount captured right after load; isDirect compares the current amount against it under
     * directType 2 or 3.
     */
    private String lastAmount; //原金额，用于判断是否可以直推
    /**
     * Defaults to 11 when the intent gives none. 33 and 44 hide the save button and send the form
     * through approveForm; 33 also shows process steps and allows the direct button.
     */
    private int pageType;
    /**
     * Taken from the intent and then overwritten by the load response. It names the flow for the
     * title, the save and submit calls, and the two flow exceptions in getData and the fee-list
     * check.
     */
    private String flowguid;
    /**
     * Copied from the load response. 0 hides the direct button, and 2 and 3 select the amount
     * rules in isDirect.
     */
    private int directType;

    /**
     * Lv1 and Lv2 ids and names come from the saved form or from ProjActivityChooseActivity (case
     * 29); the id 0 is sent when nothing is chosen.
     */
    private int projectActivityLv1;
    private String projectActivityLv1Name;
    private int projectActivityLv2; //本单的项目活动
    private String projectActivityLv2Name;
    private String bankName;
    private String bankAccount;
    private String accountName;


    /**
     * Starts as an empty entity, so the amount checks and getValuesFromKey can read it before any
     * contract is chosen; case 9 replaces it and initShowView fills it from saved ContractNo,
     * ContractAppNumber and amount fields.
     */
    private ContractEntity item_contract = new ContractEntity();
    /**
     * Starts empty with task id 0. Saved PurchaseNumber, PurAmount and PurOverAmount fill it, or
     * case 12 replaces it, and commit then caps the local amount at its total minus the paid
     * amount.
     */
    private PurchaseListEntity item_purchase = new PurchaseListEntity();
    /**
     * Its check id is sent as HasInvoice; NoInvReason sets its reason, hint and whether the reason
     * is required.
     */
    SelectEditText setHasinvoice; // 是否有发票
    /**
     * Its check id is sent as HasRelateToInvoice and passed to PaymentFeeActivity for each detail
     * row.
     */
    SelectEditText setHasRelateToInvoice; // 是否关联发票报销
    /**
     * Shows the chosen expense type's description only when isShowExpenseDesc is 1 and the
     * description is not blank.
     */
    TextView ttvCategoryHint;
    /**
     * For the related contract, num holds the task id and reserve1 the flow code. Commit caps the
     * payment amount at the total amount minus the paid amount when num is non-zero.
     */
    TitleTextView ttvRelateContNo,//合同编号
            ttvRelateContAmountPaid,//已付款金额
            ttvRelateContTotalAmount;//总金额


    /**
     * Shown through llShuie. setInvoiceAmount recomputes it, and its watcher derives the
     * excluded-tax amount from it.
     */
    TitleEditText ttvShuie; //税额
    TitleEditText tetShuilv; //新增税率
    /**
     * Reference invoice amount, tax and excluded-tax fields; setRefInvoiceAmount keeps excluded
     * tax equal to amount minus tax.
     */
    TitleEditTextAmount tetRefShuie, tetRefNoshuie, tetRefAmount;
    TitleEditTextAmount tetDevelopmentFund; //发展基金（SCT）：
    TitleEditTextAmount tetAirTicketPrice; //机票价格
    TitleEditTextAmount tetFuelSurcharge; //燃油附加费
    TitleEditTextAmount tetOtherTaxes; //其它税金

    /**
     * When it is visible, setInvoiceAmount computes tax from this fee instead of the local amount.
     * The ticket price and fuel surcharge watchers keep it equal to their sum.
     */
    TitleEditText tetAirlineFuelFee; //航空燃油费

    /**
     * Foreign client and bank fields; filled from a chosen contract (case 9) and sent as the Iban*
     * fields only while llForeign is visible.
     */
    TitleEditText tetForeignClient; //国外客户名称
    TitleEditText tetForeignClientAddr; //国外客户地址
    TitleEditText tetForeignBankName; //开户银行名称
    TitleEditText tetForeignBankAddr; //开户银行地址
    TitleEditText tetForeignBankAccount; //银行账号
    TitleEditText tetForeignIbanAddress; //IBAN地址
    TitleEditText tetForeignIbanNo; //IBAN编号
    TitleEditText tetForeignBankCode; //银行代码
    /**
     * reserve1 holds the reference invoice type's code and num its type; showTax resets both when
     * invoice fields do not apply.
     */
    TitleTextView ttvRefInvoiceType; //冲账发票类型
    TitleTextView ttvRefShuilv; //冲账税率
    /**
     * Shown only if the CurrencyCode descriptor is shown. The currency pickers set its text, and
     * its reserve1 holds the code.
     */
    TitleTextView paymentCurrency; //付款币种（外币）
    TitleEditText paymentExchange; //汇率（外币）
    /**
     * Read-only product of money and the exchange rate, formatted with thousands separators;
     * commas are stripped wherever it is compared or sent.
     */
    TitleTextView paymentLocalAmount; //折合本币金额（外币）

    /**
     * Invoice types from the load response, used by both invoice-type pickers and passed to
     * PaymentFeeActivity.
     */
    private List<InvoiceTypesEntity> invoiceTypes;
    /**
     * Field descriptors for detail rows; getData fills it and it is shared with the adapter and
     * PaymentFeeActivity.
     */
    private List<ViewInfoEntity> paymentFeeViewList;
    PaymentFeeAdapter paymentFeeAdapter;
    /**
     * Expense detail rows. Adds and imports go to the front, an edit replaces its row and moves it
     * to the front, and each change recomputes money through setPayAmount.
     */
    List<DetailEntity> paymentFeeList; //付款-费用明细
    /**
     * 总行名称
     */
    TitleTextView ttvHeadOffice;
    /**
     * 收款人
     */
    TitleTextView ttvBeneficiary;

    /**
     * Shows "level-1 name/level-2 name" for the project activity; tapping it opens
     * ProjActivityChooseActivity with the current level-2 id and project id.
     */
    TitleTextView ttvProjActivity; //项目activitylv1
    TitleTextView ttvProvince;
    /**
     * reserve1 holds the contract payment method id, sent as ContPmtTypId; its text is sent as
     * ContPmtTyp.
     */
    TitleTextView ttvPayway; //合同付款方式
    TitleTextView ttvClient; //客户

    /**
     * num holds the invoice type, which showTax and initShowView test against 1 before showing tax
     * fields. reserve1 holds the InvoiceType descriptor's IsShow flag.
     */
    TitleTextView ttvInvoiceType; //发票类型
    /**
     * Text and reserve1 carry the account item name and code set by the expense-type pickers, and
     * are sent as AccountItem and AccountItemCode.
     */
    TitleTextView ttvAccountItem; //科目
    TitleTextView ttvApplicationType; //申请类型
    TitleTextView ttvBankName; //开户行名称
    TitleTextView ttvCc; //通知给
    TitleTextView ttvClearingBank;
    /**
     * Only its text is kept; getFormMainDate sends 1 when the text equals "是" or "yes" and 0
     * otherwise.
     */
    TitleTextView ttvIsDeptBearExps; //是否部门承担费用
    /**
     * reserve1 holds "1" for yes and "0" for no and is sent as IsPayment; the text is display
     * only.
     */
    TitleTextView ttvIsPayment; //是否有货款信息 1 0
    /**
     * Shows vmsCode, which comes from the saved form or from the chosen supplier (case 5).
     */
    TitleTextView ttvVmsCode; //vmsCode

    /**
     * Set from the expense-type response: 1 uses the icon grid, 2 the SelectPop popup, and 3
     * CostTypeChooseActivity with request code 33.
     */
    private int typeShow = 1;
    /**
     * Set from the expense-type response; only 1 lets the pickers show the chosen type's
     * description in ttvCategoryHint.
     */
    private int isShowExpenseDesc = 0; //1是提示描述，其他不显示描述
    /**
     * Name and code of the chosen expense type, sent as ExpenseType and ExpenseCode; showTax
     * checks typeCode against expenseCodetities.
     */
    private String typeName = "";
    private String typeCode = "";
    /**
     * Raw expense-type data from initCostType; listEntities is also passed to SelectPop and
     * CostTypeChooseActivity.
     */
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();

    /**
     * Its reserve1 holds the payment type id and its text the name. The PaymentTypId descriptor
     * gives it a click handler that opens MasterActivity with request code 188.
     */
    TitleTextView ttvPayType; // 付款方式
    /**
     * ttvNoshuie holds the excluded-tax amount; ttvEsamount holds the summed estimated amount of
     * the chosen fee applications, which checkText compares with the payment amount.
     */
    TitleTextView ttvNoshuie, ttvEsamount;
    TextView tvNo, tvAmount, tvDate;
    VoiceEditText vetDesc, vetRemark;
    /**
     * Parent type names in server order; rightData maps each name to its child types, so two
     * parents with the same name keep only the later one's children.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData =
            new HashMap<>();


    /**
     * Read from the intent extras before super.onCreate and 0 when absent; they identify the task
     * in load, save, submit and approve calls.
     */
    private int taskID = 0;
    private int procId = 0;
    /**
     * Wraps the tax field. checkText drops the tax rate and tax from the required list while it is
     * hidden.
     */
    LinearLayout llShuie; //税前税后
    /**
     * ppfvView carries the Attachments field and ppfvView1 the Files field. saveImage uploads both
     * in turn and stores the results, which getValuesFromKey then sends.
     */
    PhotoPickerAndFileView ppfvView;
    PhotoPickerAndFileView ppfvView1;
    TitleTextView ttvPurchase, ttvBnf;
    /**
     * Visible only when the load response has a directType other than 0 and pageType is 33; it
     * runs the same checks as commit but ends in bpmDirect.
     */
    Button direct;       //直接生成采购订单

    /**
     * Required widgets collected by setViewHintAndTitle and initShowView; checkText appends more
     * before it walks the list and reports the first empty one.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Sent as IsOverBud. dealJudge sets it to 1 when the project or budget limits report details,
     * and no code here sets it back to 0.
     */
    private int isOverBud = 0;
    /**
     * Its text is the money text converted by Amount2RMB, set in the money watcher, and is sent as
     * CapitalizedAmount.
     */
    TitleTextView ttvCapAmount;//资本化金额

    /**
     * Main-table fields whose values come from getValuesFromKey, in this order; getFormMainDate
     * appends further fields after them.
     */
    private final String[] fieldNames = new String[]{"Reason", "PaymentTypId", "PaymentTyp", "TotalAmount",
            "CapitalizedAmount", "CurrencyCode", "Currency", "ExchangeRate", "LocalCyAmount", "PayMode", "PayCode",
            "PaymentDate", "Beneficiary", "BankAccount", "Attachments", "Files", "FirstHandlerUserId",
            "FirstHandlerUserName", "TaxRate", "Tax", "ExclTax", "RequestorAccount", "CompanyId", "TwohandlerUserId",
            "TwohandlerUserName", "BankHeadOffice", "PurchaseNumber", "PurchaseInfo", "PurOverAmount", "PurAmount",
            "BnfId", "BnfName", "ProjId", "ProjName", "ProjMgrUserId", "ProjMgr", "ExpenseCatCode", "ExpenseCat",
            "ExpenseCode", "ExpenseType", "ExpenseIcon", "BeneficiaryId", "BudgetInfo", "projbudinfo", "projbuddata",
            "Reserved1", "Reserved2", "Reserved3", "Reserved4", "Reserved5", "Reserved6", "Reserved7", "Reserved8",
            "Reserved9", "Reserved10", "HasInvoice", "NoInvReason", "ExpenseDesc", "Remark", "FeeAppNumber",
            "EstimatedAmount", "FeeAppInfo", "OverBudReason", "ContractName", "ContractNo", "ContractAppNumber",
            "ContractAmount", "ContractOverAmount", "IsOverBud"};
    /**
     * Last six-character prefix sent to matchBankNo; another lookup happens only when the
     * account's prefix differs from it.
     */
    private String lastBankNo = "";
    /**
     * Sent as VmsCode; it comes from the saved VmsCode field or from the chosen supplier.
     */
    private String vmsCode = "";
    /**
     * Comma-joined expense category codes and names of all detail rows, reset and rebuilt on each
     * getFormMainDate call.
     */
    private String expenseCatCodes = "";
    private String expenseCats = "";
    /**
     * Clearing bank, branch, CNAPS number and province and city names and codes. It is filled from
     * saved fields, the supplier, the contract or ClearingBankActivity, and its fields are sent
     * individually in getFormMainDate.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Code of the chosen invoice type; "1004" shows the flight fields, and checkText rejects a
     * non-CNY currency with any code matched by its list.
     */
    private String invoiceTypeCode = ""; //发票类型code
    /**
     * Approver ids from getCostShareApprovalIds, sent as CostShareApproval1 to 3; they stay ""
     * when no cost-share rows exist.
     */
    private String costShareApproval1 = "";
    private String costShareApproval2 = "";
    private String costShareApproval3 = "";
    /**
     * When it is 1, checkSupplierUnanimous asks the server whether the beneficiary matches the
     * chosen contract before submit goes on.
     */
    private int supplierNoDifference = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate because initData and getData read pageType,
        // taskID, procId and flowguid; they are ready if the base class calls those methods from
        // its own onCreate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // A missing PAGETYPE defaults to 11, which keeps the save button and sends through
            // submitForm instead of approveForm.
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
        // The fields below are found by id; the others used later, such as drPaymentFee, must be
        // set before initData and initListener touch them.
        setContentViewMy(R.layout.activity_my_payment);

        SLView = (ScrollView) findViewById(R.id.sv_main);
        save = (Button) findViewById(R.id.btn_save);
        commit = (Button) findViewById(R.id.btn_commit);
        reason = (VoiceEditText) findViewById(R.id.payment_reason);
        tetForeignClientAddr = (TitleEditText) findViewById(R.id.tet_foreign_client_addr);
        tetForeignBankAddr = (TitleEditText) findViewById(R.id.tet_foreign_bank_addr);
        // company-specific input length limits
        if (CompanyUtil.JinShengYang()) {
            // Limits the reason's inner input to 15 characters and both address fields to 1000
            // when the CompanyUtil check above is true; other variants keep the layout's limits.
            reason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            tetForeignClientAddr.getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            tetForeignBankAddr.getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        }
        money = (TitleEditTextFuAmount) findViewById(R.id.payment_money);
        type = (TitleTextView) findViewById(R.id.payment_type);
        date = (TitleTextView) findViewById(R.id.payment_date);
        account = (TitleTextView) findViewById(R.id.bank_account);

        procList = (ProcListView) findViewById(R.id.list);
        approver = (ApproverView) findViewById(R.id.approver);

        reserved = (ResevedMainView) findViewById(R.id.reserved);

        projectName = (TitleTextView) findViewById(R.id.projectName);
        costType = (TitleTextView) findViewById(R.id.cost_type);
        mGridView = (GridViewInScrollView) findViewById(R.id.gv_costtype);
        //显示导入按钮
        drPaymentFee.setImportVisible();
        // Passes "1" to setContentEnable on the airline fuel fee field; the invoice-type picker
        // passes "1" or "0" the same way to the tax rate field.
        tetAirlineFuelFee.setContentEnable("1");
    }


    /**
     * Re-enables commit, direct and save together; every failure branch in the submit chain calls
     * this so the user can try again.
     */
    private void setCommitAbled() {
        commit.setEnabled(true);
        direct.setEnabled(true);
        save.setEnabled(true);
    }

    /**
     * Disables all three buttons at the start of save, commit or direct so a second tap cannot
     * start a parallel submission while the asynchronous chain runs.
     */
    private void setCommitUnAbled() {
        commit.setEnabled(false);
        direct.setEnabled(false);
        save.setEnabled(false);
    }


    @Override
    public void initData() {
        // Approval-step pages (33) hide save and load the process steps; page 44 only hides save.
        // Both later route submit through approveForm.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
        saveHelp = new FormSaveHelpEntity();
        paymentTypeEntity = new PaymentTypeEntity();
        projsEntity = new ProjsEntity();
        currencies = new ArrayList<>();
        typehelper = new TypeHelper(this);
        expenseCodetities = new ArrayList<>();
        // Restricts exchange-rate input with EditInputFilter built from 9999.99999 and 5; other
        // fields keep their own filters.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        paymentExchange.getContent().setFilters(filters);

        // Both lists are created empty here and filled by getData and onActivityResult, each time
        // followed by notifyDataSetChanged on the adapter built from them.
        paymentFeeList = new ArrayList<>();
        paymentFeeViewList = new ArrayList<>();
        paymentFeeAdapter = new PaymentFeeAdapter(paymentFeeList,paymentFeeViewList);
        paymentFeeAdapter.setTitle(getString(R.string.feiyongmingxi));
        drPaymentFee.setAdapter(paymentFeeAdapter);

        // Called last so every widget, list and adapter above exists before the asynchronous load
        // response writes into them.
        getData();
    }



    @Override
    public void initListener() {
        // Passes true to setmApplicantListener on fuivData; request code 992 later delivers a
        // chosen applicant to setNewApplicant.
        fuivData.setmApplicantListener(true);
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
        direct.setOnClickListener(this);
        ttvApplicationType.setOnClickListener(this);
        type.setOnClickListener(this);
        date.setOnClickListener(this);
        projectName.setOnClickListener(this);
        costType.setOnClickListener(this);
        ttvBeneficiary.setOnClickListener(this);
        paymentCurrency.setOnClickListener(this);
        tlvPaymentForm.setOnClickListener(this);
        tlvRelationForm.setOnClickListener(this);
        tlvFeeform.setOnClickListener(this);
        ttvPurchase.setOnClickListener(this);
        ttvHeTongform.setOnClickListener(this);
        ttvHeadOffice.setOnClickListener(this);
        ttvInvoiceType.setOnClickListener(this);
        ttvPayType.setOnClickListener(this);
        ttvBnf.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvRefInvoiceType.setOnClickListener(this);
        ttvRefShuilv.setOnClickListener(this);
        ttvIsDeptBearExps.setOnClickListener(this);
        ttvProjActivity.setOnClickListener(this);
        ttvBankName.setOnClickListener(this);
        ttvRelateContNo.setOnClickListener(this);
        ttvIsPayment.setOnClickListener(this);
        // Voice input uses request codes 16 to 19, one per text field. onActivityResult appends
        // the recognised text to that field's current text instead of replacing it.
        reason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        vetDesc.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 18);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 19);
            }
        });


        // Opens the officer picker with the current first handler preselected. The id is parsed
        // only when it is not null or empty, so an unset handler leaves the entity's id at its
        // default.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 9);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
            }
        });
        //费用大类
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                // Shows "category/type", for example "Travel/Taxi", and then sets the matching
                // account item and optional description hint.
                costType.setText(cat + "/" + typeName);
                String desc = (String) data_list.get(position).get("desc");
                ttvAccountItem.setText((String) data_list.get(position).get("item"));
                ttvAccountItem.setReserve1((String) data_list.get(position).get("itemCode"));
                if (isShowExpenseDesc == 1 && !StringUtil.isBlank(desc)) {
                    ttvCategoryHint.setText(desc);
                    ttvCategoryHint.setVisibility(View.VISIBLE);
                } else {
                    ttvCategoryHint.setText("");
                    ttvCategoryHint.setVisibility(View.GONE);
                }
                // The icon is bounded to 60 by 60 pixels and placed at the right of costType's
                // second text view, the same way the other expense-type pickers do.
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                drawable.setBounds(0, 0, 60, 60);
                costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                mGridView.setVisibility(View.GONE);
                // Re-runs showTax because the invoice and tax fields depend on whether the new
                // typeCode is in expenseCodetities.
                showTax();
            }
        });
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        //增加监听器
        account.getTv_type2().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (account.getText().length() >= 6) {
                    String str = account.getText().substring(0, 6);
                    if (!lastBankNo.equals(str)) {
                        matchBankNo(str);
                    }
                }
            }
        });

        //发票金额
        tetRefAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRefInvoiceAmount(1);
            }
        });
        //税额
        tetRefShuie.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRefInvoiceAmount(3);
            }
        });

        // A new detail row is added through PaymentFeeActivity with request code 27. The cost
        // center id is passed only when isHasShowAllProject is 1; otherwise 0 is sent.
        drPaymentFee.setAddListener(v->PaymentFeeActivity.launchForResult(PaymentActivity.this, paymentFeeViewList, isContractPaymentMethod, currencies, taxRates, projInfo, invoiceTypes
                , isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0, setHasRelateToInvoice.getCheckId(), 27));

        // Import passes the existing expense ids in "/id/" form from getExpIds plus the requestor
        // and task, and comes back through request code 32.
        drPaymentFee.getmImport().setOnClickListener(v->ImportPaymentExpenseActivity.launchForResult(PaymentActivity.this, getExpIds(), fuivData.getRequestorUserId2(), taskID, 32));


        paymentFeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's position is written onto the entity so that case 28 can remove the old row
            // by that index when the edited copy returns.
            DetailEntity entity = paymentFeeList.get(position);
            entity.setPosition(position);
            PaymentFeeActivity.launchForResult(PaymentActivity.this, paymentFeeViewList, isContractPaymentMethod, entity, currencies, taxRates,
                    projInfo, invoiceTypes, isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0, setHasRelateToInvoice.getCheckId(), 28);
        });
        paymentFeeAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Long press asks for confirmation; the confirm action is built as
            // PaymentActivityClosure11 with this screen and the row position.
            new CommonDialog(this, getString(R.string.delete), null,
                    getString(R.string.cancel), getString(R.string.sure), new PaymentActivityClosure11(this, position)).show();
            return true;
        });

    }





    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_invoice_type: {  //发票类型
                // Hides the soft keyboard before the picker opens over it.
                collapseSoftInputMethod();
                //选择器
                List<String> location = Stream.of(invoiceTypes).map(item -> item.getName()).toList();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        InvoiceTypesEntity item = invoiceTypes.get(options1);

                        ttvInvoiceType.setText(item.getName());
                        ttvInvoiceType.setNum(item.getType());
                        invoiceTypeCode = String.valueOf(item.getCode());

                        // Besides the existing code notes: for these three codes the tax rate
                        // becomes editable and is prefilled with the type's rate, and for any
                        // other code it is locked.
                        if (item.getCode() == 1003 || item.getCode() == 1004 || item.getCode() == 1005) {//通用机打电子发票 通用机打发票 增值税发票
                            tetShuilv.setContentEnable("1");
                            tetShuilv.setText(item.getTaxRate());
                        }else {
                            tetShuilv.setContentEnable("0");
                        }

                        if (item.getCode() == 1004){//通用电子发票
                            setFlightView(View.VISIBLE);
                        }else {
                            setFlightView(View.GONE);
                        }

                        // showTax runs after num and invoiceTypeCode change, because it shows or
                        // clears the tax fields by those values.
                        showTax();
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();
                break;
            }

            // Same picker for the reference invoice. Only the name, type number and code (in
            // reserve1) are stored, and nothing is recomputed.
            case R.id.ttv_ref_invoice_type: {  //关联发票 发票类型
                collapseSoftInputMethod();
                //选择器
                List<String> location = Stream.of(invoiceTypes).map(item -> item.getName()).toList();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        InvoiceTypesEntity item = invoiceTypes.get(options1);
                        ttvRefInvoiceType.setText(item.getName());
                        ttvRefInvoiceType.setNum(item.getType());
                        ttvRefInvoiceType.setReserve1(item.getCode() + "");

                    }
                }).setTitleText(ttvRefInvoiceType.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();
                break;
            }



            case R.id.ttv_ref_shuilv: {  //关联发票 税率
                // Returns without a picker when the load response had no tax rates.
                if (taxRates == null) {
                    return;
                }

                //选择器
                List<String> location = Stream.of(taxRates).map(item -> item.getTaxRate()).toList();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvRefShuilv.setText(location.get(options1));
                        // Choosing a rate recomputes tax and excluded tax from the current
                        // reference amount.
                        setRefInvoiceAmount(2);
                    }
                }).setTitleText(ttvRefShuilv.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();
                break;
            }

            case R.id.btn_save:
                // Save skips the field checks; it only debounces fast taps, disables the buttons
                // and starts the chain getContractInfo(1) → getCostShareInfo → saveImage →
                // saveForm.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                setCommitUnAbled();
                showProgress();
                getContractInfo(1);

                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // Buttons are disabled before validation; each check below that fails re-enables
                // them before returning.
                setCommitUnAbled();

                //判断必填
                if (checkText(viewList)) {
                    // A required cost share is enforced only while the cost-share table is
                    // visible; a hidden table passes.
                    if (isPaymentShareRequire == 1) {
                        //（费用分摊：若是Y，则申请（报销）单中费用分摊必填）
                        if (csvDetails.getVisibility() == View.VISIBLE) {
                            if (csvDetails.getDataSize() == 0) {
                                TostUtil.show(getString(R.string.qingtianxiefeiyongfentan));
                                setCommitAbled();
                                return;
                            }
                        }
                    }
                    //（费用分摊接口： 付款金额是否与费用分摊明细填写金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                    if (csvDetails.getVisibility() == View.VISIBLE) {

                        // The totals must match only when isSameShareAMT is 0 and rows exist. For
                        // example, a share total of 1000 against a payment of 999.99 is rejected.
                        if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount()) && csvDetails.getDataSize() > 0) {
                            if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), money.getText()) != 0) { //分摊金额须与付款金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                                if (csvDetails.getListData().size() > 0) {//在添加过后在修改金额的时候 提示
                                    TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                    setCommitAbled();
                                    return;
                                }
                            }
                        }
                    }

                    //流程监控。是否数据完整：若 Y，则申请（报销）单必须关联申请单或合同
                    if (!isDataIntegrity()) {
                        setCommitAbled();
                        return;
                    }
                    // A company-specific check from CompanyUtil that can require at least one
                    // detail row; it is defined near the end of this class.
                    if (!kexingFormHaveFeeList()) {
                        setCommitAbled();
                        return;
                    }
                    //检查起止日期逻辑判断
                    if (!checkDate()) {
                        setCommitAbled();
                        return;
                    }

                    // Applies only when multi-currency payment is on and the detail list is
                    // visible; money must equal the sum of the rows' InvPmtAmount.
                    if (!checkPayAmount()) {
                        setCommitAbled();
                        return;
                    }
                    //是否允许付款金额>合同余额
                    if (isSameAmount == 0) {
                        if (isContractPaymentMethod ==0) {
                            // The guard tests getTotalAmount for null, the same value the
                            // subtraction on the next line uses.
                            if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getTotalAmount() != null && item_contract.getPaidAmount() != null) {
                                // Example: contract total 10000 and paid 6000 leave 4000. A local
                                // amount "4,500.00" becomes 4500.00, compareTo returns 1, and
                                // submit is blocked; an equal amount passes.
                                if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getTotalAmount(), item_contract.getPaidAmount())) == 1) {
                                    TostUtil.show(getString(R.string.fukuanjinebunengchaoguohetongjine));
                                    setCommitAbled();
                                    return;
                                }
                            }
                        }
                    }


                    if (isContractPaymentMethod ==1) {
                        // Under the instalment method the cap is the instalment amount minus its
                        // paid amount, both set from the chosen contract or the saved instalment
                        // data.
                        if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getAmount() != null && item_contract.getPaidAmount() != null) {
                            if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getAmount(), item_contract.getPaidAmount())) == 1) {

                                TostUtil.show(getString(R.string.fukuanjinebuenngchaoguoxuanzedefenqijine));
                                setCommitAbled();
                                return;
                            }
                        }
                    }

                    // The purchase cap applies only while the purchase field is visible and a
                    // purchase request (task id non-zero) is linked.
                    if (ttvPurchase.getVisibility() == View.VISIBLE && item_purchase.getTaskId() != 0) {
                        if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_purchase.getTotalAmount(), item_purchase.getPaidAmount())) == 1) {
                            TostUtil.show(getString(R.string.fukuanjinebunengchaoguocaigoushenqingdanweifujine));
                            setCommitAbled();
                            return;
                        }
                    }

                    if (ttvRelateContNo.getVisibility() == View.VISIBLE && ttvRelateContNo.getNum() != 0) {
                        // This cap compares the payment-currency money, not the local amount, with
                        // the related contract's total minus paid amount, both read from the text
                        // fields.
                        if (BigDecimalUtil.compareTo(money.getText(), BigDecimalUtil.subtract(ttvRelateContTotalAmount.getText(), ttvRelateContAmountPaid.getText())) == 1) {
                            TostUtil.show(getString(R.string.fukuanjinebunengchaoguoweifujine));
                            setCommitAbled();
                            return;
                        }
                    }

                    // All local checks passed; formRule(1) runs the server checks, and type 1
                    // later becomes getContractInfo(2), which ends in bpmsubmit.
                    formRule(1);

                } else {
                    setCommitAbled();
                }
                break;
            case R.id.btn_direct: {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                setCommitUnAbled();

                //判断必填
                if (checkText(viewList)) {
                    // Direct submission is allowed only when isDirect approves the amount change
                    // since load; otherwise the user is told to submit normally again.
                    if (isDirect()) {
                        if (isPaymentShareRequire == 1) {
                            //（费用分摊：若是Y，则申请（报销）单中费用分摊必填）
                            if (csvDetails.getVisibility() == View.VISIBLE) {
                                if (csvDetails.getDataSize() == 0) {
                                    setCommitAbled();
                                    TostUtil.show(getString(R.string.qingtianxiefeiyongfentan));
                                    return;
                                }
                            }
                        }
                        //（费用分摊接口： 付款金额是否与费用分摊明细填写金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                        if (csvDetails.getVisibility() == View.VISIBLE) {

                            // Unlike commit, this comparison does not first test getDataSize; the
                            // inner getListData size test still skips it when there are no rows.
                            if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount())) {
                                if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), money.getText()) != 0) { //分摊金额须与付款金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                                    if (csvDetails.getListData().size() > 0) {//在添加过后在修改金额的时候 提示
                                        TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                        setCommitAbled();
                                        return;
                                    }
                                }
                            }
                        }


                        //流程监控。是否数据完整：若 Y，则申请（报销）单必须关联申请单或合同
                        if (!isDataIntegrity()) {
                            setCommitAbled();
                            return;
                        }

                        if (!kexingFormHaveFeeList()) {
                            setCommitAbled();
                            return;
                        }

                        //检查起止日期逻辑判断
                        if (!checkDate()) {
                            setCommitAbled();
                            return;
                        }
                        if (!checkPayAmount()) {
                            setCommitAbled();
                            return;
                        }

                        //是否允许付款金额>合同余额
                        if (isSameAmount == 0) {

                            if (isContractPaymentMethod ==0) {
                                if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getTotalAmount() != null && item_contract.getPaidAmount() != null) {
                                    if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getTotalAmount(), item_contract.getPaidAmount())) == 1) {
                                        TostUtil.show(getString(R.string.fukuanjinebunengchaoguohetongjine));
                                        setCommitAbled();
                                        return;
                                    }
                                }
                            }
                        }


                        if (isContractPaymentMethod ==1) {
                            if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getAmount() != null && item_contract.getPaidAmount() != null) {
                                if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getAmount(), item_contract.getPaidAmount())) == 1) {

                                    TostUtil.show(getString(R.string.fukuanjinebuenngchaoguoxuanzedefenqijine));
                                    setCommitAbled();
                                    return;
                                }
                            }
                        }

                        if (ttvPurchase.getVisibility() == View.VISIBLE && item_purchase.getTaskId() != 0) {
                            if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_purchase.getTotalAmount(), item_purchase.getPaidAmount())) == 1) {
                                TostUtil.show(getString(R.string.fukuanjinebunengchaoguocaigoushenqingdanweifujine));
                                setCommitAbled();
                                return;
                            }
                        }

                        if (ttvRelateContNo.getVisibility() == View.VISIBLE && ttvRelateContNo.getNum() != 0) {
                            if (BigDecimalUtil.compareTo(money.getText(), BigDecimalUtil.subtract(ttvRelateContTotalAmount.getText(), ttvRelateContAmountPaid.getText())) == 1) {
                                TostUtil.show(getString(R.string.fukuanjinebunengchaoguoweifujine));
                                setCommitAbled();
                                return;
                            }
                        }

                        // Type 2 becomes getContractInfo(4) after the limit check, which ends in
                        // bpmDirect.
                        formRule(2);

                    } else {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));


                    }
                } else {
                    setCommitAbled();
                }
            }
            break;
            case R.id.ttv_applicationType: {  //申请单类型

                List<String> location = new ArrayList<>();
                location.add(getString(R.string.xiangmu));
                location.add(getString(R.string.feixiangmu));

                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        ttvApplicationType.setText(location.get(options1));
                        // The first option ("project") stores "1" and the second stores "0";
                        // initShowView maps a saved "1" back to the first option.
                        ttvApplicationType.setReserve1(options1 == 0 ? "1" : "0");
                    }
                }).setTitleText(ttvApplicationType.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();

                break;
            }

            case R.id.ttv_bnf: { //selectOfficer

                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 14);//添加收款人
                // Payee selection opens the officer chooser with request code 13 and no
                // preselection; the result fills ttvBnf's names and ids.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 13);
                break;
            }
            case R.id.ttv_beneficiary: { //SupplierChooseActivity
                Bundle bundle = new Bundle();
                // The current beneficiary id, parsed with StringUtil.getInt, preselects the
                // supplier; request code 5 returns the supplier with its bank details.
                bundle.putInt("ID", StringUtil.getInt(ttvBeneficiary.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 5);
                break;
            }
            case R.id.ttv_cc: { //抄送人
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);//添加抄送人
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                // CC users come back through request code 26 as a list of officers whose names and
                // ids are joined by IdNameUtil.
                startActivityForResult(OfficerChooseActivity.class, bundle, 26);

                break;
            }
            case R.id.ttv_head_office: { //BankHeadOfficeChooseActivity
                // Head office selection returns "NO" and "NAME" extras through request code 10.
                startActivityForResult(BankHeadOfficeChooseActivity.class, null, 10);
                break;
            }
            case R.id.ttv_bank_name: { //ClearingBankActivity
                ClearingBankActivity.launchForResult(this, 30);
                break;
            }

            case R.id.ttv_isPayment: {

                List<String> pays = new ArrayList<>();

                pays.add(getString(R.string.yes));
                pays.add(getString(R.string.no));


                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsPayment.setText(pays.get(options1));
                        // The first option ("yes") stores "1" and the other stores "0" in
                        // reserve1, which getFormMainDate sends as IsPayment.
                        ttvIsPayment.setReserve1(options1==0? "1" : "0");
                    }
                }).setTitleText(ttvIsPayment.getTitle()).build();

                pvOptions.setPicker(pays, null, null);
                pvOptions.show();

                break;
            }

            case R.id.ttv_isDeptBearExps: {  //是否部门承担费用

                List<String> pays = new ArrayList<>();

                pays.add(getString(R.string.yes));
                pays.add(getString(R.string.no));

                OptionsPickerView pairOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the label is stored. getFormMainDate later turns it into 1 only if
                        // it reads "是" or "yes", so a different localized yes string would be sent
                        // as 0.
                        ttvIsDeptBearExps.setText(pays.get(options1));

                    }
                }).setTitleText(ttvIsDeptBearExps.getTitle()).build();

                pairOptions.setPicker(pays, null, null);
                pairOptions.show();

                break;
            }

            case R.id.tlv_payment_form: {//付款单 PaymentChooseActivity
                // Multi-select mode 3 is used when isRelatedMorePaymentApp is 1, otherwise mode 1;
                // the result comes back through request code 7.
                PaymentChooseActivity.launch(this, tlvPaymentForm.getReserve1(), 2, isRelatedMorePaymentApp == 1 ? 3 : 1, 7);


                break;
            }

            case R.id.payment_currency: {//货币币种


                OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity item = currencies.get(options1);

                        // A blank rate is treated as 1.0000, so a currency without a rate keeps
                        // the local amount equal to the payment amount.
                        if (StringUtil.isBlank(item.getExchangeRate())) {
                            item.setExchangeRate("1.0000");
                        }

                        paymentCurrency.setText(item.getCurrency());
                        paymentCurrency.setReserve1(item.getCurrencyCode());
                        currencyCode = item.getCurrencyCode();

                        // 设置汇率:
                        paymentExchange.setText(item.getExchangeRate().trim());

                        // When the CompanyUtil check is false, the foreign block shows only for a
                        // non-standard currency. Otherwise it always shows with the client, bank
                        // name, account, address and IBAN fields hidden, and the SWIFT code field
                        // stays.
                        if (CompanyUtil.KeXing1() == false) {
                            if (item.getStdMoney() != 1) {
                                llForeign.setVisibility(View.VISIBLE);
                            } else {
                                llForeign.setVisibility(View.GONE);
                            }
                        } else {
                            llForeign.setVisibility(View.VISIBLE);

                            tetForeignClient.setVisibility(View.GONE);
                            tetForeignClientAddr.setVisibility(View.GONE);
                            tetForeignBankName.setVisibility(View.GONE);
                            tetForeignBankAccount.setVisibility(View.GONE);
                            tetForeignBankAddr.setVisibility(View.GONE);
                            tetForeignIbanNo.setVisibility(View.GONE);
                            tetForeignIbanAddress.setVisibility(View.GONE);
                        }


                        if (StringUtil.isBlank(money.getText())) {
                            paymentLocalAmount.setText("");
                        } else {
                            if (StringUtil.isBlank(paymentExchange.getText())) {
                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                            } else {
                                // Example: money 12.34 at rate 6.789 gives 83.77626, which HALF_UP
                                // at two places makes 83.78, shown as "83.78"; case 11 in
                                // onActivityResult rounds the same product down to 83.77.
                                BigDecimal bg = BigDecimalUtil.newBigdecimal(money.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(bg + ""));
                            }
                        }
                    }
                }).setTitleText(paymentCurrency.getTitle()).build();

                // Picker rows follow the order of currencies, so options1 indexes the same list in
                // the listener above.
                List<String> data = new ArrayList<>();

                for (NewExpenseHintEntity.CurrencysEntity itemm : currencies) {
                    data.add(itemm.getCurrency());
                }

                pickerView.setPicker(data, null, null);
                pickerView.show();

                break;
            }

            case R.id.payment_date: {//付款时间
                new DateTimePickerTools(this, date.getTitle(), date.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        // The date text is replaced as picked; PaymentDate is sent as null when it
                        // is blank.
                        PaymentActivity.this.date.setText(date);

                    }
                });
                break;
            }
            case R.id.payment_type: { //付款方式 类型 后台获取

                Bundle bundle = new Bundle();

                // The pay code is passed as "choose" so the picker can mark the current type; the
                // result returns through request code 0.
                bundle.putParcelableArrayList("type_entity", (ArrayList<? extends Parcelable>) paymentTypeEntities);
                bundle.putInt("choose_type", 3);
                bundle.putString("choose", paymentTypeEntity.getPayCode());

                startActivityForResult(TypeChooseActivity.class, bundle, 0);

                break;
            }


            case R.id.ttv_proj_activity: {//项目活动 ProjActivityChooseActivity
                // The current level-2 activity id and the chosen project's id are passed; the
                // result returns through request code 29.
                ProjActivityChooseActivity.launchForResult(this, String.valueOf(projectActivityLv2), projsEntity.getId(), 29);
                break;
            }

            case R.id.ttv_hetongform: {//合同事项 ContractChooseActivity
                // Passes the payment method, the current contract name and the current instalment
                // number (0 without a contract); the result returns through request code 9.
                ContractChooseActivity.launchForResult(this, isContractPaymentMethod,ttvHeTongform.getText(),item_contract==null? 0: item_contract.getNo(),
                        9);
                break;
            }


            case R.id.ttv_relate_cont_no: {// RelateContChooseActivity

                // The current related contract's task id, as text, preselects it; request code 31
                // returns it with supplier, bank and expense type.
                RelateContChooseActivity.launchForResult(this,ttvRelateContNo.getNum()+"",31);
                break;
            }

            case R.id.projectName: {


                // For the company variant selected by CompanyUtil, projects are filtered by the
                // applicant's business department; both calls return through request code 4.
                if (CompanyUtil.KeXing1()) {
                    ProjectChooseActivity.launchForResultByDept(this,projsEntity.getId(), fuivData.getBusDeptId(), 4);
                } else {
                    ProjectChooseActivity.launchForResult(this,projsEntity.getId(), 4);
                }

                break;
            }
            case R.id.cost_type: { //费用类型
                // Grid mode only toggles the grid. The arrow icon is swapped only while no type is
                // chosen, so a chosen type keeps its own icon.
                if (typeShow == 1) { //单据设置费用类型
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);

                        if (costType.getText().equals("")) {
                            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_down);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                        }

                    } else {
                        mGridView.setVisibility(View.GONE);

                        if (costType.getText().equals("")) {
                            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_right);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                        }
                    }
                } else if (typeShow == 2) { //弹popwindow
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                } else if (typeShow == 3) {
                    CostTypeChooseActivity.launchForResult(this, listEntities, 33);
                }
                break;
            }

            case R.id.tlv_feeform: //费用申请单(借款)
                // Fee application selection is limited to the requestor's forms and returns
                // through request code 8, which also sums their estimated amounts.
                FeeChooseActivity.launchForResult(this, tlvFeeform.getReserve1(), 2, 0,  fuivData.getRequestorUserId(), 8);
                break;


            case R.id.tlv_relation_form:  //其他关联单据
                // No request code is used here; the getOtherForms event handler fills
                // tlvRelationForm when it receives a List of FormEntity.
                OtherFormChooseActivity.launch(this, "");
                break;

            case R.id.ttv_purchase: //采购申请单 PurchaseChooseActivity
                // The linked purchase's task id preselects it, and request code 12 returns the
                // chosen purchase request.
                PurchaseChooseActivity.launchForResult(this, item_purchase.getTaskId() +"",1, 2,  fuivData.getRequestorUserId(), 12);
                break;

            default:
                break;
        }
    }

    /**
     * 获取数据
     **/
    private void getData() {
        NetAPI.getPaymentData(taskID, procId, flowguid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                // An empty response leaves the form untouched and shows no error.
                if (!StringUtil.getInstance().isNullStr(s)) {
                    Gson gson = new Gson();
                    entity = gson.fromJson(s, FormCreateEntity.class);

                    flowguid = entity.getFlowGuid();
                    // The title is the flow name for the flowguid returned by the server, which
                    // also replaces the one from the intent.
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));

                    lists = entity.getFormFields().getMainFld();

                    operatorUser = entity.getOperatorUser();
                    directType = entity.getDirectType();
                    currencies = entity.getCurrencies() != null ? entity.getCurrencies() : new ArrayList<>();
                    expenseCodetities = entity.getExpenseCodeList();
                    isContractPaymentMethod = entity.getIsContractPaymentMethod();
                    paymentContDetailDtoList = entity.getPaymentContDetailDtoList();
                    isSameAmount = entity.getIsSameAmount();
                    isSameShareAMT = entity.getIsSameShareAMT();
                    contractPmtTypsEntities = entity.getContractPmtTyps();
                    taxRates = entity.getTaxRates();

                    isPaymentShareRequire = entity.getIsPaymentShareRequire();
                    projInfo = entity.getProjInfo();
                    invoiceTypes = entity.getInvoiceTypes();
                    isRelatedMorePaymentApp = entity.getIsRelatedMorePaymentApp();
                    isDataIntegrity = entity.getIsDataIntegrity();
                    expirationTime = entity.getExpirationTime();
                    isLimitExpirationTime = entity.getIsLimitExpirationTime();
                    deadlineDateTime = entity.getDeadlineDateTime();
                    overduePeriodOfList = entity.getOverduePeriodOfList();
                    supplierNoDifference = entity.getSupplierNoDifference();
                    // Payment types and budget setting keep their previous values when the
                    // response omits them.
                    if (entity.getPaymentTyps() != null) {
                        paymentTypeEntities = entity.getPaymentTyps();
                    }
                    if (entity.getBudgetSetting() != null) {
                        budGetSetting = entity.getBudgetSetting();
                    }
                    if (lists != null) {
                        fuivData.setViewData(lists);
                    }
                    fuivData.setUserReservedData(entity.getCustoms());

                    // initShowView must run before showTax, because showTax reads the invoice type
                    // number and the IsShow flags that initShowView stores on the widgets.
                    initShowView();

                    showTax();


                    if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null) {
                        csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(),
                                entity.getFormData().getExpenseShareData().getSa_PaymentAppShare());
                    } else {
                        csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
                    }
                    // The baseline for isDirect is taken now, before setEditListener adds the
                    // watchers, so it is exactly the loaded amount; the comma-formatted local
                    // amount is stripped, for example "1,200.00" becomes "1200.00".
                    if (paymentLocalAmount.getVisibility() == View.VISIBLE) {
                        lastAmount = paymentLocalAmount.getText().replace(",", "");
                    } else {
                        lastAmount = money.getText();
                    }
                    // directType 0 always hides the direct button; any other value shows it only
                    // on approval pages (pageType 33).
                    if (entity.getDirectType() == 0) {
                        direct.setVisibility(View.GONE);
                    } else {
                        if (pageType == 33) {
                            direct.setVisibility(View.VISIBLE);
                        }
                    }
                    if (entity.getFormRule() != null) {
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                    }
                    // Loads expense types; its completion also dismisses the progress dialog, as
                    // getData's own completion callback does nothing.
                    initCostType();

                    if (StringUtil.isBlank(paymentCurrency.getText())) {
                        if (currencies != null && currencies.size() > 0) {
                            // With no saved currency, the currency whose StdMoney is 1 becomes the
                            // default with its rate. The loop does not break, so the last such
                            // currency wins.
                            for (NewExpenseHintEntity.CurrencysEntity bean : currencies) {
                                if (bean.getStdMoney() == 1) {
                                    paymentCurrency.setText(bean.getCurrency());
                                    currencyCode = bean.getCurrencyCode();
                                    paymentExchange.setText(bean.getExchangeRate());
                                }
                            }
                        }
                    } else {
                        if (currencies != null && currencies.size() > 0) {
                            // A selected non-standard currency shows the foreign payment fields
                            for (NewExpenseHintEntity.CurrencysEntity bean : currencies) {
                                if (bean.getCurrency().equals(paymentCurrency.getText()) && bean.getStdMoney() != 1) {
                                    llForeign.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }

                    // This CompanyUtil variant always shows the foreign block with most foreign
                    // fields hidden, overriding the currency-based choice above.
                    if (CompanyUtil.KeXing1()) {
                        llForeign.setVisibility(View.VISIBLE);

                        tetForeignClient.setVisibility(View.GONE);
                        tetForeignClientAddr.setVisibility(View.GONE);
                        tetForeignBankName.setVisibility(View.GONE);
                        tetForeignBankAccount.setVisibility(View.GONE);
                        tetForeignBankAddr.setVisibility(View.GONE);
                        tetForeignIbanNo.setVisibility(View.GONE);
                        tetForeignIbanAddress.setVisibility(View.GONE);
                    }

                    // Saved instalments with an amount other than "0" fill item_contract and the
                    // contract panel. If several qualify, the last one's values stay.
                    if (paymentContDetailDtoList != null && paymentContDetailDtoList.size() > 0) {
                        for (ContractEntity p : paymentContDetailDtoList) {
                            if (!p.getAmount().equals("0")) {
                                llContract.setVisibility(View.VISIBLE);
                                item_contract.setGridOrder(p.getGridOrder());
                                item_contract.setNo(p.getNo());
                                item_contract.setPaidAmount(p.getPaidAmount());
                                item_contract.setAmount(p.getPaymentAmount());
                                tvNo.setText(p.getNo() + "");
                                tvDate.setText(p.getPaymentDate());
                                tvAmount.setText(MoneyUtils.defaultformatMoney(p.getPaymentAmount()));
                            }
                        }
                    }

                    if (entity.getPaymentExpDetail() == 1) {
                        drPaymentFee.setVisibility(View.VISIBLE);
                        // Detail descriptors and saved rows are appended and the adapter
                        // refreshed. money is then locked for all but the two flows named below,
                        // because setPayAmount derives it from the rows.
                        paymentFeeViewList.addAll(entity.getPaymentExpDetailFields());
                        if (entity.getFormData() != null && entity.getFormData().getPaymentExpDetailDaTa() != null && entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail() != null) {
                            paymentFeeList.addAll(entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail());
                        }
                        paymentFeeAdapter.notifyDataSetChanged();
                        if (!flowguid.equals("1C488D62-3B6D-47BA-9746-B3540E19C39D") &&
                                !flowguid.equals("86B03118-63AF-4911-92B8-AEC81FE22C96")) {
                            money.getContent().setEnabled(false);
                        }
                    } else {
                        drPaymentFee.setVisibility(View.GONE);
                    }

                    if (entity.getFormRule() != null)
                        isHasShowAllProject = entity.getFormRule().getIsHasShowAllProject();

                    // Registered last, after all saved values are written, so loading a draft does
                    // not fire the amount and tax watchers; only later edits recalculate.
                    setEditListener();
                }

            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }





    /**
     * 保存表单
     **/
    private void saveForm() {
        // Sends the form under code F0009 with the requestor, flow, task, form JSON and
        // comma-joined expense ids. The last two arguments are the entered amount and instalment
        // grid order under the instalment method, otherwise "0" and "0".
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowguid, "F0009", "", taskID, getDateFormLocal().toJson(), getCommitExpIds(), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                TostUtil.show(bean.getMsg());
                // A successful save closes this screen and opens MyApplyActivity with ISNOTSUBMIT
                // true.
                PaymentActivity.this.finish();
                Bundle b = new Bundle();
                b.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, b);
            }

            @Override
            public void onErro(String msg, Exception e) {
                // A failed save re-enables the buttons and hides progress so the user can retry
                // with the same data.
                setCommitAbled();
                dissmisProgress();
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG, isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
    }


    /**
     * 提交表单
     **/
    private void submitForm() {
        // Like saveForm but also passes getOverDateExpense, whose call marks expired detail rows
        // before they are serialised.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowguid, "F0009", "", taskID,
                getDateFormLocal().toJson(), getCommitExpIds(), getOverDateExpense(), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        PaymentActivity.this.finish();
                        Bundle b = new Bundle();
                        // The new task id from the response is parsed as an int and opens
                        // PaymentInfoActivity with TYPE 0.
                        b.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                        b.putInt("TYPE", 0);
                        startActivity(PaymentInfoActivity.class, b);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        dissmisProgress();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG, isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
    }


    /**
     * 提交/批准  表单
     **/
    private void approveForm() {
        // Page 44 approves directly with the action text "提交". Page 33 collects a reason in
        // BackReasonActivity, with buttons re-enabled first because that screen takes over. Other
        // page types do nothing here, as bpmsubmit calls this only for 33 and 44.
        if (pageType == 44) {
            NetAPI.bpmapprove("提交", "", taskID, procId, "F0009", getDateFormLocal().toJson(), getCommitExpIds(),
                    "", getOverDateExpense(), new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            PaymentActivity.this.finish();
                            Bundle b = new Bundle();
                            b.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            b.putInt("TYPE", 0);
                            startActivity(PaymentInfoActivity.class, b);
                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            setCommitAbled();
                            dissmisProgress();
                            TostUtil.show(msg);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG, isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                    isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
        } else if (pageType == 33) {
            dissmisProgress();
            setCommitAbled();
            BackReasonActivity.launch(this, taskID, procId, "F0009", getDateFormLocal().toJson(),
                    "", "", getOverDateExpense(), isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                    isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
        }
    }


    /**
     * 提交、批准按钮
     **/
    private void bpmsubmit() {
        // Approval pages go through approveForm and all other page types submit a new form.
        if (pageType == 44 || pageType == 33) {
            approveForm();
        } else {
            submitForm();
        }
    }


    // Binds each configured form field to its widget and applies the field's value
    private void initShowView() {
        if (lists != null) {
            for (int index = 0; index < lists.size(); index++) {
                ViewInfoEntity entity = lists.get(index);
                // Descriptors without a field name are skipped. For the rest, the descriptor order
                // matters where cases share state, as the notes on those cases say.
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    continue;
                }
                switch (entity.getFieldName()) {
                    case "Reason":
                        setViewShow(entity, reason);
                        setViewHintAndTitle(entity, reason);
                        break;
                    case "ApplicationType":
                        setViewShow(entity, ttvApplicationType);
                        setViewHintAndTitle(entity, ttvApplicationType);
                        // A saved "1" selects the project option; any other value, including
                        // blank, selects the non-project option and stores "0".
                        if ("1".equals(entity.getFieldValue())) {
                            ttvApplicationType.setText(getString(R.string.xiangmu));
                            ttvApplicationType.setReserve1("1");
                        } else {
                            ttvApplicationType.setText(getString(R.string.feixiangmu));
                            ttvApplicationType.setReserve1("0");
                        }
                        break;
                    case "PaymentTyp":
                        ttvPayType.setText(entity.getFieldValue());
                        break;
                    case "PaymentTypId":
                        setViewShow(entity, ttvPayType);
                        setViewHintAndTitle(entity, ttvPayType);
                        ttvPayType.setReserve1(entity.getFieldValue());
                        // This descriptor also gives the payment type its click handler, which
                        // passes MasterActivity the descriptor's master id and field name and the
                        // current text, with request code 188.
                        ttvPayType.setOnClickListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("MASTERID", entity.getMasterId());
                            bundle.putString("VIEW", entity.getFieldName());
                            bundle.putString("CHOOSEITEM", ttvPayType.getText());
                            startActivityForResult(MasterActivity.class, bundle, 188);
                        });
                        break;
                    case "PaymentNumber":
                        setViewShow(entity, tlvPaymentForm);
                        setViewHintAndTitle(entity, tlvPaymentForm);
                        tlvPaymentForm.setReserve1(entity.getFieldValue());
                        break;
                    case "PaymentInfo":
                        tlvPaymentForm.setText(entity.getFieldValue());
                        break;
                    case "RelationFormInfo":
                        setViewShow(entity, tlvRelationForm);
                        setViewHintAndTitle(entity, tlvRelationForm);
                        break;
                    case "RelationFormTaskIds":
                        tlvRelationForm.setReserve1(entity.getFieldValue());
                        break;
                    case "RelationFormFlowCodes":
                        tlvRelationForm.setReserve2(entity.getFieldValue());
                        break;
                    case "FeeAppInfo":
                        tlvFeeform.setText(entity.getFieldValue());
                        break;
                    case "FeeAppNumber":
                        setViewShow(entity, tlvFeeform);
                        setViewHintAndTitle(entity, tlvFeeform);
                        tlvFeeform.setReserve1(entity.getFieldValue());
                        break;
                    case "EstimatedAmount":
                        setViewShow(entity, ttvEsamount);
                        //预计金额
                        setViewHintAndTitle(entity, ttvEsamount);
                        break;
                    case "OverBudReason":
                        setViewShow(entity, vetOverreason);//超预算原因
                        setViewHintAndTitle(entity, vetOverreason);
                        break;
                    // TotalAmount binds to the read-only local amount, while LocalCyAmount below
                    // binds to the editable payment amount.
                    case "TotalAmount":
                        setViewShow(entity, paymentLocalAmount);
                        setViewHintAndTitle(entity, paymentLocalAmount);
                        break;
                    case "CapitalizedAmount":
                        setViewShow(entity, ttvCapAmount);
                        setViewHintAndTitle(entity, ttvCapAmount);
                        break;
                    case "CurrencyCode":
                        setViewShow(entity, paymentCurrency);
                        setViewHintAndTitle(entity, paymentCurrency);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            currencyCode = entity.getFieldValue();
                        }
                        break;
                    case "Currency":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            paymentCurrency.setText(entity.getFieldValue());
                        }
                        break;
                    case "ExchangeRate":
                        setViewShow(entity, paymentExchange);//汇率
                        setViewHintAndTitle(entity, paymentExchange);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            paymentExchange.setText(entity.getFieldValue());
                        }
                        break;
                    case "LocalCyAmount":
                        setViewShow(entity, money);//原币金额
                        setViewHintAndTitle(entity, money);
                        money.setText(entity.getFieldValue());
                        break;
                    case "ExpenseDesc":
                        setViewShow(entity, vetDesc);
                        setViewHintAndTitle(entity, vetDesc);
                        vetDesc.setText(entity.getFieldValue());
                        break;
                    // The descriptor's IsShow flag is kept in reserve1 as text; showTax shows the
                    // invoice type only when it is "1". A numeric saved value becomes the type
                    // number.
                    case "InvoiceType":
                        setViewHintAndTitle(entity, ttvInvoiceType);
                        ttvInvoiceType.setReserve1("" + entity.getIsShow());
                        if (!StringUtil.isBlank(entity.getFieldValue())
                                && StringUtil.isNumeric(entity.getFieldValue())) {
                            ttvInvoiceType.setNum(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "InvoiceTypeName":
                        ttvInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "InvoiceTypeCode":
                        invoiceTypeCode = entity.getFieldValue();
                        if ("1004".equals(invoiceTypeCode)) {
                            // 0 equals View.VISIBLE, so a saved invoice code "1004" shows the
                            // flight fields.
                            setFlightView(0);
                        }
                        break;
                    case "AirlineFuelFee":
                        tetAirlineFuelFee.setText(entity.getFieldValue());
                        break;
                    case "AirTicketPrice":
                        tetAirTicketPrice.setText(entity.getFieldValue());
                        break;
                    case "DevelopmentFund":
                        tetDevelopmentFund.setText(entity.getFieldValue());
                        break;
                    case "FuelSurcharge":
                        tetFuelSurcharge.setText(entity.getFieldValue());
                        break;
                    case "OtherTaxes":
                        tetOtherTaxes.setText(entity.getFieldValue());
                        break;
                    // The tax rate keeps its IsShow flag for showTax and is hidden unless the
                    // invoice type number read earlier is 1; that depends on InvoiceType coming
                    // before TaxRate.
                    case "TaxRate":
                        setViewShow(entity, tetShuilv);
                        setViewHintAndTitle(entity, tetShuilv);
                        tetShuilv.setReserved1("" + entity.getIsShow());
                        if (ttvInvoiceType.getNum() != 1) {
                            tetShuilv.setVisibility(View.GONE);
                        }
                        break;
                    // Shows the tax row only when IsShow is 1, then hides it again unless the
                    // invoice type is 1; the flag is kept for showTax.
                    case "Tax":
                        if (entity.getIsShow() == 1) {
                            llShuie.setVisibility(View.VISIBLE);
                        }
                        setViewHintAndTitle(entity, ttvShuie);
                        ttvShuie.setText(entity.getFieldValue());
                        ttvShuie.setReserved1("" + entity.getIsShow());
                        if (ttvInvoiceType.getNum() != 1) {
                            llShuie.setVisibility(View.GONE);
                        }
                        break;
                    case "ExclTax":
                        setViewShow(entity, ttvNoshuie);
                        setViewHintAndTitle(entity, ttvNoshuie);
                        ttvNoshuie.setText(entity.getFieldValue());
                        ttvNoshuie.setReserve1("" + entity.getIsShow());
                        if (ttvInvoiceType.getNum() != 1) {
                            ttvNoshuie.setVisibility(View.GONE);
                        }
                        break;
                    case "PayMode":
                        setViewShow(entity, type);
                        setViewHintAndTitle(entity, type);
                        paymentTypeEntity.setPayMode(entity.getFieldValue());
                        break;
                    case "PayCode":
                        paymentTypeEntity.setPayCode(entity.getFieldValue());
                        break;
                    case "PaymentDate":
                        setViewShow(entity, date);
                        setViewHintAndTitle(entity, date);
                        break;
                    case "PurchaseNumber":
                        setViewShow(entity, ttvPurchase);
                        setViewHintAndTitle(entity, ttvPurchase);
                        // A blank PurchaseNumber leaves task id 0, which turns off the purchase
                        // cap in commit.
                        item_purchase.setTaskId(StringUtil.isBlank(entity.getFieldValue()) ? 0
                                : Integer.parseInt(entity.getFieldValue()));
                        break;
                    case "PurchaseInfo":
                        ttvPurchase.setText(entity.getFieldValue());
                        break;
                    case "PurAmount":
                        item_purchase.setTotalAmount(entity.getFieldValue());
                        break;
                    // Stores the paid amount as total minus the over (remaining) amount, so
                    // PurAmount must come first. Example: PurAmount 5000 and PurOverAmount 2000
                    // give paid 3000, and getValuesFromKey sends back 5000 − 3000 = 2000.
                    case "PurOverAmount":
                        item_purchase.setPaidAmount(BigDecimalUtil.subtract(item_purchase.getTotalAmount(), entity.getFieldValue()));
                        break;
                    case "RelateContNo":
                        setViewShow(entity, ttvRelateContNo);
                        setViewHintAndTitle(entity, ttvRelateContNo);
                        ttvRelateContNo.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RelateContInfo":
                        ttvRelateContNo.setText(entity.getFieldValue());
                        break;
                    case "RelateContFlowCode":
                        ttvRelateContNo.setReserve1(entity.getFieldValue());
                        break;
                    case "RelateContTotalAmount":
                        setViewShow(entity, ttvRelateContTotalAmount);
                        setViewHintAndTitle(entity, ttvRelateContTotalAmount);
                        break;
                    case "RelateContAmountPaid":
                        setViewShow(entity, ttvRelateContAmountPaid);
                        setViewHintAndTitle(entity, ttvRelateContAmountPaid);
                        break;
                    case "ContractName":
                        setViewShow(entity, ttvHeTongform);
                        setViewHintAndTitle(entity, ttvHeTongform);
                        break;
                    case "ContractNo":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_contract.setSerialNo(entity.getFieldValue());
                        }
                        break;
                    case "ContractAppNumber":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_contract.setTaskId(Integer.parseInt(entity.getFieldValue()));
                        }//合同申请单编号
                        break;
                    // The contract total and remaining amount are restored only under the ordinary
                    // contract method (isContractPaymentMethod 0); the instalment method refills
                    // item_contract from the saved instalments in getData.
                    case "ContractAmount":
                        //关联合同合同金额
                        if (!StringUtil.isBlank(entity.getFieldValue()) && isContractPaymentMethod == 0) {
                            item_contract.setTotalAmount(entity.getFieldValue());
                        }
                        break;
                    // Same inversion as PurOverAmount. For example, total 10000 with a remaining
                    // 4000 stores paid 6000, and it needs ContractAmount to come first.
                    case "ContractOverAmount":
                        //关联合同合同可付款余额
                        if (!StringUtil.isBlank(entity.getFieldValue()) && isContractPaymentMethod == 0) {
                            item_contract.setPaidAmount(BigDecimalUtil.subtract(item_contract.getTotalAmount(), entity.getFieldValue()));
                        }

                        break;
                    case "ContEffectiveDate":
                        setViewShow(entity, ttvContractOutDate);//合同有效日期开始
                        setViewHintAndTitle(entity, ttvContractOutDate);
                        break;
                    case "ContExpiryDate":
                        setViewShow(entity, ttvContractOutDateEnd);//合同有效日期结束
                        setViewHintAndTitle(entity, ttvContractOutDateEnd);
                        break;
                    case "ContPmtTyp"://合同支付方式
                        setViewShow(entity, ttvPayway);
                        setViewHintAndTitle(entity, ttvPayway);
                        break;
                    case "ContPmtTypId"://合同支付方式
                        ttvPayway.setReserve1(entity.getFieldValue());
                        break;
                    case "ClientName"://客户
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient);
                        break;
                    case "ClientId"://客户id
                        ttvClient.setReserve1(entity.getFieldValue());
                        break;
                    case "ExpenseCatCode":
                        catcode = entity.getFieldValue();
                        break;
                    // Category and type are joined with "/" by StringUtil.addStr as each arrives,
                    // so the label is complete after the later of the two.
                    case "ExpenseCat":
                        cat = entity.getFieldValue();
                        costType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    // Clears the label, so an ExpenseCat or ExpenseType that came earlier in the
                    // list no longer shows until the other one rewrites the label.
                    case "ExpenseCode":
                        setViewShow(entity, costType);//费用类别
                        setViewHintAndTitle(entity, costType);
                        costType.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":
                        typeName = entity.getFieldValue();
                        costType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    case "ExpenseIcon":
                        typeIcon = entity.getFieldValue();
                        // The icon is drawn only for a non-empty code; otherwise costType keeps
                        // its current drawable.
                        if (!StringUtil.getInstance().isNullStr(typeIcon)) {
                            Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            drawable.setBounds(0, 0, 60, 60);
                            costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                        break;
                    case "Beneficiary"://收款人
                        setViewShow(entity, ttvBeneficiary);
                        setViewHintAndTitle(entity, ttvBeneficiary);
                        break;
                    case "BeneficiaryId"://收款人
                        ttvBeneficiary.setReserve1(entity.getFieldValue());
                        break;
                    case "VmsCode"://vmsCode
                        setViewShow(entity, ttvVmsCode);
                        setViewHintAndTitle(entity, ttvVmsCode);
                        vmsCode = entity.getFieldValue();
                        ttvVmsCode.setText(vmsCode);
                        break;
                    // The bank fields write into bankInfoEntity. BankCity and BankProvince each
                    // rebuild the "province/city" label, so the label is complete after both
                    // arrive in either order.
                    case "DepositBank":
                        setViewShow(entity, ttvClearingBank);
                        setViewHintAndTitle(entity, ttvClearingBank);
                        bankInfoEntity.setClearingBank(entity.getFieldValue());

                        break;
                    case "BankNo":
                        bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                        break;
                    case "BankCode":
                        bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                        break;
                    case "BankCity":
                        setViewShow(entity, ttvProvince);
                        setViewHintAndTitle(entity, ttvProvince);
                        bankInfoEntity.setCityName(entity.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));

                        break;
                    case "BankProvinceCode":
                        bankInfoEntity.setProvinceCode(entity.getFieldValue());
                        break;
                    case "BankProvince":
                        bankInfoEntity.setProvinceName(entity.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "BankCityCode":
                        bankInfoEntity.setCityCode(entity.getFieldValue());
                        break;
                    case "BankOutlets":
                        setViewShow(entity, ttvBankName);
                        setViewHintAndTitle(entity, ttvBankName);
                        bankInfoEntity.setBankName(entity.getFieldValue());
                        break;
                    case "CNAPS":
                        bankInfoEntity.setBankNo(entity.getFieldValue());
                        break;
                    case "BankAccount":
                        setViewShow(entity, account);
                        setViewHintAndTitle(entity, account);
                        break;
                    case "IbanClientName":
                        setViewShow(entity, tetForeignClient);
                        setViewHintAndTitle(entity, tetForeignClient);
                        break;
                    case "IbanClientAddr":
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
                    case "IbanSwiftCode":
                        setViewShow(entity, tetForeignBankCode);
                        setViewHintAndTitle(entity, tetForeignBankCode);
                        break;
                    case "IbanNo":
                        setViewShow(entity, tetForeignIbanNo);
                        setViewHintAndTitle(entity, tetForeignIbanNo);
                        break;
                    case "IbanADDRESS":
                        setViewShow(entity, tetForeignIbanAddress);
                        setViewHintAndTitle(entity, tetForeignIbanAddress);
                        break;
                    case "IsPayment":
                        setViewShow(entity, ttvIsPayment);
                        setViewHintAndTitle(entity, ttvIsPayment);
                        if ("1".equals(entity.getFieldValue())) {
                            ttvIsPayment.setText(getString(R.string.yes));
                            ttvIsPayment.setReserve1("1");
                        } else {
                            ttvIsPayment.setText(getString(R.string.no));
                            ttvIsPayment.setReserve1("0");
                        }
                        break;
                    case "BnfId"://收款人
                        setViewShow(entity, ttvBnf);
                        setViewHintAndTitle(entity, ttvBnf);
                        ttvBnf.setReserve1(entity.getFieldValue());
                        break;
                    case "BnfName"://收款人
                        ttvBnf.setText(entity.getFieldValue());
                        break;
                    case "BankHeadOffice"://总行
                        setViewShow(entity, ttvHeadOffice);
                        setViewHintAndTitle(entity, ttvHeadOffice);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            ttvHeadOffice.setText(entity.getFieldValue());
                        }
                        break;
                    case "HasRelateToInvoice"://关联发票
                        setViewShow(entity, setHasRelateToInvoice);
                        setViewHintAndTitle(entity, setHasRelateToInvoice);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            setHasRelateToInvoice.setCheckId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    // A blank saved value defaults the check to 0 for one CompanyUtil variant and
                    // to 1 for all others.
                    case "HasInvoice"://有无发票
                        setViewShow(entity, setHasinvoice);
                        setViewHintAndTitle(entity, setHasinvoice);
                        if (StringUtil.isBlank(entity.getFieldValue())) {
                            if (CompanyUtil.isSaiBiYa()) {
                                setHasinvoice.setCheckId(0);
                            } else {
                                setHasinvoice.setCheckId(1);
                            }
                        } else {
                            setHasinvoice.setCheckId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    // Configures the no-invoice reason on the same widget instead of a separate
                    // one, including whether the reason is required.
                    case "NoInvReason":
                        setHasinvoice.setIsnotnull(entity.getIsRequired() == 1);
                        setHasinvoice.setReason(entity.getFieldValue());
                        setHasinvoice.setHint(entity.getTips());
                        break;
                    case "IsDeptBearExps":
                        setViewShow(entity, ttvIsDeptBearExps);
                        setViewHintAndTitle(entity, ttvIsDeptBearExps);
                        // A shown field maps "0" to no and anything else to yes; a hidden field is
                        // always yes, so getFormMainDate sends 1 for it.
                        if (entity.getIsShow() == 1) {
                            if ("0".equals(entity.getFieldValue())) {
                                ttvIsDeptBearExps.setText(getString(R.string.no));
                            } else {
                                ttvIsDeptBearExps.setText(getString(R.string.yes));
                            }
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        }

                        break;
                    case "AccountItem":
                        ttvAccountItem.setText(entity.getFieldValue());
                        break;
                    case "AccountItemCode":
                        ttvAccountItem.setReserve1(entity.getFieldValue());
                        break;
                    case "Remark":
                        setViewShow(entity, vetRemark);
                        setViewHintAndTitle(entity, vetRemark);
                        vetRemark.setText(entity.getFieldValue());
                        break;
                    case "Attachments":
                        setViewShow(entity, ppfvView);  //附件
                        setViewHintAndTitle(entity, ppfvView);
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;
                    case "Files":
                        setViewShow(entity, ppfvView1);  //Files附件
                        setViewHintAndTitle(entity, ppfvView1);
                        ppfvView1.setTitle(entity.getDescription());
                        ppfvView1.setData(entity.getFieldValue());
                        break;
                    // Each reserved field is handed to the reserved view, which keeps its own
                    // values and required children.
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
                        reserved.setReserved(entity);
                        break;
                    case "FirstHandlerUserId":
                        // The handler id and name are kept in saveHelp; checkText and the submit
                        // data read them from there, not from the approver view.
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
                    case "RequestorDate":
                        saveHelp.setRequestorDate(entity.getFieldValue());
                        break;

                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    // The approver view is validated only when this descriptor is shown; it is
                    // added to viewList here directly, without setViewHintAndTitle.
                    case "ApprovalMode":
                        setViewShow(entity, approver);  //审批模式
                        if (entity.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    case "ProjName":
                        projectName.setText(entity.getFieldValue());
                        projsEntity.setProjName(entity.getFieldValue());
                        break;
                    // Clears the project label and sets only the id. ProjName must come after
                    // ProjId in the list, or the name it sets is cleared.
                    case "ProjId":
                        setViewShow(entity, projectName);  //项目
                        setViewHintAndTitle(entity, projectName);
                        projectName.setText("");
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ProjMgrUserId":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setProjMgrUserId(entity.getFieldValue());
                        }
                        break;
                    case "ProjMgr":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setProjMgr(entity.getFieldValue());
                        }
                        break;
                    case "ProjectActivityLv1":
                        projectActivityLv1 = StringUtil.getInt(entity.getFieldValue());
                        break;
                    case "ProjectActivityLv1Name":
                        setViewShow(entity, ttvProjActivity);
                        setViewHintAndTitle(entity, ttvProjActivity);
                        projectActivityLv1Name = entity.getFieldValue();
                        break;
                    case "ProjectActivityLv2":
                        projectActivityLv2 = StringUtil.getInt(entity.getFieldValue());
                        break;
                    // Shows "Lv1 name/Lv2 name", so ProjectActivityLv1Name must come first for the
                    // label to be complete.
                    case "ProjectActivityLv2Name":
                        projectActivityLv2Name = entity.getFieldValue();
                        ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name, projectActivityLv2Name, "/"));
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);//抄送
                        setViewHintAndTitle(entity, ttvCc);

                        break;
                    case "RefInvoiceAmount":
                        setViewShow(entity, tetRefAmount);
                        setViewHintAndTitle(entity, tetRefAmount);
                        break;
                    case "RefInvoiceType":
                        setViewShow(entity, ttvRefInvoiceType);
                        setViewHintAndTitle(entity, ttvRefInvoiceType);
                        ttvRefInvoiceType.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RefInvoiceTypeName":
                        ttvRefInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "RefInvoiceTypeCode":
                        ttvRefInvoiceType.setReserve1(entity.getFieldValue());
                        break;
                    case "RefTaxRate":
                        setViewShow(entity, ttvRefShuilv);
                        setViewHintAndTitle(entity, ttvRefShuilv);
                        break;
                    case "RefTax":
                        setViewShow(entity, tetRefShuie);
                        setViewHintAndTitle(entity, tetRefShuie);
                        break;
                    case "RefExclTax":
                        setViewShow(entity, tetRefNoshuie);
                        setViewHintAndTitle(entity, tetRefNoshuie);
                        break;
                }
            }
        }


    }


    public void showTax() {
        // Three outcomes. With no matching expense code, or no code lists, the invoice and tax
        // fields are hidden and the reference invoice is reset. With a matching code and a type
        // other than 1, only the invoice type may show and the tax values are cleared. With type
        // 1, each tax field shows if its descriptor did.
        if (expenseCodetities != null && expenseCodetities.size() > 0 && !StringUtil.isBlank(typeCode)) {
            boolean istrue = false;
            for (ExpenseTypeEntity entity : expenseCodetities) {
                if (entity.getExpenseCode().equals(typeCode))
                    istrue = true;
            }
            if (istrue) {
                if (ttvInvoiceType.getNum() != 1) {
                    if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                        ttvInvoiceType.setVisibility(View.VISIBLE);
                    // Clearing the rate and tax here means a switch away from type 1 does not
                    // leave old tax values in the data sent later.
                    tetShuilv.setText("");
                    ttvShuie.setText("");
                    tetShuilv.setVisibility(View.GONE);
                    llShuie.setVisibility(View.GONE);
                    ttvNoshuie.setVisibility(View.GONE);
                    setFlightView(View.GONE);

                    ttvRefInvoiceType.setText("");
                    ttvRefInvoiceType.setNum(0);
                    invoiceTypeCode = "";

                } else {
                    if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                        ttvInvoiceType.setVisibility(View.VISIBLE);
                    if (tetShuilv.getReserved1() != null && tetShuilv.getReserved1().equals("1"))
                        tetShuilv.setVisibility(View.VISIBLE);
                    if (ttvShuie.getReserved1() != null && ttvShuie.getReserved1().equals("1"))
                        llShuie.setVisibility(View.VISIBLE);
                    if (ttvNoshuie.getReserve1() != null && ttvNoshuie.getReserve1().equals("1"))
                        ttvNoshuie.setVisibility(View.VISIBLE);
                    // The flight fields reappear only for invoice code "1004".
                    if ("1004".equals(invoiceTypeCode)) {
                        setFlightView(View.VISIBLE);
                    }
                }
            } else {
                ttvInvoiceType.setVisibility(View.GONE);

                ttvRefInvoiceType.setText("");
                ttvRefInvoiceType.setNum(0);
                invoiceTypeCode = "";

                setFlightView(View.GONE);
                tetShuilv.setVisibility(View.GONE);
                llShuie.setVisibility(View.GONE);
                ttvNoshuie.setVisibility(View.GONE);
            }
        } else {
            tetShuilv.setText("");
            ttvInvoiceType.setVisibility(View.GONE);

            setFlightView(View.GONE);
            ttvRefInvoiceType.setText("");
            ttvRefInvoiceType.setNum(0);
            invoiceTypeCode = "";

            tetShuilv.setVisibility(View.GONE);
            llShuie.setVisibility(View.GONE);
            ttvNoshuie.setVisibility(View.GONE);
        }
    }


    public boolean checkText(List<View> viewList) {
        // Rejects invoice codes 1003 to 1006, tested with contains on their joined string, unless
        // the currency code is exactly "CNY".
        if (!"CNY".equals(currencyCode) && !StringUtil.isBlank(invoiceTypeCode) && "1003100410051006".contains(invoiceTypeCode)) {
            TostUtil.show(getString(R.string.bizhongbushirenminbifapiaoleixing));
            return false;
        }
        // Example: estimated 800 against a payment of 1000 requires the over-budget reason when
        // that field is visible. A blank or zero estimate skips the check.
        if (ttvEsamount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(ttvEsamount.getText())
                && !StringUtil.isZero(ttvEsamount.getText())) {
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText()).compareTo(
                    (BigDecimalUtil.newBigdecimal(money.getText()))) == -1 && vetOverreason.getVisibility() == View.VISIBLE
                    && StringUtil.isBlank(vetOverreason.getText())) {
                TostUtil.show(getString(R.string.approve_please_hint)
                        + vetOverreason.getTitle());
                return false;
            }
        }
        // Applicant views are put first so their missing values are reported before the form's own
        // fields.
        viewList.addAll(0, fuivData.getViewList());
        this.viewList.addAll(reserved.getIsRequired());
        // Hidden foreign fields are dropped from the list so they cannot block submit.
        if (llForeign.getVisibility() == View.GONE) {
            viewList.remove(tetForeignClient);
            viewList.remove(tetForeignClientAddr);
            viewList.remove(tetForeignBankName);
            viewList.remove(tetForeignBankAccount);
            viewList.remove(tetForeignBankAddr);
            viewList.remove(tetForeignBankCode);
            viewList.remove(tetForeignIbanNo);
            viewList.remove(tetForeignIbanAddress);
        }
        // The flight amounts become required whenever the ticket price field is visible.
        if(tetAirTicketPrice.getVisibility()==View.VISIBLE) {
            viewList.add(tetAirTicketPrice);
            viewList.add(tetDevelopmentFund);
            viewList.add(tetFuelSurcharge);
            viewList.add(tetOtherTaxes);
        }
        if (llShuie.getVisibility() == View.GONE) {
            viewList.remove(tetShuilv);
            viewList.remove(ttvShuie);
        }
        for (final View v : viewList) {
            // TitleTextView, the edit types and VoiceEditText count only when visible, while
            // TitleListView is checked even when hidden. The first empty one shows a toast and
            // stops the loop.
            if (v instanceof TitleTextView && v.getVisibility() == View.VISIBLE) {
                TitleTextView textView = (TitleTextView) v;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + textView.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleListView) {
                TitleListView textView = (TitleListView) v;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + textView.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleEditText && v.getVisibility() == View.VISIBLE) {
                TitleEditText editText = (TitleEditText) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleEditTextAmount && v.getVisibility() == View.VISIBLE) {
                TitleEditTextAmount editText = (TitleEditTextAmount) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleEditTextFuAmount && v.getVisibility() == View.VISIBLE) {
                TitleEditTextFuAmount editText = (TitleEditTextFuAmount) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }

            // For the reserved children, attachment views and approver, exactly one of these
            // branches applies, and each has its own emptiness test and message.
            if (v instanceof ReservedChildView) {
                ReservedChildView childView = (ReservedChildView) v;
                if (StringUtil.isBlank(childView.getText())) {
                    TostUtil.show(childView.getToastHint());
                    return false;
                }
            } else if (v == ppfvView) {
                if (ppfvView.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + ppfvView.getTitle());
                    return false;
                }
            } else if (v == ppfvView1) {
                if (ppfvView1.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + ppfvView1.getTitle());
                    return false;
                }
            } else if (v == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                VoiceEditText editText = (VoiceEditText) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }
        }
        if(tetAirTicketPrice.getVisibility()==View.VISIBLE) {
            // The flight amounts must add up to the payment amount. For example, ticket 800 + fund
            // 50 + surcharge 100 + other 50 = 1000 must equal money 1000.
            String sub=BigDecimalUtil.add(new String[]{tetAirTicketPrice.getText(),tetDevelopmentFund.getText(),tetFuelSurcharge.getText(),tetOtherTaxes.getText()});
            if(BigDecimalUtil.compareTo(money.getText(),sub)!=0){
                TostUtil.show(getString(R.string.jipiaojinejiaoyan));
                return false;
            }
        }
        return true;
    }


    public FormDataEntity getDateFormLocal() {
        // Rebuilt from the current widgets on every save, submit or direct call. The main table
        // comes first, then the cost share, the contract instalments (only under the instalment
        // method with a contract), the expense details and the accrued links.
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        dataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_PaymentAppShare"));
        if (isContractPaymentMethod == 1 && item_contract != null && item_contract.getTaskId() != 0)
            dataEntity.addFormDetileEntity(getFormDetailData());
        if (paymentFeeList != null && paymentFeeList.size() > 0) {
            // With rows present, getOverDateExpense first marks expired rows so the IsExpExpired
            // column built next includes those marks; both branches then add the same two tables.
            getOverDateExpense();
            dataEntity.addFormDetileEntity(getPaymentFeeData());
            dataEntity.addFormDetileEntity(getAccruedDetail());
        } else {
            dataEntity.addFormDetileEntity(getPaymentFeeData());
            dataEntity.addFormDetileEntity(getAccruedDetail());
        }

        return dataEntity;
    }




    //设置控件显示的隐藏
    private void setViewShow(ViewInfoEntity infoEntity, View view) {
        // An IsShow of 0 hides the widget and 1 shows it; any other value leaves the layout's
        // visibility unchanged.
        if (infoEntity != null && view != null) {
            if (infoEntity.getIsShow() == 0) {
                //不显示
                view.setVisibility(View.GONE);
            }else if(infoEntity.getIsShow() == 1){
                view.setVisibility(View.VISIBLE);
            }
        }
    }



    //设置控件提示  是否必填 是否显示
    private void setViewHintAndTitle(ViewInfoEntity infoEntity, View view) {
        // Each widget type gets its title from Description and its text from FieldValue when they
        // are not blank. Required fields join viewList and get a "required" hint, with the choose
        // wording for pickers and the plain wording for inputs.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(infoEntity.getFieldValue());
            }
            // IsRequired 1 adds the widget to viewList so checkText will demand a value; 0 only
            // sets an optional hint; any other value does neither.
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleTextView) view).setHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleTextView) view).setHint(infoEntity.getTips() +getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleListView) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleListView) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleListView) view).setHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleListView) view).setHint(infoEntity.getTips() +getString(R.string.approve_required_choose));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);

                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(infoEntity.getTips() +getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(infoEntity.getTips() +getString(R.string.approve_required));
                } else {
                    ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextFuAmount) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleEditTextFuAmount) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleEditTextFuAmount) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextFuAmount) view).setContentHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextFuAmount) view).setContentHint(infoEntity.getTips() +getString(R.string.approve_required));
                } else {
                    ((TitleEditTextFuAmount) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((DateAndTimeView) view).setTitle(infoEntity.getDescription());
            }
            // Date-and-time views get only a title and the required flag; their value is not set
            // from FieldValue here.
            if (infoEntity.getIsRequired() == 1) {
                //必填
                viewList.add(view);
            }
        } else if (view instanceof TextView) {
            // A plain TextView only receives the saved value; its required flag is ignored because
            // this branch never adds to viewList.
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TextView) view).setText(infoEntity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((VoiceEditText) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(infoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof SelectEditText) {
            // SelectEditText gets only its title; its value and required reason are set in the
            // HasInvoice, HasRelateToInvoice and NoInvReason cases.
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((SelectEditText) view).setTitle(infoEntity.getDescription());
            }
        }
        else if (infoEntity.getIsRequired() == 1) {
            //必填
            viewList.add(view);

        }
    }



    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity maindate = new FormMainDateEntity();
        maindate.setTableName("Sa_PaymentApp");
        List<String> names = new ArrayList<String>();

        for (int i = 0; i < fieldNames.length; i++) {
            // Reserved3 is left out of the main data for the CompanyUtil variant tested here;
            // every other fixed name is kept.
            if (fieldNames[i].equals("Reserved3") && CompanyUtil.KeXing()) {
                continue;
            }
            names.add(fieldNames[i]);
        }
        List<String> values = new ArrayList<String>();
        for (String key : names) {
            // A null value stays null in the list, while any other object is turned into text. For
            // example, a contract task id 0 becomes "0".
            if (getValuesFromKey(key) != null) {
                values.add(getValuesFromKey(key) + "");
            } else {
                values.add(null);
            }
        }

        // 债务系统修改
        names.add("ApplicationType");
        // Every name added from here on is followed by exactly one value, keeping the two lists
        // index-aligned as the server pairs them by position.
        values.add(ttvApplicationType.getReserve1());
        names.add("PaymentNumber");
        // The id strings go through StringUtil.getIntString before sending; see that helper for
        // how blank ids are turned into text.
        values.add(StringUtil.getIntString(tlvPaymentForm.getReserve1()));
        names.add("PaymentInfo");
        values.add(tlvPaymentForm.getText());

        // 共享部门
        names.add("ShareDeptIds");
        // Departments of the cost-share rows, as produced by the cost-share view.
        values.add(csvDetails.deptId());

        names.add("ContEffectiveDate");
        values.add(StringUtil.getNullString(ttvContractOutDate.getText()));
        names.add("ContExpiryDate");
        values.add(StringUtil.getNullString(ttvContractOutDateEnd.getText()));

        names.add("ContPmtTyp");
        values.add(ttvPayway.getText());
        names.add("ContPmtTypId");
        values.add(StringUtil.getIntString(ttvPayway.getReserve1()));

        names.add("ClientName");
        values.add(ttvClient.getText());
        names.add("ClientId");
        values.add(StringUtil.getIntString(ttvClient.getReserve1()));

        // The Iban* fields are sent only while the foreign block is visible; when it is hidden
        // they are absent from the data, not sent empty.
        if (llForeign.getVisibility() == View.VISIBLE) {
            names.add("IbanClientName");
            values.add(tetForeignClient.getText());  // 外方客户

            names.add("IbanClientAddr");
            values.add(tetForeignClientAddr.getText());   // 外方客户地址

            names.add("IbanName");
            values.add(tetForeignBankName.getText());  // 外方银行名称

            names.add("IbanAccount");
            values.add(tetForeignBankAccount.getText()); // 外方银行账号

            names.add("IbanAddr");
            values.add(tetForeignBankAddr.getText()); // 外方银行地址

            names.add("IbanSwiftCode");
            values.add(tetForeignBankCode.getText()); // 外方银行SWIFT Code

            names.add("IbanNo");
            values.add(tetForeignIbanNo.getText()); // 外方IBAN

            names.add("IbanADDRESS");
            values.add(tetForeignIbanAddress.getText()); // 外方Address
        }

        names.add("CcUsersId");
        values.add(ttvCc.getReserve1());

        names.add("CcUsersName");
        values.add(ttvCc.getText());

        names.add("InvoiceType");
        values.add("" + ttvInvoiceType.getNum());

        names.add("InvoiceTypeCode");
        values.add(invoiceTypeCode);

        names.add("InvoiceTypeName");
        values.add(ttvInvoiceType.getText());

        names.add("AirlineFuelFee");
        values.add(StringUtil.getNullString(tetAirlineFuelFee.getText()));

        names.add("AirTicketPrice");
        values.add(StringUtil.getNullString(tetAirTicketPrice.getText()));

        names.add("DevelopmentFund");
        values.add(StringUtil.getNullString(tetDevelopmentFund.getText()));

        names.add("FuelSurcharge");
        values.add(StringUtil.getNullString(tetFuelSurcharge.getText()));

        names.add("OtherTaxes");
        values.add(StringUtil.getNullString(tetOtherTaxes.getText()));

        names.add("RefInvoiceAmount");
        values.add(StringUtil.getIntString(tetRefAmount.getText()));

        names.add("RefInvoiceType");
        values.add("" + ttvRefInvoiceType.getNum());

        names.add("RefInvoiceTypeName");
        values.add(ttvRefInvoiceType.getText());

        names.add("RefInvoiceTypeCode");
        values.add(ttvRefInvoiceType.getReserve1());

        names.add("RefTaxRate");
        values.add(StringUtil.getIntString(ttvRefShuilv.getText()));

        names.add("RefTax");
        values.add(StringUtil.getIntString(tetRefShuie.getText()));

        names.add("RefExclTax");
        values.add(StringUtil.getIntString(tetRefNoshuie.getText()));

        names.add("IsDeptBearExps");
        // Compares with the literal labels "是" and "yes", the text the yes option can show; any
        // other text, including blank, sends 0.
        if (ttvIsDeptBearExps.getText().equals("是") || ttvIsDeptBearExps.getText().equals("yes")) {
            values.add("1");
        } else {
            values.add("0");
        }

        names.add("ProjectActivityLv1");
        values.add(String.valueOf(projectActivityLv1));
        names.add("ProjectActivityLv1Name");
        values.add(projectActivityLv1Name);
        names.add("ProjectActivityLv2");
        values.add(String.valueOf(projectActivityLv2));
        names.add("ProjectActivityLv2Name");
        values.add(projectActivityLv2Name);

        names.add("AccountItem");
        values.add(ttvAccountItem.getText());

        names.add("AccountItemCode");
        values.add(ttvAccountItem.getReserve1());

        names.add("IsCostCenterMgr");
        // Flags from the applicant view: whether the requestor manages the cost center, and
        // whether they are the chosen project's manager (given its manager id).
        values.add(fuivData.isCostCenterMgr());

        names.add("IsProjMgr");
        values.add(fuivData.isProjMgr(projsEntity.getProjMgrUserId()));

        names.add("CostCenterMgrUserIds");
        values.add(getCostCenterMgrUserIds());

        // The aggregates are reset each call, so repeated saves do not pile up codes from earlier
        // calls.
        expenseCodes = null;
        expenseTypes = null;
        expenseCats = "";
        expenseCatCodes = "";
        if (paymentFeeList != null && paymentFeeList.size() > 0) {
            for (DetailEntity en : paymentFeeList) {
                // Builds comma-joined lists over all rows with StringUtil.addStr, for example
                // "T01,T02,T01"; StringUtil.distinct is applied before sending.
                expenseCodes = StringUtil.addStr(expenseCodes, en.getExpenseCode(), ",");
                expenseTypes = StringUtil.addStr(expenseTypes, en.getExpenseType(), ",");
                expenseCats = StringUtil.addStr(expenseCats, en.getExpenseCat(), ",");
                expenseCatCodes = StringUtil.addStr(expenseCatCodes, en.getExpenseCatCode(), ",");
            }
        }

        names.add("ExpenseCodes");
        values.add(StringUtil.distinct(expenseCodes));

        names.add("ExpenseTypes");
        values.add(StringUtil.distinct(expenseTypes));

        names.add("ExpenseCats");
        values.add(StringUtil.distinct(expenseCats));

        names.add("ExpenseCatCodes");
        values.add(StringUtil.distinct(expenseCatCodes));

        names.add("DepositBank");
        values.add(ttvClearingBank.getText());

        names.add("BankNo");
        // The bank values come from bankInfoEntity, not from the labels, so picking a supplier,
        // contract or clearing bank must also update the entity, as those result cases do.
        values.add(bankInfoEntity.getClearingBankNo());

        names.add("BankCode");
        values.add(bankInfoEntity.getClearingBankCode());

        names.add("CNAPS");
        values.add(bankInfoEntity.getBankNo());

        names.add("BankOutlets");
        values.add(bankInfoEntity.getBankName());

        names.add("BankProvinceCode");
        values.add(bankInfoEntity.getProvinceCode());

        names.add("BankProvince");
        values.add(bankInfoEntity.getProvinceName());

        names.add("BankCityCode");
        values.add(bankInfoEntity.getCityCode());

        names.add("BankCity");
        values.add(bankInfoEntity.getCityName());

        // 国库待办
        names.add("IsPayment");
        values.add(ttvIsPayment.getReserve1());

        // VMS
        names.add("VmsCode");
        values.add(vmsCode);

        // 相关合同
        names.add("RelateContNo");
        // The related contract's task id is sent as text from the widget's num; 0 means none.
        values.add("" + ttvRelateContNo.getNum());
        names.add("RelateContInfo");
        values.add(ttvRelateContNo.getText());
        names.add("RelateContFlowCode");
        values.add(ttvRelateContNo.getReserve1());
        names.add("RelateContTotalAmount");
        values.add(StringUtil.getNullString(ttvRelateContTotalAmount.getText()));
        names.add("RelateContAmountPaid");
        values.add(StringUtil.getNullString(ttvRelateContAmountPaid.getText()));
        // 费用分摊
        names.add("CostShareApproval1");
        // Empty strings unless getCostShareInfo fetched approvers for this send.
        values.add(costShareApproval1);
        names.add("CostShareApproval2");
        values.add(costShareApproval2);
        names.add("CostShareApproval3");
        values.add(costShareApproval3);
        //配比信息
        names.add("RelationFormInfo");
        values.add(tlvRelationForm.getText());
        names.add("RelationFormTaskIds");
        values.add(tlvRelationForm.getReserve1());
        names.add("RelationFormFlowCodes");
        values.add(tlvRelationForm.getReserve2());

        //是否已有发票
        names.add("HasRelateToInvoice");
        values.add("" + setHasRelateToInvoice.getCheckId());

        maindate.setFieldNames(names);
        maindate.setFieldValues(values);
        // After the form's own fields are set, fuivData.getValuesByKey is given the same main data
        // and 9.
        fuivData.getValuesByKey(maindate, 9);
        return maindate;
    }


    // 按字段名取表单中对应的值
    private Object getValuesFromKey(String key) {
        // Returns null for a null or empty key, and otherwise the value for one main field;
        // unknown keys fall through to the reserved view.
        if (StringUtil.getInstance().isNullStr(key)) return null;
        switch (key) {
            case "Reason":
                return reason.getText();
            // Payment type id as text from reserve1, converted by StringUtil.getIntString.
            case "PaymentTypId":
                return StringUtil.getIntString(ttvPayType.getReserve1());
            case "PaymentTyp":
                return ttvPayType.getText();
            case "FeeAppNumber":
                return tlvFeeform.getReserve1();
            case "FeeAppInfo":
                return tlvFeeform.getText();
            case "EstimatedAmount":
                return StringUtil.isBlank(ttvEsamount.getText()) ? null : ttvEsamount.getText().replace(",", "");
            case "OverBudReason":
                return vetOverreason.getText();
            case "ContractName":
                return ttvHeTongform.getText();
            case "ContractNo":
                return item_contract.getSerialNo();
            case "ContractAppNumber":
                // Returns the contract task id as an int; getFormMainDate turns it into text, and
                // 0 means no contract.
                return item_contract.getTaskId();
            case "ContractAmount":
                // The ordinary method sends the contract total; the instalment method sends "0",
                // since the amount goes in the contract detail table instead.
                return isContractPaymentMethod == 0 ? item_contract.getTotalAmount() : "0";
            case "ContractOverAmount":
                // Remaining contract amount, total minus paid. For example, 10000 − 6000 gives
                // "4000".
                return StringUtil.getIntString(BigDecimalUtil.subtract(item_contract.getTotalAmount(), item_contract.getPaidAmount()));
            case "TotalAmount":
                // Commas from the display format are removed, for example "1,234.50" becomes
                // "1234.50"; a blank local amount is sent as null.
                return StringUtil.getInstance().isNullStr(paymentLocalAmount.getText()) ? null : paymentLocalAmount.getText().replace(",", "");
            case "CapitalizedAmount":
                return ttvCapAmount.getText();
            case "CurrencyCode":
                return currencyCode;
            case "Currency":
                return paymentCurrency.getText();
            case "ExchangeRate":
                // Blank exchange rate, amount, tax and excluded tax are sent as null and otherwise
                // without commas.
                return !paymentExchange.getText().equals("") ? paymentExchange.getText().replace(",", "") : null;
            case "LocalCyAmount":
                return !money.getText().equals("") ? money.getText().replace(",", "") : null;
            case "ExpenseDesc":
                return vetDesc.getText();
            case "InvoiceType":
                if (StringUtil.isBlank(ttvInvoiceType.getText())) return "0";
                if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuizhuanpiao))) return "1";
                if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))) return "2";
            case "TaxRate":

                return tetShuilv.getText();
            case "Tax":
                return !ttvShuie.getText().equals("") ? ttvShuie.getText().replace(",", "") : null;
            case "ExclTax":
                return !ttvNoshuie.getText().equals("") ? ttvNoshuie.getText().replace(",", "") : null;
            case "PayMode":
                return type.getText();
            case "PayCode":
                return paymentTypeEntity.getPayCode();
            case "PaymentDate":
                return StringUtil.getInstance().isNullStr(date.getText()) ? null : date.getText();
            case "Beneficiary":
                return ttvBeneficiary.getText();
            case "BeneficiaryId":
                return StringUtil.getIntString(ttvBeneficiary.getReserve1());
            case "BankAccount":
                return account.getText();
            case "BankHeadOffice":
                return ttvHeadOffice.getText();
            case "HasInvoice":
                // The check id is sent as text, so an unset check is sent as whatever id the
                // widget reports.
                return "" + setHasinvoice.getCheckId();
            case "NoInvReason":
                return setHasinvoice.getReason();
            case "Remark":
                return vetRemark.getText();
            // The second handler fields are always sent empty.
            case "TwohandlerUserId":
                return "";
            case "TwohandlerUserName":
                return "";
            // These are the upload results saveImage stores just before the form is built, so the
            // sent value refers to uploaded files.
            case "Attachments":
                return ppfvView.getAttachments();
            case "Files":
                return ppfvView1.getAttachments();
            case "FirstHandlerUserId":
                //申请人
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelp.getFirstHandlerUserName();
            case "RequestorAccount":
                return saveHelp.getRequestorAccount();
            case "RequestorDate":
                return saveHelp.getRequestorDate();
            case "CompanyId":
                return saveHelp.getCompanyId();

            case "PurchaseNumber":
                return item_purchase.getTaskId();
            case "PurchaseInfo":
                return ttvPurchase.getText();
            case "PurAmount":
                return StringUtil.getIntString(item_purchase.getTotalAmount());
            // Remaining purchase amount, total minus paid, sent as text; this reverses what
            // initShowView stored.
            case "PurOverAmount":
                return StringUtil.getIntString(BigDecimalUtil.subtract(item_purchase.getTotalAmount(), item_purchase.getPaidAmount()));
            case "BnfId":
                return ttvBnf.getReserve1();
            case "BnfName":
                return ttvBnf.getText();
            case "ProjId":
                return projsEntity.getId();
            case "ProjName":
                return projectName.getText();
            case "ProjMgrUserId":
                return projsEntity.getProjMgrUserId();
            case "ProjMgr":
                return projsEntity.getProjMgr();
            case "ExpenseCatCode":
                return catcode;
            case "ExpenseCat":
                return cat;
            case "ExpenseCode":
                return typeCode;
            case "ExpenseType":
                return typeName;
            case "ExpenseIcon":
                return typeIcon;
            // Reads the static budgetInfo, last written by dealJudge.
            case "BudgetInfo":
                return budgetInfo;
            case "projbudinfo":
                // A blank project overrun text is sent as "" and a blank overrun amount as "0".
                return !StringUtil.isBlank(projbudinfo) ? projbudinfo : "";
            case "projbuddata":
                return !StringUtil.isBlank(projbuddata) ? projbuddata : "0";
            case "IsOverBud":
                return isOverBud;
            // Reserved1 to Reserved10 and any other name not listed are resolved by the reserved
            // view.
            default:
                return reserved.getValuesFromKey(key);
        }

    }


    public FormDetailDataEntity getFormDetailData() {
        // The table holds one column list per field name; the rows are the instalments fetched in
        // getContractInfo, in contractEntityList order.
        FormDetailDataEntity data = new FormDetailDataEntity();
        data.setTableName("Sa_PaymentContDetail");
        List<String> Names = new ArrayList<String>();
        Names.add("no");
        Names.add("paymentdate");
        Names.add("paymentamount");
        Names.add("paidamount");
        Names.add("amount");
        Names.add("conttaskid");
        Names.add("contgridorder");


        data.setFieldNames(Names);

        // Without a fetch (no contract, or another payment method) only the names are set and no
        // value lists are added.
        if (contractEntityList != null) {
            List<List<Object>> bigValuess = new ArrayList<List<Object>>();
            List<Object> no = new ArrayList<Object>();
            List<Object> paymentdate = new ArrayList<Object>();
            List<Object> paymentamount = new ArrayList<Object>();
            List<Object> paidamount = new ArrayList<Object>();
            List<Object> amount = new ArrayList<Object>();
            List<Object> conttaskid = new ArrayList<Object>();
            List<Object> contgridorder = new ArrayList<Object>();
            for (ContractEntity en : contractEntityList) {
                no.add(en.getNo() + "");
                paymentdate.add(en.getPaymentDate());
                paymentamount.add(en.getPaymentAmount());
                paidamount.add(en.getPaidAmount());
                conttaskid.add(en.getContTaskId() + "");
                contgridorder.add(en.getContGridOrder() + "");
                // The chosen instalment's amount is the entered payment without commas, or its
                // payment amount minus paid when money is blank, for example 3000 − 1000 = 2000.
                // Other instalments keep their own amount.
                if (en.getContGridOrder() == item_contract.getGridOrder()) {
                    amount.add(StringUtil.isBlank(money.getText()) ? BigDecimalUtil.subtract(en.getPaymentAmount(), en.getPaidAmount()) : money.getText().replace(",", ""));
                } else {
                    amount.add(en.getAmount());
                }
            }
            bigValuess.add(no);
            bigValuess.add(paymentdate);
            bigValuess.add(paymentamount);
            bigValuess.add(paidamount);
            bigValuess.add(amount);
            bigValuess.add(conttaskid);
            bigValuess.add(contgridorder);
            data.setFieldBigValues(bigValuess);
        }

        return data;
    }

    //    获取付款申请费用明细
    public FormDetailDataEntity getPaymentFeeData() {
        // Builds the detail table column by column. Each list below is one column, and they are
        // added to fieldValues in the same order as fieldNames, so inserting a field means adding
        // both at the same index.
        FormDetailDataEntity paymentFeeDatas = new FormDetailDataEntity();
        paymentFeeDatas.setTableName("Sa_PaymentExpDetail");
        List<String> fieldNames = new ArrayList<>();//字段名称列表
        fieldNames.add("ExpId");
        fieldNames.add("ExpenseDate");
        fieldNames.add("InvoiceNo");
        fieldNames.add("ExpenseCode");
        fieldNames.add("ExpenseType");
        fieldNames.add("ExpenseIcon");
        fieldNames.add("ExpenseCatCode");
        fieldNames.add("ExpenseCat");
        fieldNames.add("Amount");
        fieldNames.add("CurrencyCode");
        fieldNames.add("Currency");
        fieldNames.add("ExchangeRate");
        fieldNames.add("LocalCyAmount");
        fieldNames.add("InvoiceType");
        fieldNames.add("InvoiceTypeName");
        fieldNames.add("InvoiceTypeCode");
        fieldNames.add("AirlineFuelFee");
        fieldNames.add("AirTicketPrice");
        fieldNames.add("DevelopmentFund");
        fieldNames.add("FuelSurcharge");
        fieldNames.add("OtherTaxes");
        fieldNames.add("TaxRate");
        fieldNames.add("Tax");
        fieldNames.add("ExclTax");
        fieldNames.add("ContractName");
        fieldNames.add("ContractAppNumber");
        fieldNames.add("ContractNo");
        fieldNames.add("ProjId");
        fieldNames.add("ProjName");
        fieldNames.add("ProjMgr");
        fieldNames.add("ProjMgrUserId");
        fieldNames.add("ExpenseDesc");
        fieldNames.add("Attachments");
        fieldNames.add("Remark");
        fieldNames.add("InvCyPmtExchangeRate");
        fieldNames.add("InvPmtAmount");
        fieldNames.add("InvPmtTax");
        fieldNames.add("InvPmtAmountExclTax");
        fieldNames.add("IsIntegrity");
        fieldNames.add("Overseas");
        fieldNames.add("Nationality");
        fieldNames.add("NationalityId");
        fieldNames.add("TransactionCode");
        fieldNames.add("TransactionCodeId");
        fieldNames.add("HandmadePaper");
        fieldNames.add("IsExpExpired");
        fieldNames.add("PaymentOrderNo");
        fieldNames.add("CostType");
        fieldNames.add("IsStorage");
        fieldNames.add("IsPrepay");
        fieldNames.add("PrepayStartDate");
        fieldNames.add("PrepayEndDate");
        fieldNames.add("IsAccruedaccount");
        fieldNames.add("CostCenterId");
        fieldNames.add("CostCenter");
        fieldNames.add("FeeAppNumber");
        fieldNames.add("FeeAppInfo");
        fieldNames.add("IsSettlement");
        fieldNames.add("Government");
        fieldNames.add("ContractGridOrder");
        fieldNames.add("TagId");
        fieldNames.add("TagName");

        List<List<Object>> fieldValues = new ArrayList<>();
        List<Object> ida = new ArrayList<>();
        List<Object> bb = new ArrayList<>();
        List<Object> cc = new ArrayList<>();
        List<Object> dd = new ArrayList<>();
        List<Object> ee = new ArrayList<>();
        List<Object> ff = new ArrayList<>();
        List<Object> gg = new ArrayList<>();
        List<Object> hh = new ArrayList<>();
        List<Object> ii = new ArrayList<>();
        List<Object> jj = new ArrayList<>();
        List<Object> kk = new ArrayList<>();
        List<Object> ll = new ArrayList<>();
        List<Object> mm = new ArrayList<>();
        List<Object> nn = new ArrayList<>();
        List<Object> oo = new ArrayList<>();
        List<Object> pp = new ArrayList<>();
        List<Object> qq = new ArrayList<>();
        List<Object> rr = new ArrayList<>();
        List<Object> ss = new ArrayList<>();
        List<Object> tt = new ArrayList<>();
        List<Object> uu = new ArrayList<>();
        List<Object> vv = new ArrayList<>();
        List<Object> ww = new ArrayList<>();
        List<Object> ww1 = new ArrayList<>();
        List<Object> ww2 = new ArrayList<>();
        List<Object> ww3 = new ArrayList<>();
        List<Object> ww4 = new ArrayList<>();
        List<Object> ww5 = new ArrayList<>();
        List<Object> ww6 = new ArrayList<>();
        List<Object> ww7 = new ArrayList<>();
        List<Object> ww8 = new ArrayList<>();
        List<Object> ww9 = new ArrayList<>();
        List<Object> ww10 = new ArrayList<>();
        List<Object> ww11 = new ArrayList<>();
        List<Object> ww12 = new ArrayList<>();
        List<Object> ww13 = new ArrayList<>();
        List<Object> ww14 = new ArrayList<>();
        List<Object> ww15 = new ArrayList<>();
        List<Object> ww16 = new ArrayList<>();
        List<Object> ww17 = new ArrayList<>();
        List<Object> ww18 = new ArrayList<>();
        List<Object> ww19 = new ArrayList<>();
        List<Object> ww20 = new ArrayList<>();
        List<Object> ww21 = new ArrayList<>();
        List<Object> ww22 = new ArrayList<>();
        List<Object> ww23 = new ArrayList<>();
        List<Object> ww24 = new ArrayList<>();
        List<Object> ww25 = new ArrayList<>();
        List<Object> ww26 = new ArrayList<>();
        List<Object> atw = new ArrayList<>();
        List<Object> auw = new ArrayList<>();
        List<Object> ava = new ArrayList<>();
        List<Object> awa = new ArrayList<>();
        List<Object> axa = new ArrayList<>();
        List<Object> aya = new ArrayList<>();
        List<Object> aza = new ArrayList<>();
        List<Object> aaa = new ArrayList<>();
        List<Object> aba = new ArrayList<>();
        List<Object> aca = new ArrayList<>();
        List<Object> ada = new ArrayList<>();
        List<Object> aea = new ArrayList<>();
        List<Object> afa = new ArrayList<>();
        reganRule();
        for (int i = 0; i < paymentFeeList.size(); i++) {
            DetailEntity detail = paymentFeeList.get(i);
            // Each row adds one value to every column, keeping all columns the same length as
            // paymentFeeList.
            ida.add(detail.getExpId());
            bb.add(detail.getExpenseDate());
            cc.add(detail.getInvoiceNo());
            dd.add(detail.getExpenseCode());
            ee.add(detail.getExpenseType());
            ff.add(detail.getExpenseIcon());
            gg.add(detail.getExpenseCatCode());
            hh.add(detail.getExpenseCat());
            ii.add(detail.getAmount().toString());
            jj.add(detail.getCurrencyCode());
            kk.add(detail.getCurrency());
            ll.add(detail.getExchangeRate());
            mm.add(detail.getLocalCyAmount());
            nn.add(detail.getInvoiceType());
            oo.add(detail.getInvoiceTypeName());
            pp.add(detail.getInvoiceTypeCode());
            qq.add(detail.getAirlineFuelFee());
            rr.add(detail.getAirTicketPrice());
            ss.add(detail.getDevelopmentFund());
            tt.add(detail.getFuelSurcharge());
            uu.add(detail.getOtherTaxes());
            vv.add(detail.getTaxRate());
            ww.add(detail.getTax());
            ww1.add(detail.getExclTax());
            ww2.add(detail.getContractName());
            ww3.add(detail.getContractAppNumber());
            ww4.add(detail.getContractNo());
            ww5.add(detail.getProjId());
            ww6.add(detail.getProjName());
            ww7.add(detail.getProjMgr());
            ww8.add(detail.getProjMgrUserId());
            ww9.add(detail.getExpenseDesc());
            ww10.add(detail.getAttachments());
            ww11.add(detail.getRemark());
            ww12.add(detail.getInvCyPmtExchangeRate());
            ww13.add(detail.getInvPmtAmount());
            ww14.add(detail.getInvPmtTax());
            ww15.add(detail.getInvPmtAmountExclTax());
            // IsIntegrity is always sent as "0" for every row, whatever the row holds.
            ww16.add("0");
            ww17.add(detail.getOverseas());
            ww18.add(detail.getNationality());
            ww19.add(detail.getNationalityId());
            ww20.add(detail.getTransactionCode());
            ww21.add(detail.getTransactionCodeId());
            ww22.add(detail.getHandmadePaper());
            ww23.add(detail.getIsExpExpired());
            // PaymentOrderNo is the 1-based row position; getAccruedDetail uses the same numbering
            // to link accrued rows to these details.
            ww24.add(String.valueOf(i + 1));
            ww25.add(detail.getCostType());
            ww26.add(detail.getIsStorage());
            atw.add(detail.getIsPrepay());
            auw.add(detail.getPrepayStartDate());
            ava.add(detail.getPrepayEndDate());
            awa.add(detail.getIsAccruedaccount());
            axa.add(detail.getCostCenterId());
            aya.add(detail.getCostCenter());
            aza.add(detail.getFeeAppNumber());
            aaa.add(detail.getFeeAppInfo());
            aba.add(detail.getIsSettlement());
            aca.add(detail.getGovernment());
            ada.add(detail.getContractGridOrder());
            aea.add(detail.getTagId());
            afa.add(detail.getTagName());
        }
        fieldValues.add(ida);
        fieldValues.add(bb);
        fieldValues.add(cc);
        fieldValues.add(dd);
        fieldValues.add(ee);
        fieldValues.add(ff);
        fieldValues.add(gg);
        fieldValues.add(hh);
        fieldValues.add(ii);
        fieldValues.add(jj);
        fieldValues.add(kk);
        fieldValues.add(ll);
        fieldValues.add(mm);
        fieldValues.add(nn);
        fieldValues.add(oo);
        fieldValues.add(pp);
        fieldValues.add(qq);
        fieldValues.add(rr);
        fieldValues.add(ss);
        fieldValues.add(tt);
        fieldValues.add(uu);
        fieldValues.add(vv);
        fieldValues.add(ww);
        fieldValues.add(ww1);
        fieldValues.add(ww2);
        fieldValues.add(ww3);
        fieldValues.add(ww4);
        fieldValues.add(ww5);
        fieldValues.add(ww6);
        fieldValues.add(ww7);
        fieldValues.add(ww8);
        fieldValues.add(ww9);
        fieldValues.add(ww10);
        fieldValues.add(ww11);
        fieldValues.add(ww12);
        fieldValues.add(ww13);
        fieldValues.add(ww14);
        fieldValues.add(ww15);
        fieldValues.add(ww16);
        fieldValues.add(ww17);
        fieldValues.add(ww18);
        fieldValues.add(ww19);
        fieldValues.add(ww20);
        fieldValues.add(ww21);
        fieldValues.add(ww22);
        fieldValues.add(ww23);
        fieldValues.add(ww24);
        fieldValues.add(ww25);
        fieldValues.add(ww26);
        fieldValues.add(atw);
        fieldValues.add(auw);
        fieldValues.add(ava);
        fieldValues.add(awa);
        fieldValues.add(axa);
        fieldValues.add(aya);
        fieldValues.add(aza);
        fieldValues.add(aaa);
        fieldValues.add(aba);
        fieldValues.add(aca);
        fieldValues.add(ada);
        fieldValues.add(aea);
        fieldValues.add(afa);

        paymentFeeDatas.setFieldNames(fieldNames);
        paymentFeeDatas.setFieldBigValues(fieldValues);
        return paymentFeeDatas;
    }


    //    应计费用明细
    public FormDetailDataEntity getAccruedDetail() {
        FormDetailDataEntity monthApprovalList = new FormDetailDataEntity();//明细表
        monthApprovalList.setTableName("Sa_PaymentExpDetailRelevanceAccruedExpDetail");
        List<String> fieldNames = new ArrayList<>();//字段名称列表
        fieldNames.add("PaymentOrderNo");
        fieldNames.add("AccruedTaskId");
        fieldNames.add("AccruedGridOrder");
        fieldNames.add("AccruedDetailInfo");
        List<List<Object>> fieldValues = new ArrayList<>();
        List<Object> aObjects = new ArrayList<>();
        List<Object> bObjects = new ArrayList<>();
        List<Object> cObjects = new ArrayList<>();
        List<Object> dObjects = new ArrayList<>();

        // Each detail's accrued list is stored as JSON text. Every entry becomes one link row
        // whose PaymentOrderNo is the detail's 1-based position; a detail at index 1 with two
        // entries gives two rows with "2".
        for (int i = 0; i < paymentFeeList.size(); i++) {
            if (!StringUtil.isBlank(paymentFeeList.get(i).getAccruedList())) {
                List<DetailEntity> list = new Gson().fromJson(paymentFeeList.get(i).getAccruedList(), new TypeToken<List<DetailEntity>>() {
                }.getType());
                for (DetailEntity entity : list) {
                    aObjects.add(String.valueOf(i + 1));
                    bObjects.add(entity.getTaskId());
                    cObjects.add(entity.getGridOrder());
                    // The info column reads "serial/reason-gridOrder", for example "A12/Rent-3".
                    dObjects.add(entity.getSerialNo() + "/" + entity.getReason() + "-" + entity.getGridOrder());
                }
            }
        }

        fieldValues.add(aObjects);
        fieldValues.add(bObjects);
        fieldValues.add(cObjects);
        fieldValues.add(dObjects);
        monthApprovalList.setFieldNames(fieldNames);
        monthApprovalList.setFieldBigValues(fieldValues);
        return monthApprovalList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data is handled, so a cancelled picker leaves every field
        // unchanged.
        if (resultCode == BaseActivity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    paymentTypeEntity = data.getParcelableExtra("type");
                    type.setText(paymentTypeEntity.getPayMode());

                    break;
                case 1:
                    OperatorUserEntity item_requestor = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The chosen officer becomes the first handler in saveHelp, where checkText
                    // and the submit data read it.
                    saveHelp.setFirstHandlerUserId(item_requestor.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(item_requestor.getRequestor());
                    approver.setApproveNameAndHead(item_requestor.getRequestor(), item_requestor.getPhotoGraph(), item_requestor.getGender());
                    break;
                case 4:
                    projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    // The project label is "number/name", joined with StringUtil.SLASH.
                    projectName.setText(StringUtil.splitStr(StringUtil.SLASH,
                            projsEntity.getNo(), projsEntity.getProjName()));
                    break;
                case 5:
                    BeneficiaryEntity item = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvBeneficiary.setText(StringUtil.addStr(
                            item.getCode(), item.getName(), "/"));
                    ttvBeneficiary.setReserve1(item.getId());
                    // Picking a supplier also replaces VMS code, account, SWIFT code and all bank
                    // fields, both the labels and bankInfoEntity.
                    vmsCode = item.getVmsCode();
                    ttvVmsCode.setText(vmsCode);
                    ttvClearingBank.setText(item.getDepositBank());
                    account.setText(item.getBankAccount());
                    //国际编码 银行名称 清算银行 开户省市
                    tetForeignBankCode.setText(item.getSwiftCode());
                    ttvBankName.setText(item.getBankOutlets());
                    ttvClearingBank.setText(item.getDepositBank());
                    ttvProvince.setText(StringUtil.addStr(item.getBankProvince(), item.getBankCity(), "/"));
                    bankInfoEntity.setClearingBank(item.getDepositBank());//清算银行
                    bankInfoEntity.setClearingBankNo(item.getBankNo());//清算银行行号
                    bankInfoEntity.setClearingBankCode(item.getBankCode());//清算银行编码
                    bankInfoEntity.setBankNo(item.getCnaps());//营业部行号
                    bankInfoEntity.setBankName(item.getBankOutlets());//营业部
                    bankInfoEntity.setProvinceCode(item.getBankProvinceCode());//省份编码
                    bankInfoEntity.setProvinceName(item.getBankProvince());//省份
                    bankInfoEntity.setCityCode(item.getBankCityCode());//城市编码
                    bankInfoEntity.setCityName(item.getBankCity());//城市
                    break;
                case 7:
                    List<PaymentFromEntity> list = data.getParcelableArrayListExtra("DATA");
                    // Each chosen form shows as "serial/reason", and their task ids are joined by
                    // StringUtil.formTaskIdAppend into reserve1.
                    tlvPaymentForm.setText(Stream.of(list).map((p) -> StringUtil.addStr(p.getSerialNo(), p.getReason(), "/")).toList());
                    tlvPaymentForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(list).map((f) -> f.getTaskId()).toList()));
                    break;
                case 8:
                    List<FeeEntity> feeFormList = data.getParcelableArrayListExtra("CHOOSEITEM");
                    tlvFeeform.setText(Stream.of(feeFormList).map(feeForm -> StringUtil.addStr(feeForm.getSerialNo(), feeForm.getReason(), "/")).toList());
                    tlvFeeform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(feeFormList).map(feeForm -> feeForm.getTaskId()).toList()));

                    // The estimated amount becomes the sum of the chosen fee applications'
                    // estimated amounts, which checkText compares with the payment amount.
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(Stream.of(feeFormList)
                            .map(feeForm -> BigDecimalUtil.newBigdecimal(feeForm.getEstimatedAmount()))
                            .toList()));
                    // For this CompanyUtil variant the first chosen application also fills the
                    // applicant data, expense type and reason.
                    if (CompanyUtil.isAnken()) {
                        if (feeFormList != null && feeFormList.size() > 0) {
                            FeeEntity mainfeeEntity = feeFormList.get(0);
                            fuivData.setDataFromFeeApp(mainfeeEntity);
                            catcode = mainfeeEntity.getExpenseCatCode();
                            cat = mainfeeEntity.getExpenseCat();
                            typeName = mainfeeEntity.getExpenseType();
                            typeCode = mainfeeEntity.getExpenseCode();
                            typeIcon = mainfeeEntity.getExpenseIcon();
                            costType.setText(StringUtil.addStr(cat, typeName, "/"));
                            Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            nav_up.setBounds(0, 0, 60, 60);
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                            showTax();
                            reason.setText(mainfeeEntity.getExpenseDesc());
                        }

                    }
                    break;

                case 9:
                    // The chosen contract replaces item_contract and fills the beneficiary, bank,
                    // validity dates, payment method and foreign fields. The instalment panel is
                    // shown only under the instalment method.
                    item_contract = data.getParcelableExtra("CHOOSEITEM");
                    ttvHeTongform.setText(item_contract.getContractName());
                    ttvBeneficiary.setText(item_contract.getPartyB());//应收方简称
                    ttvBeneficiary.setReserve1(item_contract.getPartyBId());
                    ttvClearingBank.setText(item_contract.getBankName());//    清算银行
                    account.setText(item_contract.getBankAccount());//    银行账号
                    if (isContractPaymentMethod == 1) {
                        llContract.setVisibility(View.VISIBLE);
                        tvNo.setText("" + item_contract.getNo());//编号
                        tvDate.setText(item_contract.getPayDate());
                        tvAmount.setText(MoneyUtils.defaultformatMoney(item_contract.getAmount()));    //    合同金额
                    }
                    ttvContractOutDate.setText(item_contract.getEffectiveDateStr());//生效日期
                    ttvContractOutDateEnd.setText(item_contract.getExpiryDateStr());//失效日期
                    ttvPayway.setText(item_contract.getPayMode());//    付款方式名称
                    ttvPayway.setReserve1(item_contract.getPayCode());//   付款方式code
                    //客户 国际编码 濒海银行名称 清算银行 开户省市
                    tetForeignClient.setText(item_contract.getClientName());//客户名称
                    tetForeignClientAddr.setText(item_contract.getClientAddr());//客户地址
                    tetForeignBankName.setText(item_contract.getIbanName());//濒海银行名称
                    tetForeignBankAccount.setText(item_contract.getIbanAccount());//银行账号
                    tetForeignBankAddr.setText(item_contract.getIbanAddr());//银行地址
                    tetForeignBankCode.setText(item_contract.getSwiftCode());//国际编码
                    ttvBankName.setText(item_contract.getBankOutlets());//    营业部
                    ttvClearingBank.setText(item_contract.getBankName());//    清算银行
                    ttvProvince.setText(StringUtil.addStr(item_contract.getBankProvince(), item_contract.getBankCity(), "/"));//开户省市

                    bankInfoEntity.setClearingBank(item_contract.getBankName());//清算银行
                    bankInfoEntity.setClearingBankNo(item_contract.getBankNo());//清算银行行号
                    bankInfoEntity.setClearingBankCode(item_contract.getBankCode());//清算银行编码
                    bankInfoEntity.setBankNo(item_contract.getCnaps());//营业部行号
                    bankInfoEntity.setBankName(item_contract.getBankOutlets());//营业部
                    bankInfoEntity.setProvinceCode(item_contract.getBankProvinceCode());//省份编码
                    bankInfoEntity.setProvinceName(item_contract.getBankProvince());//省份
                    bankInfoEntity.setCityCode(item_contract.getBankCityCode());//城市编码
                    bankInfoEntity.setCityName(item_contract.getBankCity());//城市
                    // For this CompanyUtil variant the contract also fills the applicant data,
                    // expense type and reason, and the pay mode and code.
                    if (CompanyUtil.isAnken()) {

                        if (item_contract != null) {
                            fuivData.setDataFromContractApp(item_contract);
                            catcode = item_contract.getExpenseCatCode();
                            cat = item_contract.getExpenseCat();
                            typeName = item_contract.getExpenseType();
                            typeCode = item_contract.getExpenseCode();
                            typeIcon = item_contract.getExpenseIcon();
                            costType.setText(StringUtil.addStr(cat, typeName, "/"));
                            Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            nav_up.setBounds(0, 0, 60, 60);
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                            showTax();
                            reason.setText(item_contract.getContractName());
                            // The payment type text is set to the pay mode, so the mode name is
                            // left on screen.
                            type.setText(item_contract.getPayMode());
                            paymentTypeEntity.setPayMode(item_contract.getPayMode());
                            paymentTypeEntity.setPayCode(item_contract.getPayCode());
                        }

                    }

                    break;
                case 10:
                    // The head office name is shown and its number kept in reserve1.
                    String no = data.getExtras().getString("NO");
                    String name = data.getExtras().getString("NAME");
                    ttvHeadOffice.setText(name);  //用来显示
                    ttvHeadOffice.setReserve1(no);     //隐藏值
                    break;
                case 11:
                    NewExpenseHintEntity.CurrencysEntity paymentType = data.getParcelableExtra("type");
                    // A blank rate here becomes 0.0000, unlike the in-place currency picker, which
                    // uses 1.0000; with a payment amount that gives a local amount of 0.00.
                    if (StringUtil.isBlank(paymentType.getExchangeRate())) {
                        paymentType.setExchangeRate("0.0000");
                    }
                    paymentCurrency.setText(paymentType.getCurrency());
                    //获取币种编码
                    currencyCode = paymentType.getCurrencyCode();
                    paymentExchange.setText(paymentType.getExchangeRate().trim());
                    if (StringUtil.isBlank(money.getText() + "")) {
                        paymentLocalAmount.setText("");
                        break;
                    }

                    try {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentType.getExchangeRate().trim()));
                        // Rounds down to two places. For example, 12.34 × 6.789 = 83.77626 shows
                        // as 83.77.
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal.setScale(2, RoundingMode.DOWN).toString()));
                    } catch (ArithmeticException e) {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentType.getExchangeRate().trim()));
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal.setScale(2, RoundingMode.DOWN).toString()));
                    }
                    break;
                case 12:
                    item_purchase = data.getParcelableExtra("CHOOSEITEM");
                    // Shows "serial-reason" for the purchase request, then the helper below may
                    // copy its expense type and supplier bank details.
                    ttvPurchase.setText(StringUtil.addStr(item_purchase.getSerialNo() + "", item_purchase.getReason(), "-"));
                    setZiRanYangGuang();
                    break;
                case 13:
                    List<OfficersEntity> alItents = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvBnf.setText(GetNameIdUtil.getUserName(alItents));
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(alItents));
                    break;
                case 14:
                    ContractPmtTypsEntity results = data.getParcelableExtra("result");
                    ttvPayway.setText(results.getName());
                    ttvPayway.setReserve1(results.getId() + "");
                    break;
                case 15:
                    ppfvView1.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        reason.setText((reason.getText() + result));
                    }
                    break;
                case 17:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetOverreason.setText((vetOverreason.getText() + result));
                    }
                    break;
                case 18:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetDesc.setText((vetDesc.getText() + result));
                    }
                    break;
                case 19:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetRemark.setText((vetRemark.getText() + result));
                    }
                    break;
                case 20:
                    ClientEntity.ClientMain mainData1 = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(mainData1.getCode(), mainData1.getName(), "/"));
                    ttvClient.setReserve1(mainData1.getId() + "");
                    break;
                case 26:
                    List<OfficersEntity> alitent = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(alitent));
                    ttvCc.setReserve1(IdNameUtil.getUserId(alitent));
                    break;
                case 27:
                    DetailEntity paymentFee = data.getParcelableExtra("DATA");
                    // A new row goes to the top of the list, then setPayAmount recomputes money
                    // from all rows.
                    paymentFeeList.add(0, paymentFee);
                    paymentFeeAdapter.notifyDataSetChanged();
                    setPayAmount();
                    break;
                case 28:
                    DetailEntity paymentFee2 = data.getParcelableExtra("DATA");
                    // The old row is removed at the position recorded when editing began, and the
                    // edited copy is inserted at the top.
                    paymentFeeList.remove(paymentFee2.getPosition());
                    paymentFeeList.add(0, paymentFee2);
                    paymentFeeAdapter.notifyDataSetChanged();
                    setPayAmount();
                    break;
                case 29:
                    ProjActivityEntity pae = data.getParcelableExtra("DATA");
                    //获取id和名称
                    projectActivityLv1 = pae.getId_Lv1();
                    projectActivityLv1Name = pae.getName_Lv1();
                    projectActivityLv2 = pae.getId();
                    projectActivityLv2Name = pae.getName();

                    ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name, projectActivityLv2Name, "/"));

                    break;
                case 30:
                    // The returned entity replaces bankInfoEntity as a whole, so every bank field
                    // sent later comes from this choice.
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());//营业部
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());//清算银行
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));//省市
                    break;
                case 31:
                    RelateContEntity relateContEntity = data.getParcelableExtra("DATA");
                    // The related contract sets the label "serial/name", flow code, task id and
                    // amounts, then the supplier, bank and account, and finally the expense type
                    // with its icon and tax fields.
                    ttvRelateContNo.setText(StringUtil.addStr(relateContEntity.getSerialNo(), relateContEntity.getContractName(), "/"));//合同编号/合同名称
                    ttvRelateContNo.setReserve1(relateContEntity.getFlowcode());
                    ttvRelateContNo.setNum(relateContEntity.getTaskId());//任务id
                    ttvRelateContTotalAmount.setText(relateContEntity.getTotalAmount());//合同总金额;
                    ttvRelateContAmountPaid.setText(relateContEntity.getPaidAmount());//已付金额;
                    ttvBeneficiary.setText(relateContEntity.getSupplierName());//供应商
                    ttvBeneficiary.setReserve1(relateContEntity.getSupplierId() + "");
                    ttvClearingBank.setText(relateContEntity.getBankName());//清算银行
                    account.setText(relateContEntity.getBankAccount());//银行账号

                    //获取和设置成本类型
                    catcode = relateContEntity.getExpenseCatCode();
                    cat = relateContEntity.getExpenseCat();
                    typeName = relateContEntity.getExpenseType();
                    typeCode = relateContEntity.getExpenseCode();
                    typeIcon = relateContEntity.getExpenseIcon();
                    costType.setText(cat + "/" + typeName);
                    Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                    nav_up.setBounds(0, 0, 60, 60);
                    costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                    showTax();
                    break;
                case 32:
                    List<DetailEntity> paymentFees = data.getParcelableArrayListExtra("DATA");
                    // Imported rows are inserted at the top in the order returned, then money is
                    // recomputed.
                    paymentFeeList.addAll(0, paymentFees);
                    paymentFeeAdapter.notifyDataSetChanged();
                    setPayAmount();
                    break;
                case 33:
                    NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity expense = data.getParcelableExtra("CHOOSEITEM");
                    //获取和设置成本类型
                    catcode = expense.getExpenseCatCode();
                    cat = expense.getExpenseCat();
                    typeName = expense.getExpenseType();
                    typeCode = expense.getExpenseCode();
                    typeIcon = expense.getExpenseIcon();
                    ttvAccountItem.setText(expense.getAccountItem());  //用来显示
                    ttvAccountItem.setReserve1(expense.getAccountItemCode());//reserve1: 隐藏值
                    costType.setText(cat + "/" + typeName);
                    if (isShowExpenseDesc == 1 && !StringUtil.isBlank(expense.getExpenseDesc())) {
                        ttvCategoryHint.setText(expense.getExpenseDesc());
                        ttvCategoryHint.setVisibility(View.VISIBLE);
                    } else {
                        ttvCategoryHint.setText("");
                        ttvCategoryHint.setVisibility(View.GONE);
                    }


                    Drawable nav_up2 = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                    nav_up2.setBounds(0, 0, 60, 60);
                    costType.getTv_type2().setCompoundDrawables(null, null, nav_up2, null);
                    showTax();

                    break;
                case 187:
                    String reasons = data.getStringExtra("VIEW");
                    String names = data.getStringExtra("NAME");
                    // Passes the reserved field name and chosen text to the reserved view.
                    reserved.setChooseText(reasons, names);
                    break;
                case 188:
                    int payTypeId = data.getIntExtra("NAMEID", 0);
                    String payTypeName = data.getStringExtra("NAME");
                    ttvPayType.setText(payTypeName);
                    // The chosen payment type id (0 if absent) and name replace ttvPayType's
                    // values.
                    ttvPayType.setReserve1(payTypeId + "");
                    break;
                case 989:
                    TraCostCenterEntity costCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    // Codes 989 to 998 come from pickers for the applicant block and hand the
                    // chosen item straight to it.
                    fuivData.setData(costCenterEntity);


                    break;
                case 991:
                    AreaOfficeEntity region = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(region);
                    break;
                case 992:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A new applicant triggers a reload of their user data through
                    // setNewApplicant.
                    setNewApplicant(String.valueOf(operatorUserEntity.getRequestorUserId()));
                    break;
                case 993:
                    AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaOfficeEntity);
                    break;
                case 994:
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 996:
                    GroupEntity mainData = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(mainData);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity workunit = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(workunit);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity result = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(result);

                    }
                    break;
                default:
                    break;
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity event) {
        //数据更新
        csvDetails.addData(event);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        //销毁页面
        PaymentActivity.this.finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOtherForms(List<FormEntity> list) {
        //关联单据
        tlvRelationForm.setText(Stream.of(list)
                .map(v -> StringUtil.addStr("" + v.getSerialNo(), v.getTaskName(), "/")).toList());
        tlvRelationForm.setReserve1(StringUtil.getValueByMethod(list,"getTaskId"));
        tlvRelationForm.setReserve2(StringUtil.getValueByMethod(list,"getFlowCode"));
    }


    /**
     * 关闭页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    /**
     * 费用类型选择
     */
    public void initCostType() {

        // Rebuilt on each call, with a fresh adapter bound to the grid before the request, so the
        // grid starts empty until the response arrives.
        data_list = new ArrayList<>();
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list,
                R.layout.item_expense_gvcosttype, from, to);

        mGridView.setAdapter(sim_adapter);

        // Requests expense types with the argument "4"; the response's result value selects the
        // display mode stored in typeShow.
        NetAPI.getExpenseType("4", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {

                NewTypesEntity entity = new Gson().fromJson(result, NewTypesEntity.class);

                typeShow = entity.getResult();
                isShowExpenseDesc = entity.getIsShowExpenseDesc();

                if (entity.getResult() == 1) {//图标形式
                    boxEntities = entity.getExpTypBoxOutputs();
                    // A grid response without box entries leaves the grid empty and skips the
                    // height adjustment.
                    if (boxEntities == null)
                        return;
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map = new HashMap<>();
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

                    // Resizes the grid to fit its rows, as it sits inside a scroll view.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);

                } else if (entity.getResult() == 2 || entity.getResult() == 3) {
                    listEntities = entity.getExpTypListOutputs();

                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();

                    for (NewTypesEntity.ExpTypListOutputsEntity costt : listEntities) {
                        ParentTypeEntity bean = new ParentTypeEntity();
                        bean.setId(costt.getId());
                        bean.setExpenseCode(costt.getExpenseCode());
                        bean.setExpenseType(costt.getExpenseType());
                        bean.setExpenseIcon(costt.getExpenseIcon());
                        bean.setIsTravel(costt.getIsTravel());
                        bean.setIsDaily(costt.getIsDaily());
                        bean.setIsApproval(costt.getIsApproval());
                        bean.setExpenseDesc(costt.getExpenseDesc());
                        leftData.add(costt.getExpenseType());
                        leftbackData.add(bean);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> arraychild = new ArrayList<>();
                        for (int j = 0; j < costt.getGetExpTypeList().size(); j++) {
                            arraychild.add(costt.getGetExpTypeList().get(j));
                        }
                        rightData.put(costt.getExpenseType(), arraychild);
                    }
                }
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                // Dismisses progress on completion; getData's start showed it and its own
                // completion does nothing.
                dissmisProgress();
            }

            @Override
            public void start() {

            }
        }, TAG);
    }


    public void showTypeView(){

        // Without loaded parent and child data a toast reports that no expense types exist and no
        // popup opens.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }

        pop = new SelectPop(PaymentActivity.this, getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData,
                new SelectPop.OnSelectedFinish() {

                    @Override
                    public void onSelectedFinish(int itemid, String parentName, int position, String childName) {
                        // The chosen child is found by parent name and position in rightData, the
                        // same map SelectPop was built from.
                        NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity bean = rightData.get(parentName).get(position);
                        catcode = bean.getExpenseCatCode();
                        cat = bean.getExpenseCat();
                        typeName = bean.getExpenseType();
                        typeCode = bean.getExpenseCode();
                        typeIcon = bean.getExpenseIcon();

                        ttvAccountItem.setText(bean.getAccountItem());
                        ttvAccountItem.setReserve1(bean.getAccountItemCode());

                        costType.setText(cat + "/" + typeName);

                        if (isShowExpenseDesc==1&&!StringUtil.isBlank(bean.getExpenseDesc())) {
                            ttvCategoryHint.setText(bean.getExpenseDesc());
                            ttvCategoryHint.setVisibility(View.VISIBLE);
                        } else {
                            ttvCategoryHint.setText("");
                            ttvCategoryHint.setVisibility(View.GONE);
                        }

                        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        drawable.setBounds(0, 0, 60, 60);
                        costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

                        showTax();

                        // The popup closes itself after applying the selection.
                        pop.dismiss();
                    }
                }, listEntities);

        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 费用类型图标形式回调
     *
     * @param usedinfoentity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity usedinfoentity) {
        //选中后处理
        costType.setText(usedinfoentity.getExpenseCat() + "/" + usedinfoentity.getExpenseType());

        catcode = usedinfoentity.getExpenseCatCode();
        cat = usedinfoentity.getExpenseCat();
        typeName = usedinfoentity.getExpenseType();
        typeCode = usedinfoentity.getExpenseCode();
        typeIcon = usedinfoentity.getExpenseIcon();

        ttvAccountItem.setText(usedinfoentity.getAccountItem());
        ttvAccountItem.setReserve1(usedinfoentity.getAccountItemCode());

        if (isShowExpenseDesc==1&&!StringUtil.isBlank(usedinfoentity.getExpenseDesc())) {
            ttvCategoryHint.setText(usedinfoentity.getExpenseDesc());
            ttvCategoryHint.setVisibility(View.VISIBLE);
        } else {
            ttvCategoryHint.setText("");
            ttvCategoryHint.setVisibility(View.GONE);
        }


        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

        showTax();
    }


    /*流程步骤*/
    private void getProcList() {
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    // Shows the process steps only when the response is not empty; an error leaves
                    // the list hidden.
                    ProcListEntity entity = new Gson().fromJson(data, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }



    public boolean isDirect(){

        String num;
        // Uses the local amount when it is visible, otherwise the payment amount, the same choice
        // made when lastAmount was taken.
        if(paymentLocalAmount.getVisibility() == View.VISIBLE)
            num = paymentLocalAmount.getText().replace(",","");
        else
            num = money.getText();


        // directType 2 requires an unchanged amount: both present and equal is true, and any blank
        // gives false. For example, 1000 against 1000 passes and 1000 against 999 fails.
        if (directType == 2) {
            if(StringUtil.isBlank(lastAmount)&& StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(num))
                return false;
            else if(StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num)){
                int i = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(num));
                return i == 0;
            }
        } else if (directType == 3) {
            if(StringUtil.isBlank(lastAmount) && StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(num))
                return true;
            else if(StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num)){
                int i = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(num));
                return i != -1;
            }
        }
        // Any other directType, or a combination not matched above, allows direct submission.
        return true;
    }


    //付款直推
    public void bpmDirect(){

        // The buttons and progress are released before BackReasonActivity opens, since that screen
        // completes the direct step with the same form JSON and amount arguments as submit.
        setCommitAbled();
        dissmisProgress();

        BackReasonActivity.launch2(this, "F0009",
                flowguid,
                taskID, procId, getDateFormLocal().toJson(),
                "", getOverDateExpense(),
                isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");

    }



    public void laimLimitOrProjDept(int type){

        // For this CompanyUtil variant the project must first be confirmed for the applicant's
        // department, which then calls laimLimitJudge.
        if(CompanyUtil.KeXing1()){
            checkGetProjIsExistDepartment(type);
        }else{
            laimLimitJudge(type);
        }

    }


    /**
     * 报销上限判断
     */
    public void laimLimitJudge(int type) {

        // The limit check uses the local amount without commas when it is visible, otherwise the
        // payment amount.
        String amount = paymentLocalAmount.getVisibility()==View.VISIBLE ? paymentLocalAmount.getText().replace(",","") : money.getText();

        NetAPI.laimLimitJudge(taskID, catcode,
                typeCode, typeName,
                fuivData.getCostCenterId(), fuivData.getCostCenter(),
                amount,
                "",
                "F0009",
                projsEntity.getId(), projsEntity.getProjName(), "0", "0", "", fuivData.getRequestorUserId(),

                projectActivityLv1 + "", projectActivityLv1Name,
                projectActivityLv2 + "", projectActivityLv2Name,

                new Gson().toJson(paymentFeeList),

                ttvPayType.getText(),
                ttvRelateContNo.getNum() + "",
                fuivData.getRequestorDate(),

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // A null parse skips dealJudge: types 1 and 2 continue to contract info
                        // with 2 and 4, and any other type just re-enables the buttons.
                        ClaimLimitEntity entity = new Gson().fromJson(data, ClaimLimitEntity.class);
                        if (entity != null) {
                            dealJudge(entity, type);
                        } else {
                            if (type == 1) {
                                getContractInfo(2);
                            } else if (type == 2) {
                                getContractInfo(4);
                            } else {
                                setCommitAbled();
                                dissmisProgress();
                            }
                        }
                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        setCommitAbled();
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }


    private void checkGetProjIsExistDepartment(int type) {
        NetAPI.getProjIsExistDepartment(fuivData.getBusDeptId(), projsEntity.getId(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The project passes only on a body of "1" or "true"; any other body is
                        // shown to the user as the reason.
                        if ("1".equals(data) || data.equals("true")) {
                            laimLimitJudge(type);
                        } else {
                            setCommitAbled();
                            dissmisProgress();
                            TostUtil.show(data);
                        }
                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        setCommitAbled();
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }


    /**
     * 处理额度判断结果：0 未超限（记录超预算信息），1 超出本月报销额度，2 超出预算，3 超出项目额度
     */
    private void dealJudge(ClaimLimitEntity entity, int type) {
        // Result type 0 records any overruns and continues the chain, and types 1 to 3 show a
        // blocking dialog. Any other type re-enables the buttons without continuing.
        if (entity != null) {
            String info = "";
            switch (entity.getType()) {
                case 0:
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null
                            && entity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detailEntity :
                                entity.getProjLimitJudge().getDetails()) {

                            // Sums the project overrun amounts through BigDecimalUtil.add,
                            // starting from "". The text reads "project/type" + amount + "元;" for
                            // each detail.
                            projbuddata = BigDecimalUtil.add(projbuddata, detailEntity.getAmount());
                            projbudinfo += StringUtil.addStr(detailEntity.getProjName(), detailEntity.getExpenseType(), "/") + detailEntity.getAmount() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    // budgetInfo is reset before the details are read, so a check without budget
                    // overruns clears text left by an earlier check.
                    budgetInfo = "";
                    if (entity.getBudgetLimitJudge() != null && entity.getBudgetLimitJudge().getDetails() != null) {
                        if (entity.getBudgetLimitJudge().getDetails().size() != 0) {
                            for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detailEntity :
                                    entity.getBudgetLimitJudge().getDetails()) {
                                info += StringUtil.addStr(detailEntity.getCostCenter(),
                                        detailEntity.getExpenseType(), "-") + "超出预算" +
                                        detailEntity.getAmount() + "元;";
                            }

                            // budgetInfo is static, so it is shared by every instance; it is reset
                            // above on every check, so it holds only this check's budget details.
                            budgetInfo = info;
                            isOverBud = 1;
                        }
                    }
                    // Type 1 (commit) goes on with getContractInfo(2) toward submit, type 2
                    // (direct) with getContractInfo(4) toward bpmDirect, and any other type stops
                    // here.
                    if (type == 1) {
                        getContractInfo(2);
                    } else if (type == 2) {
                        getContractInfo(4);
                    } else {
                        setCommitAbled();
                    }
                    break;
                case 1:
                    showDialog("超出本月报销额度" + entity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                case 2:
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detailEntity :
                            entity.getBudgetLimitJudge().getDetails()) {
                        info += StringUtil.addStr(detailEntity.getCostCenter(),
                                detailEntity.getExpenseType(), "-") + "超出预算" +
                                detailEntity.getAmount() + "元\n";
                    }
                    // Budget overruns are listed one per line and the final line break is trimmed,
                    // for example "CC-Travel超出预算200元".
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                case 3:
                    String infoproj = "";
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detailEntity :
                                entity.getProjLimitJudge().getDetails()) {

                            infoproj += StringUtil.addStr(detailEntity.getProjName(),
                                    detailEntity.getExpenseType(), "/") +
                                    detailEntity.getAmount().
                                            toString() + "元" + "\n";
                        }
                    }
                    // Project overruns use "project/type" + amount + "元" per line, with the final
                    // line break trimmed.
                    showDialog(infoproj.endsWith("\n") ? infoproj.substring(0, infoproj.length() - 1) : infoproj);
                    break;
                default:
                    setCommitAbled();
                    break;
            }
        } else {
            setCommitAbled();
        }
    }

    public void showDialog(String object) {
        // A blank message shows no dialog and returns at once.
        if(StringUtil.isBlank(object)){
            return;
        }
        new CommonDialog(this,getString(R.string.chaobiaozhuntishi), object
                ,getString(R.string.cancel)).show();
        setCommitAbled();
        dissmisProgress();
    }


    private void matchBankNo(String bankno) {
        // The prefix is recorded before the request, so later text changes with the same prefix
        // send no new lookup even if this one fails.
        lastBankNo = bankno;
        NetAPI.matchingbankno(bankno, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // A blank response clears the head office name; errors leave it as it was.
                if(!StringUtil.isBlank(result)){
                    RecBankEntity bank = new Gson().fromJson(result, RecBankEntity.class);
                    ttvHeadOffice.setText(bank.getRecBankName());
                }else{
                    ttvHeadOffice.setText("");
                }
            }

            @Override
            public void onErro(String msg,Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }


    public void getContractInfo(int types){
        if(isContractPaymentMethod == 1){
            // Under the instalment method with a contract task, the contract's instalments are
            // fetched into contractEntityList for getFormDetailData; every other case goes
            // straight to the cost-share step.
            if(item_contract == null?false:item_contract.getTaskId() != 0){
                NetAPI.getContractByTaskId(taskID, item_contract.getTaskId(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        contractEntityList = new Gson().fromJson(result, new TypeToken<List<ContractEntity>>() {
                        }.getType());
                        getCostShareInfo(types);
                    }

                    @Override
                    public void onErro(String msg,Exception err) {
                        // A failed instalment fetch stops the chain with the error text and the
                        // buttons re-enabled.
                        setCommitAbled();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void start() {

                    }
                }, TAG);
            }else{
                getCostShareInfo(types);
            }
        }else{
            getCostShareInfo(types);
        }
    }


    public void saveImage(int types){
        // Uploads the Attachments files, stores the result, then uploads the Files files, so both
        // results are in place before the form JSON is built. After that, type 1 saves, 2 or 3
        // submits or approves, and 4 sends directly.
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String images) {
                ppfvView.setAttachments(images);
                ppfvView1.getUploadImages(images1 -> {
                    ppfvView1.setAttachments(images1);
                    switch (types){
                        case 1:
                            saveForm();
                            break;
                        case 2:
                        case 3:
                            bpmsubmit();
                            break;
                        case 4:
                            bpmDirect();
                            break;
                        default:
                            setCommitAbled();
                            break;
                    }
                });

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_client:
                    // Client selection returns through request code 20, which stores "code/name"
                    // and the client id.
                    ClientChooseActivity.launchForResult(this, ttvClient.getReserve1(), 20);
                break;
            case R.id.ttv_contract_out_date:
                new DateTimePickerTools(this, ttvContractOutDate.getTitle(), ttvContractOutDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                         ttvContractOutDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_contract_out_date_end:
                new DateTimePickerTools(this, ttvContractOutDateEnd.getTitle(), ttvContractOutDateEnd.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvContractOutDateEnd.setText(date);
                    }
                });
                break;
            case R.id.ttv_payway:
                // The current payment method name and the contract's method list are passed;
                // request code 14 returns the chosen method.
                ContractPayWayChooseActivity.launchForResult(this, ttvPayway.getText(), contractPmtTypsEntities, 14);
                break;
        }
    }


    //根据新人员id获取申请人信息
    public void setNewApplicant(String userguid) {
        // Loads the chosen user's data for form F0009 and hands only its operator user to the
        // applicant block; errors are ignored.
        NetAPI.getPerformanceUserInfo(userguid, "F0009", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity form = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(form.getOperatorUser());
            }

            @Override
            public void onErro(String msg,Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }


    public void setRefInvoiceAmount(int type) {
        String refAmount = tetRefAmount.getText();
        String ll = ttvRefShuilv.getText();
        String shuiE = tetRefShuie.getText();
        String noshuie = tetRefNoshuie.getText();
        // Types 1 (amount edited) and 2 (rate chosen) recompute tax with BigDecimalUtil.taxJs from
        // the amount and rate; type 3 (tax edited) keeps the typed tax. Excluded tax is then
        // amount minus tax, for example 113 − 13 = 100.
        if (type == 1 || type == 2) { //重新计算税额
            shuiE = BigDecimalUtil.taxJs(refAmount,ll);
            tetRefShuie.setText(shuiE);
        }
        noshuie = BigDecimalUtil.subtract(refAmount,shuiE);
        tetRefNoshuie.setText(noshuie);
    }


    private void setInvoiceAmount() {
        // With a blank local amount, after removing "-" and commas, the tax is cleared; with a
        // blank rate it becomes "0.00".
        if (StringUtil.isBlank(paymentLocalAmount.getText().replace("-", "").replace(",", ""))) {
            ttvShuie.setText("");
            return;
        }
        if (StringUtil.isBlank(tetShuilv.getText().trim())) {
            ttvShuie.setText("0.00");
        } else {
            String amount = "";
            // The visible airline fuel fee is the tax base instead of the local amount, which
            // keeps the other ticket amounts out of the tax.
            if (tetAirlineFuelFee.getVisibility() == View.VISIBLE) {
                amount = tetAirlineFuelFee.getText();
            } else {
                amount = paymentLocalAmount.getText().replace("-", "").replace(",", "");
            }
            ttvShuie.setText(BigDecimalUtil.taxJs(amount, tetShuilv.getText()));
        }
    }

    private void setFlightView(int visible) {
        tetAirlineFuelFee.setVisibility(visible);
        tetAirTicketPrice.setVisibility(visible);
        tetDevelopmentFund.setVisibility(visible);
        tetFuelSurcharge.setVisibility(visible);
        tetOtherTaxes.setVisibility(visible);
        // Hiding clears all five flight amounts so stale values are not sent, since
        // getFormMainDate sends them whenever they have text.
        if (visible == View.GONE) {
            tetAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }

    public void setEditListener() {
        money.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank amount, or one that is only "-", clears the local amount. With a blank
                // rate the local amount equals the payment amount. Otherwise it is their product
                // rounded HALF_UP to two places, for example 100 × 6.5 = 650.00.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        BigDecimal b = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(b + ""));
                    }
                }
                // After the local amount changes, the tax is recomputed and the capitalized-amount
                // text is rebuilt from the raw input with Amount2RMB.convert.
                setInvoiceAmount();
                ttvCapAmount.setText(Amount2RMB.convert(editable.toString()));
            }
        });
        paymentExchange.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new rate recomputes the local amount exactly as the amount watcher does.
                if (StringUtil.isBlank(money.getText())) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        BigDecimal b = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(b + ""));
                    }
                }
                // Each of these fields gets its own text again; if setText updates the content
                // view, the watchers registered below run and the tax and excluded tax follow the
                // new local amount.
                tetShuilv.setText(tetShuilv.getText());
                ttvShuie.setText(ttvShuie.getText());
            }
        });
        tetAirTicketPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The airline fuel fee is kept equal to ticket price plus fuel surcharge, for
                // example 800 + 100 = 900, whose own watcher then recomputes the tax.
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetFuelSurcharge.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetAirlineFuelFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInvoiceAmount();
            }
        });
        tetShuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInvoiceAmount();
            }
        });
        ttvShuie.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Excluded tax is the local amount minus tax, for example "1,130.00" − 130.00 =
                // 1000.00. A blank amount or tax copies the local amount without commas.
                if (!StringUtil.isBlank(paymentLocalAmount.getText().replace("-","").replace(",","")) && !StringUtil.isBlank(ttvShuie.getText())) {
                    BigDecimal b1 = BigDecimalUtil.newBigdecimal(paymentLocalAmount.getText().replace(",",""));
                    BigDecimal b2 = BigDecimalUtil.newBigdecimal(ttvShuie.getText());
                    BigDecimal b3 = b1.subtract(b2);
                    ttvNoshuie.setText(b3.toString());
                } else {
                    ttvNoshuie.setText(paymentLocalAmount.getText().replace(",",""));
                }
            }
        });
    }


    /**
     * 计算付款明细发生额
     */
    final void setPayAmount() {
        // First sets money to the sum of Amount over rows that have an InvPmtAmount. With
        // multi-currency payment on, or for the CompanyUtil variant tested here, that is
        // overwritten with the sum of InvPmtAmount itself.
        setPayAmountJiHui();
        if(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() !=0 || CompanyUtil.KeXing()) {
            List<String> list = new ArrayList<>();
            //显示付款金额
            for (DetailEntity item : paymentFeeList) {
                // Rows with a blank InvPmtAmount are left out of the sum. For example, 300 and 200
                // give 500.
                if (!StringUtil.isBlank(item.getInvPmtAmount())) {
                    list.add(item.getInvPmtAmount());
                }
            }
            money.setText(BigDecimalUtil.add(list));
        }
    }


    private void setPayAmountJiHui() {
        List<String> list = new ArrayList<>();
        //显示付款金额
        for (DetailEntity item : paymentFeeList) {
            if (!StringUtil.isBlank(item.getInvPmtAmount())) {
                list.add(item.getAmount().toString());
            }
        }
        money.setText(BigDecimalUtil.add(list));
    }


    /**
     * 检查付款金额合计、付款金额
     * @return 付款金额与费用明细汇总金额是否一致
     */
    private boolean checkPayAmount(){
        // Only with multi-currency payment on and the detail list visible must money equal the
        // InvPmtAmount total. For example, 500 against rows of 300 and 199.99 is rejected.
        if(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() !=0 && drPaymentFee.getVisibility() == View.VISIBLE){
            List<String> list = new ArrayList<>();
            //显示付款金额
            for (DetailEntity item : paymentFeeList) {
                if (!StringUtil.isBlank(item.getInvPmtAmount())) {
                    list.add(item.getInvPmtAmount());
                }
            }

            if(BigDecimalUtil.compareTo(money.getText(), BigDecimalUtil.add(list)) != 0){
                TostUtil.show("付款金额必须与费用明细汇总金额相同");
                return false;
            }
        }
        return true;
    }


    public void getCostShareInfo(int types) {
        // With no cost-share view, a hidden one or no rows, the approver request is skipped and
        // uploads start at once. Otherwise the share rows are sent for form F0009 and the three
        // returned approver ids are stored for getFormMainDate.
        if(csvDetails == null?true:((csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0)?false:true)){//成本分摊view不存在或者不显示提交时不校验
            saveImage(types);
        }else {//存在成本分摊时先获取成本分摊审批信息
            CostShareApprovalIdEntity entity = new CostShareApprovalIdEntity();
            entity.setFlowCode("F0009");
            entity.setExpIds("");
            entity.setCostShare(csvDetails.getListData());
            NetAPI.getCostShareApprovalIds(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String result) {
                    ApprovaldsEntity sharegguid = new Gson().fromJson(result, ApprovaldsEntity.class);
                    costShareApproval1 = sharegguid.getCostShareApproval1();
                    costShareApproval2 = sharegguid.getCostShareApproval2();
                    costShareApproval3 = sharegguid.getCostShareApproval3();
                    saveImage(types);
                }

                @Override
                public void onErro(String msg,Exception e) {
                    // A failed approver request stops the chain with the buttons re-enabled.
                    setCommitAbled();
                }

                @Override
                public void complite() {

                }

                @Override
                public void start() {

                }
            }, TAG);
        }
    }


    private String getExpIds() {
        // Rows with an expense id of 0 or less are skipped. Each other id is wrapped in slashes,
        // so ids 12 and 34 give "/12//34/", the form ImportPaymentExpenseActivity receives.
        String expIds = "";
        if (paymentFeeList != null && paymentFeeList.size() > 0) {
            for (DetailEntity entity : paymentFeeList) {
                if (entity.getExpId() > 0) {
                    expIds += "/" + entity.getExpId() + "/";
                }
            }
        }
        return expIds;
    }


    private String getCommitExpIds() {
        // Converts the slash form to a comma list: "/12//34/" becomes "/12,34/" and then "12,34";
        // with no ids the result is "".
        return getExpIds().replace("//", ",").replace("/", "");
    }


    /**
     * 检查字段的完整性
     * @return 完整性检查结果true:完整，false：不完整
     */
    public boolean isDataIntegrity(){
        // With the integrity flag on, the first row marked incomplete blocks submit, and the
        // message gives its 1-based number.
        if(isDataIntegrity == 1){
            for (int i = 0; i < paymentFeeList.size(); i++) {
                if(paymentFeeList.get(i).getIsIntegrity() == 1){//数据不完整
                    TostUtil.show("你选择的第" + (i+1) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * 判断是否选中所有项目,当需要验证成本中心和所选项目的关系的时候判断，其他时候直接返回true
     * @return 是否选中所有项目true:选中所有项目，其他时候为真
     */
    public boolean isHasShowAllProj(){
        // False only when the project-to-cost-center check applies (flag 1 and a cost center
        // chosen); true otherwise.
        return (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0)?false:true;
    }


    /**
     * 判断所选项目与成本中心是否匹配
     */
    public void checkCostCenterProj(int types){
        //写一个请求获取由所选成本中心获取的项目数据
        NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // An empty or unparsable project list lets every row pass; otherwise each row with
                // a non-"0" project id must be in the list.
                List<ProjsEntity> entity = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                }.getType());
                if(entity == null?false:entity.size() != 0) {
                    //验证每一项费用明细中的项目是否在这个项目list中
                    for (int i = 0; i < paymentFeeList.size(); i++) {
                        if(paymentFeeList.get(i).getProjId() != null && !paymentFeeList.get(i).getProjId().equals("0")){//如果有设置项目id值,则需要判断是否在所选成本中心的下面
                            ProjsEntity p = new ProjsEntity();
                            p.setId(StringUtil.getInt(paymentFeeList.get(i).getProjId()));
                            // The probe entity has only its id set, so the match depends on how
                            // ProjsEntity defines equals.
                            if(!entity.contains(p)){
                                TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                return;
                            }
                        }
                    }
                }
                // Reached only when all rows match; a mismatch returns after the toast without
                // going on.
                laimLimitOrProjDept(types);
            }

            @Override
            public void onErro(String msg, Exception err) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        },TAG);
    }


    public boolean kexingFormHaveFeeList() {
        if (CompanyUtil.KeXing()) {
           // For the CompanyUtil variant tested here, flows other than the two listed, with the
           // detail list enabled, need at least one detail row.
           if(!this.flowguid.equals("1C488D62-3B6D-47BA-9746-B3540E19C39D") && !this.flowguid.equals("86B03118-63AF-4911-92B8-AEC81FE22C96") && entity.getPaymentExpDetail() == 1 && paymentFeeList.size() <= 0){
               TostUtil.show("请填写费用明细");
               return false;
           }
        }
        return true;
    }


    private boolean checkDate() {
        // Without detail rows there is nothing to date-check.
        if (paymentFeeList == null || paymentFeeList.size() == 0) {
            return true;
        }

        for (DetailEntity detailEntity : paymentFeeList) {

            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(detailEntity)) {
                    return false;
                }
            }
            // A blank expirationTime or "0" means no limit. It skips only the date limit, so every
            // detail is still checked against overdue periods.
            if (StringUtil.isBlank(expirationTime) || expirationTime.equals("0")) continue;
            // With the limit on, a row dated no later than expirationTime, as TimeUtile.isBig
            // decides, blocks submit; the message is English when the user's language is "en".
            if (isLimitExpirationTime == 1 && !StringUtil.isBlank(detailEntity.getExpenseDate()) && !TimeUtile.isBig(detailEntity.getExpenseDate(), expirationTime)) {

                if (UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en"))
                    TostUtil.show("Can only reimburse the cost after " + expirationTime);
                else TostUtil.show("只能报销" + expirationTime + "之后的费用");
                return false;
            }
        }
        return true;
    }


    private boolean checkOverduePeriod(DetailEntity detailEntity) {
        //如果费用日期在逾期范围内
        String invoiceDate = detailEntity.getExpenseDate();
        // The expense date is split on "/" into year and month, and each overdue period covering
        // that month is tested.
        int year = TimeUtile.getYear(invoiceDate, "/");
        int month = TimeUtile.getMonth(invoiceDate, "/");
        for (OverduePeriodEntity opl : overduePeriodOfList) {
            int startMth = Integer.parseInt(opl.getStartMth());
            int endMth = Integer.parseInt(opl.getEndMth());
            if (month >= startMth && month <= endMth) {
                String dateStr = "";
                // The cut-off is "year/UpToMth", using the next year when IsNextYear is 1. For
                // example, an expense in month 3 matched by period 1–3 with UpToMth 4 is due by
                // month 4 of the same year.
                if (opl.getIsNextYear() == 1) {
                    //跨年结算
                    dateStr = year + 1 + "/" + opl.getUpToMth();
                } else {
                    dateStr = year + "/" + opl.getUpToMth();
                }
                // The deadline month comes from deadlineDateTime or, when that is blank, the
                // device's current month. Both are compared with the cut-off in yyyy/MM, and a
                // later deadline blocks submit.
                if (TimeUtile.isBig(
                        TimeUtile.getYYMM(StringUtil.isBlank(deadlineDateTime) ?
                                new SimpleDateFormat("yyyy/MM").format(new Date()) : deadlineDateTime)
                        , dateStr, new SimpleDateFormat("yyyy/MM"))) {
                    TostUtil.show("超过期限无法报销");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * 将超过截止日期的费用明细标记为过期
     */
    private String getOverDateExpense() {
        // A blank value or "0" means no expiration limit, so nothing is marked.
        if (StringUtil.isBlank(expirationTime) || expirationTime.equals("0")) return "";
        // Marks each row dated no later than expirationTime as expired (IsExpExpired 1) directly
        // on the list, so the detail table built afterwards carries the mark; rows are never
        // unmarked here.
        for (DetailEntity deta : paymentFeeList) {
            if ((!StringUtil.isBlank(deta.getExpenseDate())) && (!TimeUtile.isBig(deta.getExpenseDate(), expirationTime))) {
                deta.setIsExpExpired(1);
            }
        }
        return StringUtil.isBlank("") ? "" :
                new Gson().toJson(new CommonFieldEntity(""));
    }


    private String getCostCenterMgrUserIds() {
        String ids = "";
        for (DetailEntity deta : paymentFeeList) {
            // Skips blank, "0" and already listed ids, building "|5||7|" from 5, 7 and another 5;
            // the replacements then give "5,7".
            if (StringUtil.isBlank(deta.getCostCenterMgrUserId()) || deta.getCostCenterMgrUserId().equals("0")
                    || ids.contains("|" + deta.getCostCenterMgrUserId() + "|"))
                continue;
            ids += "|" + deta.getCostCenterMgrUserId() + "|";
        }
        ids = ids.replace("||", ",").replace("|", "");
        return ids;
    }


    private void checkFormInvRule(final int type) {
        FormInvoiceAuditEntity auditEntity = new FormInvoiceAuditEntity();
        // Sends the requirement "CorpPayment", the form's date, beneficiary and bank data and all
        // detail rows for an invoice audit.
        auditEntity.setRequirement("CorpPayment");
        auditEntity.setForm(taskID, fuivData.getRequestorDate(), "", ttvBeneficiary.getReserve1(),
                ttvBeneficiary.getText(), ttvClearingBank.getText(), account.getText());
        auditEntity.setExpPayment(paymentFeeList);
        NetAPI.checkFormInvRule(new Gson().toJson(auditEntity), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                List<FormInvRuleResultEntity> ruleList = new Gson().fromJson(responseStr,
                        new TypeToken<List<FormInvRuleResultEntity>>() {
                        }.getType());

                // No rules returned means no invoice issue, and the limit check runs at once.
                if (ruleList == null || ruleList.size() == 0) {
                    laimLimitOrProjDept(type);
                    return;
                }
                // 0: 通过, 1: 强制拦截, 2: 提示后可确认提交
                int ruleLevel = 0;
                String content = "";
                // Tags are written onto matching rows first. A forced-control error sets level 1,
                // which no later rule can lower; tag 9 and tags 23 or 24 raise the level to 2 only
                // while it is not 1.
                for (FormInvRuleResultEntity ruleResultEntity : ruleList) {

                    setTag(ruleResultEntity.getCode(), ruleResultEntity.getNumber(), ruleResultEntity.getTags());
                    if (ruleResultEntity.isHasForcedControlError()) {
                        ruleLevel = 1;
                        content = "费用金额大于关联的发票金额，请核对后再次提交\n";
                        continue;
                    }
                    if (ruleResultEntity.getTags() != null && InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 9)) {
                        if (ruleLevel != 1) {
                            content = "费用金额大于关联的发票金额，是否确认提交？\n";
                            ruleLevel = 2;
                        }
                    }
                    //连号
                    else if ((ruleResultEntity.getTags() != null && InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 23))
                            || InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 24)) {
                        if (ruleLevel != 1) {
                            ruleLevel = 2;
                        }
                        Integer index = 0;

                        // index ends at the 1-based position of the row whose id equals the rule's
                        // flag, or at the row count when none matches.
                        for (DetailEntity deta : paymentFeeList) {
                            index++;
                            if (String.valueOf(deta.getId()).equals(ruleResultEntity.getFlag()))
                                break;
                        }
                        // For this CompanyUtil variant a tag 23 or 24 adds one fixed message and
                        // stops the loop, so later rules are not examined.
                        if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 23)
                                || InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 24))) {
                            content += "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                            break;
                        }

                        if (InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 23))
                            content += "费用明细" + index + ":" + InvoiceTagUtil.getTagNameWithTagId(ruleResultEntity.getTags(), 23) + "\n";
                        if (InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 24))
                            content += "费用明细" + index + ":" + InvoiceTagUtil.getTagNameWithTagId(ruleResultEntity.getTags(), 24) + "\n";

                    }
                }
                // Level 1 only informs and stops; level 2 asks and continues with the limit check
                // if confirmed; level 0 continues at once.
                if (ruleLevel == 1) {
                    new CommonDialog(PaymentActivity.this, "发票稽核提示", content, getString(R.string.cancel)).show();
                } else if (ruleLevel == 2) {
                    new CommonDialog(PaymentActivity.this, "发票稽核提示", content, getString(R.string.cancel),
                            getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            laimLimitOrProjDept(type);
                        }
                    }).show();
                } else {
                    laimLimitOrProjDept(type);
                }
            }

            @Override
            public void onErro(String erroStr, Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }


    private void setTag(String invoiceCode, String invoiceNo, List<InvTagEntity> list) {
        // Rows whose invoice code and number both match get the rule's tag ids and names, which
        // getPaymentFeeData sends as TagId and TagName.
        for (DetailEntity deta : paymentFeeList) {
            if (deta.getInvoiceCode().equals(invoiceCode) &&
                    deta.getInvoiceNumber().equals(invoiceNo)) {
                deta.setTagId(StringUtil.getValueByMethod(list));
                deta.setTagName(StringUtil.getTagNames(list));
            }
        }
    }


    private void setZiRanYangGuang() {
        // For the CompanyUtil variant tested here, the chosen purchase request supplies the
        // expense type, supplier and bank account; other variants change nothing.
        if (CompanyUtil.isZiRanYangGuang()) {
            catcode = item_purchase.getExpenseCatCode();
            cat = item_purchase.getExpenseCat();
            typeName = item_purchase.getExpenseType();
            typeCode = item_purchase.getExpenseCode();
            typeIcon = item_purchase.getExpenseIcon();
            costType.setText(StringUtil.addStr(cat, typeName, "/"));
            ttvBeneficiary.setText(item_purchase.getSupplierName());
            ttvBeneficiary.setReserve1(item_purchase.getSupplierId() + "");
            ttvClearingBank.setText(item_purchase.getDepositBank());
            account.setText(item_purchase.getBankAccount());
        }
    }


    /**
     * 检查供应商和合同是否一致
     */
    public Observable<Boolean> checkSupplierUnanimous() {
        return Observable.create(
                new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> emitter) {
                        // The server check runs only with the flag on, a beneficiary name and a
                        // contract task id of 1 or more; otherwise true is emitted so formRule
                        // goes on.
                        if (supplierNoDifference == 1 && !StringUtil.isBlank(ttvBeneficiary.getText()) && item_contract.getTaskId() >= 1) {
                            NetAPI.checkSupplierUnanimous(item_contract.getTaskId() + "", ttvBeneficiary.getText(), new OkHttpHelper.DefaultCallBack() {

                                @Override
                                public void start() {
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(String responseStr) {
                                    // Only the exact body "true" counts as a match; the stream
                                    // completes in complite.
                                    emitter.onNext("true".equals(responseStr));
                                }

                                @Override
                                public void onErro(String erroStr, Exception e) {
                                    setCommitAbled();
                                    dissmisProgress();
                                }

                                @Override
                                public void complite() {
                                    emitter.onComplete();
                                }
                            }, TAG);
                        } else {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }
                });
    }


    public Observable<List<ProjsEntity>> checkProjByCostCenter() {
        return Observable.create(
                new ObservableOnSubscribe<List<ProjsEntity>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<ProjsEntity>> emitter) {
                        // Projects are fetched only when the cost-center restriction applies;
                        // otherwise an empty list is emitted, which formRule treats as no
                        // restriction.
                        if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0) {
                            NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(String responseStr) {
                                    List<ProjsEntity> projsEntityList = (List<ProjsEntity>)
                                            new Gson().fromJson(responseStr, new TypeToken<List<ProjsEntity>>() {
                                            }.getType());
                                    emitter.onNext(projsEntityList);
                                }

                                @Override
                                public void onErro(String erroStr, Exception e) {
                                    setCommitAbled();
                                    dissmisProgress();
                                }

                                @Override
                                public void complite() {
                                    emitter.onComplete();
                                }
                            }, TAG);
                        } else {
                            emitter.onNext(new ArrayList<ProjsEntity>());
                            emitter.onComplete();
                        }
                    }
                });
    }


    public Observable<List<FormInvRuleResultEntity>> checkFormInvRule() {
        return Observable.create(
                new ObservableOnSubscribe<List<FormInvRuleResultEntity>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<FormInvRuleResultEntity>> emitter) throws Exception {
                        // Builds the same audit request as checkFormInvRule(int) and always sends
                        // it; the parsed rule list is emitted as is.
                        FormInvoiceAuditEntity auditEntity = new FormInvoiceAuditEntity();
                        auditEntity.setRequirement("CorpPayment");
                        auditEntity.setForm(taskID, fuivData.getRequestorDate(), "",
                                ttvBeneficiary.getReserve1(), ttvBeneficiary.getText(), ttvClearingBank.getText(), account.getText());
                        auditEntity.setExpPayment(paymentFeeList);
                        NetAPI.checkFormInvRule(new Gson().toJson(auditEntity), new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(String responseStr) {
                                List<FormInvRuleResultEntity> ruleList = (List<FormInvRuleResultEntity>)
                                        new Gson().fromJson(responseStr, new TypeToken<List<FormInvRuleResultEntity>>() {
                                        }.getType());
                                emitter.onNext(ruleList);
                            }

                            @Override
                            public void onErro(String erroStr, Exception e) {
                                setCommitAbled();
                                dissmisProgress();
                            }

                            @Override
                            public void complite() {
                                emitter.onComplete();
                            }
                        }, TAG);
                    }
                });
    }


    private void formRule(final int type) {
        // zip waits for one value from each of the three checks. A supplier mismatch, a project
        // outside the cost center or a blocking invoice rule returns false, and true continues to
        // the limit check.
        Observable.zip(checkSupplierUnanimous()
                , checkProjByCostCenter(), checkFormInvRule(), new Function3<Boolean, List<ProjsEntity>, List<FormInvRuleResultEntity>, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean, List<ProjsEntity> projsEntities, List<FormInvRuleResultEntity> ruleResultEntities) throws Exception {
                        if (!aBoolean) {
                            TostUtil.show("供应商信息与合同单上签署主体不一致，请核对后再尝试提交");
                            setCommitAbled();
                            dissmisProgress();
                            return false;
                        }
                        if (projsEntities != null && projsEntities.size() != 0) {
                            for (int i = 0; i < paymentFeeList.size(); i++) {
                                // Rows without a project or with project "0" are not restricted;
                                // the first unmatched row stops submit with its 1-based number.
                                if (paymentFeeList.get(i).getProjId() == null || paymentFeeList.get(i).getProjId().equals("0"))
                                    continue;
                                ProjsEntity pro = new ProjsEntity();
                                pro.setId(StringUtil.getInt(paymentFeeList.get(i).getProjId()));
                                if (!projsEntities.contains(pro)) {
                                    setCommitAbled();
                                    dissmisProgress();
                                    TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                    return false;
                                }
                            }
                        }

                        if (ruleResultEntities != null && ruleResultEntities.size() > 0) {
                            int rules = 0;
                            for (FormInvRuleResultEntity ruleResultEntity : ruleResultEntities) {

                                setTag(ruleResultEntity.getCode(), ruleResultEntity.getNumber(), ruleResultEntity.getTags());
                                // A forced-control error sets level 1, which stays; tag 9 sets
                                // level 2 only while the level is not 1.
                                if (ruleResultEntity.isHasForcedControlError()) {
                                    rules = 1;
                                } else if (ruleResultEntity.getTags() != null && InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 9) && rules != 1) {
                                    rules = 2;
                                }
                            }
                            if (rules == 1) {

                                new CommonDialog(PaymentActivity.this, "发票稽核提示", "上传发票销方信息与所选供应商信息不一致，请核对后再次提交",
                                        getString(R.string.cancel)).show();
                                setCommitAbled();
                                dissmisProgress();
                                return false;
                            } else if (rules == 2) {

                                new CommonDialog(PaymentActivity.this, "发票稽核提示", "上传发票销方信息与所选供应商信息不一致，是否确认提交？",
                                        getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                    // Confirming the warning disables the buttons again and
                                    // continues with the limit check; this path returns false, so
                                    // the subscriber just re-enables the buttons until then.
                                    @Override
                                    public void onClick() {
                                        setCommitUnAbled();
                                        laimLimitOrProjDept(type);
                                    }
                                }).show();
                                setCommitAbled();
                                dissmisProgress();
                                return false;
                            }
                        }
                        return true;
                    }
                }

        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // true goes on to the department and limit checks; false, already reported, only
                // releases progress and the buttons.
                if (aBoolean)
                    laimLimitOrProjDept(type);
                else {
                    dissmisProgress();
                    setCommitAbled();
                }
            }
        });

    }



    @Override
    protected void initTitle() {

    }


    private void reganRule() {
    }
}
