/*
 * Shows an overtime request in flow F0017 so it can be viewed, approved, refused, urged, withdrawn
 * or marked as paid, and collects the edited values to send back. onCreate reads the task id,
 * process id and page type. initData builds the picker lists and the detail adapter, then calls
 * getFormData; the server reply drives initViewShow, which fills, shows, hides and locks each
 * field and gathers required views into viewList. Pickers and chooser activities put a field's
 * visible text in the widget and its id in the widget's reserve value, and onActivityResult sends
 * each request code back to the matching widget. On approval, checkText validates the required
 * views and getDataFormLocal turns the widgets into parallel name and value lists for table
 * Sa_OvertimeApp.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OvertimeHistoryEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.OverTimeHistoryAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.PickerViewUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringChangeUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.DetailsItemView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加班申请信息查看/编辑页面
 */

public class OverTimeInfoEditActivity extends BaseActivity {
    /**
     * Applicant block: filled from the form's main fields, updated by results for request codes
     * 989, 991 to 993 and 996 to 998, supplies its own required views to checkText and gets the
     * main entity last in getFormMainDate.
     */
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    /**
     * Serves as the withdraw button, or as confirm payment when type is 3; in both cases onClick
     * sends NetAPI.recall.
     */
    Button btnWithdraw;
    //    同意
    Button btnAgree;
    //        不同意
    Button btnRefuse;
    //        返回补传
    Button btnBack;
    //        督办
    Button btnUrge;
    /**
     * Container for agree, refuse, return and urge; initView makes it visible only when the page
     * type is 2.
     */
    LinearLayout llButton;
    //    申请理由
    @BindView(R.id.vet_reason)
    VoiceEditText vetReason;
    //    客户
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    //    项目
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    //    开始时间
    @BindView(R.id.ttv_fromDate)
    TitleTextView ttvFromDate;
    //    结束时间
    @BindView(R.id.ttv_toDate)
    TitleTextView ttvToDate;
    //    总加班时间
    @BindView(R.id.tet_totalTime)
    TitleEditText tetTotalTime;
    //    加班类型
    @BindView(R.id.ttv_type)
    TitleTextView ttvType;
    //    会计方式
    @BindView(R.id.ttv_accountingMode)
    TitleTextView ttvAccountingMode;
    //    转为调休小时
    @BindView(R.id.tet_exchangeHoliday)
    TitleEditText tetExchangeHoliday;
    //    说明
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    /**
     * rvRecords, llRecords, tvTotalOverTime and tvOverTimeHint make up the overtime history
     * section, which setOverTimeHistory shows and fills only when the form reply carries history.
     */
    RecyclerView rvRecords;
    LinearLayout llRecords;
    TextView tvTotalOverTime;
    TextView tvOverTimeHint;
    //    附件
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    //    下级审批人
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    //    审批记录
    @BindView(R.id.plv_list)
    ProcListView plvList;
    //    供应商
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    //    抄送人
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;

    /**
     * Receives results for request code 7: the chosen name becomes its text and the chosen id, or
     * 0 when absent, becomes its reserve value.
     */
    private TitleTextView snapView;
    //    自定义字段
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    //   选择审批人的请求码
    public static final int CHOOSE_APPROVER = 1;


    /**
     * Task and process ids from the launching intent, 0 when no extras arrive; they identify the
     * form in the data load, recall, approval, refusal, urge and process screens.
     */
    private int taskId;
    private int procId;
    //    页面跳转标识
    private int type;
    /**
     * Set from the CompanyId field in initViewShow and sent back unchanged by getFormMainDate; it
     * stays null if the form lists no such field.
     */
    private String companyId;

    /**
     * Detail list adapter, built over detailEntityList and viewInfoEntities so that filling those
     * lists and calling notifyDataSetChanged refreshes the rows.
     */
    private MainDetailsAdapter adapter;
    /**
     * Four overtime type labels in a fixed order; the detail picker reads types.get(position), so
     * the order here decides which label a position selects.
     */
    private ArrayList<String> types;
    /**
     * Two accounting modes; a chosen position p is stored as id p + 1, so picking the second entry
     * gives "2", the id that lets the exchange holiday field appear.
     */
    private ArrayList<String> modes;
    /**
     * Required views, added by setViewHintAndTitle and the ApprovalMode case while the form loads,
     * and extended by checkText; validation stops at the first empty one.
     */
    private List<View> viewList;

