/*
 * Tests that the form choosers send the expected paging and search fields to the server and put
 * the chosen entity in the result intent under the key the form reads. Each test queues a canned
 * JSON page with server.reply before the chooser opens, so the first load already has a page to
 * return. It then launches from a blank Activity and rebuilds the chooser from the intent that
 * launch recorded. Because loading is asynchronous, every check on rows or requests waits first,
 * before tapping rows, searching or confirming.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.row;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The choosers a form opens: they page and search the server's list and return the tapped or
 * checked items under the extras the form reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    /**
     * Made fresh for each test; last(path) gives the latest request to that path, or null until
     * one is made, and field(name) reads a sent value.
     */
    private ServerStandIn server;
    private Activity form;

    @Before
    public void setUp() {
        server = server();
        // A bare Activity plays the form: its shadow records each startActivityForResult call that
        // launchForResult makes.
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the form's next started intent, checks its request code, and builds the chooser from
     * that same intent so it sees exactly the extras launchForResult set; visible() attaches the
     * window so the list can lay out rows for tapping.
     */
    private <T extends Activity> T open(Class<T> cls, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(cls, started.intent).setup().visible().get();
    }

    /**
     * recordcount is fixed at 3 whatever the items hold; page("[]", 0) gives
     * {"totalPages":0,"recordcount":3,"items":[]}.
     */
    private static String page(String items, int totalPages) {
        return "{\"totalPages\":" + totalPages + ",\"recordcount\":3,\"items\":" + items + "}";
    }

    @Test
    public void areaChooserSearchesAndReturnsTheTappedArea() {
        server.reply("Area/GetAreaList", page("[{\"id\":1,\"name\":\"华东\"},{\"id\":2,\"name\":\"华南\"}]", 1));
        // Type 1 leads to the area list and request code 16; type 2 at the office test leads to
        // locations and code 17.
        AreaOfficeChooseActivity.launchForResult(form, 1, 2);
        AreaOfficeChooseActivity chooser = open(AreaOfficeChooseActivity.class, 16);
        waitUntil("areas", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        // The first load asks for PageIndex "1", so pages count from one.
        assertEquals("1", server.last("Area/GetAreaList").field("PageIndex"));

        chooser.setSearch.setText("华南");
        // The search is sent on the keyboard's search action, not while typing; the wait holds
        // until a request carries the typed Name.
        chooser.setSearch.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search", () -> "华南".equals(server.last("Area/GetAreaList").field("Name")));

        // Row 1 is the second item (id 2), and tapping it finishes the chooser with that entity
        // under CHOOSE_ITEM.
        tapRow(chooser.rvDatas, 1);
        Intent result = shadowOf(chooser).getResultIntent();
        AreaOfficeEntity chosen = result.getParcelableExtra(AreaOfficeChooseActivity.CHOOSE_ITEM);
        assertEquals(2, chosen.getId());
        assertEquals("华南", chosen.getName());
    }

    @Test
    public void expenseItemChooserSearchesTheTypedName() {
        server.reply("ExpTyp/GetPaginationDataOfExpenseItemsNonStruct", page("[]", 0));
        // The category code given at launch is sent again as ExpenseCatCode with the searched
        // name.
        ExpenseItemChooseActivity.launchForResult(form, "JT", "TAXI", 30);
        ExpenseItemChooseActivity chooser = open(ExpenseItemChooseActivity.class, 30);
        waitUntil("items", () -> server.last("ExpTyp/GetPaginationDataOfExpenseItemsNonStruct") != null);

        chooser.setSearch.setText("出租");
        chooser.setSearch.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search", () -> "出租".equals(server.last("ExpTyp/GetPaginationDataOfExpenseItemsNonStruct").field("Name")));
        assertEquals("JT", server.last("ExpTyp/GetPaginationDataOfExpenseItemsNonStruct").field("ExpenseCatCode"));
    }

    @Test
    public void officeChooserAsksForLocations() {
        server.reply("Location/GetLocationList", page("[]", 0));
        // Only the path asked is checked, so an empty page is enough.
        AreaOfficeChooseActivity.launchForResult(form, 2, 0);
        open(AreaOfficeChooseActivity.class, 17);
        waitUntil("locations", () -> server.last("Location/GetLocationList") != null);
    }

    @Test
    public void travelFormMultiChoiceKeepsEarlierChoiceAndReturnsCheckedForms() {
        server.reply("TravelApp/GetTravelForms", page("[{\"taskId\":5,\"reason\":\"上海出差\"},"
                + "{\"taskId\":6,\"reason\":\"北京出差\"},{\"taskId\":57,\"reason\":\"广州出差\"}]", 1));
        // The "5" is the earlier choice, and "7" and "g-1" reach the request as UserId and
        // FlowGuid.
        TravelFormChooseActivity.launchForResult(form, "5", 2, 1, "7", "g-1", 10);
        TravelFormChooseActivity chooser = open(TravelFormChooseActivity.class, 10);
        waitUntil("forms", () -> chooser.rvDatas.getAdapter().getItemCount() == 3);
        ServerStandIn.Request asked = server.last("TravelApp/GetTravelForms");
        assertEquals("7", asked.field("UserId"));
        assertEquals("g-1", asked.field("FlowGuid"));

        // Tapping row 1 checks taskId 6, while row 0 is already checked because its taskId 5 came
        // in at launch; taskId 57 stays unchecked, so the earlier choice matches whole ids, not
        // prefixes.
        tapRow(chooser.rvDatas, 1);
        CheckBox first = row(chooser.rvDatas, 0).findViewById(R.id.cb_ischecked);
        assertEquals(true, first.isChecked());
        confirm(chooser);
        ArrayList<TravelFormsEntity> chosen = shadowOf(chooser).getResultIntent()
                .getParcelableArrayListExtra(TravelFormChooseActivity.CHOOSE_ITEM);
        // Confirm returns only checked forms in list order: 5, then 6.
        assertEquals(2, chosen.size());
        assertEquals(5, chosen.get(0).getTaskId());
        assertEquals(6, chosen.get(1).getTaskId());
    }

    @Test
    public void travelTypeChooserReturnsTheTappedType() {
        server.reply("TravelTyp/GetAll", page("[{\"id\":3,\"travelType\":\"培训\"}]", 1));
        // The "3" matches the only type's id; the result is read under the literal key "DATA", not
        // a constant.
        TravelTypeChooseActivity.launchForResult(form, "3", 26);
        TravelTypeChooseActivity chooser = open(TravelTypeChooseActivity.class, 26);
        waitUntil("types", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        tapRow(chooser.rvDatas, 0);
        TravelTypeEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        assertEquals("培训", chosen.getTravelType());
    }
}
