package com.welmelin.telmevel.ui.travel;
import android.text.TextWatcher;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TravelCarEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

public class TravelFormActivity extends BaseActivity implements TextWatcher {

	public static String budgetInfo;
	private TitleTextView mClass;
	private TitleTextView mBackDate;
	private TitleEditText mAmount;
	private TitleTextView mTravelers;
	private VoiceEditText mRemark;
	VoiceEditText mReason;
	TitleEditText tetTravelDays;
	private TitleTextView mProj;
	TitleTextView ttvCurrency;
	TitleTextView ttvExpensetype;
	TitleEditText tetHuilv;
	TitleTextView ttvIsUseCar;
	private SelectEditText mHotel;
	private SelectEditText mSupplier;
	private SelectEditText mDriving;

	TitleEditText tetPiaowu;
	TitleEditText tetZhusu;
	TitleEditText tetChuchai;
	TitleEditText tetJiaotong;
	TitleEditText tetChuchaiBt;
	TitleEditText tetQita;

	TitleTextView ttvAll;

	private ResevedMainView mReserved;
	TitleEditText tetBankAccount;
	TitleTextView ttvBamount;

	TitleTextView ttvClient;

	TitleTextView ttvSupplier;

	PhotoPickerAndFileView ppfvView;

	TitleEditText tetEntertainmentFee;

	TravelTypeEntity item_type = new TravelTypeEntity();                                //出差类型
	private ProjsEntity item_projs = new ProjsEntity();                                //项目
	private CityInfoEntity fromcity = new CityInfoEntity();                                //出发城市
	private List<CityInfoEntity> toCities = new ArrayList<>();                        //到达城市
	private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();                //同行人员
	private List<ClientFromEntity> clients = new ArrayList<>();                //客商

	private OperatorUserEntity operatorUser; //操作人信息

	FormSaveHelpEntity saveHelp;

	List<TravelCarEntity> travelCarDetailEntities;

	/**
	 * Builds the car detail table column by column: one list per field, each holding that field's
	 * value from every car entry.
	 */
	private FormDetailDataEntity getCarData() {
		FormDetailDataEntity formData = new FormDetailDataEntity();
		formData.setTableName("Sa_TravelCarDetail");
		List<String> fieldNames = new ArrayList<>();
		fieldNames.add("VehicleDate");
		fieldNames.add("FromCityCode");
		fieldNames.add("FromCity");
		fieldNames.add("ToCityCode");
		fieldNames.add("ToCity");
		fieldNames.add("Departure");
		fieldNames.add("Destination");
		fieldNames.add("Remark");
		fieldNames.add("FromLocation");
		fieldNames.add("ToLocation");
		List<Object> VehicleDates = new ArrayList<>();
		List<Object> FromCityCodes = new ArrayList<>();
		List<Object> FromCities = new ArrayList<>();
		List<Object> ToCityCodes = new ArrayList<>();
		List<Object> ToCities = new ArrayList<>();
		List<Object> Departures = new ArrayList<>();
		List<Object> Destinations = new ArrayList<>();
		List<Object> Remarks = new ArrayList<>();
		List<Object> FromLocations = new ArrayList<>();
		List<Object> ToLocations = new ArrayList<>();

		// When the car list is null or empty every column stays empty, so the table is still sent
		// with its ten field names and no rows.
		if (travelCarDetailEntities != null && travelCarDetailEntities.size() > 0) {
			for (TravelCarEntity item : travelCarDetailEntities) {
				VehicleDates.add(item.getVehicleDate());
				FromCityCodes.add(item.getFromCityCode());
				FromCities.add(item.getFromCity());
				ToCityCodes.add(item.getToCityCode());
				ToCities.add(item.getToCity());
				Departures.add(item.getDeparture());
				Destinations.add(item.getDestination());
				Remarks.add(item.getRemark());
				FromLocations.add(item.getFromLocation());
				ToLocations.add(item.getToLocation());
			}
		}
		// Columns are added in the same order as fieldNames; the value at index i of each column
		// belongs to the i-th car entry, so both lists must change together.
		List<List<Object>> bigValues = new ArrayList<>();
		bigValues.add(VehicleDates);
		bigValues.add(FromCityCodes);
		bigValues.add(FromCities);
		bigValues.add(ToCityCodes);
		bigValues.add(ToCities);
		bigValues.add(Departures);
		bigValues.add(Destinations);
		bigValues.add(Remarks);
		bigValues.add(FromLocations);
		bigValues.add(ToLocations);
		formData.setFieldNames(fieldNames);
		formData.setFieldBigValues(bigValues);
		return formData;
	}

