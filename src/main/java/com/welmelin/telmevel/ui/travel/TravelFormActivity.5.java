package com.welmelin.telmevel.ui.travel;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.List;

/*差旅申请*/
public class TravelFormActivity extends BaseActivity implements TextWatcher{

    TitleTextView ttvAll;
    LinearLayout llYugujine;
    /**
     * 借款金额
     */
    TitleTextView ttvBamount;

    /**
     * 备注
     */
    private VoiceEditText mRemark;
    /**
     * 审批信息
     */
    private ApproverView mApprover;
    /**
     * 附件
     */
    PhotoPickerAndFileView ppfvView;
    private ResevedMainView mReserved;
    private TitleEditText mAmount;
    /**
     * 客户
     */
    TitleTextView ttvClient;
    /**
     * 项目
     */
    private TitleTextView mProj;
    /**
     * 出差类型
     */
    private TitleTextView mClass;
    /**
     * 出发地(到达地)
     */
    TitleTextView mFormCity;
    TitleTextView mToCity;
    /**
     * 费用类别
     */
    TitleTextView ttvExpensetype;
    /**
     * 出差日期
     */
    private LinearLayout mDateStartEnd;
    /**
     * 出差天数
     */
    TitleEditText tetTravelDays;
    /**
     * 同行人员
     */
    private TitleTextView mTravelers;
    /**
     * 出差事由
     */
    VoiceEditText mReason;
    /**
     * 报销币别
     */
    TitleTextView ttvCurrency;
    /**
     * 汇率
     */
    TitleEditText tetHuilv;
    /**
     * 是否使用公司用车
     */
    TitleTextView ttvIsUseCar;
    /**
     * 资金来源
     */
    TitleTextView ttvFinancialSource;
    /**
     * 出差归类
     */
    TitleTextView ttvTravelCat;
    /**
     * 相关部门
     */
    TitleTextView ttvRelevantDept;
    /**
     * 账户信息
     */
    TitleEditText tetBankAccount;
    /**
     * 还款日期
     */
    private TitleTextView mBackDate;

    /**
     * 去回机票
     */
    TitleEditText tetPiaowu;
    /**
     * 住宿费
     */
    TitleEditText tetZhusu;
    /**
     * 交通费
     */
    TitleEditText tetJiaotong;
    /**
     * 出差补助
     */
    TitleEditText tetChuchai;
    /**
     * 出差补助补贴
     */
    TitleEditText tetChuchaiBt;
    /**
     * 招待费
     */
    TitleEditText tetEntertainmentFee;
    /**
     * 其他
     */
    TitleEditText tetQita;
    /**
     * 选择供应商
     */
    TitleTextView ttvSupplier;
    /**
     * 抄送人
     */
    TitleTextView ttvCc;
    /**
     * 是否签订合同
     */
    private SelectEditText mHotel;
    /**
     * 是否由供应商垫资
     */
    private SelectEditText mSupplier;
    /**
     * 是否自驾
     */
    private SelectEditText mDriving;

    private List<ViewInfoEntity> mainFld;

    FormSaveHelpEntity saveHelp;
    private String typeIcon;//费用类型图标的编码
    private TypeHelper typehelper;
    private String catcode;//报销类别
    private String cat;
    private String typeCode;
    private String typeName;
    private String lastAmount;//报销总金额
    private ClientEntity.ClientMain item_client;
    private int isOverBud;
    /**
     * Static so it can be read without a reference to this activity. It holds only the last form
     * loaded.
     */
    public static String budgetInfo;//预算信息


