/*
 * Lists the user's daily consumption records with tick boxes and reports the ticked ones to the
 * host activity through SelectRecodes. New records and edits are made in CreatBillActivity. `list`
 * is the caller's own list object and is rebuilt in place. `checklist` tracks the ticked entries,
 * and `isSelectAll` mirrors whether every row is ticked. Select-all taps, row ticks and returned
 * records all update these three and then report `checklist`. setListViewHeight makes the ListView
 * tall enough for every row.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.CostCenterEntity;
import com.welmelin.telmevel.entity.NewARecordEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.CreatBillActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.fragment.adapter.CostRecodsListAdapter2;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常记录界面的碎片，创建的单据界面的碎片
 */

public class DailyRecordsFragment extends BaseTitleMenuFragment {
    private ListView listView;
    private CostRecodsListAdapter2 adapter;
    /**
     * Displayed records. It is the caller's list, since the constructor assigns the reference, and
     * it is refilled in place so the adapter and the caller share it.
     */
    private List<ConsumptionEntity> list = new ArrayList<>();
    /**
     * Ticked subset sent to the host. Removal goes through ConsumptionEntity.equals.
     */
    private List<ConsumptionEntity> checklist = new ArrayList<>();
    /**
     * Temporary list for prepending: returned record first, then the current `list`, then copied
     * back.
     */
    private List<ConsumptionEntity> listassist = new ArrayList<>();
    private ImageView selectAll;
    private CheckBox checkBox;
    private TextView addrecodes;
    public int position;
    /**
     * Entry tapped for editing, remembered so that result 200 can swap it out.
     */
    private ConsumptionEntity selectConn;
    private int PageType;
    /**
     * True while every row is ticked. It selects the icon and the next select-all action.
     */
    boolean isSelectAll = false;
    List<CostCenterEntity> costCenterEntities = new ArrayList<>();
    boolean flag = true;

    /**
     * PageType controls the initial selection in initView. The context argument is unused here.
     */
    public DailyRecordsFragment(Context context, List<ConsumptionEntity> expsUser, int PageType, List<CostCenterEntity> costCenterEntities) {
        list = expsUser;
        this.PageType = PageType;
        this.costCenterEntities = costCenterEntities;

        getrecodes(checklist);
    }


