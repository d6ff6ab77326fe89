/*
 * Browses a company's department tree one level at a time, using a breadcrumb row (ll_groups) and
 * two lists below it with the sub-departments and members of the current department. In ll_groups
 * the first child stays fixed and each later child is a tab for a department that was opened.
 * Tapping a sub-department calls getPhoneBook, adds a tab and makes that department current
 * through groupId, groupName, groupCode, groupLevel and isBranch. Tapping an earlier tab cuts off
 * the tabs after it and loads that level again. The current-department fields feed the add-member,
 * add-sub-department and manage buttons, and isNeedRefresh makes onResume reload the data after
 * those screens close. With TYPE 1 in the extras the screen only picks a department and returns
 * its id and name.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.welmelin.telmevel.ui.message.SearchDivisionActivity;
import com.welmelin.telmevel.ui.message.adapter.GroupsListAdapter;
import com.welmelin.telmevel.ui.message.adapter.MemberListAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ManagementMemberActivity extends BaseActivity{
    private HorizontalScrollView scrollView;
    private LinearLayout ll_groups,ll_listview;
    private LinearLayout linearLayout;
    private TextView companyNametv,searchName;
    private LinearLayout search;
    private Button addmember,addchilddepartment,managerDept;
    private ListView memberLV,groupsLV;
    private String groupId;
    private int deptId;
    private String deptName;
    private int companyId;
    private String companyName;
    private String groupCode;
    private String groupLevel;
    private String groupName;
    private PhoneBookMainEntity phoneBookMainEntity;
    private int parentId=-1;
    /**
     * -1 is the normal management mode and 1 is the department-picker mode; initTitle, initView,
     * addView and setListViewGone all branch on this value.
     */
    private int type=-1;//1为选择单位

    private AnimationSet addanimationSet;
    private AnimationSet removeanimationSet;
    private int isBranch;
    /**
     * Starts as true, so the first onResume loads the company root; the member and add screens set
     * it again so that the current level reloads when the user comes back.
     */
    private boolean isNeedRefresh=true;
    public static final String TYPE = "TYPE";

    @Override
    protected String getTag(){
        return getLocalClassName();
    }

    //上级页面传递进来的类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type is read before super.onCreate runs, and initTitle and initView branch on it.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // If extras exist but have no TYPE key, Bundle.getInt returns 0, so type becomes 0
            // instead of staying -1; both values mean management mode.
            type = bundle.getInt(TYPE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.management_and_member));
        // In picker mode the title changes and a confirm text is placed on the right. It returns
        // the current groupId and groupName in a "data" bundle under the keys "id" and "string",
        // then closes the screen.
        if(type==1){
            titleBar.setTitle(getString(R.string.expense_selectdept));
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.sure));
            textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
            titleBar.setRigthView(textView);
            titleBar.setRigthViewClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id",groupId);
                    bundle.putString("string",groupName);
                    intent.putExtra("data",bundle);

                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_manager);
        scrollView = (HorizontalScrollView) findViewById(R.id.hsv_groups);
        search=(LinearLayout)findViewById(R.id.ll_search);
        linearLayout=(LinearLayout)findViewById(R.id.ll);
        companyNametv=(TextView)findViewById(R.id.tv_companymingcheng);
        searchName=(TextView)findViewById(R.id.search_name);
        ll_groups = (LinearLayout) findViewById(R.id.ll_groups);
        ll_listview = (LinearLayout) findViewById(R.id.ll_listview);
        memberLV=(ListView)findViewById(R.id.lv_member);
        groupsLV=(ListView)findViewById(R.id.lv_groups);
        addmember=(Button)findViewById(R.id.btn_newmember);
        addchilddepartment=(Button)findViewById(R.id.btn_addchilddepartment);
        managerDept=(Button)findViewById(R.id.btn_managerchilddepartment);
        // The picker only needs departments, so the member list and all edit buttons are hidden.
        // The search row is shown only when CompanyUtil.JinShengYang() returns true.
        if(type==1){
            memberLV.setVisibility(View.GONE);
            addmember.setVisibility(View.GONE);
            addchilddepartment.setVisibility(View.GONE);
            managerDept.setVisibility(View.GONE);
            if(CompanyUtil.JinShengYang()){
                linearLayout.setVisibility(View.VISIBLE);
                searchName.setText(R.string.search_division);
            }else{
                linearLayout.setVisibility(View.GONE);
            }
        }
    }
    private List<PhoneBookMainEntity.GroupsEntity> groupsEntities;
    private List<PhoneBookMainEntity.GroupMbrsEntity> mbrsEntities;
    private MemberListAdapter madapter;
    private GroupsListAdapter gadapter;
    @Override
    public void initData() {
        // The adapters hold these same list instances, and getPhoneBook clears and refills them in
        // place, so they must not be replaced by new lists.
        groupsEntities=new ArrayList<>();
        mbrsEntities=new ArrayList<>();
        madapter=new MemberListAdapter(ManagementMemberActivity.this,mbrsEntities);
        gadapter=new GroupsListAdapter(ManagementMemberActivity.this,groupsEntities);
        memberLV.setAdapter(madapter);
        groupsLV.setAdapter(gadapter);
        //初始化部门下的成员和子部门时候的动画
        addanimationSet=new AnimationSet(true);
        // Slides a view in from 1000 px to the right over 200 ms. The same set is used for new
        // tabs and for the list area when going one level deeper.
        TranslateAnimation  translateAnimation =new TranslateAnimation(1000,0,0,0);
        addanimationSet.addAnimation(translateAnimation);
        addanimationSet.setDuration(200);

        removeanimationSet=new AnimationSet(true);
        // Slides a view in from 1000 px to the left, used when the list area reloads after going
        // back up or after a refresh.
        TranslateAnimation removetranslateAnimation = new TranslateAnimation(-1000,0,0,0);
        removeanimationSet.addAnimation(removetranslateAnimation);
        removeanimationSet.setDuration(200);

    }

    @Override
    public void initListener() {
        companyNametv.setOnClickListener(this);
        addmember.setOnClickListener(this);
        addchilddepartment.setOnClickListener(this);
        managerDept.setOnClickListener(this);
        search.setOnClickListener(this);

        // Opening a sub-department loads its tree with status 1 (slide from the right), adds a
        // breadcrumb tab for it and makes it the current department.
        groupsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String tabName=gadapter.getItem(i).getGroupName();
                String groupCode=gadapter.getItem(i).getGroupCode();
                // The level is stored as a string because it is later passed on as a String extra
                // to AddChildDepartmentActivity.
                String groupLevel=gadapter.getItem(i).getGroupLevel()+"";
                int groupId=gadapter.getItem(i).getGroupId();
                int isBranch=gadapter.getItem(i).getIsBranch();
                getPhoneBook(groupId+"",1);
                addView(tabName,groupId,groupCode,groupLevel,isBranch);

                //记录最后一次点击的id,方便添加子部门和删除部门
                ManagementMemberActivity.this.groupId=groupId+"";
                ManagementMemberActivity.this.groupName=tabName;
                ManagementMemberActivity.this.groupCode = groupCode;
                ManagementMemberActivity.this.groupLevel = groupLevel;
                ManagementMemberActivity.this.isBranch = isBranch;


            }
        });
        // Opens the member editor in mode 2 with the user id as a string; the flag makes onResume
        // reload the current department after the editor closes.
        memberLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int userId=madapter.getItem(i).getUserId();
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE",2);
                bundle.putString("USERID",userId+"");
                startActivity(AddNewMemberActivity.class,bundle);
                isNeedRefresh = true;
            }
        });
    }

    @Override
    public void onClick(View v) {

            switch (v.getId()){
                // Going back to the company root reloads it with status 0 and removes every tab
                // after the first child. With only one child, removeViews(1, 0) removes nothing.
                // The gray color marks the root as current, and the manage button is hidden
                // because the root is not managed here.
                case R.id.tv_companymingcheng://公司的名称
                    getCompanyGroupId(0);//0使用由左向右平移动画
                    ll_groups.removeViews(1,ll_groups.getChildCount()-1);
                    companyNametv.setTextColor(getResources().getColor(R.color.common_gray));
                    managerDept.setVisibility(View.GONE);
                    break;
                case R.id.btn_newmember:
                    isNeedRefresh = true;
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE",1);
                    // groupId and groupName are those of the department that was opened last, or
                    // the company root if no tab is open.
                    bundle.putString("GROUPID",groupId);
                    bundle.putString("GROUPNAME",groupName);
                    startActivity(AddNewMemberActivity.class,bundle);
                    break;
                case R.id.btn_addchilddepartment://添加子部门
                    isNeedRefresh = true;
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("TYPE",1);
                    bundle1.putString("GROUPID",groupId);
                    bundle1.putString("GROUPNAME", groupName);
                    bundle1.putString("GROUPCODE", groupCode);
                    bundle1.putString("GROUPLEVEL", groupLevel);

                    startActivity(AddChildDepartmentActivity.class,bundle1);
                    break;
                // Manage is visible only after addView, and it is hidden again once only one child
                // is left, so ll_groups has at least two children here. The parent's tab is the
                // second-to-last child.
                case R.id.btn_managerchilddepartment:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("TYPE",2);
                    bundle2.putString("GROUPID",groupId);
                    bundle2.putString("GROUPCHILDNAME", groupName);
                    bundle2.putInt("ISBRANCH", isBranch);
                    // For example, the parent tab text ">   Sales" becomes "    Sales", because
                    // the '>' is replaced by a space and the three spaces after it stay.
                    String string=((TextView) ll_groups.getChildAt(ll_groups.getChildCount()-2)).getText().toString();
                    if (string.contains(">")){
                        string=string.replaceAll(">"," ");
                    }
                    bundle2.putString("GROUPNAME", string);
                    // Request code 3 is handled in onActivityResult, which either removes the last
                    // tab or renames it.
                    startActivityForResult(AddChildDepartmentActivity.class,bundle2,3);
                    break;

                case R.id.ll_search:
                    // Request code 4 returns a chosen division, which this screen passes straight
                    // on as its own result.
                    startActivityForResult(SearchDivisionActivity.class,new Bundle(),4);

                    break;
            }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Case 3 handles everything itself and returns,
        // case 4 breaks out to the pass-through code below, and any other code returns.
        if(resultCode==RESULT_OK){
            String string="";
            switch (requestCode){
                case 3://管理部门
                    // An "isdelete" extra equal to "true" means the managed department was
                    // deleted; any other value means it was edited.
                    if(data.getStringExtra("isdelete").equals("true")){
                        //删除
                        //刷新上一级部门的页面
                        TextView textView= (TextView) ll_groups.getChildAt(ll_groups.getChildCount()-2);
                        getPhoneBook(textView.getTag()+"",0);
                        //删除最后一个id对应的view
                        ll_groups.removeView(ll_groups.getChildAt(ll_groups.getChildCount()-1));
                        ((TextView)ll_groups.getChildAt(ll_groups.getChildCount()-1))
                                .setTextColor(getResources().getColor(R.color.common_gray));
                        // After the deleted tab is removed, the new last tab becomes current. Its
                        // text, with '>' changed to a space, becomes groupName and its tag becomes
                        // groupId.
                        TextView tv= (TextView) ll_groups.getChildAt(ll_groups.getChildCount()-1);
                        tv.setTextColor(getResources().getColor(R.color.common_gray));
                        //给全局属性重新赋值
                         string=tv.getText().toString();
                        if (string.contains(">")){
                            string=string.replaceAll(">"," ");
                        }
                        groupName=string;
                        groupId=tv.getTag()+"";//上一个刷新的id

                        // If only the fixed first child is left, the current level is the root,
                        // which has no manage action.
                        if(ll_groups.getChildCount()==1){
                            managerDept.setVisibility(View.GONE);
                        }

                    }else{
                        //修改
                        string=">   "+data.getStringExtra("name");
                        TextView tv= (TextView) ll_groups.getChildAt(ll_groups.getChildCount()-1);
                        tv.setText(string);
                        isBranch = data.getIntExtra("isBranch",0);
                        groupName=data.getStringExtra("name");
                    }


                    return;
                case 4://查询
                    break;
                default:
                    return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The search screen's "data" bundle is copied key by key into the same "id" and
            // "string" format that the picker's confirm button returns.
            bundle.putString("id",data.getBundleExtra("data").getString("id"));
            bundle.putString("string",data.getBundleExtra("data").getString("string"));
            intent.putExtra("data",bundle);

            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // If any tab is open, the current department is reloaded with status 0. Otherwise the
        // whole company is loaded from scratch with status 1. The flag is then cleared so that
        // later resumes do not reload unless a child screen sets it again.
        if(isNeedRefresh){
            if(ll_groups.getChildCount()>1){
                getPhoneBook(groupId,0);
            }else {
                getCompanyGroupId(1);//status==1，使用动画渐入的效果
            }
            isNeedRefresh = false;
        }

        super.onResume();
    }

    /**
     *
     * @param tabName 标题的名称
     * @param groupid  成员和子部门的id
     */
    public void addView(String tabName, final int groupid, final String groupcode,
                        final String grouplevel, final int isbranch) {
        // Each tab stores its group id as an Integer tag, which onActivityResult reads to find the
        // parent and the new current department.
        final TextView tv = new TextView(this);
        tv.setPadding(20, 0, 0, 0);
        tv.setText(">   " + tabName);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTag(groupid);

        ll_groups.addView(tv);

        //选择部门时不显示管理
        if (type!=1){
            managerDept.setVisibility(View.VISIBLE);
        }

        tv.startAnimation(addanimationSet);
        // Every tab except the new one is colored blue as a link, and the new tab keeps the
        // default color that marks it as current.
        for (int i = 0; i < ll_groups.getChildCount()-1; i++) {
            TextView textView = (TextView) ll_groups.getChildAt(i);
                textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
            }
        // The index is fixed when the tab is created. This works because tabs are only ever
        // removed from the end, so a tab never changes position while it exists.
        final int tabIndex = ll_groups.indexOfChild(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the last tab does nothing. Tapping an earlier one reloads it with status
                // 0 and removes the tabs after it; for example, tabIndex 1 with 4 children removes
                // 2 views, at indices 2 and 3.
                if (tabIndex != ll_groups.getChildCount() - 1) {
                    getPhoneBook(groupid+"",0);
                    ll_groups.removeViews(tabIndex + 1, ll_groups.getChildCount() - tabIndex - 1);
                    tv.setTextColor(getResources().getColor(R.color.common_gray));
                    //给全局属性重新赋值
                    ManagementMemberActivity.this.groupId=groupid+"";
                    ManagementMemberActivity.this.groupName=tabName;
                    ManagementMemberActivity.this.groupCode = groupcode;
                    ManagementMemberActivity.this.groupLevel = grouplevel;
                    ManagementMemberActivity.this.isBranch = isbranch;
                }

            }
        });
    }
    /**
     * Fetches the company's root group. start hides both lists; on success the root tree is loaded
     * with the given status, the company name and root id are shown and stored on the name view,
     * and the root becomes current. Errors are ignored, so the lists stay hidden.
     */
    public void getCompanyGroupId(final int status){
        NetAPI.getCompanyGroupId(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                setListViewGone(false,false);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                CompanyGroupEntity entity=gson.fromJson(result,CompanyGroupEntity.class);
                if(entity!=null){
                    getPhoneBook(entity.getGroupId()+"",status);
                    companyNametv.setText(entity.getCompanyName());
                    companyNametv.setTag(entity.getGroupId());
                    //给全局属性重新赋值
                    groupId=entity.getGroupId()+"";
                    groupName=entity.getCompanyName();
                    isBranch = entity.getIsBranch();
                }

            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    /**
     * Loads the sub-departments and members of one group. start empties both lists and hides them;
     * onSuccess refills them, resizes each ListView to fit its items, plays the slide animation
     * for the status and shows both lists again.
     */
    public void getPhoneBook(final String groupId,final int status){

        NetAPI.getCompanyTree(groupId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                mbrsEntities.clear();
                groupsEntities.clear();
                setListViewGone(false,false);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                phoneBookMainEntity=gson.fromJson(result,PhoneBookMainEntity.class);
                if(phoneBookMainEntity!=null){
                    //刷新联系人成员列表
                    if(phoneBookMainEntity.getGroupMbrs()!=null){
                        mbrsEntities.addAll(phoneBookMainEntity.getGroupMbrs());
                    }
                    madapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(memberLV);
                    //刷新下级部门列表
                    if(phoneBookMainEntity.getGroups()!=null){
                        groupsEntities.addAll(phoneBookMainEntity.getGroups());
                    }
                    // The loop walks the response's own list and removes items from the separate
                    // groupsEntities copy, so removing entries during the loop is allowed. Groups
                    // with showBranch 0 are left out of the list.
                    if(phoneBookMainEntity.getGroups() != null && phoneBookMainEntity.getGroups().size() > 0) {
                        for(PhoneBookMainEntity.GroupsEntity item : phoneBookMainEntity.getGroups()){
                            if(item.getShowBranch() == 0){
                                groupsEntities.remove(item);
                            }
                        }
                    }
                    gadapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(groupsLV);

                    // Status 1 slides the list area in from the right; any other status (0 is used
                    // throughout) slides it in from the left.
                    if(status==1){//新添加的使用由右向左平移动画
                        ll_listview.startAnimation(addanimationSet);
                    }else{//删除使用由左向右平移动画
                        ll_listview.startAnimation(removeanimationSet);
                    }

                }
                // Called even when the response parses to null, so the lists are shown again
                // (empty) instead of staying hidden.
                setListViewGone(true,true);
            }

            @Override
            public void onErro(String msg, Exception e) {


            }

            @Override
            public void complite() {
            }
        },TAG);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IsNeedRefresh",false);
    }

    public void getParentGroup(final int parentGroupId){

        NetAPI.getParentGroup(parentGroupId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                List<PhoneBookMainEntity.GroupsEntity> entity=gson.fromJson(result,
                        new TypeToken<List<PhoneBookMainEntity.GroupsEntity>>(){}.getType());
                if(entity.size()>1){
                    for (int i = entity.size()-1; i >0 ; i--) {
                    }
                }
                // Whatever the response contains, parentId ends at -1.
                parentId = -1;
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);

    }
    /**
     * The parameters say whether to show each list. The member list stays hidden in picker mode
     * whatever is passed.
     */
    public void setListViewGone(boolean showGroups,boolean showMembers){
        if(showGroups){
            groupsLV.setVisibility(View.VISIBLE);

        }else{
            groupsLV.setVisibility(View.GONE);
        }
        if(showMembers&&type!=1){

            memberLV.setVisibility(View.VISIBLE);
        }else{
            memberLV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
