/*
 * Shows one notice, fetched from the server by its numeric id, and lets the user mark or unmark
 * support for it. launch puts the id in the intent extras, onCreate reads it back, and initData
 * asks NetAPI for the notice, parses the JSON with Gson and fills the views. Clicking the support
 * checkbox calls support, which sends 1 or -1 and adjusts the cached support count on a positive
 * reply. Both requests pass TAG with their callback.
 */
package com.welmelin.telmevel.ui.work.notices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.NoticesEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.google.gson.Gson;

public class NoticesInfoActivity extends BaseActivity {

    // Bound in NoticesInfoActivity_ViewBinding
    TextView tvTitle;
    TextView tvDate;
    TextView tvName;
    TextView tvText;
    PhotoPickerAndFileView ppfvView;
    TextView tvSupportCount;
    CheckBox rbSupport;


    /**
     * Stays 0 when the activity is started without extras, because it is only assigned from the
     * bundle.
     */
    private int noticesId;
    /**
     * Null until the first successful parse; support() changes its count in place rather than
     * fetching the notice again.
     */
    private NoticesEntity noticesEntity;


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.gonggaoxiangqing));
    }

    /**
     * Callers should start this screen through here so the id is stored under the same "ID" key
     * that onCreate reads.
     */
    public static void launch(Context context, int id) {
        final Intent intent = new Intent(context, NoticesInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras returns null when no extras were put on the intent, which the null check
        // covers.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            noticesId = bundle.getInt("ID");
        }
        // The id is read before super.onCreate, so it is already set when the base class's
        // creation code runs.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_notices_info);

    }

    @Override
    public void initData() {
        NetAPI.getNoticesInfo(noticesId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // When parsing yields null, the else branch hides the main layout instead of
                // showing empty fields.
                noticesEntity = new Gson().fromJson(json, NoticesEntity.class);
                if (noticesEntity != null) {
                    // Checked only when support is exactly 1. setChecked does not fire the click
                    // listener, so this does not send a support request.
                    rbSupport.setChecked(noticesEntity.getSupport() == 1);
                    tvTitle.setText(noticesEntity.getSubject());
                    tvDate.setText(noticesEntity.getPublishedDate());
                    tvName.setText(noticesEntity.getAuthor());
                    tvText.setText(noticesEntity.getBody());
                    ppfvView.setData(noticesEntity.getAttachment());
                    // This view shows the visitor count behind a fixed label, not the support
                    // count.
                    tvSupportCount.setText("阅读 " + noticesEntity.getVisitPplCount());
                    // The empty string turns the number into a String; an int passed straight to
                    // setText would be treated as a resource id.
                    rbSupport.setText(noticesEntity.getSupportCount() + "");
                } else {
                    findViewById(R.id.cl_main).setVisibility(View.GONE);
                }

            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        rbSupport.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_support) {
            // The checkbox has already toggled when the click listener runs, so isChecked gives
            // the new state: checking sends support, unchecking withdraws it.
            support(rbSupport.isChecked());
        }
    }


    public void support(final boolean isSupport) {
        NetAPI.noticesSupport(noticesId, isSupport ? 1 : -1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // Only a positive integer reply changes the count. For example, with a count of 5,
                // checking shows 6 and unchecking shows 4.
                if (Integer.valueOf(json) > 0) {
                    if (noticesEntity != null) {
                        if (isSupport) {
                            noticesEntity.setSupportCount(noticesEntity.getSupportCount() + 1);
                            rbSupport.setText(noticesEntity.getSupportCount() + "");
                        } else {
                            noticesEntity.setSupportCount(noticesEntity.getSupportCount() - 1);
                            rbSupport.setText(noticesEntity.getSupportCount() + "");
                        }
                    }
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);

    }
}
