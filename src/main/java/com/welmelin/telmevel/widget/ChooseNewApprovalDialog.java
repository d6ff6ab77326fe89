/*
 * Asks whether to start a new approval. The constructor stores the flow and process ids. onCreate
 * builds the title-less layout and routes both buttons to onClick. The new-approval button opens
 * ChooseNewApproveActivity with those ids and closes the dialog; the cancel icon only closes it.
 */
package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.Commom.ChooseNewApproveActivity;

public class ChooseNewApprovalDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView cancle;
    private TextView new_approval;
    /**
     * Sent unchanged as the "FLOWGUID" and "PROCID" extras. No other code in this class reads
     * them.
     */
    private String flowguid, procId;

    public ChooseNewApprovalDialog(Context context, String flowguid, String PROCID) {
        super(context);
        this.context = context;
        this.flowguid = flowguid;
        this.procId = PROCID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //取消系统dialog标题
        setContentView(R.layout.dialog_choose_new_approval);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_onepicture);
        // Touching outside does not close it, so one of the two buttons has to be used.
        setCanceledOnTouchOutside(false);
        cancle = (ImageView) findViewById(R.id.cancle);
        new_approval = (TextView) findViewById(R.id.new_approval);
        cancle.setOnClickListener(this);
        new_approval.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                dismiss();
                break;
            case R.id.new_approval:
                Bundle bundle = new Bundle();
                bundle.putString("FLOWGUID", flowguid);
                // The receiving activity reads these exact keys. The cast below requires the
                // dialog's context to be a BaseActivity, whose startActivity helper takes a class
                // and a bundle.
                bundle.putString("PROCID", procId);
                ((BaseActivity) context).startActivity(ChooseNewApproveActivity.class, bundle);
                // The activity is started before dismiss, so the dialog stays open if starting
                // throws.
                dismiss();
                break;
        }
    }
}