    public DailyRecordsFragment() {
    }

    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cost_recodes, container, false);
    }

    @Override
    protected void initView() {

        // Built on the shared `list`, so in-place changes to it show up in the adapter.
        adapter = new CostRecodsListAdapter2(getActivity(), list, PageType);

        selectAll = (ImageView) findViewByID(R.id.select_all);
        addrecodes = (TextView) findViewByID(R.id.taa_btn_add);

        listView = (ListView) findViewByID(R.id.listview);

        // PageType 100 ticks every record and reports the full list.
        if (PageType == 100) {
            isSelectAll = true;
            if (isSelectAll) {
                for (ConsumptionEntity mString : list) {
                    mString.setChecked(true);
                }

                selectAll.setImageResource(R.mipmap.check_pink_selected);
                /**
                 * 清空集合
                 */
                checklist.clear();
                checklist.addAll(list);
                getrecodes(list);
            }

        } else if (PageType == 102 || PageType == 103) {
            // For PageType 102 or 103, entities already flagged become the ticked set. Select-all
            // turns on only if all are flagged. For example, 3 of 3 flagged gives 3 == 3.
            for (ConsumptionEntity entity : list) {
                if (entity.isChecked()) {
                    checklist.add(entity);
                }
            }
            if (checklist.size() == list.size()) {
                isSelectAll = true;
                selectAll.setImageResource(R.mipmap.check_pink_selected);
            }
            getrecodes(checklist);
        }
        // Toggles between all ticked, where `checklist` equals `list`, and none ticked, where
        // `checklist` is empty. It then reports.
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSelectAll) {
                    isSelectAll = false;
                    selectAll.setImageResource(R.mipmap.uncheck_gray_ring);
                    for (ConsumptionEntity mString : list) {
                        mString.setChecked(false);
                    }

                    adapter.notifyDataSetChanged();
                    /**
                     * 清空集合
                     */
                    checklist.clear();
                } else if (!isSelectAll) {
                    isSelectAll = true;
                    selectAll.setImageResource(R.mipmap.check_pink_selected);
                    for (ConsumptionEntity mString : list) {
                        mString.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    /**
                     * 清空集合
                     */
                    checklist.clear();
                    checklist.addAll(list);
                }
                getrecodes(checklist);

            }
        });

        // Opens the tapped entry in edit mode (CREATE 1) for request 200, forwarding the "result"
        // extra as given.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsumptionEntity consumptionEntity = (ConsumptionEntity) adapter.getItem(position);
                selectConn = consumptionEntity;
                Bundle bundle = new Bundle();
                bundle.putInt("CREATE", 1);
                bundle.putInt("result", 12);
                bundle.putParcelable("data", consumptionEntity);
                startActivityForResult(CreatBillActivity.class, bundle, 200);

            }
        });


    }


    @Override
    protected void initiData() {
        // Attach first, because setListViewHeight does nothing without an adapter.
        listView.setAdapter(adapter);


        setListViewHeight(listView);
        // `isCheck` is the row's state before the tap, so false ticks it and true unticks it.
        adapter.setAdapterListener(new CostRecodsListAdapter2.AdapterListener() {
            @Override
            public void setListener(int position, ImageView view, ConsumptionEntity entity, boolean isCheck) {

                if (!isCheck) {
                    list.get(position).setChecked(true);
                    view.setImageResource(R.mipmap.checkcost_pink_selected);
                    checklist.add(list.get(position));

                    //如果选中的集合长度等于总的长度。
                    if (checklist.size() == list.size()) {
                        isSelectAll = true;
                        selectAll.setImageResource(R.mipmap.check_pink_selected);
                    }

                } else {
                    list.get(position).setChecked(false);
                    view.setImageResource(R.mipmap.uncheckcost_gray_ring);
                    // Unticking any row always turns select-all off.
                    checklist.remove(list.get(position));
                    isSelectAll = false;
                    selectAll.setImageResource(R.mipmap.uncheck_gray_ring);

                }
                getrecodes(checklist);
            }
        });
    }


    @Override
    protected void initListenes() {
        addrecodes.setOnClickListener(this);
    }

    /**
     * Height = every row measured unconstrained + divider * (rows - 1). For example, 2 rows of 100
     * px with a 1 px divider give 201. With an empty list, this comes to -1 divider.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();  // 得到ListView对应的adapter

        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        // 计算listView高度
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            // adapter.getCount()指的是listitem的个数
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for width and height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            // listItem.getMeasuredHeight()是子项View 的高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // getCount()返回数据项的数目，params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.taa_btn_add:
                // Loads the new-record data using type 2. Clicks reach here without the fast-click
                // check used in the cost fragment.
                NetAPI.getexpuserfldv(2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                        // complite uses this inherited `activity`, so it depends on start having
                        // run.
                        activity = (BaseActivity) getActivity();

                        activity.showProgress();
                    }


                    @Override
                    public void onSuccess(String result) {
                        // A null parse result opens nothing.
                        NewARecordEntity aRecordEntity = new Gson().fromJson(result, NewARecordEntity.class);
                        if (null != aRecordEntity) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("CREATE", 0);
                            bundle.putInt("result", 2);
                            bundle.putParcelable("ViewData", aRecordEntity);
                            LogUtil.E("list集合长度", list.size() + "");
                            LogUtil.E("checklist集合长度", checklist.size() + "");
                            // Opens the empty form (CREATE 0). The saved record returns under
                            // request code 100.
                            startActivityForResult(CreatBillActivity.class, bundle, 100);
                        }

                    }

                    @Override
                    public void onErro(String request, Exception e) {
                        TostUtil.show(request);
                    }

                    @Override
                    public void complite() {

                        activity.dissmisProgress();
                    }
                }, "TELMEVEL");

                break;

        }
    }

    /**
     * Set in onAttach from the host activity, or later through setRecodes.
     */
    SelectRecodes recodes;

    public void setRecodes(SelectRecodes recodes) {
        this.recodes = recodes;
    }

    /**
     * Reports the list to the host if a callback exists, otherwise does nothing.
     */
    public void getrecodes(List<ConsumptionEntity> recodes) {
        if (this.recodes != null) {
            this.recodes.setresultListener(recodes);
        }


    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host activity implements SelectRecodes.
        recodes = (SelectRecodes) activity;
    }

    public interface SelectRecodes {

        void setresultListener(List<ConsumptionEntity> recodes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, results with a null Intent, and parcels that are not a
        // ConsumptionEntity under CREATE_RESULT change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    Bundle bundle = data.getExtras();
                    Parcelable parcelable = bundle.getParcelable(CreatBillActivity.CREATE_RESULT);

                    if (parcelable != null && parcelable instanceof ConsumptionEntity) {
                        ConsumptionEntity back = (ConsumptionEntity) parcelable;
                        // A newly added record is flagged as ticked, placed first, and added to
                        // `checklist`. The select-all state is left as it was.
                        back.setChecked(true);
                        listassist.clear();
                        listassist.add(0, back);
                        listassist.addAll(list);
                        list.clear();
                        list.addAll(listassist);
                        adapter.setList(list);
                        setListViewHeight(listView);
                        checklist.add(back);
                        getrecodes(checklist);

                    }
                    break;
                case 200:
                    Bundle bundle2 = data.getExtras();
                    Parcelable mParcel = bundle2.getParcelable(CreatBillActivity.CREATE_RESULT);
                    if (mParcel != null && mParcel instanceof ConsumptionEntity) {
                        ConsumptionEntity back = (ConsumptionEntity) mParcel;
                        back.setChecked(true);
                        listassist.clear();
                        // For request 200, the original entry is removed from both lists and the
                        // returned copy goes to the top. The row count is unchanged, and the
                        // ticked count changes by one only if the original was unticked.
                        list.remove(selectConn);
                        if (checklist.contains(selectConn)) {
                            checklist.remove(selectConn);
                        }


                        listassist.add(0, back);
                        listassist.addAll(list);
                        list.clear();
                        list.addAll(listassist);


                        checklist.add(back);
                        adapter.notifyDataSetChanged();
                        // For example, with 2 rows where only the edited one was unticked,
                        // `checklist` becomes 2 == 2 and select-all turns on.
                        if (checklist.size() == list.size()) {
                            isSelectAll = true;
                            selectAll.setImageResource(R.mipmap.check_pink_selected);
                        }
                        setListViewHeight(listView);

                        getrecodes(checklist);
                    }

                    break;
            }
        }
    }
}
