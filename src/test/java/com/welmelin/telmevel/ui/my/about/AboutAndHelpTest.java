/*
 * Tests of the about and help screens that open from the "my" tab. Every test starts from setUp's
 * signed-in user with the tab already open; about() or help() taps a row on the main screen and
 * takes the started activity with next. Replies are registered before the tap that sends their
 * request. Each test then checks both what the screen shows and what was sent, read back with
 * server.last(path).field(name).
 */
package com.welmelin.telmevel.ui.my.about;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.openMyTab;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.my.helpandfeedback.CommonProblemActivity;
import com.welmelin.telmevel.ui.my.helpandfeedback.FeedbackActivity;
import com.welmelin.telmevel.ui.my.helpandfeedback.HelpActivity;
import com.welmelin.telmevel.ui.my.helpandfeedback.ManagementManualActivity;
import com.welmelin.telmevel.ui.my.helpandfeedback.ProblemActivity;
import com.welmelin.telmevel.ui.setting.MessageSettingActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * About and help, from the "my" tab: language, version check, message settings, the about page;
 * common problems, feedback and the manuals.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest {

    /**
     * Set anew by setUp before each test, together with main.
     */
    private ServerStandIn server;
    private MainActivity main;

    @Before
    public void setUp() {
        // The user is stored before openMyTab builds the main screen, which reads it as it starts.
        server = signedIn(user(false));
        main = openMyTab(server);
    }

    private AboutActivity about() {
        // These rows live in the "my" tab fragment, so about() and help() rely on setUp having
        // opened that tab on main.
        click(main.findViewById(R.id.ll_about_xibao));
        return next(main, AboutActivity.class);
    }

    private HelpActivity help() {
        click(main.findViewById(R.id.ll_help_and_feedback));
        return next(main, HelpActivity.class);
    }

    @Test
    public void englishIsSavedAndTheMainScreenRestarts() {
        // The reply is in place before the save, which sends the request when the title-bar button
        // is tapped.
        server.reply("user/changelanguage", "1");
        AboutActivity about = about();
        click(about.findViewById(R.id.tv_language));
        LanguageActivity language = next(about, LanguageActivity.class);
        click(language.findViewById(R.id.rb_english));
        click(titleRight(language));
        // The language screen finishes only after the save has been handled, so the request and
        // the stored language are checked after that.
        waitUntil("saved", language::isFinishing);
        assertEquals("en", server.last("user/changelanguage").field("Language"));
        // The locally stored user info changes as well, not just the request sent.
        assertEquals("en", UserHelper.getInstance().getUserInfoEntity().getLanguage());
        // next checks that the language screen started MainActivity, which is the restart the test
        // name refers to.
        next(language, MainActivity.class);
    }

    @Test
    public void theVersionCheckSaysTheAppIsUpToDate() {
        // The checkver reply echoes the app's own version code, so the check finds nothing newer.
        int code = AppInfoUtil.getInstance(main).getAppCode();
        server.reply("account/checkver", "{\"ver\":\"" + code + "\",\"url\":\"http://x/app.apk\"}");
        AboutActivity about = about();
        click(about.findViewById(R.id.tv_versioninfo));
        VersionInformationActivity version = next(about, VersionInformationActivity.class);
        // The version line is checked before the update check is tapped, so the checkver reply
        // plays no part in it.
        assertEquals("版本 1.0", ((TextView) version.findViewById(R.id.tv_versioninformation)).getText().toString());
        click(version.findViewById(R.id.tv_checkupdate));
        // The outcome appears only as a toast, so the test polls the latest toast text until it
        // matches.
        waitUntil("checked", () -> "当前版本是最新的".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Android", server.last("account/checkver").field("DeviceType"));
    }

    @Test
    public void aMessageSwitchIsSavedWithTheOthersKept() {
        // The server's settings start with mail at 0 and app and cc at 1, under id 31; the test
        // switches mail on and expects the rest to be sent unchanged.
        server.reply("msgsubscribe/get", "{\"id\":31,\"app\":1,\"mail\":0,\"newTask\":1,\"pay\":1,\"cc\":1}");
        server.reply("msgsubscribe/save", "1");
        AboutActivity about = about();
        click(about.findViewById(R.id.tv_newalerts));
        // The settings screen is started only after the click has been handled, so the test waits
        // for a started activity before calling next.
        waitUntil("settings", () -> shadowOf(about).peekNextStartedActivity() != null);
        MessageSettingActivity settings = next(about, MessageSettingActivity.class);
        SwitchCompat mail = settings.findViewById(R.id.set_Mail);
        // setChecked fires the switch's listener just as a user's toggle would, and that listener
        // is what sends the save.
        mail.setChecked(true);
        waitUntil("saved", () -> server.last("msgsubscribe/save") != null);
        ServerStandIn.Request sent = server.last("msgsubscribe/save");
        assertEquals("31", sent.field("id"));
        assertEquals("1", sent.field("mail"));
        assertEquals("1", sent.field("app"));
        // Traced: mail goes from 0 to 1, app stays 1, cc 1 is sent as "Cc", and "finished", absent
        // from the get reply, goes as 0.
        assertEquals("0", sent.field("finished"));
        assertEquals("1", sent.field("Cc"));
    }

    @Test
    public void aMessageSwitchWithoutSettingsFromTheServerSendsNothing() {
        // A body of "null" leaves the settings screen with no settings object, so a toggle has
        // nothing to save.
        server.reply("msgsubscribe/get", "null");
        AboutActivity about = about();
        click(about.findViewById(R.id.tv_newalerts));
        waitUntil("settings", () -> shadowOf(about).peekNextStartedActivity() != null);
        MessageSettingActivity settings = next(about, MessageSettingActivity.class);
        ((SwitchCompat) settings.findViewById(R.id.set_Mail)).setChecked(true);
        assertNull(server.last("msgsubscribe/save"));
    }

    @Test
    public void theAboutPageShowsTheServersContacts() {
        server.reply("user/about", "{\"description\":\"差旅报销平台\",\"website\":\"www.x.cn\",\"contactNumber\":\"400-100\"}");
        AboutActivity about = about();
        click(about.findViewById(R.id.tv_aboutuxibao));
        AboutXiBaoActivity page = next(about, AboutXiBaoActivity.class);
        // The page fills in after the user/about reply, so the test waits on the phone text before
        // reading the website.
        waitUntil("about", () -> "400-100".equals(text(page, R.id.tv_tel)));
        assertEquals("www.x.cn", text(page, R.id.tv_web));
    }

    @Test
    public void aCommonProblemOpensItsAnswer() {
        server.reply("faq/get", "[{\"question\":\"如何报销\",\"answer\":\"先填单\"}]");
        HelpActivity help = help();
        click(help.findViewById(R.id.ll_commonproblem));
        CommonProblemActivity problems = next(help, CommonProblemActivity.class);
        ListView rows = problems.findViewById(R.id.lv_problem);
        // The list fills from the faq/get reply; its single entry gives a count of 1.
        waitUntil("problems", () -> rows.getAdapter().getCount() == 1);
        // Tapping row 0 opens that entry's answer screen with its question and answer.
        WorkTestSupport.tapRow(rows, 0);
        ProblemActivity problem = next(problems, ProblemActivity.class);
        assertEquals("如何报销", text(problem, R.id.tv_problem));
        assertEquals("先填单", text(problem, R.id.tv_answer));
    }

    @Test
    public void feedbackIsSentAndBlankFeedbackIsNot() {
        server.reply("user/feedback", "1");
        HelpActivity help = help();
        click(help.findViewById(R.id.ll_feedback));
        FeedbackActivity feedback = next(help, FeedbackActivity.class);
        // A string of spaces counts as blank, so the first save is refused with a toast and sends
        // nothing.
        type(feedback, R.id.et_feedbackcontent, "   ");
        click(titleRight(feedback));
        assertEquals(feedback.getString(R.string.please_enter_the_feedback), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("user/feedback"));

        // The spaces around the text are trimmed from the description that is sent, as the
        // assertion below shows.
        type(feedback, R.id.et_feedbackcontent, " 希望支持发票识别 ");
        click(titleRight(feedback));
        waitUntil("sent", feedback::isFinishing);
        assertEquals("希望支持发票识别", server.last("user/feedback").field("description"));
    }

    @Test
    public void aManualOpensItsPage() {
        HelpActivity help = help();
        click(help.findViewById(R.id.ll_management_manual));
        ManagementManualActivity manuals = next(help, ManagementManualActivity.class);
        click(manuals.findViewById(R.id.how_addmember));
        // No server reply is needed here: the manual opens a web page, and its start intent is
        // taken straight off the manuals screen.
        Intent page = shadowOf(manuals).getNextStartedActivity();
        assertEquals("com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity", page.getComponent().getClassName());
        // Only the presence of "members.html" in the extras is checked, not which key holds it.
        assertEquals(true, page.getExtras().toString().contains("members.html"));
    }
}
