/*
 * Lists projects page by page, with search, pull-to-refresh, load more and long-press deletion.
 * getLvData resets to page 1 and loadMore advances the page. Both call getProject, which sends the
 * current search text, page and ProjMgrUserId and fills datas, the list the adapter draws. A tap
 * opens AddOrUpdateProjectActivity in edit mode with the project's fields, the add button opens it
 * in add mode, and the search bar opens SearchProjectActivity. onResume reloads page 1 every time
 * the screen returns.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class ProjectSettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

    /**
     * Created in initData and shared with projectAdapter; page 1 responses replace its contents
     * and later pages append.
     */
    List<ProjsEntity> datas;
    private ListView lv;
    private Button addproject;
    int PageIndex =1;
    int PageSize =20;
    ProjectAdapter projectAdapter;
    private PtrFrameLayout mPtrFrame;// 刷新用
    private LoadMoreListViewContainer loadMore;
    /**
     * Sent with every project request; nothing in this class assigns it, so it holds its default
     * 0.
     */
    int ProjMgrUserId;
    EditText etSeachInput;
    ImageView ivDelete;
    private LinearLayout ll_search;
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.project_settings));
        Drawable nav_up=getResources().getDrawable(R.mipmap.my_wenhao);
        // The question-mark icon is sized as a square of its minimum height and placed to the
        // right of the title text, and a tap on the title bar opens the help screen.
        nav_up.setBounds(0, 0, nav_up.getMinimumHeight(), nav_up.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up , null);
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
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) this.findViewById(R.id.loadMore);
        // The layout's back view is hidden on this screen.
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search_project));
        initPtrframe();
    }

    @Override
    public void initData() {
        datas =new ArrayList<ProjsEntity>();
        projectAdapter =new ProjectAdapter(this,datas);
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
                // Typing only shows the clear icon and starts no request; once the field is
                // emptied the list reloads unfiltered from page 1.
                if (s.length()>0){
                    ivDelete.setVisibility(View.VISIBLE);
                }else {
                    ivDelete.setVisibility(View.GONE);
                    getLvData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Fires on the keyboard's search action or on Enter; event can be null for editor
                // actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                etSeachInput.setText("");
                getLvData();
                break;
            case R.id.btn_addproject:
                Bundle bundle = new Bundle();
                // Here Type 2 opens the add screen and Type 1 (in onItemClick) opens it for
                // editing.
                bundle.putInt("Type",2);
                startActivity(AddOrUpdateProjectActivity.class,bundle);
                break;
            case R.id.ll_search:
                startActivity(SearchProjectActivity.class);
                break;
        }

    }


    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                int firstVisibleItem = lv.getFirstVisiblePosition();

                if (firstVisibleItem == 0) {
                    View itemView = lv.getChildAt(firstVisibleItem);
                    if (itemView != null) {
                        return itemView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });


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

    private void getLvData() {
        PageIndex = 1;
        getProject();
    }

    private void loadMore() {
        PageIndex += 1;
        getProject();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProjsEntity data= projectAdapter.getItem(position);

        Bundle bundle =new Bundle();
        bundle.putInt("Type",1);
        bundle.putInt("companyId",data.getCompanyId());
        bundle.putInt("id",data.getId());
        // projMgrUserId is kept as a string, so a value that is not a whole number throws
        // NumberFormatException here and the edit screen is not opened.
        bundle.putInt("projMgrUserId",Integer.parseInt(data.getProjMgrUserId()));
        bundle.putString("proj",data.getProjName());
        bundle.putString("desc",data.getDescription());
        bundle.putString("head",data.getProjMgr());
        startActivity(AddOrUpdateProjectActivity.class,bundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        final ProjsEntity item = projectAdapter.getItem(position);
        // Only the confirm button gets a callback; the item is captured at the long press and
        // handed to deleteProj.
        final CommonDialog dialog =new CommonDialog(this, getString(R.string.delete_message),null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                // The item is taken at the long press, so a reload while the dialog is open does
                // not change which project is deleted.
                deleteProj(item.getId(), item);
            }
        });
        dialog.show();

        return true;
    }

    public void getProject() {

        // The current search text goes with every page, so refresh and load more keep the active
        // filter.
        NetAPI.getProjects(etSeachInput.getText().toString(), PageIndex, PageSize, "", ProjMgrUserId,"", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String text) {
                if (!StringUtil.getInstance().isNullStr(text)){
                    ProjectEntity projectTotalsEntity = new Gson().fromJson(text, ProjectEntity.class);
                    // Load more is disabled once PageIndex reaches the total page count
                    // reported by the server.
                    if (PageIndex >= projectTotalsEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (projectTotalsEntity.getItems().size() == 0) {
                        // Any page that returns no items sets the empty view.
                        TempUtils.setEmptyView2(ProjectSettingsActivity.this, lv, 12);
                    }
                    // Page 1 clears datas first, so a reload replaces the list instead of
                    // appending duplicates.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(projectTotalsEntity.getItems());
                }
                projectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                // Only pages above 1 are rolled back, so the failed page is requested again on the
                // next load more.
                if (PageIndex > 1) {
                    PageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Stops the pull-to-refresh indicator once the request has finished.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }
    public void deleteProj(int id, final ProjsEntity data) {
        NetAPI.delProjects(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String text) {
                // After the server confirms, a toast is shown and the captured entity is passed to
                // the adapter's deleteData; on failure the server message is shown and the list
                // stays as it was.
                TostUtil.show(getString(R.string.del_success));

                projectAdapter.deleteData(data);
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so it sees the views from the content set during base
        // setup.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Reloads from page 1 on every resume, so the list is replaced; on first start this runs
        // alongside the delayed auto refresh.
        PageIndex = 1;
        getProject();
        super.onResume();
    }
}
