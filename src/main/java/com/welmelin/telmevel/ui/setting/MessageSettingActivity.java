/*
 * Shows seven message-notification switches for a settings record passed in through the intent,
 * and saves the whole record to the server each time one is toggled. The record arrives as a
 * Parcelable under "MESSAGE" in onCreate. initData copies its seven 0/1 flags into int fields and
 * into the switches. onCheckedChanged updates the matching field and then calls onSave. The int
 * fields, not the entity, hold the values that are sent, so they must stay in step with the
 * switches. When there is no record, nothing is shown or saved.
 */
package com.welmelin.telmevel.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.MessageSetEntity;

/**
 * 消息设置
 *
 */
public class MessageSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	private SwitchCompat set_App, set_Mail, set_Finished, set_newTask, set_Returned, set_Rejected, set_Pay;

	/**
	 * Null when the intent carries no "MESSAGE" extra, and initData and onSave both return early
	 * in that case. Its id and the four values that have no switch are sent back unchanged on
	 * every save.
	 */
	MessageSetEntity messageSetEntity;

	// 0:未打开1:打开
	int app, mail, newTask, finished, pay, returned, rejected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// 接受 数据
		Bundle bundle = getIntent().getExtras();
		// The extras are read before super.onCreate, so the entity is already set by the time the
		// superclass runs.
		if (bundle != null) {
			messageSetEntity = bundle.getParcelable("MESSAGE");
		}
		super.onCreate(savedInstanceState);
	}

	// 设置标题
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.setting_message));
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_setting_message);

		set_App = (SwitchCompat) findViewById(R.id.set_App);
		set_Mail = (SwitchCompat) findViewById(R.id.set_Mail);
		set_newTask = (SwitchCompat) findViewById(R.id.set_newTask);
		set_Finished = (SwitchCompat) findViewById(R.id.set_Finished);
		set_Returned = (SwitchCompat) findViewById(R.id.set_Returned);
		set_Rejected = (SwitchCompat) findViewById(R.id.set_Rejected);
		set_Pay = (SwitchCompat) findViewById(R.id.set_Pay);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initData() {
		if (messageSetEntity == null) {
			return;
		}
		// Any value other than 1 shows as off. For example, a stored 2 unchecks the switch, but 2
		// stays in the field and is sent back unless that switch is toggled.
		app = messageSetEntity.getApp();
		set_App.setChecked(app == 1 ? true : false);

		mail = messageSetEntity.getMail();
		set_Mail.setChecked(mail == 1 ? true : false);

		newTask = messageSetEntity.getNewTask();
		set_newTask.setChecked(newTask == 1 ? true : false);

		finished = messageSetEntity.getFinished();
		set_Finished.setChecked(finished == 1 ? true : false);

		returned = messageSetEntity.getReturned();
		set_Returned.setChecked(returned == 1 ? true : false);

		rejected = messageSetEntity.getRejected();
		set_Rejected.setChecked(rejected == 1 ? true : false);

		pay = messageSetEntity.getPay();
		set_Pay.setChecked(pay == 1 ? true : false);
	}

	@Override
	public void initListener() {
		set_App.setOnCheckedChangeListener(this);
		set_Mail.setOnCheckedChangeListener(this);
		set_newTask.setOnCheckedChangeListener(this);
		set_Finished.setOnCheckedChangeListener(this);
		set_Returned.setOnCheckedChangeListener(this);
		set_Rejected.setOnCheckedChangeListener(this);
		set_Pay.setOnCheckedChangeListener(this);
	}

	public void onSave() {
		if (messageSetEntity == null) {
			return;
		}

		// Sends all seven current flags, not only the one that changed, so each save reflects
		// every switch at once.
		NetAPI.getSaveMessageSet(messageSetEntity.getId(), mail, app, newTask, finished, pay, returned, rejected,
				messageSetEntity.getDiscard(), messageSetEntity.getCc(), messageSetEntity.getDelegate(), messageSetEntity.getPurSendMailOfApproval(), new OkHttpHelper.DefaultCallBack() {

			@Override
			public void onSuccess(String result) {

			}

			@Override
			public void complite() {
				// Restores the title bar's back action when the request ends, whatever the
				// outcome.
				titleBar.setLeftViewClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

			}

			@Override
			public void start() {
				// Clears the back action while the request runs, so the screen can't be left
				// through the title bar in the middle of a save.
				titleBar.setLeftViewClickListener(null);
			}

			@Override
			public void onErro(String request, Exception e) {

			}
		}, TAG);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if ((SwitchCompat) buttonView == set_App) {
			app = isChecked ? 1 : 0;
		} else if ((SwitchCompat) buttonView == set_Mail) {
			mail = isChecked ? 1 : 0;
		} else if ((SwitchCompat) buttonView == set_Finished) {
			finished = isChecked ? 1 : 0;
		} else if ((SwitchCompat) buttonView == set_newTask) {
			newTask = isChecked ? 1 : 0;
		} else if ((SwitchCompat) buttonView == set_Pay) {
			pay = isChecked ? 1 : 0;
		} else if ((SwitchCompat) buttonView == set_Rejected) {
			rejected = isChecked ? 1 : 0;
		} else if ((SwitchCompat) buttonView == set_Returned) {
			returned = isChecked ? 1 : 0;
		}
		// Each toggle sends its own request, so toggling three switches quickly sends three saves.
		onSave();
	}
}
