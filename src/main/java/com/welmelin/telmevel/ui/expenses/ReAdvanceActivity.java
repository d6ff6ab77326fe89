/*
 * Runs the screen for a repayment form tied to earlier advances. It loads the form definition and
 * any stored values from the server, binds each field descriptor to a widget, lets the user edit
 * those widgets, and sends the collected values to save, submit, approve or direct-approve calls.
 * Startup is chained: initData starts the expense-category request, that request's complite
 * callback calls getFormData, and getFormData's success fills the widgets through initShowView.
 * Commit and direct clicks first validate the required widgets gathered in viewList. Every
 * outgoing path then uploads attachments through saveImage before building the payload with
 * getFormMainDate and getValuesFromKey. Picker screens report back through onActivityResult by
 * request code, and two EventBus subscribers close the screen or set the expense category.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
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
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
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
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Widgets are shared state: initShowView writes server values into them, listeners and picker
 * results change them, and getValuesFromKey reads them back when the payload is built. Hidden
 * identifiers such as the currency code, advance task ids and CC user ids live in each widget's
 * reserve1, while the visible text holds the display name.
 */
public class ReAdvanceActivity extends BaseActivity {
    ApproverView approver;
    Button btnCommit;
    Button btnDirect;
    Button btnSave;
    FormUserInfoView fuivData;
    TitleTextView ttvCc;
    PhotoPickerAndFileView ppfvView;
    ProcListView procList;
    TitleTextView projectName;
    VoiceEditText repaymentReason;
    ResevedMainView reserved;
    VoiceEditText travelexpensesRemark;
    TitleListView tlvAdvanceform;
    TitleTextView ttvCategory;
    TextView ttvCategoryHint;
    TitleTextView ttvCurrency;
    TitleEditText ttvExchange;
    TitleTextView ttvLocalAmount;
    TitleEditTextAmount ttvMoney;
    TitleTextView ttvIshasinvoice;
    TitleTextView ttvNoshuie;
    TitleEditText ttvShuie;
    private TitleTextView costType;
    private TypeHelper typehelper;
    private String typeIcon;
    /**
     * taskId, procId, pageType and flowguid come from the launching intent. pageType defaults to
     * 11 when extras exist but lack the key, and stays 0 when there are no extras. flowguid is
     * later replaced by the server's value in getFormData.
     */
    private int taskId;
    private int procId;
    private int pageType;
    private SelectPop pop;
    /**
     * Set from the server in getFormData. 0 hides the direct button, and 2 and 3 pick the amount
     * rule applied in isDirect.
     */
    private int directType;
    /**
     * Field descriptors of the main table, as returned by the server. initShowView walks them in
     * order and also hands them to fuivData.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Holds the chosen project's id, name and manager. It starts as an empty entity so
     * getValuesFromKey can read it even when no project was loaded or picked, and a project picker
     * result replaces it wholesale.
     */
    private ProjsEntity item_projs;
    private OperatorUserEntity operatorUser;
    private String flowguid;

    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    //提交审核数据
    private FormCreateEntity entity;
    /**
     * Carries values that have no editable widget: the first approver's id, name and photo, the
     * requestor account, company id and last advance amount. checkText reads the approver id and
     * name from here, not from the approver widget.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * Order of this array is the order of the fieldNames and fieldValues lists sent to the server.
     * Each name is resolved by getValuesFromKey, and Reserved1 to Reserved10 fall through to that
     * method's default branch, which asks the reserved widget.
     */
    private final String[] fieldNames = {
            "Reason",
            "AdvanceNumber",
            "AdvanceInfo",
            "TotalAmount",
            "CurrencyCode",
            "Currency",
            "ExchangeRate",
            "LocalCyAmount",
            "ProjId",
            "ProjName",
            "ProjMgrUserId",
            "ProjMgr",
            "Remark",
            "Attachments",
            "FirstHandlerUserId",
            "FirstHandlerUserName",
            "RequestorAccount",
            "CompanyId",
            "TwohandlerUserId",
            "TwohandlerUserName",
            "Reserved1",
            "Reserved2",
            "Reserved3",
            "Reserved4",
            "Reserved5",
            "Reserved6",
            "Reserved7",
            "Reserved8",
            "Reserved9",
            "Reserved10",
            "ExpenseCode",
            "ExpenseType",
            "ExpenseIcon",
            "ExpenseCatCode",
            "ExpenseCat"
    };

