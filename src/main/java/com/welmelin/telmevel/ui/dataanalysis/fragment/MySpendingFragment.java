/*
 * Hosts the personal data analysis screen: a title bar whose left button opens the main menu, and
 * a radio group that swaps a child fragment between a distribution view and a trend view. Setup
 * selects the distribution tab, which runs through the same change listener as a user tap.
 */
package com.welmelin.telmevel.ui.dataanalysis.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.ui.MainActivity;

/**个人数据分析
 */
public class MySpendingFragment extends BaseTitleMenuFragment {
    private RadioGroup rg;
    private FragmentManager manager;
    @Override
    protected void initView() {
        titlebar.setTitle(R.string.meun_my_analysis);
        mysetContentView(R.layout.fragment_mydatasanalysis);
        rg = (RadioGroup)findViewByID(R.id.rg_mydatasalysis_tab);
        titlebar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens only when the host is MainActivity; if the host is another
                // activity or the fragment is detached, the tap is ignored.
                if (getActivity()!= null){
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showMenu();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initiData() {
        // Uses the child fragment manager, so the swapped fragments belong to this fragment's own
        // container.
        manager = getChildFragmentManager();
    }

    @Override
    protected void initListenes() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changeFragment(checkedId);
            }
        });
        // This must come after the listener is set, because the click checks the button and its
        // change callback loads the first child.
        findViewByID(R.id.rb_mydatasanalysis_release).performClick();
    }

    private void changeFragment(int index){
        FragmentTransaction ft = manager.beginTransaction();
        // Each switch creates a new fragment instance; an id not matched here commits an empty
        // transaction.
        switch (index){
            case R.id.rb_mydatasanalysis_release:
                MyDatasDistributionFragment myDatasReleaseFragment = new MyDatasDistributionFragment();
                ft.replace(R.id.fm_mydatasanalys_main, myDatasReleaseFragment);
                break;
            case R.id.rb_mydatasanalysis_trend:
                MyDatasTrendFragment myDatasTrendFragment = new MyDatasTrendFragment();
                ft.replace(R.id.fm_mydatasanalys_main, myDatasTrendFragment);
                break;
        }
        ft.commit();
    }
}
