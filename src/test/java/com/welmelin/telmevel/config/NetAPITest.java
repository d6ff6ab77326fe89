package com.welmelin.telmevel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.http.OkHttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NetAPI calls go through OkHttpHelper to the back-end stand-in, and the envelope reaches DefaultCallBack.
 */
@RunWith(RobolectricTestRunner.class)
public class NetAPITest {

    private ServerStandIn server;

    /** What reached the callback. */
    static class Outcome implements OkHttpHelper.DefaultCallBack {
        boolean started;
        boolean completed;
        String success;
        String error;
        Exception exception;

        @Override
        public void start() {
            started = true;
        }

        @Override
        public void complite() {
            completed = true;
        }

        @Override
        public void onSuccess(String rstStr) {
            success = rstStr;
        }

        @Override
        public void onErro(String result, Exception e) {
            error = result;
            exception = e;
        }
    }

    @Before
    public void setUp() {
        server = ServerStandIn.start();
        server.reset();
        ApiConfig.SERVER_IP = server.url();
        OkHttpHelper.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Sleeps to let the request proceed and idles the main looper so anything posted there runs.
     * 500 rounds of 10 ms give about five seconds, after which the assertion fails if complite was
     * never called.
     */
    private Outcome await(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 500 && !outcome.completed; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("callback completed", outcome.completed);
        return outcome;
    }

    @Test
    public void successEnvelopeGivesResultAndFormFieldsArrive() throws Exception {
        server.reply("account/GetLoginInfos", "{\"userName\":\"张三\"}");
        Outcome outcome = new Outcome();
        // The form fields checked below show 42 sent as userId, 7 as CompanyId, and 1, 0, 1 as
        // UserRole, MenuHides and Apps.
        NetAPI.getLoginInfos(42, 7, 1, 0, 1, 0, outcome, "test");
        await(outcome);

        assertTrue(outcome.started);
        // The success callback gets the result part of the reply as a string, here the JSON that
        // was queued.
        assertEquals("{\"userName\":\"张三\"}", outcome.success);
        ServerStandIn.Request request = server.last("account/GetLoginInfos");
        assertEquals("1", request.field("UserRole"));
        assertEquals("0", request.field("MenuHides"));
        assertEquals("1", request.field("Apps"));
        assertEquals("42", request.field("userId"));
        assertEquals("7", request.field("CompanyId"));
    }

    @Test
    public void failureEnvelopeGivesServerMessage() throws Exception {
        Outcome outcome = await(newLocalstorage());
        assertNull(outcome.success);
        assertEquals("stand-in server: no data given for user/localstorage_v1", outcome.error);
        assertNull(outcome.exception);
    }

    private Outcome newLocalstorage() {
        Outcome outcome = new Outcome();
        NetAPI.getLocalstorage(outcome, "test");
        return outcome;
    }

    @Test
    public void unpaidLoginCarriesTheUserAsResultWithCode1000() throws Exception {
        // A login reply carrying checkExpiry.isAdmin ends in onErro, not onSuccess. The exception
        // message is the code 1000, and the error text carries the user with isExpiry true.
        server.reply("account/loginV2", "{\"userId\":5,\"checkExpiry\":{\"isAdmin\":true}}");
        Outcome outcome = new Outcome();
        NetAPI.Login("13800000000", "secret", "android", 0, outcome, "test");
        await(outcome);

        ServerStandIn.Request request = server.last("account/loginV2");
        assertEquals("13800000000", request.field("account"));
        assertEquals("secret", request.field("password"));
        assertEquals("0", request.field("IsUserSig"));
        assertNotNull(outcome.exception);
        assertEquals("1000", outcome.exception.getMessage());
        assertTrue(outcome.error, outcome.error.contains("\"isExpiry\":true"));
        assertTrue(outcome.error, outcome.error.contains("\"userId\":5"));
    }

    @Test
    public void bodyThatIsNotJsonIsAnError() throws Exception {
        // A body that is not JSON yields the generic failure text with an exception attached,
        // rather than a server message.
        server.replyRaw("user/localstorage_v1", "<html>502</html>");
        Outcome outcome = await(newLocalstorage());
        assertNull(outcome.success);
        assertEquals("请求异常,请稍后再试", outcome.error);
        assertNotNull(outcome.exception);
    }
}
