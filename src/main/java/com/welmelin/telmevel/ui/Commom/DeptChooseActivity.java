/*
 * Shows the departments the server returns for userId and hands back the one tapped. The list is
 * fetched once in initData and appended to the list the adapter already holds; groupId is given to
 * the adapter alongside it. A tap returns the GroupEntity both as the CHOOSE_ITEM result extra and
 * as an EventBus post, then closes, so it serves callers started with launch, which can only
 * listen on the bus, and callers started with launchForResult, which can read the result.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.GroupChooseAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class DeptChooseActivity extends BaseActivity {
    /**
     * Defaults stay in place when no extras are given. With extras, a missing ID reads as
     * null, while a missing USERID keeps its default.
     */
    private String groupId="";
    private String userId="0";
    ListView lv;
    private List<GroupEntity> entityList;
    private GroupChooseAdapter gAdapter;
    /**
     * Key under which the chosen GroupEntity is put in the result intent.
     */
    public static final String CHOOSE_ITEM = "CHOOSEITEM";
    @Override
    protected String getTag() {
        return getLocalClassName();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState
    ) {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            groupId=bundle.getString("ID");
            // launch sets only ID, so on that path userId keeps "0".
            userId=bundle.getString("USERID",userId);
        }
        super.onCreate(savedInstanceState);
    }
    /**
     * Started without a result request, so callers must subscribe on EventBus to get the choice.
     */
    public static void launch(Context context, String id){
        Bundle bundle=new Bundle();
        bundle.putString("ID",id);
        Intent in=new Intent(context,DeptChooseActivity.class);
        in.putExtras(bundle);
        context.startActivity(in);
    }

    public static void launchForResult(Activity context, String userId, String groupId, int requestCode) {
        Bundle bundle=new Bundle();
        bundle.putString("USERID",userId);
        bundle.putString("ID",groupId);
        Intent in=new Intent(context,DeptChooseActivity.class);
        in.putExtras(bundle);
        context.startActivityForResult(in,requestCode);
    }
    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzebumen));
    }
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_dept_choose);
    }
    @Override
    public void initData() {

        entityList=new ArrayList<>();
        // The adapter keeps entityList itself, so a later addAll plus notifyDataSetChanged shows
        // the rows.
        gAdapter=new GroupChooseAdapter(this,entityList,groupId);
        lv.setAdapter(gAdapter);

        NetAPI.getDept(userId,new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                List<GroupEntity> groupEntities=gson.fromJson(result,
                        new TypeToken<List<GroupEntity>>() {}.getType());
                // A null or empty reply leaves the list as it is; rows are appended without
                // clearing.
                if (groupEntities!=null&&groupEntities.size()>0){
                    entityList.addAll(groupEntities);
                    gAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErro(String msg, Exception exception) {

            }

            // No progress indicator is shown for this request.
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }
    @Override
    public void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // The cast requires GroupEntity to implement Parcelable, otherwise it throws
                // ClassCastException. setResult comes before finish so the result reaches the
                // caller.
                intent.putExtra(CHOOSE_ITEM,(Parcelable) entityList.get(position));
                setResult(RESULT_OK,intent);
                EventBus.getDefault().post(entityList.get(position));
                finish();
            }
        });
    }
    @Override
    public void onClick(View v) {

    }
}
