/*
 * Shows two tabs of expense records: personal expense entries and payment entries, each in its own
 * pull-to-refresh list. Each list is filled by a NetAPI request whose JSON reply is parsed with
 * Gson into an entity. Its items are copied into the list that backs that tab's adapter, and the
 * section amounts are written to the header views. The grand total is rebuilt from the text those
 * amount views currently show, so each reply's total depends on whatever the other request last
 * wrote. Screens opened for a result or via the add-other link cause one or both lists to be
 * fetched again when the user returns.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseAllEntity;
import com.welmelin.telmevel.entity.ExpensePaymentEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.PaymentExpenseDataEntiy;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.PaymentFeeActivity;
import com.welmelin.telmevel.ui.expenses.adapter.ExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExpenseRecordsActivity extends BaseActivity {
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_person_amount)
    TextView tvPersonAmount;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.v_person_line)
    View vPersonLine;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.v_payment_line)
    View vPaymentLine;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Each tab has its own list, refresh frame, load-more container, backing list and adapter; the
     * unsuffixed set serves the personal tab and the "2" set serves the payment tab.
     */
    private ListView mListView;
    private ListView mListView2;
    private List<ExpenseRecordEntity> mRecordsEntity;
    private ExpenseRecordsAdapter adapter;
    private PtrFrameLayout mPtrFrame;
    private PtrFrameLayout mPtrFrame2;
    private LoadMoreListViewContainer loadMore;
    private LoadMoreListViewContainer loadMore2;
    private ExpenseRecordsAdapter adapter2;
    private List<ExpenseRecordEntity> paymentEntities;
    private ImageView add;
    /**
     * Filter choices from ConditionalSelectionActivity; they start as the "all" string in initData
     * and are sent back to that screen when the personal filter is reopened.
     */
    private String ischooseType;
    private TypeHelper typeHelper;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    private String ischoose = "";
    /**
     * Last filter code received; it is kept across results but is not reused by the unfiltered
     * reloads.
     */
    private String expenseCode = "";
    /**
     * Set when the add-other screen is opened with plain startActivity, which returns no result,
     * so onResume knows to refetch both lists once.
     */
    private boolean isLoad = false;
    private TextView addOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_expense_records);
        // The views are looked up here because the refresh handlers set up in initPtrframe read
        // these fields.
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        mListView = (ListView) findViewById(R.id.lv_listView);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);

        mPtrFrame2 = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame2);
        mListView2 = (ListView) findViewById(R.id.lv_listView2);
        loadMore2 = (LoadMoreListViewContainer) findViewById(R.id.loadMore2);

        add = (ImageView) findViewById(R.id.btn_add);

        addOther = (TextView) findViewById(R.id.tv_addother);
        initPtrframe();

        // Starts on the personal tab and fetches payment records straight away; initPtrframe also
        // schedules auto-refreshes for both frames.
        setStatus(1);
        getPaymentRecords("");
    }


    /**
     * Both frames are set up the same way: a custom pull check, a refresh that refetches that
     * tab's records, an automatic refresh posted 100 ms later, and a load-more handler.
     */
    private void initPtrframe() {
        TempUtils.setRefreshParams(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                // Refresh is allowed only when the list is at its top. If item 0 is visible and
                // its top is at 0 or below, the pull starts; a top of -20 means it is partly
                // scrolled off and the pull is refused. Other cases fall back to the library's
                // default check.
                int firstvisibleItem = mListView.getFirstVisiblePosition();
                if (firstvisibleItem == 0) {
                    View firstView = mListView.getChildAt(firstvisibleItem);
                    if (firstView != null) {
                        return firstView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mListView, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull on the personal list always fetches with no type and no code, so a filter
                // chosen earlier is not reapplied.
                getCostRecords("", "");
            }
        });
        // Posted with a delay so the refresh starts once the frame has been laid out; its refresh
        // handler then runs the fetch.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(this, loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more finishes at once with no new data and no more pages, so these lists
                // are never paged.
                loadMore.loadMoreFinish(false, false);
            }
        });

        TempUtils.setRefreshParams(this, mPtrFrame2);
        mPtrFrame2.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                int firstvisibleItem = mListView2.getFirstVisiblePosition();
                if (firstvisibleItem == 0) {
                    View firstView = mListView2.getChildAt(firstvisibleItem);
                    if (firstView != null) {
                        return firstView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mListView2, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull on the payment list reloads it with an empty code, dropping any payment
                // filter.
                getPaymentRecords("");
            }
        });
        mPtrFrame2.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame2.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(this, loadMore2);
        loadMore2.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore2.loadMoreFinish(false, false);
            }
        });
    }

    @Override
    public void initData() {
        // Both filter fields start as the "all" label; onActivityResult compares ischoose against
        // this same resource to choose a type code.
        ischooseType = getString(R.string.all);
        ischoose = getString(R.string.all);
        typeHelper = new TypeHelper(this);
        mRecordsEntity = new ArrayList<>();
        // Each adapter wraps its own list, so clearing and refilling that list and calling
        // notifyDataSetChanged is how results reach the screen.
        adapter = new ExpenseRecordsAdapter(this, typeHelper, mRecordsEntity);
        mListView.setAdapter(adapter);

        paymentEntities = new ArrayList<>();
        adapter2 = new ExpenseRecordsAdapter(this, typeHelper, paymentEntities);
        mListView2.setAdapter(adapter2);

    }

    @Override
    public void initListener() {
        add.setOnClickListener(this);
        llPerson.setOnClickListener(this);
        llPayment.setOnClickListener(this);
        addOther.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes mRecordsEntity directly because the adapter is built on
                // that same list.
                ExpenseRecordEntity entityitem = adapter.getItem(i);
                // In edit mode a tap only flips the item's checked flag. Otherwise the entry opens
                // in NewExpenseActivity with request code 10, and returning with RESULT_OK reloads
                // the personal list. The entry's type string must be numeric, since
                // Integer.parseInt throws otherwise.
                if (adapter.isEdit()) {
                    if (mRecordsEntity.get(i).isChecked()) {
                        mRecordsEntity.get(i).setChecked(false);
                    } else {
                        mRecordsEntity.get(i).setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ACTION", 2);
                    bundle.putInt("FROMTYPE", 10);
                    bundle.putInt("ID", entityitem.getId());
                    bundle.putInt("COSTTYPE", Integer.parseInt(entityitem.getType()));
                    startActivityForResult(NewExpenseActivity.class, bundle, 10);
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                final ExpenseRecordEntity entity = adapter.getItem(i);
                // The type is parsed before the dialog is shown, so the delete button can pass it
                // as an int.
                final int type = Integer.parseInt(adapter.getItem(i).getType());
                new CommonDialog(ExpenseRecordsActivity.this, "", getString(R.string.qingxuanzexiayibudongzuo),
                        getString(R.string.cancel), getString(R.string.copy), getString(R.string.delete),
                        new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                dismissDialog();
                            }
                        }, new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // Copy opens the entry with ACTION 1 and ISCOPY 1 under request code 10,
                        // so an OK result reloads the personal list.
                        Bundle bundle = new Bundle();
                        bundle.putInt("ACTION", 1);
                        bundle.putInt("FROMTYPE", 0);
                        bundle.putInt("COSTTYPE", Integer.parseInt(entity.getType()));
                        bundle.putInt("ISCOPY", 1);
                        bundle.putInt("ID", entity.getId());
                        startActivityForResult(NewExpenseActivity.class, bundle, 10);
                    }
                }, new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        if (entity != null) {
                            deleteRecords(entity.getId(), type, entity.getDriveCarId(), entity.getDidiOrderId(),
                                    entity.getOrderId(), entity.getDataSource());
                        }

                    }
                }).show();


                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });

        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ExpenseRecordEntity entity = adapter2.getItem(i);
                // Payment items toggle their checked flag in edit mode, but tv_flag only switches
                // edit mode on the personal adapter. Outside edit mode the payment detail is
                // fetched before its screen opens.
                if (adapter2.isEdit()) {
                    if (paymentEntities.get(i).isChecked()) {
                        paymentEntities.get(i).setChecked(false);
                    } else {
                        paymentEntities.get(i).setChecked(true);
                    }
                    adapter2.notifyDataSetChanged();
                } else {
                    getPaymentExpenseUser(entity.getId());
                }

            }
        });
        mListView2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                new CommonDialog(ExpenseRecordsActivity.this, "请确认删除", null,
                        getString(R.string.cancel), getString(R.string.sure),
                        new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                // Position i is read when the confirm button is pressed, using the
                                // payment list as it is at that moment.
                                deletePaymentRecords(paymentEntities.get(i).getId());
                            }
                        }).show();
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 1);
                bundle.putInt("FROMTYPE", 0);
                bundle.putInt("COSTTYPE", 1);
                // Request code 0 makes an OK result reload the personal list.
                startActivityForResult(NewExpenseActivity.class, bundle, 0);
                break;
            case R.id.ll_person:
                // The tab choice only changes colours and visibility; neither list is fetched
                // again here.
                setStatus(1);
                break;
            case R.id.ll_payment:
                setStatus(2);
                break;
            case R.id.tv_addother:
                //进入其他报销单页面
                startActivity(OtherExpenseActivity.class);
                isLoad = true;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are refetched unfiltered, and the flag is cleared so later resumes do not
        // repeat the requests.
        if (isLoad) {
            getCostRecords("", "");
            getPaymentRecords("");
            isLoad = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored, so a cancelled screen leaves the lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://新建的消费状态返回的值
                    getCostRecords("", "");
                    break;
                // The chosen label is mapped to a type code: "all" gives "", travel gives "1",
                // daily gives "2" and independent gives "3". For example, choosing the daily label
                // calls getCostRecords("2", expenseCode). A label matching none of these sends no
                // request, although the fields are still updated.
                case 1: //从筛选页面返回的筛选的类型
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("RESULT");
                        ischoose = bundle.getString("ischoose");
                        ischooseType = bundle.getString("ischooseType");
                        expenseCode = bundle.getString("expenseCode");
                        if (ischoose.equals(getString(R.string.all))) {
                            getCostRecords("", expenseCode);
                        } else if (ischoose.equals(getString(R.string.expense_travel))) {
                            getCostRecords("1", expenseCode);
                        } else if (ischoose.equals(getString(R.string.expense_daily))) {
                            getCostRecords("2", expenseCode);
                        } else if (ischoose.equals(getString(R.string.expense_independent))) {
                            getCostRecords("3", expenseCode);
                        }
                    }

                    break;
                case 2:
                    // The payment filter returns only a code, which is passed straight to
                    // getPaymentRecords.
                    if (data != null) {

                        Bundle bundle = data.getBundleExtra("RESULT");
                        expenseCode = bundle.getString("expenseCode");
                        getPaymentRecords(expenseCode);
                    }

                    break;

                case 3:
                    getPaymentRecords("");
                    break;
                // Codes 10, 11 and 12 fall through to the same unfiltered reload of the personal
                // list.
                case 10://启动编辑页面后的回调刷新
                case 11:
                case 12:

                    getCostRecords("", "");
                    break;

            }
        }

    }

    /**
     * 报销记账
     *
     * @param type
     * @param expenseCode
     */
    public void getCostRecords(String type, String expenseCode) {
        // Type and code are passed to the request unchanged; empty strings are what every
        // unfiltered caller sends.
        NetAPI.expuserget(type, expenseCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtil.D("result", result);
                // Stops here if the activity was destroyed while the request ran, so no views or
                // lists are touched afterwards.
                if (isDestroy()) {
                    return;
                }
                ExpenseAllEntity expenseAllEntity = new Gson().fromJson(result, ExpenseAllEntity.class);
                if (expenseAllEntity == null) {
                    return;
                }

                // This reply carries both section totals, so the payment amount is overwritten
                // here as well as in getPaymentRecords.
                tvPersonAmount.setText(MoneyUtils.defaultformatMoney(expenseAllEntity.getApplyTotalAmount()));
                tvPaymentAmount.setText(MoneyUtils.defaultformatMoney(expenseAllEntity.getPaymentTotalAmount()));
                // The list is cleared before refilling, so an empty or missing item list leaves
                // the tab empty and installs the empty view instead of keeping stale rows.
                mRecordsEntity.clear();
                if (expenseAllEntity.getExpsUser() != null && expenseAllEntity.getExpsUser().size() != 0) {

                    mRecordsEntity.addAll(expenseAllEntity.getExpsUser());
                } else {
                    TempUtils.setEmptyView2(ExpenseRecordsActivity.this, mListView, 6);
                }

                adapter.notifyDataSetChanged();
                // Commas are removed from the displayed amounts before adding. For example,
                // "1,234.50" and "200.00" become 1234.50 + 200.00 = 1434.50, which is then
                // formatted again.
                tvTotalAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.add(tvPersonAmount.getText().toString().replace(",", ""), tvPaymentAmount.getText().toString().replace(",", ""))));
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {
                // Ends the personal frame's refresh animation started by a pull or the automatic
                // refresh.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    /**
     * 付款记账
     *
     * @param expenseCode
     */
    public void getPaymentRecords(String expenseCode) {

        // The current user id is passed in two argument positions, followed by 0.
        NetAPI.getPaymentTypeExpense(expenseCode, UserHelper.getInstance().getUserId(), UserHelper
                .getInstance().getUserId(), 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (isDestroy()) {
                    return;
                }
                ExpensePaymentEntity expenseAllEntity = new Gson().fromJson(result, ExpensePaymentEntity.class);
                if (expenseAllEntity == null) {
                    return;
                }
                // Only the payment amount is written here; the total adds it to whatever personal
                // amount is currently displayed.
                tvPaymentAmount.setText(MoneyUtils.defaultformatMoney(expenseAllEntity.getPaymentTotalAmount()));
                paymentEntities.clear();
                if (expenseAllEntity.getItems() != null && expenseAllEntity.getItems().size() != 0) {
                    paymentEntities.addAll(expenseAllEntity.getItems());
                } else {
                    // With no items the cleared list stays empty and the empty view is shown for
                    // the payment list.
                    TempUtils.setEmptyView2(ExpenseRecordsActivity.this, mListView2, 6);
                }
                adapter2.notifyDataSetChanged();
                tvTotalAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.add(tvPersonAmount.getText().toString().replace(",", ""), tvPaymentAmount.getText().toString().replace(",", ""))));
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Stops the payment frame's refresh animation.
                mPtrFrame2.refreshComplete();
            }
        }, TAG);
    }


    /**
     * 删除消费记账
     *
     * @param id
     */
    public void deleteRecords(int id, int type, int driveCarId, String didiOrderId, String orderId, int dataSource) {
        // Every field the delete request needs is taken from the long-pressed entry. On success
        // the personal list is fetched again without a filter; on error a toast is shown and the
        // list is left as it was.
        NetAPI.expuserDelete(id, type, driveCarId, didiOrderId, orderId, dataSource, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                getCostRecords("", "");
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.delete_fail));
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, getClass().getName());
    }


    /**
     * 删除付款记账
     *
     * @param id
     */
    public void deletePaymentRecords(int id) {
        // After a successful delete the payment list is reloaded with an empty code; failures only
        // show a toast.
        NetAPI.deletePaymentTypeExpense(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                getPaymentRecords("");
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.delete_fail));
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, getClass().getName());
    }

    @OnClick({R.id.iv_Back, R.id.iv_sort, R.id.tv_flag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;


            case R.id.iv_sort:
                // The visible personal underline marks the personal tab (see setStatus). That
                // tab's filter gets the current choices under request code 1; the payment filter
                // gets empty choices with FilterType 2 under request code 2.
                if (vPersonLine.getVisibility() == View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ischoose", ischoose);
                    bundle.putString("ischooseType", ischooseType);
                    startActivityForResult(ConditionalSelectionActivity.class, bundle, 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ischoose", "");
                    bundle.putString("ischooseType", "");
                    bundle.putInt("FilterType", 2);//付款筛选
                    startActivityForResult(ConditionalSelectionActivity.class, bundle, 2);
                }
                break;

            case R.id.tv_flag://编辑
                // Switches edit mode on the personal adapter only. Leaving edit mode clears every
                // checked flag and shows the sort icon again; entering it hides the sort icon and
                // shows the cancel label.
                if (adapter.isEdit()) {
                    tvFlag.setText(getString(R.string.expense_flag_title));
                    ivSort.setVisibility(View.VISIBLE);
                    adapter.setIsEdit(false);
                    for (ExpenseRecordEntity entity : mRecordsEntity) {
                        entity.setChecked(false);
                    }
                } else {
                    tvFlag.setText(getString(R.string.cancel));
                    adapter.setIsEdit(true);
                    ivSort.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;


        }
    }

    /**
     * 合计
     *
     * @param mRecordsEntity
     * @return
     */
    public BigDecimal mathSum(List<ExpenseRecordEntity> mRecordsEntity) {
        // Starts at 0.00 and adds each entry's local-currency amount, so an empty list gives 0.00.
        // Because BigDecimal addition keeps the larger scale, 0.00 + 12.5 gives 12.50.
        BigDecimal mathSum = BigDecimalUtil.newBigdecimal("0.00");
        for (ExpenseRecordEntity entity : mRecordsEntity) {
            mathSum = mathSum.add(entity.getLocalCyAmount());
        }
        return mathSum;
    }

    /**
     * @param i 1.个人的信息
     *          2.付款信息
     */
    private void setStatus(int i) {
        // A value of 1 selects the personal tab; any other value selects the payment tab. Only the
        // active tab's refresh frame stays in the layout, and the add button is shown only on the
        // personal tab.
        if (i == 1) {
            tvPersonTitle.setTextColor(getResources().getColor(R.color.menu_text_blue));
            tvPaymentTitle.setTextColor(getResources().getColor(R.color.form_text));
            vPersonLine.setVisibility(View.VISIBLE);
            vPaymentLine.setVisibility(View.INVISIBLE);
            mPtrFrame.setVisibility(View.VISIBLE);
            mPtrFrame2.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        } else {
            tvPersonTitle.setTextColor(getResources().getColor(R.color.form_text));
            tvPaymentTitle.setTextColor(getResources().getColor(R.color.menu_text_blue));
            vPersonLine.setVisibility(View.INVISIBLE);
            vPaymentLine.setVisibility(View.VISIBLE);
            mPtrFrame2.setVisibility(View.VISIBLE);
            mPtrFrame.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        }
    }




    private void getPaymentExpenseUser(int id) {
        // A progress indicator is shown when the request starts and dismissed when it completes.
        // The parsed reply supplies the payment record, detail fields, currency, tax rates and
        // invoice types passed to PaymentFeeActivity along with the values 2 and 3.
        NetAPI.getPaymentExpenseUser(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                PaymentExpenseDataEntiy dataEntiy = new Gson().fromJson(result, PaymentExpenseDataEntiy.class);
                PaymentFeeActivity.launchForResult(ExpenseRecordsActivity.this, 2
                        , dataEntiy.getPaymentExpenseUser(), dataEntiy.getPaymentExpDetailFields()
                        , dataEntiy.getCurrency(), dataEntiy.getTaxRates(), dataEntiy.getInvoiceTypes(), 3);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String error, Exception e) {

            }
        }, TAG);
    }
}
