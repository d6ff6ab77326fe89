/*
 * A two-column picker popup. The left list shows group names. Tapping one refills the right list
 * from rightData, keyed by that name. Tapping a right row hands both positions and both texts to
 * the callback. leftPosition, set by showRight, ties each right-column click back to the left row
 * it belongs to. The window is half the display high. While it shows through showAtLocation it
 * dims the given window to half opacity, and dismissing restores full opacity.
 */
package com.welmelin.telmevel.widget.pickerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.NewTypesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 两列选择弹窗（费用类别 / 费用类型）：左列是 leftData，点左列显示 rightData 里该项下的类型，
 * 点右列回调 onSelectedFinish(左下标, 左文字, 右下标, 右文字)。显示时背景变暗。
 */
public class SelectPop extends PopupWindow {

    private Window window;
    private ArrayList<String> leftData;
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData;
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities;
    private OnSelectedFinish onSelectedFinish;
    /**
     * Index of the left row whose types the right column currently shows. showRight sets it before
     * any right row can exist, so a right click always reads a valid left index.
     */
    private int leftPosition;
    private ArrayAdapter<String> rightAdapter;
    /**
     * Backing list of rightAdapter. showRight clears and refills it in place, so the same adapter
     * is notified rather than replaced.
     */
    private List<String> rightNames = new ArrayList<String>();

    public interface OnSelectedFinish {
        void onSelectedFinish(int leftPosition, String leftData, int rightPosition, String rightData);
    }

    public SelectPop(Activity activity, Window window, String title,
                     HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData,
                     ArrayList<String> leftData, OnSelectedFinish onSelectedFinish,
                     List<NewTypesEntity.ExpTypListOutputsEntity> listEntities) {
        super(activity);
        this.window = window;
        this.rightData = rightData;
        this.leftData = leftData;
        this.onSelectedFinish = onSelectedFinish;
        this.listEntities = listEntities;

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_select_pop, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // A null or empty title hides the title row entirely instead of showing a blank line.
        tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        final ListView lvLeft = (ListView) view.findViewById(R.id.lv_left);
        ListView lvRight = (ListView) view.findViewById(R.id.lv_right);
        // Single-choice mode keeps the tapped left row highlighted. The click listener checks the
        // row itself, because performing the click alone does not mark it.
        lvLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvLeft.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_select_pop, leftData));
        rightAdapter = new ArrayAdapter<String>(activity, R.layout.item_select_pop, rightNames);
        lvRight.setAdapter(rightAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showRight(position);
                lvLeft.setItemChecked(position, true);
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SelectPop.this.onSelectedFinish != null) {
                    SelectPop.this.onSelectedFinish.onSelectedFinish(leftPosition, SelectPop.this.leftData.get(leftPosition),
                            position, rightNames.get(position));
                }
            }
        });
        // The first group is selected up front so the right column starts filled. With no groups,
        // both columns stay empty and no right click can happen.
        if (leftData.size() > 0) {
            showRight(0);
            lvLeft.setItemChecked(0, true);
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is half the display height in pixels. For example, a 1920-pixel-high display
        // gives 960.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.acionmenu_anim);
        // Dismissal by any route, including an outside touch, brings the window back to full
        // opacity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /** 右列换成左列第 position 项下的类型 */
    private void showRight(int position) {
        leftPosition = position;
        rightNames.clear();
        // The lookup goes by the left row's text. A name with no entry in rightData gives null and
        // leaves the right column empty instead of failing.
        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list = rightData.get(leftData.get(position));
        if (list != null) {
            for (NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity : list) {
                rightNames.add(entity.getExpenseType());
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this overload dims the window. showAsDropDown and other show methods leave it at
        // full opacity, while dismiss still sets it to 1.
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setBackgroundAlpha(float alpha) {
        // With a null window the popup shows without any dimming, and dismiss changes nothing.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }
}
