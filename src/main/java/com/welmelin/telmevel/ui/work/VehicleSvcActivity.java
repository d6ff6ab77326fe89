/*
 * Drives a vehicle-use request form: it loads the form from the server, lets the user fill it in,
 * then saves it, submits it, approves it or sends it directly. onCreate reads the task, process,
 * page type and flow ids; initData loads the expense type tree, and when that request completes
 * getFormData loads the field definitions and values and runs initViewShow to show, title and mark
 * each widget as required. Picks made in other screens come back through onActivityResult and
 * EventBus subscribers, and are kept in the widgets, in saveHelp and in the expense type fields.
 * Saving calls saveForm directly. Committing runs checkText, then laimLimitJudge, dealJudge,
 * nextStep and saveImage, which uploads attachments before calling submitForm, approveForm or
 * bpmDirect; every path builds its payload through getDateFormLocal.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CarInfoEntity;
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
import com.welmelin.telmevel.ui.Commom.CarInfoChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用车申请
 */
public class VehicleSvcActivity extends BaseActivity {

    /**
     * Request code for the approver picker, opened from the approver head in initListener and
     * matched in onActivityResult, where the chosen user goes into saveHelp.
     */
    public static final int CHOOSE_APPROVER = 1;

    /**
     * Text listing any budget overruns, written by dealJudge and sent as BudgetInfo by
     * getFormMainDate. Because the field is static it is shared by every instance of this activity
     * and keeps its last value after the activity finishes, until a type 0 result in dealJudge
     * writes it again.
     */
    public static String budgetInfo;

    /**
     * Form widgets whose visibility, title, hint, initial text and required flag initViewShow sets
     * from the server's field list; getFormMainDate reads them back when building the payload.
     */
    FormUserInfoView fuivData;
    TitleEditText tetReason;
    TitleTextView ttvCarNo;
    TitleEditText tetCarSize;
    TitleEditText tetLoadCapacity;
    TitleEditText tetMileage;
    TitleEditText tetAmount;
    TitleTextView ttvBamount;
    TitleTextView ttvCategory;
    TextView tvCategoryHint;
    TitleTextView ttvProj;
    TitleTextView ttvClient;
    TitleTextView ttvSupplier;
    TitleTextView ttvCurrency;
    TitleEditText tetHuilv;
    VoiceEditText vetRemark;
    PhotoPickerAndFileView ppfvView;
    ResevedMainView rvReserved;
    ApproverView avApprover;
    DetailsMainView dmvCostDetails;
    Button btnDirect;
    Button btnSave;
    Button btnCommit;
    LinearLayout llButton;

    TitleTextView ttvCc;

    VoiceEditText vetExpenseDesc;

    ProcListView plvList;
    TitleTextView ttvOperatorDept;
    TitleTextView ttvOperatorUser;
    private SelectPop pop;
    /**
     * Filled from the intent extras in onCreate; taskId and procId go with every request to the
     * server, and pageType chooses the save/approve/return behaviour.
     */
    private int procId;
    private int taskId;
    private int pageType;
    /**
     * Starts as the intent value and is replaced by the flow id in the server's form response,
     * which also sets the title bar text.
     */
    private String flowGuid;

    /**
     * Project overrun total and text built by dealJudge for a type 0 result; projbuddata is summed
     * with BigDecimalUtil.add starting from an empty string.
     */
    private String projbuddata;
    private String projbudinfo;
    private String overlimit;

    /**
     * The chosen expense type and category. They are set either from saved form values in
     * initViewShow or from a pick in showTypeView/getExpenseType. getFormMainDate sends them, and
     * laimLimitJudge passes the category code, type code and type name.
     */
    private String typeName = "";
    private String typeCode = "";
    private String typeIcon;
    private String catcode;
    private String cat;
    /**
     * Holds project manager id and name for the payload. initViewShow fills the manager fields
     * into the starting empty instance, and a project pick in onActivityResult replaces the whole
     * object.
     */
    private ProjsEntity item_projs = new ProjsEntity();
    /**
     * The EstimatedAmount value the server sent. isDirect uses it as the baseline when deciding
     * whether a direct submit is allowed.
     */
    private String lastAmount;
    private TypeHelper typehelper;
    /**
     * Main field definitions from the form response; initViewShow walks them in order.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Views that must be filled before a commit. setViewHintAndTitle adds each field marked
     * required, ApprovalMode adds the approver view when it is shown, and checkText walks the
     * list.
     */
    private List<View> viewList = new ArrayList<>(); //必填的view列表
    /**
     * Collects approver, requestor and company values from the form response and from the approver
     * picker so that checkText and getFormMainDate can read them.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity(); //保存的辅助字段
    /**
     * Currency options from the form response; getFormData sets an empty list when the server
     * sends none, so the currency picker then has no rows.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    /**
     * Direct-submit rule from the server: 0 hides the direct button, while 2 and 3 pick the amount
     * test in isDirect; any other value lets isDirect pass.
     */
    private int directType;
    /**
     * The view that the most recent showTypeView call targeted; getExpenseType writes a type
     * pushed through EventBus into it.
     */
    private TitleTextView snapView; //费用类别

