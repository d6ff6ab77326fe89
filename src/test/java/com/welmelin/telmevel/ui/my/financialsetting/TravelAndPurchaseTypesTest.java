/*
 * Covers the financial settings lists that hold just a name: travel types, purchase types and
 * purchase-payment types. Each list loads from its own path. One editor per kind adds an entry
 * after an empty name is refused, renames an entry, or leads to a delete by long press. The
 * purchase and payment lists share AddPurchaseActivity, but each sends to its own path. Signing in
 * and building the settings activity happen before each test.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Financial settings, the single-name lists: travel types (a pull-to-refresh list) and purchase
 * and purchase-payment types (one editor for both): listed, added (a name required), renamed,
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelAndPurchaseTypesTest {

    /**
     * The server and settings screen are shared by the steps of one test and rebuilt before every
     * test.
     */
    private ServerStandIn server;
    private FinancialSettingsActivity settings;

    @Before
    public void setUp() {
        server = signedIn(user(true));
        settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
    }

    @Test
    public void aTravelTypeNeedsANameIsAddedRenamedAndDeleted() {
        // The one travel type has id 41; every later update and delete request must carry it.
        server.reply("TravelTyp/GetAll", "{\"totalPages\":1,\"items\":[{\"id\":41,\"travelType\":\"出差\"}]}");
        server.reply("TravelTyp/Insert", "1");
        server.reply("TravelTyp/Update", "1");
        server.reply("TravelTyp/Delete", "1");
        click(settings.findViewById(R.id.ll_traveltype));
        TravelTypeActivtiy types = next(settings, TravelTypeActivtiy.class);
        ListView list = types.findViewById(R.id.lv_costcenter);
        // settle waits for exactly the one travel type returned above.
        settle("travel types", () -> rows(list) == 1);

        click(types.findViewById(R.id.btn_addcostcenter));
        AddTravelTypeActivity add = next(types, AddTravelTypeActivity.class);
        // An empty name gives please_enter_the_name here, a different message from the purchase
        // editor's name_nonull.
        click(titleRight(add));
        assertEquals(add.getString(R.string.please_enter_the_name), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("TravelTyp/Insert"));
        ((TitleEditText) add.findViewById(R.id.et_addname)).setText("培训");
        click(titleRight(add));
        waitUntil("added", () -> add.isFinishing());
        assertEquals("培训", server.last("TravelTyp/Insert").field("TravelType"));

        // Tapping the existing row opens the add editor prefilled with that type's name.
        WorkTestSupport.tapRow(list, 0);
        AddTravelTypeActivity edit = next(types, AddTravelTypeActivity.class);
        assertEquals("出差", ((TitleEditText) edit.findViewById(R.id.et_addname)).getText().toString());
        ((TitleEditText) edit.findViewById(R.id.et_addname)).setText("长期出差");
        click(titleRight(edit));
        // The rename waits on the recorded Update request instead of the editor finishing.
        waitUntil("renamed", () -> server.last("TravelTyp/Update") != null);
        assertEquals("41", server.last("TravelTyp/Update").field("id"));
        assertEquals("长期出差", server.last("TravelTyp/Update").field("TravelType"));

        // The delete uses lowercase id 41, the same key as the update.
        holdRow(list, 0);
        sure();
        waitUntil("deleted", () -> server.last("TravelTyp/Delete") != null);
        assertEquals("41", server.last("TravelTyp/Delete").field("id"));
    }

    @Test
    public void purchaseAndPaymentTypesShareOneEditorEachUnderItsOwnPath() {
        // The purchase lists come back as bare JSON arrays, unlike the paged objects of the travel
        // types.
        server.reply("Purchase/GetPurchaseTypeList", "[{\"id\":5,\"type\":\"办公用品\"}]");
        server.reply("Purchase/InserPurchaseType", "1");
        server.reply("Purchase/DeletePurchaseType", "1");
        server.reply("Purchase/GetPurchasePayList", "[{\"id\":8,\"type\":\"月结\"}]");
        server.reply("Purchase/UpdatePurchasePay", "1");
        click(settings.findViewById(R.id.ll_purchase_type));
        PurchaseTypeActivity types = next(settings, PurchaseTypeActivity.class);
        ListView list = types.findViewById(R.id.listview);
        waitUntil("purchase types", () -> rows(list) == 1);

        click(types.findViewById(R.id.btn_add));
        AddPurchaseActivity add = next(types, AddPurchaseActivity.class);
        click(titleRight(add));
        assertEquals(add.getString(R.string.name_nonull), ShadowToast.getTextOfLatestToast());
        // No insert request may be recorded while the name is empty.
        assertNull(server.last("Purchase/InserPurchaseType"));
        ((TitleEditText) add.findViewById(R.id.et_addname)).setText("设备");
        click(titleRight(add));
        waitUntil("added", () -> add.isFinishing());
        // A new purchase type is sent under the field Type.
        assertEquals("设备", server.last("Purchase/InserPurchaseType").field("Type"));

        holdRow(list, 0);
        sure();
        waitUntil("deleted", () -> server.last("Purchase/DeletePurchaseType") != null);
        // Deleting the purchase type sends its id, 5.
        assertEquals("5", server.last("Purchase/DeletePurchaseType").field("id"));

        // The settings screen is reused to open the payment types; the purchase screen was not
        // closed first.
        click(settings.findViewById(R.id.ll_payment_type));
        PurchasePayTypeActivity pays = next(settings, PurchasePayTypeActivity.class);
        ListView payList = pays.findViewById(R.id.listview);
        waitUntil("payment types", () -> rows(payList) == 1);
        WorkTestSupport.tapRow(payList, 0);
        // Tapping a payment row opens the same AddPurchaseActivity, which must now route its save
        // to UpdatePurchasePay.
        AddPurchaseActivity edit = next(pays, AddPurchaseActivity.class);
        ((TitleEditText) edit.findViewById(R.id.et_addname)).setText("现结");
        click(titleRight(edit));
        waitUntil("renamed", () -> edit.isFinishing());
        // The update sends lowercase type, unlike the insert's Type, together with id 8 of the
        // tapped row.
        assertEquals("8", server.last("Purchase/UpdatePurchasePay").field("id"));
        assertEquals("现结", server.last("Purchase/UpdatePurchasePay").field("type"));
    }
}
