/*
 * Collects a flight plan (date, departure and destination cities, passenger and remarks) and
 * returns it to the calling screen as a PlanePlanEntity. onCreate reads the requester and an
 * optional existing plan from the intent extras. initData then either starts a new entity seeded
 * from the "fromdate" and "fromcity" extras or fills the form from the existing plan. The city
 * rows open ChooseCityActitivy for a result, and onActivityResult writes the chosen name and code
 * into both the form and the entity; the date row opens a DateChoosePoP. On confirm, Check
 * validates the required fields and the entity goes back under KEY_VALUSE with RESULT_OK.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.TitleEditextView;

/**
 * 填写飞机计划
 * @ClassName: AddPlanPlaneActivity  
 */
public class AddPlanPlaneActivity extends BaseActivity {

	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult. Each
	 * must stay distinct so a reply lands in the right branch.
	 */
	private final int KEY_FROMCITY = 1;
	private final int KEY_TOCITY = 2;
	private final int KEY_PASSENGER = 3;
	/**
	 * Extra key under which the finished PlanePlanEntity is returned; the caller has to read the
	 * same key.
	 */
	public static final String KEY_VALUSE = "valuse";
	public static final String KEY_REQUESTER = "requerster";
	//上一个界面带来的数据
	private UserInfoEntity requester;
	/**
	 * Plan being edited. It stays null until onCreate finds a "default" extra of the right type or
	 * initData creates a fresh one. After that it is the single object that city picks and the
	 * confirm button write into.
	 */
	private PlanePlanEntity result;
	private DateChoosePoP dateChoosePoP;
	
	/**
	 * Nothing in this class assigns this again, so recordDate always takes its start-date branch.
	 */
	private boolean isStartDate = true;
	private TitleEditextView pdate;
	private TitleEditextView pout;
	private TitleEditextView pdestination;
	private TitleEditextView ppassengers;
	private TitleEditextView remarks;
	private Button sure;
	/**
	 * Current date popup, or null when none exists. Its dismiss listener resets it so that the
	 * next tap builds a new one.
	 */
	private DateChoosePoP datepop;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so requester and result are already set for any
		// setup the base class does during that call. A value of the wrong type is ignored rather
		// than cast.
		Parcelable parcelable;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if ((parcelable = bundle.getParcelable(KEY_REQUESTER)) != null) {
				if (parcelable instanceof UserInfoEntity) {
					requester = (UserInfoEntity) parcelable;
				}
			}
			if ((parcelable = bundle.getParcelable("default")) != null) {
				if (parcelable instanceof PlanePlanEntity) {
					result = (PlanePlanEntity) parcelable;
				}
			}
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initTitle() {
		titleBar.setTitle(R.string.write_planeticket_plan);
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
		setContentViewMy(R.layout.activity_plane_plane);
		pdate = (TitleEditextView) findViewById(R.id.ttv_planplane_date);
		pout = (TitleEditextView) findViewById(R.id.ttv_planplane_fromcity);
		pdestination = (TitleEditextView) findViewById(R.id.ttv_planplane_tocity);
		ppassengers = (TitleEditextView) findViewById(R.id.ttv_planplane_passengers);
		remarks = (TitleEditextView) findViewById(R.id.ttv_plan_remarks);
		sure = (Button) findViewById(R.id.btn_sure);
	}

	@Override
	public void initData() {
		
		//设置提示文本
		pdate.setEdthint(getString(R.string.choose_start_date));
		pout.setEdthint(getString(R.string.bs_set_out_hint));
		pdestination.setEdthint(getString(R.string.bs_set_destination_hint));
		
		// A null result means a new plan: date and departure city come from the "fromdate" and
		// "fromcity" extras, and the passenger defaults to the requester's display name. Otherwise
		// every field is refilled from the plan passed in.
		if (result == null) {
			result = new PlanePlanEntity();
			Bundle df = getIntent().getExtras();
			String date = df.getString("fromdate");
			Parcelable plb = df.getParcelable("fromcity");
			pdate.setEdtText(date);
			if (plb != null) {
				if (plb instanceof CityInfoEntity) {
					CityInfoEntity fromcity = (CityInfoEntity)plb;
					result.setFromCity(fromcity.getCityName());//出发地
					result.setFromCityCode(fromcity.getCityCode());//出发地code
					pout.setEdtText(result.getFromCity());
				}
			}
			ppassengers.setEdtText(requester.getUserDspName());
		}else {
			pdate.setEdtText(result.getDepartureDate());
			pout.setEdtText(result.getFromCity());
			pdestination.setEdtText(result.getToCity());
			ppassengers.setEdtText(result.getFlyPeople());
			remarks.setEdtText(result.getRemark());
		}
	}

