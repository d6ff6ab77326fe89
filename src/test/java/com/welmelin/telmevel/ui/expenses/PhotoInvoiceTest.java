/*
 * Gives PhotoInvoiceActivity one photo and an invoice number already on the claim. The server
 * reads the photo as the same invoice twice, and the test checks what the screen shows and what it
 * returns. Each copy in the reply carries a forced-control flag and one tag. After the screen
 * merges the two copies, its save button returns one invoice with the flag cleared and no tags.
 * The photo file gets three bytes only so that a real file exists to upload.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invoice photos read by the server: PhotoInvoiceActivity opened through its launchForResult (nothing
 * in the app calls it) with a photo and the invoice numbers already on the claim.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoInvoiceTest {

    @Test
    public void readInvoicesAreDeduplicatedClearedOfTheirOwnRepeatTagAndReturned() throws Exception {
        forgetUser();
        ServerStandIn server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        // The photo is written under the app's cache dir so the screen reads it from a real path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        String invoice = "{\"filepath\":\"http://files/invoice.jpg\",\"extensionname\":\".jpg\",\"invoice\":{\"number\":\"INV001\","
                + "\"hasforcedcontrolerror\":true,\"tags\":[{\"name\":\"重复报销\",\"hasforcedcontrol\":true}]}}";
        server.reply("XbxInvoice/InvoicesFromPhotoV2", "[" + invoice + "," + invoice + "]");

        Activity claim = Robolectric.buildActivity(Activity.class).setup().get();
        // INV001 is passed as already on the claim and is the same number the server reads from
        // the photo.
        PhotoInvoiceActivity.launchForResult(claim, new ArrayList<>(Arrays.asList(photo.getPath())), "INV001", 7);
        PhotoInvoiceActivity photos = next(claim, PhotoInvoiceActivity.class);
        RecyclerView list = photos.findViewById(R.id.rv_data);
        // The list fills only after the upload is answered, so the test waits for it.
        waitUntil("invoices read", () -> list.getAdapter().getItemCount() > 0);
        // One photo is uploaded as one file.
        assertEquals(1, server.last("XbxInvoice/InvoicesFromPhotoV2").files.size());
        // The two identical readings end up as a single row.
        assertEquals(1, list.getAdapter().getItemCount());
        // With a row present, the empty hint is hidden.
        assertEquals(View.GONE, photos.findViewById(R.id.tv_hint).getVisibility());

        tap(photos.findViewById(R.id.tv_save));
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        // The kept invoices come back as a parcelable list under DATA.
        List<PhotoGraphEntity> kept = shadowOf(photos).getResultIntent().getParcelableArrayListExtra("DATA");
        assertEquals(1, kept.size());
        assertFalse(kept.get(0).getInvoice().isHasforcedcontrolerror());
        assertEquals(0, kept.get(0).getInvoice().getTags().size());
    }
}
