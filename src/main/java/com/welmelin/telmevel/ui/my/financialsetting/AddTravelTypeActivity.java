/*
 * Adds a travel type or renames an existing one, chosen by the "Type" extra: 1 for add, 2 for
 * update with the entity under "Data". The type sets the title and decides which NetAPI call the
 * Save label makes; each call shows a toast and closes the screen on success. onResume starts a
 * background thread that waits one second and then messages handler h, which runs on the main
 * thread and raises the soft keyboard for the name field.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddTravelTypeActivity extends BaseActivity{

	private TitleEditText name;
	private int type;
	private TravelTypeEntity itemsEntity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The entity is read only for type 2. With any other value the title is left unset and
			// Save does nothing after the blank-name check.
			type = bundle.getInt("Type");
			if (type == 2) {
				itemsEntity = bundle.getParcelable("Data");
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
			titleBar.setTitle(getString(R.string.addtraveltype));
		}
		else if (type == 2) {
			titleBar.setTitle(getString(R.string.updatetraveltype));
		}
		TextView view = new TextView(this);
		view.setTextColor(getResources().getColor(R.color.menu_text_blue));
		view.setText(getString(R.string.save));
		titleBar.setRigthView(view);
		titleBar.setRigthViewClickListner(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A blank name is rejected before either request is sent.
				if (StringUtil.isBlank(name.getText().toString())) {
					TostUtil.show(getString(R.string.please_enter_the_name));
					return;
				}
				if (type == 1) {
					addTraveltype();
				}
				else if (type == 2) {
					updateTraveltype();
				}
			}
		});
		
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_addsinglename);
		
		name = (TitleEditText) findViewById(R.id.et_addname);
	}

	@Override
	public void initData() {
			if (type == 2 && itemsEntity != null) {
				name.setText(itemsEntity.getTravelType());
				// Puts the cursor after the existing name so typing appends to it.
				name.getContent().setSelection(itemsEntity.getTravelType().length());
			}
	}

	@Override
	public void initListener() {
		name.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
	}
	public void addTraveltype() {
		// The name is trimmed before sending. start and complite are empty, so no progress
		// indicator is shown.
		NetAPI.addtraveltype(name.getText().toString().trim(), new OkHttpHelper.DefaultCallBack() {
			
			@Override
			public void start() {
				
			}
			
			@Override
			public void onSuccess(String text) {
				TostUtil.show(getString(R.string.add_success));
				finish();
			}
			
			@Override
			public void onErro(String erroStr, Exception e) { 
				TostUtil.show(getString(R.string.add_fail));
			}
			
			@Override
			public void complite() {
				
			}
		}, TAG);
	}
	public void updateTraveltype() {
		// Uses the id of the entity loaded in onCreate, so this path needs type 2 with a "Data"
		// extra.
		NetAPI.updatetraveltype(itemsEntity.getId(), name.getText().toString().trim(), new OkHttpHelper.DefaultCallBack() {
			
			@Override
			public void start() {
				
			}
			
			@Override
			public void onSuccess(String text) {
				TostUtil.show(getString(R.string.update_success));
				finish();
			}
			
			@Override
			public void onErro(String erroStr, Exception e) {
				TostUtil.show(getString(R.string.save_failed));
			}
			
			@Override
			public void complite() {
				
			}
		}, TAG);
	}
	@Override
	protected void onResume() {
		// show the soft keyboard after a short delay
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				h.sendEmptyMessage(1);
			}
		}).start();
		super.onResume();
	}
	/**
	 * Created while the activity is built on the main thread, so its messages are handled there
	 * and can touch the name view.
	 */
	Handler h = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			if(msg.what  == 1)
			{
				
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				// Flag 2 is InputMethodManager.SHOW_FORCED, which requests the keyboard for the
				// name field.
				imm.showSoftInput(name, 2);
			}
			super.handleMessage(msg);

		}
	};
}
