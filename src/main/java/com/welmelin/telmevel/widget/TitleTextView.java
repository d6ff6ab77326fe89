/*
 * Displays a title on the left and a value TextView on the right, with optional money formatting,
 * a right arrow, and a reset icon for the project field. The attribute constructor inflates the
 * layout, then reads padding, gravity, colours, and whether to show the arrow and format money.
 * setText formats amounts when asked and then calls checkTvStatus, which, for the project field,
 * swaps the arrow for the reset icon once a value is present. Selection data lives beside the text
 * in reserve1, object, num and feeExpenseType, and the reset icon clears text, reserve1, object
 * and num together. setBankAccount and setBankAccountStr add a dialog that collects an account
 * number and displays it masked.
 */
package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 自定义的标题textview TitleTextView
 * 左边是标题，右边是文本，右边文本的方向是可以设置的，可以设置左中右 三个方向,
 * 还可以设置只显示标题时底部要不要线，以及是不是drawable_right
 */
public class TitleTextView extends LinearLayout
{

    private Context context;

    private TypedArray styledAttributes;

    /**
     * tv_type2 holds the value; every text, hint, drawable and gravity setter below targets it.
     */
    private TextView tv_title;
    private TextView tv_type2;
    private ImageView ivReset;
    private View line_top;
    private LinearLayout ll_content;
    /**
     * When true, the right arrow may be shown; checkTvStatus reads this to decide whether an empty
     * project field gets the arrow back.
     */
    private boolean drawable_right;
    private int isNotNull = 0;//是否为必填项   1必填  0非必填
    private String reserve1 = "";   // 后台返回的其它信息
    private NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity feeExpenseType;
    private String fileName;
    private Object object; // 当前选择的item
    private int num = 0;  // 当前是第几个选项
    private boolean formatMoney; // 是否格式化金额

    private boolean isBankAccount = false; // 是 否是银行账号 默认false
    /**
     * Holds the unmasked number last passed to setBankAccountStr, while tv_type2 shows the masked
     * form.
     */
    private String bankAccountStr = ""; // 银行账号

    /**
     * These match the cases of setStyle: 0 is left and top, 1 is right and vertically centred, 2
     * is vertically centred.
     */
    public static final int TEXT_LEFT = 0;
    public static final int TEXT_RIGHT = 1;
    public static final int TEXT_DELETE = 2;

    /**
     * Built from code, init does not run, so drawable_right and formatMoney stay false, and the
     * layout's own padding, colours and gravity remain.
     */
    public TitleTextView(Context context)
    {
        super(context);
        initView(context);
    }