    //页面数据
    private ProjsEntity item_projs;
    /**
     * Flow id from the form reply; it sets the title and is passed to the approval screen.
     */
    private String flowGuid;
    /**
     * List view that shows the detail rows; the adapter is bound to it in initData.
     */
    @BindView(R.id.lv_details)
    ListView overtimeDetails;
    /**
     * Shared with the adapter: getFormData fills these lists in place with addAll, so the adapter
     * keeps working on the same instances.
     */
    private List<DetailEntity> detailEntityList;
    private List<ViewInfoEntity> viewInfoEntities;

    /**
     * Uses the activity's class name relative to the application package.
     */
    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    /**
     * Extras are read before super.onCreate, so taskId, procId and type already hold their values
     * if the base class calls initView, initData or initListener while it creates the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //   不同界面的跳转标识
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);

    }


    /**
     * Sets the layout, then picks buttons by page type: 2 shows the approval bar, 3 shows the
     * withdraw button relabelled as confirm payment; other types leave both as the layout has
     * them.
     */
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_over_time_info_edit);
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        //   确认付款按钮
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    /**
     * Builds the picker lists, limits the total time input and binds the detail adapter before
     * requesting the form data.
     */
    @Override
    public void initData() {
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();

        types = new ArrayList<>();
        types.add(getString(R.string.gongzuori));
        types.add(getString(R.string.shuangxiuri));
        types.add(getString(R.string.fadingjiejiari));
        types.add(getString(R.string.gongsijiejiari));
        modes = new ArrayList<>();
        modes.add(getString(R.string.shenqingjiabanfei));
        modes.add(getString(R.string.shenqingtiaoxiu));
        // The filter takes the limit 9999.99 and 2 as its arguments and is set as the only input
        // filter on the total time field's content view.
        EditInputFilter totalTimeFilter = new EditInputFilter(9999.99, 2);
        tetTotalTime.getContent().setFilters(new InputFilter[]{totalTimeFilter});
        detailEntityList = new ArrayList<>();
        viewInfoEntities = new ArrayList<>();
        // The adapter gets the detail title and the two empty lists; getFormData fills them later.
        adapter = new MainDetailsAdapter(this, getString(R.string.jiabanmingxi), detailEntityList, viewInfoEntities);
        adapter.bindListView(overtimeDetails);
        overtimeDetails.setAdapter(adapter);
        // Called last, so the lists, adapter and viewList already exist when the reply arrives and
        // initViewShow writes into them.
        getFormData();

    }


    /**
     * Wires the action buttons to onClick, the detail block's pickers and text sync, the voice
     * input for reason and remark, the approver chooser and the process chart link.
     */
    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        fuivData.setmApplicantListener(true);
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String fieldName, int id) {
                // The detail picker branches on the field's name: "Type" picks a label from types
                // and stores only the text.
                if (view.getFileName().equals("Type")){
                    PickerViewUtil.ShowView(OverTimeInfoEditActivity.this, view.getTitle(), types, new PickerViewUtil.OnSelectListener() {
                        @Override
                        public void result(int optionsPosition, int optionsPosition2, int optionsPosition3, View v) {
                            view.setText(types.get(optionsPosition));
                        }
                    });
                }else if (view.getFileName().equals("AccountingModeId")){
                    // For the accounting mode, position p sets the text to modes[p] and the
                    // reserve value to p + 1; for example, position 1 gives "Apply for time off"
                    // style second entry and reserve "2".
                    PickerViewUtil.ShowView(OverTimeInfoEditActivity.this, view.getTitle(), modes, new PickerViewUtil.OnSelectListener() {
                        @Override
                        public void result(int optionsPosition, int optionsPosition2, int optionsPosition3, View v) {
                            view.setText(modes.get(optionsPosition));
                            view.setReserve1(String.valueOf(optionsPosition + 1));
                            // Only a row that carries a DetailsItemView as its object is told the
                            // new mode id, so that row can update its own exchange holiday part.
                            if (view.getObject() != null && view.getObject() instanceof DetailsItemView){
                                ((DetailsItemView) view.getObject()).setExchangeHoliday(optionsPosition + 1);
                            }
                        }
                    });
                }
            }
        });
        // Copies detail totals up to the main form: a change in a field named "OverTime"
        // overwrites the total time, and one in "ExchangeHoliday" overwrites the exchange holiday
        // hours.
        dmvDetails.setOnTextChangeListener((view, value) -> {
            if ("OverTime".equals(view.getFileName())) {
                tetTotalTime.setText(value);
            } else if ("ExchangeHoliday".equals(view.getFileName())) {
                tetExchangeHoliday.setText(value);
            }
        });
