/*
 * Collects one expense record and either creates it on the server or updates an existing one.
 * Intent extras choose the mode. The create path takes field settings from a passed
 * NewARecordEntity. The edit path takes a ConsumptionEntity, fills the form from it with setValues
 * and fetches field settings for the record's class. Popups for type, class, cost center, date and
 * photo source dim the window, and onDismiss restores it. Invoice photos upload as soon as they
 * are picked, and the reply is kept in attachmentsEntity. On save, checkedtext validates the
 * fields in views and an optional hotel cap is applied. getValues then builds the request, and
 * getOneExp fetches the saved record and returns it as the activity result.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.common.http.GetPostUtil;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.CostCenterEntity;
import com.welmelin.telmevel.entity.ExpTYpsEntity;
import com.welmelin.telmevel.entity.NewARecordEntity;
import com.welmelin.telmevel.entity.UploadImgEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.fragment.ConsumptionFragment;
import com.welmelin.telmevel.ui.recordsofconsumption.fragment.CostRecodesFragment;
import com.welmelin.telmevel.ui.recordsofconsumption.fragment.DailyRecordsFragment;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.uitle.ImagUtile;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.SoftInputUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.PhotoPoP2;
import com.welmelin.telmevel.widget.TyepeChoosePoP;
import com.welmelin.telmevel.widget.flowlayout.FlowLayout;
import com.welmelin.telmevel.widget.flowlayout.TagAdapter;
import com.welmelin.telmevel.widget.flowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PopupWindow.OnDismissListener so any popup that registers this activity as its
 * dismiss listener sets the window alpha back to 1 through onDismiss.
 */
