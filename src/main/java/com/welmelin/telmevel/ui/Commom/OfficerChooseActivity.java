/*
 * Lets the user pick one or more people from a paged, server-searched user list and returns the
 * choice to the caller as an activity result. onCreate copies the launch extras into fields before
 * delegating to super.onCreate. initData wires two lists that share entity objects: a strip of
 * chosen people (headUserList) placed inside the search box, and the full list (users). Loading
 * starts by fetching frequent contacts, then the first page. Each page reply gives every user a
 * sort letter through HanyuPinyinHelper, then either pre-checks or removes already-chosen users,
 * depending on chooseType.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ChooseApproverEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.OfficerChoose2Adapter;
import com.welmelin.telmevel.ui.Commom.adapter.OfficerHeadAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.HanyuPinyinHelper;
import com.welmelin.telmevel.utils.MaxWidthLayputManager;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.welmelin.telmevel.widget.SectionItemDecoration;
import com.welmelin.telmevel.widget.SideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 选择审批人
 */

public class OfficerChooseActivity extends BaseActivity {

    /**
     * Passed unchanged as the first argument of NetAPI.getOftenUsers.
     */
    public static final String TYPE = "TYPE";
    /**
     * Int code read by initTitle; values 1 to 17 each pick a title string, and any other value
     * leaves the title as the base class set it.
     */
    public static final java.lang.String TITLE = "KEY_TITLE";

    /**
     * In modes 0 and 3 a single CHOOSE_OFFICER is read and a tap returns at once. In modes 1 and 2
     * a CHOOSE_OFFICERS list is read and a confirm view is shown. Modes 2 and 3 remove
     * already-chosen users from each page, while 0 and 1 mark them as checked.
     */
    public static final java.lang.String CHOOSE_TYPE = "CHOOSE_TYPE";   //选择类型 0
    // -单
    // 1-多选 - 加签(可以在原来基础上选择，0-单选，1-多选，2-多选(不可重复选择和不可选择已选择) - 人员选择)


    public static final java.lang.String CHOOSE_OFFICERS = "CHOOSE_OFFICERS"; //已经选择的审批人

    /**
     * When this is 0, getOftenUser skips the frequent-contacts request and loads page 1 directly.
     */
    public static final java.lang.String OFTENUSER_TYPE = "OFTENUSER_TYPE"; // 获取常用人员类型

    public static final java.lang.String CHOOSE_OFFICER = "CHOOSE_OFFICER";

    /**
     * TOPTYPE is read only when this flag is true.
     */
    public static final java.lang.String ISSHOWTOP = "ISSHOWTOP";
    public static final java.lang.String TOPTYPE = "TOPTYPE";

    /**
     * The same instance is handed to OfficerChoose2Adapter and SectionItemDecoration, so it is
     * always cleared and refilled in place and never replaced.
     */
    private List<OperatorUserEntity> users;

    private OfficerChoose2Adapter adapter;

    /**
     * Filled by getOftenUser with the letter "★", and put at the head of users on page 1 only
     * while the search text is blank.
     */
    List<OperatorUserEntity> oftenUserList = new ArrayList<>(); //常用人

    /**
     * 选择的类型 0-单 1-多选 - 加签(可以在原来基础上选择，0-单选，1-多选，2-多选(不可重复选择和不可选择已选择)
     * - 人员选择)
     */
    private int chooseType = 0;

    private int oftenUserType = 0;

    /**
     * Stays 1 only when the intent has no extras at all; with extras, a missing TYPE key yields 0.
     */
    private int type = 1;
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    TextView tvChooseDialog;
    SideBar sbBar;

    RecyclerView rvChooseData;  //选择人员呈现

