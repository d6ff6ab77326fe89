/*
 * Shows a list of consumption records for the user to tick, hands back the ticked ones, and lets
 * the user add new records or edit existing ones through CreatBillActivity. The records live in
 * `list`, which is the same object the caller passed in, while `checklist` holds the ticked
 * subset. After every change the fragment sends `checklist` to the host activity through
 * SelectRecodes. The select-all icon, the per-row ticks, the add button and the results from
 * CreatBillActivity all update `list`, `checklist` and `isSelectAll` together. The ListView is
 * sized to fit every row.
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
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用记录界面的碎片，创建的单据界面的碎片
 */

public class CostRecodesFragment extends BaseTitleMenuFragment {
    private ListView listView;
    private CostRecodsListAdapter2 adapter;
    /**
     * Shown records. The constructor points this at the caller's list, and later changes clear and
     * refill it rather than replace it, so the caller and the adapter keep seeing the same object.
     */
    private List<ConsumptionEntity> list = new ArrayList<>();
    /**
     * Ticked records reported to the host. Entries are removed with List.remove(Object), which
     * matches by ConsumptionEntity.equals.
     */
    private List<ConsumptionEntity> checklist = new ArrayList<>();
    /**
     * Scratch list used to put a returned record first: clear it, add the new record, append
     * `list`, then copy everything back into `list`.
     */
    private List<ConsumptionEntity> listassist = new ArrayList<>();
    private ImageView selectAll;
    private CheckBox checkBox;
    private TextView addrecodes;
    /**
     * Row opened for editing with request code 200, kept so that the returned record can replace
     * it.
     */
    private ConsumptionEntity selectConn;
    public int position;
    private int PageType;
    /**
     * Whether every row is ticked. It drives the select-all icon and what the next tap on that
     * icon does.
     */
    boolean isSelectAll = false;
    List<CostCenterEntity> costCenterEntities = new ArrayList<>();
    boolean isSelfSecT = false;

    /**
     * The context parameter is not stored. PageType decides the initial ticks in initView.
     */
    public CostRecodesFragment(Context context, List<ConsumptionEntity> expsUser, int PageType, List<CostCenterEntity> costCenterEntities) {
        list = expsUser;
        this.PageType = PageType;
        this.costCenterEntities = costCenterEntities;
        getrecodes(checklist);
    }


