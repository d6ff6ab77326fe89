/*
 * Shows the approval history of one task. The task id arrives as the "TaskId" extra, and initData
 * requests that task's process list through NetAPI.getProcList. The JSON reply is parsed into
 * ApprovalRecordsMainEntity: its status text goes into the day view, and its process entries fill
 * the ListView through ApprovalRecordsListAdapter.
 */
package com.welmelin.telmevel.ui.commit;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.ApprovalRecordsMainEntity;
import com.welmelin.telmevel.ui.commit.adapter.ApprovalRecordsListAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ApprovalRecordsActivity extends BaseActivity {
	private TextView day;
	private TextView week;
	private TextView year;
	ListView listView;
	/**
	 * Stays 0 when the activity is started without extras.
	 */
	int Taskid;
	private ApprovalRecordsListAdapter adapter;
	private List<ApprovalRecordsMainEntity.TaskProcListEntity> datas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra is read before super.onCreate, so Taskid is already set for anything that call
		// runs.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			Taskid = bundle.getInt("TaskId");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.approvalrecordsinfo));
		titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
		titleBar.setLeftViewClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_approvalrecords);
		listView = (ListView) findViewById(R.id.lv_approvalrecords);
		day=(TextView) findViewById(R.id.tv_day);
	}

	@Override
	public void initData() {
		// The list is created fresh on each initData call, and the reply's entries are appended to
		// it.
		datas = new ArrayList<ApprovalRecordsMainEntity.TaskProcListEntity>();
		NetAPI.getProcList(Taskid, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				ApprovalRecordsMainEntity mainEntity = gson.fromJson(result,
						ApprovalRecordsMainEntity.class);
				// When parsing yields null, the status text is left alone and no entries are
				// added.
				if (mainEntity != null) {
					day.setText(mainEntity.getStatus());
					datas.addAll(mainEntity.getTaskProcList());
				}
				// The adapter is built even if nothing was added, so the list then shows as empty
				// rather than staying without an adapter.
				adapter = new ApprovalRecordsListAdapter(ApprovalRecordsActivity.this, datas);
				listView.setAdapter(adapter);

			}

			@Override
			public void onErro(String request, Exception e) {
				TostUtil.show(request);
			}

			@Override
			public void complite() {

			}
		}, this.getClass().getName());
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}
}