    // Maps each form field's name to its view, then shows or hides the view and fills in its value or hint.
    private void initShowView() {
        // Walks every field the form layout returned and wires each one to its widget by field
        // name. Entries with a null or empty name are skipped, and unknown names fall through the
        // switch untouched, so a new server field has no effect until a case is added here.
        for (ViewInfoEntity entity : mainFld) {//主表

            if (!StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                switch (entity.getFieldName()) {

                    //处理主表数据
                    case "Reason"://出差事由
                        setViewShow(entity, mReason);
                        setViewHintAndTitle(entity, mReason, true);
                        break;
                    case "TravelType"://出差类型

                        setViewShow(entity, mClass);
                        setViewHintAndTitle(entity, mClass, false);
                        break;
                    // The name, the master ID (via setNum) and the hidden ID (via setReserve1) all
                    // live on one widget. Code that reads this field back must take the ID from
                    // reserve1, not from the displayed text.
                    case "TravelCat"://出差归类
                        setViewShow(entity, ttvTravelCat);
                        setViewHintAndTitle(entity, ttvTravelCat, false);
                        ttvTravelCat.setText(entity.getFieldValue());
                        ttvTravelCat.setNum(entity.getMasterId());
                        break;
                    // The ID cases only store the value on the widget and never call setViewShow.
                    // Visibility comes from the matching name case, so "TravelCatId" depends on
                    // the same ttvTravelCat widget as "TravelCat", whichever of the two arrives
                    // first.
                    case "TravelCatId"://出差归类Id
                        ttvTravelCat.setReserve1(entity.getFieldValue());
                        break;
                    case "FinancialSource"://资金来源
                        setViewShow(entity, ttvFinancialSource);
                        setViewHintAndTitle(entity, ttvFinancialSource, false);
                        ttvFinancialSource.setText(entity.getFieldValue());
                        ttvFinancialSource.setNum(entity.getMasterId());
                        break;
                    case "FinancialSourceId"://资金来源Id
                        ttvFinancialSource.setReserve1(entity.getFieldValue());
                        break;
                    case "RelevantDeptId"://相关部门Id
                        ttvRelevantDept.setReserve1(entity.getFieldValue());
                        break;
                    case "RelevantDept"://相关部门
                        setViewShow(entity, ttvRelevantDept);
                        setViewHintAndTitle(entity, ttvRelevantDept, false);
                        ttvRelevantDept.setText(entity.getFieldValue());
                        ttvRelevantDept.setNum(entity.getMasterId());
                        break;
                    case "FromDate"://出差日期(格式: yyyy-MM-dd)
                        setViewShow(entity, mDateStartEnd);
                        setViewHintAndTitle(entity, mDateStartEnd, false);
                        break;
                    case "TravelDays"://出差天数
                        setViewShow(entity, tetTravelDays);
                        setViewHintAndTitle(entity, tetTravelDays, false);
                        break;
                    case "FromCityCode"://出发地编码(区域码)
                        setViewShow(entity, mFormCity);
                        setViewHintAndTitle(entity, mFormCity, false);
                        break;
                    case "ToCityCode"://到达地编码
                        setViewShow(entity, mToCity);
                        setViewHintAndTitle(entity, mToCity, false);
                        break;
                    case "FellowOfficers"://同行人员
                        setViewShow(entity, mTravelers);
                        setViewHintAndTitle(entity, mTravelers, false);
                        break;
                    // Any value that is not "0" after getIntString shows "yes", so an unexpected
                    // value such as "2" still reads as yes.
                    case "IsUseCar"://是否使用公司车辆(0代表否,1代表是)
                        setViewShow(entity, ttvIsUseCar);
                        setViewHintAndTitle(entity, ttvIsUseCar, false);
                        String value = entity.getFieldValue();
                        ttvIsUseCar.setText(getString(StringUtil.getIntString(value).equals("0") ? R.string.no : R.string.yes));
                        break;
                    // The incoming total is kept in lastAmount rather than written to the widget
                    // here.
                    case "LocalCyAmount"://报销总金额
                        setViewShow(entity, mAmount);
                        setViewHintAndTitle(entity, mAmount, false);
                        lastAmount = entity.getFieldValue();
                        break;
                    case "CurrencyCode"://报销币别编码
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency, false);
                        ttvCurrency.setReserve1(entity.getFieldValue());
                        break;
                    case "Currency":
                        ttvCurrency.setText(entity.getFieldValue());
                        break;
                    case "ExchangeRate"://汇率
                        setViewShow(entity, tetHuilv);
                        setViewHintAndTitle(entity, tetHuilv, false);
                        break;
                    // The category code and name go only into fields, not into a view. They are
                    // read outside this loop.
                    case "ExpenseCatCode"://费用类别编码(主表)
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat"://费用类别名称(主表)
                        cat = entity.getFieldValue();
                        break;
                    // The text is cleared here, and "ExpenseType" sets the name afterwards. If the
                    // type entry came before the code entry in the list, this would wipe the name
                    // just set, so the list order matters.
                    case "ExpenseCode"://费用类型编码(第一个)
                        setViewShow(entity, ttvExpensetype);
                        setViewHintAndTitle(entity, ttvExpensetype, false);
                        ttvExpensetype.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType"://费用类型(第一个)
                        ttvExpensetype.setText(entity.getFieldValue());
                        typeName = entity.getFieldValue();
                        break;
                    // An empty icon code leaves any earlier icon in place. Otherwise the drawable
                    // is resolved through typehelper with variant 2, sized to a fixed 60×60 pixel
                    // box and placed on the right side of the second text view.
                    // setCompoundDrawables needs explicit bounds, which is why setBounds is called
                    // first.
                    case "ExpenseIcon"://费用类型图标
                        typeIcon = entity.getFieldValue();
                        if (StringUtil.getInstance().isNullStr(typeIcon)) {
                            break;
                        }
                        // getResources().getDrawable(int) without a theme is deprecated on newer
                        // Android versions but still returns the drawable.
                        Drawable drawable1 = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        drawable1.setBounds(0, 0, 60, 60);
                        ttvExpensetype.getTv_type2().setCompoundDrawables(null, null, drawable1, null);
                        break;
                    case "AdvanceAmount"://借款金额
                        setViewShow(entity, ttvBamount);
                        setViewHintAndTitle(entity, ttvBamount, false);
                        break;
                    case "BankAccount":
                        setViewShow(entity, tetBankAccount);
                        setViewHintAndTitle(entity, tetBankAccount, false);
                        break;
                    case "RepayDate"://还款日期(yyyy-MM-dd)
                        setViewShow(entity, mBackDate);
                        setViewHintAndTitle(entity, mBackDate, false);
                        break;
                    case "TicketFee"://去回机票
                        setViewShow(entity, tetPiaowu);
                        setViewHintAndTitle(entity, tetPiaowu, false);
                        break;
                    case "HotelFee"://住宿费用
                        setViewShow(entity, tetZhusu);
                        setViewHintAndTitle(entity, tetZhusu, false);
                        break;
                    case "TrafficFee"://交通费
                        setViewShow(entity, tetJiaotong);
                        setViewHintAndTitle(entity, tetJiaotong, false);
                        break;
                    case "MealFee"://出差补助
                        setViewShow(entity, tetChuchai);
                        setViewHintAndTitle(entity, tetChuchai, false);
                        break;
                    case "TravelAllowance"://出差补助补贴
                        setViewShow(entity, tetChuchaiBt);
                        setViewHintAndTitle(entity, tetChuchaiBt, false);
                        break;
                    case "EntertainmentFee"://招待费
                        setViewShow(entity, tetEntertainmentFee);
                        setViewHintAndTitle(entity, tetEntertainmentFee, false);
                        break;
                    case "OtherFee"://其他
                        setViewShow(entity, tetQita);
                        setViewHintAndTitle(entity, tetQita, false);
                        break;
                    // This field is only ever made visible here, never hidden. A 0 leaves the
                    // container at whatever visibility the layout gave it. The title comes from
                    // the entry's description instead of setViewHintAndTitle.
                    case "EstimatedAmount"://预计总费用
                        if (entity.getIsShow() == 1) {
                            llYugujine.setVisibility(View.VISIBLE);
                        }
                        ttvAll.setText(entity.getFieldValue());
                        ttvAll.setTitle(entity.getDescription());
                        break;
                    case "ProjId"://项目ID
                        setViewShow(entity, mProj);
                        setViewHintAndTitle(entity, mProj, false);
                        break;
                    case "ProjName"://项目名称
                        break;
                    // A blank client ID is skipped. Any other value goes through Integer.parseInt,
                    // which throws NumberFormatException on non-numeric text such as "12a" and
                    // aborts the rest of the loop. item_client must already exist before this
                    // runs.
                    case "ClientId"://客户ID(可为空)
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient, false);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_client.setId(Integer.parseInt(entity.getFieldValue()));
                        }

                        break;
                    case "ClientName":
                        ttvClient.setText(entity.getFieldValue());
                        item_client.setName(entity.getFieldValue());
                        break;
                    case "SupplierId"://供应商ID
                        setViewShow(entity, ttvSupplier);
                        setViewHintAndTitle(entity, ttvSupplier, false);
                        ttvSupplier.setReserve1(entity.getFieldValue());
                        break;
                    case "SupplierName":
                        ttvSupplier.setText(entity.getFieldValue());
                        break;
                    case "Remark"://备注
                        setViewShow(entity, mRemark);
                        setViewHintAndTitle(entity, mRemark, false);
                        break;
                    // The attachment title is set twice, by setViewHintAndTitle and then from the
                    // description. Because the second call wins, the description is what shows.
                    case "Attachments"://附件
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView, false);
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;
                    case "IsContractsHotel":
                        setViewShow(entity, mHotel);
                        setViewHintAndTitle(entity, mHotel, false);
                        break;
                    case "SupplierEvaluation":
                        break;
                    case "IsSupplierBear":
                        setViewShow(entity, mSupplier);
                        setViewHintAndTitle(entity, mSupplier, false);
                        break;
                    case "NotContractsReason":
                        break;
                    case "IsSelfDrive":
                        setViewShow(entity, mDriving);
                        setViewHintAndTitle(entity, mDriving, false);
                        break;
                    case "SelfDriveReason":
                        break;
                    case "TravelRoute":
                        break;
                    // All ten reserved slots go to one container, which works out from the entry
                    // itself which slot to fill.
                    case "Reserved1":
                    case "Reserved2":
                    case "Reserved3":
                    case "Reserved4":
                    case "Reserved5":
                    case "Reserved6":
                    case "Reserved7":
                    case "Reserved8":
                    case "Reserved9":
                    case "Reserved10":
                        mReserved.setReserved(entity);
                        break;
                    // Only visibility is applied to the approver view. It has no hint or title.
                    case "ApprovalMode":
                        setViewShow(entity, mApprover);
                        break;

