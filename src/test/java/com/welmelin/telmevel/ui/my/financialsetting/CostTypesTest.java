/*
 * Drives the cost-type screens from financial settings for a user(true) sign-in, with canned
 * replies for the type lists, insert, update and delete. The first test adds a first-level type
 * and takes the id the insert returns as the parent of the second-level type added next. The
 * second test swaps the list reply before opening a first-level row, so the second-level screen
 * loads its child. It then renames that child and deletes it. In both tests, an empty name shows a
 * toast and sends no request.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.settle;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.sure;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.WorkTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Financial settings, cost types: a first-level type added (a name required) goes on to its
 * first second-level type; a first-level row opens its second level, where a type is renamed
 * and another deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CostTypesTest {

    /**
     * One first-level type, id 11, listed on the cost-type screen.
     */
    private static final String LEVEL_ONE = "{\"totalPages\":1,\"items\":[{\"id\":11,\"expenseCode\":\"A\","
            + "\"expenseType\":\"交通费\",\"expenseLevel\":1}]}";
    /**
     * One second-level type under 11, id 12, with code A01 and the English name Taxi.
     */
    private static final String LEVEL_TWO = "{\"totalPages\":1,\"items\":[{\"id\":12,\"parentId\":11,"
            + "\"expenseCode\":\"A01\",\"expenseType\":\"打车\",\"expenseTypeEn\":\"Taxi\",\"expenseDesc\":\"\","
            + "\"expenseDescEn\":\"\",\"expenseLevel\":2,\"status\":1}]}";

    private ServerStandIn server;
    private FinancialSettingsActivity settings;

    @Before
    public void setUp() {
        server = signedIn(user(true));
        settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        // Queued after the settings screen is built; the list is fetched only when the cost-type
        // screen opens.
        server.reply("exptyp/getexptyps", LEVEL_ONE);
    }

    @Test
    public void aFirstLevelTypeNeedsANameAndGoesOnToItsSecondLevel() {
        // The insert replies with "31", which becomes the new type's id.
        server.reply("exptyp/InsertExpTypV2", "31");
        click(settings.findViewById(R.id.ll_expense_category));
        CostTypeActivity types = next(settings, CostTypeActivity.class);
        ListView list = types.findViewById(R.id.lv_costtype);
        settle("cost types", () -> rows(list) == 1);

        click(types.findViewById(R.id.btn_addcosttype));
        AddCostTypeActivity first = next(types, AddCostTypeActivity.class);
        click(titleRight(first));
        // With no name typed, only the toast appears and no insert is sent.
        assertEquals(first.getString(R.string.name_nonull), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("exptyp/InsertExpTypV2"));
        type(first, R.id.et_addname, "会议费");
        click(titleRight(first));
        waitUntil("first level added", () -> first.isFinishing());
        assertEquals("会议费", server.last("exptyp/InsertExpTypV2").field("expenseType"));
        // A type added from the list is first level.
        assertEquals("1", server.last("exptyp/InsertExpTypV2").field("ExpenseLevel"));

        // When the first level is saved, another add screen is started from it for the second
        // level.
        AddCostTypeActivity second = next(first, AddCostTypeActivity.class);
        type(second, R.id.et_addname, "场地");
        click(titleRight(second));
        waitUntil("second level added", () -> second.isFinishing());
        ServerStandIn.Request sent = server.last("exptyp/InsertExpTypV2");
        assertEquals("场地", sent.field("expenseType"));
        // The parentId is the 31 returned by the first insert, and the level is now 2.
        assertEquals("31", sent.field("parentId"));
        assertEquals("2", sent.field("ExpenseLevel"));
    }

    @Test
    public void aSecondLevelTypeIsRenamedAndAnotherDeleted() {
        server.reply("exptyp/UpdateExpTypV3", "1");
        server.reply("exptyp/deleteexptyp", "1");
        click(settings.findViewById(R.id.ll_expense_category));
        CostTypeActivity types = next(settings, CostTypeActivity.class);
        ListView list = types.findViewById(R.id.lv_costtype);
        settle("cost types", () -> rows(list) == 1);

        // Replaced before the tap, so the second-level screen's fetch gets the child list, not the
        // first level again.
        server.reply("exptyp/getexptyps", LEVEL_TWO);
        WorkTestSupport.tapRow(list, 0);
        TwoLevelCostTypeActivity second = next(types, TwoLevelCostTypeActivity.class);
        ListView secondList = second.findViewById(R.id.lv_costcenter);
        settle("second level", () -> rows(secondList) == 1);
        // Every request is searched, because getexptyps is sent more than once; one of them must
        // ask for the children of 11, the tapped row's id.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("exptyp/getexptyps")
                && "11".equals(r.field("parentId"))));

        WorkTestSupport.tapRow(secondList, 0);
        UpdateCostTypeActivtiy edit = next(second, UpdateCostTypeActivtiy.class);
        // An emptied name is stopped with a toast, and no update is sent.
        type(edit, R.id.et_addname, "");
        click(titleRight(edit));
        assertEquals(edit.getString(R.string.name_nonull), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("exptyp/UpdateExpTypV3"));
        type(edit, R.id.et_addname, "网约车");
        click(titleRight(edit));
        waitUntil("renamed", () -> server.last("exptyp/UpdateExpTypV3") != null);
        assertEquals("12", server.last("exptyp/UpdateExpTypV3").field("id"));
        assertEquals("网约车", server.last("exptyp/UpdateExpTypV3").field("expenseType"));
        // The English name is sent back unchanged from the loaded item, next to the new name.
        assertEquals("Taxi", server.last("exptyp/UpdateExpTypV3").field("expenseTypeEn"));

        // A long press on the row asks for confirmation, and sure() accepts it.
        holdRow(secondList, 0);
        sure();
        waitUntil("deleted", () -> server.last("exptyp/deleteexptyp") != null);
        assertEquals("12", server.last("exptyp/deleteexptyp").field("id"));
        // The delete sends both the id and the expenseCode of the type.
        assertEquals("A01", server.last("exptyp/deleteexptyp").field("expenseCode"));
    }
}
