/*
 * Wraps a TitleEditText and a voice icon in one layout. initView inflates the layout, caps the
 * input at 255 characters, and makes the icon request audio permissions through PermissionUtil.
 * The registered VioceOnClickListener is called only once those permissions are granted. The XML
 * constructor then applies styled attributes in init and recycles them. checkNull enforces the
 * flag set by setIsNotNull and shows a toast naming the title when the text is blank.
 */
package com.welmelin.telmevel.widget;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 语音组件的封装
 */
public class VoiceEditText extends LinearLayout {

    private TitleEditText input;
    private ImageView voice;

    private Context context;

    /**
     * checkNull treats any value other than 0 as required.
     */
    private int isNotNull = 0;

    //一些自定义属性
    private TypedArray a;

    public VoiceEditText(Context context) {
        super(context);
        // This constructor skips init, so the title, hint, icon visibility and text color come
        // from the layout alone.
        initView(context);
    }

    public VoiceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        a = context.obtainStyledAttributes(attrs, R.styleable.VoiceEditText);
        init();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_voice_edittext, this, true);
        this.context = context;

        input = (TitleEditText) findViewById(R.id.input);
        InputFilter[] filters = {new InputFilter.LengthFilter(255)};
        input.getContent().setFilters(filters);
        voice = (ImageView) findViewById(R.id.voice);
        voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.permission(context, new PermissionUtil.OnPermissionOk() {
                    @Override
                    public void permissionOk() {
                        // The listener is read when permission is granted, so one set later still
                        // fires. With no listener set, the tap only requests permissions.
                        if (vioceOnClickListener != null)
                            vioceOnClickListener.vioceOnClickListener();
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
        });
    }

    private void init() {
        // 下标为 R.styleable.VoiceEditText 中各属性的位置
        final CharSequence title = a.getText(2);
        final CharSequence text_hint = a.getText(3);
        // When an attribute is absent, the voice icon is shown, the content stays enabled and the
        // text color falls back to title_black.
        final boolean is_show_voice = a.getBoolean(4, true);
        final boolean content_enabled = a.getBoolean(0, true);
        final int text_color = a.getColor(1, getResources().getColor(R.color.title_black));

        if (title != null) {
            setTitle(title.toString());
        }

        if (text_hint != null) {
            input.getContent().setHint(text_hint);
        }

        if (is_show_voice) {
            voice.setVisibility(VISIBLE);
        } else {
            voice.setVisibility(GONE);
        }

        if (!content_enabled)
            input.setContentEnable("1");

        input.getContent().setTextColor(text_color);

        a.recycle();
    }

    public void setTitle(String title) {
        input.setTitle(title);
    }

    public String getTitle() {
        return input.getTitle();
    }

    public void setText(String text) {
        input.setText(text);
        // Setting text also allows the content to wrap over several lines.
        input.getContent().setSingleLine(false);
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setHint(String hint) {
        input.setContentHint(hint);
    }

    public TitleEditText getInput() {
        return input;
    }

    /**
     * 获取语音的控件
     */
    public ImageView getVoice() {
        return voice;
    }

    public interface VioceOnClickListener {
        void vioceOnClickListener();
    }

    VioceOnClickListener vioceOnClickListener;

    public void setVioceOnClickListener(VioceOnClickListener vioceOnClickListener) {
        this.vioceOnClickListener = vioceOnClickListener;
    }


    /**
     * 设置内容不能为空
     *
     * @param notNull 0为可空，1为必填
     */
    public void setIsNotNull(int notNull) {
        this.isNotNull = notNull;
    }

    /*
    检查不能为空
     */
    public boolean checkNull() {
        if (isNotNull == 0)
            return true;


        // A hidden field always passes, even when it is required and empty.
        if (getVisibility() == GONE) return true;

        // Blank text fails the check and shows a toast made of the please_enter string followed by
        // the title.
        if (StringUtil.isBlank(getText())) {
            TostUtil.show(context.getString(R.string.please_enter) + this.getTitle());
            return false;
        }
        return true;
    }

    /**
     * Also drops the voice listener, so later icon taps still request permissions but no longer
     * call back.
     */
    public void setContentEnable(String content_enabled) {
        input.setContentEnable(content_enabled);
        this.vioceOnClickListener = null;
    }

}
