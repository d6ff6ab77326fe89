/*
 * Shows and edits the applicant and operator block of an approval form: who requests, their
 * department, position, branch, cost centre, area and credit, plus hidden approver and
 * cost-centre-manager ids. Each row keeps an id in its reserve1 slot and a display name in its
 * text. setData(ViewInfoEntity) fills rows from server field configuration, keyed by field name,
 * and also sets visibility, title, hint and the required list. Clicking a selectable row opens a
 * chooser activity with the current id and a request code, and the host writes the pick back
 * through the public setters. getValuesByKey then reads the rows in a given key order into a
 * FormMainDateEntity for submission.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.UserReservedEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.AreaOfficeChooseActivity;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.Commom.BusDeptChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostCenterChooseActivity;
import com.welmelin.telmevel.ui.Commom.DeptChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.expenses.ModifyContactActivity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门员工信息
 */

public class FormUserInfoView extends LinearLayout implements View.OnClickListener
{
    /**
     * Used to inflate the layout and read strings, and cast to Activity or BaseActivity when a
     * chooser is launched, so the view must live in such an activity.
     */
    private Context context;
    /**
     * Set only by the attribute constructor. It stays null in the one-argument constructor, which
     * is why only that constructor calls init().
     */
    private TypedArray styledAttributes;
    /**
     * When false, onClick returns at once, so no row opens a chooser.
     */
    private boolean isHasClick = true;    //是否有点击事件
    private boolean isEdit = false;                        //是否为编辑

    private TitleTextView mApplicant;        //申请人

    private TitleTextView mContact;        //联系方式
    private TitleTextView mDept;        //所属部门
    private TitleTextView mPosition;        //职位
    private TitleTextView mLevel;        //等级
    private TitleTextView mHrid;        //HRID
    private TitleTextView mBranch;        //分公司
    private TitleTextView mCostCenter;        //成本中心
    private TitleTextView mBusDept;        //业务部门
    private TitleTextView mArea;        //所在区域
    private TitleTextView mLocation;        //所在地
    private TitleTextView mDate;        //申请日期
    /**
     * Holds the UserReserved1 to UserReserved5 entries. getValuesByKey asks it for their text by
     * key, and getUserReservedList walks its llUserMain children.
     */
    private UserReservedView mUserReserved;

    private TitleTextView mCreditLevel;
    private TitleTextView mCreditScore;

    /**
     * Operator rows get no click listener here. Their id and name come only from the Operator*
     * keys in setData(ViewInfoEntity).
     */
    TitleTextView ttvOperatorUser;
    TitleTextView ttvOperatorDept;

    /**
     * Kept outside any row because it is never displayed. It is set by the CostCenterMgrUserId
     * key, setUserData or setData(TraCostCenterEntity), and isCostCenterMgr compares it with the
     * applicant id.
     */
    private String costCenterMgrUserId;//责任人id
    private String costCenterMgr;        //责任人

    /**
     * Collects every row that setViewHintAndTitle saw marked as required. It is never cleared, so
     * loading the same config again adds the same view a second time.
     */
    private List<View> viewList;//必填项

    /**
     * Approver ids are only carried through: they come from setData or setUserData and go back out
     * unchanged, after StringUtil.getIntString, in getValuesByKey.
     */
    private String approvalId1;
    private String approvalId2;
    private String approvalId3;
    private String approvalId4;
    private String approvalId5;


    /**
     * Code-built instances skip attribute parsing, so isEdit keeps its default false.
     */
    public  FormUserInfoView(Context context)
    {
        super (context);
        this.context=context;
        initView ();
    }
    public  FormUserInfoView(Context context, AttributeSet attrs)
    {
        super (context,attrs);
        this.context=context;
        // Reads the FormUserInfoView styleable set from the XML attributes; init reads index 0 of
        // it.
        styledAttributes = context.obtainStyledAttributes (attrs, R.styleable.FormUserInfoView);
        init ();
        initView ();

    }

    private void init()
    {
        // Index 0 is the first attribute declared in the FormUserInfoView styleable; it falls back
        // to false when the attribute is absent.
        isEdit = styledAttributes.getBoolean (0, false);
    }

