/*
 * Browses a company's department tree one level at a time, showing the current department's
 * sub-departments and members in two lists and a breadcrumb row of the departments above it. Every
 * load goes through getPhoneBook. It clears the two lists the adapters were built on, refills them
 * from the server, and slides the list block in from the right for type 1 or from the left
 * otherwise. getCompanyGroupId looks up the root group first, and getParentGroup rebuilds the
 * breadcrumbs when the screen opens on a given department. isNeedRefresh and parentId are changed
 * by onPause, onSaveInstanceState and getParentGroup, and together they decide whether onResume
 * loads the root, the given department, or nothing.
 */
package com.welmelin.telmevel.ui.message;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CompanyGroupEntity;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.message.adapter.GroupsListAdapter;
import com.welmelin.telmevel.ui.message.adapter.MemberListAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */

public class PhoneBookActivity extends BaseActivity {

    private HorizontalScrollView scrollView; //显示上级部门
    private LinearLayout ll_groups; //用于显示上级部门的内部线性布局
    private LinearLayout ll_listview; //上级部门 部门 成员列表
    private TextView companyNametv;
    private String companyName;
    private int companyId;
    private ListView groupsLV; //部门
    private ListView memberLV; //成员
    private PhoneBookMainEntity phoneBookMainEntity; //获取部门 成员的实体类
    private List<PhoneBookMainEntity.GroupsEntity> groupsEntities; //部门信息
    private List<PhoneBookMainEntity.GroupMbrsEntity> mbrsEntities; //成员信息
    private MemberListAdapter madapter; //成员列表适配器
    private GroupsListAdapter gadapter; //部门列表适配器
    private LinearLayout search; //搜索按钮
    private AnimationSet addanimationSet;
    private AnimationSet removeanimationSet;
    /**
     * Starts true so the first onResume of a new screen loads the company root; onPause clears it.
     */
    private boolean isNeedRefresh = true;
    /**
     * -1 means open at the company root; any other value makes onResume load deptId and rebuild
     * its breadcrumbs, after which getParentGroup resets it to -1.
     */
    private int parentId;
    private int deptId;
    private String deptName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A restored instance always reads true here, because onSaveInstanceState writes true,
        // so recreation reloads the root.
        if (savedInstanceState != null) {
            isNeedRefresh = savedInstanceState.getBoolean("IsNeedRefresh");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyName = bundle.getString("CompanyName");
            companyId = bundle.getInt("CompanyId");
            deptName = bundle.getString("DeptName");
            // Missing DeptId or ParentId extras become -1, but with no extras at all both stay 0,
            // so onResume takes the department branch and loads group 0.
            deptId = bundle.getInt("DeptId", -1);
            parentId = bundle.getInt("ParentId", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setLeftViewDraw(R.mipmap.ic_back_blue);
        titleBar.setTitle(companyName);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_phone_book);
        scrollView = (HorizontalScrollView) findViewById(R.id.hsv_groups);
        ll_groups = (LinearLayout) findViewById(R.id.ll_groups);
        ll_listview = (LinearLayout) findViewById(R.id.ll_listview);
        companyNametv = (TextView) findViewById(R.id.tv_companyname);
        groupsLV = (ListView) findViewById(R.id.lv_groups);
        memberLV = (ListView) findViewById(R.id.lv_member);
        search = (LinearLayout) findViewById(R.id.ll_search);
    }

