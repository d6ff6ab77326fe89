/*
 * Runs a screen for an accrual request: it loads the form from the server, lets the user fill in
 * and check it, and sends it to one of several workflow calls. Extras read in onCreate set taskId,
 * procId, pageType and flowGuid. initData creates the detail adapter over detailEntities and
 * starts getFormData, whose response sets up each widget through initViewShow and collects the
 * required views in viewList. Pickers and editors opened from here return their results through
 * onActivityResult, keyed by request code. Each button uploads attachments first; commit and
 * direct also run checkText, and getDataFormLocal then turns the main fields and detail rows into
 * a FormDataEntity for saveForm, submitForm, approveForm or bpmDirect.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.adapter.AccruedDetailAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.ReflectUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预提申请单
 */

public class AccruedActivity extends BaseActivity {

    /**
     * Request code for the approver chooser; onActivityResult matches it to copy the chosen user's
     * id, name, photo and gender into avApprover.
     */
    public static final int CHOOSE_APPROVER = 1;

    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.tet_total_amount)
    TitleEditText tetTotalAmount;
    @BindView(R.id.dr_payment_fee)
    DetailsRecyclerview drPaymentFee;

    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.cpv_top)
    ClaimPolicyView cpvTop;
    @BindView(R.id.cpv_bottom)
    ClaimPolicyView cpvBottom;

    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_button)
    LinearLayout llButton;

    /**
     * Task and process ids from the launching intent's extras; both go to the server as request
     * parameters and are 0 when the extra is absent.
     */
    private int taskId;
    private int procId;
    /**
     * Selects the screen's mode. Values 33 and 44 hide the save button and send the commit button
     * to approveForm, and 33 also loads the process list and can show the direct button. Any other
     * value submits through submitForm.
     */
    private int pageType;
    /**
     * Starts from the extras and is replaced by the value in the getFormData response, which all
     * later save, submit and direct calls use.
     */
    private String flowGuid;
    /**
     * Filled from the CompanyId field of the form response and written back unchanged in
     * getFormMainDate.
     */
    private String companyId;
    /**
     * Flow code constant passed with every save, submit, approve, direct and applicant lookup
     * call.
     */
    private String flowCode = "F0039";

    AccruedDetailAdapter accruedDetailAdapter;
    /**
     * List behind accruedDetailAdapter. Every add, replace or bulk load goes into this list and is
     * followed by notifyDataSetChanged, and getDetailData reads the rows from it in order.
     */
    private List<DetailEntity> detailEntities = new ArrayList<>();
    /**
     * These come from the form response and are only handed to AccruedDetailActivity when a row is
     * added or edited; they stay null until getFormData has succeeded.
     */
    List<TaxRatesEntiy> taxRates;
    List<NewExpenseHintEntity.CurrencysEntity> currencys;
    List<ViewInfoEntity> viewInfos;

    @BindView(R.id.vet_reason)
    VoiceEditText vetReason;
    /**
     * Views whose fields the server marks as required, plus the approver when it is shown;
     * checkText walks this list to block commit or direct submission while any of them is empty.
     */
    private List<View> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate runs. With no extras at all, pageType keeps the
        // field default 0, not the 11 used when only the PAGETYPE key is missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            pageType = bundle.getInt("PAGETYPE", 11);
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * Left empty; the title is set in getFormData from the flow name once the response supplies
     * flowGuid.
     */
    @Override
    protected void initTitle() {


    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_accrued);
        // Mode 33 hides save and fetches the task's process list into plvList; mode 44 only hides
        // save.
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
        // viewList is created here, before getFormData is started, because the response handler
        // adds required views to it.
        viewList = new ArrayList<>();
        // The adapter wraps detailEntities itself, so later changes to that list appear after
        // notifyDataSetChanged.
        accruedDetailAdapter = new AccruedDetailAdapter(detailEntities);
        drPaymentFee.setAdapter(accruedDetailAdapter);

        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Adding opens the detail editor with request code 18; onActivityResult appends the
        // returned row.
        drPaymentFee.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccruedDetailActivity.launchForResult(AccruedActivity.this, viewInfos, taxRates, currencys, 18);
            }
        });

        // Tapping a row stores its index in the entity before the editor opens with code 19, so
        // the edited row comes back carrying the slot it replaces.
        accruedDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            DetailEntity detailEntity = detailEntities.get(position);
            detailEntity.setPosition(position);
            AccruedDetailActivity.launchForResult(AccruedActivity.this, detailEntity, viewInfos, taxRates, currencys, 19);
        });

        // A long press asks for confirmation in a CommonDialog whose handler gets the pressed
        // position; returning true marks the press as handled.
        accruedDetailAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            new CommonDialog(AccruedActivity.this, getString(R.string.delete), null, getString(R.string.cancel),
                    getString(R.string.sure), new AccruedActivityClosure2(this, position)).show();
            return true;
        });

        // Remark and reason use separate voice request codes, 16 and 17, so onActivityResult can
        // append the recognized text to the right field.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                AccruedActivity.this.startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择审批人
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                // avApprover keeps the id as text, so it is parsed only when it is not a null
                // string; Integer.parseInt throws NumberFormatException on text that is not a
                // number.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId()))
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                // The TYPE, OFTENUSER_TYPE and KEY_TITLE values are passed to the chooser as is;
                // the pick returns under CHOOSE_APPROVER.
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // The first item of the process list opens the process chart for this taskId.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                AccruedActivity.this.startActivity(ProcesspicActivity.class, bundle);

            }
        });
    }

    @OnClick({R.id.btn_save, R.id.btn_commit, R.id.btn_direct, R.id.ttv_cc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The handler returns early when isFastClick is true, so a quick second tap does
                // not start a second upload and request.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Save skips checkText, so an incomplete form can be saved. Attachments are
                // uploaded first and the returned string is stored with setAttachments before
                // saveForm, so getFormMainDate sends the uploaded result.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String result) {
                        ppfvView.setAttachments(result);
                        saveForm();
                    }
                });


                break;

            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Commit requires every view in viewList to be filled. After the upload, modes 33
                // and 44 go to approveForm and all other modes go to submitForm.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String result) {
                            ppfvView.setAttachments(result);
                            if (pageType != 33 && pageType != 44) {
                                submitForm();
                            } else {
                                approveForm();
                            }
                        }
                    });
                }
                break;

            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Direct submission runs the same check and upload, then calls bpmDirect.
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
            case R.id.ttv_cc:

                // The cc chooser opens with no users preselected; its result comes back under code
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored. Codes 1, 15, 16, 17, 18 and
        // 19 are started by this class; the other codes are not started anywhere in it and are
        // handled only by reading their extras.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The chooser returns an int id, and appending it to an empty string gives the
                    // text form avApprover keeps; for example, 1024 becomes "1024".
                    avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                    avApprover.setUserName(operatorUserEntity.getRequestor());
                    avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                    break;
                case 187:
                    String childNme = data.getStringExtra("VIEW");
                    String choose = data.getStringExtra("NAME");
                    // Passes the reserved field's view name and the chosen name to rvReserved,
                    // which decides which reserved item shows the choice.
                    rvReserved.setChooseText(childNme, choose);
                    break;
                case 991:
                    AreaOfficeEntity entity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(entity);
                    break;

                case 993://地点
                    AreaOfficeEntity area = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(area);
                    break;
                case 994://图片
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(photos);
                    break;
                case 996://业务组
                    GroupEntity entity1 = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(entity1);
                    break;
                case 15:
                    ArrayList<OperatorUserEntity> userEntities1 = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // The cc field shows the names and keeps the ids in reserve1; getFormMainDate
                    // sends them as CcUsersName and CcUsersId.
                    ttvCc.setText(IdNameUtil.getUserName(userEntities1));
                    ttvCc.setReserve1(IdNameUtil.getUserId(userEntities1));
                    break;

                case 997: //业务部门
                    if (data != null) {
                        BusDeptEntity fitem = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(fitem);
                    }
                    break;
                case 998: //分支机构
                    if (data != null) {
                        BranchOfficeEntity fitem = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(fitem);
                    }
                    break;
                case 989: //成本中心
                    TraCostCenterEntity item = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(item);
                    break;
                case 16: //语音
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Recognized speech is appended to the text already in the field instead
                        // of replacing it.
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                case 17: //语音
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetReason.setText(vetReason.getText() + result);
                    }
                    break;
                case 18:    //添加预提明细信息
                    DetailEntity detailEntity = data.getParcelableExtra("DATA");
                    // A new detail row is appended at the end of the shared list.
                    detailEntities.add(detailEntity);
                    accruedDetailAdapter.notifyDataSetChanged();
                    break;
                case 19:    //编辑明细信息
                    DetailEntity detailEntity1 = data.getParcelableExtra("DATA");
                    // Replacement is a remove followed by an insert at the same index. Editing row
                    // 2 of three removes index 2 and inserts the new entity at index 2, so the
                    // order and the count stay the same.
                    detailEntities.remove(detailEntity1.getPosition());
                    detailEntities.add(detailEntity1.getPosition(), detailEntity1);
                    accruedDetailAdapter.notifyDataSetChanged();
                    break;
                case 992://修改申请人;
                    OperatorUserEntity entity2 = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Changing the applicant fetches that user's info again; see setNewApplicant.
                    setNewApplicant(entity2.getRequestorUserId() + "");
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * 获取表单数据
     **/

    public void getFormData() {
        // taskId and procId go out as strings, so an absent id is sent as "0".
        NetAPI.getAccruedData(taskId + "", procId + "", flowGuid, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String msg) {
                FormCreateEntity entity1 = new Gson().fromJson(msg, FormCreateEntity.class);

                // The main field list sets up both this screen's widgets and the user info block.
                // The server's flowGuid then replaces the one from the extras and supplies the
                // title through ProcessUtil.getFlowName.
                initViewShow(entity1.getFormFields().getMainFld());
                fuivData.setViewData(entity1.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity1.getCustoms());
                flowGuid = entity1.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                // These three are kept only to be handed to the detail editor when a row is added
                // or edited.
                taxRates = entity1.getTaxRates();
                currencys = entity1.getCurrencys();
                viewInfos = entity1.getFormFields().getDetailFld();
                // The detail grid is shown only when the response's accrued detail flag is 1; any
                // other value hides it.
                drPaymentFee.setVisibility(entity1.getAccruedDetail() == 1 ? View.VISIBLE : View.GONE);

                // Detail rows already stored for this form are appended to the shared list, so a
                // reopened form shows them.
                if (entity1.getFormData() != null && entity1.getFormData().getSa_AccruedExpDetail() != null) {
                    detailEntities.addAll(entity1.getFormData().getSa_AccruedExpDetail());
                    accruedDetailAdapter.notifyDataSetChanged();
                }

                if (entity1.getFormRule() != null) {
                    // The same claim policy feeds both the top and the bottom view, which differ
                    // only in the boolean flag.
                    cpvTop.setData(entity1.getFormRule().getClaimPolicy(), true);
                    cpvBottom.setData(entity1.getFormRule().getClaimPolicy(), false);
                }
                //没有直接提交权限
                if (entity1.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else if (pageType == 33) {
                    btnDirect.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onErro(String msg, Exception e) {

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
     * 初始化view的显示和数据
     */
    public void initViewShow(List<ViewInfoEntity> entities) {
        // A null or empty field list leaves every widget as it is laid out.
        if (entities == null || entities.size() == 0) {
            return;
        }

        for (ViewInfoEntity viewInfoEntity : entities) {
            // Each server field is matched by name, and names not listed here are ignored.
            switch (viewInfoEntity.getFieldName()) {

                case "Reason":
                    setViewShow(viewInfoEntity, vetReason);
                    setViewHintAndTitle(viewInfoEntity, vetReason);
                    break;
                case "TotalAmount":
                    setViewShow(viewInfoEntity, tetTotalAmount);
                    setViewHintAndTitle(viewInfoEntity, tetTotalAmount);
                    break;

                case "Remark":
                    setViewShow(viewInfoEntity, vetRemark);
                    setViewHintAndTitle(viewInfoEntity, vetRemark);
                    break;

                case "Attachments":
                    setViewShow(viewInfoEntity, ppfvView);
                    setViewHintAndTitle(viewInfoEntity, ppfvView);
                    // The attachment view also takes its title from the description and its
                    // existing files from the field value.
                    ppfvView.setTitle(viewInfoEntity.getDescription());
                    ppfvView.setData(viewInfoEntity.getFieldValue());
                    break;

                // Only Reserved1 makes the reserved block visible; Reserved2 to Reserved10 only
                // pass their settings to it.
                case "Reserved1":
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved2":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved3":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "Reserved4":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "Reserved5":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "Reserved6":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "Reserved7":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "Reserved8":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "Reserved9":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "Reserved10":
                    rvReserved.setReserved(viewInfoEntity);
                    break;

                case "CompanyId":
                    // Kept only so it can be sent back in getFormMainDate.
                    companyId = viewInfoEntity.getFieldValue();
                    break;

                case "FirstHandlerUserId":
                    // The approver id is taken only when it is not a null string, and the name
                    // only when it is not blank, so empty server values leave avApprover
                    // unchanged.
                    if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue()))
                        avApprover.setUsetId(viewInfoEntity.getFieldValue());
                    break;

                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        avApprover.setUserName(viewInfoEntity.getFieldValue());
                        avApprover.setApproverName(viewInfoEntity.getFieldValue());
                    }
                    break;

                case "FirstHandlerPhotoGraph":
                    // Photo and gender entries are passed whole to avApprover, which reads what it
                    // needs from them.
                    avApprover.setApproverHead(viewInfoEntity);
                    break;

                case "FirstHandlerGender":
                    avApprover.setGender(viewInfoEntity);
                    break;

                // ApprovalMode controls the approver view. When it is shown (isShow 1) the
                // approver becomes required, and checkText then demands both an id and a name.
                case "ApprovalMode":
                    setViewShow(viewInfoEntity, avApprover);
                    if (viewInfoEntity.getIsShow() == 1)
                        viewList.add(avApprover);
                    break;
                case "CcUsersId":
                    // The cc ids are stored only in reserve1, while CcUsersName sets the visible
                    // title, text, hint and required flag.
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    setViewHintAndTitle(viewInfoEntity, ttvCc);
                    break;

            }
        }
    }

    /**
     * 设置viewShow
     */

    private void setViewShow(ViewInfoEntity entity, View view) {

        if (entity == null || view == null) {
            return;
        }

        //1显示，0隐藏
        int type = entity.getIsShow();

        switch (type) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置标题title和编辑框hint的设置
     */

    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {


        // Each widget type takes its title from the description and its text from the field value
        // when these are not blank. With isRequired 1 the view joins viewList and its hint gets
        // the required suffix: the tip "Enter reason" becomes that tip followed by the required
        // text, and an empty tip gives the suffix alone. With isRequired 0 the plain tip is used,
        // and other values set no hint.
        if (view instanceof TitleTextView) {            //选择类
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }

            //0 非必填，1必填
            if (entity.getIsRequired() == 0) {


                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {

                // Choice fields get the approve_required_choose suffix, while the text fields
                // below get approve_required.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {

                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {       //编辑类
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }

            //0 非必填，1必填
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }

        } else if (view instanceof DateAndTimeView) {
            // Date fields take only a title, a value and the required flag; no hint is set.
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((DateAndTimeView) view).setDateAndTime(entity.getFieldValue());
            }

            //0 非必填，1必填
            if (entity.getIsRequired() == 1)
                viewList.add(view);
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }

            //0 非必填，1必填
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

            // Any other view can still be marked required; checkText decides which kinds it
            // actually tests.
            if (entity.getIsRequired() == 1)
                viewList.add(view);
        }
    }

    /**
     * 获取流程数据
     */

    private void getProcList() {

        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // The progress indicator shown here is dismissed in complite.
                showProgress();
            }

            @Override
            public void onSuccess(String msg) {

                // A null string response leaves plvList as it is; otherwise the task's process
                // entries fill it and it is made visible.
                if (!StringUtil.getInstance().isNullStr(msg)) {
                    ProcListEntity procListEntity = new Gson().fromJson(msg, ProcListEntity.class);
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
     * 检查重要一些选中项必填项是否填了list
     */
    public boolean checkText(List<View> list) {
        // Every call site passes viewList itself, so the user info views are inserted at the front
        // of it and the reserved block's required views are appended to the same list. User info
        // fields are therefore checked first.
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        // The first empty view shows a single toast naming its title and ends the check, so the
        // user sees one missing field at a time.
        for (View v : list) {
            if (v instanceof TitleTextView) {
                TitleTextView temp1 = (TitleTextView) v;
                // For these text widgets only null or the exact empty string fails; reserved items
                // use StringUtil.isBlank instead.
                if (temp1.getText() == null || temp1.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + temp1.getTitle());
                    return false;
                }
            } else if (v instanceof TitleEditText) {
                TitleEditText temp1 = (TitleEditText) v;
                if (temp1.getText() == null || temp1.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + temp1.getTitle());
                    return false;
                }
            } else if (v instanceof ReservedChildView) {
                ReservedChildView temp1 = (ReservedChildView) v;

                if (StringUtil.isBlank(temp1.getText())) {
                    TostUtil.show(temp1.getToastHint());

                    return false;
                }
            } else if (v == avApprover) {

                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                VoiceEditText temp1 = (VoiceEditText) v;
                if (temp1.getText() == null || temp1.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + temp1.getTitle());
                    return false;
                }
            } else if (v instanceof PhotoPickerAndFileView) {
                // An attachment field counts as filled once at least one file is chosen.
                if (((PhotoPickerAndFileView) v).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) v).getTitle());
                    return false;
                }
            }

        }

        // Views of types not tested above never fail the check.
        return true;
    }

    /**
     * 从界面获取表单相关数据
     */
    public FormDataEntity getDataFormLocal() {

        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());

        // The main table is always included and the detail table only when there is at least one
        // row, so zero rows gives a single main entity.
        if (detailEntities != null && detailEntities.size() > 0) {
            formDataEntity.addFormDetileEntity(getDetailData());
        }

        return formDataEntity;
    }

    /**
     * 获取主表数据
     */

    public FormMainDateEntity getFormMainDate() {

        FormMainDateEntity entity = new FormMainDateEntity();

        entity.setTableName("Sa_AccruedApp");

        // Names and values are parallel lists: each value added right after a name belongs to that
        // name, so any new field must add both in the same order.
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();

        fieldNames.add("Reason");
        fieldValues.add(vetReason.getText());

        fieldNames.add("TotalAmount");
        // TotalAmount goes through StringUtil.getNullString, unlike the other text fields, which
        // are added as returned.
        fieldValues.add(StringUtil.getNullString(tetTotalAmount.getText()));

        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());

        fieldNames.add("Attachments");
        // The attachment string is whatever the upload step stored with setAttachments just before
        // this call.
        fieldValues.add(ppfvView.getAttachments());

        fieldNames.add("CompanyId");
        fieldValues.add(companyId);

        fieldNames.add("Reserved1");
        // Each reserved value is looked up by key and cast to String, so a stored value that is
        // neither a String nor null throws ClassCastException.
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

        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());

        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());

        fieldNames.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());

        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());


        // After these 19 pairs, fuivData adds its own fields to the same entity, with 39 passed as
        // is.
        entity.setFieldNames(fieldNames);
        entity.setFieldValues(fieldValues);
        fuivData.getValuesByKey(entity, 39);
        return entity;
    }

    /**
     * 获取预提明细数据
     */
    public FormDetailDataEntity getDetailData() {

        FormDetailDataEntity entity = new FormDetailDataEntity();
        entity.setTableName("Sa_AccruedExpDetail");


        // The detail table is sent column by column. keylist holds the 32 column names, and
        // bigValuesList holds one list per column with one value per row, in detailEntities order.
        List<String> keylist = new ArrayList<>();
        List<List<Object>> bigValuesList = new ArrayList<>();


        keylist.add("AccruedTypeId");
        keylist.add("AccruedGridOrder");
        keylist.add("AccruedName");
        keylist.add("AccruedType");
        keylist.add("AccruedMonth");
        keylist.add("ProjId");
        keylist.add("ProjName");
        keylist.add("ProjMgrUserId");
        keylist.add("ProjMgr");
        keylist.add("ExpenseCode");
        keylist.add("ExpenseType");
        keylist.add("ExpenseIcon");
        keylist.add("ExpenseCatCode");
        keylist.add("ExpenseCat");
        keylist.add("ExpenseDesc");
        keylist.add("SupplierId");
        keylist.add("SupplierName");
        keylist.add("Amount");
        keylist.add("CurrencyCode");
        keylist.add("Currency");
        keylist.add("ExchangeRate");
        keylist.add("LocalCyAmount");
        keylist.add("Isvat");
        keylist.add("Tax");
        keylist.add("TaxRate");
        keylist.add("ExclTax");
        keylist.add("IsSupportMaterials");
        keylist.add("EstimateContractSignTime");
        keylist.add("ContractAppNumber");
        keylist.add("ContractAppInfo");
        keylist.add("FeeAppNumber");
        keylist.add("FeeAppInfo");

        // Each key goes through StringUtil.firstLowerCase, and the result names the property that
        // ReflectUtil reads from every row. With two rows the output is 32 lists of two values
        // each, with the same row order in every column.
        for (String key : keylist) {

            String method = StringUtil.firstLowerCase(key);

            List<Object> fieldValues = new ArrayList<>();

            for (DetailEntity detailEntity : detailEntities) {
                // Below KitKat no value is read, so each column list stays empty while the column
                // names are still sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    fieldValues.add(ReflectUtil.getValueFormObject(detailEntity, method));
            }
            bigValuesList.add(fieldValues);
        }

        entity.setFieldNames(keylist);
        entity.setFieldBigValues(bigValuesList);

        return entity;
    }

    private void saveForm() {

        FormDataEntity dataEntity = getDataFormLocal();
        // The requestor id comes from the user info block and flowGuid from the form response; the
        // empty strings are passed as is.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId, dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                // On success the server message is shown, this screen closes and the apply list
                // opens with ISNOTSUBMIT set to true.
                TostUtil.show(bean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                AccruedActivity.this.startActivity(MyApplyActivity.class, bundle);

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
     * 提交申请单据
     */
    private void submitForm() {
        FormDataEntity dataEntity = getDataFormLocal();
        // Submission builds the same payload as saving but sends it through bpmsubmit.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId, dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                TostUtil.show(bean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                // The response's task id is parsed to open AccruedInfoActivity for that task with
                // TYPE 0; Integer.parseInt throws NumberFormatException if the id is not a number.
                bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                bundle.putInt("TYPE", 0);
                AccruedActivity.this.startActivity(AccruedInfoActivity.class, bundle);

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
     * 审批
     */
    private void approveForm() {
        // Mode 44 sends the form through bpmapprove with the task and process ids, flowCode and a
        // constant action string. Mode 33 instead hands the serialized form to BackReasonActivity.
        // approveForm is only reached in these two modes.
        if (pageType == 44) {
            FormDataEntity dataEntity = getDataFormLocal();
            NetAPI.bpmapprove("\u63d0\u4ea4", "", taskId, procId, flowCode, dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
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
                    AccruedActivity.this.startActivity(AccruedInfoActivity.class, bundle);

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
        } else if (pageType == 33) {
            // Mode 33 makes no request here; it dismisses progress and passes the ids, flowCode
            // and the serialized form to BackReasonActivity.
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, flowCode, getDataFormLocal().toJson(), "", "", "");
        }

    }

    /**
     * 直接提交
     */
    public void bpmDirect() {

        // Builds the form payload now and passes it, with flowCode, flowGuid and both ids, to
        // BackReasonActivity.launch2.
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId, getDataFormLocal().toJson(), "", "");
    }

    /**
     * 设置发起人
     */

    public void setNewApplicant(String id) {
        // Looks up the chosen user for this flow and loads the returned operator user into the
        // user info block; on failure nothing changes and the current applicant stays shown.
        NetAPI.getPerformanceUserInfo(id, flowCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String msg) {
                FormCreateEntity entity1 = new Gson().fromJson(msg, FormCreateEntity.class);
                fuivData.setUserData(entity1.getOperatorUser());
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
            }

        }, TAG);
    }
}
