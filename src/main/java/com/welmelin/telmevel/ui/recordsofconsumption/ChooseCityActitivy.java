/*
 * Lets the user pick cities from a list fetched from the server, either one city (type 1, returned
 * as soon as a row is tapped) or several (type 2, ticked rows returned by a confirm button in the
 * title bar). onCreate reads the mode and any preselection from the intent. initData builds the
 * adapter over the shared citys list and starts getAllCities. Its callback tags each city with a
 * pinyin initial, or ★ for frequent cities, sorts the list with PinyinComparator and reapplies the
 * preselection. The search box filters the adapter, the side bar jumps to a letter, and every
 * click indexes the adapter's filtered rows rather than citys.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.AllCitiesInfoEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.CityLChooseAdapter;
import com.welmelin.telmevel.utils.HanyuPinyinHelper;
import com.welmelin.telmevel.widget.SideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * description : 选择城市 。支持单选和多选
 */
public class ChooseCityActitivy extends BaseActivity {
	public static final String KEY_CITY = "CityInfo";
	/** key城市类型 */
	public static final String CITY_TYPE = "city";
	private HanyuPinyinHelper hanyuPinyinHelper ;
	private EditText seachView ;
	private ListView lv;
	private TextView tvdialgo;
	private SideBar sideBar;
	/**
	 * Shared backing list, filled by the network callbacks, sorted in place and handed to the
	 * adapter; a frequent city may appear twice, once under ★ and once under its own letter.
	 */
	private List<CityInfoEntity> citys;
	private CityInfoEntity choosecity = null;
	private PinyinComparator comparator;
	private CityLChooseAdapter chooseAdapter;
	public static final String KEY_TYPE = "type";
	/** 默认选择城市key */
	public static final String DEFAULY_CITY = "ChooseCityInfo";
	/**
	 * Passed to the single-select adapter; stays empty unless the intent carries an "ischoose"
	 * string.
	 */
	private String ischoose ="";
	/**
	 * 1 means single select and 2 means multi select; initData treats any other value like 1, and
	 * the click handler ignores it.
	 */
	private int type = 1 ;
	/** citytype 默认是1 表示宿泊城市 。2表示拜访城市 ，此时会读取常用供应商，否则读取常用城市*/
	private int citytype = 1 ;
	/**
	 * Preselected cities, read from the intent only in multi-select mode and matched by city code
	 * in setDefaultChoose.
	 */
	private List<CityInfoEntity> choosecitys = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate; with no bundle or missing keys, type and citytype
		// stay 1 and nothing is preselected.
		Bundle bundle = getIntent().getExtras() ;
		if (bundle != null ) {
			type = bundle.getInt(KEY_TYPE,1) ;
			citytype = bundle.getInt(CITY_TYPE, 1);
			if (type == 2) {
				if (bundle.getParcelableArrayList(DEFAULY_CITY) != null) {
					choosecitys = bundle.getParcelableArrayList(DEFAULY_CITY);
				}
			}else if (type ==  1) {
				if (bundle.getString("ischoose") != null) {
					ischoose = bundle.getString("ischoose");
				}
			}

		}

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle("选择城市");
		// Only multi-select mode gets the confirm button; single select returns from the item
		// click instead.
		if (type == 2) {
			TextView complet = new TextView(ChooseCityActitivy.this);
			complet.setText(R.string.sure);
			complet.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			complet.setTextColor(Color.WHITE);
			titleBar.setRigthView(complet);
			titleBar.setRigthViewClickListner(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// Returns the ticked cities as a list under KEY_CITY, whereas single select
					// puts one parcelable under the same key.
					bundle.putParcelableArrayList(KEY_CITY,getCheckedCity());
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				}
			});
		}
	}
	/**
	 * Collects checked entries from citys in sorted order; contains relies on CityInfoEntity's
	 * equals to drop repeats.
	 */
	public ArrayList<CityInfoEntity> getCheckedCity(){
		ArrayList<CityInfoEntity> cityInfoEntities = new ArrayList<>();
		for (CityInfoEntity c: citys) {
			if (c.ischeck() && !cityInfoEntities.contains(c)) {
				cityInfoEntities.add(c);
			}
		}
		return cityInfoEntities;
	}
	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_common_choose);
		lv = (ListView) findViewById(R.id.lv_infochooes_info);
		lv.setDivider(null);
		lv.setTextFilterEnabled(true);
		sideBar = (SideBar) findViewById(R.id.sb_infochoose_quickaction);
		tvdialgo = (TextView) findViewById(R.id.tv_infochoose_dialog);
		seachView = (EditText) findViewById(R.id.et_seach_input);
	}

	@Override
	public void initData() {
		// The same list object is given to the adapter here and to updateData later, so the
		// callbacks fill it with addAll.
		citys = new ArrayList<CityInfoEntity>();
		// The adapter mode is chosen from type as it stands now, before getAllCities can change
		// it.
		switch (type){
		case 1:
			chooseAdapter  = new CityLChooseAdapter(ChooseCityActitivy.this,citys,ischoose) ;
			break ;
		case 2:
			chooseAdapter  = new CityLChooseAdapter(ChooseCityActitivy.this,true,citys) ;
			break ;
			default:
				chooseAdapter  = new CityLChooseAdapter(ChooseCityActitivy.this,citys,ischoose) ;
				break;
		}
		lv.setAdapter(chooseAdapter);
		sideBar.setmDialogTextView(tvdialgo);
		hanyuPinyinHelper = HanyuPinyinHelper.getInstance(getApplication());
		comparator = new PinyinComparator() ;
		getAllCities();
	}


	/**
	 * description : 拉去常用城市和所有城市
	 */
	private void  getAllCities(){
		// When citytype is 2, type is switched to 2 before the request, so the server is queried
		// in that mode; the adapter built in initData keeps its earlier mode.
		if (citytype == 2) {
			type = 2 ;
		}
		int userid = Application.getApplication().getUserInfoEntity().getUserId();
		NetAPI.getallcities(type, userid, new OkHttpHelper.DefaultCallBack(){
			@Override
			public void start() {
				showProgress();

			}

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				AllCitiesInfoEntity entity =gson.fromJson(result,AllCitiesInfoEntity.class);
				if (entity.getCities() != null) {
					List<CityInfoEntity> cities = entity.getCities() ;
					for (CityInfoEntity c: cities){
						// The pinyin initial of the name becomes the section letter, which drives
						// both sorting and side-bar lookup.
						String firstLetter = hanyuPinyinHelper.getFirstLetter(c.getCityName());
						c.setLetter(firstLetter);
					}
					citys.addAll(cities);
				}
				if (entity.getOftenCities() != null) {
					List<CityInfoEntity> oftenCities  = entity.getOftenCities() ;
					for (CityInfoEntity entity1 :oftenCities) {
						// 设置★作为常用城市的字母类别
						entity1.setLetter("★");
					}
					citys.addAll(oftenCities);
				}

				// Sorting only after both lists are appended puts the ★ entries first; the
				// preselection is applied before updateData so the ticks show on first display.
				Collections.sort(citys, comparator);
				setDefaultChoose();
				chooseAdapter.updateData(citys);
			}

			@Override
			public void onErro(String request, Exception e) {

			}
			@Override
			public void complite() {
				dissmisProgress();
			}
		},TAG);
	}
	/**
	 * description : 获取城市
	 */
	private void getCities() {
		// A two-step load: this request fills the all-city list, then getOftenFromCities appends
		// the frequent ones and sorts; the progress shown here is dismissed only by that second
		// request's complite.
		NetAPI.getcities("", new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				showProgress();
			}

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				List<CityInfoEntity> listcities = new ArrayList<>();
				listcities=gson.fromJson(result, new TypeToken<List<CityInfoEntity>>() {}.getType());
				for (CityInfoEntity c:listcities) {
					String firstLetter = hanyuPinyinHelper.getFirstLetter(c.getCityName());
					c.setLetter(firstLetter);
				}
				citys.addAll(listcities);
				getOftenFromCities();
			}

			@Override
			public void onErro(String request, Exception e) {
			}

			@Override
			public void complite() {
			}
		}, getLocalClassName());
	}

	/**
	 * description : 获取常用城市
	 */
	private void getOftenFromCities() {
		int userid = Application.getApplication().getUserInfoEntity().getUserId();
		if (citytype == 2) {
			type = 2 ;
		}
		NetAPI.getOftencity(type,userid, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void onSuccess(String result) {
				List<CityInfoEntity> listoftencities = new ArrayList<>();
				Gson gson = new Gson();
				listoftencities = gson.fromJson(result,new TypeToken<List<CityInfoEntity>>(){}.getType());
				for (CityInfoEntity entity1 :listoftencities){
					// 设置★作为常用城市的字母类别
					entity1.setLetter("★");
				}
				// Frequent cities are appended after the full list, and only then is everything
				// sorted and preselected, as in getAllCities.
				citys.addAll(listoftencities);
				Collections.sort(citys, comparator);
				setDefaultChoose();
				chooseAdapter.updateData(citys);

			}

			@Override
			public void start() {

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

	/**
	 * description : 设置默认选择城市
	 */
	public void setDefaultChoose(){
		// If either list is null or empty, nothing is marked; otherwise every entry whose city
		// code equals a preselected one is checked, so a city listed under ★ and under its own
		// letter is ticked in both places.
		if (citys != null && citys.size() > 0 && choosecitys != null && choosecitys.size() > 0) {
			for (CityInfoEntity cs :citys){
				for (CityInfoEntity ccs : choosecitys) {
					if (ccs.getCityCode().equals(cs.getCityCode())) {
						cs.setIscheck(true);
					}
				}
			}
		}
	}

	private void resetDate(List<CityInfoEntity> citys) {
	}


	@Override
	public void initListener() {
		sideBar.setListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = chooseAdapter.getPositionForSection(s.charAt(0));
				// -1 means no entry starts with that letter, so the list stays where it is.
				if (position != -1) {
					lv.setSelection(position);
				}
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A visiting-city picker always handles clicks as single select and returns the
				// tapped city at once.
				if (citytype == 2) {
					type = 1 ;
				}
				switch (type){
				case 1:
					// position refers to the filtered rows on screen, so it is looked up in
					// getFilterdatas rather than citys.
					choosecity = chooseAdapter.getFilterdatas().get(position);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putParcelable(KEY_CITY,choosecity);
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
					break;
				case 2:
					CityInfoEntity cityInfoEntity = chooseAdapter.getFilterdatas().get(position);
					cityInfoEntity.setIscheck(!cityInfoEntity.ischeck());
					// Every entry with the same city name takes the new state, which keeps the ★
					// copy and the lettered copy in step; ticking a city in the ★ group also ticks
					// it under its initial.
					for (CityInfoEntity c :citys) {
						if (c.getCityName().equals(cityInfoEntity.getCityName())) {
							c.setIscheck(cityInfoEntity.ischeck());
						}
					}
					chooseAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
			}
		});
		seachView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (chooseAdapter instanceof Filterable) {
					Filter filter = chooseAdapter.getFilter();
					// Both branches run the filter, so clearing the box also refreshes the
					// filtered rows.
					if (s.toString() != null && s.length() != 0) {
						filter.filter(s.toString());
					} else {
						filter.filter("");
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Order is "★" first, "#" last, and every other letter alphabetical; equal letters compare as 0.
	 */
	public class PinyinComparator implements Comparator<CityInfoEntity>{

		@Override
		public int compare(CityInfoEntity o1, CityInfoEntity o2) {
			// For example, "★" against "A" gives -1; "#" against "★" falls through to the third
			// test and gives 1; "B" against "D" uses String.compareTo and gives a negative number.
			if (o1.getLetter().equals(o2.getLetter())){
				return 0 ;
			}else if (o1.getLetter().equals("★") || o2.getLetter().equals("#")){
				return -1 ;
			}else if (o1.getLetter().equals("#") || o2.getLetter().equals("★")){
				return 1 ;
			}else {
				return o1.getLetter().compareTo(o2.getLetter());
			}
		}

	}

	@Override
	protected void onDestroy() {
		// The null check covers the case where initData never assigned the helper.
		if (hanyuPinyinHelper != null) {
			hanyuPinyinHelper.Destroy();
		}
		super.onDestroy();
		
	}
}