    /**
     * Becomes the very object behind headUserList in initData, so removals made through either
     * name affect both. It can be null in multi modes when CHOOSE_OFFICERS is absent.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>(); //已经选择的
    private OperatorUserEntity isChooseUser = new OperatorUserEntity(); //单个已经选择的

    //选择审批人标题(1-选择审批人 2-添加成员 3-选择代理人 4-选择申请人 5-出差人选择 )
    private int title = 1;
    private boolean isShowTop = false; //是否需要显示置顶
    private int topType = 1; //置顶类型 isShowTop == true 时存在

    OfficerHeadAdapter officerHeadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt(TYPE);
            title = bundle.getInt(TITLE);
            chooseType = bundle.getInt(CHOOSE_TYPE);
            oftenUserType = bundle.getInt(OFTENUSER_TYPE);

            // In single modes the preselected user is kept only if it exists and has a non-blank
            // requestor name, so an empty entity never shows up as a chip.
            if (chooseType == 0 || chooseType == 3) {

                isChooseUser = bundle.getParcelable(CHOOSE_OFFICER);
                if (null != isChooseUser && !StringUtil.isBlank(isChooseUser.getRequestor())) {
                    isChooseUsers.add(isChooseUser);
                }
            } else {
                // Multi modes replace the initial empty list with the passed one; Bundle returns
                // null if the key is missing.
                isChooseUsers = bundle.getParcelableArrayList(CHOOSE_OFFICERS);
            }


            isShowTop = bundle.getBoolean(ISSHOWTOP);
            if (isShowTop) {
                topType = bundle.getInt(TOPTYPE);
            }
        }

        // Called only after the extras are parsed, so every field above is filled before the base
        // class runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        if (title == 1) {
            titleBar.setTitle(getString(R.string.choose_approval));
        } else if (title == 2) {
            titleBar.setTitle(getString(R.string.add_member));
        } else if (title == 3) {
            titleBar.setTitle(getString(R.string.choose_agent));
        } else if (title == 4) {
            titleBar.setTitle(getString(R.string.select_applicant));

        } else if (title == 5) { //出差人选择
            titleBar.setTitle(getString(R.string.choose_traveler));

        } else if (title == 6) { //负责人选择
            titleBar.setTitle(getString(R.string.choose_head));
        } else if (title == 7) { //选择
            titleBar.setTitle(getString(R.string.select));
        } else if (title == 8) {
            titleBar.setTitle(getString(R.string.choose_addapprovaler));

        } else if (title == 9) {
            titleBar.setTitle(getString(R.string.xuanzewaichurenyuan));

        } else if (title == 10) {
            titleBar.setTitle(getString(R.string.xuanzechaosongren));
        } else if (title == 11) {
            titleBar.setTitle(getString(R.string.xuanzezhuanjiaoren));

        } else if (title == 12) {
            titleBar.setTitle(getString(R.string.xuanzezhengingren));
        } else if (title == 13) {
            titleBar.setTitle(getString(R.string.xuanzezhihuiren));
        } else if (title == 14) {
            titleBar.setTitle(getString(R.string.xuanzeshouyiren));
        } else if (title == 15) {
            titleBar.setTitle(getString(R.string.xuanzecanhuirenyuan));
        } else if (title == 16) {
            titleBar.setTitle(getString(R.string.xuanzecanxunrenyuan));
        } else if (title == 17) {
            titleBar.setTitle(getString(R.string.xuanzexiangmuchengyuan));
        }


        // Only multi modes (1, 2) get a confirm view. It returns headUserList, which by then holds
        // every toggle made in both lists.
        if (chooseType == 1 || chooseType == 2) {
            TextView tvView = new TextView(this);
            tvView.setText(R.string.sure);
            tvView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            tvView.setTextColor(getResources().getColor(R.color.menu_text_blue));
            titleBar.setRigthView(tvView);
            titleBar.setRigthViewClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The raw cast holds because headUserList is either a new ArrayList or the
                    // ArrayList taken from the Bundle.
                    bundle.putParcelableArrayList(CHOOSE_OFFICERS, (ArrayList) headUserList);

                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_officer_choose2);
        setSearch.getEditText().setHint(R.string.sousuoxingmingbumen);

        //设置头部mainlayout
        rvChooseData = new RecyclerView(this);
        // The strip is 48dp high, converted to pixels, and is inserted at index 0 of getLlBox() so
        // it comes before the text input.
        rvChooseData.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                AppInfoUtil.dip2px(this, 48)));
        setSearch.getLlBox().addView(rvChooseData, 0);
        // The sidebar shows the letter currently being touched in tvChooseDialog.
        sbBar.setmDialogTextView(tvChooseDialog); //设置dialog
    }


    /**
     * Shared with OfficerHeadAdapter and returned on confirm. Once initData runs it is the same
     * list object as isChooseUsers.
     */
    List<OperatorUserEntity> headUserList = new ArrayList<>();

