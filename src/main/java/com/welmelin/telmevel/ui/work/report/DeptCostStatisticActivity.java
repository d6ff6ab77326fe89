/*
 * Shows department expense totals for a date range, broken down either by sub-department and
 * member (choose_type 1) or by sub-department and expense type (choose_type 2). The launch extras
 * pick between a top-level screen, which has range and mode pickers, and a drill-down screen for
 * one group, which inherits range and mode from its parent. initData builds the header views and
 * binds three lists, each with its adapter, then getData fetches by the current mode. Each
 * response clears all three lists, parses into DeptCostEntity and refills them. Row clicks open
 * this activity again for a sub-group, or the member or type detail screens.
 */
package com.welmelin.telmevel.ui.work.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DeptCostEntity;
import com.welmelin.telmevel.entity.DeptCostGroupMbrsEntity;
import com.welmelin.telmevel.entity.DeptCostGroupTypsEntity;
import com.welmelin.telmevel.entity.DeptCostGroupsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.DeptCostGroupAdapter;
import com.welmelin.telmevel.ui.work.adapter.DeptCostGroupMbrsAdapter;
import com.welmelin.telmevel.ui.work.adapter.DeptCostGroupTypsAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ListViewInScrollView;
import com.welmelin.telmevel.widget.ShowPopView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门费用统计
 */
public class DeptCostStatisticActivity extends BaseActivity {

