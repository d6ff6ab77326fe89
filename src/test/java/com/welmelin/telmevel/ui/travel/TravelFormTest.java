/*
 * Checks a new travel request built from the form the server lays out: gettraveldataV2 supplies
 * the fields and their values, and the form shows only those fields. The reply sets ToDate two
 * days before FromDate, so submitting must fail on the date rule and send nothing. Saving as a
 * draft must still succeed and carry the typed reason.
 */
package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A new travel request: the form the server lays out (the parts it leaves out hidden), the date
 * rule that stops a submit, and a saved draft that carries what was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelFormTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        // The user is cleared, the server marked paid, and the user set on UserHelper directly,
        // all before any activity reads them.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        // Reason is shown and required; both dates use the travelday control, with ToDate two days
        // earlier than FromDate.
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\",\"requestorAccount\":\"zs\"},\"formFields\":["
                + "{\"fieldName\":\"Reason\",\"isShow\":1,\"isRequired\":1,\"description\":\"出差事由\"},"
                + "{\"fieldName\":\"FromDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/20\"},"
                + "{\"fieldName\":\"ToDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/18\"}]}");
    }

    @Test
    public void aReturnBeforeTheStartStopsTheSubmitAndTheDraftKeepsTheReason() {
        // FLOWGUID G1 matches the reply's flowGuid; the draft is later checked to carry it.
        Intent intent = new Intent().putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "G1");
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class, intent).setup().get();
        // The form is read only after the layout request is recorded and mainView is visible.
        waitUntil("the form", () -> server.last("travelapp/gettraveldataV2") != null
                && form.findViewById(R.id.mainView).getVisibility() == android.view.View.VISIBLE);
        // the dates the server lays out show; the plans it does not ask for stay hidden
        assertTrue(form.findViewById(R.id.ttv_start_time).isShown());
        // The add-plan icon stays hidden because no plan field is laid out.
        assertFalse(form.findViewById(R.id.iv_addplan).isShown());
        ((VoiceEditText) form.findViewById(R.id.tet_reason)).setText("去上海开会");

        // The submit is refused with back_time_is_not_before_the_chufa_time, and bpm/submit is
        // never sent.
        click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.back_time_is_not_before_the_chufa_time), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));

        // Saving a draft skips the date rule and sends bpm/save.
        click(form.findViewById(R.id.btn_save));
        waitUntil("the draft", () -> server.last("bpm/save") != null);
        ServerStandIn.Request save = server.last("bpm/save");
        assertEquals("G1", save.field("FlowGuid"));
        assertEquals("F0001", save.field("FlowCode"));
        // FormData is passed as the failure message, so a failing check prints the whole payload.
        assertTrue(save.field("FormData"), save.field("FormData").contains("去上海开会"));
    }
}