    @Override
    public void initData() {

        if (isChooseUsers != null) {
            // If isChooseUsers is null, the empty list created above is kept, so later code never
            // sees a null headUserList.
            headUserList = isChooseUsers;
        }

        rvChooseData.setLayoutManager(new MaxWidthLayputManager(this, 5, R.drawable.divider_vertical, true));

        rvChooseData.addItemDecoration(new RecycleDrividerView(this, 0,
                R.drawable.divider_vertical));
        officerHeadAdapter = new OfficerHeadAdapter(headUserList);
        officerHeadAdapter.bindToRecyclerView(rvChooseData);
        rvChooseData.setAdapter(officerHeadAdapter);
        users = new ArrayList<>();
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        // The section decoration gets the same users list, so it follows every in-place update.
        rvDatas.addItemDecoration(new SectionItemDecoration(this, users), 0);
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48), 1);
        adapter = new OfficerChoose2Adapter(users);
        rvDatas.setAdapter(adapter);

        // Must be set before getOftenUser starts a request, because getApprover uses it on every
        // reply.
        hanyuPinyinHelper = HanyuPinyinHelper.getInstance(getApplication());

        getOftenUser();

    }

    @Override
    public void initListener() {

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // pageIndex moves forward only when a reply arrives, so the next page is counted
                // from the last page actually loaded.
                getApprover(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getApprover(1);
            }
        });

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {
                getApprover(1);
            }

            @Override
            public void editTextChange(String s) {

            }

            @Override
            public void search() {

                getApprover(1);
            }
        });

        // In multi mode a tap flips isCheck and mirrors it in headUserList: unchecked rows are
        // appended and checked rows are removed, with remove matching by equals. The strip then
        // scrolls to its last chip so the newest choice is visible.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (chooseType == 1 || chooseType == 2) { //多选
                boolean isCheck = users.get(position).isCheck();
                users.get(position).setIsCheck(!isCheck);
                if (isCheck) {
                    headUserList.remove(users.get(position));
                } else {
                    headUserList.add(users.get(position));

                }

                //更新
                this.adapter.notifyDataSetChanged();
                officerHeadAdapter.setNewData(headUserList);
                rvChooseData.scrollToPosition(headUserList.size() - 1);
            } else {
                // Single modes return the tapped user under CHOOSE_OFFICER straight away.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(CHOOSE_OFFICER, users.get(position));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

        });

        // Tapping a chip first unchecks every list row with the same requestorUserId, which covers
        // a row held as a separate object, and then removes the chip by its position.
        officerHeadAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (OperatorUserEntity entity : users) {
                if (entity.getRequestorUserId() == headUserList.get(position).getRequestorUserId()) {
                    entity.setIsCheck(false);
                }
            }
            this.adapter.notifyDataSetChanged();
            headUserList.remove(position);
            officerHeadAdapter.notifyDataSetChanged();

        });

        // Jumps to the first user whose letter equals the touched one, ignoring case. Letters are
        // stored lowercase in getApprover, and no scroll happens if nothing matches.
        sbBar.setListener((s) -> {

            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getLetter().toUpperCase().equals(s.toUpperCase())) {
                    rvDatas.scrollToPosition(i);
                    break;
                }
            }
        });

    }
    @Override
    public void onClick(View view) {

    }

    /**
     * 获取选人数据
     *
     * @param index
     */
    private void getApprover(final int index) {

        // Requests one page of all users filtered by the current search text; index 1 starts a
        // fresh list.
        NetAPI.getAllUser(index, pageSize, setSearch.getText(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void onSuccess(String json) {
                // The reply can arrive after the activity is gone, and then it is ignored.
                if (isDestroy()) {
                    return;
                }
                if (StringUtil.getInstance().isNullStr(json)) {
                    return;
                }
                // pageIndex is updated only after a non-empty reply.
                pageIndex = index;
                // Page 1 resets the list. Frequent users are put back at the head only when there
                // is no search text, so a search shows server matches alone.
                if (pageIndex == 1) {
                    users.clear();

                    if (StringUtil.isBlank(setSearch.getText().toString())) {
                        users.addAll(oftenUserList);

                    }
                }

                MainLoadEntity<OperatorUserEntity> mainEntity = new Gson()
                        .fromJson(
                                json, new TypeToken<MainLoadEntity<OperatorUserEntity>>() {
                                }.getType());
                // A short page ends paging: 37 items with pageSize 50 sets no-more-data. A full
                // page of 50 leaves load-more on, and an empty next page then turns it off.
                srlLayout.setNoMoreData(!(mainEntity.getItems() != null && mainEntity.getItems().size() >=
                        pageSize));
                if (mainEntity.getItems() != null) {
                    for (OperatorUserEntity item : mainEntity.getItems()) {
                        // Lowercase first letters give the values that the sidebar listener
                        // compares against.
                        item.setLetter(hanyuPinyinHelper.getFirstLetter(item.getRequestor()).toLowerCase());
                        users.add(item);
                    }
                }


                // Modes 2 and 3 drop already-chosen users from the list; the other modes mark them
                // as checked.
                if (chooseType == 2 || chooseType == 3) {
                    setHideChoose();
                } else {
                    setDefaultChoose();
                }
                // The list is redrawn once, after letters are set and users are removed or
                // checked.
                adapter.notifyDataSetChanged();
            }


            @Override
            public void complite() {
                if (srlLayout != null) {
                    srlLayout.finishLoadMore();
                    srlLayout.finishRefresh();
                }
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    private HanyuPinyinHelper hanyuPinyinHelper;

    private int pageIndex = 1;
    /**
     * Number of users asked for per request, and also the threshold used to detect the last page.
     */
    private int pageSize = 50;

    /**
     * 获取常用人
     */
    private void getOftenUser() {
        // With no frequent-contacts type, page 1 is loaded directly.
        if (oftenUserType == 0) { //不需要
            getApprover(1);
            return;
        }
        NetAPI.getOftenUsers(type, oftenUserType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void onSuccess(String json) {
                ChooseApproverEntity mainEntity = new Gson()
                        .fromJson(json, ChooseApproverEntity.class);
                //常用人先保存起来，获取第一页数据时添加到 users 集合头部
                if (null != mainEntity && null != mainEntity.getOftenUsers()) {
                    for (OperatorUserEntity entityUser : mainEntity.getOftenUsers()) {
                        // All frequent users share the one section letter "★", so they form one
                        // group at the top.
                        entityUser.setLetter("★");
                        oftenUserList.add(entityUser);
                    }
                }
                // Page 1 is requested only after oftenUserList is filled, so the prepend in
                // getApprover finds it ready.
                getApprover(1);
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
     * 设置置顶
     */
    private void setTopItem() {
        // Builds a pseudo-user with id -1. topType 1 or 2 picks its name, and any other topType
        // leaves the name unset.
        if (isShowTop) {
            OperatorUserEntity entity = new OperatorUserEntity();
            entity.setRequestorUserId(-1);
            if (topType == 1) {
                entity.setRequestor(getString(R.string.all));
            } else if (topType == 2) {
                entity.setRequestor(getString(R.string.nothing));
            }


        }
    }

    /**
     * 设置默认选择
     */
    private void setDefaultChoose() {
        if (null == users || users.size() <= 0) {
            return;
        }
        if (null == headUserList || headUserList.size() <= 0) {
            return;
        }
        // Each loaded user found in headUserList, matched by equals, is marked checked and
        // replaces the stored chip by remove then add. List rows and chips then share one object,
        // and matched chips move to the end of the strip.
        for (OperatorUserEntity entity : users) {
            if (headUserList.contains(entity)) {
                entity.setIsCheck(true);
                headUserList.remove(entity);
                headUserList.add(entity);
            }
        }

        // Redraws the strip, since the chip order may have changed.
        officerHeadAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏掉已经选择的
     */
    private void setHideChoose() {
        if (null == users || users.size() <= 0) {
            return;
        }
        if (isChooseUsers != null && isChooseUsers.size() > 0) {
            // The loop walks over a copy, so removing from users does not break the iteration.
            List<OperatorUserEntity> tepList = new ArrayList<>();
            tepList.addAll(users);
            for (OperatorUserEntity allUserEntity : tepList) {
                for (OperatorUserEntity entity : isChooseUsers) {
                    // Matches by requestorUserId; in mode 3 isChooseUsers holds at most one user.
                    if (entity.getRequestorUserId() == allUserEntity.getRequestorUserId()) {
                        users.remove(allUserEntity);
                    }
                }

            }
        }
    }

}
