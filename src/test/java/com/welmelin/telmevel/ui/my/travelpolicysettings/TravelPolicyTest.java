/*
 * Robolectric tests for the expense standard screens reached from the "my" tab. setUp signs a user
 * in and sets a one-entry standards reply. The first test opens the standards list through the
 * main activity, the second launches it for a given branch id, and the third opens the hotel
 * details screen directly from intent extras. List rows are looked up by their text after layOut,
 * since the lists create row views only when laid out.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.openMyTab;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The travel policy as a staff member reads it from the "my" tab: each expense type with its
 * standard per level, for the whole company or for the branch chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPolicyTest {

    /**
     * One expense standard with one level. Its isLimit 1 and housePrice0 300 become the row
     * showing the all-city price of 300 yuan.
     */
    private static final String STANDARDS = "[{\"type\":1,\"expenseCat\":\"差旅费\",\"expenseType\":\"住宿费\","
            + "\"value1\":[{\"userLevel\":\"P5\",\"isLimit\":1,\"standard\":0,\"housePrice0\":\"300\"}]}]";

    private ServerStandIn server;

    @Before
    public void setUp() {
        server = signedIn(user(false));
        server.reply("Std/GetAllSet", STANDARDS);
    }

    @Test
    public void theCompanysStandardsShowEachLevelsLimit() {
        // With the branch setting answered 0, the screen opens for the whole company, and the
        // assertion at the end shows the standards request then carries branchid 0.
        server.reply("Groupmbr/GetBranchStdSet", "0");
        MainActivity main = openMyTab(server);
        click(main.findViewById(R.id.ll_subsidystandards));
        // The standards screen starts only after the click is handled, so the test waits for a
        // started intent before next() builds the screen from it.
        waitUntil("standards screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        ExpenseTypeStandardActivity standards = next(main, ExpenseTypeStandardActivity.class);
        RecyclerView rows = standards.findViewById(R.id.rv_std);
        waitUntil("standards", () -> rows.getAdapter().getItemCount() == 1);
        // Laying out the RecyclerView creates its row views, which findByText needs.
        layOut(rows);
        assertNotNull(findByText(rows, "差旅费/住宿费"));
        assertNotNull(findByText(rows, "P5"));
        // The price row is the allcity_price text, a space, the price, a space and the yuan text.
        assertNotNull(findByText(rows, standards.getString(R.string.allcity_price) + " 300 " + standards.getString(R.string.yuan)));
        assertEquals("0", server.last("Std/GetAllSet").field("branchid"));
    }

    @Test
    public void aBranchsStandardsAreAskedForByItsId() {
        // A bare MainActivity serves only as the context for launch. The started intent is taken
        // from the application, and the screen is built with it so that branch id 12 reaches the
        // request as the string "12".
        ExpenseTypeStandardActivity.launch(Robolectric.buildActivity(MainActivity.class).get(), 12);
        android.content.Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ExpenseTypeStandardActivity.class, intent).setup();
        waitUntil("standards", () -> server.last("Std/GetAllSet") != null);
        assertEquals("12", server.last("Std/GetAllSet").field("branchid"));
    }

    @Test
    public void theHotelStandardShowsTheAllCityAndFirstTierPrices() {
        // Two levels, each with an all-city price (housePrice0) and a first-tier price
        // (housePrice1).
        server.reply("Std/GetHotelStandardUserLevel", "[{\"userLevel\":\"P5\",\"isLimit\":1,\"standard\":0,"
                + "\"housePrice0\":\"300\",\"housePrice1\":\"500\"},{\"userLevel\":\"P6\",\"isLimit\":1,"
                + "\"standard\":1,\"housePrice0\":\"300\",\"housePrice1\":\"500\"}]");
        // The details screen takes its type, expense name, code and tag from these extras; with
        // them it asks for the per-level hotel standard.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StdDetailsActivity.class)
                .putExtra("TYPE", 3).putExtra("EXP", "住宿费").putExtra("EXPCODE", "E01").putExtra("TAG", "1");
        StdDetailsActivity details = Robolectric.buildActivity(StdDetailsActivity.class, intent).setup().get();
        ListView rows = details.findViewById(R.id.lv_listView);
        // The adapter is set only once the hotel standard reply has arrived.
        waitUntil("hotel standard", () -> rows.getAdapter() != null);
        layOut(rows);
        // Both price rows put a space before the amount and before the yuan text; housePrice0 is
        // shown as the all-city price and housePrice1 as the first-tier price.
        String yuan = " " + details.getString(R.string.yuan);
        assertNotNull(findByText(rows, details.getString(R.string.allcity_price) + " 300" + yuan));
        assertNotNull(findByText(rows, details.getString(R.string.onelevelcity_price) + " 500" + yuan));
    }

}
