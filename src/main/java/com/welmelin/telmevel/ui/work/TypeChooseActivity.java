/*
 * Lets the user pick one entry from a list chosen by the int extra under CHOOSE_TYPE, and returns
 * it to the caller as a RESULT_OK intent extra under TYPE. Codes 2, 3 and 4 show lists passed in
 * as parcelable extras, and code 5 fetches approval nodes from the server by flow guid. Code 1
 * sets a title and hides the empty-choice row but binds no list. onCreate stores the extras in
 * fields, and initTitle, initData, both click handlers and the network callback all branch on that
 * same type value. Picking a row, or the ll_null row for codes 2 and 3, sets the result and
 * finishes the activity.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NodeEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.PurchaseTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ChooseNewApproveAdapter;
import com.welmelin.telmevel.ui.work.adapter.CurrencyTypeChooseAdapter;
import com.welmelin.telmevel.ui.work.adapter.PaymentTypeChooseAdapter;
import com.welmelin.telmevel.ui.work.adapter.PurchaseTypeChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TypeChooseActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private PurchaseTypeChooseAdapter purchaseAdapter;
	private PaymentTypeChooseAdapter paymentAdapter;

	private CurrencyTypeChooseAdapter currencyTypeChooseAdapter;

	private List<PurchaseTypeEntity> purchaseTypeEntityList;
	private List<PaymentTypeEntity> paymentTypeEntityList;
	private List<NewExpenseHintEntity.CurrencysEntity> currencies;


	/**
	 * Selection mode read from CHOOSE_TYPE. It stays 0 when no extras were passed, and then no
	 * branch below matches.
	 */
	private int type;
	/**
	 * Current choice passed in by the caller. It is handed to each adapter, and when isNullStr
	 * holds for it the empty-choice checkbox starts checked for codes 2 and 3.
	 */
	private String chooseItem;
	public final static String CHOOSE_TYPE = "choose_type";
	public final static String CHOOSE_ITEM = "choose";
	public final static String ENTITY_TYPE = "type_entity";
	public final static String ISCHOOSETIEM = "ISCHOOSETIEM";

	public final static String TYPE = "type";
	private LinearLayout ll_null;
	private CheckBox checkBox;
	private String flowguid;
	private ChooseNewApproveAdapter chooseNewApproveAdapter;
	private List<NodeEntity> nodeEntityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so type and the lists are already set if the base
		// class calls initTitle, initView or initData from there.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			type = extras.getInt(CHOOSE_TYPE);
			chooseItem = extras.getString(CHOOSE_ITEM);
			// Only the list matching the type is read, so the other lists stay null.
			if (type == 2) {
				purchaseTypeEntityList = extras.getParcelableArrayList(ENTITY_TYPE);
			} else if (type == 3) {
				paymentTypeEntityList = extras.getParcelableArrayList(ENTITY_TYPE);
			} else if (type == 4) {
				currencies = extras.getParcelableArrayList(ENTITY_TYPE);
			} else if (type == 5) {
				flowguid = extras.getString("FLOWGUID");
			}
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {

		if (type == 1) {
			titleBar.setTitle(R.string.leave_my_leave_type);
		} else if (type == 2) {
			titleBar.setTitle(R.string.choose_purchase_type);
		} else if (type == 3) {
			titleBar.setTitle(getString(R.string.xuanzezhifufangshi));
		} else if (type == 4) {
			titleBar.setTitle(getString(R.string.xuanzebizhong));
		} else if (type == 5) {
			titleBar.setTitle(R.string.title_approve_name);
		}
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.list_view);
		listView = (ListView) findViewById(R.id.listview);
		ll_null = (LinearLayout) findViewById(R.id.ll_null);
		checkBox = (CheckBox) findViewById(R.id.cb_ischecked);
	}

	@Override
	public void initData() {
		if (type == 2 || type == 3) {
			// With no current choice, the empty-choice row shows as the selected one.
			if (StringUtil.getInstance().isNullStr(chooseItem)) {
				checkBox.setChecked(true);
			}
		}
		if (type == 1) {
			ll_null.setVisibility(View.GONE);
		} else if (type == 2) {
			purchaseAdapter = new PurchaseTypeChooseAdapter(this,
					purchaseTypeEntityList, chooseItem);
			listView.setAdapter(purchaseAdapter);

		} else if (type == 3) {
			paymentAdapter = new PaymentTypeChooseAdapter(this,
					paymentTypeEntityList, chooseItem);
			listView.setAdapter(paymentAdapter);
		} else if (type == 4) {
			ll_null.setVisibility(View.GONE);
			currencyTypeChooseAdapter = new CurrencyTypeChooseAdapter(this,
					currencies, chooseItem);
			listView.setAdapter(currencyTypeChooseAdapter);
		} else if (type == 5) {

			// The node list loads asynchronously, so until onSuccess runs the list view has no
			// adapter and nodeEntityList is null.
			ll_null.setVisibility(View.GONE);
			getApproveList();

		}
	}

	@Override
	public void initListener() {

		listView.setOnItemClickListener(this);
		ll_null.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ll_null){
			Intent intent = new Intent();
			// Codes 2 and 3 return a blank entity to mean no choice. Any other code returns an
			// intent with no TYPE extra.
			if (type == 2) {
				intent.putExtra(TYPE, new PurchaseTypeEntity());
			} else if (type == 3) {

				intent.putExtra(TYPE, new PaymentTypeEntity());
			}
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// position indexes straight into the list behind the adapter, so the adapter must keep
		// that list's order. For example, tapping the third purchase row returns
		// purchaseTypeEntityList.get(2).
		Intent intent = new Intent();
		if (type == 2) {

			intent.putExtra(TYPE, purchaseTypeEntityList.get(position));
		} else if (type == 3) {

			intent.putExtra(TYPE, paymentTypeEntityList.get(position));
		} else if (type == 4) {

			intent.putExtra(TYPE, currencies.get(position));
		} else if (type == 5) {
			intent.putExtra(TYPE, nodeEntityList.get(position));

		}
		setResult(RESULT_OK, intent);
		finish();
	}

	private void getApproveList() {
		NetAPI.getNodesByFlowGuid(flowguid,
				new OkHttpHelper.DefaultCallBack() {

					@Override
					public void start() {
						showProgress();
					}

					@Override
					public void onSuccess(String json) {

						// The anonymous TypeToken subclass keeps the generic List<NodeEntity> type
						// that erasure would otherwise lose, so Gson builds NodeEntity elements
						// rather than maps.
						nodeEntityList = new Gson().fromJson(json,
								new TypeToken<List<NodeEntity>>() {
								}.getType());
						chooseNewApproveAdapter = new ChooseNewApproveAdapter(TypeChooseActivity.this,nodeEntityList, chooseItem);
						listView.setAdapter(chooseNewApproveAdapter);
					}

					@Override
					public void onErro(String msg, Exception e) {
						TostUtil.show(msg);
					}

					// Closes the progress opened in start, whichever of onSuccess or onErro ran.
					@Override
					public void complite() {
						dissmisProgress();
					}
				}, TAG);
	}

}
