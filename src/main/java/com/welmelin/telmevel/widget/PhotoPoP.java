/*
 * Popup with three buttons to pick a photo from the gallery, take one with the camera, or cancel.
 * Each click first dismisses the popup; camera and gallery then start the matching activity from
 * the hosting BaseActivity, so the image result arrives in that activity's onActivityResult under
 * KEY_PHOTO_CAMERA or KEY_PHOTO_LOCAL. Cancel only dismisses.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class PhotoPoP extends PopupWindow implements View.OnClickListener {

    /**
     * Request codes the hosting activity can compare in onActivityResult to tell a camera result
     * from a gallery pick.
     */
    public static final int KEY_PHOTO_CAMERA = 0x123;
    public static final int KEY_PHOTO_LOCAL = 0x124;

    private Context context;
    private BaseActivity activity;

    private LinearLayout mainLayout;

    private Button camera;
    private Button local;
    private Button cancel;

    private String photopath;

    /**
     * The context must be a BaseActivity; any other context makes this cast throw before the popup
     * is built.
     */
    public PhotoPoP(Context context) {
        super();
        this.context = context;
        activity = (BaseActivity) context;
        init();
    }

    private void init() {
        // An empty ColorDrawable background together with outside-touchable and focusable lets
        // taps outside dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.acionmenu_anim);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mainLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_photopop, null);
        camera = (Button) mainLayout.findViewById(R.id.btn_photopop_camera);
        local = (Button) mainLayout.findViewById(R.id.btn_photopop_localphoto);
        cancel = (Button) mainLayout.findViewById(R.id.btn_photopop_cancle);

        camera.setOnClickListener(PhotoPoP.this);
        local.setOnClickListener(PhotoPoP.this);
        cancel.setOnClickListener(PhotoPoP.this);

        if (context != null && context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }

        setContentView(mainLayout);
    }


    public void setOnCameraClick(final View.OnClickListener click) {
    }

    public void setOnlocalClick(final View.OnClickListener click) {
        if (context != null) {

        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }


    @Override
    public void onClick(View v) {
        // Dismissed first, so the popup is not left showing while the gallery or camera is in
        // front.
        dismiss();
        if (activity != null) {

            if (v == local) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                activity.startActivityForResult(intent, KEY_PHOTO_LOCAL);
            }
            if (v == camera) {
                // No output Uri is passed, so the camera app decides what it returns in the result
                // intent.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(intent, KEY_PHOTO_CAMERA);
            }
        }

    }

    public String getPhotopath() {
        return photopath;
    }
}
