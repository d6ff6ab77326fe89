/*
 * Shows a paged, searchable list of loan forms from the server and returns the user's choice to
 * the activity that launched it. Refresh sets PageIndex to 1 and load-more advances it. Both go
 * through getData, which sends the current search text and launch filters with one shared
 * callBack. That callback replaces the list for page 1 and appends for later pages. With
 * ChooseType 2 the user checks several forms and confirms through the title bar. Any other type
 * returns the tapped form at once, and also posts it on EventBus.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AdvanceFormMainEntity;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.LoanFormAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择借款单
 */

public class AdvanceChooseActivity extends BaseActivity {
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;
    /**
     * Backing list for the adapter, which is built over this same instance, so changes here appear
     * after notifyDataSetChanged.
     */
    List<AdvanceFormsEntity> list;

    TitleTextView ttvCurrency;
    View vLine;

    private LoanFormAdapter adapter;
    /**
     * One-based page counter shared by refresh, load-more and the error rollback.
     */
    int PageIndex = 1;
    int PageSize = 20;
    /**
     * Result extra key: one Parcelable item in single mode, a Parcelable ArrayList in multi mode.
     */
    public static final String CHOOSE_ITEM = "CHOOSEITEM";
    /**
     * Single mode hands this to the adapter; multi mode treats it as comma-separated task ids to
     * pre-check.
     */
    private String chooseId;
    private String userId;
    // 选择类型：2为多选，其他为单选
    private int chooseType;

    // 借款单展现类型，默认1
    private int formListType;

    private String flowCode;
    private String flowGuid;
    private String reversalType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate is called; a missing ChooseType or ChooseListType
        // falls back to 1, so the default is single choice.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            chooseId = bundle.getString("ID");
            userId = bundle.getString("UserId");
            chooseType = bundle.getInt("ChooseType", 1);
            formListType = bundle.getInt("ChooseListType", 1);

