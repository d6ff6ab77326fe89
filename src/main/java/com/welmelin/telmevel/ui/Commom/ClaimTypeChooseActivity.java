/*
 * Shows a list of claim types supplied by the caller and returns the one the user taps.
 * launchForResult packs the current id and the list into extras, and onCreate unpacks them before
 * super.onCreate. initData then binds the list to the adapter, and a tap sends the chosen entry
 * back under DATA with RESULT_OK.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.ui.Commom.adapter.ClaimTypeChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClaimTypeChooseActivity extends BaseActivity {

    ListView lvType;
    ClaimTypeChooseAdapter adapter;
    private String id;
    private List<ClaimTypeEntity> list;

    /**
     * The list must actually be an ArrayList, since it is cast to one to go into the Bundle. The
     * caller receives the choice in onActivityResult with the given requestCode.
     */
    public static void launchForResult(Activity activity, String id, List<ClaimTypeEntity> list, int requestCode) {
        final Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) list);
        final Intent intent = new Intent(activity, ClaimTypeChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("ID");
            // The id is passed to the adapter together with the list.
            list = bundle.getParcelableArrayList("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzebaoxiaoleixing));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_claim_type_choose);
    }

    @Override
    public void initData() {
        // No adapter is bound when the list is missing or empty, so there is nothing to tap.
        if (list == null || list.size() == 0) {
            return;
        }
        adapter = new ClaimTypeChooseAdapter(this, list, id);
        lvType.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes the same list that was given to the adapter.
                intent.putExtra("DATA", (Parcelable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
