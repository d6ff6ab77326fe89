/*
 * Takes the invoice that a check returned (MODE and DATA extras) and shows its fields. The user
 * picks a reimbursement type and a category, and the activity imports the invoice as an expense
 * record. The current category lives in five shared fields (typeName, typeCode, typeIcon, cat,
 * catcode), and costType holds the reimbursement type. Loading the reimbursement types may select
 * the invoice's own type and then load its categories. The server's reply decides how categories
 * are offered: a grid, a popup or a separate screen. Saving uploads attachments first and only
 * then posts the import.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Context;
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
import com.welmelin.telmevel.entity.BaiWCheckInvEntity;
import com.welmelin.telmevel.entity.ImportInvioceEntity;
import com.welmelin.telmevel.entity.InvItemsEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.event.UpdateEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票查验结果
 * <p>
 * Shows an invoice that the check service returned (BaiWCheckByUserActivity opens it with mode 2)
 * and imports it as an expense record under the reimbursement type and category the user picks;
 * "save and again" goes back to the check form for the next invoice.
 */
public class BaiWCheckInvActivity extends BaseActivity {

    ImageView ivStatus;
    TextView tvHint;
    TitleTextView ttvPurchaserName;
    TitleTextView ttvPurchaserTaxNo;
    TitleTextView ttvSalesName;
    TitleTextView ttvAmountTax;
    TitleTextView ttvBillingDate;
    TitleTextView ttvInvoiceCode;
    TitleTextView ttvInvoiceNumber;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvTax;
    TitleTextView ttvTypeclass;
    TitleTextView ttvType;
    GridViewInScrollView gvCosttype;
    RelativeLayout rlMain;
    TextView tvNoInvHint;
    LinearLayout llInvDetails;
    Button btnSave;
    Button btnSaveAndAgain;
    TextView tvInvoiceType;
    RelativeLayout rlInvoiceType;
    ImageView ivStatus2;
    LinearLayout llMain;
    LinearLayout llStatus1;
    TextView tvPdf;
    PhotoPickerAndFileView ppfvView;
    VoiceEditText vetDesc;

