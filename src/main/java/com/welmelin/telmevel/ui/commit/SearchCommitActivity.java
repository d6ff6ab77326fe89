/*
 * Filter form for a list of requests. Three radio groups set the flowcode, status and
 * paymentStatus strings. The title bar's right text view sends those filters to
 * NetAPI.getcreatedbyme, then hands the raw reply and the same filters to
 * SearchCommitResultActivity and closes the form.
 */
package com.welmelin.telmevel.ui.commit;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;

public class SearchCommitActivity extends BaseActivity {

	private RadioGroup rgtype;
	private RadioGroup rgstatus;
	private RadioGroup rgpay;
	/**
	 * All three filters start empty, which is the same value the "all" buttons set, so an
	 * untouched group sends the same thing as choosing "all".
	 */
	private String flowcode = "";
	private String status = "";
	private String paymentStatus = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.commit_title));
		TextView tv = new TextView(this);
		tv.setText(getString(R.string.commit_rightview));
		tv.setTextColor(getResources().getColor(R.color.white));
		titleBar.setRigthView(tv);
		titleBar.setRigthViewClickListner(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Requests page 1 with 10 rows, sorted by RequestorDate in descending order, using
				// the filter values current at the moment of the tap.
				NetAPI.getcreatedbyme(1, 10, "RequestorDate", "desc", "",
						flowcode, status, paymentStatus,
						new OkHttpHelper.DefaultCallBack() {

							@Override
							public void start() {
								showProgress();

							}

							@Override
							public void onSuccess(String result) {
								LogUtil.E("返回的筛选数据", result);

								// The filter values travel with the raw JSON, so the result screen
								// receives both the first page and the criteria that produced it.
								Bundle bundle = new Bundle();
								bundle.putString("result", result);
								bundle.putString("flowcode", flowcode);
								bundle.putString("status", status);
								bundle.putString("paymentStatus", paymentStatus);

								startActivity(SearchCommitResultActivity.class,bundle);
								// Closing the form means Back from the results screen skips it.
								finish();
							}

							@Override
							public void onErro(String request, Exception e) {

							}

							@Override
							public void complite() {
								dissmisProgress();

							}
						}, TAG);

			}

		});

	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_search_commit);
		rgtype = (RadioGroup) findViewById(R.id.commit_type);
		rgstatus = (RadioGroup) findViewById(R.id.commit_state);
		rgpay = (RadioGroup) findViewById(R.id.commit_pay);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		rgtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switches on the group's checked id instead of the checkedId argument. An id not
				// listed here leaves flowcode unchanged.
				switch (group.getCheckedRadioButtonId()) {

				case R.id.commit_all1:
					flowcode = "";
					break;
				case R.id.commit_request:
					flowcode = "F0001";
					break;
				case R.id.commit_travel:
					flowcode = "F0002";
					break;
				case R.id.commit_daily:
					flowcode = "F0003";
					break;
				}

			}
		});
		rgstatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Status codes are sent as strings; for example, checking commit_rejust sets
				// status to "3".
				switch (group.getCheckedRadioButtonId()) {

				case R.id.commit_all2:
					status = "";
					break;
				case R.id.commit_approvaling:
					status = "1";
					break;
				case R.id.commit_chargeback:
					status = "2";
					break;
				case R.id.commit_rejust:
					status = "3";
					break;
				case R.id.commit_approvaled:
					status = "4";
					break;
				}

			}
		});
		rgpay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Checking commit_unpaid sets "1" and commit_paid sets "2"; the "all" button
				// resets the value to empty.
				switch (group.getCheckedRadioButtonId()) {

				case R.id.commit_all3:
					paymentStatus = "";
					break;
				case R.id.commit_unpaid:
					paymentStatus = "1";
					break;
				case R.id.commit_paid:
					paymentStatus = "2";
					break;
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
	}

}