    /**
     * Widgets that checkText must find non-empty. setViewHintAndTitle adds a widget when its
     * descriptor has isRequired 1, and initShowView adds the approver when ApprovalMode is shown.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * TotalAmount as loaded from the server. isDirect compares the current amount against it.
     */
    private String lastAmount;
    public static final int CHOOSE_APPROVER = 0x01;
    RelativeLayout activityMain;
    /**
     * Category state: catcode, cat, typeName and typeCode are set from server values in
     * initShowView, from a SelectPop choice, or from the getExpenseType event. catcode, cat and
     * typeCode are sent as ExpenseCatCode, ExpenseCat and ExpenseCode.
     */
    private String catcode;
    private String cat;
    private int typeShow = 1;
    private String typeName = "";
    private String typeCode = "";

    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;
    private GridViewInScrollView mGridView;
    /**
     * Category data from initCostType. leftData holds parent names in server order, leftbackData
     * holds a parallel list of parent entities, and rightData maps a parent name to its child
     * types. Parents that share a name therefore share one rightData entry, and the last one wins.
     */
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private int isShowExpenseDesc = 0;


    /**
     * Left empty. The title is set in getFormData once the flow guid from the server is known.
     */
    @Override
    protected void initTitle() {

    }

    /**
     * Intent extras are read before super.onCreate, so taskId, procId, pageType and flowguid are
     * already set while the base class's creation runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID");
            procId = extras.getInt("PROCID");
            pageType = extras.getInt("PAGETYPE", 11);
            flowguid = extras.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns the activity class name relative to the application package.
     */
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * The layout is set first because the later steps touch btnSave. With pageType 33 the save
     * button is hidden and the process history is requested at once. With 44 only the save button
     * is hidden.
     */
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_readvance);
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    /**
     * Each input gets its own one-element filter array, and setFilters replaces any filters the
     * widget had. The exchange rate filter is built with 9999.99999 and 5, and the amount filter
     * with 999999999.99 and 2. initCostType runs last because it starts the request chain that
     * ends in getFormData.
     */
    @Override
    public void initData() {
        item_projs = new ProjsEntity();
        typehelper = new TypeHelper(this);

        currencies = new ArrayList<>();

        InputFilter[] filters1 = new InputFilter[1];
        EditInputFilter editInputFilter1 = new EditInputFilter(9999.99999, 5);
        filters1[0] = editInputFilter1;
        ttvExchange.getContent().setFilters(filters1);

        InputFilter[] filters = new InputFilter[1];
        EditInputFilter editInputFilter = new EditInputFilter(999999999.99, 2);
        filters[0] = editInputFilter;
        ttvMoney.getContent().setFilters(filters);
        initCostType();
    }


    /**
     * Fetches the form definition and stored values for taskId and flowguid. On success it binds
     * the applicant block first and then the form widgets, picks a default currency, and sets the
     * direct button's visibility.
     */
    public void getFormData() {
        NetAPI.getRePaymentFormData(taskId, flowguid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // Callbacks can arrive after the activity is destroyed. Returning early keeps them
                // from touching views that are gone.
                if (isDestroy()) return;
                if (!StringUtil.getInstance().isNullStr(json)) {
                    Gson gson = new Gson();
                    entity = gson.fromJson(json, FormCreateEntity.class);
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    // Falls back to an empty list so the currency picker and the default-currency
                    // loop can iterate without a null check.
                    currencies = entity.getCurrencys() != null ? entity.getCurrencys() : new ArrayList<>();
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms());
                    initShowView();

                    // A default currency is chosen only when the Currency field left the widget's
                    // text empty. The loop has no break, so if several currencies have StdMoney 1
                    // the last one wins. Setting the rate fires the rate watcher, which recomputes
                    // the local amount.
                    if (StringUtil.isBlank(ttvCurrency.getText())) {
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencies) {
                                if (currencysEntity.getStdMoney() == 1) {
                                    ttvCurrency.setText(currencysEntity.getCurrency());
                                    ttvCurrency.setReserve1(currencysEntity.getCurrencyCode());
                                    ttvExchange.setText(currencysEntity.getExchangeRate());
                                }
                            }
                        }
                    }
                    // directType 0 hides the direct button. Any other value shows it only with
                    // pageType 33, and for other page types the button keeps its layout
                    // visibility.
                    if (directType == 0) {
                        btnDirect.setVisibility(View.GONE);
                    } else {
                        if (pageType == 33) {
                            btnDirect.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Runs on both success and error, so the main layout never stays hidden after the
                // first response.
                activityMain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErro(String msg, Exception erro) {
                if (isDestroy()) return;
                TostUtil.show(msg);
                activityMain.setVisibility(View.VISIBLE);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Maps each server field name to a widget. Display fields go through setViewShow and
     * setViewHintAndTitle. Companion fields such as AdvanceInfo, Currency and ProjName only
     * overwrite the display text. Identifier fields go into reserve1, item_projs or saveHelp.
     * Names not listed here are ignored.
     */
    private void initShowView() {
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                // Descriptors without a field name cannot be matched, so they are skipped.
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    continue;
                }
                switch (entity.getFieldName()) {
                    case "Reason":
                        setViewShow(entity, repaymentReason);
                        setViewHintAndTitle(entity, repaymentReason);
                        break;
                    case "AdvanceNumber":
                        setViewShow(entity, tlvAdvanceform);
                        setViewHintAndTitle(entity, tlvAdvanceform);
                        // setViewHintAndTitle has already shown the advance number as text.
                        // reserve1 keeps the number for sending, and an AdvanceInfo entry later in
                        // the list replaces the visible text with the readable description.
                        tlvAdvanceform.setReserve1(entity.getFieldValue());
                        break;
                    case "AdvanceInfo":
                        tlvAdvanceform.setText(entity.getFieldValue());
                        break;
                    case "TotalAmount":
                        setViewShow(entity, ttvMoney);
                        setViewHintAndTitle(entity, ttvMoney);
                        // Kept as the reference amount for isDirect. Editing the amount field
                        // later does not change it.
                        lastAmount = entity.getFieldValue();
                        break;
                    case "CurrencyCode":
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency);
                        // Same split as the advance field: the code goes to reserve1 for the
                        // payload, and a later Currency entry replaces the shown code with the
                        // currency name.
                        ttvCurrency.setReserve1(entity.getFieldValue());
                        break;
                    case "Currency":
                        ttvCurrency.setText(entity.getFieldValue());
                        break;
                    case "ExchangeRate":
                        setViewShow(entity, ttvExchange);
                        setViewHintAndTitle(entity, ttvExchange);
                        break;
                    case "LocalCyAmount":
                        setViewShow(entity, ttvLocalAmount);
                        setViewHintAndTitle(entity, ttvLocalAmount);
                        break;
                    case "ProjId":
                        setViewShow(entity, projectName);
                        setViewHintAndTitle(entity, projectName);
                        // A non-blank value must be an integer string, since it is parsed with
                        // Integer.parseInt. A blank value leaves item_projs with its default id.
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ProjName":
                        projectName.setText(entity.getFieldValue());
                        item_projs.setProjName(entity.getFieldValue());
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
                    case "Remark":
                        setViewShow(entity, travelexpensesRemark);
                        setViewHintAndTitle(entity, travelexpensesRemark);
                        break;
                    case "Attachments":
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView);
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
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
                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;
                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    // Reserved1 to Reserved10 are all handed to the reserved widget, which reads
                    // the field name from the descriptor itself.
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
                    case "ExpenseCode":
                        setViewShow(entity, ttvCategory);
                        setViewHintAndTitle(entity, ttvCategory);
                        // setViewHintAndTitle may have set the category text to the code, so it is
                        // cleared here. The category then shows a name only if an ExpenseType
                        // entry follows in the list; if ExpenseType came first, this line would
                        // erase it.
                        ttvCategory.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":
                        ttvCategory.setText(entity.getFieldValue());
                        typeName = entity.getFieldValue();
                        break;
                    case "ExpenseIcon":
                        typeIcon = entity.getFieldValue();
                        if (StringUtil.getInstance().isNullStr(typeIcon))
                            break;
                        // The icon resource is looked up from the code with variant 2.
                        // setCompoundDrawables draws only within bounds set beforehand, which is
                        // why setBounds gives the drawable a 60 by 60 pixel box first.
                        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        drawable.setBounds(0, 0, 60, 60);
                        ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        break;

                    case "ExpenseCatCode":
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat":
                        cat = entity.getFieldValue();
                        break;
                    // The approver is added to viewList only when ApprovalMode is shown. Otherwise
                    // checkText never requires an approver.
                    case "ApprovalMode":
                        setViewShow(entity, approver);
                        if (entity.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    // Stored on saveHelp. LastAdvanceAmount is not in fieldNames, so
                    // getFormMainDate does not send it.
                    case "LastAdvanceAmount":
                        saveHelp.setLastAdvanceAmount(entity.getFieldValue());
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
                    // The CC user ids go to reserve1. The CcUsersName entry then sets the title
                    // and the displayed names through setViewHintAndTitle.
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        setViewHintAndTitle(entity, ttvCc);
                        break;

                }
            }
        }
    }

    /**
     * Only isShow values 0 and 1 change visibility. Any other value leaves the layout's visibility
     * as it is, and a null descriptor or view does nothing.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null)
            return;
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
     * Applies the descriptor to the widget by its type. A blank description, value or tip leaves
     * the widget's current title, text or hint. isRequired 1 registers the widget in viewList. The
     * edit widgets add the approve_required string to the hint of required fields, while
     * TitleTextView and TitleListView show the tip alone. A widget of any other type is only
     * registered when required.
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
                    ((TitleTextView) view).setHint(entity.getTips());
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
                    ((TitleListView) view).setHint(entity.getTips());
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
                // A required voice field always gets the required marker: appended to the tip when
                // there is one, or used alone otherwise.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
        } else {
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Registers the click targets and the voice, amount and approver listeners. The two voice
     * buttons use request codes 16 and 17, so onActivityResult can tell the remark from the
     * reason.
     */
    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        btnSave.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnDirect.setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        tlvAdvanceform.setOnClickListener(this);
        projectName.setOnClickListener(this);
        ttvCategory.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        travelexpensesRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        repaymentReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        // The amount and rate watchers both recompute the local amount as amount times rate, so
        // editing either field updates it. For example, 100 with a rate of 6.5 gives 650 before
        // MoneyUtils formatting. getValuesFromKey strips commas from the result before sending it.
        ttvMoney.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvLocalAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.multiply(ttvMoney.getText(), ttvExchange.getText())));
            }
        });
        ttvExchange.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvLocalAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.multiply(ttvMoney.getText(), ttvExchange.getText())));
            }
        });
        // Opens the officer chooser with the current first approver as the preselection, under
        // request code 1. The id is parsed as an int only when one is set, so a blank id is not
        // passed to Integer.parseInt.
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
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
            }
        });
    }

    /**
     * Routes clicks by view id. Save, commit and direct all end in saveImage with action 0, 1 or
     * 2, or 3. The remaining ids open pickers whose results come back through onActivityResult or
     * a callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // isFastClick rejects a second tap in quick succession, so one tap does not start
                // two uploads.
                if (ClickUtil.isFastClick())
                    return;
                saveImage(0);
                break;
            case R.id.btn_commit:
                // Validation runs before the fast-click guard. Page types 33 and 44 take the
                // approve path (2), and every other page type submits a new request (1).
                if (checkText(viewList)) {
                    if (ClickUtil.isFastClick())
                        return;
                    if (pageType == 33 || pageType == 44) {
                        saveImage(2);
                    } else {
                        saveImage(1);
                    }
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick())
                    return;
                // The progress indicator is shown only after checkText and isDirect both allow
                // direct approval.
                if (checkText(viewList)) {
                    if (isDirect()) {
                        showProgress();
                        saveImage(3);
                    } else {
                        // Shown when isDirect rejects the current amount under the server's
                        // directType rule.
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                }
                break;
            case R.id.projectName:
                // Passes the current project id so the chooser can mark it. The result returns
                // under code 3.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.payment_currency:
                // The picker index matches currencies because cs is built from that list in the
                // same order. A blank rate is set to 1.0000 on the list entry itself, so it stays
                // for later picks. The local amount is then rounded half-up to 2 places: 12.34 at
                // 6.5432 gives 80.743088, which becomes 80.74.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity currencysEntity = currencies.get(options1);
                        if (StringUtil.isBlank(currencysEntity.getExchangeRate())) {
                            currencysEntity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(currencysEntity.getCurrency());
                        ttvCurrency.setReserve1(currencysEntity.getCurrencyCode());
                        ttvExchange.setText(currencysEntity.getExchangeRate().trim());

                        if (StringUtil.isBlank(ttvMoney.getText())) {
                            ttvLocalAmount.setText("");
                        } else {
                            if (StringUtil.isBlank(ttvExchange.getText())) {
                                ttvLocalAmount.setText(MoneyUtils.defaultformatMoney(ttvMoney.getText()));
                            } else {
                                BigDecimal total = BigDecimalUtil.newBigdecimal(ttvMoney.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(ttvExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                ttvLocalAmount.setText(MoneyUtils.defaultformatMoney("" + total));
                            }
                        }

                    }
                }).setTitleText(ttvCurrency.getTitle()).build();
                List<String> cs = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity entity : currencies) {
                    cs.add(entity.getCurrency());
                }
                pvOptions.setPicker(cs, null, null);
                pvOptions.show();
                break;
            case R.id.tlv_advanceform:
                // Opens the advance chooser with the already chosen task ids and the current
                // requestor. The result returns under code 7.
                AdvanceChooseActivity.launchForResult(this, tlvAdvanceform.getReserve1(), 2, 2, fuivData.getRequestorUserId(), 7);
                break;
            case R.id.ttv_category:
                // Any open category popup is closed before showTypeView builds a new one, so only
                // one is on screen.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                showTypeView(ttvCategory);
                break;
            case R.id.ttv_cc:
                // Opens the officer chooser for CC users with no preselection, under request code
                // 15.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("CHOOSE_TYPE", 1);
                bundle1.putInt("OFTENUSER_TYPE", 1);
                bundle1.putInt("TYPE", 2);
                bundle1.putInt("KEY_TITLE", 10);
                bundle1.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle1, 15);
                break;
        }
    }

    /**
     * Only results with RESULT_OK and a non-null intent are handled. Each request code reads its
     * own extra: 16 and 17 carry speech text, 1 the approver, 3 the project, 7 the chosen
     * advances, 15 the CC users, 187 a reserved-field choice, and 989 to 998 the applicant block's
     * choices.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Recognized speech is appended to the existing remark rather than
                        // replacing it. The reason field under code 17 works the same way.
                        travelexpensesRemark.setText(travelexpensesRemark.getText() + result);
                    }
                    break;
                case 17:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        repaymentReason.setText(repaymentReason.getText() + result);
                    }
                    break;
                case 1:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The int id is stored as a string, because saveHelp and the payload carry the
                    // approver id as text.
                    saveHelp.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    approver.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                    break;
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // The project is displayed as its number and name joined by StringUtil.SLASH.
                    projectName.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 991:
                    AreaOfficeEntity areaoffice = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaoffice);
                    break;
                case 992:
                    OperatorUserEntity data_office = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A changed applicant triggers setNewApplicant, which reloads that user's
                    // details from the server.
                    setNewApplicant(String.valueOf(data_office.getRequestorUserId()));
                    break;
                case 993:
                    if (data != null) {
                        AreaOfficeEntity area = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(area);
                    }
                    break;
                case 994:
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(list);
                    break;
                case 996:
                    GroupEntity group = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(group);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity entityOffice = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(entityOffice);
                    }
                    break;
                case 989:
                    TraCostCenterEntity entity1 = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(entity1);
                    break;
                case 187:
                    String parentID = data.getStringExtra("VIEW");
                    String order = data.getStringExtra("NAME");
                    reserved.setChooseText(parentID, order);
                    break;
                case 15:
                    ArrayList<OperatorUserEntity> chooseOfficers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(chooseOfficers));
                    ttvCc.setReserve1(IdNameUtil.getUserId(chooseOfficers));
                    break;
                case 7:
                    ArrayList<AdvanceFormsEntity> entity2 = data.getParcelableArrayListExtra("CHOOSEITEM");
                    // Several advances can be chosen. The text becomes a list of
                    // serial-number/reason entries, reserve1 gets their task ids joined by
                    // formTaskIdAppend, and the amount becomes their sum: 300 and 200.50 give
                    // 500.50 in value. Setting the amount fires its watcher, so the local amount
                    // follows.
                    tlvAdvanceform.setText(Stream.of(entity2).map(advanceentity -> StringUtil.addStr(advanceentity.getSerialNo() + "", advanceentity.getReason(), "/")).toList());
                    tlvAdvanceform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(entity2).map(advanceentity -> advanceentity.getTaskId()).toList()));
                    ttvMoney.setText(BigDecimalUtil.addDecimals(Stream.of(entity2).map(advanceentity -> advanceentity.getAdvanceAmount()).toList()));
                    break;

            }

        }
    }

    /**
     * Any FinishEvent posted on the bus closes this screen, and the event is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }


    /**
     * 验证非空值
     */
    public boolean checkText(List<View> viewList) {
        // Returns false at the first empty required widget, after showing a toast naming it. The
        // applicant block's widgets are inserted at index 0 so they are checked first, and the
        // reserved block's required widgets go at the end.
        viewList.addAll(0, fuivData.getViewList());
        this.viewList.addAll(reserved.getIsRequired());
        //循环验证，可以指定额外的验证
        for (View v0 : viewList) {
            if (v0 instanceof TitleTextView) {
                TitleTextView v = (TitleTextView) v0;
                // A text or picker field counts as empty only when its text is null or exactly
                // empty. ReservedChildView below uses isBlank instead, so whitespace alone fails
                // there.
                if (v.getText() == null || v.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + v.getTitle());
                    return false;
                }
            } else if (v0 instanceof TitleListView) {
                TitleListView v = (TitleListView) v0;
                if (v.getText() == null || v.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + v.getTitle());
                    return false;
                }
            } else if (v0 instanceof TitleEditText) {
                TitleEditText v = (TitleEditText) v0;
                if (v.getText() == null || v.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + v.getTitle());
                    return false;
                }
            } else if (v0 instanceof ReservedChildView) {
                ReservedChildView v = (ReservedChildView) v0;
                if (StringUtil.isBlank(v.getText())) {
                    TostUtil.show(v.getToastHint());
                    return false;
                }
            } else if (v0 instanceof PhotoPickerAndFileView) {
                PhotoPickerAndFileView v = (PhotoPickerAndFileView) v0;
                // An attachment field that is required needs at least one picked file.
                if (v.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + v.getTitle());
                    return false;
                }
            } else if (v0 == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;

                }
            } else if (v0 instanceof VoiceEditText) {
                VoiceEditText v = (VoiceEditText) v0;
                if (v.getText() == null || v.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + v.getTitle());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 暂存
     */
    private void saveForm() {
        // Sends the current values as a draft through bpmsave. On success it shows the server
        // message, closes this screen and opens MyApplyActivity with ISNOTSUBMIT set to true.
        // complite dismisses the progress indicator on both outcomes.
        FormDataEntity dataEntity = getDateFormLocal();

        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowguid, "F0011", "", taskId, dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String msg, Exception erro) {
                TostUtil.show(msg);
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

    /**
     * 发起流程
     */
    private void submitForm() {
        // Starts the process through bpmsubmit. On success the returned task id is parsed as an
        // int and passed to ReAdvanceInfoActivity with TYPE 0, so the response must carry a
        // numeric task id.
        FormDataEntity dataEntity = getDateFormLocal();
        LogUtil.E("123", dataEntity.toJson());
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowguid, "F0011", "", taskId, dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(ReAdvanceInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String msg, Exception erro) {
                TostUtil.show(msg);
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

    /**
     * 流程审批
     */
    private void approveForm() {
        // pageType 44 sends the values through bpmapprove and, on success, opens the detail screen
        // like submitForm does. pageType 33 calls no approval API here: it dismisses the progress
        // indicator and hands the payload to BackReasonActivity. Commit reaches this method only
        // with pageType 33 or 44.
        if (pageType == 44) {
            FormDataEntity dataEntity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0011", dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void onSuccess(RequestMsgBean msg) {
                    TostUtil.show(msg.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(ReAdvanceInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String msg, Exception erro) {
                    TostUtil.show(msg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }

                @Override
                public void start() {

                }
            }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, "F0011", getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * Decides whether direct approval is allowed. directType 2 needs both lastAmount and the
     * current amount, and they must be equal by value: 100 and 100.00 pass because compareTo
     * ignores scale. directType 3 allows a blank current amount when lastAmount exists, and
     * otherwise rejects any amount above lastAmount: with lastAmount 500, 450 passes and 600
     * fails. Any other directType returns true.
     */
    public boolean isDirect() {
        String money;
        if (ttvMoney.getVisibility() == View.VISIBLE) {
            money = ttvMoney.getText().replace(",", "");

        } else {
            money = ttvMoney.getText().replace(",", "");
        }
        if (directType == 2) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(money)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(money)) {
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(money)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(money)) {
                if (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(money)) != 0) {
                    return false;
                }
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(money)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(money)) {
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(money)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(money)) {
                if (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(money)) == -1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Dismisses the progress indicator shown by the direct click, then hands the flow, task ids
     * and payload to BackReasonActivity.launch2.
     */
    public void bpmDirect() {
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0011", flowguid, taskId, procId, getDateFormLocal().toJson(), "", "");
    }

    /**
     * Requested only from initView when pageType is 33. The history view becomes visible only on a
     * non-empty response, and errors are left silent.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (StringUtil.getInstance().isNullStr(json))
                    return;
                Gson gson = new Gson();
                ProcListEntity entity = gson.fromJson(json, ProcListEntity.class);
                procList.setData(entity.getTaskProcListEntity());
                procList.setVisibility(View.VISIBLE);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception erro) {

            }
        }, TAG);
    }

    /**
     * Wraps the single main-table entity in the container that is serialized with toJson for every
     * server call.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        return dataEntity;
    }

    /**
     * Names and values are parallel lists, matched by index. The array is copied into a mutable
     * list so the CC fields can be appended. A null value is added as null rather than
     * concatenated, because null + "" would send the text "null". fuivData then adds the applicant
     * block's fields, with 11 as its argument.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity mainEntity = new FormMainDateEntity();
        mainEntity.setTableName("Sa_RepaymentApp");
        List<String> fieldName = new ArrayList<>();
        for (int i = 0; i < fieldNames.length; i++) {
            fieldName.add(fieldNames[i]);
        }
        List<String> value = new ArrayList<>();
        for (String s : fieldName) {
            if (getValuesFromKey(s) != null) {
                value.add(getValuesFromKey(s) + "");
            } else {
                value.add(null);
            }

        }
        fieldName.add("CcUsersId");
        value.add(ttvCc.getReserve1());
        fieldName.add("CcUsersName");
        value.add(ttvCc.getText());
        mainEntity.setFieldNames(fieldName);
        mainEntity.setFieldValues(value);

        fuivData.getValuesByKey(mainEntity, 11);
        return mainEntity;
    }

    /**
     * 根据key获取值
     */
    private String getValuesFromKey(String key) {
        // TotalAmount and LocalCyAmount return null when empty, so the payload carries null
        // instead of an empty string, and LocalCyAmount has its commas removed. The two Twohandler
        // fields are always sent as empty strings. Any unlisted key, which in fieldNames means
        // Reserved1 to Reserved10, is resolved by the reserved widget and cast to String.
        switch (key) {
            case "Reason":
                return repaymentReason.getText();
            case "AdvanceNumber":
                return tlvAdvanceform.getReserve1();
            case "AdvanceInfo":
                return tlvAdvanceform.getText();
            case "TotalAmount":
                if (StringUtil.getInstance().isNullStr(ttvMoney.getText())) {
                    return null;
                } else {
                    return ttvMoney.getText();
                }
            case "CurrencyCode":
                return ttvCurrency.getReserve1();
            case "Currency":
                return ttvCurrency.getText();
            case "ExchangeRate":
                return ttvExchange.getText();
            case "LocalCyAmount":
                if (StringUtil.getInstance().isNullStr(ttvLocalAmount.getText())) {
                    return null;
                } else {
                    return ttvLocalAmount.getText().replace(",", "");
                }
            case "ProjId":
                return item_projs.getId() + "";
            case "ProjName":
                return projectName.getText();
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
            case "ExpenseCode":
                return typeCode;
            case "ExpenseType":
                return ttvCategory.getText();
            case "ExpenseIcon":
                return typeIcon;
            case "ExpenseCatCode":
                return catcode;
            case "ExpenseCat":
                return cat;
            default:
                return (String) reserved.getValuesFromKey(key);
        }
    }

    /**
     * 上传图片
     */
    public void saveImage(int arg) {

        // Uploads any newly picked images first and stores the resulting attachment string on the
        // widget, so the Attachments value read later by getValuesFromKey is current. The action
        // code then picks the call: 0 save, 1 submit, 2 approve, 3 direct. Any other code only
        // updates the attachments.
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String files) {
                ppfvView.setAttachments(files);
                if (arg == 0) {//暂存
                    saveForm();
                } else if (arg == 1) {//提交
                    submitForm();
                } else if (arg == 2) {//通过
                    approveForm();
                } else if (arg == 3) {
                    bpmDirect();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_direct:
                break;
        }
    }

    /**
     * 初始化费用类别
     */
    public void initCostType() {
        // Loads the expense-category tree with argument 0 and rebuilds leftData, leftbackData and
        // rightData from scratch, clearing them first so a reload does not double them. A null
        // parse result becomes an empty list. complite continues startup by calling getFormData.
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                listEntities = new Gson().fromJson(json, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
                if (listEntities == null) listEntities = new ArrayList<>();
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity listOutputsEntity : listEntities) {
                    ParentTypeEntity typeEntity = new ParentTypeEntity();
                    typeEntity.setId(listOutputsEntity.getId());
                    typeEntity.setExpenseCode(listOutputsEntity.getExpenseCode());
                    typeEntity.setExpenseType(listOutputsEntity.getExpenseType());
                    typeEntity.setExpenseIcon(listOutputsEntity.getExpenseIcon());
                    typeEntity.setIsTravel(listOutputsEntity.getIsTravel());
                    typeEntity.setIsDaily(listOutputsEntity.getIsDaily());
                    typeEntity.setIsApproval(listOutputsEntity.getIsApproval());
                    leftData.add(listOutputsEntity.getExpenseType());
                    leftbackData.add(typeEntity);
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> temp = new ArrayList<>();
                    // Children are copied into a new list for the map, keyed by the parent's name.
                    // A later parent with the same name replaces the earlier entry.
                    for (int i = 0; i < listOutputsEntity.getGetExpTypeList().size(); i++) {
                        temp.add(listOutputsEntity.getGetExpTypeList().get(i));
                    }
                    rightData.put(listOutputsEntity.getExpenseType(), temp);
                }
            }

            @Override
            public void onErro(String msg, Exception erro) {
                dissmisProgress();
            }

            @Override
            public void complite() {
                getFormData();
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Shows a toast and returns when no categories are loaded. Otherwise the popup lists leftData
     * as parents and rightData as children. A choice is looked up by parent name and child index.
     * When the target is the category field, the selection is stored in the category state. For
     * any other TitleTextView it is passed to setFeeExpenseType.
     */
    public void showTypeView(TitleTextView ttv) {
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }

        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int oneIndex, String oneItem, int twoIndex, String twoItem) {
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item = rightData.get(oneItem).get(twoIndex);
                ttv.setText(item.getExpenseType());
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(item.getExpenseIcon(), 2));
                drawable.setBounds(0, 0, 60, 60);
                ttv.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                if (ttv == ttvCategory) {
                    catcode = item.getExpenseCatCode();
                    cat = item.getExpenseCat();
                    typeName = item.getExpenseType();
                    typeCode = item.getExpenseCode();
                    typeIcon = item.getExpenseIcon();
                } else {
                    ttv.setFeeExpenseType(item);
                }
                pop.dismiss();

            }
        }, listEntities);
        // The popup is anchored at the bottom of the root layout.
        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Category chosen elsewhere and posted on the bus, handled on the main thread. Unlike
     * showTypeView, the text here shows both levels: category A with type B appears as A/B. The
     * description hint is shown only when isShowExpenseDesc is 1 and the type has a non-blank
     * description. Otherwise the hint is cleared and hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        ttvCategory.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        catcode = entity.getExpenseCatCode();
        cat = entity.getExpenseCat();
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();

        if (isShowExpenseDesc == 1 && !StringUtil.isBlank(entity.getExpenseDesc())) {
            ttvCategoryHint.setText(entity.getExpenseDesc());
            ttvCategoryHint.setVisibility(View.VISIBLE);
        } else {
            ttvCategoryHint.setText("");
            ttvCategoryHint.setVisibility(View.GONE);
        }


        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Fetches the details of the chosen applicant for this form's code and passes the returned
     * operator user to the applicant block. Failures are ignored, so the block keeps its previous
     * data.
     */
    public void setNewApplicant(String requestUserId) {
        NetAPI.getPerformanceUserInfo(requestUserId, "F0011", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String msg, Exception erro) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

}
