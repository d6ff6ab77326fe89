/*
 * Shows a year's total with per-month amounts, both as a list and as a line chart. After a
 * successful fetch, the months and amounts are appended to the adapter's lists on the callback
 * thread. A worker thread then copies the months and the first twelve amounts, as ints, into the
 * chart lists and posts message 0. The Handler receives it, hands those lists to LineView and
 * shows the chart. The year popup works as in the distribution screen: selecting a year updates
 * `year`, and closing the popup clears the lists and requests again.
 */
package com.welmelin.telmevel.ui.dataanalysis.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.DataAslOfMonthEntity;
import com.welmelin.telmevel.ui.dataanalysis.adapter.DataAlsOfMonthAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.LineView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  我得数据趋势
 */
public class MyDatasTrendFragment extends BaseFragment implements View.OnClickListener {
	private View mainView;
	private LineView lineView;
	private ListView listView;
	private DataAlsOfMonthAdapter adapter;
	private BaseActivity activity;
	private TextView date;
	private LinearLayout timeChoose;
	private DateChoosePoP datepop;
	/**
	 * Set in `initiData` to the current year, then changed only by the popup callback.
	 */
	private int year;
	private List<BigDecimal> datasMoney;
	private List<String> datasMonths;
	private TextView allmoney;
	private TextView pointmoney;
	private ArrayList<String> strList;
	private ArrayList<Integer> dataList;
	private ImageView noData;
	private RelativeLayout rl;
	private TextView name;
	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * builds the fragment. `handleMessage` therefore runs there, not on the worker thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Only `what == 0`, sent by the worker thread, is handled.
			if (msg.what == 0) {
				lineView.setBottomTextList(strList);
				lineView.setDataList(dataList);
				// Redraws the chart with the lists just set.
				lineView.invalidate();
				lineView.setVisibility(View.VISIBLE);
			}
		};

	};

	@Override
	protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (BaseActivity) getActivity();
		LayoutInflater inflate = inflater == null ? LayoutInflater.from(activity) : inflater;
		mainView = inflate.inflate(R.layout.fragment_mydatas_trend, null);
		return mainView;
	}

	@Override
	protected void initView() {
		listView = findViewByID(R.id.lv_details);
		lineView = findViewByID(R.id.chartview);
		allmoney = findViewByID(R.id.tv_allmoney);
		pointmoney = findViewByID(R.id.tv_pointmoney);
		timeChoose = findViewByID(R.id.ll_timechoose);
		date = findViewByID(R.id.tv_year);
		rl = findViewByID(R.id.rl);
		name = findViewByID(R.id.tv_reimbursemoney);
		noData = findViewByID(R.id.iv_nodata);

	}

	@Override
	protected void initiData() {
		year = Calendar.getInstance().get(Calendar.YEAR);
		date.setText(year + "年");
		datasMoney = new ArrayList<>();
		datasMonths = new ArrayList<>();
		adapter = new DataAlsOfMonthAdapter(getActivityContext(), datasMoney, datasMonths);
		listView.setAdapter(adapter);
		strList = new ArrayList<>();
		// The chart starts with empty lists and stays hidden until the first result arrives.
		lineView.setBottomTextList(strList);
		dataList = new ArrayList<>();
		lineView.setDataList(dataList);
		lineView.setVisibility(View.GONE);
		getDistribution();

	}

	@Override
	protected void initListenes() {
		timeChoose.setOnClickListener(this);
	}

	public void getDistribution() {
		NetAPI.getTrend(year, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				activity.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				final DataAslOfMonthEntity dataAslOfMonthEntity = new Gson().fromJson(result, DataAslOfMonthEntity.class);
				if (dataAslOfMonthEntity != null) {
					// Only the total decides the empty state here. `intValue()` drops fractions,
					// so 0.4 counts as zero. The chart and list use INVISIBLE, which keeps their
					// layout space.
					if (dataAslOfMonthEntity.getTotalAmount().intValue() == 0) {
						rl.setVisibility(View.GONE);
						name.setVisibility(View.GONE);
						noData.setVisibility(View.VISIBLE);
						lineView.setVisibility(View.INVISIBLE);
						listView.setVisibility(View.INVISIBLE);
					} else {
						rl.setVisibility(View.VISIBLE);
						name.setVisibility(View.VISIBLE);
						noData.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						allmoney.setText(
								MoneyUtils.formatMoney("" + dataAslOfMonthEntity.getTotalAmount(), true));
						pointmoney
								.setText(MoneyUtils.formatMoney("" + dataAslOfMonthEntity.getTotalAmount(), false));
						// Appends to the adapter lists, so they must be emptied before each new
						// request, as the dismiss listener does.
						datasMonths.addAll(dataAslOfMonthEntity.getMonths());
						datasMoney.addAll(dataAslOfMonthEntity.getDetails());
						adapter.notifyDataSetChanged();
					// Builds the chart data off the callback thread, then hands off to `handler`
					// for the view calls.
					new Thread(new Runnable(){

						@Override
						public void run() {
							strList.clear();
							strList.addAll(dataAslOfMonthEntity.getMonths());
							dataList.clear();
							// Expects at least twelve detail entries, one per month. Each amount
							// is truncated, so 1234.56 becomes 1234.
							for (int i = 0; i<12;i++){
								dataList.add(dataAslOfMonthEntity.getDetails().get(i).intValue());
							}
							// The empty message 0 triggers the chart update in `handler`.
							handler.sendEmptyMessage(0);
						}
						
					}).start();
						
					}
				}

			}

			@Override
			public void onErro(String request, Exception e) {
				TostUtil.show(request);
			}

			@Override
			public void complite() {
				activity.dissmisProgress();
			}
		}, "TELMEVEL");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_timechoose:
			if (datepop == null) {
				// Built lazily with the first of January of the current `year` as the start date.
				datepop = new DateChoosePoP(getActivityContext(), year + "/1/1");
				DatePicker datePicker = datepop.getDatePicker();
				// Hides the second and third children of the picker's first nested ViewGroup. This
				// depends on the platform DatePicker's internal view tree.
				if (datePicker != null) {
					((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2)
							.setVisibility(View.GONE);
					((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1)
							.setVisibility(View.GONE);
				}
			}
			// Closing an open popup runs the dismiss listener registered below on an earlier tap.
			if (datepop.isShowing()) {
				datepop.dismiss();
			}
			if (datepop != null) {
				// The callback keeps the part before the first "/" as both the label and `year`.
				// `parseInt` throws if that part is not a number.
				datepop.showAtLocation(date, Gravity.BOTTOM, 0, (int) datepop.getHeight(),
						new DateChoosePoP.BACKDATAListner() {
							@Override
							public void getBackData(String backdata) {
								date.setText(backdata.split("/")[0] + "年");
								year = Integer.parseInt(backdata.split("/")[0]);
							}
						});
					
				datepop.setOnDismissListener(new PopupWindow.OnDismissListener(){
					@Override
					public void onDismiss() {
						// Both adapter lists are cleared so the next appended result replaces
						// them. The chart lists are cleared separately by the worker thread.
						datasMoney.clear();
						datasMonths.clear();
						adapter.notifyDataSetChanged();
						getDistribution();
						datepop = null;
					}
					});
			}

			break;

		default:
			break;
		}
	}

}
