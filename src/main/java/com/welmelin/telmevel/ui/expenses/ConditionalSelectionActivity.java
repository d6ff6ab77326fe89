/*
 * Lets the user pick a document category from four radio buttons and an expense type from a
 * server-loaded list, then returns both to the caller as an activity result. Incoming extras
 * preset the choices, initView ticks the matching radio button, and initData attaches an adapter
 * to the shared expTYpsEntities list. Each onResume refetches the types and refills that list.
 * Radio and list clicks update isChoose, isChooseType and expenseCode, and the title bar's confirm
 * button packs these three into a "RESULT" bundle.
 */
package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpTYpsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.ConditionalSelectAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择
 */

public class ConditionalSelectionActivity extends BaseActivity {
	private RadioButton selestall,selesttravel,selestdaily,selstSpecial;
	private RadioGroup rgp;
	private ConditionalSelectAdapter adapter;
	private LinearLayout mainView,llType;
	/**
	 * Last entry tapped in the type list; its type name and code are copied out as soon as it is
	 * set.
	 */
	private ExpTYpsEntity ischoosed;
	private String isChooseType = "";
	private ExpTYpsEntity ischoosedEntity;

	List<ExpTYpsEntity> expTYpsEntities = new ArrayList<ExpTYpsEntity>();

	private String isChoose = "";// 记录选中单据的类型
	private String type = "";// 类型
	private int filterType =1;//2 时隐藏类型选择
	private String expenseCode = "";// 选中类型的编码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 获取数据
		Bundle bb = this.getIntent().getExtras();
		// With no extras the fields keep their initial values: isChoose "", isChooseType "" and
		// filterType 1.
		if (bb != null) {
			isChoose = bb.getString("ischoose", "");
			// Unlike the other two reads this has no default, so isChooseType becomes null when
			// the key is absent; onSuccess checks it with isNullStr before comparing.
			isChooseType = bb.getString("ischooseType");
			filterType = bb.getInt("FilterType",1);
		}
		// The extras are read before super.onCreate, so the fields already hold the caller's
		// values when the base class's setup runs.
		super.onCreate(savedInstanceState);
	}
	ListView lttype;

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.conditionalselection));
		titleBar.setLeftViewDraw(R.mipmap.ic_back_blue);
		titleBar.setLeftViewClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConditionalSelectionActivity.this.finish();
			}
		});

		TextView right = new TextView(this);
		right.setText(getString(R.string.sure));
		right.setTextColor(getResources().getColor(R.color.menu_text_blue));
		titleBar.setRigthView(right);
		titleBar.setRigthViewClickListner(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// expenseCode is still "" here if no row was tapped and no loaded entry matched
				// isChooseType.
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("ischoose", isChoose);
				bundle.putString("ischooseType", isChooseType);
				bundle.putString("expenseCode", expenseCode);
				intent.putExtra("RESULT", bundle);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});

	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_conditional_selection);
		lttype = (ListView) findViewById(R.id.lt_type);
		mainView = (LinearLayout) findViewById(R.id.ll_main);
		llType = (LinearLayout) findViewById(R.id.ll_type);

		selestall = (RadioButton) findViewById(R.id.select_all);
		selesttravel = (RadioButton) findViewById(R.id.select_travel);
		selestdaily = (RadioButton) findViewById(R.id.select_daily);
		selstSpecial = (RadioButton) findViewById(R.id.select_special);
		rgp = (RadioGroup) findViewById(R.id.rgp_choosed);

		lttype.setFocusable(false);
		// isChoose must equal one of these localized labels, as the radio listener produces them;
		// any other value, including "", falls back to the all button.
		if (isChoose.equals(getString(R.string.all))) {
			selestall.setChecked(true);
		} else if (isChoose.equals(getString(R.string.expense_travel))) {
			selesttravel.setChecked(true);
		} else if (isChoose.equals(getString(R.string.expense_daily))) {
			selestdaily.setChecked(true);
		} else if (isChoose.equals(getString(R.string.expense_independent))) {
			selstSpecial.setChecked(true);
		} else {
			selestall.setChecked(true);
		}
		// Only the value 2 hides the type block; 1 or any other value leaves it shown.
		if(filterType ==2){
			llType.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData() {
		// onSuccess clears and refills this same list object rather than assigning a new one, so
		// it stays the list handed to the adapter here.
		expTYpsEntities = new ArrayList<ExpTYpsEntity>();
		adapter = new ConditionalSelectAdapter( ConditionalSelectionActivity.this,expTYpsEntities,isChooseType);
		lttype.setAdapter(adapter);
	}

	@Override
	public void initListener() {
		rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps each button to a display label for the result and a type code: all gives
				// "", travel "1", daily "2", special "3".
				switch (group.getCheckedRadioButtonId()) {
					case R.id.select_all:
						isChoose = getString(R.string.all);
						type = "";
						break;
					case R.id.select_daily:
						isChoose = getString(R.string.expense_daily);
						type = "2";
						break;
					case R.id.select_special:
						isChoose = getString(R.string.expense_independent);
						type = "3";
						break;
					case R.id.select_travel:
						isChoose = getString(R.string.expense_travel);
						type = "1";
						break;
				}
			}
		});
		lttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions count the synthetic all row at index 0, so tapping it sets
				// isChooseType to the all label and expenseCode to "".
				ischoosed = (ExpTYpsEntity) adapter.getItem(position);
				isChooseType = ischoosed.getExpenseType();
				// Passing the new name to the adapter lets it mark the tapped row.
				adapter.setIsChooseType(isChooseType);
				expenseCode = ischoosed.getExpenseCode();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the type list is fetched again whenever the screen comes back
		// into view.
		getCostType();
	}
	public void getCostType() {
		NetAPI.exptypget(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String response) {
				expTYpsEntities.clear();
				mainView.setVisibility(View.VISIBLE);
				Gson gson = new Gson();
				Type type = new TypeToken<List<ExpTYpsEntity>>() {
				}.getType();
				List<ExpTYpsEntity> sucBeans = gson.fromJson(response, type);

				// A synthetic first entry with an empty code lets the user pick "all" from the
				// list itself.
				ExpTYpsEntity expTypsEntity = new ExpTYpsEntity();
				expTypsEntity.setExpenseType(getString(R.string.all));
				expTypsEntity.setExpenseCode("");
				expTYpsEntities.add(0, expTypsEntity);
				expTYpsEntities.addAll(sucBeans);
				// Recovers the code for a type preset by the caller, e.g. isChooseType "Meals"
				// with a server entry Meals/M01 gives expenseCode M01; when several entries share
				// the name, the last one wins.
				if(!StringUtil.getInstance().isNullStr(isChooseType)){
					for (ExpTYpsEntity costEntity:expTYpsEntities) {
						if(costEntity.getExpenseType().equals(isChooseType)){
							expenseCode = costEntity.getExpenseCode();
						}
					}

				}
				// The height is measured after the notify, so it reflects the new rows.
				adapter.notifyDataSetChanged();
				//如果adapter发生变化,测量它的高度
				ListViewHeightUtils.setListViewHeight(lttype);
			}

			@Override
			public void onErro(String message, Exception e) {

			}

			@Override
			public void complite() {
			}
		}, TAG);
	}

	@Override
	public void onClick(View v) {
	}
}