    public void initView()
    {
        // Attaching to this (true) makes the inflated rows children of this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from (context).inflate (R.layout.layout_form_userinfo, this, true);
        ttvOperatorUser = (TitleTextView) findViewById (R.id.ttv_operator);
        ttvOperatorDept = (TitleTextView) findViewById (R.id.ttv_operator_dept);
        mApplicant = (TitleTextView) findViewById (R.id.ttv_applicant);
        mContact = (TitleTextView) findViewById (R.id.ttv_contact_way);
        mDept = (TitleTextView) findViewById (R.id.ttv_department);
        mPosition = (TitleTextView) findViewById (R.id.ttv_position);
        mLevel = (TitleTextView) findViewById (R.id.ttv_level);
        mHrid = (TitleTextView) findViewById (R.id.ttv_hrid);
        mBranch = (TitleTextView) findViewById (R.id.ttv_branchId);
        mCostCenter = (TitleTextView) findViewById (R.id.ttv_costcenter);
        mBusDept = (TitleTextView) findViewById (R.id.ttv_busdept);
        mArea = (TitleTextView) findViewById (R.id.ttv_area);
        mLocation = (TitleTextView) findViewById (R.id.ttv_location);
        mCreditLevel = (TitleTextView) findViewById (R.id.ttv_CreditLevel);
        mCreditScore = (TitleTextView) findViewById (R.id.ttv_CreditScore);
        mUserReserved = (UserReservedView) findViewById (R.id.urv_reserved);

        mDate = (TitleTextView) findViewById (R.id.ttv_date);
        // The applicant row is not registered here; setmApplicantListener turns its click on or
        // off. Level is registered but has no branch in onClick.
        mContact.setOnClickListener (this);
        mLevel.setOnClickListener (this);
        mDept.setOnClickListener (this);
        mBranch.setOnClickListener (this);
        mCostCenter.setOnClickListener (this);
        mBusDept.setOnClickListener (this);
        mArea.setOnClickListener (this);
        mLocation.setOnClickListener (this);
        // Must run before any setData call, because setViewHintAndTitle adds to viewList.
        initData ();
    }

    private void initData()
    {
        // A fresh list on each initView call, so earlier required entries are dropped if initView
        // runs again.
        viewList = new ArrayList<> ();
    }


    @Override
    public void onClick(View v)
    {
        // Blocks every row at once after setHasClick(false), including the applicant row that
        // setmApplicantListener enabled.
        if (!isHasClick)
            return;
        int id = v.getId ();
        switch (id) {
            // Sends the current applicant to the officer picker as a Parcelable. The numeric id is
            // added only when reserve1 is not blank; a non-numeric id makes Integer.parseInt
            // throw.
            case R.id.ttv_applicant:
                Bundle bd = new Bundle ();
                OperatorUserEntity entity = new OperatorUserEntity ();
                entity.setRequestor (mApplicant.getText ());
                if (!StringUtil.getInstance ().isNullStr (mApplicant.getReserve1 ())) {
                    entity.setRequestorUserId (Integer.parseInt (mApplicant.getReserve1 ()));
                }
                bd.putParcelable ("CHOOSE_OFFICER", entity);
                bd.putInt ("TYPE", 3);
                bd.putInt ("OFTENUSER_TYPE", 0);
                bd.putInt ("KEY_TITLE", 4);
                ((BaseActivity) context).startActivityForResult (OfficerChooseActivity.class, bd, 992);
                break;
            case R.id.ttv_department:
                // Passes the applicant id and the current department id, with "0" when that id is
                // blank, so the picker can mark the present choice. The result comes back under
                // code 996.
                DeptChooseActivity.launchForResult ((Activity) context, mApplicant.getReserve1 (),
                        StringUtil.isBlank (String.valueOf (mDept.getReserve1 ())) ? "0" : String.valueOf (mDept
                                .getReserve1 ()), 996);
                break;
            case R.id.ttv_costcenter:
                // StringUtil.getInt turns the stored cost-centre id into the preselected value.
                // The result code is 989.
                CostCenterChooseActivity.launchForResult ((Activity) context,
                        StringUtil.getInt (mCostCenter.getReserve1 ()), 989);
                break;
            case R.id.ttv_busdept:
                // A blank id becomes 0, meaning nothing is preselected. Otherwise the id must
                // parse as an int. The result code is 997.
                BusDeptChooseActivity.launchForResult ((Activity) context, !StringUtil.isBlank (String.valueOf (mBusDept.getReserve1 ())) ? Integer.parseInt (String.valueOf (mBusDept
                        .getReserve1 ())) : 0, 997);
                break;
            case R.id.ttv_contact_way:
                // Only the current number is handed over, with no request code here. setPhone is
                // the public way to write a changed number back into the row.
                ModifyContactActivity.launchForResult (context, mContact.getText ());
                break;
            case R.id.ttv_branchId:
                // Same blank-to-0 rule as the business department. The result code is 998.
                BranchChooseActivity.launchForResult ((Activity) context, !StringUtil.isBlank (String.valueOf (mBranch.getReserve1 ())) ? Integer.parseInt (String.valueOf (mBranch
                        .getReserve1 ())) : 0, 998);
                break;
            case R.id.ttv_area:
                // Area and location open the same chooser, told apart by the level argument (1
                // here, 2 below) and by the request codes 993 and 991. The host then routes
                // results to setData(AreaOfficeEntity) or setLocationData.
                AreaOfficeChooseActivity.launchForResult ((Activity) context, 1,
                        !StringUtil.isBlank (String.valueOf (mArea.getReserve1 ())) ? Integer.parseInt (String.valueOf (mArea
                                .getReserve1 ())) : 0, 993);
                break;
            case R.id.ttv_location:
                // Checks reserve1 directly rather than through String.valueOf, then parses it. A
                // blank id sends 0.
                AreaOfficeChooseActivity.launchForResult ((Activity) context, 2,
                        !StringUtil.isBlank (mLocation.getReserve1 ()) ? Integer.parseInt (mLocation.getReserve1 ()) : 0, 991);
                break;

        }
    }

