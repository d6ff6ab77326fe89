/*
 * Drives the supplier list from financial settings: a row opens the editor, saving with an empty
 * bank account is refused, filling it sends SaveBeneficiaryV2, and a long press deletes through
 * DelBeneficiary.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Financial settings, suppliers: listed, one updated (its bank account required), one deleted. */
@RunWith(RobolectricTestRunner.class)
public class SuppliersTest {

    @Test
    public void aSupplierNeedsABankAccountIsUpdatedAndDeleted() {
        ServerStandIn server = signedIn(user(true));
        // The supplier id is a JSON string and bankAccount is empty, so the first save fails
        // validation without the test clearing any field.
        server.reply("Beneficiary/BeneficiaryList", "{\"totalPages\":1,\"suppCodeIsSystem\":0,\"items\":[{\"id\":\"61\","
                + "\"code\":\"S001\",\"name\":\"文具店\",\"bankAccount\":\"\",\"contacts\":\"王五\"}]}");
        server.reply("Beneficiary/SaveBeneficiaryV2", "1");
        server.reply("Beneficiary/DelBeneficiary", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_payment_supplier));
        AddOrUpdateSupplierActivity suppliers = next(settings, AddOrUpdateSupplierActivity.class);
        ListView list = suppliers.findViewById(R.id.listview);
        settle("suppliers", () -> rows(list) == 1);

        WorkTestSupport.tapRow(list, 0);
        AddSupplierActivity edit = next(suppliers, AddSupplierActivity.class);
        // The editor opens already filled from the tapped row, starting with the name.
        assertEquals("文具店", ((TitleEditText) edit.findViewById(R.id.tet_name)).getText());
        click(titleRight(edit));
        TitleEditText account = edit.findViewById(R.id.tet_bank_account);
        // The toast is please_enter followed by the account field's title, and no save request is
        // recorded.
        assertEquals(edit.getString(R.string.please_enter) + account.getTitle(), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("Beneficiary/SaveBeneficiaryV2"));
        account.setText("6222000011112222");
        click(titleRight(edit));
        // The editor finishes once the save succeeds; the request is read only after that.
        waitUntil("saved", () -> edit.isFinishing());
        ServerStandIn.Request sent = server.last("Beneficiary/SaveBeneficiaryV2");
        // Id and Name are sent as loaded from the row, and BankAccount is sent exactly as typed.
        assertEquals("61", sent.field("Id"));
        assertEquals("文具店", sent.field("Name"));
        assertEquals("6222000011112222", sent.field("BankAccount"));

        // A long press on the same row and the confirm send DelBeneficiary with id 61.
        holdRow(list, 0);
        sure();
        settle("deleted", () -> server.last("Beneficiary/DelBeneficiary") != null);
        assertEquals("61", server.last("Beneficiary/DelBeneficiary").field("Id"));
    }
}
