/*
 * Shows one travel request as a read-only form inside an approval task and lets the current user
 * act on it. onCreate turns the caller's PageType code into the internal type and stores the task,
 * process and flow ids, and initView uses type to choose which action buttons appear. initShowView
 * walks the form fields of the passed TravelApplViewControllerEntity, using setViewVisible to show
 * or hide each view and fill it. Approve, send back and reject go through showDialogToDo, and pay
 * goes straight to NetAPI.bpmpay. Approve and pay both send form data from getDateFromLocal, which
 * reads the approver picked through ChooseOfficersActivity and stored by onActivityResult in
 * twohandUserId and approvalmode2.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.entity.FromDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.commit.ApprovalRecordsActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.HotelPlanAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.PlanePlanAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.TrainPlanAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.TitleEditextView;

import java.util.ArrayList;
import java.util.List;

public class TravelRequestApprovalActivity extends BaseActivity{

    /**
     * Extras key under which callers put the TravelApplViewControllerEntity; it is public static
     * so the starting screen can use the same key.
     */
    public static String CHECHK = "checked";
    /**
     * Raw page code from the extras; onCreate maps it to type, and any code other than 101, 201,
     * 202, 203 or 204 leaves type at 0.
     */
    private int PageType;
    /**
     * User returned by the officer chooser; initData sets it to an empty UserInfoEntity, so
     * onActivityResult can read it even when the result carries no user.
     */
    private UserInfoEntity twohandler ;

    //出差申请视图
    private TextView auditrecord;//审批记录

    //视图

    private TitleEditextView reason;
    /**
     * Each TitleEditextView field is bound in initView, then shown, hidden and filled by
     * setViewVisible when a form field with the matching name arrives.
     */
    private TitleEditextView fromcitycode;
    private TitleEditextView tocity;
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
    private TitleEditextView approvalmode;
    private TitleEditextView approvalmode2;
    private TitleEditextView requestoruserid;
    /**
     * These two fields are containers only; the travel type lives in travelTypeRadioGroup and the
     * amount text in et_bstal_advanceamount.
     */
    private LinearLayout traveltype;
    private LinearLayout advanceamount ;
    private TitleEditextView fellowofficers ;
    private TitleEditextView currencycode;
    private TitleEditextView remark;

    /**
     * Each yes/no row pairs a RelativeLayout holding a RadioGroup with a TextView for the reason
     * or evaluation, which initShowView shows or hides from the field value.
     */
    private RelativeLayout iscontractshotel;
    private TextView notcontractsreason;
    private RelativeLayout issupplierbear;
    private TextView supplierevaluation;
    private RelativeLayout isselfdrive;
        private TextView selfdrivereason;
     private LinearLayout lltp;
    private LinearLayout llhp;
    private LinearLayout llfp;
    private TextView tvaddhp;
    private TextView tvaddtp;
    private TextView tvaddfp;
    /**
     * Plan lists for flights, hotels and trains; each gets its adapter in initShowView and is then
     * resized through ListViewHeightUtils.
     */
    private ListView lvfp;
    private ListView lvhp;
    private ListView lvtp;
    private HotelPlanAdapter hotelPlanAdapter;
    private PlanePlanAdapter planePlanAdapter;
    private TrainPlanAdapter trainPlanAdapter;
    /**
     * Filled from the form data detail when it exists, otherwise with a new empty list, before
     * being handed to the matching adapter.
     */
    private List<TrainPlanEntity> trainPlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<PlanePlanEntity> planePlanEntities;

    //底部按钮
    Button btnagree;
    Button btnback;
    Button btnrefuse;
    /**
     * Pay button, shown only when type is 3; its click calls bpmpay directly with no confirmation
     * dialog.
     */
    private Button topay;

    private LinearLayout bollewll;

    //其他
    private int type;
    private TravelApplViewControllerEntity tavcentity;
    /**
     * Request code for ChooseOfficersActivity, matched in onActivityResult.
     */
    private final int KEY_CHOOSETWOAPPROVALMODE = 2;
    private TextView approvalRecodes;
    private boolean flag = false;
    /**
     * Id of the chosen approver; it stays 0 until the chooser returns a user and is sent as
     * FirstHandlerUserId.
     */
    private int twohandUserId = 0;
    /**
     * Read only for page codes 201 and 203; bpmrecede is the only call that uses it.
     */
    private String flowCode;
    private TextView tv_fromdate;
    private TextView tv_enddate;
    private TextView et_bstal_advanceamount;
    private RadioGroup rg_bstal_issupplierbear;

    private RadioGroup travelTypeRadioGroup;
    private RadioGroup rg_bstal_iscontractshotel;
    private RadioGroup rl_bstal_isselfdrive;
    private LinearLayout fromdate;
    private View line1;
    private View line2;
    private View line3;
    /**
     * procId is read only for page codes 201 and 203; for other codes it stays 0, and that 0 is
     * what the bpm calls receive.
     */
    private int procId;
    private int taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that type, taskId, procId and flowCode
        // already hold their values when the base class setup runs.
        Bundle b = getIntent().getExtras();
        if(b != null){
            tavcentity = b.getParcelable(CHECHK);
            PageType = b.getInt("PageType");

            // Every listed code reads TaskId, but only 201 and 203 also read ProcId and flowCode;
            // for example, PageType 203 sets type 3 and fills all three ids.
            switch (PageType) {
                case 101:
                    type = 0;
                    taskId = b.getInt("TaskId");
                    break;
                case 201:
                    type = 2;
                    procId = b.getInt("ProcId");
                    taskId = b.getInt("TaskId");
                    flowCode = b.getString("flowCode");
                    break;
                case 202:
                    type = 1;
                    taskId = b.getInt("TaskId");
                    break;
                case 203:
                    type = 3;
                    procId = b.getInt("ProcId");
                    taskId = b.getInt("TaskId");
                    flowCode = b.getString("flowCode");
                    break;
                case 204:
                    type = 4;
                    taskId = b.getInt("TaskId");
                    break;
            }
        }
        // Placed after the extras are parsed; moving it above the switch would let setup code see
        // type still at 0.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        // The back arrow only closes this screen; no result is set for the caller.
        titleBar.setTitle("出差申请");
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelRequestApprovalActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentViewMy(R.layout.activity_travel_request_approval);
        requestoruserid = (TitleEditextView) this.findViewById(R.id.ttv_bstal_requestoruserid);
        reason = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reason);
        auditrecord = (TextView) this.findViewById(R.id.tv_bstal_auditrecord);
        traveltype = (LinearLayout) this.findViewById(R.id.ll_bstal_travelType);
        fromdate = (LinearLayout) this.findViewById(R.id.ll_bstal_fromdate);
        fromcitycode = (TitleEditextView) this.findViewById(R.id.ttv_bstal_fromcitycode);
        advanceamount = (LinearLayout) this.findViewById(R.id.ll_bstal_advanceamount);
        fellowofficers = (TitleEditextView) this.findViewById(R.id.ttv_tra_fellowofficers);
        tocity = (TitleEditextView) this.findViewById(R.id.ttv_tra_tocity);
        currencycode = (TitleEditextView) this.findViewById(R.id.ttv_bstal_currencyCode);
        remark = (TitleEditextView) this.findViewById(R.id.ttv_bstal_remark);
       //是否使用协议酒店
        iscontractshotel = (RelativeLayout) this.findViewById(R.id.rl_bstal_iscontractshotel);
        notcontractsreason = (TextView) this.findViewById(R.id.et_bstal_notcontractsreason);
        issupplierbear = (RelativeLayout) this.findViewById(R.id.rl_bstal_issupplierbear);
        supplierevaluation = (TextView) this.findViewById(R.id.et_bstal_supplierevaluation);
        isselfdrive = (RelativeLayout) this.findViewById(R.id.rl_bstal_isselfdrive);
        selfdrivereason = (TextView) this.findViewById(R.id.et_bstal_selfdrivereason);

        reserved1 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved1);
        reserved2 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved2);
        reserved3 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved3);
        reserved4 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved4);
        reserved5 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved5);
        reserved6 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved6);
        reserved7 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved7);
        reserved8 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved8);
        reserved9 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved9);
        reserved10 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_reserved10);
        approvalmode = (TitleEditextView) this.findViewById(R.id.ttv_bstal_approvalmode);
        approvalmode2 = (TitleEditextView) this.findViewById(R.id.ttv_bstal_approvalmode2);
        //计划
        llfp = (LinearLayout) this.findViewById(R.id.ll_bstal_flightplan);
        lltp = (LinearLayout) this.findViewById(R.id.ll_bstal_trainplan);
        llhp = (LinearLayout) this.findViewById(R.id.ll_bstal_hotelplan);
        tvaddfp = (TextView) this.findViewById(R.id.tv_bstal_add_fal);
        tvaddhp = (TextView) this.findViewById(R.id.tv_bstal_add_hp);
        tvaddtp = (TextView) this.findViewById(R.id.tv_bstal_add_tp);

        lvfp = (ListView) this.findViewById(R.id.lv_bstal_fp_date);
        lvhp = (ListView) this.findViewById(R.id.lv_bstal_hp_date);
        lvtp = (ListView) this.findViewById(R.id.lv_bstal_tp_date);

        line1 = this.findViewById(R.id.planefal_line);
        line2 = this.findViewById(R.id.planefal_line2);
        //预支金额
        et_bstal_advanceamount = (TextView) this.findViewById(R.id.et_bstal_advanceamount);
        //供应商是否承担
        rg_bstal_issupplierbear = (RadioGroup) this.findViewById(R.id.rg_bstal_issupplierbear);

        tv_fromdate = (TextView)this.findViewById(R.id.tv_bst_godate);
        tv_enddate = (TextView)this.findViewById(R.id.tv_bst_backdate);

        travelTypeRadioGroup = (RadioGroup)this.findViewById(R.id.rg_bstal_travelType);
        rg_bstal_iscontractshotel = (RadioGroup)this.findViewById(R.id.rg_bstal_iscontractshotel);
        rl_bstal_isselfdrive = (RadioGroup)this.findViewById(R.id.rg_bstal_isselfdrive);

        bollewll = (LinearLayout) this.findViewById(R.id.ll_travelapproval);
        btnback = (Button) this.findViewById(R.id.btn_approval_back);
        btnrefuse = (Button) this.findViewById(R.id.btn_approval_refuse);
        btnagree = (Button) this.findViewById(R.id.btn_approval_agree);
        topay = (Button) this.findViewById(R.id.btn_agree_topay);
        approvalRecodes = (TextView) this.findViewById(R.id.tv_bstal_auditrecord);

        // Button visibility by mode: 0, 1 and 4 hide both the approval bar and pay; 2 shows the
        // approval bar; 3 shows only pay.
        if (type == 0){
            bollewll.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
        }else if (type == 1 || type == 4){
            bollewll.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
        }else if (type == 2){
            bollewll.setVisibility(View.VISIBLE);
            topay.setVisibility(View.GONE);
        }else if (type == 3){
            topay.setVisibility(View.VISIBLE);
            bollewll.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // The form is filled only when the caller passed an entity under CHECHK; otherwise every
        // view keeps its layout defaults.
        twohandler = new UserInfoEntity();
        if(tavcentity != null){
            initShowView();
        }
    }
    /**
     * Applies each form field to its view in list order, so a later field that targets the same
     * view wins.
     */
    private void initShowView(){
        for(ViewInfoEntity v : tavcentity.getFormFields()){

            // Fields with an empty name are skipped, since switching on a null string would throw.
            if(StringUtil.getInstance().isNullStr(v.getFieldName()))continue;
            // Fields ending in Code or named like flags decide visibility through setViewVisible,
            // while plain display fields such as FromCity, ToCity, Requestor and Currency only set
            // text.
            switch (v.getFieldName()){
                    case "RequestorUserId":
                        if(setViewVisible(v,requestoruserid,false)){

                        }
                    break;
                    case "Reason":
                        if(setViewVisible(v,reason,false)){

                        }
                    break;
                    case "TravelType":
                        if(setViewVisible(v,traveltype,false)){
                            if(!StringUtil.getInstance().isNullStr(v.getFieldValue())){
                                // This local type hides the class field of the same name only
                                // inside this case; a non-numeric value makes parseInt throw, and
                                // values other than 0 or 1 leave the group unchecked.
                                int type = Integer.parseInt(v.getFieldValue());
                                switch (type){
                                    case 0:
                                        travelTypeRadioGroup.check(R.id.rb_bstal_inland);
                                        break;
                                    case 1:
                                        travelTypeRadioGroup.check(R.id.rb_bstal_abroad);
                                        break;
                                }
                            }
                        }
                        break;
                    case "FromDate":
                        // The dates live in TextViews inside the container, so the value is set
                        // here rather than by setViewVisible.
                        if(setViewVisible(v,fromdate,false)){
                            tv_fromdate.setText(v.getFieldValue());
                        }
                    break;
                    case "FromCityCode":
                        if(setViewVisible(v,fromcitycode,false)){
                        }
                    break;
                    // FromCity sets text even if the row is hidden; if FromCityCode comes later
                    // with a non-empty value, setViewVisible overwrites this text with the code.
                    case "FromCity":
                        fromcitycode.setEdtText(v.getFieldValue());
                        break;
                    case "ToCityCode":
                        if(setViewVisible(v,tocity,false)){
                        }
                    break;
                    // ToCity writes into the same view as ToCityCode, so the text shown is
                    // whichever of the two is applied last.
                    case "ToCity":
                            tocity.setEdtText(v.getFieldValue());

                    break;
                    case "FellowOfficers":
                        if(setViewVisible(v,fellowofficers,false)){
                            fellowofficers.setEdtText(v.getFieldValue());
                        }
                    break;
                    case "AdvanceAmount":
                        if(setViewVisible(v,advanceamount,false)){
                            // The advance amount is shown through MoneyUtils formatting instead of
                            // the raw field value.
                            et_bstal_advanceamount.setText(MoneyUtils.defaultformatMoney2(v.getFieldValue()));
                        }
                    break;
                    case "CurrencyCode":
                        if(setViewVisible(v,currencycode,false)){
                        }
                    break;
                    case "Remark":
                        if(setViewVisible(v,remark,false)){
                            remark.setEdtText(v.getFieldValue());
                        }
                    break;
                    // A value of "1" checks the contract-hotel button and hides the reason; "0"
                    // checks the other button and shows it; any other value changes neither.
                    case "IsContractsHotel":
                        if(setViewVisible(v,iscontractshotel,false)){
                            // The row title comes from the field's description, not from the
                            // layout.
                            TextView t = (TextView) this.findViewById(R.id.tv_bstal_iscontract_title);
                            t.setText(v.getDescription());
                            String check = v.getFieldValue();
                            if ("1".equals(check)) {
                                rg_bstal_iscontractshotel.check(R.id.rb_bstal_ishotel);
                                notcontractsreason.setVisibility(View.GONE);
                            } else if ("0".equals(check)) {
                                rg_bstal_iscontractshotel.check(R.id.rb_bstal_nohotel);
                                notcontractsreason.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Hint and text are set whether or not the reason view is visible, so a hidden
                    // reason still holds its value.
                    case "NotContractsReason":
                        notcontractsreason.setHint(v.getTips());
                        notcontractsreason.setText(v.getFieldValue());
                        break;
                    // The sense is reversed from the hotel row: "1" shows the supplier evaluation
                    // and "0" hides it.
                    case "IsSupplierBear":
                        if(setViewVisible(v,issupplierbear,false)){
                            TextView t = (TextView) this.findViewById(R.id.tv_bstal_issupplierbear_title);
                            t.setText(v.getDescription());
                            String check = v.getFieldValue();
                            if ("1".equals(check)) {
                                rg_bstal_issupplierbear.check(R.id.rb_bstal_issupplierbear);
                                supplierevaluation.setVisibility(View.VISIBLE);
                            } else if ("0".equals(check)) {
                                rg_bstal_issupplierbear.check(R.id.rb_bstal_nosupplierbear);
                                supplierevaluation.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "SupplierEvaluation":
                        supplierevaluation.setHint(v.getTips());
                        supplierevaluation.setText(v.getFieldValue());
                        break;
                    // "0" hides the self-drive reason and "1" shows it; an empty value leaves the
                    // group unchecked.
                    case "IsSelfDrive":
                        if(setViewVisible(v,isselfdrive,false)){
                            TextView isselfdrivetv = (TextView) this.findViewById(R.id.tv_bstal_isselfdrive_title);
                            isselfdrivetv.setText(v.getDescription());
                            if(!StringUtil.getInstance().isNullStr(v.getFieldValue())){
                                switch (v.getFieldValue()){
                                    case "0":
                                        rl_bstal_isselfdrive.check(R.id.rb_bstal_noselfdrive);
                                        selfdrivereason.setVisibility(View.GONE);
                                        break;
                                    case "1":
                                        rl_bstal_isselfdrive.check(R.id.rb_bstal_isselfdrive);
                                        selfdrivereason.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                        break;
                    case "SelfDriveReason":
                        selfdrivereason.setHint(v.getTips());
                        selfdrivereason.setText(v.getFieldValue());
                        break;
                    // Reserved fields only take visibility, title, hint and value through
                    // setViewVisible.
                    case "Reserved1":
                        if(setViewVisible(v,reserved1,false)){
                        }
                    break;
                    case "Reserved2":
                        if(setViewVisible(v,reserved2,false)){
                        }
                    break;
                    case "Reserved3":
                        if(setViewVisible(v,reserved3,false)){
                        }
                    break;
                    case "Reserved4":
                        if(setViewVisible(v,reserved4,false)){
                        }
                    break;
                    case "Reserved5":
                        if(setViewVisible(v,reserved5,false)){
                        }
                    break;
                    case "Reserved6":
                        if(setViewVisible(v,reserved6,false)){
                        }
                    break;
                    case "Reserved7":
                        if(setViewVisible(v,reserved7,false)){
                        }
                    break;
                    case "Reserved8":
                        if(setViewVisible(v,reserved8,false)){
                        }
                    break;
                    case "Reserved9":
                        if(setViewVisible(v,reserved9,false)){
                        }
                    break;
                    case "Reserved10":
                        if(setViewVisible(v,reserved10,false)){
                        }
                    break;
                    // In mode 2 this field drives approvalmode2, which becomes the approver picker
                    // whose choice is sent on approve; in other modes the field is ignored and
                    // approvalmode2 keeps its layout visibility.
                    case "ApprovalMode":
                        if(type == 2 ){
                            if(setViewVisible(v,approvalmode2,false)){
                                approvalmode2.setTitle(R.string.approvaler);
                                approvalmode2.setEdthint(getString(R.string.first_approvaler_hint));
                            }
                        }
                    break;
                    case "FlightPlan":
                        if(setViewVisible(v,llfp,false)){
                            if(tavcentity.getFormData() != null && tavcentity.getFormData().getDetail() != null){
                                planePlanEntities = tavcentity.getFormData().getDetail().getSa_travelflightdetail();
                                // line1 is shown whenever detail exists, then hidden again below
                                // if the flight list is null or empty.
                                line1.setVisibility(View.VISIBLE);
                            } else{
                                planePlanEntities = new ArrayList<>();
                                line1.setVisibility(View.GONE);
                            }
                            // The adapter gets the same list object, so it may be null here if the
                            // detail holds no flight list.
                            planePlanAdapter = new PlanePlanAdapter(this,planePlanEntities);
                            lvfp.setAdapter(planePlanAdapter);
                            // The height is set after setAdapter so the measurement covers the
                            // rows just attached.
                            ListViewHeightUtils.setListViewHeight(lvfp);
                            lvfp.setVisibility(View.VISIBLE);
                            if(planePlanEntities!=null &&planePlanEntities.size()!=0){
                            }else{
                                line1.setVisibility(View.GONE);
                            }
                        }
                    break;
                    case "RoomPlan":
                        if(setViewVisible(v,llhp,false)){
                            if(tavcentity.getFormData() != null && tavcentity.getFormData().getDetail() != null){
                                hotelPlanEntities = tavcentity.getFormData().getDetail().getSa_travelhoteldetail();
                            }else{
                                hotelPlanEntities = new ArrayList<>();
                            }
                            hotelPlanAdapter = new HotelPlanAdapter(this,hotelPlanEntities);
                            lvhp.setAdapter(hotelPlanAdapter);
                            ListViewHeightUtils.setListViewHeight(lvhp);
                            lvhp.setVisibility(View.VISIBLE);
                            // Only the hiding side is handled for line2; when hotel rows exist it
                            // keeps the layout's visibility.
                            if(hotelPlanEntities !=null && hotelPlanEntities.size()!=0){
                            }else{
                                line2.setVisibility(View.GONE);
                            }
                        }
                    break;
                    case "TrainPlan":
                        if(setViewVisible(v,lltp,false)){
                           if(tavcentity.getFormData() != null && tavcentity.getFormData().getDetail() != null){
                                trainPlanEntities = tavcentity.getFormData().getDetail().getSa_traveltraindetail();
                            }else{
                                trainPlanEntities = new ArrayList<>();
                            }
                            // Train plans have no separator line of their own, unlike flights and
                            // hotels.
                            trainPlanAdapter = new TrainPlanAdapter(this,trainPlanEntities);
                            lvtp.setAdapter(trainPlanAdapter);
                            ListViewHeightUtils.setListViewHeight(lvtp);
                            lvtp.setVisibility(View.VISIBLE);
                        }
                    break;

                // These fields fill text in views whose visibility is set by other field names.
                case "Requestor":
                    requestoruserid.setEdtText(v.getFieldValue());
                    break;
                case "ToDate":
                    tv_enddate.setText(v.getFieldValue());
                    break;
                case "Currency":
                    currencycode.setEdtText(v.getFieldValue());
                    break;
                // Listed to show these names are known and deliberately not displayed.
                case "Operator":
                case "OperatorUserId":
                case "RequestorAccount":
                case "RequestorHRID":
                case "RequestorDeptId":
                case "RequestorDept":
                case "RequestorDate":
                case "Companyid":
                case "FirstHandlerUserName":
                case "FirstHandlerUserId":
                case "TwoHandlerUserId":
                case "TwoHandlerUserName":
                    break;
            }
        }
    }
    /**
     * Returns true only when isShow is 1 and the view was made visible and filled; callers use
     * this to decide whether to fill extra content.
     */
    public boolean setViewVisible(ViewInfoEntity info,View v,boolean isAddTag){
        boolean flag = false;
        // A null entity or view leaves everything unchanged and returns false.
        if(info!=null&&v!=null){
            // isShow 0 and any value other than 1 both hide the view.
            switch (info.getIsShow()){
                case 0:
                    v.setVisibility(View.GONE);
                    break;
                case 1:
                    v.setVisibility(View.VISIBLE);
                    // Every call in this class passes isAddTag as false, so the title gets the
                    // description and the hint gets the tips.
                    if(v instanceof TitleEditextView){
                        TitleEditextView tv = (TitleEditextView)v;
                        if(isAddTag){
                            tv.setTitleVisible(View.GONE);
                            tv.setEdthint(StringUtil.getInstance().isNullStr(info.getDescription())?"":info.getDescription());
                        }else{
                            tv.setTitle(StringUtil.getInstance().isNullStr(info.getDescription())?"":info.getDescription());
                            tv.setEdthint(info.getTips());
                        }

                        // The value is written only when non-empty, so an empty field value never
                        // clears text set earlier.
                        if(!StringUtil.getInstance().isNullStr(info.getTips()))tv.setEdthint(info.getTips());
                        if(!StringUtil.getInstance().isNullStr(info.getFieldValue()))tv.setEdtText(info.getFieldValue());
                    }
                    // Plain EditText views get the description as hint and the raw value as text,
                    // even when the value is empty.
                    if(v instanceof EditText){
                        EditText tv = (EditText)v;
                        tv.setHint(info.getDescription());
                        tv.setText(info.getFieldValue());
                    }
                    flag = true;
                    break;

                default:
                    v.setVisibility(View.GONE);
                    break;
            }
        }

        return flag;
    }

    @Override
    public void initListener() {
        approvalRecodes.setOnClickListener(this);
        btnagree.setOnClickListener(this);
        btnback.setOnClickListener(this);
        btnrefuse.setOnClickListener(this);
        topay.setOnClickListener(this);
        approvalmode2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_approval_back:
                showDialogToDo(getResources().getString(R.string.request_back));
                break;
            case R.id.btn_approval_refuse:
                showDialogToDo(getResources().getString(R.string.request_refause));
                break;
            case R.id.btn_approval_agree:
                showDialogToDo(getResources().getString(R.string.request_agree));
                break;
            case R.id.btn_agree_topay:

                // Pay sends the current approver fields as JSON, the agree string as the action
                // text and an empty comment.
                String formData = getDateFromLocal().toJson();
                // On success the server message is shown and the screen closes; on error only the
                // error text is shown and the screen stays open.
                NetAPI.bpmpay(getString(R.string.request_agree), "", taskId, procId, formData, "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void onSuccess(RequestMsgBean result) {
                        TostUtil.show(result.getMsg());
                        TravelRequestApprovalActivity.this.finish();
                    }

                    @Override
                    public void onErro(String request, Exception e) {
                        TostUtil.show(request);
                    }

                    @Override
                    public void complite() {
                    }
                }, TravelRequestApprovalActivity.this.getClass().getName());
                break;


            // Opens the approval history for the same taskId given in the extras.
            case R.id.tv_bstal_auditrecord:
                Bundle bundle = new Bundle();
                bundle.putInt("TaskId", taskId);
                startActivity(ApprovalRecordsActivity.class, bundle);
                break;
            // Opens the officer chooser with the logged-in user and fixed action and type values;
            // the result arrives in onActivityResult under KEY_CHOOSETWOAPPROVALMODE.
            case R.id.ttv_bstal_approvalmode2:
                Bundle b3 = new Bundle();
                b3.putParcelable("requestuserid",Application.getApplication().getUserInfoEntity());
                b3.putInt("action",3);
                b3.putInt("type",1);
                startActivityForResult(ChooseOfficersActivity.class,b3, KEY_CHOOSETWOAPPROVALMODE);

                break;
        }
    }
    /**
     * Wraps the single main record from getFromMainDate in a FromDataEntity; approve and pay both
     * call toJson on it.
     */
    public FromDataEntity getDateFromLocal() {
        FromDataEntity fe = new FromDataEntity();
        FormMainDateEntity fromMainDateEntity = getFromMainDate();
        fe.addFromMainEntity(fromMainDateEntity);
        return fe;
    }
    /**
     * Builds the main record for table Sa_TravelApp with only the approver id and name.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity fe = new FormMainDateEntity();
        fe.setTableName("Sa_TravelApp");


        // Names and values are two parallel lists, so the order of names here fixes the order of
        // values below.
        List<String> key = new ArrayList<>();
        key.add("FirstHandlerUserId");
        key.add("FirstHandlerUserName");

        fe.setFieldNames(key);

        List<String> valuse = new ArrayList<>();
        for(String k : key){
            Object a = getValuesFromKey(k);
            // Each value is turned into its string form; twohandUserId is never null, so before
            // any choice the id is sent as "0".
            valuse.add(a == null?null:a+"");
        }
        fe.setFieldValues(valuse);

        return fe;
    }

    /**
     * Maps each field name to its current value; any other name, or an empty one, gives null.
     */
    private Object getValuesFromKey(String key) {
        if(!StringUtil.getInstance().isNullStr(key)){
            switch (key){
                case "FirstHandlerUserId":
                    return twohandUserId;
                case "FirstHandlerUserName":
                    // The name comes from what approvalmode2 currently shows, which
                    // onActivityResult sets from the chosen user.
                    return approvalmode2.getText();
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a missing Intent leaves the current approver unchanged.
        if(resultCode != Activity.RESULT_OK)return;
        if(data == null)return;
        switch (requestCode){
            //选择一次审核人
            case KEY_CHOOSETWOAPPROVALMODE:

                if(data!=null){
                    Bundle res = data.getExtras();
                    // If USER is missing or of another type, twohandler keeps its earlier value,
                    // so the last choice or the empty initial user is applied again.
                    Parcelable p = res.getParcelable("USER");
                    if(p!=null&&p instanceof UserInfoEntity){
                        twohandler = (UserInfoEntity) p;
                    }
                    if(approvalmode!=null){
                        // The display name and id are copied as a pair so the text and
                        // twohandUserId stay in step for getValuesFromKey.
                        approvalmode2.setEdtText(twohandler.getRequestor());
                        twohandUserId = twohandler.getRequestorUserId();
                    }
                }else{
                    TostUtil.show("No date");
                }
                break;
        }
    }

    /**
     * Shows a comment dialog whose title both labels it and selects the action; the title must
     * equal one of the three request strings or the confirm button does nothing.
     */
    public void showDialogToDo(String title){
        final EditText editText = new EditText(this);
        editText.setSingleLine(false);
        editText.setBackgroundColor(getResources().getColor(R.color.gray_light_wave));
        editText.setGravity(Gravity.TOP);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setPadding(20, 20, 20, 20);

        // The EditText is the dialog body, and its text becomes the comment sent with the chosen
        // action.
        final CommonDialog commonDialog = new CommonDialog(this,editText,title, getResources().getString(R.string.cancel),null,getResources().getString(R.string.sure),null,null, new CommonDialog.onDialogBtnClick() {

            @Override
            public void onClick() {
                // Approve is the only dialog action that sends form data, so the chosen approver
                // travels with it.
                if (title.equals(getResources().getString(R.string.request_agree))){
                    String formData = getDateFromLocal().toJson();
                    // Same success and error handling as pay: the message is shown and the screen
                    // closes only on success.
                    NetAPI.bpmapprove(getString(R.string.request_agree), editText.getText().toString(), taskId, procId, "F0001",formData,"", new OkHttpHelper.MsgCallBack() {
                                @Override
                                public void start() {}

                                @Override
                                public void onSuccess(RequestMsgBean result) {
                                    TostUtil.show(result.getMsg());
                                    TravelRequestApprovalActivity.this.finish();
                                }

                                @Override
                                public void onErro(String request, Exception e) {TostUtil.show(request);
                                }

                                @Override
                                public void complite() {
                                }
                            }, getClass().getName()
                    );
                }else if (title.equals(getResources().getString(R.string.request_back))){
                    // Send back needs flowCode as well as the task and process ids, so it depends
                    // on page codes 201 or 203 having filled them.
                    NetAPI.bpmrecede(editText.getText().toString(),
                            taskId, flowCode, procId, new OkHttpHelper.MsgCallBack() {
                                @Override
                                public void start() {
                                }

                                @Override
                                public void onSuccess(RequestMsgBean result) {
                                    TostUtil.show(result.getMsg());
                                    TravelRequestApprovalActivity.this.finish();
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite() {
                                }
                            }, getClass().getName());

                }else if (title.equals(getResources().getString(R.string.request_refause))){
                    // Reject sends only the comment and the ids, with no form data.
                    NetAPI.bpmreject(editText.getText().toString(), taskId, procId, new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            TravelRequestApprovalActivity.this.finish();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {
                        }
                    }, getClass().getName());
                }
            }
        });
        // Approve starts with the confirm button enabled and allows an empty comment; send back
        // and reject start disabled and grayed until text is entered.
        if (title.equals(getResources().getString(R.string.request_agree))){
            editText.setHint(getResources().getString(R.string.edit_hint_agreee));
            commonDialog.getrightbtn().setClickable(true);
        }else if (title.equals(getResources().getString(R.string.request_back))) {
            commonDialog.getrightbtn().setClickable(false);
            commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
            editText.setHint(getResources().getString(R.string.edit_hint_backorrefause));
        }else if (title.equals(getResources().getString(R.string.request_refause))){
            commonDialog.getrightbtn().setClickable(false);
            commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
            editText.setHint(getResources().getString(R.string.edit_hint_recejectorrefause));
        }
        commonDialog.show();

        // The watcher is added after show; it only reacts to later edits, so the initial state
        // above stays until the first change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only text disables confirm again for send back and reject;
                // for approve nothing changes, so it stays enabled.
                if(s.length() == 0 || s.toString().trim().equals("")){
                    if (!title.equals(getResources().getString(R.string.request_agree))) {
                        commonDialog.getrightbtn().setClickable(false);
                        commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
                    }
                }else{
                    // Any non-blank text enables confirm and restores black text, for example
                    // typing "ok" into the reject dialog.
                    commonDialog.getrightbtn().setClickable(true);
                    commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        });

    }

}
