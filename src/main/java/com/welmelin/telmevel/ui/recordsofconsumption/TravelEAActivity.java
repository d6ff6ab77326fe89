/*
 * Shows an expense claim form whose fields are shown, titled, marked required and prefilled from a
 * form description passed in the launch extras, then saves it, submits it or, for page type 103,
 * approves it through NetAPI. onCreate copies the extras into fields before the base class is
 * created. initView binds and configures the views and attaches a CostRecodesFragment, whose
 * selection callback fills conemtity and recomputes the total and payable amounts. initData copies
 * loaded values into the views, saveHelper and a private copy of the user record. On save or
 * commit, getFromMainDate walks fieldNames and reads each value through getValuesFromKey; commit
 * may first run a budget check whose failure text is sent as BudgetInfo.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.entity.BackNewsEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.BudgetDetail;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.CostCenterEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.ExpTYpsEntity;
import com.welmelin.telmevel.entity.FromDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.VerificationEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.entity.ViewControllerEAAEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.fragment.CostRecodesFragment;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.TitleEditextView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SelectRecodes so the embedded CostRecodesFragment can report the chosen expense
 * records back. All form state lives in fields shared by the lifecycle methods, the click handler
 * and the activity results.
 */
public class TravelEAActivity extends BaseActivity implements CostRecodesFragment.SelectRecodes {

    /**
     * Extras key under which the launcher must put a ViewConMainEntity; any other value under this
     * key leaves every form field unset.
     */
    public static final String KEY_CREAT = "TRAVELEAA";

    private final int KEY_CHOOSEUSER = 1;
    /**
     * Request code for the approver picker; onActivityResult matches it and reads the chosen user
     * from the USER extra.
     */
    public final int KEY_CHOOSEAPPROVALMODE = 2;

    /**
     * Request code for the travel form picker opened from the travel number field.
     */
    private final int CHOOSE_CODE = 3;

    private FrameLayout frameLayout;
    private Button btnsave;
    private Button btncommit;

    private TitleEditextView jobTitleCode;

    private TitleEditextView contact;

    private TitleEditextView travelNumber;

    private TitleEditextView reason;

    private TitleEditextView currencyCode;

    private TitleEditextView numberOfDocuments;

    private TitleEditextView totalAmount;

    private TitleEditextView loanAmount;

    private TitleEditextView actualAmount;

    private TitleEditextView requestorUserId;

    private TitleEditextView requestorDeptId;

    private TitleEditextView remark;

    private TitleEditextView reserved1;
    private TitleEditextView reserved2;
    private TitleEditextView reserved3;
    private TitleEditextView reserved4;
    private TitleEditextView reserved5;
    private TitleEditextView reserved6;
    private TitleEditextView reserved7;
    private TitleEditextView reserved8;
    private TitleEditextView reserved9;
    private TitleEditextView reserved10;

    private TitleEditextView approvaler;

    /**
     * Created in initView only when viewInfo is present, and placed in the fram_childfragment
     * container.
     */
    CostRecodesFragment costRecodesFragment;

    private View line;

    /**
     * The whole launch payload; besides the parts copied out in onCreate, its flow guid and
     * expense record users are read later.
     */
    private ViewConMainEntity eaaEntity;
    private ViewControllerEAAEntity viewInfo;

    /**
     * operatorUser supplies fallback contact, department and job title text when a loaded value is
     * empty; userinfo is the application user, sent as the operator in the payload.
     */
    private UserInfoEntity operatorUser;
    private UserInfoEntity userinfo;

    /**
     * Its hasBudget flag decides whether commit runs a budget check first, and its limitMode
     * decides whether an over-budget submit may go on.
     */
    private BudGetSettingEntity budGetSettingEntity;

    /**
     * Expense records currently selected in the fragment. The field is null until the fragment's
     * first callback, and setresultListener later refills the same list. getExpId and setAmount
     * read it.
     */
    private List<ConsumptionEntity> conemtity;
    private List<ExpTYpsEntity> expTYpsEntity;
    private List<CostCenterEntity> costCenterEntity;

    private ViewInfoEntity travelformsinfo;
    /**
     * Travel form picked in the chooser. While it is null, the travel number comes from saveHelper
     * and the loan amount from the loan field text.
     */
    private TravelFormsEntity result;
    /**
     * Travel forms offered for linking; when PageType is 100, the first one prefills the travel
     * number and loan amount.
     */
    private List<TravelFormsEntity> trforms;
    /**
     * Last currency returned by the chooser. It stays set across later picks, so a result without
     * a currency applies the previous one again.
     */
    private NewExpenseHintEntity.CurrencysEntity currencyEntity;

    private ViewInfoEntity currecyinfo;
    private NewExpenseHintEntity.CurrencysEntity currency;
    private List<VerificationEntity> budlist;

    /**
     * Converting the application user to JSON and back yields a separate object, so the requestor
     * setters called in initData change only this copy and not the shared user record. The
     * approver picker also receives this copy.
     */
    private UserInfoEntity applyUserInfoEntity = new Gson().fromJson(new Gson().toJson(Application.getApplication().getUserInfoEntity()), UserInfoEntity.class);

    /**
     * Starts as the same object as the application user and is replaced by the picked approver;
     * afterwards only its requestor name and id are read.
     */
    private UserInfoEntity approvaluserentity=Application.getApplication().getUserInfoEntity();

    /**
     * Fields that checkText tests for emptiness on commit, in the order initshowView reached them.
     * Required fields and a shown ApprovalMode field are both added, so one view can appear twice;
     * checkText stops at the first empty one, so a duplicate adds no second dialog.
     */
    private List<View> views = new ArrayList<>();
    private String Expids;
    /**
     * The task id goes to every save, submit and approve call; ProcId is read from the extras only
     * when PageType is 103 and only the approve call uses it.
     */
    private int TaskId;
    private int ProcId;

