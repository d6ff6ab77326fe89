package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;

import com.welmelin.telmevel.entity.ExpenseRecordEntity;

/**
 * 新建费用记录页面
 * <p>
 * The new expense record screen. Its callers pass the same extras (ACTION, FROMTYPE, ID, COSTTYPE,
 * USERID) that ExpenseReviewEditActivity reads, and that screen already creates (ACTION 1),
 * edits (ACTION 2) and copies expense records, so this one takes its behaviour from there; only its
 * save goes to the server (saveForm) instead of back to an approver's claim screen.
 * ButterKnife finds no NewExpenseActivity_ViewBinding in the build and binds the views through
 * ExpenseReviewEditActivity_ViewBinding.
 */
public class NewExpenseActivity extends ExpenseReviewEditActivity {

    /**
     * A record of the user's own may change its category, invoice type and cost centre (the flag's
     * default, 1), and keeps what is chosen on a blank record line where the approver's screen keeps
     * it on the claim's line.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag goes back into the intent before super.onCreate so the parent reads 1 when the
        // caller passed none, while a caller's own value is kept.
        getIntent().putExtra(EDITCOSTCENTEREXPENSETYPE, getIntent().getIntExtra(EDITCOSTCENTEREXPENSETYPE, 1));
        // This replaces any DATA extra the caller passed, so the form always starts from an empty
        // record.
        getIntent().putExtra(DATA, new ExpenseRecordEntity());
        super.onCreate(savedInstanceState);
    }

    /** The form is the record's own (no claim line to copy): its category grid and its defaults (currency, amount, the order it comes from). */
    @Override
    public void setFormText() {
        // The 1 is passed as a literal here rather than taken from the COSTTYPE extra.
        initCostType(1);
        setDefaultValues();
    }

    /** A record of the user's own is saved to the server (saveForm), not handed back over EventBus. */
    @Override
    protected void save() {
        saveForm();
    }
}
