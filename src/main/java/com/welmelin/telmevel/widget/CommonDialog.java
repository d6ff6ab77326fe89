/*
 * Builds a dialog whose content depends on the constructor used: a titled message with up to three
 * buttons, a reason layout with a description line, a sex-choice layout hosting a supplied view, a
 * loading dialog with an animated ring, or a bitmap shown in a MatrixImageView. Each constructor
 * stores its arguments in fields and then calls one init routine. That routine requests a
 * title-less window, sets the layout, looks up views into the shared fields and fills them. Each
 * wired button runs its optional onDialogBtnClick callback and then dismisses. Later calls such as
 * showTitle or updateProgress act on the views found during init.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;

public class CommonDialog extends Dialog {

    /**
     * Set only by constructors that go through initDialog or the image path. The view-taking
     * constructors leave it null, but they never reach code that reads it, because msg also stays
     * null there.
     */
    private Context context;
    private String title;
    private String msg;
    private onDialogBtnClick leftclick;
    private onDialogBtnClick rigthclick;
    private onDialogBtnClick centerclick;
    private String leftbtnstr;
    private String rigthbtnStr;
    private String centerbtnStr;
    private FrameLayout fl_mian;
    private Button lieftbtn;
    private Button centerbtn;
    private Button rigthbtn;
    /**
     * Fixed at construction. When true, initDialog loads the progress layout instead of the button
     * layout, and updateProgress only acts while it is true.
     */
    private boolean isProgress = false;
    /**
     * Caller-supplied content added into fl_mian after any message text. An Android View can have
     * only one parent, so one instance cannot sit in two dialogs at once.
     */
    private View mainview;
    private Bitmap bitmap = null;
    private TextView tv_titile;

    private View line;

    /**
     * Returns null for the progress, image and sex-layout dialogs, which never look the buttons
     * up.
     */
    public Button getLieftbtn() {
        return lieftbtn;
    }

    public Button getrightbtn() {
        return rigthbtn;
    }

    private TextView tv_describe;
    private String describe;

    /**
     * Hosts a caller view under a title with up to three buttons. Unlike initDialog, it leaves the
     * window width unchanged.
     */
    public CommonDialog(Context context, View mainview, String title,
                        String leftbtnstr,
                        String centerbtnStr,
                        String rigthbtnStr,
                        onDialogBtnClick leftclick,
                        onDialogBtnClick centerclick,
                        onDialogBtnClick rigthclick) {
        super(context);
        this.title = title;
        this.leftbtnstr = leftbtnstr;
        this.centerbtnStr = centerbtnStr;
        this.rigthbtnStr = rigthbtnStr;
        this.leftclick = leftclick;
        this.centerclick = centerclick;
        this.rigthclick = rigthclick;
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialig);
        fl_mian = (FrameLayout) findViewById(R.id.fl_dialog_mianview);
        line = findViewById(R.id.line_dialog);
        tv_titile = (TextView) findViewById(R.id.tv_dialog_title);
        this.mainview = mainview;
        lieftbtn = (Button) findViewById(R.id.btn_dialog_left);
        centerbtn = (Button) findViewById(R.id.btn_dialog_center);
        rigthbtn = (Button) findViewById(R.id.btn_dialog_right);
        initDialogDetile();

    }

    /**
     * 原因对话框
     */
    public CommonDialog(Context context, View mainview, String title, String describe,
                        String leftbtnstr,
                        String centerbtnStr,
                        String rigthbtnStr,
                        onDialogBtnClick leftclick,
                        onDialogBtnClick centerclick,
                        onDialogBtnClick rigthclick) {
        super(context);
        this.title = title;
        this.leftbtnstr = leftbtnstr;
        this.centerbtnStr = centerbtnStr;
        this.rigthbtnStr = rigthbtnStr;
        this.leftclick = leftclick;
        this.centerclick = centerclick;
        this.rigthclick = rigthclick;
        this.describe = describe;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This uses the reason layout, whose button ids are cancle, btn_dialog_center and sure. The
        // divider line is not looked up here.
        setContentView(R.layout.dialog_reason);
        fl_mian = (FrameLayout) findViewById(R.id.fl_dialog_mianview);
        tv_titile = (TextView) findViewById(R.id.title);
        this.mainview = mainview;
        lieftbtn = (Button) findViewById(R.id.cancle);
        centerbtn = (Button) findViewById(R.id.btn_dialog_center);
        rigthbtn = (Button) findViewById(R.id.sure);
        tv_describe = (TextView) findViewById(R.id.describe);
        initReasonDialog();

    }

    /**
     * Only the title and mainview are filled. The button fields are not looked up and every label
     * is null, so initDialogDetile skips all button branches.
     */
    public CommonDialog(FragmentActivity activity, View mainview, String title) {
        super(activity);
        this.title = title;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sex);
        fl_mian = (FrameLayout) findViewById(R.id.fl_dialog_mianview);
        line = findViewById(R.id.line_dialog);
        tv_titile = (TextView) findViewById(R.id.tv_dialog_title);
        this.mainview = mainview;
        initDialogDetile();

    }

    public CommonDialog(Context context, String title, String msg) {
        super(context);
        this.context = context;
        this.title = title;
        this.msg = msg;
        initDialog();
    }

    public CommonDialog(Context context, String title, String msg,
                        String leftbtnstr) {
        // Delegates to the nine-argument message constructor. The single label gives one left
        // button whose click only dismisses.
        this(context, title, msg, leftbtnstr, null, null, null, null, null);
    }

    public CommonDialog(Context context, String title, String msg,
                        String leftbtnstr, onDialogBtnClick leftclick) {
        this(context, title, msg, leftbtnstr, null, null, leftclick, null, null);
    }

    public CommonDialog(Context context, String title, String msg,
                        String leftbtnstr, String rigthbtnStr, onDialogBtnClick rigthclick) {
        // The left button only dismisses, while the right button runs rigthclick first.
        this(context, title, msg, leftbtnstr, null, rigthbtnStr, null, null, rigthclick);
    }

    public CommonDialog(Context context, String title, String msg,
                        String leftbtnstr, String rigthbtnStr, onDialogBtnClick leftclick, onDialogBtnClick rigthclick) {
        this(context, title, msg, leftbtnstr, null, rigthbtnStr, leftclick, null, rigthclick);
    }

    public CommonDialog(Context context, View mainview, String title,
                        String leftbtnstr, String rigthbtnStr, onDialogBtnClick leftclick, onDialogBtnClick rigthclick) {
        // Resolves to the first view-taking constructor because mainview is a View, so the 70%
        // width set by initDialog is not applied here.
        this(context, mainview, title, leftbtnstr, null, rigthbtnStr, leftclick, null, rigthclick);
    }

    public CommonDialog(Context context, String title) {
        super(context);
        this.context = context;
        initDialog();
    }

    /**
     * 是否显示进度条
     **/
    public CommonDialog(Context context, boolean isProgress) {
        // With isProgress true, this shows only the animated ring, because msg is null. With
        // false, it shows an empty message layout with no buttons.
        super(context);
        this.context = context;
        this.isProgress = isProgress;
        initDialog();
    }

    /**
     * 更新进度条
     */
    public void updateProgress(float progress) {
        // Acts only for a progress dialog that was given a message. The float's string form
        // replaces the message initProgress put in the same view, e.g. 0.5f shows as "0.5".
        if (isProgress && msg != null) {
            TextView tv_loading_progress = (TextView) findViewById(R.id.tv_loading_progress);
            tv_loading_progress.setText(progress + "");
        }
    }

    /**
     * 加载对话框
     **/
    public CommonDialog(Context context, String msg, int themeResId, boolean isProgress) {
        // With isProgress true, msg appears beside the ring. With false, msg goes into the
        // standard message layout, styled by the given theme.
        super(context, themeResId);
        this.context = context;
        this.isProgress = isProgress;
        this.msg = msg;
        initDialog();
    }

    public CommonDialog(final Context context, String title, String msg,
                        String leftbtnstr,
                        String centerbtnStr,
                        String rigthbtnStr,
                        onDialogBtnClick leftclick,
                        onDialogBtnClick centerclick,
                        onDialogBtnClick rigthclick) {
        // Main message constructor that the shorter overloads delegate to. Any label left null
        // keeps that button out of initDialogDetile's wiring.
        super(context);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.leftbtnstr = leftbtnstr;
        this.centerbtnStr = centerbtnStr;
        this.rigthbtnStr = rigthbtnStr;
        this.leftclick = leftclick;
        this.centerclick = centerclick;
        this.rigthclick = rigthclick;
        initDialog();
    }

    //对话框包含图片
    public CommonDialog(Context context, Bitmap bitmap) {
        // Uses the platform base theme rather than a dialog theme. Because of the cast, context
        // must be an Activity, or a ClassCastException is thrown.
        super(context, android.R.style.Theme);
        setOwnerActivity((Activity) context);
        this.context = context;
        this.bitmap = bitmap;
        initImageDialog();
    }

    /**
     * Needs a layout that has a title view. The progress and image dialogs leave tv_titile null.
     */
    public void showTitle() {
        tv_titile.setVisibility(View.VISIBLE);
    }

    /**
     * GONE collapses the title's space, unlike INVISIBLE.
     */
    public void hintTitle() {
        tv_titile.setVisibility(View.GONE);
    }

    /**
     * 选择原因对话框
     */
    private void initReasonDialog() {
        // A blank title is set to GONE rather than shown empty, so the content moves up.
        if (!StringUtil.isBlank(title)) {
            tv_titile.setVisibility(View.VISIBLE);
            tv_titile.setText(title);
        } else {
            tv_titile.setVisibility(View.GONE);
        }
        if (msg != null) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.LEFT);
            textView.setTextSize(16);
            textView.setTextColor(context.getResources().getColor(R.color.title_black));
            textView.setPadding(AppInfoUtil.dptopx(context, 5), AppInfoUtil.dptopx(context, 10), AppInfoUtil.dptopx(context, 5), AppInfoUtil.dptopx(context, 10));
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(msg);
            fl_mian.addView(textView);
        }
        if (mainview != null) {
            fl_mian.addView(mainview);
        }

        // Each button is wired only when its label is non-null. The click runs the callback first,
        // while the dialog is still showing, then dismisses. With a null callback the button is a
        // plain close button.
        if (leftbtnstr != null) {
            lieftbtn.setVisibility(View.VISIBLE);
            lieftbtn.setText(leftbtnstr);
            lieftbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftclick != null) {
                        leftclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (centerbtnStr != null) {
            centerbtn.setVisibility(View.VISIBLE);
            centerbtn.setText(centerbtnStr);
            centerbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (centerclick != null) {
                        centerclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (rigthbtnStr != null) {
            rigthbtn.setVisibility(View.VISIBLE);
            rigthbtn.setText(rigthbtnStr);
            rigthbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rigthclick != null) {
                        rigthclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        // The description is set only when one is given. Otherwise the layout's own text stays.
        if (describe != null) {
            tv_describe.setText(describe);
        }
    }

    /**
     * 初始化对话框包含图片
     */
    private void initImageDialog() {
        // When bitmap is null, no content view is set, so the window shows only what the base
        // theme draws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (bitmap != null) {
            showpicture();
        }
    }

    private void initDialog() {
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 70% of the default display width in pixels, e.g. 1080 px becomes 756. Height
        // keeps the window's own value.
        lp.width = (int) (AppInfoUtil.getInstance(context).getWindManager().getDefaultDisplay().getWidth() * 0.7);
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 1.0f; // 黑暗度
        dialogWindow.setAttributes(lp);
        // isProgress picks between the loading layout and the title, message and buttons layout.
        if (isProgress) {
            initProgress();
        } else {
            setContentView(R.layout.layout_dialig);
            fl_mian = (FrameLayout) findViewById(R.id.fl_dialog_mianview);
            line = findViewById(R.id.line_dialog);
            tv_titile = (TextView) findViewById(R.id.tv_dialog_title);
            lieftbtn = (Button) findViewById(R.id.btn_dialog_left);
            centerbtn = (Button) findViewById(R.id.btn_dialog_center);
            rigthbtn = (Button) findViewById(R.id.btn_dialog_right);
            initDialogDetile();
        }
    }

    public void showpicture() {
        // 修改背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // showpicture is public and replaces the content view, so calling it again rebuilds the
        // image view from the current bitmap.
        setContentView(R.layout.dialog_imageview);

        MatrixImageView matri_imageview = (MatrixImageView) findViewById(R.id.matri_imageview);
        // A single tap on the image is the only built-in way to close this dialog from its
        // content.
        matri_imageview.setOnSingleTapListener(new MatrixImageView.OnSingleTapListener() {
            @Override
            public void onSingleTap() {
                dismiss();
            }
        });
        matri_imageview.setImageBitmap(bitmap);
    }

    private void initProgress() {
        setContentView(R.layout.dialog_progress);
        ImageView img_loading_ring = (ImageView) findViewById(R.id.img_loading_ring);
        // The loading2 drawable must be an AnimationDrawable for this cast. The animation is
        // started right away, so the ring runs from the first time the dialog shows.
        AnimationDrawable animation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.loading2);
        img_loading_ring.setImageDrawable(animation);
        animation.start();
        // The message goes into tv_loading_progress, the same view that updateProgress later
        // overwrites with a number.
        if (msg != null) {
            TextView tv_loading_progress = (TextView) findViewById(R.id.tv_loading_progress);
            tv_loading_progress.setGravity(Gravity.LEFT);
            tv_loading_progress.setText(msg);
        }
    }

    private void initDialogDetile() {
        if (!StringUtil.isBlank(title)) {
            tv_titile.setVisibility(View.VISIBLE);
            tv_titile.setText(title);
        } else {
            tv_titile.setVisibility(View.GONE);
        }
        // The message view is 16 sp, because setTextSize defaults to sp, with 5 dp side and 10 dp
        // vertical padding converted by AppInfoUtil.dptopx. It spans the full width of fl_mian.
        if (msg != null) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.LEFT);
            textView.setTextSize(16);
            textView.setTextColor(context.getResources().getColor(R.color.title_black));
            textView.setPadding(AppInfoUtil.dptopx(context, 5), AppInfoUtil.dptopx(context, 10), AppInfoUtil.dptopx(context, 5), AppInfoUtil.dptopx(context, 10));
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(msg);
            fl_mian.addView(textView);
        }
        // FrameLayout stacks its children, so mainview is drawn over the message text when both
        // are present.
        if (mainview != null) {
            fl_mian.addView(mainview);
        }
        // Same wiring as in initReasonDialog: a button is shown only with a non-null label, and
        // its click runs the optional callback before dismissing.
        if (leftbtnstr != null) {
            lieftbtn.setVisibility(View.VISIBLE);
            lieftbtn.setText(leftbtnstr);
            lieftbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftclick != null) {
                        leftclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (centerbtnStr != null) {
            centerbtn.setVisibility(View.VISIBLE);
            centerbtn.setText(centerbtnStr);
            centerbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (centerclick != null) {
                        centerclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (rigthbtnStr != null) {
            rigthbtn.setVisibility(View.VISIBLE);
            rigthbtn.setText(rigthbtnStr);
            rigthbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rigthclick != null) {
                        rigthclick.onClick();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Callback with no arguments. The dialog dismisses itself after it returns, so implementations
     * need not call dismiss.
     */
    public interface onDialogBtnClick {
        public void onClick();
    }

    /**
     * Replaces only the field. The label and listener set during init stay on the button from the
     * layout, while getLieftbtn then returns the new one.
     */
    public void setLieftbtn(Button lieftbtn) {
        this.lieftbtn = lieftbtn;
    }

}
