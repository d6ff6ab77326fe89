/*
 * Drives ChoosePersonOrCompanyActivity under Robolectric against a ServerStandIn, whose reply to
 * CoCard/GetCoCard decides which branch the screen takes. Each test then checks the requests
 * recorded and the activity started next. setUp clears the remembered user, marks the company
 * paid, signs a user in and deletes every saved MenusEntity, so a test has no manager menu unless
 * it saves one. open builds the screen with the type extra 1 that both tests share. Both tests
 * read the outcome from isFinishing and from the next started intent.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.MenusEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The company invoice title, as the '+' menu opens it (type 1): a company whose e-invoicing is
 * open goes straight to the invoice query; otherwise a manager (menu 7) fills in and opens it,
 * every field required, and anyone else is told it is not open.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitleTest {

    /**
     * Set in setUp; each test registers its replies on it before calling open, because the screen
     * asks for the card while it starts.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(true));
        // With every MenusEntity deleted, a test that saves none runs as a user without menu 7.
        FinalDb.create(Application.getApplication()).deleteAll(MenusEntity.class);
    }

    private static ChoosePersonOrCompanyActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePersonOrCompanyActivity.class).putExtra("type", 1);
        // setup() runs the lifecycle through resume, so the card request is already on its way
        // when the activity is returned.
        return Robolectric.buildActivity(ChoosePersonOrCompanyActivity.class, intent).setup().get();
    }

    @Test
    public void aManagerOpensInvoicingWithTheCompanyTitle() {
        MenusEntity manager = new MenusEntity();
        manager.setAssistid("7");
        // Saved before open so the screen finds the menu while loading; the rl_manager visibility
        // check below depends on it.
        FinalDb.create(Application.getApplication()).save(manager);
        // einvoice 0 keeps invoicing closed, so the manager form shows, filled from this card; id
        // 4 must come back as Id in the save.
        server.reply("CoCard/GetCoCard", "{\"id\":4,\"einvoice\":0,\"companyName\":\"测试公司\",\"taxpayerId\":\"91310000\","
                + "\"bankName\":\"工商银行\",\"bankAccount\":\"6222\",\"address\":\"上海\"}");
        server.reply("CoCard/SaveCoCard1", "1");
        ChoosePersonOrCompanyActivity title = open();
        EditText name = title.findViewById(R.id.et_allname);
        // The card loads asynchronously, so the test polls until et_allname holds the company name
        // before checking the form.
        waitUntil("title", () -> "测试公司".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, title.findViewById(R.id.rl_manager).getVisibility());

        tap(title.findViewById(R.id.btn_saveinfo));// no telephone
        // The card had no telephone, so the first tap must be refused without any SaveCoCard1
        // request being recorded.
        assertNull(server.last("CoCard/SaveCoCard1"));
        ((EditText) title.findViewById(R.id.et_phone)).setText("02188886666");
        tap(title.findViewById(R.id.btn_saveinfo));
        // The screen finishes only after the save reply arrives, so waiting on isFinishing puts
        // the request checks after the save.
        waitUntil("saved", title::isFinishing);
        ServerStandIn.Request saved = server.last("CoCard/SaveCoCard1");
        assertEquals("4", saved.field("Id"));
        // The save switches Einvoice from the card's 0 to 1, and the screen then moves on to
        // QueryInvoiceActivity.
        assertEquals("1", saved.field("Einvoice"));
        assertEquals("02188886666", saved.field("Telephone"));
        assertEquals(QueryInvoiceActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openInvoicingGoesToTheQueryAndOthersAreToldItIsNotOpen() {
        // einvoice 1 skips the form: the screen starts QueryInvoiceActivity and finishes.
        server.reply("CoCard/GetCoCard", "{\"id\":4,\"einvoice\":1}");
        ChoosePersonOrCompanyActivity open = open();
        waitUntil("query", open::isFinishing);
        assertEquals(QueryInvoiceActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());

        // The reply is registered again before the second open so that screen reads einvoice 0;
        // with no manager menu saved, it shows ll_notopen.
        server.reply("CoCard/GetCoCard", "{\"id\":4,\"einvoice\":0}");
        ChoosePersonOrCompanyActivity notOpen = open();
        waitUntil("not open", () -> notOpen.findViewById(R.id.ll_notopen).getVisibility() == View.VISIBLE);
    }
}
