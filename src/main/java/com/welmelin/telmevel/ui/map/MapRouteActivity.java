/*
 * Holds two MapRouteListFragment pages, type 0 for unfinished trips and type 1 for finished ones,
 * in a ViewPager kept in step with a two-button RadioGroup. The title bar's right text appears
 * only on the finished page. It toggles that page's adapter between normal and edit mode, and
 * shows the bottom import bar in edit mode. The import button collects the checked finished trips
 * and passes them to ImportMapRouteActivity.
 */
package com.welmelin.telmevel.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.ui.map.adapter.MapPageAdapter;
import com.welmelin.telmevel.ui.map.fragment.MapRouteListFragment;
import com.welmelin.telmevel.utils.TostUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程: 未完成和已完成两页自驾行程, 已完成的可批量导入为费用
 */
public class MapRouteActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private LinearLayout llBottom;
    private Button btnImport;
    /**
     * Created in initTitle and hidden until the finished page is selected in onPageSelected.
     */
    private TextView rightView;
    private List<Fragment> fragments;
    private MapRouteListFragment unfinishedFragment;
    private MapRouteListFragment finishedFragment;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MapRouteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.wodexingcheng));
        rightView = new TextView(this);
        rightView.setText(getString(R.string.piliangdaoru));
        titleBar.setRigthView(rightView);
        // Hidden at first because the pager opens on page 0.
        rightView.setVisibility(View.GONE);
        // 批量导入只作用于已完成的行程
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode only hides the bar. The check flags stay on the entities until
                // edit mode is next entered.
                if (finishedFragment.getAdapter().isEdit()) {
                    finishedFragment.getAdapter().setEdit(false);
                    rightView.setText(getString(R.string.piliangdaoru));
                    llBottom.setVisibility(View.GONE);
                } else {
                    // Clears any earlier selection so each edit session starts with nothing
                    // checked.
                    for (MapRouteDetailsEntity entity : finishedFragment.getLists()) {
                        entity.setCheck(false);
                    }
                    finishedFragment.getAdapter().setEdit(true);
                    rightView.setText(getString(R.string.cancel));
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_map_route);
        radioGroup = (RadioGroup) findViewById(R.id.rg_route);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        btnImport = (Button) findViewById(R.id.btn_import);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        unfinishedFragment = MapRouteListFragment.newInstance(0);
        finishedFragment = MapRouteListFragment.newInstance(1);
        fragments.add(unfinishedFragment);
        fragments.add(finishedFragment);
        // Page order matters: index 0 is unfinished and index 1 finished. This matches the radio
        // and page listeners below and the import button's use of finishedFragment.
        viewPager.setAdapter(new MapPageAdapter(getSupportFragmentManager(), fragments, this));
    }

    @Override
    public void initListener() {
        btnImport.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any button other than rb_finished maps to page 0.
                viewPager.setCurrentItem(checkedId == R.id.rb_finished ? 1 : 0);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the user swipes, and shows the batch import
                // text only on page 1.
                radioGroup.check(position == 1 ? R.id.rb_finished : R.id.rb_unfinished);
                rightView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_import:
                List<MapRouteDetailsEntity> chooseList = new ArrayList<>();
                for (MapRouteDetailsEntity entity : finishedFragment.getLists()) {
                    if (entity.isCheck()) {
                        chooseList.add(entity);
                    }
                }
                // With nothing checked the user gets a prompt and no page opens. For example,
                // three finished trips with two checked pass a list of those two.
                if (chooseList.size() == 0) {
                    TostUtil.show(getString(R.string.qingxuanzexingcheng));
                    return;
                }
                ImportMapRouteActivity.launch(this, chooseList);
                break;
        }
    }
}