    /**
     * Selects behaviour: 103 hides save and approves instead of submitting, 100 prefills from the
     * first travel form, and 102 or 103 show the stored travel info and loan amount as loaded.
     */
    private int PageType;
    /**
     * Request code for the currency chooser.
     */
    private final int KEY_CHOOSECURRENCY = 14;

    /**
     * Currencies passed to the chooser; the cast in onClick needs this to be an ArrayList at run
     * time.
     */
    List<NewExpenseHintEntity.CurrencysEntity> currencyEntityList;

    /**
     * Every field is assigned before super.onCreate runs, so anything the base class triggers
     * during creation can already read viewInfo, PageType and the lists copied here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getParcelable(KEY_CREAT) instanceof ViewConMainEntity) {
                eaaEntity = bundle.getParcelable(KEY_CREAT);
                viewInfo = eaaEntity.getFormFields();
                operatorUser = eaaEntity.getOperatorUser();
                userinfo = Application.getApplication().getUserInfoEntity();
                trforms = eaaEntity.getTravelForms();
                expTYpsEntity = eaaEntity.getExpTyps();
                costCenterEntity = eaaEntity.getCostCenter();
                budGetSettingEntity = eaaEntity.getBudgetSetting();
                currencyEntityList = eaaEntity.getCurrency();
                // Bundle.getInt returns 0 for a missing key, so a launcher that omits PageType or
                // TaskId gets 0.
                PageType = bundle.getInt("PageType");
                TaskId = bundle.getInt("TaskId");
                // ProcId matters only on the approve path, which itself requires page type 103.
                if (PageType == 103) {
                    ProcId = bundle.getInt("ProcId");
                }
                super.onCreate(savedInstanceState);
            }
        }
    }

    /**
     * The back arrow only finishes the activity, so edits that were not saved are dropped.
     */
    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.travel_reimbursement));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelEAActivity.this.finish();
            }
        });
    }

    /**
     * Must run before initData and initListener, which use the views bound here.
     */
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travelea);

        reason = (TitleEditextView) findViewById(R.id.ttv_tr_reason);
        requestorUserId = (TitleEditextView) findViewById(R.id.ttv_tr_requestoruserid);
        contact = (TitleEditextView) findViewById(R.id.ttv_tr_contact);
        requestorDeptId = (TitleEditextView) findViewById(R.id.ttv_tr_department);
        jobTitleCode = (TitleEditextView) findViewById(R.id.ttv_tr_job);

        travelNumber = (TitleEditextView) findViewById(R.id.ttv_trbusinesstravelapply);
        currencyCode = (TitleEditextView) findViewById(R.id.ttv_tr_currencyCode);
        numberOfDocuments = (TitleEditextView) findViewById(R.id.ttv_bill_amount);
        totalAmount = (TitleEditextView) findViewById(R.id.ttv_moneyamount);
        loanAmount = (TitleEditextView) findViewById(R.id.ttv_subtract_money_amount);
        actualAmount = (TitleEditextView) findViewById(R.id.ttv_amount_payable);
        remark = (TitleEditextView) findViewById(R.id.ttv_remarks);

        reserved1 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved1);
        reserved2 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved2);
        reserved3 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved3);
        reserved4 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved4);
        reserved5 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved5);
        reserved6 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved6);
        reserved7 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved7);
        reserved8 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved8);
        reserved9 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved9);
        reserved10 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved10);


        approvaler = (TitleEditextView) findViewById(R.id.ttv_first_approvaler);
        btncommit = (Button) findViewById(R.id.btn_bsta_commit);
        btnsave = (Button) findViewById(R.id.btn_bsta_save);


        // Page type 103 hides the save button and its divider, leaving only commit, which then
        // approves.
        line = findViewById(R.id.save_line_submit);
        if (PageType == 103) {
            btnsave.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            btnsave.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        // Without a form description, nothing is configured and no fragment is attached; initData
        // also returns early, and no expense records can be chosen.
        if (viewInfo != null) {
            initshowView();
            // The fragment receives the expense record users, the page type and the cost centers,
            // and reports selections back through setresultListener.
            costRecodesFragment = new CostRecodesFragment(this, eaaEntity.getExpsUser(), PageType, costCenterEntity);
            getSupportFragmentManager().beginTransaction().replace(R.id.fram_childfragment, costRecodesFragment).commit();
        } else {
            LogUtil.E("消费记录======null", "=====null====");
        }
    }


    /**
     * Applies visibility, title and hint to each field named in getMainFld; fields not named keep
     * their layout defaults. A required field's hint is its tips followed by the isRequired
     * marker. Every call appends to views again, so it must run only once per screen.
     */
    public void initshowView() {

        for (ViewInfoEntity v : viewInfo.getMainFld()) {
            if (!StringUtil.getInstance().isNullStr(v.getFieldName())) {
                switch (v.getFieldName()) {
                    case "Reason":
                        setViewVisible(v, this.reason, false);
                        if (v.getIsRequired() == 1) {

                            reason.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));

                        } else {
                            reason.setEdthint(v.getTips());
                        }
                        break;

                    case "RequestorUserId":
                        setViewVisible(v, this.requestorUserId, false);

                        break;
                    case "Contact":
                        setViewVisible(v, this.contact, false);
                        if (v.getIsRequired() == 1) {
                            contact.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));

                        } else {
                            contact.setEdthint(v.getTips());

                        }
                        break;
                    case "RequestorDeptId":
                        // The department uses setViewVisible2, which can show the field but never
                        // hides it.
                        setViewVisible2(v, this.requestorDeptId, false);
                        break;
                    case "JobTitleCode":
                        setViewVisible(v, this.jobTitleCode, false);
                        break;

                    case "TravelNumber":
                        setViewVisible(v, this.travelNumber, false);
                        if (v.getIsRequired() == 1) {
                            travelNumber.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));

                        } else {

                            travelNumber.setEdthint(v.getTips());
                        }


                        break;
                    case "CurrencyCode":
                        setViewVisible(v, this.currencyCode, false);
                        if (v.getIsRequired() == 1) {

                            currencyCode.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                        } else {
                            currencyCode.setEdthint(v.getTips());
                        }


                        break;

                    case "TotalAmount":

                        setViewVisible(v, this.totalAmount, false);
                        break;
                    case "LoanAmount":

                        setViewVisible(v, this.loanAmount, false);
                        break;
                    case "ActualAmount":
                        setViewVisible(v, this.actualAmount, false);
                        break;

                    case "NumberOfDocuments":
                        setViewVisible(v, this.numberOfDocuments, false);
                        if (v.getIsRequired() == 1) {
                            numberOfDocuments.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));

                        } else {
                            numberOfDocuments.setEdthint(v.getTips());
                        }


                        break;
                    case "Remark":

                        setViewVisible(v, this.remark, false);
                        if (v.getIsRequired() == 1) {
                            remark.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));

                        } else {

                            remark.setEdthint(v.getTips());
                        }
                        break;
                    // The approver hint is marked required whenever the field is shown, whatever
                    // its isRequired flag; this matches setViewVisible adding a shown approver to
                    // views.
                    case "ApprovalMode":

                        setViewVisible(v, this.approvaler, false);
                        if (v.getIsShow() == 1) {
                            approvaler.setEdthint(getString(R.string.first_approvaler_hint) + getResources().getString(R.string.isRequired));
                        } else {
                            approvaler.setEdthint(getString(R.string.first_approvaler_hint));
                        }


                        break;
                    // Reserved fields get no tips. When one is required, its hint is the required
                    // marker alone; otherwise the layout hint stays.
                    case "Reserved1":

                        setViewVisible(v, this.reserved1, false);
                        if (v.getIsRequired() == 1) {
                            reserved1.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved2":

                        setViewVisible(v, this.reserved2, false);
                        if (v.getIsRequired() == 1) {
                            reserved2.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved3":

                        setViewVisible(v, this.reserved3, false);
                        if (v.getIsRequired() == 1) {
                            reserved3.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved4":

                        setViewVisible(v, this.reserved4, false);
                        if (v.getIsRequired() == 1) {
                            reserved4.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved5":

                        setViewVisible(v, this.reserved5, false);
                        if (v.getIsRequired() == 1) {
                            reserved5.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved6":

                        setViewVisible(v, this.reserved6, false);
                        if (v.getIsRequired() == 1) {
                            reserved6.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved7":

                        setViewVisible(v, this.reserved7, false);
                        if (v.getIsRequired() == 1) {
                            reserved7.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved8":

                        setViewVisible(v, this.reserved8, false);
                        if (v.getIsRequired() == 1) {
                            reserved8.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved9":

                        setViewVisible(v, this.reserved9, false);
                        if (v.getIsRequired() == 1) {
                            reserved9.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                    case "Reserved10":

                        setViewVisible(v, this.reserved10, false);
                        if (v.getIsRequired() == 1) {
                            reserved10.setEdthint(getResources().getString(R.string.isRequired));

                        }


                        break;
                }
            }
        }
    }

    /**
     * isShow 1 makes the view visible, and 0 or any other value hides it. A required field is
     * added to views even when hidden, so checkText still asks for it. With isAddTag true, the
     * title is hidden and the description becomes the hint; every call here passes false, so the
     * description becomes the title, except for ApprovalMode, whose title is always the
     * first_approvaler string.
     */
    public void setViewVisible(ViewInfoEntity info, View v, boolean isAddTag) {
        if (info != null && v != null) {
            if (info.getIsRequired() == 1) {
                views.add(v);
            }
            switch (info.getIsShow()) {
                case 0:
                    v.setVisibility(View.GONE);
                    break;
                case 1:
                    v.setVisibility(View.VISIBLE);
                    // A shown approver field is checked on commit even when it is not marked
                    // required.
                    if (info.getFieldName().equals("ApprovalMode")) {
                        views.add(v);
                    }
                    if (v instanceof TitleEditextView) {
                        if (isAddTag) {
                            ((TitleEditextView) v).setTitleVisible(View.GONE);
                            ((TitleEditextView) v).setEdthint(info.getDescription());
                        } else {
                            // A null or empty description keeps the title from the layout.
                            if (info.getDescription() != null && !info.getDescription().equals("") && !info.getFieldName().equals("ApprovalMode")) {
                                ((TitleEditextView) v).setTitle(info.getDescription());
                            }
                            if (info.getFieldName().equals("ApprovalMode")) {
                                ((TitleEditextView) v).setTitle(getString(R.string.first_approvaler));
                            }
                        }
                    }

                    break;
                default:
                    v.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Like setViewVisible but without the isShow switch: isShow 1 shows the view, and any other
     * value leaves its current visibility. The cast for the title has no type check, so v must be
     * a TitleEditextView.
     */
    public void setViewVisible2(ViewInfoEntity info, View v, boolean isAddTag) {
        if (info != null && v != null) {
            if (info.getIsRequired() == 1) {
                views.add(v);
            }
            if (info.getIsShow() == 1) {
                v.setVisibility(View.VISIBLE);
            }

            if (info.getDescription() != null && !info.getDescription().equals("")) {
                ((TitleEditextView) v).setTitle(info.getDescription());
            }

        }

    }


    /**
     * Returns before touching any view when no form description arrived.
     */
    @Override
    public void initData() {
        if (viewInfo == null) {
            return;
        }
        // Entries are handled in list order, so when two entries write the same target, the later
        // one wins; for example, TravelInfo and TravelNumber both set the travel number in
        // saveHelper.
        for (int i = 0; i < viewInfo.getMainFld().size(); i++) {


            ViewInfoEntity viewInfoEntity = viewInfo.getMainFld().get(i);
            // Entries with an empty field name are skipped, as in initshowView.
            if (StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                continue;
            }
            switch (viewInfoEntity.getFieldName()) {

                case "Reason":

                    reason.setEdtText(viewInfoEntity.getFieldValue());

                    break;
                // Requestor is the display name shown in the requestor field; RequestorUserId
                // below is the numeric id kept in applyUserInfoEntity.
                case "Requestor":

                    requestorUserId.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "RequestorUserId":
                    // Integer.parseInt throws NumberFormatException on null or non-numeric text,
                    // so the loaded value must be numeric.
                    applyUserInfoEntity.setRequestorUserId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    break;

                case "Contact":

                    // Only a loaded contact is copied into applyUserInfoEntity; the operator's
                    // fallback is shown but not stored there.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        contact.setEdtText(viewInfoEntity.getFieldValue());
                        applyUserInfoEntity.setContact(viewInfoEntity.getFieldValue());
                    } else {
                        contact.setEdtText(operatorUser.getContact());
                    }
                    break;
                case "RequestorDept":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        requestorDeptId.setEdtText(viewInfoEntity.getFieldValue());
                        applyUserInfoEntity.setRequestorDept(viewInfoEntity.getFieldValue());
                    } else {
                        requestorDeptId.setEdtText(operatorUser.getRequestorDept());
                    }

                    break;

                case "JobTitle":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        jobTitleCode.setEdtText(viewInfoEntity.getFieldValue());
                    } else {
                        jobTitleCode.setEdtText(operatorUser.getJobTitle());
                    }

                    break;

                case "TravelInfo":

                    // Page types 103 and 102 show the stored text. For 100, the first travel form
                    // is shown as taskId-reason: task 57 with reason Audit becomes 57-Audit, and
                    // 57 is stored as the travel number. Other page types leave the field
                    // unchanged.
                    if (PageType == 103||PageType==102) {
                        travelNumber.setEdtText(viewInfoEntity.getFieldValue());
                    } else if (PageType == 100) {
                        if (trforms != null && trforms.size() != 0 && !trforms.toString().equals("")) {
                            travelNumber.setEdtText(trforms.get(0).getTaskId() + "-" + trforms.get(0).getReason());
                            saveHelper.setTravelNumber(trforms.get(0).getTaskId() + "");

                        } else {
                            travelNumber.setEdtText("");
                        }
                    }


                    break;
                case "Currency":

                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        currencyCode.setEdtText(viewInfoEntity.getFieldValue());
                    } else {
                        // Shows the default currency name when none was loaded; the CurrencyCode
                        // entry sets the matching code.
                        currencyCode.setEdtText("人民币");
                    }

                    break;

                case "TotalAmount":

                    totalAmount.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "LoanAmount":
                    // Page types 103 and 102 show the stored loan amount; 100 takes the first
                    // travel form's advance amount, or 0 when there is no travel form.
                    if (PageType == 103||PageType==102) {
                        loanAmount.setEdtText(viewInfoEntity.getFieldValue());
                    } else if (PageType == 100) {
                        if (trforms != null && trforms.size() != 0 && !trforms.toString().equals("")) {

                            loanAmount.setEdtText(trforms.get(0).getAdvanceAmount() + "");
                        } else {
                            loanAmount.setEdtText("0");
                        }
                    } else {
                        actualAmount.setEdtText(viewInfoEntity.getFieldValue());
                    }


                    break;
                case "ActualAmount":
                    actualAmount.setEdtText(viewInfoEntity.getFieldValue());
                    break;


                case "NumberOfDocuments":
                    numberOfDocuments.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Remark":


                    remark.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                // An empty name leaves the approver field blank, which checkText reports when that
                // field was added to views.
                case "FirstHandlerUserName":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        approvaler.setEdtText(viewInfoEntity.getFieldValue());
                    }

                    break;

                case "Reserved1":


                    reserved1.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved2":


                    reserved2.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved3":


                    reserved3.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved4":


                    reserved4.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved5":


                    reserved5.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved6":


                    reserved6.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved7":


                    reserved7.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved8":


                    reserved8.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved9":


                    reserved9.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "Reserved10":


                    reserved10.setEdtText(viewInfoEntity.getFieldValue());
                    break;


                // Stores the job title code that is sent as jobtitlecode; the JobTitle entry above
                // fills the visible job title.
                case "JobTitleCode":
                    applyUserInfoEntity.setJobTitleCode(viewInfoEntity.getFieldValue());
                    saveHelper.setJobTitleCode(viewInfoEntity.getFieldValue());
                    break;


                case "TravelNumber":
                    // A stored travel number takes priority; otherwise the first travel form
                    // supplies both the display text and the number.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        saveHelper.setTravelNumber(viewInfoEntity.getFieldValue());
                        break;
                    } else {
                        if (trforms != null && !trforms.toString().equals("") && trforms.size() != 0) {
                            TravelFormsEntity entity=trforms.get(0);
                            travelNumber.setEdtText(entity.getTaskId() + "-" + entity.getReason());
                            saveHelper.setTravelNumber(entity.getTaskId() + "");
                            break;
                        }
                    }
                    // no travel number and no travel form: falls through to the currency code handling

                case "CurrencyCode":

                    // An empty code falls back to CNY and overwrites the currency display with the
                    // default name, whatever the Currency entry showed.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        saveHelper.setCurrencyCode(viewInfoEntity.getFieldValue());
                    } else {
                        saveHelper.setCurrencyCode("CNY");
                        currencyCode.setEdtText("人民币");
                    }


                    break;

                case "CapitalizedAmount":

                    saveHelper.setCapitalizedAmount(viewInfoEntity.getFieldValue());
                    break;


                case "FirstHandlerUserId":
                    // A missing first handler id is stored as 0; a present one must be numeric
                    // text.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        saveHelper.setFirstHandlerUserId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }else {
                        saveHelper.setFirstHandlerUserId(0);
                    }
                    break;
                case "TwoHandlerUserId":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        saveHelper.setTwoHandlerUserId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }else {
                        saveHelper.setTwoHandlerUserId(0);
                    }
                    break;
                case "TwoHandlerUserName":

                    saveHelper.setTwoHandlerUserName(viewInfoEntity.getFieldValue());
                    break;


                case "RequestorAccount":
                    applyUserInfoEntity.setRequestorAccount(viewInfoEntity.getFieldValue());
                    break;
                case "RequestorHRID":
                    applyUserInfoEntity.setRequestorHRID(viewInfoEntity.getFieldValue());
                    break;
                case "RequestorDeptId":
                    // Null or the text 0 gives 0; any other value is parsed as an integer and so
                    // must be numeric.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("0")){
                        applyUserInfoEntity.setRequestorDeptId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }else {
                        applyUserInfoEntity.setRequestorDeptId(0);
                    }
                    break;
                // The request date is only kept so it can be sent back unchanged as requestordate.
                case "RequestorDate":
                    saveHelper.setRequestorDate(viewInfoEntity.getFieldValue());
                    break;
                case "CompanyId":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")){
                        applyUserInfoEntity.setCompanyId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }else {
                        applyUserInfoEntity.setCompanyId(0);
                    }
                    break;
            }


        }
    }

    /**
     * The activity handles all five clicks in onClick, which dispatches on the view id; these
     * views must already be bound by initView.
     */
    @Override
    public void initListener() {
        btnsave.setOnClickListener(this);
        btncommit.setOnClickListener(this);
        travelNumber.setOnClickListener(this);
        currencyCode.setOnClickListener(this);
        approvaler.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save skips both the required-field check and the budget check and sends the form
            // with the selected expense ids. A successful reply shows its message and closes the
            // screen. ClickUtil.isFastClick filters out repeated taps.
            case R.id.btn_bsta_save:
                if (!ClickUtil.isFastClick()) {
                    FromDataEntity fromDataEntity = getDateFromLocal();
                    // Sends the current user's id, the flow guid, the constant F0002, an empty
                    // string, the task id, the form JSON and the comma-joined expense ids;
                    // bpmsubmit sends the same set.
                    NetAPI.bpmsave(Application.getApplication().getUserInfoEntity().getUserId(),
                            eaaEntity.getFlowGuid(), "F0002",
                            "",
                            TaskId, fromDataEntity.toJson(), getExpId(conemtity), new OkHttpHelper.MsgCallBack() {
                                @Override
                                public void start() {
                                    // start and complite wrap the request with the progress
                                    // indicator.
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(RequestMsgBean result) {
                                    TostUtil.show(result.getMsg());
                                    TravelEAActivity.this.finish();
                                }

                                @Override
                                public void onErro(String request, Exception e) {

                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite() {

                                    dissmisProgress();
                                }
                            }, TAG);
                }

                break;
            case R.id.btn_bsta_commit:
                if (!ClickUtil.isFastClick()) {
                    // budgetInfo is cleared first, so a message from an earlier failed budget
                    // check is not sent with this submit.
                    budgetInfo = null;
                    boolean isOk = checkText(views);
                    if (isOk) {
                        // hasBudget 0 submits at once, and 1 checks the budget for the selected
                        // records first; any other value does nothing.
                        if (budGetSettingEntity.getHasBudget() == 0) {
                            bpmsubmit();
                        } else if (budGetSettingEntity.getHasBudget() == 1) {
                            // The budget check needs at least one selected expense record.
                            if (conemtity.size() == 0) {
                                TostUtil.show("消费记录不能为空");
                            } else {
                                NetAPI.travelexpVerifybudget(getExpId(conemtity), 0, "", new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        showProgress();
                                    }



                                    @Override
                                    public void onSuccess(String result) {
                                        BackNewsEntity backNewsEntity = new Gson().fromJson(result, BackNewsEntity.class);
                                        if (backNewsEntity.isSuccess()) {
                                            bpmsubmit();
                                        } else {
                                            todoNextSubmit(backNewsEntity.getDetails(), budGetSettingEntity);
                                        }
                                    }

                                    @Override
                                    public void onErro(String request, Exception e) {


                                        TostUtil.show(request);
                                    }

                                    @Override
                                    public void complite() {

                                        dissmisProgress();
                                    }
                                }, TAG);
                            }
                        }
                    }


                }


                break;

            case R.id.ttv_tr_currencyCode:
                Bundle currencyBundle = new Bundle();
                // The currency list and the current display text go to the chooser; the result
                // comes back under KEY_CHOOSECURRENCY.
                currencyBundle.putParcelableArrayList(ChooseCurrencyActivity.DEFAULT_VALUE, (ArrayList<? extends Parcelable>) currencyEntityList);
                currencyBundle.putString(ChooseCurrencyActivity.CHOOSE_VALUE, currencyCode.getText());
                startActivityForResult(ChooseCurrencyActivity.class, currencyBundle, KEY_CHOOSECURRENCY);
                break;

            case R.id.ttv_first_approvaler:
                Bundle bundle = new Bundle();
                // The approver picker receives the requestor copy and two fixed integer options;
                // its result comes back under the USER key.
                bundle.putParcelable("requestuserid",applyUserInfoEntity);
                bundle.putInt("action", 3);
                bundle.putInt("type", 2);
                startActivityForResult(ChooseOfficersActivity.class, bundle,KEY_CHOOSEAPPROVALMODE);
                break;


            case R.id.ttv_trbusinesstravelapply:
                if (!ClickUtil.isFastClick()) {
                    Bundle bundle2 = new Bundle();
                    // Passes the current travel number text and the travel form list; the cast
                    // needs trforms to be an ArrayList at run time.
                    bundle2.putString("chooseInfo", travelNumber.getText());
                    bundle2.putParcelableArrayList(ChooseTraveInfoActivity.CHOOSE_KEY, (ArrayList<TravelFormsEntity>) trforms);
                    startActivityForResult(ChooseTraveInfoActivity.class, bundle2, CHOOSE_CODE);
                }
                break;


        }

    }

    /**
     * Wraps the main table row built by getFromMainDate; save, submit and approve all send the
     * toJson of this result.
     */
    public FromDataEntity getDateFromLocal() {
        FromDataEntity fromDataEntity = new FromDataEntity();
        FormMainDateEntity fromMainDateEntity = getFromMainDate();
        fromDataEntity.addFromMainEntity(fromMainDateEntity);

        return fromDataEntity;
    }

    /**
     * Builds two parallel lists for table Sa_TravelExpense: the names from fieldNames in order,
     * and the values read through getValuesFromKey, so index i of one list belongs with index i of
     * the other.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity fromMainDateEntity = new FormMainDateEntity();
        fromMainDateEntity.setTableName("Sa_TravelExpense");

        List<String> key = new ArrayList<>();

        for (int i=0;i<fieldNames.length;i++){

            key.add(fieldNames[i]);
        }

        fromMainDateEntity.setFieldNames(key);

        List<String> valuse = new ArrayList<>();
        for (String k : key) {
            // Non-null values become strings, for example a document count of 3 becomes the text
            // 3. A key without a case in getValuesFromKey gives null here.
            if (getValuesFromKey(k) != null) {
                valuse.add("" + getValuesFromKey(k));
            } else {
                valuse.add(null);
            }
        }
        fromMainDateEntity.setFieldValues(valuse);

        return fromMainDateEntity;
    }

    /**
     * The order here is the column order of the payload. Each name needs a matching case in
     * getValuesFromKey, or its value is sent as null. Names are matched exactly, including the
     * capitalised BudgetInfo.
     */
    private final String[] fieldNames = new String[]{
            "jobtitlecode",
            "jobtitle",
            "contact",
            "travelinfo",
            "travelnumber",
            "reason",
            "currencycode",
            "numberofdocuments",
            "totalamount",
            "capitalizedamount",
            "loanamount",
            "actualamount",
            "remark",
            "firsthandleruserid",
            "firsthandlerusername",
            "twohandleruserid",
            "twohandlerusername",
            "operatoruserid",
            "operator",
            "requestoruserid",
            "requestoraccount",
            "requestor",
            "requestorhrid",
            "requestordeptid",
            "requestordept",
            "requestordate",
            "companyid",
            "reserved1",
            "reserved2",
            "reserved3",
            "reserved4",
            "reserved5",
            "reserved6",
            "reserved7",
            "reserved8",
            "reserved9",
            "reserved10",
            "currency",
            "BudgetInfo"
    };

    /**
     * Holds values that have no editable view, such as codes, handler ids and the request date.
     * initData and onActivityResult write them, and getValuesFromKey reads them back. It is
     * created along with the activity object, before any lifecycle method runs.
     */
    SaveHelper saveHelper = new SaveHelper();

    /**
     * Maps one payload name to its current value. On-screen fields are read from their views at
     * call time, hidden ids from saveHelper or applyUserInfoEntity, and operator data from
     * userinfo. A blank or unknown key gives null.
     */
    private Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "jobtitlecode":
                    return saveHelper.getJobTitleCode();

                case "jobtitle":
                    return jobTitleCode.getText();
                case "contact":


                    return contact.getText();

                case "travelinfo":

                    return travelNumber.getText();
                case "travelnumber":
                    // The chosen travel form's task id takes priority over the loaded or prefilled
                    // number.
                    return result==null?saveHelper.getTravelNumber():result.getTaskId();
                case "reason":
                    return reason.getText();

                case "currencycode":
                    return currency==null?saveHelper.getCurrencyCode():currency.getCurrencyCode();

                case "currency":

                    return currencyCode.getText();
                case "numberofdocuments":

                    // An empty document count is sent as 0; any other text is parsed as an int, so
                    // non-numeric input throws NumberFormatException.
                    return numberOfDocuments.getText().trim().equals("") || numberOfDocuments.getText() == null ? 0 : Integer.parseInt(numberOfDocuments.getText());

                case "totalamount":
                    // An empty total is sent as the number 0, and any other total as the displayed
                    // text, such as 200.50.
                    return totalAmount.getText().trim().equals("") || totalAmount.getText() == null ? 0 : totalAmount.getText();
                case "capitalizedamount":
                    // Always sent as an empty string, whatever initData stored for it.
                    return "";
                case "loanamount":
                    return loanAmount.getText();
                case "actualamount":

                    return actualAmount.getText().equals("") || actualAmount.getText() == null ? 0 : actualAmount.getText();
                case "remark":
                    return remark.getText();
                case "firsthandleruserid":

                    // Reads the loaded approver id, or the chosen approver's id once one is
                    // picked.
                    return saveHelper.getFirstHandlerUserId();
                case "firsthandlerusername":

                    return approvaler.getText();
                case "twohandleruserid":
                    return saveHelper.getTwoHandlerUserId();
                case "twohandlerusername":

                    return saveHelper.getTwoHandlerUserName();
                case "operatoruserid":

                    // Operator fields come from the application user captured in onCreate, not
                    // from the requestor copy.
                    return userinfo.getUserId();

                case "operator":
                    return userinfo.getUserDspName();

                case "requestoruserid":
                    return applyUserInfoEntity.getRequestorUserId();
                case "requestoraccount":
                    return applyUserInfoEntity.getRequestorAccount();
                case "requestor":
                    return requestorUserId.getText();
                case "requestorhrid":
                    return applyUserInfoEntity.getRequestorHRID();
                case "requestordeptid":
                    return applyUserInfoEntity.getRequestorDeptId();
                case "requestordept":
                    return applyUserInfoEntity.getRequestorDept();
                case "requestordate":
                    return saveHelper.getRequestorDate();
                case "companyid":
                    return applyUserInfoEntity.getCompanyId();
                case "reserved1":

                    return reserved1.getText();

                case "reserved2":

                    return reserved2.getText();

                case "reserved3":

                    return reserved3.getText();

                case "reserved4":
                    return reserved4.getText();
                case "reserved5":

                    return reserved5.getText();

                case "reserved6":

                    return reserved6.getText();

                case "reserved7":

                    return reserved7.getText();

                case "reserved8":

                    return reserved8.getText();

                case "reserved9":

                    return reserved9.getText();

                case "reserved10":

                    return reserved10.getText();
                case "BudgetInfo":
                    return budgetInfo;

            }
        }
        return null;
    }

    /**
     * Joins the record ids with commas in list order: ids 12, 15 and 18 give 12,15,18, and an
     * empty list gives an empty string. The result is also kept in Expids. The list must not be
     * null.
     */
    public String getExpId(List<ConsumptionEntity> expids) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < expids.size() && expids != null; i++) {
            if (i == 0) {
                buffer.append(expids.get(i).getId());
            } else {
                buffer.append(",").append(expids.get(i).getId());
            }
        }
        Expids = buffer.toString();
        return Expids;
    }



    /**
     * Ignores cancelled results and results without data. Each request code updates both the
     * visible text and the hidden value sent later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_CODE:
                    Bundle bundle = data.getExtras();
                    Parcelable parcelable = bundle.getParcelable(ChooseTraveInfoActivity.CHOOSE_RESULT);
                    if (parcelable != null && parcelable instanceof TravelFormsEntity) {

                        result = (TravelFormsEntity) parcelable;

                        // The display and the loan amount follow the chosen form; setAmount then
                        // recomputes with that form's advance amount, which relies on conemtity
                        // already being set.
                        travelNumber.setEdtText(result.getTaskId() + "-" + result.getReason());
                        loanAmount.setEdtText(result.getAdvanceAmount() + "");
                        saveHelper.setTravelNumber(result.getTaskId() + "");
                        setAmount();

                    }
                    break;

                case KEY_CHOOSECURRENCY:
                    if (data != null) {
                        Bundle currencyBound = data.getExtras();
                        Parcelable currencyParcelable = currencyBound.getParcelable(ChooseCurrencyActivity.CHOOSE_VALUE);
                        if (currencyParcelable != null && currencyParcelable instanceof NewExpenseHintEntity.CurrencysEntity) {
                            currencyEntity = (NewExpenseHintEntity.CurrencysEntity) currencyParcelable;
                        }
                        // currencyEntity keeps any earlier choice, so the display and code are set
                        // again even when this result carried no currency.
                        if (currencyEntity != null) {
                            currencyCode.setEdtText(currencyEntity.getCurrency());
                            saveHelper.setCurrencyCode(currencyEntity.getCurrencyCode());
                        }
                    }
                    break;

                case KEY_CHOOSEAPPROVALMODE:
                    UserInfoEntity approvalmode = null;
                    if (data != null) {
                        Bundle bundle2 = data.getExtras();

                        Parcelable parcelable2 = bundle2.getParcelable("USER");
                        if (parcelable2 != null && parcelable2 instanceof UserInfoEntity) {
                            approvalmode = (UserInfoEntity) parcelable2;
                        }

                        if (approvalmode != null) {
                            approvaluserentity = approvalmode;
                            // The picked user is shown by its requestor name.
                            approvaler.setEdtText(approvaluserentity.getRequestor());
                            // Stores the chosen approver's user id, which the payload sends
                            // as the first handler.
                            saveHelper.setFirstHandlerUserId(approvaluserentity.getRequestorUserId());

                        }

                    }

                    break;
            }

        }
    }

    /**
     * Called by CostRecodesFragment with the full current selection. The list is cleared and
     * refilled rather than replaced, so the same instance is kept. A null argument only logs and
     * leaves the previous selection and amounts unchanged.
     */
    @Override
    public void setresultListener(List<ConsumptionEntity> consumptionEntityList) {
        if (consumptionEntityList != null) {
            if (conemtity == null) {
                conemtity = new ArrayList<>();
            }
            conemtity.clear();
            conemtity.addAll(consumptionEntityList);
            LogUtil.E("已被选择的消费记录", "===" + this.conemtity.toString());
            // Totals are recomputed on every selection change.
            setAmount();
        } else {
            LogUtil.E("消费记录失败", "===");
        }
    }


    /**
     * Adds each record's amount as a BigDecimal, starting from zero, so an empty list gives 0 and
     * nothing is rounded; for example, 120.50 and 80.00 give 200.50.
     */
    public BigDecimal MathSum(List<ConsumptionEntity> consumptionEntityList) {
        BigDecimal bigDecimal = new BigDecimal("0");

        for (ConsumptionEntity expenseDeatilEntity : consumptionEntityList) {
            bigDecimal = bigDecimal.add(expenseDeatilEntity.getAmount());

        }
        return bigDecimal;

    }

    /**
     * Recomputes the total and payable fields from the selected records. The deducted amount is
     * the chosen travel form's advance, or else the loan field text, where empty means 0; that
     * text must be a valid decimal. The loan field itself is never changed here.
     */
    public void setAmount() {
        BigDecimal actualAmount;
        BigDecimal loanAmounta;

        // conemtity must already be filled by the fragment callback.
        BigDecimal totalbig = MathSum(conemtity);
        actualAmount = new BigDecimal("0");
        loanAmounta = new BigDecimal("0");

        if (result == null) {
            if (loanAmount.getText().equals("")) {
                loanAmounta = new BigDecimal("0");

            } else {
                loanAmounta = new BigDecimal(loanAmount.getText());

            }
        } else {
            loanAmounta = result.getAdvanceAmount();
        }

        // BigDecimal.compareTo returns 1 only when the loan is larger than the total, and then the
        // payable amount is 0. Otherwise it is total minus loan: total 200.50 with loan 50 gives
        // 150.50, and equal amounts give 0.
        if (loanAmounta.compareTo(totalbig) == 1) {
            actualAmount = new BigDecimal("0");
        } else {
            actualAmount = totalbig.subtract(loanAmounta);
        }


        // Both values are cut, not rounded, to two places, so 10.456 is shown as 10.45.
        totalAmount.setEdtText(totalbig.setScale(2, RoundingMode.DOWN) + "");
        this.actualAmount.setEdtText(actualAmount.setScale(2, RoundingMode.DOWN) + "");

    }


    private String budgetInfo = null;

    /**
     * Sends the current form. Page types other than 103 submit through NetAPI.bpmsubmit with the
     * flow guid and task id; 103 approves the task through bpmapprove, with the commit label as
     * its text and with ProcId. Neither path shows the progress indicator. Success shows the reply
     * message and closes the screen; failure only shows the error text.
     */
    public void bpmsubmit() {
        FromDataEntity fromDataEntity = this.getDateFromLocal();
        if (PageType != 103) {
            NetAPI.bpmsubmit(Application.getApplication().getUserInfoEntity().getUserId(),
                    eaaEntity.getFlowGuid(), "F0002",
                    "",
                    TaskId,
                    fromDataEntity.toJson(), getExpId(conemtity), new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {


                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            TravelEAActivity.this.finish();

                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {


                        }
                    }, this.getClass().getName());
        } else if (PageType == 103) {
            FromDataEntity fromDataEntity1 = getDateFromLocal();
            // Approval passes the task and process ids in place of the user id and flow guid.
            NetAPI.bpmapprove(getString(R.string.commit), "", TaskId, ProcId, "F0002", fromDataEntity1.toJson(), this.getExpId(conemtity),
                    new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {


                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            TravelEAActivity.this.finish();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {


                        }
                    }, this.getClass().getName());
        }
    }

    /**
     * Turns the failed budget details into one message per entry: expense type, then cost center,
     * then the hint_text2 string, the amount and the hint_text3 string. Numbered copies fill the
     * dialog list, and unnumbered copies are joined into budgetInfo, which bpmsubmit then sends.
     */
    public void todoNextSubmit(List<BudgetDetail> budgetDetailList, BudGetSettingEntity budGetSettingEntity) {

        ListView listView = new ListView(TravelEAActivity.this);

        String[] msg = new String[budgetDetailList.size()];
        String[] budmsg = new String[budgetDetailList.size()];
        for (int i = 0; i < budgetDetailList.size(); i++) {
            String indexText = i + 1 + ".";
            String overText = getResources().getString(R.string.hint_text2);
            String tailText = getResources().getString(R.string.hint_text3);
            // An entry without an expense type is described by its cost center alone.
            if (budgetDetailList.get(i).getExpenseType() != null && !budgetDetailList.get(i).getExpenseType().equals("")) {
                if (budgetDetailList.get(i).getCostCenter() != null && !budgetDetailList.get(i).getCostCenter().equals("")) {

                    // For example, expense type Hotel, cost center CC1 and amount 300 give
                    // 1.HotelCC1 followed by hint_text2, 300 and hint_text3 in the dialog, and the
                    // same text without the leading 1. in budgetInfo.
                    msg[i] = indexText + budgetDetailList.get(i).getExpenseType()
                            + budgetDetailList.get(i).getCostCenter() + overText + budgetDetailList.get(i).getAmount() + tailText;
                    budmsg[i] = budgetDetailList.get(i).getExpenseType()
                            + budgetDetailList.get(i).getCostCenter() + overText + budgetDetailList.get(i).getAmount() + tailText;
                } else {
                    msg[i] = indexText + budgetDetailList.get(i).getExpenseType()
                            + overText + budgetDetailList.get(i).getAmount() + tailText;
                    budmsg[i] = budgetDetailList.get(i).getExpenseType()
                            + overText + budgetDetailList.get(i).getAmount() + tailText;
                }

            } else {
                msg[i] = indexText + budgetDetailList.get(i).getCostCenter()
                        + overText + budgetDetailList.get(i).getAmount() + tailText;
                budmsg[i] = budgetDetailList.get(i).getCostCenter()
                        + overText + budgetDetailList.get(i).getAmount() + tailText;
            }

        }
        // Two entries A and B give budgetInfo A;B; with no details the loop does not run and
        // budgetInfo stays null.
        for (int i = 0; i < budmsg.length; i++) {
            if (i == 0) {
                budgetInfo = budmsg[i];
            } else {
                budgetInfo = budgetInfo + ";" + budmsg[i];
            }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(TravelEAActivity.this, android.R.layout.simple_list_item_1, msg);
        listView.setAdapter(arrayAdapter);
        // limitMode 0 lets the user go over budget: the dialog's confirm handler calls bpmsubmit,
        // which sends budgetInfo. The other branch passes only the cancel label and no click
        // handler, so nothing in it submits.
        if (budGetSettingEntity.getLimitMode() == 0) {
            CommonDialog dialog = new CommonDialog(TravelEAActivity.this, listView,
                    getString(R.string.dialog_title), getString(R.string.cancel), null, getString(R.string.sure),
                    null, null, new CommonDialog.onDialogBtnClick() {
                @Override
                public void onClick() {
                    TravelEAActivity.this.bpmsubmit();
                }
            });
            dialog.show();
        } else {

            CommonDialog dialog = new CommonDialog(TravelEAActivity.this, listView,
                    getString(R.string.dialog_title), null, null, getString(R.string.cancel),
                    null, null, null);
            dialog.show();
        }
    }
    /**
     * Checks the views in insertion order and stops at the first empty one. The dialog names that
     * field's title, or shows the choose_approvaler message for the approver field. Views that are
     * not a TitleEditextView are skipped, and an empty list returns true.
     */
    public boolean checkText(List<View> view) {

        boolean isOk = true;
        for (View v : view) {
            if (v instanceof TitleEditextView && v != approvaler) {
                if (((TitleEditextView) v).getText() == null ||((TitleEditextView) v).getText().equals("") ) {
                    showDialog(null, getString(R.string.check_enter_message) + ((TitleEditextView) v).getTitle().toString(), getString(R.string.isok));
                    isOk = false;
                    break;
                }
            }else if (v == approvaler ){
                if (((TitleEditextView) v).getText() == null ||((TitleEditextView) v).getText().equals("") ){
                    showDialog(null, getString(R.string.choose_approvaler), getString(R.string.isok));
                    isOk = false;
                    break;
                }
            }
        }
        return isOk;
    }

}
