/*
 * A wrapper around a PopupWindow that builds one of three panels from the same layout: a list of
 * strings, a pair of amount inputs, or a project-name input. A constructor picks the panel, using
 * the flag in the int variant. Each draw method inflates the layout, switches its sections between
 * GONE and VISIBLE, makes the fl_back area dismiss the popup, and calls init. Init replaces
 * popupWindow with a full-screen, focusable window around that content. The confirm buttons pass
 * the entered text to OnButtonSureClickListener and then dismiss; show places the popup as a
 * drop-down under an anchor.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.EditInputFilter;

public class MyPopupWindow {
    private Context context;
    private EditText input_project_name;
    private PopupWindow popupWindow;
    private Button sure;
    private FrameLayout fl_back;
    private ListView lv;
    /**
     * This listener is read at click time, so it may be set after construction.
     */
    OnButtonSureClickListener onButtonSureClickListener;

    public MyPopupWindow(Context context, String[] titles) {
        this.context = context;
        // This empty window is replaced by init inside drawListView.
        popupWindow = new PopupWindow();
        drawListView(context, titles);
    }

    public MyPopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow();
        drawamout(context);
    }

    public MyPopupWindow(Context context, int flag) {
        this.context = context;
        popupWindow = new PopupWindow();
        // Flag 1 builds the amount panel and 2 the project-name panel; any other value leaves the
        // empty PopupWindow created just above, with no content.
        if (flag == 1) {

            drawamout(context);
        } else if (flag == 2) {
            drawProjectName(context);
        }
    }

    private void init(View contanierView) {
        init(contanierView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void init(View contanierView, int width, int height) {
        // The final argument makes the window focusable, so its EditTexts can receive the
        // keyboard.
        popupWindow = new PopupWindow(contanierView, width, height, true);
        popupWindow.setOutsideTouchable(true);
        // The colour is black at alpha 0x33, which gives the full-screen popup a translucent dark
        // backdrop.
        ColorDrawable background = new ColorDrawable(
                Color.parseColor("#33000000"));
        popupWindow.setBackgroundDrawable(background);
    }

    public void drawListView(Context context, String[] mStrings) {
        FrameLayout linearLayout = (FrameLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_popupwindow_list_view, null);
        lv = (ListView) linearLayout.findViewById(R.id.listview);
        fl_back = (FrameLayout) linearLayout.findViewById(R.id.fl_back);
        // ArrayAdapter with a single resource id needs item_popupwindow to be a TextView; item
        // clicks are left to callers through getLv().
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_popupwindow, mStrings);
        lv.setAdapter(adapter);
        init(linearLayout);
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

    }

    public void drawamout(final Context context) {
        FrameLayout linearLayout = (FrameLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_popupwindow_list_view, null);
        lv = (ListView) linearLayout.findViewById(R.id.listview);
        LinearLayout amout = (LinearLayout) linearLayout.findViewById(R.id.amout);
        fl_back = (FrameLayout) linearLayout.findViewById(R.id.fl_back);
        lv.setVisibility(View.GONE);
        amout.setVisibility(View.VISIBLE);
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        // The EditTexts are looked up on the inflated layout, not on the window, so calling init
        // first does not affect those lookups.
        init(linearLayout);
        final EditText start_amout = (EditText) linearLayout.findViewById(R.id.start_amout);
        final EditText end_amout = (EditText) linearLayout.findViewById(R.id.end_amout);
        // Both amount fields share the same EditInputFilter instance.
        InputFilter[] filters = {new EditInputFilter(1E9, 2)};
        start_amout.setFilters(filters);
        end_amout.setFilters(filters);
        // This local variable shadows the sure field, so getSure() and getInput_project_name()
        // stay null in the amount panel.
        Button sure = (Button) linearLayout.findViewById(R.id.btn_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing and the popup stays open.
                if (onButtonSureClickListener != null) {
                    // The raw field text is passed on, which may be empty strings.
                    onButtonSureClickListener.onSureClick(start_amout.getText().toString(), end_amout.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });

    }

    public EditText getInput_project_name() {
        return input_project_name;
    }

    public Button getSure() {
        return sure;
    }

    public void drawProjectName(Context context) {
        FrameLayout linearLayout = (FrameLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_popupwindow_list_view, null);
        lv = (ListView) linearLayout.findViewById(R.id.listview);
        LinearLayout amout = (LinearLayout) linearLayout.findViewById(R.id.amout);
        LinearLayout projectName = (LinearLayout) linearLayout.findViewById(R.id.projectName);
        fl_back = (FrameLayout) linearLayout.findViewById(R.id.fl_back);
        lv.setVisibility(View.GONE);
        amout.setVisibility(View.GONE);
        projectName.setVisibility(View.VISIBLE);
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        init(linearLayout);
        input_project_name = (EditText) linearLayout.findViewById(R.id.input_project_name);
        sure = (Button) linearLayout.findViewById(R.id.btn_name_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonSureClickListener != null) {
                    // Only one value exists in this panel, so the second argument is always null.
                    onButtonSureClickListener.onSureClick(input_project_name.getText().toString(), null);
                    popupWindow.dismiss();
                }
            }
        });

    }

    public ListView getLv() {
        return lv;
    }

    public void show(View anchor) {
        // With zero offsets the popup is placed directly below the anchor.
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void onDismiss() {

    }

    /**
     * @description:判断是否正在显示
     */
    public boolean isShowing() {
        // The null check lets this be called safely at any time.
        return popupWindow != null && popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setOnButtonSureClickListener(OnButtonSureClickListener onButtonSureClickListener) {
        this.onButtonSureClickListener = onButtonSureClickListener;
    }

    /**
     * In the project-name panel, startAmout carries the name and endAmout is null.
     */
    public interface OnButtonSureClickListener {
        void onSureClick(String startAmout, String endAmout);
    }
}
