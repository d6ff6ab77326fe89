/*
 * Collects a train ticket plan (date, departure and destination cities, passenger and remarks) and
 * returns it to the calling screen as a TrainPlanEntity. onCreate takes the requester and an
 * optional plan to re-edit from the intent extras. initData seeds a new plan or refills the form
 * from the old one. City rows open ChooseCityActitivy for a result; onActivityResult copies the
 * chosen city into both the form and the entity, and the date row opens a DateChoosePoP. The
 * confirm button runs Check, then returns the entity under KEY_VALUSE with RESULT_OK and closes.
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
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.TitleEditextView;

/** 填写火车票申请
 * @ClassName: AddPlanTrainActivity  
 */
public class AddPlanTrainActivity extends BaseActivity {

	/**
	 * Request codes 10, 11 and 12 for startActivityForResult. onActivityResult switches on the
	 * same values, so they must stay distinct.
	 */
	private final int KEY_FROMCITY = 10;
	private final int KEY_TOCITY = 11;
	private final int KEY_PASSENGER = 12;
	/**
	 * Same key value as the flight form uses for its returned plan.
	 */
	public static final String KEY_VALUSE = "valuse";
	public static final String KEY_REQUESTER = "requerster";
	//上一个界面带来的数据
	private UserInfoEntity requester;//申请人信息
	/**
	 * Null until a "default" extra arrives or initData creates one. From then on, city picks and
	 * the confirm button both write into this one object.
	 */
	private TrainPlanEntity result;//填写的结果
	private DateChoosePoP dateChoosePoP;
	
	/**
	 * Never reassigned in this class, so recordDate always runs its start-date branch.
	 */
	private boolean isStartDate = true;
	private TitleEditextView tdate;//日期
	private TitleEditextView tout;//出发地
	private TitleEditextView tdestination;//目的地
	private TitleEditextView tpassengers;//乘车人
	private TitleEditextView remarks;//备注
	private Button sure;//提交按钮
	/**
	 * Null whenever no popup exists; the dismiss listener in recordDate sets it back to null.
	 */
	private DateChoosePoP datepop;//datepicker
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reading extras before super.onCreate means the fields are set before any setup the base
		// class does in that call. The "default" extra is cast straight to TrainPlanEntity; only
		// the requester gets an instanceof test.
		Parcelable parcelable;
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			if ((parcelable=bundle.getParcelable(KEY_REQUESTER))!=null) {
				if (parcelable instanceof UserInfoEntity) {
					requester = (UserInfoEntity) parcelable;
				}
			}
			if ((parcelable = bundle.getParcelable("default"))!=null) {
				result = (TrainPlanEntity) parcelable;
			}
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initTitle() {
		titleBar.setTitle(R.string.write_traintickets_plan);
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
		setContentViewMy(R.layout.activity_plane_train);
		tdate = (TitleEditextView) findViewById(R.id.ttv_planetrain_fromdate);
		tout = (TitleEditextView) findViewById(R.id.ttv_planetrain_out);
		tdestination = (TitleEditextView) findViewById(R.id.ttv_planetrain_destiantion);
		tpassengers = (TitleEditextView) findViewById(R.id.ttv_planetrain_passengers);
		remarks = (TitleEditextView) findViewById(R.id.ttv_planetrain_remarks);
		sure = (Button) findViewById(R.id.btn_sure);
	}

	@Override
	public void initData() {
		//设置提示文本
		tdate.setEdthint(getString(R.string.choose_start_date));
		tout.setEdthint(getString(R.string.bs_set_out_hint));
		tdestination.setEdthint(getString(R.string.bs_set_destination_hint));
		// A null result means a new application. With no extras at all, the form starts empty
		// apart from its hints. Otherwise it is seeded with the "fromdate" text, the "fromcity"
		// name and code, and the requester's display name as passenger.
		if (result==null) {
			//空值为重新申请
			result = new TrainPlanEntity();
			Bundle df = getIntent().getExtras();
			if (df!=null) {
				String date = df.getString("fromdate");
				Parcelable plb = df.getParcelable("fromcity");
				tdate.setEdtText(date);
				if (plb!=null) {
					if (plb instanceof CityInfoEntity) {
						CityInfoEntity fromcity = (CityInfoEntity)plb;
						result.setFromCity(fromcity.getCityName());
						result.setFromCityCode(fromcity.getCityCode());
						tout.setEdtText(result.getFromCity());
					}
				}
				tpassengers.setEdtText(requester.getUserDspName());
			}
		}else{
			//不为空值的话为重新填写
			tdate.setEdtText(result.getDepartureDate());
			tout.setEdtText(result.getFromCity());
			tdestination.setEdtText(result.getToCity());
			tpassengers.setEdtText(result.getPassenger());
			remarks.setEdtText(result.getRemark());
		}
	}

