/*
 * Shows one invoice's details fetched from the server and lets the user pick a reimbursement type
 * and an expense category, add a description and attachments, and import the invoice. Loading is
 * chained: initData requests the reimbursement types, and their success requests the invoice
 * details. A type already stored on the invoice then loads the matching category list through
 * initCostType. The server's result code, kept in typeShow, decides whether categories are chosen
 * from an inline grid, a two-level pop-up or a separate screen, and every path writes the same
 * shared selection fields. Saving uploads attachments first, then builds the import request from
 * those fields and the loaded invoice, posts an update event and closes the screen.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.ImportInvioceEntity;
import com.welmelin.telmevel.entity.InvItemsEntity;
import com.welmelin.telmevel.entity.InvoiceDetailEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.event.UpdateEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The views bound below come from the activity_invoice_details layout set in initView; the first
 * group of TitleTextViews only displays invoice data, while ttvTypeclass, ttvType, vetDesc and
 * ppfvView carry the user's choices.
 */
public class InvoiceDetailsActivity extends BaseActivity {

    @BindView(R.id.ttv_purchaser_name)
    TitleTextView ttvPurchaserName;
    @BindView(R.id.ttv_purchaser_tax_no)
    TitleTextView ttvPurchaserTaxNo;
    @BindView(R.id.ttv_sales_name)
    TitleTextView ttvSalesName;
    @BindView(R.id.ttv_amount_tax)
    TitleTextView ttvAmountTax;
    @BindView(R.id.ttv_tax)
    TitleTextView ttvTax;
    @BindView(R.id.ttv_billing_date)
    TitleTextView ttvBillingDate;
    @BindView(R.id.ttv_invoice_code)
    TitleTextView ttvInvoiceCode;
    @BindView(R.id.ttv_invoice_number)
    TitleTextView ttvInvoiceNumber;
    @BindView(R.id.vet_desc)
    VoiceEditText vetDesc;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.ttv_type)
    TitleTextView ttvType;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ttv_typeclass)
    TitleTextView ttvTypeclass;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.iv_status2)
    ImageView ivStatus2;

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_status1)
    LinearLayout llStatus1;
    @BindView(R.id.gv_costtype)
    GridViewInScrollView gvCosttype;
    @BindView(R.id.ll_inv_details)
    LinearLayout llInvDetails;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_no_inv_hint)
    TextView tvNoInvHint;
    @BindView(R.id.rl_invoice_type)
    RelativeLayout rlInvoiceType;
    @BindView(R.id.ttv_invoice_type)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;

    /**
     * Invoice details from the server; stays null until getInvoiceDetails succeeds, and saveInfo
     * reads the invoice code, number, buyer name and total from it, so saving needs that request
     * to have succeeded.
     */
    private InvoiceDetailEntity entity;
    /**
     * accountNo, accountType, fp_dm and fp_hm come from the launching intent and identify the
     * invoice for the details request; accountNo and accountType are also sent on import.
     */
    private String accountNo;
    private String accountType;
    private String fp_dm;
    private String fp_hm;
    /**
     * Invoice-type code from the intent; it is turned into a label by getInvoiceTypeStr and sent
     * unchanged in the imported invoice item.
     */
    private String fplx;
    private SelectPop pop;
    /**
     * How categories are chosen, copied from the category response's result: 1 inline grid, 2
     * SelectPop pop-up, 3 CostTypeChooseActivity; with any other value a tap on the category field
     * only hides the keyboard.
     */
    private int typeShow = 1;
    private TypeHelper typehelper;
    /**
     * Rows backing the grid adapter; each map holds the display keys image and text plus the code,
     * icon, pcode, catcode, cat, tag and tax values that the grid click handler copies out.
     */
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    /**
     * Reimbursement type sent to the category request and on import, mapped as 1 travel, 2 daily,
     * 3 special by chooseBxType; it stays 0 until a type is picked or read from the invoice.
     */
    private int costType;
    /**
     * Current category selection, written by the grid click, the pop-up, the event handler or a
     * category stored on the invoice, and read by saveInfo.
     */
    private String typeName, typeCode, typeIcon, parentCode, currencyCode, cat, catcode;
    private String expensetag = "";
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * leftData and leftbackData are parallel lists of parent category names and parent copies with
     * the same indexes, so a pop-up left position finds its parent's code; rightData maps a parent
     * name to its child categories.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    private int spaceNo = 0;

    /**
     * Reimbursement types from the server; travelType, dailyType and specialType hold the names of
     * the entries whose type is 1, 2 and 3, and stay empty when no such entry arrives.
     */
    private List<ReimbursementTypeEntity> typeList = new ArrayList<>();
    private String travelType = "";
    private String dailyType = "";
    private String specialType = "";
    private ExpenseStdEntity stdEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the invoice keys and fplx are already set
        // before the base class runs its setup; with no extras all five fields stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            accountNo = extras.getString("account");
            accountType = extras.getString("accounttype");
            fp_dm = extras.getString("fp_dm");
            fp_hm = extras.getString("fp_hm");
            fplx = extras.getString("fplx");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.invoice_details));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_invoice_details);
    }

    /**
     * Maps an invoice-type code to its display name; codes 1 to 4 are accepted in both one- and
     * two-digit forms, so "1" and "01" give the same label, while "10" and "11" match only as
     * written. Any other code, such as "99", gives an empty string, and a null code throws
     * NullPointerException because a switch on a null String does.
     */
    public String getInvoiceTypeStr(String fplx) {
        String fplxString = "";
        switch (fplx) {
            case "01":
            case "1":
                fplxString = "增值税专用发票";
                break;
            case "02":
            case "2":
                fplxString = "货运运输业增值税专用发票";
                break;
            case "03":
            case "3":
                fplxString = "机动车增值税专用发票";
                break;
            case "04":
            case "4":
                fplxString = "增值税普通发票";
                break;
            case "10":
                fplxString = "增值税电子普通发票";
                break;
            case "11":
                fplxString = "增值税普通发票(卷式)";
                break;
        }
        return fplxString;
    }



    /**
     * Turns the invoice's stored type number into the matching reimbursement type name, e.g. "2"
     * gives dailyType; null or any value other than "1" to "3" gives an empty string, and the
     * names are only filled once getReimbursementTypes has succeeded.
     */
    public String intToString(String num) {
        String type = "";
        if (num == null) {
            return type;
        }
        switch (num) {
            case "1":
                type = travelType;
                break;
            case "2":
                type = dailyType;
                break;
            case "3":
                type = specialType;
                break;
        }
        return type;
    }

    @Override
    public void initData() {
        // Created before any request starts, because the success handlers resolve category icons
        // through it.
        typehelper = new TypeHelper(this);
        tvInvoiceType.setText(getInvoiceTypeStr(fplx));
        // Starts the load chain; the invoice details are requested only after the reimbursement
        // types arrive, since their display depends on those names.
        getReimbursementTypes();
    }

    @Override
    public void initListener() {
        btnSave.setOnClickListener(this);
        ttvTypeclass.setOnClickListener(this);
        ttvType.setOnClickListener(this);
        tvPdf.setOnClickListener(this);
        gvCosttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data_list, which the adapter shows in the same order, so the
                // tapped cell's row supplies every selection field, including the parent code from
                // pcode.
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                parentCode = (String) data_list.get(position).get("pcode");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                expensetag = (String) data_list.get(position).get("tag");
                ttvType.setText(cat + "/" + typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));  //核心就在于显示图片的宽高设置
                // setCompoundDrawables draws a drawable with the bounds it already has, so these
                // fixed 60 by 60 pixel bounds decide the icon's size and are needed for it to
                // appear.
                drawable.setBounds(0, 0, 60, 60);
                ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                // The grid collapses once a category is chosen; tapping the category field opens
                // it again.
                gvCosttype.setVisibility(View.GONE);
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Both the reimbursement type and the category must be chosen before anything is
                // uploaded or sent.
                if (StringUtil.isBlank(ttvTypeclass.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                }
                if (StringUtil.isBlank(ttvType.getText())) {
                    TostUtil.show(getString(R.string.please_select_category));
                    return;
                }
                // Attachments are uploaded first; only when the listener receives the upload
                // result is it stored on the view and the import request built, so the request
                // carries the uploaded attachments.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String result) {
                        ppfvView.setAttachments(result);
                        saveInfo();
                    }
                });
                break;
            case R.id.ttv_type:
                collapseSoftInputMethod();
                // With typeShow 1 the tap toggles the inline grid; the down and right arrows are
                // swapped only while no category is chosen, because a chosen category shows its
                // own icon in that spot.
                if (typeShow == 1) {
                    if (gvCosttype.getVisibility() == View.GONE) {
                        gvCosttype.setVisibility(View.VISIBLE);
                        if (ttvType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        gvCosttype.setVisibility(View.GONE);
                        if (ttvType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    }

                } else if (typeShow == 2) {
                    // Any open pop-up is dismissed before a new one is built from the current
                    // lists, so at most one stays on screen.
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                    return;
                } else if (typeShow == 3) {
                    // With typeShow 3 the parent lists are handed to a separate screen for the
                    // choice.
                    CostTypeChooseActivity.launch(this, listEntities);
                    return;
                }
                break;
            case R.id.ttv_typeclass:
                // Opens the picker of reimbursement types; choosing one resets the category and
                // reloads the category list.
                chooseBxType();
                break;
        }
    }

    public void showTypeView() {
        // Without both parent names and child lists there is nothing to show, so only a message
        // appears.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show(getString(R.string.wuxiangguanfeiyongleibie));
            return;
        }
        pop = new SelectPop(InvoiceDetailsActivity.this, getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int leftPosition, String leftData, int rightPostion, String rightData) {
                // leftData in this callback is the chosen parent name, which keys rightData, and
                // rightPostion indexes that parent's child list.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = InvoiceDetailsActivity.this.rightData.get(leftData)
                        .get(rightPostion);
                ttvType.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
                catcode = entity.getExpenseCatCode();
                cat = entity.getExpenseCat();
                typeName = entity.getExpenseType();
                typeCode = entity.getExpenseCode();
                typeIcon = entity.getExpenseIcon();
                expensetag = entity.getTag();
                // The parent code comes from leftbackData at the same left index, which works
                // because initCostType builds leftbackData in step with leftData.
                parentCode = InvoiceDetailsActivity.this.leftbackData.get(leftPosition).getExpenseCode();
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));  //核心就在于显示图片的宽高设置
                drawable.setBounds(0, 0, 60, 60);
                ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                pop.dismiss();
            }
        }, listEntities);
        pop.showAtLocation((View) findViewById(R.id.rl_main), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Builds a one-column picker over the reimbursement type names; the listener applies the
     * chosen entry by its index into typeList.
     */
    private void chooseBxType() {
        List<String> types=new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the picked name, which matches typeList because the
                // picker list is built from it in the same order.
                String dateStr = typeList.get(options1).getName();
                // The selection is ignored when the picked name equals the text currently shown in
                // the category field.
                if (dateStr.equals(ttvType.getText())) {
                    return;
                }
                // A new reimbursement type clears the category text, resets the arrow icon and
                // empties every selection field, since categories are loaded per type.
                ttvType.setText("");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

                catcode = "";
                cat = "";
                typeCode = "";
                typeName = "";
                typeIcon = "";
                parentCode = "";
                expensetag = "";
                ttvTypeclass.setText(dateStr);
                // Maps the picked name back to its type number, e.g. the daily name gives 2; a
                // name matching none of the three leaves costType at its previous value.
                if (dateStr.equals(dailyType)) {
                    costType = 2;
                } else if (dateStr.equals(travelType)) {
                    costType = 1;
                } else if (dateStr.equals(specialType)) {
                    costType = 3;
                }
                // Reloads the categories for the new type, with the progress dialog closed when
                // the request completes.
                initCostType(1);

            }
        })
                .setTitleText(ttvType.getTitle())
                .build();
        // Only the names are shown; a null typeList leaves the picker empty.
        if (typeList != null) {
            types = Stream.of(typeList).map(e -> e.getName()).toList();
        }
        pvOptions.setPicker(types, null, null);
        pvOptions.show();
    }

    /**
     * Requests the categories for the current costType and fills either the grid rows or the
     * parent and child collections, depending on the result code; showdialog 1 lets the completion
     * callback close the progress dialog.
     */
    public void initCostType(final int showdialog) {
        // The grid gets a fresh empty list and adapter before the request, so old categories
        // vanish at once, even if the request then fails.
        data_list = new ArrayList<Map<String, Object>>();
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
        gvCosttype.setAdapter(sim_adapter);
        // costType is sent as text, e.g. 2 becomes "2".
        NetAPI.getExpenseType(costType + "", new OkHttpHelper.DefaultCallBack() {

            @Override
            public void complite() {
                // The progress dialog shown in start is closed here only when showdialog is 1; the
                // error path closes it regardless.
                if (showdialog == 1) {
                    dissmisProgress();
                }
            }

            @Override
            public void onSuccess(String string) {
                NewTypesEntity entity = new Gson().fromJson(string, NewTypesEntity.class);
                // The result code is stored before branching, so it sets typeShow even when
                // neither branch below applies and nothing is built.
                typeShow = entity.getResult();
                if (entity.getResult() == 1) {
                    boxEntities = entity.getExpTypBoxOutputs();
                    // A missing box list leaves the grid empty and the adapter unchanged.
                    if (boxEntities == null) {
                        return;
                    }
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> temp = new HashMap<String, Object>();
                        // The image key holds a drawable resource id from TypeHelper, which the
                        // adapter binds to R.id.image, while text goes to R.id.text.
                        temp.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
                        temp.put("text", boxEntities.get(i).getExpenseType());
                        temp.put("code", boxEntities.get(i).getExpenseCode());
                        temp.put("icon", boxEntities.get(i).getExpenseIcon());
                        temp.put("pcode", boxEntities.get(i).getParentCode());
                        temp.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        temp.put("cat", boxEntities.get(i).getExpenseCat());
                        temp.put("tag", boxEntities.get(i).getTag());
                        temp.put("tax", boxEntities.get(i).getTax());
                        data_list.add(temp);
                    }
                    // The adapter wraps data_list itself, so notifying it is enough to show the
                    // rows added above.
                    sim_adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(gvCosttype);
                } else if (entity.getResult() == 2 || entity.getResult() == 3) {
                    listEntities = entity.getExpTypListOutputs();
                    // The three pop-up collections are cleared and rebuilt together, keeping their
                    // indexes and keys in step.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity entity_gn : listEntities) {
                        ParentTypeEntity entity_fu = new ParentTypeEntity();
                        entity_fu.setId(entity_gn.getId());
                        entity_fu.setExpenseCatCode(entity_gn.getExpenseCatCode());
                        entity_fu.setExpenseCat(entity_gn.getExpenseCat());
                        entity_fu.setExpenseCode(entity_gn.getExpenseCode());
                        entity_fu.setExpenseType(entity_gn.getExpenseType());
                        entity_fu.setExpenseIcon(entity_gn.getExpenseIcon());
                        entity_fu.setIsTravel(entity_gn.getIsTravel());
                        entity_fu.setIsDaily(entity_gn.getIsDaily());
                        entity_fu.setIsApproval(entity_gn.getIsApproval());
                        entity_fu.setTax(entity_gn.getTax());
                        // Parents are keyed by their type name; two parents with the same name
                        // both appear in leftData, but the later one's children replace the
                        // earlier ones in rightData.
                        leftData.add(entity_gn.getExpenseType());
                        leftbackData.add(entity_fu);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> rightTerm = new ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>();
                        // The children are copied into a new list, which becomes the value stored
                        // for this parent in rightData.
                        for (int j = 0; j < entity_gn.getGetExpTypeList().size(); j++) {
                            rightTerm.add(entity_gn.getGetExpTypeList().get(j));
                        }
                        rightData.put(entity_gn.getExpenseType(), rightTerm);
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Errors show the server's message and close the progress dialog whatever
                // showdialog is.
                TostUtil.show(msg);
                dissmisProgress();
            }

            @Override
            public void start() {
                showProgress();
            }
        }, TAG);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the request code 994 with a result intent is handled; its selected photo paths are
        // handed to the attachment view.
        if (requestCode == 994 && intent != null) {
            ArrayList<String> mSelectedPhotos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            ppfvView.setPics(mSelectedPhotos);
        }
    }

    /**
     * EventBus subscriber run on the main thread; it applies a delivered category the way the
     * pop-up handler does, except that parentCode keeps its previous value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        ttvType.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        catcode = entity.getExpenseCatCode();
        cat = entity.getExpenseCat();
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();
        expensetag = entity.getTag();
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));  //核心就在于显示图片的宽高设置
        drawable.setBounds(0, 0, 60, 60);
        ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Builds the import request from the selection fields, the description, the attachments and a
     * single invoice item; it requires entity, which only a successful getInvoiceDetails sets.
     */
    private void saveInfo() {
        ImportInvioceEntity importInvioceEntity = new ImportInvioceEntity();
        importInvioceEntity.setAccountNo(accountNo);
        importInvioceEntity.setAccountType(accountType);
        importInvioceEntity.setAttachments(ppfvView.getAttachments());
        importInvioceEntity.setExpenseCatCode(catcode);
        importInvioceEntity.setExpenseCat(cat);
        importInvioceEntity.setExpenseCode(typeCode);
        importInvioceEntity.setExpenseIcon(typeIcon);
        importInvioceEntity.setExpenseType(typeName);
        // The type travels as text, so a costType of 1 is sent as "1" and an unset one as "0".
        importInvioceEntity.setType(costType + "");
        importInvioceEntity.setExpenseDesc(vetDesc.getText());
        InvItemsEntity invItemsEntity = new InvItemsEntity();
        // Invoice code, number, buyer name and total come from the loaded details, while the type
        // code comes from the intent's fplx.
        invItemsEntity.setfP_DM(entity.getFP_DM());
        invItemsEntity.setfP_HM(entity.getfP_HM());
        invItemsEntity.setFplx(fplx);
        invItemsEntity.setGmF_MC(entity.getGmF_MC());
        invItemsEntity.setJshj(entity.getJshj());
        importInvioceEntity.addInvItems(invItemsEntity);
        importInvioce(importInvioceEntity.toJson());
    }

    public void importInvioce(String json) {
        NetAPI.importInvioce(json, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                // On success the user is told, an UpdateEvent is posted to EventBus subscribers,
                // and the screen closes.
                TostUtil.show(getString(R.string.succeed));
                EventBus.getDefault().post(new UpdateEvent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure only the message is shown, and the screen stays open with the user's
                // input intact.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }


    private void getReimbursementTypes() {
        NetAPI.getReimbursementTypes(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // The response is read as a JSON array of reimbursement types.
                typeList = new Gson().fromJson(result, new TypeToken<List<ReimbursementTypeEntity>>() {
                }.getType());
                if (typeList != null) {
                    // If several entries share a type number, the last one's name wins.
                    for (ReimbursementTypeEntity entity : typeList) {
                        if (entity.getType() == 1) {
                            travelType = entity.getName();
                        } else if (entity.getType() == 2) {
                            dailyType = entity.getName();
                        } else if (entity.getType() == 3) {
                            specialType = entity.getName();
                        }
                    }
                }
                // Details are requested only now, because intToString needs the type names to
                // label the invoice's stored type.
                getInvoiceDetails();
            }

            // The failure is silent; since getInvoiceDetails is only called on success, the
            // invoice details are then never requested.
            @Override
            public void onErro(String msg, Exception e) {
                // 静默
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getInvoiceDetails() {
        NetAPI.getInvoiceDetails(accountNo, accountType, fp_dm, fp_hm, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                // The response is read as one invoice object; a null result leaves every field as
                // it was.
                entity = new Gson().fromJson(result, InvoiceDetailEntity.class);
                if (entity == null) {
                } else {
                    ttvPurchaserName.setText(entity.getGmF_MC());
                    ttvPurchaserTaxNo.setText(entity.getGmF_NSRSBH());
                    ttvSalesName.setText(entity.getXsF_MC());
                    // Amounts are passed through MoneyUtils before display.
                    ttvAmountTax.setText(MoneyUtils.defaultformatMoney(entity.getJshj()));
                    ttvTax.setText(MoneyUtils.defaultformatMoney(entity.getHjse()));
                    ttvBillingDate.setText(entity.getKprq());
                    ttvInvoiceCode.setText(entity.getFP_DM());
                    ttvInvoiceNumber.setText(entity.getFP_HM());
                    // Shows the stored type as its name, or empty text when it is not 1, 2 or 3.
                    ttvTypeclass.setText(intToString(entity.getType()));
                    // A blank type or "0" means none is stored, so categories load only after the
                    // user picks a type; otherwise, e.g. "3" sets costType to 3 and loads that
                    // type's categories.
                    if (StringUtil.isBlank(entity.getType()) || entity.getType().equals("0")) {
                    } else {
                        costType = Integer.parseInt(entity.getType());
                        initCostType(1);
                    }
                    // A category already stored on the invoice is displayed and fills the
                    // selection fields used by saveInfo.
                    if (!StringUtil.isBlank(entity.getExpenseCode())) {
                        catcode = entity.getExpenseCatCode();
                        cat = entity.getExpenseCat();
                        typeName = entity.getExpenseType();
                        typeCode = entity.getExpenseCode();
                        typeIcon = entity.getExpenseIcon();
                        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));  //核心就在于显示图片的宽高设置
                        drawable.setBounds(0, 0, 60, 60);
                        ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        ttvType.setText(entity.getExpenseCat() + "/" + entity.getExpenseType() );
                    }
                }
            }

            // The failure is silent, leaving the detail fields empty and entity null.
            @Override
            public void onErro(String msg, Exception e) {
                // 静默
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

}
