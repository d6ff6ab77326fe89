/*
 * Exercises the company invoice-title screens and the invoice paste sheet. The staff path starts
 * from the MY tab; the administrator paths build AddressbookSettingsActivity directly. setUp signs
 * in with user(false) and registers the detail reply for title 61, which the staff test reads.
 * Each test follows the chain of started activities with next, types into fields and checks both
 * the screen and the fields of the last request sent to each path. Validation is proven by
 * asserting that no save request reached the server.
 */
package com.welmelin.telmevel.ui.my.invoice;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.openMyTab;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddressbookSettingsActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.InvoiceInformationActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.InvoiceListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The company's invoice titles and the invoice paste sheet: a staff member reads and shares a
 * title from the "my" tab; an administrator adds one and edits the paste sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitlesTest {

    /**
     * Signed in and given its replies in setUp; each test adds the list and save replies it needs.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = signedIn(user(false));
        // Detail of title 61; its taxpayerId is what the info screen shows grouped in fours.
        server.reply("CoCard/CoCard1", "{\"id\":61,\"companyName\":\"测试公司\",\"taxpayerId\":\"91310000ABCD\","
                + "\"bankName\":\"工行\",\"bankAccount\":\"62220212\",\"telephone\":\"021-1234\",\"address\":\"上海\"}");
    }

    @Test
    public void aStaffMemberOpensTheTitleAndCopiesItsShareLink() {
        // A list holding exactly one title, the case in which the list screen opens that title's
        // detail by itself.
        server.reply("CoCard/GetCoCardListV2", "{\"totalPages\":1,\"items\":[{\"id\":61,\"companyName\":\"测试公司\"}]}");
        MainActivity main = openMyTab(server);
        click(main.findViewById(R.id.ll_invoiceinfo));
        InvoiceListActivity list = next(main, InvoiceListActivity.class);
        // the only title opens at once
        waitUntil("title", list::isFinishing);
        // next takes the detail screen started by the list, which has already finished itself.
        InvoiceInfoActivity info = next(list, InvoiceInfoActivity.class);
        waitUntil("shown", () -> "测试公司".equals(text(info, R.id.tv_copfullname)));
        // The twelve-character taxpayer id is shown in groups of four separated by spaces:
        // "91310000ABCD" becomes "9131 0000 ABCD".
        assertEquals("9131 0000 ABCD", text(info, R.id.tv_no));
        // The detail is fetched by the id taken from the only list row, 61.
        assertEquals("61", server.last("CoCard/CoCard1").field("Id"));

        // The title bar's right button opens a dialog whose copy entry puts the share link on the
        // clipboard.
        click(titleRight(info));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link carries the signed-in token t7, the user id 7 and the title id 61 as its query
        // parameters.
        assertEquals("https://help.invoice-share.example/document/Share/share.html?token=t7&uid=7&id=61",
                clipboard.getText().toString());
    }

    @Test
    public void anAdministratorAddsACompanyTitleWithEveryField() {
        // An empty list means the administrator reaches the add screen only through the add
        // button.
        server.reply("CoCard/GetCoCardListV2", "{\"totalPages\":1,\"items\":[]}");
        server.reply("CoCard/SaveCoCard1", "1");
        AddressbookSettingsActivity settings = Robolectric.buildActivity(AddressbookSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_invoice));
        InvoiceListActivity list = next(settings, InvoiceListActivity.class);
        // On the list screen btn_saveinfo starts the add screen, not a save.
        click(list.findViewById(R.id.btn_saveinfo));
        InvoiceInformationActivity add = next(list, InvoiceInformationActivity.class);
        type(add, R.id.et_allname, "测试公司");
        type(add, R.id.et_no, "91310000ABCD");
        type(add, R.id.et_bankname, "工行");
        type(add, R.id.et_banknumber, "62220212");
        type(add, R.id.et_phone, "021-1234");
        click(add.findViewById(R.id.btn_saveinfo));
        // With the address still empty the save stops at a toast, and the null check shows the
        // validation runs before any request is sent.
        assertEquals(add.getString(R.string.enter_invoice_info5), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("CoCard/SaveCoCard1"));

        // Filling the last required field lets the same save button go through.
        type(add, R.id.et_address, "上海");
        click(add.findViewById(R.id.btn_saveinfo));
        waitUntil("saved", add::isFinishing);
        ServerStandIn.Request sent = server.last("CoCard/SaveCoCard1");
        // Id 0 marks a new title; TaxpayerType is 0 here, against 1 for the personal title in the
        // next test.
        assertEquals("0", sent.field("Id"));
        assertEquals("0", sent.field("TaxpayerType"));
        assertEquals("测试公司", sent.field("CompanyName"));
        assertEquals("62220212", sent.field("BankAccount"));
    }

    @Test
    public void aPersonalTitleIsSavedWithItsElectronicInvoiceMark() {
        server.reply("CoCard/GetCoCardListV2", "{\"totalPages\":1,\"items\":[{\"id\":62,\"companyName\":\"张三\"}]}");
        // The detail of title 62 marks it personal with an electronic invoice, and the save is
        // expected to send both values back unchanged.
        server.reply("CoCard/CoCard1", "{\"id\":62,\"taxpayerType\":1,\"einvoice\":1,\"companyName\":\"张三\"}");
        server.reply("CoCard/SaveCoCard1", "1");
        AddressbookSettingsActivity settings = Robolectric.buildActivity(AddressbookSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_invoice));
        InvoiceListActivity list = next(settings, InvoiceListActivity.class);
        RecyclerView titles = list.findViewById(R.id.rv_datas);
        // A count of one means the list reply has been bound, so row 0 exists to tap.
        waitUntil("titles", () -> titles.getAdapter().getItemCount() == 1);
        tapRow(titles, 0);
        InvoiceInformationActivity edit = next(list, InvoiceInformationActivity.class);
        // The personal-name field filling in shows the detail reply was loaded into the personal
        // form before the save is pressed.
        waitUntil("title", () -> "张三".equals(((EditText) edit.findViewById(R.id.et_personName)).getText().toString()));
        click(edit.findViewById(R.id.btn_saveinfo));
        waitUntil("saved", edit::isFinishing);
        ServerStandIn.Request sent = server.last("CoCard/SaveCoCard1");
        assertEquals("1", sent.field("TaxpayerType"));
        // Einvoice 1 is sent although the user changed nothing, so it comes from the loaded
        // detail.
        assertEquals("1", sent.field("Einvoice"));
    }

    @Test
    public void thePasteSheetIsEditedAndSaved() {
        // The paste-sheet text the screen loads on opening.
        server.reply("InvoiceSpecs/GetSpecs", "{\"description\":\"发票贴在左上角\"}");
        server.reply("InvoiceSpecs/SaveSpecs", "1");
        AddressbookSettingsActivity settings = Robolectric.buildActivity(AddressbookSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_pasteticket));
        PasteTicketActivity sheet = next(settings, PasteTicketActivity.class);
        EditText content = sheet.findViewById(R.id.et_content);
        // The first title click below needs the loaded text in place, so the test waits for it.
        waitUntil("sheet", () -> "发票贴在左上角".equals(content.getText().toString()));
        // The first right-button click makes the text editable; the second, after the new text is
        // set, saves it.
        click(titleRight(sheet));
        content.setText("发票按日期顺序贴好");
        click(titleRight(sheet));
        // The field is disabled at once on the second click, before the save request has been
        // seen.
        assertFalse(content.isEnabled());
        waitUntil("saved", () -> server.last("InvoiceSpecs/SaveSpecs") != null);
        // The typed text is sent as Description, replacing the loaded one.
        assertEquals("发票按日期顺序贴好", server.last("InvoiceSpecs/SaveSpecs").field("Description"));
    }
}
