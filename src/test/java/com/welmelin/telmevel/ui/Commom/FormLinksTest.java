/*
 * Drives each form chooser screen under Robolectric against a scripted ServerStandIn. A test
 * queues a JSON reply for the chooser's endpoint and launches the chooser from a blank host
 * activity. It then waits for the rows, taps one, and reads the result intent, or for
 * OtherFormChooseActivity the EventBus post. The launch arguments carry the ids of forms the claim
 * already links, so the assertions show which rows come up checked and in what order the chosen
 * forms return. setUp resets the user and the server before every test, so queued replies and
 * recorded requests never carry over.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.search;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.EntertainVehicleEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.StaffOutEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Linking earlier forms to a claim, one family a test: the chooser asks for the user's forms of that
 * kind, marks those the claim already links, and returns the tapped or checked forms.
 */
@RunWith(RobolectricTestRunner.class)
public class FormLinksTest {

    /** Three forms of one page; task 5 and 57 tell a linked form from one whose id merely contains it. */
    private static final String FORMS = "{\"totalPages\":1,\"items\":[{\"taskId\":5},{\"taskId\":57},{\"taskId\":6}]}";

    /**
     * Fresh for each test; every reply is queued on it before the chooser launches, and last(path)
     * gives back the request the chooser sent.
     */
    private ServerStandIn server;
    /**
     * A plain activity that only hosts the launches; each result is read from the chooser's own
     * shadow.
     */
    private Activity form;

