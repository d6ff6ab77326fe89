/*
 * Shows up to fifteen configurable extra fields in one vertical layout, each held by a bound child
 * slot view. A setReserved call maps an entity's field name to a slot and sets that slot's type,
 * title, text, hint, visibility and click action. Names Reserved, UserReserved or ExtendFld with
 * numbers 1 to 10 reach slots 1 to 10, and ExtendFld alone reaches slots 11 to 15. Slots marked
 * required are gathered into viewList, which checkNull walks, and getValuesFromKey reads slot text
 * back by key. Editing is governed by shared state, the isClick flag and the lowercase lockedNames
 * list, which setClick writes and the slot click listeners read; dialog and multi slots launch
 * MasterActivity for a result with requestCode.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.UserReservedEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout inflated into itself whose fifteen slots are addressed only by field-name strings;
 * every public method that takes a key switches on a fixed set of names, and the accepted sets
 * differ between methods.
 */
public class ResevedMainView extends LinearLayout {
    /**
     * Kept for inflating, loading the divider and launching screens; dialog and multi clicks cast
     * it to BaseActivity and date clicks cast it to Activity, so those clicks need a context of
     * that kind.
     */
    private Context context;
    /**
     * The fifteen slots are bound by ButterKnife in init, which both constructors call, so they
     * are set once construction finishes.
     */
    @BindView(R.id.rcv_reseved1)
    ReservedChildView rcvReseved1;
    @BindView(R.id.rcv_reseved2)
    ReservedChildView rcvReseved2;
    @BindView(R.id.rcv_reseved3)
    ReservedChildView rcvReseved3;
    @BindView(R.id.rcv_reseved4)
    ReservedChildView rcvReseved4;
    @BindView(R.id.rcv_reseved5)
    ReservedChildView rcvReseved5;
    @BindView(R.id.rcv_reseved6)
    ReservedChildView rcvReseved6;
    @BindView(R.id.rcv_reseved7)
    ReservedChildView rcvReseved7;
    @BindView(R.id.rcv_reseved8)
    ReservedChildView rcvReseved8;
    @BindView(R.id.rcv_reseved9)
    ReservedChildView rcvReseved9;
    @BindView(R.id.rcv_reseved10)
    ReservedChildView rcvReseved10;
    @BindView(R.id.rcv_reseved11)
    ReservedChildView rcvReseved11;
    @BindView(R.id.rcv_reseved12)
    ReservedChildView rcvReseved12;
    @BindView(R.id.rcv_reseved13)
    ReservedChildView rcvReseved13;
    @BindView(R.id.rcv_reseved14)
    ReservedChildView rcvReseved14;
    @BindView(R.id.rcv_reseved15)
    ReservedChildView rcvReseved15;
    /**
     * Receives a middle divider in init only when isShowTop is false.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    //是否编辑模式  true为新建或者编辑。可编辑模式
    // false为详情模式或不新增   不可编辑
    private boolean isClick = true;
    /**
     * Required slots, appended by setTitleAndHint when isRequired is 1. Nothing here clears it, so
     * configuring the same required field twice adds its slot twice and checkNull checks it twice.
     */
    private List<View> viewList;
    /**
     * Read from styleable index 0, default false; when true, the single-argument setReserved
     * applies the entity's read-only flag through setClick before it configures the slot.
     */
    private boolean isEdit = false;
    /**
     * Read from styleable index 2, default true; passed to setShowTop of each slot that
     * setReserved configures, and a false value makes init add dividers.
     */
    private boolean isShowTop = true;
    /**
     * Read from styleable index 1, default 187; used as the request code for every MasterActivity
     * launch from a dialog or multi slot.
     */
    private int requestCode=187;
    /**
     * Sent as VIEWID in the launch bundle; it stays 0 unless setParentId is called.
     */
    private int parentId;
    /**
     * Field names stored in lower case, so "Reserved1" and "reserved1" are one lock, while
     * "UserReserved1" is a separate entry even though it maps to the same slot 1.
     */
    private List<String> lockedNames = new ArrayList<String>();
    /**
     * Constructor for code: the attribute fields keep their declared defaults, isEdit false,
     * isShowTop true and requestCode 187.
     */
    public ResevedMainView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Constructor for XML inflation; the attributes are read before init because init already
     * reads isShowTop.
     */
    public ResevedMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Values are read by index, so 0, 1 and 2 must match the order of the attributes declared
        // in the ResevedMainView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResevedMainView);
        isEdit = typedArray.getBoolean(0,false);
        isShowTop=typedArray.getBoolean(2,true);
        requestCode=typedArray.getInt(1,187);
        // Runs last so the divider choice in init sees the isShowTop value from the attributes.
        init();
    }

    /**
     * Inflation must come before the bind, because ButterKnife looks the slot ids up among the
     * children that the inflation adds.
     */
    private void init() {
        // With attachToRoot true the layout's views become children of this view, and
        // findViewById-style binding on this works.
        LayoutInflater.from(context).inflate(R.layout.layout_reseved_main, this, true);
        ButterKnife.bind(this);
        viewList = new ArrayList<View>();

        // Dividers replace the slots' own top display; a slot learns isShowTop only later, when
        // setReserved calls setShowTop.
        if (!isShowTop) {
            llMain.setDividerDrawable(context.getResources().getDrawable(R.drawable.divider_line_padding_left));
            llMain.setShowDividers(SHOW_DIVIDER_MIDDLE);
        }

    }

    /**
     * Copies the user-reserved entity into a ViewInfoEntity with isRequired forced to 0 and isShow
     * to 1, so such slots are always shown, never join viewList and so are never checked by
     * checkNull.
     */
    public void setReserved(UserReservedEntity userReservedEntity) {
        ViewInfoEntity viewInfoEntity=new ViewInfoEntity();
        viewInfoEntity.setFieldValue(userReservedEntity.getFieldValue());
        viewInfoEntity.setCtrlTyp(userReservedEntity.getCtrlTyp());
        viewInfoEntity.setDescription(userReservedEntity.getDescription());
        viewInfoEntity.setFieldName(userReservedEntity.getFieldName());
        viewInfoEntity.setMasterId(userReservedEntity.getMasterId());
        viewInfoEntity.setIsRequired(0);
        viewInfoEntity.setIsShow(1);
        viewInfoEntity.setTips(userReservedEntity.getTips());
        setReserved(viewInfoEntity);

    }

    /**
     * Configures the named slot, then applies setClick(isNameOrType, filedname) after it. Because
     * isClick changes only after setTitleAndHint ran, this call's setClick does not affect whether
     * a date listener was attached here. An unknown field name configures no slot, but setClick
     * still runs.
     */
    public void setReserved(final ViewInfoEntity viewInfoEntity, boolean isNameOrType, String filedname) {
        // A switch on a String throws NullPointerException for a null field name; a name that
        // matches no case falls through and changes nothing.
        switch (viewInfoEntity.getFieldName()) {
            case "Reserved1":
            case "UserReserved1":
            case "ExtendFld1":
                setTitleAndHint(viewInfoEntity, rcvReseved1);
                rcvReseved1.setShowTop(isShowTop);
                break;
            case "Reserved2":
            case "UserReserved2":
            case "ExtendFld2":

                setTitleAndHint(viewInfoEntity, rcvReseved2);
                rcvReseved2.setShowTop(isShowTop);
                break;
            case "Reserved3":
            case "UserReserved3":
            case "ExtendFld3":

                setTitleAndHint(viewInfoEntity, rcvReseved3);
                rcvReseved3.setShowTop(isShowTop);

                break;
            case "Reserved4":
            case "UserReserved4":
            case "ExtendFld4":

                setTitleAndHint(viewInfoEntity, rcvReseved4);
                rcvReseved4.setShowTop(isShowTop);
                break;
            case "Reserved5":
            case "UserReserved5":
            case "ExtendFld5":

                setTitleAndHint(viewInfoEntity, rcvReseved5);
                rcvReseved5.setShowTop(isShowTop);

                break;
            case "Reserved6":
            case "UserReserved6":
            case "ExtendFld6":

                setTitleAndHint(viewInfoEntity, rcvReseved6);
                rcvReseved6.setShowTop(isShowTop);

                break;
            case "Reserved7":
            case "UserReserved7":
            case "ExtendFld7":

                setTitleAndHint(viewInfoEntity, rcvReseved7);
                rcvReseved7.setShowTop(isShowTop);

                break;
            case "Reserved8":
            case "UserReserved8":
            case "ExtendFld8":

                setTitleAndHint(viewInfoEntity, rcvReseved8);
                rcvReseved8.setShowTop(isShowTop);

                break;
            case "Reserved9":
            case "UserReserved9":
            case "ExtendFld9":

                setTitleAndHint(viewInfoEntity, rcvReseved9);
                rcvReseved9.setShowTop(isShowTop);

                break;
            case "Reserved10":
            case "UserReserved10":
            case "ExtendFld10":

                setTitleAndHint(viewInfoEntity, rcvReseved10);
                rcvReseved10.setShowTop(isShowTop);

                break;
            // Slots 11 to 15 accept only ExtendFld names; Reserved11 or UserReserved11 match no
            // case.
            case "ExtendFld11":

                setTitleAndHint(viewInfoEntity, rcvReseved11);
                rcvReseved11.setShowTop(isShowTop);

                break;
            case "ExtendFld12":

                setTitleAndHint(viewInfoEntity, rcvReseved12);
                rcvReseved12.setShowTop(isShowTop);

                break;
            case "ExtendFld13":

                setTitleAndHint(viewInfoEntity, rcvReseved13);
                rcvReseved13.setShowTop(isShowTop);

                break;
            case "ExtendFld14":

                setTitleAndHint(viewInfoEntity, rcvReseved14);
                rcvReseved14.setShowTop(isShowTop);

                break;
            case "ExtendFld15":

                setTitleAndHint(viewInfoEntity, rcvReseved15);
                rcvReseved15.setShowTop(isShowTop);

                break;
        }
        // Example: isNameOrType false with filedname "ExtendFld3" leaves isClick unchanged,
        // records "extendfld3" in lockedNames and disables slot 3.
        setClick(isNameOrType, filedname);

    }

    /**
     * When isEdit is set, the read-only flag is applied before the slot is configured, so the date
     * branch in setTitleAndHint sees the updated isClick.
     */
    public void setReserved(final ViewInfoEntity viewInfoEntity) {
        if (isEdit) {
            // A flag of "1" calls setClick(false, name), which locks the name and disables that
            // slot but leaves isClick as it was; any other value calls setClick(true, name), which
            // sets isClick true and removes the lock. Example: "1" for "ExtendFld3" adds
            // "extendfld3", and the dialog listener attached next still refuses clicks.
            setClick(viewInfoEntity.getIsOnlyRead().equals("1")?false:true, viewInfoEntity.getFieldName());
        }
        switch (viewInfoEntity.getFieldName()) {
            case "Reserved1":
            case "UserReserved1":
            case "ExtendFld1":

                    setTitleAndHint(viewInfoEntity, rcvReseved1);
                    rcvReseved1.setShowTop(isShowTop);
                break;
            case "Reserved2":
            case "UserReserved2":
            case "ExtendFld2":

                    setTitleAndHint(viewInfoEntity, rcvReseved2);
                    rcvReseved2.setShowTop(isShowTop);
                break;
            case "Reserved3":
            case "UserReserved3":
            case "ExtendFld3":

                    setTitleAndHint(viewInfoEntity, rcvReseved3);
                    rcvReseved3.setShowTop(isShowTop);

                break;
            case "Reserved4":
            case "UserReserved4":
            case "ExtendFld4":

                    setTitleAndHint(viewInfoEntity, rcvReseved4);
                    rcvReseved4.setShowTop(isShowTop);
                break;
            case "Reserved5":
            case "UserReserved5":
            case "ExtendFld5":

                    setTitleAndHint(viewInfoEntity, rcvReseved5);
                    rcvReseved5.setShowTop(isShowTop);

                break;
            case "Reserved6":
            case "UserReserved6":
            case "ExtendFld6":

                    setTitleAndHint(viewInfoEntity, rcvReseved6);
                    rcvReseved6.setShowTop(isShowTop);

                break;
            case "Reserved7":
            case "UserReserved7":
            case "ExtendFld7":

                    setTitleAndHint(viewInfoEntity, rcvReseved7);
                    rcvReseved7.setShowTop(isShowTop);

                break;
            case "Reserved8":
            case "UserReserved8":
            case "ExtendFld8":

                    setTitleAndHint(viewInfoEntity, rcvReseved8);
                    rcvReseved8.setShowTop(isShowTop);

                break;
            case "Reserved9":
            case "UserReserved9":
            case "ExtendFld9":

                    setTitleAndHint(viewInfoEntity, rcvReseved9);
                    rcvReseved9.setShowTop(isShowTop);

                break;
            case "Reserved10":
            case "UserReserved10":
            case "ExtendFld10":

                    setTitleAndHint(viewInfoEntity, rcvReseved10);
                    rcvReseved10.setShowTop(isShowTop);

                break;
            case "ExtendFld11":

                    setTitleAndHint(viewInfoEntity, rcvReseved11);
                    rcvReseved11.setShowTop(isShowTop);

                break;
            case "ExtendFld12":

                    setTitleAndHint(viewInfoEntity, rcvReseved12);
                    rcvReseved12.setShowTop(isShowTop);

                break;
            case "ExtendFld13":

                    setTitleAndHint(viewInfoEntity, rcvReseved13);
                    rcvReseved13.setShowTop(isShowTop);

                break;
            case "ExtendFld14":

                    setTitleAndHint(viewInfoEntity, rcvReseved14);
                    rcvReseved14.setShowTop(isShowTop);

                break;
            case "ExtendFld15":

                    setTitleAndHint(viewInfoEntity, rcvReseved15);
                    rcvReseved15.setShowTop(isShowTop);

                break;
        }
    }

    /**
     * A blank control type returns at once, so the slot keeps its previous state and is not added
     * to viewList even if the entity is required.
     */
    private void setTitleAndHint(final ViewInfoEntity viewInfoEntity, final ReservedChildView rcv) {
        if (StringUtil.isBlank(viewInfoEntity.getCtrlTyp())) {
            return;
        }
        // Set first because the title, text and hint calls below follow it.
        rcv.setType(viewInfoEntity.getCtrlTyp());

        // Title and text are written only when non-blank, so a blank description or value leaves
        // whatever the slot already shows.
        if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
            rcv.setTitle(viewInfoEntity.getDescription());
        }
        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
            rcv.setText(viewInfoEntity.getFieldValue());
        }
        // isRequired values other than 0 and 1 leave the hint and viewList unchanged.
        if (viewInfoEntity.getIsRequired()==0) {
            rcv.setHint(viewInfoEntity.getTips(),0);
        } else if (viewInfoEntity.getIsRequired()==1) {
            // Added before the hint is set; checkNull later reads getText and getToastHint from
            // this same slot.
            viewList.add(rcv);
            rcv.setHint(viewInfoEntity.getTips(),1);

        }
        // isShow values other than 0 and 1 leave the current visibility.
        if (viewInfoEntity.getIsShow() == 0) {
            rcv.setVisibility(GONE);
        } else if (viewInfoEntity.getIsShow() == 1) {
            rcv.setVisibility(VISIBLE);
        }
        // Control types other than dialog, multi and date attach no listener here, so any listener
        // set on the slot earlier stays in place.
        if (viewInfoEntity.getCtrlTyp().equals("dialog")) {
            // The listener is set on the slot view itself, not on its title, so the
            // setOnClickListener(null) calls in setClick leave it attached.
            rcv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dialog and multi slots read isClick and the locked names at click time, so a
                    // later setClick(false) blocks them without rebinding.
                    if (isClick && !lockedNames.contains(viewInfoEntity.getFieldName().toLowerCase())) {
                        // MASTERID and VIEW identify the field, CHOOSEITEM passes the slot's
                        // current text as the existing choice, and VIEWID carries parentId as read
                        // at click time.
                        Bundle bundle = new Bundle();
                        bundle.putInt("MASTERID", viewInfoEntity.getMasterId());
                        bundle.putString("VIEW", viewInfoEntity.getFieldName());
                        bundle.putString("CHOOSEITEM", rcv.getText());
                        bundle.putInt("VIEWID",parentId);
                        ((BaseActivity)context).startActivityForResult(MasterActivity.class, bundle,requestCode);
                    }
                }

            });
        } else if (viewInfoEntity.getCtrlTyp().equals("multi")) {
            // Same launch as the dialog branch with the same lock checks.
            rcv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener tests isClick on each click, so setClick(false) with a blank
                    // name blocks it without rebinding.
                    if (isClick && !lockedNames.contains(viewInfoEntity.getFieldName().toLowerCase())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("MASTERID", viewInfoEntity.getMasterId());
                        bundle.putString("VIEW", viewInfoEntity.getFieldName());
                        bundle.putString("CHOOSEITEM", rcv.getText());
                        // The only difference from the dialog bundle, which carries no TYPE key.
                        bundle.putInt("TYPE", 2);
                        bundle.putInt("VIEWID", parentId);
                        ((BaseActivity)context).startActivityForResult(MasterActivity.class, bundle, requestCode);
                    }
                }

            });
        } else if (viewInfoEntity.getCtrlTyp().equals("date")) {
            // Date slots read isClick when the listener is attached, not when clicked. Call
            // setClick(false) with a blank name before setReserved, or a date slot can still open
            // the picker; a lock by field name is also checked when clicked.
            if (isClick) {

                // Replaces any earlier listener on the slot; it is attached only if isClick was
                // true at configuration time.
                rcv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The only check made at click time; isClick is not read here.
                        if (lockedNames.contains(viewInfoEntity.getFieldName().toLowerCase())) {
                            return;
                        }
                        // The picker is given the slot's title and current text; the callback
                        // writes the chosen string straight into the slot.
                        new DateTimePickerTools((Activity) context, rcv.getTtvReseved().getTitle(),
                                rcv.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String dateTime) {
                                // Writes the text directly into the slot, without going through
                                // setChooseText.
                                rcv.setText(dateTime);
                            }
                        });
                    }

                });
            }

        }
    }

    /**
     * The keys match setReserved. A null key throws.
     */
    public void setChooseText(String key, String text) {
        // Matches the keys that setReserved accepts but not the lowercase reservedN keys that
        // getValuesFromKey takes; an unmatched key changes nothing.
        switch (key) {
            case "Reserved1":
            case "UserReserved1":
            case "ExtendFld1":
                rcvReseved1.setText(text);
                break;
            case "Reserved2":
            case "UserReserved2":
            case "ExtendFld2":
                rcvReseved2.setText(text);

                break;
            case "Reserved3":
            case "UserReserved3":
            case "ExtendFld3":
                rcvReseved3.setText(text);

                break;
            case "Reserved4":
            case "UserReserved4":
            case "ExtendFld4":
                rcvReseved4.setText(text);

                break;
            case "Reserved5":
            case "UserReserved5":
            case "ExtendFld5":
                rcvReseved5.setText(text);

                break;
            case "Reserved6":
            case "UserReserved6":
            case "ExtendFld6":
                rcvReseved6.setText(text);

                break;
            case "Reserved7":
            case "UserReserved7":
            case "ExtendFld7":
                rcvReseved7.setText(text);

                break;
            case "Reserved8":
            case "UserReserved8":
            case "ExtendFld8":
                rcvReseved8.setText(text);

                break;
            case "Reserved9":
            case "UserReserved9":
            case "ExtendFld9":
                rcvReseved9.setText(text);

                break;
            case "Reserved10":
            case "UserReserved10":
            case "ExtendFld10":
                rcvReseved10.setText(text);

                break;
            case "ExtendFld11":
                rcvReseved11.setText(text);

                break;
            case "ExtendFld12":
                rcvReseved12.setText(text);

                break;
            case "ExtendFld13":
                rcvReseved13.setText(text);

                break;
            case "ExtendFld14":
                rcvReseved14.setText(text);

                break;
            case "ExtendFld15":
                rcvReseved15.setText(text);

                break;
        }
    }


    /**
     * Returns the field itself, not a copy, so changes a caller makes to the list change what
     * checkNull checks.
     */
    public List<View> getIsRequired() {
        return viewList;
    }


    /**
     * Accepts ReservedN, lowercase reservedN and ExtendFldN, but not UserReservedN; example:
     * "UserReserved2" returns null even though setReserved fills slot 2 under that name. A key
     * that isNullStr rejects, or one that matches no case, also gives null.
     */
    public Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "Reserved1":
                case "reserved1":
                case "ExtendFld1":
                    return rcvReseved1.getText();

                case "Reserved2":
                case "reserved2":
                case "ExtendFld2":
                    return rcvReseved2.getText();

                case "Reserved3":
                case "reserved3":
                case "ExtendFld3":
                    return rcvReseved3.getText();

                case "Reserved4":
                case "reserved4":
                case "ExtendFld4":
                    return rcvReseved4.getText();

                case "Reserved5":
                case "reserved5":
                case "ExtendFld5":
                    return rcvReseved5.getText();

                case "Reserved6":
                case "reserved6":
                case "ExtendFld6":
                    return rcvReseved6.getText();

                case "Reserved7":
                case "reserved7":
                case "ExtendFld7":
                    return rcvReseved7.getText();

                case "Reserved8":
                case "reserved8":
                case "ExtendFld8":
                    return rcvReseved8.getText();

                case "Reserved9":
                case "reserved9":
                case "ExtendFld9":
                    return rcvReseved9.getText();

                case "Reserved10":
                case "reserved10":
                case "ExtendFld10":
                    return rcvReseved10.getText();

                case "ExtendFld11":
                   return rcvReseved11.getText();

                case "ExtendFld12":
                    return rcvReseved12.getText();

                case "ExtendFld13":
                    return rcvReseved13.getText();

                case "ExtendFld14":
                   return rcvReseved14.getText();

                case "ExtendFld15":
                    return rcvReseved15.getText();

            }
        }
        return null;
    }

    /**
     * Walks viewList in the order the slots were added and stops at the first blank one, showing
     * that slot's toast hint and returning false. An empty list returns true.
     */
    public boolean checkNull() {
        for (View view : viewList) {
            // The cast holds because setTitleAndHint adds only ReservedChildView instances.
            ReservedChildView resevedMainView = (ReservedChildView) view;
            if (StringUtil.isBlank(resevedMainView.getText())) {
                TostUtil.show(resevedMainView.getToastHint());
                return false;
            }
        }
        return true;
    }

    /**
     * The global flag only; a slot can still be locked by name while this returns true.
     */
    public boolean isClick() {
        return isClick;
    }

    /**
     * A blank name is passed on, so false sets isClick false and disables slots 1 to 10, while
     * true only sets isClick true.
     */
    public void setClick(boolean click) {
        setClick(click,"");
    }

    /**
     * isClick changes only when click is true or the name is blank, so setClick(false,
     * "ExtendFld3") keeps isClick and only locks that name. Example: setClick(true, "Reserved1")
     * sets isClick true and removes "reserved1" from lockedNames.
     */
    public void setClick(boolean click, String filedname) {
        // A false flag with a non-blank name must not clear isClick, because that would block
        // every dialog and multi slot instead of one.
        if (click || StringUtil.isBlank(filedname)) {
            isClick = click;
        }
        // Names are lowered before add and remove, so the lock list can hold each name only once.
        if (!StringUtil.isBlank(filedname)) {
            if (click) {
                lockedNames.remove(filedname.toLowerCase());
            } else if (!lockedNames.contains(filedname.toLowerCase())) {
                lockedNames.add(filedname.toLowerCase());
            }
        }
        // A false flag with a blank field name locks slots 1 to 10 at once. With a name, only the
        // slot for that name is locked. A blank name never locks slots 11 to 15, so
        // ExtendFld11 to ExtendFld15 stay editable then.
        if (!click && StringUtil.isBlank(filedname)) {
            // Each slot is locked in three steps: its input is disabled, its title's click
            // listener is cleared, and setNoRightAndHint is applied.
            rcvReseved1.getTetReseved().getContent().setEnabled(false);
            rcvReseved1.getTtvReseved().setOnClickListener(null);
            rcvReseved1.setNoRightAndHint();
            rcvReseved2.getTetReseved().getContent().setEnabled(false);
            rcvReseved2.getTtvReseved().setOnClickListener(null);
            rcvReseved2.setNoRightAndHint();
            rcvReseved3.getTetReseved().getContent().setEnabled(false);
            rcvReseved3.getTtvReseved().setOnClickListener(null);
            rcvReseved3.setNoRightAndHint();

            rcvReseved4.getTetReseved().getContent().setEnabled(false);
            rcvReseved4.getTtvReseved().setOnClickListener(null);
            rcvReseved4.setNoRightAndHint();
            rcvReseved5.getTetReseved().getContent().setEnabled(false);
            rcvReseved5.getTtvReseved().setOnClickListener(null);
            rcvReseved5.setNoRightAndHint();
            rcvReseved6.getTetReseved().getContent().setEnabled(false);
            rcvReseved6.getTtvReseved().setOnClickListener(null);
            rcvReseved6.setNoRightAndHint();
            rcvReseved7.getTetReseved().getContent().setEnabled(false);
            rcvReseved7.getTtvReseved().setOnClickListener(null);
            rcvReseved7.setNoRightAndHint();
            rcvReseved8.getTetReseved().getContent().setEnabled(false);
            rcvReseved8.getTtvReseved().setOnClickListener(null);
            rcvReseved8.setNoRightAndHint();

            rcvReseved9.getTetReseved().getContent().setEnabled(false);
            rcvReseved9.getTtvReseved().setOnClickListener(null);
            rcvReseved9.setNoRightAndHint();

            rcvReseved10.getTetReseved().getContent().setEnabled(false);
            rcvReseved10.getTtvReseved().setOnClickListener(null);
            rcvReseved10.setNoRightAndHint();


        }else {
            // Turning editing back on only sets the flag and clears the name lock. Inputs already
            // disabled and title listeners already cleared by an earlier lock are not restored.
            if (!click) {
                // Reached only with a non-blank name; this switch also accepts lowercase reservedN
                // and UserReservedN, and an unknown name still stays in lockedNames but disables
                // no slot.
                switch (filedname) {
                    case "Reserved1":
                    case "reserved1":
                    case "UserReserved1":
                    case "ExtendFld1":

                        rcvReseved1.getTetReseved().getContent().setEnabled(false);
                        rcvReseved1.getTtvReseved().setOnClickListener(null);
                        rcvReseved1.setNoRightAndHint();
                        break;
                    case "Reserved2":
                    case "reserved2":
                    case "UserReserved2":
                    case "ExtendFld2":

                        rcvReseved2.getTetReseved().getContent().setEnabled(false);
                        rcvReseved2.getTtvReseved().setOnClickListener(null);
                        rcvReseved2.setNoRightAndHint();
                        break;
                    case "Reserved3":
                    case "reserved3":
                    case "UserReserved3":
                    case "ExtendFld3":

                        rcvReseved3.getTetReseved().getContent().setEnabled(false);
                        rcvReseved3.getTtvReseved().setOnClickListener(null);
                        rcvReseved3.setNoRightAndHint();

                        break;
                    case "Reserved4":
                    case "reserved4":
                    case "UserReserved4":
                    case "ExtendFld4":

                        rcvReseved4.getTetReseved().getContent().setEnabled(false);
                        rcvReseved4.getTtvReseved().setOnClickListener(null);
                        rcvReseved4.setNoRightAndHint();
                        break;
                    case "Reserved5":
                    case "reserved5":
                    case "UserReserved5":
                    case "ExtendFld5":

                        rcvReseved5.getTetReseved().getContent().setEnabled(false);
                        rcvReseved5.getTtvReseved().setOnClickListener(null);
                        rcvReseved5.setNoRightAndHint();

                        break;
                    case "Reserved6":
                    case "reserved6":
                    case "UserReserved6":
                    case "ExtendFld6":

                        rcvReseved6.getTetReseved().getContent().setEnabled(false);
                        rcvReseved6.getTtvReseved().setOnClickListener(null);
                        rcvReseved6.setNoRightAndHint();

                        break;
                    case "Reserved7":
                    case "reserved7":
                    case "UserReserved7":
                    case "ExtendFld7":

                        rcvReseved7.getTetReseved().getContent().setEnabled(false);
                        rcvReseved7.getTtvReseved().setOnClickListener(null);
                        rcvReseved7.setNoRightAndHint();

                        break;
                    case "Reserved8":
                    case "reserved8":
                    case "UserReserved8":
                    case "ExtendFld8":

                        rcvReseved8.getTetReseved().getContent().setEnabled(false);
                        rcvReseved8.getTtvReseved().setOnClickListener(null);
                        rcvReseved8.setNoRightAndHint();

                        break;
                    case "Reserved9":
                    case "reserved9":
                    case "UserReserved9":
                    case "ExtendFld9":

                        rcvReseved9.getTetReseved().getContent().setEnabled(false);
                        rcvReseved9.getTtvReseved().setOnClickListener(null);
                        rcvReseved9.setNoRightAndHint();

                        break;
                    case "reserved10":
                    case "Reserved10":
                    case "UserReserved10":
                    case "ExtendFld10":

                        rcvReseved10.getTetReseved().getContent().setEnabled(false);
                        rcvReseved10.getTtvReseved().setOnClickListener(null);
                        rcvReseved10.setNoRightAndHint();

                        break;
                    // As in setReserved, slots 11 to 15 are matched only by their ExtendFld names.
                    case "ExtendFld11":
                        rcvReseved11.getTetReseved().getContent().setEnabled(false);
                        rcvReseved11.getTtvReseved().setOnClickListener(null);
                        rcvReseved11.setNoRightAndHint();
                        break;
                    case "ExtendFld12":
                        rcvReseved12.getTetReseved().getContent().setEnabled(false);
                        rcvReseved12.getTtvReseved().setOnClickListener(null);
                        rcvReseved12.setNoRightAndHint();
                        break;
                    case "ExtendFld13":
                        rcvReseved13.getTetReseved().getContent().setEnabled(false);
                        rcvReseved13.getTtvReseved().setOnClickListener(null);
                        rcvReseved13.setNoRightAndHint();
                        break;
                    case "ExtendFld14":
                        rcvReseved14.getTetReseved().getContent().setEnabled(false);
                        rcvReseved14.getTtvReseved().setOnClickListener(null);
                        rcvReseved14.setNoRightAndHint();
                        break;
                    case "ExtendFld15":
                        rcvReseved15.getTetReseved().getContent().setEnabled(false);
                        rcvReseved15.getTtvReseved().setOnClickListener(null);
                        rcvReseved15.setNoRightAndHint();
                        break;
                }
            }
        }
    }

    /**
     * Listeners read parentId when clicked, so a call made after setReserved still reaches the
     * next launch bundle.
     */
    public void setParentId(int viewId) {
        parentId=viewId;
    }

    /**
     * Only slot 1 is exposed; the other slots are reached through the key-based methods.
     */
    public ReservedChildView getRcvReseved1() {
        return rcvReseved1;
    }
}
