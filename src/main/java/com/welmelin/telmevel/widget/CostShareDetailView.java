/*
 * Builds one editable cost-share row from a layout, shows, hides and labels its fields from a list
 * of field settings, and reads the row back into a CostShareEntity. A constructor inflates the
 * layout and binds the child views (initView), then optionally applies the settings and preloads a
 * saved entity through setData. User actions leave the view through OnItemClickListener: picker
 * clicks, delete, and ratio/amount edits. viewList is filled while settings are applied and is
 * read later through getViewList, so setData must run before that call.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class CostShareDetailView extends LinearLayout {
    LinearLayout rlMain;
    TitleTextView ttvExpenseBranchId;
    TitleTextView ttvDept;
    TitleTextView ttvYwdept;
    TitleTextView ttvCostCenter;
    TitleTextView ttvProj;
    ResevedMainView reserved;
    TitleEditTextAmount tetShareRatio;
    TitleEditTextAmount tetAmount;
    TitleEditText tetRemark;
    TextView tvDelete;
    private Context context;
    private List<ViewInfoEntity> viewInfoList;
    /**
     * Entity this row was loaded from; setData(list) replaces it with an empty one, and
     * setData(list, entity) then swaps in the caller's object, which may be null.
     */
    private CostShareEntity mainEntity;
    /**
     * Views marked required (isRequired == 1) by setViewHintAndTitle, in the order their settings
     * arrive, plus whatever getViewList appends from the reserved section.
     */
    private AbstractList<View> viewList = new ArrayList<>();
    /**
     * Receives picker clicks, delete requests and ratio/amount edits; it stays null until
     * setOnItemClickListener is called after construction.
     */
    OnItemClickListener onItemClickListener;

    public CostShareDetailView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CostShareDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Settings are applied inside the constructor, when no listener can yet be attached, so any
     * text changes made here reach no callback.
     */
    public CostShareDetailView(Context context, List<ViewInfoEntity> viewInfoList) {
        super(context);
        this.context = context;
        this.viewInfoList = viewInfoList;
        initView();
        setData(viewInfoList);
    }

    /**
     * Same as the previous constructor, but it also fills the widgets from mainEntity after the
     * settings are applied.
     */
    public CostShareDetailView(Context context, List<ViewInfoEntity> viewInfoList, CostShareEntity mainEntity) {
        super(context);
        this.context = context;
        this.viewInfoList = viewInfoList;
        initView();
        setData(viewInfoList, mainEntity);
    }

    public void initView(){
        // Attaching to this makes the layout's root content a child of this LinearLayout, so bind
        // can then find the ids below this view.
        LayoutInflater.from(context).inflate(R.layout.layout_cost_share_detail, this, true);
        // Binding must come before the watchers below, because tetAmount and tetShareRatio are
        // null until the binding class assigns them.
        ButterKnife.bind(this);
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields are passed so the listener can recompute one from the other; the
                // null check skips edits made before a listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.itemTextChange(tetShareRatio, tetAmount);
                }
            }
        });
        // Edits to the ratio fire the same callback with the same argument order as amount edits,
        // so the listener cannot tell which field changed.
        tetShareRatio.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemTextChange(tetShareRatio, tetAmount);
                }
            }
        });
    }

    /**
     * Each setting is matched by its field name; names not listed below are ignored, and a null
     * list leaves the row unchanged and mainEntity untouched.
     */
    public void setData(List<ViewInfoEntity> viewInfoList){
        if (viewInfoList == null) return;
        for (ViewInfoEntity viewInfo : viewInfoList) {
            switch (viewInfo.getFieldName()){
                case "BranchId":
                    setViewShow(viewInfo, ttvExpenseBranchId);
                    setViewHintAndTitle(viewInfo, ttvExpenseBranchId);
                    break;
                case "RequestorDeptId":
                    setViewShow(viewInfo, ttvDept);
                    setViewHintAndTitle(viewInfo, ttvDept);
                    break;
                case "RequestorBusDeptId":
                    setViewShow(viewInfo, ttvYwdept);
                    setViewHintAndTitle(viewInfo, ttvYwdept);
                    break;
                case "CostCenterId":
                    setViewShow(viewInfo, ttvCostCenter);
                    setViewHintAndTitle(viewInfo, ttvCostCenter);
                    break;
                case "ProjId":
                    setViewShow(viewInfo, ttvProj);
                    setViewHintAndTitle(viewInfo, ttvProj);
                    break;
                case "Reserved1":
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                    // The value is blanked before the setting is handed to the reserved section,
                    // so reserved fields start empty; saved values come later through
                    // setChooseText.
                    viewInfo.setFieldValue("");
                    reserved.setReserved(viewInfo);
                    break;
                case "ShareRatio":
                    setViewShow(viewInfo, tetShareRatio);
                    setViewHintAndTitle(viewInfo, tetShareRatio);
                    break;
                case "Amount":
                    setViewShow(viewInfo, tetAmount);
                    setViewHintAndTitle(viewInfo, tetAmount);
                    break;
                case "Remark":
                    setViewShow(viewInfo, tetRemark);
                    setViewHintAndTitle(viewInfo, tetRemark);
                    break;
            }
        }
        // Runs after every setting is applied, so a row set up without an entity still has a
        // non-null, empty mainEntity.
        mainEntity = new CostShareEntity();
    }

    /**
     * Settings go first because setData(list) overwrites mainEntity; the passed entity is stored
     * afterwards, and a null one leaves every widget as it is.
     */
    public void setData(List<ViewInfoEntity> viewInfoList, CostShareEntity mainEntity){
        setData(viewInfoList);
        this.mainEntity = mainEntity;
        if(this.mainEntity != null){
            ttvExpenseBranchId.setText(this.mainEntity.getBranch());
            // Each picker keeps its numeric id as a string in reserve1, the value getMainEntity
            // later parses back with StringUtil.getInt.
            ttvExpenseBranchId.setReserve1("" + this.mainEntity.getBranchId());
            ttvDept.setText(this.mainEntity.getRequestorDept());
            ttvDept.setReserve1("" + this.mainEntity.getRequestorDeptId());
            ttvYwdept.setText(this.mainEntity.getRequestorBusDept());
            ttvYwdept.setReserve1("" + this.mainEntity.getRequestorBusDeptId());
            ttvProj.setText(this.mainEntity.getProjName());
            ttvProj.setReserve1("" + this.mainEntity.getProjId());
            ttvCostCenter.setText(this.mainEntity.getCostCenter());
            ttvCostCenter.setReserve1("" + this.mainEntity.getCostCenterId());
            reserved.setChooseText("Reserved1", this.mainEntity.getReserved1());
            reserved.setChooseText("Reserved2", this.mainEntity.getReserved2());
            reserved.setChooseText("Reserved3", this.mainEntity.getReserved3());
            reserved.setChooseText("Reserved4", this.mainEntity.getReserved4());
            reserved.setChooseText("Reserved5", this.mainEntity.getReserved5());
            tetShareRatio.setText(this.mainEntity.getShareRatio());
            tetAmount.setText(this.mainEntity.getAmount());
            tetRemark.setText(this.mainEntity.getRemark());
        }
    }

    // isShow: 0 hides the view, 1 shows it
    private void setViewShow(ViewInfoEntity viewInfo, View v){
        if (viewInfo == null || v == null) return;
        // Only 0 and 1 change visibility; any other isShow value leaves the view as the layout
        // declared it.
        switch (viewInfo.getIsShow()){
            case 0:
                v.setVisibility(GONE);
                break;
            case 1:
                v.setVisibility(VISIBLE);
                break;
        }
    }

    // isRequired: 0 optional, 1 required (required views are collected in viewList)
    private void setViewHintAndTitle(ViewInfoEntity viewInfo, View v) {
        // Picker rows always get their field name via setFileName, whatever isRequired is, while
        // title and hint change only when description or tips are not blank.
        if (v instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfo.getDescription())) {
                ((TitleTextView) v).setTitle(viewInfo.getDescription());
            }
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips())) {
                    ((TitleTextView) v).setHint(viewInfo.getTips());
                }
            } else if (viewInfo.getIsRequired() == 1) {
                // Registered before the hint is set; a required picker with blank tips still gets
                // the generic "please choose" hint.
                viewList.add(v);
                if (!StringUtil.isBlank(viewInfo.getTips())) {
                    ((TitleTextView) v).setHint(viewInfo.getTips() + context.getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) v).setHint(context.getString(R.string.approve_please_choose));
                }
            }
            ((TitleTextView) v).setFileName(viewInfo.getFieldName());
        } else if (v instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfo.getDescription())) {
                ((TitleEditText) v).setTitle(viewInfo.getDescription());
            }
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips())) {
                    ((TitleEditText) v).setContentHint(viewInfo.getTips());
                }
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(viewInfo.getTips())) {
                    ((TitleEditText) v).setContentHint(viewInfo.getTips() + context.getString(R.string.approve_required));
                } else {
                    ((TitleEditText) v).setContentHint(context.getString(R.string.approve_required));
                }
            }
        }else if(v instanceof TitleEditTextAmount){
            if (!StringUtil.isBlank(viewInfo.getDescription())) {
                ((TitleEditTextAmount) v).setTitle(viewInfo.getDescription());
            }
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips())) {
                    ((TitleEditTextAmount) v).setContentHint(viewInfo.getTips());
                }
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(viewInfo.getTips())) {
                    ((TitleEditTextAmount) v).setContentHint(viewInfo.getTips() + context.getString(R.string.approve_required));
                } else {
                    ((TitleEditTextAmount) v).setContentHint(context.getString(R.string.approve_required));
                }
            }
        }else {
            // Same pattern as the edit-text branches: a required field's tips get the
            // required-suffix string appended, and blank tips fall back to that string alone.
            if (v instanceof VoiceEditText) {
                if (!StringUtil.isBlank(viewInfo.getDescription())) {
                    ((VoiceEditText) v).setTitle(viewInfo.getDescription());
                }
                if (viewInfo.getIsRequired() == 0) {
                    if (!StringUtil.isBlank(viewInfo.getTips())) {
                        ((VoiceEditText) v).setHint(viewInfo.getTips());
                    }
                } else if (viewInfo.getIsRequired() == 1) {
                    viewList.add(v);
                    if (!StringUtil.isBlank(viewInfo.getTips())) {
                        ((VoiceEditText) v).setHint(viewInfo.getTips() + context.getString(R.string.approve_required));
                    } else {
                        ((VoiceEditText) v).setHint(context.getString(R.string.approve_required));
                    }
                }
            }else {
                // Views of any other type get no title or hint here, but are still recorded in
                // viewList when required.
                if (viewInfo.getIsRequired() == 1) {
                    viewList.add(v);
                }
            }
        }
    }

    /**
     * Called by the binding class's click listeners; ids not listed are ignored, and with no
     * listener set clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_expense_branchId:
                if(onItemClickListener != null){
                    // Every picker reports position 0; the listener identifies the field by the
                    // TitleTextView instance passed.
                    onItemClickListener.itemClick(ttvExpenseBranchId, 0);
                }
                break;
            case R.id.ttv_dept:
                if(onItemClickListener != null){
                    onItemClickListener.itemClick(ttvDept, 0);
                }
                break;
            case R.id.ttv_ywdept:
                if(onItemClickListener != null){
                    onItemClickListener.itemClick(ttvYwdept, 0);
                }
                break;
            case R.id.costCenter:
                if(onItemClickListener != null){
                    onItemClickListener.itemClick(ttvCostCenter, 0);
                }
                break;
            case R.id.ttv_proj:
                if(onItemClickListener != null){
                    onItemClickListener.itemClick(ttvProj, 0);
                }
                break;
            case R.id.tv_delete:
                if(onItemClickListener != null){
                    // Hands this whole row to the listener, which decides whether and how to
                    // remove it.
                    onItemClickListener.delete(this);
                }
                break;
        }
    }

    public ResevedMainView getReserved() {
        return reserved;
    }

    /**
     * Treats the ratio field as a percentage of the given total: for example a total of 200 with
     * ratio 25 gives 200 × 25 = 5000, then 5000 / 100 = 50 written into the amount field.
     */
    public void setShareRatioAmount(String amount){
        String amountStr = BigDecimalUtil.multiply(amount, tetShareRatio.getText());
        amountStr = BigDecimalUtil.divide(amountStr, "100");
        tetAmount.setText(amountStr);
    }

    /**
     * Writes both values directly with no arithmetic; the amount is set first, then the ratio.
     */
    public void setAverageAmount(String shareRatio, String amount){
        tetAmount.setText(amount);
        tetShareRatio.setText(shareRatio);
    }

    public TitleEditTextAmount getTetShareRatio() {
        return tetShareRatio;
    }

    public TitleEditTextAmount getTetAmount() {
        return tetAmount;
    }

    /**
     * Appends the reserved section's required views to the list built in setViewHintAndTitle and
     * returns that same list instance.
     */
    public AbstractList<View> getViewList(){
        viewList.addAll(reserved.getIsRequired());
        return viewList;
    }

    /**
     * Builds a fresh entity from what the widgets currently show rather than from mainEntity, with
     * share type fixed at 1, so edits and picker choices since loading are included.
     */
    public CostShareEntity getMainEntity(){
        CostShareEntity entry = new CostShareEntity();
        entry.setShareType(1);
        entry.setBranch(ttvExpenseBranchId.getText());
        // Ids come from each picker's reserve1 string, the same slot setData fills with "" + id.
        entry.setBranchId(StringUtil.getInt(ttvExpenseBranchId.getReserve1()));
        entry.setRequestorDept(ttvDept.getText());
        entry.setRequestorDeptId(StringUtil.getInt(ttvDept.getReserve1()));
        entry.setRequestorBusDept(ttvYwdept.getText());
        entry.setRequestorBusDeptId(StringUtil.getInt(ttvYwdept.getReserve1()));
        entry.setCostCenter(ttvCostCenter.getText());
        entry.setCostCenterId(StringUtil.getInt(ttvCostCenter.getReserve1()));
        entry.setProjName(ttvProj.getText());
        entry.setProjId(StringUtil.getInt(ttvProj.getReserve1()));
        // Project manager fields are set only when the project picker holds an attached object,
        // which is cast to ProjsEntity.
        if(ttvProj.getObject() != null){
            ProjsEntity projs = (ProjsEntity) ttvProj.getObject();
            entry.setProjMgr(projs.getProjMgr());
            entry.setProjMgrUserId(StringUtil.getInt(projs.getProjMgrUserId()));
        }
        entry.setShareRatio(tetShareRatio.getText());
        entry.setAmount(tetAmount.getText());
        // Reserved values are read by key from the reserved section and cast to String.
        entry.setReserved1((String) reserved.getValuesFromKey("Reserved1"));
        entry.setReserved2((String) reserved.getValuesFromKey("Reserved2"));
        entry.setReserved3((String) reserved.getValuesFromKey("Reserved3"));
        entry.setReserved4((String) reserved.getValuesFromKey("Reserved4"));
        entry.setReserved5((String) reserved.getValuesFromKey("Reserved5"));
        entry.setRemark(tetRemark.getText());
        return entry;
    }

    /**
     * Callbacks the hosting screen implements: a picker tap, a delete request, or a change to
     * either amount field.
     */
    public interface OnItemClickListener {
        void itemClick(TitleTextView ttv, int position);
        void delete(CostShareDetailView detailView);
        void itemTextChange(TitleEditTextAmount shareRatio, TitleEditTextAmount amount);
    }

    /**
     * Replaces any earlier listener; passing null silences all three callbacks.
     */
    public void setOnItemClickListener(CostShareDetailView.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