//    申请理由语音
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 for the reason and 17 for the remark; onActivityResult appends
                // the recognised text to the matching field.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
//       说明语音
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
//        下一级审判人
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current approver to the chooser so it can start from that person;
                // TYPE 3, OFTENUSER_TYPE 4 and KEY_TITLE 1 select the chooser's mode.
                Bundle bundle = new Bundle();
//              下级审判人
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                // The user id is parsed only when present; a non-numeric id would make
                // Integer.parseInt throw here.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())){
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                // The result comes back under CHOOSE_APPROVER and updates the approver view's id,
                // name and head.
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);

            }
        });
//        审批进度
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                // The first item of the approval record opens the process chart for this task id.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initTitle() {

    }

    /**
     * Handles the action buttons; each case launches a screen or sends the recall request for flow
     * F0017.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.btn_agree:
                // Agreement is blocked while any required view is empty; checkText has already
                // shown a toast naming the field.
                if (!checkText(viewList)) break;
                // Sends the current form as JSON together with task, process and flow ids, so the
                // approver's edits travel with the approval.
                AgreeFormActivity.launchForResult(this,"F0017",taskId,procId,getDataFormLocal().toJson(),flowGuid);
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, "F0017");
                // Refusal screen result comes back as request 171, which closes this page.
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_back:
                bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                // The add-approver screen gets only the process id.
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId,"F0017");
                break;
            case R.id.btn_withdraw:
//                撤回/设置确认以付款
                if (ClickUtil.isFastClick()){
                    // Repeated fast taps are dropped so only one recall request is sent.
                    return;
                }
                // The third argument is 1 when type is 1 and 2 for any other type; for example,
                // type 3 (confirm payment) sends 2.
                NetAPI.recall("F0017", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A non-empty reply is read as a new process id unless type is 4, in which
                        // case the page only closes.
                        if (!StringUtil.getInstance().isNullStr(result)) {
                            if (type == 4) {
                                finish();
                            } else {
                                // This local procId shadows the field; the reply must be a number
                                // or Integer.parseInt throws before the new page opens.
                                int procId = Integer.parseInt(result);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procId);
                                bundle.putInt("PAGETYPE", 44);
                                // Reopens the request in OverTimeActivity with the same task, the
                                // new process id and page type 44, then closes this page.
                                startActivity(OverTimeActivity.class, bundle);
                                finish();
                            }
                        }else {
                            // An empty reply closes the page without opening anything else.
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
                break;

        }
    }

    /**
     * Handles taps on the main form's picker and chooser fields; each chooser returns through
     * onActivityResult with the request code used here.
     */
    @OnClick({R.id.ttv_accountingMode, R.id.ttv_cc, R.id.ttv_client, R.id.ttv_supplier, R.id.ttv_proj, R.id.ttv_fromDate, R.id.ttv_toDate, R.id.ttv_type})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ttv_accountingMode:
//                会计方式
                OptionsPickerView builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores the text and, as in the detail picker, the id options1 + 1.
                        ttvAccountingMode.setText(modes.get(options1));
                        ttvAccountingMode.setReserve1(String.valueOf(options1 + 1));
//                    转为调休小时
                        if ("1".equals(tetExchangeHoliday.getReserved1())){
                            tetExchangeHoliday.setVisibility(options1 == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                }).setTitleText(ttvAccountingMode.getTitle()).build();
                // Single-column picker: the second and third option lists are null.
                builder.setPicker(modes, null, null);
                builder.show();
                break;

            case R.id.ttv_cc:
//                抄送人
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                // No current cc list is passed, so the chooser starts with nobody selected; its
                // result returns as request 15.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;

            case R.id.ttv_client:
//                客户
                ClientChooseActivity.launchForResult(this,ttvClient.getReserve1(),3);
                break;
            case R.id.ttv_supplier:
//                供应商,受益人
                bundle = new Bundle();
                // Sends 0 when no supplier is set; otherwise the stored id must be numeric or
                // Integer.parseInt throws.
                bundle.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1())?0:Integer.parseInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 4);
                break;
            case R.id.ttv_proj:
