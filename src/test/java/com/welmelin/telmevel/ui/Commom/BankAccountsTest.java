/*
 * Drives the payee account screens against ServerStandIn. Each test registers the replies a screen
 * will ask for, opens the screen from a bare host activity and taps through it. It then checks
 * both the request fields that were sent and the entity handed back in the result intent. setUp
 * forgets the cached user, resets the server and sets a non-admin user before building the host,
 * so every test starts alike. The branch lookup walks four chooser screens forward and then passes
 * each answer back in reverse.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.answer;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.ui.Commom.adapter.ProvinceChooseActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Payee bank accounts: one picked from the user's list, a new one whose bank branch is looked up
 * through clearing bank, province, city and branch, and one deleted from the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class BankAccountsTest {

    private ServerStandIn server;
    /**
     * A plain activity used only as the caller that launches screens for a result.
     */
    private Activity form;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Waits until the list shows exactly count rows, then returns it. A count that never arrives
     * fails after waitUntil's ten seconds.
     */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_datas);
        waitUntil("rows of " + screen.getClass().getSimpleName(), () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void aPayeeAccountIsPickedFromTheUsersList() {
        // The reply is registered before launching, so it is ready when the chooser asks for its
        // list on opening.
        server.reply("Payee/GetAllPayees", "{\"totalPages\":1,\"items\":[{\"id\":3,\"payee\":\"张三\",\"bankAccount\":\"6222\"}]}");
        UserBankChooseActivity.launchForResult(form, "", 30);
        UserBankChooseActivity chooser = opened(form, UserBankChooseActivity.class);
        tapRow(rows(chooser, 1), 0);
        // Tapping a row is enough: the chooser puts the tapped account into its result under DATA
        // without a confirm step.
        UserBankEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        assertEquals("6222", chosen.getBankAccount());
    }

    @Test
    public void aNewPayeeWithTheBranchLookedUpIsSavedAndReturned() {
        server.reply("Payee/GetAllPayees", "{\"totalPages\":1,\"items\":[]}");
        UserBankChooseActivity.launchForResult(form, "", 30);
        UserBankChooseActivity chooser = opened(form, UserBankChooseActivity.class);
        click(chooser.findViewById(R.id.btn_add));
        NewUserBankActivity account = opened(chooser, NewUserBankActivity.class);

        // All four lookup replies are registered up front, one for each chooser the chain opens.
        server.reply("BankLineNo/GetClearingBanks", "{\"totalPages\":1,\"items\":[{\"clearingBank\":\"工商银行\",\"clearingBankCode\":\"102\"}]}");
        server.reply("BankLineNo/GetProvinces", "[{\"provinceCode\":\"31\",\"provinceName\":\"上海\"}]");
        server.reply("BankLineNo/GetCitys", "[{\"cityCode\":\"2900\",\"cityName\":\"上海市\"}]");
        server.reply("BankLineNo/GetBankNames", "{\"totalPages\":1,\"items\":[{\"bankNo\":\"102290000001\",\"bankName\":\"工商银行浦东支行\","
                + "\"clearingBank\":\"工商银行\",\"clearingBankCode\":\"102\",\"provinceCode\":\"31\",\"provinceName\":\"上海\","
                + "\"cityCode\":\"2900\",\"cityName\":\"上海市\"}]}");
        click(account.ttvBankName);
        ClearingBankActivity clearing = opened(account, ClearingBankActivity.class);
        tapRow(rows(clearing, 1), 0);
        ProvinceChooseActivity province = opened(clearing, ProvinceChooseActivity.class);
        tapRow(rows(province, 1), 0);
        BankCityChooseActivity city = opened(province, BankCityChooseActivity.class);
        tapRow(rows(city, 1), 0);
        // The city request carries the province code chosen one step earlier, which shows the
        // choice flows forward.
        assertEquals("31", server.last("BankLineNo/GetCitys").field("ProvinceCode"));
        BankNameChooseActivity branch = opened(city, BankNameChooseActivity.class);
        tapRow(rows(branch, 1), 0);
        ServerStandIn.Request asked = server.last("BankLineNo/GetBankNames");
        assertEquals("102", asked.field("ClearingBankCode"));
        assertEquals("2900", asked.field("CityCode"));
        // Answers go back innermost first. Each screen gets its child's result before it answers
        // its own parent, and only then can the account form show the joined province and city.
        answer(city, branch);
        answer(province, city);
        answer(clearing, province);
        answer(account, clearing);
        assertEquals("上海/上海市", account.ttvProvince.getText());

        // The reply body is the new payee's id. The returned entity must carry it as its id, 15.
        server.reply("Payee/InsertPayee", "15");
        account.tetPayee.setText("李四");
        account.tetBankAccount.setText("6222001");
        click(account.findViewById(R.id.btn_add));
        // The account screen finishing is the sign that the save reply arrived.
        waitUntil("saved", () -> account.isFinishing());
        ServerStandIn.Request sent = server.last("Payee/InsertPayee");
        assertEquals("李四", sent.field("Payee"));
        assertEquals("102290000001", sent.field("CNAPS"));
        assertEquals("工商银行浦东支行", sent.field("BankOutlets"));
        answer(chooser, account);
        UserBankEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        // The id comes from the InsertPayee reply, while the account number comes from what was
        // typed, so both sources are checked.
        assertEquals(15, chosen.getId());
        assertEquals("6222001", chosen.getBankAccount());
    }

    /**
     * Only the foreign-bank fields are filled here; the branch lookup is skipped altogether.
     */
    @Test
    public void aNewPayeesRoutingNumberAndSwiftCodeAreReturnedAsSaved() {
        server.reply("Payee/GetAllPayees", "{\"totalPages\":1,\"items\":[]}");
        UserBankChooseActivity.launchForResult(form, "", 30);
        UserBankChooseActivity chooser = opened(form, UserBankChooseActivity.class);
        click(chooser.findViewById(R.id.btn_add));
        NewUserBankActivity account = opened(chooser, NewUserBankActivity.class);
        server.reply("Payee/InsertPayee", "16");
        account.tetPayee.setText("Smith");
        account.tetBankAccount.setText("40001");
        account.tetRoutingNumber.setText("021000021");
        account.tetSwiftCode.setText("CHASUS33");
        click(account.findViewById(R.id.btn_add));
        waitUntil("saved", () -> account.isFinishing());
        assertEquals("021000021", server.last("Payee/InsertPayee").field("RoutingNumber"));
        answer(chooser, account);
        UserBankEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        // The reply carries only the id, 16, so both values must have been copied from the form
        // into the returned entity.
        assertEquals("021000021", chosen.getRoutingNumber());
        assertEquals("CHASUS33", chosen.getSwiftCode());
    }

    @Test
    public void aPayeeIsDeletedFromTheManagerAfterConfirming() {
        server.reply("Payee/GetPayees", "{\"totalPages\":1,\"items\":[{\"id\":3,\"payee\":\"张三\"}]}");
        UserBankManagerActivity.launchForResult(form, 31);
        UserBankManagerActivity manager = opened(form, UserBankManagerActivity.class);
        RecyclerView list = rows(manager, 1);
        server.reply("Payee/DeletePayee", "1");
        // Holding the row brings up a CommonDialog, and its right button confirms the delete.
        WorkTestSupport.holdRow(list, 0);
        click(((CommonDialog) ShadowDialog.getLatestDialog()).getrightbtn());
        // The test waits for the request to reach the server, because the screen's own state is
        // not checked.
        waitUntil("deleted", () -> server.last("Payee/DeletePayee") != null);
        // Id 3 is the row's id from the GetPayees reply, sent back as the delete's Id field.
        assertEquals("3", server.last("Payee/DeletePayee").field("Id"));
    }
}
