/*
 * A bottom popup with camera, gallery and cancel buttons. It starts the camera or gallery for its
 * host activity and leaves handling of the results to that activity. Images go under IMGPATH,
 * which is created when the popup is built. The crop flag is set only by the requestCode
 * constructor. With it, the camera writes TMP_FACE_IMAGE, which the caller passes to
 * cameraCropImageUri, and a gallery pick asks for a square crop saved as fileName. Callers can
 * pass the saved file through the static helpers: decode a scaled bitmap, read its Exif rotation,
 * then turn it upright.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 拍照 / 从相册选图的弹窗，照片存到 IMGPATH 下。
 * 拍照的结果回到 TAKE_A_PICTURE(10)，相册的结果回到 KEY_PHOTO_LOCAL(292)，cameraCropImageUri 裁剪的结果回到 KEY_CROP(30)。
 * 用 requestCode 的构造方法时（头像）：拍照先存成 tmp_faceImage.png 再由调用方裁剪；相册选图直接裁剪成 fileName。
 */
public class PhotoPoP2 extends PopupWindow implements View.OnClickListener {

    /**
     * The folder is on shared external storage, so both the camera and the crop app write there
     * through file URIs.
     */
    public static final String IMGPATH = Environment.getExternalStorageDirectory().getPath() + "/telmevel/cache/";
    public static final String TMP_FACE_IMAGE = "tmp_faceImage.png";
    public static final int TAKE_A_PICTURE = 10;
    public static final int KEY_PHOTO_LOCAL = 0x124;
    public static final int KEY_CROP = 30;
    /**
     * Side, in pixels, of the square crop output.
     */
    private static final int CROP_SIZE = 300;

    private Activity activity;
    private String fileName;
    private boolean crop;// 头像：要裁剪

    private Button camera;
    private Button local;
    private View.OnClickListener onCameraClick;
    private View.OnClickListener onLocalClick;

    public PhotoPoP2(Activity activity, String fileName) {
        super(activity);
        this.activity = activity;
        this.fileName = fileName;
        init();
    }

    public PhotoPoP2(int requestCode, Context context, String fileName) {
        super(context);
        // The context must be an Activity: results come back through its onActivityResult, and any
        // other context makes the cast throw ClassCastException.
        this.activity = (Activity) context;
        this.fileName = fileName;
        this.crop = true;
        init();
    }

    private void init() {
        // A background drawable is needed before outside touches and the back key can dismiss a
        // PopupWindow on older Android versions.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.acionmenu_anim);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LinearLayout mainLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_photopop, null);
        camera = (Button) mainLayout.findViewById(R.id.btn_photopop_camera);
        local = (Button) mainLayout.findViewById(R.id.btn_photopop_localphoto);
        Button cancel = (Button) mainLayout.findViewById(R.id.btn_photopop_cancle);
        camera.setOnClickListener(this);
        local.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setContentView(mainLayout);
        // Creates the folder up front so the camera and crop outputs have a place to be written;
        // the mkdirs result is ignored.
        new File(IMGPATH).mkdirs();
    }

    public void setOnCameraClick(View.OnClickListener click) {
        this.onCameraClick = click;
    }

    public void setOnlocalClick(View.OnClickListener click) {
        this.onLocalClick = click;
    }

    @Override
    public void onClick(View v) {
        if (v == camera) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With crop, the camera writes the fixed temporary name and leaves fileName for the
            // cropped result; without crop, it writes fileName directly.
            File file = new File(IMGPATH, crop ? TMP_FACE_IMAGE : fileName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, TAKE_A_PICTURE);
            // Extra callbacks run after the activity has been started. The popup is not dismissed
            // here; only a view other than camera or local dismisses it.
            if (onCameraClick != null) {
                onCameraClick.onClick(v);
            }
        } else if (v == local) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // A gallery pick is cropped within the same request, so its result still arrives under
            // KEY_PHOTO_LOCAL and not KEY_CROP.
            if (crop) {
                putCropExtras(intent);
            }
            activity.startActivityForResult(intent, KEY_PHOTO_LOCAL);
            if (onLocalClick != null) {
                onLocalClick.onClick(v);
            }
        } else {
            dismiss();
        }
    }

    /** 裁剪拍好的照片，结果写到 IMGPATH/fileName */
    public void cameraCropImageUri(Uri uri) {
        // Depends on an app that handles this crop action; if none does, startActivityForResult
        // throws ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        putCropExtras(intent);
        activity.startActivityForResult(intent, KEY_CROP);
    }

    private void putCropExtras(Intent intent) {
        // "crop", a 1:1 aspect and a 300×300 output together ask for a square thumbnail.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        // With return-data false, the image is written to the EXTRA_OUTPUT file instead of being
        // returned as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(IMGPATH, fileName)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
    }

    /** 按 requiredSize 缩小解码：宽高都不小于 requiredSize 的最大 2 的幂采样 */
    public static Bitmap decodeFile(File file, int requiredSize) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(file);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            int width = bounds.outWidth;
            int height = bounds.outHeight;
            int scale = 1;
            // Halves while both halved sides still reach requiredSize. For 4000×3000 with 300, the
            // loop goes through 2000×1500, 1000×750 and 500×375, then stops, so scale is 8.
            while (width / 2 >= requiredSize && height / 2 >= requiredSize) {
                width /= 2;
                height /= 2;
                scale *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            in = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the file cannot be read; decodeStream can also return null for data it
        // cannot decode.
        return null;
    }

    /** 照片的旋转角度（Exif） */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Only the three rotation values map to angles. Normal, flipped or missing
            // orientations and read errors all give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** 把图片转正 */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // A null bitmap or an angle of 0 returns the same object, so decodeFile's result can be
        // passed straight in.
        if (bitmap == null || angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new rotated bitmap; the original stays with the caller.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
