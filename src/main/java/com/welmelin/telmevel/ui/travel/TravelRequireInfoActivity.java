/*
 * Shows one travel request, which can be a flight, hotel, train or vehicle request chosen by an
 * integer type, and offers booking, syncing and ending it. launch puts the type and entity into
 * the intent, and onCreate reads them before calling super.onCreate. initData fills four generic
 * rows with titles and values for that type. onViewClicked receives clicks from the view binding.
 * Book fetches single sign-on data and opens a web view whose query comes from getData. Sync calls
 * travelSyn unless the request is already marked synced. End calls travelEnd, posts an UpdateEvent
 * and closes the screen.
 */
package com.welmelin.telmevel.ui.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CtripEntity;
import com.welmelin.telmevel.entity.TravelRequireEntity;
import com.welmelin.telmevel.event.UpdateEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 行程申请信息界面
 */

public class TravelRequireInfoActivity extends BaseActivity {

    /**
     * The value is 0 when the intent has no TYPE extra. No case in initData matches 0, so the rows
     * keep their layout defaults.
     */
    private int type; // 1:机票，2:酒店预订，3:火车票，4:用车审批
    /**
     * These package-private view fields are assigned by TravelRequireInfoActivity_ViewBinding and
     * cleared again by its unbind.
     */
    TitleTextView ttvSerino;
    TitleTextView ttvRequestor;
    TitleTextView ttvOne;
    TitleTextView ttvTwo;
    TitleTextView ttvThree;
    TitleTextView ttvFour;
    TitleTextView ttvRemark;
    Button btnBook;
    Button btnUpdate;
    Button btnOver;
    LinearLayout llBotton;
    /**
     * This stays null when the intent carries no extras; initData then skips all filling.
     */
    private TravelRequireEntity dataEntity;

