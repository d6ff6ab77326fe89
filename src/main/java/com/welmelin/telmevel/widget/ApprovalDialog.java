package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.TostUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a dialog where the user types a comment and then sends a workflow task back, rejects it or
 * approves it, or simply returns the typed text. The type field selects the mode, which sets the
 * title, the hint, whether an empty comment is allowed and which request the sure button sends.
 * Requests go through NetAPI with the stored task, process and flow identifiers. On success the
 * server message is shown and true is reported to the ResultCallBack; type 4 instead hands the
 * text to the ResultEditTextListener and closes. The context is cast to BaseActivity, so it must
 * be one.
 */
public class ApprovalDialog extends Dialog {
    Context context;
    private Button cancle;
    private Button sure;
    private TextView title, titleHint;
    private EditText reason;
    /**
     * Mode: 1 sends back, 2 rejects, 3 approves, 4 only returns the text; any other value shows an
     * untitled dialog whose sure button does nothing.
     */
    private int type;
    private int procId;
    private int taskId;
    /**
     * Sent with the send-back and approve requests, not with reject.
     */
    private String flowCode;
    /**
     * Form data posted with an approval; agreeForm(String) sends its argument instead.
     */
    private String json;
    private String imgentitylist;
    /**
     * Passed to ChooseNewApprovalDialog when an approval fails with code 1001.
     */
    private String flowGuid;
    /**
     * Used by types 1 to 3 on success, and set only by the first constructor or setCallback.
     */
    ResultCallBack callback;
    /**
     * Used only by type 4, and set by the second constructor or setTextListener.
     */
    ResultEditTextListener textListener;

    /**
     * Use with types 1 to 3; textListener stays null, so type 4 would need setTextListener before
     * sure is tapped.
     */
    public ApprovalDialog(Context context, String flowCode, int type, int taskId, int procId, String json, String flowGuid, ResultCallBack callback) {
        super(context);
        this.context = context;
        this.flowCode = flowCode;
        this.type = type;
        this.taskId = taskId;
        this.procId = procId;
        this.json = json;
        this.flowGuid = flowGuid;
        this.callback = callback;
    }

    /**
     * Use with type 4; callback stays null, so types 1 to 3 would need setCallback before a
     * request succeeds.
     */
    public ApprovalDialog(Context context, String flowCode, int type, int taskId, int procId, String json, String flowGuid, ResultEditTextListener textListener) {
        super(context);
        this.context = context;
        this.flowCode = flowCode;
        this.type = type;
        this.taskId = taskId;
        this.procId = procId;
        this.json = json;
        this.flowGuid = flowGuid;
        this.textListener = textListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_approval);

