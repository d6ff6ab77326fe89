// Replacement for PhotoPicker (me.iwf.photopicker, not served): builds the request that opens
// PhotoPickerActivity, which returns the chosen image paths in the "SELECTED_PHOTOS" extra.
// Only what this app's callers use, written from the callers.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {

    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_OPEN_CAMERA = "OPEN_CAMERA";
    static final String EXTRA_ONLY_ONE = "ONLY_ONE";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent intent = new Intent();

        /** At most this many photos may be chosen. */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        /** The first cell of the grid takes a new photo with the camera. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /** Goes straight to the camera; the photo taken is the result. */
        public PhotoPickerBuilder setOpenCamera(boolean openCamera) {
            intent.putExtra(EXTRA_OPEN_CAMERA, openCamera);
            return this;
        }

        /** Choosing a photo replaces the one chosen before. */
        public PhotoPickerBuilder setOnlyOneEnabled(boolean onlyOne) {
            intent.putExtra(EXTRA_ONLY_ONE, onlyOne);
            return this;
        }

        /** Photos already chosen, shown checked. */
        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
            return this;
        }

        /** Whether tapping a photo shows it large (its check mark still chooses it). */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
