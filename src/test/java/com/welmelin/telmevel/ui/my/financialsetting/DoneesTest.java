/*
 * Drives the donee screens under Robolectric: the chooser shows a manage button, that opens the
 * manage list, a row opens the editor, and a long press on the same row deletes. Every doneer path
 * the screens call gets its reply before the first activity is built. The test then reads the
 * fields of the requests the server recorded, so it checks what was sent and not only what was
 * shown.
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

import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.ChooseDoneIdActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Donees, managed from the donee chooser where the company allows it: listed, one updated (its
 * name required, its category shown from the category list), one deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DoneesTest {

    @Test
    public void aDoneeNeedsANameIsUpdatedAndDeleted() {
        ServerStandIn server = signedIn(user(true));
        // One donee with id 51 and catId 2 is shared by both list replies, so the chooser and the
        // manage list show the same row.
        String donee = "{\"id\":51,\"code\":\"D01\",\"name\":\"希望小学\",\"catId\":2,\"country\":\"中国\",\"government\":0}";
        server.reply("doneer/GetDoneerList", "{\"totalPages\":1,\"paramValue\":1,\"items\":[" + donee + "]}");
        server.reply("doneer/GetDonnerListByUserId", "{\"totalPages\":1,\"items\":[" + donee + "]}");
        // The category list holds catId 2, the donee's catId, which lets the editor turn the id
        // into the category name checked below.
        server.reply("doneer/GetCatList", "[{\"catId\":2,\"name\":\"学校\"}]");
        server.reply("doneer/UpdateDoneer", "1");
        server.reply("doneer/DeleteDoneer", "1");
        ChooseDoneIdActivity chooser = Robolectric.buildActivity(ChooseDoneIdActivity.class).setup().get();
        // The manage button is only clicked once it is visible; clicking earlier would not open
        // the manage list.
        waitUntil("manage shown", () -> titleRight(chooser).getVisibility() == View.VISIBLE);
        click(titleRight(chooser));
        AddOrUpdateDoneIdActivity donees = next(chooser, AddOrUpdateDoneIdActivity.class);
        ListView list = donees.findViewById(R.id.listview);
        // settle waits until the list holds exactly the one donee replied above.
        settle("donees", () -> rows(list) == 1);

        WorkTestSupport.tapRow(list, 0);
        AddDoneIdActivity edit = next(donees, AddDoneIdActivity.class);
        TitleTextView category = edit.findViewById(R.id.ttv_donee_cat);
        waitUntil("category", () -> "学校".equals(category.getText()));
        TitleEditText name = edit.findViewById(R.id.tet_name);
        // An empty name must stop the save: the toast is please_enter followed by the field's own
        // title, and no UpdateDoneer request is recorded.
        name.setText("");
        click(titleRight(edit));
        assertEquals(edit.getString(R.string.please_enter) + name.getTitle(), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("doneer/UpdateDoneer"));
        name.setText("希望中学");
        click(titleRight(edit));
        // The update goes out asynchronously, so the test waits for the recorded request. Id 51
        // and CatId 2 come from the donee as loaded, and only Name comes from the edit.
        waitUntil("updated", () -> server.last("doneer/UpdateDoneer") != null);
        ServerStandIn.Request sent = server.last("doneer/UpdateDoneer");
        assertEquals("51", sent.field("Id"));
        assertEquals("希望中学", sent.field("Name"));
        assertEquals("2", sent.field("CatId"));

        // A long press on the row followed by the confirm sends DeleteDoneer carrying the donee's
        // id, 51.
        holdRow(list, 0);
        sure();
        settle("deleted", () -> server.last("doneer/DeleteDoneer") != null);
        assertEquals("51", server.last("doneer/DeleteDoneer").field("Id"));
    }
}
