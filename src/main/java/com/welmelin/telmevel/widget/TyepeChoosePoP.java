/*
 * Shows expense types in a white, full-width popup as ViewPager pages, each page a five-column
 * GridView holding up to 15 types. init splits the list from the second constructor into chunks of
 * 15, builds one grid per chunk with getViewPagerChild, and gives the grids to the pager adapter
 * before setting the inflated layout as content. Tapping a cell reports that type's title through
 * the BackTitle callback registered with setBacktitle. The constructor taking a TypeHelper leaves
 * the list null, so its pager gets no pages.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpTYpsEntity;
import com.welmelin.telmevel.entity.ExpenseEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.TypeViewpagerAdapter;
import com.welmelin.telmevel.uitle.TypeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TyepeChoosePoP extends PopupWindow {

	private List<View> groupView = new ArrayList<View>();
	private LinearLayout mainLyayout;
	private ViewPager viewPager;
	BackTitle backtitle;

	private List<Map<String, Object>> datas;
	private SimpleAdapter adapter;
	private GridView gridview;
	private OnItemClickListener itemclick;
	private Context context;
	/**
	 * Static, so one value is shared by every instance.
	 */
	private static int curreselecte = -1;
	private TypeHelper helper;
	private List<ExpTYpsEntity> expTYpsEntities;
	private ExpenseEntity expenseEntity;
	private ExpTYpsEntity expTYpsEntity;

	public TyepeChoosePoP(Context context, TypeHelper helper) {
		super(context);
		this.context = context;
		this.helper = helper;
		init();
	}

	public TyepeChoosePoP(Context context,
			List<ExpTYpsEntity> expTYpsEntities) {
		super(context);
		this.context = context;
		this.expTYpsEntities = expTYpsEntities;
		init();
	}

	private void init() {
		ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
		this.setBackgroundDrawable(colorDrawable);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// With a background drawable set, these let a touch outside the popup dismiss it.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.acionmenu_anim);
		// 每页显示15个类型
		if (expTYpsEntities != null && expTYpsEntities.size() % 15 == 0) {
			for (int i = 0; i < expTYpsEntities.size() / 15; i++) {
				List<ExpTYpsEntity> list = new ArrayList<ExpTYpsEntity>();
				// The j < size bound stops the last, partial page from reading past the end of the
				// list.
				for (int j = i * 15; j < i * 15 + 15
						&& j < expTYpsEntities.size(); j++) {
					list.add(expTYpsEntities.get(j));
				}
				View gridView = getViewPagerChild(list);
				groupView.add(gridView);
			}
		} else if (expTYpsEntities != null && expTYpsEntities.size() % 15 != 0) {
			for (int i = 0; i < expTYpsEntities.size() / 15 + 1; i++) {
				List<ExpTYpsEntity> list = new ArrayList<ExpTYpsEntity>();
				for (int j = i * 15; j < i * 15 + 15
						&& j < expTYpsEntities.size(); j++) {
					list.add(expTYpsEntities.get(j));
				}
				View gridView = getViewPagerChild(list);
				groupView.add(gridView);
			}
		}

		mainLyayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_choosetype_pop, null);
		viewPager = (ViewPager) mainLyayout.findViewById(R.id.viewpager);
		// This local adapter shadows the field of the same name.
		TypeViewpagerAdapter adapter = new TypeViewpagerAdapter(context,
				groupView);

		viewPager.setAdapter(adapter);
		this.setContentView(mainLyayout);

	}

	public void setOnItemClick(OnItemClickListener click) {
		this.itemclick = click;
	}

	public interface OnItemClickListener {
		public void itemClick(int position, String title);
	}

	public int getSelectedPostion() {
		return curreselecte;
	}

	public interface BackTitle {
		public void setSelect(String title);
	}

	public View getViewPagerChild(List<ExpTYpsEntity> list) {
		GridView gridView = new GridView(context);
		gridView.setNumColumns(5);
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (int index = 0; index < list.size(); index++) {
			Map<String, Object> data = new HashMap<String, Object>();
			// A new TypeHelper is created and prepared for each item, then resolves the entity's
			// icon code into the "ic" value.
			TypeHelper helper = new TypeHelper(context);
			helper.prepare();
			data.put("ic",
					helper.getIcByCode(list.get(index).getExpenseIcon(), 2)); // 获取对应图标
			data.put("title", list.get(index).getExpenseType());
			datas.add(data);
		}
		// The key array and the id array pair by position: "ic" binds to the image view and
		// "title" to the text view.
		SimpleAdapter adapter = new SimpleAdapter(context, datas,
				R.layout.item_creatbill_choosetypepop,
				new String[] { "ic", "title" }, new int[] {
						R.id.img_choosetype_ic, R.id.tv_choosetype_title });
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes this page's own datas list, so it is page-local; with no
				// callback registered, taps do nothing.
				if (backtitle != null)
					backtitle.setSelect(datas.get(position).get("title")
							.toString());
			}
		});
		return gridView;
	}

	/**
	 * The click listener reads this field at tap time, so it can be set after the grids are built.
	 */
	public void setBacktitle(BackTitle backtitle) {
		this.backtitle = backtitle;
	}

}
