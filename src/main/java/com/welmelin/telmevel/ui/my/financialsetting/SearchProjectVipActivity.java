/*
 * Searches projects by keyword and lets the user open one for editing or delete it. A search
 * starts from the keyboard's search action or the Enter key, and again on every onResume. Each
 * search clears the shared list, refills it from the JSON reply and refreshes the adapter behind
 * the ListView. The request callbacks write to list and adapter, so initData has to have run
 * before the first search. procCodeIsSyStem from the latest reply is passed to the edit screen. A
 * successful delete removes the item from the adapter without a new request.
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

public class SearchProjectVipActivity extends BaseActivity {

    /**
     * Paging values sent with every search; nothing here changes them, so each search asks for
     * page 1 with at most 20 items.
     */
    int PageIndex = 1;
    int PageSize = 20;
    String ProjMgr;
    /**
     * Sent as the manager filter in each search; it is not assigned in this class, where it keeps
     * the int default of 0.
     */
    int ProjMgrUserId;


    private EditText seachView;
    private ImageView delete, back;
    private ListView mListView;
    ProjectAdapter adapter;
    private List<ProjsEntity> list;

    /**
     * Set from each successful search reply and handed to the edit screen as ProcCodeIsSyStem; it
     * is 0 until the first reply arrives.
     */
    private int procCodeIsSyStem;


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
        // The clear icon starts hidden because the box starts empty; afterTextChanged shows it
        // once text is typed.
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
                // Runs on every change, including the empty text set by the clear icon, so the
                // icon hides itself after a clear.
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
                // Either the soft keyboard's search action or a hardware Enter key starts a search
                // with the current text; returning true consumes the event so the editor takes no
                // further action on it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    search(seachView.getText().toString());

                    return true;
                }
                return false;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //编辑项目
                ProjsEntity entity = adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The edit screen gets Type 1, the latest procCodeIsSyStem and the tapped entity;
                // when the user comes back, onResume searches again.
                bundle.putInt("Type", 1);
                bundle.putInt("ProcCodeIsSyStem",procCodeIsSyStem);
                //编辑项目
                bundle.putParcelable("DATA", entity);
                startActivity(AddOrUpdateProjectVipActivity.class, bundle);
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final ProjsEntity item = adapter.getItem(position);
                new CommonDialog(SearchProjectVipActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // The item is taken at the long press, so a reload while the dialog is
                        // open does not change which project is deleted.
                        deleteProj(item.getId(), item);
                    }
                }).show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire and open the edit screen.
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
                // Clearing only empties the box and starts no search, so the last results stay
                // listed until the next search or resume.
                seachView.setText("");
                break;
        }
    }


    public void search(String SearchString) {
        // The keyword, page values and manager id go to the project query, and the two empty
        // strings are passed as given. An empty keyword is sent as is, as on the first resume
        // while the box is still empty.
        NetAPI.getProjects(SearchString, PageIndex, PageSize, "", ProjMgrUserId,"", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // The list is cleared when the request starts and the adapter is told at once, so
                // the old results vanish even if the request later fails.
                list.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String data) {
                ProjectEntity entity = new Gson().fromJson(data, ProjectEntity.class);
                // Stored before the item check, so it updates even when the reply holds no
                // projects.
                procCodeIsSyStem=entity.getProcCodeIsSyStem();
                //如果列表不为空则直接显示
                if (entity.getItems() != null && entity.getItems().size() > 0) {
                    // Items are appended to the list cleared in start; a missing or empty item
                    // list leaves it empty, and the notify below still refreshes the view.
                    list.addAll(entity.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {
            }
        }, TAG);
    }

    public void deleteProj(int id, final ProjsEntity data) {
        // The id comes from the item captured at the long press.
        NetAPI.delProjects(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.del_success));
                // On success only the local entry is removed from the adapter; no new search is
                // made, so the rest of the list stays as it was.
                adapter.deleteData(data);
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure the server message is shown and the list is left unchanged.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        // The keyword in the box is searched again each time the screen returns, such as after
        // editing, so edits show up and the results stay filtered by it.
        search(seachView.getText().toString());
        super.onResume();
    }
}