            flowCode = bundle.getString("FlowCode");
            flowGuid = bundle.getString("FlowGuid");
            reversalType = bundle.getString("ReversalType");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    /**
     * This form puts no FlowCode, FlowGuid or ReversalType, so those fields stay null and getData
     * passes null flow values.
     */
    public static void launchForResult(Activity activity, String Guid, int type, int formListType, String userId, int requestCode) {
        Intent intent = new Intent(activity, AdvanceChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", Guid);
        bundle.putString("UserId", userId);
        bundle.putInt("ChooseType", type);
        bundle.putInt("ChooseListType", formListType);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the shorter launcher, but it also carries the flow code, flow guid and reversal
     * type.
     */
    public static void launchForResult(Activity activity, String Guid, int type, int formListType, String userId
            , String flowCode, String flowGuid, String reversalType, int requestCode) {
        Intent intent = new Intent(activity, AdvanceChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", Guid);
        bundle.putString("UserId", userId);
        bundle.putString("FlowCode", flowCode);
        bundle.putString("FlowGuid", flowGuid);
        bundle.putString("ReversalType", reversalType);
        bundle.putInt("ChooseType", type);
        bundle.putInt("ChooseListType", formListType);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.expense_selectLoanForm));
        // Only multi mode gets a confirm button, because single mode returns on item tap.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(view -> {
                // Collects the checked entries across every page loaded so far, not only the
                // visible one.
                List<AdvanceFormsEntity> loanFormsEntityList = Stream.of(list)
                        .filter(loanFormsEntity -> loanFormsEntity.isCheck()).toList();
                // Reserve1 "1" means the second picker option was chosen; in that case exactly one
                // form must be checked, so zero or two checked forms show a toast and the screen
                // stays open.
                if (ttvCurrency.getVisibility() == View.VISIBLE
                        && "1".equals(ttvCurrency.getReserve1())
                        && loanFormsEntityList.size() != 1) {
                    TostUtil.show(getString(R.string.yuanbichongxiaozhinengxuanzeyitiaojiekuandan));
                    return;
                }
                Intent mIntent = new Intent();
                mIntent.putParcelableArrayListExtra(CHOOSE_ITEM, (ArrayList<AdvanceFormsEntity>) loanFormsEntityList);
                setResult(RESULT_OK, mIntent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_advance_choose);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
        // In multi mode the adapter gets an empty string, and pre-selection is applied instead to
        // the entities' check flags in onSuccess.
        adapter = new LoanFormAdapter(R.layout.item_loanform, list, chooseType == 2 ? "" : chooseId);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);

        // One callback object serves every request, so first-page and later-page responses share
        // this handling.
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String respo) {
                // Stops once the activity is destroyed, so a late response never touches released
                // views.
                if (isDestroy()) return;
                if (!StringUtil.getInstance().isNullStr(respo)) {
                    Gson gson = new Gson();
                    AdvanceFormMainEntity entity = gson.fromJson(respo, AdvanceFormMainEntity.class);
                    int paramValue = entity.getParamValue();
                    // A paramValue of 1 shows the currency selector and resets it to the first
                    // option with reserve1 "0" on every successful page, overwriting any earlier
                    // picker choice.
                    if (paramValue == 1) {
                        ttvCurrency.setVisibility(View.VISIBLE);
                        vLine.setVisibility(View.VISIBLE);
                        ttvCurrency.setText(getString(R.string.benweibi));
                        ttvCurrency.setReserve1("0");
                    } else {
                        ttvCurrency.setVisibility(View.GONE);
                        vLine.setVisibility(View.GONE);
                    }
                    // For example, page 3 of 3 turns off further load-more, while page 2 of 3
                    // keeps it on.
                    srlLayout.setNoMoreData(PageIndex >= entity.getTotalPages());
                    if (PageIndex == 1)
                        list.clear();
                    // With chooseId "a,b" the wrapped string is ",a,b,", so task id "b" matches as
                    // ",b," but "ab" does not.
                    if (chooseId != null && chooseType == 2 && entity.getItems() != null) {
                        for (AdvanceFormsEntity loanFormsEntity : entity.getItems()) {
                            // A task id is matched whole against the comma-separated chosen ids.
                            if (("," + chooseId + ",").contains("," + loanFormsEntity.getTaskId() + ",")) {
                                loanFormsEntity.setCheck(true);
                            }
                        }
                    }
                    list.addAll(entity.getItems());
                    // The empty view is set only when nothing at all is loaded.
                    if (list == null || list.size() == 0) {
                        adapter.setEmptyView(new EmptyView(AdvanceChooseActivity.this, getString(R.string.no_loan)));
                    }
                }
                // Runs even when the response string was empty, so the list redraws in every case.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String error, Exception e) {
                // Undoes the increment from loadMore before the destroy check, so the next
                // load-more asks for the same page again.
                if (PageIndex > 1)
                    PageIndex--;
                if (isDestroy()) return;
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                // Ends both spinners whichever kind of request just finished, success or failure.
                if (srlLayout != null) {
                    srlLayout.finishLoadMore();
                    srlLayout.finishRefresh();
                }
            }
        };

        // Starts a refresh, which reaches onRefresh and so getLvData for the first page.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        ivDelete.setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getLvData();

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi mode only toggles the check flag; the result is sent later by the
                // title-bar button.
                if (2 == chooseType) {
                    list.get(position).setCheck(!list.get(position).isCheck());
                    AdvanceChooseActivity.this.adapter.notifyDataSetChanged();
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(CHOOSE_ITEM, list.get(position));
                    // Sends the currency selector's reserve1 through StringUtil.getIntString, so
                    // the caller learns which picker option was active.
                    mIntent.putExtra("ReversalType", StringUtil.getIntString(ttvCurrency.getReserve1()));
                    setResult(RESULT_OK, mIntent);
                    // Posting the item lets EventBus subscribers get the choice as well as the
                    // activity result.
                    EventBus.getDefault().post(list.get(position));
                    finish();
                }
            }
        });
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone starts no search; clearing the field reloads the full list from
                // page 1.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    getLvData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs on the IME search action or an Enter key; event can be null for IME
                // actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_delete) {
            // Clearing the text also fires afterTextChanged, which hides ivDelete and itself calls
            // getLvData.
            etSeachInput.setText("");
            getLvData();
        } else if (id == R.id.ttv_currency) {
            // The option index is stored in reserve1 as a string, so "0" is the first entry and
            // "1" the second, which the confirm check relies on.
            List<String> typeList = new ArrayList<>();
            typeList.add(getString(R.string.benweibi));
            typeList.add(getString(R.string.yuanbi));
            OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    ttvCurrency.setText(typeList.get(options1));
                    ttvCurrency.setReserve1(options1 + "");
                }
            })
                    .setTitleText(ttvCurrency.getTitle())
                    .build();
            pvCustomOptions.setPicker(typeList, null, null);
            pvCustomOptions.show();
        }
    }

    /**
     * Created in initData and reused by every getData call.
     */
    OkHttpHelper.DefaultCallBack callBack;

    /**
     * Reloads from the first page; onSuccess clears the list because PageIndex is 1.
     */
    private void getLvData() {
        PageIndex = 1;
        getData();
    }

    private void loadMore() {
        // PageIndex is advanced before the request and is rolled back in onErro if it fails.
        PageIndex++;
        getData();
    }

    /**
     * Reads the search text on every call, so later pages keep the same filter as the first.
     */
    public void getData() {
        String sk = etSeachInput.getText().toString();
        NetAPI.getAdvanceList(PageIndex, PageSize, formListType, sk, userId, flowCode, flowGuid, callBack, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
