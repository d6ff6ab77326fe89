/*
 * Walks a user(true) sign-in through financial settings to the client list, with replies queued
 * for listing, loading, saving and deleting client 81. A tapped row opens the edit screen. That
 * screen loads the client by the row's id and saves through the first child of the title's
 * right-hand view. An empty name is stopped with a toast before any save request. Back on the
 * list, a long press with confirmation deletes the same client.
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

/** Financial settings, clients: listed, one opened from the server and saved (a name required), one deleted. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    @Test
    public void aClientNeedsANameIsUpdatedAndDeleted() {
        ServerStandIn server = signedIn(user(true));
        // A single page with one client, id 81; the GetClient reply fills the edit form.
        server.reply("client/GetClientList", "{\"totalPages\":1,\"clientCodeIsSystem\":0,\"items\":[{\"id\":81,\"name\":\"甲公司\"}]}");
        server.reply("client/GetClient", "{\"id\":81,\"code\":\"C01\",\"name\":\"甲公司\",\"contacts\":\"赵六\"}");
        server.reply("client/SaveClient", "1");
        server.reply("client/DeleteClient", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_client));
        ClientActivity clients = next(settings, ClientActivity.class);
        ListView list = clients.findViewById(R.id.lv_currency);
        settle("clients", () -> rows(list) == 1);

        WorkTestSupport.tapRow(list, 0);
        AddOrUpdateClientActivity edit = next(clients, AddOrUpdateClientActivity.class);
        TitleEditText name = edit.findViewById(R.id.tet_name);
        // The form is filled from the GetClient reply, which is requested with the tapped row's
        // id.
        waitUntil("client shown", () -> "甲公司".equals(name.getText()));
        assertEquals("81", server.last("client/GetClient").field("Id"));
        name.setText("");
        // The save control is the first child of the title's right-hand view, not the view itself.
        click(((android.view.ViewGroup) titleRight(edit)).getChildAt(0));
        assertEquals(edit.getString(R.string.qingshurukehumingcheng), ShadowToast.getTextOfLatestToast());
        // The empty name is caught on the screen; no save request is sent.
        assertNull(server.last("client/SaveClient"));
        name.setText("甲集团");
        click(((android.view.ViewGroup) titleRight(edit)).getChildAt(0));
        waitUntil("saved", () -> server.last("client/SaveClient") != null);
        ServerStandIn.Request sent = server.last("client/SaveClient");
        assertEquals("81", sent.field("Id"));
        // The save carries id 81 with the new name, so the existing client is updated.
        assertEquals("甲集团", sent.field("Name"));

        // The long press is on the client list screen, which stays open under the edit screen.
        holdRow(list, 0);
        sure();
        settle("deleted", () -> server.last("client/DeleteClient") != null);
        // The delete sends the same id, 81.
        assertEquals("81", server.last("client/DeleteClient").field("Id"));
    }
}
