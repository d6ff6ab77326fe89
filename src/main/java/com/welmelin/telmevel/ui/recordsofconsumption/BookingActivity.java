/*
 * Shows a booking menu of three rows (flight tickets, hotels and train tickets), each opening
 * WebActivity2 on a mobile booking page. initView binds the rows, initListener sends their clicks
 * to onClick, and initData has nothing to load.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.WebActivity2;

/**
 * 预定界面
 */
public class BookingActivity extends BaseActivity {

	private RelativeLayout plane;
	private RelativeLayout hotel;
	private RelativeLayout train;
	@Override
	protected void initTitle() {
		// The back arrow in the title bar just closes this screen.
		titleBar.setTitle(getString(R.string.booking));
		titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
		titleBar.setLeftViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_booking);
		plane = (RelativeLayout) findViewById(R.id.rl_booking_planeticket);
		hotel = (RelativeLayout) findViewById(R.id.rl_booking_hotel);
		train = (RelativeLayout) findViewById(R.id.rl_booking_trainticket);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		plane.setOnClickListener(this);
		hotel.setOnClickListener(this);
		train.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each branch passes a "Title" for the web screen and an "address" whose last query value
		// is the signed-in user's id. The id is read from the Application's stored UserInfoEntity
		// at click time, so the page follows whoever is logged in then.
		case R.id.rl_booking_planeticket:
			Bundle planebundle = new Bundle();
			planebundle.putString("Title", "机票预订");
			planebundle.putString("address", "http://m.ctrip.com/webapp/flight/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=4&ouid="+Application.getApplication().getUserInfoEntity().getUserId());
			startActivity(WebActivity2.class, planebundle);
			break;
		case R.id.rl_booking_hotel:
			Bundle hotelbundle = new Bundle();
			hotelbundle.putString("Title", "酒店预订");
			hotelbundle.putString("address", "http://m.ctrip.com/webapp/Hotel/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=0&ouid="+Application.getApplication().getUserInfoEntity().getUserId());
			startActivity(WebActivity2.class, hotelbundle);
			break;
		case R.id.rl_booking_trainticket:
			Bundle trainbundle = new Bundle();
			trainbundle.putString("Title", "火车票");
			trainbundle.putString("address", "http://m.ctrip.com/webapp/train/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=0&ouid="+Application.getApplication().getUserInfoEntity().getUserId());
			startActivity(WebActivity2.class, trainbundle);
			break;
		default:
			break;
		}
	}

}
