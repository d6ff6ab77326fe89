/*
 * Drives the address-book settings screens under Robolectric and checks the fields of the requests
 * that the level and position screens send to the ServerStandIn returned by signedIn. Each test
 * first registers a reply for every request path it needs. It then clicks from the settings
 * activity built in setUp into a list screen, waits for the list's rows, and acts on them. The
 * same ListView is kept across a child form, so a row held after the form finishes comes from the
 * list as the server last answered it.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;

import static com.welmelin.telmevel.ui.my.MyTestSupport.frame;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.afterAutoRefresh;
import static com.welmelin.telmevel.ui.my.MyTestSupport.settle;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.sure;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.LevelsItemsEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The company's levels and positions, from the address-book settings: listing, adding, changing
 * and deleting them.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsAndPositionsTest {

    /**
     * Each test registers its replies on this before clicking into a screen, so the screen's first
     * load already has an answer.
     */
    private ServerStandIn server;
    private AddressbookSettingsActivity settings;

    @Before
    public void setUp() {
        server = signedIn(user(true));
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked straight away.
        settings = Robolectric.buildActivity(AddressbookSettingsActivity.class).setup().get();
    }

    @Test
    public void aLevelIsAddedAndAnotherDeleted() {
        // One page holding one level, id 31; that row is the one the delete at the end of the test
        // has to name.
        server.reply("userlevel/getuserlevels", "{\"totalPages\":1,\"items\":[{\"id\":\"31\",\"userLevel\":\"P5\",\"companyId\":\"3\"}]}");
        server.reply("userlevel/insertuserlevel", "1");
        server.reply("userlevel/deleteuserlevel", "1");
        click(settings.findViewById(R.id.ll_set_level));
        SetLevelActivity levels = next(settings, SetLevelActivity.class);
        ListView rows = levels.findViewById(R.id.lv_costcenter);
        // A count of 1 matches the single item in the reply, so the list has loaded before the add
        // button is pressed.
        settle("levels", () -> rows(rows) == 1);

        click(levels.findViewById(R.id.btn_addcostcenter));
        AddOrUpdateLevelsActivity add = next(levels, AddOrUpdateLevelsActivity.class);
        type(add, R.id.et_levels, "P6");
        type(add, R.id.et_describes, "高级");
        type(add, R.id.et_level_no, "6");
        // The title bar's right button submits the form, and the form finishing is what the test
        // waits on before reading the insert.
        click(titleRight(add));
        settle("added", add::isFinishing);
        // Level and number go out as strings under UserLevel and UserLevelNo; the description
        // typed above is not checked.
        assertEquals("P6", server.last("userlevel/insertuserlevel").field("UserLevel"));
        assertEquals("6", server.last("userlevel/insertuserlevel").field("UserLevelNo"));

        // Row 0 is still level 31, because the getuserlevels reply is unchanged by the add; a long
        // press followed by sure() confirms the delete.
        holdRow(rows, 0);
        sure();
        settle("deleted", () -> server.last("userlevel/deleteuserlevel") != null);
        assertEquals("31", server.last("userlevel/deleteuserlevel").field("id"));
    }

    @Test
    public void aLevelOfTheSecondPageShowsOnceOnComingBack() {
        // totalPages 2 lets the list ask for a second page, which the test triggers below from the
        // last adapter position.
        server.reply("userlevel/getuserlevels", "{\"totalPages\":2,\"items\":[{\"id\":\"31\",\"userLevel\":\"P5\",\"companyId\":\"3\"}]}");
        click(settings.findViewById(R.id.ll_set_level));
        // The activity is built from the started intent and kept as an ActivityController rather
        // than taken with next, so the same screen can be paused and resumed later.
        ActivityController<SetLevelActivity> levels = Robolectric.buildActivity(SetLevelActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        ListView rows = levels.get().findViewById(R.id.lv_costcenter);
        afterAutoRefresh("page 1", () -> rows(rows) == 1);
        // The baseline taken after the screen's own refresh, so the count below measures only what
        // page 2 and the resume add.
        long firstLoads = asked();

        // Page 2 answers with a different id, 32, whose rows are counted at the end.
        server.reply("userlevel/getuserlevels", "{\"totalPages\":2,\"items\":[{\"id\":\"32\",\"userLevel\":\"P6\",\"companyId\":\"3\"}]}");
        click(WorkTestSupport.row(rows, rows.getAdapter().getCount() - 1));
        settle("page 2", () -> rows(rows) == 2);

        // back from another screen
        levels.pause().resume();
        // Traced: if firstLoads is 1, the page-2 request makes it 2 and the reload on resume makes
        // it 3, which is firstLoads + 2.
        waitUntil("reloaded", () -> asked() == firstLoads + 2);
        // Every reply now holds id 32, so a reload that added rows instead of replacing them would
        // show 32 more than once; exactly one is required.
        int shown = 0;
        for (int i = 0; i < rows(rows); i++) {
            shown += "32".equals(((LevelsItemsEntity) rows.getAdapter().getItem(i)).getId()) ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /**
     * Counts every recorded getuserlevels request by exact path, whatever page it asked for.
     */
    private long asked() {
        return server.requests().stream().filter(r -> r.path.equals("userlevel/getuserlevels")).count();
    }

    @Test
    public void aPositionIsChangedAndAnotherDeleted() {
        // Position 41 carries a code, an English name and creater 7, all of which the delete at
        // the end has to send back.
        server.reply("jobtitle/getjobtitles", "{\"totalPages\":1,\"items\":[{\"id\":\"41\",\"jobTitle\":\"会计\","
                + "\"jobTitleCode\":\"KJ\",\"jobTitleEn\":\"Accountant\",\"creater\":\"7\",\"jobTitleLvl\":2}]}");
        server.reply("jobtitle/updatejobtitle", "1");
        server.reply("jobtitle/deletejobtitle", "1");
        click(settings.findViewById(R.id.ll_set_position));
        SetPositionActivity positions = next(settings, SetPositionActivity.class);
        ListView rows = positions.findViewById(R.id.lv_costcenter);
        settle("positions", () -> rows(rows) == 1);

        // A tap, unlike the long press used for deleting, opens the editor for that position.
        WorkTestSupport.tapRow(rows, 0);
        AddOrUpdatePositionsActivity change = next(positions, AddOrUpdatePositionsActivity.class);
        ((TitleEditText) change.findViewById(R.id.ttv_position)).setText("主办会计");
        click(titleRight(change));
        settle("changed", change::isFinishing);
        // The update keeps Id and JobTitleCode from the row, and only JobTitle takes the new text.
        assertEquals("41", server.last("jobtitle/updatejobtitle").field("Id"));
        assertEquals("主办会计", server.last("jobtitle/updatejobtitle").field("JobTitle"));
        assertEquals("KJ", server.last("jobtitle/updatejobtitle").field("JobTitleCode"));

        holdRow(rows, 0);
        sure();
        settle("deleted", () -> server.last("jobtitle/deletejobtitle") != null);
        ServerStandIn.Request sent = server.last("jobtitle/deletejobtitle");
        // The delete sends the whole position rather than only its id, under field names cased
        // differently from the update's: Jobtitle and Creater.
        assertEquals("会计", sent.field("Jobtitle"));
        assertEquals("7", sent.field("Creater"));
        assertEquals("KJ", sent.field("JobTitleCode"));
        assertEquals("Accountant", sent.field("JobTitleEn"));
    }
}
