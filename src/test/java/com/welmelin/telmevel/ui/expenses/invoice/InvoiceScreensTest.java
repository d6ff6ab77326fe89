/*
 * Exercises the invoice screens under Robolectric against replies queued per server path. Each
 * test seeds the reply bodies and opens a screen from an Intent or a static launch helper. It
 * waits until the asynchronous load shows, then taps views and checks the recorded request fields
 * and the next started Intent. The helpers open shared starting points: personQuery gives the
 * query screen on its personal page, personalInvoices gives the personal list for account a1 with
 * token tk, and personalInvoiceDetails gives invoice 011/22. setUp resets the stored user and
 * server before each test.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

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
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.QueryCPInvoiceListEntity;
import com.welmelin.telmevel.entity.QueryInvoiceListEntity;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.Commom.TBSReadViewActivity;
import com.welmelin.telmevel.ui.expenses.BaiWCheckByUserActivity;
import com.welmelin.telmevel.ui.expenses.BaiWCheckInvActivity;
import com.welmelin.telmevel.ui.expenses.PDFViewerActivity;
import com.welmelin.telmevel.ui.expenses.fragment.QueryCompanyFragment;
import com.welmelin.telmevel.ui.expenses.fragment.QueryPersonFragment;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Invoices: the WeChat card package import (WXCardInActivity, as WXEntryActivity opens it on
 * WeChat's answer) and its result (WXCardListActivity), the personal invoice list, an invoice's
 * details and its PDF, and a hand-typed invoice check (BaiWCheckByUserActivity) and the invoice query (QueryInvoiceActivity, as the invoice list opens it);
 * the company query's list and the invoices ticked on it imported under a chosen class and type.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceScreensTest {

    /**
     * New for each test, so server.last and server.requests see only that test's calls.
     */
    private ServerStandIn server;

    /**
     * Clears the stored user, takes a fresh paid server, then sets the user from user(false),
     * before any screen is built.
     */
    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void cardInvoicesChosenInWeChatAreImportedListedAndOpenTheirPdf() {
        // Saves one process, flow F0003 with flowType 1, for screens that read the stored process
        // list.
        UserHelper.saveProcess(Collections.singletonList(new Gson().fromJson(
                "{\"flowCode\":\"F0003\",\"flowChName\":\"日常费用报销\",\"flowType\":1}", ProcessEntity.class)));
        // Two reimbursement types. gettyps is asked with Type 2 before anything is chosen, so the
        // first entry's type is the default, and the import later sends 2.
        server.reply("ReimbursementType/GetReimbursementTypes", "[{\"name\":\"日常费用\",\"type\":2},{\"name\":\"出差费用\",\"type\":1}]");
        // One expense type, E01, so the type grid holds exactly one cell.
        server.reply("exptyp/gettyps", "{\"result\":1,\"expTypBoxOutputs\":[{\"expenseType\":\"餐费\",\"expenseCode\":\"E01\","
                + "\"expenseIcon\":\"i1\",\"expenseCat\":\"日常\",\"expenseCatCode\":\"C1\",\"tag\":\"t\"}]}");
        // The save returns two invoices. The first has billing code 011, number 22 and a pdf_url;
        // the second has only a code. The result list shows both.
        server.reply("WeiXinCard/Save", "[{\"title\":\"测试公司\",\"fee\":\"100.00\",\"billing_code\":\"011\",\"billing_no\":\"22\","
                + "\"code\":\"1000\",\"pdf_url\":\"http://127.0.0.1/a.pdf\"},{\"title\":\"测试公司\",\"code\":\"2000\"}]");

        // WeChat answers the card-package choice through WXEntryActivity: the built one opens the
        // invoice page with the cards, the other build's copy opens WXCardInActivity with them
        WXEntryActivity wechat = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // One card whose encrypt_code e1 must reach the WeiXinCard/Save request unchanged.
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        resp.cardItemList = "[{\"card_id\":\"c1\",\"encrypt_code\":\"e1\"}]";
        wechat.onResp(resp);
        // The started page's BASEURL carries source Wx and the card list URI-encoded, so the cards
        // travel in its query string.
        assertTrue(shadowOf(wechat).getNextStartedActivity().getStringExtra("BASEURL").contains("&source=Wx&data=" + Uri.encode(resp.cardItemList)));
        WXCardInActivity.launch(wechat, resp.cardItemList);
        WXCardInActivity in = next(wechat, WXCardInActivity.class);
        GridView types = in.findViewById(R.id.gv_costtype);
        // The adapter is set only once the gettyps reply is handled, so both null and count are
        // checked.
        waitUntil("types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 1);
        assertEquals("2", server.last("exptyp/gettyps").field("Type"));

        tap(in.findViewById(R.id.btn_import));// no type chosen yet: nothing is sent
        assertEquals(null, server.last("WeiXinCard/Save"));
        tap(in.findViewById(R.id.ttv_type));
        // The type field tap shows the grid, and row 0 picks E01.
        WorkTestSupport.tapRow(types, 0);
        tap(in.findViewById(R.id.btn_import));
        waitUntil("import", () -> in.isFinishing());
        // invs is one JSON object: the default type 2, the chosen expense code, and the cards
        // under invoices.
        JsonObject sent = JsonParser.parseString(server.last("WeiXinCard/Save").field("invs")).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("E01", sent.get("expenseCode").getAsString());
        assertEquals("e1", sent.getAsJsonArray("invoices").get(0).getAsJsonObject().get("encrypt_code").getAsString());

        WXCardListActivity activity = next(in, WXCardListActivity.class);
        ListView list = activity.findViewById(R.id.lv_invoice);
        assertEquals(2, list.getAdapter().getCount());
        // Lays the list out so its rows exist as child views to tap.
        layOut(list);
        // The child index is the position minus the first visible position; for row 0 that is 0
        // minus it.
        android.view.View row = list.getChildAt(0 - list.getFirstVisiblePosition());
        tap(row.findViewById(R.id.tv_pdf));
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.pdf", pdf.getStringExtra("URL"));
        // The file name joins billing_code 011 and billing_no 22 into 01122, then adds a fixed
        // suffix and .pdf.
        assertEquals("01122微信电子发票.pdf", pdf.getStringExtra("FILENAME"));
    }

    @Test
    public void thePersonalQueryAsksForItsAuthorisationPage() {
        QueryInvoiceActivity activity = personQuery();
        // The personal page fragment gets the GetPoauthUrl address under its BASEURL argument.
        assertEquals("http://127.0.0.1/auth", activity.getSupportFragmentManager().findFragmentById(R.id.fl_query)
                .getArguments().getString(QueryPersonFragment.BASEURL));
    }

    /** The invoice query screen, its personal page chosen and shown. */
    private QueryInvoiceActivity personQuery() {
        server.reply("BaiWang/GetPoauthUrl", "{\"url\":\"http://127.0.0.1/auth\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryInvoiceActivity.class).putExtra("type", 1);
        QueryInvoiceActivity activity = Robolectric.buildActivity(QueryInvoiceActivity.class, intent).setup().get();
        // the company page shown first asks for its authorisation; its reply lands before that page goes
        waitUntil("company authorisation", () -> server.last("BaiWang/GetEntoauth") != null);
        // The button is both tapped and checked, and the wait then confirms the fragment in
        // fl_query really switched.
        tap(activity.findViewById(R.id.rb_query_person));
        ((RadioButton) activity.findViewById(R.id.rb_query_person)).setChecked(true);
        waitUntil("person page", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_query) instanceof QueryPersonFragment);
        return activity;
    }

    /** The personal invoice list, as the personal query opens it once the user's account is authorised. */
    /** As the personal invoice list opens its row 011/22. */
    private static InvoiceDetailsActivity personalInvoiceDetails() {
        // Extras as the personal list passes them: account a1 of type 2, code 011, number 22, kind
        // 10.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("account", "a1")
                .putExtra("accounttype", "2").putExtra("fp_dm", "011").putExtra("fp_hm", "22").putExtra("fplx", "10");
        return Robolectric.buildActivity(InvoiceDetailsActivity.class, intent).setup().get();
    }

    /**
     * Launches the list in mode 1 with an account holding token tk and number a1, then builds the
     * screen the launch started.
     */
    private static InvoiceListActivity personalInvoices() {
        BaiWangEntity account = new BaiWangEntity();
        account.setAccessToken("tk");
        account.setAccountNo("a1");
        account.setAccountType("2");
        android.app.Activity query = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        InvoiceListActivity.launch(query, 1, account);
        return next(query, InvoiceListActivity.class);
    }

    @Test
    public void theCompanyQueryShowsOnceWhenChosenAgain() {
        QueryInvoiceActivity activity = personQuery();
        tap(activity.findViewById(R.id.rb_query_company));
        ((RadioButton) activity.findViewById(R.id.rb_query_company)).setChecked(true);
        waitUntil("company page", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_query) instanceof QueryCompanyFragment);
        // its title bar and one copy of its page, in that order
        android.view.ViewGroup page = (android.view.ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.fl_query).getView();
        // Returning from the personal page must not stack a second company page: the view holds
        // only the title bar and one page.
        assertEquals(2, page.getChildCount());
        assertTrue(page.getChildAt(0) instanceof com.welmelin.telmevel.widget.TitleBar);
    }

    @Test
    public void personalInvoicesAreSearchedByDateAndOpenTheirDetails() {
        // One personal invoice, 011/22, whose details reply has type 0.
        server.reply("BaiWang/GetInvoiceList_v2", "[{\"fP_DM\":\"011\",\"fP_HM\":\"22\",\"fplx\":\"10\",\"gmF_MC\":\"测试公司\",\"jshj\":\"100\"}]");
        server.reply("BaiWang/GetInvoiceDetail", "{\"fP_DM\":\"011\",\"fP_HM\":\"22\",\"gmF_MC\":\"测试公司\",\"jshj\":\"100\",\"hjse\":\"6\",\"type\":\"0\"}");
        server.reply("ReimbursementType/GetReimbursementTypes", "[]");
        InvoiceListActivity list = personalInvoices();
        tap(list.findViewById(R.id.tv_search));// no dates yet
        assertEquals(null, server.last("BaiWang/GetInvoiceList_v2"));
        ((TextView) list.findViewById(R.id.tv_start)).setText("2026/11/01");
        ((TextView) list.findViewById(R.id.tv_end)).setText("2026/11/30");
        tap(list.findViewById(R.id.tv_search));
        ListView rows = list.findViewById(R.id.lv_invoice);
        waitUntil("invoices", () -> rows.getAdapter().getCount() == 1);
        ServerStandIn.Request asked = server.last("BaiWang/GetInvoiceList_v2");
        // The list request carries the account's token tk and the typed start date.
        assertEquals("tk", asked.field("AccessToken"));
        assertEquals("2026/11/01", asked.field("StartDate"));

        WorkTestSupport.tapRow(rows, 0);
        InvoiceDetailsActivity details = next(list, InvoiceDetailsActivity.class);
        waitUntil("details", () -> server.last("BaiWang/GetInvoiceDetail") != null);
        // Tapping the row opens the details asked for by number 22 and account a1.
        assertEquals("22", server.last("BaiWang/GetInvoiceDetail").field("FP_HM"));
        assertEquals("a1", server.last("BaiWang/GetInvoiceDetail").field("AccountNo"));
        assertEquals("购方名称", ((TitleTextView) details.findViewById(R.id.ttv_purchaserName)).getTitle());
    }

    @Test
    public void anInvoiceWithoutAReimbursementTypeShowsItsDetails() {
        // No reimbursement types at all, and the details reply has no type.
        server.reply("ReimbursementType/GetReimbursementTypes", "[]");
        server.reply("BaiWang/GetInvoiceDetail", "{\"fP_DM\":\"011\",\"fP_HM\":\"22\",\"gmF_MC\":\"测试公司\",\"jshj\":\"100\"}");
        InvoiceDetailsActivity details = personalInvoiceDetails();
        TitleTextView purchaser = details.findViewById(R.id.ttv_purchaserName);
        waitUntil("details", () -> "测试公司".equals(purchaser.getText()));
        // With no type to match, the class field stays empty once the purchaser is shown.
        assertEquals("", ((TitleTextView) details.findViewById(R.id.ttv_typeclass)).getText());
    }

    @Test
    public void anInvoiceSavedWithItsStoredCategoryKeepsTheCategory() {
        // One reimbursement type, 2, and no expense types; the details reply stores type 2 with
        // category C1 and expense E01.
        server.reply("ReimbursementType/GetReimbursementTypes", "[{\"name\":\"日常费用\",\"type\":2}]");
        server.reply("exptyp/gettyps", "{\"result\":1,\"expTypBoxOutputs\":[]}");
        server.reply("BaiWang/GetInvoiceDetail", "{\"fP_DM\":\"011\",\"fP_HM\":\"22\",\"gmF_MC\":\"测试公司\",\"jshj\":\"100\",\"type\":\"2\","
                + "\"expenseCatCode\":\"C1\",\"expenseCat\":\"日常\",\"expenseCode\":\"E01\",\"expenseType\":\"餐费\",\"expenseIcon\":\"i1\"}");
        server.reply("BaiWang/AddInv", "1");
        InvoiceDetailsActivity details = personalInvoiceDetails();
        TitleTextView type = details.findViewById(R.id.ttv_type);
        // The type field joins the stored category and expense names with a slash, since gettyps
        // supplies none.
        waitUntil("details", () -> "日常/餐费".equals(type.getText()));
        tap(details.findViewById(R.id.btn_save));
        waitUntil("saved", () -> server.last("BaiWang/AddInv") != null);
        // Saving sends the stored codes C1 and E01, not values from the empty type list.
        JsonObject saved = JsonParser.parseString(server.last("BaiWang/AddInv").field("Invoices")).getAsJsonObject();
        assertEquals("C1", saved.get("ExpenseCatCode").getAsString());
        assertEquals("E01", saved.get("ExpenseCode").getAsString());
    }

    @Test
    public void onlyInvoicesTickedInTheLatestSearchAreImported() {
        server.reply("BaiWang/GetInvoiceList_v2", "[{\"fP_DM\":\"011\",\"fP_HM\":\"22\",\"fplx\":\"10\",\"jshj\":\"100\"}]");
        InvoiceListActivity list = personalInvoices();
        ((TextView) list.findViewById(R.id.tv_start)).setText("2026/11/01");
        ((TextView) list.findViewById(R.id.tv_end)).setText("2026/11/30");
        ListView rows = list.findViewById(R.id.lv_invoice);
        tap(titleBar(list).getRigthView());// 导入 gives the rows their tick boxes
        tap(list.findViewById(R.id.tv_search));
        waitUntil("invoices", () -> rows.getAdapter().getCount() == 1);
        layOut(rows);
        // Ticks invoice 22 from the first search.
        tap(rows.getChildAt(0).findViewById(R.id.tv_check));

        // a second search replaces the rows; the one ticked before is gone from the screen
        server.reply("BaiWang/GetInvoiceList_v2", "[{\"fP_DM\":\"011\",\"fP_HM\":\"33\",\"fplx\":\"10\",\"jshj\":\"50\"}]");
        ((TextView) list.findViewById(R.id.tv_end)).setText("2026/12/31");
        tap(list.findViewById(R.id.tv_search));
        // Waits for both the request with the new end date and the adapter's first row being 33,
        // so the next tick lands on the new row.
        waitUntil("new search", () -> "2026/12/31".equals(server.last("BaiWang/GetInvoiceList_v2").field("EndDate"))
                && "33".equals(((QueryInvoiceListEntity) rows.getAdapter().getItem(0)).getFP_HM()));
        layOut(rows);
        tap(rows.getChildAt(0).findViewById(R.id.tv_check));
        tap(list.findViewById(R.id.btn_import));
        // The import intent's data holds only 33; the tick on 22 did not outlive the second
        // search.
        ArrayList<QueryInvoiceListEntity> ticked = shadowOf(list).getNextStartedActivity().getParcelableArrayListExtra("data");
        assertEquals(1, ticked.size());
        assertEquals("33", ticked.get(0).getFP_HM());
    }

    @Test
    public void companyInvoicesAreListedAndTheTickedOnesImported() {
        // The authorisation reply returns all four codes, so the form needs no typing.
        server.reply("BaiWang/GetEntoauth", "{\"spsqm\":\"s1\",\"bxsqm\":\"b1\",\"clientId\":\"c1\",\"clientSecret\":\"x1\"}");
        server.reply("BaiWang/GetEntoken", "{\"accessToken\":\"tk\"}");
        // One page holding two company invoices, 01/11 and 02/12.
        server.reply("BaiWang/GetInfoByThirds", "{\"totalPages\":1,\"items\":[{\"fP_DM\":\"01\",\"fP_HM\":\"11\",\"xsF_MC\":\"甲\",\"invoicE_AMT\":\"100\"},"
                + "{\"fP_DM\":\"02\",\"fP_HM\":\"12\",\"xsF_MC\":\"乙\",\"invoicE_AMT\":\"50\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryInvoiceActivity.class).putExtra("type", 1);
        QueryInvoiceActivity query = Robolectric.buildActivity(QueryInvoiceActivity.class, intent).setup().get();
        waitUntil("authorisation", () -> server.last("BaiWang/GetEntoauth") != null);
        tap(query.findViewById(R.id.btn_auth));
        waitUntil("token", () -> server.last("BaiWang/GetEntoken") != null);
        tap(query.findViewById(R.id.btn_query));
        InvoiceListActivity list = next(query, InvoiceListActivity.class);
        ListView rows = list.findViewById(R.id.lv_invoices);
        idleFor(200);// the list loads from its pull-to-refresh, started 100 ms after the screen
        waitUntil("invoices", () -> rows(rows) == 2);
        assertEquals("tk", server.last("BaiWang/GetInfoByThirds").field("AccessToken"));

        // Ticks row 1, invoice 02/12; row 0 stays unticked.
        WorkTestSupport.tapRow(rows, 1);
        tap(titleBar(list).getRigthView());// 导入 shows the import button
        tap(list.findViewById(R.id.btn_import));
        Intent choose = shadowOf(list).getNextStartedActivity();
        assertEquals(ChooseTypeAndClassActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser gets type 2 and only the ticked item, number 12.
        assertEquals(2, choose.getIntExtra("type", 0));
        ArrayList<QueryCPInvoiceListEntity.ItemsBean> ticked = choose.getParcelableArrayListExtra("data");
        assertEquals("12", ticked.get(0).getFP_HM());

        // imported as a daily expense of a type from the grid the type field opens
        server.reply("exptyp/gettyps", "{\"result\":1,\"expTypBoxOutputs\":[{\"expenseType\":\"餐费\",\"expenseCode\":\"E01\"}]}");
        server.reply("BaiWang/AddInvEnt", "1");
        ChooseTypeAndClassActivity importing = Robolectric.buildActivity(ChooseTypeAndClassActivity.class, choose).setup().get();
        tap(importing.findViewById(R.id.ttv_typeclass));
        // Row 1 of the class popup, reached through the activity's popView field, is the class
        // sent as Type 2 below; choosing it makes the screen ask for expense types.
        WorkTestSupport.tapRow((ListView) ((PopupWindow) field(importing, "popView")).getContentView(), 1);
        waitUntil("types", () -> server.last("exptyp/gettyps") != null);
        GridView types = importing.findViewById(R.id.gv_costtype);
        tap(importing.findViewById(R.id.ttv_type));
        // The grid must be visible after the type tap, before its row 0, E01, is chosen.
        assertTrue(types.isShown());
        WorkTestSupport.tapRow(types, 0);
        tap(importing.findViewById(R.id.btn_import));
        waitUntil("imported", () -> server.last("BaiWang/AddInvEnt") != null);
        // The request holds Type 2, expense code E01 and the ticked item under ThirdItems.
        JsonObject sent = JsonParser.parseString(server.last("BaiWang/AddInvEnt").field("Invoices")).getAsJsonObject();
        assertEquals("2", sent.get("Type").getAsString());
        assertEquals("E01", sent.get("ExpenseCode").getAsString());
        assertEquals("12", sent.getAsJsonArray("ThirdItems").get(0).getAsJsonObject().get("FP_HM").getAsString());
    }

    @Test
    public void theCompanyQueryIsAuthorisedByHandWhenNoAuthorisationComesBack() {
        // No GetEntoauth reply is queued, so the four codes are typed into the form before
        // authorising.
        server.reply("BaiWang/GetEntoken", "{\"accessToken\":\"tk\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryInvoiceActivity.class).putExtra("type", 1);
        QueryInvoiceActivity query = Robolectric.buildActivity(QueryInvoiceActivity.class, intent).setup().get();
        waitUntil("authorisation", () -> server.last("BaiWang/GetEntoauth") != null);
        ((TitleEditText) query.findViewById(R.id.tet_spsqm)).setText("s1");
        ((TitleEditText) query.findViewById(R.id.tet_bxsqm)).setText("b1");
        ((TitleEditText) query.findViewById(R.id.tet_clientid)).setText("c1");
        ((TitleEditText) query.findViewById(R.id.tet_clientsecret)).setText("x1");

        tap(query.findViewById(R.id.btn_auth));
        waitUntil("token", () -> server.last("BaiWang/GetEntoken") != null);
        // The token request carries the typed client id c1, and the personal query area shows once
        // the token arrives.
        assertEquals("c1", server.last("BaiWang/GetEntoken").field("ClientId"));
        waitUntil("query shown", () -> query.findViewById(R.id.ll_person_query).isShown());
    }

    @Test
    public void anInvoicePdfIsFetchedAndOpenedInTheReader() {
        // The screen shows the file path's last segment, 01122.pdf.
        server.reply("BaiWang/GetInvoicePdf", "{\"filepath\":\"http://127.0.0.1/files/01122.pdf\"}");
        // as a claim's review opens it for an invoice taken from the invoice platform
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class)
                .putExtra("ACCOUNTNO", "a1").putExtra("SPSQM", "s1").putExtra("FP_DM", "011").putExtra("FP_HM", "22");
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
        TextView name = viewer.findViewById(R.id.tv_path);
        waitUntil("pdf", () -> "01122.pdf".contentEquals(name.getText()));
        assertEquals("22", server.last("BaiWang/GetInvoicePdf").field("FP_HM"));
        // Opening in the reader passes the full file path under FILEURL.
        tap(viewer.findViewById(R.id.btn_goOther));
        Intent reader = shadowOf(viewer).getNextStartedActivity();
        assertEquals(TBSReadViewActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/01122.pdf", reader.getStringExtra("FILEURL"));
    }

    @Test
    public void aHandTypedInvoiceIsCheckedOnceItsFieldsAreFilled() {
        server.reply("BaiWCloud/CheckInv", "{\"purchaserName\":\"测试公司\",\"totalAmount\":\"100.00\"}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        BaiWCheckByUserActivity.launch(host, "1000");// the photo could not be read
        BaiWCheckByUserActivity check = next(host, BaiWCheckByUserActivity.class);
        ((android.widget.EditText) check.findViewById(R.id.et_code)).setText("011");
        ((android.widget.EditText) check.findViewById(R.id.et_no)).setText("22");
        ((TextView) check.findViewById(R.id.tv_date)).setText("2026-11-05");
        tap(check.findViewById(R.id.tv_save));// no amount
        // With the amount missing nothing is sent at all, so the request log stays empty.
        assertTrue(server.requests().isEmpty());
        ((android.widget.EditText) check.findViewById(R.id.et_notax)).setText("100");
        tap(check.findViewById(R.id.tv_save));
        waitUntil("checked", check::isFinishing);
        // Once the amount is filled the check is the first request, with invoice number 22 and
        // DataSource 34.
        ServerStandIn.Request sent = server.requests().get(0);
        assertEquals("22", sent.field("invoiceNumber"));
        assertEquals("34", sent.field("DataSource"));
        Intent result = shadowOf(check).getNextStartedActivity();
        assertEquals(BaiWCheckInvActivity.class.getName(), result.getComponent().getClassName());
        // The result screen opens in MODE 2.
        assertEquals(2, result.getIntExtra("MODE", 0));
    }
}