    /**
     * 设置页面数据
     */
    public void setViewData(List <ViewInfoEntity> viewList)
    {
        // A null or empty list leaves every row as it is; otherwise each entry is applied in list
        // order.
        if (viewList == null || viewList.size () == 0) {
            return;
        }
        for (int i = 0; i < viewList.size (); i++) {
            ViewInfoEntity info = viewList.get (i);
            setData (info);
        }
    }

    /**
     * 设置页面数据,根据key值
     */
    public void setData(ViewInfoEntity info)
    {
        // Switching on a String throws NullPointerException when getFieldName() returns null.
        // Names with no case are ignored.
        switch (info.getFieldName ()) {
            // Most fields come as an id key and a name key. The id key drives visibility, title,
            // hint and required state and stores the id in reserve1, while the name key only sets
            // the text, so entry order does not matter. Contact, HRID, credit name and score, and
            // date carry their own display settings.
            case "OperatorUserId":
                setViewShow (info, ttvOperatorUser);
                setViewHintAndTitle (info, ttvOperatorUser);
                ttvOperatorUser.setReserve1 (info.getFieldValue ());
                break;
            case "Operator":
                ttvOperatorUser.setText (info.getFieldValue ());
                break;
            case "OperatorDeptId":
                setViewShow (info, ttvOperatorDept);
                setViewHintAndTitle (info, ttvOperatorDept);
                ttvOperatorDept.setReserve1 (info.getFieldValue ());
                break;
            case "OperatorDept":
                ttvOperatorDept.setText (info.getFieldValue ());
                break;
            case "Requestor":
                mApplicant.setText (info.getFieldValue ());
                break;
            case "RequestorUserId":
                setViewShow (info, mApplicant);
                setViewHintAndTitle (info, mApplicant);
                mApplicant.setReserve1 (info.getFieldValue ());
                break;
            case "Contact":
                setViewShow (info, mContact);
                setViewHintAndTitle (info, mContact);
                mContact.setText (info.getFieldValue ());
                break;
            case "RequestorDeptId":
                setViewShow (info, mDept);
                setViewHintAndTitle (info, mDept);
                mDept.setReserve1 (info.getFieldValue ());
                mDept.setIsNotSelect (info.getIsNotSelect ());
                break;
            case "RequestorDept":
                mDept.setText (info.getFieldValue ());
                break;
            case "JobTitleCode":
                setViewShow (info, mPosition);
                setViewHintAndTitle (info, mPosition);
                mPosition.setReserve1 (info.getFieldValue ());
                break;
            case "JobTitle":
                mPosition.setText (info.getFieldValue ());
                break;
            case "JobTitleLvl":
                // A blank level leaves the row's number unchanged. Any other value must be an
                // integer, for example "3" gives setNum(3).
                if (!StringUtil.isBlank (info.getFieldValue ()))
                    mPosition.setNum (Integer.parseInt (info.getFieldValue ()));
                break;
            case "UserLevelId":
                setViewShow (info, mLevel);
                setViewHintAndTitle (info, mLevel);
                mLevel.setReserve1 (info.getFieldValue ());
                break;
            case "UserLevel":
                mLevel.setText (info.getFieldValue ());
                break;
            case "UserLevelNo":
                // Kept as the row's object. getValuesByKey casts it back to String when emitting
                // UserLevelNo.
                mLevel.setObject (info.getFieldValue ());
                break;
            case "HRID":
                setViewShow (info, mHrid);
                setViewHintAndTitle (info, mHrid);
                mHrid.setText (info.getFieldValue ());
                break;
            case "BranchId":
                setViewShow (info, mBranch);
                setViewHintAndTitle (info, mBranch);
                mBranch.setReserve1 (info.getFieldValue ());
                mBranch.setIsNotSelect (info.getIsNotSelect ());
                break;
            case "Branch":
                mBranch.setText (info.getFieldValue ());
                break;
            case "CostCenterId":
                setViewShow (info, mCostCenter);
                setViewHintAndTitle (info, mCostCenter);
                mCostCenter.setReserve1 (info.getFieldValue ());
                mCostCenter.setIsNotSelect (info.getIsNotSelect ());
                break;
            case "CostCenter":
                mCostCenter.setText (info.getFieldValue ());
                break;
            // Manager id and name are stored only in fields, with no row to show them.
            case "CostCenterMgrUserId":
                costCenterMgrUserId =info.getFieldValue ();
                break;
            case "CostCenterMgr":
                costCenterMgr = info.getFieldValue ();
                break;
            case "RequestorBusDeptId":
                setViewShow (info, mBusDept);
                setViewHintAndTitle (info, mBusDept);
                mBusDept.setReserve1 (info.getFieldValue ());
                mBusDept.setIsNotSelect (info.getIsNotSelect ());
                break;
            case "RequestorBusDept":
                mBusDept.setText (info.getFieldValue ());
                break;
            case "AreaId":
                setViewShow (info, mArea);
                setViewHintAndTitle (info, mArea);
                mArea.setReserve1 (info.getFieldValue ());
                break;
            case "Area":
                mArea.setText (info.getFieldValue ());
                break;
            case "LocationId":
                setViewShow (info, mLocation);
                setViewHintAndTitle (info, mLocation);
                mLocation.setReserve1 (info.getFieldValue ());
                break;
            case "Location":
                mLocation.setText (info.getFieldValue ());
                break;
            // Here the id key only stores the id, and the name key carries the display settings,
            // the reverse of the pattern above.
            case "CreditLevelId":
                mCreditLevel.setReserve1 (info.getFieldValue ());
                break;
            case "CreditLevelName":
                setViewShow (info, mCreditLevel);
                setViewHintAndTitle (info, mCreditLevel);
                mCreditLevel.setText (info.getFieldValue ());
                break;
            case "CreditScore":
                setViewShow (info, mCreditScore);
                setViewHintAndTitle (info, mCreditScore);
                mCreditScore.setText (info.getFieldValue ());
                break;
            case "RequestorDate":
                setViewShow (info, mDate);
                setViewHintAndTitle (info, mDate);
                mDate.setText (info.getFieldValue ());
                break;
            // Each approver slot is filled only by its own key; there is no row and no display
            // setting for it.
            case "ApproverId1":
                approvalId1 = info.getFieldValue ();
                break;
            case "ApproverId2":
                approvalId2 = info.getFieldValue ();
                break;
            case "ApproverId3":
                approvalId3 = info.getFieldValue ();
                break;
            case "ApproverId4":
                approvalId4 = info.getFieldValue ();
                break;
            case "ApproverId5":
                approvalId5 = info.getFieldValue ();
                break;
        }
    }

