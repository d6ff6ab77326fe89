/*
 * Lets the user walk a company department tree one level at a time, tick departments and members
 * to send to, and on confirm post the whole selection over EventBus and close. Tapping a
 * department row fetches that department's subgroups and members with NetAPI.getCompanyTree,
 * refills the two list adapters and appends a breadcrumb to ll_groups; tapping the company name or
 * an earlier breadcrumb walks back up. groupsEntities and mbrsEntities are the adapters' backing
 * lists and are refilled on every fetch, while chooseEntity is shared with both adapters and keeps
 * the ticked items across levels. The id, name, code, level and branch flag of the level on screen
 * are kept in fields and passed to the child-department and new-member screens, which set
 * isNeedRefresh so onResume reloads the current level on return.
 */
package com.welmelin.telmevel.ui.work.notices;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CompanyGroupEntity;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.message.SearchPhoneBookActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddChildDepartmentActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddNewMemberActivity;
import com.welmelin.telmevel.ui.work.notices.adapter.GroupChooseAdapter;
import com.welmelin.telmevel.ui.work.notices.adapter.MemberChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：公告：发送至 （也可用于其他情况）
 
 */
public class SendToActivity extends BaseActivity {
    /**
     * Describe the level currently shown; they are overwritten on each forward step, breadcrumb
     * jump or returned rename or delete, and read when building extras for the department and
     * member screens.
     */
    private String groupId;//groudId
    private String groupName;//组名称
    private String groupLevel;//组级别
    private String groupCode;//groupCode
    private int isBranch;//是否为公司节点
    /**
     * Backing lists handed to the adapters in initData, so they are cleared and refilled in place
     * rather than replaced.
     */
    private List<PhoneBookMainEntity.GroupsEntity> groupsEntities;
    private List<PhoneBookMainEntity.GroupMbrsEntity> mbrsEntities;
    private GroupChooseAdapter gadapter;
    private MemberChooseAdapter madapter;
    private RecyclerView memberLV; //member列表
    private RecyclerView groupsLV;//组列表
    private TextView companyNametv; //公司名称
    private PhoneBookMainEntity phoneBookMainEntity;
    private LinearLayout search; //搜索
    /**
     * Slide-in animations reused for each new breadcrumb and for the list container, picking the
     * direction from the navigation.
     */
    private AnimationSet addanimationSet;
    private AnimationSet removeanimationSet;
    private int companyId;//当前部门id
    private String companyName; //当前部门名称
    private int deptId;//公司节点部门id
    private String deptName;//公司节点部门名称
    private LinearLayout ll_groups;
    private LinearLayout ll_listview;
    private HorizontalScrollView scrollView;
    /**
     * Shared with both adapters so they can show check state; its groups and groupMbrs lists
     * collect ticks from every level visited and are never cleared by a fetch.
     */
    public PhoneBookMainEntity chooseEntity; //选择的实体类包含groups和groupMbrs

    public static final String TYPE = "TYPE";
    /**
     * Stays -1 when no extras arrive; a value of 1 keeps the member list hidden in
     * setListViewGone.
     */
    private int type = -1;
    //是否需要刷新
    private boolean isNeedRefresh = true;
    private int parentId = -1;

