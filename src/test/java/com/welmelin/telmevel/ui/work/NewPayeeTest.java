/*
 * Saves a new payee with Robolectric against a test server. A name of only spaces is refused with
 * a toast and no save. A real name is sent as Name, and the screen then finishes with a result
 * holding type 2 and that name.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.sent;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The new-payee screen of the payment request's payee chooser (nothing in the app starts it): a
 * payee needs a name, is saved, and goes back with the type and name the chooser reads. (The
 * chooser itself loads its list from a pull-to-refresh whose scroll checker never settles under
 * Robolectric's paused clock, so it is not driven here.)
 */
@RunWith(RobolectricTestRunner.class)
public class NewPayeeTest {

    @Test
    public void aNewPayeeNeedsANameAndGoesBackSaved() {
        ServerStandIn server = formServer();
        server.reply("PaymentApp/SaveBeneficiary", "9");
        // Built directly, so its result intent is read from the shadow once it finishes.
        CreateCollectionCompanyActivity create = Robolectric.buildActivity(CreateCollectionCompanyActivity.class).setup().get();
        assertEquals(create.getString(R.string.enter_collection_company), ((EditText) create.findViewById(R.id.company)).getHint().toString());
        ((EditText) create.findViewById(R.id.company)).setText("  ");
        // Two spaces count as no name: the toast repeats the hint text and nothing is saved.
        tap(create.findViewById(R.id.btn_sure_and_save));
        assertEquals(create.getString(R.string.enter_collection_company), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("PaymentApp/SaveBeneficiary"));
        ((EditText) create.findViewById(R.id.company)).setText("丙公司");
        tap(create.findViewById(R.id.btn_sure_and_save));
        // The typed name goes as Name in the save request.
        assertEquals("丙公司", sent(server, "PaymentApp/SaveBeneficiary").field("Name"));
        // The screen finishes once the save's reply has been handled.
        waitUntil("the saved payee", create::isFinishing);

        Intent result = shadowOf(create).getResultIntent();
        // The result's type is 2, and its name is the one just saved.
        assertEquals(2, result.getIntExtra(CreateCollectionCompanyActivity.TYPE, 0));
        assertEquals("丙公司", result.getStringExtra(CreateCollectionCompanyActivity.NAME));
    }
}