	private String cat, typeIcon, typeCode, catcode;

	private int isOverBud;

	/**
	 * Maps a server field name to the current form value for that field. Returns null for a null
	 * or empty key and for any key not listed here.
	 */
	private Object getValuesFromKey(String key) {
		if (StringUtil.getInstance().isNullStr(key)) {
			return null;
		}
		switch (key) {
			case "Reason":
				return mReason.getText();//事由描述
			case "TravelType":
				return mClass.getText();//出差类型
			case "TravelTypeId":
				return item_type.getId();//出差类型ID
			case "FromDate":
				return saveHelp.getStartDate();//出发日期
			case "ToDate":
				return saveHelp.getEndDate();//返回日期
			case "FromCityCode":
				return fromcity != null ? fromcity.getCityCode() : null;//出发城市代码
			case "FromCityType":
				// Falls back to city type 1 when no departure city is set, while code and name
				// fall back to null.
				return fromcity != null ? fromcity.getCityType() : 1;//出发城市类型
			case "FromCity":
				return fromcity != null ? fromcity.getCityName() : null;//出发城市
			case "ToCityCode":
				String codes = null;//到达城市代码
				if (toCities != null && toCities.size() >= 1) {
					for (int i = 0; i < toCities.size(); i++) {
						// Joins codes with commas in list order, with no trailing comma; two
						// cities with codes A and B give "A,B". Stays null when the list is empty.
						codes = i == 0 ? toCities.get(i).getCityCode() : codes + "," + toCities.get(i).getCityCode();
					}
				}
				return codes;
			case "ToCity":
				String citys = "";//到达城市
				if (toCities != null && toCities.size() >= 1) {
					for (int i = 0; i < toCities.size(); i++) {
						citys = i == 0 ? toCities.get(i).getCityName() : citys + "," + toCities.get(i).getCityName();
					}
				}
				// The result comes from getCityName(toCities); the citys string built in the loop
				// above is not returned.
				return getCityName(toCities);
			case "FellowOfficersId":
				String isChooseUserIDs = null;//同行人员ID
				if (isChooseUsers != null && isChooseUsers.size() >= 1) {
					for (int i = 0; i < isChooseUsers.size(); i++) {
						// Ids are joined with commas in the order the users were chosen and stay
						// null when nobody is chosen, matching the order of the names under
						// FellowOfficers.
						isChooseUserIDs = i == 0 ? Integer.toString(isChooseUsers.get(i).getRequestorUserId()) : isChooseUserIDs + "," + Integer.toString(isChooseUsers.get(i).getRequestorUserId());
					}
				}
				return isChooseUserIDs;
			case "FellowOfficers":
				String working = null;//同行人员
				if (isChooseUsers != null && isChooseUsers.size() >= 1) {
					for (int i = 0; i < isChooseUsers.size(); i++) {
						working = i == 0 ? isChooseUsers.get(i).getRequestor() : working + "," + isChooseUsers.get(i).getRequestor();
					}
				}
				return working;
			case "ShareDeptIds":
				return mTravelers.getReserve1();//同行部门ID
			case "IsUseCar":
				// Compares the displayed text with the localized "yes" string, so the value is "1"
				// only when that text matches exactly.
				return ttvIsUseCar.getText().equals(getString(R.string.yes)) ? "1" : "0";//是否需要用车
			case "ExpenseCode":
				return typeCode;//费用类型Code
			case "ExpenseType":
				return ttvExpensetype.getText();//费用类型
			case "ExpenseIcon":
				return typeIcon;//费用图标
			case "ExpenseCatCode":
				return catcode;//费用类别Code
			case "ExpenseCat":
				return cat;//费用类别
			case "LocalCyAmount":
				return StringUtil.getIntString(mAmount.getText());//申请金额
			case "CurrencyCode":
				return ttvCurrency.getReserve1();//金额币种Code
			case "Currency":
				return ttvCurrency.getText();//金额币种
			case "ExchangeRate":
				return tetHuilv.getText();//汇率
			case "AdvanceAmount":
				// Thousands separators are removed and a trailing dot is padded, so "1,200."
				// becomes "1200.00" before conversion.
				String advanceAmount = ttvBamount.getText().toString().trim().replace(",", "");
				if (advanceAmount.endsWith(".")) {
					advanceAmount += "00";
				}
				return StringUtil.getIntString(advanceAmount);//预支金额
			case "BankAccount":
				return tetBankAccount.getText();//收款账户
			case "RepayDate":
				return StringUtil.isBlank(mBackDate.getText()) ? null : mBackDate.getText();//还歀日期
			case "Remark":
				return mRemark.getText();//备注
			case "IsContractsHotel":
				// A check id of -1 is sent as 0; any other id is sent unchanged. The same rule
				// applies to the supplier and self-drive fields.
				return mHotel.getCheckId()==-1?0:mHotel.getCheckId();//是否为协议酒店
			case "NotContractsReason":
				return mHotel.getReason();//非协议酒店的原因
			case "IsSupplierBear":
				return mSupplier.getCheckId()==-1?0:mSupplier.getCheckId();//供应商承担
			case "SupplierEvaluation":
				return mSupplier.getReason();//供应商评价
			case "IsSelfDrive":
				return mDriving.getCheckId()==-1?0:mDriving.getCheckId();//是否为自驾
			case "SelfDriveReason":
				return mDriving.getReason();//自驾原因
			case "Attachments":
				return ppfvView.getAttachments();//附件
			case "FirstHandlerUserId":
				LogUtil.E("sss", saveHelp.toString());
				// Both null and the string "-1" map to null, so a first handler id of "-1" is
				// never sent.
				return saveHelp.getFirstHandlerUserId() == null ? null : saveHelp.getFirstHandlerUserId().equals("-1") ? null : saveHelp.getFirstHandlerUserId();//第一执行人ID
			case "FirstHandlerUserName":
				return saveHelp.getFirstHandlerUserName();//第一执行人
			case "TwoHandlerUserId":
			// These keys always send an empty string rather than null.
			case "TowHandlerUserName":
			case "IsExpense":
			case "Status":
				return "";
			case "OperatorUserId":
				// These four keys read operatorUser directly, so it must be set before the form is
				// saved.
				return operatorUser.getRequestorUserId();
			case "Operator":
				return operatorUser.getRequestor();
			case "RequestorAccount":
				return operatorUser.getRequestorAccount();
			case "CompanyId":
				return operatorUser.getCompanyId();

			// All reserved fields are delegated to the reserved-field view with the same key.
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
				return mReserved.getValuesFromKey(key);//预留字段
			case "ProjId":
				return item_projs.getId();//项目ID
			case "ProjName":
				return mProj.getText();//项目
			case "ProjMgrUserId":
				return item_projs.getProjMgrUserId();//项目经理ID
			case "ProjMgr":
				return item_projs.getProjMgr();//项目经理
			case "ClientId":
				return getClientID(clients);//客商ID
			case "ClientName":
				return ttvClient.getText();//客商名字
			case "SupplierId":
				return StringUtil.getIntString(ttvSupplier.getReserve1());//供应商ID
			case "SupplierName":
				return ttvSupplier.getText();//供应商
			case "TicketFee":
				// Empty fee fields are sent as null rather than as an empty string; the same rule
				// holds for the other fee fields below.
				if (!tetPiaowu.getText().equals("")) {
					return tetPiaowu.getText();
				}
				return null;
			case "HotelFee":
				if (!tetZhusu.getText().equals("")) {
					return tetZhusu.getText();
				}
				return null;
			case "TrafficFee":
				if (!tetJiaotong.getText().equals("")) {
					return tetJiaotong.getText();
				}
				return null;
			case "MealFee":
				if (!tetChuchai.getText().equals("")) {
					return tetChuchai.getText();
				}
				return null;
			case "TravelAllowance":
				if (!tetChuchaiBt.getText().equals("")) {
					return tetChuchaiBt.getText();
				}
				return null;
			case "EntertainmentFee":
				return StringUtil.getNullString(tetEntertainmentFee.getText());
			case "TravelDays":
				return tetTravelDays.getText();
			case "OtherFee":
				if (!tetQita.getText().equals("")) {
					return tetQita.getText();
				}
				return null;
			// The total is sent as null when its text is empty.
			case "EstimatedAmount":
				if (!ttvAll.getText().equals("")) {
					return ttvAll.getText();
				}
				return null;
			case "BudgetInfo":
				// Reads the static budgetInfo, which is shared by every instance of this activity.
				return budgetInfo;
			case "IsOverBud":
				return isOverBud;
		}
		return null;
	}

}
