/*
 * Shows budget detail rows passed in through the three extras DATA1, DATA2 and DATA3. initData
 * tags the entities of each list with type 1, 2 or 3, joins them in that order into one list, and
 * hands it to a single BudAdapter. When CompanyUtil.isWeiHuaErJiao() is true, a footer is added
 * showing the sum of every row's totalAmount, formatted as money.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BudDetailsEntity;
import com.welmelin.telmevel.ui.Commom.adapter.BudAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BudActivity extends BaseActivity {
    ListView lvBudc;

    /**
     * Merged list shown by the adapter; listc, listp and lista are its three sources.
     */
    private List<BudDetailsEntity> list;
    private List<BudDetailsEntity> listc;
    private List<BudDetailsEntity> listp;
    private List<BudDetailsEntity> lista;
    BudAdapter adapterc;
    BudAdapter adapterp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave the source lists null, which initData treats like empty lists.
            listc = bundle.getParcelableArrayList("DATA1");
            listp = bundle.getParcelableArrayList("DATA2");
            lista = bundle.getParcelableArrayList("DATA3");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.yusuan));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bud);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The type is written into the passed entities themselves, so it marks which of the three
        // extras a row came from. For one DATA1 row and two DATA3 rows, the list holds types 1, 3,
        // 3.
        if (listc != null && listc.size() != 0) {
            for (BudDetailsEntity budc : listc) {
                budc.setType(1);
            }
            list.addAll(listc);
        }
        if (listp != null && listp.size() != 0) {
            for (BudDetailsEntity budc : listp) {
                budc.setType(2);
            }
            list.addAll(listp);
        }
        if (lista != null && lista.size() != 0) {
            for (BudDetailsEntity budc : lista) {
                budc.setType(3);
            }
            list.addAll(lista);
        }
        adapterc = new BudAdapter(this, list);
        lvBudc.setAdapter(adapterc);

        if (CompanyUtil.isWeiHuaErJiao()) {
            View footer = View.inflate(this, R.layout.bud_list_foot, null);
            TextView textView = (TextView) footer.findViewById(R.id.tv_text);
            lvBudc.addFooterView(footer);
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.color.white);
            // Starting at zero means an empty list yields a zero total.
            BigDecimal total = BigDecimal.ZERO;

            for (int i = 0; i < list.size(); i++) {
                // Each totalAmount is summed as a decimal; an empty or null amount counts as zero.
                String amount = list.get(i).getTotalAmount();
                if (amount != null && !amount.trim().isEmpty()) {
                    // An amount that is not a plain decimal number makes the BigDecimal
                    // constructor throw NumberFormatException.
                    total = total.add(new BigDecimal(amount.trim()));
                }
            }
            // The decimal total is converted back to a string only for money formatting; for amounts
            // 100 and 250 the formatted value is from 350.
            textView.setText(String.format("合计：%s", MoneyUtils.defaultformatMoney(total.toPlainString())));
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates toward zero; 10 dp at density
     * 1.5 gives 15.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

}
