/*
 * Lets the user pick people from a server-supplied list. When actionid is 2, several colleagues
 * can be ticked and returned by a confirm button; otherwise the tapped person is returned at once.
 * onCreate reads the requester, the preselected users and the request parameters from the intent.
 * initData builds the adapter over the shared userInfoEntities list and fetches users only if a
 * requester was passed; the callback keeps users with a requestor name, tags each with a pinyin
 * initial or ★ for frequent ones, sorts them and reapplies the preselection. Search text filters
 * the adapter, the side bar jumps to a letter, and clicks index the adapter's filtered rows.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.UserListEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.UserChooseAdapter;
import com.welmelin.telmevel.utils.HanyuPinyinHelper;
import com.welmelin.telmevel.widget.SideBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * description : 添加同行人
 */
public class ChooseOfficersActivity extends BaseActivity {
	/** 主题key */
	public static final String KEY_TYPE = "type";
	/**
	 * Values a caller may put under KEY_TYPE; typevalues is sent unchanged to getallUsers.
	 */
	public static final int TYPE_TRAVELAPP = 0 ;
	public static final int TYPE_TRAVELEXP = 1 ;
	/** KEY_VALUES 默认是null 单选或者值 */
	public static final String KEY_VALUES = "USER";
	/** 操作id*/
	public static final String KEY_ACTION_ID = "action";
	/** 申请人 */
	public static final String KEY_REQUEST_USERS = "requestuserid";
	public static final String KEY_TITLE = "title" ;
	private EditText seachView ;
	private ListView lv;
	private TextView tvdialgo;
	private SideBar sideBar;
	private List<UserInfoEntity> userInfoEntities ;
	private UserInfoEntity userInfoEntity = null;
	/** requestuser 申请人*/
	private UserInfoEntity requestuser ;
	private HanyuPinyinHelper hanyuPinyinHelper ;
	private PinyinComparator comparator;
	private UserChooseAdapter  chooseAdapter;
	/**
	 * Overwritten from KEY_TYPE whenever a bundle exists, and getInt yields 0 if the key is
	 * absent, so -1 only survives when there are no extras at all.
	 */
	private int typevalues = -1;
	/** 动作id */
	private int actionid = 0 ;
	/** 上下页面传值 ：标题*/
	private String title ;
	/**
	 * Preselected users from the "default" extra; null when absent, which setDefaultChoose
	 * tolerates.
	 */
	private List<UserInfoEntity> chooseusers ;
	private List<UserInfoEntity> dchooseduser ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras() ;
		if (bundle != null ) {
			// The requester is kept only if it is a UserInfoEntity; without one, initData makes no
			// request and the list stays empty.
			if (bundle.getParcelable(KEY_REQUEST_USERS) != null) {
				Parcelable parcelable = bundle.getParcelable(KEY_REQUEST_USERS);
				if (parcelable != null && parcelable instanceof UserInfoEntity) {
					requestuser = (UserInfoEntity) parcelable;
				}
			}
			if (bundle.getParcelableArrayList("default") != null ) {
				chooseusers = bundle.getParcelableArrayList("default");
			}
			typevalues = bundle.getInt(KEY_TYPE);
			// actionid sets the mode: 2 is multi select, 3 and 4 only change the title, and any
			// other value gives single select with no title set here.
			actionid = bundle.getInt(KEY_ACTION_ID);
			title = bundle.getString(KEY_TITLE);
		}
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initTitle() {
		if (actionid == 2) {
			titleBar.setTitle(getString(R.string.colleague_choose));
		}else if (actionid == 3 || actionid == 4){
			titleBar.setTitle(getString(R.string.approvaler_choose));
		}
		// The confirm button exists only in multi-select mode and returns getCheckedUserInfo under
		// KEY_VALUES.
		if (actionid ==2) {
		  TextView complet = new TextView(ChooseOfficersActivity.this);
		  complet.setText(R.string.sure);
		  complet.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		  complet.setTextColor(Color.WHITE);
		 titleBar.setRigthView(complet);
		 titleBar.setRigthViewClickListner(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
				 Intent intent = new Intent();
				 Bundle bundle = new Bundle();
				 bundle.putParcelableArrayList(KEY_VALUES,getCheckedUserInfo());
				 intent.putExtras(bundle);
				 setResult(RESULT_OK, intent);
				 finish();
			 }
		 });
		}
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_common_choose);
		lv = (ListView) findViewById(R.id.lv_infochooes_info);
		lv.setTextFilterEnabled(true);
		lv.setFilterTouchesWhenObscured(false);
		sideBar = (SideBar) findViewById(R.id.sb_infochoose_quickaction);
		tvdialgo = (TextView) findViewById(R.id.tv_infochoose_dialog);
		seachView = (EditText) findViewById(R.id.et_seach_input);

	}

	@Override
	public void initData() {
		userInfoEntities = new ArrayList<>();
		// actionid 2 gets the multi-select adapter; every other value gets the plain single-select
		// one.
		if (actionid == 2) {
			chooseAdapter = new UserChooseAdapter(ChooseOfficersActivity.this,true,userInfoEntities);
		}else {
			chooseAdapter = new UserChooseAdapter(ChooseOfficersActivity.this,userInfoEntities);	
		}
		lv.setAdapter(chooseAdapter);
		sideBar.setmDialogTextView(tvdialgo);
		comparator = new  PinyinComparator() ;
		hanyuPinyinHelper = HanyuPinyinHelper.getInstance(ChooseOfficersActivity.this);
		
		if (requestuser != null) {
			NetAPI.getallUsers(typevalues,"",requestuser.getUserId(),actionid,
					new OkHttpHelper.DefaultCallBack() {
						@Override
						public void start() {
							showProgress();
						}

						@Override
						public void onSuccess(String result) {
							Gson gson = new Gson();
							UserListEntity userListEntity = gson.fromJson(result,UserListEntity.class);
							List<UserInfoEntity> userListEntityHelper = new ArrayList<UserInfoEntity>();
							if (userListEntity != null) {
								// Users without a requestor name are dropped, because that name
								// supplies the section letter; users named "", null and a real
								// name leave only the last.
								for (UserInfoEntity c : userListEntity.getUsers()) {
									if (c.getRequestor() != null && !c.getRequestor().equals("")) {
										userListEntityHelper.add(c);
									}
								}
								userListEntity.setUsers(null);
								userListEntity.setUsers(userListEntityHelper);
							}
							if (userListEntity != null) {
								for (UserInfoEntity c : userListEntity.getUsers()) {
									String firstLetter = hanyuPinyinHelper.getFirstLetter(c.getRequestor());
									c.setLetter(firstLetter);
								}
								for (UserInfoEntity entity1 : userListEntity.getOftenUsers()) {
									// 设置★作为常用人员的字母类别
									entity1.setLetter("★");
								}
								if (userInfoEntities == null) {
									userInfoEntities = new ArrayList<>();
								}
								// Frequent users are added before the rest, and Collections.sort
								// is stable, so entries with equal letters keep this order.
								userInfoEntities.addAll(userListEntity.getOftenUsers());
								userInfoEntities.addAll(userListEntity.getUsers());
								Collections.sort(userInfoEntities, comparator);
								// The preselection is applied after sorting and before updateData,
								// so the ticks show on first display.
								setDefaultChoose();
								chooseAdapter.updateData(userInfoEntities);
							}
						}

						@Override
						public void onErro(String request, Exception e) {

						}

						@Override
						public void complite() {
							dissmisProgress();
						}
					},
					TAG);
		}
		initDefalutDate();
	}
	private void setDefaultChoose(){
		if (userInfoEntities != null && userInfoEntities.size() > 0 && chooseusers != null && chooseusers.size() > 0) {
			for (UserInfoEntity au :userInfoEntities){
				for (UserInfoEntity cu : chooseusers){
					// Each entry's requestor id is compared with the preselected user's user id;
					// getCheckedUserInfo later copies this same id into userId.
					if (au.getRequestorUserId() == cu.getUserId()) {
						au.setIsCheck(true);
					}
				}
			}
		}
	}
	private void initDefalutDate(){
	}

	private void resetDate(List<UserInfoEntity> citys){
 	    
	}
	@Override
	public void initListener() {
		seachView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (chooseAdapter  instanceof Filterable) {
					Filter filter = chooseAdapter.getFilter();
					// Both branches run the filter, so clearing the search box refreshes the
					// filtered rows too.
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
		sideBar.setListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = chooseAdapter.getPositionForSection(s.charAt(0));
				// -1 means nothing starts with that letter, so the list does not move.
				if (position != -1) {
					lv.setSelection(position);
				}
			}
		});
		if (actionid == 2) {
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// position indexes the filtered rows, so the entry comes from getFilterdatas;
					// the loop matches by identity, so only that same object changes, and another
					// copy of the same person keeps its own tick.
					UserInfoEntity userInfoEntity = chooseAdapter.getFilterdatas().get(position);
					userInfoEntity.setIsCheck(!userInfoEntity.isCheck());
					for (UserInfoEntity u :userInfoEntities) {
						if (u == userInfoEntity) {
							u.setIsCheck(userInfoEntity.isCheck());
						}
					}
					chooseAdapter.notifyDataSetChanged();
				}
			});
		}else {
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Single select returns the tapped user as-is, without the id and name copying
					// that multi select applies.
					userInfoEntity = chooseAdapter.getFilterdatas().get(position);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putParcelable(KEY_VALUES,userInfoEntity);
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		
	}
    public class PinyinComparator implements Comparator<UserInfoEntity>{

		@Override
		public int compare(UserInfoEntity o1, UserInfoEntity o2) {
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

	/**
	 * Keeps the first checked entry for each requestor id, in list order; checked entries with
	 * requestor ids 5, 5 and 7 give two results, with ids 5 and 7.
	 */
	private ArrayList<UserInfoEntity> getCheckedUserInfo(){
		ArrayList<UserInfoEntity> entities = new  ArrayList<UserInfoEntity>();
		for (UserInfoEntity u : userInfoEntities) {
			boolean flag = true ;
			if (u.isCheck()) {
				if (entities.size() !=0) {
					for (UserInfoEntity infoEntity :entities){
						if (u.getRequestorUserId() == infoEntity.getRequestorUserId()) {
							flag = false ;
							break;
						}else {
							flag = true;
						}
					}
					if (flag) {
						entities.add(u);
					}
				}else {
					entities.add(u);
				}
			}
		}
		// The kept objects are the list's own entries, so writing the requestor id and name into
		// userId and userDspName also changes them in userInfoEntities.
		for (UserInfoEntity user : entities) {
			user.setUserId(user.getRequestorUserId());
			user.setUserDspName(user.getRequestor());
		}
		return entities;
	}


	@Override
	protected void onDestroy() {
		// Releases the pinyin helper obtained in initData.
		hanyuPinyinHelper.Destroy();
		super.onDestroy();
	}
}
