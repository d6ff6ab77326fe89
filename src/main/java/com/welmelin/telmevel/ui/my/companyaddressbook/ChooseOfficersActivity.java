/*
 * Lets the user pick one or several people from the company phonebook merged with a server-side
 * "often used" list, and hands the choice back to the calling screen through setResult. Extras
 * read in onCreate set the mode: action ids 2 and 5 allow multi-select with a confirm button, 6 is
 * a single agent pick, and any other id is a single pick. When a requesting user is passed,
 * initData starts two requests in sequence: getCacheUser fetches the phonebook, then getUserInfo
 * fetches the often-used list. It merges both lists, sorts them with PinyinComparator, pre-checks
 * earlier choices and pushes the result to the adapter. The search box and side bar both act on
 * that adapter.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.UserListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.UserChooseAdapter;
import com.welmelin.telmevel.utils.Constants;
import com.welmelin.telmevel.utils.HanyuPinyinHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.SideBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseOfficersActivity extends BaseActivity {

    private EditText seachView;
    private ImageView delete;
    /**
     * Extras key for the requesting UserInfoEntity; its getUserId is sent with the second request,
     * and without it no list is loaded at all.
     */
    public static final String KEY_REQUEST_USERS = "requestuserid";

    public static final String KEY_TYPE = "type";
    /**
     * Extras key for the mode: 2 and 5 give multi-select with a confirm button, 3 and 4 set the
     * approval title, 6 is the agent pick.
     */
    public static final String KEY_ACTION_ID = "action";

    /**
     * Result key: a single parcelable on a single pick, a parcelable ArrayList when the confirm
     * button is pressed.
     */
    public static final String KEY_VALUES = "USER";

    public static final String KEY_TITLE = "title";

    private ListView lv;

    private SideBar sideBar;
    private TextView tvdialgo;
    private List<UserInfoEntity> userInfoEntities;
    private UserChooseAdapter chooseAdapter;
    FrameLayout mainView;
    private HanyuPinyinHelper hanyuPinyinHelper;
    private UserInfoEntity userInfoEntity = null;

    /**
     * Bundle.getInt returns 0 for a missing key, so -1 survives only when the intent carries no
     * extras at all.
     */
    private int typevalues = -1;
    private int actionid = 0;

    private LinearLayout ll_noagent;
    private TextView noagent;

    /**
     * Users chosen earlier, passed under Constants.DATACACHE; setDefaultChoose pre-checks list
     * entries that match them.
     */
    private List<UserInfoEntity> chooseusers;
    private String title;
    private UserInfoEntity requestuser;
    /**
     * Keeps agent mode visible after getUserInfo rewrites actionid 6 to 2 for its request.
     */
    private int actionidAgent = 0;
    private CheckBox checkbox;
    private boolean hasAgent;
    private int agentId;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read into fields before super.onCreate is called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getParcelable(KEY_REQUEST_USERS) != null) {
                Parcelable parcelable = bundle.getParcelable(KEY_REQUEST_USERS);
                if (parcelable != null && parcelable instanceof UserInfoEntity) requestuser = (UserInfoEntity) parcelable;
            }
            if (bundle.getParcelableArrayList(Constants.DATACACHE) != null) {
                ArrayList<UserInfoEntity> users = bundle.getParcelableArrayList(Constants.DATACACHE);
                chooseusers = users;
            }
            typevalues = bundle.getInt(KEY_TYPE);
            actionid = bundle.getInt(KEY_ACTION_ID);
            // Agent extras are read only in mode 6.
            if (actionid == 6) {
                actionidAgent = 6;
                hasAgent = bundle.getBoolean("HASAGENT");
                agentId = bundle.getInt("AGENTID");
            }

            title = bundle.getString("title");
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initTitle() {
        // For ids other than 3, 4 and 6 the title bar text is left untouched here.
        if (actionid == 3 || actionid == 4) {
            titleBar.setTitle(getString(R.string.choose_approval));
        } else if (actionid == 6) {
            titleBar.setTitle(getString(R.string.choose_agent));
        }


        // Only the multi-select modes get a confirm button; it returns every checked user from
        // getCheckedUserInfo.
        if (actionid == 2 || actionid == 5) {
            TextView rigthView = new TextView(this);
            rigthView.setText(R.string.sure);
            rigthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rigthView.setTextColor(Color.WHITE);
            titleBar.setRigthView(rigthView);
            titleBar.setRigthViewClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(KEY_VALUES, getCheckedUserInfo());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_city_choose);
        mainView = (FrameLayout) findViewById(R.id.fl_main);
        mainView.setVisibility(View.GONE);
        sideBar = (SideBar) findViewById(R.id.sb_infochoose_quickaction);
        lv = (ListView) findViewById(R.id.lv_infochooes_info);
        lv.setTextFilterEnabled(true);
        lv.setFilterTouchesWhenObscured(false);
        seachView = (EditText) findViewById(R.id.et_seach_input);
        delete = (ImageView) findViewById(R.id.iv_delete);
        delete.setVisibility(View.GONE);
        tvdialgo = (TextView) findViewById(R.id.tv_infochoose_dialog);
        ll_noagent = (LinearLayout) findViewById(R.id.ll_nullagent);
        noagent = (TextView) findViewById(R.id.tv_noagent);
        // The no-agent row is shown only in agent mode.
        if (actionidAgent == 6) {
            ll_noagent.setVisibility(View.VISIBLE);

        }
        checkbox = (CheckBox) findViewById(R.id.cb_userinfoitem_ischoose);
    }

    @Override
    public void initData() {
        userInfoEntities = new ArrayList<UserInfoEntity>();
        // Modes 2 and 6 and mode 5 use the same four-argument constructor with a different last
        // flag; every other mode uses the two-argument one.
        if (actionid == 2 || actionid == 6) {
            chooseAdapter = new UserChooseAdapter(ChooseOfficersActivity.this, true, userInfoEntities, false);
        } else if (actionid == 5) {
            chooseAdapter = new UserChooseAdapter(ChooseOfficersActivity.this, true, userInfoEntities, true);
        } else {
            chooseAdapter = new UserChooseAdapter(ChooseOfficersActivity.this,userInfoEntities);
        }
        lv.setAdapter(chooseAdapter);
        sideBar.setmDialogTextView(tvdialgo);
        comparator = new PinyinComparator();
        hanyuPinyinHelper = HanyuPinyinHelper.getInstance(this);
        // Without a requesting user the list stays empty.
        if (requestuser != null) {
            getAllUser2();
        }
        initDefalutDate();
    }


    private void getAllUser2() {
        getCacheUser();
    }

    /**
     * First request, for the phonebook; its raw JSON goes to getUserInfo, and on failure only the
     * server's message is toasted.
     */
    private void getCacheUser() {
        NetAPI.getMyCompanyPhonebook(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String content) {
                getUserInfo(content);
            }

            @Override
            public void onErro(String msg, Exception ex) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);

    }

    /**
     * Parses the phonebook and tags each entry with the first letter of getRequestor, then
     * requests the often-used list. Mode 5 or 6 is rewritten to 2 before that request and stays 2
     * afterwards. Mode 5 clicks then take the same branch as 2, and mode 6 is still recognised
     * through actionidAgent.
     */
    private void getUserInfo(String content) {
        // Final, so the second callback can still add these users once it returns.
        final UserListEntity entity = new Gson().fromJson(content, UserListEntity.class);
        for (UserInfoEntity item : entity.getUsers()) {
            item.setLetter(hanyuPinyinHelper.getFirstLetter(item.getRequestor()));
        }
        if (actionid == 5 || actionid == 6) actionid = 2;
        NetAPI.getallUsers2(typevalues, "", requestuser.getUserId(), actionid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                UserListEntity userListEntity = new Gson().fromJson(result, UserListEntity.class);
                if (userListEntity != null) {
                    for (UserInfoEntity item : userListEntity.getOftenUsers()) {
                        // The star letter makes PinyinComparator put often-used people ahead of
                        // every letter section.
                        item.setLetter("★");
                    }
                    if (userInfoEntities == null) {
                        userInfoEntities = new ArrayList<UserInfoEntity>();
                    }
                    // A person in both lists gets two entries, one under the star and one under
                    // their letter; getCheckedUserInfo drops the duplicate by id.
                    userInfoEntities.addAll(userListEntity.getOftenUsers());
                    userInfoEntities.addAll(entity.getUsers());
                    Collections.sort(userInfoEntities, comparator);
                    // Agent mode pre-checks the current agent, the other modes pre-check the users
                    // passed in earlier.
                    if (actionidAgent == 6) {
                        setAgentDefaultChoose();
                    } else {
                        setDefaultChoose();
                    }

                    chooseAdapter.updateData(userInfoEntities);

                }
            }

            @Override
            public void onErro(String msg, Exception ex) {
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Checks every entry whose requestor id equals agentId, both copies when the agent is also in
     * the star list. It also unchecks the checkbox view that initView looked up.
     */
    private void setAgentDefaultChoose() {
        if (userInfoEntities != null && userInfoEntities.size() > 0) {
            for (UserInfoEntity item : userInfoEntities) {
                if (item.getRequestorUserId() == agentId) {
                    item.setIsCheck(true);
                    checkbox.setChecked(false);
                }

            }

        }
    }

    /**
     * Matches list entries by getRequestorUserId against the earlier users' getUserId, comparing
     * every pair. Does nothing when either list is null or empty.
     */
    private void setDefaultChoose() {
        if (userInfoEntities != null && userInfoEntities.size() > 0 && chooseusers != null && chooseusers.size() > 0) {
            for (UserInfoEntity userinfoemtity : userInfoEntities) {
                for (UserInfoEntity truserinfoemtity : chooseusers) {
                    if (userinfoemtity.getRequestorUserId() == truserinfoemtity.getUserId()) {
                        userinfoemtity.setIsCheck(true);
                    }
                }

            }

        }
    }

    private PinyinComparator comparator;


    @Override
    public void initListener() {
        noagent.setOnClickListener(this);

        seachView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke runs the adapter's filter; an empty box passes "" to it.
                if (chooseAdapter instanceof Filterable) {
                    Filter filter = chooseAdapter.getFilter();
                    if (s.toString() == null || s.length() == 0) {
                        filter.filter("");
                    } else {
                        filter.filter(s.toString());
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        sideBar.setListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // 该字母首次出现的位置

                int position = chooseAdapter.getPositionForSection(s.charAt(0));

                // -1 means no section for the touched letter, so the list is not moved.
                if (position != -1) {
                    lv.setSelection(position);
                }

            }

        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (actionidAgent == 6) {
                    // Positions are read from the adapter's filtered list so they match the rows
                    // shown while a search is active.
                    userInfoEntity = chooseAdapter.getFilterdatas().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(KEY_VALUES, userInfoEntity);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (actionid == 2 || actionid == 5) {
                        UserInfoEntity changeuser = chooseAdapter.getFilterdatas().get(position);
                        changeuser.setIsCheck(!changeuser.isCheck());
                        for (UserInfoEntity item : userInfoEntities) {
                            if (item == changeuser)
                                item.setIsCheck(changeuser.isCheck());
                        }
                        // Redraws the rows so the toggled checkbox shows its new state.
                        chooseAdapter.notifyDataSetChanged();
                    } else {
                        // Modes 3, 4 and any other single-pick id return the tapped user right
                        // away.
                        userInfoEntity = chooseAdapter.getFilterdatas().get(position);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(KEY_VALUES, userInfoEntity);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Collects checked entries in sorted order and skips any whose requestor id is already
     * collected. Example: A under the star (id 7), A under its letter (id 7) and B (id 9) are
     * checked, giving [A star, B]. It then copies the requestor id and name into userId and
     * display name on those same objects, so the caller can read getUserId and getUserDspName.
     */
    private ArrayList<UserInfoEntity> getCheckedUserInfo() {
        ArrayList<UserInfoEntity> users = new ArrayList<>();
        for (UserInfoEntity item : userInfoEntities) {
            if (item.isCheck()) {
                if (users.size() != 0) {
                    boolean res = true;
                    for (UserInfoEntity userInfoEntity : users) {
                        if (item.getRequestorUserId() == userInfoEntity.getRequestorUserId()) {
                            res = false;
                            break;
                        }
                    }
                    if (res)
                        users.add(item);
                } else {
                    users.add(item);
                }
            }
        }
        for (UserInfoEntity item : users) {
            item.setUserId(item.getRequestorUserId());
            item.setUserDspName(item.getRequestor());
        }
        return users;
    }

    @Override
    protected void onDestroy() {
        // Releases the pinyin helper obtained in initData.
        hanyuPinyinHelper.Destroy();
        super.onDestroy();
    }

    private void initDefalutDate() {
    }

    private void resetDate(List<UserInfoEntity> userInfoEntities) {
    }


    /**
     * Orders entries by their letter: star first, "#" last, other letters by String.compareTo.
     * Examples: "★" vs "A" gives -1, "A" vs "#" gives -1, "#" vs "B" gives 1, and "C" vs "A" gives
     * a positive value.
     */
    public class PinyinComparator implements Comparator<UserInfoEntity> {

        @Override
        public int compare(UserInfoEntity o1, UserInfoEntity o2) {
            // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            } else if (o1.getLetter().equals("★") || o2.getLetter().equals("#")) {
                // Equal letters were handled above, so two equal special letters compare as 0.
                return -1;
            } else if (o1.getLetter().equals("#") || o2.getLetter().equals("★")) {
                return 1;
            } else {
                // String.compareTo compares UTF-16 code units, so "A" sorts before "B".
                return o1.getLetter().compareTo(o2.getLetter());
            }
        }
    }

}