    @Override
    public void initData() {
        // getPhoneBook only ever clears and refills these same two list objects and then notifies
        // the adapters built on them, so they must not be replaced.
        groupsEntities = new ArrayList<>();
        mbrsEntities = new ArrayList<>();
        madapter = new MemberListAdapter(this, mbrsEntities);
        gadapter = new GroupsListAdapter(this, groupsEntities);
        memberLV.setAdapter(madapter);
        groupsLV.setAdapter(gadapter);

        companyNametv.setText(companyName);
        /**
         * 更改部门显示方式  添加
         */
        addanimationSet = new AnimationSet(true);
        // Slides a view along X from 1000 pixels to the right back to its place over 200 ms; used
        // for each new breadcrumb and for type 1 list loads.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 1000, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        addanimationSet.addAnimation(translateAnimation);
        addanimationSet.setDuration(200);
        /**
         * 更改部门显示方式  移除
         */
        removeanimationSet = new AnimationSet(true);
        // Mirror of the add animation, starting 1000 pixels to the left; getPhoneBook uses it for
        // any type other than 1, which is how going back up is shown.
        translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, -1000, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        removeanimationSet.addAnimation(translateAnimation);
        removeanimationSet.setDuration(200);
    }

    @Override
    public void initListener() {
        companyNametv.setOnClickListener(this);
        search.setOnClickListener(this);
        groupsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String groupName = gadapter.getItem(position).getGroupName();
                final int groupId = gadapter.getItem(position).getGroupId();
                // Drilling into a sub-department loads it with type 1, so the lists slide in from
                // the right, and appends it to the breadcrumb row.
                getPhoneBook(groupId, 1);
                /**
                 * 动态布局添加上级部门显示
                 */
                addView(groupName, groupId);
            }
        });
        memberLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int userId = madapter.getItem(position).getUserId();
                Bundle bundle = new Bundle();
                bundle.putInt("UserId", userId);
                bundle.putInt("CompanyId", madapter.getItem(position).getCompanyId());
                startActivity(PhonebookInfoActivity.class, bundle);
                // onPause clears this flag as well; either way the current department is kept when
                // the member page closes.
                isNeedRefresh = false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_companyname:
                // Going back to the company root reloads it from the left and drops every
                // breadcrumb after the first child of ll_groups; with only one child, removeViews
                // removes nothing.
                getCompanyGroupId(0);
                ll_groups.removeViews(1, ll_groups.getChildCount() - 1);
                companyNametv.setTextColor(getResources().getColor(R.color.common_gray));
                break;
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 1);
                startActivity(SearchPhoneBookActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening on a given department starts two requests, one for its contents and one for its
        // breadcrumb chain; if the chain request fails, parentId stays set and the next resume
        // repeats both.
        if (parentId != -1) {
            getPhoneBook(deptId, 1);
            getParentGroup(parentId);
        } else {
            // isNeedRefresh is cleared in onPause and saved as true, so only the first resume of
            // a fresh or recreated screen reloads the company root; returning from a member page
            // keeps the current department.
            if (isNeedRefresh) {
                getCompanyGroupId(1);
            }
        }
    }

    /**
     * 动态显示上级部门
     */
    public void addView(final String groupName, final int groupId) {
        // Appends one breadcrumb; every earlier child is then recolored blue to mark it as a way
        // back, while the new last child keeps its default color.
        final TextView textView = new TextView(this);
        textView.setPadding(20, 0, 0, 0);
        textView.setText(">   " + groupName);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        ll_groups.addView(textView);
        textView.startAnimation(addanimationSet);

        for (int i = 0; i < ll_groups.getChildCount() - 1; i++) {
            TextView tv = (TextView) ll_groups.getChildAt(i);
            tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        }

        // The index is fixed when the crumb is created; removals only ever cut children after a
        // clicked crumb or after the first child, so surviving crumbs keep their index.
        final int position = ll_groups.indexOfChild(textView);
        //点击监听 如果position= count-1则是当前的TextView则不进行操作
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only crumbs above the current level respond. Example: with children company, A,
                // B, C, clicking A (position 1) reloads A with type 0 and removes 4 - 1 - 1 = 2
                // views from index 2, dropping B and C.
                if (position != ll_groups.getChildCount() - 1) {
                    //移除该textView以下的textView
                    getPhoneBook(groupId, 0);
                    ll_groups.removeViews(position + 1, ll_groups.getChildCount() - position - 1);
                    textView.setTextColor(getResources().getColor(R.color.common_gray));
                }
            }
        });

    }

    /**
     * 获取企业信息接口
     */
    public void getCompanyGroupId(final int type) {
        // Asks the server for the company's root group id and passes it to getPhoneBook with the
        // caller's type; on failure nothing on screen changes.
        NetAPI.getCompanyGroupId(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                CompanyGroupEntity entity = new Gson().fromJson(result, CompanyGroupEntity.class);
                if (entity != null) {
                    getPhoneBook(entity.getGroupId(), type);
                }
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }


    /**
     * 通讯录展现接口
     */
    public void getPhoneBook(int groupId, final int type) {
        NetAPI.getCompanyTree(groupId + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // Emptying both lists when the request starts hides the previous department while
                // waiting, and a failed load leaves both lists empty.
                mbrsEntities.clear();
                groupsEntities.clear();
                madapter.notifyDataSetChanged();
                gadapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                phoneBookMainEntity = new Gson().fromJson(result, PhoneBookMainEntity.class);
                if (phoneBookMainEntity != null) {
                    if (phoneBookMainEntity.getGroupMbrs() != null) {
                        // Members are shown as returned; a null member list just leaves that list
                        // empty.
                        mbrsEntities.addAll(phoneBookMainEntity.getGroupMbrs());
                    }
                    madapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(memberLV);
                    if (phoneBookMainEntity.getGroups() != null) {
                        // All groups are added first, then those with showBranch 0 are taken out;
                        // the loop iterates the parsed list while removing from groupsEntities, so
                        // it never changes the list it is walking.
                        groupsEntities.addAll(phoneBookMainEntity.getGroups());
                    }
                    if (phoneBookMainEntity.getGroups() != null && phoneBookMainEntity.getGroups().size() > 0) {
                        for (PhoneBookMainEntity.GroupsEntity entity : phoneBookMainEntity.getGroups()) {
                            if (entity.getShowBranch() == 0) {
                                groupsEntities.remove(entity);
                            }
                        }
                    }
                    gadapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(groupsLV);
                    // type 1 slides the list block in from the right; any other value slides it in
                    // from the left.
                    if (type == 1) {
                        ll_listview.startAnimation(addanimationSet);
                    } else {
                        ll_listview.startAnimation(removeanimationSet);
                    }

                }
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * 保存页面未销毁时状态的数据
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // true is always saved, so after the activity is recreated with empty lists onResume
        // reloads the company root.
        outState.putBoolean("IsNeedRefresh", true);
    }

    /**
     * 根据部门ID 查询所有上级部门，包括本部门
     */
    public void getParentGroup(int parentId) {
        NetAPI.getParentGroup(parentId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.D("result", "===" + result);
                // The response is a JSON array of groups, parsed through a TypeToken because the
                // target type is a generic List.
                List<PhoneBookMainEntity.GroupsEntity> data = new Gson().fromJson(result, new TypeToken<List<PhoneBookMainEntity.GroupsEntity>>() {
                }.getType());
                if (data.size() > 1) {
                    // Adds elements size-2 down to 0, skipping the last one, then appends this
                    // department itself. Example: entries d0, d1, d2 give crumbs d1, d0, then
                    // deptName; with zero or one entry only deptName is added.
                    for (int i = data.size() - 1; i > 0; i--) {
                        addView(data.get(i - 1).getGroupName(), data.get(i - 1).getGroupId());
                    }
                }
                addView(deptName, deptId);
                // The parameter shadows the field, hence the qualified name; resetting it stops
                // later resumes from rebuilding the chain and leaves the decision to
                // isNeedRefresh.
                PhoneBookActivity.this.parentId = -1;
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    @Override
    protected void onPause() {
        // Cleared before pausing so the next onResume of this instance does not reload the root
        // and lose the department being browsed.
        isNeedRefresh = false;
        super.onPause();
    }
}
