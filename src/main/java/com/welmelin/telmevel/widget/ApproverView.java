/*
 * Shows one approver as a round avatar beside a name, under an optional top divider. The attribute
 * constructor hands the styled attributes to init, which sets the divider and padding and then
 * recycles the array. Callers fill the view either piecewise or in one step. In the piecewise
 * path, setGender and setApproverHead store a gender code and an avatar URL that setApproverName
 * later reads. The setApproveNameAndHead overloads set name and picture together and ignore those
 * stored fields.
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
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.google.gson.Gson;

/**
 * 类描述：   选择审核人视图控件 ；
 */
public class ApproverView extends LinearLayout {
    /**
     * Kept so setStyle can convert dp values to pixels after construction.
     */
    private Context context;

    // 圆形头像
    private CircleImageView add_head;

    // 审核人名称
    private TextView tv_name;

    // 顶部水平线
    private LinearLayout topLine;

    // 父布局
    private LinearLayout rl_approver;

    // 自定义属性集合
    private TypedArray styledAttributes;

    // 图片路径
    private String imgUrl;

    // 创建表单时发起
    static public final int CREATE_FORM = 0;

    // 审批表单时发起
    static public final int APPROVE_FORM = 1;

    /**
     * Read by setDefaultHead: "0" gives the male default picture and any other value the female
     * one. It changes only through setGender, and only to a non-blank value.
     */
    private String gender = "0";//性别，0男1女

    /**
     * Plain holder for the caller, not shown in the view; userName likewise is separate from the
     * displayed name.
     */
    public String usetId;
    private String userName;

    public ApproverView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only this constructor reads the styled attributes. The one-argument constructor leaves the
     * divider and padding as the inflated layout defines them, and styledAttributes stays null.
     */
    public ApproverView(Context context, AttributeSet atts) {
        super(context, atts);
        initView(context);
        // 获取自定义属性
        styledAttributes = context.obtainStyledAttributes(atts, R.styleable.ApproverView);
        init();
    }

    /**
     * EFFECT：      XML文件转换
     */
    private void initView(Context context) {
        this.context = context;
        // Attaching to this makes the layout's children part of the view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.form_item_approver, this, true);
        add_head = (CircleImageView) findViewById(R.id.add_head);
        tv_name = (TextView) findViewById(R.id.name);
        topLine = (LinearLayout) findViewById(R.id.line);
        rl_approver = (LinearLayout) findViewById(R.id.rl_approver);
    }

    /**
     * EFFECT：    页面初始化
     */
    private void init() {
        // 获取自定义属性，默认显示顶部水平线
        boolean isLineShow = styledAttributes.getBoolean(1, true);
        // 获取自定义属性，默认style类型
        int type = styledAttributes.getInteger(0, CREATE_FORM);

        // 判断顶部水平线show隐藏
        if (isLineShow) {
            topLine.setVisibility(VISIBLE);
        } else {
            topLine.setVisibility(GONE);
        }

        // Must run before the recycle below, because the array cannot be read after it is
        // recycled.
        setStyle(type);

        // 释放资源
        styledAttributes.recycle();
    }

