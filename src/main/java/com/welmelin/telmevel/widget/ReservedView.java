/*
 * Shows up to ten labelled input rows whose title, prefilled text, hint, required flag and
 * visibility come from ViewInfoEntity records, and reads their typed text back. Both setReserved
 * overloads pick a row by the entity's field name, make it visible and pass it to setTitleAndHint,
 * which fills it in and records required rows in viewList. The separator views start hidden and
 * appear once any known field name has been applied. Values come back through getValuesFromKey for
 * a single key, or through getReservedData as a fixed ten-item list.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:预留字段</p>
 */

public class ReservedView extends LinearLayout {
    /**
     * The ten rows from layout_reserved; each is addressed only through the "ReservedN" names in
     * the switch statements below.
     */
    private TitleEditText reserved1;
    private TitleEditText reserved2;
    private TitleEditText reserved3;
    private TitleEditText reserved4;
    private TitleEditText reserved5;
    private TitleEditText reserved6;
    private TitleEditText reserved7;
    private TitleEditText reserved8;
    private TitleEditText reserved9;
    private TitleEditText reserved10;
    /**
     * The separator container and the two divider views; they stay hidden until a known field name
     * has been applied.
     */
    private LinearLayout line;
    private View bottom_line;
    private View top_line;
    /**
     * Assigned only after init returns, so init must not use it; setTitleAndHint reads it to load
     * the required-field suffix string.
     */
    private Context context;


    /**
     * Starts false, becomes true on the first recognised field name, and nothing here sets it
     * back, so the separators stay visible after that.
     */
    private boolean isLineShow = false;

    /**
     * Rows marked as required, in the order they were configured; entries are only ever added.
     */
    private List<View> viewList;

    public ReservedView(Context context) {
        super(context);
        // init runs before the context field is set; this is harmless because only setTitleAndHint
        // reads that field, and it runs later.
        init(context);
        this.context = context;

    }

    public ReservedView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the layout's rows become children of this view and
        // the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_reserved, this, true);

        reserved1 = (TitleEditText) findViewById(R.id.reserved1);
        reserved2 = (TitleEditText) findViewById(R.id.reserved2);
        reserved3 = (TitleEditText) findViewById(R.id.reserved3);
        reserved4 = (TitleEditText) findViewById(R.id.reserved4);
        reserved5 = (TitleEditText) findViewById(R.id.reserved5);
        reserved6 = (TitleEditText) findViewById(R.id.reserved6);
        reserved7 = (TitleEditText) findViewById(R.id.reserved7);
        reserved8 = (TitleEditText) findViewById(R.id.reserved8);
        reserved9 = (TitleEditText) findViewById(R.id.reserved9);
        reserved10 = (TitleEditText) findViewById(R.id.reserved10);
        line = (LinearLayout) findViewById(R.id.reserved_line);
        bottom_line = findViewById(R.id.bottom_line);
        top_line = findViewById(R.id.top_line);

