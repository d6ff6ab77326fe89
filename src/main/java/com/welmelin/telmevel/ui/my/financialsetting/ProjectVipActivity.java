/*
 * Shows a paged, searchable list of projects with pull-to-refresh and load-more, and lets the user
 * open, add or delete a project. The "Type" extra read in onCreate picks which server list
 * getProject asks for. Every load goes through getLvData (first page) or loadMore (next page) into
 * getProject, whose callbacks write into datas, the list the adapter shows. PageIndex is state
 * shared by those paths and the callbacks: success uses it to decide between replacing and
 * appending, and failure rolls it back. The first load comes from an auto refresh posted in
 * initPtrframe, and procCodeIsSyStem from each response is passed on to the add and edit screen.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjectEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.ProjectAdapter;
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
 * 项目设置
 */

public class ProjectVipActivity extends BaseActivity
        implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private LinearLayout ll_search;
    EditText etSeachInput;
    ImageView ivDelete;
    private ListView lv;
    private Button addproject;
    ProjectAdapter projectAdapter;
    /**
     * The same list object is handed to ProjectAdapter in initData and is afterwards only cleared
     * and refilled, never replaced, so the adapter keeps seeing its contents.
     */
    List<ProjsEntity> datas;
    /**
     * One-based number of the page last asked for; getLvData resets it to 1, and loadMore and the
     * failure callback move it.
     */
    int PageIndex = 1;
    int PageSize = 20;
    /**
     * Not assigned in this class, so it keeps the int default of 0, which both project requests
     * send.
     */
    int ProjMgrUserId;
    /**
     * Copied from the latest successful list response and passed unchanged to
     * AddOrUpdateProjectVipActivity; it stays 0 until a response arrives.
     */
    private int procCodeIsSyStem;

    /**
     * A value of 2 selects the getProjectsBySelf request in getProject; any other value selects
     * getProjects, including the 0 left when no extras arrive.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Type is read before super.onCreate so the field is already set for anything the base
        // setup runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("Type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.project_settings));
        // A help icon is drawn to the right of the title text, sized as a square of its minimum
        // height; the click listener is on the whole title bar and opens the help screen.
        Drawable drawable = getResources().getDrawable(R.mipmap.my_wenhao);
        drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ProjectHelpActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_projectsettings);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        lv = (ListView) findViewById(R.id.lv_project);
        addproject = (Button) findViewById(R.id.btn_addproject);
        mPtrFrame = findViewById(R.id.pcfl_ptrFrame);
        loadMore = findViewById(R.id.loadMore);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search_project));
        // initPtrframe uses mPtrFrame, loadMore and lv, so it runs only after they have been
        // found.
        initPtrframe();
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        projectAdapter = new ProjectAdapter(this, datas);
        lv.setAdapter(projectAdapter);
    }

    @Override
    public void initListener() {
        ll_search.setOnClickListener(this);
        addproject.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field hides the clear icon and reloads the first page without a
                // filter. Typing only shows the icon, and a filtered search waits for the editor
                // action below.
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
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Either action id 3 or an Enter key runs the search with the current text from
                // page 1; returning true consumes the event.
                if (id == 3 || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                startActivity(SearchProjectVipActivity.class);
                break;
            case R.id.btn_addproject:
                // Adding passes Type 2 with no DATA, while onItemClick passes Type 1 with the
                // tapped entity, so the target screen can tell the two cases apart by these
                // extras.
                Bundle bundle = new Bundle();
                bundle.putInt("Type", 2);
                bundle.putInt("ProcCodeIsSyStem", procCodeIsSyStem);
                startActivity(AddOrUpdateProjectVipActivity.class, bundle);
                break;
            case R.id.iv_delete:
                // Emptying the text also runs afterTextChanged, which hides the clear icon.
                etSeachInput.setText("");
                getLvData();
                break;
        }
    }


    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
//        向下拉刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
//               检查是否可以刷新
                int count = lv.getFirstVisiblePosition();
                if (count == 0) {
                    View v = lv.getChildAt(count);
                    if (v != null) {
                        return v.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh always restarts at page 1, so a successful response replaces the
                // list.
                getLvData();
            }
        });
        // The first data load comes from this automatic refresh 100 ms after setup, which calls
        // onRefreshBegin and so getLvData; initData requests nothing itself.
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

    /**
     * Resets paging and requests the first page, whose success clears datas before adding.
     */
    private void getLvData() {
        PageIndex = 1;
        getProject();
    }

    /**
     * The page index is advanced before the request and is rolled back on failure, so a failed
     * page is asked for again on the next load-more.
     */
    private void loadMore() {
        PageIndex = PageIndex + 1;
        getProject();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProjsEntity entity = projectAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("Type", 1);
        bundle.putParcelable("DATA", entity);
        bundle.putInt("ProcCodeIsSyStem", procCodeIsSyStem);
        startActivity(AddOrUpdateProjectVipActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new CommonDialog(this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                // The row is removed from the adapter only after the server reports success; on
                // failure the error is shown and the list stays as it is.
                deleteProj(projectAdapter.getItem(position).getId(), projectAdapter.getItem(position));
            }
        }).show();
        return true;
    }

    /**
     * The keyword is read fresh on each call, so refresh and load-more both keep the current
     * search text. The two branches handle responses the same way and differ only in the request.
     */
    public void getProject() {
        String keyWord = etSeachInput.getText().toString();
        if (type != 2) {
            NetAPI.getProjects(keyWord, PageIndex, PageSize, "", ProjMgrUserId, "", "maintain", new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String result) {
                    // A blank response skips parsing and leaves datas unchanged, but the adapter
                    // is still notified.
                    if (!StringUtil.getInstance().isNullStr(result)) {
                        ProjectEntity data = new Gson().fromJson(result, ProjectEntity.class);
                        procCodeIsSyStem = data.getProcCodeIsSyStem();
                        // Reaching or passing the last page ends load-more, also with zero total
                        // pages.
                        if (PageIndex >= data.getTotalPages()) {
                            loadMore.loadMoreFinish(false, false);
                        } else {
                            loadMore.loadMoreFinish(false, true);
                        }
                        // An empty page sets the empty view even when it is a later page; the list
                        // is cleared only when the page is 1.
                        if (data.getItems().size() == 0) {
                            TempUtils.setEmptyView2(ProjectVipActivity.this, lv, 12);
                        }
                        // Page 1 replaces the list and later pages append to it. For example, page
                        // 2 with a page size of 20 adds items 21 to 40 after the first 20.
                        if (PageIndex == 1) {
                            datas.clear();
                        }
                        datas.addAll(data.getItems());
                    }
                    projectAdapter.notifyDataSetChanged();

                }

                @Override
                public void onErro(String error, Exception e) {
                    TostUtil.show(error);
                    // A failed first page keeps PageIndex at 1 and leaves the rows already shown.
                    if (PageIndex > 1) {
                        PageIndex--;
                        loadMore.loadMoreFinish(false, true);
                    }
                }

                @Override
                public void complite() {
                    // Runs after success or failure and ends the pull-to-refresh indicator,
                    // whichever path started the load.
                    mPtrFrame.refreshComplete();
                }

                @Override
                public void start() {

                }
            }, TAG);
        } else {
            NetAPI.getProjectsBySelf(keyWord, PageIndex, PageSize, "", ProjMgrUserId, "", "maintain", new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String result) {
                    if (!StringUtil.getInstance().isNullStr(result)) {
                        ProjectEntity data = new Gson().fromJson(result, ProjectEntity.class);
                        procCodeIsSyStem = data.getProcCodeIsSyStem();
                        // Same end rule as the branch above: with PageIndex 2 and 3 total pages,
                        // load-more stays enabled; at page 3 it is switched off.
                        if (PageIndex >= data.getTotalPages()) {
                            loadMore.loadMoreFinish(false, false);
                        } else {
                            loadMore.loadMoreFinish(false, true);
                        }
                        if (data.getItems().size() == 0) {
                            TempUtils.setEmptyView2(ProjectVipActivity.this, lv, 12);
                        }
                        if (PageIndex == 1) {
                            datas.clear();
                        }
                        datas.addAll(data.getItems());
                    }
                    projectAdapter.notifyDataSetChanged();

                }

                @Override
                public void onErro(String error, Exception e) {
                    TostUtil.show(error);
                    if (PageIndex > 1) {
                        PageIndex--;
                        loadMore.loadMoreFinish(false, true);
                    }
                }

                @Override
                public void complite() {
                    mPtrFrame.refreshComplete();
                }

                @Override
                public void start() {

                }
            }, TAG);
        }
    }

    /**
     * id is sent to the server and data is the adapter row removed on success; both come from the
     * same long-pressed position.
     */
    public void deleteProj(int id, final ProjsEntity data) {
        NetAPI.delProjects(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.del_success));
                projectAdapter.deleteData(data);
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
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
     * Adds nothing to the base class, so returning from the add or edit screen does not reload the
     * list through this method.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
