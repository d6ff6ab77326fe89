package com.welmelin.telmevel.ui.expenses;

/**
 * 新建费用记录页面
 * <p>
 * The new expense record screen. Its callers pass the same extras (ACTION, FROMTYPE, ID, COSTTYPE,
 * DATA, USERID) that ExpenseReviewEditActivity reads, and that screen already creates (ACTION 1),
 * edits (ACTION 2) and copies expense records, so this one takes its behaviour from there; only its
 * save goes to the server (saveForm) instead of back to an approver's claim screen.
 * ButterKnife finds no NewExpenseActivity_ViewBinding in the build and binds the views through
 * ExpenseReviewEditActivity_ViewBinding.
 */
public class NewExpenseActivity extends ExpenseReviewEditActivity {

    /** A record of its own (no DATA line of a claim) takes its defaults: currency, amount, the order it comes from. */
    @Override
    public void setFormText() {
        super.setFormText();
        setDefaultValues();
    }

    /** A record of the user's own is saved to the server (saveForm), not handed back over EventBus. */
    @Override
    protected void save() {
        saveForm();
    }
}
