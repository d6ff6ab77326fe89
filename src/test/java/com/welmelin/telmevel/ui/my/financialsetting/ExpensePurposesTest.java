/*
 * Covers the VIP expense type screen and the purposes under a type. Tapping a type opens its
 * purpose list, which loads through the same TypPurp/GetAll path filtered by ParentId. One editor
 * activity both adds a purpose, after rejecting an empty name, and renames an existing one. A long
 * press then deletes. Each request's fields are checked so that the purpose always carries the
 * parent type's id.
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
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Financial settings, VIP expense types and their purposes: a type's purposes listed, one added
 * under it (a name required), one renamed, one deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpensePurposesTest {

    @Test
    public void aPurposeUnderATypeNeedsANameIsAddedRenamedAndDeleted() {
        ServerStandIn server = signedIn(user(true));
        // The single type has id 15, parentId 0 and one child, so it is the parent whose purposes
        // are opened.
        server.reply("TypPurp/GetAll", "{\"totalPages\":1,\"items\":[{\"id\":15,\"parentId\":0,\"typPurp\":\"接待\",\"subCount\":1}]}");
        server.reply("TypPurp/Insert", "1");
        server.reply("TypPurp/Update", "1");
        server.reply("TypPurp/Delete", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_Expense_Type_vip));
        VipExpenseTypeActivity types = next(settings, VipExpenseTypeActivity.class);
        ListView list = types.findViewById(R.id.lv_costtype);
        settle("expense types", () -> rows(list) == 1);

        // The GetAll reply is replaced before the type is tapped, so the purpose screen's call
        // gets the purpose row, id 16 under parent 15. The next assertion checks that this call
        // sent ParentId 15.
        server.reply("TypPurp/GetAll", "{\"totalPages\":1,\"items\":[{\"id\":16,\"parentId\":15,\"typPurp\":\"客户午餐\"}]}");
        WorkTestSupport.tapRow(list, 0);
        VipExpenseTypePurposeSubActivity purposes = next(types, VipExpenseTypePurposeSubActivity.class);
        ListView purposeList = purposes.findViewById(R.id.lv_costcenter);
        settle("purposes", () -> rows(purposeList) == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("TypPurp/GetAll")
                && "15".equals(r.field("ParentId"))));

        click(purposes.findViewById(R.id.btn_addcostcenter));
        VipAddExpenseTypeActivity add = next(purposes, VipAddExpenseTypeActivity.class);
        // Saving with no name shows name_nonull and must send no Insert request.
        click(titleRight(add));
        assertEquals(add.getString(R.string.name_nonull), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("TypPurp/Insert"));
        ((TitleEditText) add.findViewById(R.id.et_addname)).setText("客户晚餐");
        click(titleRight(add));
        // Success is read from the editor finishing, which the test waits for before reading the
        // recorded Insert.
        waitUntil("added", () -> add.isFinishing());
        assertEquals("客户晚餐", server.last("TypPurp/Insert").field("TypPurp"));
        // ParentId comes from the type that was opened, 15, and not from anything typed.
        assertEquals("15", server.last("TypPurp/Insert").field("ParentId"));

        // Tapping the purpose row opens the same editor class in edit mode.
        WorkTestSupport.tapRow(purposeList, 0);
        VipAddExpenseTypeActivity edit = next(purposes, VipAddExpenseTypeActivity.class);
        ((TitleEditText) edit.findViewById(R.id.et_addname)).setText("客户早餐");
        click(titleRight(edit));
        waitUntil("renamed", () -> edit.isFinishing());
        ServerStandIn.Request sent = server.last("TypPurp/Update");
        // The Update request keys on lowercase id 16 and keeps the parent id 15 alongside the new
        // name.
        assertEquals("16", sent.field("id"));
        assertEquals("15", sent.field("ParentId"));
        assertEquals("客户早餐", sent.field("TypPurp"));

        // The long press and confirm delete the purpose by its id, 16, and not by its parent's id.
        holdRow(purposeList, 0);
        sure();
        waitUntil("deleted", () -> server.last("TypPurp/Delete") != null);
        assertEquals("16", server.last("TypPurp/Delete").field("id"));
    }
}