//                项目名称
                ProjectChooseActivity.launchForResult(OverTimeInfoEditActivity.this, item_projs.getId(), 6);
                break;
            case R.id.ttv_fromDate:
                new DateTimePickerTools(this, ttvFromDate.getTitle(), ttvFromDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String result) {
                        ttvFromDate.setText(result);
                        // After each pick the total is recomputed from both dates, replacing any
                        // total typed by hand.
                        tetTotalTime.setText(TimeUtile.hourBetween(ttvFromDate.getText(),ttvToDate.getText()));
                    }
                });
                break;
            case R.id.ttv_toDate:
                new DateTimePickerTools(this, ttvToDate.getTitle(), ttvToDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String result) {
                        ttvToDate.setText(result);
                        tetTotalTime.setText(TimeUtile.hourBetween(ttvFromDate.getText(),ttvToDate.getText()));
                    }
                });
                break;
//          加班类型
            case R.id.ttv_type:
                // This local list shadows the field and holds three labels in another order; only
                // the label text is kept, and getFormMainDate converts that text, not a position,
                // into the saved value.
                List<String> types = new ArrayList<>();
                types.add(getString(R.string.fadingjiejiari));
                types.add(getString(R.string.shuangxiuri));
                types.add(getString(R.string.gongzuori));
                builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvType.setText(types.get(options1));
                    }
                }).setTitleText(ttvType.getTitle()).build();
                builder.setPicker(types, null, null);
                builder.show();
                break;
        }
    }

    /**
     * Routes results from the choosers and voice screens back to their widgets by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so every case below can read
        // data.
        if (resultCode != RESULT_OK
                || data == null) {
            return;
        }
        switch (requestCode) {
//          审批完成后关闭页面
            case 171:
            // Codes 171, 172 and 174 mean an approval step finished elsewhere, so this page
            // closes.
            case 172:
            case 174:
                finish();
                break;
//          供应商
            case 4:
                BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                // Shows "code/name" joined by StringUtil.addStr and keeps the supplier id as the
                // reserve value used when saving.
                ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(),beneficiaryEntity.getName(),"/"));
                ttvSupplier.setReserve1(beneficiaryEntity.getId());
                break;

            case 7:
                // Writes the chosen name and id into snapView; a missing NAMEID becomes "0".
                snapView.setText(data.getStringExtra("NAME"));
                snapView.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                break;

            case 3:
                ClientEntity.ClientMain clientMain = data.getParcelableExtra("CHOOSEITEM");
                // Same pattern as the supplier: "code/name" text and the client id in the reserve
                // value.
                ttvClient.setText(StringUtil.addStr(clientMain.getCode(),clientMain.getName(),"/"));
                ttvClient.setReserve1("" + clientMain.getId());
                break;

            case 6:
                // Replaces the whole project holder, so its id, manager id and manager name now
                // come from the chosen item and are saved from there.
                item_projs = data.getParcelableExtra("CHOOSEITEM");
                ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                break;

            case 16:
//                申请理由 语音转化
                if (data != null) {
                    String result = data.getStringExtra("result");// 得到语音转换的字符串
                    // Appends the recognised speech to what is already in the field instead of
                    // replacing it.
                    vetReason.setText(vetReason.getText() + result);
                }
                break;
            case 17:
//                说明 语音转换
                if (data != null) {
                    String result = data.getStringExtra("result");// 得到语音转换的字符串
                    vetRemark.setText(vetRemark.getText() + result);
                }
                break;
//            审批人
            case CHOOSE_APPROVER:
                // The chosen id is kept as a string; "null" would appear if the entity's user id
                // were null.
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                avApprover.setUsetId("" + operatorUserEntity.getRequestorUserId());
                avApprover.setUserName(operatorUserEntity.getRequestor());
                avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(),operatorUserEntity.getGender());
                break;
            case 15:
//          抄送人设置
                ArrayList<OperatorUserEntity> operatorUserEntities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                // Stores the chosen people's names as text and their ids as the reserve value,
                // both formed by IdNameUtil.
                ttvCc.setText(IdNameUtil.getUserName(operatorUserEntities));
                ttvCc.setReserve1(IdNameUtil.getUserId(operatorUserEntities));
                break;

            case 989:
                TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                // The applicant block receives cost center, branch, department, group and area
                // results through overloads of setData.
                fuivData.setData(traCostCenterEntity);
                break;
            //          选择地区/分部/部门/分公司/分部
            case 998:
                if (data != null) {
                    BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(branchOfficeEntity);

                }
                break;
            case 997:
                if (data != null) {
                    BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(busDeptEntity);

                }
                break;
            case 996:
                GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(groupEntity);
                break;
            case 992:
                OperatorUserEntity applicantUser = data.getParcelableExtra("CHOOSE_OFFICER");
                // A new applicant triggers a server lookup; the applicant block is updated when
                // that reply arrives.
                setNewApplicant(String.valueOf(applicantUser.getRequestorUserId()));
                break;
            case 993:
                AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(areaOfficeEntity);
                break;
            case 991:
                AreaOfficeEntity entity = data.getParcelableExtra("CHOOSE_ITEM");
                // Area chosen for location goes through setLocationData rather than setData.
                fuivData.setLocationData(entity);
                break;
//              附件图片
            case 994:
                ArrayList<String> pictures = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Passes the selected photo paths to the attachment view.
                ppfvView.setPics(pictures);
                break;
//          自定义字段选择
            case 187:
                // Custom field choices come back with the field key in "VIEW" and the chosen text
                // in "NAME".
                String view = data.getStringExtra("VIEW");
                String name = data.getStringExtra("NAME");
                rvReserved.setChooseText(view, name);
                break;
            default:
                break;

        }
    }

    /**
     * Closes this page when a FinishEvent is posted, running on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        finish();
    }


    /**
     * Loads the form for this task and process and drives the rest of the page from the reply;
     * errors, start and completion do nothing.
     */
    public void getFormData() {
        NetAPI.getOverTimeFormData("" + taskId, "" + procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed into FormCreateEntity; initViewShow runs first so required
                // views and item_projs are set before the rest uses them.
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
//              隐藏表单项
                initViewShow(formCreateEntity.getFormFields().getMainFld());
//              设置历史加班
                setOverTimeHistory(formCreateEntity.getOvertimeHistoryOutput());
//               申请人信息
                fuivData.setViewData(formCreateEntity.getFormFields().getMainFld());
                // Custom user fields from the reply go to the applicant block.
                fuivData.setUserReservedData(formCreateEntity.getCustoms());
//              表单流程
                flowGuid = formCreateEntity.getFlowGuid();
                // The title comes from the flow id via ProcessUtil.
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                // Detail rows load only when the reply's overtime detail flag is 1; both lists are
                // null-checked and filled in place before the adapter refreshes.
                if (formCreateEntity.getOvertimeDetail() == 1) {
                    if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_OvertimeDetail() != null) {
                        detailEntityList.addAll(formCreateEntity.getFormData().getSa_OvertimeDetail());
                    }
                    if (formCreateEntity.getFormFields() != null && formCreateEntity.getFormFields().getDetailFld() != null) {
                        viewInfoEntities.addAll(formCreateEntity.getFormFields().getDetailFld());
                    }
                    // Refreshes the detail list after both shared lists have been filled.
                    adapter.notifyDataSetChanged();
                }

            }

            // Load errors are not shown; the page stays with its layout defaults.
            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {
            }

            @Override
            public void start() {
            }
        }, TAG);
    }

    /**
     * Applies each server field definition to its widget by field name: visibility, title, hint,
     * value, read-only state and required status; names not listed are ignored.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoEntityList) {
        // A null or empty list leaves every widget as the layout set it.
        if (viewInfoEntityList == null || viewInfoEntityList.size() == 0) {
            return;
        }
        for (ViewInfoEntity viewInfoEntity : viewInfoEntityList) {
            switch (viewInfoEntity.getFieldName()) {
//                申请理由
                case "Reason":
                    setViewShow(viewInfoEntity, vetReason);
                    setViewHintAndTitle(viewInfoEntity, vetReason);
                    break;
//                客户名称
                case "ClientId":
                    setViewShow(viewInfoEntity, ttvClient);
                    setViewHintAndTitle(viewInfoEntity, ttvClient);
                    // Id fields keep the id in the widget's reserve value; the matching name
                    // field, which may come before or after, sets the text.
                    ttvClient.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "ClientName":
                    ttvClient.setText(viewInfoEntity.getFieldValue());
                    break;
//                供应商
                case "SupplierId":
                    setViewShow(viewInfoEntity, ttvSupplier);
                    setViewHintAndTitle(viewInfoEntity, ttvSupplier);
                    ttvSupplier.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(viewInfoEntity.getFieldValue());
                    break;
//                项目
                case "ProjId":
                    setViewShow(viewInfoEntity,ttvProj);
                    setViewHintAndTitle(viewInfoEntity,ttvProj);
                    ttvProj.setReserve1(viewInfoEntity.getFieldValue());
                    // A blank project id becomes 0; a non-numeric one would make Integer.parseInt
                    // throw.
                    item_projs.setId(StringUtil.isBlank(viewInfoEntity.getFieldValue())?0:Integer.parseInt(viewInfoEntity.getFieldValue()));
                    break;
                case "ProjName":
                    ttvProj.setText(viewInfoEntity.getFieldValue());
                    item_projs.setProjName(viewInfoEntity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    // A blank manager id is stored as "0", so getFormMainDate always has a manager
                    // id string to convert.
                    item_projs.setProjMgrUserId(StringUtil.isBlank(viewInfoEntity.getFieldValue())?"0":viewInfoEntity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(viewInfoEntity.getFieldValue());
                    break;
//                开始时间
                case "FromDate":
                    setViewShow(viewInfoEntity, ttvFromDate);
                    setViewHintAndTitle(viewInfoEntity, ttvFromDate);
                    break;
//                结束时间
                case "ToDate":
                    setViewShow(viewInfoEntity, ttvToDate);
                    setViewHintAndTitle(viewInfoEntity, ttvToDate);
                    break;
//                总加班时间
                case "TotalTime":
                    setViewShow(viewInfoEntity, tetTotalTime);
                    setViewHintAndTitle(viewInfoEntity, tetTotalTime);
                    break;
//                加班类型
                case "Type":
                    setViewShow(viewInfoEntity, ttvType);
                    setViewHintAndTitle(viewInfoEntity, ttvType);
                    // A blank type shows the R.string.gongzuori label; any other value is turned
                    // into a label by StringChangeUtil.getOverTimeStr.
                    if (StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        ttvType.setText(getString(R.string.gongzuori));
                    } else {
                        ttvType.setText(StringChangeUtil.getOverTimeStr(this, viewInfoEntity.getFieldValue()));
                    }
                    break;
//                会计方式
                case "AccountingModeId":
                    setViewShow(viewInfoEntity, ttvAccountingMode);
                    setViewHintAndTitle(viewInfoEntity, ttvAccountingMode);
                    ttvAccountingMode.setReserve1(viewInfoEntity.getFieldValue());
                    break;

                case "AccountingMode":
                    ttvAccountingMode.setText(viewInfoEntity.getFieldValue());
                    break;
//                转为调休小时
                case "ExchangeHoliday":
                    // Not passed to setViewShow; its show flag is stored as the reserved value,
                    // which the accounting mode picker checks before toggling it.
                    setViewHintAndTitle(viewInfoEntity, tetExchangeHoliday);
                    tetExchangeHoliday.setReserved1(String.valueOf(viewInfoEntity.getIsShow()));
                    // When shown, it is visible only if the mode id is already "2", so this relies
                    // on AccountingModeId coming earlier in the list; otherwise the field keeps
                    // its current visibility.
                    if (viewInfoEntity.getIsShow() == 1) {
                        tetExchangeHoliday.setVisibility("2".equals(ttvAccountingMode.getReserve1()) ? View.VISIBLE : View.GONE);
                    }
                    break;
//                说明
                case "Remark":
                    setViewShow(viewInfoEntity, vetRemark);
                    setViewHintAndTitle(viewInfoEntity, vetRemark);
                    break;
//                附件
                case "Attachments":
                    setViewShow(viewInfoEntity, ppfvView);
                    setViewHintAndTitle(viewInfoEntity, ppfvView);
                    ppfvView.setTitle(viewInfoEntity.getDescription());
                    ppfvView.setData(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved1":
                    // Reserved1 alone makes the custom field block visible; Reserved2 to
                    // Reserved10 are only handed to it.
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(viewInfoEntity);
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
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "CompanyId":
//                  公司id
                    companyId = viewInfoEntity.getFieldValue();
                    break;
//              下一级人ID
                case "FirstHandlerUserId":
                    // Approver id, name, photo and gender fill the approver view; empty id and
                    // name leave the current values.
                    if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue())){
                        avApprover.setUsetId(viewInfoEntity.getFieldValue());
                    }
                    break;
//                 下一级人姓名
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        avApprover.setUserName(viewInfoEntity.getFieldValue());
                        avApprover.setApproverName(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    avApprover.setApproverHead(viewInfoEntity);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(viewInfoEntity);
                    break;
                // The approver is required only when the ApprovalMode field is shown, which puts
                // avApprover into viewList for checkText.
                case "ApprovalMode":
                    setViewShow(viewInfoEntity, avApprover);
                    if (viewInfoEntity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                // Cc ids go into the reserve value; CcUsersName sets visibility, title and the
                // names as text.
                case "CcUsersId":
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    setViewHintAndTitle(viewInfoEntity, ttvCc);
                    break;
                default:
                    break;

            }

        }
    }


    /**
     * Maps the show flag onto visibility: 0 hides with GONE, 1 shows; any other value leaves the
     * view unchanged.
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) {
            return;
        }
        switch (viewInfoEntity.getIsShow()) {
            case 0://不显示
                view.setVisibility(View.GONE);
                break;
            case 1:
                //显示
                view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * For each supported widget type: a non-blank description becomes the title, a non-blank value
     * becomes the text, and the required flag decides the hint and whether the view joins
     * viewList.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
            // Optional fields (0) show the server tip as hint; required fields (1) also join
            // viewList and get the required suffix, or the suffix alone when there is no tip.
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
            ((TitleTextView) view).setContentEnable(viewInfoEntity.getIsOnlyRead());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
            ((TitleEditText) view).setContentEnable(viewInfoEntity.getIsOnlyRead());
        } else if (view instanceof DateAndTimeView) {
            // Date views get title and value and can become required, but take no hint or
            // read-only state.
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((DateAndTimeView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((DateAndTimeView) view).setDateAndTime(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
            ((VoiceEditText) view).setContentEnable(viewInfoEntity.getIsOnlyRead());
        } else {
            // Other widgets, such as the attachment view or the approver, only join viewList when
            // required.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Fetches the approval record for this task and shows the list only when the reply is
     * non-empty; the progress dialog covers the request.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // An empty reply leaves the approval list hidden.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Returns false at the first empty required view, after a toast naming it; returns true when
     * all pass or the list is empty.
     */
    public boolean checkText(List<View> viewList){
        // Views from the applicant block are inserted at the front, then the detail block's in
        // front of those, so detail views are checked first, then applicant views, then the main
        // form.
        viewList.addAll(0,fuivData.getViewList());
        viewList.addAll(0,dmvDetails.getViewList());
        // The custom field block's required views go at the end; these views are added on each
        // call, so a later call checks them again.
        this.viewList.addAll(rvReserved.getIsRequired());
        // Each view type has its own emptiness test: text views compare with null or "", custom
        // fields use isBlank, attachments need at least one file.
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                if (((TitleTextView) view).getText() == null || ((TitleTextView) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                if (((TitleEditText) view).getText() == null || ((TitleEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                if (StringUtil.isBlank(((ReservedChildView) view).getText())) {
                    TostUtil.show(((ReservedChildView) view).getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            }else if (view instanceof VoiceEditText){
                if (((VoiceEditText) view).getText() == null || ((VoiceEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // Attachments count as filled only when the view reports one or more files.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }

        }
        // Every required view had a value.
        return true;
    }

    /**
     * 获取表单数据
     */


    public FormDataEntity getDataFormLocal() {
        // The main record is always included; detail rows are added only while the detail block is
        // visible.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE){
            formDataEntity.addFormDetileEntity(dmvDetails.getOverTimeData());
        }
        return formDataEntity;
    }


    /**
     * 设置FormMainDataEntity
     */

    public FormMainDateEntity getFormMainDate() {
        // Builds the main record for table Sa_OvertimeApp as two parallel lists where the name at
        // index i labels the value at index i, so each add pair must stay together.
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_OvertimeApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
//        申请理由
        fieldNames.add("Reason");
        fieldValues.add(vetReason.getText());
//        客户
        fieldNames.add("ClientId");
        // Ids go through StringUtil.getIntString and names are taken from the widget text,
        // matching how initViewShow split them across reserve value and text.
        fieldValues.add(StringUtil.getIntString(ttvClient.getReserve1()));
        fieldNames.add("ClientName");
        fieldValues.add(ttvClient.getText());
//        供应商
        fieldNames.add("SupplierId");
        fieldValues.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        fieldNames.add("SupplierName");
        fieldValues.add(ttvSupplier.getText());
//        项目名称
        fieldNames.add("ProjId");
        // The project id, manager id and manager name come from item_projs, not from the project
        // text view, so the chooser result or the loaded form decides them.
        fieldValues.add(StringUtil.getIntString(""+item_projs.getId()));
        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());
        fieldNames.add("ProjMgrUserId");
        fieldValues.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        fieldNames.add("ProjMgr");
        fieldValues.add(item_projs.getProjMgr());

//        开始时间
        fieldNames.add("FromDate");
        // Dates pass through StringUtil.getNullString before saving.
        fieldValues.add(StringUtil.getNullString(ttvFromDate.getText()));
        fieldNames.add("ToDate");
        fieldValues.add(StringUtil.getNullString(ttvToDate.getText()));
//        总加班时间
        fieldNames.add("TotalTime");
        fieldValues.add(tetTotalTime.getText());
//        加班类型
        fieldNames.add("Type");
        // The type is saved as the value StringChangeUtil.getOverTimeType gives for the label on
        // screen, the reverse of getOverTimeStr used when loading.
        fieldValues.add(StringChangeUtil.getOverTimeType(OverTimeInfoEditActivity.this, ttvType.getText()));
//        会计方式
        fieldNames.add("AccountingModeId");
        fieldValues.add(StringUtil.getIntString(ttvAccountingMode.getReserve1()));
        fieldNames.add("AccountingMode");
        fieldValues.add(ttvAccountingMode.getText());
//        转为调休小时
        fieldNames.add("ExchangeHoliday");
        // Exchange holiday hours are saved through getIntString, like the ids, rather than as raw
        // text.
        fieldValues.add(StringUtil.getIntString(tetExchangeHoliday.getText()));
        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());

//        附件
        fieldNames.add("Attachments");
        fieldValues.add(ppfvView.getAttachments());

//        公司id
        fieldNames.add("CompanyId");
        fieldValues.add(companyId);

//        自定义字段
        fieldNames.add("Reserved1");
        // Each custom value is cast to String; a value of another type would throw
        // ClassCastException here.
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved1"));
        fieldNames.add("Reserved2");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved2"));
        fieldNames.add("Reserved3");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved3"));
        fieldNames.add("Reserved4");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved4"));
        fieldNames.add("Reserved5");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved5"));
        fieldNames.add("Reserved6");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved6"));
        fieldNames.add("Reserved7");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved7"));
        fieldNames.add("Reserved8");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved8"));
        fieldNames.add("Reserved9");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved9"));
        fieldNames.add("Reserved10");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved10"));

//        审批人
        fieldNames.add("FirstHandlerUserId");
        // The approver id and name are read from the approver view as set by the form load or the
        // chooser.
        fieldValues.add(avApprover.getUsetId());

        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());


        //        添加抄送
        fieldNames.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());
        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());
        entity.setFieldNames(fieldNames);
        entity.setFieldValues(fieldValues);
        // Called after both lists are attached to the entity, with 17 as its second argument.
        fuivData.getValuesByKey(entity, 17);
        return entity;
    }

    /**
     * Shows the history list, the total hours and a hint with the monthly and daily limits; a null
     * entity leaves the section as the layout has it.
     */
    public void setOverTimeHistory(OvertimeHistoryEntity entity) {
        if (entity != null) {
            llRecords.setVisibility(View.VISIBLE);
            rvRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // A divider decoration is added on each call; getFormData calls this once per load.
            rvRecords.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
            OverTimeHistoryAdapter histotyAdapter = new OverTimeHistoryAdapter(R.layout.item_overtime_history, entity.getOvertimeHistoryDtos());
            rvRecords.setAdapter(histotyAdapter);
            // Formats with at least one integer digit and exactly two decimals, for example 12.5
            // becomes "12.50" and 0 becomes "0.00".
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            tvTotalOverTime.setText(String.valueOf(decimalFormat.format(entity.getTotalTime())));
            // The hint is HTML: the overtime beyond the limit is shown red and enlarged, followed
            // by a line break and the daily limit.
            String hint = "本月最多加班时间为" + entity.getMonthParamValue() + "小时,超过加班时长" + "<font color='red'>" + "<big><big>" + decimalFormat.format(entity.getOvertime()) + "</big></big>" + "</font>" + "小时." + "<br/>" +
                    "每天最多加班时间为" + entity.getTimeParamValue() + "小时.";
            tvOverTimeHint.setText(Html.fromHtml(hint));
        }
    }

    /**
     * 更换申请人信息
     */

    public void setNewApplicant(String userId) {
        // Requests the chosen user's details for flow F0017 and hands the operator user from the
        // reply to the applicant block; errors are not shown.
        NetAPI.getPerformanceUserInfo(userId, "F0017", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {

                // The reply is parsed as FormCreateEntity, and only its operator user is used.
                FormCreateEntity flowFormCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(flowFormCreateEntity.getOperatorUser());
            }

            @Override
            public void onErro(String msg, Exception e) {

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