    /**
     * 显示用户预定义
     */
    public void setUserReservedData(List <UserReservedEntity> viewList2)
    {
        // Delegates the reserved-field list to mUserReserved unchanged.
        mUserReserved.setViewList (viewList2);
    }

    /**
     * 设置view的显示
     */
    private void setViewShow(ViewInfoEntity info, View view)
    {
        // Does nothing when either argument is null.
        if (info == null || view == null)
            return;
        // 0 hides the row without keeping its space, and 1 shows it. Any other value leaves the
        // current visibility.
        switch (info.getIsShow ()) {
            case 0:
                view.setVisibility (GONE);
                break;
            case 1:
                view.setVisibility (VISIBLE);
                break;
        }
    }

    /**
     * 设置view的文本
     */
    private void setViewHintAndTitle(ViewInfoEntity info, View view)
    {
        // For a TitleTextView, a non-blank description becomes the title. A not-required field
        // shows its tips as the hint. A required field is recorded and gets the required suffix.
        // In every case the content enable state follows getIsOnlyRead().
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank (info.getDescription ())) {
                ((TitleTextView) view).setTitle (info.getDescription ());
            }
            // isRequired values other than 0 or 1 set neither hint nor required state.
            if (info.getIsRequired () == 0) {
                if (!StringUtil.isBlank (info.getTips ())) {
                    ((TitleTextView) view).setHint (info.getTips ());
                }
            } else if (info.getIsRequired () == 1) {
                // Added before the hint is built, so the row counts as required even when it has
                // no tips. Example: tips "Select branch" becomes that text followed by the
                // approve_required_choose string.
                viewList.add (view);
                if (!StringUtil.isBlank (info.getTips ())) {
                    ((TitleTextView) view).setHint (info.getTips () + context.getString (R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint (context.getString (R.string.approve_required_choose));
                }
            }
            ((TitleTextView) view).setContentEnable (info.getIsOnlyRead ());
        } else {
            // Views that are not a TitleTextView can still be marked required, but get no title or
            // hint.
            if (info.getIsRequired () == 1)
                viewList.add (view);
        }
    }

    /**
     * 改变部门岗位数据
     */
    public void setData(GroupEntity entity)
    {
        // Department and position change together, because a group pick carries its job title,
        // code and level.
        mDept.setText (entity.getGroupName ());
        mDept.setReserve1 (entity.getGroupId ());
        mPosition.setText (entity.getJobTitle ());
        mPosition.setReserve1 (entity.getJobTitleCode ());
        mPosition.setNum (entity.getJobTitleLvl ());
    }

    /**
     * 改变分公司数据
     */
    public void setData(BranchOfficeEntity entity)
    {
        mBranch.setText (entity.getGroupName ());
        // Appending "" turns the id into a String for reserve1, so the submit path reads it like
        // an id from configuration.
        mBranch.setReserve1 (entity.getGroupId () + "");
    }

    /**
     * Copies only the branch from a fee application; the other rows are left alone.
     */
    public void setDataFromFeeApp(FeeEntity entity)
    {
        mBranch.setText (entity.getBranch ());
        mBranch.setReserve1 (entity.getBranchId () + "");

    }

    /**
     * Same branch-only copy as setDataFromFeeApp, taken from a contract.
     */
    public void setDataFromContractApp(ContractEntity entity)
    {
        mBranch.setText (entity.getBranch ());
        mBranch.setReserve1 (entity.getBranchId () + "");
    }

