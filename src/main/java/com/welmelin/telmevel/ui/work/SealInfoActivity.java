/*
 * Shows one seal application approval task and lets the current user act on it according to the
 * TYPE extra. onCreate stores TASKID, PROCID and TYPE before calling super.onCreate, and initView
 * uses type to show either the llButton bar (type 2) or the withdraw button relabelled for payment
 * confirmation (type 3). initData starts a chain of requests: the process list first, then the
 * recall check for type 1 only, then the form data. The form data fills the field views, the
 * detail list and the header. Button clicks open the urge, agree, return and add-approver screens,
 * each with the flow code "F0015". The approver picked through the approver head is kept in
 * avApprover and read back by getFromMainDate when the agree payload is built.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.welmelin.telmevel.ui.expenses.adapter.FeeDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.DetailAdapter;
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

/**
 * 用印详情
 * 
 */
public class SealInfoActivity extends BaseActivity {
    Button btnBack;
    Button btnUrge;
    ProcListView plvList;
    Button btnRefuse;
    Button btnAgree;
    ApproverView avApprover;
    FormUserInfoReView fuirvData;
    TitleTextView ttvProj;
    LinearLayout llButton;
    Button btnWithdraw;
    FrameLayout flButton;
    /**
     * Displays detailEntityList through adapter; the adapter's open/close callback switches its
     * measured height.
     */
    ListView sealDetails;
    TitleTextView ChapterTreeType;
    TitleTextView ttvSealDate;
    TitleTextView ttvSealnName;
    TitleTextView ttvSealType;
    TitleTextView ttvRemark;
    TitleTextView ttvCc;
    FormCheckHeadView fchvReseved;
    PhotoPickerAndFileView ppfvView;

    /**
     * adapter wraps the same list instance that getFormData appends to, so new rows show up after
     * notifyDataSetChanged.
     */
    private DetailAdapter adapter;
    private List<DetailEntity> detailEntityList;

    /**
     * Task and process ids from the launching intent; they go into every request and are passed on
     * to the follow-up screens, sometimes as strings.
     */
    private int taskId;
    private int procId;
    /**
     * Screen mode: 1 enables the urge and recall checks, 2 shows the llButton bar and honours
     * ApprovalMode, 3 turns withdraw into payment confirmation, 4 makes a successful recall just
     * close the screen.
     */
    private int type;
    /**
     * Set only when getFormData succeeds; the agree action passes it on, so before the form loads
     * it is still null.
     */
    private String flowGuid;
    private int paystatus;
    private int status;
   


    /**
     * Flipped on each open/close callback: while true the next call uses
     * setListViewHeight(sealDetails), while false it uses the overload with 1.
     */
    private boolean loadmore = true;
    /**
     * Request code for OfficerChooseActivity; onActivityResult reads the CHOOSE_OFFICER parcelable
     * back under it.
     */
    public static final int CHOOSE_APPROVER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the three fields are set before the superclass
        // setup runs; without extras all three stay 0.
        Bundle bData = getIntent().getExtras();
        if (bData != null) {
            taskId = bData.getInt("TASKID", 0);
            procId = bData.getInt("PROCID", 0);
            type = bData.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Returns the activity's class name relative to the application package.
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_seal_info);
        // Type 3 reuses the withdraw button, so its click still goes through the recall request,
        // with mode 2.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    @Override
    public void initData() {
        getProcList();
        // getFormData later appends into this same list instance rather than replacing it.
        detailEntityList = new ArrayList<>();
        adapter = new DetailAdapter(this, detailEntityList, 3);
        sealDetails.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);

