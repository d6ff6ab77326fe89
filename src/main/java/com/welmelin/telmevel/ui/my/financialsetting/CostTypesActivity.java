/*
 * Menu of expense-type categories, each row opening its own list screen. initData reads
 * ProcessEntity rows from the local FinalDb store and makes a row visible for each of seven flow
 * codes it finds. Rows are never hidden here, so their starting visibility comes from the layout.
 * onClick opens TravelCostActivtiy with a per-row TYPE extra, or DailyCostActivtiy, or
 * CostTypeSettingActivity.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ProcessEntity;

import java.util.List;

public class CostTypesActivity extends BaseActivity{
	private TextView independent;

    TextView tvContract;
	private TextView setting;
	private TextView travel,travelapp;
	private TextView daily,tax,pay;
	private TextView mOutBoundOrder;
    @Override
    protected String getTag() {
        return getLocalClassName();
    }
    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.costtype));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_costtypes);
        travel=(TextView) findViewById(R.id.tv_travelcost);
        mOutBoundOrder=(TextView) findViewById(R.id.tv_out_bound_order);
        daily=(TextView) findViewById(R.id.tv_dailycost);
        independent=(TextView) findViewById(R.id.tv_othercost);
        tvContract=(TextView) findViewById(R.id.tv_contract);
        travelapp=(TextView) findViewById(R.id.tv_travelapp);
        pay=(TextView) findViewById(R.id.tv_paycost);
        tax=(TextView) findViewById(R.id.tv_tax);
        setting=(TextView) findViewById(R.id.tv_setting);
    }

    @Override
    public void initData() {
    	FinalDb dbUtils = FinalDb.create(Application.getApplication());
    	// Only rows whose flowCode is one of the seven listed codes are loaded. Each code matches
    	// exactly one TextView below, so a duplicate code only repeats the same setVisibility call
    	// and an empty result leaves every row as laid out. The tax and setting rows are tied to
    	// no code, so this loop never changes them.
    	List<ProcessEntity> processList = dbUtils.findAllByWhere(ProcessEntity.class,
				"flowCode in ('F0001','F0002','F0003','F0007','F0009','F0010','F0013')");
        for (ProcessEntity p : processList) {
			if(p.getFlowCode().equals("F0001")){
				travelapp.setVisibility(View.VISIBLE);
			}
			if(p.getFlowCode().equals("F0002")){
				travel.setVisibility(View.VISIBLE);
			}
			if(p.getFlowCode().equals("F0003")){
				daily.setVisibility(View.VISIBLE);
			}
			if(p.getFlowCode().equals("F0007")){
				mOutBoundOrder.setVisibility(View.VISIBLE);
			}
			if(p.getFlowCode().equals("F0009")){
				pay.setVisibility(View.VISIBLE);
			}
			if(p.getFlowCode().equals("F0010")){
				independent.setVisibility(View.VISIBLE);
			}
			if(p.getFlowCode().equals("F0013")){
				tvContract.setVisibility(View.VISIBLE);
			}
		}
		
    }

    @Override
    public void initListener() {
    	// Every row gets this activity as its click listener, hidden ones included; onClick tells
    	// them apart by view id.
    	travelapp.setOnClickListener(this);
        travel.setOnClickListener(this);
        daily.setOnClickListener(this);
        independent.setOnClickListener(this);
		tvContract.setOnClickListener(this);
        pay.setOnClickListener(this);
        tax.setOnClickListener(this);
        setting.setOnClickListener(this);
		mOutBoundOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Most rows open TravelCostActivtiy and differ only in the TYPE integer: tv_contract
        // passes 6, tv_out_bound_order 1006, tv_tax 5, tv_paycost 4, tv_othercost 3 and
        // tv_travelapp 7. tv_travelcost opens it with no bundle at all.
        switch (view.getId()) {
		 case R.id.tv_travelcost:
			 startActivity(TravelCostActivtiy.class);
			 break;
		 case R.id.tv_contract:
		 	Bundle bundle1=new Bundle();
		 	bundle1.putInt(TravelCostActivtiy.TYPE,6);
		 	startActivity(TravelCostActivtiy.class,bundle1);
		 	break;
		 case R.id.tv_dailycost:
			 startActivity(DailyCostActivtiy.class);
			 break;
		case R.id.tv_out_bound_order:
			// The variable declared in this case is in scope for the following cases, and each of
			// them assigns a fresh Bundle to it before putting its TYPE.
			Bundle bundle=new Bundle();
			bundle.putInt(TravelCostActivtiy.TYPE,1006);
			startActivity(TravelCostActivtiy.class, bundle);
			break;
		case R.id.tv_tax:
			bundle=new Bundle();
			bundle.putInt(TravelCostActivtiy.TYPE,5);
			startActivity(TravelCostActivtiy.class, bundle);
			break;
		case R.id.tv_paycost:
			bundle=new Bundle();
			bundle.putInt(TravelCostActivtiy.TYPE,4);
			startActivity(TravelCostActivtiy.class, bundle);
			break;
		case R.id.tv_othercost:
			bundle=new Bundle();
			bundle.putInt(TravelCostActivtiy.TYPE,3);
			startActivity(TravelCostActivtiy.class, bundle);
			break;
		case R.id.tv_travelapp:
			bundle=new Bundle();
			bundle.putInt(TravelCostActivtiy.TYPE,7);
			startActivity(TravelCostActivtiy.class, bundle);
			break;
		 case R.id.tv_setting:
			 startActivity(CostTypeSettingActivity.class);
			 break;
		default:
			break;
		}
    }
}