    /**
     * 改变成本中心数据
     */
    public void setData(TraCostCenterEntity entity)
    {
        // Also replaces the manager id and name, so isCostCenterMgr and the CostCenterMgr keys
        // follow the newly picked centre.
        mCostCenter.setText (entity.getCostCenter ());
        mCostCenter.setReserve1 (entity.getId () + "");
        costCenterMgrUserId = entity.getCostCenterMgrUserId ();
        costCenterMgr = entity.getCostCenterMgr ();
    }

    /**
     * 改变业务部门数据
     */
    public void setData(BusDeptEntity entity)
    {
        mBusDept.setText (entity.getName ());
        mBusDept.setReserve1 (entity.getId () + "");
    }

    /**
     * 改变手机号
     */
    public void setPhone(String phone)
    {
        // Changes only the shown text; the contact has no id in reserve1.
        mContact.setText (phone);
    }

    /**
     * 改变区域数据
     */
    public void setData(AreaOfficeEntity entity)
    {
        // Writes the pick into the area row; setLocationData takes the same entity type for the
        // location row.
        mArea.setText (entity.getName ());
        mArea.setReserve1 (entity.getId () + "");
    }

    /**
     * 改变省份数据
     */
    public void setLocationData(AreaOfficeEntity entity)
    {
        // Used for picks from the level-2 chooser opened by the location row.
        mLocation.setText (entity.getName ());
        mLocation.setReserve1 (entity.getId () + "");
    }

    /**
     * 设置申请人信息
     */
    public void setUserData(OperatorUserEntity entity)
    {
        // Replaces every applicant-derived row from one entity, usually after a new applicant is
        // picked. It leaves the operator rows and the date alone.
        mApplicant.setText (entity.getRequestor ());
        mApplicant.setReserve1 (entity.getRequestorUserId () + "");

        mContact.setText (entity.getContact ());
        mDept.setText (entity.getRequestorDept ());
        mDept.setReserve1 (entity.getRequestorDeptId () + "");
        // Registers the department listener again after the applicant changes. The isHasClick flag
        // still gates it.
        mDept.setOnClickListener (this);
        mPosition.setText (entity.getJobTitle ());
        mPosition.setReserve1 (entity.getJobTitleCode ());
        mPosition.setNum (entity.getJobTitleLvl ());

        mLevel.setText (entity.getUserLevelName ());
        mLevel.setReserve1 (entity.getUserLevel ());
        mLevel.setObject (entity.getUserLevelNo ());

        mHrid.setText (entity.getRequestorHRID ());
        mBranch.setText (entity.getBranch ());
        mBranch.setReserve1 (entity.getBranchId () + "");

        mCostCenter.setText (entity.getCostCenterName ());
        mCostCenter.setReserve1 (entity.getCostCenter ());
        costCenterMgrUserId = entity.getCostCenterMgrUserId ();
        costCenterMgr = entity.getCostCenterMgr ();

        mBusDept.setText (entity.getRequestorBusDept ());
        mBusDept.setReserve1 (entity.getRequestorBusDeptId ());
        mArea.setText (entity.getAreaName ());
        mArea.setReserve1 (entity.getArea ());
        mLocation.setText (entity.getLocationName ());
        mLocation.setReserve1 (entity.getLocation ());

        mCreditLevel.setText (entity.getCreditLevelName ());
        mCreditLevel.setReserve1 (entity.getCreditLevelId () + "");
        mCreditScore.setText (entity.getCreditScore ());

        // Lets the reserved-field view take its values from the same applicant entity.
        mUserReserved.setData (entity);

        // Approver ids follow the applicant, so a new applicant replaces all five.
        approvalId1 = entity.getApproverId1 ();
        approvalId2 = entity.getApproverId2 ();
        approvalId3 = entity.getApproverId3 ();
        approvalId4 = entity.getApproverId4 ();
        approvalId5 = entity.getApproverId5 ();


    }

