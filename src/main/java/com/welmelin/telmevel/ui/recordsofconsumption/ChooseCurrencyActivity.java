/*
 * onCreate pulls a parcelable currency list and the current currency's name out of the extras
 * before the base setup runs. initData shows the names as a single-choice list with the current
 * one ticked. A tap returns the whole currency entity, not just its name. CHOOSE_VALUE is used
 * both ways: it carries a String on the way in and the entity on the way out.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择币种: 列出传入的币种, 选中项为当前币种; 点选后把所选币种放在 CHOOSE_VALUE 下返回
 */
public class ChooseCurrencyActivity extends BaseActivity {

    /**
     * Extra key for the list of currencies to offer.
     */
    public static final String DEFAULT_VALUE = "DEFAULT_VALUE";
    public static final String CHOOSE_VALUE = "CHOOSE_VALUE";

    private ListView listView;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private String chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currencies = bundle.getParcelableArrayList(DEFAULT_VALUE);
            chosen = bundle.getString(CHOOSE_VALUE);
        }
        // With no extras, or no list under DEFAULT_VALUE, the screen still opens with an empty
        // list, so the loop and adapter in initData never see null.
        if (currencies == null) {
            currencies = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzebizhong));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_currency);
        listView = (ListView) findViewById(R.id.lv_currency);
    }

    @Override
    public void initData() {
        // names is built in the same order as currencies, so one list position indexes both, and
        // the click handler relies on that.
        List<String> names = new ArrayList<>();
        for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
            names.add(currency.getCurrency());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // indexOf gives -1 when chosen is null or not in the list, and then nothing is pre-ticked.
        // With names [CNY, USD] and chosen "USD", row 1 is ticked. If two names are the same, the
        // first match gets the tick.
        int index = names.indexOf(chosen);
        if (index >= 0) {
            listView.setItemChecked(index, true);
        }
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The entity is sent as a Parcelable under the key that held the String name on
                // input.
                intent.putExtra(CHOOSE_VALUE, currencies.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
