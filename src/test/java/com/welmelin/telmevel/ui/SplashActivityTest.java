/*
 * Runs SplashActivity from a cleared user with scripted preferences and replies, and checks where
 * it leads. On a first launch it shows a consent dialog and starts nothing until consent is given.
 * Once consent is stored under SHOWPRIVACY, a delayed start opens the guide while showGuidePager
 * is unset or true, and the login page otherwise. A stored login is first sent to account/loginV2,
 * and for an unpaid company a LoanDialog must be dismissed before login opens. In every test, 2100
 * ms of idle is enough for the splash delay to run out.
 */
package com.welmelin.telmevel.ui;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.KeyEvent;
import android.text.style.ClickableSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.ui.loginandregist.GuideActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.LoanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * First launch: the privacy consent, then the guide once and the login page after it; a stored
 * login logs in again, behind the company's expiry check.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        // No user or stored login is set here; each test writes only the preferences it needs.
        server = server();
    }

    @Test
    public void firstLaunchAsksConsentThenShowsTheGuideThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Well past the splash delay, yet nothing may start while the dialog is waiting.
        idleFor(3000);
        assertNull("nothing goes on before the consent", shadowOf(splash).getNextStartedActivity());

        click(findByText(consent.getWindow().getDecorView(), "同意并使用"));
        // After consent the usual splash delay runs before the guide opens.
        idleFor(2100);
        GuideActivity guide = next(splash, GuideActivity.class);

        click(guide.findViewById(R.id.btn_guide_enter));
        next(guide, LoginActivity.class);
        // Entering from the guide stores showGuidePager as false; true is only the default for a
        // missing value, so the guide shows just once.
        assertFalse((Boolean) SharedpreferenceUtil.getParam(guide, "data", "showGuidePager", true));
    }

    @Test
    public void decliningTheConsentCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining finishes the splash without starting anything.
        click(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意"));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void privacyLinkOpensTheSettingsPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FrameLayout content = ShadowDialog.getLatestDialog().findViewById(R.id.fl_dialog_mianview);
        TextView text = (TextView) content.getChildAt(0);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);

        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The link opens as an ACTION_VIEW of PAGE_SERVER_IP + "rule.html".
        assertEquals(ApiConfig.PAGE_SERVER_IP + "rule.html", page.getDataString());
    }

    @Test
    public void laterLaunchGoesToLogin() {
        // Consent already given and the guide already seen, the two preferences that skip both
        // steps.
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "data", "SHOWPRIVACY", true);
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "data", "showGuidePager", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2100);

        next(splash, LoginActivity.class);
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() {
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "data", "SHOWPRIVACY", true);
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "data", "showGuidePager", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back during the delay finishes the splash, and the pending start must not fire once the
        // delay has passed.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
        idleFor(2100);

        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedLoginOfAnUnpaidCompanyShowsTheExpiryDialogThenLogin() {
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "data", "SHOWPRIVACY", true);
        // Consent given and a login stored, so the splash logs in again with it.
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        // The login reply is user(false); the test expects the expiry dialog to follow from it.
        server.reply("account/loginV2", user(false));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2100);
        waitUntil("expiry dialog", () -> ShadowDialog.getLatestDialog() instanceof LoanDialog);

        // The stored phone number goes out as the account field.
        assertEquals("13800000000", server.last("account/loginV2").field("account"));
        ShadowDialog.getLatestDialog().dismiss();
        // peek leaves the started intent in place, so next can still check it.
        waitUntil("login page", () -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, LoginActivity.class);
    }
}
