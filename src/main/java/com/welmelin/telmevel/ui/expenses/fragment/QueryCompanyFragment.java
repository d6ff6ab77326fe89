/*
 * Lets the user load stored authorization fields for invoice queries, submit them for an access
 * token, and then query invoices by date range. entity is the shared state: getEntAuth fills it
 * from the server, getEntToken copies the form values into it and stores the returned access
 * token, and queryCP hands it to InvoiceListActivity as "info". The authorization panel shows
 * first and is replaced by the query panel only after the token call succeeds. The progress calls
 * cast the host to QueryInvoiceActivity, so the fragment needs that activity as its host.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.invoice.InvoiceListActivity;
import com.welmelin.telmevel.ui.expenses.invoice.QueryInvoiceActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 百旺查询页面
 */


public class QueryCompanyFragment extends BaseTitleMenuFragment {

    private TitleTextView start, end;
    private LinearLayout code1, code2;
    private Button query;
    private EditText authorizationcode, title;
    private LinearLayout entView;
    private LinearLayout company_query;
    private TitleEditText spsqm, bxsqm, clientId, clientSecret;
    private Button btAuth;
    /**
     * Stays null until getEntAuth parses a response or getEntToken creates an empty instance;
     * after a successful token call it also carries the access token.
     */
    private BaiWangEntity entity;

    public static QueryCompanyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        QueryCompanyFragment fragment = new QueryCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected void initView() {
        hintTitle();
        showMainTitle();
        mysetContentView(R.layout.fragment_query_company);
        entView = (LinearLayout) findViewByID(R.id.ll_entauth);
        spsqm = (TitleEditText) findViewByID(R.id.tet_spsqm);
        bxsqm = (TitleEditText) findViewByID(R.id.tet_bxsqm);
        clientId = (TitleEditText) findViewByID(R.id.tet_clientid);
        clientSecret = (TitleEditText) findViewByID(R.id.tet_clientsecret);
        btAuth = (Button) findViewByID(R.id.btn_auth);
        company_query = (LinearLayout) findViewByID(R.id.ll_person_query);
        title = (EditText) findViewByID(R.id.et_invoicetitle);
        authorizationcode = (EditText) findViewByID(R.id.et_authorizationcode);
        start = (TitleTextView) findViewByID(R.id.tv_startdate);
        end = (TitleTextView) findViewByID(R.id.tv_enddate);
        query = (Button) findViewByID(R.id.btn_query);
        code1 = (LinearLayout) findViewByID(R.id.ll_code1);
        code2 = (LinearLayout) findViewByID(R.id.ll_code2);
    }

    @Override
    protected void initiData() {
        // The authorization panel starts out visible while getEntAuth fetches any stored values in
        // the background.
        entView.setVisibility(View.VISIBLE);
        getEntAuth();
        // Sets the default window: the end is today, and the start is one month back plus one day,
        // so an end on the 15th gives a start on the 16th of the previous month, both formatted as
        // yyyy/MM/dd.
        String date;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date strdate = cal.getTime();
        date = sdf.format(strdate);
        end.setText(date);
        cal.add(Calendar.MONTH, -1);//设置为当前时间的往前一个月
        cal.add(Calendar.DAY_OF_MONTH, 1);//设置为当前时间的下一天
        SimpleDateFormat sdfst = new SimpleDateFormat("yyyy/MM/dd");
        Date strdateSt = cal.getTime();
        date = sdfst.format(strdateSt);
        start.setText(date);
    }

