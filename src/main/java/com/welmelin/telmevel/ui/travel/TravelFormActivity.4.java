package com.welmelin.telmevel.ui.travel;

import android.content.Intent;
import android.text.TextWatcher;
import android.widget.ListView;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.TravelCarEntity;
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.ui.travel.adapter.HotelPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.PlanePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.RoutePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TrainPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelCarAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelFeeAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelPeopleAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelRouteAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Travel application form screen; picker results arrive through onActivityResult and detail rows
 * (travelers, itinerary, fees, cars) arrive as EventBus events posted on the main thread.
 */
public class TravelFormActivity extends BaseActivity implements TextWatcher {
    private ApproverView mApprover;
    private ResevedMainView mReserved;
    private VoiceEditText mRemark;
    TitleTextView mFormCity;//填报人所在城市
    TitleTextView mToCity;//目的城市
    private TitleTextView mTravelers;//出差人员
    private TitleTextView mProj;//申请项目
    private TitleTextView mClass;//出差分类


    private int item_position;
    TravelTypeEntity item_type = new TravelTypeEntity();

    private ListView mLVPlan;
    private ListView mLVHotel;
    private ListView mLVTrain;

    private PlanePlanAdapter planePlanAdapter;
    private HotelPlanAdapter hotelPlanAdapter;
    private TrainPlanAdapter trainPlanAdapter;
    private List<PlanePlanEntity> planePlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;

    ListView lvTravelroute;
    private List<TravelRouteEntity> travelRouteEntities;
    private RoutePlanAdapter routePlanAdapter;
    private ProjsEntity item_projs=new ProjsEntity();
    private CityInfoEntity fromcity = new CityInfoEntity();
    private List<CityInfoEntity> toCities = new ArrayList<>();
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    private List<ClientFromEntity> clients=new ArrayList<>();

    FormSaveHelpEntity saveHelp;


    FormUserInfoView fuivData;

    TravelCarAdapter travelCarAdapter;
    List<TravelCarEntity> travelCarDetailEntities;

    PhotoPickerAndFileView ppfvView;

    TitleTextView ttvCc, ttvClient, ttvRelevantDept, ttvTravelCat, ttvSupplier, ttvFinancialSource, ttvAll;

    VoiceEditText mReason;

    private TravelPeopleAdapter travelPeopleAdapter;
    private List<TravelUserInfoDetailEntity> userInfoDetailEntities;

    private TravelRouteAdapter travelRouteAdapter;
    private List<TravelItineraryDetailEntity> itineraryEntities;

    private TravelFeeAdapter travelFeeAdapter;
    private List<TravelBudgetDetailEntity> budgetEntities;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled picker leaves every field and list as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:  //申请人所在城市
                    fromcity = data.getParcelableExtra("CHOOSE_CITY");
                    mFormCity.setText(fromcity.getCityName());
                    break;
                case 11: //目的城市
                    toCities = data.getParcelableArrayListExtra("CHOOSE_CITIES");
                    mToCity.setText(getCityName(toCities));
                    break;
                case 12: //出差人员
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    mTravelers.setText(getUserName(isChooseUsers));
                    // The department ids of the chosen travelers are stored in reserve1 next to
                    // the displayed names.
                    mTravelers.setReserve1(getUserDeptId(isChooseUsers));
                    break;
                case 13://审批人
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A requestor id of -1 clears the approver's name and photo. That id and name
                    // are still written to saveHelp, so the saved first handler becomes -1.
                    if (entity.getRequestorUserId() == -1) {
                        // The id is stored as a string by concatenating it with an empty string.
                        saveHelp.setFirstHandlerUserId("" + entity.getRequestorUserId());
                        saveHelp.setFirstHandlerUserName(entity.getRequestor());
                        mApprover.clearNameAndHead();
                    } else {
                        saveHelp.setFirstHandlerUserId("" + entity.getRequestorUserId());
                        saveHelp.setFirstHandlerUserName(entity.getRequestor());
                        mApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    }
                    break;
                case 14: //所属项目
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // The project is shown as its number and name joined by StringUtil.SLASH.
                    mProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 15: //出差分类
                    item_type = data.getParcelableExtra("DATA");
                    mClass.setText(item_type.getTravelType());
                    break;

