/*
 * Each test loads the store form from a stubbed server reply, picks a different store type through
 * the MasterActivity picker, then reads what the form hands on. On the new form that is the
 * request sent to bpm/save; while approving it is the form data in the intent that starts
 * AgreeFormActivity. Both paths share pickType, which first waits for the form to show the loaded
 * type name, so the pick lands on top of the loaded value. Each test checks that the name and the
 * id changed together.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.fld;
import static com.welmelin.telmevel.ui.work.FormTestSupport.form;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.main;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static com.welmelin.telmevel.ui.work.FormTestSupport.sent;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store-in form (F0029): a store type picked on the new form or while approving goes with its
 * id.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFormTest {

    /**
     * The loaded type name comes with id "1"; the picker answers with id 2, so a "2" going out can
     * only come from the pick.
     */
    private final String[] typeFields = {fld("StoreType", "采购入库", 0), fld("StoreTypeId", "1", 0)};

    @Test
    public void aStoreTypePickedOnTheNewFormGoesWithItsId() {
        // The reply is set before the form opens, so the load the form starts finds it.
        ServerStandIn server = formServer();
        server.reply("Store/GetStoreData", form("G", typeFields));
        // FLOWGUID "G" is the same guid the stubbed reply is built with.
        StoreActivity store = open(host(), "F0029", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G"), StoreActivity.class);
        pickType(store);
        tap(store.findViewById(R.id.btn_save));
        // sent returns the request the tap sent to bpm/save; both main fields must carry the
        // picked values, not the loaded ones.
        ServerStandIn.Request save = sent(server, "bpm/save");
        assertEquals("退货入库", main(save, "StoreType"));
        assertEquals("2", main(save, "StoreTypeId"));
    }

    @Test
    public void aStoreTypePickedWhileApprovingGoesWithItsId() {
        // The approving form loads from Store/GetFormData rather than Store/GetStoreData, so only
        // that path is stubbed.
        formServer().reply("Store/GetFormData", form("G", typeFields));
        StoreInfoEditActivity edit = open(host(), "F0029", 3, bundle("TASKID", 70, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), StoreInfoEditActivity.class);
        pickType(edit);
        // Approving sends nothing to the server here; the data under test travels in the intent to
        // AgreeFormActivity.
        String formData = approve(edit);
        assertEquals("退货入库", main(formData, "StoreType"));
        assertEquals("2", main(formData, "StoreTypeId"));
    }

    /**
     * Waits for the loaded type, opens the picker by tapping the field, and answers it as the
     * picker would.
     */
    private static void pickType(Activity form) {
        TitleTextView type = form.findViewById(R.id.ttv_store_type);
        // Picking before the loaded name shows could let the load arrive afterwards and replace
        // the pick.
        waitUntil("the store type", () -> "采购入库".equals(type.getText()));
        tap(type);
        // next gives the MasterActivity the tap started; its intent is the request this result
        // answers.
        Intent picker = next(form, MasterActivity.class).getIntent();
        // NAMEID is passed as the int 2, while the form is expected to send it as the string "2".
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("NAME", "退货入库").putExtra("NAMEID", 2));
        assertEquals("退货入库", type.getText());
    }

    /**
     * Taps agree and returns the form data the approving form put in the intent for
     * AgreeFormActivity.
     */
    private static String approve(StoreInfoEditActivity edit) {
        tap(edit.findViewById(R.id.btn_agree));
        return next(edit, AgreeFormActivity.class).getIntent().getStringExtra(AgreeFormActivity.FORMDATA);
    }
}
