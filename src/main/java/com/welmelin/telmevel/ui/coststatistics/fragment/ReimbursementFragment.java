/*
 * Shows the reimbursement total and its list for one chosen month, and lets the user pick another
 * month from a popup. initView sets Year and Month to today's values, and initiData requests the
 * data for whatever those fields hold. Tapping the date row opens a DateChoosePoP, whose callback
 * rewrites Year, Month and the month label. Dismissing the popup clears the current rows and calls
 * initiData again, so the reload uses the picked month. The popup is dropped on every dismiss and
 * built anew from the current Year and Month on the next tap.
 */
package com.welmelin.telmevel.ui.coststatistics.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.InitclaimsEntity;
import com.welmelin.telmevel.entity.TotalInitclaimsEntity;
import com.welmelin.telmevel.ui.coststatistics.adapter.DataReimburseAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 报销
 */
public class ReimbursementFragment  extends BaseFragment implements View.OnClickListener {
    private BaseActivity activity;
    private View mainView;
    private ListView listView;
    private TextView money,pointMoney,dateYear;
    private TypeHelper typeHelper;
    private List<InitclaimsEntity> datas;
    private LinearLayout timechoose;
    private DateChoosePoP dateChoosePoP;
    private String time;
    /**
     * Year and month sent with each request, kept as text; initView sets them and the popup
     * callback replaces them.
     */
    private String Year,Month;
    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        mainView = inflater.inflate(R.layout.fragment_mydatas_reimburse,null);
        return mainView;
    }

    @Override
    protected void initView() {
        listView= (ListView) findViewByID(R.id.lv_reimburse_info);
        money= (TextView) findViewByID(R.id.tv_initclaims_money);
        pointMoney= (TextView) findViewByID(R.id.tv_reimburse_pointmoney);
        dateYear= (TextView) findViewByID(R.id.tv_year);
        timechoose= (LinearLayout) findViewByID(R.id.ll_timechoose);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        time = sdf.format(new Date());
        Log.d("TAG1", "initView " + time);
        // Splitting the yyyy/MM/dd text gives year, month and day; MM keeps its leading zero, so
        // the month is always two digits, such as 07.
        String[] times = time.split("/");
        dateYear.setText(times[0] + "年" + times[1] + "月");
        Year = times[0];
        Month =times[1];
        timechoose.setOnClickListener(this);
    }

    @Override
    protected void initiData() {
        NetAPI.getInitclaims(Year,Month, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                activity.showProgress();
            }

            @Override
            public void onSuccess(String result) {
                Log.d("TAG3",""+result);
                TotalInitclaimsEntity  totalInitclaimsEntity = new Gson().fromJson(result, TotalInitclaimsEntity.class);
                if (totalInitclaimsEntity!=null) {
                    // The same total is formatted twice, once with the flag true and once with it
                    // false, into the two text views.
                    money.setText(MoneyUtils.formatMoney(totalInitclaimsEntity.getTotalAmount().toString(), true));
                    pointMoney.setText(MoneyUtils.formatMoney(totalInitclaimsEntity.getTotalAmount().toString(), false));
                    datas = totalInitclaimsEntity.getList();
                    // A new adapter is set on each load, and it shares the datas list that the
                    // dismiss handler later clears.
                    typeHelper = new TypeHelper(getActivityContext());
                    listView.setAdapter(new DataReimburseAdapter(getActivityContext(), datas,typeHelper));
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                activity.dissmisProgress();
            }
        }, "TELMEVEL");
    }

    @Override
    protected void initListenes() {
    }

    @Override
    public void onClick(View v) {
        // Builds the popup only when none exists, starting it on day 1 of the month now held in
        // Year and Month.
        if (dateChoosePoP == null) {
            dateChoosePoP = new DateChoosePoP(getActivityContext(), Year + "/" + Month + "/1");
            DatePicker datePicker = dateChoosePoP.getDatePicker();
            if (datePicker != null) {
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        }
        // A second tap while the popup is showing just closes it; the dismiss listener from the
        // earlier tap still reloads the data.
        if (dateChoosePoP.isShowing()) {
            dateChoosePoP.dismiss();
            return;
        }
        dateChoosePoP.showAtLocation(dateYear, Gravity.BOTTOM, 0, dateChoosePoP.getHeight(), new DateChoosePoP.BACKDATAListner() {
            @Override
            public void getBackData(String backdata) {
                // backdata is split on the slash: the first part becomes Year and the second
                // becomes Month, both before the dismiss listener reloads.
                Year = backdata.split("/")[0];
                Month = backdata.split("/")[1];
                dateYear.setText(backdata.split("/")[0] + "年" + backdata.split("/")[1] + "月");
            }
        });
        // On dismiss the old rows are cleared before the new request. The popup reference is
        // dropped so the next tap opens a popup at the newly chosen month.
        dateChoosePoP.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (datas != null) {
                    datas.clear();
                }
                initiData();
                dateChoosePoP = null;
            }
        });
    }
}
