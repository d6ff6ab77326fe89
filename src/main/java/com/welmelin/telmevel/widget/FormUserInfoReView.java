/*
 * Shows the requester's profile block of a form in review mode: an avatar and name header, a form
 * number, status and overtime badges, and a fixed set of labelled TitleTextView rows cached from
 * the inflated layout. setViewData walks a list of ViewInfoEntity records in order, and setData
 * routes each one by field name to its row. Paired fields split the work: the id record sets
 * visibility, the title and the hidden id in reserve1, while the matching name record sets the
 * displayed text. Because records are handled in list order, RequestorPhotoGraph must come before
 * RequestorGender for the gendered placeholder avatar to apply.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.UserReservedEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.google.gson.Gson;

import java.util.List;

public class FormUserInfoReView extends ConstraintLayout {

    private TextView mStatus;

    private ConstraintLayout clHead;


    /**
     * A null or empty list changes nothing; records are applied in list order, so a later record
     * for the same field overrides the text an earlier one set.
     */
    public void setViewData(List<ViewInfoEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (ViewInfoEntity i : data) {
            setData(i);
        }
    }

    /**
     * Unknown field names fall through with no effect. For example, "BranchId" with isShow 1 and
     * value "12" shows mBranch, uses the description as its title and stores "12" as reserve1; a
     * later "Branch" record then sets the visible text.
     */
    public void setData(ViewInfoEntity i) {
        switch (i.getFieldName()) {
            case "OperatorUserId":
                setViewShow(i, mOperatorUser);
                setViewHintAndTitle(i, mOperatorUser);
                mOperatorUser.setReserve1(i.getFieldValue());
                break;
            case "Operator":
                // Only sets text; visibility and title come from the OperatorUserId record.
                mOperatorUser.setText(i.getFieldValue());
                break;

            case "OperatorDeptId":
                setViewShow(i, mOperatorUserDept);
                setViewHintAndTitle(i, mOperatorUserDept);
                mOperatorUserDept.setReserve1(i.getFieldValue());
                break;
            case "OperatorDept":
                mOperatorUserDept.setText(i.getFieldValue());
                break;

            case "Requestor":
                // Goes to the header name view, not to a row.
                mName.setText(i.getFieldValue());
                break;
            case "Contact":
                setViewShow(i, mContact);
                setViewHintAndTitle(i, mContact);
                mContact.setText(i.getFieldValue());
                break;

            case "RequestorDeptId":
                setViewShow(i, mDept);
                setViewHintAndTitle(i, mDept);
                mDept.setReserve1(i.getFieldValue());
                // Passes the record's isNotSelect flag on to the row, as is also done for branch,
                // cost center and business department.
                mDept.setIsNotSelect(i.getIsNotSelect());
                break;
            case "RequestorDept":
                mDept.setText(i.getFieldValue());
                break;

            case "JobTitleCode":
                setViewShow(i, mPosition);
                setViewHintAndTitle(i, mPosition);
                mPosition.setReserve1(i.getFieldValue());
                break;
            case "JobTitle":
                mPosition.setText(i.getFieldValue());
                break;
            case "UserLevelId":
                setViewShow(i, mLevel);
                setViewHintAndTitle(i, mLevel);
                mLevel.setReserve1(i.getFieldValue());
                break;
            case "UserLevel":
                mLevel.setText(i.getFieldValue());
                break;
            case "HRID":
                setViewShow(i, mHrid);
                setViewHintAndTitle(i, mHrid);
                mHrid.setText(i.getFieldValue());
                break;

            case "BranchId":
                setViewShow(i, mBranch);
                setViewHintAndTitle(i, mBranch);
                mBranch.setReserve1(i.getFieldValue());
                mBranch.setIsNotSelect(i.getIsNotSelect());
                break;
            case "Branch":
                mBranch.setText(i.getFieldValue());
                break;

            case "CostCenterId":
                setViewShow(i, mCostCenter);
                setViewHintAndTitle(i, mCostCenter);
                mCostCenter.setReserve1(i.getFieldValue());
                mCostCenter.setIsNotSelect(i.getIsNotSelect());
                break;
            case "CostCenter":
                mCostCenter.setText(i.getFieldValue());
                break;

            case "RequestorBusDeptId":
                setViewShow(i, mBusDept);
                setViewHintAndTitle(i, mBusDept);
                mBusDept.setReserve1(i.getFieldValue());
                mBusDept.setIsNotSelect(i.getIsNotSelect());
                break;
            case "RequestorBusDept":
                mBusDept.setText(i.getFieldValue());
                break;
            case "AreaId":
                setViewShow(i, mArea);
                setViewHintAndTitle(i, mArea);
                mArea.setReserve1(i.getFieldValue());
                break;
            case "Area":
                mArea.setText(i.getFieldValue());
                break;
            case "LocationId":
                setViewShow(i, mLocation);
                setViewHintAndTitle(i, mLocation);
                mLocation.setReserve1(i.getFieldValue());
                break;
            case "Location":
                mLocation.setText(i.getFieldValue());
                break;
            case "CreditLevelId":
                // Credit level reverses the usual split: the id record only stores reserve1, and
                // the name record controls visibility, title and text.
                mCreditLevel.setReserve1(i.getFieldValue());
                break;
            case "CreditLevelName":
                setViewShow(i, mCreditLevel);
                setViewHintAndTitle(i, mCreditLevel);
                mCreditLevel.setText(i.getFieldValue());
                break;
            case "CreditScore":
                setViewShow(i, mCreditScore);
                setViewHintAndTitle(i, mCreditScore);
                mCreditScore.setText(i.getFieldValue());
                break;
            case "RequestorDate":
                setViewShow(i, mDate);
                setViewHintAndTitle(i, mDate);
                mDate.setText(i.getFieldValue());
                break;
            case "RequestorPhotoGraph":
                // Photo and gender records update the header avatar rather than a row.
                setApproverHead(i);
                break;
            case "RequestorGender":
                setGender(i);
                break;

        }
    }


    public void setUserReservedData(List<UserReservedEntity> data) {
        mUserReserved.setViewList(data, 15);
    }


    private void setViewShow(ViewInfoEntity mInfo, View v) {
        // Only 0 and 1 are acted on; any other isShow value, or a null record or view, leaves
        // visibility as it was.
        if (mInfo == null || v == null)
            return;
        switch (mInfo.getIsShow()) {
            case 0:
                v.setVisibility(View.GONE);
                break;
            case 1:
                v.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setViewHintAndTitle(ViewInfoEntity mInfo, View v) {
        // Views that are not TitleTextView are skipped, and a blank description keeps the title
        // from the layout.
        if (!(v instanceof TitleTextView))
            return;
        if (!StringUtil.isBlank(mInfo.getDescription()))
            ((TitleTextView) v).setTitle(mInfo.getDescription());
    }


    public void setApproverHead(ViewInfoEntity i) {
        // Parses the field value as a JSON AttachmentsEntity via Gson; a blank value or blank
        // filepath sets the default avatar and flags isDefaultHead so setGender may replace it.
        if (!StringUtil.isBlank(i.getFieldValue())) {
            Gson gson = new Gson();
            AttachmentsEntity head = gson.fromJson(i.getFieldValue(), AttachmentsEntity.class);
            if (!StringUtil.isBlank(head.getFilepath())) {
                MyImageLoader.getInstance().load(head.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(this.mHead);
            } else {
                this.mHead.setImageResource(R.mipmap.message_chat_default_avatar);
                isDefaultHead = true;
            }

        } else {
            mHead.setImageResource(R.mipmap.message_chat_default_avatar);
            isDefaultHead = true;
        }
    }

    /**
     * Stays false until setApproverHead picks the default avatar.
     */
    private boolean isDefaultHead = false;

    public void setGender(ViewInfoEntity i) {
        if (isDefaultHead) {
            // Unlike the header view's version, a blank value counts like "0" and gives the
            // message_chat_default_m image; any other value gives the message_chat_default_w
            // image.
            if (StringUtil.isBlank(i.getFieldValue()) || i.getFieldValue().equals("0"))
                mHead.setImageResource(R.mipmap.message_chat_default_m);
            else
                mHead.setImageResource(R.mipmap.message_chat_default_w);
        }
    }

    private Context context;

    public FormUserInfoReView(Context context) {
        super(context);
        // The context field is stored before initView because initView inflates with it.
        this.context = context;
        initView();
    }

    public FormUserInfoReView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initView must run before init, which hides clHead when the head attribute is false.
        initView();
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FormUserInfoReView);
        init();
    }


    private TypedArray styledAttributes;

    /**
     * Reads index 0 of the FormUserInfoReView styleable, defaulting to true, then recycles the
     * array, so it runs once per obtainStyledAttributes call.
     */
    private void init() {

        //控制用户信息人头像是否显示
        boolean user_head_visible = styledAttributes.getBoolean(0, true);
        if (!user_head_visible) {
            clHead.setVisibility(GONE);
        }
        styledAttributes.recycle();
    }

    //通用
    private CircleImageView mHead;
    private TextView mName;
    private TextView mFormNum;

    private TitleTextView mOperatorUser;
    private TitleTextView mOperatorUserDept;

    private TitleTextView mContact;
    private TitleTextView mDept;
    private TitleTextView mPosition;
    private TitleTextView mLevel;
    private TitleTextView mHrid;
    private TitleTextView mBranch;
    private TitleTextView mCostCenter;
    private TitleTextView mBusDept;
    private TitleTextView mArea;
    private TitleTextView mLocation;
    private TitleTextView mCreditLevel;
    private TitleTextView mCreditScore;
    private TitleTextView mDate;

    private UserReservedReviewView mUserReserved;


    public void initView() {
        // Inflates into this view and caches every row; each id must exist in
        // layout_form_userinfo_re, since setData uses the cached fields directly.
        LayoutInflater.from(context).inflate(R.layout.layout_form_userinfo_re, this, true);
        clHead = (ConstraintLayout) findViewById(R.id.cl_head);
        mHead = (CircleImageView) findViewById(R.id.approver_head);
        mName = (TextView) findViewById(R.id.approver_name);
        mFormNum = (TextView) findViewById(R.id.form_number);
        mStatus = (TextView) findViewById(R.id.tv_status);
        overTimeType = (TextView) findViewById(R.id.tv_overTime_type);

        mOperatorUser = (TitleTextView) findViewById(R.id.ttv_operatorUser);
        mOperatorUserDept = (TitleTextView) findViewById(R.id.ttv_operator_dept);

        mContact = (TitleTextView) findViewById(R.id.ttv_contact_way);
        mDept = (TitleTextView) findViewById(R.id.ttv_department);
        mPosition = (TitleTextView) findViewById(R.id.ttv_position);
        mLevel = (TitleTextView) findViewById(R.id.ttv_level);
        mHrid = (TitleTextView) findViewById(R.id.ttv_hrid);
        mBranch = (TitleTextView) findViewById(R.id.ttv_branchId);
        mCostCenter = (TitleTextView) findViewById(R.id.ttv_costCenter);
        mBusDept = (TitleTextView) findViewById(R.id.ttv_busdept);
        mArea = (TitleTextView) findViewById(R.id.ttv_area);
        mLocation = (TitleTextView) findViewById(R.id.ttv_location);
        mCreditLevel = (TitleTextView) findViewById(R.id.ttv_CreditLevel);
        mCreditScore = (TitleTextView) findViewById(R.id.ttv_CreditScore);
        mUserReserved = (UserReservedReviewView) findViewById(R.id.urv_reserved);
        mDate = (TitleTextView) findViewById(R.id.ttv_date);
    }


    public String getApproveName() {
        // Reads the text currently shown in the header name view.
        return mName.getText().toString();

    }

    public void setFormNumber(String formNumber) {
        // A number that StringUtil.isNullStr rejects leaves the view untouched; otherwise the
        // form_checkhead_no string is prepended to it.
        if (!StringUtil.getInstance().isNullStr(formNumber)) {
            mFormNum.setVisibility(VISIBLE);
            mFormNum.setText(getContext().getString(R.string.form_checkhead_no) + formNumber);
        }
    }

    private TextView overTimeType;

    public void setStatus(int statusCode) {
        // Same mapping as the header view: code 3 leaves the badge unchanged, 4 to 6 set text and
        // background, and any other code hides it.
        switch (statusCode) {
            case 3:

                break;
            case 4:
                mStatus.setText(context.getString(R.string.apply_filter_approve_complete));
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_complete));
                break;
            case 5:
                mStatus.setText(context.getString(R.string.apply_filter_approve_completeunpay));
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_complete_nopay));
                break;
            case 6:
                mStatus.setText(context.getString(R.string.apply_filter_approve_completepay));
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_complete));
                break;
            default:
                mStatus.setVisibility(GONE);
                break;
        }
    }


    public void setOverTimeType(int type) {
        // Type 1 shows the shiqianjiaban string and 0 the shihoujiaban string; other values leave
        // the overtime view as it was.
        if (type == 1) {
            overTimeType.setVisibility(VISIBLE);
            overTimeType.setText(R.string.shiqianjiaban);

        } else if (type == 0) {
            overTimeType.setVisibility(VISIBLE);
            overTimeType.setText(R.string.shihoujiaban);

        }
    }
}
