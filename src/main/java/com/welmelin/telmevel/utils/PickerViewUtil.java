/*
 * Shows a one-column OptionsPickerView with a title over a list of strings and passes the chosen
 * positions and clicked view to the listener.
 */
package com.welmelin.telmevel.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

/**
 * 单列选择框
 */
public class PickerViewUtil {

    public static void ShowView(Activity activity, String title, List<String> items, final OnSelectListener listener) {
        OptionsPickerView<String> pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listener.result(options1, options2, options3, v);
            }
        }).setTitleText(title).build();
        // The second and third columns are null, so only options1, the index into items, carries
        // the choice.
        pickerView.setPicker(items, null, null);
        pickerView.show();
    }

    public interface OnSelectListener {
        void result(int options1, int options2, int options3, View v);
    }
}
