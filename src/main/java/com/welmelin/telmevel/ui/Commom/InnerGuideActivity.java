/*
 * Shows one guide overlay picked by the "type" extra, records in shared preferences under "Guide"
 * that this guide has been shown, and closes on any touch.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;

public class InnerGuideActivity extends Activity implements View.OnClickListener{
	private int type;
	private ImageView travel;
	private LinearLayout expense;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if(null != bundle)
		{
			// A missing "type" key yields 0, which matches neither branch below.
			type = bundle.getInt("type");
		}
		super.onCreate(savedInstanceState);
		this.initView();
	}

	public void initView() {
		setContentView(R.layout.activity_inner_guide);
		travel = (ImageView) findViewById(R.id.iv_guide_travel);
		expense = (LinearLayout) findViewById(R.id.ll_guide_expense);
		// Type 1 marks "expense" and shows the expense overlay, type 2 marks "travel" and shows
		// the travel image; any other value shows neither and writes nothing.
		if(type == 1){
			SharedpreferenceUtil.setParam(this, "Guide", "expense", 1);
			expense.setVisibility(View.VISIBLE);
		}else if(type == 2){
			SharedpreferenceUtil.setParam(this, "Guide", "travel", 1);
			travel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes it and is reported as handled.
		this.finish();
		return true;
	}
	
	@Override
	public void onClick(View v) {
	}

}