    /**
     * 获取所有fieldName值
     *
     * @param type 审批类型取值
     */
    public List <String> getKey(int type)
    {
        // Builds the ordered key list that getValuesByKey submits for a form type. A type that
        // matches none of the lists below gives an empty list, not null, so nothing is submitted.
        List <String> list = new ArrayList <> ();
        switch (type) {
            // These types get 34 keys: applicant, position, branch, business department, reserved,
            // date, area, location and level fields, five approver ids, and the operator fields
            // last.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 39:
                list = new ArrayList <> ();
                list.add ("RequestorUserId");
                list.add ("Requestor");
                list.add ("RequestorDeptId");
                list.add ("RequestorDept");
                list.add ("JobTitleCode");
                list.add ("JobTitle");
                list.add ("JobTitleLvl");
                list.add ("HRID");
                list.add ("BranchId");
                list.add ("Branch");
                list.add ("RequestorBusDeptId");
                list.add ("RequestorBusDept");
                list.add ("UserReserved1");
                list.add ("UserReserved2");
                list.add ("UserReserved3");
                list.add ("UserReserved4");
                list.add ("UserReserved5");
                list.add ("RequestorDate");
                list.add ("AreaId");
                list.add ("Area");
                list.add ("LocationId");
                list.add ("Location");
                list.add ("UserLevelId");
                list.add ("UserLevel");
                list.add ("UserLevelNo");
                list.add ("ApproverId1");
                list.add ("ApproverId2");
                list.add ("ApproverId3");
                list.add ("ApproverId4");
                list.add ("ApproverId5");
                list.add ("OperatorUserId");
                list.add ("Operator");
                list.add ("OperatorDeptId");
                list.add ("OperatorDept");
                break;

            // Types 7 and 11 put the operator fields first and have no approver ids, for 29 keys.
            case 7:
            case 11:
                list = new ArrayList <> ();
                list.add ("OperatorUserId");
                list.add ("Operator");
                list.add ("OperatorDeptId");
                list.add ("OperatorDept");
                list.add ("RequestorUserId");
                list.add ("Requestor");
                list.add ("RequestorDeptId");
                list.add ("RequestorDept");
                list.add ("JobTitleCode");
                list.add ("JobTitle");
                list.add ("JobTitleLvl");
                list.add ("HRID");
                list.add ("BranchId");
                list.add ("Branch");
                list.add ("RequestorBusDeptId");
                list.add ("RequestorBusDept");
                list.add ("UserReserved1");
                list.add ("UserReserved2");
                list.add ("UserReserved3");
                list.add ("UserReserved4");
                list.add ("UserReserved5");
                list.add ("RequestorDate");
                list.add ("AreaId");
                list.add ("Area");
                list.add ("LocationId");
                list.add ("Location");
                list.add ("UserLevelId");
                list.add ("UserLevel");
                list.add ("UserLevelNo");
                break;
        }

        // Cost-centre keys are added for most types, but not 18, 22, 25 or 26, even though those
        // take the first block.
        if (type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 4 ||
                type == 5 ||
                type == 6 ||
                type == 7 ||
                type == 8 ||
                type == 9 ||
                type == 10 ||
                type == 11 ||
                type == 12 ||
                type == 13 ||
                type == 14 ||
                type == 15 ||
                type == 16 ||
                type == 17 ||
                type == 19 ||
                type == 20 ||
                type == 21 ||
                type == 23 ||
                type == 24 ||
                type == 27 ||
                type == 28 ||
                type == 29 ||
                type == 30 ||
                type == 31 ||
                type == 32 ||
                type == 39) {
            list.add ("CostCenter");
            list.add ("CostCenterId");
            list.add ("CostCenterMgrUserId");
            list.add ("CostCenterMgr");
        }

        // Only types 2, 3 and 10 submit a contact.
        if (type == 2 ||
                type == 3 ||
                type == 10) {
            list.add ("Contact");
        }

        // Credit keys are added for these types, including 11 from the second block.
        if (type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 6 ||
                type == 9 ||
                type == 10 ||
                type == 11 ||
                type == 12 ||
                type == 13) {
            list.add ("CreditLevelName");
            list.add ("CreditLevelId");
            list.add ("CreditScore");
        }


        // Example: type 2 gives 34 + 4 cost-centre + 1 contact + 3 credit = 42 keys, and type 7
        // gives 29 + 4 = 33.
        return list;
    }

    /**
     * 获取数据
     *
     * @param type       审批单类型
     */
    public void getValuesByKey(FormMainDateEntity dataEntity, int type)
    {
        // getKey never returns null, so this path never reaches the null default list in the
        // overload below.
        getValuesByKey (dataEntity, getKey (type));
    }

