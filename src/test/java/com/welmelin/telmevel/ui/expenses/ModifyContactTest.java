/*
 * Hosts two form widgets in a bare Activity under Robolectric, with no server replies involved.
 * FormUserInfoView's contact row is tapped, and the intent it starts for result is used to build
 * ModifyContactActivity. The result that screen sets is then read back through its shadow.
 * PersonInfoView receives one ViewInfoEntity per setData call, and each value is read from its own
 * row.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PersonInfoView;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The claimant's contact on a claim form (FormUserInfoView) edited on ModifyContactActivity: a
 * number of fewer than 7 digits is refused, a good one goes back to the form (request 995, which
 * the forms put into the contact field); a form's person block (PersonInfoView) shows each record
 * in its own row.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyContactTest {

    @Test
    public void theContactIsEditedAndGoesBackToTheForm() {
        // A plain Activity is enough as host, because the view only needs it to start the edit
        // screen for result.
        Activity claim = Robolectric.buildActivity(Activity.class).setup().get();
        FormUserInfoView user = new FormUserInfoView(claim, Robolectric.buildAttributeSet().build());
        claim.setContentView(user);
        // The phone set on the form is the number the edit screen opens with.
        user.setPhone("13800000000");
        tap(user.findViewById(R.id.ttv_contact_way));
        ShadowActivity.IntentForResult opened = shadowOf(claim).getNextStartedActivityForResult();
        assertEquals(995, opened.requestCode);
        // Building the edit screen from the very intent the form started checks the hand-off of
        // the phone number.
        ModifyContactActivity modify = Robolectric.buildActivity(ModifyContactActivity.class, opened.intent).setup().get();
        EditText number = modify.findViewById(R.id.et_mofity);
        assertEquals("13800000000", number.getText().toString());

        // Five digits is under the seven-digit minimum, so saving from the title bar's right view
        // leaves the screen open.
        number.setText("12345");
        tap(titleBar(modify).getRigthView());
        assertFalse(modify.isFinishing());
        // Eleven digits passes, and the number comes back under CONTACT with RESULT_OK.
        number.setText("02188886666");
        tap(titleBar(modify).getRigthView());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("02188886666", shadowOf(modify).getResultIntent().getExtras().getString("CONTACT"));
    }

    @Test
    public void thePersonBlockShowsEachRecordInItsOwnRow() {
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        PersonInfoView person = new PersonInfoView(form);
        // Two records go in through separate setData calls; the second must not overwrite the
        // first row.
        for (String[] field : new String[][]{{"RequestorUserId", "张三"}, {"HRID", "H001"}}) {
            ViewInfoEntity record = new ViewInfoEntity();
            record.setFieldName(field[0]);
            record.setFieldValue(field[1]);
            record.setIsShow(1);
            person.setData(record);
        }
        assertEquals("张三", ((TitleTextView) person.findViewById(R.id.ttv_applyer)).getText());
        assertEquals("H001", ((TitleTextView) person.findViewById(R.id.ttv_expense_hrid)).getText());
    }
}