public class CreatBillActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    private LinearLayout mainlayout;
    private LinearLayout secondlayout;
    private EditText money;
    private TextView type;
    private TextView city;
    private LinearLayout ll_city;
    private EditText daynum;
    private LinearLayout ll_daynum;
    private TextView date;
    private TextView costcenter;
    private LinearLayout ll_costcenter;
    private TextView theclass;
    private ImageView addinvoice;
    private TextView noInvoice;
    private HorizontalScrollView photoscrollView;
    private TextView tvhinttocity;
    private TagFlowLayout tagFlowLayout;
    private TextView texthint;
    private TextView remarks;
    private Button save;
    /**
     * Reassigned every time showpopupwindow inflates a new list popup, so it refers only to the
     * most recently opened one.
     */
    private TextView popupTitle;

    /**
     * A new instance is built on each successful type fetch, replacing the previous one; onPause
     * dismisses whichever is current.
     */
    private TyepeChoosePoP typePop;
    /**
     * Created lazily by recordDate and set back to null by its own dismiss listener, so the next
     * open starts from the date currently shown.
     */
    private DateChoosePoP datepop;
    /**
     * Rebuilt on every tap of the invoice image so it receives the freshly generated
     * IMAGE_FILE_NAME.
     */
    private PhotoPoP2 photoPoP;
    private DateChoosePoP dateChoosePoP;

    private InputMethodManager inputManager;

    /**
     * Set from the city picker result; its city type is passed to the hotel-price lookup, and 0 is
     * sent instead when no city was picked in this session.
     */
    private CityInfoEntity choosecity;
    /**
     * Cost centers from the field settings. costcenterlist holds their names in the same order,
     * and getCostCenterCode maps a chosen name back to an id.
     */
    List<CostCenterEntity> costCenterEntities;
    /**
     * Backing list for the TagAdapter; every add or remove must be followed by
     * imgs.notifyDataChanged() for the flow layout to redraw.
     */
    private List<Bitmap> imglist;
    private List<ExpTYpsEntity> expTYpsEntities;
    private NewARecordEntity newARecordEntity;
    private TagAdapter<Bitmap> imgs;
    private List<UploadImgEntity> uploadImgEntities;

    /**
     * Request code for the city picker; onActivityResult matches on it to read the "CityInfo"
     * parcelable.
     */
    private final int REQUEST_CITY = 0;
    private final int REQUEST_CAMARPHOTO = 1;
    private final int REQUEST_LOCALPHOTO = 2;
    public static final String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath() + "/telmevel/";
    public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "cache/";
    /**
     * Folder where camera shots and compressed gallery copies are written before upload; it sits
     * under external storage.
     */
    private static final String IMGPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;
    /**
     * Static and reassigned on each invoice tap; onActivityResult rebuilds the file path from it,
     * so it must not change between opening the photo popup and receiving the result.
     */
    private static String IMAGE_FILE_NAME = "";

    public static final int SELECET_A_PICTURE_AFTER_KIKAT = 50;
    public static final int TAKE_A_PICTURE = 10;
    public static final int SELECT_A_PICTURE = 20;
    public static final int SET_PICTURE = 30;
    public static final int SET_ALBUM_PICTURE_KITKAT = 40;

    private ExpTYpsEntity saveExp = new ExpTYpsEntity();
    private Uri uri;
    /**
     * Class labels shown in the class popup; the travel label maps to costtype 1, and anything
     * else maps to 2.
     */
    String [] theclasslist = {"差旅费","日常费"};
    private String [] costcenterlist;
    /**
     * initView treats 2 as the daily class; every other value, including 0 from the create path,
     * shows the travel class.
     */
    int theclassdefault = 1;    //默认设为1，就是差旅费
    private TypeHelper helper;
    private byte [] mContent;
    private Bitmap bmp;
    private Uri mUri;

    /**
     * Accumulates the values being saved; getValues writes into it as a side effect, and getOneExp
     * replaces it with the record returned by the server.
     */
    private ConsumptionEntity saveentity = new ConsumptionEntity();
    private CityInfoEntity cityInfoEntity = new CityInfoEntity();
    private ConsumptionEntity sendentity;

    /**
     * Class the record had before this screen changed it; it stays 0 until onResume sets it to 1
     * or 2, and it is sent as the first argument of expuserupdate.
     */
    private int beforeType;
    public static final String CREATE_TYPE = "CREATE";
    /**
     * Non-null only in edit mode; several checks use it to tell editing from creating.
     */
    private  ConsumptionEntity receiventity;

    private Uri uri0;
    private Bitmap bitmap;
    /**
     * Extra key under which getOneExp hands the saved record back to the caller.
     */
    public static String CREATE_RESULT = "create_result";

    /**
     * Read from the "result" extra. 0–2 mean create and 10–12 mean edit; the value picks the
     * fragment class passed to getOneExp and decides whether the class field is clickable.
     */
    private int resultType = 0;

    /**
     * 1 for the travel class, 2 for daily; sent with every save and with changeCostCenter.
     */
    private int costtype;
    /**
     * Fields that checkedtext validates, in this order; visibility changes add or remove city,
     * daynum and costcenter so hidden fields are never required.
     */
    private List<View> views = new ArrayList<>();
    private ImageView testimage;
    /**
     * Checked only by hasinvoicephoto.
     */
    private List<String> photopath;
    private SparseArray<View> photoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //接收从intent中传过来的值，根据这个值，来判断是新增还是更新。
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a bundle without CREATE_TYPE falls into
        // the create branch below.
        if (bundle != null){
            theclassdefault = bundle.getInt(CREATE_TYPE);
            // Create mode: either CREATE_TYPE is 0 or a NewARecordEntity was passed as "ViewData";
            // its field settings decide whether the cost center is shown and required.
            if (bundle.getInt(CREATE_TYPE)==0 || bundle.getParcelable("ViewData") instanceof NewARecordEntity){
                resultType = bundle.getInt("result");
                newARecordEntity  = (NewARecordEntity)bundle.get("ViewData");
                if (newARecordEntity!=null){
                    limitHotelStandard = newARecordEntity.getLimitHotelStandard();
                }
                // With no settings or no cost-center field, the cost center stays hidden; an
                // isShow value other than 1 also leaves flag at its default false.
                if (newARecordEntity==null || newARecordEntity.getCostCFld()==null){
                    flag = false;
                }else {
                    if (newARecordEntity.getCostCFld().getIsShow()==1){
                        flag = true;
                        if (newARecordEntity.getCostCFld().getIsRequired()==1){
                            ccisrequired = true;
                            views.add(costcenter);
                        }else {
                            ccisrequired = false;
                        }
                    }
                }
                // Copies cost-center names into costcenterlist index for index; with no entities
                // the array stays null.
                costCenterEntities = newARecordEntity == null ? null : newARecordEntity.getCostCenter();
                if (costCenterEntities!=null){
                    costcenterlist = new String[costCenterEntities.size()];
                    for (int i = 0; i < costCenterEntities.size(); i++) {
                        costcenterlist[i] = costCenterEntities.get(i).getCostCenter();
                    }
                }
            }else {
                // 编辑
                if (bundle.getInt(CREATE_TYPE)==1 && bundle.getParcelable("data") instanceof ConsumptionEntity){
                    resultType = bundle.getInt("result");
                    receiventity = (ConsumptionEntity) bundle.getParcelable("data");
                    //根据类型获取到不同的数据
                    NetAPI.getexpuserfldv((Integer.parseInt(receiventity.getType()) == 1?1:2), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String result) {
                            // This reply can arrive after the view is built, so the cost-center
                            // row's visibility and hint are updated here directly instead of
                            // through flag.
                            newARecordEntity = new Gson().fromJson(result, NewARecordEntity.class);
                            if (newARecordEntity!=null){
                                limitHotelStandard = newARecordEntity.getLimitHotelStandard();
                            }
                            if (newARecordEntity.getCostCFld()==null){
                                flag = false;
                            }else {
                                if (newARecordEntity.getCostCFld().getIsShow()==1){
                                    flag = true;
                                    ll_costcenter.setVisibility(View.VISIBLE);
                                    if (newARecordEntity.getCostCFld().getIsRequired()==1){
                                        ccisrequired = true;
                                        costcenter.setHint("请选择成本中心(必填)");
                                        views.add(costcenter);
                                    }else {
                                        ccisrequired = false;
                                        costcenter.setHint("请选择成本中心");
                                    }
                                }
                            }
                            costCenterEntities = newARecordEntity.getCostCenter();
                            if (costCenterEntities!=null){
                                costcenterlist = new String[costCenterEntities.size()];
                                for (int i = 0; i < costCenterEntities.size(); i++) {
                                    costcenterlist[i] = costCenterEntities.get(i).getCostCenter();
                                }
                            }
                        }

                        @Override
                        public void onErro(String request, Exception e) {

                        }

                        @Override
                        public void complite() {

                        }
                    },getClass().getName());
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        // The title is the first entry of the action_menu string array; the left title-bar view
        // just closes the screen without saving.
        titleBar.setTitle(getResources().getStringArray(R.array.action_menu)[0]);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The content must be set before any findViewById call below.
        setContentViewMy(R.layout.activity_creatbill);
        secondlayout = findViewById(R.id.et_creatbill_secondlayout);
        mainlayout = findViewById(R.id.main);

        money = (EditText) findViewById(R.id.et_creatbill_money);
        money.setGravity(Gravity.LEFT);

        // Keeps the amount a non-negative number with at most nine integer digits and two
        // decimals. Every setText inside this watcher re-enters onTextChanged with the rewritten
        // text, so the rules run again on the corrected value.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Strips a leading zero from whole numbers: "05" becomes "5", and "00" collapses
                // to "0".
                if (s.toString().startsWith("0") && s.length() != 1 && !s.toString().contains(".")) {
                    if (s.toString().endsWith("0"))
                        money.setText("0");
                    else {
                        money.setText(s.toString().replace("0", ""));
                    }
                }
                // Counts dots by comparing lengths with and without them; with two or more dots
                // the last character is dropped, so "1.2." becomes "1.2".
                if (!((s.toString().length() - s.toString().replace(".", "").length())>=2)) {


                    // A lone "." is turned into "0." so the value still parses as a number.
                    if (s.toString().startsWith(".") && s.toString().length() == 1) {
                        money.setText("0.");
                    }

                    // Nine integer digits followed by a dot, e.g. "123456789.", get room for two
                    // decimals: 9 + 1 + 2 = 12.
                    if (s.toString().length() == 10 && s.toString().indexOf(".") == 9) {
                        int maxLength = 12;
                        money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {

                        }});
                    }
                    // A tenth integer digit is cut off: "1234567890" becomes "123456789".
                    if (s.toString().length() == 10 && !s.toString().endsWith(".") && !s.toString().contains(".")) {
                        money.setText(s.toString().substring(0, 9));
                    }

                    // The length cap follows the dot position plus two decimals: a dot at index 7
                    // allows 7 + 1 + 2 = 10 characters.
                    if (s.toString().contains(".") && s.toString().indexOf(".") == 7) {
                        int maxLength = 10;
                        money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                        }});
                    } else if (s.toString().contains(".") && s.toString().indexOf(".") == 8) {
                        // A dot at index 8 allows 8 + 1 + 2 = 11 characters.
                        int maxLength = 11;
                        money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                        }});
                    } else if (s.toString().length() < 8 && s.toString().endsWith(".") && s.length() != 1) {
                        // A short value ending in a dot gets exactly two more characters: "123."
                        // (length 4) allows 6, so "123.45" fits.
                        int maxLength = s.toString().length() + 2;
                        money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                        }});
                    } else if (s.toString().length() < 10 && !s.toString().contains(".")) {
                        // Whole numbers shorter than 10 get a cap of 10, and the rule below trims
                        // a tenth digit back to nine.
                        money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) {
                        }});
                    }

                    if (s.length() == 10 && !s.toString().contains(".")) {
                        money.setText(s.toString().substring(0, 9));
                    }
                } else
                    money.setText(s.toString().substring(0, s.length() - 1));

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after each change, including the programmatic
                // rewrites above, which would otherwise leave it misplaced.
                money.setSelection(money.getText().length());


            }
        });

        type = (TextView) findViewById(R.id.tv_creatbill_type);
        city = (TextView) findViewById(R.id.tv_creatbill_city);
        ll_city = (LinearLayout)findViewById(R.id.ll_creatbill_city);
        daynum = (EditText) findViewById(R.id.tv_creatbill_daynumber);
        ll_daynum = (LinearLayout)findViewById(R.id.ll_creatbill_daynum);
        date = (TextView) findViewById(R.id.tv_creatbill_date);
        costcenter = (TextView) findViewById(R.id.tv_creatbill_costcenter);
        ll_costcenter = (LinearLayout)findViewById(R.id.ll_costcenter);
        theclass = (TextView) findViewById(R.id.tv_creatbill_theclass);
        addinvoice = (ImageView) findViewById(R.id.img_creatbill_invoicephoto);

        tvhinttocity = (TextView) findViewById(R.id.tv_bstal_tocitycode_hint);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tagfl_bstal_fellowoffice);
        // The hint view is shown by the flow layout when it has no items.
        tagFlowLayout.setEmptyView(tvhinttocity);
        texthint = (TextView) findViewById(R.id.tv_bstal_fellowoffice_hint);
        remarks = (TextView) findViewById(R.id.et_creatbill_remarks);
        save = (Button) findViewById(R.id.btn_creatbill_save);
        testimage = (ImageView) findViewById(R.id.testimageView);
        // These four are always validated; city, daynum and costcenter join only when their rows
        // become visible.
        views.add(money);
        views.add(type);
        views.add(date);
        views.add(theclass);
        // theclassdefault comes from the CREATE_TYPE extra read in onCreate, so the initial class
        // matches the mode that opened the screen.
        if (theclassdefault==2){
            theclass.setText(getString(R.string.daily_type));
            costtype = 2;
        }else {
            theclass.setText(getString(R.string.travel_type));
            costtype = 1;
        }

        // flag was set in onCreate from the create-mode settings; in edit mode it is still false
        // here, and the fetch callback shows the row later.
        if (flag){
            ll_costcenter.setVisibility(View.VISIBLE);
            views.add(costcenter);
        }else {
            ll_costcenter.setVisibility(View.GONE);
            views.remove(costcenter);
        }
        // The hint adds the "required" suffix only when the settings mark the cost center as
        // mandatory.
        if (ccisrequired){
            costcenter.setHint(getString(R.string.costCenter_null)+getString(R.string.isRequired));
        }else {
            costcenter.setHint(getString(R.string.costCenter_null));
        }
        invoicePhotoview();
    }

    @Override
    public void initData() {
        // The helper must be prepared before getIcByCode is used for the type icons in onClick and
        // onResume.
        helper = new TypeHelper(this);
        helper.prepare();

        // New records default to today in yyyy/MM/dd form; setValues overwrites it later when
        // editing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String time = sdf.format(new Date());
        date.setText(time);

        // An edited record that already has a cost center keeps its row visible even if the
        // settings fetch has not returned yet.
        if (receiventity!=null&&!StringUtil.getInstance().isNullStr(receiventity.getCostCenter())){
            ll_costcenter.setVisibility(View.VISIBLE);
        }
        uploadImgEntities = new ArrayList<>();
        imglist = new ArrayList<>();
        // Each thumbnail is inflated from item_imgs with a delete badge. The adapter reads imglist
        // directly, so callers refresh it through notifyDataChanged.
        imgs = new TagAdapter<Bitmap>(imglist) {
            @Override
            public View getView(FlowLayout parent, final int position, Bitmap bitmap) {
                final FrameLayout rl = (FrameLayout) LayoutInflater.from(CreatBillActivity.this).inflate(R.layout.item_imgs,
                        tagFlowLayout, false);
                final ImageView image = (ImageView) rl.findViewById(R.id.img_horscroll);
                final ImageView deleteimg = (ImageView) rl.findViewById(R.id.img_delete);
                image.setImageBitmap(bitmap);

                // Tapping a thumbnail opens ViewPictureActivity with the file path of the current
                // uploaded attachment.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CreatBillActivity.this,ViewPictureActivity.class);
                        intent.putExtra("imagepath",attachmentsEntity.getFilepath());
                        startActivity(intent);
                    }
                });

                // After a confirmed delete, an empty list shows the hint and add button again and
                // resets attachmentsEntity, so getValues("Attachments") sends "[]" until a new
                // upload succeeds.
                deleteimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(null, false, getString(R.string.delete_message),
                                getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                    @Override
                                    public void onClick() {
                                        imglist.remove(0);
                                        imgs.notifyDataChanged();
                                        if (imglist.size()==0){
                                            texthint.setVisibility(View.VISIBLE);
                                            addinvoice.setVisibility(View.VISIBLE);
                                            attachmentsEntity = new AttachmentsEntity();
                                        }else {
                                            texthint.setVisibility(View.GONE);
                                            addinvoice.setVisibility(View.GONE);
                                        }
                                    }
                                });
                    }
                });

                return rl;
            }

        };
        // The adapter is attached before setValues so that a loaded attachment bitmap has a list
        // to land in.
        tagFlowLayout.setAdapter(imgs);
        // Edit mode only: copies the received record into the fields and into saveentity.
        if (receiventity!=null) {
            setValues(receiventity);
        }


    }

    @Override
    public void initListener() {
        money.setOnClickListener(this);
        // ACTION_OUTSIDE makes the amount field non-focusable; returning false lets the touch
        // continue to normal handling.
        money.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    money.setFocusable(false);
                }
                return false;
            }
        });
        // The keyboard is closed when the amount field loses focus.
        money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    SoftInputUtils.closedSoftInput(CreatBillActivity.this);
                }
            }
        });
        type.setOnClickListener(this);
        city.setOnClickListener(this);
        costcenter.setOnClickListener(this);
        date.setOnClickListener(this);
        // The class can only be changed when creating (resultType 0) or when editing from
        // resultType 10; other modes keep the class they were opened with.
        if (resultType==0||resultType==10) theclass.setOnClickListener(this);
        addinvoice.setOnClickListener(this);
        save.setOnClickListener(this);
        mainlayout.setOnClickListener(this);
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_creatbill_type:
                // ClickUtil.isFastClick filters repeated taps so only one type request and popup
                // are created.
                if (!ClickUtil.isFastClick()) {
                    SoftInputUtils.closedSoftInput(this);
                    // Expense types are fetched from the server on every tap rather than cached,
                    // and the popup is built in the success callback.
                    NetAPI.exptypget(new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(String result) {

                            startAlphAnimotion();
                            // The reply is a JSON array of expense types; the popup lists them and
                            // reports the chosen type by its display name.
                            expTYpsEntities = new Gson().fromJson(result, new TypeToken<ArrayList<ExpTYpsEntity>>() {
                            }.getType());
                            typePop = new TyepeChoosePoP(CreatBillActivity.this, expTYpsEntities);
                            typePop.setOnDismissListener(CreatBillActivity.this);
                            typePop.setBacktitle(new TyepeChoosePoP.BackTitle() {
                                @Override
                                public void setSelect(String string) {
                                    if (expTYpsEntities!=null){
                                        for (ExpTYpsEntity entity : expTYpsEntities) {
                                            // The selection is matched back to its entity by name,
                                            // and its icon, type and code go into saveentity for
                                            // the save request.
                                            if (entity.getExpenseType().equals(string)) {
                                                type.setText(string);
                                                saveentity.setExpenseIcon(entity.getExpenseIcon());
                                                saveentity.setExpenseType(entity.getExpenseType());
                                                saveentity.setExpenseCode(entity.getExpenseCode());
                                                // Only the stay type shows city and day count and
                                                // makes them required; switching away clears them so
                                                // stale values are not sent.
                                                if (string.equals(getString(R.string.type_stay))){
                                                    ll_city.setVisibility(View.VISIBLE);
                                                    ll_daynum.setVisibility(View.VISIBLE);
                                                    if (!views.contains(city)) views.add(city);
                                                    if (!views.contains(daynum)) views.add(daynum);
                                                }else {
                                                    ll_city.setVisibility(View.GONE);
                                                    ll_daynum.setVisibility(View.GONE);
                                                    views.remove(city);
                                                    views.remove(daynum);
                                                    city.setText("");
                                                    daynum.setText("");
                                                }
                                                // The icon resource comes from the type's icon code
                                                // with variant 2, bounded to its natural size and
                                                // drawn at the field's right.
                                                Drawable drawable = getResources().getDrawable(helper.getIcByCode(entity.getExpenseIcon(),2));
                                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                                type.setCompoundDrawables(null, null, drawable, null);
                                                type.setPadding(0, 0, 0, 0);
                                                typePop.dismiss();

                                            }
                                        }
                                    }
                                }
                            });
                            // The popup is anchored to the save button at the bottom of the
                            // screen; its dismiss listener is this activity, which undims the
                            // window.
                            typePop.showAtLocation(save, Gravity.BOTTOM, 0, typePop.getHeight());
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
            case R.id.tv_creatbill_city:
                // The picker gets the current city text and a fixed mode value of 2; its reply is
                // handled under REQUEST_CITY.
                Bundle bundle = new Bundle();
                bundle.putString("ischoose", city.getText() + "");
                bundle.putInt("city", 2);
                startActivityForResult(ChooseCityActitivy.class, bundle, REQUEST_CITY);
                break;

            case R.id.tv_creatbill_costcenter:
                SoftInputUtils.closedSoftInput(this);
                // costcenterlist is filled from the field settings, so the list shown matches the
                // class last loaded.
                showpopupwindow(costcenterlist, getString(R.string.costCenter_hint), costcenter);
                startAlphAnimotion();
                break;
            case R.id.tv_creatbill_date:
                // recordDate opens the date popup; the window is dimmed here and restored by that
                // popup's own dismiss listener.
                recordDate();
                startAlphAnimotion();
                break;
            case R.id.tv_creatbill_theclass:
                SoftInputUtils.closedSoftInput(this);
                showpopupwindow(theclasslist, getString(R.string.theclass_hint), theclass);
                startAlphAnimotion();
                break;

            case R.id.img_creatbill_invoicephoto://拍摄发票照片
                // A timestamped png name is generated for this capture; onActivityResult rebuilds
                // the file path from it.
                IMAGE_FILE_NAME = new SimpleDateFormat("yyyyMMddhhmmss")
                        .format(new Date()) + ".png";
                SoftInputUtils.closedSoftInput(this);
                photoPoP = new PhotoPoP2(CreatBillActivity.this, IMAGE_FILE_NAME);

                // Both source buttons only close the popup here; onActivityResult handles the
                // camera result under TAKE_A_PICTURE and the gallery result under 292.
                photoPoP.setOnCameraClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoPoP.dismiss();
                    }
                });

                photoPoP.setOnlocalClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoPoP.dismiss();

                    }
                });
                photoPoP.setOnDismissListener(this);
                photoPoP.showAtLocation(save, Gravity.BOTTOM, 0, photoPoP.getHeight());
                startAlphAnimotion();
                break;
            case R.id.btn_creatbill_save:
                if (!ClickUtil.isFastClick()) {
                    // Validation runs first, so getValues below can rely on a non-empty, non-zero
                    // amount and on city and days being filled when they are shown.
                    if(checkedtext(views)) {
                        // With the hotel limit on, a stay amount may not exceed the city price
                        // times days: at 300 per day for 2 days the budget is 600, so 650 is
                        // rejected (compareTo returns 1) and 600 passes.
                        if (limitHotelStandard==1){
                            if (type.getText().equals("住宿")){
                                // Until getCityHotelPrice returns, cityhotelprice is 0, so any
                                // positive stay amount exceeds the budget.
                                BigDecimal moneySum = new BigDecimal(money.getText()+"");
                                BigDecimal moneyBigDecimal = new BigDecimal(daynum.getText()+"");
                                BigDecimal budgetMoney = cityhotelprice.multiply(moneyBigDecimal);
                                if (moneySum.compareTo(budgetMoney)==1){
                                    TostUtil.show("住宿标准为"+cityhotelprice+"元/天,请重新填写");
                                    break;
                                }
                            } 
                        }
                        // The create path posts a new record; the break keeps the edit branch
                        // below from also running.
                        if (theclassdefault == 0 || getIntent().getParcelableExtra("ViewData") instanceof NewARecordEntity) {
                            String attachments = getValues("Attachments");
                            LogUtil.E("上传的附件数据",attachments);
                            // The fields are read through getValues, which also copies several of
                            // them into saveentity; the cost-center arguments are sent empty here.
                            NetAPI.expuserpostThree(0, costtype, getValues("ExpenseDate"), "", "", getValues("ExpenseCode"), getValues("ExpenseType"), getValues("ExpenseIcon"), "",
                                    "", getValues("CityCode"), getValues("CityName"), "",
                                    getValues("Amount"), "", getValues("TotalDays"), getValues("Attachments"), getValues("Remark"), "", 0, new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void start() {
                                            showProgress();
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            TostUtil.show("保存成功");
                                            // On success the reply is the new record's id;
                                            // resultType picks which fragment class accompanies
                                            // the fetch that returns the saved record.
                                            switch (resultType) {

                                                case 0:
                                                    getOneExp(Integer.valueOf(result), costtype, ConsumptionFragment.class);
                                                    break;
                                                case 1:
                                                    getOneExp(Integer.valueOf(result), costtype, CostRecodesFragment.class);
                                                    break;
                                                case 2:
                                                    getOneExp(Integer.valueOf(result), costtype, DailyRecordsFragment.class);
                                                    break;
                                                default:
                                                    break;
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
                                    }, getClass().getName());
                            // Leaves the switch so a create never also triggers an update.
                            break;
                        }
                        // 编辑
                        if (theclassdefault == 1 && receiventity != null&&!receiventity.toString().equals("")) {
                            // The update sends beforeType together with the current costtype, so
                            // the server receives both the old class and the new one.
                            NetAPI.expuserupdate(beforeType, receiventity.getId(), costtype, getValues("ExpenseDate"), "", "", getValues("ExpenseCode"), getValues("ExpenseType"), getValues("ExpenseIcon"), "",
                                    "", getValues("CityCode"), getValues("CityName"), "",
                                    getValues("Amount"), getValues("TotalDays"), getValues("Attachments"), getValues("Remark"), "", "", "", "", "", "", "", "", "", "", "", "", new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void start() {

                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            TostUtil.show("保存成功");
                                            // For resultType 10, a reply of "0" refetches the
                                            // edited record by its own id, and other replies are
                                            // parsed as the id to fetch.
                                            switch (resultType) {
                                                case 10:
                                                    if (!(result.equals(receiventity.getId())) && !result.equals("0")) {
                                                        getOneExp(Integer.parseInt(result), costtype, ConsumptionFragment.class);
                                                    }else if(result.equals("0")){
                                                        getOneExp(receiventity.getId(), costtype, ConsumptionFragment.class);
                                                    }
                                                    break;
                                                case 11:
                                                    getOneExp(receiventity.getId(), costtype, CostRecodesFragment.class);
                                                    break;
                                                case 12:
                                                    getOneExp(receiventity.getId(), costtype, DailyRecordsFragment.class);
                                                    break;
                                                default:
                                                    break;
                                            }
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
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result before this screen handles its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CITY:
                if (data != null) {
                    // A null intent means the picker was closed without a choice, so nothing
                    // changes. Otherwise the city goes into the field and saveentity, and the
                    // hotel price for it is requested.
                    choosecity = data.getExtras().getParcelable("CityInfo");
                    city.setText(choosecity.getCityName());
                    saveentity.setCityCode(choosecity.getCityCode());
                    saveentity.setCityName(choosecity.getCityName());
                    getCityHotelPrice(choosecity.getCityCode());
                }
                break;
            case TAKE_A_PICTURE:
                if (resultCode == RESULT_OK) {
                    // The camera image is read back from IMGPATH with IMAGE_FILE_NAME, written out
                    // again through savePhoto, and that file is what gets uploaded.
                    bitmap = ImagUtile.getImagUtile().decodeUriAsBitmap(this, Uri.fromFile(new File(IMGPATH,
                            IMAGE_FILE_NAME)));
                    uri = Uri.fromFile(new File(IMGPATH,
                            IMAGE_FILE_NAME));
                    ImagUtile imagUtile = ImagUtile.getImagUtile();
                    try {
                        File file = new File(new URI(uri.toString()));
                        imagUtile.savePhoto(bitmap,file);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    HashMap<String, String> args = new HashMap<>();
                    // Without logged-in user info the upload sends an empty token and uid "0"; the
                    // device id and the "android" source are always included.
                    args.put("token", Application.getApplication().getUserInfoEntity() == null ? "" : Application.getApplication().getUserInfoEntity().getToken());
                    args.put("uid", Application.getApplication().getUserInfoEntity() == null ? "0" : Application.getApplication().getUserInfoEntity().getUserId() + "");
                    args.put("device", AppInfoUtil.getInstance(Application.getApplication()).getIMEICode()); //设备时唯一id
                    args.put("source", "android");
                    showProgress();
                    // The upload is asynchronous, and the thumbnail below is added at once;
                    // attachmentsEntity is only replaced when the reply reports success.
                    GetPostUtil.picturePost(CreatBillActivity.this, "https://api.expense-app.example/api/expuser/upload",
                            uri, "", args,
                            new GetPostUtil.FilePostCallback() {
                                @Override
                                public void responseOk(String json) {
                                    LogUtil.E("图片上传成功返回", json);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        boolean isSuccess = jsonObject.getBoolean("success");
                                        // The progress dialog is closed here whenever the reply
                                        // parses. A reply that fails to parse leaves it showing.
                                        if (isSuccess){
                                            String result = jsonObject.getString("result");
                                            attachmentsEntity = new Gson().fromJson(result,AttachmentsEntity.class);
                                            LogUtil.E("图片上传成功对象",attachmentsEntity.toString());
                                            dissmisProgress();
                                        } else {
                                            dissmisProgress();
                                            TostUtil.show("图片上传失败");
                                        }

                                    } catch (JSONException e) {

                                    }
                                }

                                @Override
                                public void responseError(String error) {
                                    dissmisProgress();
                                    TostUtil.show("图片上传失败");
                                    LogUtil.E("图片上传错误返回", error);
                                }
                            });

                    // Only a decoded bitmap is shown; the hint and add button are hidden, which
                    // limits the screen to one invoice image.
                    if (bitmap != null) {
                        texthint.setVisibility(View.GONE);
                        addinvoice.setVisibility(View.GONE);
                        bmp = bitmap;
                        imglist.add(bitmap);
                        imgs.notifyDataChanged();
                    }
                }
                break;
            // Result of picking an image from the gallery; data.getData() holds the content uri.
            case 292:
                if (data != null) {
                    ImagUtile imagUtile = ImagUtile.getImagUtile();
                    if (data.getData() != null) {
                        Uri uri0 = data.getData();
                        // The uri is resolved to a file path so its size can be checked;
                        // File.length() returns 0 for a missing file, which selects the original
                        // path below.
                        String path = ImagUtile.getImagePath(this, uri0);
                        File f = new File(path);
                        if (f.exists() && f.isFile()) {
                            LogUtil.E("获取到的图片大小！！！！！", f.length() + "");
                        }
                        bitmap = imagUtile.decodeUriAsBitmap(this, uri0);
                        // 大于300KB的图片先压缩保存再上传
                        if (f.length() >= 300 * 1024) {
                            try {
                                imagUtile.savePhoto(bitmap, IMAGE_FILE_NAME);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            uri = Uri.fromFile(new File(IMGPATH + IMAGE_FILE_NAME));
                        }else{
                            uri = Uri.fromFile(new File(path));
                        }
                        HashMap<String, String> args = new HashMap<>();
                        args.put("token", Application.getApplication().getUserInfoEntity() == null ? "" : Application.getApplication().getUserInfoEntity().getToken());
                        args.put("uid", Application.getApplication().getUserInfoEntity() == null ? "0" : Application.getApplication().getUserInfoEntity().getUserId() + "");
                        args.put("device", AppInfoUtil.getInstance(Application.getApplication()).getIMEICode()); //设备时唯一id
                        args.put("source", "android");
                        // Same upload as the camera case but with an "image/png" type; this path
                        // opens no progress dialog, so neither callback closes one.
                        GetPostUtil.picturePost(CreatBillActivity.this, "https://api.expense-app.example/api/expuser/upload",
                                uri, "image/png", args,
                                new GetPostUtil.FilePostCallback() {
                                    @Override
                                    public void responseOk(String json) {
                                        LogUtil.E("图片上传成功返回", json);
                                        try {
                                            JSONObject jsonObject = new JSONObject(json);
                                            boolean isSuccess = jsonObject.getBoolean("success");
                                            if (isSuccess){
                                                String result = jsonObject.getString("result");
                                                attachmentsEntity = new Gson().fromJson(result,AttachmentsEntity.class);
                                                LogUtil.E("图片上传成功对象",attachmentsEntity.toString());
                                            } else {
                                                TostUtil.show("图片上传失败");
                                            }
                                        } catch (JSONException e) {

                                        }
                                    }

                                    @Override
                                    public void responseError(String error) {
                                        TostUtil.show("图片上传失败");
                                        LogUtil.E("图片上传错误返回", error);
                                    }
                                });
                        if (bitmap != null) {
                            texthint.setVisibility(View.GONE);
                            addinvoice.setVisibility(View.GONE);
                        }
                        // The bitmap is added even when decoding returned null.
                        bmp = bitmap;
                        imglist.add(bitmap);
                        imgs.notifyDataChanged();
                    }
                }
                break;
            default:
                break;
        }
    }



    /**
     * True when photopath holds at least one entry.
     */
    private boolean hasinvoicephoto() {
        return photopath != null && photopath.size() > 0;
    }

    /**
     * Builds the "no invoice" text view once, with zero width and weight 1 so it would fill the
     * remaining space of a horizontal LinearLayout.
     */
    private void invoicePhotoview() {
        if (!hasinvoicephoto() && noInvoice == null) {
            noInvoice = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            noInvoice.setLayoutParams(layoutParams);
            noInvoice.setText(getString(R.string.invoice_hint));
            noInvoice.setTextColor(getResources().getColor(R.color.text_hint_gray));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Open popups are dismissed when the screen pauses so they do not stay over another
        // activity.
        if (dateChoosePoP != null && dateChoosePoP.isShowing()) {
            dateChoosePoP.dismiss();
        }
        if (typePop != null && typePop.isShowing()) {
            typePop.dismiss();
        }
        if (photoPoP != null && photoPoP.isShowing()) {
            photoPoP.dismiss();
        }
    }

    /**
     * 弹出窗口出现的时候背景变暗的函数
     */
    public void startAlphAnimotion() {
        // Lowers the whole window to 70% opacity while a popup is open; endAlphAnimotion undoes
        // it.
        WindowManager.LayoutParams ll = getWindow().getAttributes();
        ll.alpha = 0.7f;
        //将属性设置给窗体
        getWindow().setAttributes(ll);
    }

    /**
     * 弹出窗口关闭的时候背景恢复正常的函数
     */
    public void endAlphAnimotion() {
        // Called from onDismiss and the date popup's listener to bring the window back to full
        // opacity.
        WindowManager.LayoutParams ll = getWindow().getAttributes();
        ll.alpha = 1f;
        //将属性设置给窗体
        getWindow().setAttributes(ll);
    }


    /**
     * Stay-type fields are rebuilt on each resume. `views.add` is skipped for a field already
     * present, while `remove` drops one copy.
     */
    @Override
    protected void onResume() {

        if(type.getText().equals(getString(R.string.type_stay))){
            ll_city.setVisibility(View.VISIBLE);
            ll_daynum.setVisibility(View.VISIBLE);
            if (!views.contains(city)) views.add(city);
            if (!views.contains(daynum)) views.add(daynum);
            // A resumed stay record with a known city code refreshes cityhotelprice, so the save
            // check uses the current price.
            if (saveentity.getCityCode()!=null&&!saveentity.getCityCode().equals("")){
                getCityHotelPrice(saveentity.getCityCode());
            }
        }else{
            ll_city.setVisibility(View.GONE);
            ll_daynum.setVisibility(View.GONE);
            views.remove(city);
            views.remove(daynum);
            city.setText("");
            daynum.setText("");
        }
        // When editing, the type icon is drawn from the received record's icon code.
        if (receiventity!=null&&!receiventity.toString().equals("")) {
            Drawable drawable = getResources().getDrawable(helper.getIcByCode(receiventity.getExpenseIcon(), 2));
            drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            type.setCompoundDrawables(null, null, drawable, null);
            type.setPadding(0, 0, 0, 0);
        }
        // ResultType maps to the class: 0, 1 and 11 are the travel class (1), set on the first
        // resume only, so a class picked later stays; 2 and 12 are daily
        // (2); 10 takes it from the edited record's type.
        if ((resultType==0||resultType==1||resultType==11) && beforeType==0) {
            theclass.setText(getString(R.string.travel_type));
            costtype = 1;
            beforeType = 1;
        }else if(resultType==2 || resultType ==12){
            theclass.setText(getString(R.string.daily_type));
            costtype = 2;
            beforeType = 2;
        }else if (resultType==10) {
            switch ( receiventity.getType()){
                case "1":
                    theclass.setText(getString(R.string.travel_type));
                    costtype = 1;
                    beforeType = 1;
                    break;
                case "2":
                    theclass.setText(getString(R.string.daily_type));
                    costtype = 2;
                    beforeType = 2;
                    break;
            }
        }


        // The keyboard opens automatically only when creating a record.
        if (receiventity == null)
            SoftInputUtils.openSoftInput(this);
        super.onResume();
    }

    public void showpopupwindow(String[] list,final String Title,final View v) {


        // Builds a fresh single-choice list popup each time: the title and items come from the
        // caller, and the tapped item's text is written into the given TextView.
        View view = LayoutInflater.from(this).inflate
                (R.layout.activity_child_popupwindowlist, null);
        ListView popup = (ListView) view.findViewById(R.id.popup_listview);
        popupTitle = (TextView) view.findViewById(R.id.popup_title);
        popupTitle.setText(Title);
        // The list array must not be null; for the cost center it is costcenterlist, filled from
        // the field settings.
        final ArrayAdapter padapter = new ArrayAdapter(this,
                R.layout.custom_list_item,
                list);
        popup.setAdapter(padapter);
        // Full width, content height and focusable, so taps outside the popup close it.
        final PopupWindow mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) v).setText(padapter.getItem(position).toString());
                // Picking a class sets costtype and reloads the cost-center settings for it, which
                // clears any chosen cost center.
                if (Title.equals(getString(R.string.theclass_hint))) {
                    if (((TextView) v).getText().equals(getString(R.string.travel_type))) {
                        costtype = 1;
                        changeCostCenter(1);
                        padapter.notifyDataSetChanged();
                    } else {
                        costtype = 2;
                        changeCostCenter(2);
                        padapter.notifyDataSetChanged();

                    }
                }else {
                    // Any other popup is the cost-center list, so the chosen name is kept in
                    // saveentity.
                    saveentity.setCostCenter((String) ((TextView) v).getText());
                }
                mPopupWindow.dismiss();

            }
        });

        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.acionmenu_anim);
        // Shown at the bottom right of the main layout; dismissal goes to this activity's
        // onDismiss.
        mPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Field order that setValues walks when filling the form from an existing record.
     */
    private String[] keys = new String[]{"ExpenseDate", "ExpenseCode", "ExpenseType", "ExpenseIcon", "CostCenterId",
            "CostCenter", "CityCode", "CityName", "Amount", "TotalDays", "Attachments", "Remark"};

    /**
     * 根据keys里面的值获取对应的上传数据，返回一个String类型的
     *
     * @param key
     * @return
     */
    public String getValues(String key) {
        // Returns the request value for a key and, for some keys, also copies the field into
        // saveentity; an unknown key returns null.
        String json = null;
        switch (key) {
            case "ExpenseDate":
                // TextView.getText().toString() is never null, so these checks always pass the
                // field text through.
                saveentity.setExpenseDate(((date.getText().toString() == null) ?
                        "" : date.getText().toString()));
                json = ((date.getText().toString() == null) ?
                        "" : date.getText().toString());
                break;
            case "ExpenseCode":
                json = saveentity.getExpenseCode() == null ? "" : saveentity.getExpenseCode();
                break;

            case "ExpenseType":
                saveentity.setExpenseType(((type.getText().toString() == null) ?
                        "" : type.getText().toString()));
                json = ((type.getText().toString() == null) ?
                        "" : type.getText().toString());
                break;

            case "ExpenseIcon":
                json = saveentity.getExpenseIcon() == null ? "" : saveentity.getExpenseIcon();
                break;

            // The cost-center id is found by name: with costCenterEntities holding "A" id 5, a
            // field reading "A" yields "5", and any unmatched name yields "0".
            case "CostCenterId":
                saveentity.setCostCenterId(getCostCenterCode(costcenter.getText().toString()));
                json = getCostCenterCode(costcenter.getText().toString()) + "";
                break;

            case "CostCenter":
                saveentity.setCostCenter(costcenter.getText().toString());
                json = costcenter.getText().toString();
                break;

            case "CityCode":
                // A missing city code is sent as "0", so non-stay records still carry a numeric
                // value.
                json = saveentity.getCityCode() == null ? "0" : saveentity.getCityCode();
                break;

            case "CityName":
                saveentity.setCityName(city.getText().toString());
                json = city.getText().toString();
                break;

            case "Amount":
                // new BigDecimal throws on empty or non-numeric text; checkedtext has already
                // required a non-empty amount.
                saveentity.setAmount(new BigDecimal(money.getText().toString()));
                json = money.getText().toString();
                break;

            case "TotalDays":
                // Empty days are sent as "0"; otherwise the text must parse as an int, which the
                // numeric day field provides.
                if (daynum.getText().toString() == null || daynum.getText().toString().equals("")) {
                    saveentity.setTotalDays(0);
                    json = "0";
                }else{
                    saveentity.setTotalDays(Integer.valueOf(daynum.getText().toString()));
                    json = daynum.getText().toString();
                }
                break;

            case "Attachments":
                // Only one attachment is ever sent: a JSON array holding attachmentsEntity when it
                // has a file path, otherwise "[]".
                if (attachmentsEntity!=null&&!StringUtil.getInstance().isNullStr(attachmentsEntity.getFilepath())){
                    List<AttachmentsEntity> listentity = new ArrayList<>();
                    listentity.add(attachmentsEntity);
                    json = new Gson().toJson(listentity);
                    LogUtil.E("上传文件的json",json);
                }else {
                    json = "[]";
                }

                break;

            case "Remark":
                saveentity.setRemark(remarks.getText().toString());
                json = remarks.getText().toString();
                break;
            default:
                break;


        }

        return json;
    }

    @Override
    public void onDismiss() {
        // Shared dismiss callback for the type, photo and list popups.
        endAlphAnimotion();
    }

    /**
     * Linear search by name; returns the id of the first match, or 0 when nothing matches or no
     * cost centers were loaded.
     */
    public int getCostCenterCode(String costcenter) {
        int i = 0;
        if (costCenterEntities != null) {
            for (CostCenterEntity entities : costCenterEntities) {
                if (entities.getCostCenter().equals(costcenter)) {
                    i = entities.getId();
                    break;

                }
            }
        }
        return i;
    }

    public void setValues(ConsumptionEntity consumptionEntity) {
        String key;
        // Fills the form and saveentity from an edited record; each key in keys is handled once.
        for (int i = 0; i < keys.length; i++) {
            key = keys[i];
            switch (key) {
                case "ExpenseDate":
                    date.setText(consumptionEntity.getExpenseDate());
                    saveentity.setExpenseDate(saveentity.getExpenseDate());
                    break;
                case "ExpenseCode":
                    saveentity.setExpenseCode(consumptionEntity.getExpenseCode());
                    break;
                case "ExpenseType":
                    type.setText(consumptionEntity.getExpenseType());
                    saveentity.setExpenseType(consumptionEntity.getExpenseType());
                    break;
                case "ExpenseIcon":
                    saveentity.setExpenseIcon(consumptionEntity.getExpenseIcon());
                    break;
                case "CostCenterId":
                    saveentity.setCostCenterId(consumptionEntity.getCostCenterId());
                    break;
                case "CostCenter":
                    costcenter.setText(consumptionEntity.getCostCenter());
                    saveentity.setCostCenter(consumptionEntity.getCostCenter());
                    break;
                case "CityCode":
                    cityInfoEntity.setCityCode(consumptionEntity.getCityCode());
                    saveentity.setCityCode(consumptionEntity.getCityCode());
                    break;
                case "CityName":
                    city.setText(consumptionEntity.getCityName());
                    saveentity.setCityName(consumptionEntity.getCityName());
                    break;
                case "Amount":
                    // After formatting, the length cap is set from the number of decimals so the
                    // watcher rules still allow editing: "123.45" (dot at length − 3) caps at 6,
                    // and "123.4" (dot at length − 2) caps at 6 too.
                    money.setText(MoneyUtils.splitMoney(consumptionEntity.getAmount() + ""));
                    final String s = money.getText().toString();
                    if (s != null && s.contains(".")) {
                        Log.d("TAGL", "1" + s.indexOf(".") + s.length());
                        if (s.indexOf(".") == s.length() - 3) {
                            Log.d("TAGL", "2");
                            money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length()) {
                            }});
                        } if (s.indexOf(".") == s.length() - 2) {
                            Log.d("TAGL", "3");
                            money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length()+1) {
                            }});
                        }
                    }else {
                        // A whole amount is capped at 9 characters, matching the watcher's
                        // nine-digit limit.
                        Log.d("TAGL", "4");
                        money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9) {
                        }});
                    }
                    money.setSelection(money.getText().length());
                    saveentity.setAmount(consumptionEntity.getAmount());
                    break;
                case "TotalDays":
                    daynum.setText(consumptionEntity.getTotalDays() + "");
                    saveentity.setTotalDays(consumptionEntity.getTotalDays());
                    break;
                case "Attachments":
                    //Gson解析图片地址
                    List<AttachmentsEntity> attentity;
                    // Attachments arrive as a JSON string; when it is null or empty the case ends
                    // and no image is loaded.
                    if (consumptionEntity.getAttachments() == null||consumptionEntity.getAttachments().equals("")) {
                        break;
                    } else {
                        attentity = new Gson().fromJson(consumptionEntity.getAttachments(), new TypeToken<List<AttachmentsEntity>>() {
                        }.getType());
                    }
                    // Only the first attachment with a file path is used; its image loads
                    // asynchronously and it becomes attachmentsEntity, so an unchanged save sends
                    // it back.
                    if (attentity.size()>0 && attentity.get(0)!=null&&attentity.get(0).getFilepath()!= null){
                        getBitmap(attentity.get(0).getFilepath());
                        attachmentsEntity = attentity.get(0);
                    }
                    break;
               case "Remark" :
                    remarks.setText(consumptionEntity.getRemark());
                    saveentity.setRemark(consumptionEntity.getRemark());
                   break;
                default:
                    break;
            }
        }

    }
    public boolean checkedtext(List<View> viewList){
        boolean f = false;;


            // Checks views in list order and stops at the first failure with a dialog, so only one
            // problem is reported per save attempt.
            for (View view :viewList) {
                if (view == money && StringUtil.getInstance().isNullStr(money.getText() + "")) {
                    showDialog(null, getString(R.string.money_hint), getString(R.string.isok));
                    return f;
                } else if (view == money && new BigDecimal(money.getText().toString() + "").compareTo(new BigDecimal("0")) == 0 ) {
                    showDialog(null, getString(R.string.moneyzero_hint), getString(R.string.isok));
                    return f;
                } else if (view == type && StringUtil.getInstance().isNullStr(type.getText() + "")) {
                    showDialog(null, getString(R.string.type_null), getString(R.string.isok));
                    return f;
                } else if (view == city && StringUtil.getInstance().isNullStr(city.getText() + "")) {
                    showDialog(null, getString(R.string.city_null), getString(R.string.isok));
                    return f;
                } else if (view == daynum && StringUtil.getInstance().isNullStr(daynum.getText() + "")) {
                    showDialog(null, getString(R.string.daynum_hint), getString(R.string.isok));
                    return f;
                } else if (view == date && StringUtil.getInstance().isNullStr(date.getText() + "")) {
                    showDialog(null, getString(R.string.date_null), getString(R.string.isok));
                    return f;
                } else if (ccisrequired && view == costcenter && StringUtil.getInstance().isNullStr(costcenter.getText() + "")) {
                    showDialog(null, getString(R.string.costCenter_null), getString(R.string.isok));
                    return f;
                } else if (view == theclass && StringUtil.getInstance().isNullStr(theclass.getText() + "")) {
                    showDialog(null, getString(R.string.theclass_null), getString(R.string.isok));
                    return f;
                }
            }
        // Reached only when every field in the list passed.
        f = true;
        return f;
        }

    public void changeCostCenter(int type) {
        // Reloads the field settings for the chosen class (1 travel, 2 daily) and updates the
        // cost-center row, its hint and its list to match.
        NetAPI.getexpuserfldv(type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (result != null && !result.equals("")) {
                    NewARecordEntity aRecordEntity = new Gson().fromJson(result, NewARecordEntity.class);
                    if (aRecordEntity!=null){
                        newARecordEntity = aRecordEntity;

                        // A missing or hidden cost-center field hides the row, drops it from
                        // validation and resets the saved id to 0.
                        if (newARecordEntity.getCostCFld() == null||newARecordEntity.getCostCFld().getIsShow()==0) {
                            flag = false;
                            ccisrequired = false;
                            views.remove(costcenter);
                            costcenter.setText("");
                            saveentity.setCostCenterId(0);
                            ll_costcenter.setVisibility(View.GONE);
                        } else if (newARecordEntity.getCostCFld().getIsShow() == 1) {
                            flag = true;
                            // A required field joins views so checkedtext enforces it.
                            if (newARecordEntity.getCostCFld().getIsRequired() == 1) {
                                ccisrequired = true;
                                views.add(costcenter);
                                costcenter.setHint(getString(R.string.costCenter_null)+"(必填)");
                            } else {
                                ccisrequired = false;
                                costcenter.setHint(getString(R.string.costCenter_null));
                            }
                            ll_costcenter.setVisibility(View.VISIBLE);
                            costcenter.setText("");
                            // The text is cleared and the names rebuilt, so a cost center from the
                            // previous class cannot be sent.
                            costCenterEntities = newARecordEntity.getCostCenter();
                            if (costCenterEntities!=null){
                                costcenterlist = new String[costCenterEntities.size()];
                                for (int i = 0; i < costCenterEntities.size(); i++) {
                                    costcenterlist[i] = costCenterEntities.get(i).getCostCenter();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onErro(String request, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Reads the whole stream into a byte array in 1024-byte chunks, then closes both streams.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // read returns -1 at end of stream; each pass writes only the len bytes actually read.
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    private void recordDate() {
        // The keyboard is closed before the date popup appears so it does not cover the picker.
        collapseSoftInputMethod();
        if (datepop != null && datepop.isShowing()) {
            datepop.dismiss();
        }
        // A null popup is built from the date text currently shown, so the picker starts at that
        // date.
        if (datepop == null) {
            datepop = new DateChoosePoP(this, date.getText().toString());
        }
        // The chosen date is written straight into the date field; getValues reads it back at save
        // time.
        datepop.showAtLocation(save, Gravity.BOTTOM, 0, datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
            @Override
            public void getBackData(String backdata) {
                date.setText(backdata);
            }
        });

        // Nulling datepop on dismiss means the next open creates a new picker from the current
        // text.
        datepop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                datepop = null;
                endAlphAnimotion();
            }
        });
    }

    public void getOneExp(int id, int type, final Class t) {
        // Fetches the saved record by id and class for the current user; it calls getUserId
        // directly, so user info must be present.
        NetAPI.getExpuserById(id, type, Application.getApplication().getUserInfoEntity().getUserId() + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }


            @Override
            public void onSuccess(String result) {
                ConsumptionEntity entity = new Gson().fromJson(result, ConsumptionEntity.class);
                if (entity != null) {
                    Bundle bundle0 = new Bundle();
                    // The fetched record becomes saveentity, with type set to the class as text.
                    saveentity = entity;
                    saveentity.setType(type + "");
                    // For any resultType other than 0 and 10, the returned record is marked as
                    // checked.
                    if (resultType != 0&&resultType != 10)
                        saveentity.setChecked(true);
                    bundle0.putParcelable(CREATE_RESULT, saveentity);
                    Intent intent0 = new Intent();
                    intent0.putExtras(bundle0);
                    // The caller receives the record under CREATE_RESULT with RESULT_OK, and the
                    // screen closes.
                    setResult(RESULT_OK, intent0);
                    finish();
                }
            }

            @Override
            public void onErro(String request, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, getClass().getName());
    }

    /**
     * Loads a remote image with ImageLoader and adds it to the thumbnail list when loading
     * completes; a failed load adds nothing.
     */
    public void getBitmap(String imageUrl) {
        ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap!=null){
                    texthint.setVisibility(View.GONE);
                    addinvoice.setVisibility(View.GONE);
                }
                // bmp keeps the last loaded bitmap, and the adapter is refreshed so the thumbnail
                // appears.
                bmp = bitmap;
                imglist.add(bitmap);
                imgs.notifyDataChanged();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
    /**
     * Starts without a file path, so getValues sends "[]" until an upload succeeds or setValues
     * loads one.
     */
    private AttachmentsEntity attachmentsEntity = new AttachmentsEntity();
    private String attachmentsEntityString = attachmentsEntity.toString();
    /**
     * True when the current field settings show the cost-center field.
     */
    boolean flag;
    /**
     * True when the cost center must be filled; read by checkedtext and for the hint text.
     */
    private boolean ccisrequired = false;
    /**
     * 1 turns on the per-day hotel cap checked on save.
     */
    private int limitHotelStandard = 0;
    /**
     * Per-day hotel price for the chosen city; stays 0 until a lookup succeeds.
     */
    private BigDecimal cityhotelprice =  BigDecimal.valueOf(0);
    public void getCityHotelPrice(String citycode) {
        // Uses the picked city's type, or 0 when the city came from an edited record; the result
        // lands asynchronously in cityhotelprice.
        NetAPI.getCityHotelPrice(citycode, choosecity != null ? choosecity.getCityType() : 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // The reply must be a plain number string, since it is parsed directly with new
                // BigDecimal.
                cityhotelprice = new BigDecimal(result);
            }

            @Override
            public void onErro(String request, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
