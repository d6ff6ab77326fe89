/*
 * Lets the user pick entertainment-vehicle records from a paged, searchable list and hands the
 * choice back to the caller through the activity result. launchForResult packs the launch options
 * into extras, onCreate unpacks them into fields, and the init methods use those fields to set the
 * title, build the adapter and wire the listeners. getData and getMoreData send requests through
 * NetAPI.getEntertainVehicle, and one shared callback merges each returned page into list, which
 * the adapter shows directly. With chooseType 2 rows are toggled and a confirm button returns
 * every checked row; otherwise a single tap returns that row.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.EntertainVehicleEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.EntertainHospitalityVehicleChooseAdapter;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EntertainHospitalityVehicleChooseActivity extends BaseActivity {
    /**
     * Extra key for the already chosen number string; launchForResult writes it and onCreate reads
     * it under the same key.
     */
    public static String NO = "NO";
    RecyclerView rvContract;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;
    ImageView back;
    /**
     * Backing list shared by the adapter, the network callback and the click handlers; it is
     * created once in initData and afterwards only cleared and refilled.
     */
    private List<EntertainVehicleEntity> list;
    /**
     * One callback object serves both first-page and next-page requests and tells them apart only
     * by the current pageIndex.
     */
    private OkHttpHelper.DefaultCallBack callBack;
    private EntertainHospitalityVehicleChooseAdapter adapter_Hospitality;
    /**
     * 1-based page counter: getData resets it to 1, getMoreData advances it, and the callback
     * reads it to decide between replacing and appending.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * 2 means multi-select with check marks and a confirm button; any other value means a single
     * tap returns the row.
     */
    private int chooseType;
    /**
     * In multi-select mode, a comma-separated list of task ids whose rows start out checked.
     */
    private String no;
    private String userId;
    private String flowCode;
    private int formListType;

    @Override
    protected void onCreate(Bundle saveInstance) {
        // Extras are read before super.onCreate is called. Without extras the fields keep their
        // defaults, so chooseType stays 0 (single-select) rather than the getInt default of 1.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            no = bundle.getString(NO);
            flowCode=bundle.getString("FLOWCODE");
            userId=bundle.getString("UserId");
            chooseType = bundle.getInt("ChooseType", 1);
            formListType = bundle.getInt("ChooseListType");
            requestCode=bundle.getInt("requestCode");
        }

        super.onCreate(saveInstance);
    }

    /**
     * The keys written here must match those read in onCreate; request is both stored in the
     * extras and used as the result request code.
     */
    public static void launchForResult(BaseActivity activity, int chooseType, int formListType, String flowCode, String no,String userId, int request) {
        Bundle bundle = new Bundle();
        bundle.putString(EntertainHospitalityVehicleChooseActivity.NO, no);
        bundle.putString("FLOWCODE", flowCode);
        bundle.putString("UserId", userId);
        bundle.putInt("ChooseType", chooseType);
        bundle.putInt("ChooseListType", formListType);
        bundle.putInt("requestCode", request);
        activity.startActivityForResult(EntertainHospitalityVehicleChooseActivity.class, bundle, request);
    }
    private int requestCode;
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // flowCode must be non-null here because equals is called on it; "F0023" picks one title
        // and every other code the other.
        if(flowCode.equals("F0023"))
            titleBar.setTitle(getString(R.string.xuanzeyewuzhaodaifeishenqingdan));
        else
            titleBar.setTitle(getString(R.string.xuanzecheliangweixiushenqingdan));
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Collects the checked rows from every page loaded so far, because list keeps
                // appending pages until a refresh.
                List<EntertainVehicleEntity> result = Stream.of(list).filter((obj)->obj.isCheck()).toList();
                Intent intent = new Intent();
                // The caller reads the multi-select result back under "DATA" as a parcelable list,
                // while the single-select path puts one entity under the same key.
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends android.os.Parcelable>) result);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_entertain_vehicle);
        // The clear icon starts hidden and is shown by the text watcher only while the search box
        // has text; the layout's back icon is hidden here.
        ivDelete.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.search);
        back.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
            // The adapter receives "0" in multi-select mode and the chosen number otherwise, and
            // it wraps the same list instance that the callback fills.
            adapter_Hospitality = new EntertainHospitalityVehicleChooseAdapter(R.layout.item_entertain_hospitality,list, chooseType == 2 ? "0" : no);
        rvContract.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContract.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
            rvContract.setAdapter(adapter_Hospitality);
            adapter_Hospitality.bindToRecyclerView(rvContract);

        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                // Parses one page wrapper; its total page count and item list drive the paging and
                // content below.
                MainLoadEntity<EntertainVehicleEntity> result = new Gson().fromJson(json, new TypeToken<MainLoadEntity<EntertainVehicleEntity>>() {
                }.getType());
                // Page 1 replaces the current rows; later pages are appended.
                if(pageIndex == 1) {
                    list.clear();
                }
                // Load-more stays on only while pages remain: with 3 total pages, page 2 leaves it
                // on and page 3 turns it off, and a total of 0 turns it off at page 1.
                if(pageIndex >= result.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }

                // pre-check the items whose task id is among the already chosen ones
                if(no != null && chooseType == 2 && result.getItems() != null) {
                    for(EntertainVehicleEntity entity : result.getItems()) {
                        // A task id is matched whole against the comma-separated chosen ids.
                        if(("," + no + ",").contains("," + entity.getTaskId() + ",")) {
                            entity.setCheck(true);
                        }
                    }
                }

                // A missing item list adds nothing, as in the check above.
                if(result.getItems() != null) list.addAll(result.getItems());
               // The empty view is set only when nothing has loaded at all.
               if(list == null || list.size() == 0){
                       adapter_Hospitality.setEmptyView(R.layout.layout_recyclerview_empty);
               }
                   // The same list instance goes back to the adapter after each merge, so it
                   // redraws with all pages so far.
                   adapter_Hospitality.setNewData(list);
            }

            @Override
            public void complite() {
                // Ending both indicators lets this one callback finish a refresh and a load-more
                // alike.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                // Rolls back the increment made in getMoreData so the failed page is asked for
                // again next time; on page 1 the index stays 1.
                if(pageIndex > 1) pageIndex--;
            }

            @Override
            public void start() {

            }
        };

        // Starts the first load through the refresh listener, which calls getData.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        etSeachInput.addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0) ivDelete.setVisibility(View.VISIBLE);
                else ivDelete.setVisibility(View.GONE);
            }
        });
        // Clicks on the clear icon are routed to onClick below.
        ivDelete.setOnClickListener(this);
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard search action or a hardware Enter key reloads from page 1
                // with the current text; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData();
                    return true;
                }
                return false;
            }
        });
            adapter_Hospitality.setOnItemClickListener((adapter, view, position) -> {
                if(2 == chooseType) {
                    // Multi-select only flips the row's flag and redraws; nothing is returned
                    // until the title confirm button is pressed.
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    // Single-select returns the tapped entity under "DATA" and closes at once.
                    intent.putExtra("DATA", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_delete){
            // Clearing the text also reloads page 1 without a filter, because getData reads the
            // now-empty box.
            etSeachInput.setText("");
            getData();
        }
    }

    public void getMoreData(){
        // The page is advanced before the request and is rolled back when the request fails.
        pageIndex ++;
            // The search text is read again for each page, so editing the box between pages
            // changes the filter only for later pages.
            NetAPI.getEntertainVehicle(pageIndex, pageSize, etSeachInput.getText().toString(), flowCode,formListType, userId, callBack, TAG);
    }

    public void getData(){
        // Resetting to 1 before the request makes the callback clear the list when the reply
        // arrives.
        pageIndex = 1;
            NetAPI.getEntertainVehicle(pageIndex,pageSize,etSeachInput.getText().toString(), flowCode,formListType, userId, callBack, TAG);

    }
}
