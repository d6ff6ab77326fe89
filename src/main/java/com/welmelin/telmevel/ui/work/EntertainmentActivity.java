/*
 * Builds, checks and sends a hospitality expense form, either as a new claim or as a task reopened
 * for approval. onCreate reads the task, process, page type and flow id from the intent extras.
 * initData first downloads the expense-category tree, and that request's complite callback then
 * calls getFormData, which decides which fields show, which are required (gathered in viewList)
 * and what they start with. Text watchers link the amounts: the six fee fields sum into tetAmount,
 * and tetAmount times tetHuilv gives ttvBamount. Commit and direct clicks run checkText, then
 * laimLimitJudge, then saveImage, ending in submitForm, approveForm or bpmDirect, each sending the
 * payload built by getDateFormLocal.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.ClientEntity;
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
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostCenterChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：公务招待费
 */
public class EntertainmentActivity extends BaseActivity {

    /**
     * Request code for the approver picker opened from avApprover's head; onActivityResult writes
     * the chosen user into saveHelp and onto avApprover.
     */
    public static final int CHOOSE_APPROVER = 1; // 选择审批人
    /**
     * 超出预算信息
     */
    public static String budgetInfo;

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.ttv_type)
    TitleTextView ttvType;
    @BindView(R.id.ttv_category)
    TitleTextView ttvCategory;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    /**
     * Exchange-rate field; its text is multiplied with tetAmount to fill ttvBamount, and a
     * currency pick overwrites it with that currency's rate.
     */
    @BindView(R.id.tet_huilv)
    TitleEditText tetHuilv;
    /**
     * Local-currency amount, only ever written by code (watchers and currency pick); it is sent as
     * LocalCyAmount and to the limit check with thousands separators removed.
     */
    @BindView(R.id.ttv_bamount)
    TitleTextView ttvBamount;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    /**
     * Claimed amount in the chosen currency; sumTotalAmount and the detail views' text listeners
     * both write it, and its watcher recomputes ttvBamount.
     */
    @BindView(R.id.tet_amount)
    TitleEditText tetAmount;
    /**
     * Counterparty customer code, filtered and length-capped as typed and, when
     * CompanyUtil.isAnMeiTe() is true, checked again by atoVerityCustomerCode before commit or
     * direct.
     */
    @BindView(R.id.tet_entertain_customer_code)
    TitleEditText tetEntertainCustomerCode;
    @BindView(R.id.ttv_entertain_start)
    TitleTextView ttvEntertainStart;
    @BindView(R.id.ttv_entertain_end)
    TitleTextView ttvEntertainEnd;
    @BindView(R.id.tet_visitor)
    TitleEditText tetVisitor;
    @BindView(R.id.tet_visitor_day)
    TitleEditText tetVisitorDay;
    @BindView(R.id.tet_entertain_reason)
    TitleEditText tetEntertainReason;
    @BindView(R.id.tet_entertain_object)
    TitleEditText tetEntertainObject;
    @BindView(R.id.tet_entourage)
    TitleEditText tetEntourage;
    @BindView(R.id.tet_entourage_count)
    TitleEditText tetEntourageCount;

    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ttv_use_car)
    TitleTextView ttvUseCar;
    @BindView(R.id.tet_car_amount)
    TitleEditText tetCarAmount;
    @BindView(R.id.tet_road_amount)
    TitleEditText tetRoadAmount;
    @BindView(R.id.tet_meal_amount)
    TitleEditText tetMealAmount;
    @BindView(R.id.tet_gift_fee)
    TitleEditText tetGiftFee;
    @BindView(R.id.tet_hotel_amount)
    TitleEditText tetHotelAmount;
    @BindView(R.id.tet_other_amount)
    TitleEditText tetOtherAmount;
    @BindView(R.id.tet_per_capita_amount)
    TitleEditText tetPerCapitaAmount;

    /**
     * Holds the Reserved1 to Reserved10 custom fields; it is made visible only when the form
     * fields include Reserved1.
     */
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.vet_expense_desc)
    VoiceEditText vetExpenseDesc;

    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    /**
     * Approver chooser; it joins the required list only when the ApprovalMode field is shown, and
     * checkText then tests saveHelp rather than the view's own text.
     */
    @BindView(R.id.avApprover)
    ApproverView avApprover;

    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.plv_list)
    ProcListView plvList;

    /**
     * Cost-detail rows, shown only when the server flags EntertainmentDetail as 1; while shown,
     * tetAmount is disabled and takes its text from this view.
     */
    @BindView(R.id.dmv_cost_details)
    DetailsMainView dmvCostDetails;
    /**
     * Visitor rows, shown when EntertainmentVisitor is 1; its CostCenter cells open the
     * cost-center picker with request code 5.
     */
    @BindView(R.id.dmv_visitor_details)
    DetailsMainView dmvVisitorDetails;
    /**
     * Entertainment-plan rows, shown when EntertainmentPlan is 1 and sent through getFeePlanData.
     */
    @BindView(R.id.dmv_entertain_details)
    DetailsMainView dmvEntertainDetails;
    @BindView(R.id.tv_category_hint)
    TextView tvCategoryHint;
    @BindView(R.id.ttv_operator_dept)
    TitleTextView ttvOperatorDept;
    @BindView(R.id.ttv_operator_user)
    TitleTextView ttvOperatorUser;
    /**
     * Hint box under the customer code, made visible and filled with the accepted placeholder
     * codes only when CompanyUtil.isAnMeiTe() is true and the CustomerCode field is shown.
     */
    @BindView(R.id.ttv_entertain_customer_code_tips)
    EditText ttvEntertainCustomerCodeTips;


    /**
     * Selected project; initViewShow fills only its name and manager fields, a pick in
     * onActivityResult replaces the whole object, and its id, manager id and manager name go to
     * the cost-center check and the payload.
     */
    private ProjsEntity item_projs = new ProjsEntity();
    /**
     * taskId, procId and pageType come from the intent extras; directType comes from the loaded
     * form and decides which rule isDirect applies.
     */
    private int taskId, procId, pageType, directType;
    /**
     * Starts as the FLOWGUID extra and is replaced by the server's value in getFormData; the
     * screen title and the submit and direct calls use it.
     */
    private String flowGuid;
    /**
     * Required views, filled by setViewHintAndTitle and the ApprovalMode case; checkText walks a
     * copy of it together with the required views of the child widgets.
     */
    private List<View> viewList = new ArrayList<View>();//必填视图
    /**
     * Carries approver, requestor and company values from the loaded form back into the payload,
     * and holds the approver picked on screen.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * Subcategory name and code of the header category (ttvCategory), set on load or on pick and
     * sent to laimLimitJudge and the payload.
     */
    private String typeName = "";
    private String typeCode = "";
    /**
     * Raw category list from initCostType, passed on to SelectPop.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private TypeHelper typehelper;
    /**
     * Parent category names in server order; the picker lists these as its left column.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    /**
     * Parent category entities built alongside leftData in initCostType, one per parent and in the
     * same order.
     */
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Children per parent, keyed by the parent's ExpenseType name; if two parents share a name,
     * the later one's children replace the earlier one's.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    /**
     * Kept as a field so the selection callback can dismiss the popup it belongs to.
     */
    private SelectPop pop;
    /**
     * The TitleTextView that the next category or visitor cost-center result is written into;
     * showTypeView and the detail item clicks set it before the picker opens.
     */
    private TitleTextView snapView;
    /**
     * Category code, category name and icon of the header category; they come from the form fields
     * or a pick and go into the payload unchanged.
     */
    private String catcode;
    private String cat;
    private String typeIcon;
    /**
     * Currency options; null until getFormData runs, and the currency click does nothing while it
     * is null.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    /**
     * EstimatedAmount as first loaded; isDirect compares the current tetAmount against it.
     */
    private String lastAmount;

    /**
     * Starts at 0 and dealJudge sets it to 1 when any limit detail comes back under type 0; it is
     * sent as IsOverBud.
     */
    private int isOverBud = 0;
    /**
     * Project budget total and text, plus the claim-limit amount, recorded by dealJudge type 0.
     */
    private String projbuddata, projbudinfo, overlimit;
    /**
     * Standard amount taken from the loaded form.
     */
    private String standardAmount = "0";
    /**
     * Main-form field descriptors from the server, read by initViewShow.
     */
    private List<ViewInfoEntity> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the ids and page type are already set when
        // later setup code, such as initView's pageType checks, reads them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID");
            procId = extras.getInt("PROCID");
            // Without a PAGETYPE extra the page type is 11; this class only acts differently for
            // 33 and 44.
            pageType = extras.getInt("PAGETYPE", 11);
            flowGuid = extras.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_entertainment);
        // Puts the fee and per-capita fields into amount input mode before any value is loaded
        // into them.
        tetCarAmount.setInputAmount();
        tetRoadAmount.setInputAmount();
        tetMealAmount.setInputAmount();
        tetHotelAmount.setInputAmount();
        tetOtherAmount.setInputAmount();
        tetPerCapitaAmount.setInputAmount();

        // Page type 33 hides Save and shows the approval history; 44 hides Save only.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // TypeHelper must exist before the category request so the icon lookups in initViewShow,
        // showTypeView and getExpenseType can resolve icon codes.
        typehelper = new TypeHelper(this);
        initCostType();
    }

    @Override
    public void initListener() {
        // Lets the applicant row of the user-info view react to taps.
        fuivData.setmApplicantListener(true);

        ttvType.setOnClickListener(this);
        tetEntertainCustomerCode.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any character that stringFilterEnAndNum removes is dropped at once and the cursor is
            // moved to the end; the setText fires this watcher again, but the filtered text then
            // equals itself, so the loop stops.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mText = tetEntertainCustomerCode.getText().toString();
                String content = TitleEditText.stringFilterEnAndNum(mText.toString());

                if (!mText.equals(content)) {
                    tetEntertainCustomerCode.setText(content);
                    tetEntertainCustomerCode.getContent().setSelection(content.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length caps as the user types: when CompanyUtil.isAnMeiTe() is true, a code
                // starting with 8 is cut to 7 characters and any other code to 8, so 812345678
                // becomes 8123456; otherwise every code is cut to 20 characters.
                if (CompanyUtil.isAnMeiTe()) {
                    String mText = tetEntertainCustomerCode.getText().toString();
                    if (mText != null && !mText.isEmpty()) {
                        String temp = mText.substring(0, 1);
                        if (temp.equals("8")) {
                            if (mText.length() > 7) {
                                s.delete(7, s.length());
                            }
                        } else {
                            if (mText.length() > 8) {
                                s.delete(8, s.length());
                            }
                        }
                    }
                } else {
                    if (s.length() > 20)
                        s.delete(20, s.length());
                }
            }
        });

        // The cost-detail view reports its own text, which replaces tetAmount and, through
        // tetAmount's watcher, ttvBamount.
        dmvCostDetails.setOnTextChangeListener((views1, text) -> tetAmount.setText(text));
        // snapView is set before the check, so even clicks on other columns change which view a
        // later category event writes into; only ExpenseCode opens the picker.
        dmvCostDetails.setOnItemClickListener((view, valueName, positon) -> {
            snapView = view;
            if (valueName.equals("ExpenseCode")) {
                showTypeView(view);
            }
        });
        dmvVisitorDetails.setOnTextChangeListener((views1, text) -> tetAmount.setText(text));
        dmvVisitorDetails.setOnItemClickListener((view, valueName, positon) -> {
            if (valueName.equals("CostCenter")) {
                snapView = view;
                // The cell's stored id is passed as the current choice; getIntString turns blank
                // into a number string first, and parseInt throws on anything else that is not an
                // integer.
                CostCenterChooseActivity.launchForResult(this, Integer.parseInt(StringUtil.getIntString(view.getReserve1())), 5);
            }
        });
        // Recomputes the local amount after each edit: blank amount clears it, blank rate copies
        // the amount, otherwise amount times rate is rounded HALF_UP to two places, so 100.005 at
        // 1 gives 100.01 and 250 at 6.8 gives 1700.00.
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {  //折合本位币金额计算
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
                    if (StringUtil.isBlank(tetHuilv.getText().trim())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal total = BigDecimalUtil
                                .newBigdecimal(tetAmount.getText().toString())
                                .multiply(
                                        BigDecimalUtil.newBigdecimal(tetHuilv
                                                .getText().trim()))
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney("" + total));
                    }
                }
            }
        });

        // Same calculation as the amount watcher, so editing either the amount or the rate keeps
        // ttvBamount current.
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {   //汇率计算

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
                    if (StringUtil.isBlank(tetHuilv.getText().trim())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal total = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim()))
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney("" + total));
                    }
                }
            }
        });

        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 returns dictated text that onActivityResult appends to the
                // remark.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        vetExpenseDesc.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 17 appends dictated text to the expense description.
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the single-choice officer picker with the current approver preselected;
                // the id is only parsed when saveHelp holds one, since parseInt would throw on an
                // empty value.
                Bundle bundle = new Bundle();

                OperatorUserEntity item = new OperatorUserEntity();
                item.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    item.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", item);//已经选择的数据
                bundle.putInt("TYPE", 3);//单选还是复选
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);//标题类型
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        // Every fee field triggers sumTotalAmount, whose write to tetAmount then triggers
        // tetAmount's watcher, so one keystroke updates both totals.
        tetCarAmount.getContent().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumTotalAmount();
            }
        });
        tetRoadAmount.getContent().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumTotalAmount();
            }
        });
        tetMealAmount.getContent().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumTotalAmount();
            }
        });
        tetGiftFee.getContent().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumTotalAmount();
            }
        });
        tetHotelAmount.getContent().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumTotalAmount();
            }
        });
        tetOtherAmount.getContent().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumTotalAmount();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttv_type:
                // Opens the master-data list for the claim type with the field name and master id
                // that initViewShow stored on ttvType; the pick returns under request code 18.
                MasterActivity.launchForResult(EntertainmentActivity.this,
                        ttvType.getFileName(), ttvType.getNum(),
                        ttvType.getText(), 18);
                break;
        }
    }

    @OnClick({R.id.ttv_proj, R.id.btn_commit,R.id.btn_save,R.id.ttv_category,R.id.ttv_cc,R.id.ttv_client,R.id.btn_direct,
            R.id.ttv_supplier,R.id.ttv_use_car,R.id.ttv_currency,R.id.ttv_entertain_start,R.id.ttv_entertain_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_proj:
                // Project picker, request code 6; the current id is parsed the same way as the
                // visitor cost-center id.
                ProjectChooseActivity.launchForResult(this, Integer.parseInt(StringUtil.getIntString(ttvProj.getReserve1())), 6);
                break;
            case R.id.btn_save:
                // Save skips every check: it uploads the attachments, stores the returned
                // attachment string, and then saves a draft.
                if (ClickUtil.isFastClick())
                    return;
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() { //保存
                    @Override
                    public void uploadResult(String attachments) {
                        ppfvView.setAttachments(attachments);
                        saveForm();
                    }
                });
                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick())
                    return;
                // The customer-code and single-fee checks come first and only when
                // CompanyUtil.isAnMeiTe() is true; a failing check has already shown its own
                // message.
                if(CompanyUtil.isAnMeiTe()){
                    if(!atoVerityCustomerCode()) {
                        return;
                    }
                    if(!atoVerityMoney()) {
                        return;
                    }
                }
                // reganCheckStd always passes, so checkText decides; when CompanyUtil.isGeLaMo()
                // is true the server cost-center check runs before the limit check, otherwise the
                // limit check runs with type 1.
                if (checkText(viewList) && reganCheckStd()) {
                    if(CompanyUtil.isGeLaMo()){
                        isCompanyCostCenter();
                    }else{
                        laimLimitJudge(1);
                    }
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick())
                    return;
                if(CompanyUtil.isAnMeiTe()){
                    if(!atoVerityCustomerCode()) {
                        return;
                    }
                    if(!atoVerityMoney()) {
                        return;
                    }
                }
                // Direct approval has no cost-center step; isDirect must accept the current amount
                // against the loaded one, otherwise the user is told to resubmit the changed
                // amount.
                if (checkText(viewList)) {
                    if (isDirect()) {
                        laimLimitJudge(2);
                    } else {
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                }
                break;
            case R.id.ttv_category:
                showTypeView(ttvCategory);
                break;
            case R.id.ttv_cc:
                // Carbon-copy picker, request code 15, opened with nothing preselected; the result
                // fills ttvCc's names and stored ids.
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);//单选还是复选
                bundle.putInt("KEY_TITLE", 10);//标题类型
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) null);//已经选择的数据
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            case R.id.ttv_client:
                // Client picker, request code 7; the supplier picker below uses 8, and both pass
                // their current id as a string.
                ClientChooseActivity.launchForResult(this,
                        StringUtil.getIntString(ttvClient.getReserve1()),
                        7);
                break;
            case R.id.ttv_supplier:
                SupplierChooseActivity.launchForResult(this,
                        StringUtil.getIntString(ttvSupplier.getReserve1()),
                        8);
                break;
            case R.id.ttv_use_car:
                // Two-option yes/no picker; getFormMainDate sends 1 only when the text equals the
                // yes string.
                List<String> useCars = new ArrayList<>();
                useCars.add(getString(R.string.yes));
                useCars.add(getString(R.string.no));
                OptionsPickerView pop = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvUseCar.setText(useCars.get(options1));
                    }
                }).setTitleText(ttvUseCar.getTitle()).build();
                pop.setPicker(useCars, null, null);
                pop.show();
                break;
            case R.id.ttv_currency:
                if (currencies == null)
                    break;
                OptionsPickerView pop2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // A blank rate is written back into the currency entity as 1.0000, so
                        // later reads of this entity see that rate too.
                        NewExpenseHintEntity.CurrencysEntity currencysEntity=currencies.get(options1);
                        if (StringUtil.isBlank(currencysEntity.getExchangeRate())) {  // 汇率默认为1
                            currencysEntity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(currencysEntity.getCurrency());
                        ttvCurrency.setReserve1(currencysEntity.getCurrencyCode());
                        // The rate field is set first, then the local amount is computed again
                        // from the entity's rate.
                        tetHuilv.setText(currencysEntity.getExchangeRate().trim());
                        if (StringUtil.isBlank("" + tetAmount.getText()))
                            ttvBamount.setText("");
                        else {
                            try {
                                BigDecimal total = BigDecimalUtil
                                        .newBigdecimal(tetAmount.getText().toString())
                                        .multiply(BigDecimalUtil.newBigdecimal(currencysEntity.getExchangeRate().trim()));
                                // This path rounds DOWN, where the watchers round HALF_UP: 1.005
                                // at rate 1 shows 1.00 here.
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(total.setScale(2, RoundingMode.DOWN).toString()));
                            } catch (ArithmeticException e) {
                                BigDecimal total = BigDecimalUtil
                                        .newBigdecimal(tetAmount.getText().toString())
                                        .multiply(BigDecimalUtil.newBigdecimal(currencysEntity.getExchangeRate().trim()));
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(total.setScale(2, RoundingMode.DOWN).toString()));
                            }
                        }
                    }
                    }).setTitleText(ttvCurrency.getTitle()).build();

                // Labels are added in list order, so the picker's options1 index also indexes
                // currencies.
                List<String> pops = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencies) {
                    pops.add(currencysEntity.getCurrency());
                }
                pop2.setPicker(pops, null, null);
                pop2.show();
                break;
            case R.id.ttv_entertain_end:
                // Both pickers check the start field's reserve1, which initViewShow sets to
                // VisitDate's control type; for visitdateday only a date is picked, seeded with
                // the text before the first space.
                if ("visitdateday".equals(ttvEntertainStart.getReserve1())) {
                    new DateTimePickerTools(this, ttvEntertainEnd.getTitle(), ttvEntertainEnd.getText().split(" ")[0], new DateTimePickerTools.SingleDatePickerListener() {
                        @Override
                        public void singleDatePicker(String date) {
                            ttvEntertainEnd.setText(date);
                        }
                    });
                } else {
                    new DateTimePickerTools(this, ttvEntertainEnd.getTitle(), ttvEntertainEnd.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                        @Override
                        public void singleDateTimePicker(String datetime) {
                            ttvEntertainEnd.setText(datetime);
                        }
                    });
                }
                break;
            case R.id.ttv_entertain_start:
                if ("visitdateday".equals(ttvEntertainStart.getReserve1())) {
                    new DateTimePickerTools(this, ttvEntertainStart.getTitle(), ttvEntertainStart.getText().split(" ")[0], new DateTimePickerTools.SingleDatePickerListener() {
                        @Override
                        public void singleDatePicker(String date) {
                            ttvEntertainStart.setText(date);
                        }
                    });
                } else {
                    new DateTimePickerTools(this, ttvEntertainStart.getTitle(), ttvEntertainStart.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                        @Override
                        public void singleDateTimePicker(String datetime) {
                            ttvEntertainStart.setText(datetime);
                        }
                    });
                }
                break;
        }
    }

    private void isCompanyCostCenter(){
        // Asks the server whether the branch, cost center and project fit together; only the exact
        // reply "true" moves on to laimLimitJudge(1), and any other reply text is shown as the
        // message.
        NetAPI.isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(), item_projs.getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (result.equals("true")) {
                    laimLimitJudge(1);
                } else {
                    TostUtil.show(result);
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                TostUtil.show(errMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and results without data are dropped here, so the later data null
        // checks always pass.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        String resultStr;
        switch (requestCode) {
            case CHOOSE_APPROVER:
                OperatorUserEntity oue = data.getParcelableExtra("CHOOSE_OFFICER");
                // The approver's numeric id is stored as a string, because checkText and the
                // payload read it from saveHelp.
                saveHelp.setFirstHandlerUserId(String.valueOf(oue.getRequestorUserId()));
                saveHelp.setFirstHandlerUserName(oue.getRequestor());
                avApprover.setApproveNameAndHead(oue.getRequestor(), oue.getPhotoGraph(), oue.getGender());
                break;
            case 6://选择项目
                // The picked project replaces item_projs as a whole, including the manager fields
                // loaded from the form; the shown text is number/name.
                item_projs = data.getParcelableExtra("CHOOSEITEM");
                ttvProj.setText(item_projs.getNo() + "/"
                        + item_projs.getProjName());
                ttvProj.setReserve1(item_projs.getId() + "");
                break;
            case 7://客户
                ClientEntity.ClientMain client = data.getParcelableExtra("CHOOSEITEM");
                ttvClient.setText(StringUtil.addStr(client.getCode(),
                        client.getName(), "/"));
                ttvClient.setReserve1(client.getId() + "");
                break;
            case 8://供应商
                // This picker returns under CHOOSE_ITEM rather than CHOOSEITEM, and its id is
                // stored as is, without adding an empty string.
                BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                ttvSupplier.setReserve1(beneficiaryEntity.getId());
                break;
            case 187://自定义字段选择
                resultStr = data.getStringExtra("VIEW");
                String personId = data.getStringExtra("NAME");
                // Custom-field picks are routed back to rvReserved with the shown text and the
                // chosen id.
                rvReserved.setChooseText(resultStr, personId);
                break;
            case 996://选择组
                // Group, office, branch, department and cost-center picks go straight to
                // fuivData.setData, which has an overload for each entity type.
                GroupEntity groupEntity = (GroupEntity) data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(groupEntity);
                break;
            case 993://选择办事处
                AreaOfficeEntity aoe2 = (AreaOfficeEntity) data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(aoe2);
                break;
            case 998://选择分公司
                if (data != null) {
                    BranchOfficeEntity branchOfficerentity = (BranchOfficeEntity) data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(branchOfficerentity);
                }
                break;
            case 997://选择部门
                if (data != null) {
                    BusDeptEntity busDeptEntity = (BusDeptEntity) data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(busDeptEntity);
                }
                break;
            case 989://选择成本中心
                TraCostCenterEntity traCostCenterEntity = (TraCostCenterEntity) data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(traCostCenterEntity);
                break;
            case 5://参与人员的成本中心
                TraCostCenterEntity visitorCostCenter = data.getParcelableExtra("CHOOSEITEM");
                // Writes into whichever view snapView holds, which the visitor CostCenter click
                // set just before launching the picker.
                snapView.setText(visitorCostCenter.getCostCenter());
                snapView.setReserve1(visitorCostCenter.getId() + "");
                break;
            case 992://选择新申请人
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                // Only the user id is taken; setNewApplicant fetches the full profile from the
                // server.
                setNewApplicant(String.valueOf(operatorUserEntity.getRequestorUserId()));
                break;
            case 991://选择办事处
                AreaOfficeEntity aoe3 = (AreaOfficeEntity) data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(aoe3);
                break;
            case 15://抄送人
                ArrayList<OperatorUserEntity> operatorUserEntities1 = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                // IdNameUtil joins the selected users' names for display and their ids for the
                // payload.
                ttvCc.setText(IdNameUtil.getUserName(operatorUserEntities1));
                ttvCc.setReserve1(IdNameUtil.getUserId(operatorUserEntities1));
                break;
            case 2://选择图片
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                ppfvView.setPics(selectedPhotos);
                break;
            case 18://报销类别
                // A missing NAMEID gives 0, which is stored as the claim type id.
                int id = data.getIntExtra("NAMEID", 0);
                String name = data.getStringExtra("NAME");
                ttvType.setText(name);
                ttvType.setReserve1(String.valueOf(id));
                break;

            case 16:
                if (data!=null){
                    String remark=data.getStringExtra("result");
                    // Dictated text is appended to whatever is already typed rather than replacing
                    // it.
                    vetRemark.setText(vetRemark.getText()+remark);
                }
                break;

            case 17:
                if (data!=null) {
                    String expensevoice = data.getStringExtra("result");
                    vetExpenseDesc.setText(vetExpenseDesc.getText()+expensevoice);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        // Any FinishEvent posted on the bus closes this screen on the main thread.
        finish();
    }

    /**
     * 获取费用信息
     */
    public void initCostType() {
        // Loads the category tree, then rebuilds the three picker structures; they are cleared
        // first so a repeated load does not add duplicates.
        NetAPI.getCostList(1023, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                listEntities = new Gson().fromJson(result, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity typListOutputsEntity : listEntities) {
                    ParentTypeEntity ptEntity = new ParentTypeEntity();
                    ptEntity.setId(typListOutputsEntity.getId());
                    ptEntity.setExpenseCode(typListOutputsEntity.getExpenseCode());
                    ptEntity.setExpenseType(typListOutputsEntity.getExpenseType());
                    ptEntity.setExpenseIcon(typListOutputsEntity.getExpenseIcon());
                    ptEntity.setIsTravel(typListOutputsEntity.getIsTravel());
                    ptEntity.setIsDaily(typListOutputsEntity.getIsDaily());
                    ptEntity.setIsApproval(typListOutputsEntity.getIsApproval());
                    leftData.add(typListOutputsEntity.getExpenseType());
                    leftbackData.add(ptEntity);
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> right = new ArrayList<>();
                    // Copies the child list so rightData does not share the list object held by
                    // the parsed entity.
                    for (int j = 0; j < typListOutputsEntity.getGetExpTypeList().size(); j++) {
                        right.add(typListOutputsEntity.getGetExpTypeList().get(j));
                    }
                    rightData.put(typListOutputsEntity.getExpenseType(), right);
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                // A failed request only hides the progress indicator; the form still loads from
                // complite.
                dissmisProgress();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // The form is loaded only after the category request ends, which keeps the two
                // requests in a fixed order.
                getFormData();
            }
        }, TAG);
    }


    public void showTypeView(TitleTextView ttv) {
        snapView = ttv;
        // With no categories loaded, a toast is shown and no popup opens.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {

            @Override
            public void onSelectedFinish(int i, String s, int j, String color) {
                // The callback gives the parent name s and child index j, which index rightData;
                // the view text becomes category/subcategory.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(s).get(j);
                ttv.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                // Icons are drawn 60 by 60 pixels at the end of the second text view.
                drawable.setBounds(0, 0, 60, 60);
                ttv.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                // Only the header field updates the category fields sent with the form; a
                // detail-row cell keeps the chosen entity on itself through setFeeExpenseType.
                if(ttv == ttvCategory) {
                    catcode = entity.getExpenseCatCode();
                    cat = entity.getExpenseCat();
                    typeName = entity.getExpenseType();
                    typeCode = entity.getExpenseCode();
                    typeIcon = entity.getExpenseIcon();
                }
                else {
                    ttv.setFeeExpenseType(entity);
                }
                pop.dismiss();
            }
        }, listEntities);
        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        snapView.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
        drawable.setBounds(0, 0, 60, 60);
        snapView.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        if(snapView == ttvCategory){
            catcode = entity.getExpenseCatCode();
            cat = entity.getExpenseCat();
            typeName = entity.getExpenseType();
            typeCode = entity.getExpenseCode();
            typeIcon = entity.getExpenseIcon();
        }
        else {
            snapView.setFeeExpenseType(entity);
        }
    }

    /**
     * 获取审批流程
     */
    private void getProcList() {
        // The approval history is shown only when the reply is not empty; errors are ignored
        // silently.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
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

    private void getFormData() {
        NetAPI.getEntertainData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // The field descriptors and currencies are stored before initViewShow runs,
                // because it reads lists and the currency logic reads currencies.
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                lists = entity.getFormFields().getMainFld();
                // A missing currency list becomes an empty list, so after loading, the currency
                // click opens an empty picker instead of doing nothing.
                currencies = entity.getCurrencys() != null ? entity.getCurrencys() : new ArrayList<>();
                standardAmount = entity.getStandardAmount();
                initViewShow();

                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());

                // The server's flow id replaces the one from the intent and gives the screen
                // title.
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (entity.getEntertainmentDetail() == 1) {
                    dmvCostDetails.setVisibility(View.VISIBLE);
                    // With cost details on, tetAmount cannot be edited and takes its value from
                    // the detail view's listener.
                    tetAmount.getContent().setEnabled(false);

                    // Saved detail rows are passed only when present; otherwise the section starts
                    // from the field layout alone, and the same rule holds for the two sections
                    // below.
                    if (entity.getFormData() == null || entity.getFormData().getSa_EntertainmentDetail() == null ||
                            entity.getFormData().getSa_EntertainmentDetail().size() == 0)
                        dmvCostDetails.setData(entity.getFormFields().getDetailFld());
                    else
                        dmvCostDetails.setData(entity.getFormFields().getDetailFld(), entity.getFormData().getSa_EntertainmentDetail());
                }

                if (entity.getEntertainmentVisitor() == 1) {
                    dmvVisitorDetails.setVisibility(View.VISIBLE);
                    if (entity.getFormData() == null || entity.getFormData().getSa_EntertainmentVisitor() == null ||
                            entity.getFormData().getSa_EntertainmentVisitor().size() == 0)
                        dmvVisitorDetails.setData(entity.getFormFields().getEntertainmentVisitorFld());
                    else
                        dmvVisitorDetails.setData(entity.getFormFields().getEntertainmentVisitorFld(), entity.getFormData().getSa_EntertainmentVisitor());
                }

                if (entity.getEntertainmentPlan() == 1) {
                    dmvEntertainDetails.setVisibility(View.VISIBLE);
                    if (entity.getFormData() == null || entity.getFormData().getSa_EntertainmentPlan() == null ||
                            entity.getFormData().getSa_EntertainmentPlan().size() == 0)
                        dmvEntertainDetails.setData(entity.getFormFields().getDetailFilesFld());
                    else
                        dmvEntertainDetails.setData(entity.getFormFields().getDetailFilesFld(), entity.getFormData().getSa_EntertainmentPlan());
                }

                // A default currency is set only when none came from the form; the entry with
                // StdMoney 1 is used, and if several match, the last one wins.
                if (StringUtil.isBlank(ttvCurrency.getText()) && currencies != null && currencies.size() > 0) {
                    for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                        if (currency.getStdMoney() == 1){
                            ttvCurrency.setText(currency.getCurrency());
                            ttvCurrency.setReserve1(currency.getCurrencyCode());
                            tetHuilv.setText(currency.getExchangeRate());
                        }
                    }
                }

                directType = entity.getDirectType();
                // directType 0 hides the direct button; on page type 33 any other value shows it;
                // in other cases the layout's visibility stays.
                if (entity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else if (pageType == 33) {
                    btnDirect.setVisibility(View.VISIBLE);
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

            }
        }, TAG);
    }

    private void initViewShow() {
        // Matches each field descriptor to its widget by field name; names with no case are
        // skipped. Id fields come before their name fields in these cases because
        // setViewHintAndTitle writes the raw value, which the following name case then replaces
        // with display text.
        if (lists != null)
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                // Descriptors without a field name cannot be matched and are skipped before the
                // switch, which would throw on a null string.
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) continue;
                switch (entity.getFieldName()) {
                    case "Reason":  //公务事由
                        setViewShow(entity, tetEntertainReason);
                        setViewHintAndTitle(entity, tetEntertainReason);
                        break;
                    case "CustomerCode": //对方客户编码
                        setViewShow(entity, tetEntertainCustomerCode);
                        setViewHintAndTitle(entity, tetEntertainCustomerCode);
                        if (CompanyUtil.isAnMeiTe() && entity.getIsShow() == 1) {
                            ttvEntertainCustomerCodeTips.setVisibility(View.VISIBLE);
                            // The tip lists the three placeholder codes that atoVerityCustomerCode
                            // accepts when a code starts with neither 8 nor 2.
                            ttvEntertainCustomerCodeTips.setText("新客户请输入NEW10000；政府单位请输入GOV20000；其他无编码情况请输入OTH30000。");
                        }
                        break;
                    case "ReceptionObj": //招待对象
                        setViewShow(entity, tetEntertainObject);
                        setViewHintAndTitle(entity, tetEntertainObject);
                        break;
                    case "VisitDate": //招待开始时间
                        setViewShow(entity, ttvEntertainStart);
                        setViewHintAndTitle(entity, ttvEntertainStart);
                        // VisitDate's control type is kept in the start field's reserve1; the
                        // LeaveDate case and both date pickers read it, so VisitDate must be
                        // processed before LeaveDate.
                        ttvEntertainStart.setReserve1(entity.getCtrlTyp());
                        if ("visitdateday".equals(ttvEntertainStart.getReserve1()) && entity.getFieldValue() != null) {
                            // In date-only mode only the part before the first space of the saved
                            // value is shown.
                            ttvEntertainStart.setText(entity.getFieldValue().split(" ")[0]);
                        }
                        break;
                    case "LeaveDate": //招待结束时间
                        setViewShow(entity, ttvEntertainEnd);
                        setViewHintAndTitle(entity, ttvEntertainEnd);
                        if ("visitdateday".equals(ttvEntertainStart.getReserve1()) && entity.getFieldValue() != null) {
                            ttvEntertainEnd.setText(entity.getFieldValue().split(" ")[0]);
                        }
                        break;
                    case "Visitor": //被款待人
                        setViewShow(entity, tetVisitor);
                        setViewHintAndTitle(entity, tetVisitor);
                        break;
                    case "VisitDays": //招待天数
                        setViewShow(entity, tetVisitorDay);
                        setViewHintAndTitle(entity, tetVisitorDay);
                        break;
                    case "Entourage": //同行人员
                        setViewShow(entity, tetEntourage);
                        setViewHintAndTitle(entity, tetEntourage);
                        break;
                    case "EntourageCount": //同行人数
                        setViewShow(entity, tetEntourageCount);
                        setViewHintAndTitle(entity, tetEntourageCount);
                        break;
                    case "Type": //报销类别
                        setViewShow(entity, ttvType);
                        setViewHintAndTitle(entity, ttvType);
                        // The field name and master id are stored on ttvType for the
                        // MasterActivity launch in onClick.
                        ttvType.setFileName(entity.getFieldName());
                        ttvType.setNum(entity.getMasterId());
                        break;
                    case "TypeId": //报销类别编号
                        ttvType.setReserve1(entity.getFieldValue());
                        break;
                    case "ExpenseCatCode": //费用类别编码
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat": //费用类别
                        cat = entity.getFieldValue();
                        break;
                    case "ExpenseCode": //子类别编码
                        // setViewHintAndTitle may show the raw code here; the ExpenseType case
                        // that follows replaces it with the subcategory name.
                        setViewShow(entity, ttvCategory);
                        setViewHintAndTitle(entity, ttvCategory);
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType": //子类别
                        ttvCategory.setText(entity.getFieldValue());
                        typeName = entity.getFieldValue();
                        break;
                    case "ExpenseIcon": //费用类别icon
                        typeIcon = entity.getFieldValue();
                        // The icon is drawn only when a code is present, at the same 60-pixel size
                        // the pickers use.
                        if (!StringUtil.getInstance().isNullStr(typeIcon)) {
                            Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            drawable.setBounds(0, 0, 60, 60);
                            ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                        break;
                    case "ExpenseDesc": //费用说明
                        setViewShow(entity, vetExpenseDesc);
                        setViewHintAndTitle(entity, vetExpenseDesc);
                        break;
                    case "ProjId": //项目id
                        setViewShow(entity, ttvProj);
                        setViewHintAndTitle(entity, ttvProj);
                        // A blank project id keeps the empty reserve, which getIntString later
                        // turns into a number string.
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            ttvProj.setReserve1(entity.getFieldValue());
                        break;
                    case "ProjName": //项目名称
                        ttvProj.setText(entity.getFieldValue());
                        item_projs.setProjName(entity.getFieldValue());
                        break;
                    case "ProjMgrUserId": //项目经理id
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            item_projs.setProjMgrUserId(entity.getFieldValue());
                        break;
                    case "ProjMgr": //项目经理
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            item_projs.setProjMgr(entity.getFieldValue());
                        break;
                    case "ClientId": //客户id
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient);
                        ttvClient.setReserve1(entity.getFieldValue());
                        break;
                    case "ClientName": //客户名称
                        ttvClient.setText(entity.getFieldValue());
                        break;
                    case "SupplierId": //供应商id
                        setViewShow(entity, ttvSupplier);
                        setViewHintAndTitle(entity, ttvSupplier);
                        ttvSupplier.setReserve1(entity.getFieldValue());
                        break;
                    case "SupplierName": //供应商名称
                        ttvSupplier.setText(entity.getFieldValue());
                        break;
                    case "IsUseCar": //包车
                        setViewShow(entity, ttvUseCar);
                        setViewHintAndTitle(entity, ttvUseCar);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            // A value of 1 shows yes, any other integer shows no, and a blank
                            // value shows no; a non-integer value makes parseInt throw.
                            ttvUseCar.setText(Integer.parseInt(entity.getFieldValue()) == 1 ? getString(R.string.yes) : getString(R.string.no));
                        } else
                            ttvUseCar.setText(getString(R.string.no));
                        break;
                    case "RentCarFee": //租车费
                        setViewShow(entity, tetCarAmount);
                        setViewHintAndTitle(entity, tetCarAmount);
                        break;
                    case "Pontage": //过路费
                        setViewShow(entity, tetRoadAmount);
                        setViewHintAndTitle(entity, tetRoadAmount);
                        break;
                    case "MealFee": //招待费
                        setViewShow(entity, tetMealAmount);
                        setViewHintAndTitle(entity, tetMealAmount);
                        break;
                    case "GiftFee": //礼品费
                        setViewShow(entity, tetGiftFee);
                        setViewHintAndTitle(entity, tetGiftFee);
                        break;
                    case "HotelFee": //住宿费
                        setViewShow(entity, tetHotelAmount);
                        setViewHintAndTitle(entity, tetHotelAmount);
                        break;
                    case "OtherFee": //其他费用
                        setViewShow(entity, tetOtherAmount);
                        setViewHintAndTitle(entity, tetOtherAmount);
                        break;
                    case "EstimatedAmount": //预计费用金额
                        setViewShow(entity, tetAmount);
                        setViewHintAndTitle(entity, tetAmount);
                        // The loaded amount is the baseline for isDirect. When
                        // CompanyUtil.isAnMeiTe() is true the field cannot take focus and loses
                        // its hint, so only the fee sum or the detail rows fill it.
                        lastAmount = entity.getFieldValue();
                        if(CompanyUtil.isAnMeiTe()) {
                            tetAmount.getContent().setFocusable(false);
                            tetAmount.getContent().setFocusableInTouchMode(false);
                            tetAmount.setContentHint("");
                        }
                        break;
                    case "PerCapitaAmount": //人均费用
                        setViewShow(entity, tetPerCapitaAmount);
                        setViewHintAndTitle(entity, tetPerCapitaAmount);
                        break;
                    case "CurrencyCode": //币种id
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency);
                        ttvCurrency.setReserve1(entity.getFieldValue());
                        break;
                    case "Currency": //币种名称
                        ttvCurrency.setText(entity.getFieldValue());
                        break;
                    case "ExchangeRate": //汇率
                        setViewShow(entity, tetHuilv);
                        setViewHintAndTitle(entity, tetHuilv);
                        break;
                    case "LocalCyAmount": //折合本位币金额
                        setViewShow(entity, ttvBamount);
                        setViewHintAndTitle(entity, ttvBamount);
                        break;
                    case "Remark": //备注
                        setViewShow(entity, vetRemark);
                        setViewHintAndTitle(entity, vetRemark);
                        break;
                    case "Attachments": //附件
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView);
                        // The attachment widget gets its title and its existing files from the
                        // descriptor.
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;
                    case "Reserved1":
                        // Only Reserved1 makes the custom-field block visible; Reserved2 to
                        // Reserved10 only pass their descriptors on.
                        rvReserved.setReserved(entity);
                        rvReserved.setVisibility(View.VISIBLE);
                        break;
                    case "Reserved2":
                    case "Reserved3":
                    case "Reserved4":
                    case "Reserved5":
                    case "Reserved6":
                    case "Reserved7":
                    case "Reserved8":
                    case "Reserved9":
                    case "Reserved10":
                        rvReserved.setReserved(entity);
                        break;
                    case "FirstHandlerUserId":
                        // The approver fields load into saveHelp, and the name and photo are shown
                        // on avApprover too, so a reopened form keeps its approver.
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue()))
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        break;
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            avApprover.setApproverName(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        // The head and gender setters take the whole descriptor and are called
                        // even when the value is blank.
                        avApprover.setApproverHead(entity);
                        break;
                    case "FirstHandlerGender":
                        avApprover.setGender(entity);
                        break;
                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;
                    case "RequestorHRID":
                        saveHelp.setRequestorHRID(entity.getFieldValue());
                        break;
                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        setViewHintAndTitle(entity, ttvCc);
                        break;
                    case "ApprovalMode":
                        setViewShow(entity, avApprover);
                        if (entity.getIsShow() == 1) {
                            // The approver is required only when shown; checkText then checks
                            // saveHelp's id and name.
                            viewList.add(avApprover);
                        }
                        break;
                    case "LastAdvanceAmount":
                        saveHelp.setLastAdvanceAmount(entity.getFieldValue());
                        break;
                }
            }
    }

    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) return;
        // 0 hides and 1 shows; any other value leaves the view as the layout set it.
        switch (entity.getIsShow()) {
            case 0: //隐藏
                view.setVisibility(View.GONE);
                break;
            case 1: //显示
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // Applies the label, the initial value and the hint to each widget type; required fields
        // join viewList and get a required suffix, the choose suffix for pickers and the input
        // suffix for text fields. A blank description, value or tip keeps what the widget already
        // had.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleTextView) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleTextView) view).setText(entity.getFieldValue());

            if (entity.getIsRequired() == 0) { //非必填
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleTextView) view).setHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) { //必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                else
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditText) view).setText(entity.getFieldValue());

            if (entity.getIsRequired() == 0) { //非必填
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditText) view).setContentHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) { //必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());

            if (entity.getIsRequired() == 0) { //非必填
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) { //必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((VoiceEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((VoiceEditText) view).setText(entity.getFieldValue());

            if (entity.getIsRequired() == 0) { //非必填
                if (!StringUtil.isBlank(entity.getTips()))
                    ((VoiceEditText) view).setHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) { //必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
        } else {
            // Other view types get no label or hint here, only registration as required.
            if (entity.getIsRequired() == 1) { //必填
                viewList.add(view);
            }
        }
    }

    /**
     * 根据申请人userId获取新的申请人信息
     *
     * @param userId
     */
    public void setNewApplicant(String userId) {
        // Loads the chosen applicant's profile for this form and hands the operator user to
        // fuivData; failures leave the old applicant in place.
        NetAPI.getPerformanceUserInfo(userId, "F0023", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 检查表单非空
     *
     * @param viewList
     * @return
     */
    public boolean checkText(List<View> viewList) {
        // Works on a copy so the member list is not changed. Each addAll at index 0 goes in front
        // of the last, so the final order is cost details, plan, visitor, user info, this screen's
        // fields, then reserved fields, and the first empty one found is reported.
        viewList = new ArrayList<View>(viewList);
        viewList.addAll(0,fuivData.getViewList());
        viewList.addAll(0,dmvVisitorDetails.getViewList());
        viewList.addAll(0,dmvEntertainDetails.getViewList());
        viewList.addAll(0,dmvCostDetails.getViewList());

        // The reserved-field views go at the end of the list being walked.
        viewList.addAll(rvReserved.getIsRequired());
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                TitleTextView ttv = ((TitleTextView) view);
                // Picker fields fail only on null or an exact empty string, so text made only of
                // spaces passes, while reserved fields use isBlank.
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText tet = ((TitleEditText) view);
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView rv = ((ReservedChildView) view);
                if (StringUtil.isBlank(rv.getText())) {
                    TostUtil.show(rv.getToastHint());
                    return false;
                }
            }else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText){
                VoiceEditText vet = ((VoiceEditText) view);
                if (vet.getText() == null || vet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vet.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // Attachments pass once at least one image or file is present.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    private boolean atoVerityCustomerCode(){
        // An empty code passes here because checkText handles required fields. A code starting
        // with 8 needs 7 or more characters and one starting with 2 needs 8 or more; the typing
        // cap makes these exactly 7 and 8. Anything else must be one of the three placeholder
        // codes, so 8123 fails and GOV20000 passes.
        if(CompanyUtil.isAnMeiTe()) {
            String text = tetEntertainCustomerCode.getText().toString();
            if(text!=null && !text.isEmpty()) {
                String temp = text.substring(0,1);
                if (temp.equals("8")) {
                    if (text.length() < 7) {
                        TostUtil.show("请输入7位数的客户编码");
                        return false;
                    }
                } else if(temp.equals("2")){
                    if (text.length() < 8) {
                        TostUtil.show("请输入8位数的客户编码");
                        return false;
                    }
                } else {
                    String text2 = "NEW10000";
                    String text3 = "GOV20000";
                    String text4 = "OTH30000";
                    if (!text.equals(text2) && !text.equals(text3) && !text.equals(text4)) {
                        TostUtil.show("请输入正确的客户编码");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // 三项费用必须且只能填写其中一项
    private boolean atoVerityMoney(){
        // Blank fee fields count as 0; non-numeric text makes Float.valueOf throw.
        float mealAmount = 0;
        String text4 = tetMealAmount.getText();
        if(text4 != null && (!text4.equals(""))){
            mealAmount = Float.valueOf(text4);
        }
        float otherAmount = 0;
        String text5 = tetOtherAmount.getText();
        if(text5 != null && (!text5.equals(""))){
            otherAmount = Float.valueOf(text5);
        }
        float giftFee = 0;
        String text6 = tetGiftFee.getText();
        if(text6 != null && (!text6.equals(""))){
            giftFee = Float.valueOf(text6);
        }
        // Passes only when exactly one of the three fees is non-zero: meal 100 with gift and other
        // at 0 passes, meal 100 with gift 20 fails, and all zero fails.
        if(mealAmount != 0 || otherAmount != 0 || giftFee != 0){
            if(!((mealAmount != 0 && otherAmount != 0) || (mealAmount != 0 && giftFee != 0) || (otherAmount != 0 && giftFee != 0))){
                return true;
            }
        }
        TostUtil.show("国内招待、礼品费、国外招待费用填写其一即可");
        return false;
    }

    /**
     * 保存
     */
    private void saveForm() {
        // Sends the current payload as a draft; on success the screen closes and the application
        // list opens with ISNOTSUBMIT set.
        FormDataEntity entity = getDateFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0023", "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {
            }

            @Override
            public void onSuccess(RequestMsgBean result) {
                TostUtil.show(result.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                TostUtil.show(errMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }


    /**
     * 直接提交
     */
    private void submitForm() {
        FormDataEntity entity = getDateFormLocal();
        // nextStep(1) has already shown progress, which complite hides; the returned task id is
        // parsed as an int for the detail screen and throws if it is not numeric.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0023", "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean result) {
                TostUtil.show(result.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(result.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(EntertainmentInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                TostUtil.show(errMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }

    /**
     * 审核通过
     */
    private void approveForm() {
        // Page type 44 approves directly with the current payload; page type 33 hides progress and
        // opens BackReasonActivity with the payload; saveImage calls this method only for those
        // two types.
        if (pageType == 44) {
            FormDataEntity entity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0023", entity.toJson(), "", new OkHttpHelper.MsgCallBack() {

                @Override
                public void start() {

                }

                @Override
                public void onSuccess(RequestMsgBean result) {
                    TostUtil.show(result.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(result.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(EntertainmentInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String errMsg, Exception e) {
                    TostUtil.show(errMsg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();
            BackReasonActivity.launch(EntertainmentActivity.this, taskId, procId, "F0023", getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * 直接确定
     */
    public boolean isDirect() {
        // The original-currency amount is compared, as lastAmount is the EstimatedAmount loaded.
        String amount = tetAmount.getText();

        // directType 2 needs both amounts present and equal in value, so 100 and 100.00 match
        // through compareTo; any blank side refuses.
        if (directType == 2) { // 金额与上次相同
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount))
                return false;
            else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount))
                return false;
            else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount))
                return false;
            else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount))
                return BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(amount)) == 0;
        } else if (directType == 3) { // 当前金额不大于上次金额
            // directType 3 accepts a current amount not above the loaded one: loaded 500, current
            // 480 passes and 520 fails; a blank current amount passes only if one was loaded, and
            // any other directType always passes.
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount))
                return false;
            else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount))
                return true;
            else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount))
                return false;
            else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount))
                return !(BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(amount)) == -1);
        }
        return true;
    }

    public void bpmDirect() {
        // Progress is hidden before the direct-approval screen opens with the flow id and the
        // payload.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0023", flowGuid, taskId, procId, getDateFormLocal().toJson(), "", "");
    }

    public FormDataEntity getDateFormLocal() {
        // The main table always goes first; a detail section is added only while it is visible, so
        // a hidden section sends no rows.
        FormDataEntity formosEntity = new FormDataEntity();
        formosEntity.addFormMainEntity(getFormMainDate());

        if(dmvCostDetails.getVisibility() == View.VISIBLE)
            formosEntity.addFormDetileEntity(dmvCostDetails.getFeeData("Sa_EntertainmentDetail"));

        if (dmvVisitorDetails.getVisibility() == View.VISIBLE)
            formosEntity.addFormDetileEntity(dmvVisitorDetails.getVisitorData());

        if (dmvEntertainDetails.getVisibility() == View.VISIBLE)
            formosEntity.addFormDetileEntity(dmvEntertainDetails.getFeePlanData());

        return formosEntity;
    }

    public FormMainDateEntity getFormMainDate() {
        // names and values are parallel lists, so each value must follow its name. Numeric fields
        // pass through getIntString, LocalCyAmount drops thousands separators first (1,234.50
        // becomes 1234.50), and fuivData then adds its own fields to the same entity.
        FormMainDateEntity fmEntity = new FormMainDateEntity();
        fmEntity.setTableName("Sa_EntertainmentApp");
        List<String> names = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        names.add("Reason");
        values.add(tetEntertainReason.getText());
        names.add("CustomerCode");
        values.add(tetEntertainCustomerCode.getText());
        names.add("ReceptionObj");
        values.add(tetEntertainObject.getText());
        names.add("VisitDate");
        values.add(StringUtil.getNullString(ttvEntertainStart.getText()));
        names.add("LeaveDate");
        values.add(StringUtil.getNullString(ttvEntertainEnd.getText()));
        names.add("Visitor");
        values.add(tetVisitor.getText());
        names.add("VisitDays");
        values.add(StringUtil.getIntString(tetVisitorDay.getText()));
        names.add("Entourage");
        values.add(tetEntourage.getText());
        names.add("EntourageCount");
        values.add(tetEntourageCount.getText());
        names.add("Type");
        values.add(ttvType.getText());
        names.add("TypeId");
        values.add(StringUtil.getIntString(ttvType.getReserve1()));
        names.add("ExpenseCode");
        values.add(typeCode);
        names.add("ExpenseType");
        values.add(ttvCategory.getText());
        names.add("ExpenseIcon");
        values.add(typeIcon);
        names.add("ExpenseCatCode");
        values.add(catcode);
        names.add("ExpenseCat");
        values.add(cat);
        names.add("ExpenseDesc");
        values.add(vetExpenseDesc.getText());
        names.add("IsUseCar"); //包车
        values.add(ttvUseCar.getText().equals(getString(R.string.yes))?"1":"0");
        names.add("RentCarFee"); //租车费
        values.add(StringUtil.getIntString(tetCarAmount.getText()));
        names.add("Pontage"); //过路费
        values.add(StringUtil.getIntString(tetRoadAmount.getText()));
        names.add("MealFee"); //招待费
        values.add(StringUtil.getIntString(tetMealAmount.getText()));
        names.add("GiftFee"); //礼品费
        values.add(StringUtil.getIntString(tetGiftFee.getText()));
        names.add("HotelFee"); //住宿费
        values.add(StringUtil.getIntString(tetHotelAmount.getText()));
        names.add("OtherFee"); //其他费用
        values.add(StringUtil.getIntString(tetOtherAmount.getText()));
        names.add("EstimatedAmount");
        values.add(StringUtil.getIntString(tetAmount.getText()));
        names.add("PerCapitaAmount"); //人均费用
        values.add(StringUtil.getIntString(tetPerCapitaAmount.getText()));
        names.add("CurrencyCode");
        values.add(ttvCurrency.getReserve1());
        names.add("Currency");
        values.add(ttvCurrency.getText());
        names.add("ExchangeRate"); //汇率
        values.add(tetHuilv.getText());
        names.add("LocalCyAmount");
        values.add(StringUtil.getIntString(ttvBamount.getText().replace(",", "")));
        names.add("ClientId");
        values.add(StringUtil.getIntString(ttvClient.getReserve1()));
        names.add("ClientName");
        values.add(ttvClient.getText());
        names.add("SupplierId");
        values.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        names.add("SupplierName");
        values.add(ttvSupplier.getText());
        names.add("ProjId");
        values.add(StringUtil.getIntString(ttvProj.getReserve1()));
        names.add("ProjName");
        values.add(ttvProj.getText());
        names.add("ProjMgrUserId");
        values.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        names.add("ProjMgr");
        values.add(item_projs.getProjMgr());
        names.add("Remark");  //备注
        values.add(vetRemark.getText());
        names.add("Attachments");
        values.add(ppfvView.getAttachments());
        names.add("CompanyId");
        values.add(saveHelp.getCompanyId());
        names.add("Reserved1");
        // Each custom value is cast to String, so getValuesFromKey must return strings or null for
        // these keys.
        values.add((String) rvReserved.getValuesFromKey("Reserved1"));
        names.add("Reserved2");
        values.add((String) rvReserved.getValuesFromKey("Reserved2"));
        names.add("Reserved3");
        values.add((String) rvReserved.getValuesFromKey("Reserved3"));
        names.add("Reserved4");
        values.add((String) rvReserved.getValuesFromKey("Reserved4"));
        names.add("Reserved5");
        values.add((String) rvReserved.getValuesFromKey("Reserved5"));
        names.add("Reserved6");
        values.add((String) rvReserved.getValuesFromKey("Reserved6"));
        names.add("Reserved7");
        values.add((String) rvReserved.getValuesFromKey("Reserved7"));
        names.add("Reserved8");
        values.add((String) rvReserved.getValuesFromKey("Reserved8"));
        names.add("Reserved9");
        values.add((String) rvReserved.getValuesFromKey("Reserved9"));
        names.add("Reserved10");
        values.add((String) rvReserved.getValuesFromKey("Reserved10"));
        names.add("FirstHandlerUserId");
        values.add(saveHelp.getFirstHandlerUserId());
        names.add("FirstHandlerUserName");
        values.add(saveHelp.getFirstHandlerUserName());
        names.add("RequestorAccount");
        values.add(saveHelp.getRequestorAccount());
        names.add("BudgetInfo");
        values.add(budgetInfo);
        names.add("IsOverBud");
        values.add(isOverBud + "");
        names.add("CcUsersId");
        values.add(ttvCc.getReserve1());
        names.add("CcUsersName");
        values.add(ttvCc.getText());
        names.add("IsCostCenterMgr");
        values.add(fuivData.isCostCenterMgr());
        names.add("IsProjMgr");
        values.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
        fmEntity.setFieldNames(names);
        fmEntity.setFieldValues(values);
        fuivData.getValuesByKey(fmEntity, 23);
        return fmEntity;
    }

    public void laimLimitJudge(int type) {
        // Sends the header category, cost center, local amount without separators and project to
        // the limit check; an empty reply makes Gson return null, which skips straight to
        // nextStep.
        NetAPI.laimLimitJudge(taskId, catcode, typeCode, typeName, fuivData.getCostCenterId(),
                fuivData.getCostCenter(), ttvBamount.getText().replace(",", ""), "", "F0023",
                Integer.parseInt(StringUtil.getIntString(ttvProj.getReserve1())), ttvProj.getText(), "0", "0", "",
                fuivData.getRequestorUserId(), fuivData.getRequestorDate(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        ClaimLimitEntity claimLimitEntity = new Gson().fromJson(result, ClaimLimitEntity.class);
                        if (claimLimitEntity != null)
                            dealJudge(claimLimitEntity, type);
                        else
                            nextStep(type);
                    }

                    @Override
                    public void onErro(String errMsg, Exception e) {
                        // Only errors hide progress here; on success it stays up until nextStep's
                        // path or showDialog ends.
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {
                    }
                }, TAG);
    }

    private void dealJudge(ClaimLimitEntity claimLimitEntity, int type) {
        // Type 0 records any over-limit details in the fields and still continues to nextStep;
        // types 1, 2 and 3 show a dialog and stop the submission.
        if (claimLimitEntity == null) return;
        String stars = "";
        switch (claimLimitEntity.getType()) {
            case 0:
                if (claimLimitEntity.getClaimLimitJudge() != null) {
                    overlimit = claimLimitEntity.getClaimLimitJudge().getAmount().toString();
                    isOverBud = 1;
                } else
                    overlimit = "";
                // Project totals are summed with BigDecimalUtil and each line reads project/type
                // followed by the amount and the yuan sign, separated by semicolons.
                if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null && claimLimitEntity.getProjLimitJudge().getDetails().size() != 0) {
                    projbuddata = "";
                    projbudinfo = "";
                    for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                        projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                        projbudinfo += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/")
                                + detail.getAmount().toString() + "元;";
                    }
                    isOverBud = 1;
                } else {
                    projbuddata = "";
                    projbudinfo = "";
                }

                String borderInfo = "";
                if (claimLimitEntity.getBudgetLimitJudge() != null && claimLimitEntity.getBudgetLimitJudge().getDetails() != null && claimLimitEntity.getBudgetLimitJudge().getDetails().size() != 0) {
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity rows : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                        // Each over-budget line is costcenter-type, the over-budget text, then the
                        // amount, one per line; budgetInfo is a static field and goes into the
                        // payload.
                        borderInfo += StringUtil.addStr(rows.getCostCenter(), rows.getExpenseType(), "-") + "超出预算" +
                                rows.getAmount() + "元\n";
                    }
                    budgetInfo = borderInfo;
                    isOverBud = 1;
                } else {
                    budgetInfo = "";
                }
                nextStep(type);
                break;

            case 1: //报销额度
                showDialog("超出本月报销额度" + claimLimitEntity.getClaimLimitJudge().getAmount().toString() + "元");
                break;

            case 2: //预算设置
                String subInfo = "";
                for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity rows : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                    subInfo += StringUtil.addStr(rows.getCostCenter(), rows.getExpenseType(), "-") + "超出预算" +
                            rows.getAmount() + "元\n";
                }
                // The last newline is removed before the lines are shown as the dialog message.
                showDialog(subInfo.endsWith("\n") ? subInfo.substring(0, subInfo.length() - 1) : subInfo);
                break;

            case 3: //项目预算
                if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null) {
                    for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                        stars += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") +
                                detail.getAmount().toString() + "元\n";
                    }
                }
                showDialog(stars.endsWith("\n") ? stars.substring(0, stars.length() - 1) : stars);
                break;
        }
    }

    /**
     * Type 1 shows progress before the attachment upload; type 2 does not, since bpmDirect hides
     * it anyway.
     */
    public void nextStep(int type) {
        switch (type) {
            case 1:
                showProgress();
                saveImage(1);
                break;
            case 2:
                saveImage(2);
                break;
        }
    }

    private void saveImage(int type) {
        // The attachment string from the upload is stored before any submit path builds its
        // payload, because getFormMainDate reads it from ppfvView.
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() { //提交
            @Override
            public void uploadResult(String attachments) {
                ppfvView.setAttachments(attachments);
                if (type == 1) {
                    if (pageType == 33 || pageType == 44)
                        approveForm();
                    else
                        submitForm();
                } else if (type == 2)
                    bpmDirect();
            }
        });
    }

    public void showDialog(String stars) {
        // A blank message returns before showing the dialog and before hiding progress.
        if (StringUtil.isBlank(stars))
            return;
        new CommonDialog(this, getString(R.string.chaobiaozhuntishi), stars, getString(R.string.cancel)).show();
        dissmisProgress();
    }

    /**
     * Always returns true, so the commit path's standard check never blocks.
     */
    public boolean reganCheckStd() {
        return true;
    }

    /**
     * Left empty; getFormData sets the title from the flow id.
     */
    @Override
    protected void initTitle() {

    }

    /**
     * Adds the six fee fields with BigDecimalUtil and writes the sum into tetAmount, so 100, 20,
     * 30, 0, 50 and 0 give 200, and tetAmount's watcher then updates ttvBamount.
     */
    public void sumTotalAmount() {
        String amount = BigDecimalUtil.add(new String[]{tetCarAmount.getText(), tetRoadAmount.getText(), tetMealAmount.getText(),
                tetGiftFee.getText(), tetHotelAmount.getText(), tetOtherAmount.getText()});
        tetAmount.setText(amount);
    }
}