    /**
     * Keys used both to read this activity's own extras and to build the bundle for the drill-down
     * launch of this same activity.
     */
    public final static String TYPE = "TYPE";
    public final static String GROUPID = "GROUPID";
    public final static String GROUPNAME = "GROUPNAME";
    public final static String STARTTIME = "STARTTIME";
    public final static String ENDTIME = "ENDTIME";
    public final static String CHOOSETYPE = "choose_type";
    private ListViewInScrollView groupListView;
    private ListViewInScrollView groupMbrsListView;
    private ListViewInScrollView groupTypsListView;
    private ScrollView scrollView;
    private List<DeptCostGroupsEntity> groupsList;
    private List<DeptCostGroupMbrsEntity> groupMbrsList;
    private List<DeptCostGroupTypsEntity> groupTypsList;
    private DeptCostGroupAdapter groupAdapter;
    private DeptCostGroupMbrsAdapter groupMbrsAdapter;
    private DeptCostGroupTypsAdapter groupTypsAdapter;
    private LinearLayout ll_empty;
    private TextView date_start;
    private TextView date_end;
    private LinearLayout ll_choose;
    private LinearLayout ll_time_choose;
    private String startTime;
    private String endTime;
    private TextView totalAmout;
    private LinearLayout title;
    private LinearLayout title2;
    private TextView title_name;
    private TextView title_name2;
    private int type = 0;//0:正常打开：有查询选项，1：明细下点击打开,无查询选项
    private int groupID = 0;//获取明细时的部门id
    private String groupName;
    private int choose_type =1;//1：查询部门 2：查询费用类型；
    private ShowPopView spv_type;
    private ShowPopView date;
    private LinearLayout ll_title;
    private View line;
    /**
     * Last by-type response; only the choose_type 2 branch of getData assigns it, and the
     * type-list click reads its group id.
     */
    private DeptCostEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // With no extras, type stays 0, groupID stays 0 and the dates are filled in later by
        // initData.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            type = bundle.getInt(TYPE);
            // Only drill-down launches carry group, dates and mode, so a type 0 launch keeps the
            // field defaults for these.
            if (type==1) {
                groupID = bundle.getInt(GROUPID);
                groupName = bundle.getString(GROUPNAME); //部门名
                startTime = bundle.getString(STARTTIME);
                endTime = bundle.getString(ENDTIME);
                choose_type = bundle.getInt(CHOOSETYPE);
            }
        }
        // The extras are read before super.onCreate, so type and the inherited range are already
        // set when the base class's startup code runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // A drill-down screen is titled with the group name passed in; the top-level screen uses
        // the fixed report title.
        if (type==1) {
            titleBar.setTitle(groupName);
        }else {
            titleBar.setTitle(R.string.report_dept_cost);
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_dept_cost);
        groupListView = (ListViewInScrollView) findViewById(R.id.listview);
        groupMbrsListView = (ListViewInScrollView) findViewById(R.id.listview2);
        groupTypsListView = (ListViewInScrollView) findViewById(R.id.listview3);
        date = (ShowPopView)findViewById(R.id.date);
        spv_type = (ShowPopView)findViewById(R.id.type);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        ll_choose = (LinearLayout)findViewById(R.id.ll_choose);
        ll_time_choose = (LinearLayout)findViewById(R.id.ll_choose_time);
        date_start = (TextView)findViewById(R.id.date_start);
        date_end = (TextView)findViewById(R.id.date_end);
        ll_title = (LinearLayout)findViewById(R.id.ll_title);
        // A drill-down screen hides the query controls because its range and mode come from the
        // parent screen.
        if (type == 1){
            ll_choose.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // 初始化 按月份统计
        if (type== 0) {
            // The top-level default range runs from the first day of the current month to today,
            // in yyyy/MM/dd form; the slashes matter because onClick later splits the range on
            // "-".
            startTime = TimeUtile.getMonthFirstDay();
            endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        }
        // The option positions map to modes in the listener: 0 to choose_type 1, and 1 to
        // choose_type 2.
        spv_type.setData(getResources().getStringArray(R.array.dept_type));
        date_start.setText(startTime);
        date_end.setText(endTime);
        // Headers are added before the adapters are set, the order older ListView versions
        // require, and before getData, whose callbacks write totalAmout and title_name.
        addHeadView();
        groupsList = new ArrayList<DeptCostGroupsEntity>();
        groupAdapter = new DeptCostGroupAdapter(this, groupsList);
        groupListView.setAdapter(groupAdapter);
        groupMbrsList = new ArrayList<DeptCostGroupMbrsEntity>();
        groupMbrsAdapter = new DeptCostGroupMbrsAdapter(this, groupMbrsList);
        groupMbrsListView.setAdapter(groupMbrsAdapter);
        groupTypsList = new ArrayList<DeptCostGroupTypsEntity>();
        groupTypsAdapter = new DeptCostGroupTypsAdapter(this, groupTypsList);
        groupTypsListView.setAdapter(groupTypsAdapter);
        // First fetch, using the default or inherited range and mode.
        getData();
    }

    @Override
    public void initListener() {
        date.setOnClickListener(this);
        spv_type.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int itemPosition, String title) {
                // Switching mode updates the header visibility first, then refetches; any other
                // position is ignored.
                switch (itemPosition){
                    case 0:
                        choose_type = 1;
                        setHeadView();
                        getData();
                        break;
                    case 1:
                        choose_type = 2;
                        setHeadView();
                        getData();
                        break;
                    default:
                        break;
                }
            }
        });
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt(TYPE,1);
                // The department list has a non-selectable header at position 0, so list position
                // 1 is groupsList index 0, and so on.
                bundle.putInt(GROUPID, groupsList.get(position-1).getGroupId());
                bundle.putString(GROUPNAME,groupsList.get(position-1).getGroupName());
                bundle.putString(STARTTIME, startTime);
                bundle.putString(ENDTIME, endTime);
                bundle.putInt(CHOOSETYPE, choose_type);
                // Opens a drill-down copy of this screen for the clicked group, carrying the
                // current range and mode so the child shows the same breakdown.
                startActivity(DeptCostStatisticActivity.class,bundle);
            }
        });
        groupMbrsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The member list has no header view, so the click position indexes groupMbrsList
                // directly.
                bundle.putInt("UserId",groupMbrsList.get(position).getUserId());
                bundle.putString("UserName",groupMbrsList.get(position).getUserDspName());
                bundle.putString("FromDate",startTime);
                bundle.putString("ToDate",endTime);
                startActivity(DeptCostMbrsDetailsActivity.class,bundle);
            }
        });
        groupTypsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Only the choose_type 2 response fills the type list, and that same branch
                // assigns entity.
                bundle.putInt("GroupId", entity.getGroupId());
                // The type list also has a header row, hence position-1.
                bundle.putString("ExpenseType",groupTypsList.get(position-1).getExpenseType());
                bundle.putString("ExpenseCode",groupTypsList.get(position-1).getExpenseCode());
                bundle.putString("FromDate", startTime);
                bundle.putString("ToDate", endTime);
                bundle.putString("TotalAmout", groupTypsList.get(position-1).getAmount());
                startActivity(DeptCostTypsDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.date:
                // startTime, endTime and "-" go to StringUtil.addStr to seed the picker; the
                // callback expects the picked range back as start, "-", end.
                new DateTimePickerTools(this,"",
                        StringUtil.addStr(startTime,endTime,"-"),
                        new DateTimePickerTools.DoubleDatePickerListener() {

                            @Override
                            public void doubleDatePicker(String dateTime) {
                                // Index 0 of the split is the start and index 1 the end, so
                                // neither date may itself contain "-".
                                startTime = dateTime.split("-")[0];
                                endTime = dateTime.split("-")[1];
                                // Shows the chosen range, then refetches with it in the current
                                // mode.
                                ll_time_choose.setVisibility(View.VISIBLE);
                                date_start.setText(startTime);
                                date_end.setText(endTime);
                                getData();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     *   显示头部信息
     */
    private void setHeadView(){
        // Mode 1 shows ll_title and hides the type-mode header pieces; mode 2 does the reverse;
        // any other value leaves visibility as it was.
        if (choose_type == 1){
            ll_title.setVisibility(View.VISIBLE);
            // line, title and the captions are assigned in addHeadView, so this method only runs
            // after them; addHeadView calls it as its last step.
            line.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            title_name.setVisibility(View.GONE);
            title_name2.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
        }
        else if (choose_type == 2){
            ll_title.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            title_name.setVisibility(View.VISIBLE);
            title_name2.setVisibility(View.VISIBLE);
            title2.setVisibility(View.VISIBLE);
        }
    }

    private  void addHeadView(){
        // Both headers inflate the same layout; this first one, on the department list, keeps the
        // total amount text view.
        View v = LayoutInflater.from(this).inflate(R.layout.item_dept_statistic_total, null);
        line = v.findViewById(R.id.line);
        totalAmout = (TextView)v.findViewById(R.id.tv);
        title = (LinearLayout)v.findViewById(R.id.ll_title2);
        title_name = (TextView)v.findViewById(R.id.title_name);
        title_name.setText(getString(R.string.department));
        // Passing false makes the header non-selectable, so clicks on it never reach the item
        // listener, and the position-1 offsets there are safe.
        groupListView.addHeaderView(v, null, false);

        View v2 = LayoutInflater.from(this).inflate(R.layout.item_dept_statistic_total, null);
        ((TextView)v2.findViewById(R.id.tv)).setVisibility(View.GONE);
        // The second header hides its amount text view and serves as the caption row for the type
        // list.
        title2 = (LinearLayout)v2.findViewById(R.id.ll_title2);
        title_name2 = (TextView)v2.findViewById(R.id.title_name);
        title_name2.setText(getString(R.string.thetype));
        groupTypsListView.addHeaderView(v2, null, false);
        // Applies the initial visibility for choose_type, which can already be 2 when it is
        // inherited from a parent screen.
        setHeadView();
    }

    private void getData(){
        // groupID is 0 on the top-level screen and the clicked group's id on a drill-down screen;
        // it is passed to the server unchanged.
        if (choose_type==1) {
            NetAPI.getGroupExp(groupID,startTime,endTime, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    // The progress indicator shown here is dismissed in complite.
                    showProgress();
                }

                @Override
                public void onSuccess(String res) {
                    // When StringUtil flags the response as a null string, the handler returns
                    // before clearing, so the previous results stay on screen.
                    if (StringUtil.getInstance().isNullStr(res)) return;
                    // All three lists are cleared, including the one this mode never fills, so
                    // rows left over from the other mode disappear after a switch.
                    groupsList.clear();
                    groupMbrsList.clear();
                    groupTypsList.clear();
                    // A local variable is used here, so the entity field keeps whatever the last
                    // by-type response set.
                    DeptCostEntity entity = new Gson().fromJson(res, DeptCostEntity.class);
                    // A null total leaves the previous total text unchanged.
                    if (entity.getTotalAmount() != null)
                        totalAmout.setText(getString(R.string.total)+" " + MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getTotalAmount()));
                    // The empty view is set only when both groups and members are empty, and is
                    // detached and hidden again otherwise.
                    if ((entity.getGroups() == null || entity.getGroups().size() == 0)&&(entity.getGroupMbrs() == null || entity.getGroupMbrs().size() == 0)) {
                        groupListView.setEmptyView(ll_empty);
                    } else {
                        groupListView.setEmptyView(null);
                        ll_empty.setVisibility(View.GONE);
                    }
                    if (entity.getGroups() != null) {
                        groupsList.addAll(entity.getGroups());
                        // The adapter is told which mode's data it holds; with no groups its
                        // previous type setting is kept.
                        groupAdapter.setType(1);
                    }

                    if (entity.getGroupMbrs() != null) {
                        groupMbrsList.addAll(entity.getGroupMbrs());
                    }
                    // All three adapters are notified, because all three lists were cleared above.
                    groupAdapter.notifyDataSetChanged();
                    groupMbrsAdapter.notifyDataSetChanged();
                    groupTypsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onErro(String erroMsg, Exception e) {
                    // On failure the lists keep their previous contents and only the message is
                    // shown.
                    TostUtil.show(erroMsg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        }else if (choose_type ==2){
            NetAPI.getGroupExpByTyp(groupID,startTime,endTime, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String res) {
                    if (StringUtil.getInstance().isNullStr(res)) return;
                    groupsList.clear();
                    groupMbrsList.clear();
                    groupTypsList.clear();
                    // Stored in the field so that a later type-row click can read the group id.
                    entity = new Gson().fromJson(res, DeptCostEntity.class);
                    if (entity.getTotalAmount() != null)
                        totalAmout.setText(getString(R.string.total)+" " + MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getTotalAmount()));
                    // In this mode the empty view depends on groups and types; members are not
                    // checked, since this response does not fill them.
                    if ((entity.getGroups() == null||entity.getGroups().size() == 0)&&(entity.getGroupTyps() == null||entity.getGroupTyps().size() == 0)) {
                        groupListView.setEmptyView(ll_empty);
                    } else {
                        groupListView.setEmptyView(null);
                        ll_empty.setVisibility(View.GONE);
                    }

                    // The department caption is shown only when there are sub-departments; the
                    // adapter is switched to mode 2 for them.
                    if (entity.getGroups() != null&&entity.getGroups().size() != 0) {
                        title_name.setVisibility(View.VISIBLE);
                        groupsList.addAll(entity.getGroups());
                        groupAdapter.setType(2);
                    }
                    else title_name.setVisibility(View.GONE);

                    // The whole type list, its caption header included, is hidden when the
                    // response has no types.
                    if (entity.getGroupTyps() != null &&entity.getGroupTyps().size() != 0) {
                        groupTypsListView.setVisibility(View.VISIBLE);
                        groupTypsList.addAll(entity.getGroupTyps());
                    }
                    else groupTypsListView.setVisibility(View.GONE);

                    // All three adapters are notified, so the member list, cleared above, also
                    // redraws as empty.
                    groupAdapter.notifyDataSetChanged();
                    groupMbrsAdapter.notifyDataSetChanged();
                    groupTypsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onErro(String erroMsg, Exception e) {
                    // Same failure handling as the by-department branch: a message only, with the
                    // old data kept.
                    TostUtil.show(erroMsg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        }
    }

}