    @Before
    public void setUp() {
        // Clears any user left by an earlier test before the new one is set below.
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the list only once its adapter holds exactly count rows, so a tap never lands on a
     * list that is still loading.
     */
    private static RecyclerView rows(Activity chooser, int id, int count) {
        RecyclerView list = chooser.findViewById(id);
        idleFor(500); // some lists refresh a moment after they open
        waitUntil("forms", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Checks one more row and confirms; gives the task ids returned under the key. */
    private static <T extends Parcelable> List<T> checkAndConfirm(Activity chooser, int listId, int row, String key) {
        // Every chooser here gets the three FORMS rows, so 3 is fixed; row is a zero-based
        // position, e.g. row 2 is task 6, and on a multi-select chooser the tap adds a check.
        tapRow(rows(chooser, listId, 3), row);
        confirm(chooser);
        // The chosen forms come back as a parcelable list under key; T is unchecked, so the
        // caller's element type must match what the chooser put.
        return shadowOf(chooser).getResultIntent().getParcelableArrayListExtra(key);
    }

    @Test
    public void advanceFormsLinkedKeepTheirCheckAndReturnWithTheNewOne() {
        server.reply("Advance/GetAdvances", "{\"totalPages\":1,\"items\":[{\"taskId\":5,\"advanceAmount\":100},"
                + "{\"taskId\":57,\"advanceAmount\":200},{\"taskId\":6,\"advanceAmount\":300}]}");
        // "5" is the id the claim already links; the chooser must check task 5 on load but not 57,
        // whose id only starts with 5.
        AdvanceChooseActivity.launchForResult(form, "5", 2, 2, "7", 7);
        AdvanceChooseActivity chooser = opened(form, AdvanceChooseActivity.class);
        // Tapping row 2 adds task 6, so confirm returns the pre-checked 5 followed by 6, in list
        // order.
        List<AdvanceFormsEntity> chosen = checkAndConfirm(chooser, R.id.rv_datas, 2, AdvanceChooseActivity.CHOOSE_ITEM);
        // The request carries Type "2", taken from the launch arguments.
        assertEquals("2", server.last("Advance/GetAdvances").field("Type"));
        assertEquals(2, chosen.size());
        assertEquals(5, chosen.get(0).getTaskId());
        assertEquals(6, chosen.get(1).getTaskId());
    }

    @Test
    public void feeFormOfTheCostCentreIsTappedAndReturned() {
        server.reply("Fee/GetRelevancyFeeAppList", FORMS);
        // This overload has no linked ids and cost centre "12", and is single choice: a tap
        // finishes with one form at once, with no confirm step.
        FeeChooseActivity.launchForResult(form, "", "12", 8);
        FeeChooseActivity chooser = opened(form, FeeChooseActivity.class);
        tapRow(rows(chooser, R.id.rv_datas, 3), 1);
        assertEquals("12", server.last("Fee/GetRelevancyFeeAppList").field("CostCenterId"));
        // Single choice returns one parcelable under "CHOOSEITEM"; row 1 is task 57.
        FeeEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("CHOOSEITEM");
        assertEquals(57, chosen.getTaskId());
    }

    @Test
    public void feeFormsCheckedStayCheckedAfterASearch() {
        server.reply("Fee/GetFeeForms", FORMS);
        // The multi-select launch reads Fee/GetFeeForms rather than GetRelevancyFeeAppList.
        FeeChooseActivity.launchForResult(form, "5", 2, 2, "7", 8);
        FeeChooseActivity chooser = opened(form, FeeChooseActivity.class);
        RecyclerView list = rows(chooser, R.id.rv_datas, 3);
        // Row 2 checks task 6; task 5 is already checked as linked.
        tapRow(list, 2);
        // The search reply drops 57 and puts 6 first, so the returned order must follow the new
        // list, 6 then 5, and both checks must survive the reload.
        server.reply("Fee/GetFeeForms", "{\"totalPages\":1,\"items\":[{\"taskId\":6},{\"taskId\":5}]}");
        search(chooser.etSeachInput, "6");
        waitUntil("search", () -> list.getAdapter().getItemCount() == 2);
        confirm(chooser);
        List<FeeEntity> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra(FeeChooseActivity.CHOOSE_ITEM);
        assertEquals(2, chosen.size());
        assertEquals(6, chosen.get(0).getTaskId());
        assertEquals(5, chosen.get(1).getTaskId());
    }

    @Test
    public void contractIsTappedAndReturned() {
        server.reply("PaymentApp/GetContractForms", FORMS);
        // The first argument picks the endpoint: 0 lists contract forms from GetContractForms, and
        // 1 below lists them from GetContractFormsV2.
        ContractChooseActivity.launchForResult(form, 0, "", 0, 9);
        ContractChooseActivity chooser = opened(form, ContractChooseActivity.class);
        tapRow(rows(chooser, R.id.rv_datas, 3), 2);
        ContractEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(ContractChooseActivity.CHOOSE_ITEM);
        assertEquals(6, chosen.getTaskId());

        // a payment by the contract's terms lists the contracts' payment lines
        server.reply("PaymentApp/GetContractFormsV2", FORMS);
        ContractChooseActivity.launchForResult(form, 1, "", 0, 9);
        ContractChooseActivity terms = opened(form, ContractChooseActivity.class);
        tapRow(rows(terms, R.id.rv_datas, 3), 2);
        chosen = shadowOf(terms).getResultIntent().getParcelableExtra(ContractChooseActivity.CHOOSE_ITEM);
        assertEquals(6, chosen.getTaskId());
    }

    @Test
    public void purchaseFormsLinkedKeepTheirCheck() {
        server.reply("Purchase/GetPurchases", FORMS);
        // Linked "5" is checked on load; tapping row 2 adds 6, giving two forms with 5 first.
        PurchaseChooseActivity.launchForResult(form, "5", 2, 0, "7", 10);
        PurchaseChooseActivity chooser = opened(form, PurchaseChooseActivity.class);
        List<PurchaseListEntity> chosen = checkAndConfirm(chooser, R.id.rv_datas, 2, PurchaseChooseActivity.CHOOSE_ITEM);
        assertEquals(2, chosen.size());
        assertEquals(5, chosen.get(0).getTaskId());
    }

    @Test
    public void accrualDetailIsTappedAndReturned() {
        // Accrual details carry taskId as a string, so the reply quotes the ids and the assertion
        // compares "57".
        server.reply("Accrued/GetAccruedList", "{\"totalPages\":1,\"items\":[{\"taskId\":\"5\"},{\"taskId\":\"57\"},{\"taskId\":\"6\"}]}");
        AccruedChooseActivity.launchForResult(form, "", 11);
        AccruedChooseActivity chooser = opened(form, AccruedChooseActivity.class);
        tapRow(rows(chooser, R.id.rv_datas, 3), 1);
        DetailEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        assertEquals("57", chosen.getTaskId());
    }

    @Test
    public void trainingFormsLinkedKeepTheirCheck() {
        server.reply("EmployeeTraining/GeEmployeeTrainingsForms", FORMS);
        EmployeeTrainChooseActivity.launchForResult(form, "5", 2, 0, "7", 12);
        EmployeeTrainChooseActivity chooser = opened(form, EmployeeTrainChooseActivity.class);
        // Training forms come back under "DATA" as StaffOutEntity; 5 stays checked and row 2 adds
        // 6, so 6 is second.
        List<StaffOutEntity> chosen = checkAndConfirm(chooser, R.id.rv_datas, 2, "DATA");
        assertEquals(2, chosen.size());
        assertEquals(6, chosen.get(1).getTaskId());
    }

    @Test
    public void entertainmentFormIsTappedAndReturned() {
        // A BackFormActivity, held as a BaseActivity, hosts this chooser in place of the plain
        // form.
        BaseActivity claim = Robolectric.buildActivity(BackFormActivity.class).setup().get();
        // Both lists get the same three forms, so the row count holds whichever endpoint the
        // launch arguments lead the chooser to call.
        server.reply("Entertainment/GetEntertainmentForms", FORMS);
        server.reply("Entertainment/GetEntertainmentList", FORMS);
        EntertainVehicleChooseActivity.launchForResult(claim, 1, 0, "F0003", "", "7", 13);
        EntertainVehicleChooseActivity chooser = opened(claim, EntertainVehicleChooseActivity.class);
        // This chooser's list has the id rv_contract; row 0 is task 5, returned at once under
        // "DATA".
        tapRow(rows(chooser, R.id.rv_contract, 3), 0);
        EntertainVehicleEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        assertEquals(5, chosen.getTaskId());
    }

    @Test
    public void staffOutFormWhoseIdOnlyContainsALinkedOneIsNotChecked() {
        server.reply("StaffOut/GetStaffOutForms", FORMS);
        // Linked "57" must check 57 alone; 5, whose id is contained in "57", stays unchecked, so
        // row 2 adds 6 and exactly 57 and 6 return.
        StaffOutChooseActivity.launchForResult(form, "57", 2, 0, "7", 20);
        StaffOutChooseActivity chooser = opened(form, StaffOutChooseActivity.class);
        List<StaffOutEntity> chosen = checkAndConfirm(chooser, R.id.rv_datas, 2, "DATA");
        assertEquals(2, chosen.size());
        assertEquals(57, chosen.get(0).getTaskId());
        assertEquals(6, chosen.get(1).getTaskId());
    }

    @Test
    public void specialRequirementFormIsTappedAndReturned() {
        server.reply("SpecialRequirements/GetSpecialRequirementsForms", FORMS);
        // Here the fifth argument is the int 7 where the other launches pass a string; single
        // choice returns row 1, task 57, under "DATA".
        SpecialRequirementChooseActivity.launchForResult(form, "", 1, 0, 7, 21);
        SpecialRequirementChooseActivity chooser = opened(form, SpecialRequirementChooseActivity.class);
        tapRow(rows(chooser, R.id.rv_datas, 3), 1);
        StaffOutEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        assertEquals(57, chosen.getTaskId());
    }

    @Test
    public void formsOfAKindTheUserHasNoneOfLeaveTheListEmpty() {
        // the server leaves the items out when the user has no such forms
        for (String path : new String[]{"StaffOut/GetStaffOutForms", "SpecialRequirements/GetSpecialRequirementsForms",
                "Store/GeStoreForms", "ReceiveBill/GetReceiveBillForms", "Purchase/GetPurchases"}) {
            // Only totalPages 0 and no items key at all; each chooser must end up with an empty
            // list from it.
            server.reply(path, "{\"totalPages\":0}");
        }
        // Each chooser is launched and checked before the next, so each assertNoForms looks at the
        // request for its own path.
        StaffOutChooseActivity.launchForResult(form, "", 1, 0, "7", 20);
        assertNoForms(opened(form, StaffOutChooseActivity.class), R.id.rv_datas, "StaffOut/GetStaffOutForms");
        SpecialRequirementChooseActivity.launchForResult(form, "", 1, 0, 7, 21);
        assertNoForms(opened(form, SpecialRequirementChooseActivity.class), R.id.rv_datas, "SpecialRequirements/GetSpecialRequirementsForms");
        StoreAppChooseActivity.launchForResult(form, "", 1, 1, "7", 18);
        assertNoForms(opened(form, StoreAppChooseActivity.class), R.id.rv_datas, "Store/GeStoreForms");
        ReceiveBillFormChooseActivity.launchForResult(form, 1, 0, "", 22);
        // ReceiveBillFormChooseActivity holds its forms in rv_forms, not rv_datas.
        assertNoForms(opened(form, ReceiveBillFormChooseActivity.class), R.id.rv_forms, "ReceiveBill/GetReceiveBillForms");
        PurchaseChooseActivity.launchForResult(form, "", 1, 0, "7", 10);
        assertNoForms(opened(form, PurchaseChooseActivity.class), R.id.rv_datas, "Purchase/GetPurchases");
    }

    /**
     * Waits until the chooser has actually asked for path, because an empty list read before the
     * request would pass without proving anything.
     */
    private void assertNoForms(Activity chooser, int listId, String path) {
        idleFor(500);
        waitUntil(path, () -> server.last(path) != null);
        RecyclerView list = chooser.findViewById(listId);
        // getData counts forms only; this adapter type's item count can also include header,
        // footer or empty-view rows.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void vehicleFormsLinkedKeepTheirCheck() {
        server.reply("VehicleApp/GetVehicleForms", FORMS);
        // Ids are linked as a comma-separated list: "5,6" checks both 5 and 6, and tapping row 1
        // adds 57, so all three return.
        VehicleFormChooseActivity.launchForResult(form, "5,6", 2, 0, "7", 25);
        VehicleFormChooseActivity chooser = opened(form, VehicleFormChooseActivity.class);
        List<StaffOutEntity> chosen = checkAndConfirm(chooser, R.id.rv_datas, 1, "DATA");
        assertEquals(3, chosen.size());
    }

    /**
     * Plays the claim screen's part: it keeps the last ArrayList of FormEntity posted on the
     * default EventBus.
     */
    public static class Posted {
        List<FormEntity> forms;

        /**
         * EventBus matches a subscriber by the posted object's type, so this method receives a
         * posted ArrayList.
         */
        @Subscribe
        public void on(ArrayList<FormEntity> forms) {
            this.forms = forms;
        }
    }

    @Test
    public void otherFormsCheckedArePostedToTheClaim() {
        Posted claim = new Posted();
        // Registered before the launch so the post made on confirm is not missed, and unregistered
        // in finally so the default bus never keeps it into later tests.
        EventBus.getDefault().register(claim);
        try {
            server.reply("PaymentApp/GetAppForms", FORMS);
            // This chooser is started with launch rather than for a result, so the choice reaches
            // the claim only through the bus.
            OtherFormChooseActivity.launch(form, "0");
            OtherFormChooseActivity chooser = next(form, OtherFormChooseActivity.class);
            // Row 1 is task 57; confirm must post a one-item list holding it.
            tapRow(rows(chooser, R.id.rv_forms, 3), 1);
            confirm(chooser);
            assertEquals(1, claim.forms.size());
            assertEquals(57, claim.forms.get(0).getTaskId());
        } finally {
            EventBus.getDefault().unregister(claim);
        }
    }
}
