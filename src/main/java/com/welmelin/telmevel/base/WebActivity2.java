/*
 * Web page screen like WebActivity, but its layout comes from activity_book_ticket. The header
 * text comes from the "Title" extra, and a left arrow in the header closes the screen. The URL
 * from "address" is loaded in initData, or a dialog that finishes the activity on confirm is shown
 * instead. The system back path walks web history first, while the arrow does not.
 */
package com.welmelin.telmevel.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.ProgressBarWebView;

/**
 * 说明：该类的主要功能是,显示内置WebView
 */
public class WebActivity2 extends BaseActivity {

	public static final String KEY_ADDRESS = "address";

	private String text;
	private String address;
	private TextView leftarrow;
	private TextView title;

	private ProgressBarWebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			address = extras.getString(KEY_ADDRESS);

			// Read with a literal key rather than a constant; a missing key leaves text null, so
			// the title shows empty.
			text = extras.getString("Title");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		// 不使用默认的标题
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_book_ticket);
		webview = (ProgressBarWebView) findViewById(R.id.book_ticket_webview);
		leftarrow = (TextView) findViewById(R.id.web_left_arrow);
		title = (TextView) findViewById(R.id.web_title_text);
		// The arrow finishes immediately, skipping the web history that back() walks through.
		leftarrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		// Set before the address check, so the title also shows behind the invalid-address dialog.
		title.setText(text);
		if (address != null) {
			webview.loadUrl(address);
		} else {
			CommonDialog commonDialog = new CommonDialog(this, "提示", "无效地址",
					getString(R.string.sure),
					new CommonDialog.onDialogBtnClick() {
						@Override
						public void onClick() {
							finish();
						}
					});
			commonDialog.show();
		}
	}

	@Override
	public void initListener() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void back() {
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			finish();
		}
	}

}
