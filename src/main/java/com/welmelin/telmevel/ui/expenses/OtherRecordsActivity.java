/*
 * Shows two paged lists of travel orders for one of four sources, chosen by the TYPE extra, with
 * radio buttons and a sliding indicator kept in step with a ViewPager. The first page can enter a
 * batch-import mode in which rows can be checked, with a select-all control and a selected/total
 * counter. Moving to the second page always leaves that mode. On import, checked rows from the
 * first page become import entities that are sent as Gson JSON through NetAPI, and the first page
 * reloads on success; type 4 instead hands the checked rows to ImportTmcOrderActivity. The shared
 * state is the type field, the fragments list whose index 0 is the importable page, and the edit
 * flag held by that page's adapter.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CtripOrderEntity;
import com.welmelin.telmevel.entity.DidiDetailsEntity;
import com.welmelin.telmevel.entity.ImportCtripEntity;
import com.welmelin.telmevel.entity.ImportDidiEntity;
import com.welmelin.telmevel.entity.MyCommitNumberEntity;
import com.welmelin.telmevel.entity.TmcOrderEntity;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.fragment.DidiListFragment;
import com.welmelin.telmevel.ui.expenses.fragment.OtherRecordsFragment;
import com.welmelin.telmevel.ui.expenses.fragment.TmcListFragment;
import com.welmelin.telmevel.ui.work.adapter.ApprovePageAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 差旅单据
 */
public class OtherRecordsActivity extends BaseActivity {
    /**
     * Layout params of the tab indicator. setParams sets the width to half the window, and
     * onPageScrolled changes only the left margin, so the same instance is reused throughout.
     */
    private LinearLayout.LayoutParams param;
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private View indicator;
    /**
     * Index 0 is the page that supports batch import and index 1 is the other page. Every cast in
     * this class reads index 0, so the add order in addFragment must stay as it is.
     */
    private ArrayList<Fragment> fragments;
    private ApprovePageAdapter adapter;
    /**
     * Batch-import toggle in the title bar, created in initTitle. Its text switches between the
     * import label and cancel to mirror the first page adapter's edit flag.
     */
    private TextView rightView;
    private MyCommitNumberEntity numberEntity;
    /**
     * 1 酒店
     * 2 携程
     * 3 滴滴
     * 4 商旅
     */
    private int type = 1;

