/*
 * Dialog that reports a clock-in result. The constructor only stores the type, time, address and
 * listener. onCreate inflates the layout, sizes the window and then lets initView choose the icon,
 * title and texts by type. For late, early-leave and out types, confirm passes the typed remark to
 * the listener and then closes the dialog, while cancel just closes it. The context must be a
 * BaseActivity, because setWindow casts it to read the display.
 */
package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

/**
 * 类描述：   考勤打卡dialog ；
 */
public class AttendanceDialog extends Dialog {
    private Context context;
    private ImageView ivStatus;
    private TextView tvStatus;
    private TextView tvStatusHint;
    private TextView tvTime;
    private TextView tvAddress;
    private EditText reason;
    private PhotoPickerAndFileView ppfvView;
    private TextView cancle;
    private TextView sure;
    private ConstraintLayout clMain;
    /**
     * A value other than 1 to 4 matches no branch in initView, so the inflated defaults stay and
     * neither button gets a handler.
     */
    private int type;//type 1已打卡 2迟到 3早退 4外出
    private String time;
    private String address;
    private OnClickListener listener;

    public AttendanceDialog(Context context, int type, String time, String address, OnClickListener listener) {
        super(context);
        this.context = context;
        this.type = type;
        this.time = time;
        this.address = address;
        this.listener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //取消系统dialog标题
        setContentView(R.layout.layout_attendance_dialog);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_choose_identity);
        setWindow();
        ivStatus = findViewById(R.id.iv_status);
        tvStatus = findViewById(R.id.tv_status);
        tvStatusHint = findViewById(R.id.tv_status_hint);
        tvTime = findViewById(R.id.tv_time);
        tvAddress = findViewById(R.id.tv_address);
        reason = findViewById(R.id.et_remark);
        ppfvView = findViewById(R.id.ppfv_view);
        clMain = findViewById(R.id.cl_main);
        cancle = findViewById(R.id.btn_cancle);
        sure = findViewById(R.id.btn_sure);
        initView();
    }

    public void initView() {
        // Type 1 hides the remark and attachment area and shows the time in the hint line. No
        // button handlers are set.
        if (type == 1) {
            clMain.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.attendance_clickin_succeed);
            tvStatus.setText(R.string.jinridakayiwancheng);
            tvStatusHint.setText(getContext().getString(R.string.shijian1) + time);
            tvStatusHint.setVisibility(View.VISIBLE);
        } else if (type == 2 || type == 3) {
            clMain.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.attendance_clickin_warning);
            // 2 shows the late title and 3 the early-leave title; both share the rest of this
            // branch.
            tvStatus.setText(type == 2 ? getContext().getString(R.string.chidaodaka) : getContext().getString(R.string.zaotuidaka));
            tvTime.setText(time);
            tvAddress.setText(address);
            cancle.setOnClickListener(v -> dismiss());
            // The listener is called before dismiss and must not be null, or confirming throws. It
            // receives the remark text, which may be empty.
            sure.setOnClickListener(v -> {
                listener.onClick(reason.getText().toString());
                dismiss();
            });
        } else if (type == 4) {
            clMain.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.attendance_clickin_out);
            tvStatus.setText(R.string.waichudaka);
            tvTime.setText(time);
            tvAddress.setText(address);
            cancle.setOnClickListener(v -> dismiss());
            sure.setOnClickListener(v -> {
                listener.onClick(reason.getText().toString());
                dismiss();
            });
        }

    }

    public void setWindow() {
        Window dialogWindow = this.getWindow();
        Display d = ((BaseActivity) context).getWindowManager().getDefaultDisplay();
        // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        // Only the width changes: a display 1080 px wide gives 1080 × 0.85 = 918 px. The height
        // keeps its current value.
        dialogWindow.setAttributes(p);
    }

    /**
     * Returns null until onCreate has run, since the field is assigned there.
     */
    public PhotoPickerAndFileView getPpfvView() {
        return ppfvView;
    }

    public interface OnClickListener {
        void onClick(String str);
    }
}
