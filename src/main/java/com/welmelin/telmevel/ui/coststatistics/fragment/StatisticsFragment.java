/*
 * Hosts the statistics screen: a title bar, a radio group of four tabs, and a container that holds
 * one child fragment at a time. Each tab check builds a new fragment of that tab's kind and
 * replaces whatever the container held. It does this through the child fragment manager saved in
 * initiData.
 */
package com.welmelin.telmevel.ui.coststatistics.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.ui.MainActivity;

public class StatisticsFragment extends BaseTitleMenuFragment implements RadioGroup.OnCheckedChangeListener {
    private  RadioGroup rg_tab;
    public StatisticsFragment() {
    }
    /**
     * Child fragment manager; it must be set before initListenes triggers the first tab check.
     */
    private FragmentManager manager;
    @Override
    protected void initView() {
        titlebar.setTitle(R.string.meun_enterprises_analysis);
        mysetContentView(R.layout.fragment_statistics);
        rg_tab= (RadioGroup) findViewByID(R.id.rg_statistics_tab);
        // The left title button opens the side menu only when the host is MainActivity; otherwise
        // the tap does nothing.
        titlebar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showMenu();
                }
            }
        });
    }

    @Override
    protected void initiData() {
        manager = getChildFragmentManager();
    }

    @Override
    protected void initListenes() {
        rg_tab.setOnCheckedChangeListener(this);
        // Clicking the cost tab after the listener is attached fires onCheckedChanged at once, so
        // CostFragment loads as the first page.
        findViewByID(R.id.rb_statistics_cost).performClick();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group== rg_tab){
            // Each check creates a fresh fragment rather than reusing the earlier one; an id
            // missing from the switch commits an empty transaction.
            FragmentTransaction fg= manager.beginTransaction();
            switch (checkedId){
                case R.id.rb_statistics_cost://成本
                    CostFragment cost=new CostFragment();
                    fg.replace(R.id.fl_statistics_main,cost);
                    break;
                case R.id.rb_statistics_budget://预算
                    BudgetFragment  budgetFragment=new BudgetFragment();
                    fg.replace(R.id.fl_statistics_main,budgetFragment);
                    break;
                case R.id.rb_statistics_reimbursement://报销
                    ReimbursementFragment reimbursementFragment= new ReimbursementFragment();
                    fg.replace(R.id.fl_statistics_main,reimbursementFragment);
                    break;
                case R.id.rb_statistics_emplyeedynamics://人员动态
                    EmployeeDynamicsFragment employeeDynamicsFragment = new EmployeeDynamicsFragment();
                    fg.replace(R.id.fl_statistics_main,employeeDynamicsFragment);
                    break;

            }
            fg.commit();
        }
    }
}
