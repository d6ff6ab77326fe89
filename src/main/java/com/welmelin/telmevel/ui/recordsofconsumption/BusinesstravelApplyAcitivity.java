/*
 * Runs a business-trip application form whose fields are configured by a
 * TravelApplViewControllerEntity passed in the start intent. initShowView walks the server field
 * list, shows or hides each view, fills stored values and records a per-field flag in map.
 * initDefaultData then seeds the applicant, currency, destinations, fellow travellers and the
 * flight, hotel and train plan lists. Picker and plan screens are started with request codes, and
 * onActivityResult writes their results back into the shared lists and adapters. Save and commit
 * send a FromDataEntity built by getDateFromLocal through NetAPI; commit runs check() first, and
 * page type 103 uses bpmapprove instead of bpmsubmit.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.DetileDateEntity;
import com.welmelin.telmevel.entity.FromDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.ToCityEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.HotelPlanAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.PlanePlanAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.TrainPlanAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.TitleEditextView;
import com.welmelin.telmevel.widget.flowlayout.FlowLayout;
import com.welmelin.telmevel.widget.flowlayout.TagAdapter;
import com.welmelin.telmevel.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出差申请
 */
public class BusinesstravelApplyAcitivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tells recordDate which date view to seed and which one the popup writes back to. The popup's
     * dismiss listener reads it again to decide whether a failed order check clears the return
     * date or the departure date, so it must be set before recordDate is called.
     */
    private boolean isStartDate = true;//true 为出发时间  false 为回程时间
    private TitleEditextView requestoruserid;//申请人
    private TitleEditextView fromcitycode;//出发地
    private TitleEditextView reason;//出差事由
    private TitleEditextView remark;//备注
    private TextView auditrecord;//审核记录

    private LinearLayout fromdate;
    private RadioGroup travelTypeRadioGroup;
    private TextView tv_fromdate;
    private TextView tv_enddate;
    private LinearLayout advanceamount;
    private TagFlowLayout tagfellowo;//同行人
    private TagFlowLayout tagtocity;//目的地
    private EditText et_bstal_advanceamount;//预支金额
    private Button save;//保存
    private Button commit;//提交
    private TitleEditextView approvalmode;//审批方式
    private EditText supplierevaluation;//供应商评价
    private EditText notcontractsreason;//未选签约酒店原因

    private RadioGroup rg_bstal_issupplierbear;//是否与供应商签订协议
    private RadioGroup rg_bstal_iscontractshotel;//是否签约酒店
    private RadioGroup rl_bstal_isselfdrive;//是否自驾
    private EditText selfdrivereason;//自驾原因

    private LinearLayout traveltype;
    private LinearLayout llfp;//机票计划
    private LinearLayout llhp;
    private LinearLayout lltp;

    private ListView lvfp;
    private ListView lvhp;
    private ListView lvtp;

    private TextView tvaddfp;
    private TextView tvaddhp;
    private TextView tvaddtp;
    private RelativeLayout iscontractshotel;//是否签约酒店
    private RelativeLayout issupplierbear;//是否签约供应商
    private RelativeLayout isselfdrive;//是否自驾
    private TextView tvaddfelowo;//添加同行人
    private RelativeLayout rlfellowofficers;//同行人容器
    private TextView tvfellowtitle;//同行人标题
    private TextView tvhintfellow;//同行人空白提示
    private RelativeLayout rltocity;
    private TextView tvaddtocity;//目的地添加
    private TextView tvtocitytitle;//目的地标题
    private TextView tvhinttocity;//目的地空白提示

    private TitleEditextView currencycode;//币种
    private CommonDialog currydialog;


    private boolean isChooseApplyid = true;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each value
     * must stay distinct. KEY_CHOOSECITY serves both the departure picker and the destination
     * picker, and chooseFromCity tells the two results apart.
     */
    private final int KEY_CHOOSECITY = 10;
    private final int KEY_CHOOSEUSER = 11;
    private final int KEY_CHOOSEFELLOWOFFICERS = 12;
    private final int KEY_CHOOSEAPPROVALMODE = 13;
    private final int KEY_CHOOSECURRENCY = 14;
    private final int KEY_PLAN_PLANE = 20;//机票
    private final int KEY_PLAN_HOTEL = 21;//酒店
    private final int KEY_PLAN_TRAIN = 22;//火车
    /**
     * Set just before the city picker opens and read when its result returns: true expects one
     * CityInfo parcel for the departure, false expects a CityInfo list for the destinations.
     */
    private boolean chooseFromCity = true;//true  选择出发地  false 目的地
    /**
     * Filled by setViewVisible for every field marked required, by the date and amount cases of
     * initShowView, and by onCheckedChanged as the yes/no answers change. check() validates
     * through map rather than this list.
     */
    private List<View> checkViews = new ArrayList<>();//必填 需要提交检查的view
    private DateChoosePoP datepop;
    /**
     * Per field name, the flag check() tests. initShowView first stores 0 for every named field,
     * so check() never unboxes a null for those names, then stores the required flag when the view
     * is shown. For the three yes/no questions the value instead means the dependent reason or
     * evaluation box must be filled, and onCheckedChanged rewrites it when the answer changes.
     */
    HashMap<String, Integer> map = new HashMap<>();
    private TitleEditextView reserved4;
    private TitleEditextView reserved1;
    private TitleEditextView reserved5;
    private TitleEditextView reserved2;
    private TitleEditextView reserved6;
    private TitleEditextView reserved3;
    private TitleEditextView reserved7;
    private TitleEditextView reserved8;
    private TitleEditextView reserved9;
    private TitleEditextView reserved10;
    private List<String> cs;
    private TagAdapter<String> userinfosAdapter;
    private List<NewExpenseHintEntity.CurrencysEntity> currencyEntities;
    /**
     * Fellow travellers, index-aligned with users: the tag delete handler and the picker result
     * path change both lists together, so a tag position names the same person in each list.
     */
    private ArrayList<UserInfoEntity> userinfos;
    private List<String> users = new ArrayList<>();
    private TagAdapter<String> tocityadapter;
    /**
     * Destination names shown as tags, index-aligned with chooseCity. The list is created only in
     * initDefaultData, and only when the destination row was left visible by setViewVisible.
     */
    private List<String> tocitys;

    private View viewline;
    private TravelApplViewControllerEntity creatcheck;
    /**
     * The applicant. It starts as the logged-in user from Application, the Requestor* entries in
     * initShowView write into it, and initDefaultData assigns it from Application again in both
     * branches. Its requestor user id is the first argument of bpmsave and bpmsubmit and fills the
     * third column of every staff row.
     */
    private UserInfoEntity applyUserInfoEntity = Application.getApplication().getUserInfoEntity();
    /**
     * First approver. Its requestor user id comes from the FirstHandlerUserId field or from the
     * approver picker result and is sent as the FirstHandlerUserId column.
     */
    private UserInfoEntity approvaluserentity = new UserInfoEntity();
    /**
     * Departure city. Its code comes from FromCityCode and its name from FromCity; the city picker
     * replaces the whole object. It is handed to the flight, hotel and train plan editors as their
     * starting city.
     */
    private CityInfoEntity fromcity = new CityInfoEntity();
    /**
     * Chosen currency. A new form gets the default from string resources in initDefaultData, an
     * existing one gets code and name from the CurrencyCode and Currency fields, and the currency
     * picker replaces the object.
     */
    private NewExpenseHintEntity.CurrencysEntity currencyEntity = new NewExpenseHintEntity.CurrencysEntity();
    private List<PlanePlanEntity> planePlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;
    private PlanePlanAdapter planePlanAdapter;
    private HotelPlanAdapter hotelPlanAdapter;
    private TrainPlanAdapter trainPlanAdapter;
    private String companyid = "";
    /**
     * Sent unchanged as the RequestorDate column; it holds whatever the RequestorDate field
     * carried, and stays empty when the form has no such field.
     */
    private String requestordate = "";
    private String operator=Application.getApplication().getUserInfoEntity().getUserDspName();
    private int operatoruserid=Application.getApplication().getUserInfoEntity().getUserId();
    private List<ToCityEntity> tocity;
    /**
     * Selected destinations as city objects. It feeds the comma-joined ToCityCode and ToCity
     * columns and the Sa_TravelCityDetail table, and is handed to the destination picker as its
     * current selection.
     */
    private List<CityInfoEntity> chooseCity = new ArrayList<>();
    private boolean toCityBoolean=false;
    /**
     * Read from the extras under the key PageType. Value 103 also reads ProcId, hides the save
     * button and routes commit to bpmapprove; when the controller extra is absent the field keeps
     * 0.
     */
    private int PageType;
    /**
     * Extra key under which a caller puts the TravelApplViewControllerEntity; onCreate reads page
     * type and process id only when the extra under this key is of that type.
     */
    public static final String KEY_CREAT = "TRAVELAPP";
    /**
     * procId is read only for page type 103; together with TaskId, copied from the controller
     * entity, it is passed to bpmapprove.
     */
    private int procId;
    private int TaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // instanceof is false for a null Parcelable, so a missing or foreign extra leaves
            // creatcheck null, and initData then fills nothing.
            if (bundle.getParcelable(KEY_CREAT) instanceof TravelApplViewControllerEntity) {
                creatcheck = bundle.getParcelable(KEY_CREAT);
                PageType = bundle.getInt("PageType");
                if (creatcheck != null) {
                    TaskId = creatcheck.getTaskid();
                }
                // Only page type 103 carries a process id; other types leave procId at 0.
                if (PageType == 103) {
                    procId = bundle.getInt("ProcId");
                }
            }
        }
        // The extras are parsed before super.onCreate, so PageType and creatcheck are already set
        // if the base class runs initView and initData from inside onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.businesstravelapply));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without saving; nothing on the form is kept.
                finish();
            }
        });
    }


    @Override
    public void initView() {
        // Binds every view once. initShowView, initDefaultData and the listeners assume these
        // fields are non-null, so any new view must be looked up here before they touch it.
        setContentViewMy(R.layout.activity_businesstravelapply);
        requestoruserid = (TitleEditextView) findViewById(R.id.ttv_bstal_requestoruserid);
        reason = (TitleEditextView) findViewById(R.id.ttv_bstal_reason);
        auditrecord = (TextView) findViewById(R.id.tv_bstal_auditrecord);
        traveltype = (LinearLayout) findViewById(R.id.ll_bstal_travelType);
        fromdate = (LinearLayout) findViewById(R.id.ll_bstal_fromdate);
        fromcitycode = (TitleEditextView) findViewById(R.id.ttv_bstal_fromcitycode);
        advanceamount = (LinearLayout) findViewById(R.id.ll_bstal_advanceamount);
        rlfellowofficers = (RelativeLayout) findViewById(R.id.rl_bstal_fellowofficers);
        tagfellowo = (TagFlowLayout) findViewById(R.id.tagfl_bstal_fellowoffice);
        tvfellowtitle = (TextView) findViewById(R.id.tv_bstal_fellowofficers_title);
        tvhintfellow = (TextView) findViewById(R.id.tv_bstal_fellowoffice_hint);
        tvaddfelowo = (TextView) findViewById(R.id.tv_bstal_add_fellowfficers);
        // The hint text view doubles as the empty view of the tag layout; initShowView later
        // writes the field tips, with the required marker when needed, into it.
        tagfellowo.setEmptyView(tvhintfellow);

        rltocity = (RelativeLayout) findViewById(R.id.rl_bstal_tocitycode);
        tagtocity = (TagFlowLayout) findViewById(R.id.tagfl_bstal_tocity);
        tvtocitytitle = (TextView) findViewById(R.id.tv_bstal_tocity_title);
        tvhinttocity = (TextView) findViewById(R.id.tv_bstal_tocitycode_hint);
        tvaddtocity = (TextView) findViewById(R.id.tv_bstal_add_tocitycode);
        tagtocity.setEmptyView(tvhinttocity);

        currencycode = (TitleEditextView) findViewById(R.id.ttv_bstal_currencyCode);

        remark = (TitleEditextView) findViewById(R.id.ttv_bstal_remark);
        iscontractshotel = (RelativeLayout) findViewById(R.id.rl_bstal_iscontractshotel);
        notcontractsreason = (EditText) findViewById(R.id.et_bstal_notcontractsreason);
        issupplierbear = (RelativeLayout) findViewById(R.id.rl_bstal_issupplierbear);
        supplierevaluation = (EditText) findViewById(R.id.et_bstal_supplierevaluation);
        isselfdrive = (RelativeLayout) findViewById(R.id.rl_bstal_isselfdrive);
        selfdrivereason = (EditText) findViewById(R.id.et_bstal_selfdrivereason);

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
        approvalmode = (TitleEditextView) findViewById(R.id.ttv_bstal_approvalmode);
        llfp = (LinearLayout) findViewById(R.id.ll_bstal_flightplan);
        lltp = (LinearLayout) findViewById(R.id.ll_bstal_trainplan);
        llhp = (LinearLayout) findViewById(R.id.ll_bstal_hotelplan);
        tvaddfp = (TextView) findViewById(R.id.tv_bstal_add_fal);
        tvaddhp = (TextView) findViewById(R.id.tv_bstal_add_hp);
        tvaddtp = (TextView) findViewById(R.id.tv_bstal_add_tp);
        lvfp = (ListView) findViewById(R.id.lv_bstal_fp_date);
        lvhp = (ListView) findViewById(R.id.lv_bstal_hp_date);
        lvtp = (ListView) findViewById(R.id.lv_bstal_tp_date);

        et_bstal_advanceamount = (EditText) findViewById(R.id.et_bstal_advanceamount);
        et_bstal_advanceamount.setGravity(Gravity.LEFT);
        // Limits the advance amount to at most nine integer digits and two decimals by rewriting
        // the text and resizing a LengthFilter while the user types. Each setText here re-enters
        // this watcher with the new text, so the rules run again on the rewritten value.
        et_bstal_advanceamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without a decimal point, a leading zero before other digits is removed: "05"
                // becomes "5", and "00" collapses to "0". With a point, "0.5" is left alone.
                if (s.toString().startsWith("0") && s.length() != 1 && !s.toString().contains(".")) {
                    if (s.toString().endsWith("0")) {
                        et_bstal_advanceamount.setText("0");
                    } else {
                        et_bstal_advanceamount.setText(s.toString().replace("0", ""));
                    }

                }
                // Counts decimal points by the length lost when they are removed; zero or one
                // point takes this branch, while a second point is rejected by the else branch
                // below.
                if (s.toString().length() - s.toString().replace(".", "").length() < 2) {
                    if (s.toString().startsWith(".") && s.toString().length()==1){//首位输入小数点直接在前面补零
                        et_bstal_advanceamount.setText("0.");
                    }
                    // A point at index 9 follows nine integer digits; the cap of 12 leaves room
                    // for the point and two decimals.
                    if (s.toString().length() == 10 && s.toString().indexOf(".") == 9) {
                        int a = 12;
                        int массив[] = {a};
                        et_bstal_advanceamount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(массив[0])});
                    }
                    // Ten characters without a point means a tenth integer digit; it is cut off,
                    // so "1234567890" becomes "123456789".
                    if (s.toString().length() == 10 && !s.toString().endsWith(".") && !s.toString().contains(".")) {
                        String s7 = s.toString().substring(0, 9);
                        et_bstal_advanceamount.setText(s7);
                    }
                    // The cap equals the point's index plus three: a point at index 7 gives 10, at
                    // index 8 gives 11, always leaving exactly two digits after the point.
                    if (s.toString().contains(".") && s.toString().indexOf(".") == 7) {
                        int a = 10;
                        int массив[] = {a};
                        et_bstal_advanceamount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(массив[0])});
                    } else if (s.toString().contains(".") && s.toString().indexOf(".") == 8) {
                        int a = 11;
                        int массив[] = {a};
                        et_bstal_advanceamount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(массив[0])});
                    }
                    // A short integer part just followed by a point caps the field at its length
                    // plus two, so "123." allows at most "123.45". A lone "." is excluded because
                    // it has just been turned into "0.".
                    if (s.toString().length() < 8 && s.toString().endsWith(".") && s.toString().length() != 1) {
                        int a = s.toString().length() + 2;
                        int массив[] = {a};
                        et_bstal_advanceamount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(массив[0])});
                    } else {
                        // While there is no point and fewer than ten characters, the cap returns
                        // to 10; this undoes a smaller cap left after a point was deleted, for
                        // example "123." back to "123".
                        if (s.toString().length() < 10 && !s.toString().contains(".")) {
                            int a = 10;
                            int массив[] = {a};
                            et_bstal_advanceamount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(массив[0])});

                        }
                    }
                    // Same ten-digit cut as above, so without a point the integer part never
                    // exceeds nine digits.
                    if (s.length() == 10 && !s.toString().contains(".")) {
                        et_bstal_advanceamount.setText(s.toString().substring(0, 9));
                    }

                } else {
                    // A second decimal point drops the last character, so "12.3." returns to
                    // "12.3".
                    et_bstal_advanceamount.setText(s.toString().substring(0, s.length() - 1));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The rewrites above replace the whole text; moving the cursor to the end lets
                // typing continue after the last character.
                et_bstal_advanceamount.setSelection(et_bstal_advanceamount.getText()
                        .length());
            }
        });
        rg_bstal_issupplierbear = (RadioGroup) findViewById(R.id.rg_bstal_issupplierbear);
        tv_fromdate = (TextView) findViewById(R.id.tv_bst_godate);
        tv_enddate = (TextView) findViewById(R.id.tv_bst_backdate);
        travelTypeRadioGroup = (RadioGroup) findViewById(R.id.rg_bstal_travelType);
        rg_bstal_iscontractshotel = (RadioGroup) findViewById(R.id.rg_bstal_iscontractshotel);
        rl_bstal_isselfdrive = (RadioGroup) findViewById(R.id.rg_bstal_isselfdrive);
        save = (Button) findViewById(R.id.btn_bsta_save);
        commit = (Button) findViewById(R.id.btn_bsta_commit);
        // Page type 103 hides Save, so commit, which calls bpmapprove in that mode, is the only
        // way to send.
        if (PageType == 103) {//待审批
            save.setVisibility(View.GONE);

        } else {
            save.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        // Without a controller entity the form stays blank and no adapters are created.
        // initShowView has to run before initDefaultData, because the tag adapters are built only
        // for rows that setViewVisible left visible.
        if (creatcheck != null) {
            // The currency list is kept for the currency picker, which receives it when the
            // currency view is tapped.
            currencyEntities = creatcheck.getCurrency();
            initShowView();

            initDefaultData();
        }
    }


    @Override
    public void initListener() {
        // The activity receives these clicks in onClick, which switches on the view id.
        currencycode.setOnClickListener(this);
        tv_fromdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        fromcitycode.setOnClickListener(this);
        tvaddtocity.setOnClickListener(this);
        // Deletes a destination after confirmation. The same position is removed from chooseCity
        // and tocitys so the submitted codes and the shown names stay aligned; returning true
        // marks the tag click handled.
        tagtocity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {
                showDialog(null, false, getString(R.string.delete_message) + tocitys.get(position), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        chooseCity.remove(position);
                        tocitys.remove(position);
                        tocityadapter.notifyDataChanged();
                    }
                });


                return true;
            }
        });

        tvaddfelowo.setOnClickListener(this);
        // Deletes a fellow traveller after confirmation, removing the same position from userinfos
        // and users so the submitted ids and the shown names stay aligned.
        tagfellowo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {
                showDialog(null, false, getString(R.string.delete_message) + users.get(position), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        userinfos.remove(position);
                        users.remove(position);
                        userinfosAdapter.notifyDataChanged();
                    }
                });

                return true;
            }
        });
        // All three yes/no groups share onCheckedChanged, which tells them apart by comparing the
        // group reference.
        rg_bstal_iscontractshotel.setOnCheckedChangeListener(this);
        rg_bstal_issupplierbear.setOnCheckedChangeListener(this);
        rl_bstal_isselfdrive.setOnCheckedChangeListener(this);
        approvalmode.setOnClickListener(this);

        tvaddfp.setOnClickListener(this);
        tvaddhp.setOnClickListener(this);
        tvaddtp.setOnClickListener(this);

        // Opening a flight row passes it as default together with the applicant; the editor
        // answers on KEY_PLAN_PLANE, where the row's position value chooses between replacing and
        // appending.
        lvfp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle planeplan = new Bundle();
                planeplan.putParcelable("requerster", applyUserInfoEntity);
                planeplan.putParcelable("default", planePlanEntities.get(position));
                startActivityForResult(AddPlanPlaneActivity.class, planeplan, KEY_PLAN_PLANE);
            }
        });
        // Long press removes a flight row after confirmation; returning false leaves the long
        // press unconsumed.
        lvfp.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                showDialog(null, getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        planePlanEntities.remove(position);
                        planePlanAdapter.notifyDataSetChanged();
                    }
                });
                return false;
            }
        });
        // Hotel rows are opened with only the row as default; unlike the flight and train editors,
        // no applicant is passed.
        lvhp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle hotle = new Bundle();
                hotle.putParcelable("default", hotelPlanEntities.get(position));
                startActivityForResult(AddPlanHotelActivity.class, hotle, KEY_PLAN_HOTEL);
            }
        });
        lvhp.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                showDialog(null, getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        hotelPlanEntities.remove(position);
                        hotelPlanAdapter.notifyDataSetChanged();
                    }
                });
                return false;
            }
        });
        // Train rows are opened like flight rows, with the applicant and the row as default, and
        // answer on KEY_PLAN_TRAIN.
        lvtp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle train = new Bundle();
                train.putParcelable("requerster", applyUserInfoEntity);
                train.putParcelable("default", trainPlanEntities.get(position));
                startActivityForResult(AddPlanTrainActivity.class, train, KEY_PLAN_TRAIN);
            }
        });
        lvtp.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                showDialog(null, getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        trainPlanEntities.remove(position);
                        trainPlanAdapter.notifyDataSetChanged();
                    }
                });
                return false;
            }
        });
        // Save and commit are also handled in onClick, each guarded by ClickUtil.isFastClick.
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    /**
     * 根据表单字段配置显示视图并填入已有值
     */
    private void initShowView() {
        // Each server field config decides whether its view shows and whether it is required. map
        // records the required flag per field name, 0 for a field left hidden, and check() reads it
        // back later.
        List<ViewInfoEntity> viewInfoEntityList = creatcheck.getFormFields();
        // Entries are applied one at a time in list order; a field name that matches no case is
        // only recorded in map with 0.
        for (ViewInfoEntity v : viewInfoEntityList) {
            // A blank field name is skipped and gets no map entry; check() skips the same entries,
            // so it never looks up a missing key.
            if(StringUtil.getInstance().isNullStr(v.getFieldName())){
                continue;
            }
            map.put(v.getFieldName(), 0);
            switch (v.getFieldName()) {
                // The field's value is also kept as the applicant's name; setViewVisible has
                // already written it into the view.
                case "RequestorUserId"://申请人
                    if (setViewVisible(v, requestoruserid, false)) {
                        map.put("RequestorUserId", v.getIsRequired());
                        applyUserInfoEntity.setRequestor(v.getFieldValue());//申请人名字

                    }
                    break;
                case "Reason"://出差事由
                    if (setViewVisible(v, reason, false)) {
                        map.put("Reason", v.getIsRequired());
                    }
                    // The hint is set whether or not the view is shown; a required field gets the
                    // isRequired string appended to its tips, replacing the hint setViewVisible
                    // wrote.
                    if (v.getIsRequired() == 1) {
                        reason.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                    } else {
                        reason.setEdthint(v.getTips());
                    }
                    break;
                // Value 0 checks the inland button and 1 the abroad button; other numbers leave
                // the group unchecked, and non-numeric text throws NumberFormatException from
                // parseInt. getValuesFromKey maps the buttons back to 0 and 1.
                case "TravelType":
                    if (setViewVisible(v, traveltype, false)) {
                        if(!StringUtil.getInstance().isNullStr(v.getFieldValue())){
                            int type = Integer.parseInt(v.getFieldValue());
                            switch (type) {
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
                // FromDate controls both date views: when required, both text views are added to
                // checkViews and check() demands a departure date and then a return date.
                case "FromDate"://出差时间
                    if (setViewVisible(v, fromdate, false) ) {
                        tv_fromdate.setText(v.getFieldValue());
                        map.put("FromDate", v.getIsRequired());
                        if (v.getIsRequired() == 1) {
                            checkViews.add(tv_fromdate);
                            checkViews.add(tv_enddate);
                        }
                    }

                    if (v.getIsRequired() == 1) {
                        tv_fromdate.setHint(getString(R.string.choose_start_date_null) + getResources().getString(R.string.isRequired));
                        tv_enddate.setHint(getString(R.string.choose_end_date_null) + getResources().getString(R.string.isRequired));
                    } else {
                        tv_fromdate.setHint(getString(R.string.choose_start_date_null));
                        tv_enddate.setHint(getString(R.string.choose_end_date_null));
                    }

                    break;
                // Only the code is taken here; the FromCity entry supplies the name. The hint
                // written inside the branch is replaced by the one set just below.
                case "FromCityCode":
                    if (setViewVisible(v, fromcitycode, false)) {//出发地
                        fromcity.setCityCode(v.getFieldValue());
                        fromcitycode.setEdthint(v.getTips());
                        map.put("FromCityCode", v.getIsRequired());
                    }
                    if (v.getIsRequired() == 1) {
                        fromcitycode.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                    } else {
                        fromcitycode.setEdthint(v.getTips());
                    }
                    break;
                // FromCity has no show flag handling; it only supplies the name kept in fromcity
                // and shown in the departure view.
                case "FromCity"://出发城市名字
                    fromcity.setCityName(v.getFieldValue());
                    fromcitycode.setEdtText(v.getFieldValue());
                    break;
                // The title and tips go into the labels of the tag row rather than into a
                // TitleEditextView.
                case "ToCityCode"://目的地
                    if (setViewVisible(v, rltocity, false)) {
                        tvtocitytitle.setText(v.getDescription());
                        tvhinttocity.setText(v.getTips());
                        map.put("ToCityCode", v.getIsRequired());
                        if (v.getIsRequired() == 1) {
                            toCityBoolean=true;
                        }


                    }
                    if (v.getIsRequired() == 1) {
                        tvhinttocity.setText(v.getTips() + getResources().getString(R.string.isRequired));
                    } else {
                        tvhinttocity.setText(v.getTips());
                    }
                    break;
                // Destination names are not read from this field; for an existing task they come
                // from the city detail table in initDefaultData.
                case "ToCity":

                    break;
                case "FellowOfficers"://同行人
                    if (setViewVisible(v, rlfellowofficers, false)) {
                        tvfellowtitle.setText(v.getDescription());
                        tvhintfellow.setText(v.getTips());
                        map.put("FellowOfficers", v.getIsRequired());
                    }
                    if (v.getIsRequired() == 1) {
                        tvhintfellow.setText(v.getTips() + getResources().getString(R.string.isRequired));
                    } else {
                        tvhintfellow.setText(v.getTips());
                    }
                    break;
                // The stored amount passes through MoneyUtils.splitMoney before display, and the
                // text watcher then applies its length rules to that text.
                case "AdvanceAmount"://预支金额
                    if (setViewVisible(v, advanceamount, false)) {
                        et_bstal_advanceamount.setText(MoneyUtils.splitMoney(v.getFieldValue()));
                        map.put("AdvanceAmount", v.getIsRequired());
                        if (v.getIsRequired() == 1){
                            checkViews.add(et_bstal_advanceamount);
                        }
                    }
                    if (v.getIsRequired() == 1) {
                        et_bstal_advanceamount.setHint(v.getTips() + getResources().getString(R.string.isRequired));
                    } else {
                        et_bstal_advanceamount.setHint(v.getTips());
                    }
                    break;
                // Only the code is kept here; the Currency entry supplies the display name and the
                // view text. When required, check() reads the currency view's text.
                case "CurrencyCode"://币种
                    if (setViewVisible(v, currencycode, false)) {
                        currencyEntity.setCurrencyCode(v.getFieldValue());
                        map.put("CurrencyCode", v.getIsRequired());
                    }
                    break;
                case "Currency":
                    currencycode.setEdtText(v.getFieldValue());
                    currencyEntity.setCurrency(v.getFieldValue());
                    break;

                case "Remark"://备注
                    if (setViewVisible(v, remark, false)) {
                        map.put("Remark", v.getIsRequired());
                    }
                    if (v.getIsRequired() == 1) {
                        remark.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                    } else {
                        remark.setEdthint(v.getTips());
                    }
                    break;
                // Value "1" means a contracted hotel: the reason box is hidden and map holds 0.
                // "0" shows the reason box and sets map to 1, so check() demands a reason. Null is
                // treated like "1"; any other value checks no button and leaves map at 0.
                case "IsContractsHotel"://是否签约酒店
                    if (setViewVisible(v, iscontractshotel, false)) {
                        TextView t = (TextView) findViewById(R.id.tv_bstal_iscontract_title);
                        t.setText(v.getDescription());
                        String check = v.getFieldValue();
                        if ("1".equals(check)) {
                            rg_bstal_iscontractshotel.check(R.id.rb_bstal_ishotel);
                            notcontractsreason.setVisibility(View.GONE);
                            map.put("IsContractsHotel", 0);
                        } else if ("0".equals(check)) {
                            rg_bstal_iscontractshotel.check(R.id.rb_bstal_nohotel);
                            notcontractsreason.setVisibility(View.VISIBLE);
                            map.put("IsContractsHotel", 1);
                        } else if (check == null) {
                            rg_bstal_iscontractshotel.check(R.id.rb_bstal_ishotel);
                            notcontractsreason.setVisibility(View.GONE);
                            map.put("IsContractsHotel", 0);
                        }
                    }
                    break;
                // The reason box always carries the required marker in its hint, because check()
                // asks for it only when the no-contract answer is chosen.
                case "NotContractsReason"://未签约酒店原因
                    notcontractsreason.setHint(v.getTips() + getString(R.string.isRequired));
                    notcontractsreason.setText(v.getFieldValue());
                    break;
                // Here the yes answer "1" opens the evaluation box and sets map to 1; "0" and null
                // hide it and set 0. check() then demands an evaluation only while the yes button
                // is checked.
                case "IsSupplierBear"://是否含供应商
                    if (setViewVisible(v, issupplierbear, false)) {
                        TextView t = (TextView) findViewById(R.id.tv_bstal_issupplierbear_title);
                        t.setText(v.getDescription());
                        String check = v.getFieldValue();
                        if ("1".equals(check)) {
                            rg_bstal_issupplierbear.check(R.id.rb_bstal_issupplierbear);
                            supplierevaluation.setVisibility(View.VISIBLE);
                            map.put("IsSupplierBear", 1);
                        } else if ("0".equals(check)) {
                            rg_bstal_issupplierbear.check(R.id.rb_bstal_nosupplierbear);
                            supplierevaluation.setVisibility(View.GONE);
                            map.put("IsSupplierBear", 0);
                        } else if (check == null) {
                            rg_bstal_issupplierbear.check(R.id.rb_bstal_nosupplierbear);
                            supplierevaluation.setVisibility(View.GONE);
                            map.put("IsSupplierBear", 0);
                        }
                    }
                    break;
                case "SupplierEvaluation"://供应商评价
                    supplierevaluation.setHint(v.getTips() + getString(R.string.isRequired));
                    supplierevaluation.setText(v.getFieldValue());
                    break;
                // Same pattern as the supplier question: "1" shows the self-drive reason box and
                // sets map to 1, while "0" and null hide it and set 0.
                case "IsSelfDrive"://是否自驾
                    if (setViewVisible(v, isselfdrive, false)) {
                        TextView isselfdrivetv = (TextView) findViewById(R.id.tv_bstal_isselfdrive_title);
                        isselfdrivetv.setText(v.getDescription());

                        String check = v.getFieldValue();
                        if ("1".equals(check)) {
                            rl_bstal_isselfdrive.check(R.id.rb_bstal_isselfdrive);
                            selfdrivereason.setVisibility(View.VISIBLE);
                            map.put("IsSelfDrive", 1);
                        } else if ("0".equals(check)) {
                            rl_bstal_isselfdrive.check(R.id.rb_bstal_noselfdrive);
                            selfdrivereason.setVisibility(View.GONE);
                            map.put("IsSelfDrive", 0);
                        } else if (check == null) {
                            rl_bstal_isselfdrive.check(R.id.rb_bstal_noselfdrive);
                            selfdrivereason.setVisibility(View.GONE);
                            map.put("IsSelfDrive", 0);
                        }
                    }
                    break;
                case "SelfDriveReason"://自驾原因
                    selfdrivereason.setHint(v.getTips() + getString(R.string.isRequired));
                    selfdrivereason.setText(v.getFieldValue());
                    break;
                // Each reserved field keeps its stored value. When required, its hint is replaced
                // by the isRequired string alone, and check() names the field by its title in the
                // empty-field dialog.
                case "Reserved1":
                    if (setViewVisible(v, reserved1, false)) {
                        map.put("Reserved1", v.getIsRequired());
                        reserved1.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved1.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved2":
                    if (setViewVisible(v, reserved2, false)) {
                        map.put("Reserved2", v.getIsRequired());
                        reserved2.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved2.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved3":
                    if (setViewVisible(v, reserved3, false)) {
                        map.put("Reserved3", v.getIsRequired());
                        reserved3.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved3.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved4":
                    if (setViewVisible(v, reserved4, false)) {
                        map.put("Reserved4", v.getIsRequired());
                        reserved4.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved4.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved5":
                    if( setViewVisible(v, reserved5, false)){
                        map.put("Reserved5", v.getIsRequired());
                        reserved5.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved5.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved6":
                    if (setViewVisible(v, reserved6, false)) {
                        map.put("Reserved6", v.getIsRequired());
                        reserved6.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved6.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved7":
                    if (setViewVisible(v, reserved7, false)) {
                        map.put("Reserved7", v.getIsRequired());
                        reserved7.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved7.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved8":
                    if (setViewVisible(v, reserved8, false)){
                        map.put("Reserved8", v.getIsRequired());
                        reserved8.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved8.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved9":
                    if (setViewVisible(v, reserved9, false)) {
                        map.put("Reserved9", v.getIsRequired());
                        reserved9.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved9.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                case "Reserved10":
                    if( setViewVisible(v, reserved10, false)){
                        map.put("Reserved10", v.getIsRequired());
                        reserved10.setEdtText(v.getFieldValue());
                    }
                    if (v.getIsRequired() == 1) {
                        reserved10.setEdthint(getResources().getString(R.string.isRequired));
                    }
                    break;
                // Unlike the other fields, the map flag follows visibility, not the required flag:
                // a shown approver view is always demanded by check().
                case "ApprovalMode":
                    if (setViewVisible(v, approvalmode, false)) {
                        approvalmode.setTitle(R.string.approvaler);
                        map.put("ApprovalMode", 1);
                        approvalmode.setEdthint(getString(R.string.first_approvaler_hint) + getResources().getString(R.string.isRequired));
                    } else {
                        map.put("ApprovalMode", 0);
                        approvalmode.setEdthint(getString(R.string.first_approvaler_hint));
                    }
                    break;
                // Any plan mode value, 1 or another, takes the same branch. Rows come from the
                // form detail when it exists, otherwise the list starts empty, so onActivityResult
                // always has a list to append to.
                case "FlightPlan":
                    if (setViewVisible(v, llfp, false)) {
                        map.put("FlightPlan", v.getIsRequired());
                        switch (creatcheck.getFlightPlan()) {
                            case 1:
                            default:
                                if (creatcheck.getFormData() == null || creatcheck.getFormData().getDetail() == null) {
                                    planePlanEntities = new ArrayList<>();
                                } else {
                                    planePlanEntities = creatcheck.getFormData().getDetail().getSa_travelflightdetail();
                                }
                                planePlanAdapter = new PlanePlanAdapter(this, planePlanEntities);
                                lvfp.setAdapter(planePlanAdapter);
                                ListViewHeightUtils.setListViewHeight(lvfp);
                                lvfp.setVisibility(View.VISIBLE);
                                break;

                        }
                    }
                    break;
                // Hotel rows are set up like flight rows: stored detail rows when present,
                // otherwise an empty list, then the adapter is attached and the list made visible.
                case "RoomPlan":
                    if (setViewVisible(v, llhp, false)) {
                        map.put("RoomPlan", v.getIsRequired());
                        switch (creatcheck.getRoomPlan()) {
                            case 1:
                            default:
                                if (creatcheck.getFormData() == null || creatcheck.getFormData().getDetail() == null) {
                                    hotelPlanEntities = new ArrayList<>();
                                } else {
                                    hotelPlanEntities = creatcheck.getFormData().getDetail().getSa_travelhoteldetail();
                                }
                                hotelPlanAdapter = new HotelPlanAdapter(this, hotelPlanEntities);
                                lvhp.setAdapter(hotelPlanAdapter);
                                ListViewHeightUtils.setListViewHeight(lvhp);
                                lvhp.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;
                // Train rows follow the same setup; since every mode value reaches the default
                // branch, the list is always created when the row is shown.
                case "TrainPlan":
                    if (setViewVisible(v, lltp, false)) {
                        map.put("TrainPlan", v.getIsRequired());
                        switch (creatcheck.getRoomPlan()) {
                            case 1:
                            default:
                                if (creatcheck.getFormData() == null || creatcheck.getFormData().getDetail() == null) {
                                    trainPlanEntities = new ArrayList<>();
                                } else {
                                    trainPlanEntities = creatcheck.getFormData().getDetail().getSa_traveltraindetail();
                                }
                                trainPlanAdapter = new TrainPlanAdapter(this, trainPlanEntities);
                                lvtp.setAdapter(trainPlanAdapter);
                                ListViewHeightUtils.setListViewHeight(lvtp);
                                lvtp.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;
                // A non-zero id replaces the logged-in operator id; the parsed value, zero
                // included, also becomes the applicant's requestor user id. Non-numeric text
                // throws from parseInt.
                case "OperatorUserId":
                    if (!StringUtil.getInstance().isNullStr(v.getFieldValue())) {
                        int id = Integer.parseInt(v.getFieldValue());
                        if (id != 0) {
                            operatoruserid = id;
                        }
                        applyUserInfoEntity.setRequestorUserId(id);
                    }
                    break;
                // A blank value keeps the logged-in operator name, but the applicant's requestor
                // name is still overwritten with it.
                case "Operator":
                    if (!StringUtil.getInstance().isNullStr(v.getFieldValue())) {
                        operator = v.getFieldValue();
                    }
                    applyUserInfoEntity.setRequestor(v.getFieldValue());
                    break;
                case "RequestorAccount":
                    applyUserInfoEntity.setRequestorAccount(v.getFieldValue());
                    break;
                // Sets both the stored applicant name and the applicant view's text.
                // RequestorUserId, Operator and Requestor all write the same name, so the last of
                // them in list order wins.
                case "Requestor":
                    applyUserInfoEntity.setRequestor(v.getFieldValue());
                    requestoruserid.setEdtText(v.getFieldValue());
                    break;
                case "RequestorHRID":
                    applyUserInfoEntity.setRequestorHRID(v.getFieldValue());
                    break;
                // Other applicant details are copied into applyUserInfoEntity, from which
                // getValuesFromKey later reads them back for the main record.
                case "RequestorDeptId":
                    // A null or empty department id is skipped; any other value must be numeric.
                    if (v.getFieldValue() != null && !v.getFieldValue().equals("")) {
                        int rid  = Integer.parseInt(v.getFieldValue());
                        applyUserInfoEntity.setRequestorDeptId(rid);
                    }
                    break;
                case "RequestorDept":
                    applyUserInfoEntity.setRequestorDept(v.getFieldValue());
                    break;
                case "RequestorDate":
                    requestordate = v.getFieldValue();
                    break;
                case "Companyid":
                    companyid = v.getFieldValue();
                    break;
                // Java takes default only when no case matches, so the cases written after it
                // still work.
                default:
                    break;
                // Only a non-empty name overwrites the approver text that setViewVisible may have
                // filled for ApprovalMode.
                case "FirstHandlerUserName":
                    if (!StringUtil.getInstance().isNullStr(v.getFieldValue())) {
                        approvalmode.setEdtText(v.getFieldValue());
                    }
                    break;
                // The id is kept on approvaluserentity and sent back as FirstHandlerUserId;
                // non-numeric text throws from parseInt.
                case "FirstHandlerUserId":
                    if (!StringUtil.getInstance().isNullStr(v.getFieldValue())) {
                        int id = Integer.parseInt(v.getFieldValue());
                        approvaluserentity.setRequestorUserId(id);
                    }
                    break;
                // The return date text comes straight from the field; the FromDate case sets the
                // hints for both date views.
                case "ToDate":
                    tv_enddate.setText(v.getFieldValue());
                    break;
            }
        }
    }

    /**
     * 设置视图是否需要显示 给提示语赋值
     *
     * @param info 数据源
     * @param v    view
     */
    public boolean setViewVisible(ViewInfoEntity info, View v, boolean isAddTag) {
        // Returns true only when isShow is 1 and the view was made visible; callers use that
        // result to decide whether to record the required flag in map.
        boolean issuccess = false;
        // Required views are listed before the show flag is read, so a hidden required field is
        // still added to checkViews.
        if (info.getIsRequired() == 1) {
            checkViews.add(v);
        }
        if (info == null || v == null) {
            return issuccess;
        } else {

            // isShow 1 shows and fills the view; 0 and every other value hide it.
            switch (info.getIsShow()) {
                case 0:
                    v.setVisibility(View.GONE);
                    break;
                case 1:
                    v.setVisibility(View.VISIBLE);
                    // TitleEditextView is tested first, then EditText before TextView: EditText
                    // extends TextView, so swapping the last two would send edit boxes down the
                    // plain text branch.
                    if (v instanceof TitleEditextView) {
                        // Every caller here passes false, so the title comes from the description
                        // and the hint from the tips.
                        if (isAddTag) {
                            ((TitleEditextView) v).setTitleVisible(View.GONE);
                            ((TitleEditextView) v).setEdthint(StringUtil.getInstance().isNullStr(info.getDescription()) ? "" : info.getDescription());
                        } else {
                            ((TitleEditextView) v).setTitle(StringUtil.getInstance().isNullStr(info.getDescription()) ? "" : info.getDescription());
                            ((TitleEditextView) v).setEdthint(info.getTips());
                        }
                        // Non-empty tips get the (必填) suffix when the field is required; empty
                        // tips leave the hint set just above.
                        if (!StringUtil.getInstance().isNullStr(info.getTips())) {
                            if (info.getIsRequired() == 1) {
                                ((TitleEditextView) v).setEdthint(info.getTips() + "(必填)");
                            } else {
                                ((TitleEditextView) v).setEdthint(info.getTips());
                            }
                        }
                        // Only a non-empty value is written, so the view keeps its current text
                        // when the field is blank.
                        if (!StringUtil.getInstance().isNullStr(info.getFieldValue())) {
                            ((TitleEditextView) v).setEdtText(info.getFieldValue());
                        }
                        if (info.getFieldName().equals("ApprovalMode")) {
                            ((TitleEditextView) v).setTitle(getString(R.string.first_approvaler));
                            ((TitleEditextView) v).setEdthint(getString(R.string.first_approvaler_hint));
                        }
                    } else if (v instanceof EditText) {
                        ((EditText) v).setText(info.getFieldValue());
                        // The text above is set even when the value is empty; the hint follows the
                        // same required-suffix rule as the TitleEditextView branch.
                        if (!StringUtil.getInstance().isNullStr(info.getTips())) {
                            if (info.getIsRequired() == 1) {
                                ((EditText) v).setHint(info.getTips() + "(必填)");
                            } else {
                                ((EditText) v).setHint(info.getTips());
                            }
                        }
                    } else if (v instanceof TextView) {
                        ((TextView) v).setText(info.getFieldValue());
                        if (!StringUtil.getInstance().isNullStr(info.getTips())) {
                            if (info.getIsRequired() == 1) {
                                ((TextView) v).setHint(info.getTips() + "(必填)");
                            } else {
                                ((TextView) v).setHint(info.getTips());
                            }
                        }
                    }
                    // Only the show case reports success; the hide cases fall through with false.
                    issuccess = true;
                    break;
                default:
                    v.setVisibility(View.GONE);
            }
            return issuccess;
        }
    }

    /**
     * Seeds runtime lists after initShowView. Task id 0 is a new form: the logged-in user becomes
     * applicant and first fellow traveller, and the currency defaults come from string resources.
     * Otherwise the lists come from the saved form's detail tables. Tag adapters are then built
     * for the destination and fellow rows, but only when those rows are visible.
     */
    private void initDefaultData() {
        if (creatcheck.getTaskid() == 0) {//新建
            applyUserInfoEntity = Application.getApplication().getUserInfoEntity();
            applyUserInfoEntity.setRequestor(applyUserInfoEntity.getUserDspName());
            applyUserInfoEntity.setRequestorUserId(applyUserInfoEntity.getUserId());
            if (userinfos == null) {
                userinfos = new ArrayList<>();
            }
            // The applicant starts as the only fellow traveller, so a new form already sends one
            // staff row.
            userinfos.add(applyUserInfoEntity);
            currencyEntity.setCurrency(getString(R.string.rmb));
            currencyEntity.setCurrencyCode(getString(R.string.rmb_coed));
            currencyEntity.setCurrencyShort(getString(R.string.rmb_short));
            currencycode.setEdtText(currencyEntity.getCurrency());
        } else {
            applyUserInfoEntity = Application.getApplication().getUserInfoEntity();//默认出发人 申请人均为自己
            // Each saved destination becomes a CityInfoEntity, giving chooseCity the same shape
            // the city picker returns.
            DetileDateEntity detile = creatcheck.getFormData().getDetail();
            tocity = detile.getSa_travelcitydetail();//目的地
            if (tocity != null && tocity.size() > 0) {
                for (ToCityEntity entity : tocity) {
                    CityInfoEntity cityInfoEntity = new CityInfoEntity();
                    cityInfoEntity.setCityName(entity.getToCity());
                    cityInfoEntity.setCityCode(entity.getToCityCode());
                    chooseCity.add(cityInfoEntity);
                }
            }
            // Fellow travellers and the three plan lists are taken from the saved detail.
            userinfos = (ArrayList<UserInfoEntity>) detile.getSa_travelstaffdetail();
            planePlanEntities = detile.getSa_travelflightdetail();//机票
            hotelPlanEntities = detile.getSa_travelhoteldetail();//酒店计划
            trainPlanEntities = detile.getSa_traveltraindetail();//火车计划
        }
        // A hidden row gets no adapter and tocitys stays null; check() reads tocitys only when map
        // holds 1 for ToCityCode, which requires the row to have been shown.
        if (rltocity.getVisibility() == View.VISIBLE) {

            if (tocitys == null) {
                tocitys = new ArrayList<>();
            }
            for (CityInfoEntity cityInfoEntity : chooseCity) {
                tocitys.add(cityInfoEntity.getCityName());
            }
            tocityadapter = new TagAdapter<String>(tocitys) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    RelativeLayout rl = (RelativeLayout) LayoutInflater.from(BusinesstravelApplyAcitivity.this)
                            .inflate(R.layout.item_horscroll, tagtocity, false);
                    TextView tv = (TextView) rl.findViewById(R.id.tv_horscroll);
                    tv.setText(s);
                    return rl;
                }
            };
            tagtocity.setAdapter(tocityadapter);
        }
        // Tags start from display names; the picker result path later fills users from
        // getRequestor instead.
        if (rlfellowofficers.getVisibility() == View.VISIBLE) {
            if (users == null) {
                users = new ArrayList<>();
            }
            for (UserInfoEntity u : userinfos) {
                users.add(u.getUserDspName());
            }
            userinfosAdapter = new TagAdapter<String>(users) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    RelativeLayout rl = (RelativeLayout) LayoutInflater.from(BusinesstravelApplyAcitivity.this)
                            .inflate(R.layout.item_horscroll, tagtocity, false);
                    TextView tv = (TextView) rl.findViewById(R.id.tv_horscroll);
                    tv.setText(s);
                    return rl;
                }
            };
            tagfellowo.setAdapter(userinfosAdapter);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save skips check(), so a draft can be stored with required fields empty; nothing is
            // sent while ClickUtil.isFastClick returns true.
            case R.id.btn_bsta_save:
                if (!ClickUtil.isFastClick()){


                    FromDataEntity dateFromLocal = getDateFromLocal();
                    LogUtil.E("上传数据", dateFromLocal.toString());
                    // bpmsave gets the applicant's requestor id, the flow guid, the literal
                    // "F0001", the task id and the form JSON. Success shows the server message and
                    // closes the screen; failure only shows the message and keeps the form.
                    NetAPI.bpmsave(applyUserInfoEntity.getRequestorUserId(), creatcheck.getFlowGuid(), "F0001", "", creatcheck.getTaskid(), dateFromLocal.toJson(), "",
                            new OkHttpHelper.MsgCallBack() {
                                @Override
                                public void start() {
                                    // start and complite bracket the request with the progress
                                    // indicator.
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(RequestMsgBean result) {
                                    TostUtil.show(result.getMsg());
                                    finish();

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
                if (!ClickUtil.isFastClick()){

                    // Outside page type 103 a valid form is submitted with bpmsubmit, using the
                    // same arguments as save.
                    if (PageType != 103) {
                        if (check()) {
                            FromDataEntity toJson = getDateFromLocal();
                            NetAPI.bpmsubmit(applyUserInfoEntity.getRequestorUserId(), creatcheck.getFlowGuid(), "F0001", "", creatcheck.getTaskid(), toJson.toJson(), "", new OkHttpHelper.MsgCallBack() {
                                @Override
                                public void start() {
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(RequestMsgBean result) {
                                    TostUtil.show(result.getMsg());

                                    finish();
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
                    } else {
                        // Page type 103 passes the commit label as the first argument, with TaskId
                        // and procId from the start extras, to bpmapprove.
                        if (check()) {
                            FromDataEntity toJson = getDateFromLocal();
                            NetAPI.bpmapprove(getString(R.string.commit), "", TaskId, procId, "F0001", toJson.toJson(), "", new OkHttpHelper.MsgCallBack() {
                                @Override
                                public void start() {
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(RequestMsgBean result) {
                                    TostUtil.show(result.getMsg());

                                    finish();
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
                break;
            case R.id.tv_bst_godate:
                // Departure date needs no precondition; recordDate prefills it when empty.
                isStartDate = true;
                recordDate();
                break;
            case R.id.tv_bst_backdate:
                isStartDate = false;
                // The return date can only be picked once a departure date exists; otherwise a
                // toast asks for it first.
                if (StringUtil.getInstance().isNullStr(tv_fromdate.getText().toString().trim())) {
                    TostUtil.show(getString(R.string.start_time));
                } else {
                    recordDate();
                }
                break;
            case R.id.ttv_bstal_fromcitycode:
                // The picker gets the current departure name as ischoose; its single result lands
                // in the chooseFromCity branch.
                chooseFromCity = true;
                Bundle bundle = new Bundle();
                bundle.putString("ischoose", fromcitycode.getText());
                startActivityForResult(ChooseCityActitivy.class, bundle, KEY_CHOOSECITY);
                break;
            case R.id.tv_bstal_add_tocitycode:
                // The destination picker receives the current selection and type 2, and returns a
                // list that replaces chooseCity.
                chooseFromCity = false;
                Bundle type = new Bundle();
                type.putParcelableArrayList("ChooseCityInfo", (ArrayList<? extends Parcelable>) chooseCity);
                type.putInt("type", 2);
                startActivityForResult(ChooseCityActitivy.class, type, KEY_CHOOSECITY);
                break;
            case R.id.tv_bstal_add_fellowfficers:
                isChooseApplyid = false;//不是选择申请人
                // The picker receives the logged-in user, the current userinfos as default, action
                // 2 and type 1; its list comes back on KEY_CHOOSEFELLOWOFFICERS.
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("requestuserid", Application.getApplication().getUserInfoEntity());
                bundle2.putParcelableArrayList("default", userinfos);
                bundle2.putInt("action", 2);
                bundle2.putInt("type", 1);
                startActivityForResult(ChooseOfficersActivity.class, bundle2, KEY_CHOOSEFELLOWOFFICERS);
                break;
            case R.id.ttv_bstal_currencyCode:
                Bundle data = new Bundle();
                // The picker gets the currency list from the controller and the current currency
                // name as preselected value.
                data.putParcelableArrayList(ChooseCurrencyActivity.DEFAULT_VALUE, (ArrayList<? extends Parcelable>) currencyEntities);
                data.putString(ChooseCurrencyActivity.CHOOSE_VALUE, currencycode.getText());//默认选中项
                startActivityForResult(ChooseCurrencyActivity.class, data, KEY_CHOOSECURRENCY);
                break;
            case R.id.ttv_bstal_approvalmode:
                Bundle bundle3 = new Bundle();
                // The approver picker gets the applicant, action 3 and type 1; its user comes back
                // on KEY_CHOOSEAPPROVALMODE.
                bundle3.putParcelable("requestuserid", applyUserInfoEntity);
                bundle3.putInt("action", 3);
                bundle3.putInt("type", 1);
                startActivityForResult(ChooseOfficersActivity.class, bundle3, KEY_CHOOSEAPPROVALMODE);
                break;
            case R.id.tv_bstal_add_fal:
                // A new flight plan starts from the departure date text, fromcity and the
                // applicant.
                Bundle bundle4 = new Bundle();
                bundle4.putString("fromdate", tv_fromdate.getText().toString().trim());
                bundle4.putParcelable("fromcity", fromcity);
                bundle4.putParcelable("requerster", applyUserInfoEntity);

                startActivityForResult(AddPlanPlaneActivity.class, bundle4, KEY_PLAN_PLANE);
                break;
            case R.id.tv_bstal_add_hp:
                // A new hotel plan gets both trip dates and the departure city but no applicant.
                Bundle hp = new Bundle();
                hp.putString("fromdate", tv_fromdate.getText().toString().trim());
                hp.putParcelable("fromcity", fromcity);
                hp.putString("enddate", tv_enddate.getText().toString().trim());
                startActivityForResult(AddPlanHotelActivity.class, hp, KEY_PLAN_HOTEL);
                break;
            case R.id.tv_bstal_add_tp:
                // A new train plan gets the same inputs as a new flight plan.
                Bundle bundle6 = new Bundle();
                bundle6.putString("fromdate", tv_fromdate.getText().toString().trim());
                bundle6.putParcelable("fromcity", fromcity);
                bundle6.putParcelable("requerster", applyUserInfoEntity);

                startActivityForResult(AddPlanTrainActivity.class, bundle6, KEY_PLAN_TRAIN);
                break;
        }
    }

    /**
     * 启动其他activity 返回值在这里处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled picker leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KEY_CHOOSECITY://选择出发地或目的地
                    if (data != null) {
                        // chooseFromCity, set when the picker was opened, decides whether the
                        // result is one departure city or the whole destination list.
                        if (chooseFromCity) {
                            CityInfoEntity cityInfoEntity = null;

                            Parcelable parcelable = data.getExtras().getParcelable("CityInfo");//选择后的结果
                            if (parcelable != null) {
                                if (parcelable instanceof CityInfoEntity) {
                                    cityInfoEntity = (CityInfoEntity) parcelable;
                                }
                            }

                            if (cityInfoEntity != null) {
                                fromcity = cityInfoEntity;
                                fromcitycode.setEdtText(fromcity.getCityName());

                                LogUtil.E("返回的出发地", fromcity.toString());
                            }
                        } else {

                            // A non-empty list replaces the destinations and rebuilds the tag
                            // names; an empty or missing list clears both, so deselecting
                            // everything in the picker removes every destination.
                            List<CityInfoEntity> cityInfoEntities = data.getParcelableArrayListExtra("CityInfo");
                            if (cityInfoEntities != null && cityInfoEntities.size() > 0) {
                                if (cityInfoEntities != null && cityInfoEntities.size() > 0) {
                                    chooseCity.clear();
                                    chooseCity.addAll(cityInfoEntities);
                                    LogUtil.E("返回的目的地", chooseCity.toString());
                                    tocitys.clear();
                                    for (CityInfoEntity c:chooseCity){
                                        tocitys.add(c.getCityName());
                                    }
                                    tocityadapter.notifyDataChanged();
                                }
                            } else {
                                chooseCity.clear();
                                tocitys.clear();
                                tocityadapter.notifyDataChanged();
                            }

                        }

                    }

                    break;
                case KEY_CHOOSEUSER://选择申请人
                    // A returned USER replaces the applicant and its requestor name is shown; a
                    // missing result intent only shows a toast.
                    UserInfoEntity check = null;
                    if (data != null) {
                        Parcelable parcelable = data.getExtras().getParcelable("USER");//选择后的结果
                        if (parcelable != null) {
                            if (parcelable instanceof UserInfoEntity) {
                                check = (UserInfoEntity) parcelable;
                            }
                        }
                        if (check != null) {
                            applyUserInfoEntity = check;
                            requestoruserid.setEdtText(check.getRequestor());//用户名
                        }
                    } else {
                        TostUtil.show("No date");
                    }
                    break;
                case KEY_CHOOSEFELLOWOFFICERS://选择同行人
                    if (data != null) {
                        // Returned users replace userinfos in place and the tag labels are rebuilt
                        // from getRequestor; an empty or missing list clears both lists.
                        List<UserInfoEntity> fllowfficers = data.getExtras().getParcelableArrayList("USER");//选择后的结果
                        if (fllowfficers != null && fllowfficers.size() > 0) {
                            userinfos.clear();
                            userinfos.addAll(fllowfficers);
                            LogUtil.E("返回上传的出差人员信息", userinfos.toString());
                            users.clear();
                            for (UserInfoEntity s : userinfos) {
                                users.add(s.getRequestor());
                            }
                            userinfosAdapter.notifyDataChanged();
                        } else {
                            userinfos.clear();
                            users.clear();
                            userinfosAdapter.notifyDataChanged();
                        }
                    } else {
                        TostUtil.show("No date");
                    }
                    break;
                case KEY_CHOOSECURRENCY:
                    if (data != null) {
                        // The chosen entity replaces currencyEntity, so the CurrencyCode and
                        // Currency columns sent later come from it.
                        Bundle bundle = data.getExtras();
                        Parcelable parcelable = bundle.getParcelable(ChooseCurrencyActivity.CHOOSE_VALUE);//选择后的结果
                        if (parcelable != null) {
                            if (parcelable instanceof NewExpenseHintEntity.CurrencysEntity) {
                                currencyEntity = (NewExpenseHintEntity.CurrencysEntity) parcelable;
                            }
                        }
                        // currencyEntity keeps its old value when the result is not a
                        // NewExpenseHintEntity.CurrencysEntity, so this test is always true and the text is refreshed.
                        if (currencyEntity != null) {
                            currencycode.setEdtText(currencyEntity.getCurrency());
                        }
                    }

                    break;
                case KEY_CHOOSEAPPROVALMODE:
                    // The returned user becomes approvaluserentity, and its requestor name fills
                    // the approver view sent as FirstHandlerUserName.
                    UserInfoEntity approvalmode = null;
                    if (data != null) {
                        Parcelable parcelable = data.getExtras().getParcelable("USER");//选择后的结果
                        if (parcelable != null) {
                            if (parcelable instanceof UserInfoEntity) {
                                approvalmode = (UserInfoEntity) parcelable;
                            }
                        }
                        if (approvalmode != null) {
                            approvaluserentity = approvalmode;
                            this.approvalmode.setEdtText(approvaluserentity.getRequestor());
                        }
                    } else {
                        TostUtil.show("No date");
                    }
                    break;
                case KEY_PLAN_PLANE:
                    PlanePlanEntity planePlanEntity = null;
                    if (data != null) {
                        Parcelable parcelable = data.getExtras().getParcelable("valuse");//选择后的结果
                        if (parcelable != null) {
                            if (parcelable instanceof PlanePlanEntity) {
                                planePlanEntity = (PlanePlanEntity) parcelable;
                            }
                        }
                        if (planePlanEntity != null) {
                            // getPostin -1 marks a new row, which is appended; any other value
                            // replaces that index, so it must lie inside the list. The list height
                            // is recomputed afterwards for the new row count.
                            if (planePlanEntity.getPostin() == -1) {
                                planePlanEntities.add(planePlanEntity);
                            } else {
                                planePlanEntities.set(planePlanEntity.getPostin(), planePlanEntity);
                            }
                            planePlanAdapter.notifyDataSetChanged();
                            ListViewHeightUtils.setListViewHeightBasedOnChildren(lvfp);
                        }
                    } else {
                        TostUtil.show("No date");
                    }

                    break;
                case KEY_PLAN_HOTEL:
                    HotelPlanEntity hotelPlanEntity = null;
                    if (data != null) {
                        Parcelable parcelable = data.getExtras().getParcelable("valuse");//选择后的结果
                        if (parcelable != null) {
                            if (parcelable instanceof HotelPlanEntity) {
                                hotelPlanEntity = (HotelPlanEntity) parcelable;
                            }
                        }
                        if (hotelPlanEntity != null) {
                            // Same rule for hotel rows, read through getPostion: -1 appends, any
                            // other index replaces that row.
                            if (hotelPlanEntity.getPostion() == -1) {
                                hotelPlanEntities.add(hotelPlanEntity);
                            } else {
                                hotelPlanEntities.set(hotelPlanEntity.getPostion(), hotelPlanEntity);
                            }
                            hotelPlanAdapter.notifyDataSetChanged();
                            ListViewHeightUtils.setListViewHeightBasedOnChildren(lvhp);
                        }
                    } else {
                        TostUtil.show("No date");
                    }

                    break;
                case KEY_PLAN_TRAIN:
                    TrainPlanEntity trainPlanEntity = null;
                    if (data != null) {
                        Parcelable parcelable = data.getExtras().getParcelable("valuse");//选择后的结果
                        if (parcelable != null) {
                            if (parcelable instanceof TrainPlanEntity) {
                                trainPlanEntity = (TrainPlanEntity) parcelable;
                            }
                        }
                        if (trainPlanEntity != null) {
                            // Same rule for train rows: -1 appends, any other index replaces that
                            // row, then the height is recomputed.
                            if (trainPlanEntity.getPostion() == -1) {
                                trainPlanEntities.add(trainPlanEntity);
                            } else {
                                trainPlanEntities.set(trainPlanEntity.getPostion(), trainPlanEntity);
                            }
                            trainPlanAdapter.notifyDataSetChanged();
                            ListViewHeightUtils.setListViewHeightBasedOnChildren(lvtp);
                        }
                    } else {
                        TostUtil.show("No date");
                    }

                    break;
            }

        }
    }

    /**
     * Opens the date popup for the field chosen by isStartDate. An empty field is first prefilled
     * from TimeUtile.getCurrDate as year/month/day, and the popup writes the chosen text back. On
     * dismiss the pair is compared with checkDate and the field just edited is cleared when the
     * order is wrong; datepop is then nulled so the next call builds a fresh popup from the
     * current text.
     */
    private void recordDate() {

        collapseSoftInputMethod();
        // A popup still on screen is closed before another is opened.
        if (datepop != null && datepop.isShowing()) {
            datepop.dismiss();
        }
        // The popup is seeded with the target field's current text only when it is created.
        if (datepop == null) {
            if (isStartDate) {
                datepop = new DateChoosePoP(BusinesstravelApplyAcitivity.this, tv_fromdate.getText().toString());
            } else {
                datepop = new DateChoosePoP(BusinesstravelApplyAcitivity.this, tv_enddate.getText().toString());
            }
        }

        if (isStartDate) {
            if (StringUtil.getInstance().isNullStr("" + tv_fromdate.getText())) {
                int[] date = new int[3];
                TimeUtile.getCurrDate(date);
                int year = date[0];
                int month = date[1];
                int day = date[2];
                // The month is incremented by one and both parts are zero-padded, so month 2 and
                // day 5 give the parts 03 and 05.
                if (month + 1 < 10) {
                    tv_fromdate.setText("" + year + "/" + "0" + (month + 1) + "/" + ((day < 10) ? "0" + day : day));
                } else {
                    tv_fromdate.setText("" + year + "/" + (month + 1) + "/" + ((day < 10) ? "0" + day : day));
                }

            }

            // The save button serves only as the anchor view for placing the popup at the bottom.
            datepop.showAtLocation(save, Gravity.BOTTOM, 0, datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
                @Override
                public void getBackData(String backdata) {
                    tv_fromdate.setText(backdata);
                }
            });
        } else {

            if (StringUtil.getInstance().isNullStr("" + tv_enddate.getText())) {
                int[] date = new int[3];
                TimeUtile.getCurrDate(date);
                int year = date[0];
                int month = date[1];
                int day = date[2];
                if (month + 1 < 10) {
                    tv_enddate.setText("" + year + "/" + "0" + (month + 1) + "/" + ((day < 10) ? "0" + day : day));
                } else {
                    tv_enddate.setText("" + year + "/" + (month + 1) + "/" + ((day < 10) ? "0" + day : day));
                }

            }
            datepop.showAtLocation(save, Gravity.BOTTOM, 0, datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
                @Override
                public void getBackData(String backdata) {
                    tv_enddate.setText(backdata);

                }
            });
        }
        datepop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在这里做时间的判断
                if(!isStartDate){//如果点的是回程日期
                    // checkDate is false when the return is earlier than the departure or empty;
                    // the return date is then cleared.
                    if (!checkDate(tv_fromdate.getText().toString(), tv_enddate.getText().toString())) {
                        TostUtil.show("返回时间不能早于出发时间");
                        tv_enddate.setText("");
                    }
                }else{
                    // A new departure date is checked only against an existing return date, and a
                    // conflict clears the departure instead.
                    if (!StringUtil.getInstance().isNullStr(""+tv_enddate.getText())){//点的是出发
                        if (!checkDate(tv_fromdate.getText().toString(), tv_enddate.getText().toString())) {
                            TostUtil.show("出发时间应早于返回时间");
                            tv_fromdate.setText("");
                        }
                    }

                }

                // Dropping the reference makes the next recordDate call create a popup seeded from
                // the field's current text.
                datepop = null;

            }
        });

    }

    /**
     * Walks the same field list as initShowView and, for each field whose map flag is 1, tests the
     * bound view; the first empty one shows its dialog and stops the scan. Returns true only when
     * no required field is empty. Plans, travel type and currency name are never tested.
     */
    private boolean check() {
        boolean isAllert = true;
        for (ViewInfoEntity info :creatcheck.getFormFields()){
            // Returning at the top of the next iteration shows at most one dialog per call; a
            // failure on the last entry reaches the final return instead.
            if (!isAllert)return false;
            // Entries with no field name are skipped, as in initShowView.
            if(StringUtil.getInstance().isNullStr(info.getFieldName()))continue;
            switch (info.getFieldName()){
                case "RequestorUserId":
                    if (map.get("RequestorUserId") == 1){//必输
                        if(StringUtil.getInstance().isNullStr(requestoruserid.getText())){//输入为空时

                            showDialog(null, getString(R.string.updata_username), getString(R.string.sure));
                            isAllert =false;
                        }
                    }
                    break;
                case "Reason":
                    if (map.get("Reason") == 1){
                        if(StringUtil.getInstance().isNullStr(reason.getText())){
                            showDialog(null, getString(R.string.bs_reason_hint), getString(R.string.sure));
                            isAllert =false;
                        }
                    }
                    break;
                case "TravelType":

                    break;
                case "FromDate":
                    // The departure date is tested first and the return date only when a departure
                    // exists; each failure breaks out of the switch.
                    if (map.get("FromDate") == 1){//出发地时间
                        if (StringUtil.getInstance().isNullStr(tv_fromdate.getText()+"")){//输入为空时
                            showDialog(null,getString(R.string.choose_start_date), getString(R.string.sure));
                            isAllert =false;
                            break;
                        }else if (StringUtil.getInstance().isNullStr(tv_enddate.getText()+"")){
                            showDialog(null,getString(R.string.choose_end_date), getString(R.string.sure));
                            isAllert =false;
                            break;
                        }
                    }
                    break;
                case "FromCityCode":
                    if (map.get("FromCityCode") == 1){
                        if(StringUtil.getInstance().isNullStr(fromcitycode.getText())){//输入为空时
                            showDialog(null,getString(R.string.bs_set_out_hint), getString(R.string.sure));
                            isAllert =false;
                        }
                    }

                    break;
                case "ToCityCode":
                    // tocitys is non-null here: map holds 1 only when the destination row was
                    // shown, and initDefaultData then created the list.
                    if (map.get("ToCityCode").intValue() == 1){//输入为空时
                        if (tocitys.size()==0){
                            showDialog(null,getString(R.string.check_choose_message)+getString(R.string.bs_set_destination), getString(R.string.sure));
                            isAllert =false;
                        }
                    }
                    break;
                case "FellowOfficers":
                    if (map.get("FellowOfficers").intValue() == 1){//同行人
                        // A new form starts with the applicant in userinfos, so this fails only
                        // after every traveller has been removed by tag or in the picker.
                        if (userinfos.size()==0){
                            showDialog(null, getString(R.string.colleague_ischoose), getString(R.string.sure));
                            isAllert =false;
                        }
                    }

                    break;
                case "AdvanceAmount":
                    if (map.get("AdvanceAmount").intValue() == 1){//预支金额
                        if (StringUtil.getInstance().isNullStr(et_bstal_advanceamount.getText()+"")){
                            showDialog(null, getString(R.string.advance_hint), getString(R.string.sure));
                            isAllert =false;

                        }

                    }

                    break;
                case "CurrencyCode":

                    if (map.get("CurrencyCode").intValue() == 1){//币种
                        if (StringUtil.getInstance().isNullStr(currencycode.getText()+"")){
                            showDialog(null, getString(R.string.advance_hint), getString(R.string.sure));
                            isAllert =false;

                        }

                    }
                    break;
                case "Currency":

                    break;
                case "IsContractsHotel":
                    // The map flag follows the radio answer through onCheckedChanged; the button
                    // id is tested again so only a selected no-contract answer with an empty
                    // reason fails.
                    if (map.get("IsContractsHotel") == 1){//是否签约酒店
                        if(rg_bstal_iscontractshotel.getCheckedRadioButtonId()==R.id.rb_bstal_nohotel){//点击了否
                            if (StringUtil.getInstance().isNullStr(notcontractsreason.getText()+"")){
                                showDialog(null,getString(R.string.no_contract_hotel_reson), getString(R.string.sure));
                                isAllert = false;
                            }
                        }
                    }
                    break;
                case "NotContractsReason":
                    break;
                case "IsSupplierBear":
                    if (map.get("IsSupplierBear").intValue() == 1){
                        if (rg_bstal_issupplierbear.getCheckedRadioButtonId()==R.id.rb_bstal_issupplierbear){//点击了是
                            if (StringUtil.getInstance().isNullStr(supplierevaluation.getText()+"")){
                                showDialog(null,getString(R.string.no_is_suppliers_reson), getString(R.string.sure));
                                isAllert = false;
                            }
                        }
                    }
                    break;
                case "SupplierEvaluation":

                    break;
                case "IsSelfDrive":
                    if (map.get("IsSelfDrive").intValue() == 1){//是否自驾
                        if ( rl_bstal_isselfdrive.getCheckedRadioButtonId()==R.id.rb_bstal_isselfdrive){//点击了是
                            if (StringUtil.getInstance().isNullStr(selfdrivereason.getText()+"")){
                                showDialog(null,getString(R.string.no_is_self_driving_reson), getString(R.string.sure));
                                isAllert = false;
                            }
                        }

                    }
                    break;
                case "SelfDriveReason":

                    break;
                case "Reserved1":
                    if (map.get("Reserved1") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved1.getText()+"")){
                            // The message starts with the enter string for editable fields or the
                            // choose string otherwise, followed by the field's title.
                            showDialog(null,(reserved1.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved1.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved2":
                    if (map.get("Reserved2") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved2.getText()+"")){
                            showDialog(null,(reserved2.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved2.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved3":

                    if (map.get("Reserved3") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved3.getText()+"")){
                            showDialog(null,(reserved3.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved3.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved4":
                    if (map.get("Reserved4") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved4.getText()+"")){
                            showDialog(null,(reserved4.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved4.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved5":
                    if (map.get("Reserved5") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved5.getText()+"")){
                            showDialog(null,(reserved5.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved5.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved6":
                    if (map.get("Reserved6") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved6.getText()+"")){
                            showDialog(null,(reserved6.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved6.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved7":

                    if (map.get("Reserved7") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved7.getText()+"")){
                            showDialog(null,(reserved7.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved7.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved8":

                    if (map.get("Reserved8") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved8.getText()+"")){
                            showDialog(null,(reserved8.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved8.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved9":

                    if (map.get("Reserved9") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved9.getText()+"")){
                            showDialog(null,(reserved9.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved9.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Reserved10":
                    if (map.get("Reserved10") == 1){//输入为空时
                        if (StringUtil.getInstance().isNullStr(reserved10.getText()+"")){
                            showDialog(null,(reserved10.getEditble()?getString(R.string.check_enter_message):getString(R.string.check_choose_message))+reserved10.getTitle(), getString(R.string.sure));
                            isAllert = false;
                        }
                    }

                    break;
                case "Remark":
                    if(map.get("Remark") == 1){
                        if (StringUtil.getInstance().isNullStr(remark.getText()+"")){
                            showDialog(null, getString(R.string.remark_hint), getString(R.string.sure));
                            isAllert = false;
                        }
                    }
                    break;
                case "ApprovalMode":
                    // The approver is demanded whenever its view was shown, since initShowView
                    // stores 1 for it on visibility alone.
                    if (map.get("ApprovalMode") == 1){
                        if (StringUtil.getInstance().isNullStr(approvalmode.getText()+"")){
                            showDialog(null, getString(R.string.choose_approvaler), getString(R.string.sure));
                            isAllert = false;
                        }

                    }
                    break;
                case "FlightPlan":

                    break;
                case "RoomPlan":

                    break;
                case "TrainPlan":

                    break;
                default:
                    break;
            }
        }
        return isAllert;
    }

    //返回时间不早于出发时间时为 true
    public boolean checkDate(String startdata, String enddata) {


        // Splits both strings on "/" and compares year, month and day as integers, so "03" and "3"
        // are equal. True when the end is on or after the start; same year and month with end day
        // 9 against start day 10 gives false.
        boolean flag = false;
        // && binds tighter than ||, so this yields false for a null start or an empty end; parts
        // that are not numbers throw from parseInt.
        if (startdata == null&&StringUtil.getInstance().isNullStr(startdata)||StringUtil.getInstance().isNullStr(enddata)) {
            flag = false;
        } else {

            String[] from = startdata.split("/");
            String[] end = enddata.split("/");

            if (Integer.parseInt(end[0])>=Integer.parseInt(from[0])){
                if (Integer.parseInt(end[0]) == Integer.parseInt(from[0])) {
                    if (Integer.parseInt(end[1])>=Integer.parseInt(from[1])){
                        if (Integer.parseInt(end[1]) == Integer.parseInt(from[1])) {
                            if (Integer.parseInt(end[2])>=Integer.parseInt(from[2])){
                                flag = true;
                            }
                        }else{
                            flag = true;
                        }
                    }
                } else {
                    flag = true;
                }
            }

        }
        return flag;
    }

    /**
     * Builds the payload for save and commit: one main record from getFromMainDate plus the detail
     * tables from getFromDetailDate; toJson on the result is what the NetAPI calls receive.
     */
    public FromDataEntity getDateFromLocal() {
        FromDataEntity fromDataEntity = new FromDataEntity();
        FormMainDateEntity fromMainDateEntity = getFromMainDate();
        fromDataEntity.addFromMainEntity(fromMainDateEntity);
        fromDataEntity.addFromDetileEntity(getFromDetailDate());
        return fromDataEntity;
    }

    /**
     * 构建MainFroms
     */
    public FormMainDateEntity getFromMainDate() {
        // Names and values are parallel lists, the value at each index belonging to the key at
        // that index, so a new column needs a key here and a matching case in getValuesFromKey.
        FormMainDateEntity fromMainDateEntity = new FormMainDateEntity();
        fromMainDateEntity.setTableName("Sa_TravelApp");
        List<String> key = new ArrayList<>();
        key.add("SerialNo");
        key.add("Reason");
        key.add("TravelType");
        key.add("FromDate");
        key.add("ToDate");
        key.add("FromCityCode");
        key.add("FromCity");
        key.add("ToCityCode");
        key.add("ToCity");
        key.add("FellowOfficersId");
        key.add("FellowOfficers");
        key.add("AdvanceAmount");
        key.add("CurrencyCode");
        key.add("Currency");
        key.add("IsContractsHotel");
        key.add("NotContractsReason");
        key.add("IsSupplierBear");
        key.add("SupplierEvaluation");
        key.add("IsSelfDrive");
        key.add("SelfDriveReason");
        key.add("Attachments");
        key.add("Remark");
        key.add("FirstHandlerUserId");
        key.add("FirstHandlerUserName");
        key.add("TwoHandlerUserId");
        key.add("IsExpense");
        key.add("Status");
        key.add("OperatorUserId");
        key.add("Operator");
        key.add("RequestorUserId");
        key.add("RequestorAccount");
        key.add("Requestor");
        key.add("RequestorHRID");
        key.add("RequestorDeptId");
        key.add("RequestorDept");
        key.add("RequestorDate");
        key.add("CompanyId");
        key.add("Reserved1");
        key.add("Reserved2");
        key.add("Reserved3");
        key.add("Reserved4");
        key.add("Reserved5");
        key.add("Reserved6");
        key.add("Reserved7");
        key.add("Reserved8");
        key.add("Reserved9");
        key.add("Reserved10");

        fromMainDateEntity.setFieldNames(key);

        List<String> valuse = new ArrayList<>();
        // Non-null values are turned into strings by concatenation, so view text and integers
        // become plain text while null stays null. Keys with no case, such as SerialNo, get null.
        for (String k : key) {
            Object a = getValuesFromKey(k);
            valuse.add(a == null ? null : "" + a);
        }
        fromMainDateEntity.setFieldValues(valuse);
        return fromMainDateEntity;
    }

    /**
     * Maps one main-table column name to the current view or entity value; blank or unmatched keys
     * return null.
     */
    private Object getValuesFromKey(String key) {
        Object o = null;
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "RequestorUserId":
                    // This column takes the applicant's getUserId, while the network calls and
                    // staff rows use getRequestorUserId.
                    o = applyUserInfoEntity.getUserId();
                    break;
                case "Operator":
                    // Operator columns read the logged-in user from Application at send time.
                    o = Application.getApplication().getUserInfoEntity().getUserDspName();
                    break;
                case "OperatorUserId":
                    o = Application.getApplication().getUserInfoEntity().getUserId();
                    break;
                case "RequestorAccount":
                    o = applyUserInfoEntity.getRequestorAccount();
                    break;
                case "Requestor":
                    o = applyUserInfoEntity.getRequestor();
                    break;
                case "RequestorHRID":
                    o = applyUserInfoEntity.getRequestorHRID();
                    break;
                case "RequestorDeptId":
                    o = applyUserInfoEntity.getRequestorDeptId();
                    break;
                case "RequestorDept":
                    o = applyUserInfoEntity.getRequestorDept();
                    break;
                case "RequestorDate":
                    o = requestordate;
                    break;
                case "CompanyId":
                    o = applyUserInfoEntity.getCompanyId();
                    break;
                case "Reason":
                    o = reason.getText();
                    break;
                case "TravelType":
                    // With no travel type button checked the value stays null.
                    switch (travelTypeRadioGroup.getCheckedRadioButtonId()){
                        case R.id.rb_bstal_inland:
                            o = 0;
                            break;
                        case R.id.rb_bstal_abroad:
                            o = 1;
                            break;
                    }
                    break;
                case "FromDate":
                    if (!tv_fromdate.getText().equals("")) {
                        o = tv_fromdate.getText();
                    }
                    break;
                case "ToDate":
                    if (!tv_enddate.getText().equals("")) {
                        o = tv_enddate.getText();
                    }
                    break;
                case "FromCityCode":
                    if (fromcity != null) {
                        o = fromcity.getCityCode();
                    }
                    break;
                case "FromCity":
                    if (fromcity != null) {
                        o = fromcity.getCityName();
                    }
                    break;
                case "ToCityCode":
                    // Codes are joined with commas in chooseCity order, so codes A and B give
                    // "A,B"; an empty list leaves null because the loop never runs.
                    if (chooseCity == null) {
                        o = null;
                    } else {
                        for (int index = 0; index < chooseCity.size(); index++) {
                            if (index == 0) {
                                o = chooseCity.get(index).getCityCode();
                            } else {
                                o = o + "," + chooseCity.get(index).getCityCode();
                            }
                        }
                    }
                    break;
                case "ToCity":
                    if (chooseCity == null) {
                        o = null;
                    } else {
                        for (int index = 0; index < chooseCity.size(); index++) {
                            if (index == 0) {
                                o = chooseCity.get(index).getCityName();
                            } else {
                                o = o + "," + chooseCity.get(index).getCityName();
                            }
                        }
                    }
                    break;
                case "FellowOfficersId":
                    // Fellow ids and names are joined the same way; an empty list sends null.
                    if (userinfos == null) {
                        o = null;
                    } else {
                        for (int index = 0; index < userinfos.size(); index++) {
                            if (index == 0) {
                                o = userinfos.get(index).getUserId() + "";
                            } else {
                                o = o + "," + userinfos.get(index).getUserId();
                            }
                        }
                    }
                    break;
                case "FellowOfficers":
                    if (userinfos == null) {
                        o = null;
                    } else {
                        for (int index = 0; index < userinfos.size(); index++) {
                            if (index == 0) {
                                o = userinfos.get(index).getUserDspName();
                            } else {
                                o = o + "," + userinfos.get(index).getUserDspName();
                            }
                        }
                    }
                    break;
                case "AdvanceAmount":
                    // A trailing point is completed with two zeros, so "12." is sent as "12.00";
                    // an empty field sends null.
                    String a = et_bstal_advanceamount.getText().toString().trim();
                    if (a.endsWith(".")) {
                        a = a + "00";
                    }
                    if (!StringUtil.getInstance().isNullStr(a)) {
                        o = a;
                    }
                    break;
                case "CurrencyCode":
                    o = currencyEntity.getCurrencyCode();
                    break;
                case "Currency":
                    o = currencyEntity.getCurrency();

                    break;
                case "IsContractsHotel":
                    // Contract hotel sends 0 for no and 1 for yes; with neither button checked,
                    // the reason text is sent.
                    switch (rg_bstal_iscontractshotel.getCheckedRadioButtonId()) {
                        case R.id.rb_bstal_nohotel:
                            o = 0;
                            break;
                        case R.id.rb_bstal_ishotel:
                            o = 1;
                            break;
                        default:
                            o = notcontractsreason.getText();
                            break;
                    }
                    break;
                case "NotContractsReason":
                    o = notcontractsreason.getText();
                    break;
                case "IsSupplierBear":
                    // With neither supplier button checked the value stays null.
                    switch (rg_bstal_issupplierbear.getCheckedRadioButtonId()) {
                        case R.id.rb_bstal_nosupplierbear:
                            o = 0;
                            break;
                        case R.id.rb_bstal_issupplierbear:
                            o = 1;
                            break;
                    }
                    break;
                case "SupplierEvaluation":
                    o = supplierevaluation.getText();
                    break;
                case "IsSelfDrive":
                    // Self-drive sends 1 for yes and 0 for no; with neither checked, the
                    // self-drive reason text is sent.
                    switch (rl_bstal_isselfdrive.getCheckedRadioButtonId()) {
                        case R.id.rb_bstal_isselfdrive:
                            o = 1;
                            break;
                        case R.id.rb_bstal_noselfdrive:
                            o = 0;
                            break;
                        default:
                            o = selfdrivereason.getText();
                            break;
                    }
                    break;
                case "SelfDriveReason":
                    o = selfdrivereason.getText();
                    break;
                case "Attachments":
                    o = "";
                    break;
                case "Remark":
                    o = remark.getText();
                    break;
                case "FirstHandlerUserId":
                    // The approver id comes from approvaluserentity, set by FirstHandlerUserId or
                    // by the approver picker.
                    o = approvaluserentity.getRequestorUserId();
                    break;
                case "FirstHandlerUserName":
                    // The approver name is the visible text of the approver view.
                    o = approvalmode.getText();
                    break;
                case "TwoHandlerUserId":
                    o = "";
                    break;
                case "TowHandlerUserName":
                    o = "";
                    break;
                case "IsExpense":
                    o = "";
                    break;
                case "Status":
                    o = "";
                    break;

                case "Reserved1":
                    o = reserved1.getText();
                    break;

                case "Reserved2":
                    o = reserved2.getText();
                    break;

                case "Reserved3":
                    o = reserved3.getText();
                    break;

                case "Reserved4":
                    o = reserved4.getText();
                    break;

                case "Reserved5":
                    o = reserved5.getText();
                    break;

                case "Reserved6":
                    o = reserved6.getText();
                    break;

                case "Reserved7":
                    o = reserved7.getText();
                    break;

                case "Reserved8":
                    o = reserved8.getText();
                    break;

                case "Reserved9":
                    o = reserved9.getText();
                    break;

                case "Reserved10":
                    o = reserved10.getText();
                    break;
            }
        }

        return o;
    }

    /**
     * Builds one detail table per non-empty list, each stored column by column: one inner list per
     * field name, holding one value per row in row order. Two fellow travellers, for example, give
     * three columns of two entries each. Null or empty lists add no table.
     */
    public List<FormDetailDataEntity> getFromDetailDate() {
        List<FormDetailDataEntity> fromDataEntityList = new ArrayList<>();
        //同行人
        if (userinfos != null && userinfos.size() > 0) {
            FormDetailDataEntity offer = new FormDetailDataEntity();
            offer.setTableName("Sa_TravelStaffDetail");
            List<String> userkey = new ArrayList<>();
            userkey.add("UserId");
            userkey.add("UserDspName");
            userkey.add("RequestorUserId");
            List<List<String>> uservaluse = new ArrayList<>();
            List<String> uids = new ArrayList<>();
            List<String> unames = new ArrayList<>();
            List<String> requestid = new ArrayList<>();
            for (UserInfoEntity u : userinfos) {
                // Each staff row repeats the applicant's requestor id in the third column.
                uids.add(u.getRequestorUserId() + "");
                unames.add(u.getUserDspName());
                requestid.add(applyUserInfoEntity.getRequestorUserId() + "");
            }
            uservaluse.add(uids);
            uservaluse.add(unames);
            uservaluse.add(requestid);
            offer.setFieldNames(userkey);
            // The column lists are passed through a raw List cast into setFieldBigValues.
            offer.setFieldBigValues((List) uservaluse);
            fromDataEntityList.add(offer);
        }
        //目的地
        if (chooseCity != null && chooseCity.size() > 0) {
            FormDetailDataEntity destination = new FormDetailDataEntity();
            destination.setTableName("Sa_TravelCityDetail");
            List<String> citykey = new ArrayList<>();
            citykey.add("ToCityCode");
            citykey.add("ToCity");
            List<List<String>> cityvaluse = new ArrayList<>();
            List<String> citytocitycode = new ArrayList<>();
            List<String> citytocity = new ArrayList<>();
            for (CityInfoEntity c : chooseCity) {
                citytocity.add(c.getCityName());
                citytocitycode.add(c.getCityCode());
            }
            cityvaluse.add(citytocitycode);
            cityvaluse.add(citytocity);
            destination.setFieldNames(citykey);
            destination.setFieldBigValues((List) cityvaluse);
            fromDataEntityList.add(destination);
        }
        //机票计划
        if (planePlanEntities != null && planePlanEntities.size() > 0) {
            FormDetailDataEntity flightplan = new FormDetailDataEntity();
            flightplan.setTableName("Sa_TravelFlightDetail");
            List<String> flightkey = new ArrayList<>();
            flightkey.add("DepartureDate");
            flightkey.add("FromCityCode");
            flightkey.add("FromCity");
            flightkey.add("ToCityCode");
            flightkey.add("ToCity");
            flightkey.add("FlyPeople");
            flightkey.add("Remark");
            List<List<String>> flightvaluse = new ArrayList<>();
            List<String> departuredate = new ArrayList<>();
            List<String> fromcitycode = new ArrayList<>();
            List<String> fromcity = new ArrayList<>();
            List<String> fligthtocitycode = new ArrayList<>();
            List<String> fligthtocity = new ArrayList<>();
            List<String> flypeople = new ArrayList<>();
            List<String> remark = new ArrayList<>();
            for (PlanePlanEntity p : planePlanEntities) {
                departuredate.add(p.getDepartureDate());
                fromcitycode.add(p.getFromCityCode());
                fromcity.add(p.getFromCity());
                fligthtocity.add(p.getToCity());
                fligthtocitycode.add(p.getToCityCode());
                flypeople.add(p.getFlyPeople());
                remark.add(p.getRemark());
            }
            // Columns are added in the same order as the field names; that order, not the order of
            // the add calls inside the loop, pairs each column with its name.
            flightvaluse.add(departuredate);
            flightvaluse.add(fromcitycode);
            flightvaluse.add(fromcity);
            flightvaluse.add(fligthtocitycode);
            flightvaluse.add(fligthtocity);
            flightvaluse.add(flypeople);
            flightvaluse.add(remark);
            flightplan.setFieldNames(flightkey);
            flightplan.setFieldBigValues((List) flightvaluse);
            fromDataEntityList.add(flightplan);
        }
        //酒店计划
        if (hotelPlanEntities != null && hotelPlanEntities.size() > 0) {
            FormDetailDataEntity hotelplan = new FormDetailDataEntity();
            hotelplan.setTableName("Sa_TravelHotelDetail");
            List<String> hotelkey = new ArrayList<>();
            hotelkey.add("CheckInDate");
            hotelkey.add("CheckInCityCode");
            hotelkey.add("CheckInCity");
            hotelkey.add("CheckOutDate");
            hotelkey.add("NumberOfRooms");
            hotelkey.add("Remark");
            List<List<String>> hotelvaluse = new ArrayList<>();
            List<String> checkindate = new ArrayList<>();
            List<String> checkincitycode = new ArrayList<>();
            List<String> checkincity = new ArrayList<>();
            List<String> checkoutdate = new ArrayList<>();
            List<String> numberofrooms = new ArrayList<>();
            List<String> hotelremark = new ArrayList<>();
            for (HotelPlanEntity h : hotelPlanEntities) {
                checkindate.add(h.getCheckInDate());
                checkincitycode.add(h.getCheckInCityCode());
                checkincity.add(h.getCheckInCity());
                checkoutdate.add(h.getCheckOutDate());
                // The room count is turned into text by concatenation so every column holds
                // strings.
                numberofrooms.add(h.getNumberOfRooms() + "");
                hotelremark.add(h.getRemark());
            }
            hotelvaluse.add(checkindate);
            hotelvaluse.add(checkincitycode);
            hotelvaluse.add(checkincity);
            hotelvaluse.add(checkoutdate);
            hotelvaluse.add(numberofrooms);
            hotelvaluse.add(hotelremark);
            hotelplan.setFieldNames(hotelkey);
            hotelplan.setFieldBigValues((List) hotelvaluse);
            fromDataEntityList.add(hotelplan);
        }
        //火车计划
        if (trainPlanEntities != null && trainPlanEntities.size() > 0) {
            FormDetailDataEntity trainplan = new FormDetailDataEntity();
            trainplan.setTableName("Sa_TravelTrainDetail");
            List<String> trainplankey = new ArrayList<>();
            trainplankey.add("DepartureDate");
            trainplankey.add("FromCityCode");
            trainplankey.add("fromcity");
            trainplankey.add("ToCityCode");
            trainplankey.add("ToCity");
            trainplankey.add("Passenger");
            trainplankey.add("Remark");
            List<List<String>> trainplanvaluse = new ArrayList<>();
            List<String> traindeparturedate = new ArrayList<>();
            List<String> trainfromcitycode = new ArrayList<>();
            List<String> trainfromcity = new ArrayList<>();
            List<String> tocitycode = new ArrayList<>();
            List<String> tocity = new ArrayList<>();
            List<String> passenger = new ArrayList<>();
            List<String> trainremark = new ArrayList<>();
            for (TrainPlanEntity t : trainPlanEntities) {
                traindeparturedate.add(t.getDepartureDate());
                trainfromcity.add(t.getFromCity());
                trainfromcitycode.add(t.getFromCityCode());
                tocitycode.add(t.getToCityCode());
                tocity.add(t.getToCity());
                passenger.add(t.getPassenger());
                trainremark.add(t.getRemark());
            }
            trainplanvaluse.add(traindeparturedate);
            trainplanvaluse.add(trainfromcitycode);
            trainplanvaluse.add(trainfromcity);
            trainplanvaluse.add(tocitycode);
            trainplanvaluse.add(tocity);
            trainplanvaluse.add(passenger);
            trainplanvaluse.add(trainremark);
            trainplan.setFieldNames(trainplankey);
            trainplan.setFieldBigValues((List) trainplanvaluse);
            fromDataEntityList.add(trainplan);
        }


        return fromDataEntityList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps map and the reason views in step with the radio answers, so check() demands a
        // reason only for the answer that opens its box. No contract hotel, supplier yes and
        // self-drive yes set 1 and show the box; the opposite answer sets 0 and hides it.
        if (group == rg_bstal_iscontractshotel) {//是否签约酒店
            switch (checkedId) {
                case R.id.rb_bstal_ishotel:
                    notcontractsreason.setVisibility(View.GONE);
                    map.put("IsContractsHotel", 0);
                    checkViews.remove(notcontractsreason);

                    break;
                case R.id.rb_bstal_nohotel:
                    notcontractsreason.setVisibility(View.VISIBLE);
                    checkViews.add(notcontractsreason);
                    map.put("IsContractsHotel", 1);
                    break;
            }
        }
        if (group == rg_bstal_issupplierbear) {//是否签约供应商
            switch (checkedId) {
                case R.id.rb_bstal_nosupplierbear:
                    supplierevaluation.setVisibility(View.GONE);
                    map.put("IsSupplierBear", 0);
                    checkViews.remove(supplierevaluation);
                    break;
                case R.id.rb_bstal_issupplierbear:
                    supplierevaluation.setVisibility(View.VISIBLE);
                    map.put("IsSupplierBear", 1);
                    checkViews.add(supplierevaluation);
                    break;
            }
        }
        if (group == rl_bstal_isselfdrive) {//是否自驾
            switch (checkedId) {
                case R.id.rb_bstal_noselfdrive:
                    selfdrivereason.setVisibility(View.GONE);
                    checkViews.remove(selfdrivereason);
                    map.put("IsSelfDrive", 0);
                    break;
                case R.id.rb_bstal_isselfdrive:
                    selfdrivereason.setVisibility(View.VISIBLE);
                    checkViews.add(selfdrivereason);
                    map.put("IsSelfDrive", 1);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        // The reason view's setSelection is run each time the screen resumes, before the base
        // class's onResume.
        reason.setSelection();
        super.onResume();
    }
}
