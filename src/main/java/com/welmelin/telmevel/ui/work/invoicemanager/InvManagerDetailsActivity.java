/*
 * Shows the details of one invoice, which a caller passes as a parcelable under the extra key
 * "DATA": launch packs it and onCreate unpacks it. initData copies the entity's fields into the
 * bound views and decides which optional rows appear. onViewClicked handles the two clickable
 * rows. The PDF link either opens a stored URL or first asks the server for one, and the flow row
 * opens the matching expense review screen. The two lookup methods turn numeric type and source
 * codes into display labels.
 */
package com.welmelin.telmevel.ui.work.invoicemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvManagerDetailEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.expenses.DailyReviewActivity;
import com.welmelin.telmevel.ui.expenses.SpecialReviewActivity;
import com.welmelin.telmevel.ui.expenses.TravelReviewActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleTextView;

public class InvManagerDetailsActivity extends BaseActivity {


    TextView tvInvoiceType;
    TitleTextView ttvPurchaserName;
    TitleTextView ttvPurchaserTaxNo;
    TitleTextView ttvSalesName;
    TitleTextView ttvAmountTax;
    TitleTextView ttvTax;
    TitleTextView ttvBillingDate;
    TitleTextView ttvInvoiceCode;
    TitleTextView ttvInvoiceNumber;
    TitleTextView ttvExpensecode;
    TextView tvPdf;
    TitleTextView ttvFlowcode;
    View vLine;
    TextView tvSource;
    /**
     * Null when the activity was started without extras; initData then leaves every view at its
     * layout default, and onViewClicked falls back to the no-PDF toast or does nothing.
     */
    private InvManagerDetailEntity entity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entity is taken from the intent before super.onCreate runs, so it is already set
        // when initData reads it to fill the views.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            entity=bundle.getParcelable("DATA");
        }
        super.onCreate(savedInstanceState);
    }
    /**
     * The entity must go under the same "DATA" key that onCreate reads back.
     */
    public static void launch(Context mContext, InvManagerDetailEntity entity) {
        Bundle bundle=new Bundle();
        bundle.putParcelable("DATA",entity);
        Intent intent = new Intent(mContext, InvManagerDetailsActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.fapiaomingxi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_inv_manager_details);
    }

    @Override
    public void initData() {
        if(entity!=null){
            ttvPurchaserName.setText(entity.getPurchaserName());
            ttvPurchaserTaxNo.setText(entity.getPurchaserTaxNo());
            ttvSalesName.setText(entity.getSalesName());
            ttvAmountTax.setText(entity.getAmountTax());
            ttvTax.setText(entity.getTotalTax());
            ttvBillingDate.setText(entity.getBillingDate());
            ttvInvoiceCode.setText(entity.getInvoiceCode());
            ttvInvoiceNumber.setText(entity.getInvoiceNumber());
            // Category and type are joined with "/" into one row.
            ttvExpensecode.setText(StringUtil.addStr(entity.getExpenseCat(),entity.getExpenseType(),"/"));
            tvInvoiceType.setText(getInvoiceTypeStr(entity.getInvoiceType()));
            // Only invoice type 3, written with or without a leading zero, shows the divider and
            // the PDF link; other types keep the visibility set in the layout.
            if(entity.getInvoiceType().equals("3")||entity.getInvoiceType().equals("03")){
                vLine.setVisibility(View.VISIBLE);
                tvPdf.setVisibility(View.VISIBLE);
            }
            // The task id is turned into a string before the blank check; the row stays hidden
            // unless both a flow code and a task id are present.
            if(StringUtil.isBlank(entity.getFlowCode())||StringUtil.isBlank(entity.getTaskId()+"")){
                ttvFlowcode.setVisibility(View.GONE);
            }else {
                ttvFlowcode.setVisibility(View.VISIBLE);
                // Only three flow codes get a title here; any other code leaves the row visible
                // with its existing title, and onViewClicked does nothing when it is tapped.
                if (entity.getFlowCode().equals("F0002")) {
                    ttvFlowcode.setTitle(getString(R.string.expense_travel));
                } else if (entity.getFlowCode().equals("F0003")) {
                    ttvFlowcode.setTitle(getString(R.string.expense_daily));
                } else if (entity.getFlowCode().equals("F0010")) {
                    ttvFlowcode.setTitle(getString(R.string.expense_independent));
                }
            }
            tvSource.setText("发票来源:"+getSource(entity.getSource()));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }



    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_pdf:
                if(entity !=null){
                    // Source "16" has no stored PDF URL to open; the URL is fetched with the
                    // invoice code and number, so both must be non-blank before the request is
                    // sent.
                    if(entity.getSource().equals("16")){
                        if(StringUtil.isBlank(entity.getInvoiceCode())||StringUtil.isBlank(entity.getInvoiceNumber())){
                            TostUtil.show("无电子发票PDF文件");
                        }else {
                            getWxCardPdf(entity.getInvoiceCode(),entity.getInvoiceNumber());
                        }
                    }else {
                        if(StringUtil.isBlank(entity.getPdF_URL())){
                            TostUtil.show("无电子发票PDF文件");
                        }else {
                            // The file name is code plus number plus a fixed suffix, e.g. code
                            // "A1" and number "B2" give "A1B2" followed by the suffix.
                            PdfActivity.launch(this, entity.getPdF_URL(),entity.getInvoiceCode()+entity.getInvoiceNumber()+"电子发票.pdf");
                        }

                    }
                }else {
                    TostUtil.show("无电子发票PDF文件");
                 }
                break;
            case R.id.ttv_flowcode:

                if(entity!=null){
                    // Each branch starts a different review screen, passing TYPE 0 and the
                    // entity's task id under TASKID; flow codes other than these three do nothing.
                    switch (entity.getFlowCode()){
                        case "F0002"://出差报销
                            Bundle bundle=new Bundle();
                            bundle.putInt("TYPE",0);
                            bundle.putInt("TASKID",entity.getTaskId());
                            startActivity(TravelReviewActivity.class,bundle);
                            break;
                        case "F0003"://日常报销
                            bundle=new Bundle();
                            bundle.putInt("TYPE",0);
                            bundle.putInt("TASKID",entity.getTaskId());
                            startActivity(DailyReviewActivity.class,bundle);
                            break;
                        case "F0010"://特殊
                            bundle=new Bundle();
                            bundle.putInt("TYPE",0);
                            bundle.putInt("TASKID",entity.getTaskId());
                            startActivity(SpecialReviewActivity.class,bundle);
                            break;

                    }
                }

                break;

        }
    }
    /**
     * Codes may arrive with or without a leading zero, so "01" and "1" map to the same label;
     * anything else returns an empty string.
     */
    public String getInvoiceTypeStr(String type){
        switch (type){
            case "01":
            case "1":
                return "增值税普通发票";
            case "02":
            case "2":
                return "增值税专用发票";
            case "03":
            case "3":
                return "增值税电子普通发票";
            case "04":
            case "4":
                return "其他";
        }
        return "";
    }
    public void getWxCardPdf(final String invCode, final String invNumber){
        // The number is passed before the code here. A non-blank response body is taken as the PDF
        // URL and opened with the same file name rule as stored URLs.
        NetAPI.getWxCardPdfUrl(invNumber, invCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String data) {
                if(!StringUtil.isBlank(data)){
                    PdfActivity.launch(InvManagerDetailsActivity.this,data,invCode+invNumber+"电子发票.pdf");
                }else {
                    TostUtil.show("无电子发票PDF文件");
                }
            }

            // Failures are ignored, so a failed request shows no toast and opens nothing.
            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }
    /**
     * Source "16" is the same code that makes onViewClicked fetch the PDF from the server; unknown
     * codes return an empty string, so the source row shows only its prefix.
     */
    public String getSource(String type){
        switch (type){
            case "15":
                return "发票扫描";
            case "16":
                return "微信卡包";
            case "12":
                return "电子发票";
            case "18":
                return "发票拍照";

        }
        return "";
    }
}