    /**
     * Raw expense type tree from initCostType. It is also handed to SelectPop.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Top-level type names in server order, shown as the picker's left column; leftbackData holds
     * a parent summary for each at the same index.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Child types for each top-level type, keyed by the top-level name. If two top-level types
     * share a name, the later one's children overwrite the earlier ones here, while leftData keeps
     * both names.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    /**
     * Sent as IsOverBud. dealJudge sets it to 1 when a type 0 result reports any claim, project or
     * budget overrun; nothing in this class sets it back to 0, so it stays 1 for the rest of the
     * activity's life.
     */
    private int isOverBud = 0; //判断是否超预算的辅助字段


    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. Without a bundle the ints stay 0 and flowGuid
        // stays null; a bundle that lacks PAGETYPE gives 11.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            pageType = bundle.getInt("PAGETYPE", 11);
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_vehicle_svc);
        // Page type 33 hides temporary save and also loads the approval history into plvList. Page
        // type 44 only hides temporary save. Both page types later go through approveForm rather
        // than submitForm.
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
        // typehelper must exist before any icon lookup. Those lookups happen in showTypeView,
        // getExpenseType and initViewShow, and initViewShow only runs after initCostType's request
        // finishes and getFormData returns.
        this.typehelper = new TypeHelper(this);
        initCostType();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);

        // When the detail rows change, the second value the listener delivers is written into the
        // amount field. This is how the detail total drives the amount when getFormData shows the
        // details and disables typing in the amount field.
        dmvCostDetails.setOnTextChangeListener((costDetailAmount, typeIcon) -> {
            tetAmount.setText(typeIcon);
        });

        dmvCostDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String key, int position) {
                // Only the expense type cell of a detail row opens the type picker; that row's
                // view becomes the target, so the pick is stored on the row through
                // setFeeExpenseType.
                if (key.equals("ExpenseCode")) {
                    showTypeView(view);
                }
            }
        });

        //金额变化时重新计算本位币金额
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the local-currency amount as amount × rate, rounded half up to 2 places
            // and formatted. For example, 12.345 × 1 gives 12.35, and 100 × 6.8 gives 680.00. With
            // a blank rate the amount is only formatted; with a blank amount the local amount is
            // cleared.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBamount.setText("");
                } else if (!StringUtil.isBlank(tetHuilv.getText().trim())) {
                    //如果有汇率
                    BigDecimal newBigdecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString());
                    BigDecimal multiply = newBigdecimal.multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim()));
                    BigDecimal setScale = multiply.setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvBamount.setText(MoneyUtils.defaultformatMoney(setScale + ""));
                } else {
                    //如果没有汇率
                    ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                }
            }
        });
        //汇率变化时重新计算本位币金额
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same computation as the amount watcher, so changing either the amount or the rate
            // refreshes the local-currency amount.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBamount.setText("");
                } else if (!StringUtil.isBlank(tetHuilv.getText().trim())) {
                    //如果有汇率
                    BigDecimal newBigdecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString());
                    BigDecimal multiply = newBigdecimal.multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim()));
                    BigDecimal setScale = multiply.setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvBamount.setText(MoneyUtils.defaultformatMoney(setScale + ""));
                } else {
                    //如果没有汇率
                    ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                }
            }
        });

        //语音输入
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Voice result for the remark comes back as request code 16 and is appended to the
                // existing remark text.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        //审批人
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the approver picker with the current approver preselected. The id is set
                // on the entity only when saveHelp holds one; the name is always passed.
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
    }

    /**
     * Handles clicks by view id. Save, commit and direct each return early on a fast repeated
     * click, so one tap sends at most one request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_category: //费用类别
                showTypeView(ttvCategory);
                break;

            case R.id.ttv_cc: //抄送人
                // Multi-choice picker for copy recipients, opened with no preselection; the result
                // comes back as request code 15 with names and ids.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 1);
                bundle2.putInt("OFTENUSER_TYPE", 1);
                bundle2.putInt("TYPE", 2);
                bundle2.putInt("KEY_TITLE", 10);
                bundle2.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle2, 15);

                break;

            case R.id.ttv_proj://项目
                // The current project id is kept in reserve1; getIntString turns it into a numeric
                // string before parsing, and the result returns as request code 6.
                ProjectChooseActivity.launchForResult(this, Integer.parseInt(StringUtil.getIntString(ttvProj.getReserve1())), 6);
                break;

            case R.id.btn_save://暂存
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Temporary save checks no required fields. It first uploads the attachments and
                // runs saveForm in the callback, so the Attachments value sent is the one returned
                // by the upload.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String result) {
                        ppfvView.setAttachments(result);
                        saveForm();
                    }
                });
                break;

            case R.id.btn_commit: //提交
                //检查必填项是否填写
                if (ClickUtil.isFastClick()) {//防止快速重复点击
                    return;
                }
                // A commit runs the required check first and the limit check second; nothing is
                // sent unless every required view has a value.
                if (checkText(viewList)) {
                    laimLimitJudge(1);
                }
                break;
            case R.id.ttv_client:
                ClientChooseActivity.launchForResult(this, StringUtil.getIntString(ttvClient.getReserve1()), 7);
                break;
            case R.id.ttv_supplier:
                SupplierChooseActivity.launchForResult(this, StringUtil.getIntString(ttvSupplier.getReserve1()), 8);
                break;

            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {//防止快速重复点击
                    return;
                }
                if (checkText(viewList)) {
                    //判断是否可以直接提交
                    if (isDirect()) {
                        laimLimitJudge(2);
                    } else {
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                }
                break;
            case R.id.ttv_car_no: //车牌
                Bundle bundle = new Bundle();
                // The current plate text goes to the car picker as ID; the chosen car comes back
                // as request code 189.
                bundle.putString("ID", ttvCarNo.getText());
                startActivityForResult(CarInfoChooseActivity.class, bundle, 189);
                break;
            // Currency picker. Its rows are built from currencies in the same order, so options1
            // indexes currencies directly. A blank rate is replaced with 1.0000 on the stored
            // entity itself, so later picks of that currency find it set.
            case R.id.ttv_currency: //币种

                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        NewExpenseHintEntity.CurrencysEntity entity = currencies.get(options1);
                        if (StringUtil.isBlank(entity.getExchangeRate())) {
                            entity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(entity.getCurrency()); //币种
                        ttvCurrency.setReserve1(entity.getCurrencyCode());
                        tetHuilv.setText(entity.getExchangeRate().trim());
                        //本位币金额
                        if (StringUtil.isBlank(tetAmount.getText() + "")) {
                            ttvBamount.setText("");
                        } else {
                            try {
                                BigDecimal newBigdecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString());
                                BigDecimal multiply = newBigdecimal.multiply(BigDecimalUtil.newBigdecimal(entity.getExchangeRate().trim()));
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(multiply.setScale(2, RoundingMode.DOWN).toString()));
                            } catch (ArithmeticException e) {
                                BigDecimal newBigdecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString());
                                BigDecimal multiply = newBigdecimal.multiply(BigDecimalUtil.newBigdecimal(entity.getExchangeRate().trim()));
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(multiply.setScale(2, RoundingMode.DOWN).toString()));
                            }
                        }
                    }
                }).setTitleText(ttvCurrency.getTitle()).build();
                //设置币种列表
                List<String> list = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity entity : currencies) {
                    list.add(entity.getCurrency());
                }
                pvOptions.setPicker(list, null, null);
                pvOptions.show();
                break;
            default:
                break;
        }
    }


    /**
     * Activity回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled. Request codes 989 to 998 belong to
        // the applicant block and are passed to fuivData; the rest fill this form's own widgets.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 991: //区域分公司
                    AreaOfficeEntity item = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(item);
                    break;
                case 992: //换申请人
                    OperatorUserEntity entity2 = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Changing the applicant reloads that user's details from the server through
                    // setNewApplicant instead of using the picker's entity directly.
                    setNewApplicant(entity2.getRequestorUserId() + "");
                    break;
                case 993: //分公司
                    AreaOfficeEntity item3 = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(item3);
                    break;
                case 998: //分支机构
                    if (data != null) {
                        BranchOfficeEntity item6 = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(item6);
                    }
                    break;
                case 996: //部门
                    GroupEntity item7 = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(item7);
                    break;
                case 997: //事业部
                    if (data != null) {
                        BusDeptEntity item8 = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(item8);
                    }
                    break;
                case 989: //成本中心
                    TraCostCenterEntity item9 = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(item9);
                    break;
                case 187: //用户自定义
                    String id = data.getStringExtra("VIEW");
                    String title = data.getStringExtra("NAME");
                    // Custom fields are identified by the returned VIEW id, and the reserved block
                    // writes the name into the matching child.
                    rvReserved.setChooseText(id, title); //特殊处理
                    break;
                case CHOOSE_APPROVER: //审批人
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The approver id and name go into saveHelp, which checkText requires and
                    // getFormMainDate sends; the approver view only displays them.
                    saveHelp.setFirstHandlerUserId(entity.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(entity.getRequestor());
                    avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                case 6:  //项目
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // Display text is number/name, and the id goes into reserve1, which the
                    // payload and the limit check read back as the project id.
                    ttvProj.setText(item_projs.getNo() + "/" + item_projs.getProjName());
                    ttvProj.setReserve1(item_projs.getId() + "");
                    break;
                case 7: //客户
                    ClientEntity.ClientMain clientEntity = data.getParcelableExtra("CHOOSEITEM");
                    // Client and supplier show code and name joined with "/", and keep the id in
                    // reserve1 for getFormMainDate.
                    ttvClient.setText(StringUtil.addStr(clientEntity.getCode(), clientEntity.getName(), "/"));
                    ttvClient.setReserve1(clientEntity.getId() + "");
                    break;
                case 8: //供应商
                    BeneficiaryEntity item3_n = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(item3_n.getCode(), item3_n.getName(), "/"));
                    ttvSupplier.setReserve1(item3_n.getId());
                    break;
                case 2://选择图片或编辑图片
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 17: //语音输入
                    if (data != null) {
                        String text = data.getStringExtra("result");
                        // Voice input is appended to what is already typed, not substituted for
                        // it.
                        vetExpenseDesc.setText(vetExpenseDesc.getText() + text);
                    }
                    break;
                case 16: //语音输入
                    if (data != null) {
                        String text = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText() + text);
                    }
                    break;
                case 189: //车牌
                    // The car result is read from the extras bundle, and only the plate number is
                    // kept; size, load and mileage stay as entered.
                    CarInfoEntity carno=data.getExtras().getParcelable("CHOOSE_ITEM");
                    ttvCarNo.setText(carno.getCarNo());
                    break;

                case 15: //抄送人

                    ArrayList<OperatorUserEntity> cs = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // Copy recipients are stored twice: names as the text and ids in reserve1.
                    // getFormMainDate sends them as CcUsersName and CcUsersId.
                    ttvCc.setText(IdNameUtil.getUserName(cs));
                    ttvCc.setReserve1(IdNameUtil.getUserId(cs));

                    break;
            }
        }
    }

    /**
     * 收到结束事件时关闭该activity
     *
     * @param result2
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent result2) {
        // Any FinishEvent posted on the bus closes this form.
        finish();
    }

    /**
     * 从网络获取数据
     */
    public void initCostType() {

        // Loads the expense type tree. On success the three picker collections are rebuilt; the
        // form request is chained from complite rather than onSuccess, so getFormData starts once
        // this request has finished.
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                //支出类型
                listEntities = gson.fromJson(response, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());

                // The collections are cleared before refilling so that a repeated load does not
                // duplicate picker rows.
                leftData.clear();
                leftbackData.clear();
                rightData.clear();

                // For each top-level type: its name goes to leftData, a summary with its flags
                // goes to leftbackData at the same index, and a copy of its child list goes into
                // rightData under its name.
                for (NewTypesEntity.ExpTypListOutputsEntity typeListOutputsEntity : listEntities) {
                    ParentTypeEntity entity = new ParentTypeEntity();
                    entity.setId(typeListOutputsEntity.getId());
                    entity.setExpenseCode(typeListOutputsEntity.getExpenseCode());
                    entity.setExpenseType(typeListOutputsEntity.getExpenseType());
                    entity.setExpenseIcon(typeListOutputsEntity.getExpenseIcon());
                    entity.setIsTravel(typeListOutputsEntity.getIsTravel());
                    entity.setIsDaily(typeListOutputsEntity.getIsDaily());
                    entity.setIsApproval(typeListOutputsEntity.getIsApproval());
                    leftData.add(typeListOutputsEntity.getExpenseType());
                    leftbackData.add(entity);
                    /***
                     * 查询右边的数据
                     * */
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> g = new ArrayList<>();
                    for (int i = 0; i < (typeListOutputsEntity.getGetExpTypeList().size()); i++) {
                        g.add(typeListOutputsEntity.getGetExpTypeList().get(i));
                    }
                    rightData.put(typeListOutputsEntity.getExpenseType(), g);
                }
            }

            @Override
            public void onErro(String erro, Exception expp) {
                dissmisProgress();
            }

            @Override
            public void complite() {
                getFormData();
            }
        }, TAG);
    }
    /**
     * 展示大类型
     */
    public void showTypeView(TitleTextView tttv) {
        // The target view is recorded before the empty check, so a later EventBus type still goes
        // to this view even when the picker is refused for having no data.
        snapView = tttv;
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }

        pop = new SelectPop(this, getWindow(), "", rightData,
                leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int parent, String leftdataItem, int child, String rightDataItem) {
                // The picker reports the left item's name and the child index; the child is found
                // through rightData by that name, which is why rightData's keys must match
                // leftData's entries.
                ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> thirdData = rightData.get(leftdataItem);
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item = thirdData.get(child);
                tttv.setText(StringUtil.addStr(item.getExpenseCat(), item.getExpenseType(), "/"));
                //获取本地Icon资源
                Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(item.getExpenseIcon(), 2));
                // The icon is drawn at 60×60 on the right of the value; typehelper maps the server
                // icon code to a local drawable.
                nav_up.setBounds(0, 0, 60, 60);
                tttv.getTv_type2().setCompoundDrawables(null, null, nav_up, null);

                // For the main category view, the pick is held in the activity's type fields for
                // the payload. For a detail row, the whole item goes to the row through
                // setFeeExpenseType.
                if (tttv == ttvCategory) {
                    catcode = item.getExpenseCatCode();
                    cat = item.getExpenseCat();
                    typeName = item.getExpenseType();
                    typeCode = item.getExpenseCode();
                    typeIcon = item.getExpenseIcon();

                } else {
                    tttv.setFeeExpenseType(item);
                }
                pop.dismiss();
            }
        }, listEntities);
        // The pop-up is anchored at the bottom of the activity_main root view.
        pop.showAtLocation((View) this.findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    /*接收传值过来的数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity date) {
        // Handles an expense type posted over EventBus the same way as a pick in showTypeView. It
        // needs snapView to be set, so showTypeView must have run first.
        snapView.setText(StringUtil.addStr(date.getExpenseCat(), date.getExpenseType(), "/"));
        //获取本地Icon资源
        Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(date.getExpenseIcon(), 2));
        nav_up.setBounds(0, 0, 60, 60);
        snapView.getTv_type2().setCompoundDrawables(null, null, nav_up, null);

        if (snapView == ttvCategory) {
            catcode = date.getExpenseCatCode();
            cat = date.getExpenseCat();
            typeName = date.getExpenseType();
            typeCode = date.getExpenseCode();
            typeIcon = date.getExpenseIcon();

        } else {
            snapView.setFeeExpenseType(date);
        }
    }

    /**
     * 网络请求获取审批信息
     */
    private void getProcList() {
        // Approval history is only requested for page type 33. A blank response leaves the list
        // hidden; a non-blank one is parsed and shown.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity entity = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String erro, Exception expp) {
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 网络请求获取表单数据
     */
    private void getFormData() {
        // Loads the form definition and saved values. initViewShow runs before the applicant block
        // gets its data, and the default currency is chosen only after initViewShow, so a currency
        // saved in the form takes priority.
        NetAPI.getVehicleData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity entity = new Gson().fromJson(response, FormCreateEntity.class);
                lists = entity.getFormFields().getMainFld();
                currencies = entity.getCurrencys() != null ? entity.getCurrencys() : new ArrayList<>();
                initViewShow();

                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // When the server turns on vehicle details, the detail block is shown and the
                // amount field is locked, because the amount then comes from the detail total.
                // Saved rows are reused if there are any; otherwise the rows come from the
                // definitions alone.
                if (entity.getVehicleSvcDetail() == 1) {
                    dmvCostDetails.setVisibility(View.VISIBLE);
                    tetAmount.getContent().setEnabled(false); //不能点击
                    if (entity.getFormData() == null || entity.getFormData().getSa_VehicleSvcDetail() == null
                            || entity.getFormData().getSa_VehicleSvcDetail().size() == 0) {
                        dmvCostDetails.setData(entity.getFormFields().getDetailFld());
                    } else {
                        dmvCostDetails.setData(entity.getFormFields().getDetailFld(), entity.getFormData().getSa_VehicleSvcDetail());
                    }

                }
                // Only when no currency text was set: the entry with StdMoney 1 is taken along
                // with its rate. If several entries have StdMoney 1, the last one wins because the
                // loop does not stop.
                if (StringUtil.isBlank(ttvCurrency.getText()) && currencies != null && currencies.size() > 0) { //币种未选时取本位币
                    for (int i = 0; i < currencies.size(); i++) {
                        if (currencies.get(i).getStdMoney() == 1) {
                            ttvCurrency.setText(currencies.get(i).getCurrency());
                            ttvCurrency.setReserve1(currencies.get(i).getCurrencyCode());
                            tetHuilv.setText(currencies.get(i).getExchangeRate()); //汇率
                        }
                    }
                }
                directType = entity.getDirectType(); //是否可直接提交
                // directType 0 always hides the direct button. Any other value shows it only on
                // page type 33; on other pages the button keeps the visibility the layout gives
                // it.
                if (entity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else {
                    if (pageType == 33) { //如果是退回且可以直接提交
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErro(String erro, Exception expp) {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * 根据ServiceFiled内容进行布局的变化
     */
    private void initViewShow() {
        // Walks the field list in server order. Id fields such as ProjId, ClientId, SupplierId and
        // CurrencyCode configure the view and keep the id in reserve1, while the matching name
        // field sets the shown text. setViewHintAndTitle also writes a non-blank id into the text,
        // so the name field must come later in the list to replace it.
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    continue;
                }
                switch (entity.getFieldName()) {
                    case "Reason":
                        setViewShow(entity, tetReason);
                        setViewHintAndTitle(entity, tetReason);
                        break;
                    case "CarNo":
                        setViewShow(entity, ttvCarNo);
                        setViewHintAndTitle(entity, ttvCarNo);
                        break;
                    case "CarSize":
                        setViewShow(entity, tetCarSize);
                        setViewHintAndTitle(entity, tetCarSize);
                        break;
                    case "LoadCapacity":
                        setViewShow(entity, tetLoadCapacity);
                        setViewHintAndTitle(entity, tetLoadCapacity);
                        break;
                    case "Mileage":
                        setViewShow(entity, tetMileage);
                        setViewHintAndTitle(entity, tetMileage);
                        break;
                    case "ExpenseCatCode":
                        catcode=entity.getFieldValue();
                        break;
                    case "ExpenseCat":
                        cat=entity.getFieldValue();

                        break;
                    case "ExpenseCode":
                        // ExpenseCode's setViewHintAndTitle writes the code into ttvCategory's
                        // text, and ExpenseType writes the type name into the same text; whichever
                        // field comes later in the list decides what is shown.
                        setViewShow(entity, ttvCategory);
                        setViewHintAndTitle(entity, ttvCategory);
                        typeCode = entity.getFieldValue();

                        break;
                    case "ExpenseType":
                        typeName = entity.getFieldValue();
                        ttvCategory.setText(entity.getFieldValue());
                        break;
                    case "ExpenseIcon":
                        //获取本地Icon资源
                        typeIcon = entity.getFieldValue();
                        // With no icon code, no drawable is looked up and typeIcon stays blank for
                        // the payload.
                        if (StringUtil.getInstance().isNullStr(typeIcon)) {
                            break;
                        }
                        Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        nav_up.setBounds(0, 0, 60, 60);
                        ttvCategory.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                        break;
                    case "ExpenseDesc":
                        setViewShow(entity, vetExpenseDesc);
                        setViewHintAndTitle(entity, vetExpenseDesc);
                        break;
                    case "ProjId":
                        setViewShow(entity, ttvProj);
                        setViewHintAndTitle(entity, ttvProj);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            ttvProj.setReserve1(entity.getFieldValue());
                        }
                        break;
                    case "ProjName":
                        ttvProj.setText(entity.getFieldValue());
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
                    case "ClientId":
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient);
                        ttvClient.setReserve1(entity.getFieldValue());
                        break;
                    case "ClientName":
                        ttvClient.setText(entity.getFieldValue());
                        break;
                    case "SupplierId":
                        setViewShow(entity, ttvSupplier);
                        setViewHintAndTitle(entity, ttvSupplier);
                        ttvSupplier.setReserve1(entity.getFieldValue());
                        break;
                    case "SupplierName":
                        ttvSupplier.setText(entity.getFieldValue());
                        break;
                    case "EstimatedAmount":
                        setViewShow(entity, tetAmount);
                        setViewHintAndTitle(entity, tetAmount);
                        // The saved amount is remembered as lastAmount; isDirect later compares
                        // the edited amount with it.
                        lastAmount = entity.getFieldValue();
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
                    case "Remark":
                        setViewShow(entity, vetRemark);
                        setViewHintAndTitle(entity, vetRemark);
                        break;
                    case "Attachments":
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView);
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;
                    case "Reserved1":
                        // Only Reserved1 makes the custom block visible; Reserved2 to Reserved10
                        // just give it their definitions.
                        rvReserved.setReserved(entity);
                        rvReserved.setVisibility(View.VISIBLE);
                        break;
                    case "Reserved2":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved3":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved4":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved5":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved6":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved7":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved8":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved9":
                        rvReserved.setReserved(entity);
                        break;
                    case "Reserved10":
                        rvReserved.setReserved(entity);
                        break;
                    case "FirstHandlerUserId":
                        // Approver id, name, photo and gender from the saved form fill saveHelp
                        // and the approver view, so a returned form already has its first approver
                        // set.
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            avApprover.setApproverName(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        }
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
                    case "ApprovalMode":
                        // The approver view follows IsShow and, when shown, is always required;
                        // its IsRequired flag is not read.
                        setViewShow(entity, avApprover);
                        if (entity.getIsShow() == 1) {
                            viewList.add(avApprover);
                        }
                        break;
                    case "LastAdvanceAmount":
                        saveHelp.setLastAdvanceAmount(entity.getFieldValue());
                        break;
                    case "CcUsersId":
                        // Copy recipient ids only go into reserve1; the name field is the one that
                        // controls visibility, title and text.
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;

                    case "CcUsersName":
                        setViewShow(entity,ttvCc);
                        setViewHintAndTitle(entity,ttvCc);
                        break;

                    default:
                        break;

                }
            }
        }
    }

    /**
     * 设置view的显示或影藏
     *
     * @param v
     */
    private void setViewShow(ViewInfoEntity entity, View v) {
        // IsShow 0 hides the view and 1 shows it; any other value, or a null argument, leaves the
        // view as it is.
        if (entity == null || v == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0: //隐藏
                v.setVisibility(View.GONE);
                break;
            case 1:
                v.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the view by its widget type: a non-blank Description becomes the title, a non-blank
     * FieldValue becomes the text, and Tips become the hint. IsRequired 1 also adds the view to
     * viewList and appends the required suffix; for example, tips "Enter reason" give hint "Enter
     * reason" plus R.string.approve_required. Other view types are only added to viewList when
     * required.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View v) {
        // TitleTextView is tested first, so a view that is also one of the later types is handled
        // by this branch.
        if (v instanceof TitleTextView) { //如果是TitleTextView
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) v).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) v).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) v).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) v).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) v).setHint(getString(R.string.approve_required_choose));
                }
            }

        } else if (v instanceof TitleEditText) {  //如果是TitleEditText
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) v).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) v).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) v).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) v).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) v).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (v instanceof TitleEditTextAmount) {  //如果是TitleEditTextAmount
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) v).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) v).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) v).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) v).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) v).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (v instanceof VoiceEditText) { //如果是语音输入框
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) v).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) v).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) v).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) v).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) v).setHint(getString(R.string.approve_required));
                }
            }
        } else { //其它定义是否为必填项
            if (entity.getIsRequired() == 1) {
                viewList.add(v);
            }
        }
    }

    /**
     * 改变申请人的相关信息
     */
    public void setNewApplicant(String userId) {
        // Fetches the chosen user's details with form code F0024 and replaces the applicant
        // block's user data; an error leaves the previous applicant shown.
        NetAPI.getPerformanceUserInfo(userId, "F0024", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity entity = new Gson().fromJson(response, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String erro, Exception expp) {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * Called with viewList, so the added views go into the same list. Detail-row views are placed
     * first, then applicant views, then this form's required views, and the reserved block's
     * required views are appended at the end. The walk stops at the first empty view, shows a
     * toast naming it and returns false.
     */
    public boolean checkText(List<View> list) {
        list.addAll(0, fuivData.getViewList());
        list.addAll(0, dmvCostDetails.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        for (View v : list) {
            if (v instanceof TitleTextView) {
                if (((TitleTextView) v).getText() == null || ((TitleTextView) v).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) v).getTitle()
                    );
                    return false;
                }

            } else if (v instanceof TitleEditText) {
                if (((TitleEditText) v).getText() == null || ((TitleEditText) v).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) v).getTitle()
                    );
                    return false;
                }
            } else if (v instanceof ReservedChildView) {
                if (StringUtil.isBlank(((ReservedChildView) v).getText())) {
                    TostUtil.show(((ReservedChildView) v).getToastHint());
                    return false;
                }
            } else if (v == avApprover) {
                // The approver passes only when saveHelp has both a non-empty id and a non-blank
                // name.
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                if (((VoiceEditText) v).getText() == null || ((VoiceEditText) v).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) v).getTitle()
                    );
                    return false;
                }
            } else if (v instanceof PhotoPickerAndFileView) {
                // A required attachment view needs at least one file, whether uploaded or pending.
                if (((PhotoPickerAndFileView) v).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) v).getTitle());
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
        // Sends the form as a draft under code F0024. On success the form closes and the
        // applicant's list opens with ISNOTSUBMIT set; complite hides any progress dialog.
        FormDataEntity entity = getDateFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0024", "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean result) {
                TostUtil.show(result.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String erro, Exception expp) {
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

    /**
     * 提交
     */
    private void submitForm() {
        // Submits the form under code F0024. On success the returned task id is parsed as an int
        // and the read-only detail screen opens for it.
        FormDataEntity entity = getDateFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0024", "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean result) {
                TostUtil.show(result.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(result.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(VehicleSvcInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String erro, Exception expp) {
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

    private void approveForm() {
        // Page type 44 approves in place through bpmapprove and then opens the detail screen. Page
        // type 33 instead opens BackReasonActivity with the payload and lets that screen finish
        // the action. Other page types do nothing here, since saveImage only calls this method for
        // 33 or 44.
        if (pageType == 44) {
            FormDataEntity entity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0024", entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void onSuccess(RequestMsgBean result) {
                    TostUtil.show(result.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(result.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(VehicleSvcInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String erro, Exception expp) {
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
        } else if (pageType == 33) {
            BackReasonActivity.launch(this, taskId, procId, "F0024", getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * 判断是否能直接提交
     *
     * @return
     */
    public boolean isDirect() {
        // The amount to compare is the original-currency amount, whether or not the
        // local-currency field is visible. It is compared against lastAmount, which is the
        // EstimatedAmount the server sent.
        String curAmount = tetAmount.getText();
        // directType 2 requires both amounts to be non-blank and numerically equal; for example,
        // lastAmount 100 and current 100.00 compare as 0, so the check passes. A blank on either
        // side fails.
        if (directType == 2) { //内容不变
            // 1 有内容无内容
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(curAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(curAmount)) {
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(curAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(curAmount)) {
                return BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(curAmount)) == 0;
            }
        } else if (directType == 3) { //只能减少
            // 1 有内容无内容
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(curAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(curAmount)) {
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(curAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(curAmount)) {
                // directType 3 allows the amount to stay the same or go down: lastAmount 500 with
                // 450 gives 1 and passes, while 600 gives -1 and fails. A blank current amount
                // with a saved amount passes; a blank saved amount fails.
                int result = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(curAmount));
                return result != -1;
            }
        }
        return true;
    }

    public void bpmDirect() {
        // The progress dialog shown by the limit check is hidden before handing the payload, flow
        // id, task and process ids to BackReasonActivity.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0024", flowGuid, taskId, procId, getDateFormLocal().toJson(), "", "");
    }

    /**
     * The detail table is included only while the detail block is visible, which follows the
     * server's detail flag from getFormData.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity entity = new FormDataEntity();
        entity.addFormMainEntity(getFormMainDate());
        if (dmvCostDetails.getVisibility() == View.VISIBLE) {
            entity.addFormDetileEntity(dmvCostDetails.getFeeData("Sa_VehicleSvcDetail"));
        }
        return entity;
    }

    public FormMainDateEntity getFormMainDate() {
        // Builds two parallel lists for table Sa_VehicleSvcApp, where name i pairs with value i,
        // so each name must be added together with its value. Ids and amounts pass through
        // getIntString. The local amount has its thousands commas removed first: "1,234.50"
        // becomes "1234.50".
        FormMainDateEntity mainEntity = new FormMainDateEntity();
        mainEntity.setTableName("Sa_VehicleSvcApp");
        List<String> namelist = new ArrayList<>();
        List<Object> list = new ArrayList<>();

        namelist.add("Reason");  //理由
        list.add(tetReason.getText());
        namelist.add("CarNo");  //车牌号
        list.add(ttvCarNo.getText());
        namelist.add("CarSize");  //尺寸
        list.add(tetCarSize.getText());
        namelist.add("LoadCapacity");  //载重
        list.add(tetLoadCapacity.getText());
        namelist.add("Mileage");  //预计公里数
        list.add(tetMileage.getText());
        namelist.add("ExpenseCode");  //支出类型CODE
        list.add(typeCode);
        namelist.add("ExpenseType");  //支出类型类型
        list.add(ttvCategory.getText());
        namelist.add("ExpenseIcon");  //支出类型图标
        list.add(typeIcon);
        namelist.add("ExpenseCatCode"); //费用大类
        list.add(catcode);
        namelist.add("ExpenseCat"); //费用大类
        list.add(cat);
        namelist.add("ExpenseDesc");  //支出说明
        list.add(vetExpenseDesc.getText());

        namelist.add("EstimatedAmount");  //原币金额
        list.add(StringUtil.getIntString(tetAmount.getText()));
        namelist.add("CurrencyCode");  //币种代码
        list.add(ttvCurrency.getReserve1());
        namelist.add("Currency");  //币种
        list.add(ttvCurrency.getText());
        namelist.add("ExchangeRate");  //当前汇率
        list.add(tetHuilv.getText());
        namelist.add("LocalCyAmount");  //汇率后金额
        list.add(StringUtil.getIntString(ttvBamount.getText().replace(",", "")));

        namelist.add("ClientId"); //客户id
        list.add(StringUtil.getIntString(ttvClient.getReserve1()));
        namelist.add("ClientName"); //客户名称
        list.add(ttvClient.getText());

        namelist.add("SupplierId"); //供应商id
        list.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        namelist.add("SupplierName"); //供应商名称
        list.add(ttvSupplier.getText());

        namelist.add("ProjId"); //项目id
        list.add(StringUtil.getIntString(ttvProj.getReserve1() + ""));
        namelist.add("ProjName"); //项目名称
        list.add(ttvProj.getText());

        namelist.add("ProjMgrUserId"); //项目经理id
        list.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));

        namelist.add("ProjMgr"); //项目经理名称
        list.add(item_projs.getProjMgr());
        namelist.add("Remark"); //备注
        list.add(vetRemark.getText());
        namelist.add("Attachments"); //附件 UUID
        list.add(ppfvView.getAttachments());
        namelist.add("CompanyId"); //申报主体
        list.add(saveHelp.getCompanyId());
        //特殊处理
        namelist.add("Reserved1"); //自定义字段
        // Reserved values are read from the custom block by key and cast to String.
        list.add((String) rvReserved.getValuesFromKey("Reserved1"));
        namelist.add("Reserved2"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved2"));
        namelist.add("Reserved3"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved3"));
        namelist.add("Reserved4"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved4"));
        namelist.add("Reserved5"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved5"));
        namelist.add("Reserved6"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved6"));
        namelist.add("Reserved7"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved7"));
        namelist.add("Reserved8"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved8"));
        namelist.add("Reserved9"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved9"));
        namelist.add("Reserved10"); //自定义字段
        list.add((String) rvReserved.getValuesFromKey("Reserved10"));

        namelist.add("FirstHandlerUserId"); //审批人id
        list.add(saveHelp.getFirstHandlerUserId());
        namelist.add("FirstHandlerUserName"); //审批人名称
        list.add(saveHelp.getFirstHandlerUserName());
        namelist.add("RequestorAccount"); //申请人帐号
        list.add(saveHelp.getRequestorAccount());

        namelist.add("BudgetInfo");   //预算超标信息
        // BudgetInfo and IsOverBud come from the most recent dealJudge; before any commit in this
        // activity IsOverBud is 0.
        list.add(budgetInfo);
        namelist.add("IsOverBud");   //是否超预算 （0：不超；1：超）
        list.add(isOverBud + "");
        namelist.add("CcUsersId");   //抄送人
        list.add(ttvCc.getReserve1());
        namelist.add("CcUsersName");//抄送人名字
        list.add(ttvCc.getText());
        mainEntity.setFieldNames(namelist);
        mainEntity.setFieldValues((List) list);

        fuivData.getValuesByKey(mainEntity, 24);
        return mainEntity;
    }

    /**
     * 发送申请前的预警信息
     */
    public void laimLimitJudge(int actionType) { //actionType 1：提交  2：审批提直接提交
        // Runs the limit check before sending. It passes the category, type, cost center, the
        // local amount without commas, the project id and name, the applicant and the request
        // date. A non-null result goes to dealJudge; a null parse continues straight to nextStep.
        // On error the progress dialog is hidden and nothing is sent. On success the progress
        // dialog stays up into the next step.
        NetAPI.laimLimitJudge(taskId, catcode, typeCode, typeName, fuivData.getCostCenterId(), fuivData.getCostCenter(), ttvBamount.getText().replace(",", ""),
                "", "F0024", Integer.parseInt(StringUtil.getIntString(ttvProj.getReserve1())),
                ttvProj.getText(), "0", "0", "", fuivData.getRequestorUserId(), fuivData.getRequestorDate(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        ClaimLimitEntity entity = new Gson().fromJson(response, ClaimLimitEntity.class);
                        if (entity != null) {
                            dealJudge(entity, actionType);
                        } else {
                            nextStep(actionType);
                        }
                    }

                    @Override
                    public void onErro(String erro, Exception expp) {
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {
                    }
                }, TAG);
    }

    /**
     * 处理超标的类型
     *
     * @param entity
     */
    private void dealJudge(ClaimLimitEntity entity, int actionType) {
        // Type 0 records any claim, project or budget overrun and continues to nextStep, setting
        // isOverBud to 1 if any part reported one. Types 1, 2 and 3 show the overrun in a dialog
        // and stop the send. Any other type neither continues nor shows a dialog.
        if (entity != null) {
            String data = "";
            int type = entity.getType();
            switch (type) {

                case 0:
                    if (entity.getClaimLimitJudge() != null) {
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        isOverBud = 1;

                    } else {
                        overlimit = "";
                    }
                    if (entity.getProjLimitJudge() != null &&
                            entity.getProjLimitJudge().getDetails() != null &&
                            entity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";

                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail item : entity.getProjLimitJudge().getDetails()) {
                            // Project overruns are summed into projbuddata, and each one is added
                            // to projbudinfo as a project/type label followed by its amount.
                            projbuddata = BigDecimalUtil.add(projbuddata, item.getAmount());
                            projbudinfo = projbudinfo + StringUtil.addStr(item.getProjName(),
                                    item.getExpenseType(), "/") + item.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }

                    if (entity.getBudgetLimitJudge() != null &&
                            entity.getBudgetLimitJudge().getDetails() != null &&
                            entity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity item : entity.getBudgetLimitJudge().getDetails()) {
                            data = data + StringUtil.addStr(item.getCostCenter(), item.getExpenseType(), "-") + "超出预算" + item.getAmount() + "元\n";
                        }
                        budgetInfo = data;
                        isOverBud = 1;

                    } else {
                        budgetInfo = "";
                    }
                    //记录超标信息后不提示 直接继续
                    nextStep(actionType);
                    break;
                case 1://超月度限额
                    showDialog("超出本月报销额度" + entity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;

                case 2: //超预算
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity item : entity.getBudgetLimitJudge().getDetails()) {
                        data = data + StringUtil.addStr(item.getCostCenter(), item.getExpenseType(), "-") + "超出预算" + item.getAmount() + "元\n";
                    }
                    // The last newline is trimmed before the dialog: "line1\nline2\n" becomes
                    // "line1\nline2". Type 3 does the same.
                    showDialog(data.endsWith("\n") ? data.substring(0, data.length() - 1) : data);
                    break;
                case 3: //超项目
                    if (entity.getProjLimitJudge() != null &&
                            entity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail item : entity.getProjLimitJudge().getDetails()) {
                            data = data + StringUtil.addStr(item.getProjName(),
                                    item.getExpenseType(), "/") + item.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(data.endsWith("\n") ? data.substring(0, data.length() - 1) : data);
                    break;
            }
        }
    }

    /**
     * 下一步处理的类型 1：提交  2：直接提交
     */
    public void nextStep(int actionType) {
        // Action 1 is a normal commit and shows progress first. Action 2 is a direct submit, where
        // the progress dialog from the limit check is still up until bpmDirect hides it. Other
        // values do nothing.
        switch (actionType) {
            case 1:
                showProgress();
                saveImage(1);
                break;
            case 2:
                saveImage(2);
                break;
        }
    }

    private void saveImage(int actionType) {
        // Attachments are uploaded before any payload is built, so getFormMainDate sends the
        // upload result. A normal commit approves on page types 33 and 44 and submits otherwise.
        ppfvView.getUploadImages(result -> {
            ppfvView.setAttachments(result);
            if(actionType==1){
                if (pageType == 33 || pageType == 44) {
                    approveForm();

                }else{

                    submitForm();
                }
            }else if(actionType==2){
                bpmDirect();
            }

        });
    }

    public void showDialog(String msg) {
        // A blank message returns at once, before the progress dialog is hidden; otherwise the
        // dialog is shown and the progress dialog is hidden.
        if (StringUtil.isBlank(msg)) {
            return;
        }
        new CommonDialog(this, getString(R.string.chaobiaozhuntishi), msg, getString(R.string.cancel)).show();
        dissmisProgress();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initTitle() {

    }
}