    /**
     * 获取数据
     *
     * @param keys       key值，想不是默认值，就传key
     */
    public void getValuesByKey(FormMainDateEntity dataEntity, List <String> keys)
    {
        // A null keys list means the 19 default applicant keys, including Contact but no
        // cost-centre, credit, operator or approver keys.
        List <String> list;
        if (keys == null) {
            list = new ArrayList <> ();
            list.add ("RequestorUserId");
            list.add ("Requestor");
            list.add ("Contact");
            list.add ("RequestorDeptId");
            list.add ("RequestorDept");
            list.add ("JobTitleCode");
            list.add ("JobTitle");
            list.add ("JobTitleLvl");
            list.add ("HRID");
            list.add ("BranchId");
            list.add ("Branch");
            list.add ("RequestorBusDeptId");
            list.add ("RequestorBusDept");
            list.add ("UserReserved1");
            list.add ("UserReserved2");
            list.add ("UserReserved3");
            list.add ("UserReserved4");
            list.add ("UserReserved5");
            list.add ("RequestorDate");
        } else {
            list = keys;
        }

        // Names are added first and values are appended in the same order, so a name and its value
        // line up by position. A key with no case below would add a name without a value and shift
        // every later pair.
        dataEntity.addFielNames (list);

        // Each case reads the current row state, so values reflect the latest setData, setUserData
        // or chooser results.
        for (String key : list) {
            switch (key) {
                case "RequestorUserId":
                    // Id fields send "0" when their reserve1 is blank. For example, an applicant
                    // row with no id sends "0" rather than an empty value.
                    dataEntity.addFielValues (StringUtil.isBlank (mApplicant.getReserve1 ()) ? "0" : mApplicant.getReserve1 ());
                    break;
                case "Requestor":
                    dataEntity.addFielValues (mApplicant.getText ());
                    break;
                case "Contact":
                    dataEntity.addFielValues (mContact.getText ());
                    break;
                case "RequestorDeptId":
                    dataEntity.addFielValues (StringUtil.isBlank (mDept.getReserve1 ()) ? "0" : mDept.getReserve1 ());
                    break;
                case "RequestorDept":
                    dataEntity.addFielValues (mDept.getText ());
                    break;
                case "JobTitleCode":
                    // The job title code is the one id that falls back to "" instead of "0".
                    dataEntity.addFielValues (StringUtil.isBlank (mPosition.getReserve1 ()) ? "" : mPosition.getReserve1 ());
                    break;
                case "JobTitle":
                    dataEntity.addFielValues (mPosition.getText ());
                    break;
                case "JobTitleLvl":
                    // Concatenating with "" turns the stored level number into text, for example 3
                    // into "3".
                    dataEntity.addFielValues ("" + mPosition.getNum ());
                    break;
                case "HRID":
                    dataEntity.addFielValues (mHrid.getText ());
                    break;
                case "BranchId":
                    dataEntity.addFielValues (StringUtil.isBlank (mBranch.getReserve1 ()) ? "0" : mBranch.getReserve1 ());
                    break;
                case "Branch":
                    dataEntity.addFielValues (mBranch.getText ());
                    break;
                case "CostCenterId":
                    dataEntity.addFielValues (StringUtil.isBlank (mCostCenter.getReserve1 ()) ? "0" : mCostCenter.getReserve1 ());
                    break;
                case "CostCenter":
                    dataEntity.addFielValues (mCostCenter.getText ());
                    break;
                case "CostCenterMgrUserId":
                    // Ids kept in plain fields go through StringUtil.getIntString instead of the
                    // blank-to-"0" check.
                    dataEntity.addFielValues (StringUtil.getIntString (costCenterMgrUserId));
                    break;
                case "CostCenterMgr":
                    dataEntity.addFielValues (costCenterMgr);
                    break;
                case "RequestorBusDeptId":
                    dataEntity.addFielValues (StringUtil.isBlank (mBusDept.getReserve1 ()) ? "0" : mBusDept.getReserve1 ());
                    break;
                case "RequestorBusDept":
                    dataEntity.addFielValues (mBusDept.getText ());
                    break;
                case "AreaId":
                    dataEntity.addFielValues (StringUtil.isBlank (mArea.getReserve1 ()) ? "0" : mArea.getReserve1 ());
                    break;
                case "Area":
                    dataEntity.addFielValues (mArea.getText ());
                    break;
                case "LocationId":
                    dataEntity.addFielValues (StringUtil.isBlank (mLocation.getReserve1 ()) ? "0" : mLocation.getReserve1 ());
                    break;
                case "Location":
                    dataEntity.addFielValues (mLocation.getText ());
                    break;
                case "CreditLevelName":
                    dataEntity.addFielValues (mCreditLevel.getText ());
                    break;
                case "CreditLevelId":
                    dataEntity.addFielValues (StringUtil.isBlank (mCreditLevel.getReserve1 ()) ? "0" : mCreditLevel.getReserve1 ());
                    break;
                case "CreditScore":
                    dataEntity.addFielValues (mCreditScore.getText ());
                    break;
                case "UserLevelId":
                    dataEntity.addFielValues (StringUtil.isBlank (mLevel.getReserve1 ()) ? "0" : mLevel.getReserve1 ());
                    break;
                case "UserLevel":
                    dataEntity.addFielValues (mLevel.getText ());
                    break;
                case "UserLevelNo":
                    // The level number set by setData or setUserData is read back from the row's
                    // object slot and cast to String; unset gives "".
                    dataEntity.addFielValues (
                            (mLevel.getObject () == null) ? "" : (String) mLevel.getObject ());
                    break;
                case "UserReserved1":
                    // Reserved values come from mUserReserved by the same key name.
                    dataEntity.addFielValues (mUserReserved.getTextByKey ("UserReserved1"));
                    break;
                case "UserReserved2":
                    dataEntity.addFielValues (mUserReserved.getTextByKey ("UserReserved2"));
                    break;
                case "UserReserved3":
                    dataEntity.addFielValues (mUserReserved.getTextByKey ("UserReserved3"));
                    break;
                case "UserReserved4":
                    dataEntity.addFielValues (mUserReserved.getTextByKey ("UserReserved4"));
                    break;
                case "UserReserved5":
                    dataEntity.addFielValues (mUserReserved.getTextByKey ("UserReserved5"));
                    break;
                case "RequestorDate":
                    dataEntity.addFielValues (mDate.getText ());
                    break;
                case "ApproverId1":
                    dataEntity.addFielValues (StringUtil.getIntString (approvalId1));
                    break;
                case "ApproverId2":
                    dataEntity.addFielValues (StringUtil.getIntString (approvalId2));
                    break;
                case "ApproverId3":
                    dataEntity.addFielValues (StringUtil.getIntString (approvalId3));
                    break;
                case "ApproverId4":
                    dataEntity.addFielValues (StringUtil.getIntString (approvalId4));
                    break;
                case "ApproverId5":
                    dataEntity.addFielValues (StringUtil.getIntString (approvalId5));
                    break;
                case "OperatorUserId":
                    // Operator ids also go through StringUtil.getIntString.
                    dataEntity.addFielValues (StringUtil.getIntString (ttvOperatorUser.getReserve1 ()));
                    break;
                case "Operator":
                    dataEntity.addFielValues (ttvOperatorUser.getText ());
                    break;
                case "OperatorDeptId":
                    dataEntity.addFielValues (StringUtil.getIntString (ttvOperatorDept.getReserve1 ()));
                    break;
                case "OperatorDept":
                    dataEntity.addFielValues (ttvOperatorDept.getText ());
                    break;

            }
        }

    }


