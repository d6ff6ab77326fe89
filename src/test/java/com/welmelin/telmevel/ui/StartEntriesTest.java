/*
 * Checks the app's start paths outside the tab screens. These are a clicked push notification
 * routed through the splash screen's automatic login, the version check MainActivity makes with
 * the update dialog it shows, and the crash-log upload service MainActivity starts. All tests
 * share the paid server and the application context from setUp. A test that needs a stored user,
 * login info or a server reply sets it before building the activity that will ask for it. The push
 * tests go through clickPush, which builds the message, runs the push library's click handler and
 * starts SplashActivity with the intent that handler produced.
 */
package com.welmelin.telmevel.ui;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.welmelin.telmevel.AppTestSupport;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ApprovalRemindEntity;
import com.welmelin.telmevel.service.UploadErrorService;
import com.welmelin.telmevel.ui.message.ApprovalRemindActivity;
import com.welmelin.telmevel.umengmessage.PushHelper;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.UpdateVerDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * What the app's start takes in beside its screens: a push message that opened the splash, the
 * version update MainActivity offers, the update prompt that a forced update keeps open, and the
 * crash file MainActivity has uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartEntriesTest {

    private ServerStandIn server;
    private Application app;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        // The application context is used for the push library, shared preferences, system
        // services and intents.
        app = RuntimeEnvironment.getApplication();
    }

    /** Clicks a push whose custom content is the reminder, as the push package hands it over; the splash it opens. */
    private SplashActivity clickPush(String remind) throws Exception {
        // Runs the app's push setup before the agent's click handler is read below.
        PushHelper.init(app);
        // The reminder goes in as a string under body.custom, and after_open go_custom sends the
        // click down the custom-content path.
        UMessage push = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("after_open", "go_custom").put("custom", remind)));
        push.clickOrDismiss = true;
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, push);
        // The click handler only records the intent it starts, so the splash is built from that
        // same intent to carry the push extras into it.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, start).setup().get();
    }

    @Test
    public void pushMessageOpensItsReminderAfterTheAutomaticLogin() throws Exception {
        // The SHOWPRIVACY preference and the stored login info let the splash log in through
        // account/loginV2 without any input.
        SharedpreferenceUtil.setParam(app, "data", "SHOWPRIVACY", true);
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        server.reply("account/loginV2", user(false));
        SplashActivity splash = clickPush("{\"id\":11,\"companyId\":3,\"taskId\":5,\"module\":\"notices\",\"type\":1}");
        // Lets 2100 ms of scheduled work run before polling for the splash to finish.
        idleFor(2100);
        waitUntil("login", () -> splash.isFinishing());

        // started together, the reminder over the main tabs (Robolectric gives the last one first)
        Intent remind = shadowOf(splash).getNextStartedActivity();
        assertEquals(ApprovalRemindActivity.class.getName(), remind.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Company 3 and reminder id 11 come from the push's JSON, which shows the custom content
        // was parsed and passed through the splash to the reminder screen.
        assertEquals(3, remind.getIntExtra("CompanyId", 0));
        assertEquals(11, ((ApprovalRemindEntity) remind.getParcelableExtra("Data")).getId());
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadStarts() {
        UserHelper.getInstance().setUserInfo(user(false));
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        // The reply's ver of 999 is above the installed version code, so an update is offered.
        server.reply("account/checkver", "{\"ver\":\"999\",\"url\":\"http://127.0.0.1/telmevel.apk\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The offer is recognised by its button text on the latest dialog, not by the dialog's
        // class.
        waitUntil("update offer", () -> ShadowDialog.getLatestDialog() != null
                && findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新") != null);
        assertEquals("Android", server.last("account/checkver").field("DeviceType"));

        Dialog offer = ShadowDialog.getLatestDialog();
        AppTestSupport.click(findByText(offer.getWindow().getDecorView(), "立即更新"));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Clicking that button hands the APK URL to the system DownloadManager. Its shadow counts
        // the requests, so exactly one is expected.
        waitUntil("download", () -> shadowOf(downloads).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("http://127.0.0.1/telmevel.apk", shadowOf(request).getUri().toString());
    }

    @Test
    public void aForcedUpdatePromptStaysOpenOnTheBackKey() {
        // A plain Activity is enough to host the dialog.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // With 1 as the second argument, the back key dismisses the prompt. The same call with 2
        // below keeps the prompt showing.
        UpdateVerDialog optional = new UpdateVerDialog(screen, 1, "http://127.0.0.1/telmevel.apk", "修复已知问题");
        optional.show();
        optional.onBackPressed();
        assertFalse(optional.isShowing());

        UpdateVerDialog forced = new UpdateVerDialog(screen, 2, "http://127.0.0.1/telmevel.apk", "修复已知问题");
        forced.show();
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void crashFileIsUploadedThenCleared() throws Exception {
        UserHelper.getInstance().setUserInfo(user(false));
        // The crash file has to sit in UploadErrorService.path, the folder the service reads, and
        // mkdirs creates that folder if the run lacks it.
        File dir = new File(UploadErrorService.path);
        dir.mkdirs();
        File crash = new File(dir, "crash-1.log");
        Files.write(crash.toPath(), "java.lang.NullPointerException\n\tat Foo.bar".getBytes(StandardCharsets.UTF_8));
        server.reply("logexception/error", "1");
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        // With a crash file present, building MainActivity starts the upload service. Robolectric
        // only records that start, so the service is built and run by hand below.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UploadErrorService.class.getName(), started.getComponent().getClassName());

        // create followed by startCommand with start id 1 runs the service as the system would,
        // with the recorded intent.
        UploadErrorService service = Robolectric.buildService(UploadErrorService.class, started).create().startCommand(0, 1).get();
        // Both the upload request and the service stopping itself are awaited before the file is
        // checked.
        waitUntil("upload", () -> server.last("logexception/error") != null && shadowOf(service).isStoppedBySelf());
        assertEquals("android", server.last("logexception/error").field("ModuleName"));
        // The message begins with the file's first line and its newline, so the file's text is
        // sent as it was read.
        assertTrue(server.last("logexception/error").field("Message").startsWith("java.lang.NullPointerException\n"));
        // With the reply 1 set for the upload, the file is removed after it has been sent.
        assertFalse(crash.exists());
    }

    @Test
    public void pushOfAnotherCompanyOpensTheMessagesTab() throws Exception {
        SharedpreferenceUtil.setParam(app, "data", "SHOWPRIVACY", true);
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        server.reply("account/loginV2", user(false));
        // Unlike the reminder push, which had company 3 and a task id, this push has only company
        // 4. It leads to MainActivity alone, with INTYPE MESSAGE.
        SplashActivity splash = clickPush("{\"id\":11,\"companyId\":4}");
        idleFor(2100);
        waitUntil("login", () -> splash.isFinishing());

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("MESSAGE", main.getStringExtra("INTYPE"));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void installedVersionIsNotOfferedAgain() {
        UserHelper.getInstance().setUserInfo(user(false));
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        // Reads the version code the installed app reports, so the server answers with exactly
        // that version.
        int installed = com.welmelin.telmevel.utils.AppInfoUtil.getInstance(app).getAppCode();
        server.reply("account/checkver", "{\"ver\":\"" + installed + "\",\"url\":\"http://127.0.0.1/telmevel.apk\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("version check", () -> server.last("account/checkver") != null);
        // The request is visible as soon as it is sent. The extra 100 ms lets its reply be handled
        // and any dialog appear.
        idleFor(100);

        // Every shown dialog is checked, since other dialogs may open at start. None of them may
        // carry the update button.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(null, findByText(shown.getWindow().getDecorView(), "立即更新"));
        }
    }

    @Test
    public void crashFileStaysWhenTheUploadFails() throws Exception {
        // Unlike the cleared case, no user is stored here and no reply is set for
        // logexception/error before the upload.
        File dir = new File(UploadErrorService.path);
        dir.mkdirs();
        File crash = new File(dir, "crash-2.log");
        Files.write(crash.toPath(), "java.lang.IllegalStateException".getBytes(StandardCharsets.UTF_8));
        // The service is started with no intent and still reads the crash folder.
        UploadErrorService service = Robolectric.buildService(UploadErrorService.class).create().startCommand(0, 1).get();
        waitUntil("upload", () -> server.last("logexception/error") != null && shadowOf(service).isStoppedBySelf());

        assertTrue(crash.exists());
        // The test deletes the file itself, because the service left it and
        // UploadErrorService.path is shared by the tests.
        crash.delete();
    }
}
