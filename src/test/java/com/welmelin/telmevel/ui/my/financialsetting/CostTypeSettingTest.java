/*
 * Reaches the cost-type settings screen through financial settings, cost types and its "more"
 * screen, with the saved settings queued from the server. It checks how the saved numbers map to
 * radio buttons, both when loading and when saving. After saving, the next settings reply is built
 * from the request just sent. Reopening the screen from the same "more" screen then shows the new
 * choices.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.RadioButton;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Financial settings, cost types, "more", settings: the saved display mode and description flag
 * are shown, one of each is chosen in its group and saved, and the screen reopened shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class CostTypeSettingTest {

    /**
     * Looks the button up on each call, so it works for any instance of the screen, before or
     * after loading.
     */
    private static boolean checked(CostTypeSettingActivity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void theChosenSettingsAreSavedAndShownAgain() {
        ServerStandIn server = signedIn(user(true));
        server.reply("exptyp/getexptyps", "{\"totalPages\":1,\"items\":[]}");
        // A saved display mode of 2 shows as rb_all, and a description flag of 0 shows as rb_no.
        server.reply("exptyp/GetExpTypSetting", "{\"expTypDisplayMode\":2,\"isShowExpenseDesc\":0}");
        server.reply("exptyp/SaveExpTypSetting", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_expense_category));
        CostTypeActivity costTypes = next(settings, CostTypeActivity.class);
        click(titleRight(costTypes));
        CostTypesActivity more = next(costTypes, CostTypesActivity.class);
        click(more.findViewById(R.id.tv_setting));
        CostTypeSettingActivity screen = next(more, CostTypeSettingActivity.class);
        waitUntil("saved settings", () -> checked(screen, R.id.rb_all) && checked(screen, R.id.rb_no));

        click(screen.findViewById(R.id.rb_list));
        click(screen.findViewById(R.id.rb_yes));
        // Each click clears the other button in its group, so neither of the first pair stays
        // checked.
        assertFalse(checked(screen, R.id.rb_all) || checked(screen, R.id.rb_no));
        click(titleRight(screen));
        waitUntil("saved", screen::isFinishing);
        ServerStandIn.Request sent = server.last("exptyp/SaveExpTypSetting");
        // rb_list is sent as 3 and rb_yes as 1, so the display mode runs 2 for all and 3 for list,
        // and the flag 0 for no and 1 for yes.
        assertEquals("3", sent.field("ExpTypDisplayMode"));
        assertEquals("1", sent.field("IsShowExpenseDesc"));

        // The reply echoes the values just sent, so reopening checks that 3 and 1 load back as
        // rb_list and rb_yes.
        server.reply("exptyp/GetExpTypSetting", "{\"expTypDisplayMode\":" + sent.field("ExpTypDisplayMode")
                + ",\"isShowExpenseDesc\":" + sent.field("IsShowExpenseDesc") + "}");
        // The "more" screen stays open under the closed settings screen and opens it again.
        click(more.findViewById(R.id.tv_setting));
        CostTypeSettingActivity again = next(more, CostTypeSettingActivity.class);
        waitUntil("settings shown again", () -> checked(again, R.id.rb_list) && checked(again, R.id.rb_yes));
    }
}
