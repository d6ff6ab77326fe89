/*
 * Handles a choice from an options picker on a fee form. It shows the chosen entry in the given
 * title view, records its index in reserve1, then calls setCapexCostAmount on the activity.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

class FeeActivityClosure6 implements OptionsPickerView.OnOptionsSelectListener {
    final FeeActivity activity;
    final TitleTextView titleView;
    final List options;

    FeeActivityClosure6(FeeActivity activity, TitleTextView ttv, List options) {
        this.activity = activity;
        titleView = ttv;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only the first column index is used. Picking index 2 shows options.get(2) and stores
        // "2", and setCapexCostAmount runs afterwards, so it sees both values.
        titleView.setText((String) options.get(options1));
        titleView.setReserve1(String.valueOf(options1));
        activity.setCapexCostAmount();
    }
}
