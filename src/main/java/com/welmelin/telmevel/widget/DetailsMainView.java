/*
 * Shows a form section made of repeated detail rows and turns their values into column-oriented
 * payloads for submission. Each row is a DetailsItemView held in llDetails and built from a
 * template list of ViewInfoEntity by addNewItemView. A row is added blank through the add button
 * or setData, or prefilled from DetailEntity records through setData and setDetails. Each row's
 * click, delete, text-change and photo-picker events are routed back to listeners set on this
 * view, and the flowcode string selects per-flow behaviour such as which fields are zeroed on
 * delete and which field is recomputed from two others. setDetailsTitle renumbers rows and sets
 * button visibility after each add or removal, and getViewByFileName finds a row's field by file
 * name for the handlers and getters. Most getters read each row's getData map into a
 * FormDetailDataEntity whose field names and value columns line up index by index.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.GiftExpenseEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.PurchaseTplChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringChangeUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener only for the add text view; onClick ignores any other id.
 */
public class DetailsMainView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept for creating rows, starting the template chooser activity and reading strings, colors
     * and drawables long after construction.
     */
    private Context context;
    /**
     * Container of the rows. Every child is cast to DetailsItemView by the getters and handlers,
     * so adding any other kind of child here would throw ClassCastException. Child order is the
     * order of the values in every serialized column.
     */
    private LinearLayout llDetails;
    /**
     * Template of field definitions handed to each new row. initData sets it to an empty list and
     * setData replaces it, so a click on the add button before setData creates a row from an empty
     * template.
     */
    private List<ViewInfoEntity> list;
    /**
     * Only the first extra argument of a setData call is stored here. It stays null until such a
     * call and is passed unchanged to each row created later.
     */
    private List<ViewInfoEntity> sublist;
    private TextView tvAdd;
    /**
     * Set only by the AttributeSet constructor and read once by init.
     */
    private TypedArray styledAttributes;
    /**
     * Prefix for row titles. It is read only when setDetailsTitle runs, so changing it does not
     * retitle existing rows until the next add or removal.
     */
    private String title;
    /**
     * Separator strip whose visibility the constructors set from the show-top flag.
     */
    private View vTop;
    /**
     * When true, each row gets its own add action and only the last row shows its add button,
     * instead of relying on the shared tvAdd.
     */
    private boolean isSubView = false;
    /**
     * Chooses per-flow handling in the delete and recalculation handlers, which call equals on it
     * directly. The attribute and six-argument constructors turn a null value into an empty
     * string.
     */
    private String flowcode;
    /**
     * Only the value 1 changes anything: setDetailsTitle then turns the first row's delete label
     * into the template prompt. It is read at the next add or removal, not when set.
     */
    private int isPurchaseTpl;
    /**
     * Flat list of the field views of all current rows, in the order the rows were added. A row's
     * views are appended when it is added and removed again when it is deleted.
     */
    private List<View> viewList;
    private List<DetailsMainView> detailsMainViews = new ArrayList<>();
    /**
     * The listener fields below are optional. Each place that forwards an event first checks for
     * null, so an unset listener simply drops the event.
     */
    OnItemClickListener onItemClickListener;
    OnTextChangeListener onTextChangeListener;
    OnTextChangeListener2 onTextChangeListener2;
    DetailsItemView.PhotoPickerMainListener photoPickerMainListener;
    /**
     * Receives changeView(true, ...) at the end of each addNewItemView and changeView(false, ...)
     * at the start of each delete click. Both pass whatever the affected row returns from
     * getDetailsMainView.
     */
    OnItemDetailMainViewChangeListener onItemDetailMainViewChangeListener;

    /**
     * Only stores the value; row titles pick it up on the next setDetailsTitle call.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Inflates the layout and creates the lists but reads no attributes. flowcode therefore stays
     * null, and vTop and tvAdd keep the visibility the layout gives them.
     */
    public DetailsMainView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Used when the view is declared in XML. The styleable attributes supply the title, separator
     * flag, add text and flowcode.
     */
    public DetailsMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        // Read after initView because init changes vTop and tvAdd, which initView looks up.
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DetailsMainView);
        init();
    }

    /**
     * @param context
     * @param isSubView  是否是子集
     * @param isShowTop  是否显示分割条
     * @param str        标题
     * @param addText    添加文字
     * @param flowcode   需要传，有需要做处理的字段，回传前处理
     */
    public DetailsMainView(Context context, boolean isSubView, boolean isShowTop, String str, String addText, String flowcode) {
        // Programmatic constructor for nested or custom sections; it sets isSubView before
        // initView so that rows created later see the flag.
        super(context);
        this.context = context;
        this.isSubView = isSubView;
        initView(context);
        // A null or blank str leaves the title unset.
        if (!StringUtil.getInstance().isNullStr(str)) {
            setTitle(str);
        }
        // isShowTop chooses between VISIBLE and GONE for the separator, so GONE also frees the
        // space it would take.
        if (isShowTop) {
            vTop.setVisibility(VISIBLE);
        } else {
            vTop.setVisibility(GONE);
        }
        // The shared add button is always hidden in this constructor. Its text is still set below
        // when addText is non-blank, and sub-view rows carry their own add buttons through
        // setDetailsTitle.
        tvAdd.setVisibility(GONE);
        if (!StringUtil.isBlank(addText)) {
            tvAdd.setText(addText);
        }
        // Turns null into an empty string so the flowcode.equals checks in the row handlers have a
        // value to call on.
        this.flowcode = flowcode == null ? "" : flowcode;
    }

    private void init() {
        // Styleable indices as read here: 3 is the title, 2 the show-top flag (true when absent),
        // 0 the add-button text and 1 the flowcode.
        String title = styledAttributes.getString(3);
        boolean isShowTop = styledAttributes.getBoolean(2, true);
        String addText = styledAttributes.getString(0);
        flowcode = styledAttributes.getString(1);

        if (!StringUtil.getInstance().isNullStr(title)) {
            setTitle(title);
        }
        if (isShowTop) {
            vTop.setVisibility(VISIBLE);
        } else {
            vTop.setVisibility(GONE);
        }
        // Unlike the six-argument constructor, tvAdd keeps the visibility defined in the layout;
        // only its text changes.
        if (!StringUtil.isBlank(addText)) {
            tvAdd.setText(addText);
        }
        // Same null-to-empty rule as the six-argument constructor, applied to the flowcode read
        // from attributes.
        flowcode = flowcode == null ? "" : flowcode;
    }

    private void initView(Context context) {
        // Attaches the inflated layout to this view (attachToRoot true), which is why the
        // findViewById calls below succeed on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_seal_details, this, true);
        llDetails = findViewById(R.id.ll_details);
        vTop = findViewById(R.id.v_top);
        tvAdd = findViewById(R.id.tv_add);
        // Routes taps on the add text to onClick, which appends a blank row.
        tvAdd.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // The empty lists mean a tap on add, or a call to getViewList, works before any setData
        // call.
        list = new ArrayList<>();
        viewList = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Uses the current template field, so the blank row matches whatever setData last
            // supplied.
            addNewItemView(context, list);
        }
    }

    /**
     * Replaces the template and appends one blank row. Calling it twice gives two rows, since
     * earlier rows are not cleared.
     */
    public void setData(List<ViewInfoEntity> list, List<ViewInfoEntity>... sublist) {
        this.list = list;
        if (sublist != null && sublist.length > 0) {
            this.sublist = sublist[0];
        }
        // performClick runs the registered listener, so this goes through onClick and adds exactly
        // one row built from the new template.
        tvAdd.performClick();
    }

    /**
     * Replaces the template and appends one prefilled row per DetailEntity, in list order. details
     * must not be null because the for-each loop reads it directly.
     */
    public void setData(List<ViewInfoEntity> list, List<DetailEntity> details, List<ViewInfoEntity>... sublist) {
        this.list = list;
        if (sublist != null && sublist.length > 0) {
            this.sublist = sublist[0];
        }
        for (DetailEntity detailEntity : details) {
            addNewItemView(context, list, detailEntity);
        }
        // Dividers are drawn only between rows (SHOW_DIVIDER_MIDDLE). Only the prefill paths set
        // them; the blank-row setData does not.
        llDetails.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llDetails.setDividerDrawable(context.getResources().getDrawable(R.drawable.linearlayout_divider));
    }

    /**
     * Appends prefilled rows using the template from an earlier setData, or the empty list from
     * initData if none was given. Existing rows are kept.
     */
    public void setDetails(List<DetailEntity> details) {
        for (DetailEntity detailEntity : details) {
            addNewItemView(context, list, detailEntity);
        }
        llDetails.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llDetails.setDividerDrawable(context.getResources().getDrawable(R.drawable.linearlayout_divider));
    }

    /**
     * Creates one row and wires all of its callbacks back to this section. entity is empty for a
     * blank row and carries the DetailEntity for a prefilled one; list is the template the row is
     * built from and is captured by the sub-view add handler below.
     */
    public void addNewItemView(Context context, List<ViewInfoEntity> list, DetailEntity... entity) {
        // The row number passed in is the child count plus one, so the first row gets 1 and a row
        // added after two existing rows gets 3.
        DetailsItemView detailsItemView = new DetailsItemView(context, llDetails.getChildCount() + 1,
                flowcode == null ? "" : flowcode, list, sublist, isSubView, entity);
        detailsItemView.setFlowCode(flowcode == null ? "" : flowcode);
        // Added before setDetailsTitle so that the renumbering and button visibility include the
        // new row.
        llDetails.addView(detailsItemView);
        setDetailsTitle();
        // Registers the row's field views in the shared flat list, which the delete handler later
        // prunes.
        viewList.addAll(detailsItemView.getViewList());
        // Forwards a row field click with its item number and position to the section's listener.
        detailsItemView.setOnItemClickListener(new DetailsItemView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView titleTextView, String itemNo, int pos) {
                if (onItemClickListener != null)
                    onItemClickListener.setViewOnClick(titleTextView, itemNo, pos);
            }
        });
        // Delete handler. Whether it removes the row or opens the template chooser is decided when
        // the tap happens, not when the row was created.
        detailsItemView.getTvDelete().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal notice is sent before the branch below, so it also goes out in the
                // first-row case where nothing is removed.
                if (onItemDetailMainViewChangeListener != null) {
                    onItemDetailMainViewChangeListener.changeView(false, detailsItemView.getDetailsMainView());
                }
                // Identity check against the current first child. The first row is never removed
                // here; its delete label starts PurchaseTplChooseActivity instead. After earlier
                // rows are deleted, whichever row becomes first takes on this behaviour.
                if (detailsItemView == llDetails.getChildAt(0)) {
                    context.startActivity(new Intent(context, PurchaseTplChooseActivity.class));
                } else {
                    // Before removal, known numeric fields are set to "0" while the row is still
                    // attached. If setText fires the row's text-change callback, the summing
                    // handler below then counts this row as zero. These names must belong to
                    // TitleEditText fields, because the match is cast to TitleEditText.
                    if (DetailsMainView.this.getViewByFileName(detailsItemView, "Price") != null) {
                        ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Price")).setText("0");
                    }
                    if (DetailsMainView.this.getViewByFileName(detailsItemView, "OverTime") != null) {
                        ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "OverTime")).setText("0");
                    }
                    if (DetailsMainView.this.getViewByFileName(detailsItemView, "ExchangeHoliday") != null) {
                        ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "ExchangeHoliday")).setText("0");
                    }
                    if (DetailsMainView.this.getViewByFileName(detailsItemView, "BudgetAmt") != null) {
                        ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "BudgetAmt")).setText("0");
                    }
                    // Amount is zeroed only for flows F0023, F0024, F0007 and F0029; in other
                    // flows it keeps its value until the row is detached.
                    if ((flowcode.equals("F0023") || flowcode.equals("F0024") || flowcode.equals("F0007") || flowcode.equals("F0029"))
                            && DetailsMainView.this.getViewByFileName(detailsItemView, "Amount") != null) {
                        ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Amount")).setText("0");
                    }
                    // Removes the row, drops its views from viewList, then renumbers. Deleting the
                    // second of three rows titled T(1), T(2), T(3) leaves T(1) and T(2).
                    llDetails.removeView(detailsItemView);
                    viewList.removeAll(detailsItemView.getViewList());
                    setDetailsTitle();
                }
            }
        });
        // Recomputes a cross-row total whenever a row's edit field changes. It walks every row's
        // layout and feeds each TitleEditText whose file name equals the edited field's into
        // BigDecimalUtil.add, starting from an empty string. Rows with Amount "10", "", "5" are
        // all passed through add in row order, and the final accumulator goes to the listener
        // together with the edited field. Children of other types are ignored.
        detailsItemView.setOnTextChangeListener(new DetailsItemView.OnTextChangeListener() {
            @Override
            public void onTextChange(TitleEditText titleEditText) {
                String countStr = "";
                for (int i = 0; i < llDetails.getChildCount(); i++) {
                    for (int j = 0; j < ((DetailsItemView) llDetails.getChildAt(i)).getLayout().getChildCount(); j++) {
                        if (((DetailsItemView) llDetails.getChildAt(i)).getLayout().getChildAt(j) instanceof TitleEditText &&
                                (((TitleEditText) ((DetailsItemView) llDetails.getChildAt(i)).getLayout().getChildAt(j)).getFileName()).equals(titleEditText.getFileName())) {
                            countStr = BigDecimalUtil.add(countStr, ((TitleEditText) ((DetailsItemView) llDetails.getChildAt(i)).getLayout().getChildAt(j)).getText());
                        }
                    }
                }
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(titleEditText, countStr);
                }
            }
        });
        // Recalculates one field of the same row from two others, chosen by flowcode. Only one
        // branch runs, and flows other than the four below leave the row untouched. Each branch
        // needs all three fields present in the row; otherwise nothing happens.
        detailsItemView.setOnTextChangeListener2(titleEditText -> {
            // F0005: Price is set to BigDecimalUtil.multiply of the Qty text and the Amount text.
            if (flowcode.equals("F0005")) {
                if (DetailsMainView.this.getViewByFileName(detailsItemView, "Qty") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "Amount") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "Price") != null) {
                    ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Price")).setText(BigDecimalUtil.multiply(((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Qty")).getText(), ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Amount")).getText()));
                }
            } else if (flowcode.equals("F0007") || flowcode.equals("F0029")) {
                // F0007 and F0029: Amount is set from multiply(Qty, Price); for example Qty "3"
                // and Price "2.5" are passed in that order and the result is written into Amount.
                if (DetailsMainView.this.getViewByFileName(detailsItemView, "Qty") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "Price") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "Amount") != null) {
                    ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Amount")).setText(BigDecimalUtil.multiply(((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Qty")).getText(), ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Price")).getText()));
                }
            } else if (flowcode.equals("F0013")) {
                // F0013: ExclTax is set to BigDecimalUtil.subtract(TotalAmount, Tax), with the
                // total as the first operand.
                if (DetailsMainView.this.getViewByFileName(detailsItemView, "TotalAmount") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "Tax") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "ExclTax") != null) {
                    ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "ExclTax")).setText(BigDecimalUtil.subtract(((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "TotalAmount")).getText(), ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Tax")).getText()));
                }
            } else if (flowcode.equals("F0005_amount")) {
                // F0005_amount: LocalCyAmount is set from multiply(Amount, ExchangeRate).
                if (DetailsMainView.this.getViewByFileName(detailsItemView, "Amount") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "ExchangeRate") != null
                        && DetailsMainView.this.getViewByFileName(detailsItemView, "LocalCyAmount") != null) {
                    ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "LocalCyAmount")).setText(BigDecimalUtil.multiply(((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "Amount")).getText(), ((TitleEditText) DetailsMainView.this.getViewByFileName(detailsItemView, "ExchangeRate")).getText()));
                }
            }
        });
        // Passes the row's attachment picker up so that the host can start picking for that
        // specific view.
        detailsItemView.setPhotoPickerMainListener(new DetailsItemView.PhotoPickerMainListener() {
            @Override
            public void pickerView(PhotoPickerAndFileView photoPickerAndFileView) {
                if (photoPickerMainListener != null) {
                    photoPickerMainListener.pickerView(photoPickerAndFileView);
                }
            }
        });
        // Sub-view rows carry their own add action in place of the shared button.
        if (isSubView) {
            detailsItemView.setOnItemAddListener(() -> {
                // Uses the template captured when this row was created, which can differ from the
                // list field if setData ran later.
                addNewItemView(context, list);
                //原来的添加按钮先隐藏
                if (llDetails.getChildCount() > 1) {
                    for (int k = 0; k < llDetails.getChildCount() - 1; k++) {
                        DetailsItemView detailsItemView1 = (DetailsItemView) llDetails.getChildAt(k);
                        if (detailsItemView1.getTvAdd() != null) {
                            detailsItemView1.getTvAdd().setVisibility(GONE);
                        }
                    }
                }
            });
            // Renumbers again after the add listener is attached; the result is the same titles
            // and visibility as the earlier call.
            setDetailsTitle();
        }
        // Reports the new row and its nested section only after all of its wiring is in place.
        if (onItemDetailMainViewChangeListener != null) {
            onItemDetailMainViewChangeListener.changeView(true, detailsItemView.getDetailsMainView());
        }
    }

    /**
     * Retitles every row and sets its delete and add buttons. With title "Fee", a single row is
     * titled "Fee"; with three rows they become "Fee(1)", "Fee(2)" and "Fee(3)". Later rows get a
     * visible gray delete label, while the first row's label depends on isPurchaseTpl.
     */
    private void setDetailsTitle() {
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                // The first row gets a numeric suffix only when there is more than one row.
                if (i == 0) {
                    ((DetailsItemView) llDetails.getChildAt(i)).setTitle(title + (llDetails.getChildCount() == 1 ? "" : "(" + (i + 1) + ")"));
                    // With isPurchaseTpl 1, the first row's delete label becomes the blue template
                    // prompt, which the delete handler answers by opening the chooser. Otherwise
                    // the label is INVISIBLE, so it keeps its space but cannot be tapped.
                    if (isPurchaseTpl == 1) {
                        ((DetailsItemView) llDetails.getChildAt(0)).getTvDelete().setText(R.string.qingxuanzecaigoumuban);
                        ((DetailsItemView) llDetails.getChildAt(0)).getTvDelete().setTextColor(getResources().getColor(R.color.menu_text_blue));
                        ((DetailsItemView) llDetails.getChildAt(0)).getTvDelete().setVisibility(VISIBLE);
                    } else {
                        ((DetailsItemView) llDetails.getChildAt(0)).getTvDelete().setVisibility(INVISIBLE);
                    }
                } else {
                    ((DetailsItemView) llDetails.getChildAt(i)).getTvDelete().setVisibility(VISIBLE);
                    ((DetailsItemView) llDetails.getChildAt(i)).setTitle(title + "(" + (i + 1) + ")");
                    ((DetailsItemView) llDetails.getChildAt(i)).getTvDelete().setTextColor(getResources().getColor(R.color.common_gray));
                }
                // For sub-views only the last row shows an add button; this runs on every row, so
                // the button always follows the end of the list after adds and removals.
                if (isSubView) {
                    if (i == llDetails.getChildCount() - 1) {
                        ((DetailsItemView) llDetails.getChildAt(i)).getTvAdd().setVisibility(VISIBLE);
                    } else {
                        ((DetailsItemView) llDetails.getChildAt(i)).getTvAdd().setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * Exposes the row container; getContractExpTypeDetail reads nested sections through it.
     */
    public LinearLayout getLlDetails() {
        return llDetails;
    }

    /**
     * Returns the field itself, so a caller's changes to the list also change this section's list.
     */
    public List<View> getViewList() {
        return viewList;
    }

    /**
     * Takes effect at the next add or removal, when setDetailsTitle reads it.
     */
    public void setIsPurchaseTpl(int isPurchaseTpl) {
        this.isPurchaseTpl = isPurchaseTpl;
    }

    public List<DetailsMainView> getDetailsMainViews() {
        return detailsMainViews;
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

    public void setPhotoPickerMainListener(DetailsItemView.PhotoPickerMainListener photoPickerMainListener) {
        this.photoPickerMainListener = photoPickerMainListener;
    }

    /**
     * Set this before rows are added if the host must see the changeView(true, ...) notices for
     * those rows.
     */
    public void setOnItemDetailMainViewChangeListener(OnItemDetailMainViewChangeListener onItemDetailMainViewChangeListener) {
        this.onItemDetailMainViewChangeListener = onItemDetailMainViewChangeListener;
    }

    /**
     * 根据子expand中的fileName定位部分视图
     *
     * @param detailsItemView
     * @param fileName
     */
    public View getViewByFileName(DetailsItemView detailsItemView, String fileName) {
        for (int i = 0; i < detailsItemView.getLayout().getChildCount(); i++) {
            if (detailsItemView.getLayout().getChildAt(i) instanceof TitleEditText) {
                if (((TitleEditText) detailsItemView.getLayout().getChildAt(i)).getFileName().equals(fileName)) {
                    return (TitleEditText) detailsItemView.getLayout().getChildAt(i);
                }
            } else if (detailsItemView.getLayout().getChildAt(i) instanceof TitleTextView) {
                if (((TitleTextView) detailsItemView.getLayout().getChildAt(i)).getFileName().equals(fileName)) {
                    return (TitleTextView) detailsItemView.getLayout().getChildAt(i);
                }
            } else if (detailsItemView.getLayout().getChildAt(i) instanceof PhotoPickerAndFileView && "Attachments".equals(fileName)) {
                return (PhotoPickerAndFileView) detailsItemView.getLayout().getChildAt(i);
            }
        }
        return null;
    }

    /**
     * 根据主expand中的fileName定位部分视图
     *
     * @param fileName
     */
    public List<View> getViewsByFileName(String fileName) {
        // Collects one entry per row in row order, including null for rows without the field, so
        // index i always refers to row i.
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < llDetails.getChildCount(); i++) {
            viewList.add(getViewByFileName((DetailsItemView) llDetails.getChildAt(i), fileName));
        }
        return viewList;
    }

    /**
     * 将相应的数据清空
     *
     * @param fileName
     */
    public void cleanValueByFileName(String fileName) {
        // Only acts when fileName is "ExpenseCode". It clears text, expense type and right
        // drawable of each TitleTextView match; null entries from rows without the field fail the
        // instanceof test and are skipped.
        List<View> list = getViewsByFileName(fileName);
        for (View view : list) {
            if (view instanceof TitleTextView) {
                if (fileName.equals("ExpenseCode")) {
                    ((TitleTextView) view).setText("");
                    ((TitleTextView) view).setFeeExpenseType(null);
                    ((TitleTextView) view).setNodrawRight();
                }
            }
        }
    }

    public String[] getCostTypeAmount() {
        // Index 0 collects rows whose CostType reserve is not "1", and index 1 collects rows where
        // it is "1". Both start from "0" and are accumulated with BigDecimalUtil.add.
        String[] amount = new String[]{"0", "0"};
        for (int i = 0; i < llDetails.getChildCount(); i++) {
            // Rows lacking either a CostType or an Amount field are skipped. For rows with reserve
            // values "1", "0" and "1", rows 1 and 3 feed index 1 and row 2 feeds index 0.
            if (getViewByFileName((DetailsItemView) llDetails.getChildAt(i), "CostType") != null
                    && getViewByFileName((DetailsItemView) llDetails.getChildAt(i), "Amount") != null) {
                // CostType must be a TitleTextView and Amount a TitleEditText, given the casts
                // below.
                if (((TitleTextView) getViewByFileName((DetailsItemView) llDetails.getChildAt(i), "CostType"))
                        .getReserve1().equals("1")) {
                    amount[1] = BigDecimalUtil.add(amount[1], ((TitleEditText) getViewByFileName
                            ((DetailsItemView) llDetails.getChildAt(i), "Amount")).getText());
                } else {
                    amount[0] = BigDecimalUtil.add(amount[0], ((TitleEditText) getViewByFileName
                            ((DetailsItemView) llDetails.getChildAt(i), "Amount")).getText());
                }
            }
        }
        return amount;
    }

    /**
     * One entry per row in row order. A row without an attachment view contributes null, because
     * getViewByFileName returns null and casting null succeeds.
     */
    public List<PhotoPickerAndFileView> getPpfv() {
        List<PhotoPickerAndFileView> ppfvViews = new ArrayList<>();
        for (int i = 0; i < llDetails.getChildCount(); i++) {
            ppfvViews.add((PhotoPickerAndFileView) getViewByFileName((DetailsItemView) llDetails.getChildAt(i), "Attachments"));
        }
        return ppfvViews;
    }

    /**
     * Builds the Sa_SealDetail payload: three columns parallel to the three field names, one value
     * per row. A blank SealTypeId becomes "0", a blank SealType "", and a blank Qty null.
     */
    public FormDetailDataEntity getSealDetailData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_SealDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("SealTypeId");
        fieldNames.add("SealType");
        fieldNames.add("Qty");
        formDetailDataEntity.setFieldNames(fieldNames);
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> SealTypeIds = new ArrayList<>();
        List<Object> SealTypes = new ArrayList<>();
        List<Object> Qtys = new ArrayList<>();
        // With no rows, the three column lists are still added, just empty.
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                SealTypeIds.add(StringUtil.isBlank(data.get("SealTypeId")) ? "0" : data.get("SealTypeId"));
                SealTypes.add(StringUtil.isBlank(data.get("SealType")) ? "" : data.get("SealType"));
                Qtys.add(StringUtil.isBlank(data.get("Qty")) ? null : data.get("Qty"));
            }
        }
        // Column order here must match the field-name order above, since the two lists are paired
        // by index.
        fieldDetailObjs.add(SealTypeIds);
        fieldDetailObjs.add(SealTypes);
        fieldDetailObjs.add(Qtys);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Builds Sa_OvertimeDetail with eight columns in field-name order. Blank dates, OverTime and
     * ExchangeHoliday become null, while blank Type, AccountingMode and Reason become "".
     */
    public FormDetailDataEntity getOverTimeData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_OvertimeDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Type");
        fieldNames.add("FromDate");
        fieldNames.add("ToDate");
        fieldNames.add("OverTime");
        fieldNames.add("Reason");
        fieldNames.add("AccountingModeId");
        fieldNames.add("AccountingMode");
        fieldNames.add("ExchangeHoliday");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Types = new ArrayList<>();
        List<Object> AccountingModeIds = new ArrayList<>();
        List<Object> AccountingModes = new ArrayList<>();
        List<Object> FromDates = new ArrayList<>();
        List<Object> ToDates = new ArrayList<>();
        List<Object> OverTimes = new ArrayList<>();
        List<Object> Reasons = new ArrayList<>();
        List<Object> ExchangeHolidays = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                // A non-blank Type is passed through StringChangeUtil.getOverTimeType with the
                // context before it is stored; a blank one is stored as "".
                Types.add(StringUtil.isBlank(data.get("Type")) ? "" : StringChangeUtil.getOverTimeType(context, data.get("Type")));
                FromDates.add(StringUtil.isBlank(data.get("FromDate")) ? null : data.get("FromDate"));
                // AccountingModeId is not checked for blanks here; StringUtil.getIntString handles
                // every value, blank or not.
                AccountingModeIds.add(StringUtil.getIntString(data.get("AccountingModeId")));
                AccountingModes.add(StringUtil.isBlank(data.get("AccountingMode")) ? "" : data.get("AccountingMode"));
                ToDates.add(StringUtil.isBlank(data.get("ToDate")) ? null : data.get("ToDate"));
                OverTimes.add(StringUtil.isBlank(data.get("OverTime")) ? null : data.get("OverTime"));
                Reasons.add(StringUtil.isBlank(data.get("Reason")) ? "" : data.get("Reason"));
                ExchangeHolidays.add(StringUtil.isBlank(data.get("ExchangeHoliday")) ? null : data.get("ExchangeHoliday"));
            }
        }
        // Columns are appended in the same order as fieldNames even though the lists were declared
        // in a different order.
        fieldDetailObjs.add(Types);
        fieldDetailObjs.add(FromDates);
        fieldDetailObjs.add(ToDates);
        fieldDetailObjs.add(OverTimes);
        fieldDetailObjs.add(Reasons);
        fieldDetailObjs.add(AccountingModeIds);
        fieldDetailObjs.add(AccountingModes);
        fieldDetailObjs.add(ExchangeHolidays);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Builds Sa_MeetingDetail with Subject, Spokesman and Remark per row; each blank value becomes
     * "".
     */
    public FormDetailDataEntity getMeetingData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_MeetingDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Subject");
        fieldNames.add("Spokesman");
        fieldNames.add("Remark");
        formDetailDataEntity.setFieldNames(fieldNames);
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Subjects = new ArrayList<>();
        List<Object> Spokesmans = new ArrayList<>();
        List<Object> Remarks = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Subjects.add(StringUtil.isBlank(data.get("Subject")) ? "" : data.get("Subject"));
                Spokesmans.add(StringUtil.isBlank(data.get("Spokesman")) ? "" : data.get("Spokesman"));
                Remarks.add(StringUtil.isBlank(data.get("Remark")) ? "" : data.get("Remark"));
            }
        }
        fieldDetailObjs.add(Subjects);
        fieldDetailObjs.add(Spokesmans);
        fieldDetailObjs.add(Remarks);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Builds Sa_PurchaseDetail with seventeen parallel columns. Blank ids, Qty, Amount and Price
     * become "0"; blank text fields become "".
     */
    public FormDetailDataEntity getPurchaseData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_PurchaseDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("PurchaseType");
        fieldNames.add("Name");
        fieldNames.add("Code");
        fieldNames.add("Brand");
        fieldNames.add("ItemId");
        fieldNames.add("ItemCatId");
        fieldNames.add("ItemCatName");
        fieldNames.add("Size");
        fieldNames.add("Qty");
        fieldNames.add("Unit");
        fieldNames.add("Amount");
        fieldNames.add("Price");
        fieldNames.add("Remark");
        fieldNames.add("SupplierId");
        fieldNames.add("SupplierName");
        fieldNames.add("TplId");
        fieldNames.add("TplName");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> PurchaseTypes = new ArrayList<>();
        List<Object> Names = new ArrayList<>();
        List<Object> Codes = new ArrayList<>();
        List<Object> Brands = new ArrayList<>();
        List<Object> ItemIds = new ArrayList<>();
        List<Object> ItemCatIds = new ArrayList<>();
        List<Object> ItemCatNames = new ArrayList<>();
        List<Object> Sizes = new ArrayList<>();
        List<Object> Qtys = new ArrayList<>();
        List<Object> Units = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        List<Object> Prices = new ArrayList<>();
        List<Object> Remarks = new ArrayList<>();
        List<Object> SupplierIds = new ArrayList<>();
        List<Object> SupplierNames = new ArrayList<>();
        List<Object> TplIds = new ArrayList<>();
        List<Object> TplNames = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                PurchaseTypes.add(StringUtil.isBlank(data.get("PurchaseType")) ? "" : data.get("PurchaseType"));
                Names.add(StringUtil.isBlank(data.get("Name")) ? "" : data.get("Name"));
                Codes.add(StringUtil.isBlank(data.get("Code")) ? "" : data.get("Code"));
                Brands.add(StringUtil.isBlank(data.get("Brand")) ? "" : data.get("Brand"));
                ItemIds.add(StringUtil.isBlank(data.get("ItemId")) ? "0" : data.get("ItemId"));
                ItemCatIds.add(StringUtil.isBlank(data.get("ItemCatId")) ? "0" : data.get("ItemCatId"));
                ItemCatNames.add(StringUtil.isBlank(data.get("ItemCatName")) ? "" : data.get("ItemCatName"));
                Sizes.add(StringUtil.isBlank(data.get("Size")) ? "" : data.get("Size"));
                Qtys.add(StringUtil.isBlank(data.get("Qty")) ? "0" : data.get("Qty"));
                Units.add(StringUtil.isBlank(data.get("Unit")) ? "" : data.get("Unit"));
                Amounts.add(StringUtil.isBlank(data.get("Amount")) ? "0" : data.get("Amount"));
                Prices.add(StringUtil.isBlank(data.get("Price")) ? "0" : data.get("Price"));
                Remarks.add(StringUtil.isBlank(data.get("Remark")) ? "" : data.get("Remark"));
                SupplierIds.add(StringUtil.isBlank(data.get("SupplierId")) ? "0" : data.get("SupplierId"));
                SupplierNames.add(StringUtil.isBlank(data.get("SupplierName")) ? "" : data.get("SupplierName"));
                TplIds.add(StringUtil.isBlank(data.get("TplId")) ? "0" : data.get("TplId"));
                TplNames.add(StringUtil.isBlank(data.get("TplName")) ? "" : data.get("TplName"));
            }
        }
        // Appended in exactly the field-name order, PurchaseType through TplName; inserting a
        // field means adding it at the same position in both lists.
        fieldDetailObjs.add(PurchaseTypes);
        fieldDetailObjs.add(Names);
        fieldDetailObjs.add(Codes);
        fieldDetailObjs.add(Brands);
        fieldDetailObjs.add(ItemIds);
        fieldDetailObjs.add(ItemCatIds);
        fieldDetailObjs.add(ItemCatNames);
        fieldDetailObjs.add(Sizes);
        fieldDetailObjs.add(Qtys);
        fieldDetailObjs.add(Units);
        fieldDetailObjs.add(Amounts);
        fieldDetailObjs.add(Prices);
        fieldDetailObjs.add(Remarks);
        fieldDetailObjs.add(SupplierIds);
        fieldDetailObjs.add(SupplierNames);
        fieldDetailObjs.add(TplIds);
        fieldDetailObjs.add(TplNames);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * tableName自定义
     *
     * @param tableName
     * @return
     */
    public FormDetailDataEntity getFeeData(String tableName) {
        // The caller chooses the table name; the columns are the eight expense fields. A blank
        // Amount becomes "0" and other blanks become "".
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ExpenseCode");
        fieldNames.add("ExpenseType");
        fieldNames.add("ExpenseIcon");
        fieldNames.add("ExpenseCatCode");
        fieldNames.add("ExpenseCat");
        fieldNames.add("ExpenseDesc");
        fieldNames.add("Amount");
        fieldNames.add("Remark");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> ExpenseCodes = new ArrayList<>();
        List<Object> ExpenseTypes = new ArrayList<>();
        List<Object> ExpenseIcons = new ArrayList<>();
        List<Object> ExpenseCatCodes = new ArrayList<>();
        List<Object> ExpenseCats = new ArrayList<>();
        List<Object> ExpenseDescs = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        List<Object> Remarks = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                ExpenseCodes.add(StringUtil.isBlank(data.get("ExpenseCode")) ? "" : data.get("ExpenseCode"));
                ExpenseTypes.add(StringUtil.isBlank(data.get("ExpenseType")) ? "" : data.get("ExpenseType"));
                ExpenseIcons.add(StringUtil.isBlank(data.get("ExpenseIcon")) ? "" : data.get("ExpenseIcon"));
                // ExpenseCat is collected before ExpenseCatCode, but the columns are appended in
                // field-name order below, so the pairing still holds.
                ExpenseCats.add(StringUtil.isBlank(data.get("ExpenseCat")) ? "" : data.get("ExpenseCat"));
                ExpenseCatCodes.add(StringUtil.isBlank(data.get("ExpenseCatCode")) ? "" : data.get("ExpenseCatCode"));
                ExpenseDescs.add(StringUtil.isBlank(data.get("ExpenseDesc")) ? "" : data.get("ExpenseDesc"));
                Amounts.add(StringUtil.isBlank(data.get("Amount")) ? "0" : data.get("Amount"));
                Remarks.add(StringUtil.isBlank(data.get("Remark")) ? "" : data.get("Remark"));
            }
        }
        fieldDetailObjs.add(ExpenseCodes);
        fieldDetailObjs.add(ExpenseTypes);
        fieldDetailObjs.add(ExpenseIcons);
        fieldDetailObjs.add(ExpenseCatCodes);
        fieldDetailObjs.add(ExpenseCats);
        fieldDetailObjs.add(ExpenseDescs);
        fieldDetailObjs.add(Amounts);
        fieldDetailObjs.add(Remarks);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Builds Sa_EntertainmentVisitor. A blank Name becomes null, blank BudgetAmt and CostCenterId
     * become "0", and other blanks become "".
     */
    public FormDetailDataEntity getVisitorData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_EntertainmentVisitor");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Name");
        fieldNames.add("JobTitle");
        fieldNames.add("Department");
        fieldNames.add("BudgetAmt");
        fieldNames.add("CostCenter");
        fieldNames.add("CostCenterId");
        fieldNames.add("LeaveDate");
        fieldNames.add("VisitDate");
        fieldNames.add("Remark");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Names = new ArrayList<>();
        List<Object> JobTitles = new ArrayList<>();
        List<Object> Departments = new ArrayList<>();
        List<Object> BudgetAmts = new ArrayList<>();
        List<Object> CostCenters = new ArrayList<>();
        List<Object> CostCenterIds = new ArrayList<>();
        List<Object> LeaveDates = new ArrayList<>();
        List<Object> VisitDates = new ArrayList<>();
        List<Object> Remarks = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Names.add(StringUtil.isBlank(data.get("Name")) ? null : data.get("Name"));
                JobTitles.add(StringUtil.isBlank(data.get("JobTitle")) ? "" : data.get("JobTitle"));
                Departments.add(StringUtil.isBlank(data.get("Department")) ? "" : data.get("Department"));
                BudgetAmts.add(StringUtil.isBlank(data.get("BudgetAmt")) ? "0" : data.get("BudgetAmt"));
                CostCenters.add(StringUtil.isBlank(data.get("CostCenter")) ? "" : data.get("CostCenter"));
                CostCenterIds.add(StringUtil.isBlank(data.get("CostCenterId")) ? "0" : data.get("CostCenterId"));
                LeaveDates.add(StringUtil.isBlank(data.get("LeaveDate")) ? "" : data.get("LeaveDate"));
                VisitDates.add(StringUtil.isBlank(data.get("VisitDate")) ? "" : data.get("VisitDate"));
                Remarks.add(StringUtil.isBlank(data.get("Remark")) ? "" : data.get("Remark"));
            }
        }
        fieldDetailObjs.add(Names);
        fieldDetailObjs.add(JobTitles);
        fieldDetailObjs.add(Departments);
        fieldDetailObjs.add(BudgetAmts);
        fieldDetailObjs.add(CostCenters);
        fieldDetailObjs.add(CostCenterIds);
        fieldDetailObjs.add(LeaveDates);
        fieldDetailObjs.add(VisitDates);
        fieldDetailObjs.add(Remarks);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Builds Sa_EntertainmentPlan. A blank EntertainDate becomes null; blank address and content
     * become "".
     */
    public FormDetailDataEntity getFeePlanData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_EntertainmentPlan");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("EntertainDate");
        fieldNames.add("EntertainAddr");
        fieldNames.add("EntertainContent");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> EntertainDates = new ArrayList<>();
        List<Object> EntertainAddrs = new ArrayList<>();
        List<Object> EntertainContents = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                EntertainDates.add(StringUtil.isBlank(data.get("EntertainDate")) ? null : data.get("EntertainDate"));
                EntertainAddrs.add(StringUtil.isBlank(data.get("EntertainAddr")) ? "" : data.get("EntertainAddr"));
                EntertainContents.add(StringUtil.isBlank(data.get("EntertainContent")) ? "" : data.get("EntertainContent"));
            }
        }
        fieldDetailObjs.add(EntertainDates);
        fieldDetailObjs.add(EntertainAddrs);
        fieldDetailObjs.add(EntertainContents);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Contact rows under a caller-given table name; all text fields default to "".
     */
    public FormDetailDataEntity getSupplierContract(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Name");
        fieldNames.add("Sex");
        fieldNames.add("Dept");
        fieldNames.add("JobTitle");
        fieldNames.add("Tel");
        fieldNames.add("Email");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Names = new ArrayList<>();
        List<Object> Sexs = new ArrayList<>();
        List<Object> Depts = new ArrayList<>();
        List<Object> JobTitles = new ArrayList<>();
        List<Object> Tels = new ArrayList<>();
        List<Object> Emails = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Names.add(StringUtil.isBlank(data.get("Name")) ? "" : data.get("Name"));
                // Sex is encoded: blank gives "0", text equal to the boy string resource gives
                // "1", and any other text gives "2".
                Sexs.add(StringUtil.isBlank(data.get("Sex")) ? "0" : data.get("Sex").equals(context.getString(R.string.boy)) ? "1" : "2");
                Depts.add(StringUtil.isBlank(data.get("Dept")) ? "" : data.get("Dept"));
                JobTitles.add(StringUtil.isBlank(data.get("JobTitle")) ? "" : data.get("JobTitle"));
                Tels.add(StringUtil.isBlank(data.get("Tel")) ? "" : data.get("Tel"));
                Emails.add(StringUtil.isBlank(data.get("Email")) ? "" : data.get("Email"));
            }
        }
        fieldDetailObjs.add(Names);
        fieldDetailObjs.add(Sexs);
        fieldDetailObjs.add(Depts);
        fieldDetailObjs.add(JobTitles);
        fieldDetailObjs.add(Tels);
        fieldDetailObjs.add(Emails);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Settlement rows under a caller-given table name. A blank ExchangeRate becomes "", while
     * PmtMethodId and Amount are both passed through StringUtil.getIntString.
     */
    public FormDetailDataEntity getExpenseSettle(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Currency");
        fieldNames.add("CurrencyCode");
        fieldNames.add("ExchangeRate");
        fieldNames.add("PmtMethodId");
        fieldNames.add("PmtMethod");
        fieldNames.add("Amount");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Currencys = new ArrayList<>();
        List<Object> CurrencyCodes = new ArrayList<>();
        List<Object> ExchangeRates = new ArrayList<>();
        List<Object> PmtMethodIds = new ArrayList<>();
        List<Object> PmtMethods = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Currencys.add(StringUtil.isBlank(data.get("Currency")) ? "" : data.get("Currency"));
                CurrencyCodes.add(StringUtil.isBlank(data.get("CurrencyCode")) ? "" : data.get("CurrencyCode"));
                ExchangeRates.add(StringUtil.isBlank(data.get("ExchangeRate")) ? "" : data.get("ExchangeRate"));
                PmtMethodIds.add(StringUtil.getIntString(data.get("PmtMethodId")));
                PmtMethods.add(StringUtil.isBlank(data.get("PmtMethod")) ? "" : data.get("PmtMethod"));
                Amounts.add(StringUtil.getIntString(data.get("Amount")));
            }
        }
        fieldDetailObjs.add(Currencys);
        fieldDetailObjs.add(CurrencyCodes);
        fieldDetailObjs.add(ExchangeRates);
        fieldDetailObjs.add(PmtMethodIds);
        fieldDetailObjs.add(PmtMethods);
        fieldDetailObjs.add(Amounts);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Staff rows under a caller-given table name. Text fields are copied as getData returns them,
     * possibly null, and id and level fields go through StringUtil.getIntString.
     */
    public FormDetailDataEntity getEmloyeeStaff(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("UserId");
        fieldNames.add("UserName");
        fieldNames.add("UserDeptId");
        fieldNames.add("UserDept");
        fieldNames.add("JobTitleCode");
        fieldNames.add("JobTitle");
        fieldNames.add("JobTitleLvl");
        fieldNames.add("UserLevelId");
        fieldNames.add("UserLevel");
        fieldNames.add("UserLevelNo");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> UserNames = new ArrayList<>();
        List<Object> UserIds = new ArrayList<>();
        List<Object> UserDeptIds = new ArrayList<>();
        List<Object> UserDepts = new ArrayList<>();
        List<Object> JobTitleCodes = new ArrayList<>();
        List<Object> JobTitles = new ArrayList<>();
        List<Object> JobTitleLvls = new ArrayList<>();
        List<Object> UserLevelIds = new ArrayList<>();
        List<Object> UserLevels = new ArrayList<>();
        List<Object> UserLevelNos = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                UserNames.add(data.get("UserName"));
                UserIds.add(StringUtil.getIntString(data.get("UserId")));
                UserDepts.add(data.get("UserDept"));
                UserDeptIds.add(StringUtil.getIntString(data.get("UserDeptId")));
                JobTitles.add(data.get("JobTitle"));
                JobTitleCodes.add(data.get("JobTitleCode"));
                JobTitleLvls.add(StringUtil.getIntString(data.get("JobTitleLvl")));
                UserLevels.add(data.get("UserLevel"));
                UserLevelIds.add(StringUtil.getIntString(data.get("UserLevelId")));
                UserLevelNos.add(StringUtil.getIntString(data.get("UserLevelNo")));
            }
        }
        // UserIds is appended first to match fieldNames, even though names were collected first in
        // the loop.
        fieldDetailObjs.add(UserIds);
        fieldDetailObjs.add(UserNames);
        fieldDetailObjs.add(UserDeptIds);
        fieldDetailObjs.add(UserDepts);
        fieldDetailObjs.add(JobTitleCodes);
        fieldDetailObjs.add(JobTitles);
        fieldDetailObjs.add(JobTitleLvls);
        fieldDetailObjs.add(UserLevelIds);
        fieldDetailObjs.add(UserLevels);
        fieldDetailObjs.add(UserLevelNos);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Copies StdType, Standard, ActualExecution and Reason exactly as getData returns them, with
     * no blank handling.
     */
    public FormDetailDataEntity getOverStd(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("StdType");
        fieldNames.add("Standard");
        fieldNames.add("ActualExecution");
        fieldNames.add("Reason");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> StdTypes = new ArrayList<>();
        List<Object> Standards = new ArrayList<>();
        List<Object> ActualExecutions = new ArrayList<>();
        List<Object> Reasons = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                StdTypes.add(data.get("StdType"));
                Standards.add(data.get("Standard"));
                ActualExecutions.add(data.get("ActualExecution"));
                Reasons.add(data.get("Reason"));
            }
        }
        fieldDetailObjs.add(StdTypes);
        fieldDetailObjs.add(Standards);
        fieldDetailObjs.add(ActualExecutions);
        fieldDetailObjs.add(Reasons);
        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }

    /**
     * Bank rows under a caller-given table name. Unlike the other builders, it returns null when
     * there are no rows instead of an entity with empty columns.
     */
    public FormDetailDataEntity getUserBank(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Amount");
        fieldNames.add("DepositBank");
        fieldNames.add("BankAccount");
        fieldNames.add("Payee");
        fieldNames.add("BankNo");
        fieldNames.add("BankCode");
        fieldNames.add("CNAPS");
        fieldNames.add("BankOutlets");
        fieldNames.add("BankProvinceCode");
        fieldNames.add("BankProvince");
        fieldNames.add("BankCityCode");
        fieldNames.add("BankCity");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        List<Object> DepositBanks = new ArrayList<>();
        List<Object> BankAccounts = new ArrayList<>();
        List<Object> Payees = new ArrayList<>();
        List<Object> BankNos = new ArrayList<>();
        List<Object> BankCodes = new ArrayList<>();
        List<Object> CNAPSs = new ArrayList<>();
        List<Object> BankOutletss = new ArrayList<>();
        List<Object> BankProvinceCodes = new ArrayList<>();
        List<Object> BankProvinces = new ArrayList<>();
        List<Object> BankCityCodes = new ArrayList<>();
        List<Object> BankCitys = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                // Amount goes through StringUtil.getIntString; the eleven bank fields are copied
                // raw.
                Amounts.add(StringUtil.getIntString(data.get("Amount")));
                DepositBanks.add(data.get("DepositBank"));
                BankAccounts.add(data.get("BankAccount"));
                Payees.add(data.get("Payee"));
                BankNos.add(data.get("BankNo"));
                BankCodes.add(data.get("BankCode"));
                CNAPSs.add(data.get("CNAPS"));
                BankOutletss.add(data.get("BankOutlets"));
                BankProvinceCodes.add(data.get("BankProvinceCode"));
                BankProvinces.add(data.get("BankProvince"));
                BankCityCodes.add(data.get("BankCityCode"));
                BankCitys.add(data.get("BankCity"));
            }
            fieldDetailObjs.add(Amounts);
            fieldDetailObjs.add(DepositBanks);
            fieldDetailObjs.add(BankAccounts);
            fieldDetailObjs.add(Payees);
            fieldDetailObjs.add(BankNos);
            fieldDetailObjs.add(BankCodes);
            fieldDetailObjs.add(CNAPSs);
            fieldDetailObjs.add(BankOutletss);
            fieldDetailObjs.add(BankProvinceCodes);
            fieldDetailObjs.add(BankProvinces);
            fieldDetailObjs.add(BankCityCodes);
            fieldDetailObjs.add(BankCitys);
            formDetailDataEntity.setFieldNames(fieldNames);
            formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
            return formDetailDataEntity;
        } else {
            return null;
        }
    }

    /**
     * Returns null when there are no rows. Otherwise it collects each row's Amount through
     * StringUtil.getIntString and returns BigDecimalUtil.add over that list.
     */
    public String getUserBankAmount() {
        List<String> list = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                list.add(StringUtil.getIntString(data.get("Amount")));
            }
            if (list.size() == 0)
                return null;
            else
                return BigDecimalUtil.add(list);
        } else {
            return null;
        }
    }


    /**
     * Goods rows under a caller-given table name. Blank Price and Amount become "0", but a blank
     * Qty becomes "" here rather than "0".
     */
    public FormDetailDataEntity getGoodsDetailData(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Name");
        fieldNames.add("Brand");
        fieldNames.add("Qty");
        fieldNames.add("Spec");
        fieldNames.add("Unit");
        fieldNames.add("Price");
        fieldNames.add("Amount");
        fieldNames.add("Remark");
        fieldNames.add("InventoryId");
        fieldNames.add("UsedPart");
        fieldNames.add("UsedNode");


        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        List<Object> brands = new ArrayList<>();
        List<Object> qtys = new ArrayList<>();
        List<Object> specs = new ArrayList<>();
        List<Object> units = new ArrayList<>();
        List<Object> prices = new ArrayList<>();
        List<Object> amounts = new ArrayList<>();
        List<Object> remarks = new ArrayList<>();
        List<Object> inventoryIds = new ArrayList<>();
        List<Object> usedParts = new ArrayList<>();
        List<Object> usedNodes = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                names.add(StringUtil.isBlank(data.get("Name")) ? "" : data.get("Name"));
                brands.add(StringUtil.isBlank(data.get("Brand")) ? "" : data.get("Brand"));
                qtys.add(StringUtil.isBlank(data.get("Qty")) ? "" : data.get("Qty"));
                specs.add(StringUtil.isBlank(data.get("Spec")) ? "" : data.get("Spec"));
                units.add(StringUtil.isBlank(data.get("Unit")) ? "" : data.get("Unit"));
                prices.add(StringUtil.isBlank(data.get("Price")) ? "0" : data.get("Price"));
                amounts.add(StringUtil.isBlank(data.get("Amount")) ? "0" : data.get("Amount"));
                remarks.add(StringUtil.isBlank(data.get("Remark")) ? "" : data.get("Remark"));

                // InventoryId, UsedPart and UsedNode default to "" and are appended last, matching
                // their position at the end of fieldNames.
                inventoryIds.add(StringUtil.isBlank(data.get("InventoryId")) ? "" : data.get("InventoryId"));
                usedParts.add(StringUtil.isBlank(data.get("UsedPart")) ? "" : data.get("UsedPart"));
                usedNodes.add(StringUtil.isBlank(data.get("UsedNode")) ? "" : data.get("UsedNode"));

            }
        }
        fieldDetailObjs.add(names);
        fieldDetailObjs.add(brands);
        fieldDetailObjs.add(qtys);
        fieldDetailObjs.add(specs);
        fieldDetailObjs.add(units);
        fieldDetailObjs.add(prices);
        fieldDetailObjs.add(amounts);
        fieldDetailObjs.add(remarks);
        fieldDetailObjs.add(inventoryIds);
        fieldDetailObjs.add(usedParts);
        fieldDetailObjs.add(usedNodes);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    /**
     * Store rows: the same eight fields as the goods builder, followed by Code, ItemId, ItemCatId
     * and ItemCatName. Blank ids become "0".
     */
    public FormDetailDataEntity getStoreData(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Name");
        fieldNames.add("Brand");
        fieldNames.add("Qty");
        fieldNames.add("Spec");
        fieldNames.add("Unit");
        fieldNames.add("Price");
        fieldNames.add("Amount");
        fieldNames.add("Remark");

        fieldNames.add("Code");
        fieldNames.add("ItemId");
        fieldNames.add("ItemCatId");
        fieldNames.add("ItemCatName");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        List<Object> brands = new ArrayList<>();
        List<Object> qtys = new ArrayList<>();
        List<Object> specs = new ArrayList<>();
        List<Object> units = new ArrayList<>();
        List<Object> prices = new ArrayList<>();
        List<Object> amounts = new ArrayList<>();
        List<Object> remarks = new ArrayList<>();

        List<Object> codes = new ArrayList<>();
        List<Object> itemIds = new ArrayList<>();
        List<Object> itemCatIds = new ArrayList<>();
        List<Object> itemCatNames = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                names.add(StringUtil.isBlank(data.get("Name")) ? "" : data.get("Name"));
                brands.add(StringUtil.isBlank(data.get("Brand")) ? "" : data.get("Brand"));
                qtys.add(StringUtil.isBlank(data.get("Qty")) ? "" : data.get("Qty"));
                specs.add(StringUtil.isBlank(data.get("Spec")) ? "" : data.get("Spec"));
                units.add(StringUtil.isBlank(data.get("Unit")) ? "" : data.get("Unit"));
                prices.add(StringUtil.isBlank(data.get("Price")) ? "0" : data.get("Price"));
                amounts.add(StringUtil.isBlank(data.get("Amount")) ? "0" : data.get("Amount"));
                remarks.add(StringUtil.isBlank(data.get("Remark")) ? "" : data.get("Remark"));

                codes.add(StringUtil.isBlank(data.get("Code")) ? "" : data.get("Code"));
                itemIds.add(StringUtil.isBlank(data.get("ItemId")) ? "0" : data.get("ItemId"));
                itemCatIds.add(StringUtil.isBlank(data.get("ItemCatId")) ? "0" : data.get("ItemCatId"));
                itemCatNames.add(StringUtil.isBlank(data.get("ItemCatName")) ? "" : data.get("ItemCatName"));
            }
        }
        fieldDetailObjs.add(names);
        fieldDetailObjs.add(brands);
        fieldDetailObjs.add(qtys);
        fieldDetailObjs.add(specs);
        fieldDetailObjs.add(units);
        fieldDetailObjs.add(prices);
        fieldDetailObjs.add(amounts);
        fieldDetailObjs.add(remarks);

        fieldDetailObjs.add(codes);
        fieldDetailObjs.add(itemIds);
        fieldDetailObjs.add(itemCatIds);
        fieldDetailObjs.add(itemCatNames);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    /**
     * Yearly rows with Year, TotalAmount, Tax and ExclTax, each passed through
     * StringUtil.getNullString.
     */
    public FormDetailDataEntity getExpMode(String tableName) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName(tableName);
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Year");
        fieldNames.add("TotalAmount");
        fieldNames.add("Tax");
        fieldNames.add("ExclTax");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> years = new ArrayList<>();
        List<Object> totalAmounts = new ArrayList<>();
        List<Object> taxes = new ArrayList<>();
        List<Object> exclTaxes = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                years.add(StringUtil.getNullString(data.get("Year")));
                totalAmounts.add(StringUtil.getNullString(data.get("TotalAmount")));
                taxes.add(StringUtil.getNullString(data.get("Tax")));
                exclTaxes.add(StringUtil.getNullString(data.get("ExclTax")));
            }
        }
        fieldDetailObjs.add(years);
        fieldDetailObjs.add(totalAmounts);
        fieldDetailObjs.add(taxes);
        fieldDetailObjs.add(exclTaxes);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    //礼品费用传参用
    public List<GiftExpenseEntity> getGiftData() {
        // Gift expense rows as entity objects rather than columns: one GiftExpenseEntity per row
        // in row order, with each blank field stored as "". The row key is TCompanyName, and it
        // goes into settCompanyName.
        List<GiftExpenseEntity> list = new ArrayList<>();
        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                GiftExpenseEntity entity = new GiftExpenseEntity();
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                entity.settCompanyName(StringUtil.isBlank(data.get("TCompanyName")) ? "" : data.get("TCompanyName"));
                entity.settRecipient(StringUtil.isBlank(data.get("TRecipient")) ? "" : data.get("TRecipient"));
                entity.setGiftName(StringUtil.isBlank(data.get("GiftName")) ? "" : data.get("GiftName"));
                entity.setAmount(StringUtil.isBlank(data.get("Amount")) ? "" : data.get("Amount"));
                entity.setRemark(StringUtil.isBlank(data.get("Remark")) ? "" : data.get("Remark"));
                list.add(entity);
            }
        }
        return list;
    }


    //需要传特殊格式,直接转成string
    public String getGiftDatas() {
        // Returns "" when there are no rows; otherwise Gson serializes the list into a JSON array
        // of gift entities.
        List<GiftExpenseEntity> list = getGiftData();
        String datas = "";
        if (list.size() > 0) {
            datas = new Gson().toJson(list);
        }
        return datas;
    }


    /**
     * Builds Sa_PurchaseAmountDetail. Blank No, ExchangeRate, Amount and LocalCyAmount become
     * null, and the remaining fields are copied raw.
     */
    public FormDetailDataEntity getPurchaseAmountDetails(String feeAppNumber) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_PurchaseAmountDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("No");
        fieldNames.add("Description");
        fieldNames.add("CurrencyCode");
        fieldNames.add("Currency");
        fieldNames.add("ExchangeRate");
        fieldNames.add("Amount");
        fieldNames.add("LocalCyAmount");
        fieldNames.add("ExpenseCode");
        fieldNames.add("ExpenseType");
        fieldNames.add("ExpenseIcon");
        fieldNames.add("ExpenseCatCode");
        fieldNames.add("ExpenseCat");
        fieldNames.add("FeeAppNumber");
        fieldNames.add("FeeAppInfo");
        fieldNames.add("Attachments");
        fieldNames.add("Remarks");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Nos = new ArrayList<>();
        List<Object> Descriptions = new ArrayList<>();
        List<Object> CurrencyCodes = new ArrayList<>();
        List<Object> Currencys = new ArrayList<>();
        List<Object> ExchangeRates = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        List<Object> LocalCyAmounts = new ArrayList<>();
        List<Object> ExpenseCodes = new ArrayList<>();
        List<Object> ExpenseTypes = new ArrayList<>();
        List<Object> ExpenseIcons = new ArrayList<>();
        List<Object> ExpenseCatCodes = new ArrayList<>();
        List<Object> ExpenseCats = new ArrayList<>();
        List<Object> FeeAppNumbers = new ArrayList<>();
        List<Object> FeeAppInfos = new ArrayList<>();
        List<Object> Attachmentss = new ArrayList<>();
        List<Object> Remarkss = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Nos.add(StringUtil.isBlank(data.get("No")) ? null : data.get("No"));
                Descriptions.add(data.get("Description"));
                CurrencyCodes.add(data.get("CurrencyCode"));
                Currencys.add(data.get("Currency"));
                ExchangeRates.add(StringUtil.isBlank(data.get("ExchangeRate")) ? null : data.get("ExchangeRate"));
                Amounts.add(StringUtil.isBlank(data.get("Amount")) ? null : data.get("Amount"));
                LocalCyAmounts.add(StringUtil.isBlank(data.get("LocalCyAmount")) ? null : data.get("LocalCyAmount"));

                ExpenseCodes.add(data.get("ExpenseCode"));
                ExpenseTypes.add(data.get("ExpenseType"));
                ExpenseIcons.add(data.get("ExpenseIcon"));
                ExpenseCatCodes.add(data.get("ExpenseCatCode"));
                ExpenseCats.add(data.get("ExpenseCat"));

                // Every row gets the same FeeAppNumber, taken from the argument rather than the
                // row: the Integer 0 when the argument is blank, otherwise the string itself.
                FeeAppNumbers.add(StringUtil.isBlank(feeAppNumber) ? 0 : feeAppNumber);
                FeeAppInfos.add(data.get("FeeAppInfo"));
                Attachmentss.add(data.get("Attachments"));
                Remarkss.add(data.get("Remarks"));
            }
        }

        fieldDetailObjs.add(Nos);
        fieldDetailObjs.add(Descriptions);
        fieldDetailObjs.add(CurrencyCodes);
        fieldDetailObjs.add(Currencys);
        fieldDetailObjs.add(ExchangeRates);
        fieldDetailObjs.add(Amounts);
        fieldDetailObjs.add(LocalCyAmounts);
        fieldDetailObjs.add(ExpenseCodes);
        fieldDetailObjs.add(ExpenseTypes);
        fieldDetailObjs.add(ExpenseIcons);
        fieldDetailObjs.add(ExpenseCatCodes);
        fieldDetailObjs.add(ExpenseCats);
        fieldDetailObjs.add(FeeAppNumbers);
        fieldDetailObjs.add(FeeAppInfos);
        fieldDetailObjs.add(Attachmentss);
        fieldDetailObjs.add(Remarkss);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    //Sa_PurchaseBusinessDetail
    public FormDetailDataEntity getPurchaseBusinessDetails() {
        // Builds Sa_PurchaseBusinessDetail: No becomes null when blank, and the requirement,
        // attachment and remark fields are copied raw.
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_PurchaseBusinessDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("No");
        fieldNames.add("Description");
        fieldNames.add("BusinessRequirement");
        fieldNames.add("TechRequirement");
        fieldNames.add("ServiceRequirement");
        fieldNames.add("Attachments");
        fieldNames.add("Remarks");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Nos = new ArrayList<>();
        List<Object> Descriptions = new ArrayList<>();
        List<Object> BusinessRequirements = new ArrayList<>();
        List<Object> TechRequirements = new ArrayList<>();
        List<Object> ServiceRequirements = new ArrayList<>();
        List<Object> Attachmentss = new ArrayList<>();
        List<Object> Remarkss = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Nos.add(StringUtil.isBlank(data.get("No")) ? null : data.get("No"));
                Descriptions.add(data.get("Description"));
                BusinessRequirements.add(data.get("BusinessRequirement"));
                TechRequirements.add(data.get("TechRequirement"));
                ServiceRequirements.add(data.get("ServiceRequirement"));
                Attachmentss.add(data.get("Attachments"));
                Remarkss.add(data.get("Remarks"));
            }
        }

        fieldDetailObjs.add(Nos);
        fieldDetailObjs.add(Descriptions);
        fieldDetailObjs.add(BusinessRequirements);
        fieldDetailObjs.add(TechRequirements);
        fieldDetailObjs.add(ServiceRequirements);
        fieldDetailObjs.add(Attachmentss);
        fieldDetailObjs.add(Remarkss);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    //Sa_PurchaseSourceDetail
    public FormDetailDataEntity getPurchaseSourceDetails() {
        // Builds Sa_PurchaseSourceDetail: No becomes null when blank, and the supplier,
        // cross-department flag, reason, attachment and remark values are copied raw.
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_PurchaseSourceDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("No");
        fieldNames.add("Description");
        fieldNames.add("SupplierName");
        fieldNames.add("IsCrossDepartment");
        fieldNames.add("Reason");
        fieldNames.add("Attachments");
        fieldNames.add("Remarks");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Nos = new ArrayList<>();
        List<Object> Descriptions = new ArrayList<>();
        List<Object> SupplierNames = new ArrayList<>();
        List<Object> IsCrossDepartments = new ArrayList<>();
        List<Object> Reasons = new ArrayList<>();
        List<Object> Attachmentss = new ArrayList<>();
        List<Object> Remarkss = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Nos.add(StringUtil.isBlank(data.get("No")) ? null : data.get("No"));
                Descriptions.add(data.get("Description"));
                SupplierNames.add(data.get("SupplierName"));
                IsCrossDepartments.add(data.get("IsCrossDepartment"));
                Reasons.add(data.get("Reason"));
                Attachmentss.add(data.get("Attachments"));
                Remarkss.add(data.get("Remarks"));
            }
        }

        fieldDetailObjs.add(Nos);
        fieldDetailObjs.add(Descriptions);
        fieldDetailObjs.add(SupplierNames);
        fieldDetailObjs.add(IsCrossDepartments);
        fieldDetailObjs.add(Reasons);
        fieldDetailObjs.add(Attachmentss);
        fieldDetailObjs.add(Remarkss);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    /**
     * Builds Sa_FeeDetail, adding a LocalCyAmount column computed from each row's Amount and the
     * single exchangeRate argument.
     */
    public FormDetailDataEntity getFeeDetailsInFee(String exchangeRate) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_FeeDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ExpenseCode");
        fieldNames.add("ExpenseType");
        fieldNames.add("ExpenseIcon");
        fieldNames.add("ExpenseCatCode");
        fieldNames.add("ExpenseCat");
        fieldNames.add("ExpenseDesc");
        fieldNames.add("Amount");
        fieldNames.add("LocalCyAmount");
        fieldNames.add("CostType");
        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> ExpenseCodes = new ArrayList<>();
        List<Object> ExpenseTypes = new ArrayList<>();
        List<Object> ExpenseIcons = new ArrayList<>();
        List<Object> ExpenseCatCodes = new ArrayList<>();
        List<Object> ExpenseCats = new ArrayList<>();
        List<Object> ExpenseDescs = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        List<Object> LocalCyAmounts = new ArrayList<>();
        List<Object> CostTypes = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                ExpenseCodes.add(data.get("ExpenseCode"));
                ExpenseTypes.add(data.get("ExpenseType"));
                ExpenseIcons.add(data.get("ExpenseIcon"));
                ExpenseCatCodes.add(data.get("ExpenseCatCode"));
                ExpenseCats.add(data.get("ExpenseCat"));
                ExpenseDescs.add(data.get("ExpenseDesc"));
                Amounts.add(StringUtil.getNullString(data.get("Amount")));
                // For a row with Amount "100" and exchangeRate "7", multiply receives ("100", "7")
                // and its result, passed through getNullString, becomes that row's LocalCyAmount.
                LocalCyAmounts.add(StringUtil.getNullString(BigDecimalUtil.multiply(data.get("Amount"), exchangeRate)));
                CostTypes.add(data.get("CostType"));
            }
        }
        fieldDetailObjs.add(ExpenseCodes);
        fieldDetailObjs.add(ExpenseTypes);
        fieldDetailObjs.add(ExpenseIcons);
        fieldDetailObjs.add(ExpenseCatCodes);
        fieldDetailObjs.add(ExpenseCats);
        fieldDetailObjs.add(ExpenseDescs);
        fieldDetailObjs.add(Amounts);
        fieldDetailObjs.add(LocalCyAmounts);
        fieldDetailObjs.add(CostTypes);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    /**
     * Builds Sa_ContractTermDetail with No, passed through getNullString, and Terms copied raw.
     */
    public FormDetailDataEntity getTermDetail() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_ContractTermDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("No");
        fieldNames.add("Terms");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> Nos = new ArrayList<>();
        List<Object> Termss = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                Nos.add(StringUtil.getNullString(data.get("No")));
                Termss.add(data.get("Terms"));
            }
        }
        fieldDetailObjs.add(Nos);
        fieldDetailObjs.add(Termss);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    //合同付款方式
    public FormDetailDataEntity getPayModeDetail() {
        // Builds Sa_ContractPayMethodDetail. ContAppOrderNo is not read from the row; it is the
        // row's 1-based position.
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_ContractPayMethodDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Amount");
        fieldNames.add("ContAppOrderNo");

        fieldNames.add("No");
        fieldNames.add("PaymentClause");
        fieldNames.add("PayRatio");
        fieldNames.add("PayDate");
        fieldNames.add("Remark");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> ContAppOrderNos = new ArrayList<>();
        List<Object> Nos = new ArrayList<>();
        List<Object> PaymentClauses = new ArrayList<>();
        List<Object> PayRatios = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        List<Object> PayDates = new ArrayList<>();
        List<Object> Remarks = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                Map<String, String> data = detailsItemView.getData();
                // With three rows this yields "1", "2" and "3", so the numbers follow the current
                // order on screen after deletions.
                ContAppOrderNos.add(String.valueOf(i + 1));
                Nos.add(data.get("No"));
                PaymentClauses.add(data.get("PaymentClause"));
                PayRatios.add(data.get("PayRatio"));
                Amounts.add(StringUtil.getNullString(data.get("Amount")));
                PayDates.add(data.get("PayDate"));
                Remarks.add(data.get("Remark"));
            }
        }

        // Amounts and ContAppOrderNos come first here because fieldNames lists Amount and
        // ContAppOrderNo first.
        fieldDetailObjs.add(Amounts);
        fieldDetailObjs.add(ContAppOrderNos);

        fieldDetailObjs.add(Nos);
        fieldDetailObjs.add(PaymentClauses);
        fieldDetailObjs.add(PayRatios);
        fieldDetailObjs.add(PayDates);
        fieldDetailObjs.add(Remarks);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    /**
     * Flattens a two-level section. Each outer row's nested DetailsMainView supplies the actual
     * expense rows, and each of them is tagged with the outer row's position.
     */
    public FormDetailDataEntity getContractExpTypeDetail(String exchangeRate) {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_ContractPayMethodExpTypDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("PayMethodNo");
        fieldNames.add("Amount");
        fieldNames.add("LocalCyAmount");

        fieldNames.add("No");
        fieldNames.add("ExpenseCode");
        fieldNames.add("ExpenseType");
        fieldNames.add("ExpenseIcon");
        fieldNames.add("ExpenseCatCode");
        fieldNames.add("ExpenseCat");

        fieldNames.add("PurchaseNumber");
        fieldNames.add("PurchaseInfo");

        List<List<Object>> fieldDetailObjs = new ArrayList<>();
        List<Object> PayMethodNos = new ArrayList<>();
        List<Object> Nos = new ArrayList<>();
        List<Object> ExpenseCodes = new ArrayList<>();
        List<Object> ExpenseTypes = new ArrayList<>();
        List<Object> ExpenseIcons = new ArrayList<>();
        List<Object> ExpenseCatCodes = new ArrayList<>();
        List<Object> ExpenseCats = new ArrayList<>();
        List<Object> Amounts = new ArrayList<>();
        List<Object> LocalCyAmounts = new ArrayList<>();

        List<Object> PurchaseNumbers = new ArrayList<>();
        List<Object> PurchaseInfos = new ArrayList<>();

        if (llDetails.getChildCount() > 0) {
            for (int i = 0; i < llDetails.getChildCount(); i++) {
                DetailsItemView detailsItemView = (DetailsItemView) llDetails.getChildAt(i);
                // Outer rows whose getDetailsMainView returns null contribute no entries at all.
                DetailsMainView detailsMainView = detailsItemView.getDetailsMainView();
                if (detailsMainView != null) {
                    for (int j = 0; j < detailsMainView.getLlDetails().getChildCount(); j++) {
                        detailsItemView = (DetailsItemView) detailsMainView.getLlDetails().getChildAt(j);
                        Map<String, String> data = detailsItemView.getData();

                        // PayMethodNo is the 1-based outer position. If outer row 1 has two nested
                        // rows, row 2 has none and row 3 has one, the column reads "1", "1", "3".
                        PayMethodNos.add(String.valueOf(i + 1));
                        Nos.add(StringUtil.getIntString(data.get("No")));

                        ExpenseCodes.add(data.get("ExpenseCode"));
                        ExpenseTypes.add(data.get("ExpenseType"));
                        ExpenseIcons.add(data.get("ExpenseIcon"));
                        ExpenseCatCodes.add(data.get("ExpenseCatCode"));
                        ExpenseCats.add(data.get("ExpenseCat"));
                        Amounts.add(StringUtil.getNullString(data.get("Amount")));
                        // The operand order is exchangeRate first, then the row's Amount after
                        // getNullString.
                        LocalCyAmounts.add(BigDecimalUtil.multiply(exchangeRate, StringUtil.getNullString(data.get("Amount"))));

                        PurchaseNumbers.add(StringUtil.getIntString(data.get("PurchaseNumber")));
                        PurchaseInfos.add(data.get("PurchaseInfo"));
                    }
                }


            }
        }
        fieldDetailObjs.add(PayMethodNos);
        fieldDetailObjs.add(Amounts);
        fieldDetailObjs.add(LocalCyAmounts);

        fieldDetailObjs.add(Nos);
        fieldDetailObjs.add(ExpenseCodes);
        fieldDetailObjs.add(ExpenseTypes);
        fieldDetailObjs.add(ExpenseIcons);
        fieldDetailObjs.add(ExpenseCatCodes);
        fieldDetailObjs.add(ExpenseCats);

        fieldDetailObjs.add(PurchaseNumbers);
        fieldDetailObjs.add(PurchaseInfos);

        formDetailDataEntity.setFieldNames(fieldNames);
        formDetailDataEntity.setFieldBigValues(fieldDetailObjs);
        return formDetailDataEntity;
    }


    public interface OnTextChangeListener2 {
        void onTextChange(String feelVale);
    }

    /**
     * Receives the edited field and the sum of that field across all rows, as built by the row
     * text-change handler in addNewItemView.
     */
    public interface OnTextChangeListener {
        void onTextChange(TitleEditText titleEditText, String valueStr);
    }

    /**
     * Receives a row field click with the item number and position reported by the row.
     */
    public interface OnItemClickListener {
        void setViewOnClick(TitleTextView titleTextView, String itemNo, int pos);
    }

    /**
     * add is true after a row is appended and false when a delete is tapped, including the
     * first-row case that only opens the chooser.
     */
    public interface OnItemDetailMainViewChangeListener {
        void changeView(boolean add, DetailsMainView detailsMainView);
    }

    public interface PhotoPickerMainListener {
        void pickerView(PhotoPickerAndFileView photoPickerAndFileView);
    }


}