    /**
     * The entity travels as a parcelable extra under "DATA", which matches the getParcelableExtra
     * call in onCreate.
     */
    public static void launch(Context context, int type,TravelRequireEntity dataEntity) {
        Intent intent = new Intent(context, TravelRequireInfoActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("DATA", dataEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        if (this.getIntent().getExtras() != null) {
            type = this.getIntent().getIntExtra("TYPE", 0);
            dataEntity = this.getIntent().getParcelableExtra("DATA");
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_require_info);

    }

    @Override
    public void initData() {

        if (dataEntity!=null){
            ttvSerino.setText(dataEntity.getSerialNo());
            ttvRequestor.setText(dataEntity.getUserDspName());
            ttvRemark.setText(dataEntity.getRemark());
            // A request with an expiry time hides the ll_botton container, so it can only be
            // viewed.
            if (dataEntity.getExpiredTime() != null) {
                View view = findViewById(R.id.ll_botton);
                view.setVisibility(View.GONE);
            }
            // The same four rows are reused for every type, and only their titles and values
            // change. For example, type 2 shows city, check-in date, check-out date and number of
            // rooms.
            switch (type) { // 1:机票，2:酒店预订，3:火车票，4:用车审批
                case 1:
                    titleBar.setTitle(getString(R.string.ticket));
                    ttvOne.setTitle(getString(R.string.departure_date));
                    ttvOne.setText(dataEntity.getDepartureDateStr());
                    ttvTwo.setTitle(getString(R.string.departure_place));
                    ttvTwo.setText(dataEntity.getFromCity());
                    ttvThree.setTitle(getString(R.string.destination));
                    ttvThree.setText(dataEntity.getToCity());
                    ttvFour.setTitle(getString(R.string.passenger));
                    ttvFour.setText(dataEntity.getFlyPeople());
                    btnBook.setText(R.string.dingjipiao);
                    break;
                case 2:
                    titleBar.setTitle(getString(R.string.accommodation));
                    ttvOne.setTitle(getString(R.string.city));
                    ttvOne.setText(dataEntity.getCheckInCity());
                    ttvTwo.setTitle(getString(R.string.arrival_date));
                    ttvTwo.setText(dataEntity.getCheckInDateStr());
                    ttvThree.setTitle(getString(R.string.check_out));
                    ttvThree.setText(dataEntity.getCheckOutDateStr());
                    ttvFour.setTitle(getString(R.string.roomnumber));
                    // Appending an empty string turns the room count into text, so 2 becomes "2".
                    ttvFour.setText(dataEntity.getNumberOfRooms()+"");
                    btnBook.setText(R.string.dingjiudain);
                    break;
                case 3:
                    titleBar.setTitle(getString(R.string.trainticket));
                    ttvOne.setTitle(getString(R.string.departure_date));
                    ttvOne.setText(dataEntity.getDepartureDateStr());
                    ttvTwo.setTitle(getString(R.string.departure_place));
                    ttvTwo.setText(dataEntity.getFromCity());
                    ttvThree.setTitle(getString(R.string.destination));
                    ttvThree.setText(dataEntity.getToCity());
                    ttvFour.setTitle(getString(R.string.passenger));
                    ttvFour.setText(dataEntity.getPassenger());
                    btnBook.setText(R.string.dinghuochepiao);
                    break;
                // A vehicle request hides the serial number, the requester, the bottom bar and the
                // fourth row, which leaves three rows shown.
                case 4:
                    ttvSerino.setVisibility(View.GONE);
                    ttvRequestor.setVisibility(View.GONE);
                    View view = findViewById(R.id.ll_botton);
                    view.setVisibility(View.GONE);
                    titleBar.setTitle(getString(R.string.yongchexuqiudan));
                    ttvOne.setTitle(getString(R.string.departure_date));
                    ttvOne.setText(dataEntity.getVehicleDate());
                    ttvTwo.setTitle(getString(R.string.departure_place));
                    ttvTwo.setText(dataEntity.getDeparture());
                    ttvThree.setTitle(getString(R.string.destination));
                    ttvThree.setText(dataEntity.getDestination());
                    ttvFour.setVisibility(View.GONE);
                    btnBook.setText("用车");
                    break;
            }

        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }



    public void onViewClicked(View view) {
        // This is reached only through the listeners that TravelRequireInfoActivity_ViewBinding
        // puts on btn_book, btn_update and btn_over.
        switch (view.getId()) {
            case R.id.btn_book: // 机票、酒店、火车
                // Any type other than 1 or 2 falls through to TrainSearch. Type 3 lands there, and
                // so would 4 or 0.
                switch (type) {
                    case 1:
                        getCtripLogin("FlightSearch");
                        break;
                    case 2:
                        getCtripLogin("HotelSearch");
                        break;
                    default:
                        getCtripLogin("TrainSearch");
                        break;
                }
                break;
            case R.id.btn_update:
                // 同步携程
                if (dataEntity.getCtripSyncFalg()==2){
                    TostUtil.show("该订单已经同步成功");
                    return;
                }else{
                    // The progress indicator is shown in start and dismissed in complite.
                    NetAPI.travelSyn(dataEntity.getTaskId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(String response) {
                            TostUtil.show("同步成功");
                            // Updating the local flag means a second tap on this screen hits the
                            // check above instead of sending another request.
                            dataEntity.setCtripSyncFalg(2);
                        }

                        @Override
                        public void onErro(String message, Exception e) {
                            TostUtil.show(message);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    },TAG);

                }
                break;
            case R.id.btn_over:
                // 结束
                NetAPI.travelEnd(dataEntity.getTaskId(), dataEntity.getSerialNo(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Subscribers to UpdateEvent get the signal to refresh before this screen
                        // finishes.
                        EventBus.getDefault().post(new UpdateEvent());
                        finish();
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                },TAG);
                break;
        }
    }
    /**
     * The login response is parsed into a CtripEntity with Gson. A non-null result opens
     * MainWebViewActivity at the fixed sign-in URL, with getData's query string and initPage
     * choosing the starting page.
     */
    public void getCtripLogin(final String initPage) {
        NetAPI.getCtripLogin(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                CtripEntity ctripEntity = new Gson().fromJson(response, CtripEntity.class);
                // A null parse result opens nothing, and only the progress indicator is dismissed.
                if (ctripEntity != null) {
                    MainWebViewActivity.launch(TravelRequireInfoActivity.this, getString(R.string.ciechengctrip), "https://ct.ctrip.com/m/SingleSignOn/H5SignInfo?", getData(ctripEntity, initPage));
                }
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }

    /**
     * The result is a query string for the sign-in URL. Corp type 0 sends the user id, employee
     * id, token and app id. Corp type 1 adds Signature after Token. EndorsementId is the request's
     * serial number. For example, initPage "HotelSearch" with type 0 gives
     * "AccessUserId=…&Token=…&Appid=…&EndorsementId=<serial>&InitPage=HotelSearch&…".
     */
    public String getData(CtripEntity ctripEntity, String initPage) {
        String result = "";
        if (ctripEntity.getCtripCorpType() == 0) {
            result = "AccessUserId=" + ctripEntity.getAccessUserId()
                    + "&EmployeeId=" + ctripEntity.getEmployeeId()
                    + "&Token=" + ctripEntity.getToken()
                    + "&Appid=" + ctripEntity.getAppid()
                    + "&EndorsementId=" + dataEntity.getSerialNo()
                    + "&InitPage=" + initPage
                    + "&Callback=" + "http://ct.ctrip.com/m"
                    + "&CostCenter1="
                    + "&OnError=ErrorCode";
        } else if (ctripEntity.getCtripCorpType() == 1) {
            result = "AccessUserId=" + ctripEntity.getAccessUserId()
                    + "&EmployeeId=" + ctripEntity.getEmployeeId()
                    + "&Token=" + ctripEntity.getToken()
                    + "&Signature=" + ctripEntity.getSignature()
                    + "&Appid=" + ctripEntity.getAppid()
                    + "&EndorsementId=" + dataEntity.getSerialNo()
                    + "&InitPage=" + initPage
                    + "&Callback=" + "http://ct.ctrip.com/m"
                    + "&CostCenter1="
                    + "&OnError=ErrorCode";
        }

        // For any corp type other than 0 or 1, the result stays empty and the web view gets the
        // bare URL.
        return result;
    }
}
