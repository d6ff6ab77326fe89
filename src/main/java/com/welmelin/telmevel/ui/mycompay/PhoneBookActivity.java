/*
 * Shows the company phonebook as a list grouped by initial letter, with a search box that filters
 * it and a side letter bar that jumps within it. Tapping an entry opens PhoneBookInfoActivity with
 * that entry as a Parcelable. getPhoneBook fetches the data and tags each entry from getUsers with
 * the first letter of its requestor name, using HanyuPinyinHelper. It tags each entry from
 * getNotactusers with "★", merges both lists, sorts them with PinyinComparator and pushes the
 * result into the adapter. The fetch runs once from initData and again on every onRestart.
 */
package com.welmelin.telmevel.ui.mycompay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.PhoneBookEntity;
import com.welmelin.telmevel.entity.PhoneBooksEntity;
import com.welmelin.telmevel.ui.mycompay.adapter.PhoneBookAdapter;
import com.welmelin.telmevel.utils.HanyuPinyinHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.SideBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhoneBookActivity extends BaseActivity{

	private ListView lv;
	private SideBar bar;
	private EditText search;
	private TextView log;// 挤出用的textview
	PhoneBookAdapter phoneBookAdapter;
	private List<PhoneBookEntity> list=new ArrayList<PhoneBookEntity>();
	private PhoneBookEntity entity=null;//要传递的信息
	private PinyinComparator comparator;
	private HanyuPinyinHelper hanyuPinyinHelper;
	private PhoneBooksEntity phoneBook;

	@Override
	protected void initTitle()
	{
		titleBar.setTitle(R.string.tongxunlu);

	}

	@Override
	public void initView()
	{
		setContentViewMy( R.layout.activity_mycompany_phonebook_listview );
		lv=(ListView) findViewById( R.id.lv_phonebook );
		lv.setTextFilterEnabled(true);
		search=(EditText) findViewById( R.id.et_search );
		log=(TextView) findViewById( R.id.tv_infochoose_dialog );
		bar = (SideBar) findViewById( R.id.sb_infochoose );
	}

	@Override
	public void initData()
	{
		phoneBookAdapter=new PhoneBookAdapter(this, list);
		lv.setAdapter( phoneBookAdapter );
		bar.setmDialogTextView(log);
		getPhoneBook();
	}

	@Override
	public void initListener()
	{
		//搜索框添加文本改变监听
		search.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged( CharSequence s, int start, int count, int after )
				{
				}

				@Override
				public void onTextChanged( CharSequence s, int start, int before, int count )
				{
					// Filtering happens only if the adapter implements Filterable; otherwise
					// typing changes nothing. A null or empty query is passed on as an empty
					// string.
					ListAdapter adapter = lv.getAdapter();  
			        if(adapter instanceof Filterable) {  
			            Filter filter = ((Filterable) adapter).getFilter();  
			            if(TextUtils.isEmpty(s))  
			                filter.filter("");  
			            else  
			            {
			                filter.filter(s.toString());  
			            }
			        }  
				}

				@Override
				public void afterTextChanged( Editable s )
				{
				}
			}
			);
		//滑动查询事件
		bar.setListener( new SideBar.OnTouchingLetterChangedListener()
			{
				@Override
				public void onTouchingLetterChanged( String str )
				{
					// Only the first character of the touched label is used. A result of -1 means
					// no section starts with it, and the list then stays where it is.
					int position = phoneBookAdapter.getPositionForSection(str.charAt(0));
					if (position != -1) {
						lv.setSelection(position);
					}
				}
			}
			);
		//listview点击事件
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick( AdapterView<?> parent, View v, int position,
					long id )
			{
				//传递信息
				entity=phoneBookAdapter.getItem(position);
				// The tapped entry travels under KEY_PHONEBOOK, the key PhoneBookInfoActivity
				// reads back in its onCreate.
				Bundle bundle=new Bundle();
				bundle.putParcelable("KEY_PHONEBOOK", entity);
				startActivity(PhoneBookInfoActivity.class, bundle);
			}
		});
	}

	@Override
	public void onClick( View v )
	{

	}

	//自定义比较器
	public class PinyinComparator implements Comparator<PhoneBookEntity> {

		/**
		 * Sorts "★" before every other letter, "#" after every other letter, and the rest by
		 * String.compareTo. For letters ★, C, #, A the sorted order is ★, A, C, #. The ★ test
		 * comes first, so ★ against # gives -1, and # against ★ reaches the second branch and
		 * gives 1, which keeps the two results consistent.
		 */
		@Override
		public int compare( PhoneBookEntity o1, PhoneBookEntity o2 )
		{
			// Equal letters compare as 0, so two "★" or two "#" entries order the same both ways.
			if (o1.getLetter().equals(o2.getLetter())) {
				return 0;
			} else if (o1.getLetter().equals("★")||o2.getLetter().equals("#")) {
				return -1;
			} else if (o1.getLetter().equals("#")||o2.getLetter().equals("★")) {
				return 1;
			} else {
				return o1.getLetter().compareTo(o2.getLetter());
			}
		}
	}

	@Override  
	protected void onRestart() {  
		super.onRestart();  
		// The whole phonebook is fetched again each time the activity returns to the foreground,
		// for example after the detail screen finishes.
		getPhoneBook();
		lv.invalidate();
	}  

	//获取通讯录信息显示到列表 
	public void getPhoneBook()
	{
		//自定义比较器，用于进行排序
		comparator = new PinyinComparator();
		// A new comparator is built and the helper instance is fetched on every call. onDestroy
		// releases the helper, so this method must have run at least once before that release does
		// anything.
		hanyuPinyinHelper=HanyuPinyinHelper.getInstance(this);
		NetAPI.getMyCompanyPhonebook(new OkHttpHelper.DefaultCallBack()
			{

				@Override
				public void start()
				{
					showProgress();
				}

				@Override
				public void onSuccess( String successValue )
				{
					Log.d("TAGL", successValue);
					Gson gson = new Gson();
					// Invalid JSON makes Gson throw inside this callback, and nothing below runs.
					// A null users list is then replaced by an empty one, so the "★" entries still
					// have a list to join.
					phoneBook = gson.fromJson(successValue, PhoneBooksEntity.class);
					List<PhoneBookEntity> entity1 =phoneBook.getUsers(); 
					List<PhoneBookEntity> entity2 =phoneBook.getNotactusers(); 


					if (entity1==null) entity1 = new ArrayList<PhoneBookEntity>();
					//拼接头标识作为分组
					if (entity1!=null&&entity1.size()!=0) {
						for( PhoneBookEntity c: entity1)
						{
							// Regular users are grouped by the first letter of their requestor
							// name, as computed by the pinyin helper.
							String firstLetter = hanyuPinyinHelper.getFirstLetter(c.getRequestor());
							c.setLetter(firstLetter);
						}
					}
					if (entity2!=null&&entity2.size()!=0) {
						for( PhoneBookEntity c: entity2)
						{
							String firstLetter = "★";
							c.setLetter(firstLetter);
							// The pending entries are appended to entity1 itself, which is never
							// null here.
							entity1.add(c);
						}
					}
					//排序
					Collections.sort(entity1,comparator);
					// The adapter receives the merged list, and filtering and section lookups then
					// work on it.
					phoneBookAdapter.updateData( entity1 );
				}

				@Override
				public void onErro( String msg, Exception e )
				{
					TostUtil.show(msg);
				}

				@Override
				public void complite()
				{
					dissmisProgress();
				}
			}, TAG);
	}

	@Override
	protected void onDestroy() {
		// The pinyin helper is released only if getPhoneBook created it.
		if(hanyuPinyinHelper!=null)hanyuPinyinHelper.Destroy();
		super.onDestroy();
	}
}