        // isLineShow is always false at this point, so every new instance starts with the
        // separators hidden.
        if (!isLineShow) {
            line.setVisibility(GONE);
            top_line.setVisibility(GONE);
            bottom_line.setVisibility(GONE);
        }
        // Created after inflation; setTitleAndHint adds to it, so it must exist before any
        // setReserved call.
        viewList = new ArrayList<>();
    }

    /**
     * 设置预留字段
     */
    public void setReserved(List<ViewInfoEntity> list) {
        // An empty list changes nothing, and the separators keep whatever state they had before; a
        // null list or a null field name throws, because size() and a switch on a String both
        // dereference their value.
        for (int i=0; i < list.size();i++) {
            ViewInfoEntity entity = list.get(i);
            // Field names match case-sensitively and only in the "Reserved1" form; unknown names
            // fall to default and are skipped. For example, "Reserved3" makes reserved3 visible,
            // though setTitleAndHint may hide it again when isShow is 0.
            switch (entity.getFieldName()) {
                case "Reserved1":
                    reserved1.setVisibility(VISIBLE);
                    //设置标题和内容
                    setTitleAndHint(entity, reserved1);
                    isLineShow = true;
                    break;
                case "Reserved2":
                    reserved2.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved2);
                    isLineShow = true;
                    break;
                case "Reserved3":
                    reserved3.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved3);
                    isLineShow = true;
                    break;
                case "Reserved4":
                    reserved4.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved4);
                    isLineShow = true;
                    break;
                case "Reserved5":
                    reserved5.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved5);
                    isLineShow = true;
                    break;
                case "Reserved6":
                    reserved6.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved6);
                    isLineShow = true;
                    break;
                case "Reserved7":
                    reserved7.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved7);
                    isLineShow = true;
                    break;
                case "Reserved8":
                    reserved8.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved8);
                    isLineShow = true;
                    break;
                case "Reserved9":
                    reserved9.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved9);
                    isLineShow = true;

                    break;
                case "Reserved10":
                    reserved10.setVisibility(VISIBLE);
                    setTitleAndHint(entity, reserved10);
                    isLineShow = true;
                    break;
                default:
                    break;
            }
        }
        // The separators are shown whenever a recognised row was configured, even if every such
        // row was then hidden by isShow being 0.
        if (isLineShow) {
            line.setVisibility(VISIBLE);
            top_line.setVisibility(VISIBLE);
            bottom_line.setVisibility(VISIBLE);
        }
    }

    /**
     * The single-entity form of the method above, with the same matching and separator rules; it
     * can be called repeatedly to add rows one at a time.
     */
    public void setReserved(ViewInfoEntity entity) {
        switch (entity.getFieldName()) {
            case "Reserved1":
                reserved1.setVisibility(VISIBLE);
                //设置标题和内容
                setTitleAndHint(entity,reserved1);
                isLineShow = true;
                break;
            case "Reserved2":
                reserved2.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved2);
                isLineShow = true;
                break;
            case "Reserved3":
                reserved3.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved3);
                isLineShow = true;
                break;
            case "Reserved4":
                reserved4.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved4);
                isLineShow = true;
                break;
            case "Reserved5":
                reserved5.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved5);
                isLineShow = true;
                break;
            case "Reserved6":
                reserved6.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved6);
                isLineShow = true;
                break;
            case "Reserved7":
                reserved7.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved7);
                isLineShow = true;
                break;
            case "Reserved8":
                reserved8.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved8);
                isLineShow = true;
                break;
            case "Reserved9":
                reserved9.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved9);
                isLineShow = true;

                break;
            case "Reserved10":
                reserved10.setVisibility(VISIBLE);
                setTitleAndHint(entity,reserved10);
                isLineShow = true;
                break;
            default:
                break;
        }
        // Because isLineShow is never reset, a call with an unknown field name still shows the
        // separators if an earlier call matched.
        if (isLineShow) {
            line.setVisibility(VISIBLE);
            top_line.setVisibility(VISIBLE);
            bottom_line.setVisibility(VISIBLE);
        }
    }

    /**
     * 返回view中的数据
     *
     * @return 各预留字段的值
     */
    public List<String> getReservedData() {
        // The order of these keys fixes the output order: index 0 is reserved1 and index 9 is
        // reserved10.
        List<String> keys = new ArrayList<>();
        keys.add("Reserved1");
        keys.add("Reserved2");
        keys.add("Reserved3");
        keys.add("Reserved4");
        keys.add("Reserved5");
        keys.add("Reserved6");
        keys.add("Reserved7");
        keys.add("Reserved8");
        keys.add("Reserved9");
        keys.add("Reserved10");

        List<String> list = new ArrayList<>();

        for (String key : keys) {
            Object o = getValuesFromKey(key);
            // A null from getValuesFromKey stays null; any other value is turned into a String
            // through string concatenation. The result always has ten entries, whether or not the
            // rows are visible.
            list.add(o==null ? null :""+o);
        }
        return list;
    }

    /**
     * 返回view中的数据
     */
    public Object getValuesFromKey(String key) {
        Object desc = null;
        // Keys rejected by isNullStr, and keys matching neither the capitalised nor the lowercase
        // form, return null; the capitalised form is the one that setReserved matches.
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "Reserved1":
                case "reserved1":
                    desc = reserved1.getContent().getText();
                    break;
                case "Reserved2":
                case "reserved2":
                    desc = reserved2.getContent().getText();
                    break;
                case "Reserved3":
                case "reserved3":
                    desc = reserved3.getContent().getText();
                    break;
                case "Reserved4":
                case "reserved4":
                    desc = reserved4.getContent().getText();
                    break;
                case "Reserved5":
                case "reserved5":
                    desc = reserved5.getContent().getText();
                    break;
                case "Reserved6":
                case "reserved6":
                    desc = reserved6.getContent().getText();
                    break;
                case "Reserved7":
                case "reserved7":
                    desc = reserved7.getContent().getText();
                    break;
                case "Reserved8":
                case "reserved8":
                    desc = reserved8.getContent().getText();
                    break;
                case "Reserved9":
                case "reserved9":
                    desc = reserved9.getContent().getText();
                    break;
                case "Reserved10":
                case "reserved10":
                    desc = reserved10.getContent().getText();
                    break;
                default:
                    break;
            }
        }
        return desc;
    }

    /***
     * 设置标题和hint
     */
    private void setTitleAndHint(ViewInfoEntity entity,TitleEditText titleText){
        // The title and the text are only overwritten when the entity supplies a non-blank value,
        // so a blank value keeps what the row already shows.
        if (!StringUtil.isBlank(entity.getDescription())) {
            titleText.setTitle(entity.getDescription());
        }
        if (!StringUtil.isBlank(entity.getFieldValue())) {
            titleText.setText(entity.getFieldValue());
        }
        // An isRequired value of 0 sets the tips as the hint; a value of 1 also registers the row
        // and appends the required suffix; any other value leaves both the hint and the
        // registration unchanged.
        if (entity.getIsRequired() == 0) {
            if (!StringUtil.isBlank(entity.getTips())) {
                titleText.setContentHint(entity.getTips());
            }
        } else if (entity.getIsRequired() == 1) {
            // The row is added again on every call for a required entity, so configuring the same
            // required field twice lists it twice.
            viewList.add(titleText);
            if (!StringUtil.isBlank(entity.getTips())) {
                titleText.setContentHint(entity.getTips() + context.getString(R.string.approve_required));
            } else {
                titleText.setContentHint(context.getString(R.string.approve_required));
            }
        }
        // This runs after the caller has made the row VISIBLE, so an isShow of 0 hides it; values
        // other than 0 and 1 leave it visible.
        if (entity.getIsShow() == 0) {
            titleText.setVisibility(GONE);
        } else if (entity.getIsShow() == 1) {
            titleText.setVisibility(VISIBLE);
        }
    }
    /**
     * 获取需要判空的view，自定义方法，需要View中的text数据时，返回的是View，app需要自行判读出View的类型
     */
    public List<View> getIsRequired() {
        // Returns the live internal list rather than a copy, so changes made by the caller affect
        // later reads.
        return viewList;
    }
}