    public CostRecodesFragment() {
    }

    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cost_recodes, container, false);
    }

    @Override
    protected void initView() {

        // The adapter gets the shared `list`, so the later in-place edits to `list` reach it.
        adapter = new CostRecodsListAdapter2(getActivity(), list, PageType);

        selectAll = (ImageView) findViewByID(R.id.select_all);
        addrecodes = (TextView) findViewByID(R.id.taa_btn_add);
        listView = (ListView) findViewByID(R.id.listview);

        // PageType 100 starts with every record ticked and reports the whole list straight away.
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
            // For PageType 102 or 103, the flags already on the entities decide what is ticked.
            // For example, 2 of 3 flagged gives a checklist of 2 and leaves select-all off. Any
            // other PageType starts with nothing collected.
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
        // Select-all toggles. It either clears every flag and empties `checklist`, or sets every
        // flag and copies the whole list into it. Either way it reports the result.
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

        // Opens the tapped record in edit mode (CREATE 1) with request code 200. The "result"
        // extra is passed through to CreatBillActivity unchanged.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsumptionEntity consumptionEntity = (ConsumptionEntity) adapter.getItem(position);
                selectConn = consumptionEntity;
                Bundle bundle = new Bundle();
                bundle.putInt("CREATE", 1);
                bundle.putInt("result", 11);
                bundle.putParcelable("data", consumptionEntity);
                startActivityForResult(CreatBillActivity.class, bundle, 200);

            }
        });
    }

    @Override
    protected void initiData() {
        // The adapter has to be attached before setListViewHeight, because that method returns
        // early when the ListView has no adapter.
        listView.setAdapter(adapter);
        setListViewHeight(listView);

        // Row tick callback. `isCheck` is the row's state before the tap, so false means the row
        // is being ticked.
        adapter.setAdapterListener(new CostRecodsListAdapter2.AdapterListener() {
            @Override
            public void setListener(int position, ImageView view, ConsumptionEntity entity, boolean isCheck) {

                // Ticking can complete the selection. For example, with 3 rows and 2 already
                // ticked, the third tick makes the sizes 3 == 3 and select-all turns on.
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
                    // Any untick clears select-all, whatever the counts are.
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
     * Sets the ListView height to the sum of every row's height plus the dividers, so all rows are
     * laid out at once. For example, 3 rows of 120 px with a 2 px divider give 360 + 2*2 = 364.
     * With no rows, the result is minus one divider height.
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
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
            // natural size.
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
        // The click is ignored when ClickUtil.isFastClick returns true.
        if (!ClickUtil.isFastClick()) {

            switch (v.getId()) {

                case R.id.taa_btn_add:
                    // Fetches the data for a new record from the server using type 1. The progress
                    // dialog is shown in start and hidden in complite.
                    NetAPI.getexpuserfldv(1, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                            // The inherited `activity` field is set here, and complite relies on
                            // this to hide the dialog.
                            activity = (BaseActivity) getActivity();

                            activity.showProgress();
                        }


                        @Override
                        public void onSuccess(String result) {
                            // If Gson yields null, nothing is opened.
                            NewARecordEntity aRecordEntity = new Gson().fromJson(result, NewARecordEntity.class);
                            if (null != aRecordEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("CREATE", 0);
                                bundle.putInt("result", 1);
                                bundle.putParcelable("ViewData", aRecordEntity);
                                LogUtil.E("list集合长度", list.size() + "");
                                LogUtil.E("checklist集合长度", checklist.size() + "");
                                // Opens the blank form (CREATE 0) with request code 100. The saved
                                // record comes back in onActivityResult.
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
    }

    /**
     * The host callback. onAttach sets it from the activity, and setRecodes can replace it.
     */
    SelectRecodes recodes;

    public void setRecodes(SelectRecodes recodes) {
        this.recodes = recodes;
    }

    /**
     * Sends a list to the host. Nothing happens while no callback is set.
     */
    public void getrecodes(List<ConsumptionEntity> recodes) {
        if (this.recodes != null) {
            this.recodes.setresultListener(recodes);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SelectRecodes, otherwise this cast throws
        // ClassCastException.
        recodes = (SelectRecodes) activity;
    }

    public interface SelectRecodes {

        void setresultListener(List<ConsumptionEntity> recodes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without an Intent are ignored. In both cases, extras
        // without a ConsumptionEntity under CREATE_RESULT are skipped too.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    Bundle bundle = data.getExtras();
                    Parcelable parcelable = bundle.getParcelable(CreatBillActivity.CREATE_RESULT);

                    if (parcelable != null && parcelable instanceof ConsumptionEntity) {
                        ConsumptionEntity back = (ConsumptionEntity) parcelable;
                        // Request 100 puts the new record at the top of the list and reports it as
                        // ticked. Select-all is not recomputed here.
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
                        listassist.clear();
                        // Request 200 drops the edited original from `list` and `checklist` before
                        // the returned copy goes in at the top. The list length stays the same.
                        list.remove(selectConn);
                        if (checklist.contains(selectConn)) {
                            checklist.remove(selectConn);
                        }


                        listassist.add(0, back);
                        listassist.addAll(list);
                        list.clear();
                        list.addAll(listassist);


                        // The edited record is always ticked afterwards, whether or not the
                        // original was.
                        back.setChecked(true);
                        checklist.add(back);
                        adapter.notifyDataSetChanged();
                        // For example, with 3 rows and 2 ticked, editing the unticked row gives 3
                        // ticked and turns select-all on. Editing a ticked row leaves the count at
                        // 2.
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