    /**
     * Select-all control. Its selected state, not a checked state, records whether all rows are
     * checked; onClick and getSelectNum both set it.
     */
    TextView cbChooseAll;
    TextView tvSelectall;
    /**
     * Counter text in the form selected/total, for example "3/8".
     */
    TextView tvSelectNum;
    Button btnImport;
    /**
     * Bottom bar that is shown only while batch-import mode is on.
     */
    LinearLayout llBottom;
    /**
     * Kept as fields so the import callbacks can reload the first page and onDestroy can reach
     * both pages.
     */
    Fragment firstFragment;
    Fragment secondFragment;
    /**
     * Passed only to the DidiListFragment pages used by type 3.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so type and account are already set when any
        // setup code runs. Without extras, type stays 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when TYPE is absent, and 0 matches no case in initTitle or
            // addFragment.
            this.type = extras.getInt("TYPE");
            this.account = extras.getString("account");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The title is chosen by type; a type outside 1 to 4 leaves it unchanged.
        switch (type) {
            case 1:
                titleBar.setTitle(getString(R.string.hotel));
                break;
            case 2:
                titleBar.setTitle(getString(R.string.ciechengctrip));
                break;
            case 3:
                titleBar.setTitle(getString(R.string.didichuxing));
                break;
            case 4:
                titleBar.setTitle(getString(R.string.shanglvchuxing));
                break;
        }

        // The button starts hidden. addFragment shows it only for types 2, 3 and 4, so type 1
        // never offers batch import.
        rightView = new TextView(this);
        rightView.setText(getString(R.string.piliangdaoru));
        rightView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(rightView);
        rightView.setVisibility(View.GONE);
        // Toggles batch-import mode on the first page. Leaving the mode hides the bottom bar.
        // Entering it first clears every row's check so the counter can start at zero, for example
        // "0/6" for six rows. The three branches differ only in fragment and entity types, and
        // type 1 has no branch.
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {
                    // The adapter's edit flag is the only record of whether the mode is on.
                    if (((DidiListFragment) fragments.get(0)).getAdapter().isEdit()) {
                        ((DidiListFragment) fragments.get(0)).getAdapter().setEdit(false);
                        rightView.setText(getString(R.string.piliangdaoru));
                        llBottom.setVisibility(View.GONE);
                    } else {
                        List<DidiDetailsEntity> lists = ((DidiListFragment) fragments.get(0)).getLists();
                        if (lists != null) {
                            for (int i = 0; i < lists.size(); i++) {
                                lists.get(i).setCheck(false);
                            }
                        }
                        ((DidiListFragment) fragments.get(0)).getAdapter().setEdit(true);
                        rightView.setText(getString(R.string.cancel));
                        llBottom.setVisibility(View.VISIBLE);
                        // The counter is reset directly here instead of through a
                        // MyApproveNumEvent.
                        tvSelectNum.setText("0/" + ((DidiListFragment) fragments.get(0)).getLists().size());
                    }
                } else if (type == 2) {
                    if (((OtherRecordsFragment) fragments.get(0)).getAdapter().isEdit()) {
                        ((OtherRecordsFragment) fragments.get(0)).getAdapter().setEdit(false);
                        rightView.setText(getString(R.string.piliangdaoru));
                        llBottom.setVisibility(View.GONE);
                    } else {
                        List<CtripOrderEntity.ItemsEntity> lists = ((OtherRecordsFragment) fragments.get(0)).getLists();
                        if (lists != null) {
                            for (int i = 0; i < lists.size(); i++) {
                                lists.get(i).setCheck(false);
                            }
                        }
                        ((OtherRecordsFragment) fragments.get(0)).getAdapter().setEdit(true);
                        rightView.setText(getString(R.string.cancel));
                        llBottom.setVisibility(View.VISIBLE);
                        tvSelectNum.setText("0/" + ((OtherRecordsFragment) fragments.get(0)).getLists().size());
                    }
                } else if (type == 4) {
                    if (((TmcListFragment) fragments.get(0)).getAdapter().isEdit()) {
                        ((TmcListFragment) fragments.get(0)).getAdapter().setEdit(false);
                        rightView.setText(getString(R.string.piliangdaoru));
                        llBottom.setVisibility(View.GONE);
                    } else {
                        List<TmcOrderEntity> lists = ((TmcListFragment) fragments.get(0)).getLists();
                        if (lists != null) {
                            for (int i = 0; i < lists.size(); i++) {
                                lists.get(i).setCheck(false);
                            }
                        }
                        ((TmcListFragment) fragments.get(0)).getAdapter().setEdit(true);
                        rightView.setText(getString(R.string.cancel));
                        llBottom.setVisibility(View.VISIBLE);
                        tvSelectNum.setText("0/" + ((TmcListFragment) fragments.get(0)).getLists().size());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // addFragment uses rightView, so this relies on initTitle having run first.
        setContentViewMy(R.layout.activity_other_records);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_approve);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        setParams();
        addFragment();

    }

    private void setParams() {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // With two tabs the indicator is half the window width; a 1080 px window gives 540 px.
        param.width = AppInfoUtil.getInstance(OtherRecordsActivity.this).getWindowWidth() / 2;
        indicator.setLayoutParams(param);
    }

    /**
     * Type 1 uses OtherRecordsFragment with modes 1 and 2, type 2 uses modes 3 and 4, type 3 uses
     * DidiListFragment 0 and 1 with the account, and type 4 uses TmcListFragment 0 and 1.
     */
    private void addFragment() {
        fragments = new ArrayList<>();
        if (type == 1) {
            firstFragment = OtherRecordsFragment.newInstance(1);
            secondFragment = OtherRecordsFragment.newInstance(2);
        } else if (type == 2) {
            firstFragment = OtherRecordsFragment.newInstance(3);
            secondFragment = OtherRecordsFragment.newInstance(4);
            // Showing the button here works only because initTitle has already created rightView.
            rightView.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            firstFragment = DidiListFragment.newInstance(0, this.account);
            secondFragment = DidiListFragment.newInstance(1, this.account);
            rightView.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            firstFragment = TmcListFragment.newInstance(0);
            secondFragment = TmcListFragment.newInstance(1);
            rightView.setVisibility(View.VISIBLE);
        }


        fragments.add(firstFragment);
        fragments.add(secondFragment);
        // The adapter receives the list in order, so each page position equals its list index.
        adapter = new ApprovePageAdapter(getSupportFragmentManager(), fragments, OtherRecordsActivity.this);
        viewPager.setAdapter(adapter);
    }


    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        // Clicks on the select-all control are routed to this activity's onClick.
        cbChooseAll.setOnClickListener(this);
        // The radio buttons drive the pager: apply_submit selects page 0 and apply_not_submit
        // selects page 1. For types 2 to 4, leaving page 0 hides the import button and bar and
        // turns edit mode off, so the first page is back in its plain state when the user returns.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.apply_not_submit) {
                    viewPager.setCurrentItem(1);
                    if (type == 2 || type == 3|| type==4) {
                        rightView.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);
                        if (type == 3) {
                            ((DidiListFragment) fragments.get(0)).getAdapter().setEdit(false);
                        } else if(type==2){
                            ((OtherRecordsFragment) fragments.get(0)).getAdapter().setEdit(false);
                        } else if(type==4){
                            ((TmcListFragment) fragments.get(0)).getAdapter().setEdit(false);
                        }
                        // The label is restored so the button reads as import again when it
                        // reappears.
                        rightView.setText(getString(R.string.piliangdaoru));
                    }
                } else if (i == R.id.apply_submit) {
                    viewPager.setCurrentItem(0);
                    if (type == 2 || type == 3|| type==4) {
                        // Returning to page 0 shows the button but keeps the bar hidden, because
                        // edit mode was turned off on leaving.
                        rightView.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Page changes move the indicator and keep the radio group in step. RadioGroup.check on an
        // id that is already checked does not fire the listener again, so the radio and page
        // listeners do not trigger each other in a loop.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {

            }

            // The margin equals width times (position plus offset). With a width of 540, position
            // 0 and offset 0.5 give 270, and position 1 with offset 0 gives 540. For position 0
            // both branches compute the same value.
            public void onPageScrolled(int i, float v, int i1) {
                if (i == 0) {
                    param.setMargins((int) (param.width * v), 0, 0, 0);
                } else {
                    param.setMargins(param.width * i + (int) (param.width * v), 0, 0, 0);
                }
                indicator.setLayoutParams(param);
            }

            // Mirrors the radio listener for pages changed by swiping.
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        radioGroup.check(R.id.apply_submit);
                        if (type == 2 || type == 3|| type==4) {
                            rightView.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.GONE);

                        }
                        break;
                    case 1:
                        radioGroup.check(R.id.apply_not_submit);
                        if (type == 2 || type == 3) {
                            rightView.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                            if (type == 3) {
                                ((DidiListFragment) fragments.get(0)).getAdapter().setEdit(false);
                            } else if(type==2){
                                ((OtherRecordsFragment) fragments.get(0)).getAdapter().setEdit(false);
                            } else if(type==4){
                                ((TmcListFragment) fragments.get(0)).getAdapter().setEdit(false);
                            }
                            rightView.setText(getString(R.string.piliangdaoru));
                        }
                        break;
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Select-all for the first page. If the control is not selected, every row is checked and
        // the counter reads "n/n", for example "5/5". Otherwise every row is cleared and the
        // counter reads "0/n". notifyDataSetChanged then redraws the rows with their new check
        // marks.
        if (v.getId() == R.id.cb_choose_all) {
            if (type == 3) {
                List<DidiDetailsEntity> lists = ((DidiListFragment) fragments.get(0)).getLists();
                // The control's selected state decides the direction, not the rows themselves, so
                // getSelectNum must keep that state in step with the real count.
                if (!cbChooseAll.isSelected()) {
                    cbChooseAll.setSelected(true);
                    if (lists != null) {
                        for (int i = 0; i < lists.size(); i++) {
                            lists.get(i).setCheck(true);
                        }
                        tvSelectNum.setText(lists.size() + "/" + lists.size());
                    }

                } else {
                    cbChooseAll.setSelected(false);
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setCheck(false);
                    }
                    tvSelectNum.setText("0/" + (lists.size()));
                }
                ((DidiListFragment) fragments.get(0)).getAdapter().notifyDataSetChanged();
            } else if (type == 2) {
                List<CtripOrderEntity.ItemsEntity> lists = ((OtherRecordsFragment) fragments.get(0)).getLists();
                if (!cbChooseAll.isSelected()) {
                    cbChooseAll.setSelected(true);
                    if (lists != null) {
                        for (int i = 0; i < lists.size(); i++) {
                            lists.get(i).setCheck(true);
                        }
                        tvSelectNum.setText(lists.size() + "/" + lists.size());
                    }

                } else {
                    cbChooseAll.setSelected(false);
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setCheck(false);
                    }
                    tvSelectNum.setText("0/" + (lists.size()));
                }
                ((OtherRecordsFragment) fragments.get(0)).getAdapter().notifyDataSetChanged();
            } else if (type == 4) {
                List<TmcOrderEntity> lists = ((TmcListFragment) fragments.get(0)).getLists();
                if (!cbChooseAll.isSelected()) {
                    cbChooseAll.setSelected(true);
                    if (lists != null) {
                        for (int i = 0; i < lists.size(); i++) {
                            lists.get(i).setCheck(true);
                        }
                        tvSelectNum.setText(lists.size() + "/" + lists.size());
                    }

                } else {
                    cbChooseAll.setSelected(false);
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setCheck(false);
                    }
                    tvSelectNum.setText("0/" + (lists.size()));
                }
                ((TmcListFragment) fragments.get(0)).getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Calls onDestroy directly on both page fragments before the activity's own onDestroy.
        firstFragment.onDestroy();
        secondFragment.onDestroy();
        super.onDestroy();
    }

    /**
     * Batch import for the current type, reading checked rows from the first page only. Types 2
     * and 3 build import entities, serialize them with Gson and post them; when no row is checked,
     * a toast shows and nothing is sent. Type 4 defers to tmcBatchImport, and type 1 does nothing.
     */
    public void onViewClicked() {
        if (type == 3) {
            List<DidiDetailsEntity> submitList = new ArrayList<>();
            List<DidiDetailsEntity> lists = ((DidiListFragment) fragments.get(0)).getLists();
            for (DidiDetailsEntity entity : lists) {
                if (entity.isCheck()) {
                    submitList.add(entity);
                }
            }

            if (submitList.size() == 0) {
                TostUtil.show(getString(R.string.import_lessone));
            } else {
                List<ImportDidiEntity> importList = new ArrayList<>();

                for (DidiDetailsEntity entity : submitList) {
                    ImportDidiEntity importDidiEntity = new ImportDidiEntity();

                    // The data source is a fixed constant for each import path: 14 here and 10 for
                    // type 2.
                    importDidiEntity.setDataSource(14);
                    importDidiEntity.setExpenseCat(entity.getExpenseCat());
                    importDidiEntity.setExpenseCatCode(entity.getExpenseCatCode());
                    importDidiEntity.setExpenseCode(entity.getExpenseCode());
                    importDidiEntity.setExpenseType(entity.getExpenseType());
                    importDidiEntity.setExpenseIcon(entity.getExpenseIcon());
                    importDidiEntity.setTag(entity.getTag());
                    importDidiEntity.setType(entity.getReimbursementTypId());
                    // Keeps the part before the first space and swaps hyphens for slashes, so
                    // "yyyy-MM-dd HH:mm" becomes "yyyy/MM/dd".
                    importDidiEntity.setExpenseDate(entity.getDeparture_time().split(" ")[0].replace("-", "/"));
                    importDidiEntity.setDidiOrderId(entity.getOrder_id());
                    importDidiEntity.setRemark(entity.getRemark());
                    // The tag decides which field group receives times and place names. "Trans"
                    // fills the Trans fields, "Taxi" fills the Taxi fields, and any other tag
                    // leaves both empty. Times pass through TimeUtile.didiTimeChange.
                    if ("Trans".equals(importDidiEntity.getTag())) {
                        importDidiEntity.setTransFromDate(TimeUtile.didiTimeChange(entity.getDeparture_time()));
                        importDidiEntity.setTransToDate(TimeUtile.didiTimeChange(entity.getFinish_time()));
                        importDidiEntity.setTransDCityName(entity.getStart_name());
                        importDidiEntity.setTransACityName(entity.getEnd_name());

                    } else if ("Taxi".equals(importDidiEntity.getTag())) {
                        importDidiEntity.setTaxiFromDate(TimeUtile.didiTimeChange(entity.getDeparture_time()));
                        importDidiEntity.setTaxiToDate(TimeUtile.didiTimeChange(entity.getFinish_time()));
                        importDidiEntity.setTaxiDCityName(entity.getStart_name());
                        importDidiEntity.setTaxiACityName(entity.getEnd_name());
                    }

                    // A pay_type of 1 maps to id 1 with the gerenzhifu1 label; any other value
                    // maps to id 2 with the qiyezhifu1 label.
                    importDidiEntity.setPayTypeId(entity.getPay_type()==1?1:2);
                    importDidiEntity.setPayType(getString(entity.getPay_type()==1? R.string.gerenzhifu1:R.string.qiyezhifu1));
                    // The amount follows the first page's pay-type filter: null uses total_price,
                    // "1" uses personal_real_pay and "0" uses company_real_pay. Any other value
                    // sets no amount here.
                    if (((DidiListFragment) fragments.get(0)).getPayType() == null) {
                        importDidiEntity.setAmount(entity.getTotal_price());
                    } else if ("1".equals(((DidiListFragment) fragments.get(0)).getPayType())) {
                        importDidiEntity.setAmount(entity.getPersonal_real_pay());
                    } else if ("0".equals(((DidiListFragment) fragments.get(0)).getPayType())) {
                        importDidiEntity.setAmount(entity.getCompany_real_pay());
                    }

                    // The local-currency amount copies whatever amount the entity holds at this
                    // point.
                    importDidiEntity.setLocalCyAmount(importDidiEntity.getAmount());
                    importList.add(importDidiEntity);
                }
                // The whole selection is sent in one request as a single JSON array.
                importDidi(new Gson().toJson(importList));

            }
        } else if (type == 2) {
            List<CtripOrderEntity.ItemsEntity> submitList = new ArrayList<>();
            List<CtripOrderEntity.ItemsEntity> lists = ((OtherRecordsFragment) fragments.get(0)).getLists();
            for (CtripOrderEntity.ItemsEntity entity : lists) {
                if (entity.isCheck()) {
                    submitList.add(entity);
                }
            }

            if (submitList.size() == 0) {
                TostUtil.show(getString(R.string.import_lessone));
            } else {
                List<ImportCtripEntity> importList = new ArrayList<>();

                for (CtripOrderEntity.ItemsEntity entity : submitList) {
                    ImportCtripEntity importCtripEntity = new ImportCtripEntity();

                    importCtripEntity.setDataSource( 10);
                    importCtripEntity.setExpenseCat(entity.getExpenseCat());
                    importCtripEntity.setExpenseCatCode(entity.getExpenseCatCode());
                    importCtripEntity.setExpenseCode(entity.getExpenseCode());
                    importCtripEntity.setExpenseType(entity.getExpenseType());
                    importCtripEntity.setExpenseIcon(entity.getExpenseIcon());
                    importCtripEntity.setTag(entity.getTag());
                    importCtripEntity.setType(entity.getReimbursementTypId());
                    // The expense date is createTime unchanged, unlike the reformatted date used
                    // for type 3.
                    importCtripEntity.setExpenseDate(entity.getCreateTime());
                    importCtripEntity.setOrderId(entity.getOrderID());
                    // The remark joins orderDate and name with one space.
                    importCtripEntity.setRemark(entity.getOrderDate()+" "+entity.getName());

                    importCtripEntity.setInvoiceType(entity.getInvoiceType());
                    importCtripEntity.setInvoiceTypeCode(entity.getInvoiceTypeCode());
                    importCtripEntity.setInvoiceTypeName(entity.getInvoiceTypeName());
                    importCtripEntity.setTaxRate(entity.getTaxRate());
                    // orderType picks the extra fields. 2 copies the air-ticket price and fee
                    // fields, 4 fills the hotel fields and 6 fills departure and destination.
                    // Other order types get only the common fields.
                    if (entity.getOrderType() == 2) {
                        importCtripEntity.setAirTicketPrice(entity.getAirTicketPrice());
                        importCtripEntity.setAirlineFuelFee(entity.getAirlineFuelFee());
                        importCtripEntity.setDevelopmentFund(entity.getDevelopmentFund());
                        importCtripEntity.setFuelSurcharge(entity.getFuelSurcharge());
                        importCtripEntity.setOtherTaxes(entity.getOtherTaxes());
                    }
                    if (entity.getOrderType() == 2) {

                    }
                    if (entity.getOrderType() == 4) {
                        importCtripEntity.setCityCode(entity.getCityCode());
                        importCtripEntity.setCityName(entity.getCityName());
                        importCtripEntity.setCityType("1");
                        // The order date is split on "-" into check-in and check-out, so "A-B"
                        // gives A and B. If the string is blank or splits into fewer than two
                        // parts, the dates and totalDays stay unset.
                        if (!StringUtil.isBlank(entity.getOrderDate())) {
                            if (entity.getOrderDate().split("-").length > 1) {
                                importCtripEntity.setCheckInDate(entity.getOrderDate().split("-")[0]);
                                importCtripEntity.setCheckOutDate(entity.getOrderDate().split("-")[1]);
                                importCtripEntity.setTotalDays(TimeUtile.daysBetween(entity.getOrderDate().split("-")[0], entity.getOrderDate().split("-")[1], ""));
                            }
                        }
                        importCtripEntity.setHotelName(entity.getName());
                        // The room count comes from the row's quantity.
                        importCtripEntity.setRooms(entity.getQuantity());

                    }
                    if (entity.getOrderType() == 6) {
                        importCtripEntity.setTransDCityName(entity.getDeparture());
                        importCtripEntity.setTransACityName(entity.getDestination());
                        // The same split on "-" supplies the travel from and to dates.
                        if (!StringUtil.isBlank(entity.getOrderDate()) && entity.getOrderDate().split("-").length > 1) {
                            importCtripEntity.setTransFromDate(entity.getOrderDate().split("-")[0]);
                            importCtripEntity.setTransToDate(entity.getOrderDate().split("-")[1]);
                        }
                    }
                    // Both the amount and the local amount use the amount's toString.
                    importCtripEntity.setAmount(entity.getAmount().toString());

                    importCtripEntity.setLocalCyAmount(entity.getAmount().toString());
                    importList.add(importCtripEntity);
                }
                importCtrip(new Gson().toJson(importList));

            }
        }else if(type==4){
            // Type 4 opens a separate screen instead of posting from here.
            tmcBatchImport();
        }
    }

    public void importDidi(String list) {
        // Progress is shown in start and dismissed in complite; the request is tagged with TAG.
        NetAPI.importDidiList(list, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String object) {
                TostUtil.show(getString(R.string.succeed));
                // After a successful import the first page fetches its list again through
                // getFirstData. The instanceof check guards the cast, since firstFragment's class
                // depends on type.
                if (firstFragment != null) {
                    if (firstFragment instanceof DidiListFragment) {
                        ((DidiListFragment) firstFragment).getFirstData();
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, this.TAG);
    }
    public void importCtrip(String list) {
        NetAPI.importCtripList(list, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String object) {
                TostUtil.show(getString(R.string.succeed));
                // After a successful import the first page reloads through getFirstData; the
                // instanceof check guards the cast.
                if (firstFragment != null) {
                    if (firstFragment instanceof OtherRecordsFragment) {
                        ((OtherRecordsFragment) firstFragment).getFirstData();
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                dissmisProgress();
            }


            @Override
            public void complite() {

            }
        }, this.TAG);
    }

    /**
     * EventBus subscriber that runs on the main thread. It copies the event's counts into the
     * counter and marks select-all only when selected equals total, so 4/4 selects it and 3/4
     * clears it; 0/0 also counts as all selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNum(MyApproveNumEvent eventNum) {
        tvSelectNum.setText(eventNum.getSelectNum() + "/" + eventNum.getAllNum());
        if (eventNum.getAllNum() == eventNum.getSelectNum()) {
            cbChooseAll.setSelected(true);
        } else {
            cbChooseAll.setSelected(false);
        }
    }

    /**
     * Collects the checked rows from the first page and opens ImportTmcOrderActivity with them. An
     * empty selection is still passed on.
     */
    public void tmcBatchImport(){
        List<TmcOrderEntity> submitList = new ArrayList<>();
        List<TmcOrderEntity> lists = ((TmcListFragment) fragments.get(0)).getLists();
        for (TmcOrderEntity entity : lists) {
            if (entity.isCheck()) {
                submitList.add(entity);
            }
        }
        ImportTmcOrderActivity.launch(this,submitList);
    }
}
