/*
 * Collects free-text feedback and submits it from a commit button placed in the title bar. The
 * button first calls isFeedBack to check that the trimmed text is not empty, then feedback sends
 * it through NetAPI. On success it shows a toast, collapses the soft input and closes the screen.
 * On error it shows either a no-connection message or the message from the server. Each time the
 * screen resumes, a background thread waits one second and then sends message 1 to the handler,
 * which forces the soft keyboard open on the text field.
 */
package com.welmelin.telmevel.ui.my.helpandfeedback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class FeedbackActivity extends BaseActivity {
	private EditText content;

	// 延迟弹出输入法
	Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1, the value sent from onResume, opens the keyboard; other messages go
			// straight to the default handling.
			if (msg.what == 1) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(content,
						InputMethodManager.SHOW_FORCED);
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.feedback));
		TextView tv = new TextView(this);
		tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
		tv.setText(getString(R.string.commit));
		titleBar.setRigthView(tv);
		titleBar.setRigthViewClickListner(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 判断是否可以进行提交
				if (isFeedBack()) {
					feedback();
				}
			}
		});

	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_feedback);
		content = (EditText) findViewById(R.id.et_feedbackcontent);

	}

	@Override
	public void initData() {
	}

	@Override
	public void initListener() {
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 判断反馈内容是否为空
	 */
	public boolean isFeedBack() {
		// Trimming makes text of only spaces count as empty; for example "   " becomes "" and the
		// prompt toast is shown.
		String ctxData = content.getText().toString().trim();
		if (ctxData.equals("") || ctxData == null) {
			TostUtil.show(getString(R.string.please_enter_the_feedback));
			return false;
		}
		return true;
	}

	/**
	 * 提交
	 */
	public void feedback() {
		// The text is read and trimmed again here, so what is sent is what isFeedBack checked, as
		// long as the field did not change between the two calls.
		NetAPI.getFeedBack(content.getText().toString().trim(),
				new OkHttpHelper.DefaultCallBack() {
					@Override
					public void start() {
						// start only warns when the device is offline; it does not stop the
						// request.
						if (!NetWorkUtil.isConnected(getApplication())) {
							TostUtil.show(getString(R.string.noconnect));
						}
					}

					@Override
					public void onSuccess(String t) {
						// 提交成功
						TostUtil.show(getString(R.string.getmessage));
						collapseSoftInputMethod();
						finish();
					}

					@Override
					public void onErro(String msg, Exception e) {
						// Connectivity is checked again so that an offline failure shows the fixed
						// no-connection text instead of the raw message.
						if (!NetWorkUtil.isConnected(getApplication())) {
							TostUtil.show(getString(R.string.noconnect));
						} else {
							TostUtil.show(msg);
						}
					}

					@Override
					public void complite() {
					}

				}, TAG);
	}


	@Override
	protected void onResume() {
		// The one-second wait runs on a new thread so the UI thread is not blocked, and a new
		// thread is started on every resume.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Even if the sleep is interrupted, execution still reaches this line and the
				// message is sent.
				h.sendEmptyMessage(1);
			}
		}).start();
		super.onResume();
	}

}
