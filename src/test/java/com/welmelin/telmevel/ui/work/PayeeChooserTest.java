package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.Work2TestSupport.formServer;
import static com.welmelin.telmevel.ui.work.Work2TestSupport.sent;
import static com.welmelin.telmevel.ui.work.Work2TestSupport.tap;
import static com.welmelin.telmevel.ui.work.Work2TestSupport.waitScrolling;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.BeneficiaryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The payee chooser of the payment request, opened with the extras the edit screen gives it
 * (nothing in the app wires a click to that case or starts the new-payee screen; the report says
 * so): the server's payees listed and one chosen, and a new payee saved and handed back as the
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PayeeChooserTest {

    @Test
    public void aListedPayeeOrANewOneIsTheChoice() {
        ServerStandIn server = formServer();
        server.reply("PaymentApp/GetBeneficiary", "{\"totalPages\":1,\"items\":[{\"id\":\"2\",\"name\":\"乙公司\","
                + "\"depositBank\":\"工商银行\",\"bankAccount\":\"6222\"}]}");
        server.reply("PaymentApp/SaveBeneficiary", "9");
        Intent open = new Intent().putExtra(ChooseCollectionCompanyActivity.CHOOSEITEMID, "甲公司");
        ChooseCollectionCompanyActivity payees = Robolectric.buildActivity(ChooseCollectionCompanyActivity.class, open).setup().get();
        ListView list = payees.findViewById(R.id.listview);
        waitScrolling("the payees", () -> list.getItemAtPosition(0) != null);
        list.performItemClick(null, 0, 0);
        assertTrue(payees.isFinishing());
        BeneficiaryEntity chosen = shadowOf(payees).getResultIntent().getParcelableExtra(ChooseCollectionCompanyActivity.CHOOSEITEM);
        assertEquals("工商银行", chosen.getDepositBank());
        assertEquals("6222", chosen.getBankAccount());

        CreateCollectionCompanyActivity create = Robolectric.buildActivity(CreateCollectionCompanyActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.company)).setText("  ");
        tap(create.findViewById(R.id.btn_sure_and_save));
        assertEquals(create.getString(R.string.enter_collection_company), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("PaymentApp/SaveBeneficiary"));
        ((EditText) create.findViewById(R.id.company)).setText("丙公司");
        tap(create.findViewById(R.id.btn_sure_and_save));
        assertEquals("丙公司", sent(server, "PaymentApp/SaveBeneficiary").field("Name"));
        waitUntil("the saved payee", create::isFinishing);

        ChooseCollectionCompanyActivity again = Robolectric.buildActivity(ChooseCollectionCompanyActivity.class, open).setup().get();
        shadowOf(again).receiveResult(new Intent(again, CreateCollectionCompanyActivity.class), Activity.RESULT_OK,
                shadowOf(create).getResultIntent());
        assertTrue(again.isFinishing());
        BeneficiaryEntity created = shadowOf(again).getResultIntent().getParcelableExtra(ChooseCollectionCompanyActivity.CHOOSEITEM);
        assertEquals("丙公司", created.getName());
    }
}
