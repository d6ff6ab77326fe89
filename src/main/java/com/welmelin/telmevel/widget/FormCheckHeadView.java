/*
 * Builds the header block of a form detail screen: an approver row with avatar and name, a form
 * number, a status badge, and a vertical details list that callers fill one ViewInfoEntity at a
 * time. initView inflates the layout and caches the child views, and the attribute constructor
 * then reads styled attributes that set approver visibility, horizontal row padding and ems. Each
 * add*Entry method builds a TitleTextView or TitleEditText, pads it with padleft, and attaches it
 * to details only when the entity's isShow is 1, which also makes the whole header visible.
 * setApproverHead must run before setGender, because only a default avatar chosen there lets
 * setGender swap in a gendered placeholder.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.google.gson.Gson;

public class FormCheckHeadView extends LinearLayout {
    private LinearLayout approver;
    private CircleImageView head;
    private String language;
    private LinearLayout details;
    private TypedArray styledAttributes;
    private TextView name;
    private TextView number;
    private Context context;
    /**
     * Horizontal padding in dp for each added row; it stays 0 when the view is built without
     * attributes, otherwise it is read from the styled attributes with a default of 12.
     */
    private int padleft;
    /**
     * Starts at 6; the attribute constructor overwrites it, with 4 when the attribute is absent.
     * It is only stored and returned here, while added rows use a fixed title ems of 4.
     */
    private int ems = 6;
    private TextView tvStatus;
    /**
     * Set by setApproverHead when it falls back to the default avatar; setGender acts only while
     * this is true.
     */
    private boolean isDefaultHead = false;

    public FormCheckHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views must be inflated before init, since init changes the visibility of approver and
        // the dividers of details.
        initView(context);
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FormCheckHeadView);
        init();
    }
      public FormCheckHeadView(Context  context){
          super(context);
          initView(context);
      }
    /**
     * Reads indexes 0, 1 and 2 of the FormCheckHeadView styleable and then recycles the array, so
     * it may run only once per obtainStyledAttributes call.
     */
    private void init() {
        //控制审批人头像是否显示
        boolean approver_head_visible = styledAttributes.getBoolean(0, true);
        padleft = styledAttributes.getInt(2, 12);
        ems = styledAttributes.getInt(1, 4);

        if (approver_head_visible) {
            approver.setVisibility(VISIBLE);
            // Shows a divider before the first details row, separating it from the visible
            // approver row.
            details.setShowDividers(SHOW_DIVIDER_BEGINNING);
        } else {
            approver.setVisibility(GONE);
        }
        styledAttributes.recycle();
    }


    private void initView(Context context) {
        this.context = context;
        // Inflates into this view itself, so the findViewById lookups that follow search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_form_check_head, this, true);
        approver = (LinearLayout) findViewById(R.id.ll_approver);
        head = (CircleImageView) findViewById(R.id.approver_head);
        name = (TextView) findViewById(R.id.approver_name);
        details = (LinearLayout) findViewById(R.id.ll_details);
        number = (TextView) findViewById(R.id.form_number);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        language = UserHelper.getInstance().getUserInfoEntity().getLanguage();
    }

    /**
     * Adds a read-only multi-line text row. The row is built even when isShow is not 1, but it is
     * then dropped and the header's own visibility is left unchanged.
     */
    public void addEntry(ViewInfoEntity i) {
        TitleTextView titleTextView = new TitleTextView(context);
        titleTextView.setStyle(0);
        titleTextView.setTitle(i.getDescription());
        titleTextView.setText(i.getFieldValue());
        titleTextView.getTv_type2().setSingleLine(false);
        titleTextView.setNodrawRight();
        titleTextView.setTitleEms(4);
        titleTextView.setNoLine();
        titleTextView.getLl_content().setPadding(AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8), AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8));
        if (i.getIsShow() == 1) {
            details.addView(titleTextView);
            this.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike the text rows, returns the editable row so the caller can read it later; the returned
     * view is not attached when isShow is not 1.
     */
    public TitleEditText addETEntry(ViewInfoEntity i) {
        TitleEditText text = new TitleEditText(context);
        text.setTitle(i.getDescription());
        text.setText(i.getFieldValue());
        text.getRl_content().setPadding(AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8), AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8));
        // Zeroes the inner padding so the 8dp vertical and padleft horizontal padding on the
        // container is the only spacing.
        text.getTitleView().setPadding(0, 0, 0, 0);
        text.getContent().setPadding(0, 0, 0, 0);// 控制text字体位置
        text.getTitleView().setEms(4);

        if (i.getIsShow() == 1) {
            details.addView(text);
            this.setVisibility(VISIBLE);
        }
        return text;
    }

    /**
     * Shows the value passed through MoneyUtils.defaultformatMoney instead of the raw field value.
     */
    public void addMoneyEntry(ViewInfoEntity i) {
        TitleTextView titleTextView = new TitleTextView(context);
        titleTextView.setStyle(0);
        titleTextView.setNodrawRight();
        titleTextView.setTitleEms(4);
        titleTextView.setNoLine();

        titleTextView.setTitle(i.getDescription());
        try {
            titleTextView.setText(MoneyUtils.defaultformatMoney(i.getFieldValue()));
        } catch (ArithmeticException e) {
            titleTextView.setText(MoneyUtils.defaultformatMoney(i.getFieldValue()));
        }
        titleTextView.getLl_content().setPadding(AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8), AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8));
        if (i.getIsShow() == 1) {
            details.addView(titleTextView);
            this.setVisibility(VISIBLE);
        }
    }

    /**
     * Hands formatMoney to the row before setting its text, and returns the row, attached or not,
     * so the caller can adjust it afterwards.
     */
    public TitleTextView addEntry(ViewInfoEntity i, boolean formatMoney) {
        TitleTextView titleTextView = new TitleTextView(context);

        titleTextView.setTitle(i.getDescription());
        titleTextView.setNodrawRight();
        titleTextView.setNoLine();
        titleTextView.setTitleEms(4);
        titleTextView.setFormatMoney(formatMoney);
        titleTextView.setText(i.getFieldValue());

        titleTextView.getLl_content().setPadding(AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8), AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8));
        if (i.getIsShow() == 1) {
            details.addView(titleTextView);
            this.setVisibility(VISIBLE);
        }
        return titleTextView;
    }

    public TitleTextView addEntry(ViewInfoEntity i, boolean formatMoney, int index) {
        TitleTextView titleTextView = new TitleTextView(context);
        titleTextView.setStyle(0);
        titleTextView.setTitle(i.getDescription());

        titleTextView.setNodrawRight();
        titleTextView.setNoLine();
        titleTextView.setTitleEms(4);
        titleTextView.setFormatMoney(formatMoney);
        titleTextView.setText(i.getFieldValue());
        titleTextView.getLl_content().setPadding(AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8), AppInfoUtil.dptopx(context, padleft), AppInfoUtil.dptopx(context, 8));
        if (i.getIsShow() == 1) {
            // An index past the end appends instead. For example, with 3 rows, index 5 or 3
            // appends the new row as the fourth, while index 1 inserts it second and shifts the
            // others down.
            if (index > details.getChildCount()) {
                details.addView(titleTextView);
                this.setVisibility(VISIBLE);
            } else {
                details.addView(titleTextView, index);
                this.setVisibility(VISIBLE);
            }

        }
        return titleTextView;
    }

    /**
     * 取消审批人显示
     */
    public void hideApprover() {
        // Also clears the details divider so no separator is drawn above the first row once the
        // approver row is gone.
        approver.setVisibility(GONE);
        details.setDividerDrawable(null);
    }

    /**
     * 设置审批人头像和姓名
     */
    public void setApproverHeadAndName(String headUrl, String approverName) {
        // A null URL leaves the current avatar in place; a failed load shows the default avatar.
        if (headUrl != null) {
            MyImageLoader.getInstance().load(headUrl).error(R.mipmap.message_chat_default_avatar).into(head);
        }
        if (name != null) {
            name.setText(approverName);

        }
    }

    public void setApproverHeadAndName2(AttachmentsEntity head1, String approverName) {
        // A missing attachment shows the default avatar, while an attachment whose filepath is
        // null leaves the avatar unchanged.
        if (head1 == null) {
            head.setImageResource(R.mipmap.message_chat_default_avatar);

        } else {
            String headUrl = head1.getFilepath();
            if (headUrl != null) {
                MyImageLoader.getInstance().load(headUrl).error(R.mipmap.message_chat_default_avatar).into(head);

            }
        }
        if (name != null) {
            name.setText(approverName);

        }
    }

    /**
     * The field value holds a JSON attachment parsed with Gson; a blank value or a blank filepath
     * falls back to the default avatar and marks it as default so setGender can replace it.
     */
    public void setApproverHead(ViewInfoEntity i) {
        if (!StringUtil.isBlank(i.getFieldValue())) {
            Gson gson = new Gson();
            AttachmentsEntity head = gson.fromJson(i.getFieldValue(), AttachmentsEntity.class);
            if (!StringUtil.isBlank(head.getFilepath())) {
                MyImageLoader.getInstance().load(head.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(this.head);
            } else {
                this.head.setImageResource(R.mipmap.message_chat_default_avatar);
                isDefaultHead = true;
            }

        } else {
            head.setImageResource(R.mipmap.message_chat_default_avatar);
            isDefaultHead = true;
        }
    }

    public void setApproverName(ViewInfoEntity i) {
        // A null value keeps the name text already shown.
        if (i.getFieldValue() != null) {
            name.setText(i.getFieldValue());
        }
    }

    public void setGender(ViewInfoEntity i) {
        // Has effect only after setApproverHead chose the default avatar; value "0" picks the
        // message_chat_default_m image and any other value the message_chat_default_w image.
        if (isDefaultHead) {
            if (i.getFieldValue().equals("0"))
                head.setImageResource(R.mipmap.message_chat_default_m);
            else
                head.setImageResource(R.mipmap.message_chat_default_w);
        }
    }


    public LinearLayout getDetails() {
        return details;
    }

    public int getEms() {
        return ems;
    }

    public void setEms(int ems) {
        this.ems = ems;
    }

    public void setFormNumber(String formNumber) {
        // A number that StringUtil.isNullStr rejects leaves the number view untouched; otherwise
        // the form_checkhead_no string is prepended to it.
        if (!StringUtil.getInstance().isNullStr(formNumber)) {
            number.setVisibility(VISIBLE);
            number.setText(getContext().getString(R.string.form_checkhead_no) + formNumber);
        }

    }

    public void setStatus(int statusCode) {
        // Code 3 keeps the badge unchanged, 4 to 6 each set a resource text and background (5 with
        // the shape_complete_nopay background), and any other code hides the badge.
        switch (statusCode) {
            case 3:

                break;
            case 4:
                tvStatus.setText(context.getString(R.string.apply_filter_approve_complete));
                tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_complete));
                break;
            case 5:
                tvStatus.setText(context.getString(R.string.apply_filter_approve_completeunpay));
                tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_complete_nopay));
                break;
            case 6:
                tvStatus.setText(context.getString(R.string.apply_filter_approve_completepay));
                tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_complete));
                break;
            default:
                tvStatus.setVisibility(GONE);
                break;
        }
    }

    public String getApproveName() {
        // Reads the text currently shown in the name view rather than any stored value.
        return name.getText().toString();

    }

    public void setDetailsPaddingBottom(int paddingBottom) {
        details.setPadding(0, AppInfoUtil.dptopx(context, 8), 0, AppInfoUtil.dip2px(context, 8.0F));
    }
}