    @Override
    protected void initListenes() {
        // All four views send their clicks to onClick, which dispatches on the view id.
        btAuth.setOnClickListener(this);
        query.setOnClickListener(this);
        start.setOnClickListener(this);
        end.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_auth:
                // The fields are checked in order, and the first blank one shows its prompt and
                // stops the action; trimming applies only to the check, so the values are sent as
                // typed.
                if (StringUtil.isBlank(spsqm.getText().trim())) {
                    TostUtil.show(getString(R.string.please_enter) + getString(R.string.spsqm_hint));
                    break;
                }
                if (StringUtil.isBlank(bxsqm.getText().trim())) {
                    TostUtil.show(getString(R.string.please_enter) + getString(R.string.bxsqm_title));
                    break;
                }
                if (StringUtil.isBlank(clientId.getText().trim())) {
                    TostUtil.show(getString(R.string.please_enter) + "ClientId");
                    break;
                }
                if (StringUtil.isBlank(clientSecret.getText().trim())) {
                    TostUtil.show(getString(R.string.please_enter) + "SlientSecret");
                    break;
                }
                // getEntToken writes into entity, and creates it when getEntAuth has not filled it.
                getEntToken(spsqm.getText(), bxsqm.getText(), clientId.getText(), clientSecret.getText());
                break;
            case R.id.btn_query:
                queryCP();
                break;
            case R.id.tv_enddate:
                // The picker opens with the field's title and current text, and writes the chosen
                // value back into the same field.
                new DateTimePickerTools(getActivity(), end.getTitle(), end.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String status) {
                        end.setText(status);
                    }
                });
                break;
            case R.id.tv_startdate:
                new DateTimePickerTools(getActivity(), start.getTitle(), start.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String status) {
                        start.setText(status);
                    }
                });
                break;
        }
    }


    //获取百旺的授权码
    public void getEntAuth() {
        // On success the stored values fill the form; onErro does nothing, so the fields stay as
        // they are for manual entry.
        NetAPI.baiwanggetentoauth(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                ((QueryInvoiceActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String response) {
                entity = new Gson().fromJson(response, BaiWangEntity.class);
                // A null parse result leaves the fields empty and entity null, and getEntToken
                // then creates entity itself.
                if (entity != null) {
                    spsqm.setText(entity.getSpsqm());
                    bxsqm.setText(entity.getBxsqm());
                    clientId.setText(entity.getClientId());
                    clientSecret.setText(entity.getClientSecret());
                }
            }

            @Override
            public void complite() {
                ((QueryInvoiceActivity) getActivity()).dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    //获取百旺的accessToken
    public void getEntToken(String spsqm, String bxsqm, String clientId, String clientSecret) {
        if (entity == null) {
            // Parsing an empty JSON object gives an instance with default field values, so the
            // setters below have an object to write to.
            entity = new Gson().fromJson("{}", BaiWangEntity.class);
        }
        // The form values are copied into entity before the request, so they stay there even if
        // the token call fails.
        entity.setSpsqm(spsqm);
        entity.setClientId(clientId);
        entity.setBxsqm(bxsqm);
        entity.setBxsqm(bxsqm);
        NetAPI.baiwanggetenttoken(spsqm, bxsqm, clientId, clientSecret, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                ((QueryInvoiceActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // Only the access token from the response is kept, and then the query panel
                // replaces the authorization panel.
                BaiWangEntity authCode = new Gson().fromJson(response, BaiWangEntity.class);
                entity.setAccessToken(authCode.getAccessToken());
                company_query.setVisibility(View.VISIBLE);
                entView.setVisibility(View.GONE);
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure the server message is shown, and the authorization panel stays
                // visible so the user can try again.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                ((QueryInvoiceActivity) getActivity()).dissmisProgress();
            }
        }, TAG);

    }

    //点击查询按钮后触发事件
    public void queryCP() {
        //type为2为企业，type为1为个人
        String startdate = start.getText().toString().trim();
        String enddate = end.getText().toString().trim();
        // An empty start date or an empty end date shows the same time_null message and stops
        // before anything is launched.
        if (StringUtil.getInstance().isNullStr(startdate)) {
            TostUtil.show(getString(R.string.time_null));
            return;
        }
        if (StringUtil.getInstance().isNullStr(enddate)) {
            TostUtil.show(getString(R.string.time_null));
            return;
        }

        // Passes both date strings as shown in the fields, a fixed types value of 2, and entity
        // with its access token under "info".
        Bundle bundle = new Bundle();
        bundle.putString("CPstart", startdate);
        bundle.putString("CPend", enddate);
        bundle.putInt("types", 2);
        bundle.putParcelable("info", entity);
        startActivity(InvoiceListActivity.class, bundle);
    }

}
