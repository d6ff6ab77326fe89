/*
 * Shows the financial settings menu, a list of rows that each open another screen or a help web
 * page. The activity is the click listener for all fifteen rows, and onClick picks the target by
 * the id of the row that was clicked.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;

public class FinancialSettingsActivity extends BaseActivity {
    /**
     * Each field holds one row of the menu layout; they are filled in initView and given the click
     * listener in initListener.
     */
    private LinearLayout employee_loan_query;
    private LinearLayout expense_category;
    private LinearLayout costcenter;
    private LinearLayout project_settings;
    private LinearLayout currency;
    private LinearLayout traveltype;
    private LinearLayout accommodationstandards;
    private LinearLayout purchase_type;
    private LinearLayout pay_mode;
    private LinearLayout expense_category_vip;
    private LinearLayout project_settings_vip;
    private LinearLayout budgetsetting;
    private LinearLayout citylevel;
    private LinearLayout supplier;	//供应商
    private LinearLayout client;	//客户


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.financial_settings));
    }

    /**
     * Some fields have names unlike their ids: pay_mode holds ll_payment_type and supplier holds
     * ll_payment_supplier.
     */
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_financialsettings);
        employee_loan_query = (LinearLayout) findViewById(R.id.ll_employee_loan_query);
        expense_category = (LinearLayout) findViewById(R.id.ll_expense_category);
        costcenter = (LinearLayout) findViewById(R.id.ll_costcenter);
        project_settings = (LinearLayout) findViewById(R.id.ll_project_settings);
        currency = (LinearLayout) findViewById(R.id.ll_currency);
        traveltype = (LinearLayout) findViewById(R.id.ll_traveltype);
        accommodationstandards = (LinearLayout) findViewById(R.id.ll_accommodationstandards);
        purchase_type = (LinearLayout) findViewById(R.id.ll_purchase_type);
        pay_mode = (LinearLayout) findViewById(R.id.ll_payment_type);
        expense_category_vip = (LinearLayout) findViewById(R.id.ll_Expense_Type_vip);
        project_settings_vip = (LinearLayout) findViewById(R.id.ll_Project_vip);
        budgetsetting = (LinearLayout) findViewById(R.id.ll_budgetsetting);
        citylevel = (LinearLayout) findViewById(R.id.ll_citylevel);
        supplier = (LinearLayout) findViewById(R.id.ll_payment_supplier);
        client = (LinearLayout) findViewById(R.id.ll_client);
    }

    /**
     * Every row gets this activity as its listener, so all clicks reach onClick below.
     */
    @Override
    public void initListener() {
        employee_loan_query.setOnClickListener(this);
        expense_category.setOnClickListener(this);
        costcenter.setOnClickListener(this);
        project_settings.setOnClickListener(this);
        currency.setOnClickListener(this);
        traveltype.setOnClickListener(this);
        accommodationstandards.setOnClickListener(this);
        purchase_type.setOnClickListener(this);
        pay_mode.setOnClickListener(this);
        expense_category_vip.setOnClickListener(this);
        project_settings_vip.setOnClickListener(this);
        budgetsetting.setOnClickListener(this);
        citylevel.setOnClickListener(this);
        supplier.setOnClickListener(this);
        client.setOnClickListener(this);
    }

    /**
     * The id of the clicked row picks the screen; an id not in the switch does nothing, as there
     * is no default case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_employee_loan_query://员工借款查询
                startActivity(EmployeeLoanQueryActivity.class);
                break;
            case R.id.ll_costcenter:
                startActivity(CostcenterActivity.class);
                break;
            case R.id.ll_project_settings:
                startActivity(ProjectSettingsActivity.class);
                break;
            case R.id.ll_currency:
                startActivity(CurrencyActivity.class);
                break;
            case R.id.ll_traveltype:
                startActivity(TravelTypeActivtiy.class);
                break;
            case R.id.ll_expense_category:
                startActivity(CostTypeActivity.class);
                break;
            // The accommodation, budget and city level rows open a help page in
            // MainWebViewActivity, with a title from string resources, instead of a native screen.
            case R.id.ll_accommodationstandards:
                MainWebViewActivity.launch(this,getString(R.string.reimbursement_standards),
                        "https://help.reimburse.example/Document/Instructions/standardsset.html");
                break;
            case R.id.ll_purchase_type:
                startActivity(PurchaseTypeActivity.class);
                break;
            case R.id.ll_payment_type:
                startActivity(PurchasePayTypeActivity.class);
                break;
            case R.id.ll_Expense_Type_vip:
                startActivity(VipExpenseTypeActivity.class);
                break;
            case R.id.ll_Project_vip:
                startActivity(ProjectVipActivity.class);
                break;
            case R.id.ll_budgetsetting:
                MainWebViewActivity.launch(this,getString(R.string.budgetsetting),
                        "https://help.reimburse.example/Document/Instructions/budgetsetting.html");
                break;
            case R.id.ll_citylevel:
                MainWebViewActivity.launch(this,getString(R.string.citylevel),
                        "https://help.reimburse.example/Document/Instructions/citylevel.html");
                break;
            // The supplier row opens the add-or-update supplier screen directly.
            case R.id.ll_payment_supplier:
                startActivity(AddOrUpdateSupplierActivity.class);
                break;
            case R.id.ll_client:
                startActivity(ClientActivity.class);
                break;
        }
    }

    /**
     * No data is loaded here; the menu uses only the rows from the layout.
     */
    @Override
    public void initData() {

    }
}
