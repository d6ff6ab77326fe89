/*
 * Builds one row of a dynamic form. For each field descriptor in the list it receives, setData
 * adds a titled text, picker or attachment child to an inner layout, seeded from the first
 * DetailEntity when one is given; getData later walks those children to turn them back into a
 * key-to-value map. Children are told apart only by the field name stored on them, so getData,
 * sumOverTime, getViewByFileName and the setItemData overloads all find views by scanning the
 * layout in child order. Picker taps and edits on numeric fields are passed to the host through
 * the listener fields, and the flow code decides which listener an edit reaches. initView must run
 * before setData, because setData writes into the layout and the required-view list that initView
 * creates.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.work.ContractActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.StringChangeUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.welmelin.telmevel.utils.TimeUtile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates its template with attachToRoot set to true, so the template's views become children of
 * this LinearLayout. The dynamic fields go into the template's inner ll_views layout rather than
 * into this view directly, which keeps the title, delete and add controls outside the scanned
 * children.
 */
public class DetailsItemView extends LinearLayout {

    /**
     * Host callbacks, all null until the matching setter runs. Every picker tap calls
     * onItemClickListener directly, so it must be set before the user can touch the row. The
     * OverTime watcher and the F0005 Price watcher call onTextChangeListener directly, so it must
     * also be set before those fields are edited.
     */
    OnItemClickListener onItemClickListener;
    OnTextChangeListener onTextChangeListener;
    OnTextChangeListener2 onTextChangeListener2;
    PhotoPickerMainListener photoPickerMainListener;
    OnItemAddListener onItemAddListener;
    private Context context;
    /**
     * Position of this row among its siblings. It becomes the text of the No field when no record
     * seeds that field, and it stays 0 for every constructor except the seven-argument one.
     */
    private int indexInParent = 0;
    private LinearLayout layout;
    private TextView tvTitle, tvDelete, tvAdd;
    /**
     * Flow code that selects per-flow behaviour: the Name picker kind, which characters Amount
     * accepts, which listener numeric edits reach, whether No is editable, how JobTitle is built
     * and which keys getData writes for Name. Watchers read it when an edit happens, not when the
     * field is built.
     */
    private String flowCode;
    private List<ViewInfoEntity> list;
    /**
     * Views marked required, in the order they were created. setViewHintAndTitle appends text and
     * picker views, and setData appends required attachment views itself. getViewList hands this
     * list to the host.
     */
    private List<View> viewList;
    /**
     * Chooses the template in initView. Only the seven-argument constructor sets it, and it does
     * so before calling initView, because initView reads it at once.
     */
    private boolean isSubView = false;

    /**
     * Nested list built by either setSubData overload and added under the row's own fields; it
     * stays null when no sub-field descriptors are supplied.
     */
    private DetailsMainView detailsMainView;

    /**
     * Builds a row with an empty field area and no flow code; setFlowCode and setData can fill it
     * afterwards.
     */
    public DetailsItemView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Full constructor: the row's own fields come from list, and a nested list comes from
     * subViewInfoEntities. Only detailEntity[0] is ever read, and a missing or empty varargs array
     * gives a blank row.
     */
    public DetailsItemView(Context context, int indexInParent, String flowCode, List<ViewInfoEntity> list, List<ViewInfoEntity> subViewInfoEntities, boolean isSubView, DetailEntity... detailEntity) {
        super(context);
        this.context = context;
        this.flowCode = flowCode;
        this.indexInParent = indexInParent;
        // Must be assigned before initView, which picks the sub-row template and wires the add
        // button only when this flag is true.
        this.isSubView = isSubView;
        initView(context);
        setData(list, detailEntity);
        // The nested list is built only when sub-field descriptors exist. It is seeded from the
        // record's ContPayMethodExpTypDelsEntity list only when that list is non-empty; otherwise
        // it starts blank.
        if (subViewInfoEntities != null && subViewInfoEntities.size() > 0) {
            if (detailEntity != null && detailEntity.length > 0 && detailEntity[0].getContPayMethodExpTypDelsEntity() != null && detailEntity[0].getContPayMethodExpTypDelsEntity().size() > 0) {
                setSubData(subViewInfoEntities, detailEntity[0].getContPayMethodExpTypDelsEntity());
            } else {
                setSubData(subViewInfoEntities);
            }

        }
    }

    /**
     * Builds and fills a row without a flow code, index or nested list. indexInParent stays 0 and
     * isSubView stays false, so the plain template is used.
     */
    public DetailsItemView(Context context, List<ViewInfoEntity> list, DetailEntity... detailEntity) {
        super(context);
        this.context = context;
        initView(context);
        setData(list, detailEntity);
    }

    /**
     * Layout-file constructor. It only inflates the plain template and adds no fields.
     */
    public DetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The watchers read flowCode when an edit happens, so a new value here changes their routing
     * for fields already built. Choices that setData made at build time, such as the Amount digits
     * or the JobTitle form, stay as they were.
     */
    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    /**
     * Inflates one of two templates into this view. tv_add exists only in the sub-row template, so
     * getTvAdd returns null for plain rows.
     */
    public void initView(final Context context) {
        if (isSubView) {
            LayoutInflater.from(context).inflate(R.layout.item_seal_sub_detail, this, true);
            tvAdd = (TextView) findViewById(R.id.tv_add);
            // The add button only forwards to onItemAddListener; the row adds nothing to itself.
            tvAdd.setOnClickListener(view -> {
                if (onItemAddListener != null) {
                    onItemAddListener.onOnItemAdd();
                }
            });
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_seal_detail, this, true);
        }

