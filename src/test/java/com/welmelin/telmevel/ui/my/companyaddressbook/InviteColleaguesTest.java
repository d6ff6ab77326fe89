/*
 * Checks the invitation screen from two ways in: from the "my" tab for a signed-in user, and built
 * straight from an intent with a company number. setUp signs in user(false) and queues the
 * user/invite reply shared by both tests. The first test waits for the screen to load its
 * invitation, then checks the SMS intent and the QR code drawn on the scan screen. The second test
 * only checks which request the company number produces.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.openMyTab;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welmelin.telmevel.AppTestSupport;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inviting colleagues from the "my" tab: the invitation text by SMS and the invitation link as a
 * QR code; and the invitation of a company just created, before its owner logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteColleaguesTest {

    /**
     * Two invitations with the same link but different texts, so the SMS check can show which text
     * is used.
     */
    private static final String INVITATIONS = "[{\"content\":\"来加入测试公司\",\"url\":\"http://x/join?c=3\"},"
            + "{\"content\":\"点此加入：\",\"url\":\"http://x/join?c=3\"}]";

    private ServerStandIn server;

    @Before
    public void setUp() {
        server = signedIn(user(false));
        server.reply("user/invite", INVITATIONS);
    }

    @Test
    public void theInvitationGoesBySmsAndAsAQrCode() {
        MainActivity main = openMyTab(server);
        click(main.findViewById(R.id.ll_invite_colleagues));
        InviteColleaguesActivity invite = next(main, InviteColleaguesActivity.class);
        // Reads the activity's field named entity; the taps below wait for it, so the invitation
        // is loaded when they run.
        waitUntil("invitation", () -> AppTestSupport.field(invite, "entity") != null);

        click(invite.findViewById(R.id.tv_message));
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS body is the first invitation's content, not the second's.
        assertEquals("来加入测试公司", sms.getStringExtra("sms_body"));

        click(invite.findViewById(R.id.tv_scancode));
        ScanCodeActivity scan = next(invite, ScanCodeActivity.class);
        ImageView code = scan.findViewById(R.id.iv_invitecode);
        // The image counts as drawn once it holds a BitmapDrawable; before that it may hold
        // another drawable or none.
        waitUntil("qr code", () -> code.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void aNewCompanysInvitationIsAskedForByItsNumber() {
        // With a coNo extra, the screen asks account/invite instead of user/invite, sending the
        // number as CompanyId.
        server.reply("account/invite", INVITATIONS);
        Intent intent = new Intent().putExtra("coNo", "C3003");
        Robolectric.buildActivity(InviteColleaguesActivity.class, intent).setup();
        waitUntil("invitation", () -> server.last("account/invite") != null);
        assertEquals("C3003", server.last("account/invite").field("CompanyId"));
    }
}
