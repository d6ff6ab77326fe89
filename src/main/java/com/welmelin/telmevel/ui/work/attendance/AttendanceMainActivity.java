/*
 * Builds the attendance screen, with a tab strip over a ViewPager, once both location permissions
 * are granted. If they are refused, it shows a separate layout instead. Inside the granted branch,
 * the user's manager status decides what the "more" icon does. A local database query then decides
 * whether a second tab joins the always-present first fragment, and the resulting list feeds the
 * pager adapter and the tabs. When a result arrives with request code 994, the returned photo
 * paths go to the second fragment's dialog, so that code path relies on the second fragment being
 * at index 1.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AppsEntity;
import com.welmelin.telmevel.ui.work.attendance.adapter.AttendancePagerAdapter;
import com.welmelin.telmevel.ui.work.attendance.fragment.AttendanceInFragment;
import com.welmelin.telmevel.ui.work.attendance.fragment.AttendanceOutFragment;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.AppManagementUtil;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class AttendanceMainActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tabLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Fragments shown by the pager, in tab order. Index 0 is always AttendanceInFragment. Index 1
     * exists only when the apps query in initData returned rows, and onActivityResult reads that
     * index.
     */
    List<Fragment> flist;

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
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_attendance_main);
    }

    @Override
    public void initData() {
        // Both location permissions are requested together. The first callback builds the whole
        // screen, and the second replaces the content with the no-permission layout.
        PermissionUtil.permissions(this, new PermissionUtil.OnPermissions() {
            @Override
            public void permissions() {
                FinalDb.create(Application.getApplication());
                // Managers get a popup with management and statistics entries. Everyone else gets
                // a statistics icon that opens that screen directly.
                if (UserHelper.getInstance().isManger()) {//是管理员
                    ivMore.setImageResource(R.mipmap.icon_more);
                    PopupMenu popupMenu = new PopupMenu(AttendanceMainActivity.this, ivMore);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_attendance_management, popupMenu.getMenu());
                    setIconEnable(popupMenu.getMenu(), true);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_manage:
                                    startActivity(AttendanceManagementActivity.class);
                                    break;
                                case R.id.menu_statistics:
                                    startActivity(AttendanceStatisticsActivity.class);
                                    break;
                            }
                            // Returning false leaves the click unconsumed, but the chosen activity
                            // has already been started by then.
                            return false;
                        }
                    });
                    // The popup is built once per initData call and only shown on each click of
                    // the icon.
                    ivMore.setOnClickListener(v -> {
                        popupMenu.show();
                    });
                } else {
                    ivMore.setImageResource(R.mipmap.attendance_statistics);
                    ivMore.setOnClickListener(v -> {
                        startActivity(AttendanceStatisticsActivity.class);
                    });
                }
                flist = new ArrayList<>();
                flist.add(new AttendanceInFragment());
                //查询列表
                List<AppsEntity> list = FinalDb.create(Application.getApplication()).findAllByWhere(AppsEntity.class, AppManagementUtil.getSqlInTab(5));
                if (list != null && list.size() != 0) {
                    flist.add(new AttendanceOutFragment());
                } else {
                    // With a single tab, the selection indicator is hidden by giving it zero
                    // height, and the tab text is set to black.
                    tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
                    //设置现在指示器的高度
                    int hight = 0;
                    tabLayout.setSelectedTabIndicatorHeight(hight);
                    tabLayout.setPadding(0, AppInfoUtil.dptopx(AttendanceMainActivity.this, 0), 0, 0);
                    tabLayout.setTabTextColors(ColorStateList.valueOf(Color.BLACK));
                }

                // The cast holds because flist was created as an ArrayList above.
                AttendancePagerAdapter adapter = new AttendancePagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) flist, AttendanceMainActivity.this);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                
                // Child 0 of the TabLayout is its tab strip, and the first tab view inside it gets
                // a right margin of (tabs − 1) × 20. With two fragments that is 20, and with one
                // it is 0.
                ViewGroup mTabStrip = (ViewGroup) tabLayout.getChildAt(0);
                int dp45 = 0;
                int dp4045 = (flist.size() - 1) * 20;
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mTabStrip.getChildAt(0).getLayoutParams();
                params1.setMargins(dp45, 0, dp4045, 0);
            }

            @Override
            public void permissionNo() {
                setContentViewMy(R.layout.activity_attendance_main_no);
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Only iv_back is acted on here, by closing the activity. A click on iv_more does nothing in
     * this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only a successful result for request 994 is handled. Its "SELECTED_PHOTOS" list is
        // passed to the second fragment's dialog picture view, but only while that dialog exists.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 994:
                    if (((AttendanceOutFragment) flist.get(1)).getDialog() != null) {
                        ((AttendanceOutFragment) flist.get(1)).getDialog().getPpfvView().setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    }
                    break;
            }
        }
    }
}