    /**
     * Both known types apply 12dp left and right and 15dp top and bottom. Any other value leaves
     * the current padding as it is.
     */
    public void setStyle(int type) {
        switch (type) {
            case CREATE_FORM:
                rl_approver.setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 15),
                        AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 15));
                break;
            case APPROVE_FORM:
                rl_approver.setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 15),
                        AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 15));
                break;
        }
    }

    /**
     * Picks the picture in order. A blank name gives the add-approver placeholder. Otherwise, if
     * no URL was stored by setApproverHead, the gender default is used, for example the female
     * picture when gender is "1". Otherwise the stored URL is loaded, with the generic avatar on
     * error.
     */
    public void setApproverName(String username) {
        tv_name.setText(username);
        if (StringUtil.isBlank(username)) {
            add_head.setImageResource(R.mipmap.approve_add_approver);
        } else {
            if (StringUtil.isBlank(imgUrl)) {
                setDefaultHead(gender);
            } else {
                MyImageLoader.getInstance().load(imgUrl).error(R.mipmap.message_chat_default_avatar).into(add_head);
            }
        }
    }

    /**
     * Parses the field value as an attachment JSON object and keeps its file path in imgUrl, so a
     * later setApproverName reloads the same picture. An empty value decides by the name already
     * shown, so a name should be set before this call for the gender default to appear.
     */
    public void setApproverHead(ViewInfoEntity views) {
        if (!StringUtil.getInstance().isNullStr(views.getFieldValue())) {
            AttachmentsEntity att = new Gson().fromJson(views.getFieldValue(), AttachmentsEntity.class);
            imgUrl = att.getFilepath();
            MyImageLoader.getInstance().load(imgUrl).error(R.mipmap.message_chat_default_avatar).into(add_head);
        } else {
            if (StringUtil.isBlank(getName())) {
                add_head.setImageResource(R.mipmap.approve_add_approver);
            } else {
                setDefaultHead(gender);
            }
        }
    }

    /**
     * Ignores the stored gender and URL. A missing value, or JSON with a blank file path, shows
     * the generic avatar.
     */
    public void setApproveNameAndHead(String username, String head_Value) {
        tv_name.setText(username);
        if (StringUtil.getInstance().isNullStr(head_Value)) {
            add_head.setImageResource(R.mipmap.message_chat_default_avatar);
        } else {
            AttachmentsEntity att = new Gson().fromJson(head_Value, AttachmentsEntity.class);
            if (StringUtil.isBlank(att.getFilepath())) {
                add_head.setImageResource(R.mipmap.message_chat_default_avatar);
            } else {
                MyImageLoader.getInstance().load(att.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(add_head);
            }
        }
    }

    /**
     * Same as the two-argument form, but a missing picture falls back by sex: 0 gives the male
     * default and any other number the female one.
     */
    public void setApproveNameAndHead(String username, String head_Value, int sex) {
        tv_name.setText(username);
        if (StringUtil.getInstance().isNullStr(head_Value)) {
            if (sex == 0)
                add_head.setImageResource(R.mipmap.message_chat_default_m);
            else
                add_head.setImageResource(R.mipmap.message_chat_default_w);
        } else {
            AttachmentsEntity att = new Gson().fromJson(head_Value, AttachmentsEntity.class);
            if (StringUtil.isBlank(att.getFilepath())) {
                if (sex == 0)
                    add_head.setImageResource(R.mipmap.message_chat_default_m);
                else
                    add_head.setImageResource(R.mipmap.message_chat_default_w);
            } else {
                MyImageLoader.getInstance().load(att.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(add_head);
            }
        }
    }

    /**
     * Leaves imgUrl and gender as they were, so a later setApproverName with a name can still
     * reuse them.
     */
    public void clearNameAndHead() {
        add_head.setImageResource(R.mipmap.approve_add_approver);
        tv_name.setText("");
    }

    public CircleImageView getHead() {
        return add_head;
    }

    public String getName() {
        // Concatenating with "" turns the TextView's CharSequence into a String.
        return tv_name.getText() + "";
    }

    public void setGender(ViewInfoEntity view) {
        if (!StringUtil.isBlank(view.getFieldValue()))
            this.gender = view.getFieldValue();
    }

    //统一的设置默认头像的方法，"0"为男，其他为女
    public void setDefaultHead(String sex) {
        // Only the exact string "0" counts as male; "1", "" or anything else gives the female
        // picture. A null argument throws a NullPointerException.
        if (sex.equals("0"))
            add_head.setImageResource(R.mipmap.message_chat_default_m);
        else
            add_head.setImageResource(R.mipmap.message_chat_default_w);

    }

    public String getUsetId() {
        return usetId;
    }

    public void setUsetId(String usetId) {
        this.usetId = usetId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
