/*
 * Searches projects by keyword and shows the matches in a list. A tap opens
 * AddOrUpdateProjectActivity with Type 1 and the project's fields, and a long press deletes the
 * project after a confirm dialog. search clears the shared list when its request starts and
 * refills it from the parsed response; deleteProj removes a row through the adapter only after the
 * server confirms. The search runs again with the current box text each time the screen resumes.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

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
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjectEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.ProjectAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchProjectActivity extends BaseActivity {
    private EditText seachView;
    private ImageView delete;
    private ImageView back;
    /**
     * PageIndex and PageSize never change in this class, so each search asks only for the first
     * page of at most 20 projects.
     */
    int PageIndex = 1;//页数
    int PageSize = 20;//每页条数
    /**
     * Sent unchanged as 0 with every search.
     */
    int ProjMgrUserId = 0;//项目负责人ID
    private List<ProjsEntity> list;
    private ListView mListView;
    ProjectAdapter adapter;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_searchproject);
        seachView = (EditText) findViewById(R.id.et_seach_input);
        delete = (ImageView) findViewById(R.id.iv_delete);
        back = (ImageView) findViewById(R.id.back);
        delete.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.lv_list);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ProjectAdapter(this, list);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        delete.setOnClickListener(this);
        back.setOnClickListener(this);
        seachView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
        });
        seachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For IME actions the key event can be null, so it is checked before reading its
                // key code; either the search action or Enter runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(seachView.getText().toString());
                    // Returning true consumes the action, so the editor does not handle it
                    // further.
                    return true;
                }
                return false;

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter, which holds the same items the search put in
                // list.
                ProjsEntity data = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("Type", 1);
                bundle.putInt("companyId", data.getCompanyId());
                bundle.putInt("id", data.getId());
                // The manager id is a string in the entity and is parsed here; a value that is not
                // an integer string makes Integer.parseInt throw NumberFormatException.
                bundle.putInt("projMgrUserId", Integer.parseInt(data.getProjMgrUserId()));
                bundle.putString("proj", data.getProjName());
                bundle.putString("desc", data.getDescription());
                bundle.putString("head", data.getProjMgr());
                startActivity(AddOrUpdateProjectActivity.class, bundle);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ProjsEntity item = adapter.getItem(position);
                new CommonDialog(SearchProjectActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // The item is taken at the long press, so a reload while the dialog is
                        // open does not change which project is deleted.
                        deleteProj(item.getId(), item);
                    }
                }).show();
                // Returning true consumes the long press, so the tap listener does not also open
                // the project.
                return true;
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the box only hides the clear icon through the watcher; it does not
                // search again or clear the results.
                seachView.setText("");
                break;
        }
    }

    public void search(String key) {

        NetAPI.getProjects(key, PageIndex, PageSize, "", ProjMgrUserId, "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // The list is cleared when the request starts and the adapter is told at once, so
                // rows disappear even if the request then fails. onErro shows nothing.
                list.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String rspdata) {
                // The response is parsed as one ProjectEntity. Its items are appended only when
                // non-empty, but the adapter is notified either way, so an empty result leaves the
                // list cleared in start.
                ProjectEntity projs = new Gson().fromJson(rspdata, ProjectEntity.class);
                if (projs.getItems() != null && projs.getItems().size() > 0) {
                    list.addAll(projs.getItems());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    /**
     * The data argument is the entity taken at the long press. It is removed through
     * adapter.deleteData only on success; on failure the error is shown and the row stays.
     */
    public void deleteProj(int id, ProjsEntity data) {

        NetAPI.delProjects(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String rspdata) {
                TostUtil.show(getString(R.string.del_success));
                adapter.deleteData(data);
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        // The keyword in the box is searched again each time the screen resumes, so the results
        // stay filtered by it.
        search(seachView.getText().toString());
        super.onResume();
    }
}
