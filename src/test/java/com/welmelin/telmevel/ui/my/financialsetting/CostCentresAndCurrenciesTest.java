/*
 * Checks the cost centre and currency screens of the financial settings by clicking through them
 * under Robolectric and reading the requests that ServerStandIn records. Forms started for a
 * result are built from the intent their parent recorded. A chooser's answer is handed back with
 * receiveResult, so the chooser screen itself never has to run. A form is submitted with its
 * title-bar right button, and tests wait on the recorded request rather than on the screen. The
 * currency test also checks which exchange-rate texts the rate field keeps when they are set.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.afterAutoRefresh;
import static com.welmelin.telmevel.ui.my.MyTestSupport.settle;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.sure;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.SystemCurrencyEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Financial settings, cost centres and currencies: their lists, the add form with its required
 * name, deleting one, and the exchange rate a currency is added with.
 */
@RunWith(RobolectricTestRunner.class)
public class CostCentresAndCurrenciesTest {

    private ServerStandIn server;
    private FinancialSettingsActivity settings;

    @Before
    public void setUp() {
        server = signedIn(user(true));
        // setup() brings the activity to resumed, so its rows can be clicked at once.
        settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
    }

    @Test
    public void aCostCentreNeedsANameIsAddedAndAnotherDeleted() {
        // The id is a JSON number here, yet the delete is expected to send the string "71".
        server.reply("costcenter/getcostcs", "{\"totalPages\":1,\"items\":[{\"id\":71,\"costCenter\":\"研发中心\"}]}");
        server.reply("costcenter/insertcostc", "1");
        server.reply("costcenter/deletecostc", "1");
        click(settings.findViewById(R.id.ll_costcenter));
        CostcenterActivity centres = next(settings, CostcenterActivity.class);
        ListView list = centres.findViewById(R.id.lv_costcenter);
        settle("cost centres", () -> rows(list) == 1);

        click(centres.findViewById(R.id.btn_addcostcenter));
        // The add form is started for a result, so its intent comes from
        // getNextStartedActivityForResult and the activity is built from that intent.
        Intent intent = shadowOf(centres).getNextStartedActivityForResult().intent;
        UpdateCostcenterActivity add = Robolectric.buildActivity(UpdateCostcenterActivity.class, intent).setup().get();
        click(titleRight(add));
        // Submitting with an empty name shows the name_nonull toast, and the assertNull below
        // proves no insert was sent.
        assertEquals(add.getString(R.string.name_nonull), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("costcenter/insertcostc"));
        ((TitleEditText) add.findViewById(R.id.tet_name)).setText("市场中心");
        click(titleRight(add));
        settle("added", () -> server.last("costcenter/insertcostc") != null);
        // The insert uses the lower-case field costCenter, while the delete below uses Id.
        assertEquals("市场中心", server.last("costcenter/insertcostc").field("costCenter"));

        holdRow(list, 0);
        sure();
        settle("deleted", () -> server.last("costcenter/deletecostc") != null);
        assertEquals("71", server.last("costcenter/deletecostc").field("Id"));
    }

    @Test
    public void aCurrencyIsAddedAtAnExchangeRateOfAtMostFourDigitsAndFiveDecimals() {
        // An empty currency list, so the add button is pressed without waiting for rows.
        server.reply("currency/getcurrencies", "{\"totalPages\":1,\"items\":[]}");
        server.reply("currency/insertcurrency", "1");
        click(settings.findViewById(R.id.ll_currency));
        CurrencyActivity currencies = next(settings, CurrencyActivity.class);
        click(currencies.findViewById(R.id.btn_addcurrency));
        AddCurrencyActivity add = next(currencies, AddCurrencyActivity.class);

        click(add.findViewById(R.id.ttv_cnum));
        // The currency row starts CurrencyListActivity for a result; the test answers that request
        // itself instead of building the list.
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CurrencyListActivity.class.getName(), chooser.getComponent().getClassName());
        SystemCurrencyEntity.ItemsEntity usd = new SystemCurrencyEntity.ItemsEntity();
        usd.setCurrencyCode("USD");
        usd.setCurrency("美元");
        // The chosen entity goes back under the extra key CNY, carrying code USD and its name,
        // which the insert below is expected to send.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("CNY", usd));

        EditText rate = add.findViewById(R.id.et_currencyrate);
        // Traced: "12345" has five integer digits, over four, so the field is left empty.
        // "7.123456" has six decimals, over five, so it is also left empty. "7.12345" has one
        // integer digit and five decimals, so it is kept as typed.
        rate.setText("12345");
        assertEquals("", rate.getText().toString());
        rate.setText("7.123456");
        assertEquals("", rate.getText().toString());
        rate.setText("7.12345");
        assertEquals("7.12345", rate.getText().toString());

        click(titleRight(add));
        settle("added", () -> server.last("currency/insertcurrency") != null);
        ServerStandIn.Request sent = server.last("currency/insertcurrency");
        assertEquals("USD", sent.field("currencyCode"));
        assertEquals("美元", sent.field("currency"));
        // The rate is sent exactly as typed, as the string "7.12345".
        assertEquals("7.12345", sent.field("exchangeRate"));
    }

    @Test
    public void theNextPageOfASearchedCurrencyListKeepsTheSearch() {
        server.reply("currency/getcurrencies", "{\"totalPages\":1,\"items\":[]}");
        // Two pages with one item, so the chooser shows one row and can still ask for page 2.
        server.reply("currency/GetCurrencyList", "{\"totalPages\":2,\"items\":[{\"currencyCode\":\"USD\",\"currency\":\"美元\"}]}");
        click(settings.findViewById(R.id.ll_currency));
        CurrencyActivity currencies = next(settings, CurrencyActivity.class);
        click(currencies.findViewById(R.id.btn_addcurrency));
        AddCurrencyActivity add = next(currencies, AddCurrencyActivity.class);
        click(add.findViewById(R.id.ttv_cnum));
        CurrencyListActivity chooser = Robolectric.buildActivity(CurrencyListActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        ListView list = chooser.findViewById(R.id.list_approve);
        // the chooser's delayed auto refresh runs its course before the search
        afterAutoRefresh("first page", () -> rows(list) == 1);

        // The search is fired by the keyboard's search action, which onEditorAction with
        // IME_ACTION_SEARCH stands for here.
        EditText box = chooser.findViewById(R.id.et_seach_input);
        box.setText("美");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both the keyword in the last request and one row are required, so the wait cannot pass
        // on the list shown before the search.
        waitUntil("searched", () -> "美".equals(server.last("currency/GetCurrencyList").field("Currency")) && rows(list) == 1);
        click(WorkTestSupport.row(list, list.getAdapter().getCount() - 1));
        // Page 2 is asked for from the last adapter position, and that request must still carry
        // the keyword in Currency.
        waitUntil("next page", () -> "2".equals(server.last("currency/GetCurrencyList").field("PageIndex")));
        assertEquals("美", server.last("currency/GetCurrencyList").field("Currency"));
    }
}
