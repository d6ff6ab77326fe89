/*
 * Lets the user filter expense records by record kind and expense type, then fetches the matching
 * records and hands them back to the caller. initData reads the expense type list and the earlier
 * choices from the extras, builds the type list through initType and checks the matching radio
 * button. The radio group listener turns the choice into a label (isChoose) and a query code
 * (type), and tapping a type row sets isChooseType and expenseCode. The title bar's right button
 * calls returnExp, which queries the server with type and expenseCode and returns the parsed
 * records together with both choices so the caller can restore them next time.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.ExpTYpsEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.ConditionalSelectAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 */
public class ConditionalSelectionActivity extends BaseActivity {
	ListView lttype;
	private RadioGroup rgp;
	private RadioButton selestall;
	private RadioButton selesttravel;
	private RadioButton selestdaily;
	/**
	 * isChoose holds the label of the checked radio button and isChooseType the expense type name
	 * of the tapped row; returnExp sends both back.
	 */
	private String isChoose = "",isChooseType = "";
	List<ExpTYpsEntity> expTYpsEntities = new ArrayList<ExpTYpsEntity>();
	private ConditionalSelectAdapter adapter;
	private ExpTYpsEntity ischoosed,ischoosedEntity;
	/**
	 * Query values for returnExp: type is "" for all, "1" for the approval kind and "2" for the
	 * daily kind. expenseCode is the code of the chosen expense type and stays empty until one is
	 * chosen or restored.
	 */
	private String type = "";
	private String expenseCode = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.conditionalselection));
		titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
		titleBar.setLeftViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView ok = new TextView(this);
		ok.setText(getString(R.string.selection_ok));
		ok.setTextColor(getResources().getColor(R.color.white));
		titleBar.setRigthView(ok);
		titleBar.setRigthViewClickListner(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				returnExp();


			}
		});
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_conditional_selection);
		lttype = (ListView) findViewById(R.id.lt_type);
		selestall = (RadioButton) findViewById(R.id.select_all);
		selesttravel = (RadioButton) findViewById(R.id.select_travel);
		selestdaily = (RadioButton) findViewById(R.id.select_daily);
		rgp = (RadioGroup) findViewById(R.id.rgp_choosed);
		lttype.setFocusable(false);
		lttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				ischoosedEntity = (ExpTYpsEntity) adapter.getItem(position);

			}
		});
		rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The label is stored next to the code so the caller can pass it back as
				// "ischoose", and initData can then check the same button again.
				switch (group.getCheckedRadioButtonId()) {
					case R.id.select_all:
						isChoose = getString(R.string.all);
						type = "";
						break;
					case R.id.select_travel:
						isChoose = getString(R.string.approval_text);
						type = "1";
						break;
					case R.id.select_daily:
						isChoose = getString(R.string.daily_text);
						type = "2";
						break;
				}

			}
		});
	}

	@Override
	public void initData() {

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing "ischoose" extra leaves isChoose empty, which falls back to "all" below.
			expTYpsEntities = bundle.getParcelableArrayList("type");
			isChoose = bundle.getString("ischoose", "");
			isChooseType = bundle.getString("ischooseType");
		}

		if (expTYpsEntities != null) {
			initType();
		}

		// Any label that matches none of the three strings also ends in "all". Checking a button
		// fires the group listener from initView, which sets type to match.
		if (isChoose.equals(getString(R.string.all))) {
			selestall.setChecked(true);
		} else if (isChoose.equals(getString(R.string.approval_text))) {
			selesttravel.setChecked(true);
		} else if (isChoose.equals(getString(R.string.daily_text))) {

			selestdaily.setChecked(true);
		} else {
			selestall.setChecked(true);
		}

	}

	public void initType() {
		adapter = new ConditionalSelectAdapter(this, expTYpsEntities,
				isChooseType);
		// Without braces only the loop depends on this check. When an earlier type name is given,
		// the loop looks up its code so the query keeps it even if the user taps nothing; if
		// several rows share that name, the last one wins.
		if (!StringUtil.getInstance().isNullStr(isChooseType))
		for (ExpTYpsEntity e : expTYpsEntities){
			if (e.getExpenseType().equals(isChooseType))
				expenseCode = e.getExpenseCode();
		}
				// setAdapter runs whatever the check above found. The height is computed only
				// after the adapter is attached, because setListViewHeight reads the adapter back
				// from the list.
				lttype.setAdapter(adapter);
		setListViewHeight(lttype);
		// This replaces the listener set in initView, since a ListView keeps a single item click
		// listener. A tap records both the name and the code of the row's expense type and passes
		// the name to the adapter.
		lttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				ischoosed = (ExpTYpsEntity) adapter.getItem(position);
				isChooseType = ischoosed.getExpenseType();
				adapter.setIsChooseType(isChooseType);
				expenseCode = ischoosed.getExpenseCode();

			}
		});


	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

	public void returnExp() {
		// The request is tagged with TAG; start and complite show and hide the progress indicator
		// around it.
		NetAPI.getexpuserofchoose(type, expenseCode,
				new OkHttpHelper.DefaultCallBack() {

					@Override
					public void start() {
						showProgress();
					}

					@Override
					public void onSuccess(final String result) {



						// The response body is read as a JSON array of consumption records.
						List<ConsumptionEntity> data = new Gson().fromJson(
								result,
								new TypeToken<ArrayList<ConsumptionEntity>>() {
								}.getType());

						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// The records go back under the key "type", the same key that carried the
						// expense types in. Both choices travel with them so the next opening of
						// this screen starts from them.
						bundle.putInt("isonresume", 1);
						bundle.putString("ischoose", isChoose);
						bundle.putString("ischooseType", isChooseType);
						bundle.putParcelableArrayList("type",
								(ArrayList<? extends Parcelable>) data);
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						finish();

					}

					@Override
					public void onErro(String request, Exception e) {
						// On failure the message is shown and the screen stays open with the
						// current choices.
						TostUtil.show(request);

					}

					@Override
					public void complite() {
						dissmisProgress();
					}

				}, TAG);


	}


	/**
	 * 设置高度随Item增多而调整
	 *
	 * @param listView
	 */
	public void setListViewHeight(ListView listView) {
		// Makes the list as tall as all its rows. Each row is measured with an unspecified size,
		// and the heights are summed with one divider between each pair of rows. For 3 rows of 48
		// px and a 2 px divider the height is 3 × 48 + 2 × 2 = 148 px. Nothing changes when no
		// adapter is set.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
}
