/*
 * Exercises the schedule screens under Robolectric with replies scripted per path. setUp provides
 * one day holding entry 9, and openDay builds the day screen and waits for that row. The tests
 * move from screen to screen through taps, title-bar popups chosen with choose, and
 * activity-for-result answers, and use next to get each started activity. Recorded request fields
 * confirm what was saved, updated or deleted. Entry details come from GetScheduleById, whose
 * Attachments field is itself a JSON string.
 */
package com.welmelin.telmevel.ui.work.schedule;

import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.pickDate;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.pickTime;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupMenu;

import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The schedule: the day's list, a new entry with someone to remind (its time range checked), an
 * entry edited and deleted, and a colleague's schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        // Every test starts from one marked day whose only entry is schedule 9, with its start and
        // end times comma-separated in scheduleTime.
        server.reply("Schedule/GetDays", "[{\"scheduleDate\":\"2026/12/14\",\"scheduleId\":9}]");
        server.reply("Schedule/GetScheduleDays", "[{\"scheduleId\":9,\"subject\":\"周会\",\"scheduleDate\":\"2026/12/14\",\"scheduleTime\":\"09:00,10:00\"}]");
    }

    /**
     * Returns only after the day list holds the single scripted entry, so callers can tap row 0 at
     * once.
     */
    private ScheduleActivity openDay() {
        ScheduleActivity day = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView rows = day.findViewById(R.id.rvScheduleList);
        waitUntil("the day", () -> rows.getAdapter().getItemCount() == 1);
        return day;
    }

    @Test
    public void aNewEntryRemindsAColleagueAndNeedsItsEndAfterItsStart() {
        server.reply("Schedule/InsertSchedule", "15");
        ScheduleActivity day = openDay();
        click(day.findViewById(R.id.ibtn_new));
        NewScheduleActivity entry = next(day, NewScheduleActivity.class);
        ((TitleEditText) entry.findViewById(R.id.tet_title)).getContent().setText("客户拜访");
        click(entry.findViewById(R.id.tv_show_more));
        // Clicking show-more must hide the related items such as the project row.
        assertFalse("the related items fold away", entry.findViewById(R.id.ttv_proj).isShown());

        click(entry.findViewById(R.id.ttv_teller));
        idleFor(0);
        Intent choose = shadowOf(entry).getNextStartedActivityForResult().intent;
        ArrayList<OperatorUserEntity> chosen = new ArrayList<>();
        chosen.add(new OperatorUserEntity(8, "李四"));
        // The reminder chooser is answered with a list under CHOOSE_OFFICERS, unlike the single
        // CHOOSE_OFFICER the report screens take.
        shadowOf(entry).receiveResult(choose, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("CHOOSE_OFFICERS", chosen));

        click(entry.findViewById(R.id.ttv_start_time));
        idleFor(0);
        pickDate(2030, 1, 2);
        pickTime(10, 0);
        click(entry.findViewById(R.id.ttv_end_time));
        idleFor(0);
        // The end is put one day before the start, a range that the save must refuse.
        pickDate(2030, 1, 1);
        pickTime(11, 0);
        click(entry.findViewById(R.id.btn_save));
        idleFor(0);
        assertEquals(entry.getString(R.string.qingxuanzezhengquedeshijianduan), ShadowToast.getTextOfLatestToast());
        // The refusal happens before sending, so no insert is recorded.
        assertNull(server.last("Schedule/InsertSchedule"));

        click(entry.findViewById(R.id.ttv_end_time));
        idleFor(0);
        // The end is moved to the start's day, one hour after it, which makes the range valid.
        pickDate(2030, 1, 2);
        pickTime(11, 0);
        click(entry.findViewById(R.id.btn_save));
        // A successful insert finishes the entry screen, so finishing marks that the save went
        // through.
        waitUntil("saved", entry::isFinishing);
        ServerStandIn.Request sent = server.last("Schedule/InsertSchedule");
        assertEquals("客户拜访", sent.field("Subject"));
        // The reminded colleague's id and name come from the chooser's answer.
        assertEquals("8", sent.field("NotifyUserId"));
        assertEquals("李四", sent.field("NotifyUserName"));
        // startsWith leaves any trailing part of the time unchecked and fixes only the date, hour
        // and minute.
        assertTrue(sent.field("StartTime"), sent.field("StartTime").startsWith("2030/01/02 10:00"));
        assertTrue(sent.field("EndTime"), sent.field("EndTime").startsWith("2030/01/02 11:00"));
    }

    /** An entry with a picture and a file fills more than the phone's screen. */
    @Test
    public void anEntryEditedAndDeletedAndAColleaguesScheduleShown() {
        // Attachments is a JSON array written into a string, hence the escaped quotes; it holds a
        // picture and a PDF.
        server.reply("Schedule/GetScheduleById", "{\"Id\":9,\"Subject\":\"周会\",\"StartTime\":\"2026/12/14 09:00\","
                + "\"EndTime\":\"2026/12/14 10:00\",\"UserId\":7,\"Attachments\":\"[{\\\"filepath\\\":\\\"http://files/a.jpg\\\","
                + "\\\"extensionname\\\":\\\".jpg\\\"},{\\\"filepath\\\":\\\"http://files/b.pdf\\\",\\\"extensionname\\\":\\\".pdf\\\"}]\"}");
        server.reply("Schedule/UpdateSchedule", "1");
        server.reply("Schedule/DeleteSchedule", "1");
        ScheduleActivity day = openDay();
        tapRow((RecyclerView) day.findViewById(R.id.rvScheduleList), 0);
        ScheduleInfoActivity info = next(day, ScheduleInfoActivity.class);
        // The entry field being set is the sign that the detail has loaded, and the title-bar menu
        // needs it.
        waitUntil("entry", () -> field(info, "entity") != null);
        // getRigthView opens the popup, and choose picks from the latest popup.
        click(titleBar(info).getRigthView());
        choose(R.id.menu_update);
        NewScheduleActivity edit = next(info, NewScheduleActivity.class);
        TitleEditText title = edit.findViewById(R.id.tet_title);
        assertEquals("周会", title.getText());
        title.getContent().setText("周会（改）");
        click(edit.findViewById(R.id.btn_save));
        waitUntil("updated", () -> server.last("Schedule/UpdateSchedule") != null);
        assertEquals("9", server.last("Schedule/UpdateSchedule").field("Id"));
        assertEquals("周会（改）", server.last("Schedule/UpdateSchedule").field("Subject"));

        // A second detail screen is built straight from extras ID 9 and TYPE 1, the same extras
        // the edit path used, to test delete on its own.
        ScheduleInfoActivity again = Robolectric.buildActivity(ScheduleInfoActivity.class,
                new Intent(day, ScheduleInfoActivity.class).putExtra("ID", 9).putExtra("TYPE", 1)).setup().get();
        click(titleBar(again).getRigthView());
        choose(R.id.menu_delete);
        waitUntil("deleted", again::isFinishing);
        // Delete sends the entry as ScheduleId, while update sends it as Id.
        assertEquals("9", server.last("Schedule/DeleteSchedule").field("ScheduleId"));

        // GetUsers is scripted only now, just before the colleague list is opened.
        server.reply("Schedule/GetUsers", "[{\"userId\":8,\"userDspName\":\"李四\"}]");
        click(titleBar(day).getRigthView());
        choose(R.id.menu_other);
        ColleagueActivity colleagues = next(day, ColleagueActivity.class);
        RecyclerView people = colleagues.findViewById(R.id.rv_colleague);
        waitUntil("colleagues", () -> people.getAdapter().getItemCount() == 1);
        tapRow(people, 0);
        next(colleagues, ColleagueScheduleActivity.class);
        // The colleague's schedule must be requested with that colleague's UserId 8.
        waitUntil("colleague's days", () -> server.requests().stream()
                .anyMatch(r -> r.path.equals("Schedule/GetScheduleDays") && "8".equals(r.field("UserId"))));
    }

    @Test
    public void anEditSavedAgainAfterAFailedSaveSendsItsAttachmentsOnce() {
        server.reply("Schedule/GetScheduleById", "{\"Id\":9,\"Subject\":\"周会\",\"StartTime\":\"2026/12/14 09:00\","
                + "\"EndTime\":\"2026/12/14 10:00\",\"UserId\":7,\"Attachments\":\"[{\\\"filepath\\\":\\\"http://files/a.jpg\\\","
                + "\\\"extensionname\\\":\\\".jpg\\\"},{\\\"filepath\\\":\\\"http://files/b.pdf\\\",\\\"extensionname\\\":\\\".pdf\\\"}]\"}");
        // A reply of 0 makes the update fail, which shows the failed toast and keeps the edit
        // screen open.
        server.reply("Schedule/UpdateSchedule", "0");
        ScheduleInfoActivity info = Robolectric.buildActivity(ScheduleInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleInfoActivity.class).putExtra("ID", 9).putExtra("TYPE", 1)).setup().get();
        waitUntil("entry", () -> field(info, "entity") != null);
        click(titleBar(info).getRigthView());
        choose(R.id.menu_update);
        NewScheduleActivity edit = next(info, NewScheduleActivity.class);
        click(edit.findViewById(R.id.btn_save));
        waitUntil("refused", () -> edit.getString(R.string.failed).equals(ShadowToast.getTextOfLatestToast()));

        server.reply("Schedule/UpdateSchedule", "1");
        click(edit.findViewById(R.id.btn_save));
        waitUntil("saved", edit::isFinishing);
        // After one failed save and one good save, the update must still carry the two loaded
        // attachments, not four.
        assertEquals(2, JsonParser.parseString(server.last("Schedule/UpdateSchedule").field("Attachments")).getAsJsonArray().size());
    }

    /**
     * Robolectric records the latest popup, and its listener is called directly with the item, so
     * the menu is never drawn.
     */
    private static void choose(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }
}
