/*
 * Drives the other-expense screens from OtherExpenseActivity, which loads channels from
 * expuser/GetExtPlatforms and splits them into an unbound and a bound list by their bindings flag.
 * Tapping a bound channel opens OtherRecordsActivity, whose lists fill from a pull-to-refresh, so
 * tests idle before waiting on rows. Its title bar's right view turns on batch import; rows are
 * then ticked and btn_import either sends them or hands them to another screen. imported and
 * ctripOrders hold the steps the Ctrip tests share, and the last test launches
 * ImportTmcOrderActivity itself with a parsed order list.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.rows;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.TmcOrderEntity;
import com.welmelin.telmevel.ui.expenses.fragment.TmcListFragment;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.ui.work.WorkTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * Other expenses (as the expense records open them): a Didi account linked on DidiBindActivity,
 * the Didi and Ctrip orders of a linked account imported in a batch on OtherRecordsActivity, the
 * TMC orders listed there and the ticked ones handed on, and a batch of TMC orders put into one
 * expense type (ImportTmcOrderActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherExpenseTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void linkingDidiMovesItToTheBoundChannels() {
        // bindings false puts the channel in the unbound list.
        server.reply("expuser/GetExtPlatforms", "[{\"name\":\"滴滴出行\",\"logo\":\"Didi\",\"bindings\":false}]");
        server.reply("Didi/GetVerifyCode", "\"已发送\"");
        server.reply("Didi/UserAuth", "\"绑定成功\"");
        OtherExpenseActivity other = Robolectric.buildActivity(OtherExpenseActivity.class).setup().get();
        ListView unbound = other.findViewById(R.id.lv_unbound);
        waitUntil("channels", () -> unbound.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(unbound, 0);
        DidiBindActivity bind = next(other, DidiBindActivity.class);

        ((EditText) bind.findViewById(R.id.et_phone)).setText("2380000000");// not a mobile number
        tap(bind.findViewById(R.id.tv_getmessagecode));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000000");
        tap(bind.findViewById(R.id.tv_getmessagecode));
        waitUntil("code", () -> server.last("Didi/GetVerifyCode") != null);
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("Didi/GetVerifyCode")).count());
        assertEquals("13800000000", server.last("Didi/GetVerifyCode").field("UserAccount"));

        // The channel answer is switched to bound before linking so the list reloaded afterwards
        // shows it in the bound list.
        server.reply("expuser/GetExtPlatforms", "[{\"name\":\"滴滴出行\",\"logo\":\"Didi\",\"account\":\"13800000000\",\"bindings\":true}]");
        tap(bind.findViewById(R.id.btn_sure));// no code yet
        assertNull(server.last("Didi/UserAuth"));
        ((EditText) bind.findViewById(R.id.et_messagecode)).setText("5678");
        tap(bind.findViewById(R.id.btn_sure));
        waitUntil("linked", bind::isFinishing);
        // The typed code goes out as Code in the UserAuth request.
        assertEquals("5678", server.last("Didi/UserAuth").field("Code"));
        ListView bound = other.findViewById(R.id.lv_bound);
        // After the bind screen finishes, the channels reload and the one channel now sits in the
        // bound list.
        waitUntil("reloaded", () -> bound.getAdapter().getCount() == 1);
    }

    @Test
    public void didiOrdersAreImportedInABatch() {
        server.reply("expuser/GetExtPlatforms", "[{\"name\":\"滴滴出行\",\"logo\":\"Didi\",\"account\":\"13800000000\",\"bindings\":true}]");
        // ordPayType 1 from the corp info becomes the pay_type of the order query, checked below.
        server.reply("Didi/GetDidiCorpInfos", "{\"ordPayType\":\"1\"}");
        // o1 has an expense type and a personal share; o2 has neither and pay_type 0.
        server.reply("Didi/GetOrders", "{\"totalpages\":1,\"items\":[{\"order_id\":\"o1\",\"use_car_type\":\"1\",\"departure_time\":\"2026-12-01 08:00:00\","
                + "\"finish_time\":\"2026-12-01 08:30:00\",\"start_name\":\"公司\",\"end_name\":\"机场\",\"pay_type\":1,\"total_price\":\"60\","
                + "\"personal_real_pay\":\"45\",\"expenseCode\":\"E09\",\"expenseType\":\"出租车\",\"tag\":\"Taxi\",\"reimbursementTypId\":2},"
                + "{\"order_id\":\"o2\",\"use_car_type\":\"3\",\"departure_time\":\"2026-12-02 09:00:00\",\"pay_type\":0}]}");
        server.reply("expuser/ImportBatchDriveCar", "");
        OtherExpenseActivity other = Robolectric.buildActivity(OtherExpenseActivity.class).setup().get();
        ListView bound = other.findViewById(R.id.lv_bound);
        waitUntil("channels", () -> bound.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(bound, 0);
        OtherRecordsActivity records = next(other, OtherRecordsActivity.class);
        idleFor(200);// the list loads from its pull-to-refresh
        ListView orders = records.findViewById(R.id.list_didi);
        waitUntil("orders", () -> rows(orders) == 2);
        // call_phone is the bound account from the channel list.
        assertEquals("13800000000", server.last("Didi/GetOrders").field("call_phone"));
        assertEquals("1", server.last("Didi/GetOrders").field("pay_type"));

        tap(titleBar(records).getRigthView());// batch import
        // Positions 1 and 2 hold o1 and o2 in this list.
        WorkTestSupport.tapRow(orders, 2);// no expense type: can't be imported
        WorkTestSupport.tapRow(orders, 1);
        JsonObject sent = imported(records, "expuser/ImportBatchDriveCar");
        // Only o1 is sent, since o2 was refused.
        assertEquals(1, JsonParser.parseString(server.last("expuser/ImportBatchDriveCar").field("Data")).getAsJsonArray().size());
        assertEquals("o1", sent.get("didiOrderId").getAsString());
        // Didi orders go with dataSource 14, against 10 for Ctrip and 29 for TMC below.
        assertEquals(14, sent.get("dataSource").getAsInt());
        // The date part of departure_time, with slashes in place of dashes.
        assertEquals("2026/12/01", sent.get("expenseDate").getAsString());
        assertEquals("45", sent.get("amount").getAsString());// the personal share, as the company pays by that type
        // The arrival city is taken from end_name.
        assertEquals("机场", sent.get("taxiACityName").getAsString());
    }

    @Test
    public void ctripOrdersAreImportedInABatch() {
        // orderType 2 with an airTicketPrice beside the amount.
        OtherRecordsActivity records = ctripOrders("{\"orderID\":\"c1\",\"orderType\":2,\"name\":\"上海-北京\","
                + "\"orderDate\":\"2026/12/01\",\"createTime\":\"2026/11/20\",\"amount\":1200,\"airTicketPrice\":\"1100\","
                + "\"expenseCode\":\"E05\",\"expenseType\":\"机票\",\"reimbursementTypId\":1}");
        ListView orders = records.findViewById(R.id.list_approve);

        tap(titleBar(records).getRigthView());// batch import shows the import button
        tap(records.findViewById(R.id.btn_import));// nothing ticked
        // With nothing ticked no import request is made.
        assertNull(server.last("expuser/ImportXCOrders"));
        WorkTestSupport.tapRow(orders, 0);
        JsonObject sent = imported(records, "expuser/ImportXCOrders");
        assertEquals("c1", sent.get("orderId").getAsString());
        assertEquals(10, sent.get("dataSource").getAsInt());
        assertEquals("1200", sent.get("amount").getAsString());
        assertEquals("1100", sent.get("airTicketPrice").getAsString());// a flight carries its price parts
    }

    @Test
    public void aCtripTransportOrderOfOneDayIsImported() {
        // orderType 6 with departure and destination but no price parts.
        OtherRecordsActivity records = ctripOrders("{\"orderID\":\"c6\",\"orderType\":6,\"name\":\"上海-南京\","
                + "\"departure\":\"上海\",\"destination\":\"南京\",\"orderDate\":\"2026/12/01\",\"amount\":80,"
                + "\"expenseCode\":\"E08\",\"expenseType\":\"汽车票\",\"reimbursementTypId\":1}");
        ListView orders = records.findViewById(R.id.list_approve);

        tap(titleBar(records).getRigthView());
        WorkTestSupport.tapRow(orders, 0);
        JsonObject sent = imported(records, "expuser/ImportXCOrders");
        // The arrival city comes from destination.
        assertEquals("南京", sent.get("transACityName").getAsString());
    }

    /** Imports the ticked orders and gives the first order sent to the given path. */
    private JsonObject imported(OtherRecordsActivity records, String path) {
        tap(records.findViewById(R.id.btn_import));
        waitUntil("import", () -> server.last(path) != null);
        // Data holds a JSON array of orders; only the first is returned, so callers check the
        // array size themselves.
        return JsonParser.parseString(server.last(path).field("Data")).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Opens the bound Ctrip channel's order list, served the one order given, and waits for its row. */
    private OtherRecordsActivity ctripOrders(String order) {
        server.reply("expuser/GetExtPlatforms", "[{\"name\":\"携程\",\"logo\":\"Ctrip\",\"bindings\":true}]");
        server.reply("Ctrip/GetOrders", "{\"totalPages\":1,\"items\":[" + order + "]}");
        // The imported-orders list loads too and is answered empty.
        server.reply("Ctrip/GetImportedOrders", "{\"totalPages\":1,\"items\":[]}");
        server.reply("expuser/ImportXCOrders", "\"导入成功\"");
        OtherExpenseActivity other = Robolectric.buildActivity(OtherExpenseActivity.class).setup().get();
        ListView bound = other.findViewById(R.id.lv_bound);
        waitUntil("channels", () -> bound.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(bound, 0);
        OtherRecordsActivity records = next(other, OtherRecordsActivity.class);
        idleFor(200);// the list loads from its pull-to-refresh
        ListView orders = records.findViewById(R.id.list_approve);
        waitUntil("orders", () -> rows(orders) == 1);
        return records;
    }

    @Test
    public void tmcOrdersAreListedAndTheTickedOnesHandedToTheImport() {
        // One bound channel with logo LA517, whose orders come from client/GetTmcOrder.
        server.reply("expuser/GetExtPlatforms", "[{\"name\":\"商旅\",\"logo\":\"LA517\",\"bindings\":true}]");
        server.reply("client/GetTmcOrder", "{\"totalPages\":1,\"items\":[{\"tmcOrderID\":\"t1\",\"departure\":\"上海\",\"destination\":\"南京\",\"amount\":\"139.5\"},"
                + "{\"tmcOrderID\":\"t2\",\"departure\":\"南京\",\"destination\":\"上海\",\"amount\":\"99\"}]}");
        OtherExpenseActivity other = Robolectric.buildActivity(OtherExpenseActivity.class).setup().get();
        ListView bound = other.findViewById(R.id.lv_bound);
        waitUntil("channels", () -> bound.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(bound, 0);
        OtherRecordsActivity records = next(other, OtherRecordsActivity.class);
        // A longer idle, as these orders load inside a fragment's list.
        idleFor(500);// the list loads from its pull-to-refresh
        // The RecyclerView sits in the first fragment of the activity's fragments field, read by
        // reflection.
        RecyclerView orders = ((TmcListFragment) ((List<?>) field(records, "fragments")).get(0)).getView().findViewById(R.id.rv_datas);
        waitUntil("orders", () -> orders.getAdapter().getItemCount() == 2);
        // The import button stays hidden until batch mode is on.
        assertFalse(records.findViewById(R.id.btn_import).isShown());

        tap(titleBar(records).getRigthView());// batch import
        assertTrue(records.findViewById(R.id.btn_import).isShown());
        // RecyclerView positions start at 0, so position 1 is t2.
        WorkTestSupport.tapRow(orders, 1);
        tap(records.findViewById(R.id.btn_import));
        // TMC orders aren't sent here: the ticked ones go to ImportTmcOrderActivity under data.
        Intent importing = shadowOf(records).getNextStartedActivity();
        assertEquals(ImportTmcOrderActivity.class.getName(), importing.getComponent().getClassName());
        List<TmcOrderEntity> handed = importing.getParcelableArrayListExtra("data");
        assertEquals(1, handed.size());
        assertEquals("t2", handed.get(0).getTmcOrderID());
    }

    @Test
    public void tmcOrdersGoIntoTheChosenTravelExpenseType() {
        UserHelper.saveProcess(Collections.singletonList(new Gson().fromJson(
                "{\"flowCode\":\"F0002\",\"flowChName\":\"差旅费用报销\",\"flowType\":1}", ProcessEntity.class)));
        server.reply("ReimbursementType/GetReimbursementTypes", "[{\"name\":\"出差费用\",\"type\":1}]");
        // The one expense type has tag Trans, which makes the import carry the route.
        server.reply("exptyp/gettyps", "{\"result\":1,\"expTypBoxOutputs\":[{\"expenseType\":\"火车票\",\"expenseCode\":\"E07\","
                + "\"expenseIcon\":\"i7\",\"expenseCat\":\"交通\",\"expenseCatCode\":\"C2\",\"tag\":\"Trans\"}]}");
        server.reply("expuser/ImportLa517", "\"导入成功\"");
        List<TmcOrderEntity> orders = new Gson().fromJson("[{\"tmcOrderID\":\"t1\",\"serviceProviderCode\":\"LA517\","
                + "\"startDate\":\"2026/12/03\",\"endDate\":\"2026/12/03\",\"departure\":\"上海\",\"destination\":\"南京\","
                + "\"payType\":1,\"amount\":\"139.5\",\"userId\":\"7\"}]", new TypeToken<List<TmcOrderEntity>>() {
        }.getType());
        // the batch the TMC list hands on (OtherRecordsActivity.tmcBatchImport)
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched from a plain activity, since all it takes is a context and the orders.
        ImportTmcOrderActivity.launch(list, orders);
        ImportTmcOrderActivity importing = next(list, ImportTmcOrderActivity.class);
        GridView types = importing.findViewById(R.id.gv_costtype);
        // The adapter is null until the types arrive, so that is checked first.
        waitUntil("types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 1);

        tap(importing.findViewById(R.id.btn_import));// no expense type yet
        assertNull(server.last("expuser/ImportLa517"));
        // Tapping the type row shows the grid, and the only type is picked from it.
        tap(importing.findViewById(R.id.ttv_type));
        WorkTestSupport.tapRow(types, 0);
        tap(importing.findViewById(R.id.btn_import));
        waitUntil("imported", importing::isFinishing);
        JsonObject sent = JsonParser.parseString(server.last("expuser/ImportLa517").field("Data"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("t1", sent.get("orderId").getAsString());
        // TMC imports go with dataSource 29.
        assertEquals(29, sent.get("dataSource").getAsInt());
        assertEquals("E07", sent.get("expenseCode").getAsString());
        assertEquals("南京", sent.get("transACityName").getAsString());// a Trans type carries the route
        // The order's payType 1 goes out as payTypeId 2.
        assertEquals(2, sent.get("payTypeId").getAsInt());
    }
}
