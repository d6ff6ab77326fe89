package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SpecialRequirementInfoActivity extends BaseActivity {
    /**
     * 任务id
     */
    private int taskId;
    /**
     * 实例id
     */
    private int procId;
    /**
     * 单据页面类型
     */
    private int type;
    /**
     * 流程编码
     */
    private final String FLOWCODE = "F0027";
    private int isMgr = 0;
    @BindView(R.id.ttv_travel_user)
    TitleTextView ttvTravelUser;
    @BindView(R.id.ttv_travel_city)
    TitleTextView ttvTravelCity;
    @BindView(R.id.ttv_departure_date)
    TitleTextView ttvDepartureDate;
    @BindView(R.id.ttv_return_date)
    TitleTextView ttvReturnDate;
    @BindView(R.id.ttv_travel)
    TitleTextView ttvTravel;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_reason)
    TitleTextView ttvReason;
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;
    @BindView(R.id.lv_fee_details)
    ListView lvFeeDetails;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.fchv_Reseved)
    FormCheckHeadView fchvReseved;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    private MainDetailsAdapter adapter;
    private List<DetailEntity> formDetails = new ArrayList<DetailEntity>();
    private List<ViewInfoEntity> detailslists = new ArrayList<ViewInfoEntity>();
    private String flowGuid;
    private boolean loadmore = true;

    @Override
    protected void initTitle() {
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_special_requirement_info);
        // Page type decides the buttons: type 2 shows the approval bar, and type 3 reuses the
        // withdraw button with payment-confirm text.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }

        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    public static final int CHOOSE_APPROVER = 0;

    @Override
    public void initData() {
        adapter = new MainDetailsAdapter(this, getString(R.string.chaobiaoxinxi), formDetails, detailslists);
        adapter.bindListView(lvFeeDetails);
        lvFeeDetails.setAdapter(adapter);
        getProcList();
    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());
                // The approver id is parsed only when present; a non-numeric id would throw
                // NumberFormatException.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 5);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree://同意
                // The selected approver is packaged into form JSON at tap time and sent together
                // with flowGuid, which is still null until the form data has loaded.
                AgreeFormActivity.launchForResult(this, FLOWCODE, taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_back://加签
                Bundle backBundle = new Bundle();
                backBundle.putString(AddApprovalerActivity.PROCID,procId+"");
                startActivityForResult(AddApprovalerActivity.class, backBundle, 170);
                break;
            case R.id.btn_refuse://拒绝
                Bundle bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, FLOWCODE);
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_urge://催办
                UrgeActivity.launchForResult(this, taskId, FLOWCODE);
                break;
            case R.id.btn_withdraw:
                // Rapid repeat taps are ignored so that the recall request is not sent twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // The recall mode sent to the server is 1 only for type 1, and 2 for every other
                // page type. This must stay identical to the mode used in canrecall().
                NetAPI.recall(FLOWCODE, taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            // The outer class is named explicitly so the activity's type is read
                            // rather than anything in the callback. For type 4, a successful
                            // recall just closes the page.
                            if (SpecialRequirementInfoActivity.this.type == 4) {
                                finish();
                            } else {
                                // A non-empty response is parsed as the new instance id and handed
                                // to the edit page with PAGETYPE 44. A non-numeric body throws
                                // NumberFormatException.
                                int procId = Integer.parseInt(response);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procId);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(SpecialRequirementActivity.class, bundle);
                                finish();
                            }
                        } else {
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
            case R.id.ttv_travel://查看关联单据
                // The linked document id sits in reserve1, filled from the TravelNumber field.
                // Blank or "0" means nothing is linked, so the tap is ignored.
                if (!StringUtil.isBlank(ttvTravel.getReserve1())
                        && Integer.parseInt(ttvTravel.getReserve1()) != 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("TASKID", Integer.parseInt(ttvTravel.getReserve1()));
                    bundle1.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0001", 2, bundle1);
                }
                break;
        }
    }

    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    // Urging is offered only on type 1 pages, when the status is neither 4 nor 6
                    // and the application-level urge flag equals 1.
                    boolean isurge = (type == 1
                            && status != 4
                            && status != 6
                            && Application.getApplication().getIsUrge() == 1);
                    if (isurge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // Load order is chained: proc list first, then for type 1 or 4 the recall check,
                // and only after that the form data. For other types the form data loads straight
                // away. The form data request therefore always runs after the proc list succeeds,
                // even if its response was empty.
                if (type == 1 || type == 4) {
                    canrecall();
                } else {
                    getFormData();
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
    }


    /**
     * 判断能否允许让撤回
     */
    public void canrecall() {
        NetAPI.canRecall(FLOWCODE, taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // Only the literal "true" enables withdraw; any other body, including "True",
                // leaves the button hidden. A null response would throw here, because equals is
                // called on it.
                boolean recall = response.equals("true");
                if ((type == 1 || type == 4) && recall) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                // Form data is fetched from inside the recall callback so the two requests run one
                // after the other. On error the form data is requested too, after the message.
                getFormData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // The progress dialog opened in start() is closed here on failure. On success it
                // is left open, and the later getProcList completion or other flows are relied on
                // to dismiss it.
                dissmisProgress();
                TostUtil.show(msg);
                getFormData();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getSpecialRequirementFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                //处理隐藏显示出来的数据
                FormCreateEntity headEntity = new Gson().fromJson(response, FormCreateEntity.class);
                // A response without formFields leaves the main fields unset.
                isMgr = headEntity.getIsMgr();
                List<ViewInfoEntity> mainFld = headEntity.getFormFields() != null ? headEntity.getFormFields().getMainFld() : null;
                initViewShow(mainFld);
                flowGuid = headEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (headEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                if (headEntity.getFormData() != null
                        && headEntity.getFormData().getSa_SpecialOverStdDetail() != null) {
                    // Details are appended, not replaced, so calling getFormData again would
                    // duplicate the rows in the list.
                    formDetails.addAll(headEntity.getFormData().getSa_SpecialOverStdDetail());
                }
                if (headEntity.getFormFields() != null &&
                        headEntity.getFormFields().getDetailFld() != null) {
                    detailslists.addAll(headEntity.getFormFields().getDetailFld());
                }
                adapter.notifyDataSetChanged();

                // The list sits inside a scrolling layout, so its height is recalculated after the
                // data changes; otherwise only part of the rows would show.
                ListViewHeightUtils.setListViewHeight(lvFeeDetails, 1);
                fuirvData.setViewData(mainFld);
                fuirvData.setUserReservedData(headEntity.getCustoms());
                fuirvData.setFormNumber(headEntity.getSerialNo());
                setTaskMenuView(SpecialRequirementInfoActivity.this, type, taskId, procId,
                        fuirvData.getApproveName());
                if (!headEntity.isPrint()) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * 查询出哪些字段是显示的标题
     */
    public void initViewShow(List<ViewInfoEntity> headEntity) {
        // A null or empty field list leaves every view in its layout default state.
        if (headEntity == null || headEntity.size() == 0) {
            return;
        }
        for (ViewInfoEntity entity : headEntity) {
            String fieldName = entity.getFieldName();
            // fieldName must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (fieldName) {
                case "TravelUserName":
                    setViewShow(entity, ttvTravelUser);
                    setViewHintAndTitle(entity, ttvTravelUser);
                    break;
                case "TravelCityName":
                    setViewShow(entity, ttvTravelCity);
                    setViewHintAndTitle(entity, ttvTravelCity);
                    break;
                case "DepartureDate":
                    setViewShow(entity, ttvDepartureDate);
                    setViewHintAndTitle(entity, ttvDepartureDate);
                    break;
                case "ReturnDate":
                    setViewShow(entity, ttvReturnDate);
                    setViewHintAndTitle(entity, ttvReturnDate);
                    break;
                case "TravelNumber":
                    setViewShow(entity, ttvTravel);
                    setViewHintAndTitle(entity, ttvTravel);
                    ttvTravel.setReserve1(entity.getFieldValue());
                    break;
                // TravelInfo only supplies the display text for ttvTravel. Because it does not go
                // through setViewHintAndTitle, its visibility and title come from TravelNumber,
                // and whichever of the two arrives later in the list sets the text.
                case "TravelInfo":
                    ttvTravel.setText(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    ttvProj.setReserve1(entity.getFieldValue());
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    break;
                case "Reason":
                    setViewShow(entity, ttvReason);
                    setViewHintAndTitle(entity, ttvReason);
                    break;
                case "Remark":
                    setViewShow(entity, ttvRemark);
                    setViewHintAndTitle(entity, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(entity);
                    break;
                //扩展字段
                case "Reserved1":
                    // Only Reserved1 makes the extension header visible. The other reserved
                    // entries are added but stay hidden unless Reserved1 is also present.
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(entity);
                    break;
                //附加字段
                case "ApprovalMode":
                    // The approver picker is shown or hidden only on review pages (type 2). On
                    // other pages it keeps its layout visibility.
                    if (type == 2) {//审查的界面才会出现
                        if ((entity.getIsShow() == 1)) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    ttvCc.setTitle(entity.getDescription());
                    ttvCc.setText(entity.getFieldValue());
                    break;

                default:
                    break;
            }
        }
    }

    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }
        int isShow = entity.getIsShow();
        // Only 0 and 1 are acted on; any other isShow value leaves the view's visibility
        // unchanged.
        switch (isShow) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Blank descriptions or values are skipped, so the layout's default title and text remain in
     * place.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
        }
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent extras are read before super.onCreate because the base activity's onCreate
        // appears to drive initView/initData, which branch on type and taskId; reading them
        // afterwards would leave both at 0 for that first pass. Missing extras leave every id and
        // type at 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID", 0);
            procId = extras.getInt("PROCID", 0);
            type = extras.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    // The chooser is expected to return CHOOSE_OFFICER; if it is absent the lines
                    // below throw.
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(entity.getRequestorUserId() + "");
                    avApprover.setUserName(entity.getRequestor());
                    avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                // Any of these request codes returning RESULT_OK means the document was acted on
                // elsewhere, so this page closes. 170 (endorse) is not included, so the page stays
                // open after adding an approver.
                case 171:
                case 172:
                case 174:
                case 175:
                    finish();
                    break;
            }
        }
    }

    /**
     * 组装提交时的主表数据
     *
     * @return
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity formAll = new FormDataEntity();
        FormMainDateEntity maiEntity = getFromMainDate();
        formAll.addFormMainEntity(maiEntity);
        return formAll;
    }

    /**
     * Only the first handler's id and name are submitted. Names and values are paired by index, so
     * they must be added in the same order. The values may be null if no approver was chosen.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_SpecialRequirements");
        List<String> for_fieldName = new ArrayList<>();
        List<String> for_fieldValue = new ArrayList<>();
        for_fieldName.add("FirstHandlerUserId");
        for_fieldValue.add(avApprover.getUsetId());
        for_fieldName.add("FirstHandlerUserName");
        for_fieldValue.add(avApprover.getUserName());
        formMainDateEntity.setFieldNames(for_fieldName);
        formMainDateEntity.setFieldValues(for_fieldValue);
        return formMainDateEntity;

    }

}
