/*
 * Lets the user choose one string from the "entity" list in the launching intent, with the screen
 * title built from the "name" extra. The row whose text equals the "checked" extra shows a
 * checkbox icon on its right. Tapping a row returns that row's index under "number" with RESULT_OK
 * and closes the screen, while the back arrow closes it without setting a result.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

import java.util.ArrayList;

public class ChooseActivity extends BaseActivity {
	private ListView listview;
	private ArrayList<String> entity;
	private ArrayList<String> Id;

	private String checked;
	private Intent in;
	private TextView arrow,tv_title;

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		// The base title bar is hidden, and the title and back arrow come from this screen's own
		// layout.
		hintTitlebar();
	}

	@Override
	public void initView() {
		// Calls the platform setContentView directly instead of the base setContentViewMy.
		setContentView(R.layout.activity_my_choose_listview);

		tv_title = (TextView) findViewById(R.id.choose_title_text);

		in = getIntent();
		String name = in.getStringExtra("name");
		checked = in.getStringExtra("checked");

		tv_title.setText(getString(R.string.choose) + " " + name);

		// "entity" must be present, because the adapter's getCount calls size on it.
		entity = in.getStringArrayListExtra("entity");
		Id = in.getStringArrayListExtra("Id");
		arrow = (TextView) findViewById(R.id.choose_left_arrow);
		listview = (ListView) findViewById(R.id.lv_choose);

		listview.setAdapter(new MessageAdapter(ChooseActivity.this, entity));

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				Intent intent = new Intent();

				Bundle bundle = new Bundle();

				// Only the index is returned, so the caller has to map it back to its own list.
				bundle.putInt("number", position);
				intent.putExtras(bundle);

				setResult(RESULT_OK, intent);

				finish();
			}
		});

	}

	@Override
	public void initData() {


	}

	@Override
	public void initListener() {

		arrow.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.choose_left_arrow:
				// Finishing without setResult gives the caller RESULT_CANCELED.
				finish();
				break;
		}
	}

	public class MessageAdapter extends BaseAdapter  {

		private Context context;
		private ArrayList<String> entity;
		public MessageAdapter(Context context, ArrayList<String> entity) {
			super();
			this.context = context;
			this.entity = entity;

		}

		@Override
		public int getCount() {
			return entity.size();
		}

		@Override
		public Object getItem(int i) {
			// getItem returns null and getItemId returns 0, so the click handler relies on the
			// position alone.
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			Holder holder;

			// New row views are inflated only when none is recycled, and the holder stored in the
			// tag saves repeated findViewById calls.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate( R.layout.item_my_choose, null);
				holder.choose = (TextView) convertView.findViewById(R.id.tv_choose);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			holder.choose.setText(entity.get(position));

			// Matching is by string equality, so every row equal to "checked" gets the icon, and a
			// null "checked" marks none.
			if (checked != null && checked.equals(entity.get(position))) {
				Drawable right = context.getResources().getDrawable(R.mipmap.checkbox_checked);
				// setCompoundDrawables needs explicit bounds, here the drawable's intrinsic size,
				// or the icon would not show.
				right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
				holder.choose.setCompoundDrawables(null, null, right, null);
			} else {
				// Recycled rows may still carry an icon from an earlier position, so it is cleared
				// here.
				holder.choose.setCompoundDrawables(null, null, null, null);
			}

			holder.choose.setText(entity.get(position));
			return convertView;
		}

		public class Holder {
			TextView choose;
		}

	}
}
