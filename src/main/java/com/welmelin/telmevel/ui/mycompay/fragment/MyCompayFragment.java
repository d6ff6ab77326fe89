/*
 * Shows the current company's summary and opens the related screens: the company details, the
 * invitation screen and the phone book. `initView` binds the views, `initiData` starts the company
 * request and reveals the invitation entry for matching roles, and `initListenes` routes every
 * click to `onClick`. `getMyCompany` fetches the data asynchronously and writes the name, member
 * count and registration date into the views bound earlier, so those views must exist before the
 * callback fires.
 */
package com.welmelin.telmevel.ui.mycompay.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.MyCompanyEntity;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.mycompay.CompayDetailedActivity;
import com.welmelin.telmevel.ui.mycompay.InvitationActivity2;
import com.welmelin.telmevel.ui.mycompay.PhoneBookActivity;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.List;

public class MyCompayFragment extends BaseTitleMenuFragment {


    private ImageView img_mycompay_menu;
    private TextView company;
    private TextView yaoqing;
    private TextView tongxunlu;
    private TextView time;
    MyCompanyEntity myCompanyEntity ;
    Application app;
    UserRoleEntity entity;
    @Override
    public void onClick(View v) {
        // Only the menu case checks that the host is a `MainActivity`. The other three cases cast
        // it directly and open their screen through its `startActivity(Class)` helper.
        switch (v.getId()){
            case R.id.img_mycompay_menu:
                if (getActivity()!=null&&getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).showMenu();
                }
                break;
            case R.id.tv_company:
                ((MainActivity)getActivity()).startActivity(CompayDetailedActivity.class);
                break;
            case R.id.tv_yaoqing:
                ((MainActivity)getActivity()).startActivity(InvitationActivity2.class);
                break;
            case R.id.tv_tongxunlu:
                ((MainActivity)getActivity()).startActivity(PhoneBookActivity.class);
                break;
        }
    }

    @Override
    protected void initView() {
        hintTitle();
        mysetContentView(R.layout.fragment_mycompay);
        img_mycompay_menu = (ImageView) findViewByID(R.id.img_mycompay_menu);
        company= (TextView) findViewByID(R.id.tv_company);
        yaoqing= (TextView) findViewByID(R.id.tv_yaoqing);
        tongxunlu=(TextView) findViewByID(R.id.tv_tongxunlu);
        time = (TextView) findViewByID(R.id.tv_time);
    }

    @Override
    protected void initiData() {
        getMyCompany();
        // The loop stops at the first matching role name; when no role matches, the invitation
        // entry keeps the visibility set in the layout.
        List<UserRoleEntity> role = Application.getApplication().getRole();
        // only system administrators see the invitation entry
        for (UserRoleEntity role1 : role) {
            if (role1.getRoleName().equals("系统管理员")){
                yaoqing.setVisibility(View.VISIBLE);
                Log.e("1",role1.getRoleName());
                break;
            }
        }
    }

    @Override
    protected void initListenes() {
        img_mycompay_menu.setOnClickListener(this);
        company.setOnClickListener(this);
        yaoqing.setOnClickListener(this);
        tongxunlu.setOnClickListener(this);
    }

   public void getMyCompany(){
        // The request passes "TELMEVEL" as its final argument, and its start and finish hooks do
        // nothing.
        NetAPI.getMyCompany(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, and the null check then leaves every view
                // unchanged.
                myCompanyEntity = new Gson().fromJson(result,MyCompanyEntity.class);
                if (myCompanyEntity!=null){
                    company.setText(myCompanyEntity.getCompanyName());
                    // The member count is put into the label, so a `userNumber` of 12 shows as
                    // "企业通讯录(12)".
                    tongxunlu.setText("企业通讯录("+myCompanyEntity.getUserNumber()+")");
                    time.setText("注册时间"+ TimeUtile.formatDate(myCompanyEntity.getCreateTime()));
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                // The error text from the callback is shown as a toast.
                TostUtil.show(request);
            }

            @Override
            public void complite() {

            }
        },"TELMEVEL");
    }
}