    /**
     * 获取必填项
     */
    public List <View> getViewList()
    {
        // Returns the live list rather than a copy, so changes made by the caller affect this
        // view.
        return viewList;
    }

    public List <View> getUserReservedList()
    {
        // Collects only the direct TitleEditText children of the reserved container, in layout
        // order; other child types are skipped.
        List <View> list = new ArrayList <> ();
        for (int i = 0; i < mUserReserved.llUserMain.getChildCount (); i++) {
            View v = mUserReserved.llUserMain.getChildAt (i);
            if (v instanceof TitleEditText) {
                list.add (v);
            }
        }
        return list;
    }

    /**
     * 设置是否可点击
     */
    public void setHasClick(boolean isHasClick)
    {
        // Whatever value is passed, the compound drawables are cleared from these five rows.
        // Location and cost centre keep theirs.
        this.isHasClick = isHasClick;
        mContact.getTv_type2 ().setCompoundDrawables (null, null, null, null);
        mDept.getTv_type2 ().setCompoundDrawables (null, null, null, null);
        mBusDept.getTv_type2 ().setCompoundDrawables (null, null, null, null);
        mBranch.getTv_type2 ().setCompoundDrawables (null, null, null, null);
        mArea.getTv_type2 ().setCompoundDrawables (null, null, null, null);
    }

    public String getApplicationName()
    {
        return mApplicant.getText ();
    }

    public String getRequestorUserId()
    {
        // Gives the applicant id as text via StringUtil.getIntString; getRequestorUserId2 gives
        // the same id as an int via StringUtil.getInt.
        return StringUtil.getIntString (mApplicant.getReserve1 ());
    }

    public int getRequestorUserId2()
    {
        return StringUtil.getInt (mApplicant.getReserve1 ());
    }

    public String getRequestorDeptId()
    {
        return StringUtil.getIntString (mDept.getReserve1 ());
    }

    public int getCostCenterId()
    {
        return StringUtil.getInt (mCostCenter.getReserve1 ());
    }

    public String getCostCenter()
    {
        return mCostCenter.getText ();
    }

    public String getRequestorDate()
    {
        return mDate.getText ();
    }

    public int getBranchId()
    {
        return StringUtil.getInt (mBranch.getReserve1 ());
    }

    public int getBusDeptId()
    {
        return StringUtil.getInt (mBusDept.getReserve1 ());
    }

    /**
     * When isAgent is true, the applicant row becomes clickable and shows a right-hand icon. When
     * false, both the listener and the icon are removed.
     */
    public void setmApplicantListener(boolean isAgent)
    {
        mApplicant.setOnClickListener (isAgent ? this : null);

        if (isAgent) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the icon's intrinsic size first.
            Drawable drawable = getResources ().getDrawable (R.mipmap.icon_right);
            drawable.setBounds (0, 0, drawable.getIntrinsicWidth (), drawable.getIntrinsicHeight ());
            mApplicant.getTv_type2 ().setCompoundDrawables (null, null, drawable, null);
        } else {
            mApplicant.getTv_type2 ().setCompoundDrawables (null, null, null, null);
        }
    }

    /**
     * Returns "1" when the applicant is the stored cost-centre manager, otherwise "0"; a null
     * applicant id gives "0".
     */
    public String isCostCenterMgr()
    {
        if (getRequestorUserId () == null) {
            return "0";
        }

        // Compares strings, so both ids must be in the same text form. For example, applicant
        // "105" and manager "105" give "1".
        if (getRequestorUserId ().equals (costCenterMgrUserId)) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Uses the same string comparison against the project manager id passed in, returning "1" or
     * "0".
     */
    public String isProjMgr(String projectMgrUserId)
    {
        if (getRequestorUserId () == null) {
            return "0";
        }

        if (getRequestorUserId ().equals (projectMgrUserId)) {
            return "1";
        } else {
            return "0";
        }
    }
}