        // Both templates must contain these three ids, because they are looked up after either
        // inflate.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        layout = (LinearLayout) findViewById(R.id.ll_views);
        // A fresh list is needed before setData, since setViewHintAndTitle appends to it. Calling
        // initView again would also inflate the template a second time.
        viewList = new ArrayList<>();
    }

    /**
     * Adds one child per recognised descriptor, in list order, so the list order sets both the
     * on-screen order and the order that getData and sumOverTime scan. Unknown field names add
     * nothing. Only detailEntity[0] seeds values. A null or empty list returns at once. A second
     * call appends more children, because nothing is removed first.
     */
    public void setData(List<ViewInfoEntity> list, final DetailEntity... detailEntity) {
        if (list == null || list.size() == 0) return;
        // A one-element array lets the anonymous click listener reach a view created inside the
        // loop. The listener reads the slot when tapped, so after a second SealTypeId descriptor
        // both listeners pass the view created last.
        final TitleTextView[] sealType = new TitleTextView[1];
        for (ViewInfoEntity viewEntity : list) {
            // A switch on a String calls hashCode on it, so a descriptor whose field name is null
            // throws here.
            switch (viewEntity.getFieldName()) {
                case "SealTypeId": // 印章类型
                    // A hidden SealTypeId is not built at all, so getData sends no SealTypeId or
                    // SealType keys and getViewByFileName returns null for it.
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    sealType[0] = new TitleTextView(context);
                    sealType[0].setFileName(viewEntity.getFieldName());
                    sealType[0].setTitleEms(4);
                    // Picker-style rows get 12dp horizontal and 15dp vertical inner padding,
                    // converted to pixels for the current screen density.
                    sealType[0].getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, sealType[0]);
                    sealType[0].setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the view, field name and master id to the host. getData later
                            // reads this view's text as SealType and its reserve1 as SealTypeId.
                            onItemClickListener.setViewOnClick(sealType[0], viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });

                    if (detailEntity != null && detailEntity.length > 0) {
                        // The display text and the id are stored separately: the text is shown,
                        // and reserve1 carries the id that getData sends.
                        sealType[0].setText(detailEntity[0].getSealType());
                        sealType[0].setReserve1(detailEntity[0].getSealTypeId());
                    }
                    layout.addView(sealType[0]);
                    break;

                case "Qty": // 数量
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    TitleEditText qty = new TitleEditText(context);
                    qty.setFileName(viewEntity.getFieldName());
                    qty.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, qty);
                    qty.setInputMethod(13);
                    qty.getContent().setFlag(true);
                    InputFilter[] filters4 = {new EditInputFilter(999999999.99, 2)};
                    qty.getContent().setFilters(filters4);
                    layout.addView(qty);
                    // The record value is written before the watcher is attached, so seeding the
                    // field does not fire onTextChangeListener2.
                    if (detailEntity != null && detailEntity.length > 0) {
                        qty.setText(detailEntity[0].getQty());
                    }
                    // Every later Qty edit, including text set by the host, reaches
                    // onTextChangeListener2 when it is set.
                    qty.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (onTextChangeListener2 != null) {
                                onTextChangeListener2.onTextChange(qty);
                            }
                        }
                    });

                    break;
                case "Type":
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView onetype = new TitleTextView(context);
                    onetype.setFileName(viewEntity.getFieldName());
                    onetype.setTitleEms(4);
                    onetype.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, onetype);
                    onetype.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.setViewOnClick(onetype, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });

                    if (detailEntity != null && detailEntity.length > 0) {
                        // The stored type is converted to display text through
                        // StringChangeUtil.getOverTimeStr using this context.
                        onetype.setText(StringChangeUtil.getOverTimeStr(context, detailEntity[0].getType()));
                    }
                    // A blank result, whether from a new row or from a record whose type converts
                    // to nothing, falls back to the working-day string, so this field is never
                    // left empty after setData.
                    if (StringUtil.isBlank(onetype.getText())) {
                        onetype.setText(context.getString(R.string.gongzuori));
                    }
                    layout.addView(onetype);
                    break;
                case "AccountingModeId": // 结算方式
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView sealAccountType = new TitleTextView(context);
                    sealAccountType.setFileName(viewEntity.getFieldName());
                    sealAccountType.setTitleEms(4);
                    sealAccountType.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, sealAccountType);
                    sealAccountType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.setViewOnClick(sealAccountType, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });

                    if (detailEntity != null && detailEntity.length > 0) {
                        sealAccountType.setText(detailEntity[0].getAccountingMode());
                        sealAccountType.setReserve1(detailEntity[0].getAccountingModeId());
                    }
                    layout.addView(sealAccountType);
                    // Stores this row on the view, so code that holds only the view can reach the
                    // row.
                    sealAccountType.setObject(this);
                    break;
                case "ExchangeHoliday": // 以调休或补休形式结算
                    // Unlike most fields, ExchangeHoliday is built even when it is hidden; it
                    // starts GONE so setExchangeHoliday can reveal it later.
                    final TitleEditText exchangeholiday = new TitleEditText(context);
                    exchangeholiday.setFileName(viewEntity.getFieldName());
                    exchangeholiday.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, exchangeholiday);
                    exchangeholiday.setInputMethod(13);
                    exchangeholiday.getContent().setFlag(true);
                    InputFilter[] filters3 = {new EditInputFilter(999.99, 2)};
                    exchangeholiday.getContent().setFilters(filters3);
                    exchangeholiday.setVisibility(GONE);
                    // Keeps isShow as text on the view. setExchangeHoliday shows the field only
                    // when this is "1", so a descriptor with isShow 0 keeps it hidden for good.
                    exchangeholiday.setReserved1(String.valueOf(viewEntity.getIsShow()));
                    layout.addView(exchangeholiday);
                    if (detailEntity != null && detailEntity.length > 0) {
                        exchangeholiday.setText(detailEntity[0].getExchangeHoliday());
                    }
                    exchangeholiday.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (onTextChangeListener != null) {
                                onTextChangeListener.onTextChange(exchangeholiday);
                            }
                        }
                    });
                    //当isShow=1时候显示出来
                    if (viewEntity.getIsShow() == 1) {
                        if (detailEntity != null && detailEntity.length > 0) {
                            if ("2".equals(detailEntity[0].getAccountingModeId())) {
                                exchangeholiday.setVisibility(VISIBLE);
                            }
                        }
                    }

                    break;
                case "FromDate": // 从
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView from_sealAccountType = new TitleTextView(context);
                    from_sealAccountType.setFileName(viewEntity.getFieldName());
                    from_sealAccountType.setTitleEms(4);
                    from_sealAccountType.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, from_sealAccountType);
                    from_sealAccountType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker opens with the field's title and current text. The chosen
                            // value replaces the text, and the OverTime field is recalculated from
                            // the new range.
                            new DateTimePickerTools((Activity) context, from_sealAccountType.getTitle(),
                                    from_sealAccountType.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                                @Override
                                public void singleDateTimePicker(String dateValue) {
                                    from_sealAccountType.setText(dateValue);
                                    sumOverTime();
                                }
                            });
                        }
                    });

                    if (detailEntity != null && detailEntity.length > 0) {
                        from_sealAccountType.setText(detailEntity[0].getFromDate());
                    }
                    layout.addView(from_sealAccountType);
                    break;
                case "ToDate": // 到
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView to_sealAccountType = new TitleTextView(context);
                    to_sealAccountType.setFileName(viewEntity.getFieldName());
                    to_sealAccountType.setTitleEms(4);
                    to_sealAccountType.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, to_sealAccountType);
                    to_sealAccountType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DateTimePickerTools((Activity) context, to_sealAccountType.getTitle(),
                                    to_sealAccountType.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                                @Override
                                public void singleDateTimePicker(String dateValue) {
                                    to_sealAccountType.setText(dateValue);
                                    sumOverTime();
                                }
                            });
                            // Unlike FromDate, a tap here also notifies the host at once, before
                            // the picker returns a date.
                            onItemClickListener.setViewOnClick(to_sealAccountType, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });

                    if (detailEntity != null && detailEntity.length > 0) {
                        to_sealAccountType.setText(detailEntity[0].getToDate());
                    }

                    layout.addView(to_sealAccountType);
                    break;
                case "OverTime": // 时长
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText overtime_qty = new TitleEditText(context);
                    overtime_qty.setFileName(viewEntity.getFieldName());
                    overtime_qty.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, overtime_qty);
                    // OverTime accepts decimal numbers through the platform input type, while the
                    // filter limits what can be typed.
                    overtime_qty.getContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    InputFilter[] filters5 = {new EditInputFilter(9999.99, 2)};
                    overtime_qty.getContent().setFilters(filters5);
                    layout.addView(overtime_qty);
                    // Both branches attach the same watcher; only the record seeding differs.
                    // Because the watcher is attached after seeding, the initial value does not
                    // fire, but values written later by sumOverTime do.
                    if (detailEntity != null && detailEntity.length > 0) {
                        overtime_qty.setText(detailEntity[0].getOverTime());
                        overtime_qty.getContent().addTextChangedListener(new TextWatherUtils() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                onTextChangeListener.onTextChange(overtime_qty);
                            }
                        });
                    } else {
                        overtime_qty.getContent().addTextChangedListener(new TextWatherUtils() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                onTextChangeListener.onTextChange(overtime_qty);
                            }
                        });
                    }
                    overtime_qty.setObject(this);

                    break;
                case "Reason": // 事由
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    // Plain text fields such as this one follow the same steps: name, title width,
                    // title and hint, add, then seed from the record. They have no watcher, so
                    // their edits reach the host only through getData.
                    final TitleEditText Reason = new TitleEditText(context);
                    Reason.setFileName(viewEntity.getFieldName());
                    Reason.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Reason);
                    layout.addView(Reason);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Reason.setText(detailEntity[0].getReason());
                    }

                    break;
                case "Subject": // 项目
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Subject = new TitleEditText(context);
                    Subject.setFileName(viewEntity.getFieldName());
                    Subject.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Subject);
                    layout.addView(Subject);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Subject.setText(detailEntity[0].getSubject());
                    }
                    break;
                case "Spokesman": // 主讲人
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Spokesman = new TitleEditText(context);
                    Spokesman.setFileName(viewEntity.getFieldName());
                    Spokesman.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Spokesman);
                    layout.addView(Spokesman);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Spokesman.setText(detailEntity[0].getSpokesman());
                    }
                    break;
                case "PurchaseType": //采购类型
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView purchase_sealAccountType = new TitleTextView(context);
                    purchase_sealAccountType.setFileName(viewEntity.getFieldName());
                    purchase_sealAccountType.setTitleEms(4);
                    purchase_sealAccountType.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, purchase_sealAccountType);
                    purchase_sealAccountType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.setViewOnClick(purchase_sealAccountType, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });
                    if (detailEntity != null && detailEntity.length > 0) {
                        purchase_sealAccountType.setText(detailEntity[0].getPurchaseType());
                    }
                    layout.addView(purchase_sealAccountType);
                    break;
                case "Remark": // 备注
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Remark = new TitleEditText(context);
                    Remark.setFileName(viewEntity.getFieldName());
                    Remark.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Remark);
                    layout.addView(Remark);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Remark.setText(detailEntity[0].getRemark());
                    }
                    break;
                case "Remarks": // 推荐意见
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Remarkss = new TitleEditText(context);
                    Remarkss.setFileName(viewEntity.getFieldName());
                    Remarkss.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Remarkss);
                    layout.addView(Remarkss);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Remarkss.setText(detailEntity[0].getRemarks());
                    }
                    break;
                case "Name": // 物品名称/物品档案/存货档案
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView Name;
                    // Only a "dialog" or "inventory" control type turns Name into a picker; any
                    // other value, or none, gives a free-text field.
                    if (viewEntity.getCtrlTyp() != null && (viewEntity.getCtrlTyp().equals("dialog") || viewEntity.getCtrlTyp().equals("inventory"))) {
                        Name = new TitleTextView(context);
                        Name.setFileName(viewEntity.getFieldName());
                        Name.setTitleEms(4);
                        // For flows F0007 and F0029, num marks the picker kind: 1 for dialog and 2
                        // for inventory. For F0007, getData sends InventoryId only when num is 2.
                        if ("F0007".equals(flowCode) || "F0029".equals(flowCode)) {
                            Name.setNum(viewEntity.getCtrlTyp().equals("dialog") ? 1 : 2);

                        }
                        Name.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                        setViewHintAndTitle(viewEntity, Name);
                        Name.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListener.setViewOnClick(Name,
                                        viewEntity.getFieldName(), viewEntity.getMasterId());
                            }
                        });
                        if (detailEntity != null && detailEntity.length > 0) {
                            // For F0007, reserve1 holds the inventory id. For other flows it holds
                            // the item id as text, and the whole record is kept on the view so
                            // getData can send its code, category and template fields.
                            if ("F0007".equals(flowCode)) {
                                Name.setText(detailEntity[0].getName());
                                Name.setReserve1(detailEntity[0].getInventoryId());
                            } else {
                                Name.setText(detailEntity[0].getName());
                                Name.setReserve1(detailEntity[0].getItemId() + "");
                                Name.setObject(detailEntity[0]);
                            }
                        }
                        layout.addView(Name);
                    } else {
                        // The free-text form seeds the name only; getData sends just the typed
                        // text under Name.
                        final TitleEditText itemname = new TitleEditText(context);
                        itemname.setFileName(viewEntity.getFieldName());
                        itemname.getTitleView().setEms(4);
                        setViewHintAndTitle(viewEntity, itemname);
                        layout.addView(itemname);
                        if (detailEntity != null && detailEntity.length > 0) {
                            itemname.setText(detailEntity[0].getName());
                        }
                    }

                    break;
                case "Brand": // 品牌
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Brand = new TitleEditText(context);
                    Brand.setFileName(viewEntity.getFieldName());
                    Brand.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Brand);
                    layout.addView(Brand);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Brand.setText(detailEntity[0].getBrand());
                    }

                    break;
                case "ItemCatId": // 物品类型
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView mItemCatName = new TitleTextView(context);
                    mItemCatName.setFileName(viewEntity.getFieldName());
                    mItemCatName.setTitleEms(4);
                    setViewHintAndTitle(viewEntity, mItemCatName);
                    layout.addView(mItemCatName);
                    // Only the category name is seeded. reserve1, which getData sends as
                    // ItemCatId, is written by whatever handles the tap.
                    if (detailEntity != null && detailEntity.length > 0) {
                        mItemCatName.setText(detailEntity[0].getItemCatName());
                    }

                    mItemCatName.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.setViewOnClick(mItemCatName, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });


                    break;
                case "Size": // 规格
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Size = new TitleEditText(context);
                    Size.setFileName(viewEntity.getFieldName());
                    Size.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Size);
                    layout.addView(Size);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Size.setText(detailEntity[0].getSize());
                    }

                    break;

                case "Spec": // 型号
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Spec = new TitleEditText(context);
                    Spec.setFileName(viewEntity.getFieldName());
                    Spec.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Spec);
                    layout.addView(Spec);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Spec.setText(detailEntity[0].getSpec());
                    }

                    break;
                case "Unit": // 单位
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Unit = new TitleEditText(context);
                    Unit.setFileName(viewEntity.getFieldName());
                    Unit.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Unit);
                    layout.addView(Unit);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Unit.setText(detailEntity[0].getUnit());
                    }

                    break;
                case "Amount": // 金额
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Amount = new TitleEditText(context);
                    Amount.setFileName(viewEntity.getFieldName());
                    Amount.getTitleView().setEms(4);
                    Amount.setInputMethod(13);
                    // Flow F0012 limits Amount to digits, a minus sign and a dot; this call reads
                    // flowCode directly, so a flow code must already be set.
                    if (flowCode.equals("F0012")) {
                        Amount.setDigits("-0123456789.");
                    }
                    // A numeric filter built from 999999999.99 and 2 is applied to Amount, the
                    // same one used for Price, Qty and the other money fields.
                    InputFilter[] filters = {new EditInputFilter(999999999.99, 2)};
                    Amount.getContent().setFilters(filters);
                    setViewHintAndTitle(viewEntity, Amount);
                    layout.addView(Amount);
                    if (detailEntity != null && detailEntity.length > 0) {
                        // A null amount becomes an empty string, so the field is never filled with
                        // the text "null".
                        Amount.setText(detailEntity[0].getAmount() == null ? "" : detailEntity[0].getAmount().toString());
                    }
                    // Routes each edit by flow: the listed flows go to onTextChangeListener,
                    // F0013_exp inside ContractActivity updates LocalCyAmount, and every other
                    // flow goes to onTextChangeListener2.
                    Amount.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (flowCode.equals("F0023") || flowCode.equals("F0024") || flowCode.equals("F0007") || "F0029".equals(flowCode) || "F0000".equals(flowCode) || "F0012".equals(flowCode)) {
                                if (onTextChangeListener != null) {
                                    onTextChangeListener.onTextChange(Amount);
                                }
                            } else if (flowCode.equals("F0013_exp")) {
                                if (context instanceof ContractActivity) {
                                    TitleEditText localCyAmount = (TitleEditText) getViewByFileName("LocalCyAmount");
                                    if (localCyAmount != null) {
                                        // The activity's exchange rate and the typed amount go to
                                        // BigDecimalUtil.multiply, and the result becomes the
                                        // LocalCyAmount text; if this row has no LocalCyAmount
                                        // field, nothing is written.
                                        localCyAmount.setText(BigDecimalUtil.multiply(((ContractActivity) context).getExchangeRate(), s.toString()));//本币金额
                                    }
                                }
                            } else {
                                if (onTextChangeListener2 != null) {
                                    onTextChangeListener2.onTextChange(Amount);
                                }
                            }
                        }
                    });

                    break;
                case "Price": // 单价
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText price = new TitleEditText(context);

                    price.setInputMethod(13);
                    InputFilter[] filters2 = {new EditInputFilter(999999999.99, 2)};
                    price.getContent().setFilters(filters2);
                    price.setFileName(viewEntity.getFieldName());
                    price.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, price);
                    layout.addView(price);
                    if (detailEntity != null && detailEntity.length > 0) {
                        price.setText(detailEntity[0].getPrice());
                    }
                    // F0005 sends Price edits to onTextChangeListener without a null check; F0007
                    // and F0029 send them to onTextChangeListener2 only when it is set. Any other
                    // flow ignores Price edits.
                    price.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if ("F0005".equals(flowCode)) {
                                onTextChangeListener.onTextChange(price);
                            } else if ("F0007".equals(flowCode) || "F0029".equals(flowCode)) {
                                if (onTextChangeListener2 != null) {
                                    onTextChangeListener2.onTextChange(price);
                                }
                            }
                        }
                    });

                    break;
                case "SupplierId": // 供应商
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView supplier = new TitleTextView(context);
                    supplier.setFileName(viewEntity.getFieldName());
                    supplier.setTitleEms(4);
                    supplier.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, supplier);
                    supplier.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.setViewOnClick(supplier, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });
                    if (detailEntity != null && detailEntity.length > 0) {
                        supplier.setText(detailEntity[0].getSupplierName());
                        // Supplier name is shown, and its id goes into reserve1, the pair getData
                        // returns as SupplierName and SupplierId.
                        supplier.setReserve1(detailEntity[0].getSupplierId());
                    }
                    layout.addView(supplier);
                    break;

                case "ExpenseCode": // 费用类型
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView expenseCode = new TitleTextView(context);
                    expenseCode.setFileName(viewEntity.getFieldName());
                    expenseCode.setTitleEms(4);
                    expenseCode.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, expenseCode);
                    expenseCode.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.setViewOnClick(expenseCode, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });
                    if (detailEntity != null && detailEntity.length > 0) {
                        // The display text is the category and type joined by StringUtil.addStr
                        // with "/" as separator.
                        expenseCode.setText(StringUtil.addStr(detailEntity[0].getExpenseCat(), detailEntity[0].getExpenseType(), "/"));
                        // The five expense fields are copied into an entity kept on the view,
                        // because getData reads them back from that entity, not from the text. A
                        // new row has no such entity until the host sets one, and then getData
                        // writes no expense keys.
                        GetExpTypeListEntity getExpTypeListEntity = new GetExpTypeListEntity();
                        getExpTypeListEntity.setExpenseCode(detailEntity[0].getExpenseCode());
                        getExpTypeListEntity.setExpenseType(detailEntity[0].getExpenseType());
                        getExpTypeListEntity.setExpenseIcon(detailEntity[0].getExpenseIcon());
                        getExpTypeListEntity.setExpenseCatCode(detailEntity[0].getExpenseCatCode());
                        getExpTypeListEntity.setExpenseCat(detailEntity[0].getExpenseCat());
                        expenseCode.setFeeExpenseType(getExpTypeListEntity);
                    }
                    layout.addView(expenseCode);
                    break;

                case "ExpenseDesc": // 费用说明
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText ExpenseDesc = new TitleEditText(context);
                    ExpenseDesc.setFileName(viewEntity.getFieldName());
                    ExpenseDesc.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, ExpenseDesc);
                    layout.addView(ExpenseDesc);
                    if (detailEntity != null && detailEntity.length > 0) {
                        ExpenseDesc.setText(detailEntity[0].getExpenseDesc());
                    }
                    break;

                case "EntertainDate": // 招待时间
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView EntertainDate = new TitleTextView(context);

                    EntertainDate.setFileName(viewEntity.getFieldName());
                    EntertainDate.setTitleEms(4);
                    setViewHintAndTitle(viewEntity, EntertainDate);
                    // A date picker opens on tap and writes only the text; unlike FromDate and
                    // ToDate it triggers no overtime recalculation.
                    EntertainDate.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DateTimePickerTools((Activity) context, EntertainDate.getTitle(),
                                    EntertainDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                                @Override
                                public void singleDateTimePicker(String dateValue) {
                                    EntertainDate.setText(dateValue);
                                }
                            });
                        }
                    });
                    if (detailEntity != null && detailEntity.length > 0) {
                        EntertainDate.setText(detailEntity[0].getEntertainDate());
                    }
                    layout.addView(EntertainDate);
                    break;

                case "EntertainAddr": // 招待地点
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText EntertainAddr = new TitleEditText(context);
                    EntertainAddr.setFileName(viewEntity.getFieldName());
                    EntertainAddr.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, EntertainAddr);
                    layout.addView(EntertainAddr);
                    if (detailEntity != null && detailEntity.length > 0) {
                        EntertainAddr.setText(detailEntity[0].getEntertainAddr());
                    }
                    break;
                case "EntertainContent": // 招待事由
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText EntertainContent = new TitleEditText(context);
                    EntertainContent.setFileName(viewEntity.getFieldName());
                    EntertainContent.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, EntertainContent);
                    layout.addView(EntertainContent);

                    if (detailEntity != null && detailEntity.length > 0) {
                        EntertainContent.setText(detailEntity[0].getEntertainContent());
                    }
                    break;
                case "Sex": //性别
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView sex = new TitleTextView(context);
                    sex.setFileName(viewEntity.getFieldName());
                    sex.setTitleEms(4);
                    sex.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, sex);
                    sex.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.setViewOnClick(sex, viewEntity.getFieldName(), viewEntity.getMasterId());
                        }
                    });

                    // Sex code "1" shows the boy string and "2" the girl string; any other code,
                    // or null, shows empty text.
                    if (detailEntity != null && detailEntity.length > 0) {
                        if (detailEntity[0].getSex() != null) {
                            sex.setText(
                                    detailEntity[0].getSex().equals("1") ? context.getString(R.string.boy) :
                                            detailEntity[0].getSex().equals("2") ? context.getString(R.string.girl) : "");
                        } else {
                            sex.setText("");
                        }

                    }
                    layout.addView(sex);

                    break;

                case "Dept": // 部门
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Dept = new TitleEditText(context);
                    Dept.setFileName(viewEntity.getFieldName());
                    Dept.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Dept);
                    layout.addView(Dept);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Dept.setText(detailEntity[0].getDept());
                    }

                    break;
                case "Department": // 部门
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText department = new TitleEditText(context);
                    department.setFileName(viewEntity.getFieldName());
                    department.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, department);
                    layout.addView(department);
                    if (detailEntity != null && detailEntity.length > 0) {
                        department.setText(detailEntity[0].getDepartment());
                    }

                    break;
                case "JobTitle": // 职务
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    // For flow F0028, JobTitle becomes a read-only picker-style view: its click
                    // listener is removed and setNodrawRight is called. Its text, code and level
                    // come from the record, and getData returns them as JobTitle, JobTitleCode and
                    // JobTitleLvl.
                    if (flowCode.equals("F0028")) {
                        final TitleTextView JobTitle = newTitleTextView(viewEntity);
                        layout.addView(JobTitle);
                        JobTitle.setOnClickListener(null);
                        JobTitle.setNodrawRight();
                        if (detailEntity != null && detailEntity.length > 0) {
                            JobTitle.setText(detailEntity[0].getJobTitle());
                            JobTitle.setReserve1(detailEntity[0].getJobTitleCode());
                            // The level is stored as an int via StringUtil.getInt and turned back
                            // into text by getData.
                            JobTitle.setNum(StringUtil.getInt(detailEntity[0].getJobTitleLvl()));
                        }

                        break;
                    }
                    final TitleEditText JobTitle = new TitleEditText(context);
                    JobTitle.setFileName(viewEntity.getFieldName());
                    JobTitle.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, JobTitle);
                    layout.addView(JobTitle);
                    if (detailEntity != null && detailEntity.length > 0) {
                        JobTitle.setText(detailEntity[0].getJobTitle());
                    }

                    break;
                case "Tel": // 电话
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Tel = new TitleEditText(context);
                    Tel.setFileName(viewEntity.getFieldName());
                    Tel.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Tel);
                    layout.addView(Tel);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Tel.setText(detailEntity[0].getTel());
                    }
                    break;
                case "Email": // 邮箱
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText Email = new TitleEditText(context);
                    Email.setFileName(viewEntity.getFieldName());
                    Email.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, Email);
                    layout.addView(Email);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Email.setText(detailEntity[0].getEmail());
                    }
                    break;
                case "Currency": // 币别
                // Currency and CurrencyCode share one builder and have no isShow check, so they
                // are always added. getData sends either one under both the CurrencyCode and
                // Currency keys.
                case "CurrencyCode":
                    final TitleTextView currencyCode = newTitleTextView(viewEntity);
                    // The row is stored as the view's tag, so code that receives only the tapped
                    // view can find its row; several picker fields do the same.
                    currencyCode.setTag(this);
                    layout.addView(currencyCode);
                    if (detailEntity != null && detailEntity.length > 0) {
                        currencyCode.setText(detailEntity[0].getCurrency());
                        currencyCode.setReserve1(detailEntity[0].getCurrencyCode());
                    }

                    break;
                case "ExchangeRate": // 汇率
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText rate = new TitleEditText(context);
                    rate.setFileName(viewEntity.getFieldName());
                    rate.getTitleView().setEms(4);
                    rate.setInputMethod(13);
                    // The exchange rate gets a filter built with 4 as its second argument, unlike
                    // the 2 used by the money fields.
                    InputFilter[] filters1 = {new EditInputFilter(999999999.9999, 4)};
                    rate.getContent().setFilters(filters1);
                    setViewHintAndTitle(viewEntity, rate);
                    layout.addView(rate);
                    if (detailEntity != null && detailEntity.length > 0) {
                        rate.setText(detailEntity[0].getExchangeRate());
                    }
                    // Rate edits, including those written by the currency overload of setItemData,
                    // reach onTextChangeListener2 only in flow F0005_amount.
                    rate.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (flowCode.equals("F0005_amount")) {
                                if (onTextChangeListener2 != null) {
                                    onTextChangeListener2.onTextChange(rate);
                                }
                            }
                        }
                    });
                    break;
                case "PmtMethod": // 付款方式
                    // PmtMethod, UserName, UserDept, UserLevel, Standard, ActualExecution,
                    // DepositBank and BankAccount have no isShow check and are built whenever they
                    // appear in the list.
                    final TitleTextView pmtMethod = newTitleTextView(viewEntity);
                    layout.addView(pmtMethod);
                    if (detailEntity != null && detailEntity.length > 0) {
                        pmtMethod.setText(detailEntity[0].getPmtMethod());
                        pmtMethod.setReserve1(detailEntity[0].getPmtMethodId());
                    }
                    break;
                case "UserName": // 用户名
                    final TitleTextView UserName = newTitleTextView(viewEntity);
                    layout.addView(UserName);
                    UserName.setTag(this);
                    if (detailEntity != null && detailEntity.length > 0) {
                        UserName.setText(detailEntity[0].getUserName());
                        UserName.setReserve1(detailEntity[0].getUserId());
                    }
                    break;

                case "UserDept": // 用户所在部门
                    final TitleTextView UserDept = newTitleTextView(viewEntity);
                    layout.addView(UserDept);
                    // UserDept and UserLevel are display-only: the tap listener set by
                    // newTitleTextView is removed again and setNodrawRight is called.
                    UserDept.setOnClickListener(null);
                    UserDept.setNodrawRight();
                    if (detailEntity != null && detailEntity.length > 0) {
                        UserDept.setText(detailEntity[0].getUserDept());
                        UserDept.setReserve1(detailEntity[0].getUserDeptId());
                    }
                    break;

                case "UserLevel": // 用户职级
                    final TitleTextView UserLevel = newTitleTextView(viewEntity);
                    layout.addView(UserLevel);
                    UserLevel.setOnClickListener(null);
                    UserLevel.setNodrawRight();
                    if (detailEntity != null && detailEntity.length > 0) {
                        UserLevel.setText(detailEntity[0].getUserLevel());
                        UserLevel.setReserve1(detailEntity[0].getUserLevelId());
                        // The level number is parsed with StringUtil.getInt and kept as num, which
                        // getData sends back as UserLevelNo.
                        UserLevel.setNum(StringUtil.getInt(detailEntity[0].getUserLevelNo()));
                    }
                    break;

                case "StdType": // 标准类型
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView stdType = newTitleTextView(viewEntity);
                    layout.addView(stdType);
                    if (detailEntity != null && detailEntity.length > 0) {
                        stdType.setText(detailEntity[0].getStdType());
                    }
                    break;

                case "Standard": // 标准
                    final TitleEditText standard = new TitleEditText(context);
                    standard.setFileName(viewEntity.getFieldName());
                    standard.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, standard);
                    layout.addView(standard);
                    if (detailEntity != null && detailEntity.length > 0) {
                        standard.setText(detailEntity[0].getStandard());
                    }
                    break;

                case "ActualExecution": // 实际执行
                    final TitleEditText actualExecution = new TitleEditText(context);
                    actualExecution.setFileName(viewEntity.getFieldName());
                    actualExecution.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, actualExecution);
                    layout.addView(actualExecution);
                    if (detailEntity != null && detailEntity.length > 0) {
                        actualExecution.setText(detailEntity[0].getActualExecution());
                    }
                    break;

                case "Payee": // 收款人
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView payee = newTitleTextView(viewEntity);
                    payee.setTag(this);
                    layout.addView(payee);

                    if (detailEntity != null && detailEntity.length > 0) {
                        payee.setText(detailEntity[0].getPayee());
                        // The record's bank details are gathered into a UserBankEntity kept on the
                        // view; getData reads them back from it under BankNo, BankCode, CNAPS and
                        // the other bank keys.
                        UserBankEntity userBankEntity = new UserBankEntity();
                        userBankEntity.setBankNo(detailEntity[0].getBankNo());
                        userBankEntity.setBankCode(detailEntity[0].getBankCode());
                        userBankEntity.setCnaps(detailEntity[0].getCnaps());
                        userBankEntity.setBankOutlets(detailEntity[0].getBankOutlets());
                        userBankEntity.setBankProvinceCode(detailEntity[0].getBankProvinceCode());
                        userBankEntity.setBankProvince(detailEntity[0].getBankProvince());
                        userBankEntity.setBankCityCode(detailEntity[0].getBankCityCode());
                        userBankEntity.setBankCity(detailEntity[0].getBankCity());
                        payee.setObject(userBankEntity);
                    }
                    break;

                case "DepositBank": // 开户银行
                    final TitleEditText depositBank = new TitleEditText(context);
                    depositBank.setFileName(viewEntity.getFieldName());
                    depositBank.getTitleView().setEms(4);
                    setViewHintAndTitle(viewEntity, depositBank);
                    layout.addView(depositBank);
                    if (detailEntity != null && detailEntity.length > 0) {
                        depositBank.setText(detailEntity[0].getDepositBank());
                    }
                    break;

                case "BankAccount": // 银行账号
                    // BankAccount is a tap-forwarding view, not an editable field; its text is set
                    // from the record here or by the bank overload of setItemData.
                    final TitleTextView bankAccount = newTitleTextView(viewEntity);
                    layout.addView(bankAccount);
                    if (detailEntity != null && detailEntity.length > 0) {
                        bankAccount.setText(detailEntity[0].getBankAccount());
                    }
                    break;

                case "BudgetAmt": // 预算金额
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText budgetAmt = new TitleEditText(context);
                    budgetAmt.setFileName(viewEntity.getFieldName());
                    budgetAmt.getTitleView().setEms(4);
                    budgetAmt.setInputMethod(13);
                    InputFilter[] filters7 = {new EditInputFilter(999999999.99, 2)};
                    budgetAmt.getContent().setFilters(filters7);
                    setViewHintAndTitle(viewEntity, budgetAmt);
                    layout.addView(budgetAmt);
                    if (detailEntity != null && detailEntity.length > 0) {
                        budgetAmt.setText(detailEntity[0].getBudgetAmt() == null ? "" : detailEntity[0].getBudgetAmt().toString());
                    }
                    // Uses a full TextWatcher with empty before and on-change methods; only
                    // afterTextChanged forwards, which matches what TextWatherUtils subclasses do
                    // elsewhere here.
                    budgetAmt.getContent().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (onTextChangeListener != null) {
                                onTextChangeListener.onTextChange(budgetAmt);
                            }
                        }
                    });


                    break;

                case "CostCenter": // 成本中心
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView costCenter = newTitleTextView(viewEntity);
                    costCenter.setTag(this);
                    layout.addView(costCenter);

                    if (detailEntity != null && detailEntity.length > 0) {
                        costCenter.setText(detailEntity[0].getCostCenter());
                        costCenter.setReserve1(detailEntity[0].getCostCenterId());
                    }
                    break;

                case "LeaveDate": // 离开日期
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView ttv = new TitleTextView(context);
                    // The view is added before it is named and titled; this order does not matter,
                    // because nothing reads it until setData returns.
                    layout.addView(ttv);
                    ttv.setFileName(viewEntity.getFieldName());
                    ttv.setTitleEms(4);
                    ttv.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, ttv);
                    if (detailEntity != null && detailEntity.length > 0) {
                        ttv.setText(detailEntity[0].getLeaveDate());
                    }

                    ttv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DateTimePickerTools((Activity) context, ttv.getTitle(),
                                    ttv.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                                @Override
                                public void singleDateTimePicker(String dateValue) {
                                    ttv.setText(dateValue);
                                }
                            });

                        }
                    });
                    break;
                case "VisitDate": // 走访日期
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView vd = new TitleTextView(context);
                    layout.addView(vd);
                    vd.setFileName(viewEntity.getFieldName());
                    vd.setTitleEms(4);
                    vd.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, vd);
                    if (detailEntity != null && detailEntity.length > 0) {
                        vd.setText(detailEntity[0].getVisitDate());
                    }

                    vd.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DateTimePickerTools((Activity) context, vd.getTitle(),
                                    vd.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                                @Override
                                public void singleDateTimePicker(String dateValue) {
                                    vd.setText(dateValue);
                                }
                            });


                        }
                    });
                    break;

                case "UsedPart": // UsedPart 使用部位
                    final TitleEditText usedPart = new TitleEditText(context);
                    usedPart.setFileName(viewEntity.getFieldName());
                    usedPart.getTitleView().setEms(4);
                    // Free-text fields like this one widen their content to 100 ems so long text
                    // is not cut to the default width.
                    usedPart.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, usedPart);
                    layout.addView(usedPart);
                    if (detailEntity != null && detailEntity.length > 0) {
                        usedPart.setText(detailEntity[0].getUsedPart());
                    }
                    break;

                case "UsedNode": // UsedNode 使用节点
                    final TitleEditText usedNode = new TitleEditText(context);
                    usedNode.setFileName(viewEntity.getFieldName());
                    usedNode.getTitleView().setEms(4);
                    usedNode.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, usedNode);
                    layout.addView(usedNode);
                    if (detailEntity != null && detailEntity.length > 0) {
                        usedNode.setText(detailEntity[0].getUsedNode());
                    }
                    break;

                case "Year": // 年份
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleTextView year = new TitleTextView(context);
                    layout.addView(year);
                    year.setFileName(viewEntity.getFieldName());
                    year.setTitleEms(4);
                    year.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, year);
                    if (detailEntity != null && detailEntity.length > 0) {
                        year.setText(detailEntity[0].getYear());
                    }

                    year.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //条件选择器
                            final List<String> years = new ArrayList<>();
                            // Builds the picker's choices from 2000 to 2039, 40 entries; the loop
                            // stops before 2040.
                            int i = 2000;
                            while (i < 2040) {
                                years.add(String.valueOf(i));
                                i++;
                            }

                            OptionsPickerView pvOption = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // options1 is the picked index; for example index 5 sets the
                                    // text "2005". The picker sets only the text, which getData
                                    // returns under Year.
                                    year.setText(years.get(options1));
                                }
                            }).setTitleText(year.getTitle()).build();

                            pvOption.setPicker(years, null, null);
                            pvOption.show();

                        }
                    });
                    break;


                case "TotalAmount":
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText totalAmount = new TitleEditText(context);
                    totalAmount.setFileName(viewEntity.getFieldName());
                    totalAmount.getTitleView().setEms(4);
                    totalAmount.setInputMethod(13);
                    InputFilter[] filters8 = {new EditInputFilter(999999999.99, 2)};
                    totalAmount.getContent().setFilters(filters8);
                    setViewHintAndTitle(viewEntity, totalAmount);
                    layout.addView(totalAmount);
                    if (detailEntity != null && detailEntity.length > 0) {
                        totalAmount.setText(detailEntity[0].getTotalAmount());
                    }
                    totalAmount.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            // TotalAmount and Tax edits reach onTextChangeListener2 only in flow
                            // F0013; other flows ignore them.
                            if ("F0013".equals(flowCode)) {
                                if (onTextChangeListener2 != null) {
                                    onTextChangeListener2.onTextChange(totalAmount);
                                }
                            }
                        }
                    });
                    break;

                case "Tax": // 税额
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    final TitleEditText tax = new TitleEditText(context);
                    tax.setFileName(viewEntity.getFieldName());
                    tax.getTitleView().setEms(4);
                    tax.setInputMethod(13);
                    InputFilter[] filters9 = {new EditInputFilter(999999999.99, 2)};
                    tax.getContent().setFilters(filters9);
                    setViewHintAndTitle(viewEntity, tax);
                    layout.addView(tax);
                    if (detailEntity != null && detailEntity.length > 0) {
                        tax.setText(detailEntity[0].getTax());
                    }
                    tax.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if ("F0013".equals(flowCode)) {
                                if (onTextChangeListener2 != null) {
                                    onTextChangeListener2.onTextChange(tax);
                                }
                            }
                        }
                    });
                    break;

                case "ExclTax":
                    if (viewEntity.getIsShow() != 1) {
                        break;
                    }
                    // ExclTax has the money filter but no watcher, so it changes only when typed
                    // in or seeded.
                    TitleEditText excltax = new TitleEditText(context);
                    excltax.setFileName(viewEntity.getFieldName());
                    excltax.getTitleView().setEms(4);
                    excltax.setInputMethod(13);
                    InputFilter[] filters10 = {new EditInputFilter(999999999.99, 2)};
                    excltax.getContent().setFilters(filters10);
                    setViewHintAndTitle(viewEntity, excltax);
                    layout.addView(excltax);
                    if (detailEntity != null && detailEntity.length > 0) {
                        excltax.setText(detailEntity[0].getExclTax());
                    }
                    break;


                case "GiftName": // 招待物品
                    final TitleEditText giftName = new TitleEditText(context);
                    giftName.setFileName(viewEntity.getFieldName());
                    giftName.getTitleView().setEms(4);
                    giftName.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, giftName);
                    layout.addView(giftName);
                    if (detailEntity != null && detailEntity.length > 0) {
                        giftName.setText(detailEntity[0].getGiftName());
                    }
                    break;

                case "TCompanyName": // 公司名称
                    final TitleEditText companyName = new TitleEditText(context);
                    companyName.setFileName(viewEntity.getFieldName());
                    companyName.getTitleView().setEms(4);
                    companyName.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, companyName);
                    layout.addView(companyName);
                    if (detailEntity != null && detailEntity.length > 0) {
                        companyName.setText(detailEntity[0].gettCompanyName());
                    }
                    break;

                case "TRecipient": // 派发对象
                    final TitleEditText tRecipient = new TitleEditText(context);
                    tRecipient.setFileName(viewEntity.getFieldName());
                    tRecipient.getTitleView().setEms(4);
                    tRecipient.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, tRecipient);
                    layout.addView(tRecipient);
                    if (detailEntity != null && detailEntity.length > 0) {
                        tRecipient.setText(detailEntity[0].gettRecipient());
                    }
                    break;
                case "No":
                    final TitleEditText no = new TitleEditText(context);
                    no.setFileName(viewEntity.getFieldName());
                    no.getTitleView().setEms(4);
                    no.getContent().setMaxEms(100);
                    // No uses input method 14; in flow F0005 setContentEnable("1") is also
                    // applied.
                    no.setInputMethod(14);
                    setViewHintAndTitle(viewEntity, no);
                    if (flowCode.equals("F0005")) {
                        no.setContentEnable("1");
                    }
                    layout.addView(no);
                    // A record's number is seeded with String.valueOf; a new row shows
                    // indexInParent instead, for example 3 for the fourth row if the host counts
                    // from 0.
                    if (detailEntity != null && detailEntity.length > 0) {
                        no.setText(String.valueOf(detailEntity[0].getNo()));
                    } else {
                        no.setText(String.valueOf(indexInParent));
                    }
                    break;

                case "Description":
                    final TitleEditText Description = new TitleEditText(context);
                    Description.setFileName(viewEntity.getFieldName());
                    Description.getTitleView().setEms(4);
                    Description.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, Description);
                    layout.addView(Description);
                    if (detailEntity != null && detailEntity.length > 0) {
                        Description.setText(detailEntity[0].getDescription());
                    }
                    break;

                case "LocalCyAmount":
                    final TitleEditText localCyAmount = new TitleEditText(context);
                    localCyAmount.setFileName(viewEntity.getFieldName());
                    localCyAmount.getTitleView().setEms(4);
                    // LocalCyAmount gets setContentEnable("1") in every flow; in F0013_exp inside
                    // ContractActivity its text is written by the Amount watcher.
                    localCyAmount.setContentEnable("1");
                    setViewHintAndTitle(viewEntity, localCyAmount);
                    layout.addView(localCyAmount);
                    if (detailEntity != null && detailEntity.length > 0) {
                        localCyAmount.setText(detailEntity[0].getLocalCyAmount());
                    }
                    localCyAmount.getContent().addTextChangedListener(new TextWatherUtils() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            // Changes here, including those written by the Amount watcher, reach
                            // onTextChangeListener only in flow F0005_amount.
                            if ("F0005_amount".equals(flowCode)) {
                                if (onTextChangeListener != null) {
                                    onTextChangeListener.onTextChange(localCyAmount);
                                }
                            }
                        }
                    });
                    break;

                case "FeeAppNumber": // 费用申请
                    final TitleTextView feeAppNumber = newTitleTextView(viewEntity);
                    feeAppNumber.setTag(this);
                    layout.addView(feeAppNumber);
                    if (detailEntity != null && detailEntity.length > 0) {
                        // Shows the fee-application text and keeps the number in reserve1; getData
                        // returns them as FeeAppInfo and FeeAppNumber.
                        feeAppNumber.setText(detailEntity[0].getFeeAppInfo());
                        feeAppNumber.setReserve1(detailEntity[0].getFeeAppNumber());
                    }
                    break;

                case "BusinessRequirement":
                    final TitleEditText businessRequirement = new TitleEditText(context);
                    businessRequirement.setFileName(viewEntity.getFieldName());
                    businessRequirement.getTitleView().setEms(4);
                    businessRequirement.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, businessRequirement);
                    layout.addView(businessRequirement);
                    if (detailEntity != null && detailEntity.length > 0) {
                        businessRequirement.setText(detailEntity[0].getBusinessRequirement());
                    }
                    break;

                case "TechRequirement":
                    final TitleEditText techRequirement = new TitleEditText(context);
                    techRequirement.setFileName(viewEntity.getFieldName());
                    techRequirement.getTitleView().setEms(4);
                    techRequirement.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, techRequirement);
                    layout.addView(techRequirement);
                    if (detailEntity != null && detailEntity.length > 0) {
                        techRequirement.setText(detailEntity[0].getTechRequirement());
                    }
                    break;

                case "ServiceRequirement":
                    final TitleEditText serviceRequirement = new TitleEditText(context);
                    serviceRequirement.setFileName(viewEntity.getFieldName());
                    serviceRequirement.getTitleView().setEms(4);
                    serviceRequirement.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, serviceRequirement);
                    layout.addView(serviceRequirement);
                    if (detailEntity != null && detailEntity.length > 0) {
                        serviceRequirement.setText(detailEntity[0].getServiceRequirement());
                    }
                    break;

                case "SupplierName":
                    final TitleEditText supplierName = new TitleEditText(context);
                    supplierName.setFileName(viewEntity.getFieldName());
                    supplierName.getTitleView().setEms(4);
                    supplierName.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, supplierName);
                    layout.addView(supplierName);
                    if (detailEntity != null && detailEntity.length > 0) {
                        supplierName.setText(detailEntity[0].getSupplierName());
                        // The supplier id is kept in reserved1, but getData sends only the text of
                        // edit fields, so this id is not part of the map.
                        supplierName.setReserved1(detailEntity[0].getSupplierId());
                    }
                    break;

                case "IsCrossDepartment": // 是否跨部门
                    final TitleTextView isCrossDepartment = new TitleTextView(context);
                    layout.addView(isCrossDepartment);
                    isCrossDepartment.setFileName(viewEntity.getFieldName());
                    isCrossDepartment.setTitleEms(4);
                    isCrossDepartment.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
                    setViewHintAndTitle(viewEntity, isCrossDepartment);
                    if (detailEntity != null && detailEntity.length > 0) {
                        // A seeded record shows yes only for "1" and no otherwise. Only the text
                        // is seeded; reserve1, which getData sends, is written when a choice is
                        // picked.
                        isCrossDepartment.setText(
                                "1".equals(detailEntity[0].getIsCrossDepartment()) ? context.getString(R.string.yes) : context.getString(R.string.no));
                    }

                    isCrossDepartment.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //条件选择器
                            final List<String> yn = new ArrayList<>();
                            yn.add(context.getString(R.string.yes));
                            yn.add(context.getString(R.string.no));

                            OptionsPickerView pvOption = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    isCrossDepartment.setText(yn.get(options1));
                                    // The first choice, yes, stores "1"; the second, no, stores
                                    // "0". getData returns that value under IsCrossDepartment.
                                    isCrossDepartment.setReserve1(options1 == 0 ? "1" : "0");
                                }
                            }).setTitleText(isCrossDepartment.getTitle()).build();

                            pvOption.setPicker(yn, null, null);
                            pvOption.show();

                        }
                    });
                    break;

                case "Attachments":
                    // Adds the attachment picker with fixed arguments; this kind of view does not
                    // go through setViewHintAndTitle.
                    PhotoPickerAndFileView view1 = new PhotoPickerAndFileView(context, 5, 988, false, true, true, "");
                    layout.addView(view1);
                    // Because the hint helper is skipped, a required attachment view is added to
                    // viewList here, by hand.
                    if (viewEntity.getIsRequired() == 1) {
                        viewList.add(view1);
                    }
                    if (detailEntity != null && detailEntity.length > 0) {
                        view1.setData(detailEntity[0].getAttachments());
                    }
                    // Picker requests go up to photoPickerMainListener with the picker view
                    // itself, so the host knows which row's attachments to update.
                    view1.setPhotoPickerListener(new PhotoPickerAndFileView.PhotoPickerListener() {
                        @Override
                        public void pickerView(PhotoPickerAndFileView view) {
                            if (photoPickerMainListener != null) {
                                photoPickerMainListener.pickerView(view);
                            }
                        }
                    });
                    break;

                case "CostType":
                    final TitleTextView costType = newTitleTextView(viewEntity);
                    costType.setTag(this);
                    layout.addView(costType);
                    // Only a record with cost type "1" shows the expense text with reserve1 "1".
                    // Every other case, including a new row, defaults to capital expenditure with
                    // reserve1 "0".
                    if (detailEntity != null && detailEntity.length > 0 && "1".equals(detailEntity[0].getCostType())) {
                        costType.setText(context.getString(R.string.feiyong));
                        costType.setReserve1("1");
                    } else {
                        costType.setText(context.getString(R.string.zibenxingzhichu));
                        costType.setReserve1("0");
                    }
                    break;

                case "PaymentClause":
                    final TitleEditText paymentClause = new TitleEditText(context);
                    paymentClause.setFileName(viewEntity.getFieldName());
                    paymentClause.getTitleView().setEms(4);
                    paymentClause.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, paymentClause);
                    layout.addView(paymentClause);
                    if (detailEntity != null && detailEntity.length > 0) {
                        paymentClause.setText(detailEntity[0].getPaymentClause());
                    }
                    break;

                case "PayRatio":
                    final TitleEditText payRatio = new TitleEditText(context);
                    payRatio.setFileName(viewEntity.getFieldName());
                    payRatio.getTitleView().setEms(4);
                    payRatio.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, payRatio);
                    layout.addView(payRatio);
                    if (detailEntity != null && detailEntity.length > 0) {
                        payRatio.setText(detailEntity[0].getPayRatio());
                    }
                    break;

                case "PayDate":
                    final TitleTextView payDate = newTitleTextView(viewEntity);
                    payDate.setTag(this);
                    layout.addView(payDate);
                    // The tap opens a date picker seeded with the current text;
                    // DetailsItemViewClosure29, built with this row and the view, receives the
                    // chosen date.
                    payDate.setOnClickListener(view -> {
                        new DateTimePickerTools((Activity) context, payDate.getTitle(),
                                payDate.getText(), new DetailsItemViewClosure29(this, payDate));
                    });
                    if (detailEntity != null && detailEntity.length > 0) {
                        payDate.setText(detailEntity[0].getPayDate());
                    }
                    break;

                case "Terms":
                    final TitleEditText terms = new TitleEditText(context);
                    terms.setFileName(viewEntity.getFieldName());
                    terms.getTitleView().setEms(4);
                    terms.getContent().setMaxEms(100);
                    setViewHintAndTitle(viewEntity, terms);
                    layout.addView(terms);
                    if (detailEntity != null && detailEntity.length > 0) {
                        terms.setText(detailEntity[0].getTerms());
                    }
                    break;

                case "PurchaseNumber": // 购置申请
                    final TitleTextView purchaseNumber = newTitleTextView(viewEntity);
                    purchaseNumber.setTag(this);
                    layout.addView(purchaseNumber);
                    if (detailEntity != null && detailEntity.length > 0) {
                        // The purchase text is shown, and reserve1 is sent by getData as
                        // PurchaseNumber.
                        purchaseNumber.setText(detailEntity[0].getPurchaseInfo());
                        purchaseNumber.setReserve1(detailEntity[0].getFeeAppNumber());
                    }
                    break;
            }
        }
    }


    /**
     * Creates a blank nested list for flow code "F0013_exp", titled with the expense-category
     * detail-amount string, and appends it after the row's own fields. Each call replaces the
     * detailsMainView reference and adds another nested view.
     */
    public void setSubData(List<ViewInfoEntity> list) {
        detailsMainView = new DetailsMainView(context, true, false, context.getString(R.string.feiyongleibiemingxijine), "", "F0013_exp");
        detailsMainView.setData(list);
        layout.addView(detailsMainView);
    }

    /**
     * Same as the blank form, but the nested list is filled from the given detail records.
     */
    public void setSubData(List<ViewInfoEntity> list, List<DetailEntity> detailEntity) {
        detailsMainView = new DetailsMainView(context, true, false, context.getString(R.string.feiyongleibiemingxijine), "", "F0013_exp");
        detailsMainView.setData(list, detailEntity);
        layout.addView(detailsMainView);
    }

    /**
     * Builds a picker-style field with the shared padding, title, hint and a tap listener that
     * reports the field name and master id to onItemClickListener. Callers that want a read-only
     * field remove the listener again.
     */
    private TitleTextView newTitleTextView(final ViewInfoEntity viewEntity) {
        final TitleTextView ttv = new TitleTextView(context);
        ttv.setFileName(viewEntity.getFieldName());
        ttv.setTitleEms(4);
        ttv.getLl_content().setPadding(AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15), AppInfoUtil.dip2px(context, 12), AppInfoUtil.dip2px(context, 15));
        setViewHintAndTitle(viewEntity, ttv);
        ttv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setViewOnClick(ttv, viewEntity.getFieldName(), viewEntity.getMasterId());
            }
        });
        return ttv;
    }

    /**
     * Maps isShow 0 to GONE and 1 to VISIBLE; any other value leaves the visibility as it was, and
     * a null argument does nothing.
     */
    private void setViewShow(ViewInfoEntity viewEntity, View view) {
        if (viewEntity == null || view == null) {
            return;
        }
        switch (viewEntity.getIsShow()) {
            case 0://0:不可见
                view.setVisibility(GONE);
                break;
            case 1:
                view.setVisibility(VISIBLE);
                //可见
                break;
        }
    }

    /**
     * Applies the descriptor's description as the title when it is not blank. A required field
     * also joins viewList and gets the required suffix on its hint. Views that are neither
     * TitleEditText nor TitleTextView get nothing.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewEntity, View view) {
        if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewEntity.getDescription());
            }
            // isRequired 0 uses the tips as the hint when present; 1 registers the view and
            // appends the required text. For example, tips "Enter qty" become "Enter qty" followed
            // by the required string. Other values change only the title.
            switch (viewEntity.getIsRequired()) {
                case 0://必填:0-否；1-是
                    if (!StringUtil.isBlank(viewEntity.getTips())) {
                        ((TitleEditText) view).setContentHint(viewEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view);
                    if (!StringUtil.isBlank(viewEntity.getTips())) {
                        ((TitleEditText) view).setContentHint(viewEntity.getTips() + getResources().getString(R.string.approve_required));
                    } else {
                        ((TitleEditText) view).setContentHint(getResources().getString(R.string.approve_required));
                    }
                    break;
            }

        } else if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewEntity.getDescription());
            }
            switch (viewEntity.getIsRequired()) {
                case 0://0:否；1：是
                    if (!StringUtil.isBlank(viewEntity.getTips())) {
                        ((TitleTextView) view).setHint(viewEntity.getTips());
                    }
                    break;
                case 1:
                    // Picker fields use the required-choose string rather than the typed-input
                    // one, so the hint asks for a selection.
                    viewList.add(view);
                    if (!StringUtil.isBlank(viewEntity.getTips())) {
                        ((TitleTextView) view).setHint(viewEntity.getTips() + getResources().getString(R.string.approve_required_choose));
                    } else {
                        ((TitleTextView) view).setHint(getResources().getString(R.string.approve_required_choose));
                    }
                    break;
            }
        }

    }

    /**
     * Returns the live list, not a copy, so the host sees views added by later setData calls.
     */
    public List<View> getViewList() {
        return viewList;
    }

    public TextView getTvDelete() {
        return tvDelete;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public TextView getTvAdd() {
        return tvAdd;
    }

    public DetailsMainView getDetailsMainView() {
        return detailsMainView;
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    /**
     * Only switches the delete button's visibility; the host handles the click through
     * getTvDelete.
     */
    public void setDeleteShow(boolean show) {
        tvDelete.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public void setOnTextChangeListener2(OnTextChangeListener2 onTextChangeListener2) {
        this.onTextChangeListener2 = onTextChangeListener2;
    }

    public void setPhotoPickerMainListener(PhotoPickerMainListener photoPickerMainListener) {
        this.photoPickerMainListener = photoPickerMainListener;
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    /**
     * Fills OverTime with the hours between FromDate and ToDate, as computed by
     * TimeUtile.hourBetween. It scans children in order and stops at the first OverTime field, so
     * only dates placed above OverTime are used.
     */
    public void sumOverTime() {
        String fromDate = "";
        String EndTime = "";
        // For the order FromDate, ToDate, OverTime, both dates are read before OverTime is
        // reached. If OverTime came before ToDate, the end time would still be the empty string
        // when hourBetween runs.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TitleTextView) {
                if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("FromDate")) {
                    fromDate = ((TitleTextView) layout.getChildAt(i)).getText();
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("ToDate")) {
                    EndTime = ((TitleTextView) layout.getChildAt(i)).getText();
                }
            } else if (layout.getChildAt(i) instanceof TitleEditText) {
                if (((TitleEditText) layout.getChildAt(i)).getFileName().equals("OverTime")) {
                    ((TitleEditText) layout.getChildAt(i)).setText(TimeUtile.hourBetween(fromDate, EndTime));
                    // Stops after the first OverTime field. Setting its text fires its watcher,
                    // which calls onTextChangeListener.
                    return;
                }
            }
        }
    }

    /**
     * Reports a tap on a picker field with the field name and the descriptor's master id; the host
     * is expected to write the chosen value back onto the view.
     */
    public interface OnItemClickListener {
        void setViewOnClick(TitleTextView ttv, String fileName, int masterId);
    }

    /**
     * Used by the first group of numeric fields, for example Amount in flows such as F0007 and
     * F0012, Price in F0005, BudgetAmt, ExchangeHoliday, OverTime and LocalCyAmount in
     * F0005_amount.
     */
    public interface OnTextChangeListener {
        void onTextChange(TitleEditText titleEditText);
    }

    /**
     * Second edit channel with the same shape, used by Qty, Amount in the remaining flows, Price
     * in F0007 and F0029, the rate in F0005_amount, and TotalAmount and Tax in F0013.
     */
    public interface OnTextChangeListener2 {
        void onTextChange(TitleEditText titleEditText);
    }

    public interface PhotoPickerMainListener {
        void pickerView(PhotoPickerAndFileView view);
    }

    public interface OnItemAddListener {
        void onOnItemAdd();
    }

    /**
     * Turns the children back into one map, scanning in child order; a later child with the same
     * key replaces an earlier value. Picker views mostly send text plus reserve1 under paired
     * keys, edit views send their text under their field name, and the attachment view sends
     * Attachments.
     */
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TitleTextView) {
                if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("SealTypeId")) {
                    map.put("SealTypeId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("SealType", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("AccountingModeId")) {
                    map.put("AccountingModeId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("AccountingMode", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("SupplierId")) {
                    map.put("SupplierId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("SupplierName", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("ItemCatId")) {
                    map.put("ItemCatId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("ItemCatName", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("Name")) {
                    // For F0007 only an inventory pick, num 2, adds InventoryId. Other flows send
                    // ItemId and, when a record was kept on the view, its code, category and
                    // template fields.
                    map.put("Name", ((TitleTextView) layout.getChildAt(i)).getText());
                    if ("F0007".equals(flowCode)) {
                        if (((TitleTextView) layout.getChildAt(i)).getNum() == 2) {
                            map.put("InventoryId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                        }
                    } else {
                        map.put("ItemId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                        if (((TitleTextView) layout.getChildAt(i)).getObject() != null) {
                            DetailEntity detailEntity = (DetailEntity) ((TitleTextView) layout.getChildAt(i)).getObject();
                            map.put("Code", detailEntity.getCode());
                            // ItemCatId and ItemCatName written here can be replaced by an
                            // ItemCatId picker placed later in the row, or can replace one placed
                            // earlier.
                            map.put("ItemCatId", detailEntity.getItemCatId() + "");
                            map.put("ItemCatName", detailEntity.getItemCatName());
                            // tplId is text: a line not made from a template has none, and
                            // getPurchaseData sends 0 for it (null + "" would send "null").
                            map.put("TplId", detailEntity.getTplId());
                            map.put("TplName", detailEntity.getTplName());
                        }
                    }
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("ExpenseCode")) {
                    if (((TitleTextView) layout.getChildAt(i)).getFeeExpenseType() != null) {
                        GetExpTypeListEntity detailEntity = ((TitleTextView) layout.getChildAt(i)).getFeeExpenseType();
                        map.put("ExpenseCode", detailEntity.getExpenseCode());
                        map.put("ExpenseType", detailEntity.getExpenseType());
                        map.put("ExpenseIcon", detailEntity.getExpenseIcon());
                        map.put("ExpenseCatCode", detailEntity.getExpenseCatCode());
                        map.put("ExpenseCat", detailEntity.getExpenseCat());
                    }
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("Currency") || ((TitleTextView) layout.getChildAt(i)).getFileName().equals("CurrencyCode")) {
                    // Whichever of the two names the field carries, the value is sent under the
                    // CurrencyCode and Currency keys.
                    map.put("CurrencyCode", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("Currency", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("PmtMethod")) {
                    map.put("PmtMethodId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("PmtMethod", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("UserName")) {
                    map.put("UserId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("UserName", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("UserDept")) {
                    map.put("UserDeptId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("UserDept", ((TitleTextView) layout.getChildAt(i)).getText());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("JobTitle")) {
                    map.put("JobTitleCode", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("JobTitle", ((TitleTextView) layout.getChildAt(i)).getText());
                    // num is sent as text, so a level that was never set is sent as the num
                    // default turned into a string.
                    map.put("JobTitleLvl", ((TitleTextView) layout.getChildAt(i)).getNum() + "");
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("UserLevel")) {
                    map.put("UserLevelId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                    map.put("UserLevel", ((TitleTextView) layout.getChildAt(i)).getText());
                    map.put("UserLevelNo", ((TitleTextView) layout.getChildAt(i)).getNum() + "");
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("CostCenter")) {
                    map.put("CostCenter", ((TitleTextView) layout.getChildAt(i)).getText());
                    map.put("CostCenterId", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("Payee")) {
                    map.put("Payee", ((TitleTextView) layout.getChildAt(i)).getText());
                    // Bank keys are written only when a bank entity is kept on the view; a payee
                    // with text alone sends just Payee.
                    UserBankEntity userBankEntity = (UserBankEntity) ((TitleTextView) layout.getChildAt(i)).getObject();
                    if (userBankEntity != null) {
                        map.put("BankNo", userBankEntity.getBankNo());
                        map.put("BankCode", userBankEntity.getBankCode());
                        map.put("CNAPS", userBankEntity.getCnaps());
                        map.put("BankOutlets", userBankEntity.getBankOutlets());
                        // 开户银行省
                        map.put("BankProvinceCode", userBankEntity.getBankProvinceCode());
                        map.put("BankProvince", userBankEntity.getBankProvince());
                        // 开户银行市
                        map.put("BankCityCode", userBankEntity.getBankCityCode());
                        map.put("BankCity", userBankEntity.getBankCity());
                    }
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("FeeAppNumber")) {
                    map.put("FeeAppInfo", ((TitleTextView) layout.getChildAt(i)).getText());
                    map.put("FeeAppNumber", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("PurchaseNumber")) {
                    map.put("PurchaseInfo", ((TitleTextView) layout.getChildAt(i)).getText());
                    map.put("PurchaseNumber", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("IsCrossDepartment")) {
                    map.put("IsCrossDepartment", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                } else if (((TitleTextView) layout.getChildAt(i)).getFileName().equals("CostType")) {
                    map.put("CostType", ((TitleTextView) layout.getChildAt(i)).getReserve1());
                } else {
                    // Any other picker field, such as the date fields, Year, StdType or Type,
                    // sends its text under its own field name.
                    map.put(((TitleTextView) layout.getChildAt(i)).getFileName(),
                            ((TitleTextView) layout.getChildAt(i)).getText()
                    );
                }
            } else if (layout.getChildAt(i) instanceof TitleEditText) {
                // Every edit field sends only its text; values kept in reserved1 are not included.
                map.put(((TitleEditText) layout.getChildAt(i)).getFileName(),
                        ((TitleEditText) layout.getChildAt(i)).getText()
                );
            } else if (layout.getChildAt(i) instanceof PhotoPickerAndFileView) {
                map.put("Attachments",
                        ((PhotoPickerAndFileView) layout.getChildAt(i)).getAttachments()
                );
            }
        }
        return map;
    }


    //=========================  录入人，所在部门，所在职位变化  ==========================================
    public void setItemData(OperatorUserEntity inputPerononelEntity) {
        // Copies requestor name, department, job title and level onto the matching fields. Every
        // child is cast to TitleTextView, so a row holding any other kind of child throws
        // ClassCastException here.
        for (int i = 0; i < layout.getChildCount(); i++) {
            TitleTextView view = (TitleTextView) layout.getChildAt(i);
            switch (view.getFileName()) {
                case "UserName":
                    view.setText(inputPerononelEntity.getRequestor());
                    // Numeric ids are turned into text with + "" so they fit reserve1, the value
                    // getData returns as UserId and UserDeptId.
                    view.setReserve1(inputPerononelEntity.getRequestorUserId() + "");
                    break;

                case "UserDept":
                    view.setText(inputPerononelEntity.getRequestorDept());
                    view.setReserve1(inputPerononelEntity.getRequestorDeptId() + "");
                    break;

                case "JobTitle":
                    view.setText(inputPerononelEntity.getJobTitle());
                    view.setReserve1(inputPerononelEntity.getJobTitleCode());
                    view.setNum(inputPerononelEntity.getJobTitleLvl());
                    break;

                case "UserLevel":
                    view.setText(inputPerononelEntity.getUserLevel());
                    view.setReserve1(inputPerononelEntity.getUserLevelId());
                    // The level number arrives as text and is parsed with StringUtil.getInt, while
                    // the job-title level is stored as given.
                    view.setNum(StringUtil.getInt(inputPerononelEntity.getUserLevelNo()));
                    break;
            }
        }
    }


    //--------银行信息 start-------------------------------------------
    public void setItemData(UserBankEntity userBankEntity) {
        // Fills bank fields from the chosen account. Picker children named BankAccount get the
        // account; any other picker child gets the payee text and the whole entity, which getData
        // reads back under Payee. Every non-picker child is cast to TitleEditText.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TitleTextView) {
                if ("BankAccount".equals(((TitleTextView) layout.getChildAt(i)).getFileName())) {
                    ((TitleTextView) layout.getChildAt(i)).setText(userBankEntity.getBankAccount());
                } else {
                    ((TitleTextView) layout.getChildAt(i)).setText(userBankEntity.getPayee());
                    ((TitleTextView) layout.getChildAt(i)).setObject(userBankEntity);
                }
            } else {
                // Among edit fields only Payee, BankAccount and DepositBank are written; others
                // keep their text.
                TitleEditText view = (TitleEditText) layout.getChildAt(i);
                switch (view.getFileName()) {
                    case "Payee":
                        view.setText(userBankEntity.getPayee());
                        break;
                    case "BankAccount":
                        view.setText(userBankEntity.getBankAccount());
                        break;
                    case "DepositBank":
                        view.setText(userBankEntity.getDepositBank());
                        break;
                }
            }

        }
    }

    //币别信息 start-------------------------------------------
    public void setItemData(NewExpenseHintEntity.CurrencysEntity currencysEntity) {
        // Writes the currency's exchange rate and its name and code into the matching fields. Only
        // a picker named CurrencyCode is updated; one named Currency is left as it was.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TitleEditText) {
                TitleEditText view = (TitleEditText) layout.getChildAt(i);
                switch (view.getFileName()) {
                    case "ExchangeRate":
                        // Setting the rate fires the rate watcher, so in flow F0005_amount the
                        // host hears about the new rate at once.
                        view.setText(currencysEntity.getExchangeRate());
                        break;
                }
            } else if (layout.getChildAt(i) instanceof TitleTextView) {
                TitleTextView view = (TitleTextView) layout.getChildAt(i);
                switch (view.getFileName()) {
                    case "CurrencyCode":
                        view.setText(currencysEntity.getCurrency());
                        view.setReserve1(currencysEntity.getCurrencyCode());
                        break;
                }
            }

        }
    }


    /**
     * 以调休或补休形式结算
     *
     * @param id
     */
    public void setExchangeHoliday(int id) {
        TitleEditText titleEditText = (TitleEditText) getViewByFileName("ExchangeHoliday");
        if (titleEditText != null) {
            // Mode id 2 shows the field only when its descriptor had isShow "1"; any other id
            // hides it. For example, id 2 with isShow 0 keeps it hidden.
            if (id == 2 && "1".equals(titleEditText.getReserved1())) {//调休
                titleEditText.setVisibility(VISIBLE);
            } else {
                titleEditText.setVisibility(GONE);
            }
        }

    }

    /**
     * Returns the first edit or picker child with this field name, or null. Attachment views and
     * nested lists are skipped, so they cannot be found this way.
     */
    public View getViewByFileName(String name) {
        View view;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TitleEditText) {
                if (((TitleEditText) layout.getChildAt(i)).getFileName().equals(name)) {
                    view = (TitleEditText) layout.getChildAt(i);
                    return view;
                }
            } else if (layout.getChildAt(i) instanceof TitleTextView) {
                if (((TitleTextView) layout.getChildAt(i)).getFileName().equals(name)) {
                    view = (TitleTextView) layout.getChildAt(i);
                    return view;
                }
            }
        }

        return null;
    }
}