	@Override
	public void initListener() {
		// Clicks from the date row, both city rows and the confirm button all arrive in onClick.
		tdate.setOnClickListener(this);
		tout.setOnClickListener(this);
		tdestination.setOnClickListener(this);
		sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			// Cities are already in result from onActivityResult, so only date, remark and
			// passenger are copied here. Here the remark is trimmed and the date is stored as
			// shown.
			if (Check()) {
				//设置日期
				result.setDepartureDate(tdate.getText());
				//设置备注
				result.setRemark(remarks.getText().trim());
				//设置乘车人
				result.setPassenger(tpassengers.getText());
				//给指定初始化的基类赋值
				Intent intent = new Intent();
				Bundle resultbundle = new Bundle();
				resultbundle.putParcelable(KEY_VALUSE, result);
				intent.putExtras(resultbundle);
				//给结果码与intent
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		case R.id.ttv_planetrain_fromdate:
			recordDate();
			break;
		case R.id.ttv_planetrain_out:
			Bundle bundle = new Bundle();
			// Sends the current departure text under "ischoose".
			bundle.putString("ischoose", tout.getText());
			startActivityForResult(ChooseCityActitivy.class, bundle, KEY_FROMCITY);
			break;
		case R.id.ttv_planetrain_destiantion:
			Bundle bundle1 = new Bundle();
			bundle1.putString("ischoose", tdestination.getText());
			// The destination request also sends "city" with the fixed value 2, while the reply is
			// matched on KEY_TOCITY.
			bundle1.putInt("city", 2);
			startActivityForResult(ChooseCityActitivy.class, bundle1,KEY_TOCITY);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Parcelable pfrom;
		Parcelable pto;
		// Replies that are not RESULT_OK or have no data are dropped, leaving the form and entity
		// as they were.
		if (resultCode == RESULT_OK&&data!=null) {
			switch (requestCode) {
			case KEY_FROMCITY:
				//从上个界面拿数据
				if ((pfrom = data.getParcelableExtra("CityInfo"))!= null) {
					//判断类型是否符合
					if (pfrom instanceof CityInfoEntity) {
						//转换类型
						CityInfoEntity c = (CityInfoEntity) pfrom;
						//设置数据
						tout.setEdtText(c.getCityName());
						//设置数据到外界
						result.setFromCity(c.getCityName());
						result.setFromCityCode(c.getCityCode());
					}
				}
				break;
			case KEY_TOCITY:
				if ((pto = data.getParcelableExtra("CityInfo"))!=null) {
					if (pto instanceof CityInfoEntity) {
						CityInfoEntity pc = (CityInfoEntity) pto;
						tdestination.setEdtText(pc.getCityName());
						result.setToCity(pc.getCityName());
						result.setToCityCode(pc.getCityCode());
					}
				}
				break;
			// Reads a UserInfoEntity from "USER". Its requestor name becomes the passenger, and
			// the value of getRequestorDeptId, as a string, becomes the passenger id.
			case KEY_PASSENGER:
				Parcelable pp;
				if ((pp = data.getParcelableExtra("USER"))!=null) {
					if (pp instanceof UserInfoEntity) {
						UserInfoEntity userInfoEntity = (UserInfoEntity) pp;
						tpassengers.setEdtText(userInfoEntity.getRequestor());
						result.setPassengerId(userInfoEntity.getRequestorDeptId() + "");
						result.setPassenger(userInfoEntity.getRequestor());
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
		// Reports only the first empty field among date, departure, destination and passenger, in
		// that order. Remarks may stay blank. The passenger prompt reuses the passengers_plane
		// label.
		boolean checked= false;
		if (tdate.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.start_date);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else if (tout.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.bs_set_out);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else if (tdestination.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.bs_set_destination);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else if (tpassengers.getText().isEmpty()) {
			String dialogstr;
			dialogstr = getString(R.string.check_choose_message)+getString(R.string.passengers_plane);
			showDialog(null, dialogstr, getString(R.string.sure));
		}else {
			checked = true;
		}
		return checked;
	}

	private void recordDate() {
		// Closes the soft keyboard so the popup is not covered.
		this.collapseSoftInputMethod();
		// Dismissing the open popup runs its dismiss listener, which nulls datepop, so a fresh
		// popup is built just below.
		if (datepop != null && datepop.isShowing()) {
			datepop.dismiss();
		}
		if (datepop == null) {
			// Built from the date text as it stands now, before any default date is filled in.
			if (isStartDate)
				datepop = new DateChoosePoP(this, tdate.getText().toString());
		}

		if (this.isStartDate) {
			// A blank field gets today's date as year/MM/dd. Month 0 and day 9 give text ending in
			// /01/09; month 11 and day 30 give /12/30.
			if (StringUtil.getInstance().isNullStr(tdate.getText() + "")) {
				int date[] = new int[3];
				TimeUtile.getCurrDate(date);
				int year = date[0];
				int month = date[1];
				int day = date[2];
				// month is zero-based, pad the displayed month to two digits
				if (month + 1 < 10) {
					tdate.setEdtText(year + "/" + "0" + (month + 1) + "/"
							+ (day < 10 ? "0" +day : day));
				} else {
					tdate.setEdtText(year + "/" + (month + 1) + "/"
							+  (day < 10 ? "0" +day : day));
				}
			}
			// Shown over the bottom edge, using the confirm button as anchor. Whatever the user
			// picks overwrites the date text.
			datepop.showAtLocation(sure, Gravity.BOTTOM, 0,
					datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
						@Override
						public void getBackData(String backdata) {
							tdate.setEdtText(backdata);
						}
					});

		}
		// Resetting the reference on dismiss is what makes the next recordDate call build a new
		// popup.
		datepop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				datepop = null;
			}
		});

	}

}
