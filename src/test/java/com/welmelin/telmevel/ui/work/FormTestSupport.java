/*
 * Helpers shared by the form tests. formServer() is called first: it clears and sets the logged-in
 * user and gives default replies, which a test overrides by replying again to the same path.
 * host() builds my applications, and open() routes from it through ProcessUtil and takes the
 * started screen. fld() and form() build the layout JSON the data paths return. tap(), sent() and
 * main() act on a screen and read back what a save, submit or approval sent.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.next;
import static org.robolectric.Shadows.shadowOf;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.UserHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/**
 * What the form tests share: a screen to route from, the router call as a list row or the work
 * grid makes it, the form layout the server sends, and the main-table values a save or submit sent.
 */
final class FormTestSupport {

    private FormTestSupport() {
    }

    /**
     * The stand-in, paid, with the user logged in and the replies every form screen asks for:
     * the process steps of a sent form, whether it may be recalled, the draft a save makes and the
     * claim limit check (within every limit).
     */
    static ServerStandIn formServer() {
        // Any logged-in user is cleared before the server is set up and a fresh user, user(false),
        // is set.
        forgetUser();
        ServerStandIn server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcList\":[]}");
        server.reply("bpm/save", "30");
        // "false" means a form may not be recalled. Tests that need the check only read the
        // request, not this answer.
        server.reply("bpm/canrecall", "false");
        // Type 0 means within every limit, so a submit goes on unless a test replies otherwise.
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0}");
        return server;
    }

    /** My applications: the screen whose rows open drafts and sent forms through the router. */
    static BaseActivity host() {
        // setup() drives the activity through its lifecycle, so it can start other screens at
        // once.
        return Robolectric.buildActivity(MyApplyActivity.class).setup().get();
    }

    /** Opens a form through ProcessUtil (type 1 new/draft/resubmit, 2 detail, 3 edit while approving). */
    static <T extends Activity> T open(BaseActivity host, String flowCode, int type, Bundle bundle, Class<T> screen) {
        // The router starts the screen from host. next() takes that started intent and fails
        // unless it is for the given class.
        ProcessUtil.processNextTo(host, flowCode, type, bundle);
        return next(host, screen);
    }

    static Bundle bundle(Object... pairs) {
        Bundle b = new Bundle();
        // Arguments are read as key, value pairs. Integers go in with putInt and anything else is
        // cast to String, so bundle("TASKID", 70, "FLOWGUID", "G") gives one int and one string.
        // An odd count overruns the array.
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Integer) {
                b.putInt((String) pairs[i], (Integer) v);
            } else {
                b.putString((String) pairs[i], (String) v);
            }
        }
        return b;
    }

    /** A field of the form layout: name, value, required (1) or not (0). */
    static String fld(String name, String value, int required) {
        JsonObject f = new JsonObject();
        f.addProperty("fieldName", name);
        f.addProperty("fieldValue", value);
        // The description equals the name, which is why a missing-field toast ends with the name
        // and a field's title equals it.
        f.addProperty("description", name);
        f.addProperty("isShow", 1);
        f.addProperty("isRequired", required);
        return f.toString();
    }

    /** The reply of a form's data path: its flow guid, main fields and any other members ("name":json pairs). */
    static String form(String flowGuid, String[] mainFields, String... members) {
        // The requestor and the empty detailFld are fixed. Each member is appended after a comma,
        // so form("G", f, "\"canAdvance\":0") ends with ,"canAdvance":0} and an empty member would
        // leave a stray comma.
        StringBuilder s = new StringBuilder("{\"flowGuid\":\"").append(flowGuid).append("\",")
                .append("\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},")
                .append("\"formFields\":{\"mainFld\":[").append(String.join(",", mainFields)).append("],\"detailFld\":[]}");
        for (String m : members) {
            s.append(',').append(m);
        }
        return s.append('}').toString();
    }

    /**
     * Clicks as AppTestSupport.click does, after the main looper has run what is posted to it:
     * ButterKnife's click listener takes the next click only once its posted re-enable has run.
     */
    static void tap(View view) {
        // Running the main looper first lets the posted re-enable run, so back-to-back taps on the
        // same screen are not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        click(view);
    }

    /** Waits for the request to the path and gives it. */
    static ServerStandIn.Request sent(ServerStandIn server, String path) {
        try {
            waitUntil(path, () -> server.last(path) != null);
        } catch (AssertionError e) {
            // The latest toast goes into the failure, since a refused submit or save usually shows
            // its reason there.
            throw new AssertionError("no " + path + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return server.last(path);
    }

    /** The value the FormData of a save, submit or approve gave a main-table field, or null. */
    static String main(ServerStandIn.Request request, String name) {
        return main(request.field("FormData"), name);
    }

    /** The value a form's data (FormDataEntity JSON) gives a main-table field, or null. */
    static String main(String formData, String name) {
        JsonObject data = JsonParser.parseString(formData).getAsJsonObject();
        // Only the first main table is read. fieldNames and fieldValues are parallel arrays,
        // matched here by index.
        JsonObject main = data.getAsJsonArray("mainDataList").get(0).getAsJsonObject();
        JsonArray names = main.getAsJsonArray("fieldNames");
        JsonArray values = main.getAsJsonArray("fieldValues");
        for (int i = 0; i < names.size(); i++) {
            if (name.equals(names.get(i).getAsString())) {
                // A JSON null value and a missing name both give null, so callers cannot tell the
                // two apart.
                return values.get(i).isJsonNull() ? null : values.get(i).getAsString();
            }
        }
        return null;
    }
}