                case 16:  //申请备注语音
                    // Only the voice-input results (16, 17) and the organisation pickers 993, 998
                    // and 997 check data for null. The other cases dereference data directly.
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Recognised text is appended to the text already in the field instead of
                        // replacing it, so repeated dictation builds up.
                        mRemark.setText(mRemark.getText() + result);
                    }
                    break;

                case 17:  //出差事由语音
                    if (data != null) {
                        String reason = data.getStringExtra("result");
                        mReason.setText(mReason.getText() + reason);
                    }
                    break;

                case 20: {
                    //飞机
                    PlanePlanEntity entity2 = data.getParcelableExtra("FORMDATA");
                    planePlanEntities.add(entity2);
                    planePlanAdapter.notifyDataSetChanged();
                    // The plan lists have their height recalculated after each change, because a
                    // ListView inside a scrolling form would otherwise keep its earlier height.
                    ListViewHeightUtils.setListViewHeight(mLVPlan);
                }
                break;
                case 21: {
                    //酒店
                    HotelPlanEntity entity3 = data.getParcelableExtra("FORMDATA");
                    hotelPlanEntities.add(entity3);
                    hotelPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVHotel);
                }
                break;
                case 22: {
                    //火车
                    TrainPlanEntity entity4 = data.getParcelableExtra("FORMDATA");
                    trainPlanEntities.add(entity4);
                    trainPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVTrain);
                }
                break;
                case 23: {
                    //飞机编辑
                    PlanePlanEntity entity5 = data.getParcelableExtra("FORMDATA");
                    // The edit cases remove the old row at item_position and append the returned
                    // one at the end, so an edited plane, hotel or train entry moves to the last
                    // place. item_position must still point at the row that was opened for
                    // editing.
                    planePlanEntities.remove(item_position);
                    planePlanEntities.add(entity5);
                    planePlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVPlan);
                }
                break;
                case 24: {
                    //酒店编辑
                    HotelPlanEntity entity6 = data.getParcelableExtra("FORMDATA");
                    hotelPlanEntities.remove(item_position);
                    hotelPlanEntities.add(entity6);
                    hotelPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVHotel);
                }
                break;
                case 25: {
                    //火车编辑
                    TrainPlanEntity entity7 = data.getParcelableExtra("FORMDATA");
                    trainPlanEntities.remove(item_position);
                    trainPlanEntities.add(entity7);
                    trainPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVTrain);
                }
                break;


                case 26://行程路线新增
                    TravelRouteEntity entity8 = data.getParcelableExtra("data");
                    travelRouteEntities.add(entity8);
                    routePlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
                    break;
                case 27://行程路线编辑
                    TravelRouteEntity edit_entity = data.getParcelableExtra("data");
                    // Unlike the plane, hotel and train edits, a route edit keeps the row in
                    // place: the new entity is inserted at item_position, which pushes the old row
                    // to item_position + 1, and that index is then removed.
                    travelRouteEntities.add(item_position, edit_entity);
                    travelRouteEntities.remove(item_position + 1);
                    routePlanAdapter.notifyDataSetChanged();
                    // Position semantics for the event handlers: 0 means a new row to append, and
                    // n > 0 means replace the row at index n - 1, so position 3 overwrites the
                    // third row.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
                    break;
                case 28://客户
                    clients = data.getParcelableArrayListExtra("CHOOSEITEM");
                    ttvClient.setText(getClientName(clients));
                    break;
                case 29://关联部门
                    // For the relevant department, travel category and funding source pickers, a
                    // missing "NAMEID" extra falls back to 0. The id is kept as a string in
                    // reserve1 and the name is what the field shows.
                    int nameId = data.getIntExtra("NAMEID", 0);
                    String name = data.getStringExtra("NAME");
                    ttvRelevantDept.setText(name);
                    ttvRelevantDept.setReserve1(nameId + "");
                    break;
                case 30://差旅大类
                    int nameId6 = data.getIntExtra("NAMEID", 0);
                    String name6 = data.getStringExtra("NAME");
                    ttvTravelCat.setText(name6);
                    ttvTravelCat.setReserve1(nameId6 + "");
                    break;
                case 31://资金来源
                    int nameId7 = data.getIntExtra("NAMEID", 0);
                    String name7 = data.getStringExtra("NAME");
                    ttvFinancialSource.setText(name7);
                    ttvFinancialSource.setReserve1(nameId7 + "");
                    break;
                case 18://供应商
                    BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    // The supplier is shown as its code and name joined with "/", and its id goes
                    // to reserve1.
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    break;
                case 19://抄送人员
                    ArrayList<OperatorUserEntity> userEntities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // The CC users' names are displayed and their ids are kept in reserve1, both
                    // built by IdNameUtil from the same list.
                    ttvCc.setText(IdNameUtil.getUserName(userEntities));
                    ttvCc.setReserve1(IdNameUtil.getUserId(userEntities));
                    break;

                default:
                    // Request codes outside 10–31 are dispatched here: the location and
                    // organisation pickers fill fuivData, 187 updates the reserved fields, 992
                    // changes the applicant and 994 sets the photos.
                    switch (requestCode) {
                        case 991: {
                            //地点
                            AreaOfficeEntity locationEntity = data.getParcelableExtra("CHOOSE_ITEM");
                            fuivData.setLocationData(locationEntity);
                        }
                        break;
                        case 993:
                            if (data != null) {
                                AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                                fuivData.setData(areaOfficeEntity);
                            }
                            break;
                        case 998:
                            if (data != null) {
                                BranchOfficeEntity BranchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                                fuivData.setData(BranchOfficeEntity);
                            }
                            break;
                        case 997:
                            if (data != null) {
                                BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                                fuivData.setData(busDeptEntity);
                            }
                            break;
                        case 989:
                            //成本中心
                            TraCostCenterEntity entity1 = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(entity1);
                            break;
                        case 996:
                            //经营单位
                            GroupEntity entity2 = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(entity2);
                            break;
                        case 187:
                            String edit_success = data.getStringExtra("VIEW");
                            mReserved.setChooseText(edit_success,data.getStringExtra("NAME"));
                            break;
                        case 992: {
                            //申请人发生改变
                            OperatorUserEntity uinfoentity = data.getParcelableExtra("CHOOSE_OFFICER");
                            // Only the new applicant's user id is passed on, as a string.
                            setNewApplicant(String.valueOf(uinfoentity.getRequestorUserId()));
                        }
                        break;
                        case 994: {
                            //照片选择
                            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                            ppfvView.setPics(selectedPhotos);
                        }
                        break;

                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelPeople(TravelUserInfoDetailEntity entity) {
        // A nonzero position outside 1..size throws IndexOutOfBoundsException from remove.
        if (entity.getPosition() != 0) {
            userInfoDetailEntities.remove(entity.getPosition() - 1);
            userInfoDetailEntities.add(entity.getPosition() - 1, entity);
        } else {
            userInfoDetailEntities.add(entity);
        }
        // The whole list is handed back to the adapter after every add or replace.
        travelPeopleAdapter.setNewData(userInfoDetailEntities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelRoute(TravelItineraryDetailEntity entity) {
        if (entity.getPosition() != 0) {
            itineraryEntities.remove(entity.getPosition() - 1);
            itineraryEntities.add(entity.getPosition() - 1, entity);
        } else {
            itineraryEntities.add(entity);
        }
        travelRouteAdapter.setNewData(itineraryEntities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelFee(TravelBudgetDetailEntity entity) {
        if (entity.getPosition() != 0) {
            budgetEntities.remove(entity.getPosition() - 1);
            budgetEntities.add(entity.getPosition() - 1, entity);
        } else {
            budgetEntities.add(entity);
        }
        travelFeeAdapter.setNewData(budgetEntities);
        // The total is recomputed from every row on each event rather than adjusted by a delta, so
        // an edited row is not counted twice.
        String all="0";
        for (TravelBudgetDetailEntity bud :budgetEntities){
            // Amounts are summed through BigDecimalUtil on strings starting from "0", so with rows
            // of "120.50" and "80" the total shown is their decimal sum, 200.50, not a binary
            // floating-point result.
            all=BigDecimalUtil.add(all,bud.getTotalAmount());
        }
        ttvAll.setText(all);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelCar(TravelCarEntity entity) {
        if (entity.getPosition() != 0) {
            travelCarDetailEntities.remove(entity.getPosition() - 1);
            travelCarDetailEntities.add(entity.getPosition() - 1, entity);
        } else {
            travelCarDetailEntities.add(entity);
        }
        travelCarAdapter.setNewData(travelCarDetailEntities);
    }

}
