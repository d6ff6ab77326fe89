/*
 * Lets the user pick an expense type from a grid of often-used types or from a full list, and
 * returns the pick. The full list is flattened from the parcelled groups passed under DATA. With a
 * FLOWCODE extra, the often-used types are fetched first and the list is built once that request
 * completes. Without one, the grid stays empty and the list is built at once. Typing filters both
 * adapters, and a tap on either view returns the item as an activity result under CHOOSE_ITEM and
 * as an EventBus event, then finishes.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.CostTypeListChooseAdapter;
import com.welmelin.telmevel.ui.Commom.adapter.CostTypeOftenChooseAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CostTypeChooseActivity extends BaseActivity {
    ImageView back;
    ImageView imageView2;
    EditText etSeachInput;
    ImageView ivDelete;
    ListView lv;
    RecyclerView rvDatas;
    public TitleTextView ttv;
    /**
     * Groups of expense types received from the launcher; null if no extras were passed.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> outputsEntityList;
    /**
     * Flat list of every type from all groups, in group order, backing the full-list adapter.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> dataList;
    private CostTypeOftenChooseAdapter oftenChooseAdapter;
    private List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> oftenList;
    /**
     * Only the three-argument launch sets this; otherwise it stays null and no often-used types
     * are fetched.
     */
    private String flowCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Both extras are read before super.onCreate, so they are already set for anything run
            // inside that call.
            outputsEntityList = bundle.getParcelableArrayList("DATA");
            flowCode = bundle.getString("FLOWCODE");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, List<NewTypesEntity.ExpTypListOutputsEntity> outputsEntityList) {
        Intent intent = new Intent(context, CostTypeChooseActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList whose elements are Parcelable; any
        // other List implementation fails here with a ClassCastException.
        bundle.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) outputsEntityList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity context, List<NewTypesEntity.ExpTypListOutputsEntity> outputsEntityList, int requestCode) {
        Intent intent = new Intent(context, CostTypeChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) outputsEntityList);
        intent.putExtras(bundle);

        context.startActivityForResult(intent, requestCode);

    }

    public static void launch(Context context,String flowCode, List<NewTypesEntity.ExpTypListOutputsEntity> outputsEntityList){
        Intent intent = new Intent(context, CostTypeChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) outputsEntityList);
        bundle.putString("FLOWCODE",flowCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzefeiyongleibie));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_cost_type_choose);
        back.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.sousuofeiyongleibie);

    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        oftenList = new ArrayList<>();
        // Three-column grid for often-used types; its adapter starts on the empty oftenList.
        rvDatas.setLayoutManager(new GridLayoutManager(this,3));
        oftenChooseAdapter = new CostTypeOftenChooseAdapter(R.layout.item_costtype_often,oftenList);
        rvDatas.setAdapter(oftenChooseAdapter);

        // With no flow code, the full list is built straight away and the grid stays empty.
        if(StringUtil.isBlank(flowCode)){
            if ((outputsEntityList != null) && (outputsEntityList.size() > 0)) {
                for (NewTypesEntity.ExpTypListOutputsEntity entity : outputsEntityList) {
                    dataList.addAll(entity.getGetExpTypeList());
                }
                adapter = new CostTypeListChooseAdapter(this, dataList);
                lv.setAdapter(adapter);
                // Called after setAdapter, so the height is computed with the list's items in
                // place.
                ListViewHeightUtils.setListViewHeight(lv);
            }
        }else {
            NetAPI.getOftenExpenseType(flowCode, new OkHttpHelper.DefaultCallBack(){

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>>(){}.getType();
                    // This rebinds the field to a new list that the adapter does not hold, so
                    // setData is needed to show it.
                    oftenList = gson.fromJson(result,type);
                    if((oftenList != null) && (oftenList.size() > 0)){
                        oftenChooseAdapter.setData(oftenList);

                    }else {
                        // An empty or unparsable reply hides the whole often-used section instead
                        // of showing an empty grid.
                        findViewById(R.id.rl_often).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onErro(String msg, Exception e) {

                }

                @Override
                public void complite() {
                    // isDestroy() is checked first, so no adapter is attached to views of a screen
                    // that has already gone away.
                    if(isDestroy()) return;

                    // In the flow-code branch the full list appears only at this point, after the
                    // often-used request has finished.
                    if ((outputsEntityList != null) && (outputsEntityList.size() > 0)) {
                        for (NewTypesEntity.ExpTypListOutputsEntity entity : outputsEntityList) {
                            dataList.addAll(entity.getGetExpTypeList());
                        }
                        adapter = new CostTypeListChooseAdapter(CostTypeChooseActivity.this, dataList);
                        lv.setAdapter(adapter);
                        ListViewHeightUtils.setListViewHeight(lv);
                    }
                }

                @Override
                public void start() {

                }
            },TAG);
        }
    }

    @Override
    public void initListener() {
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Filter sourceFilter;
                // instanceof is false for null, so list filtering is skipped while adapter has not
                // been created, for example when no groups were passed.
                if (adapter instanceof Filterable) {
                    sourceFilter = ((Filterable) adapter).getFilter();
                    if (s.toString() != null && s.length() != 0) {
                        sourceFilter.filter(s.toString());
                    } else {
                        sourceFilter.filter("");
                    }
                }

                // The same text also filters the grid, so both views narrow together and an empty
                // string resets them.
                if(oftenChooseAdapter instanceof Filterable){
                    sourceFilter = ((Filterable) oftenChooseAdapter).getFilter();
                    if(s.toString() != null && s.length() != 0){
                        sourceFilter.filter(s.toString());
                    }else {
                        sourceFilter.filter("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a header, position counts it: tapping the first data row under one header
                // gives position 1, which maps to item 0.
                if (lv.getHeaderViewsCount() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSE_ITEM,adapter.getItem(position-1));
                    setResult(RESULT_OK,intent);
                    EventBus.getDefault().post(adapter.getItem(position-1));
                }else {

                    Intent intent = new Intent();
                    intent.putExtra(CHOOSE_ITEM,adapter.getItem(position));
                    setResult(RESULT_OK,intent);

                    EventBus.getDefault().post(adapter.getItem(position));
                }

                // Both branches return the item through setResult and EventBus before the screen
                // closes.
                CostTypeChooseActivity.this.finish();
            }
        });

        oftenChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Positions refer to the filtered list the grid shows, so the item is read from
                // getFilterlist() rather than oftenList; the cast requires the element to be
                // Parcelable.
                intent.putExtra(CHOOSE_ITEM,(Parcelable) oftenChooseAdapter.getFilterlist().get(position));
                setResult(RESULT_OK,intent);

                EventBus.getDefault().post(oftenChooseAdapter.getFilterlist().get(position));

                CostTypeChooseActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    CostTypeListChooseAdapter adapter;
    /**
     * Holds the same key string as CostCenterChooseActivity.CHOOSEITEM, so callers read both
     * pickers' results with one key.
     */
    public static final String CHOOSE_ITEM = "CHOOSEITEM";

    /**
     * Bound to the delete icon by the view binding. Clearing the text fires onTextChanged with an
     * empty string, which resets both filters, and afterTextChanged then hides the icon.
     */
    public void onViewClicked() {
        etSeachInput.setText("");

    }
}