    public TitleTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        // 写这写是为了试用传进来的属性
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView);
        init();
    }

    private void initView(Context context)
    {
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_title_textview, this, true);
        this.context = context;

        tv_title = (TextView) findViewById(R.id.type_title);
        tv_type2 = (TextView) findViewById(R.id.type2);
        line_top = findViewById(R.id.line_top);
        ivReset = (ImageView) findViewById(R.id.iv_reset);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        // Reset clears the text and then the selection data, and calls checkTvStatus last so that
        // the icons reflect the now empty value; object becomes the empty string, not null.
        ivReset.setOnClickListener(v -> {
            tv_type2.setText("");
            setReserve1("");
            setObject("");
            setNum(0);
            checkTvStatus();
        });

    }

    /**
     * All attribute reads happen before the recycle call at the end, so recycle must stay the
     * final step.
     */
    private void init()
    {
        // 下标为 R.styleable.TitleTextView 中各属性的位置
        CharSequence text_default = styledAttributes.getText(9);
        CharSequence hint_default = styledAttributes.getText(5);
        CharSequence content_default = styledAttributes.getText(19);
        boolean show_line_top = styledAttributes.getBoolean(18, false);
        // Defaults to true, so the arrow stays unless the attribute disables it.
        drawable_right = styledAttributes.getBoolean(3, true);
        int title_color = styledAttributes.getColor(10, getResources().getColor(R.color.common_gray));
        int content_color = styledAttributes.getColor(8, getResources().getColor(R.color.title_black));
        int ems = styledAttributes.getInt(11, 4);
        styledAttributes.getDimension(12, getResources().getDimension(R.dimen.dp15));
        // Missing padding attributes fall back to dimension resources; getDimension returns
        // pixels, which are truncated to int below.
        float padding_left = styledAttributes.getDimension(14, getResources().getDimension(R.dimen.dp12));
        float padding_right = styledAttributes.getDimension(15, getResources().getDimension(R.dimen.dp12));
        float padding_top = styledAttributes.getDimension(16, getResources().getDimension(R.dimen.dp15));
        float padding_bottom = styledAttributes.getDimension(13, getResources().getDimension(R.dimen.dp15));
        int textgravity = styledAttributes.getInteger(7, 0);
        formatMoney = styledAttributes.getBoolean(4, false);//是否需要格式化金额
        // Style 0 applies all four padding values; style 1 keeps the side padding but forces 8 dp
        // at top and bottom; any other value leaves the layout's padding. ll_content.setPadding is
        // called directly because this class's own setPadding would convert the values, already in
        // pixels, again as dp.
        int style = styledAttributes.getInteger(0, 0);
        switch (style){
            case 0:
                ll_content.setPadding((int)padding_left, (int)padding_top, (int)padding_right, (int)padding_bottom);
                break;
            case 1:
                ll_content.setPadding((int)padding_left, AppInfoUtil.dptopx(context,8), (int)padding_right,  AppInfoUtil.dptopx(context,8));
                break;
        }

        // The null checks keep the layout's own title, hint and text when an attribute is absent.
        if (text_default != null)
        {
            tv_title.setText(text_default);
        }
        if (hint_default != null)
        {
            tv_type2.setHint(hint_default);
        }
        if (content_default != null)
        {
            tv_type2.setText(content_default);
        }
        if (show_line_top)
        {
            line_top.setVisibility(VISIBLE);
        } else
        {
            line_top.setVisibility(GONE);
        }
        /** 是否把右边的drawable隐藏*/
        if (!drawable_right)
        {
            tv_type2.setCompoundDrawables(null,null,null,null);
        }
        // 设置 标题的color
        tv_title.setTextColor(title_color);
        // 设置 内容的color
        tv_type2.setTextColor(content_color);
        tv_title.setEms(ems);

		// Gravity values that setStyle does not know fall through to its default: left and top.
		setStyle(textgravity);
        // Runs after the text attribute has been applied, so it reformats that text through
        // setText, which also updates the reset icon.
        if (formatMoney){
            this.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(this.getText()));
        }
        styledAttributes.recycle();

    }

    public void setTitle(String title)
    {
        // A value that isNullStr rejects is ignored, and the current title is kept.
        if (StringUtil.getInstance().isNullStr(title)){
            return;
        }
        tv_title.setText(title);
    }

    public String getTitle()
    {
        return tv_title.getText().toString();
    }

    public void setHint(String hint_)
    {
        tv_type2.setHint(hint_);
    }

    public void setText(String text)
    {
        // Blank text is set as it is, without formatting. Either way, checkTvStatus then updates
        // the arrow and reset icon, so the project field's state follows every setText call.
        if (formatMoney && !StringUtil.isBlank(text)){
            tv_type2.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(text));
        } else {
            tv_type2.setText(text);
        }
        checkTvStatus();
    }


    /**
     * Null does nothing. Unlike setText, this does not run checkTvStatus, and when formatMoney is
     * set the value is formatted even if it is blank.
     */
    public void setTitleAndText(ViewInfoEntity viewInfo) {
        if (viewInfo != null) {
            tv_title.setText(viewInfo.getDescription());
            if (formatMoney){
                tv_type2.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(viewInfo.getFieldValue()));
            } else {
                tv_type2.setText(viewInfo.getFieldValue());
            }
        }
    }

    public void setTitleEms(int ems){
        tv_title.setEms(ems);
    }

    public TextView getTv_title()
    {
        return tv_title;
    }

    public TextView getTv_type2()
    {
        return tv_type2;
    }

    public LinearLayout getLl_content()
    {
        return ll_content;
    }
    /** 获得右边text的文本*/
    public String getText()
    {
        return tv_type2.getText().toString();
    }
    /** 设置是否格式化金额*/
    public void setFormatMoney(boolean formatMoney) {
        // Affects only later setText and setTitleAndText calls; text already shown is not
        // reformatted.
        this.formatMoney = formatMoney;
    }
    /** 设置右边输入框的style*/
    public void setStyle(int style) {
        // default sits with case 0, so any value other than 1 or 2 gets left and top gravity.
        switch (style) {
            default:
            case 0: // 靠左上角
			
                tv_type2.setGravity(Gravity.LEFT | Gravity.TOP);//上对齐
				break;
            case 1: // 靠右边
                tv_type2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				break;
            case 2:// 带删除符号
                tv_type2.setGravity(Gravity.CENTER_VERTICAL);
                break;
        }
    }

    /**
     * Clears drawable_right as well as the drawable, so checkTvStatus will not put the arrow back
     * when the value is later emptied.
     */
    public void setNodrawRight(){
        drawable_right = false;
        tv_type2.setCompoundDrawables(null,null,null,null);
        checkTvStatus();
    }
    // 右边删除
    public void setRightDelete(){
        // Replaces any click listener set earlier on the value view, including the dialog listener
        // from setBankAccount.
        Drawable delete = getResources().getDrawable(R.mipmap.icon_delete);
        // 这一步必须要做,否则不会显示.
        delete.setBounds(0, 0, delete.getMinimumWidth(), delete.getMinimumHeight());
        tv_type2.setCompoundDrawables(null,null,delete,null);
        tv_type2.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
    }
	
    /**
     * Overrides View.setPadding to pad ll_content instead of this view, treating the arguments as
     * dp: setPadding(12, 8, 12, 8) gives the content 12 dp sides and 8 dp top and bottom,
     * converted to pixels.
     */
    @Override
    public void setPadding(int padding_left,int padding_top, int padding_right,int padding_bottom)
    {
        ll_content.setPadding(AppInfoUtil.dptopx(context, padding_left), AppInfoUtil.dptopx(context, padding_top), AppInfoUtil.dptopx(context, padding_right), AppInfoUtil.dptopx(context, padding_bottom));
    }
	
    public void setNoLine()
    {
        line_top.setVisibility(GONE);
    }
	
    public void setShowLine()
    {
        line_top.setVisibility(VISIBLE);
    }
	
    public String getReserve1(){
        return reserve1;
    }

    public void setReserve1(String reserve1){
        this.reserve1 = reserve1;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    // 设置是否必填
    public void setIsNotNull(int isNotNull)
    {
        this.isNotNull = isNotNull;
    }

    // 判断输入框是否为空
    public boolean checkNull()
    {
        // Passes when the field is optional or GONE; INVISIBLE fields are still checked. Blank
        // text shows a toast of approve_please_choose plus the title and fails.
        if(isNotNull == 0)
        {
            return true;
        }

        // 如果当前是隐藏
        if (this.getVisibility() == View.GONE) {
            return true;
        }

        if (StringUtil.isBlank(getText())) {
            TostUtil.show(context.getString(R.string.approve_please_choose) + getTitle());
            return false;
        }

        return true;
    }

    public NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity getFeeExpenseType() {
        return feeExpenseType;
    }

    public void setFeeExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity feeExpenseType)
    {
        this.feeExpenseType = feeExpenseType;
    }
    // 设置是否可以点击
    public void setIsNotSelect(int isNotSelect)
    {
        // Only 1 disables selection: it removes this view's listener and calls setNodrawRight,
        // which also keeps the arrow from coming back.
        if (isNotSelect == 1)
        {
            // 不可以点击
            this.setOnClickListener(null);
            this.setNodrawRight();
        }
    }

    public void setContentEnable(String isAppEditors){
        // Only the exact string "1" disables selection; nothing here re-enables it.
        if(!StringUtil.isBlank(isAppEditors) && isAppEditors.equals("1")){
            setIsNotSelect(1);
        }
    }

    /**
     * 检查项目字段Tv的状态
     */
    private void checkTvStatus() {

        /**
         * 项目字段有内容时显示“重置”按钮，而不是一个箭头。
         */
        if ("ProjId".equals(getFileName()) || ("项目名称".equals(getTitle()))) {
            // Acts only when fileName is "ProjId" or the title is the literal project title; other
            // fields keep whatever drawable they have. An empty value hides the reset icon and
            // shows the arrow only if drawable_right is set. A non-empty value shows the reset
            // icon in place of the arrow only if drawable_right is set, and otherwise shows
            // neither.
            if (StringUtil.isBlank(getText())) {
                ivReset.setVisibility(View.GONE);
                if (drawable_right) {
                    // Bounds must be set because setCompoundDrawables draws using the drawable's
                    // current bounds.
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_type2.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv_type2.setCompoundDrawables(null,null,null,null);
                }
            } else {
                // 如果不是nodraw  为true
                if (drawable_right) {
                    ivReset.setVisibility(View.VISIBLE);
                    tv_type2.setCompoundDrawables(null, null, null, null);
                } else {
                    ivReset.setVisibility(View.GONE);
                    tv_type2.setCompoundDrawables(null,null,null,null);
                }
            }
        }

    }

    /**
     * Replaces tv_type2's click listener, and each tap builds a new dialog. Cancel or a touch
     * outside dismisses it with no change; OK passes the typed text to setBankAccountStr.
     */
    public void setBankAccount(){
        isBankAccount = true;

        tv_type2.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context,R.style.CustomDialogTheme);
            View v_dialog = LayoutInflater.from(context).inflate(R.layout.dialog_bank_account,null);
            dialog.setContentView(v_dialog);
            dialog.setCanceledOnTouchOutside(true);
            final EditText etInput = (EditText) v_dialog.findViewById(R.id.et_loginpwd);
            // Plain text input, so the dialog does not restrict entry to digits.
            etInput.setInputType(InputType.TYPE_CLASS_TEXT);

            Button btn_cancle = (Button) v_dialog.findViewById(R.id.btn_cancle);
            Button btn_ok = (Button) v_dialog.findViewById(R.id.btn_ok);


            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBankAccountStr(etInput.getText().toString());
                    dialog.dismiss();
                }
            });
            dialog.show();
        });

    }

    /**
     * Stores the raw string and, when it is longer than 9 characters, shows a masked copy in which
     * positions 5 up to length minus 4 become *. So "1234567890123" shows as "12345****0123", and
     * the 10-character "1234567890" shows as "12345*7890". Null, or a string of 9 characters or
     * fewer, is shown unchanged. This method neither formats money nor runs checkTvStatus.
     */
    public void setBankAccountStr(String bankAccountStr){
        this.bankAccountStr = bankAccountStr;
        if (bankAccountStr != null && bankAccountStr.length() > 9){
            // 如果大于9位 则保留前5位和后4位 其他为*
            String changedStr = "";
            for(int i = 0; i<bankAccountStr.length(); i++){
                if (i >= 5 && i < bankAccountStr.length() - 4){
                    changedStr += "*";
                }else {
                    changedStr += String.valueOf(bankAccountStr.charAt(i));
                }
            }
            tv_type2.setText(changedStr);
        }else {
            tv_type2.setText(bankAccountStr);
        }
    }

}