    private int mode;
    private BaiWCheckInvEntity entity;
    /**
     * Set by whichever save button was pressed and read after a successful import, to decide
     * whether the check form opens again.
     */
    private boolean again;
    private SelectPop pop;
    /**
     * The category display mode from the last category reply: 1 grid, 2 popup, 3 separate screen.
     * It starts at 1, so a tap before any load only toggles the empty grid.
     */
    private int typeShow = 1;
    private TypeHelper typehelper;
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    /**
     * The reimbursement type number; 1, 2 and 3 match travelType, dailyType and specialType. It is
     * sent as a string in both the category request and the import.
     */
    private int costType;
    /**
     * Together these are the chosen category. They come from the invoice, the grid, the popup or
     * getExpenseType, are cleared when the reimbursement type changes, and are written into the
     * import.
     */
    private String typeName, typeCode, typeIcon, cat, catcode;
    /**
     * Parent categories from a mode 2 or 3 reply. The popup uses them, and CostTypeChooseActivity
     * receives them.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Maps each parent category name to its child categories. leftData holds the same names in
     * order for the popup's left column.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private List<ReimbursementTypeEntity> typeList = new ArrayList<>();
    /**
     * Names of reimbursement types 1, 2 and 3, filled when the type list arrives and used to label
     * a preselected type.
     */
    private String travelType = "";
    private String dailyType = "";
    private String specialType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. entity stays null without a DATA extra;
        // initData, the PDF link and getReimbursementTypes check for that.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt("MODE", 0);
            entity = extras.getParcelable("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens the check result; mode 2 is a check the user typed in.
     */
    public static void launch(Context context, int mode, BaiWCheckInvEntity entity) {
        Intent intent = new Intent(context, BaiWCheckInvActivity.class);
        intent.putExtra("MODE", mode);
        intent.putExtra("DATA", entity);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.invoice_check));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bai_wcheck_inv);
    }

    @Override
    public void initData() {
        // Created first because setTypeIcon and the grid rows both resolve icons through it.
        typehelper = new TypeHelper(this);
        if (entity != null) {
            tvInvoiceType.setText(entity.getInvoiceType());
            ttvInvoiceType.setText(entity.getInvoiceType());
            ttvPurchaserName.setText(entity.getPurchaserName());
            ttvPurchaserTaxNo.setText(entity.getPurchaserTaxNo());
            ttvSalesName.setText(entity.getSalesName());
            ttvAmountTax.setText(MoneyUtils.defaultformatMoney(entity.getAmountTax()));
            ttvTax.setText(MoneyUtils.defaultformatMoney(entity.getTotalTax()));
            ttvBillingDate.setText(entity.getBillingDate());
            ttvInvoiceCode.setText(entity.getInvoiceCode());
            ttvInvoiceNumber.setText(entity.getInvoiceNumber());
            // An invoice that already carries an expense code preselects its category as
            // "cat/type". The icon is not drawn here.
            if (!StringUtil.isBlank(entity.getExpenseCode())) {
                catcode = entity.getExpenseCatCode();
                cat = entity.getExpenseCat();
                typeCode = entity.getExpenseCode();
                typeName = entity.getExpenseType();
                typeIcon = entity.getExpenseIcon();
                ttvType.setText(cat + "/" + typeName);
            }
        }
        // Runs last. Its reply may set costType from the invoice and load the category list.
        getReimbursementTypes();
    }

    @Override
    public void initListener() {
        btnSave.setOnClickListener(this);
        btnSaveAndAgain.setOnClickListener(this);
        ttvTypeclass.setOnClickListener(this);
        ttvType.setOnClickListener(this);
        tvPdf.setOnClickListener(this);
        gvCosttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the keys that initCostType stored in each grid row into the category
                // fields, then hides the grid.
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                ttvType.setText(cat + "/" + typeName);
                setTypeIcon();
                gvCosttype.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
            case R.id.btn_save_and_again:
                // Both buttons need a reimbursement type and then a category; the first blank one
                // stops the save with a toast.
                if (StringUtil.isBlank(ttvTypeclass.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                }
                if (StringUtil.isBlank(ttvType.getText())) {
                    TostUtil.show(getString(R.string.please_select_category));
                    return;
                }
                again = v.getId() == R.id.btn_save_and_again;
                // saveInfo runs only from the upload callback, after setAttachments, so the import
                // carries the uploaded attachment references.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String result) {
                        ppfvView.setAttachments(result);
                        saveInfo();
                    }
                });
                break;
            case R.id.ttv_type:
                // The keyboard is hidden before the grid, popup or chooser appears.
                collapseSoftInputMethod();
                if (typeShow == 1) {
                    gvCosttype.setVisibility(gvCosttype.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                } else if (typeShow == 2) {
                    // Mode 2 dismisses any open popup and then builds a new one from the current
                    // lists.
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                } else if (typeShow == 3) {
                    // Mode 3 hands the parent list to a separate screen; the picked category comes
                    // back to getExpenseType.
                    CostTypeChooseActivity.launch(this, listEntities);
                }
                break;
            case R.id.ttv_typeclass:
                chooseBxType();
                break;
            case R.id.tv_pdf:
                // The PDF opens only when the invoice has a formatted file, named after the
                // invoice number, for example 12345678.pdf.
                if (entity != null && !StringUtil.isBlank(entity.getFormatFile())) {
                    PdfActivity.launch(this, entity.getFormatFile(), entity.getInvoiceNumber() + ".pdf");
                }
                break;
        }
    }

    private void setTypeIcon() {
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        // setCompoundDrawables uses the drawable's own bounds, so a 60 by 60 pixel box is set
        // first. Without it the icon would not be drawn.
        drawable.setBounds(0, 0, 60, 60);
        ttvType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }

    public void showTypeView() {
        // The popup needs both parents and children from a mode 2 or 3 reply; otherwise only a
        // toast appears.
        if (leftData.size() == 0 || rightData.size() == 0) {
            TostUtil.show(getString(R.string.wuxiangguanfeiyongleibie));
            return;
        }
        pop = new SelectPop(BaiWCheckInvActivity.this, getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int leftPosition, String leftData, int rightPostion, String rightData) {
                // The callback's leftData parameter hides the field of the same name, so the map
                // is reached through BaiWCheckInvActivity.this. It looks up the parent by name,
                // then the child by its index.
                getExpenseType(BaiWCheckInvActivity.this.rightData.get(leftData).get(rightPostion));
                pop.dismiss();
            }
        }, listEntities);
        pop.showAtLocation((View) findViewById(R.id.rl_main), Gravity.BOTTOM, 0, 0);
    }

    private void chooseBxType() {
        List<String> types = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = typeList.get(options1).getName();
                // Picking the type already shown returns early and keeps the chosen category.
                if (name.equals(ttvTypeclass.getText())) {
                    return;
                }
                // A new reimbursement type has its own categories, so the chosen one is cleared.
                ttvType.setText("");
                catcode = "";
                cat = "";
                typeCode = "";
                typeName = "";
                typeIcon = "";
                ttvTypeclass.setText(name);
                // The new type number drives the reload of categories that follows.
                costType = typeList.get(options1).getType();
                initCostType();
            }
        }).setTitleText(ttvTypeclass.getTitle()).build();
        // typeList may be null after a reply that parses to nothing; the picker then gets an empty
        // list.
        if (typeList != null) {
            types = Stream.of(typeList).map(e -> e.getName()).toList();
        }
        pvOptions.setPicker(types, null, null);
        pvOptions.show();
    }

    public void initCostType() {
        // A fresh list and adapter are installed before the request, so the previous type's grid
        // is gone while the reply is awaited.
        data_list = new ArrayList<>();
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
        gvCosttype.setAdapter(sim_adapter);
        NetAPI.getExpenseType(costType + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String string) {
                NewTypesEntity types = new Gson().fromJson(string, NewTypesEntity.class);
                // typeShow takes the server's mode before any branch returns, so later taps follow
                // that mode even when its lists are missing.
                typeShow = types.getResult();
                if (types.getResult() == 1) {
                    // A mode 1 reply with no box list leaves the grid empty.
                    if (types.getExpTypBoxOutputs() == null) {
                        return;
                    }
                    for (NewTypesEntity.ExpTypBoxOutputsEntity box : types.getExpTypBoxOutputs()) {
                        Map<String, Object> temp = new HashMap<>();
                        // "image" holds a drawable resource id for SimpleAdapter's image mapping.
                        // The other keys are read back by the grid click listener.
                        temp.put("image", typehelper.getIcByCode(box.getExpenseIcon(), 2));
                        temp.put("text", box.getExpenseType());
                        temp.put("code", box.getExpenseCode());
                        temp.put("icon", box.getExpenseIcon());
                        temp.put("catcode", box.getExpenseCatCode());
                        temp.put("cat", box.getExpenseCat());
                        data_list.add(temp);
                    }
                    sim_adapter.notifyDataSetChanged();
                    // The grid is resized to fit its new children, since it sits inside a
                    // scrolling layout.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(gvCosttype);
                } else if (types.getResult() == 2 || types.getResult() == 3) {
                    listEntities = types.getExpTypListOutputs();
                    // All three collections are cleared so that a reload does not add to the
                    // previous type's parents.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity parent : listEntities) {
                        ParentTypeEntity entity_fu = new ParentTypeEntity();
                        entity_fu.setExpenseCode(parent.getExpenseCode());
                        entity_fu.setExpenseType(parent.getExpenseType());
                        leftData.add(parent.getExpenseType());
                        leftbackData.add(entity_fu);
                        // Children are keyed by parent name. If two parents share a name, the
                        // later child list replaces the earlier one, while leftData lists the name
                        // twice.
                        rightData.put(parent.getExpenseType(), new ArrayList<>(parent.getGetExpTypeList()));
                    }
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
     * A category picked in CostTypeChooseActivity (through EventBus) or in the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity type) {
        // Sets all five category fields and the icon, the same as a grid pick. It does not touch
        // the grid's visibility.
        ttvType.setText(type.getExpenseCat() + "/" + type.getExpenseType());
        catcode = type.getExpenseCatCode();
        cat = type.getExpenseCat();
        typeName = type.getExpenseType();
        typeCode = type.getExpenseCode();
        typeIcon = type.getExpenseIcon();
        setTypeIcon();
    }

    private void saveInfo() {
        ImportInvioceEntity importInvioceEntity = new ImportInvioceEntity();
        importInvioceEntity.setAttachments(ppfvView.getAttachments());
        importInvioceEntity.setExpenseCatCode(catcode);
        importInvioceEntity.setExpenseCat(cat);
        importInvioceEntity.setExpenseCode(typeCode);
        importInvioceEntity.setExpenseIcon(typeIcon);
        importInvioceEntity.setExpenseType(typeName);
        // The import body combines the category fields, costType, the description and the
        // attachments with one invoice item.
        importInvioceEntity.setType(costType + "");
        importInvioceEntity.setExpenseDesc(vetDesc.getText());
        InvItemsEntity invItemsEntity = new InvItemsEntity();
        // The item takes the code, number, type, purchaser and amount from the checked invoice.
        invItemsEntity.setfP_DM(entity.getInvoiceCode());
        invItemsEntity.setfP_HM(entity.getInvoiceNumber());
        invItemsEntity.setFplx(entity.getInvoiceType());
        invItemsEntity.setGmF_MC(entity.getPurchaserName());
        invItemsEntity.setJshj(entity.getAmountTax());
        importInvioceEntity.addInvItems(invItemsEntity);
        NetAPI.importInvioce(importInvioceEntity.toJson(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.succeed));
                // UpdateEvent tells subscribers that the expense records changed.
                EventBus.getDefault().post(new UpdateEvent());
                if (again) {
                    // With "save and again", a blank check form opens before this screen finishes.
                    BaiWCheckByUserActivity.launch(BaiWCheckInvActivity.this, null);
                }
                finish();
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

    private void getReimbursementTypes() {
        NetAPI.getReimbursementTypes(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                // The whole list is replaced. A reply that parses to null stops here, and typeList
                // stays null.
                typeList = new Gson().fromJson(result, new TypeToken<List<ReimbursementTypeEntity>>() {
                }.getType());
                if (typeList == null) {
                    return;
                }
                for (ReimbursementTypeEntity type : typeList) {
                    // Each type number's name is kept, so a numeric type from the invoice can be
                    // shown by name.
                    if (type.getType() == 1) {
                        travelType = type.getName();
                    } else if (type.getType() == 2) {
                        dailyType = type.getName();
                    } else if (type.getType() == 3) {
                        specialType = type.getName();
                    }
                }
                // A blank or "0" reType means the invoice names no type. For example, "2" sets
                // costType 2, shows dailyType and loads its categories. Any number other than 1 or
                // 2 shows specialType. The value must parse as an integer.
                if (entity != null && !StringUtil.isBlank(entity.getReType()) && !"0".equals(entity.getReType())) {
                    costType = Integer.parseInt(entity.getReType());
                    ttvTypeclass.setText(costType == 1 ? travelType : costType == 2 ? dailyType : specialType);
                    initCostType();
                }
            }

            // Errors are ignored; typeList then stays as it was, initially an empty list, so the
            // picker offers nothing.
            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results with request code 994 and data are handled; their SELECTED_PHOTOS list
        // replaces the photos shown in ppfvView.
        if (requestCode == 994 && intent != null) {
            ArrayList<String> mSelectedPhotos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            ppfvView.setPics(mSelectedPhotos);
        }
    }
}