        getWindow().setBackgroundDrawableResource(R.drawable.dialog_choose_identity);
        setWindow();
        title = (TextView) findViewById(R.id.tv_title);
        titleHint = (TextView) findViewById(R.id.tv_title_hint);
        reason = (EditText) findViewById(R.id.et_text);
        cancle = (Button) findViewById(R.id.bt_cancle);
        sure = (Button) findViewById(R.id.bt_sure);
        reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text, such as "  ", disables sure for every type except
                // approval, where the comment is optional. For type 4, clearing typed text also
                // disables sure, even though it starts enabled.
                if (s.length() == 0 || s.toString().trim().equals("")) {
                    if (type != 3) {
                        sure.setClickable(false);
                    }
                } else {
                    sure.setClickable(true);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard follows the clickable state kept by the text watcher, so a blank
                // reason never sends a back or refuse request.
                if (sure.isClickable()) {
                    switch (type) {
                        case 1:
                            backForm();
                            break;
                        case 2:
                            refuseForm();
                            break;
                        case 3:
                            agreeForm();
                            break;
                        case 4:
                            // Returns the raw, untrimmed text and closes the dialog; no request is
                            // made.
                            textListener.result(reason.getText().toString());
                            dismiss();
                            break;

                    }
                }

            }
        });

        // Runs after the click listener is set, because setOnClickListener makes a view clickable
        // again and would undo an earlier disable. Types 1 and 2 start disabled until text is
        // typed; types 3 and 4 start enabled and leave the hint line unset.
        switch (type) {
            case 1:
                title.setText(context.getString(R.string.back));
                titleHint.setText(context.getString(R.string.back_describe));
                reason.setHint(context.getResources().getString(R.string.edit_hint_backorrefause));
                sure.setClickable(false);
                sure.setBackgroundResource(R.drawable.dialog_btn_sure_unclick);
                break;
            case 2:
                title.setText(context.getString(R.string.refuse));
                titleHint.setText(context.getString(R.string.refuse_describe));
                reason.setHint(context.getResources().getString(R.string.edit_hint_recejectorrefause));
                sure.setClickable(false);
                sure.setBackgroundResource(R.drawable.dialog_btn_sure_unclick);
                break;
            case 3:
                title.setText(context.getString(R.string.agree));
                reason.setHint(context.getResources().getString(R.string.edit_hint_agreee));
                sure.setClickable(true);
                break;
            case 4:
                title.setText(context.getString(R.string.agree));
                reason.setHint(context.getResources().getString(R.string.edit_hint_agreee));
                sure.setClickable(true);
                break;
        }

    }


    /**
     * Sends the task back with the typed reason. On success it shows the server message and
     * reports true; on failure it only shows the error. This method does not dismiss the dialog.
     */
    private void backForm() {
        NetAPI.bpmrecede(reason.getText().toString(), taskId, flowCode, procId, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                ((BaseActivity) context).showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean success) {
                TostUtil.show(success.getMsg());
                callback.result(true);
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
                ((BaseActivity) context).dissmisProgress();
            }
        }, ImageLoader.TAG);
    }

    /**
     * Rejects the task; same flow as backForm but without flowCode.
     */
    private void refuseForm() {
        NetAPI.bpmreject(reason.getText().toString(), taskId, procId, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                ((BaseActivity) context).showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean success) {
                TostUtil.show(success.getMsg());
                callback.result(true);
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
                ((BaseActivity) context).dissmisProgress();
            }
        }, ImageLoader.TAG);
    }

    /**
     * Approves with a fixed result label, the optional comment, the stored json and an empty last
     * argument.
     */
    private void agreeForm() {
        NetAPI.bpmapprove("同意", reason.getText().toString(), taskId, procId, flowCode, json, "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                ((BaseActivity) context).showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean success) {
                TostUtil.show(success.getMsg());
                callback.result(true);
            }

            @Override
            public void onErro(String erro, Exception e) {
                // The code arrives as the error string itself; any other error text is shown as a
                // toast.
                if (erro.equals("1001")) {//公司自定义 未找到下一个审批人组织人员
                    // Opens a dialog to choose the next approver for this flow, with procId passed
                    // as a string (for example 57 becomes "57").
                    new ChooseNewApprovalDialog(context, flowGuid, "" + procId).show();
                } else {
                    TostUtil.show(erro);
                }
            }

            @Override
            public void complite() {
                ((BaseActivity) context).dissmisProgress();
            }
        }, ImageLoader.TAG);
    }

    /**
     * Same as agreeForm, but posts str in place of the stored json.
     */
    private void agreeForm(String str) {
        NetAPI.bpmapprove("同意", reason.getText().toString(), taskId, procId, flowCode, str, "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                ((BaseActivity) context).showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean success) {
                TostUtil.show(success.getMsg());
                callback.result(true);
            }

            @Override
            public void onErro(String erro, Exception e) {
                if (erro.equals("1001")) {//公司自定义 未找到下一个审批人组织人员
                    new ChooseNewApprovalDialog(context, flowGuid, "" + procId).show();
                } else {
                    TostUtil.show(erro);
                }
            }

            @Override
            public void complite() {
                ((BaseActivity) context).dissmisProgress();
            }
        }, ImageLoader.TAG);
    }

    /**
     * Lets the text-listener constructor be used for request types; it must be called before a
     * request succeeds.
     */
    public void setCallback(ResultCallBack callback) {
        this.callback = callback;
    }

    public void setTextListener(ResultEditTextListener textListener) {
        this.textListener = textListener;
    }

    public interface ResultCallBack {
        void result(boolean result);
    }

    public interface ResultEditTextListener {
        void result(String result);
    }


    /**
     * Sets the dialog to 85% of the screen width, truncated, so a 1080-pixel screen gives 918; the
     * height keeps its current attribute value.
     */
    public void setWindow() {
        Window dialogWindow = this.getWindow();
        Display d = ((BaseActivity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        //d.getWidth() 为获取屏幕宽度
        lp.width = (int) (d.getWidth() * 0.85); // 宽度为屏幕宽度0.85
        dialogWindow.setAttributes(lp);
    }
}
