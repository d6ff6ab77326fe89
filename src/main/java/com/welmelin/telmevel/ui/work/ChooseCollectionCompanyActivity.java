/*
 * Lets the user pick a beneficiary from a server-backed, paged and searchable list, and returns
 * the picked entity to the caller as the activity result. Pull-to-refresh and a delayed automatic
 * refresh both go through getData, which resets pageIndex to 1; load-more moves pageIndex forward.
 * Both paths then call getBeneficiary with the current search text. The success callback replaces
 * the list on page 1 and appends on later pages. Long-pressing an entry deletes it on the server
 * and then refreshes, but only for entries created by the current user.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BeneficiaryListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.BeneficiaryAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收款单位
 */
public class ChooseCollectionCompanyActivity extends BaseActivity {

    /**
     * Key of the extra that carries the chosen BeneficiaryEntity back in the result intent.
     */
    public static final String  CHOOSEITEM = "chooseItemId";
    /**
     * Key of the extra read in onCreate; it holds the same string as CHOOSEITEM.
     */
    public static final String  CHOOSEITEMID = "chooseItemId";

    private EditText seachView;

    private ListView lv;

    private List<BeneficiaryEntity> lists;

    private BeneficiaryAdapter adapter;

    private PtrFrameLayout mPtrFrame;

    private LoadMoreListViewContainer loadMore;

    /**
     * 1-based number of the page last requested; pageSize fixes 20 entries per page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Passed to the adapter in initData, so it must be set before that method runs.
     */
    private String chooseItemName;

    private ImageView delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra is optional; without it chooseItemName stays null when the adapter
            // receives it.
            chooseItemName = extras.getString(CHOOSEITEMID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.xuanzegongyingshang);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_collection_company);
        lv = (ListView) findViewById(R.id.listview);
        seachView = (EditText) findViewById(R.id.et_seach_input);
        delete = (ImageView) findViewById(R.id.iv_delete);
        // The clear-text icon starts hidden because the search box starts empty.
        delete.setVisibility(View.GONE);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
        adapter = new BeneficiaryAdapter(this, lists, chooseItemName);
        lv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final BeneficiaryEntity entity = (BeneficiaryEntity) lv.getItemAtPosition(position);
                // Only the user who created an entry may delete it; anyone else gets a toast and
                // no dialog.
                if(Application.getApplication().getUserInfoEntity().getUserId() != entity.getCreater()){
                    TostUtil.show(getString(R.string.beneficiary_cannot_delete));
                }else {
                    CommonDialog dialog = new CommonDialog(ChooseCollectionCompanyActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure),
                            new CommonDialog.onDialogBtnClick() {
                                @Override
                                public void onClick() {
                                    // Deletion runs only after the user confirms in the dialog.
                                    deletebeneficiary(entity.getId());
                                }
                            });
                    dialog.show();
                }
                // Returning true consumes the long press, so the item click below does not also
                // fire and close the screen.
                return true;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                BeneficiaryEntity entity = (BeneficiaryEntity) lv.getItemAtPosition(position);
                // Puts the picked entity in the result intent and closes the screen, handing the
                // selection back to the caller.
                intent.putExtra(CHOOSEITEM, entity);

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        seachView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon. Emptying the box also reloads the unfiltered
                // list; a non-empty search runs only on the keyboard's search action.
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                    mPtrFrame.autoRefresh();
                }
            }
        });

        seachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPtrFrame.autoRefresh();
                }
                // Returning false leaves the editor action unconsumed, so its default handling
                // still takes place.
                return false;
            }
        });

        delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // Setting empty text fires afterTextChanged, which hides the icon and refreshes the
            // list.
            seachView.setText("");
        }
    }

    private void initPtrframe(){
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list is at its top. For example, if row 0 is
                // the first visible row and its top is -12, the row is partly scrolled off, so
                // this returns false.
                int position = lv.getFirstVisiblePosition();
                if (position == 0) {
                    View firstItemView = lv.getChildAt(position);
                    if (firstItemView != null) {
                        return firstItemView.getTop() >= 0;
                    }
                }
                // Falls back to the library's own check when the list is not on row 0 or row 0 has
                // no child view yet.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                getData();
            }
        });

        // The first load starts 100 ms after setup; autoRefresh then calls onRefreshBegin, which
        // runs getData.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }


    private void getData(){
        pageIndex = 1;
        getBeneficiary(seachView.getText().toString());
    }

    /**
     * pageIndex goes up before the request and is put back if the request fails, so a later
     * load-more asks for that page again; a refresh resets it.
     */
    private void loadMore(){
        pageIndex++;
        getBeneficiary(seachView.getText().toString());
    }

    private void getBeneficiary(String text) {
        NetAPI.getBeneficiary(text, pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                // An empty response ends here without touching the list or the load-more state.
                if (StringUtil.getInstance().isNullStr(result)) return;
                BeneficiaryListEntity entity = new Gson().fromJson(result, BeneficiaryListEntity.class);
                // More pages are offered only while pageIndex is below getTotalPages(). For
                // example, with 3 pages, loading page 3 turns load-more off.
                if(pageIndex >= entity.getTotalPages()){
                    loadMore.loadMoreFinish(false, false);
                }else {
                    loadMore.loadMoreFinish(false, true);
                }
                // An empty page puts the empty view on the list; the list itself is still cleared
                // on page 1 below, so no stale entries remain.
                if (entity.getItems().size() == 0) {
                    TempUtils.setEmptyView2(ChooseCollectionCompanyActivity.this, lv, 24);
                }
                // Page 1 replaces the list, whether it comes from a refresh, a new search or a
                // reload after delete; later pages append to it.
                if(pageIndex == 1){
                    lists.clear();
                }
                lists.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
                // A failed load-more rolls pageIndex back and turns load-more on again so the same
                // page can be retried; a failed first page leaves the old list in place.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Runs after both success and failure, ending the pull-to-refresh indicator either
                // way.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 1:
                        // For request code 1, a missing type counts as 1. Type 1 reloads the list;
                        // type 2 returns a new entity built from the returned name as this
                        // screen's own result, exactly as if it had been picked from the list.
                        int type = data.getIntExtra("type", 1);
                        if(type == 1){
                            mPtrFrame.autoRefresh();
                        }else if(type ==2){
                            String name = data.getStringExtra("name");
                            Intent intent = new Intent();
                            BeneficiaryEntity entity = new BeneficiaryEntity(name);
                            intent.putExtra(CHOOSEITEM, entity);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                }
            }
        }
    }

    private void deletebeneficiary(String id){
        NetAPI.deleteBeneficiary(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.del_success));
                // After deleting, the list reloads from page 1, so the removed entry disappears
                // and paging starts over.
                mPtrFrame.autoRefresh();
            }

            @Override
            public void onErro(String error, Exception e) {
                // On failure the list is left as it was and only a generic failure message is
                // shown.
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
