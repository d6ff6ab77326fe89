/*
 * Exercises the VIP project list and its form, the project type list reached from that form, the
 * project search, and the plain project screens, all under Robolectric. Replies come from
 * ServerStandIn. setUp registers one project (id 21) and one type (id 4) and opens the VIP list,
 * so every test starts with that row shown. Tests of the plain screen build their own
 * FinancialSettingsActivity. Screens opened for a result are built from their recorded intent, and
 * their results are handed back with receiveResult. Requests are checked by path and exact field
 * name, whose case differs from path to path.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.afterAutoRefresh;
import static com.welmelin.telmevel.ui.my.MyTestSupport.settle;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.sure;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.google.gson.Gson;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/**
 * Financial settings, projects (the VIP project list and form) and their project types: a
 * project added (a name required) with a type chosen from the type list, one deleted; a type
 * added (a name required) and another deleted; one found by search opened for editing; a plain
 * project added with its manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    private ServerStandIn server;
    private ProjectVipActivity projects;
    /**
     * The VIP list, reused for the delete at the end of a test after a form has finished.
     */
    private ListView list;

    @Before
    public void setUp() {
        server = signedIn(user(true));
        // One project with its manager's user id and name, plus the procCodeIsSyStem value the
        // list reply carries.
        server.reply("proj/getProjs", "{\"totalPages\":1,\"procCodeIsSyStem\":0,\"items\":[{\"id\":21,"
                + "\"projName\":\"新厂房\",\"projMgrUserId\":7,\"projMgr\":\"张三\"}]}");
        server.reply("proj/GetProjTypList", "{\"totalPages\":1,\"items\":[{\"id\":4,\"projTyp\":\"基建\"}]}");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_Project_vip));
        projects = next(settings, ProjectVipActivity.class);
        list = projects.findViewById(R.id.lv_project);
        // One row shows the getProjs reply has been applied before any test starts.
        settle("projects", () -> rows(list) == 1);
    }

    /** The add form's project type row opens the type list, built as Android would. */
    private ProjTypeListActivity openTypes(AddOrUpdateProjectVipActivity add) {
        // The type row starts ProjTypListActivity for a result; the activity is built from that
        // intent so its list can be tapped, and the caller passes its result back.
        click(add.findViewById(R.id.ttv_project_type));
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        ProjTypeListActivity types = Robolectric.buildActivity(ProjTypeListActivity.class, chooser.intent).setup().get();
        // One row: type 4, from the GetProjTypList reply in setUp.
        settle("project types", () -> rows((ListView) types.findViewById(R.id.lv_project)) == 1);
        return types;
    }

    @Test
    public void aProjectNeedsANameIsAddedWithTheTypeChosenAndAnotherDeleted() {
        server.reply("proj/insertproj", "1");
        server.reply("proj/deleteproj", "1");
        click(projects.findViewById(R.id.btn_addproject));
        AddOrUpdateProjectVipActivity add = next(projects, AddOrUpdateProjectVipActivity.class);
        click(titleRight(add));
        // With an empty name the please_enter_the_name toast appears and no insert is recorded.
        assertEquals(add.getString(R.string.please_enter_the_name), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("proj/insertproj"));

        ((TitleEditText) add.findViewById(R.id.tet_name)).setText("新仓库");
        ProjTypeListActivity types = openTypes(add);
        ListView typeList = types.findViewById(R.id.lv_project);
        // Tapping row 0 sets the type list's result. That result code and intent are read from its
        // shadow and passed to the form, because two separately built activities exchange no
        // result by themselves.
        WorkTestSupport.tapRow(typeList, 0);
        shadowOf(add).receiveResult(new Intent(add, ProjTypeListActivity.class),
                shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        click(titleRight(add));
        waitUntil("added", () -> add.isFinishing());
        ServerStandIn.Request sent = server.last("proj/insertproj");
        assertEquals("新仓库", sent.field("ProjName"));
        // projTypId is 4, the tapped type's id, and is spelt with a lower-case p, unlike ProjName.
        assertEquals("4", sent.field("projTypId"));

        // Row 0 is still project 21, since the getProjs reply has not changed.
        holdRow(list, 0);
        sure();
        waitUntil("deleted", () -> server.last("proj/deleteproj") != null);
        assertEquals("21", server.last("proj/deleteproj").field("Id"));
    }

    @Test
    public void aProjectTypeNeedsANameIsAddedAndAnotherDeleted() {
        server.reply("proj/SaveProjTyp", "1");
        server.reply("proj/DeleteProjTyp", "1");
        click(projects.findViewById(R.id.btn_addproject));
        // The type list is reachable only through the project form's type row, so a form is opened
        // first.
        ProjTypeListActivity types = openTypes(next(projects, AddOrUpdateProjectVipActivity.class));

        click(types.findViewById(R.id.btn_addproject));
        Intent intent = shadowOf(types).getNextStartedActivityForResult().intent;
        AddOrUpdateProjTypeActivity add = Robolectric.buildActivity(AddOrUpdateProjTypeActivity.class, intent).setup().get();
        click(titleRight(add));
        // An empty type name gives the qingshuruxiangmuleixing toast and no save.
        assertEquals(add.getString(R.string.qingshuruxiangmuleixing), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("proj/SaveProjTyp"));
        ((TitleEditText) add.findViewById(R.id.tet_name)).setText("研发");
        click(titleRight(add));
        waitUntil("added", () -> add.isFinishing());
        assertEquals("研发", server.last("proj/SaveProjTyp").field("ProjTyp"));
        // The form ends with RESULT_OK, the code the type list receives.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        holdRow((ListView) types.findViewById(R.id.lv_project), 0);
        // The delete is confirmed by clicking the dialog's btn_dialog_right.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        waitUntil("deleted", () -> server.last("proj/DeleteProjTyp") != null);
        // Type 4 is the list's only row, so it is the one deleted.
        assertEquals("4", server.last("proj/DeleteProjTyp").field("Id"));
    }

    @Test
    public void aProjectFoundBySearchOpensInTheEditor() {
        click(projects.findViewById(R.id.ll_search));
        SearchProjectVipActivity search = next(projects, SearchProjectVipActivity.class);
        EditText input = search.findViewById(R.id.et_seach_input);
        input.setText("厂房");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.lv_list);
        // The reply is fixed, so the wait proves two things: that a getProjs request carried the
        // keyword in ProjName, and that its row was shown.
        waitUntil("found", () -> server.requests().stream().anyMatch(r -> r.path.equals("proj/getProjs")
                && "厂房".equals(r.field("ProjName"))) && rows(found) == 1);
        WorkTestSupport.tapRow(found, 0);
        AddOrUpdateProjectVipActivity edit = next(search, AddOrUpdateProjectVipActivity.class);
        // The editor opens filled with the name of the tapped project.
        assertEquals("新厂房", ((TitleEditText) edit.findViewById(R.id.tet_name)).getText());
    }

    @Test
    public void aProjectHeldForDeletingIsTheOneDeletedThoughTheListReloads() {
        // Two projects, 21 and 22, replacing the one-project reply from setUp.
        server.reply("proj/getProjs", "{\"totalPages\":1,\"items\":[{\"id\":21,\"projName\":\"新厂房\",\"projMgrUserId\":7},"
                + "{\"id\":22,\"projName\":\"旧仓库\",\"projMgrUserId\":7}]}");
        server.reply("proj/deleteproj", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_project_settings));
        ActivityController<ProjectSettingsActivity> plain = Robolectric.buildActivity(ProjectSettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        ListView rows = plain.get().findViewById(R.id.lv_project);
        // the screen's delayed auto refresh runs its course before the server's list changes
        afterAutoRefresh("projects", () -> rows(rows) == 2);
        // Row 1 is project 22, and holding it opens the delete dialog.
        holdRow(rows, 1);

        // the screen comes back while the dialog is open and the list reloads without the first row
        server.reply("proj/getProjs", "{\"totalPages\":1,\"items\":[{\"id\":22,\"projName\":\"旧仓库\",\"projMgrUserId\":7}]}");
        // Pausing and resuming reloads the list while the dialog is open; the new reply holds only
        // 22, now at row 0.
        plain.pause().resume();
        settle("reloaded", () -> rows(rows) == 1);
        sure();
        waitUntil("deleted", () -> server.last("proj/deleteproj") != null);
        // Project 22 must be the one deleted even though the reload moved it from row 1 to row 0.
        assertEquals("22", server.last("proj/deleteproj").field("Id"));
    }

    @Test
    public void aSearchKeepsItsKeywordAfterAProjectFoundIsEdited() {
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_project_settings));
        ProjectSettingsActivity plain = next(settings, ProjectSettingsActivity.class);
        click(plain.findViewById(R.id.ll_search));
        // Kept as a controller so the search screen can be paused and resumed after the editor
        // opens.
        ActivityController<SearchProjectActivity> search = Robolectric.buildActivity(SearchProjectActivity.class,
                shadowOf(plain).getNextStartedActivity()).setup();
        ListView found = search.get().findViewById(R.id.lv_list);
        // the search that the screen makes on opening is answered first: a reply that came in
        // after the keyword's search had cleared the list would add its rows too
        waitUntil("the opening search", () -> rows(found) == 1);
        EditText input = search.get().findViewById(R.id.et_seach_input);
        input.setText("厂房");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("found", () -> rows(found) == 1);
        WorkTestSupport.tapRow(found, 0);
        next(search.get(), AddOrUpdateProjectActivity.class);

        // back from the editor
        long asked = server.requests().stream().filter(r -> r.path.equals("proj/getProjs")).count();
        search.pause().resume();
        waitUntil("searched again", () -> server.requests().stream().filter(r -> r.path.equals("proj/getProjs")).count() > asked);
        // The newest request after the resume still carries the keyword in ProjName.
        assertEquals("厂房", server.last("proj/getProjs").field("ProjName"));
    }

    @Test
    public void aPlainProjectIsAddedWithTheManagerChosen() {
        server.reply("proj/insertproj", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_project_settings));
        ProjectSettingsActivity plain = next(settings, ProjectSettingsActivity.class);
        click(plain.findViewById(R.id.btn_addproject));
        AddOrUpdateProjectActivity add = next(plain, AddOrUpdateProjectActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("新仓库");
        // ll_proj starts the manager chooser; its answer is given with receiveResult using the
        // intent it started.
        click(add.findViewById(R.id.ll_proj));
        // requestorUserId 8 is expected back as ProjMgrUserId "8", and requestor as ProjMgr.
        OperatorUserEntity manager = new Gson().fromJson("{\"requestorUserId\":8,\"requestor\":\"李四\"}", OperatorUserEntity.class);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CHOOSE_OFFICER", manager));
        click(titleRight(add));
        waitUntil("added", add::isFinishing);
        ServerStandIn.Request sent = server.last("proj/insertproj");
        assertEquals("新仓库", sent.field("ProjName"));
        assertEquals("8", sent.field("ProjMgrUserId"));
        assertEquals("李四", sent.field("ProjMgr"));
    }
}