                    // An empty handler ID is not written, so whatever saveHelp already holds is
                    // kept.
                    case "FirstHandlerUserId"://首节点处理人 ID
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName"://首节点处理人 姓名
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            mApprover.setApproverName(entity.getFieldValue());
                        }
                        break;
                    // The photo is saved only when it is not blank. The approver head is set
                    // either way, because the whole entity is passed in and that view deals with a
                    // blank path itself.
                    case "FirstHandlerPhotoGraph"://首节点处理人 照片地址
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        }
                        mApprover.setApproverHead(entity);
                        break;
                    case "FirstHandlerGender"://首节点处理人 性别
                        mApprover.setGender(entity);
                        break;
                    // budgetInfo is a static field, so its value is shared by every instance of
                    // this screen and outlives the activity until the next form overwrites it.
                    case "BudgetInfo":
                        budgetInfo = entity.getFieldValue();
                        break;
                    // getIntString normalises the value before parsing. If it returns text that is
                    // not numeric, parseInt throws just as it does in the client case.
                    case "IsOverBud":
                        isOverBud = Integer.parseInt(StringUtil.getIntString(entity.getFieldValue()));
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    // The CC list is shown by the name entry, while the IDs go into reserve1 on
                    // the same view.
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        setViewHintAndTitle(entity, ttvCc, false);
                        break;
                }

            }

        }
    }
    /**
     * Applies the field's IsShow flag to a view. Only 0 (hide with GONE) and 1 (show) are handled.
     * Any other value leaves the view's current visibility as it is. A null entity or view is
     * ignored, so a case can pass a widget that was never bound without crashing here.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }
        // GONE is used rather than INVISIBLE, so a hidden field also gives up its space in the
        // layout.
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }
}
