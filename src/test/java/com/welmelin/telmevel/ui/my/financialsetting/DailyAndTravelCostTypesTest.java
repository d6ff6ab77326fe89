/*
 * Walks from the financial settings through the cost type list to the cost type uses screen, then
 * into a daily or travel screen. There a small type is picked on a select screen and the whole
 * type list is saved. openUses signs in, stores the company's flows, registers the replies and
 * returns the uses screen. chooseAndSave then drives one use screen and returns the JSON it sent,
 * and flags turns that JSON into an id-to-flag map. Type 102 starts flagged daily and travel and
 * 103 flagged neither, so each test sees whether 103 gains a flag while 102 keeps its own.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.WorkTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Financial settings, cost types by use: from the cost type list's "more", the daily, travel and
 * travel application types are listed, shown by name, and a type chosen for each is saved with its
 * own flag.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyAndTravelCostTypesTest {

    private ServerStandIn server;

    /** Chooses the first small type of the select screen and saves; the flag sent for it. */
    private JSONObject chooseAndSave(Activity uses, ListView list, Class<? extends Activity> selectScreen,
            String flag) throws Exception {
        // Waits for one row in the use list, then opens the select screen from that list's add
        // button.
        waitUntil("types in use", () -> rows(list) == 1);
        click(uses.findViewById(R.id.btn_addcosttypes));
        Activity select = next(uses, selectScreen);
        GridView small = select.findViewById(R.id.gv_small_costtype);
        // Two cells, one for each small type under category 101: 102 and 103.
        waitUntil("small types", () -> small.getAdapter().getCount() == 2);
        // Position 1 is 103; its name is checked before the tap so the type chosen is the one not
        // yet flagged.
        assertEquals("地铁", ((TextView) small.getAdapter().getView(1, null, small)
                .findViewById(R.id.tv_smallcosttype)).getText().toString());
        WorkTestSupport.tapRow(small, 1);
        click(select.findViewById(R.id.btn_addcosttypes));
        waitUntil("saved", () -> select.isFinishing());
        // ExpTypeList arrives as a JSON string inside one form field, so it is parsed to reach the
        // ExpTyps array.
        JSONObject sent = new JSONObject(server.last("exptyp/saveexptypelist").field("ExpTypeList"));
        JSONArray types = sent.getJSONArray("ExpTyps");
        // Only type 103 is looked for, and its flag must be 1. If it is absent, the AssertionError
        // carries the whole payload.
        for (int i = 0; i < types.length(); i++) {
            if (types.getJSONObject(i).getInt("Id") == 103) {
                assertEquals(1, types.getJSONObject(i).getInt(flag));
                return sent;
            }
        }
        throw new AssertionError("type 103 not sent: " + sent);
    }

    /** The cost type uses screen, from the financial settings, with one category of two small types. */
    private CostTypesActivity openUses() {
        server = signedIn(user(true));
        // The rows of the cost type uses show only for the company's own flows.
        com.welmelin.telmevel.utils.UserHelper.saveProcess(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{\"flowCode\":\"F0001\"},{\"flowCode\":\"F0002\"},{\"flowCode\":\"F0003\"}]",
                com.welmelin.telmevel.entity.ProcessEntity[].class)));
        server.reply("exptyp/getexptyps", "{\"totalPages\":1,\"items\":[]}");
        // One category, 101, with two small types whose isDaily and isTravel flags are 1 or 0.
        server.reply("exptyp/getexptypelist", "[{\"id\":101,\"expenseType\":\"交通费\",\"getExpTypeList\":["
                + "{\"id\":102,\"expenseType\":\"打车\",\"isDaily\":1,\"isTravel\":1},"
                + "{\"id\":103,\"expenseType\":\"地铁\",\"isDaily\":0,\"isTravel\":0}]}]");
        server.reply("exptyp/saveexptypelist", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_expense_category));
        CostTypeActivity costTypes = next(settings, CostTypeActivity.class);
        // The cost type list's right title button is the "more" that leads to the uses screen.
        click(titleRight(costTypes));
        return next(costTypes, CostTypesActivity.class);
    }

    /** The ids sent with the flag, each with the flag's value. */
    private static java.util.Map<Integer, Integer> flags(JSONObject sent, String flag) throws Exception {
        // A TreeMap orders ids ascending, so toString is stable, for example "{102=1, 103=1}".
        java.util.Map<Integer, Integer> flags = new java.util.TreeMap<>();
        JSONArray types = sent.getJSONArray("ExpTyps");
        for (int i = 0; i < types.length(); i++) {
            flags.put(types.getJSONObject(i).getInt("Id"), types.getJSONObject(i).getInt(flag));
        }
        return flags;
    }

    @Test
    public void aDailyTypeChosenKeepsTheOtherTypesDailyFlags() throws Exception {
        CostTypesActivity uses = openUses();
        click(uses.findViewById(R.id.tv_dailycost));
        DailyCostActivtiy daily = next(uses, DailyCostActivtiy.class);
        JSONObject sent = chooseAndSave(daily, daily.findViewById(R.id.lv_costtypes), DailySelectCostTypeActivity.class, "IsDaily");
        // 102 was already daily and must still send 1, which shows the save carries every type and
        // not only the one just chosen.
        assertEquals("{102=1, 103=1}", flags(sent, "IsDaily").toString());
    }

    @Test
    public void aTravelTypeChosenKeepsTheOtherTypesTravelFlags() throws Exception {
        CostTypesActivity uses = openUses();
        click(uses.findViewById(R.id.tv_travelcost));
        TravelCostActivtiy travel = next(uses, TravelCostActivtiy.class);
        JSONObject sent = chooseAndSave(travel, travel.findViewById(R.id.lv_costtypes), TravelSelectCostTypeActivity.class, "IsTravel");
        assertEquals("{102=1, 103=1}", flags(sent, "IsTravel").toString());
    }

    @Test
    public void aDailyAndATravelTypeAreChosenEachUnderItsOwnFlag() throws Exception {
        CostTypesActivity uses = openUses();

        click(uses.findViewById(R.id.tv_dailycost));
        DailyCostActivtiy daily = next(uses, DailyCostActivtiy.class);
        // The same save also carries a Type code for the use: 2 for daily here, then 1 for travel
        // and 7 for travel application.
        assertEquals(2, chooseAndSave(daily, daily.findViewById(R.id.lv_costtypes),
                DailySelectCostTypeActivity.class, "IsDaily").getInt("Type"));

        click(uses.findViewById(R.id.tv_travelcost));
        TravelCostActivtiy travel = next(uses, TravelCostActivtiy.class);
        assertEquals(1, chooseAndSave(travel, travel.findViewById(R.id.lv_costtypes),
                TravelSelectCostTypeActivity.class, "IsTravel").getInt("Type"));

        click(uses.findViewById(R.id.tv_travelapp));
        // The travel application row opens the same TravelCostActivtiy class as travel; only the
        // IsTravelApp flag and Type 7 tell the two apart.
        TravelCostActivtiy travelApp = next(uses, TravelCostActivtiy.class);
        assertEquals(7, chooseAndSave(travelApp, travelApp.findViewById(R.id.lv_costtypes),
                TravelSelectCostTypeActivity.class, "IsTravelApp").getInt("Type"));
    }
}
