/*
 * Drives an overtime request form. It loads field definitions and any saved values from the
 * server, shows, hides and labels each widget to match, and collects the user's input into a form
 * payload for saving, submitting, approving or direct routing. getFormData feeds initViewShow,
 * which fills the widgets and records the required ones in viewList; checkText walks that list
 * before any commit or direct action. The pageType extra picks the mode: 33 and 44 hide saving and
 * send commit through approveForm, and any other value submits a new request. Chooser screens
 * return through onActivityResult, which writes picked ids into reserve slots that getFormMainDate
 * reads back.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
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
import com.welmelin.telmevel.entity.ClientEntity;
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
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Form state lives mostly in the bound widgets. For the pickers, the id sits in the widget's
 * reserve slot and the label in its visible text, and getFormMainDate sends both.
 */
public class OverTimeActivity extends BaseActivity {
    //加班
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.tet_totalTime)
    TitleEditText tetTotalTime;
    /**
     * Its reserved1 holds the server's isShow flag as a string. The accounting-mode picker and
     * initViewShow both check it before toggling this field's visibility.
     */
    @BindView(R.id.tet_exchangeHoliday)
    TitleEditText tetExchangeHoliday;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;
    @BindView(R.id.ttv_fromDate)
    TitleTextView ttvFromDate;
    @BindView(R.id.ttv_toDate)
    TitleTextView ttvToDate;
    @BindView(R.id.ttv_type)
    TitleTextView ttvType;
    /**
     * reserve1 holds the accounting mode id as text, equal to the picker index plus one, while the
     * visible text holds the label.
     */
    @BindView(R.id.ttv_accountingMode)
    TitleTextView ttvAccountingMode;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.vet_reason)
    VoiceEditText vetReason;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    /**
     * The client id is kept in reserve1 and the "code/name" label in the text; getFormMainDate
     * sends both.
     */
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ll_records)
    LinearLayout llRecords;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.tv_totalOverTime)
    TextView tvTotalOverTime;
    @BindView(R.id.tv_overTimeHint)
    TextView tvOverTimeHint;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    /**
     * 当前流程ID
     */
    private String flowGuid;
    /**
     * 项目
     */
    private ProjsEntity item_projs;
    /**
     * 选择审批人  requestCode
     */
    public static final int CHOOSE_APPROVER = 1;

    /**
     * Views that must be filled before commit or direct. setViewHintAndTitle and the ApprovalMode
     * case fill it, and checkText extends it with user-info, detail and reserved views.
     */
    private List<View> viewList;
    /**
     * Task id
     */
    private int taskId;
    /**
     * 流程id
     */
    private int procId;
    /**
     * Decides the screen mode. 33 and 44 hide the save button and route commit through
     * approveForm; 33 also loads the process list and may show the direct button. Any other value
     * submits through submitForm.
     */
    private int pageType;

    /**
     * Labels for the overtime type picker. initViewShow falls back to the first entry's label when
     * no Type value is stored.
     */
    private ArrayList<String> types;
    /**
     * Accounting mode labels. A pick at index i is stored as id i+1, so the second entry gives
     * "2", the value that lets the exchange-holiday field become visible.
     */
    private ArrayList<String> modes;
    /**
     * Taken from the CompanyId field in initViewShow and sent back unchanged in getFormMainDate.
     * It stays null if the server omits that field.
     */
    private String companyId;
    private TitleTextView snapView;


    /**
     * Extras are read before super.onCreate, so any setup the base class runs from it already sees
     * these values, including initView's pageType checks. With no extras at all, every int stays 0
     * and flowGuid stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID");
            procId = extras.getInt("PROCID");
            // The default of 11 applies only when extras exist but lack PAGETYPE. With no extras
            // pageType keeps 0, and commit still goes to submitForm.
            pageType = extras.getInt("PAGETYPE", 11);
            // May be null here. getFormData sends it as is, then overwrites it with the flowGuid
            // the server returns.
            flowGuid = extras.getString("FLOWGUID");

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty; this screen's clicks go through the ButterKnife-bound onViewClicked and the
     * listeners set in initListener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_over_time);
        // For pageType 33 the approval trail is fetched too. plvList keeps its layout visibility
        // until that request returns non-empty JSON.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    /**
     * The title is set later, in getFormData, from the flowGuid the server returns.
     */
    @Override
    protected void initTitle() {
    }

    @Override
    public void initData() {
        // The collections and item_projs are created before getFormData runs, because its
        // asynchronous response writes into viewList and item_projs.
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
        // setFilters replaces the whole filter array of the content field, so this EditInputFilter
        // becomes the only filter on the total-time input.
        InputFilter[] filters = {new EditInputFilter(9999.99,2)};
        tetTotalTime.getContent().setFilters(filters);
        // Loads the form definition last, after the picker lists exist. The response is applied
        // only when the request returns.
        getFormData();

    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Detail rows reuse the main pickers, and the field's getFileName decides which list
        // opens. For AccountingModeId the picked id (index plus one) goes into the row's reserve1
        // and, when the row's attached object is a DetailsItemView, into its exchange-holiday
        // setting.
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String title, int position) {
                if (view.getFileName().equals("Type")) {
                    PickerViewUtil.ShowView(OverTimeActivity.this, view.getTitle(), types, new PickerViewUtil.OnSelectListener() {
                        @Override
                        public void result(int options1, int option2, int options3, View v) {
                            view.setText(types.get(options1));
                        }
                    });
                } else if (view.getFileName().equals("AccountingModeId")) {
                    PickerViewUtil.ShowView(OverTimeActivity.this, view.getTitle(), modes, new PickerViewUtil.OnSelectListener() {
                        @Override
                        public void result(int options1, int option2, int options3, View v) {
                            view.setText(modes.get(options1));
                            view.setReserve1(String.valueOf(options1 + 1));
                            if (view.getObject() != null && view.getObject() instanceof DetailsItemView) {
                                ((DetailsItemView) view.getObject()).setExchangeHoliday(options1 + 1);
                            }

                        }
                    });
                }

            }
        });
        // When dmvDetails reports a change in a row's OverTime or ExchangeHoliday field, the
        // reported value is copied into the matching main field.
        dmvDetails.setOnTextChangeListener((fieldView, value) -> {
            if ("OverTime".equals(fieldView.getFileName())) {
                tetTotalTime.setText(value);
            } else if ("ExchangeHoliday".equals(fieldView.getFileName())) {
                tetExchangeHoliday.setText(value);
            }
        });
        // The voice buttons open the speech screen with request codes 16 and 17. onActivityResult
        // then appends the recognized text to the reason or the remark.
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // Opens the officer chooser with the current approver prefilled; the user id is parsed
        // only when it is not empty. The pick returns under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())){
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        // Tapping the first process-list entry opens the process picture screen for this taskId.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);

            }
        });


    }


    /**
     * One handler for the field and button clicks bound by ButterKnife. All three buttons share a
     * fast-click guard and upload attachments first, so getAttachments holds the upload result
     * when the payload is built.
     */
    @OnClick({R.id.ttv_accountingMode, R.id.ttv_type, R.id.ttv_client, R.id.ttv_supplier, R.id.ttv_proj, R.id.ttv_fromDate, R.id.ttv_toDate, R.id.btn_save, R.id.btn_direct, R.id.btn_commit, R.id.ttv_cc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Returns early when ClickUtil.isFastClick reports true, so a repeated tap does
                // not run the upload and request again.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Validation runs before the upload. On the first empty required view, checkText
                // shows a message and nothing is uploaded or sent.
                if (checkText(viewList)) {
                    // The upload is asynchronous, so the request is built only in this callback,
                    // after setAttachments has stored the result.
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String result) {
                            ppfvView.setAttachments(result);
                            // The approval modes go through approveForm; pageType 11, 0 or any
                            // other value creates a request through submitForm.
                            if (pageType == 33 || pageType == 44) {
                                approveForm();
                            } else {
                                submitForm();
                            }

                        }
                    });
                }

                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String result) {
                            ppfvView.setAttachments(result);
                            bpmDirect();
                        }
                    });
                }

                break;
            // Saving a draft skips checkText, so an incomplete form can still be stored.
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String result) {
                        ppfvView.setAttachments(result);
                        saveForm();
                    }
                });

                break;
            // Stores the picked mode's id as index plus one. The exchange-holiday field is toggled
            // only when the server marked it shown (reserved1 "1"): visible for the second mode,
            // hidden for the first.
            case R.id.ttv_accountingMode:
                OptionsPickerView pvType2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvAccountingMode.setText(modes.get(options1));
                        ttvAccountingMode.setReserve1(String.valueOf(options1 + 1));
                        if ("1".equals(tetExchangeHoliday.getReserved1())) {
                            tetExchangeHoliday.setVisibility(options1 == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                }).setTitleText(ttvAccountingMode.getTitle())
                        .build();
                pvType2.setPicker(modes, null, null);
                pvType2.show();
                break;
            // Only the label is kept for the type. getFormMainDate converts it with
            // StringChangeUtil.getOverTimeType before sending.
            case R.id.ttv_type:
                OptionsPickerView pvType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvType.setText(types.get(options1));
                    }
                }).setTitleText(ttvType.getTitle())
                        .build();
                pvType.setPicker(types, null, null);
                pvType.show();
                break;
            // Passes the stored client id to the chooser; the result comes back under request code
            // 3.
            case R.id.ttv_client:
                ClientChooseActivity.launchForResult(this, ttvClient.getReserve1(), 3);
                break;
            case R.id.ttv_supplier:
                Bundle bundle = new Bundle();
                // A blank supplier id is sent as 0; a non-blank one is parsed as an int.
                bundle.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 4);
                break;
            case R.id.ttv_proj:
                // Passes the current project id from item_projs. The chosen project replaces
                // item_projs under code 6.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 6);
                break;
            case R.id.ttv_fromDate:
                // After either date is picked, the total time is recomputed from both date texts
                // with TimeUtile.hourBetween. This overwrites anything typed in the total field.
                new DateTimePickerTools(this, ttvFromDate.getTitle(), ttvFromDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvFromDate.setText(date);
                        tetTotalTime.setText(TimeUtile.hourBetween(ttvFromDate.getText(), ttvToDate.getText()));

                    }
                });
                break;
            case R.id.ttv_toDate:
                new DateTimePickerTools(this, ttvToDate.getTitle(), ttvToDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvToDate.setText(date);
                        tetTotalTime.setText(TimeUtile.hourBetween(ttvFromDate.getText(), ttvToDate.getText()));

                    }
                });
                break;
            // Opens the multi-user chooser for copy recipients; their names and ids come back
            // under code 15.
            case R.id.ttv_cc:
                Bundle bundleCc = new Bundle();
                bundleCc.putInt("CHOOSE_TYPE", 1);
                bundleCc.putInt("OFTENUSER_TYPE", 1);
                bundleCc.putInt("TYPE", 2);
                bundleCc.putInt("KEY_TITLE", 10);
                List<OperatorUserEntity> ccUsers = null;
                bundleCc.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) ccUsers);
                startActivityForResult(OfficerChooseActivity.class, bundleCc, 15);
                break;
            default:
                break;

        }
    }

    /**
     * Acts only on RESULT_OK with data, so a cancelled chooser leaves every field unchanged. Codes
     * 991, 989, 998, 996, 993, 997, 994, 7, 187 and 992 are not started anywhere in this class,
     * but their results are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            // Stores the id as a string and the name, then updates the header with name, photo and
            // gender.
            case CHOOSE_APPROVER:
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                avApprover.setUsetId("" + operatorUserEntity.getRequestorUserId());
                avApprover.setUserName(operatorUserEntity.getRequestor());
                avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                break;
            // Codes 991, 989, 998, 996, 993 and 997 each pass a picked item to fuivData. 991 goes
            // to setLocationData; the rest go to setData.
            case 991:
                AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(areaOfficeEntity);
                break;
            case 989:
                TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(traCostCenterEntity);
                break;
            case 998:
                if (data != null) {
                    BranchOfficeEntity branchEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(branchEntity);
                }
                break;
            case 996:
                GroupEntity subGroup = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(subGroup);
                break;
            case 993:
                AreaOfficeEntity area = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(area);
                break;
            case 997:
                if (data != null) {
                    BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(busDeptEntity);
                }
                break;
            case 994:
                // The selected photo paths are handed to ppfvView.setPics.
                ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                ppfvView.setPics(paths);
                break;
            case 3:
                ClientEntity.ClientMain clientMain = data.getParcelableExtra("CHOOSEITEM");
                // The label is code and name joined by StringUtil.addStr with "/", and the id is
                // kept in reserve1 for getFormMainDate.
                ttvClient.setText(StringUtil.addStr(clientMain.getCode(), clientMain.getName(), "/"));
                ttvClient.setReserve1("" + clientMain.getId());
                break;
            case 4:
                BeneficiaryEntity beneficiary = data.getParcelableExtra("CHOOSE_ITEM");
                ttvSupplier.setText(StringUtil.addStr(beneficiary.getCode(), beneficiary.getName(), "/"));
                ttvSupplier.setReserve1(beneficiary.getId());
                break;
            case 6:
                // The whole returned project replaces item_projs, so its manager id and name are
                // sent as well. The label joins the project number and name with a slash.
                item_projs = data.getParcelableExtra("CHOOSEITEM");
                ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                break;
            case 7:
                snapView.setText(data.getStringExtra("NAME"));
                snapView.setReserve1("" + data.getIntExtra("NAMEID", 0));
                break;
            case 187:
                // Reserved-field chooser results go back to rvReserved, keyed by the VIEW extra.
                String reservedView = data.getStringExtra("VIEW");
                String reservedName = data.getStringExtra("NAME");
                rvReserved.setChooseText(reservedView, reservedName);
                break;
            case 16:
                if (data != null) {
                    String textResult = data.getStringExtra("result");
                    // Recognized speech is appended to what the reason field already holds rather
                    // than replacing it; code 17 does the same for the remark.
                    vetReason.setText(vetReason.getText() + textResult);
                }
                break;
            case 17:
                if (data != null) {
                    String textResult = data.getStringExtra("result");
                    vetRemark.setText(vetRemark.getText() + textResult);
                }
                break;
            case 992:
                OperatorUserEntity operatorUser = data.getParcelableExtra("CHOOSE_OFFICER");
                // A newly chosen applicant id triggers a user-info lookup that refreshes fuivData.
                setNewApplicant(String.valueOf(operatorUser.getRequestorUserId()));
                break;
            case 15:
                ArrayList<OperatorUserEntity> officers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                // The names become the label and the ids go into reserve1, both built by
                // IdNameUtil from the same list.
                ttvCc.setText(IdNameUtil.getUserName(officers));
                ttvCc.setReserve1(IdNameUtil.getUserId(officers));
                break;
            default:
                break;


        }

    }

    /**
     * Closes this screen whenever a FinishEvent reaches this subscriber; it is delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        finish();
    }

    /**
     * Fetches the form definition and saved values for taskId, procId and flowGuid. The ints are
     * sent as strings, so an absent task goes out as "0". Errors are ignored, which leaves the
     * form with its layout defaults.
     */
    public void getFormData() {
        NetAPI.getOverTimeData("" + taskId, "" + procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                // initViewShow runs first, so widgets and viewList are set up before user info and
                // detail rows are filled.
                initViewShow(entity.getFormFields().getMainFld());
                setOverTimeHistory(entity.getOvertimeHistoryOutput());
                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());
                // The server's flowGuid replaces the one from the extras. It drives the title and
                // every later save, submit and direct call.
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // Detail rows appear only when overtimeDetail is 1. Saved rows are used when
                // present; otherwise only field definitions are given. This visibility also
                // decides whether getDataFormLocal sends details.
                if (entity.getOvertimeDetail() == 1) {
                    dmvDetails.setVisibility(View.VISIBLE);
                    if (entity.getFormData() != null && entity.getFormData().getSa_OvertimeDetail() != null && entity.getFormData().getSa_OvertimeDetail().size() != 0) {
                        dmvDetails.setData(entity.getFormFields().getDetailFld(), entity.getFormData().getSa_OvertimeDetail());
                    } else {
                        dmvDetails.setData(entity.getFormFields().getDetailFld());
                    }
                }
                // A directType of 0 hides the direct button. Otherwise it is made visible only for
                // pageType 33 and keeps its layout visibility in other modes.
                if (entity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else if (pageType == 33) {
                    btnDirect.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onErro(String erroMsg, Exception e) {

            }
        }, TAG);
    }

    /**
     * Walks the server field list once and applies each field by name; unmatched names are
     * skipped, and a null or empty list changes nothing. Some cases read values set by earlier
     * ones, so the list order matters.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        if (viewInfoEntities != null && viewInfoEntities.size() != 0) {
            for (ViewInfoEntity entity : viewInfoEntities) {
                switch (entity.getFieldName()) {
                    case "Type":
                        setViewShow(entity, ttvType);
                        setViewHintAndTitle(entity, ttvType);
                        // setViewHintAndTitle has just written the raw stored value. It is
                        // replaced here by the label from getOverTimeStr, or by the first type
                        // label when the value is blank.
                        if (StringUtil.isBlank(entity.getFieldValue())) {
                            ttvType.setText(getString(R.string.gongzuori));
                        } else {
                            ttvType.setText(StringChangeUtil.getOverTimeStr(this, entity.getFieldValue()));
                        }
                        break;
                    case "Reason":
                        setViewShow(entity, vetReason);
                        setViewHintAndTitle(entity, vetReason);
                        break;
                    case "FromDate":
                        setViewShow(entity, ttvFromDate);
                        setViewHintAndTitle(entity, ttvFromDate);
                        break;
                    case "ToDate":
                        setViewShow(entity, ttvToDate);
                        setViewHintAndTitle(entity, ttvToDate);
                        break;
                    case "TotalTime":
                        setViewShow(entity, tetTotalTime);
                        setViewHintAndTitle(entity, tetTotalTime);
                        break;
                    case "AccountingModeId":
                        setViewShow(entity, ttvAccountingMode);
                        setViewHintAndTitle(entity, ttvAccountingMode);
                        // The mode id goes to reserve1, while the label comes from the separate
                        // AccountingMode field.
                        ttvAccountingMode.setReserve1(entity.getFieldValue());
                        break;
                    case "AccountingMode":
                        ttvAccountingMode.setText(entity.getFieldValue());
                        break;
                    // Visibility needs isShow 1 and a mode id of "2" already in reserve1, which
                    // holds only if AccountingModeId came earlier in the list. Example:
                    // AccountingModeId "2" followed by ExchangeHoliday with isShow 1 shows the
                    // field; the reverse order leaves it hidden unless reserve1 already held "2".
                    case "ExchangeHoliday":
                        setViewHintAndTitle(entity, tetExchangeHoliday);
                        tetExchangeHoliday.setReserved1(String.valueOf(entity.getIsShow()));
                        if (entity.getIsShow() == 1) {
                            tetExchangeHoliday.setVisibility("2".equals(ttvAccountingMode.getReserve1()) ? View.VISIBLE : View.GONE);
                        }
                        break;
                    case "Remark":
                        setViewShow(entity, vetRemark);
                        setViewHintAndTitle(entity, vetRemark);
                        break;
                    case "Attachments":
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView);
                        ppfvView.setTitle(entity.getDescription());
                        // The stored value is handed to ppfvView.setData so existing attachments
                        // are shown.
                        ppfvView.setData(entity.getFieldValue());
                        break;
                    case "Reserved1":
                        // Only the Reserved1 case sets the container visible here; the other
                        // reserved cases just pass their field to setReserved.
                        rvReserved.setVisibility(View.VISIBLE);
                        rvReserved.setReserved(entity);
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
                    case "CompanyId":
                        companyId = entity.getFieldValue();
                        break;
                    case "FirstHandlerUserId":
                        // The approver id is set only when non-empty. The name, photo and gender
                        // fields fill in the rest of the approver view.
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())){
                            avApprover.setUsetId(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            avApprover.setUserName(entity.getFieldValue());
                            avApprover.setApproverName(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph":
                        avApprover.setApproverHead(entity);
                        break;
                    case "FirstHandlerGender":
                        avApprover.setGender(entity);
                        break;
                    case "ApprovalMode":
                        setViewShow(entity, avApprover);
                        // When shown, the approver view joins viewList, and checkText then
                        // requires both an approver id and a name.
                        if (entity.getIsShow() == 1) {
                            viewList.add(avApprover);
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
                    case "ProjId":
                        setViewShow(entity, ttvProj);
                        setViewHintAndTitle(entity, ttvProj);
                        ttvProj.setReserve1(entity.getFieldValue());
                        // A blank project id becomes 0 in item_projs; any other value is parsed as
                        // an int. That id is what the project chooser receives and what
                        // getFormMainDate sends.
                        item_projs.setId(StringUtil.isBlank(entity.getFieldValue()) ? 0 : Integer.parseInt(entity.getFieldValue()));
                        break;
                    case "ProjName":
                        ttvProj.setText(entity.getFieldValue());
                        item_projs.setProjName(entity.getFieldValue());
                        break;
                    case "ProjMgrUserId":
                        // A blank manager id is stored as "0", so getFormMainDate always has a
                        // value to pass on.
                        item_projs.setProjMgrUserId(StringUtil.isBlank(entity.getFieldValue()) ? "0" : entity.getFieldValue());
                        break;
                    case "ProjMgr":
                        item_projs.setProjMgr(entity.getFieldValue());
                        break;
                    case "CcUsersId":
                        // Recipient ids go to reserve1. The names arrive as CcUsersName, which
                        // also sets this field's visibility, title and text.
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        setViewHintAndTitle(entity, ttvCc);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * isShow 0 hides the view and 1 shows it; any other value leaves the visibility from the
     * layout or an earlier call. A null entity or view does nothing.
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
     * Applies title, stored value and hint according to widget type. isRequired 1 adds the view to
     * viewList and appends a required marker to the hint; 0 only sets the tip as hint; other
     * values set neither. Example: tips "X" with isRequired 1 on a TitleTextView gives "X"
     * followed by approve_required_choose.
     */
    private void setViewHintAndTitle(ViewInfoEntity friendView, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(friendView.getDescription())) {
                ((TitleTextView) view).setTitle(friendView.getDescription());
            }
            if (!StringUtil.isBlank(friendView.getFieldValue())) {
                ((TitleTextView) view).setText(friendView.getFieldValue());
            }
            if (friendView.getIsRequired() == 0) {
                if (!StringUtil.isBlank(friendView.getTips())) {
                    ((TitleTextView) view).setHint(friendView.getTips());
                }
            } else if (friendView.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(friendView.getTips())) {
                    ((TitleTextView) view).setHint(friendView.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }

        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(friendView.getDescription())) {
                ((TitleEditText) view).setTitle(friendView.getDescription());
            }
            if (!StringUtil.isBlank(friendView.getFieldValue())) {
                ((TitleEditText) view).setText(friendView.getFieldValue());
            }
            if (friendView.getIsRequired() == 0) {
                if (!StringUtil.isBlank(friendView.getTips())) {
                    ((TitleEditText) view).setContentHint(friendView.getTips());
                }
            } else if (friendView.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(friendView.getTips())) {
                    ((TitleEditText) view).setContentHint(friendView.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(friendView.getDescription())) {
                ((DateAndTimeView) view).setTitle(friendView.getDescription());
            }
            if (!StringUtil.isBlank(friendView.getFieldValue())) {
                ((DateAndTimeView) view).setDateAndTime(friendView.getFieldValue());
            }
            if (friendView.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(friendView.getDescription())) {
                ((VoiceEditText) view).setTitle(friendView.getDescription());
            }
            if (!StringUtil.isBlank(friendView.getFieldValue())) {
                ((VoiceEditText) view).setText(friendView.getFieldValue());
            }
            if (friendView.getIsRequired() == 0) {
                if (!StringUtil.isBlank(friendView.getTips())) {
                    ((VoiceEditText) view).setHint(friendView.getTips());
                }
            } else if (friendView.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(friendView.getTips())) {
                    ((VoiceEditText) view).setHint(friendView.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Other views, such as the attachment picker, are only registered when required;
            // checkText then demands at least one file.
            if (friendView.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }


    /**
     * Loads the approval trail for taskId, with a progress dialog shown from start to completion.
     * An empty response leaves plvList untouched.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity entity = new Gson().fromJson(json, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String erroMsg, Exception e) {

            }
        }, TAG);
    }

    /**
     * Builds the full check list and stops at the first empty view, showing a message that names
     * it. With viewList passed in, the order is detail views, then user-info views, then this
     * form's required views, then rvReserved's required views. Views of other types pass
     * unchecked.
     */
    public boolean checkText(List<View> text) {
        text.addAll(0, fuivData.getViewList());
        // Both insertions use index 0, so this second call puts the detail views ahead of the
        // user-info views.
        text.addAll(0, dmvDetails.getViewList());
        // Appends to viewList rather than to the parameter; every call in this class passes
        // viewList, so both name the same list.
        viewList.addAll(rvReserved.getIsRequired());
        for (View textView : text) {
            if (textView instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) textView;
                // A null or exactly empty text counts as missing; whitespace alone passes this
                // check.
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
                    return false;
                }
            } else if (textView instanceof TitleEditText) {
                TitleEditText titleEditText = (TitleEditText) textView;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if (textView instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) textView;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }

            } else if (textView == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (textView instanceof VoiceEditText) {
                VoiceEditText voiceEditText = (VoiceEditText) textView;
                if (voiceEditText.getText() == null || voiceEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + voiceEditText.getTitle());
                    return false;
                }
            } else if (textView instanceof PhotoPickerAndFileView) {
                // A registered attachment view fails when it holds no files.
                if (((PhotoPickerAndFileView) textView).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) textView).getTitle());
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * The main record is always included. Details are added only while dmvDetails is visible,
     * which getFormData sets when overtimeDetail is 1.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getOverTimeData());
        }
        return formDataEntity;
    }

    /**
     * Builds parallel name and value lists for table Sa_OvertimeApp; the value at each index
     * belongs to the name at the same index. A new field must be added to both lists at the same
     * point. Ids come from reserve slots and item_projs, labels from visible text.
     */
    public FormMainDateEntity getFormMainDate() {

        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_OvertimeApp");
        List<String> names = new ArrayList<>();
        List<Object> objects = new ArrayList<>();
        names.add("Reason");
        objects.add(vetReason.getText());
        names.add("ClientId");
        objects.add(StringUtil.getIntString(ttvClient.getReserve1()));
        names.add("ClientName");
        objects.add(ttvClient.getText());
        names.add("SupplierId");
        objects.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        names.add("SupplierName");
        objects.add(ttvSupplier.getText());
        names.add("ProjId");
        // The int project id is turned into a string and passed through getIntString, like the ids
        // read from reserve slots.
        objects.add(StringUtil.getIntString(item_projs.getId() + ""));
        names.add("ProjName");
        objects.add(ttvProj.getText());
        names.add("ProjMgrUserId");
        objects.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        names.add("ProjMgr");
        objects.add(item_projs.getProjMgr());
        names.add("FromDate");
        objects.add(StringUtil.getNullString(ttvFromDate.getText()));
        names.add("ToDate");
        objects.add(StringUtil.getNullString(ttvToDate.getText()));
        names.add("TotalTime");
        objects.add(tetTotalTime.getText());
        names.add("Type");
        // The displayed label is passed through getOverTimeType rather than sent as shown.
        objects.add(StringChangeUtil.getOverTimeType(this, ttvType.getText()));
        names.add("AccountingModeId");
        objects.add(StringUtil.getIntString(ttvAccountingMode.getReserve1()));
        names.add("AccountingMode");
        objects.add(ttvAccountingMode.getText());
        names.add("ExchangeHoliday");
        // The exchange-holiday value is sent even when that field is hidden.
        objects.add(StringUtil.getIntString(tetExchangeHoliday.getText()));
        names.add("Remark");
        objects.add(vetRemark.getText());
        names.add("Attachments");
        objects.add(ppfvView.getAttachments());
        names.add("CompanyId");
        objects.add(companyId);
        names.add("Reserved1");
        objects.add(rvReserved.getValuesFromKey("Reserved1"));
        names.add("Reserved2");
        objects.add(rvReserved.getValuesFromKey("Reserved2"));
        names.add("Reserved3");
        objects.add(rvReserved.getValuesFromKey("Reserved3"));
        names.add("Reserved4");
        objects.add(rvReserved.getValuesFromKey("Reserved4"));
        names.add("Reserved5");
        objects.add(rvReserved.getValuesFromKey("Reserved5"));
        names.add("Reserved6");
        objects.add(rvReserved.getValuesFromKey("Reserved6"));
        names.add("Reserved7");
        objects.add(rvReserved.getValuesFromKey("Reserved7"));
        names.add("Reserved8");
        objects.add(rvReserved.getValuesFromKey("Reserved8"));
        names.add("Reserved9");
        objects.add(rvReserved.getValuesFromKey("Reserved9"));
        names.add("Reserved10");
        objects.add(rvReserved.getValuesFromKey("Reserved10"));
        names.add("FirstHandlerUserId");
        objects.add(avApprover.getUsetId());
        names.add("FirstHandlerUserName");
        objects.add(avApprover.getUserName());
        names.add("CcUsersId");
        objects.add(ttvCc.getReserve1());
        names.add("CcUsersName");
        objects.add(ttvCc.getText());
        formMainDateEntity.setFieldNames(names);
        // The raw List cast lets the List<Object> be passed to setFieldValues.
        formMainDateEntity.setFieldValues((List) objects);

        //相关属性赋值
        fuivData.getValuesByKey(formMainDateEntity, 17);
        return formMainDateEntity;
    }

    /**
     * Saves a draft with fuivData's requestor id, the current flowGuid, taskId and the JSON
     * payload. On success it shows the server message, closes, and opens MyApplyActivity with
     * ISNOTSUBMIT true. On error it only shows the message and the screen stays open.
     */
    private void saveForm() {
        FormDataEntity formDataEntity = getDataFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0017", "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean requestMsgBean) {
                TostUtil.show(requestMsgBean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String erroMsg, Exception e) {
                TostUtil.show(erroMsg);
            }
        }, TAG);
    }


    /**
     * Sends the same payload as saveForm, but through bpmsubmit. On success the returned taskId is
     * parsed as an int and opened in OverTimeInfoActivity with TYPE 0.
     */
    private void submitForm() {
        FormDataEntity formDataEntity = getDataFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0017", "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean requestMsgBean) {
                TostUtil.show(requestMsgBean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(OverTimeInfoActivity.class, bundle);
            }


            @Override
            public void onErro(String erroMsg, Exception e) {
                TostUtil.show(erroMsg);
            }
        }, TAG);
    }

    /**
     * pageType 44 sends the payload straight to bpmapprove with taskId and procId. pageType 33
     * makes no request here and instead opens BackReasonActivity with the payload. Other page
     * types do nothing, but this method is only called for 33 or 44.
     */
    private void approveForm() {
        if (pageType == 44) {
            FormDataEntity formDataEntity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0017", formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void complite() {
                    dissmisProgress();
                }

                @Override
                public void onSuccess(RequestMsgBean requestMsgBean) {
                    TostUtil.show(requestMsgBean.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(OverTimeInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String erroMsg, Exception e) {
                    TostUtil.show(erroMsg);
                }
            }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();

            BackReasonActivity.launch(this, taskId, procId, "F0017", getDataFormLocal().toJson(), "", "", "");
        }

    }


    /**
     * Makes no request itself. It closes any progress dialog and hands the current payload,
     * flowGuid, taskId and procId to BackReasonActivity.launch2. Its caller runs checkText and the
     * attachment upload first, so the payload already includes attachments.
     */
    public void bpmDirect() {
        dissmisProgress();
        String formData = getDataFormLocal().toJson();
        BackReasonActivity.launch2(this, "F0017", flowGuid, taskId, procId, formData, "", "");
    }

    /**
     * Fills the history section only when the server returned one; otherwise the section keeps its
     * layout visibility.
     */
    public void setOverTimeHistory(OvertimeHistoryEntity entity) {
        if (entity != null) {
            llRecords.setVisibility(View.VISIBLE);
            rvRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvRecords.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
            OverTimeHistoryAdapter adapter = new OverTimeHistoryAdapter(R.layout.item_overtime_history, entity.getOvertimeHistoryDtos());
            rvRecords.setAdapter(adapter);
            // The pattern gives at least one integer digit and exactly two decimals: 7.5 becomes
            // "7.50" and 0.456 becomes "0.46".
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            tvTotalOverTime.setText(String.valueOf(decimalFormat.format(entity.getTotalTime())));
            StringBuilder str = new StringBuilder();
            // Builds an HTML hint from the monthly limit, the exceeded hours in red enlarged text,
            // a line break and the daily limit. The limits go in unformatted; only the exceeded
            // hours pass through decimalFormat. Html.fromHtml renders the font, big and br tags.
            str.append("本月最多加班时间为");
            str.append(entity.getMonthParamValue());
            str.append("小时,");
            str.append("超过加班时长");
            str.append("<font color='red'><big><big>");
            str.append(decimalFormat.format(entity.getOvertime()));
            str.append("</big></big></font>");
            str.append("小时.<br/>每天最多加班时间为");
            str.append(entity.getTimeParamValue());
            str.append("小时.");
            tvOverTimeHint.setText(Html.fromHtml(str.toString()));

        }
    }

    /**
     * Fetches user info for the new applicant id with the same form code and passes the returned
     * operator user to fuivData. Failures are ignored.
     */
    public void setNewApplicant(String userId) {
        NetAPI.getPerformanceUserInfo(userId, "F0017", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String erroMsg, Exception e) {

            }
        }, TAG);
    }
}
