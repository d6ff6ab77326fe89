/*
 * Hosts an editable set of cost-share rows, each a CostShareDetailView, inside the llDetails
 * container, behind an on/off switch. Turning the switch on shows the section and adds a first row
 * if none exist; turning it off removes every row and blanks the totals. Rows are built from the
 * stored viewInfoList, so a list must be set before any row can be added, and every text change in
 * a row re-sums all rows into the amount and ratio totals. The toolbar's split actions spread the
 * value last passed to setTotalAmount across the rows. getData turns the rows into a JSON array,
 * and checkNullView checks that each row's fields are filled in.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CostShareMainView extends LinearLayout {
    /**
     * Package-private so the binding class in this package can assign them; they stay null until
     * ButterKnife.bind runs in initView, and unbind sets them back to null.
     */
    SwitchCompat scOpen;
    LinearLayout llDetails;
    TextView tvShareRatio;
    TextView tvAverage;
    TextView tvAdd;
    LinearLayout llToolBar;
    TextView tvTotalAmount;
    TextView tvTotalShareRatio;
    LinearLayout llDetailsMain;
    LinearLayout llMain;

    /**
     * Decimal string that the ratio and average actions split across the rows; it stays "0" until
     * setTotalAmount is called.
     */
    private String totalAmount = "0";
    private Context context;
    /**
     * Field descriptions handed to each new row; while this is null or empty,
     * newCostShareDetailView adds nothing.
     */
    private List<ViewInfoEntity> viewInfoList;
    private List<CostShareEntity> costShareEntities;
    /**
     * May be null; row field taps are forwarded to it only when it is set.
     */
    OnItemClickListener onItemClickListener;


    public CostShareMainView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CostShareMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    /**
     * The layout is inflated with attachToRoot true, so its views become children of this view.
     * The switch listener is set after bind because scOpen is null before that.
     */
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_cost_share_main, this, true);
        ButterKnife.bind(this);

        scOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llDetailsMain.setVisibility(isChecked?VISIBLE:GONE);
                if (isChecked){
                    // Rows loaded through setViewInfoList before the switch is checked are kept,
                    // and no blank row is added next to them.
                    if (llDetails.getChildCount()==0){
                        addDetail();
                    }
                }else {
                    // Unchecking discards the rows themselves, not just their visibility, so
                    // entered values are lost and checking again starts from one blank row.
                    llDetails.removeAllViews();
                    tvTotalAmount.setText("");
                    tvTotalShareRatio.setText("");
                }
            }
        });
    }

    public void setViewInfoList(List<ViewInfoEntity> viewInfoList) {
        this.viewInfoList = viewInfoList;
    }

    /**
     * Appends one row per entity to any rows already present, then re-sums the totals.
     * costShareEntities must not be null, because its size is read directly.
     */
    public void setViewInfoList(List<ViewInfoEntity> viewInfoList, List<CostShareEntity> costShareEntities) {
        this.viewInfoList = viewInfoList;
        this.costShareEntities = costShareEntities;
        for (int i = 0; i < costShareEntities.size(); i++) {
            newCostShareDetailView(viewInfoList, costShareEntities.get(i));
        }
        sumTotalAmountRatio();
    }

    /**
     * Click target for the three toolbar views, wired up by the binding class; it switches on the
     * id of the view that was clicked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shareRatio:
                if (llDetails.getChildCount() > 0) {
                    // Every child of llDetails is cast to CostShareDetailView, so the container
                    // must hold only such rows.
                    for (int i = 0; i < llDetails.getChildCount(); i++) {
                        CostShareDetailView childAt = (CostShareDetailView) llDetails.getChildAt(i);
                        childAt.setShareRatioAmount(totalAmount);
                    }
                }
                break;
            case R.id.tv_average:
                if (llDetails.getChildCount() > 0) {
                    // The row count is passed as a string divisor. For example, with 4 rows and
                    // totalAmount "200", each row gets ratio 100/4 = 25 and amount 200/4 = 50.
                    String num = "" + llDetails.getChildCount();
                    String shareRatio = BigDecimalUtil.divide("100", num);
                    String amount = BigDecimalUtil.divide(totalAmount, num);
                    for (int i = 0; i < llDetails.getChildCount(); i++) {
                        CostShareDetailView childAt = (CostShareDetailView) llDetails.getChildAt(i);
                        childAt.setAverageAmount(shareRatio, amount);
                    }

                }
                break;
            case R.id.tv_add:
                // A null entity gives a blank row rather than a prefilled one.
                newCostShareDetailView(viewInfoList, null);
                break;
        }
    }

    /**
     * Returns null and adds nothing when the list is null or empty. Otherwise it builds a row,
     * prefilled from the entity if one is given, wires its callbacks, gives it an id and appends
     * it to llDetails.
     */
    private CostShareDetailView newCostShareDetailView(List<ViewInfoEntity> list, CostShareEntity costShareEntity) {
        CostShareDetailView costShareDetailView;
        if (list == null || list.size() == 0) {
            return null;
        }
        if (costShareEntity == null) {
            costShareDetailView = new CostShareDetailView(context, list);
        } else {
            costShareDetailView = new CostShareDetailView(context, list, costShareEntity);
        }

        costShareDetailView.setOnItemClickListener(new CostShareDetailView.OnItemClickListener() {
            @Override
            public void delete(CostShareDetailView view) {
                view.getTetAmount().setText("");
                view.getTetShareRatio().setText("");
                llDetails.removeView(view);
            }

            @Override
            public void itemClick(TitleTextView textView, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(textView, position);
                }
            }

            @Override
            public void itemTextChange(TitleEditTextAmount titleEditText, TitleEditTextAmount titleEditTextShareRatio) {
                sumTotalAmountRatio();
            }
        });
        // On API 17 and later each row gets a unique id. On older versions the row keeps
        // View.NO_ID, and that is the value passed to its reserved section below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            costShareDetailView.setId(View.generateViewId());
        }
        costShareDetailView.getReserved().setParentId(costShareDetailView.getId());
        llDetails.addView(costShareDetailView);
        return costShareDetailView;
    }

    public LinearLayout getLlDetailsMain() {
        return llDetailsMain;
    }

    public LinearLayout getLlDetails() {
        return llDetails;
    }

    public SwitchCompat getScOpen() {
        return scOpen;
    }

    /**
     * Goes through tvAdd's click so it takes the same path as a user tap: the binding's listener
     * calls onViewClicked, which adds a blank row.
     */
    public void addDetail() {
        tvAdd.performClick();
    }

    /**
     * Reads the amount and ratio text of every row and sums each list with BigDecimalUtil.add. For
     * example, amounts "100" and "50" with ratios "60" and "40" give a total amount of 150 and a
     * ratio line of "(100%)", each formatted by StringUtil.getIntString. With no rows, empty lists
     * are summed.
     */
    public void sumTotalAmountRatio() {
        List<String> ratioList = new ArrayList<>();
        List<String> amountList = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                CostShareDetailView childAt = (CostShareDetailView) llDetails.getChildAt(i);
                ratioList.add(childAt.getTetShareRatio().getText());
                amountList.add(childAt.getTetAmount().getText());
            }
        }
        tvTotalAmount.setText(StringUtil.getIntString(BigDecimalUtil.add(amountList)));
        tvTotalShareRatio.setText("(" + StringUtil.getIntString(BigDecimalUtil.add(ratioList)) + "%)");
    }

    /**
     * Gathers the field views of all rows in row order, so the first empty field of the topmost
     * incomplete row is the one reported.
     */
    public boolean checkNullView() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < llDetails.getChildCount(); i++) {
            CostShareDetailView childAt = (CostShareDetailView) llDetails.getChildAt(i);
            List<View> viewList = childAt.getViewList();
            list.addAll(viewList);
        }
        return checkText(list);
    }

    /**
     * Returns true only when every checked view has text; despite the variable's name, true means
     * nothing is empty. It stops at the first empty view after showing one toast. Views of any
     * other type are skipped, and an empty list returns true.
     */
    public boolean checkText(List<View> viewList) {
        boolean resultIsNull = true;
        for (View v : viewList) {
            if (v instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) v;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(context.getString(R.string.approve_please_choose) + textView.getTitle());
                    resultIsNull = false;
                    break;
                }
            } else if (v instanceof TitleEditText) {
                TitleEditText editText = (TitleEditText) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(context.getString(R.string.approve_please_hint) + editText.getTitle());
                    resultIsNull = false;
                    break;
                }
            } else if (v instanceof ReservedChildView) {
                ReservedChildView approveChildView = (ReservedChildView) v;
                // Reserved views are checked with StringUtil.isBlank and supply their own toast
                // text, unlike the two cases above.
                if (StringUtil.isBlank(approveChildView.getText())) {
                    TostUtil.show(approveChildView.getToastHint());
                    resultIsNull = false;
                    break;
                }
            }
        }
        return resultIsNull;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns a JSON array holding each row's entity in display order, or an empty string, not
     * "[]", when there are no rows.
     */
    public String getData() {
        if (llDetails.getChildCount() > 0) {
            List<CostShareEntity> costShareEntityList = new ArrayList<>();
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                CostShareDetailView childAt = (CostShareDetailView) llDetails.getChildAt(i);
                costShareEntityList.add(childAt.getMainEntity());
            }

            return new Gson().toJson(costShareEntityList);
        }
        return "";
    }

    public String getTotalAmount() {
        // Strips grouping commas so the text can be parsed as a number, e.g. "1,234.5" becomes
        // "1234.5".
        return tvTotalAmount.getText().toString().replace(",", "");
    }

    public String getTotalShareRatio() {
        // Undoes the "(...%)" wrapping from sumTotalAmountRatio, e.g. "(1,00%)" becomes "100".
        return tvTotalShareRatio.getText().toString().replace(",", "").replace("(", "").replace("%)", "");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(TitleTextView textView, int position);
    }
}