        // Opens the officer chooser preloaded with the current approver; the pick returns through
        // onActivityResult under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bData = new Bundle();
                        OperatorUserEntity checkEntity = new OperatorUserEntity();
                        checkEntity.setRequestor(avApprover.getUserName());
                        // The id is parsed only when non-empty, otherwise the entity keeps its
                        // default; a non-numeric id throws NumberFormatException here.
                        if (!StringUtil.getInstance().isNullStr(
                                avApprover.getUsetId())) {
                            checkEntity.setRequestorUserId(Integer
                                    .parseInt(avApprover.getUsetId()));
                        }
                        bData.putParcelable(
                                "CHOOSE_OFFICER",
                                checkEntity);
                        bData.putInt("TYPE", 4);
                        bData.putInt("OFTENUSER_TYPE",
                                       5);
                        bData.putInt("KEY_TITLE",
                                       1);
                        startActivityForResult(OfficerChooseActivity.class,
                                bData, CHOOSE_APPROVER);
                    }
                });
        // Tapping the first process entry opens the flow picture screen for this task id.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bData = new Bundle();
                bData.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bData);
            }
        });
        adapter.setOocListener(new FeeDetailsAdapter.OpenOrCloseListener() {
            @Override
            public void setOpen() {
                if (loadmore) {
                    ListViewHeightUtils.setListViewHeight(sealDetails);
                    loadmore = false;
                } else {
                    ListViewHeightUtils.setListViewHeight(sealDetails, 1);
                    loadmore = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All five buttons share this handler, and every action passes the flow code F0015.
        switch (v.getId()) {
        // 催办
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, "F0015");
                break;
            // 通过
            case R.id.btn_agree:
                // The agree screen receives the chosen first handler as JSON from getDateFormLocal
                // plus flowGuid from the loaded form.
                AgreeFormActivity.launchForResult(this, "F0015" ,
                        taskId, procId, getDateFormLocal().toJson() , flowGuid);
                break;
            // 退回
            case R.id.btn_refuse:
                Bundle bDatarefuse = new Bundle();
                bDatarefuse.putString(BackFormActivity.TASKID, taskId+"");
                bDatarefuse.putString(BackFormActivity.PROCID, procId + "");
                bDatarefuse.putString(BackFormActivity.FLOWCODE,
                        "F0015");
                // Request code 171 makes onActivityResult finish this screen once the return
                // screen reports RESULT_OK.
                startActivityForResult(BackFormActivity.class,
                        bDatarefuse, 171);
                break;
            case R.id.btn_back:
                Bundle bData = new Bundle();
                bData.putString(AddApprovalerActivity.PROCID, procId + "");
                // Request code 170 has no case in onActivityResult, so this screen stays open and
                // is not reloaded afterwards.
                startActivityForResult(AddApprovalerActivity.class,
                        bData, 170);
                break;
            // 撤回
            case R.id.btn_withdraw:
                // isFastClick stops rapid repeated taps from sending the recall more than once.
                if(ClickUtil.isFastClick()){
                    return;
                }
                // Mode is 1 for type 1 and 2 for every other type; for example type 3 (payment
                // confirmation) sends 2.
                NetAPI.recall("F0015",taskId,type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty result only closes the screen; otherwise type 4 closes, and
                        // other types reopen the form in SealActivity with PAGETYPE 44 before
                        // closing.
                        if(!StringUtil.getInstance().isNullStr(result)){
                            if(type == 4){
                                finish();
                            }else{
                                // This local procId hides the field, which keeps the old id; a
                                // non-numeric result throws NumberFormatException.
                                int procId = Integer.parseInt(result);
                                Bundle bData = new Bundle();
                                bData.putInt("TASKID", taskId);
                                bData.putInt("PROCID", procId);
                                bData.putInt("PAGETYPE", 44);
                                startActivity(SealActivity.class, bData);
                                finish();
                            }
                        }else{
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String msg,Exception e) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                },TAG);
                break;
        }
    }

    /**
     * Loading runs as a chain: process list first, then (for type 1 only) the recall check, then
     * the form data. A failed process list stops the chain and the form is never filled; a failed
     * recall check shows the message and still loads the form.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId,new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                // With an empty result the process list, status and urge button stay untouched,
                // but the chain below still continues.
                if(!StringUtil.getInstance().isNullStr(result)){
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    int statusCode = procListEntity.getStatusCode();
                    fuirvData.setStatus(statusCode);
                    // Urge shows only for type 1 when the status code is neither 4 nor 6 and the
                    // application urge flag is 1; for example status 2 with flag 1 shows it,
                    // status 6 hides it.
                    boolean bol = (type == 1) && (statusCode
                            != 4) && (statusCode != 6)
                            && Application.getApplication().getIsUrge() == 1;
                    if(bol){
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                if (type == 1) {
                    canrecall();
                }else{
                    getFormData();
                }

            }

            @Override
            public void onErro(String msg,Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                // Dismisses progress although this request's start shows none; canrecall shows its
                // own.
                dissmisProgress();
            }
        },TAG);
    }

    /**
     * 判断当前状态是否可以撤回
     */
    public void canrecall() {
        // getProcList calls this only for type 1, so from there the mode expression evaluates to
        // 1.
        NetAPI.canRecall("F0015", taskId,
                type != 1 ?
                        2 :
                        1, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Only the exact text "true" enables withdraw; any other text, such as
                        // "True", leaves it hidden.
                        boolean isCan = result.equals("true");
                        // Type 4 is accepted here as well, but getProcList never calls this method
                        // for type 4.
                        boolean boltype = (type == 1)
                                || (type == 4);
                        if (boltype && isCan) {
                            btnWithdraw.setVisibility(View.VISIBLE);
                        }
                        // The form loads after the recall answer whether or not withdraw became
                        // visible.
                        getFormData();
                    }

                    // On error the message is shown and getFormData is still called.
                    @Override
                    public void onErro(String msg,Exception e) {
                        dissmisProgress();
                        TostUtil.show(msg);
                        getFormData();
                    }

                    @Override
                    public void complite() {
                    }
                },TAG);
    }

    /**
     * Fills the screen from the seal form response: field views, detail rows, header data and then
     * the task menu. onErro and complite do nothing, so a failed load leaves the layout as
     * inflated.
     */
    public void getFormData() {
        NetAPI.getSealFormData(taskId + "", procId+"",
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // getFormFields() is dereferenced without a check, so the response must
                        // contain formFields.
                        FormCreateEntity formCreateEntity = new Gson()
                                .fromJson(result, FormCreateEntity.class);
                        initViewShow(formCreateEntity.getFormFields()
                                .getMainFld());
                        flowGuid = formCreateEntity.getFlowGuid();
                        // The title comes from ProcessUtil mapping flowGuid, not from a string
                        // resource.
                        String flowName = ProcessUtil.getFlowName(flowGuid);
                        titleBar.setTitle(flowName);

                        if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_SealDetail() != null) {
                            // Rows are appended; a second call to getFormData would list them
                            // twice.
                            detailEntityList.addAll(formCreateEntity
                                    .getFormData().getSa_SealDetail());
                        }
                        adapter.setViewList(formCreateEntity.getFormFields()
                                .getDetailFld());
                        // 明细条目小于2条的
                        if(detailEntityList == null || detailEntityList.size() < 2){
                            // With zero or one detail row the adapter gets title type 2; for
                            // example one row switches it, while three rows keep the adapter's
                            // setting.
                            adapter.setTitleType(2);
                        }
                        // The add-approver button appears only when the form allows endorsement.
                        if(formCreateEntity.isCanEndorse()){
                            btnBack.setVisibility(View.VISIBLE);
                        }
                        // Runs after both the rows and setViewList's field layout are in place, so
                        // one redraw shows both.
                        adapter.notifyDataSetChanged();
                        fuirvData.setViewData(formCreateEntity.getFormFields()
                                .getMainFld());
                        fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                        fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                        // Placed after fuirvData is filled, since it passes
                        // fuirvData.getApproveName().
                        setTaskMenuView(SealInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                        if(!formCreateEntity.isPrint()){
                            // A form that is not printable hides menu item 2.
                            setMenuGone(2);
                        }
                    }

                    @Override
                    public void onErro(String msg,Exception e) {

                    }

                    @Override
                    public void complite() {

                    }
                },TAG);
    }

    /**
     * Maps each main field by name onto its view, and unknown names are ignored. Id/name pairs are
     * split: the id goes into setReserve1 and the name into the visible text. When two fields
     * write to the same view, list order decides which one wins.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoEntityList) {
        if (viewInfoEntityList == null || viewInfoEntityList.size() == 0 )
            return;

        for (ViewInfoEntity viewInfoEntity : viewInfoEntityList) {
            switch (viewInfoEntity.getFieldName()) {
                case "SealDate":
                    setViewShow(viewInfoEntity, this.ttvSealDate);
                    setViewHintAndTitle(viewInfoEntity, this.ttvSealDate);
                    break;
                case "SealName":
                    setViewShow(viewInfoEntity, this.ttvSealnName);
                    setViewHintAndTitle(viewInfoEntity, this.ttvSealnName);
                    break;
                // FileTypeId writes the text only when non-blank, but FileType below writes it
                // unconditionally, so whichever comes later in the list stays.
                case "FileTypeId":
                    setViewShow(viewInfoEntity, this.ttvSealType);
                    setViewHintAndTitle(viewInfoEntity, this.ttvSealType);
                    break;
                case "ChapterWithType":
                    setViewShow(viewInfoEntity, this.ChapterTreeType);
                    setViewHintAndTitle(viewInfoEntity, this.ChapterTreeType);
                    // This second setText is unconditional, so a blank value clears text that
                    // setViewHintAndTitle would have kept.
                    ChapterTreeType.setText(viewInfoEntity.getFieldValue());
                    break;
                case "FileType":
                    ttvSealType.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(viewInfoEntity, this.ttvProj);
                    setViewHintAndTitle(viewInfoEntity, this.ttvProj);
                    if (ttvProj != null) {
                        ttvProj.setReserve1(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "ProjName":
                    // ProjName gives the visible project text while ProjId keeps the id in
                    // reserve1.
                    ttvProj.setText(viewInfoEntity.getFieldValue());
                    break;
                case "Remark":
                    setViewShow(viewInfoEntity, this.ttvRemark);
                    setViewHintAndTitle(viewInfoEntity, this.ttvRemark);
                    break;
                case "Attachments":
                    // The whole field entity goes to the photo and file view, which handles it by
                    // itself.
                    ppfvView.setData(viewInfoEntity);
                    break;
                // 预留1
                case "Reserved1":
                    // Only Reserved1 makes the reserved block visible. If the other reserved
                    // fields arrive without Reserved1, they are added to a block that stays in its
                    // default visibility.
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留2
                case "Reserved2":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留3
                case "Reserved3":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留4
                case "Reserved4":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留5
                case "Reserved5":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留7
                case "Reserved7":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留8
                case "Reserved8":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留9
                case "Reserved9":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                // 预留10
                case "Reserved10":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "ApprovalMode":
                    // ApprovalMode affects visibility only in type 2; in other types avApprover
                    // keeps its layout visibility.
                    if (type == 2) {
                        if (viewInfoEntity.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "CcUsersId":
                    // The cc ids are stored in reserve1, and CcUsersName supplies the visible
                    // names.
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    // Unlike setViewHintAndTitle, title and text are set directly, so blank values
                    // also overwrite them.
                    setViewShow(viewInfoEntity, this.ttvCc);
                    ttvCc.setTitle(viewInfoEntity.getDescription());
                    ttvCc.setText(viewInfoEntity.getFieldValue());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * isShow 1 shows the view, 0 hides it, and any other value leaves the current visibility as it
     * was.
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) {
            return;
        }
        switch (viewInfoEntity.getIsShow()) {
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 0:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Writes the description as title and the field value as text, skipping blanks so layout
     * defaults remain. Views of other types are left alone, and viewInfoEntity must not be null
     * here.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());

            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, including those for the finishing request
        // codes below.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case CHOOSE_APPROVER:
                OperatorUserEntity checkEntity = data
                        .getParcelableExtra("CHOOSE_OFFICER");
                // The id is stored as text; getFromMainDate later sends it back as
                // FirstHandlerUserId.
                avApprover.setUsetId("" + checkEntity.getRequestorUserId());
                avApprover.setUserName(checkEntity.getRequestor());
                avApprover.setApproveNameAndHead(checkEntity.getRequestor(),
                        checkEntity.getPhotoGraph(), checkEntity.getGender());
                break;
            // A successful result for any of these request codes closes the screen; 171 is the
            // return flow started from onClick.
            case 171:
            case 172:
            case 174:
            case 175:
                finish();
            default:
                break;
        }
    }

    /**
     * 向网络层提交的数据
     *
     * @return
     */
    public FormDataEntity getDateFormLocal() {
        // The payload holds only the main table entry from getFromMainDate; no detail rows are
        // sent.
        FormDataEntity formData = new FormDataEntity();
        formData.addFormMainEntity(getFromMainDate());
        return formData;
    }

    /**
     * Builds the Sa_SealApp entry from two parallel lists in which index i of fieldNames names
     * index i of fieldValues, so any new field must be added to both lists in the same order.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainEntity = new FormMainDateEntity();
        formMainEntity.setTableName("Sa_SealApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        // Values are read from avApprover as they are now; without a pick they are whatever the
        // view currently holds.
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());
        formMainEntity.setFieldNames(fieldNames);
        formMainEntity.setFieldValues(fieldValues);
        return formMainEntity;
    }
}
