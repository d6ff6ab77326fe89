/*
 * Shows one accrual detail record as a read-only form; in edit mode it also lets the user pick an
 * account item and send the updated record back to the caller. A caller starts it with launch or
 * launchForResult, which pack the record, the per-field display config and the edit flag into the
 * intent, and onCreate unpacks them into fields. initView applies the config to the bound views,
 * initData fills them from the record, and initListener wires clicks only in edit mode. Picking an
 * account item goes through a chooser with request code 1. The confirm button returns the record
 * under the same "DATA" key it arrived with.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.AccountitemChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常费用计提：预提明细
 */
public class AccruedDetailInfoActivity extends BaseActivity {

    @BindView(R.id.ttv_accrued_type)
    TitleTextView ttvAccruedType;
    @BindView(R.id.ttv_accrued_detail)
    TitleTextView ttvAccruedDetail;
    @BindView(R.id.ttv_accrued_month)
    TitleTextView ttvAccruedMonth;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_expense_type)
    TitleTextView ttvExpenseType;
    @BindView(R.id.ttv_desc)
    TitleTextView ttvDesc;
    @BindView(R.id.tet_supplier)
    TitleTextView tetSupplier;
    @BindView(R.id.tet_amount)
    TitleTextView tetAmount;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    @BindView(R.id.tet_exchange_rate)
    TitleTextView tetExchangeRate;
    @BindView(R.id.ttv_BAmount)
    TitleTextView ttvBAmount;
    @BindView(R.id.ttv_invoice_type)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.ttv_tax_rate)
    TitleTextView ttvTaxRate;
    @BindView(R.id.ttv_tax)
    TitleTextView ttvTax;
    @BindView(R.id.ttv_excl_tax)
    TitleTextView ttvExclTax;
    @BindView(R.id.ttv_isSupport)
    TitleTextView ttvIsSupport;
    @BindView(R.id.ttv_contract_date)
    TitleTextView ttvContractDate;
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.ttv_feeApp)
    TitleTextView ttvFeeApp;
    @BindView(R.id.ttv_accountItem)
    TitleTextView ttvAccountItem;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    /**
     * Per-field display config; each entry's field name selects one bound view in initView.
     */
    private List<ViewInfoEntity> viewInfos;
    /**
     * The record being shown; in edit mode onActivityResult writes the chosen account item into
     * it, and the confirm button returns this same object.
     */
    private DetailEntity detailEntity;
    /**
     * Every check uses isEditType > 0, so any positive value counts as edit mode, and a missing
     * ISEDIT extra falls back to 0.
     */
    private int isEditType = 0;//0 查看 1编辑

    /**
     * 启动activity
     */
    public static void launch(Context activity, DetailEntity infoEntity, List<ViewInfoEntity> viewInfos) {
        // The list is cast to ArrayList, so callers must pass an ArrayList of Parcelable items,
        // and the context must be an Activity because startActivity goes through that cast; no
        // ISEDIT extra is added, so the screen opens in view mode.
        Intent intent = new Intent(activity, AccruedDetailInfoActivity.class);
        intent.putParcelableArrayListExtra("VIEWINFO", (ArrayList<? extends Parcelable>) viewInfos);
        intent.putExtra("DATA", infoEntity);
        ((Activity) activity).startActivity(intent);
    }

    /**
     * Like launch, but adds the edit flag and waits for a result; in edit mode the confirm button
     * answers requestCode with RESULT_OK and the record under "DATA".
     */
    public static void launchForResult(Context activity, int isEdit, DetailEntity infoEntity, List<ViewInfoEntity> viewInfos, int requestCode) {
        Intent intent = new Intent(activity, AccruedDetailInfoActivity.class);
        intent.putParcelableArrayListExtra("VIEWINFO", (ArrayList<? extends Parcelable>) viewInfos);
        intent.putExtra("DATA", infoEntity);
        intent.putExtra("ISEDIT", isEdit);
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate because initView, initData and initListener
        // depend on viewInfos, detailEntity and isEditType, which must be set if the base class
        // runs those hooks during its own onCreate.
        viewInfos = getIntent().getParcelableArrayListExtra("VIEWINFO");
        detailEntity = getIntent().getParcelableExtra("DATA");
        isEditType = getIntent().getIntExtra("ISEDIT", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("申请明细");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_accrued_detail_info);
        // Edit mode sets these two views first, but the config loop below can still change
        // ttvAccountItem: an AccountItem entry with isShow 1 shows it even in view mode, and
        // isShow 0 hides it in edit mode.
        tvSure.setVisibility(isEditType > 0 ? View.VISIBLE : View.GONE);
        ttvAccountItem.setVisibility(isEditType > 0 ? View.VISIBLE : View.GONE);

        // Field names that match no case are skipped; a field listed twice is applied twice, and
        // the later entry wins.
        for (ViewInfoEntity viewInfoEntity : viewInfos) {
            switch (viewInfoEntity.getFieldName()) {
                case "AccruedType":
                    setViewShow(viewInfoEntity, ttvAccruedType);
                    setViewHintAndTitle(viewInfoEntity, ttvAccruedType);
                    break;
                case "AccruedName":
                    setViewShow(viewInfoEntity, ttvAccruedDetail);
                    setViewHintAndTitle(viewInfoEntity, ttvAccruedDetail);
                    break;
                case "AccruedMonth":
                    setViewShow(viewInfoEntity, ttvAccruedMonth);
                    setViewHintAndTitle(viewInfoEntity, ttvAccruedMonth);
                    break;
                case "ProjId":
                    setViewShow(viewInfoEntity, ttvProj);
                    setViewHintAndTitle(viewInfoEntity, ttvProj);
                    break;
                case "ExpenseCode":
                    setViewShow(viewInfoEntity, ttvExpenseType);
                    setViewHintAndTitle(viewInfoEntity, ttvExpenseType);
                    break;
                case "ExpenseDesc":
                    setViewShow(viewInfoEntity, ttvDesc);
                    setViewHintAndTitle(viewInfoEntity, ttvDesc);
                    break;
                case "SupplierId":
                    setViewShow(viewInfoEntity, tetSupplier);
                    setViewHintAndTitle(viewInfoEntity, tetSupplier);
                    break;
                case "Amount":
                    setViewShow(viewInfoEntity, tetAmount);
                    setViewHintAndTitle(viewInfoEntity, tetAmount);
                    break;
                case "Currency":
                    setViewShow(viewInfoEntity, ttvCurrency);
                    setViewHintAndTitle(viewInfoEntity, ttvCurrency);
                    break;
                case "ExchangeRate":
                    setViewShow(viewInfoEntity, tetExchangeRate);
                    setViewHintAndTitle(viewInfoEntity, tetExchangeRate);
                    break;
                case "LocalCyAmount":
                    setViewShow(viewInfoEntity, ttvBAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvBAmount);
                    break;
                case "IsVAT":
                    setViewShow(viewInfoEntity, ttvInvoiceType);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceType);
                    break;
                case "TaxRate":
                    setViewShow(viewInfoEntity, ttvTaxRate);
                    setViewHintAndTitle(viewInfoEntity, ttvTaxRate);
                    break;
                case "Tax":
                    setViewShow(viewInfoEntity, ttvTax);
                    setViewHintAndTitle(viewInfoEntity, ttvTax);
                    break;
                case "ExclTax":
                    setViewShow(viewInfoEntity, ttvExclTax);
                    setViewHintAndTitle(viewInfoEntity, ttvExclTax);
                    break;
                case "IsSupportMaterials":
                    setViewShow(viewInfoEntity, ttvIsSupport);
                    setViewHintAndTitle(viewInfoEntity, ttvIsSupport);
                    break;
                case "EstimateContractSignTime":
                    setViewShow(viewInfoEntity, ttvContractDate);
                    setViewHintAndTitle(viewInfoEntity, ttvContractDate);
                    break;
                case "ContractAppNumber":
                    setViewShow(viewInfoEntity, ttvContract);
                    setViewHintAndTitle(viewInfoEntity, ttvContract);
                    break;
                case "FeeAppNumber":
                    setViewShow(viewInfoEntity, ttvFeeApp);
                    setViewHintAndTitle(viewInfoEntity, ttvFeeApp);
                    break;
                case "AccountItem":
                    setViewShow(viewInfoEntity, ttvAccountItem);
                    setViewHintAndTitle(viewInfoEntity, ttvAccountItem);
                    break;

            }

        }
    }

    /**
     * 控件显隐性
     *
     * @param info 配置
     * @param v 控件
     */
    private void setViewShow(ViewInfoEntity info, View v) {
        if (info == null || v == null) {
            return;
        }
        // Only isShow 0 (GONE) and 1 (VISIBLE) change anything; any other value keeps the view's
        // current visibility.
        switch (info.getIsShow()) {
            case 0:
                v.setVisibility(View.GONE);
                break;
            case 1:
                v.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 控件提示语和名称
     *
     * @param info 配置
     * @param v 控件
     */
    private void setViewHintAndTitle(ViewInfoEntity info, View v) {
        // A title is replaced only when the config description is non-blank, so a blank one keeps
        // the layout's title; every view this activity passes is a TitleTextView, so initView only
        // reaches this first branch.
        if (v instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription()))
                ((TitleTextView) v).setTitle(info.getDescription());
        } else if (v instanceof TitleEditText) {
            if (!StringUtil.isBlank(info.getDescription()))
                ((TitleEditText) v).setTitle(info.getDescription());
        } else if (v instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(info.getDescription()))
                ((TitleEditTextAmount) v).setTitle(info.getDescription());
            // Hint rule for input views: isRequired 0 shows the tip as is, 1 appends the
            // approve_required string to the tip or shows that string alone when the tip is blank,
            // and any other value leaves the hint unchanged; for example, tip "Enter amount" with
            // isRequired 1 becomes "Enter amount" followed by the required marker.
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips()))
                    ((TitleEditTextAmount) v).setContentHint(info.getTips());
            } else if (info.getIsRequired() == 1) {
                if (!StringUtil.isBlank(info.getTips()))
                    ((TitleEditTextAmount) v).setContentHint(info.getTips() + getString(R.string.approve_required));
                else ((TitleEditTextAmount) v).setContentHint(getString(R.string.approve_required));
            }
        } else if (v instanceof VoiceEditText) {
            if (!StringUtil.isBlank(info.getDescription()))
                ((VoiceEditText) v).setTitle(info.getDescription());
            // Same required-hint rule as above, applied through setHint.
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips()))
                    ((VoiceEditText) v).setHint(info.getTips());
            } else if (info.getIsRequired() == 1) {
                if (!StringUtil.isBlank(info.getTips()))
                    ((VoiceEditText) v).setHint(info.getTips() + getString(R.string.approve_required));
                else ((VoiceEditText) v).setHint(getString(R.string.approve_required));
            }
        }

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Without a record, every view keeps its layout text.
        if (detailEntity != null) {
            // Only the string "1" selects tiaozheng; any other value, null included, selects
            // xinzeng.
            ttvAccruedType.setText(getString("1".equals(detailEntity.getAccruedType())?R.string.tiaozheng:R.string.xinzeng));
            ttvAccruedDetail.setText(detailEntity.getAccruedName());
            // Keeps only the first seven characters of the month string; a blank or null month
            // shows empty text.
            ttvAccruedMonth.setText(StringUtil.isBlank(detailEntity.getAccruedMonth())?"":detailEntity.getAccruedMonth().substring(0,7));
            ttvProj.setText(detailEntity.getProjName());
            ttvExpenseType.setText(detailEntity.getExpenseType());
            ttvDesc.setText(detailEntity.getExpenseDesc());
            tetSupplier.setText(detailEntity.getSupplierName());
            tetAmount.setText(detailEntity.getAmount().toString());
            ttvCurrency.setText(detailEntity.getCurrency());
            tetExchangeRate.setText(detailEntity.getExchangeRate());
            ttvBAmount.setText(detailEntity.getLocalCyAmount());
            // Same rule as the accrued type: only "1" shows yes, and anything else, including
            // null, shows no; the supporting-materials row below uses it too.
            ttvInvoiceType.setText("1".equals(detailEntity.getIsvat())?getString(R.string.yes):getString(R.string.no));
            ttvTaxRate.setText(detailEntity.getTaxRate());
            ttvTax.setText(detailEntity.getTax());
            ttvExclTax.setText(detailEntity.getExclTax());
            ttvIsSupport.setText("1".equals(detailEntity.getIsSupportMaterials())?getString(R.string.yes):getString(R.string.no));
            ttvContractDate.setText(detailEntity.getEstimateContractSignTime());
            ttvContract.setText(detailEntity.getContractAppInfo());
            ttvFeeApp.setText(detailEntity.getFeeAppInfo());
        }
    }

    @Override
    public void initListener() {
        // In view mode no listener is set, and the account item row drops its right-side drawable
        // through setNodrawRight.
        if (isEditType > 0) {
            ttvAccountItem.setOnClickListener(this);
            tvSure.setOnClickListener(this);
        } else {
            ttvAccountItem.setNodrawRight();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_accountItem: {
                // Passes the code currently kept in reserve1 to the chooser; request code 1 must
                // match the check in onActivityResult.
                AccountitemChooseActivity.launchForResult(this, ttvAccountItem.getReserve1(), 1);
                break;
            }
            case R.id.tv_sure:
                //点击返回 上一页
                Intent it = new Intent();
                //修改后的对象
                it.putExtra("DATA", detailEntity);
                // Returns the possibly updated record under "DATA", the same key used at launch,
                // so the caller reads the result the way it built the request.
                setResult(RESULT_OK, it);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires both RESULT_OK and request code 1, so a cancelled chooser or another request
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            AccountItemEntity entity = data.getParcelableExtra("DATA");
            // Shows code and name combined with the "/" separator, and keeps the bare code in
            // reserve1 so the next chooser launch receives it.
            ttvAccountItem.setText(StringUtil.addStr(entity.getAccountItemCode(), entity.getAccountItem(), "/"));
            ttvAccountItem.setReserve1(entity.getAccountItemCode());
            // The record is filled from the view only after the view is set, so the text and code
            // stored in detailEntity match what is displayed and what the confirm button returns.
            detailEntity.setAccountItem(ttvAccountItem.getText());
            detailEntity.setAccountItemCode(ttvAccountItem.getReserve1());
        }
    }
}