	@Override
	public void initListener() {
		// Only the date row, the two city rows and the confirm button are routed to onClick. The
		// passenger and remark rows get no click handling here.
		pdate.setOnClickListener(this);
		pout.setOnClickListener(this);
		pdestination.setOnClickListener(this);
		sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			// Cities were already copied into result when they were picked, so only remark,
			// passenger and date are copied here, and the date is trimmed first.
			if (Check()) {
				//设置返回备注
				result.setRemark(remarks.getText());
				//设置返回乘机人
				result.setFlyPeople(ppassengers.getText());
				//设置出发日期
				result.setDepartureDate(pdate.getText().trim());
				//给指定初始化的基类赋值
				Intent intent = new Intent();
				Bundle resultbundle = new Bundle();
				resultbundle.putParcelable(KEY_VALUSE, result);
				intent.putExtras(resultbundle);
				// The caller receives the plan only through this RESULT_OK intent; finish closes
				// the form right after.
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		case R.id.ttv_planplane_date:
			recordDate();
			break;
		case R.id.ttv_planplane_fromcity:
			Bundle bundle = new Bundle();
			// The current departure text goes along under "ischoose". The destination branch below
			// also adds a "city" extra of 2, which this branch omits.
			bundle.putString("ischoose", pout.getText());
			startActivityForResult(ChooseCityActitivy.class, bundle, KEY_FROMCITY);
			break;
		case R.id.ttv_planplane_tocity:
			Bundle bundle1 = new Bundle();
			bundle1.putString("ischoose", pdestination.getText());
			bundle1.putInt("city", KEY_TOCITY);
			startActivityForResult(ChooseCityActitivy.class, bundle1,KEY_TOCITY);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Parcelable pfc;
		Parcelable ptc;
		// Cancelled or empty replies are ignored, leaving form and entity unchanged. Each city
		// branch updates the visible text and the entity's name and code together, so they stay in
		// step.
		if (resultCode == RESULT_OK&&data!=null) {
			switch (requestCode) {
			case KEY_FROMCITY:
				
				if ((pfc = data.getParcelableExtra("CityInfo")) != null) {
					if (pfc instanceof CityInfoEntity) {
						CityInfoEntity fc = (CityInfoEntity) pfc;
						pout.setEdtText(fc.getCityName());//设置出发城市
						result.setFromCity(fc.getCityName());//出发城市
						result.setFromCityCode(fc.getCityCode());//出发地code
					}
				}
				break;
			case KEY_TOCITY:
				if ((ptc = data.getParcelableExtra("CityInfo")) != null) {
					if (ptc instanceof CityInfoEntity) {
						CityInfoEntity cityInfoEntity = (CityInfoEntity) ptc;
						pdestination.setEdtText(cityInfoEntity.getCityName());
						result.setToCity(cityInfoEntity.getCityName());
						result.setToCityCode(cityInfoEntity.getCityCode());
					}
				}
				break;
			// Expects a UserInfoEntity under "USER". The requestor's name fills the passenger
			// field and entity, and the requestor user id is stored as a string.
			case KEY_PASSENGER:
				Parcelable pp;
				if ((pp =data.getParcelableExtra("USER"))!=null) {
					if (pp instanceof UserInfoEntity) {
						UserInfoEntity userInfoEntity = (UserInfoEntity) pp;
						ppassengers.setEdtText(userInfoEntity.getRequestor());
						result.setFlyPeople(userInfoEntity.getRequestor());
						result.setFlyPeopleId(userInfoEntity.getRequestorUserId() + "");
					}
				}
				break;
			default:
				break;
			}
		}
		
	}
	/**
	 * @Description: 相应的字段的非法检查
	 */
	private boolean Check(){
		// Fields are checked in screen order and only the first empty one is reported, in a dialog
		// that joins the common prompt with that field's label. Remarks are optional. The method
		// returns true only when all four fields have text.
		boolean checked= false;
		if (pdate.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.start_date);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else if (pout.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.bs_set_out);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else if (pdestination.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.bs_set_destination);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else if (ppassengers.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.passengers_plane);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else {
			checked = true;
		}
		return checked;
	}
	private void recordDate() {
		// Hides the keyboard before the popup opens at the bottom of the screen.
		collapseSoftInputMethod();
		// Dismissing a visible popup fires the dismiss listener set below, which clears datepop.
		// The next check then builds a fresh popup from the current date text.
		if (datepop != null && datepop.isShowing()) {
			datepop.dismiss();
		}
		if (datepop == null) {
			// The popup is seeded with the field text as it is now, before the default date below
			// is filled in.
			if (isStartDate)
				datepop = new DateChoosePoP(this, pdate.getText().toString());
		}

		if (this.isStartDate) {

			// An empty field gets today's date as year/MM/dd. Month 2 and day 5 give text ending
			// in /03/05; month 10 and day 21 give /11/21.
			if (StringUtil.getInstance().isNullStr(pdate.getText() + "")) {
				int date[] = new int[3];
				TimeUtile.getCurrDate(date);
				int year = date[0];
				int month = date[1];
				int day = date[2];
				// month is zero-based, pad the displayed month to two digits
				if (month + 1 < 10) {
					pdate.setEdtText(year + "/" + "0" + (month + 1) + "/"
							+ (day < 10 ? "0" +day : day));
				} else {
					pdate.setEdtText(year + "/" + (month + 1) + "/"
							+ (day < 10 ? "0" +day : day));
				}
			}
			// Anchored to the confirm button at the bottom and offset by the popup's height. The
			// picked value replaces the date text.
			datepop.showAtLocation(sure, Gravity.BOTTOM, 0,
					datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
						@Override
						public void getBackData(String backdata) {
							pdate.setEdtText(backdata);
						}
					});

		}
		// Clearing the reference on dismiss lets the next tap create a new popup instead of
		// reusing a closed one.
		datepop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				datepop = null;
			}
		});
	}
}
