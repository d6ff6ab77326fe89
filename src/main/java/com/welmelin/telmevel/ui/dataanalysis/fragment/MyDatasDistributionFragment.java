/*
 * Shows a year's cost breakdown as a total and a detail list. It binds the views, fetches the
 * selected year's distribution through NetAPI, and fills a shared list that the adapter reads. The
 * `year` field is shared by the request and the year popup. Picking a year only updates `year` and
 * its label. The request runs again when the popup closes, after the list has been emptied.
 * `initiData` writes to `date` and `lv`, so it relies on `initView` having bound them first.
 */
package com.welmelin.telmevel.ui.dataanalysis.fragment;

import android.os.Bundle;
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
import com.welmelin.telmevel.entity.DataClassAlsEntityt;
import com.welmelin.telmevel.ui.dataanalysis.adapter.DataClassAnalysisAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的数据 --费用占比
 */
public class MyDatasDistributionFragment extends BaseFragment implements View.OnClickListener {
	private ListView	lv;
	private TextView	allmoney;
	private TextView	pointmoney;
	private LinearLayout timeChoose;
	private TextView date;
	private BaseActivity activity;
	private View mainveie;
	private RelativeLayout rl;
	private ImageView noData;
	private TextView name;
	private List<DataClassAlsEntityt.DetailsEntity> list = new ArrayList<DataClassAlsEntityt.DetailsEntity>();
	DataClassAnalysisAdapter adapter;
	/**
	 * Starts at the current calendar year. Only the popup callback in `onClick` changes it.
	 */
	private int year = Calendar.getInstance().get(Calendar.YEAR);
	private DateChoosePoP datepop;
	@Override
	protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (BaseActivity) getActivity();
		// Falls back to an inflater built from the hosting activity when none is passed in.
		LayoutInflater inflate = inflater == null?LayoutInflater.from(activity):inflater;
		// Inflated with a null parent, so the root's own layout_* attributes are not applied
		// against a container.
		mainveie = inflate.inflate(R.layout.fragment_datas_distribution, null);
		return mainveie;
	}

	@Override
	protected void initView() {
		allmoney = findViewByID(R.id.tv_allmoney);
		pointmoney = findViewByID(R.id.tv_pointmoney);
		lv = findViewByID(R.id.lv_details);
		timeChoose = findViewByID(R.id.ll_timechoose);
		date = findViewByID(R.id.tv_year);
		rl = findViewByID(R.id.rl);
		name = findViewByID(R.id.tv_name);
		noData = findViewByID(R.id.iv_nodata);
	}

	@Override
	protected void initiData() {
		date.setText(year + "年");
		adapter = new DataClassAnalysisAdapter(getActivityContext(),list);
		lv.setAdapter(adapter);
		getDistribution();
	}

	@Override
	protected void initListenes() {
		timeChoose.setOnClickListener(this);
	}
	
	
	public void getDistribution(){
		NetAPI.getDistribution(year, new OkHttpHelper.DefaultCallBack(){

			@Override
			public void start() {
				activity.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				DataClassAlsEntityt dataClassAlsEntityt = new Gson().fromJson(result,DataClassAlsEntityt.class);
				// Gson returns null for an empty body. In that case the views keep whatever they
				// showed before.
				if (dataClassAlsEntityt!=null){
					// The empty state needs both a zero total and no details. `intValue()` drops
					// any fraction, so a total of 0.4 also compares equal to 0.
					if (dataClassAlsEntityt.getTotalAmount().intValue()==0 && dataClassAlsEntityt.getDetails().size()==0){
						rl.setVisibility(View.GONE);
						name.setVisibility(View.GONE);
						noData.setVisibility(View.VISIBLE);
						list.clear();
						adapter.notifyDataSetChanged();
					}else{
						rl.setVisibility(View.VISIBLE);
						name.setVisibility(View.VISIBLE);
						noData.setVisibility(View.GONE);
						allmoney.setText(MoneyUtils.formatMoney(""+dataClassAlsEntityt.getTotalAmount(), true));
						pointmoney.setText(MoneyUtils.formatMoney(""+dataClassAlsEntityt.getTotalAmount(), false));
						// Appends rather than replaces. Callers must clear `list` before
						// requesting again, as the dismiss listener does, or one year's rows would
						// be listed twice.
						list.addAll(dataClassAlsEntityt.getDetails());
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onErro(String request, Exception e) {
				// On failure only a toast is shown, and the list and totals keep their previous
				// content.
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
			// Built lazily with the first of January of the current `year` as the start date.
			if (datepop == null) {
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
				// Shown anchored to the year label, offset by the popup's own height. The callback
				// splits the "year/month/day" string on "/" and keeps only the first part, for the
				// label and for `year`.
				datepop.showAtLocation(date, Gravity.BOTTOM, 0, (int) datepop.getHeight(),
						new DateChoosePoP.BACKDATAListner() {
							@Override
							public void getBackData(String backdata) {
								date.setText(backdata.split("/")[0] + "年");
								// `parseInt` throws NumberFormatException if the first part is not
								// a number.
								year = Integer.parseInt(backdata.split("/")[0]);
							}
						});
					
				// Reloading happens on close, not on selection. Clearing first lets the appended
				// result replace the old rows. Nulling `datepop` makes the next tap build a fresh
				// popup from the updated year.
				datepop.setOnDismissListener(new PopupWindow.OnDismissListener(){
					@Override
					public void onDismiss() {
						list.clear();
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