    /**
     * Reads the TYPE extra before calling super.onCreate, so type is already set when the base
     * class's own setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt(TYPE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();

    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzefasongfanwei));
        TextView mRightTV = new TextView(this);
        mRightTV.setText(getString(R.string.sure));
        mRightTV.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(mRightTV);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the shared selection object itself, holding everything ticked at any
                // level, to whatever subscriber is registered.
                EventBus.getDefault().post(chooseEntity);
                finish();
            }
        });


    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_send_to);
        scrollView = (HorizontalScrollView) findViewById(R.id.hsv_groups);
        search = (LinearLayout) findViewById(R.id.ll_search);
        companyNametv = (TextView) findViewById(R.id.tv_companymingcheng);
        ll_groups = (LinearLayout) findViewById(R.id.ll_groups);
        ll_listview = (LinearLayout) findViewById(R.id.ll_listview);
        memberLV = (RecyclerView) findViewById(R.id.rv_member);
        groupsLV = (RecyclerView) findViewById(R.id.rv_groups);


    }

    @Override
    public void initData() {
        // Created before the adapters because both take it in their constructors.
        chooseEntity = new PhoneBookMainEntity();
        groupsEntities = new ArrayList<>();
        mbrsEntities = new ArrayList<>();
        memberLV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberLV.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        madapter = new MemberChooseAdapter(R.layout.item_member_choose, mbrsEntities,chooseEntity);
        memberLV.setAdapter(madapter);

        groupsLV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        groupsLV.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        gadapter = new GroupChooseAdapter(R.layout.item_group_choose, groupsEntities,chooseEntity);
        groupsLV.setAdapter(gadapter);

        addanimationSet = new AnimationSet(true);
        // Starts 1000 px to the right and slides to its resting place in 200 ms; the remove set
        // below mirrors it from 1000 px to the left, giving forward and back motion.
        TranslateAnimation translateAnimation = new TranslateAnimation(1000f, 0.0f, 0.0f, 0.0f);
        addanimationSet.addAnimation(translateAnimation);
        addanimationSet.setDuration(200);

        removeanimationSet = new AnimationSet(true);
        TranslateAnimation translateAnimationr = new TranslateAnimation(-1000f, 0.0f, 0.0f, 0.0f);
        removeanimationSet.addAnimation(translateAnimationr);
        removeanimationSet.setDuration(200);


    }

    @Override
    public void initListener() {
        companyNametv.setOnClickListener(this);
        search.setOnClickListener(this);
        gadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A department that is already ticked cannot be opened, so its subtree cannot be
                // browsed while it is selected. The test uses List.contains, so it relies on the
                // entity's equals.
                if(chooseEntity.getGroups().contains(groupsEntities.get(position))){
                    return;
                }
                String tabname = gadapter.getItem(position).getGroupName();//点击时保留的部门名称
                String groupCode = gadapter.getItem(position).getGroupCode();
                String grouplevel = gadapter.getItem(position).getGroupLevel() + "";
                int groupid = gadapter.getItem(position).getGroupId();//点击所选择的组id
                int isbranch = gadapter.getItem(position).getIsBranch();
                // Fetches with index 1 for the forward slide, then pushes the breadcrumb and
                // records the tapped department as the current level.
                getPhoneBook(groupid + "", 1);
                addView(tabname, groupid,groupCode,grouplevel,isbranch);
                groupId = groupid + "";
                groupName = tabname;
                SendToActivity.this.groupCode = groupCode;
                groupLevel = grouplevel;
                isBranch=isbranch;
            }
        });
        gadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.cb_choose){
                    // The checkbox state after the tap decides whether the department is added to
                    // or removed from the selection; setMainEntity passes the updated selection
                    // back to the adapter.
                    if(((CheckBox)view).isChecked()){
                        chooseEntity.getGroups().add(groupsEntities.get(position));
                    }else{
                        chooseEntity.getGroups().remove(groupsEntities.get(position));
                    }
                    gadapter.setMainEntity(chooseEntity);
                }

            }
        });

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere on a member row toggles that member, unlike department rows,
                // where a row tap navigates and only the checkbox selects.
                if(chooseEntity.getGroupMbrs().contains(mbrsEntities.get(position))){
                    chooseEntity.getGroupMbrs().remove(mbrsEntities.get(position));
                }else {
                    chooseEntity.getGroupMbrs().add(mbrsEntities.get(position));
                }
                madapter.setMainEntity(chooseEntity);
            }
        });

        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.cb_choose){
                    if(((CheckBox)view).isChecked()){
                        chooseEntity.getGroupMbrs().add(mbrsEntities.get(position));
                    }else{
                        chooseEntity.getGroupMbrs().remove(mbrsEntities.get(position));
                    }
                    madapter.setMainEntity(chooseEntity);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                // TYPE 2 is passed to the search screen as an int extra.
                bundle.putInt("TYPE", 2);
                startActivity(SearchPhoneBookActivity.class, bundle);
                break;
            case R.id.tv_companymingcheng:
                // Reloads the root company node and keeps only the first child of ll_groups,
                // dropping every breadcrumb below the company; gray marks it as the current level.
                getCompanyGroupId(0);
                ll_groups.removeViews(1, ll_groups.getChildCount() - 1);
                companyNametv.setTextColor(getResources().getColor(R.color.common_gray));
                break;
            case R.id.btn_addchilddepartment:
                // Setting the flag makes onResume reload the current level when this screen comes
                // back, so a newly added department shows up.
                isNeedRefresh = true;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("TYPE", 1);
                bundle2.putString("GROUPID", groupId);
                bundle2.putString("GROUPNAME", groupName);
                bundle2.putString("GROUPCODE",groupCode);
                bundle2.putString("GROUPLEVEL",groupLevel);
                startActivity(AddChildDepartmentActivity.class, bundle2);
                break;
            case R.id.btn_managerchilddepartment:

                Bundle bundle1 = new Bundle();
                bundle1.putInt("TYPE", 2);
                bundle1.putString("GROUPID", groupId);
                bundle1.putString("GROUPCHILDNAME", groupName);
                bundle1.putInt("ISBRANCH",isBranch);
                // The second-to-last child of ll_groups is the parent of the current level; its
                // ">" is swapped for a space before it is sent as GROUPNAME. The result comes back
                // through request code 3.
                TextView textView = (TextView) ll_groups.getChildAt(ll_groups.getChildCount() - 2);
                String str = textView.getText().toString();
                if (str.contains(">")) {
                    str = str.replaceAll(">", " ");
                }
                bundle1.putString("GROUPNAME", str);
                startActivityForResult(AddChildDepartmentActivity.class, bundle1, 3);
                break;
            case R.id.btn_newmember:
                isNeedRefresh = true;
                Bundle bundle3 = new Bundle();
                bundle3.putInt("TYPE", 1);
                bundle3.putString("GROUPID", groupId);
                bundle3.putString("GROUPNAME", groupName);
                startActivity(AddNewMemberActivity.class, bundle3);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the department-management screen: the isdelete extra decides between stepping
        // back after a delete and renaming the current breadcrumb.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                if (data.getStringExtra("isdelete").equals("true")) {
                    // The parent breadcrumb's tag holds its group id as an Integer, so appending
                    // "" gives the id string used to reload the parent with the backward slide.
                    TextView textView = (TextView) ll_groups.getChildAt(ll_groups.getChildCount() - 2);
                    getPhoneBook(textView.getTag() + "", 0);
                    // Removes the deleted department's breadcrumb, so the parent becomes the last
                    // child and is grayed as the current level.
                    ll_groups.removeView(ll_groups.getChildAt(ll_groups.getChildCount() - 1));
                    TextView textView1 = (TextView) ll_groups.getChildAt(ll_groups.getChildCount() - 1);
                    textView1.setTextColor(getResources().getColor(R.color.common_gray));
                    TextView textView2 = (TextView) ll_groups.getChildAt(ll_groups.getChildCount() - 1);
                    textView2.setTextColor(getResources().getColor(R.color.common_gray));
                    // Breadcrumb text is ">   " plus the name, so for ">   Sales" the stored
                    // groupName is four spaces followed by "Sales", not the bare name.
                    String str3 = textView2.getText().toString();
                    if (str3.contains(">")) {
                        str3 = str3.replaceAll(">", " ");
                    }
                    groupName = str3;
                    groupId = textView2.getTag() + "";
                } else {
                    // Rebuilds the breadcrumb label in the same ">   " format addView uses, with
                    // the new name.
                    String str2 = ">   " + data.getStringExtra("name");
                    TextView tv = (TextView) ll_groups.getChildAt(ll_groups.getChildCount() - 1);
                    tv.setText(str2);
                    isBranch = data.getIntExtra("isBranch", 0);
                    groupName = data.getStringExtra("name");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // isNeedRefresh starts true, so the first resume loads the root; afterwards it is set only
        // by the add-department and new-member actions.
        if (isNeedRefresh) {
            // More than one child in ll_groups means a department below the company is open, so
            // that level is reloaded with the backward slide; otherwise the root is fetched again.
            if (ll_groups.getChildCount() >1) {
                getPhoneBook(groupId, 0);
            } else {
                getCompanyGroupId(1);
            }
            isNeedRefresh = false;
        }
        super.onResume();
    }


    /**
     * 根据所点击的条目生成导航条
     */
    public void addView(final String tabname, final int groupid, final String groupcode, final String grouplevel, final int isbranch) {
        // Builds a breadcrumb for a department just opened and appends it to the end of ll_groups.
        final TextView textView = new TextView(this);
        textView.setPadding(20, 0, 0, 0);
        String textstr = ">   " + tabname;
        textView.setText(textstr);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        // The group id is stored as the tag so later code can refetch this level from the view
        // alone.
        textView.setTag(groupid);
        ll_groups.addView(textView);
        textView.startAnimation(addanimationSet);
        // Every breadcrumb except the new last one turns blue to show it can be tapped to go back.
        for (int i = 0; i < ll_groups.getChildCount() - 1; i++) {
            TextView tv = (TextView) ll_groups.getChildAt(i);
            tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        }
        // The position is fixed when the crumb is created; this holds because crumbs are only ever
        // removed from the end.
        final int index = ll_groups.indexOfChild(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the last crumb does nothing. Otherwise, with crumbs [company, A, B, C]
                // and A at index 1, removeViews(2, 4 - 1 - 1) drops B and C, reloads A with the
                // backward slide and restores A as the current level.
                if (index != ll_groups.getChildCount() - 1) {
                    getPhoneBook(groupid + "", 0);
                    ll_groups.removeViews(index + 1, ll_groups.getChildCount() - index - 1);
                    textView.setTextColor(getResources().getColor(R.color.common_gray));
                    groupId = groupid + "";
                    groupName = tabname;
                    SendToActivity.this.groupCode = groupcode;
                    groupLevel = grouplevel;
                    isBranch=isbranch;
                }
            }
        });
    }


    /**
     * 获取部门树
     */
    public void getCompanyGroupId(final int index) {
        // Loads the company root node and shows it as the single department row, with no members.
        NetAPI.getCompanyGroupId(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // Both lists are emptied and hidden before the request; they are shown again only
                // on success.
                mbrsEntities.clear();
                madapter.notifyDataSetChanged();
                groupsEntities.clear();
                setListViewGone(false, false);
            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CompanyGroupEntity companyGroupEntity = gson.fromJson(result, CompanyGroupEntity.class);
                if (companyGroupEntity != null) {
                    // Maps the company node onto a GroupsEntity: company name as the group name,
                    // user count as mbrs, so the group adapter can show it like any department.
                    PhoneBookMainEntity.GroupsEntity groupsEntity = new PhoneBookMainEntity.GroupsEntity();
                    groupsEntity.setGroupId(companyGroupEntity.getGroupId());
                    groupsEntity.setGroupName(companyGroupEntity.getCompanyName());
                    groupsEntity.setIsBranch(companyGroupEntity.getIsBranch());
                    groupsEntity.setMbrs(companyGroupEntity.getUserNumber());
                    groupsEntities.add(groupsEntity);
                    gadapter.notifyDataSetChanged();
                    setListViewGone(true, true);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
            }
        }, TAG);
    }

    /**
     * 获取组成员信息
     *
     * @param groupId
     * @param index   标识 0 后退返回 1前进操作
     */
    public void getPhoneBook(String groupId, final int index) {

        NetAPI.getCompanyTree(groupId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // Clears both backing lists and hides both views while loading, so the adapters
                // never show the previous level's rows next to the new ones.
                mbrsEntities.clear();
                groupsEntities.clear();
                setListViewGone(false, false);
            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                phoneBookMainEntity = gson.fromJson(result, PhoneBookMainEntity.class);
                if (phoneBookMainEntity != null) {
                    if (phoneBookMainEntity.getGroupMbrs() != null) {
                        mbrsEntities.addAll(phoneBookMainEntity.getGroupMbrs());
                    }
                    madapter.notifyDataSetChanged();
                    if (phoneBookMainEntity.getGroups() != null) {
                        groupsEntities.addAll(phoneBookMainEntity.getGroups());
                    }
                    // Walks the response list, not groupsEntities, so removing entries with
                    // showBranch 0 from the backing list does not disturb the loop; those
                    // departments are never shown.
                    if(phoneBookMainEntity.getGroups()!=null && phoneBookMainEntity.getGroups().size()>0)
                    for(PhoneBookMainEntity.GroupsEntity entity:phoneBookMainEntity.getGroups()){
                        if(entity.getShowBranch()==0){
                            groupsEntities.remove(entity);
                        }
                    }
                    gadapter.notifyDataSetChanged();
                    if (index == 1) {
                        ll_listview.startAnimation(addanimationSet);
                    } else {
                        ll_listview.startAnimation(removeanimationSet);
                    }
                }
                // Lists are shown again even when parsing gives null, in which case they stay
                // empty.
                setListViewGone(true, true);

            }

            @Override
            public void onErro(String erro, Exception e) {

            }
        }, TAG);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Adds an IsNeedRefresh entry set to false to the saved state after the base class has
        // saved its own.
        outState.putBoolean("IsNeedRefresh", false);
    }

    /**
     * 获取上级节点
     *
     * @param groupId
     */
    public void getParentGroup(int groupId) {

        NetAPI.getParentGroup(groupId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // A TypeToken is needed because Gson cannot recover the element type of a generic
                // List at runtime.
                List<PhoneBookMainEntity.GroupsEntity> entities = gson.fromJson(result, new TypeToken<List<PhoneBookMainEntity.GroupsEntity>>() {
                }.getType());

                if (entities.size() > 1) {
                    for (int i = entities.size() - 1; i > 0; i--) {
                    }
                }
                parentId = -1;

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Each argument makes its list visible when true and gone when false; the member list is also
     * hidden whenever type is 1, so for type 1 a call with (true, true) shows only the department
     * list.
     */
    public void setListViewGone(boolean istrue1, boolean istrue2) {
        if (istrue1) {
            groupsLV.setVisibility(View.VISIBLE);
        } else {
            groupsLV.setVisibility(View.GONE);
        }
        if (istrue2&&type!=1) {
            memberLV.setVisibility(View.VISIBLE);
        } else {
            memberLV.setVisibility(View.GONE);
        }

    }




    @Override
    protected void onPause() {

        super.onPause();
    }


}
