/*
 * Drives a mobile form for recording a receipt against a contract. It loads the form layout and
 * defaults from the server, then shows, hides and labels widgets from the returned field list. The
 * user picks related records on child screens, and the gathered values go back to the server to
 * save, submit, approve or route the form. getFormData feeds initViewShow, which also fills
 * viewList with the required widgets. Picker results return through onActivityResult or the
 * EventBus subscribers, and getFormMainDate later reads the widgets back into parallel name and
 * value lists. pageType switches between the applicant flow and the approver flows 33 and 44, and
 * commit or direct routing runs only after checkText passes and attachments are uploaded.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InvoiceFormEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ReceiveByContractEntity;
import com.welmelin.telmevel.entity.ReceiveHistoryEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractChooseInInvoiceOutActivity;
import com.welmelin.telmevel.ui.Commom.InvoiceFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.adapter.ReceiveHistoryAdapter;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Many picker-backed widgets keep two values: the visible text, and a hidden id in reserve1 (a few
 * also use num). getFormMainDate sends both, so any new code that sets one of them on a picker
 * result must also set the other, or the server receives mismatched text and id.
 */
public class ReceiveBillActivity extends BaseActivity {

    /**
     * Request code for the approver picker. The other pickers use bare numbers handled in
     * onActivityResult, so a new request code must not reuse any of those case values.
     */
    public static final int CHOOSE_APPROVER = 0;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_contract_date)
    TitleTextView ttvContractDate;
    @BindView(R.id.ttv_receive_date)
    TitleTextView ttvReceiveDate;
    @BindView(R.id.list)
    ProcListView list;
    @BindView(R.id.approver)
    ApproverView approver;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.vet_reason)
    VoiceEditText vetReason;
    @BindView(R.id.tet_comtract)
    TitleEditText tetAmount;
    @BindView(R.id.ttv_capp_comtract)
    TitleTextView ttvCapAmount;
    @BindView(R.id.tet_huilv)
    TitleEditText tetHuilv;
    @BindView(R.id.ttv_borrow)
    TitleTextView ttvBamount;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.ttv_type)
    TitleTextView ttvType;
    @BindView(R.id.ttv_contract_name)
    TitleTextView ttvContractName;
    @BindView(R.id.ttv_contract_valid)
    TitleTextView ttvContractValid;
    @BindView(R.id.ttv_contract_valid_end)
    TitleTextView ttvContractValidEnd;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.ttv_residual_amount)
    TitleTextView ttvContractAmount;
    @BindView(R.id.ttv_contract_paid_amount)
    TitleTextView ttvContractPaidAmount;
    @BindView(R.id.ttv_contract_unpay_amount)
    TitleTextView ttvContractUnpayAmount;
    @BindView(R.id.tlv_invoice_form)
    TitleListView tlvInvoiceForm;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_bank_namme)
    TitleEditText ttvBankNamme;
    @BindView(R.id.ttv_bank_account)
    TitleEditText ttvBankAccount;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.reserved)
    ResevedMainView reserved;
    private TitleTextView snapView;
    @BindView(R.id.ttv_receive_type)
    TitleTextView ttvReceiveType;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    @BindView(R.id.rv_receive_bill)
    ListView rvReceiveBill;
    /**
     * Selected project: id, name, manager and manager id. The project picker, the Proj* fields in
     * initViewShow and the contract lookup all write it, and getFormMainDate reads it back.
     * initData starts it as an empty entity so the setters in initViewShow have an object to write
     * to.
     */
    private ProjsEntity item_projs;
    /**
     * Widgets that must be non-empty before commit or direct routing. setViewHintAndTitle adds the
     * required fields and the ApprovalMode case adds the approver, and checkText scans them in
     * insertion order, reporting only the first empty one.
     */
    private List<View> viewList;
    /**
     * Backing list shared with receiveHistoryAdapter. getInvocesByContract clears and refills it
     * in place so the adapter keeps the same reference; replacing the list object would leave the
     * adapter showing stale rows.
     */
    private List<ReceiveHistoryEntity> historyEntities;
    private ReceiveHistoryAdapter receiveHistoryAdapter;
    /**
     * Comes from the PAGETYPE extra and is 11 when the extra is absent. Values 33 and 44 both hide
     * the save button and send commit to approveForm instead of submitForm. Value 33 also loads
     * the process list and is the only case where the direct button can be shown.
     */
    private int pageType;
    /**
     * Process step id from the PROCID extra, passed to the approve and routing calls. It stays 0
     * when the activity starts without extras.
     */
    private int procId;
    /**
     * Form instance id from the TASKID extra, 0 without extras. It is sent with the form load, the
     * save and submit calls and the contract history lookup, and it also opens the process
     * diagram.
     */
    private int taskId;
    /**
     * Taken from the CompanyId field in initViewShow and sent back unchanged by getFormMainDate;
     * nothing on screen edits it.
     */
    private String companyId;
    /**
     * Currency options from the form payload. The currency picker lists them by name in list
     * order, and getFormData picks the default from the entries whose stdMoney is 1.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencys;
    /**
     * Payment methods from the form payload, passed whole to the receive-method chooser, whose
     * result returns under request code 12.
     */
    private List<PaymentTypeEntity> paymentTyps;
    /**
     * Status value from the form payload, passed as-is to the invoice form chooser.
     */
    private int receiveBillInvoiceStatus;


    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    /**
     * Starts as the FLOWGUID extra and is replaced by the server's value in getFormData before the
     * title is set. It is then sent with the save, submit and direct-routing calls.
     */
    private String flowGuid;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The extras are read before super.onCreate, so taskId, procId, pageType and flowGuid
            // are already set for any code super.onCreate runs.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                taskId = extras.getInt("TASKID");
                procId = extras.getInt("PROCID");
                pageType = extras.getInt("PAGETYPE", 11);
                flowGuid = extras.getString("FLOWGUID");
            }
            super.onCreate(savedInstanceState);
        }


    @Override
    public void initView() {
        // 对EditText设值设定范围和精度
        setContentViewMy(R.layout.activity_receive_bill);
        // The amount filter is built with two fractional digits and the rate filter below with
        // five. The watchers multiply the two and round the product back to two places.
        InputFilter[] filters = {new EditInputFilter(99999999.99, 2)};

        // The filters are set on the inner edit field returned by getContent, because that is
        // where the user types.
        tetAmount.getContent().setFilters(filters);

        InputFilter[] filters2 = {new EditInputFilter(99999999.99999, 5)};
        tetHuilv.getContent().setFilters(filters2);
        // Approver flow 33: saving a draft is not offered, and the approval trail is fetched for
        // display in list.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }


    }

    @Override
    public void initData() {
        // viewList must exist before getFormData's callback runs initViewShow, which appends
        // required widgets to it.
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();
        historyEntities = new ArrayList<>();
        // The adapter and the activity share historyEntities, so later in-place updates plus
        // notifyDataSetChanged refresh the list.
        receiveHistoryAdapter = new ReceiveHistoryAdapter(this,historyEntities);
        rvReceiveBill.setAdapter(receiveHistoryAdapter);
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Recomputes the local-currency amount after every edit of the amount. A blank amount
        // clears it, a blank rate shows the amount itself formatted, and otherwise it shows amount
        // × rate rounded half-up to two places. For example, 100.50 at a rate of 6.83215 gives
        // 686.631075, which is shown as 686.63.
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBamount.setText("");
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString());
                        BigDecimal multiply2 = bigDecimal.multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);

                        ttvBamount.setText(MoneyUtils.defaultformatMoney("" + multiply2));
                    }
                }

                // 金额转大写
                ttvCapAmount.setText(Amount2RMB.convert(s.toString()));
            }
        });
        // Applies the same rule as the amount watcher, so the local amount follows whichever of
        // the two fields changed. Clearing the rate falls back to showing the plain amount.
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBamount.setText("");
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString());
                        BigDecimal multiply2 = bigDecimal.multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney("" + multiply2));
                    }

                }
            }
        });

        // Voice input for the reason returns under request code 16 and is appended, not
        // substituted, in onActivityResult.
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        // Voice input for the remark uses request code 17 so its result is appended to the remark
        // instead of the reason.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // Opens the officer picker preset with the current approver. The user id is parsed only
        // when present, so an unset approver opens the picker with just the name. The choice
        // returns under CHOOSE_APPROVER.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(approver.getUserName());
                if (!StringUtil.getInstance().isNullStr(approver.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(approver.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 6);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        // 审批节点点击
        list.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                // Tapping the first approval node opens the process diagram for this task id.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
        // Each open or close event from the history adapter switches the list height. When
        // loadmore is true, setListViewHeight is called with the view alone; otherwise the
        // overload with 1 is used. loadmore flips on each call, so the two calls alternate,
        // starting with the single-argument form.
        receiveHistoryAdapter.setOocListener(new  ReceiveHistoryAdapter.OpenOrCloseListener(){
            @Override
            public void setOpen() {
                if (loadmore) {
                    ListViewHeightUtils.setListViewHeight(rvReceiveBill);
                    loadmore = false;
                } else {
                    ListViewHeightUtils.setListViewHeight(rvReceiveBill,1);
                    loadmore = true;
                }
            }
        });

    }
    /**
     * Toggle state for the history list height; true means the next adapter event uses the
     * single-argument setListViewHeight.
     */
    private boolean loadmore = true;
    @OnClick({R.id.btn_save, R.id.btn_commit, R.id.btn_direct, R.id.tlv_invoice_form,  R.id.ttv_client,
            R.id.ttv_contract_name, R.id.ttv_type, R.id.ttv_receive_type, R.id.ttv_cc,R.id.ttv_receive_date,R.id.ttv_proj,R.id.ttv_currency})
    public void onViewClicked(View view) {
        // Each clickable widget either opens a picker, whose result arrives through
        // onActivityResult or an EventBus event, or starts a save, commit or direct action.
        switch (view.getId()) {
            case R.id.ttv_currency:
                // The picker reports the chosen row in options1. That row indexes currencys
                // directly because the names below are added in the same order as the list.
                final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置

                        NewExpenseHintEntity.CurrencysEntity currencysEntity = currencys.get(options1);
                        // A blank rate is set to 1.0000 on the list entry itself, so later opens
                        // of the picker see that value as well.
                        if(StringUtil.isBlank(currencysEntity.getExchangeRate())){
                            currencysEntity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(currencysEntity.getCurrency());
                        ttvCurrency.setReserve1(currencysEntity.getCurrencyCode());
                        // Writing the rate text also fires the rate watcher, so the local amount
                        // is recalculated from the new rate.
                        tetHuilv.setText(currencysEntity.getExchangeRate().trim());
                        if (StringUtil.isBlank(tetAmount.getText())) {
                            ttvBamount.setText("");
                        } else {
                            if (StringUtil.isBlank(tetHuilv.getText())) {
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                            } else {
                                BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString());
                                BigDecimal multiply2 = bigDecimal.multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);

                                ttvBamount.setText(MoneyUtils.defaultformatMoney("" + multiply2));
                            }
                        }

                    }
                }).setTitleText(ttvCurrency.getTitle()).

                        build();

                // Built in list order so picker positions match currencys indexes. currencys is
                // filled only by getFormData.
                List<String> currenceyNames = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencys) {
                    currenceyNames.add(currencysEntity.getCurrency());
                }
                pvOptions.setPicker(currenceyNames, null, null);
                pvOptions.show();
                break;
            case R.id.ttv_receive_date:
                // The picker opens at the current receive date and writes the chosen date back as
                // text.
                new DateTimePickerTools(this, ttvReceiveDate.getTitle(), ttvReceiveDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvReceiveDate.setText(date);
                    }

                });
                break;
            case R.id.btn_save:
                // When ClickUtil.isFastClick reports true, the tap is dropped, so a quick second
                // press does not start a second request.
                if (ClickUtil.isFastClick()) {
                    break;
                }
                // Saving skips checkText, so an incomplete draft can be stored. Images are
                // uploaded first, and their attachment value is set before saveForm reads it
                // through getFormMainDate.
                ppfvView.getUploadImages(images -> {
                    ppfvView.setAttachments(images);
                    saveForm();
                });


                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    break;
                }
                // Commit requires every required widget to be filled. After the upload, the
                // approver flows (33 or 44) go to approveForm and every other pageType goes to
                // submitForm.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(images -> {
                        ppfvView.setAttachments(images);
                        if (pageType == 33 || pageType == 44) {
                            approveForm();
                        } else {
                            submitForm();
                        }

                    });
                }

                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {
                    break;
                }
                // Direct routing runs the same validation and upload as commit before handing off
                // to bpmDirect.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(images -> {
                        ppfvView.setAttachments(images);
                        bpmDirect();
                    });
                }
                break;
            case R.id.tlv_invoice_form:
                // The chooser receives the current invoice task ids so it can mark them. The
                // selection returns under request code 9 as a list.
                InvoiceFormChooseActivity.launchForResult(this,2,receiveBillInvoiceStatus,tlvInvoiceForm.getReserve1(),9);
                break;
            case R.id.ttv_cc:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("CHOOSE_TYPE", 1);
                bundle3.putInt("OFTENUSER_TYPE", 1);
                bundle3.putInt("TYPE", 2);
                bundle3.putInt("KEY_TITLE", 10);
                // No current cc selection is passed to the picker; the chosen officers return
                // under request code 15.
                bundle3.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle3, 15);
                break;
            case R.id.ttv_client:
                // The current client id is passed for preselection, and the result returns under
                // request code 4.
                ClientChooseActivity.launchForResult(this,ttvClient.getReserve1(),4);
                break;
            case R.id.ttv_contract_name:
                // The current contract number is passed in. Request code 5 is ignored in
                // onActivityResult; the contract fields are filled by getContract, which
                // subscribes to ContractInvoiceEntity events.
                ContractChooseInInvoiceOutActivity.launchForResult(this,2,ttvContractName.getReserve1(),"F0025",5);
                break;

            case R.id.ttv_type:
                // num holds the master id set from the ReceiveType field, and the chosen type
                // returns under request code 8.
                MasterActivity.launchForResult(this, "", ttvType.getNum(), ttvType.getText(), 8);
                break;

            case R.id.ttv_receive_type:
                Bundle bundle = new Bundle();
                // Passes the loaded payment methods and the current method code; the chosen entry
                // returns under request code 12.
                bundle.putParcelableArrayList("type_entity", (ArrayList<? extends Parcelable>) paymentTyps);
                bundle.putInt("choose_type", 3);
                bundle.putString("choose", ttvReceiveType.getReserve1());
                startActivityForResult(TypeChooseActivity.class, bundle, 12);
                break;
            case R.id.ttv_proj:
                /**工程 Code,选择工程Id */
                ProjectChooseActivity.launchForResult(this,item_projs.getId(),6);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results are ignored, so the widgets keep their previous
        // values.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    // The id is stored as text because ApproverView keeps it as a string;
                    // checkText later requires both the id and the name.
                    OperatorUserEntity item = data.getParcelableExtra("CHOOSE_OFFICER");
                    approver.setUsetId("" + item.getRequestorUserId());
                    approver.setUserName(item.getRequestor());
                    approver.setApproveNameAndHead(item.getRequestor(), item.getPhotoGraph(), item.getGender());
                    break;
                case 16:
                    if (data != null) {
                        String result4 = data.getStringExtra("result");
                        // Recognized speech is appended to the existing text; a null result would
                        // be appended as the text "null".
                        vetReason.setText(vetReason.getText() + result4);
                    }
                    break;
                case 17:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                case 992:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A newly chosen applicant triggers a server lookup whose answer updates the
                    // applicant block in fuivData.
                    setNewApplicant(String.valueOf(operatorUserEntity.getRequestorUserId()));
                    break;
                case 994:
                    ArrayList<String> pics = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(pics);
                    break;
                case 998:
                    if (data != null) {
                        // The organization picks 998, 997, 993 and 996 each pass a different
                        // entity type to fuivData.setData. 993 and 991 read the CHOOSE_ITEM key,
                        // while the others read CHOOSEITEM.
                        BranchOfficeEntity entity10 = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(entity10);
                    }
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity entity10 = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(entity10);
                    }
                    break;
                case 993:
                    if (data != null) {
                        AreaOfficeEntity entity10 = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(entity10);
                    }
                    break;
                case 996:
                    if (data != null) {
                        GroupEntity entity10 = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(entity10);
                    }
                    break;
                case 991:
                    if (data != null) {
                        AreaOfficeEntity entity = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setLocationData(entity);
                    }
                    break;

                case 7:
                    snapView.setText(data.getStringExtra("NAME"));
                    snapView.setReserve1("" + data.getIntExtra("NAMEID", 0));
                    break;
                case 8:
                    // The id becomes "0" when NAMEID is missing, because getIntExtra falls back to
                    // 0.
                    ttvType.setText(data.getStringExtra("NAME"));
                    ttvType.setReserve1("" + data.getIntExtra("NAMEID", 0));
                    break;
                case 15:
                    // IdNameUtil joins the chosen officers into one name string and one id string,
                    // sent as CcUsersName and CcUsersId.
                    ArrayList<OperatorUserEntity> operatorUserEntities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(operatorUserEntities));
                    ttvCc.setReserve1(IdNameUtil.getUserId(operatorUserEntities));
                    break;
                case 12:
                    PaymentTypeEntity paymentTypeEntity = data.getParcelableExtra("type");
                    // The method text and its code are stored together, so ReceiveMethod and
                    // ReceiveMethodId stay paired.
                    ttvReceiveType.setText(paymentTypeEntity.getPayMode());
                    ttvReceiveType.setReserve1(paymentTypeEntity.getPayCode());
                    break;
                case 187:
                    String text = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    reserved.setChooseText(text, name);
                    break;
                case 4:
                    ClientEntity.ClientMain clientMain = data.getParcelableExtra("CHOOSEITEM");
                    // The client shows as code/name, and the id goes to reserve1 for ClientId.
                    ttvClient.setReserve1(""+ clientMain.getId());
                    ttvClient.setText(StringUtil.addStr(clientMain.getCode(), clientMain.getName(), "/"));
                    break;
                case 5:
                    break;
                case 6:
                    // The whole project entity is replaced, so the manager fields come from the
                    // chooser's entity. The text shows number/name.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 9:
                    // Several invoice forms can be chosen. Each is shown as serial/reason, and
                    // formTaskIdAppend combines their task ids into reserve1, which is sent as
                    // InvoiceAppNumber.
                    ArrayList<InvoiceFormEntity> invoiceList =  data.getParcelableArrayListExtra("DATA");

                    tlvInvoiceForm.setText(Stream.of(invoiceList).map(invoiceFormEntity ->
                            StringUtil.addStr(invoiceFormEntity.getSerialNo(), invoiceFormEntity.getReason(), "/")).toList());
                    tlvInvoiceForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(invoiceList).map(invoiceFormEntity -> invoiceFormEntity.getTaskId()).toList()));
                    break;
            }
        }
    }


    /**
     * 选择合同后，根据合同加载收款数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContract(ContractInvoiceEntity entity) {
        // The contract shows as number/name. The number goes to reserve1 for ContractNo, and the
        // contract task id goes to num for ContractAppNumber.
        ttvContractName.setText(StringUtil.addStr(entity.getContractNo(), entity.getContractName(), "/"));
        ttvContractName.setReserve1(entity.getContractNo());
        ttvContractName.setNum(entity.getTaskId());
        // A blank contract number is passed on purpose. In getInvocesByContract this makes the
        // reply overwrite the project, dates and amounts as well as the receipt history.
        getInvocesByContract(entity.getTaskId(),taskId,"");

    }

        /**
         * 获取发票表单
         */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInvoiceForm(InvoiceFormEntity entity) {
        // One invoice form chosen through an event replaces any multi-select result from request
        // code 9, and reserve1 then holds a single task id.
        tlvInvoiceForm.setText(StringUtil.addStr(entity.getSerialNo(),entity.getReason(),"/") );
        tlvInvoiceForm.setReserve1(entity.getTaskId()+"");
        // The client is replaced only when the invoice carries a positive client id. The bank name
        // and account are overwritten every time, even with empty values.
        if(entity.getClientId() > 0){
            ttvClient.setText(entity.getClientName());
            ttvClient.setReserve1(""+entity.getClientId());
        }
        ttvBankNamme.setText(entity.getBankName());
        ttvBankAccount.setText(entity.getBankAccount());

    }


    /**
     * 获取表单数据
     */

    public void getFormData() {
        // Loads the form layout, values and option lists. The progress indicator is shown in start
        // and hidden in complite.
        NetAPI.getReceiveData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                // The option lists are stored before initViewShow runs, because the currency
                // default below and the choosers depend on them.
                FormCreateEntity entity = new Gson().fromJson(data, FormCreateEntity.class);
                currencys = entity.getCurrencys();
                paymentTyps = entity.getPaymentTyps();
                receiveBillInvoiceStatus = entity.getReceiveBillInvoiceStatus();
                // initViewShow runs first: it sets ttvContractName's num and ttvCurrency's text,
                // which the checks below read.
                initViewShow(entity.getFormFields().getMainFld());
                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());
                // The server's flow id replaces the one from the intent, and the title is derived
                // from it.
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // num is non-zero only when the form carried a ContractAppNumber. The contract
                // number goes in as piNo, so when it is non-blank only the history reloads and the
                // stored project and amount fields are kept.
                if(ttvContractName.getNum() != 0){
                    getInvocesByContract(ttvContractName.getNum(),taskId,ttvContractName.getReserve1());
                }
                // The default currency is applied only when the form had none. The loop has no
                // break, so with several entries where stdMoney is 1, the last one wins.
                if(StringUtil.isBlank(ttvCurrency.getText())){
                    if(currencys!= null && currencys.size()>0){
                        for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencys){
                            if(currencysEntity.getStdMoney() == 1){
                                ttvCurrency.setText(currencysEntity.getCurrency());
                                ttvCurrency.setReserve1(currencysEntity.getCurrencyCode());
                                tetHuilv.setText(currencysEntity.getExchangeRate());
                            }
                        }
                    }
                }
                // A directType of 0 hides direct routing. Any other value shows it only in
                // approver flow 33 and otherwise leaves the layout's visibility as it is.
                if (entity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else {
                    if (pageType == 33) {
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Maps server field descriptors to widgets by field name: visibility, title, value, hint,
     * required status and hidden ids. Unknown names are ignored. Because the helper writes
     * non-blank values as text, the order of fields in the list matters where an id field and a
     * name field share one widget.
     */
    public void initViewShow(List<ViewInfoEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (ViewInfoEntity entity : list) {
            switch (entity.getFieldName()) {

                case "Reason":
                    setViewShow(entity, vetReason);
                    setViewHintAndTitle(entity, vetReason);
                    break;

                case "Amount":
                    setViewShow(entity, tetAmount);
                    setViewHintAndTitle(entity, tetAmount);
                    break;

                // Currency sets the display text, but CurrencyCode passes ttvCurrency through
                // setViewHintAndTitle, which writes its own non-blank value as text. Whichever of
                // the two comes later decides what is shown.
                case "Currency":
                    ttvCurrency.setText(entity.getFieldValue());
                    break;
                case "CurrencyCode":
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    ttvCurrency.setReserve1(entity.getFieldValue());
                    break;
                case "ExchangeRate":
                    setViewShow(entity, tetHuilv);
                    setViewHintAndTitle(entity, tetHuilv);
                    break;

                case "LocalCyAmount":
                    setViewShow(entity, ttvBamount);
                    setViewHintAndTitle(entity, ttvBamount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(entity, ttvCapAmount);
                    setViewHintAndTitle(entity, ttvCapAmount);

                    break;
                // Id-only fields set just reserve1; the matching name field sets the visible text.
                case "ReceiveMethodId":
                    ttvReceiveType.setReserve1(entity.getFieldValue());

                    break;
                case "ReceiveMethod":
                    setViewShow(entity, ttvReceiveType);
                    setViewHintAndTitle(entity, ttvReceiveType);
                    break;
                case "ReceiveDate":
                    setViewShow(entity, ttvReceiveDate);
                    setViewHintAndTitle(entity, ttvReceiveDate);
                    // A new form with no receive date defaults to today, formatted yyyy/MM/dd.
                    if(StringUtil.isBlank(entity.getFieldValue())){
                        ttvReceiveDate.setText(TimeUtile.CurrentDataFromat("yyyy/MM/dd"));
                    }
                    break;

                case "ReceiveTypeId":
                    ttvType.setReserve1(entity.getFieldValue());
                    break;
                case "ReceiveType":
                    setViewShow(entity, ttvType);
                    setViewHintAndTitle(entity, ttvType);
                    // The master id kept in num is what the type chooser receives as its current
                    // selection.
                    ttvType.setNum(entity.getMasterId());
                    break;

                case "ContractNo":
                    if(!StringUtil.isBlank(entity.getFieldValue())){
                        ttvContractName.setReserve1(entity.getFieldValue());
                    }
                    break;
                case "ContractAppNumber":
                    if(!StringUtil.isBlank(entity.getFieldValue())){
                        // Parsed as an int; this non-zero num is what makes getFormData reload the
                        // contract history afterwards.
                        ttvContractName.setNum(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ContractName":
                    setViewShow(entity, ttvContractName);
                    setViewHintAndTitle(entity, ttvContractName);
                    // The text is set again after the helper, so a blank contract name clears the
                    // widget, which the helper alone would not do.
                    ttvContractName.setText(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    // The helper has already written a non-blank id as ttvProj's text; the name
                    // appears only if ProjName comes after ProjId. A blank id maps to project id
                    // 0.
                    ttvProj.setReserve1(entity.getFieldValue());
                    item_projs.setId(StringUtil.isBlank(entity.getFieldValue())? 0:Integer.parseInt(entity.getFieldValue()));
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    // A blank manager id is stored as "0", so getFormMainDate always has a numeric
                    // string to send.
                    item_projs.setProjMgrUserId(StringUtil.isBlank(entity.getFieldValue())? "0":entity.getFieldValue());

                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "ContractDate":
                    setViewShow(entity, ttvContractDate);
                    setViewHintAndTitle(entity, ttvContractDate);
                    break;
                case "ContEffectiveDate":
                    setViewShow(entity, ttvContractValid);
                    setViewHintAndTitle(entity, ttvContractValid);
                    break;
                case "ContExpiryDate":
                    setViewShow(entity, ttvContractValidEnd);
                    setViewHintAndTitle(entity, ttvContractValidEnd);
                    break;
                case "ContAmount":
                    setViewShow(entity, ttvContractAmount);
                    setViewHintAndTitle(entity, ttvContractAmount);

                    // The amounts are shown formatted, and getFormMainDate removes commas from
                    // these texts before sending them.
                    ttvContractAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "RepaidAmount":
                    setViewShow(entity, ttvContractPaidAmount);
                    setViewHintAndTitle(entity, ttvContractPaidAmount);

                    ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "UnpaidAmount":
                    setViewShow(entity, ttvContractUnpayAmount);
                    setViewHintAndTitle(entity, ttvContractUnpayAmount);

                    ttvContractUnpayAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "InvoiceAppNumber":
                    setViewShow(entity, tlvInvoiceForm);
                    setViewHintAndTitle(entity, tlvInvoiceForm);
                    // Holds the invoice task ids in the same form that the code 9 result and
                    // getInvoiceForm write to reserve1.
                    tlvInvoiceForm.setReserve1(entity.getFieldValue());
                    break;
                case "InvoiceAppInfo":
                    tlvInvoiceForm.setText(entity.getFieldValue());
                    break;
                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    // As with the project, the helper may first show the id as text, and
                    // ClientName must come after it to show the name.
                    ttvClient.setReserve1(entity.getFieldValue());
                    break;
                case "ClientName":
                    ttvClient.setText(entity.getFieldValue());
                    break;
                case "BankName":
                    setViewShow(entity, ttvBankNamme);
                    setViewHintAndTitle(entity, ttvBankNamme);
                    break;
                case "BankAccount":
                    setViewShow(entity, ttvBankAccount);
                    setViewHintAndTitle(entity, ttvBankAccount);
                    break;
                case "Remark":
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;

                case "Attachments":// 初始化图片等附件视图
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);

                    // The description is set as the title even when blank, unlike the helper,
                    // which skips blank descriptions.
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the container visible; the other reserved fields are
                    // added to it whatever its visibility.
                    reserved.setVisibility(View.VISIBLE);
                    reserved.setReserved(entity);
                    break;
                case "Reserved2":
                    reserved.setReserved(entity);
                    break;
                case "Reserved3":
                    reserved.setReserved(entity);
                    break;
                case "Reserved4":
                    reserved.setReserved(entity);
                    break;
                case "Reserved5":
                    reserved.setReserved(entity);
                    break;
                case "Reserved6":
                    reserved.setReserved(entity);
                    break;
                case "Reserved7":
                    reserved.setReserved(entity);
                    break;
                case "Reserved8":
                    reserved.setReserved(entity);
                    break;
                case "Reserved9":
                    reserved.setReserved(entity);
                    break;
                case "Reserved10":
                    reserved.setReserved(entity);
                    break;
                case "CompanyId":
                    companyId = entity.getFieldValue();
                    break;
                case "FirstHandlerUserId":
                    // The approver id is stored only when non-empty, so a preset approver from the
                    // form survives blank fields.
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())){
                        approver.setUsetId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        approver.setUserName(entity.getFieldValue());
                        approver.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    approver.setApproverHead(entity);
                    break;
                case "FirstHandlerGender":
                    approver.setGender(entity);
                    break;
                // The approver is added to viewList directly because setViewHintAndTitle is not
                // called for it. checkText recognizes it by identity, not by type.
                case "ApprovalMode":
                    setViewShow(entity, approver);
                    if (entity.getIsShow() == 1) {
                        viewList.add(approver);
                    }
                    break;

                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
            }
        }
    }

    /**
     * 设置前端显示是否显示
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        // Only isShow values 0 and 1 change visibility; any other value leaves the layout's
        // default in place.
        if (entity == null || view == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置title和hint
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // Each widget family gets the same steps: a non-blank description sets the title, a
        // non-blank value sets the text, and isRequired picks the hint. A value of 1 also
        // registers the widget in viewList, while values other than 0 or 1 leave the hint and
        // registration untouched.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                // Pickers get the choose suffix on their hint, while typed fields further down get
                // the required suffix.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }

        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleListView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleListView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.approve_required_choose));
                }
            }

        } else if (view instanceof TitleEditText) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());

                }
            } else if (entity.getIsRequired() == 1) {
                // TitleEditText puts its hint on the inner content field through setContentHint,
                // not on the title.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {

                ((DateAndTimeView) view).setDateAndTime(entity.getFieldValue());
            }
            // Date-time widgets get no hint; being required only registers them for checkText.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {

                ((VoiceEditText) view).setText(entity.getFieldValue());
            }

            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());

                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Any other view, such as the attachment view, is only registered when required, and
            // checkText then applies its type-specific test.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }


    /**
     * 获取流程图
     */

    private void getProcList() {
        // Fetches the approval trail for this task; list stays hidden unless the reply is
        // non-empty.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    ProcListEntity procListEntity = new Gson().fromJson(data, ProcListEntity.class);
                    list.setData(procListEntity.getTaskProcListEntity());
                    list.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

        }, TAG);
    }

    /**
     * Prepends the applicant-block widgets and appends the reserved widgets that report themselves
     * as required. Callers pass viewList itself, so both additions land in the same list. It then
     * returns false at the first empty widget, after showing a toast built from its title.
     */
    public boolean checkText(List<View> list) {
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(reserved.getIsRequired());
        for (View view : list) {
            if (view instanceof TitleTextView) {
                TitleTextView ttv = (TitleTextView) view;
                // Only null or exactly empty text fails here; text made only of spaces passes.
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText tet = (TitleEditText) view;
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view == approver) {
                // The approver needs both an id and a name, so a name typed without a picker
                // selection fails.
                if (StringUtil.getInstance().isNullStr(approver.getUsetId()) || StringUtil.isBlank(approver.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText voiceEditText = (VoiceEditText) view;
                if (voiceEditText.getText() == null || voiceEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + voiceEditText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // At least one image or file must be attached when attachments are required.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Wraps the main-table values in a FormDataEntity; its JSON is what save, submit, approve and
     * routing send.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        return dataEntity;
    }

    /**
     * Builds two index-aligned lists, each name followed at once by its value. Adding or removing
     * a field means touching both lists in the same place, or every later value shifts onto the
     * wrong name.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_ReceiveBill");
        List<String> nameList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();
        nameList.add("Reason");
        valueList.add(vetReason.getText());

        nameList.add("Amount");
        valueList.add(StringUtil.getIntString(tetAmount.getText()));

        nameList.add("CurrencyCode");
        valueList.add(ttvCurrency.getReserve1());
        nameList.add("Currency");
        valueList.add(ttvCurrency.getText());
        nameList.add("ExchangeRate");
        valueList.add(tetHuilv.getText());


        nameList.add("LocalCyAmount");
        // The local amount is displayed with thousands separators, so commas are removed before
        // the number is sent.
        valueList.add(StringUtil.getIntString(ttvBamount.getText().replace(",", "")));
        nameList.add("CapitalizedAmount");
        valueList.add(ttvCapAmount.getText());

        nameList.add("ReceiveDate");
        valueList.add(StringUtil.getNullString(ttvReceiveDate.getText()));

        nameList.add("ReceiveMethodId");
        valueList.add(StringUtil.getIntString(ttvReceiveType.getReserve1()));

        nameList.add("ReceiveMethod");
        valueList.add(StringUtil.getNullString(ttvReceiveType.getText()));

        nameList.add("ReceiveType");
        valueList.add(StringUtil.getNullString(ttvType.getText()));
        nameList.add("ReceiveTypeId");
        valueList.add(ttvType.getReserve1());


        nameList.add("ContractNo");
        valueList.add(ttvContractName.getReserve1());
        nameList.add("ContractAppNumber");
        // Sent as "0" when no contract has been chosen, because num starts at 0.
        valueList.add(""+ttvContractName.getNum());
        nameList.add("ContractName");
        valueList.add(ttvContractName.getText());
        nameList.add("ProjId");
        valueList.add(StringUtil.getIntString(""+item_projs.getId()));
        nameList.add("ProjName");
        valueList.add(ttvProj.getText());
        nameList.add("ProjMgrUserId");
        valueList.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        nameList.add("ProjMgr");
        valueList.add(item_projs.getProjMgr());
        nameList.add("ContEffectiveDate");
        valueList.add(StringUtil.getNullString(ttvContractValid.getText()));
        nameList.add("ContExpiryDate");
        valueList.add(StringUtil.getNullString(ttvContractValidEnd.getText()));
        nameList.add("ContAmount");
        valueList.add(StringUtil.getIntString(ttvContractAmount.getText().replace(",", "")));
        nameList.add("RepaidAmount");
        valueList.add(StringUtil.getIntString(ttvContractPaidAmount.getText().replace(",", "")));
        nameList.add("UnpaidAmount");
        valueList.add(StringUtil.getIntString(ttvContractUnpayAmount.getText().replace(",", "")));
        nameList.add("InvoiceAppNumber");
        valueList.add(StringUtil.getIntString(tlvInvoiceForm.getReserve1()));
        nameList.add("InvoiceAppInfo");
        valueList.add(tlvInvoiceForm.getText());
        nameList.add("ClientId");
        valueList.add(StringUtil.getIntString(ttvClient.getReserve1()));
        nameList.add("ClientName");
        valueList.add(ttvClient.getText());
        nameList.add("BankName");
        valueList.add( ttvBankNamme.getText());
        nameList.add("BankAccount");
        valueList.add( ttvBankAccount.getText());
        nameList.add("Remark");
        valueList.add(vetRemark.getText());

        nameList.add("Attachments");
        valueList.add(ppfvView.getAttachments());

        nameList.add("CompanyId");
        valueList.add(companyId);

        nameList.add("Reserved1");
        // Each reserved value is cast to String, so a reserved widget must return a String or null
        // for its key, or the cast throws.
        valueList.add((String) reserved.getValuesFromKey("Reserved1"));
        nameList.add("Reserved2");
        valueList.add((String) reserved.getValuesFromKey("Reserved2"));
        nameList.add("Reserved3");
        valueList.add((String) reserved.getValuesFromKey("Reserved3"));
        nameList.add("Reserved4");
        valueList.add((String) reserved.getValuesFromKey("Reserved4"));
        nameList.add("Reserved5");
        valueList.add((String) reserved.getValuesFromKey("Reserved5"));
        nameList.add("Reserved6");
        valueList.add((String) reserved.getValuesFromKey("Reserved6"));
        nameList.add("Reserved7");
        valueList.add((String) reserved.getValuesFromKey("Reserved7"));
        nameList.add("Reserved8");
        valueList.add((String) reserved.getValuesFromKey("Reserved8"));
        nameList.add("Reserved9");
        valueList.add((String) reserved.getValuesFromKey("Reserved9"));
        nameList.add("Reserved10");
        valueList.add((String) reserved.getValuesFromKey("Reserved10"));


        nameList.add("FirstHandlerUserId");
        valueList.add(approver.getUsetId());
        nameList.add("FirstHandlerUserName");
        valueList.add(approver.getUserName());
        nameList.add("CcUsersId");
        valueList.add(ttvCc.getReserve1());
        nameList.add("CcUsersName");
        valueList.add(ttvCc.getText());


        entity.setFieldNames(nameList);
        entity.setFieldValues(valueList);
        // fuivData adds the applicant-block fields to the same entity after the main fields are
        // set.
        fuivData.getValuesByKey(entity, 25);

        return entity;
    }

    /**
     * 保存
     */
    private void saveForm() {
        // On success the screen closes and the applicant's own list opens with ISNOTSUBMIT set.
        // Errors are shown as a toast and the screen stays open.
        FormDataEntity formDataEntity = getDataFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0025", "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean msgBean) {
                TostUtil.show(msgBean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 提交申请表单
     */
    private void submitForm() {
        FormDataEntity formDataEntity = getDataFormLocal();
        // On success the screen closes and the receipt detail opens for the task id returned by
        // the server. That id is parsed as an int, so a non-numeric value throws
        // NumberFormatException.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0025", "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean msgBean) {
                TostUtil.show(msgBean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(msgBean.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(ReceiveBillInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //审批通过
    private void approveForm() {
        // Flow 44 approves directly with the current form values and then opens the detail screen
        // for the returned task. Flow 33 makes no request here and hands the form JSON to
        // BackReasonActivity.
        if (pageType == 44) {
            FormDataEntity formDataEntity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0025", formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(RequestMsgBean msgBean) {
                    TostUtil.show(msgBean.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(msgBean.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(ReceiveBillInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String msg, Exception e) {
                    TostUtil.show(msg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        } else if (pageType == 33) {
            // No request is made in this branch, so any progress indicator is dismissed before
            // leaving for BackReasonActivity.
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, "F0025", getDataFormLocal().toJson(), "", "", "");
        }
    }
    /**
     * Direct routing makes no request here; the form JSON, flow id, task and step go to
     * BackReasonActivity.launch2.
     */
    public void bpmDirect() {
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0025", flowGuid, taskId, procId, getDataFormLocal().toJson(),
                "", "");

    }

        /**
         * 根据合同获取发票
         */
        public void getInvocesByContract(int piTaskId,int piTaskId2,String piNo) {
            // piTaskId is the contract's task id and piTaskId2 is this form's. A blank piNo means
            // a newly picked contract, so the reply also fills the project and contract fields; a
            // non-blank one refreshes only the receipt history.
            NetAPI.getInvoicesByContractInReceive(piTaskId+"", piTaskId2+"",piNo, "F0025", new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String data) {
                    ReceiveByContractEntity entity = new Gson().fromJson(data,ReceiveByContractEntity.class);
                    if(entity != null ){
                        // The paid amount is filled from invoiceAmount and the unpaid amount from
                        // noInvoiceAmount. The project manager id is stored as text to match
                        // ProjsEntity.
                        if(StringUtil.isBlank(piNo)){
                                ttvProj.setText(entity.getProjName());
                                item_projs.setProjName(entity.getProjName());
                                item_projs.setId(entity.getProjId());
                                item_projs.setProjMgr(entity.getProjMgr());
                                item_projs.setProjMgrUserId(""+entity.getProjMgrUserId());
                                ttvContractValid.setText(entity.getEffectiveDate());
                                ttvContractValidEnd.setText(entity.getExpiryDate());
                                ttvContractAmount.setText(MoneyUtils.defaultformatMoney(entity.getContractAmount()));
                                ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(entity.getInvoiceAmount()));
                                ttvContractUnpayAmount.setText(MoneyUtils.defaultformatMoney(entity.getNoInvoiceAmount()));
                        }
                        // The history list is shown only when the contract has earlier receipts;
                        // otherwise it is emptied and hidden, so rows from a previous contract do
                        // not remain.
                        if(entity.getReceiveBillHistory() != null && entity.getReceiveBillHistory().size() > 0){
                            rvReceiveBill.setVisibility(View.VISIBLE);
                            historyEntities.clear();
                            historyEntities.addAll(entity.getReceiveBillHistory());
                            receiveHistoryAdapter.notifyDataSetChanged();
                        }else{
                            rvReceiveBill.setVisibility(View.GONE);
                            historyEntities.clear();
                            receiveHistoryAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onErro(String msg, Exception e) {
                    TostUtil.show(msg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        }

    /**
     * Fetches the newly chosen applicant's details and passes the operator user to fuivData;
     * failures leave the current applicant data as it was.
     */
    public void setNewApplicant(String requestorUserId){
        NetAPI.getPerformanceUserInfo(requestorUserId, "F0025", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                FormCreateEntity operatorUserEntity = new Gson().fromJson(data,FormCreateEntity.class);
                fuivData.setUserData(operatorUserEntity.getOperatorUser());

            }

            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * Left empty; the title is set from the flow id in getFormData.
     */
    @Override
    protected void initTitle() {
    }

    @Override
    public void onClick(View view) {
    }
}
