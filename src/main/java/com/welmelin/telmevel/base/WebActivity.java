/*
 * Full-screen web page whose URL comes from the "address" extra. The layout is built in code as a
 * FrameLayout holding a ProgressBarWebView, both using the base class's mmlayoutparams. initData
 * either loads the address or shows a dialog that finishes the activity on confirm. back steps
 * through web history before closing.
 */
package com.welmelin.telmevel.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.ProgressBarWebView;

/**
 * 说明：该类的主要功能是,显示内置WebView
 */
public class WebActivity extends BaseActivity {

	public static final String KEY_ADDRESS = "address";

	private String address;

	private FrameLayout mainlayout;

	private ProgressBarWebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra is read before super.onCreate, so address is already set when base-class setup
		// runs.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			address = extras.getString(KEY_ADDRESS);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		// 不使用默认的标题
	}

	@Override
	public void initView() {
		initMianLayout();
	}

	private void initMianLayout() {
		mainlayout = new FrameLayout(this);
		mainlayout.setLayoutParams(mmlayoutparams);

		// Must run before addView, because webview is null until initWebView creates it.
		initWebView();
		mainlayout.addView(webview);

		setContentView(mainlayout);
	}

	private void initWebView() {
		webview = new ProgressBarWebView(this);
		webview.setLayoutParams(mmlayoutparams);
	}

	@Override
	public void initData() {
		// Only null triggers the dialog: either no extras or no "address" key. An empty string is
		// still passed to loadUrl.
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
		// Pops one page of web history per back press and finishes only when none is left.
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			finish();
		}
	}

}
