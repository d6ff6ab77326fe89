/*
 * Binds an ExpenseReviewEditActivity to the widgets of its inflated layout. The constructor looks
 * up each view by resource id, casts it to the type the activity field declares and stores it in
 * that field. For eighteen of the views it also installs a click listener that forwards to the
 * activity's single onClick method, and it keeps those eighteen views in private fields of its
 * own. unbind reverses this in a fixed order: it nulls every activity field, detaches each
 * listener through the saved references, and finally drops the target. That last step makes a
 * second unbind call fail rather than repeat the work.
 */
package com.welmelin.telmevel.ui.expenses;

import com.welmelin.telmevel.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoInvoiceView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Generic over the activity type, so a subclass of ExpenseReviewEditActivity can be bound by the
 * same code. Implementing Unbinder gives the owner one call, unbind, to release everything the
 * constructor set, without knowing which fields or listeners that involved.
 */
public class ExpenseReviewEditActivity_ViewBinding<T extends ExpenseReviewEditActivity>
        implements Unbinder
{
    /**
     * Holds the activity from construction until unbind. It is the only state unbind checks before
     * doing any work: null here means the bindings were already cleared and no field or listener
     * should be touched again.
     */
    protected T target;

    /**
     * Raw reference to the clickable view behind ttvCurrency. unbind nulls the activity's fields
     * before it removes listeners, so at that point it cannot reach the views through the activity
     * and needs its own copies. Each of the eighteen ...View fields follows this rule: it is
     * written once in the constructor and cleared once in unbind.
     */
    private View ttvCurrencyView;

    private View ttvBxtypeView;

    private View ttvCategoryView;

    private View ttvTravelerView;

    private View ttvSpaceView;

    private View ttvSeatView;

    private View ttvDateView;

    /**
     * Holds the view found under R.id.tv_invoice. Unlike most clickable rows, the activity types
     * this one as a plain TextView rather than a TitleTextView, but the binding keeps it as an
     * untyped View like the others.
     */
    private View tvInvoiceView;

    private View ttvCenterView;

    private View ttvProjView;

    private View ttvClientView;

    /**
     * The three action views tvNewagain, tvSave and tvCopynewagain get saved references like the
     * form rows, so unbind can detach their listeners the same way.
     */
    private View tvNewagainView;

    private View tvSaveView;

    private View tvCopynewagainView;

    private View ttvInvoiceTypeView;

    private View ttvHstarttimeView;

    private View ttvHendtimeView;

    /**
     * Last of the saved clickable views. Its lookup comes after every other clickable view in the
     * constructor, and unbind clears it last as well.
     */
    private View ivRouteView;

    /**
     * Precondition: source must be the view tree that contains every id looked up here. All
     * lookups are required, so one missing id, or a view whose class does not match the cast,
     * throws during construction. The exception text comes from the description string passed with
     * that lookup. Fields assigned before such a failure remain set on the target, and no binding
     * object is returned to unbind them.
     */
    public ExpenseReviewEditActivity_ViewBinding(T target, View source)
    {
        // Stored first so unbind can reach the activity later. The anonymous listeners below
        // capture the constructor parameter target, not this field, so they keep working
        // independently of this assignment. The parameter is never reassigned in this method.
        this.target = target;

        // findRequiredViewAsType performs the lookup and the cast in one call. The constructor
        // uses it for every view that only needs a field and no listener; views that also need a
        // listener take the two-step path below.
        target.tetAmount = Utils.findRequiredViewAsType(source,
                R.id.tet_amount, "field 'tetAmount'", TitleEditTextFuAmount.class);
        // Reused for every clickable view that follows. findRequiredView returns an untyped View,
        // which is then cast for the activity field and also kept uncast in the binding's own
        // field for unbind.
        View view;
        // The description only feeds the error message if the id is absent. For clickable views it
        // therefore names both the field and the handler method that would have been wired to it.
        view = Utils.findRequiredView(source, R.id.ttv_currency, "field 'ttvCurrency' and method 'onClick'");
        target.ttvCurrency = Utils.castView(view, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
        // Saved before the listener is attached. unbind calls setOnClickListener(null) on this
        // reference, so leaving this assignment out would make unbind fail with a null dereference
        // on the first listener it tries to remove.
        ttvCurrencyView = view;
        // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. A click clears the flag, posts a reset to the view, and then runs doClick.
        // Any further tap on this or any other debounced view before that reset runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Every clickable view in this class routes to the same onClick. The activity can
                // tell them apart only through the View passed in. For example, a tap on the
                // currency row arrives with v set to the view found under R.id.ttv_currency.
                target.onClick(v);
            }
        });
        target.tetHuilv = Utils.findRequiredViewAsType(source,
                R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
        target.ttvBamount = Utils.findRequiredViewAsType(source,
                R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
        // The field name and the resource id differ here: tetTax is bound to R.id.tet_shuie. The
        // lookup uses only the id, so the layout must keep that id for this field to be filled.
        target.tetTax = Utils.findRequiredViewAsType(source,
                R.id.tet_shuie, "field 'tetTax'", TitleEditTextAmount.class);
        target.tetExclTax = Utils.findRequiredViewAsType(source,
                R.id.tet_noshuie, "field 'tetExclTax'", TitleEditTextAmount.class);
        // Second clickable view. It follows the same four steps as the currency row: required
        // lookup, cast into the activity field, saved raw reference, and a debounced listener
        // forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.ttv_bxtype, "field 'ttvBxtype' and method 'onClick'");
        target.ttvBxtype = Utils.castView(view, R.id.ttv_bxtype, "field 'ttvBxtype'", TitleTextView.class);
        ttvBxtypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The category row is clickable. The grid bound just after it, gvCategory, gets no
        // listener from this binding.
        view = Utils.findRequiredView(source, R.id.ttv_category, "field 'ttvCategory' and method 'onClick'");
        target.ttvCategory = Utils.castView(view, R.id.ttv_category, "field 'ttvCategory'",
                TitleTextView.class);
        ttvCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // GridViewInScrollView is bound only as a field. This class attaches no item or click
        // listener to it.
        target.gvCategory = Utils.findRequiredViewAsType(source,
                R.id.gv_category, "field 'gvCategory'", GridViewInScrollView.class);
        target.ttvCity = Utils.findRequiredViewAsType(source,
                R.id.ttv_city, "field 'ttvCity'", TitleTextView.class);
        target.tetDaynum = Utils.findRequiredViewAsType(source,
                R.id.tet_daynum, "field 'tetDaynum'", TitleEditText.class);
        // Cast to TitleTextView, so the view with id R.id.tet_hotelprice must be that class or a
        // subclass, or construction stops here with a cast error.
        target.tetHotelprice = Utils.findRequiredViewAsType(source,
                R.id.tet_hotelprice, "field 'tetHotelprice'", TitleTextView.class);
        // Traveler row: a clickable TitleTextView, wired like the other rows to the activity's
        // onClick.
        view = Utils.findRequiredView(source, R.id.ttv_traveler,
                "field 'ttvTraveler' and method 'onClick'");
        target.ttvTraveler = Utils.castView(view, R.id.ttv_traveler, "field 'ttvTraveler'",
                TitleTextView.class);
        ttvTravelerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Three separate TitleEditTextAmount fields bound to their own ids. They get no listeners
        // here, so any input handling for them is not set up by this binding.
        target.tetZaocan = Utils.findRequiredViewAsType(source,
                R.id.tet_zaocan, "field 'tetZaocan'", TitleEditTextAmount.class);
        target.tetWucan = Utils.findRequiredViewAsType(source,
                R.id.tet_wucan, "field 'tetWucan'", TitleEditTextAmount.class);
        target.tetWancan = Utils.findRequiredViewAsType(source,
                R.id.tet_wancan, "field 'tetWancan'", TitleEditTextAmount.class);
        target.tetFstart = Utils.findRequiredViewAsType(source,
                R.id.tet_fstart, "field 'tetFstart'", TitleEditText.class);
        target.tetFend = Utils.findRequiredViewAsType(source,
                R.id.tet_fend, "field 'tetFend'", TitleEditText.class);
        // Clickable row; its saved reference is the fifth one that unbind detaches.
        view = Utils.findRequiredView(source, R.id.ttv_space, "field 'ttvSpace' and method 'onClick'");
        target.ttvSpace = Utils.castView(view, R.id.ttv_space, "field 'ttvSpace'", TitleTextView.class);
        ttvSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tetDiscount = Utils.findRequiredViewAsType(source,
                R.id.tet_discount, "field 'tetDiscount'", TitleEditText.class);
        target.tetTstart = Utils.findRequiredViewAsType(source,
                R.id.tet_tstart, "field 'tetTstart'", TitleEditText.class);
        target.tetTend = Utils.findRequiredViewAsType(source,
                R.id.tet_tend, "field 'tetTend'", TitleEditText.class);
        // Clickable row; the debounce flag it shares with the other rows means it cannot fire
        // twice in a single burst of taps.
        view = Utils.findRequiredView(source, R.id.ttv_seat, "field 'ttvSeat' and method 'onClick'");
        target.ttvSeat = Utils.castView(view, R.id.ttv_seat, "field 'ttvSeat'", TitleTextView.class);
        ttvSeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tetZstart = Utils.findRequiredViewAsType(source,
                R.id.tet_zstart, "field 'tetZstart'", TitleEditText.class);
        target.tetZend = Utils.findRequiredViewAsType(source,
                R.id.tet_zend, "field 'tetZend'", TitleEditText.class);
        target.tetLength = Utils.findRequiredViewAsType(source,
                R.id.tet_length, "field 'tetLength'", TitleEditText.class);
        // The field name ttvtandard and the id ttv_standard are matched only through this call.
        // Renaming either one requires updating this line.
        target.ttvtandard = Utils.findRequiredViewAsType(source,
                R.id.ttv_standard, "field 'ttvtandard'", TitleTextView.class);
        target.ttvYou = Utils.findRequiredViewAsType(source,
                R.id.ttv_you, "field 'ttvYou'", TitleTextView.class);
        target.tetRoad = Utils.findRequiredViewAsType(source,
                R.id.tet_road, "field 'tetRoad'", TitleEditText.class);
        target.tetPark = Utils.findRequiredViewAsType(source,
                R.id.tet_park, "field 'tetPark'", TitleEditText.class);
        target.tetBtDaynum = Utils.findRequiredViewAsType(source,
                R.id.tet_btdaynum, "field 'tetBtDaynum'", TitleEditText.class);
        target.ttvBtStd = Utils.findRequiredViewAsType(source,
                R.id.ttv_btstd, "field 'ttvBtStd'", TitleTextView.class);
        // llHideView is bound as a LinearLayout. The cast accepts any LinearLayout subclass at
        // that id.
        target.llHideView = Utils.findRequiredViewAsType(source,
                R.id.ll_hideview, "field 'llHideView'", LinearLayout.class);
        // Date row: clickable, with its reference saved for unbind.
        view = Utils.findRequiredView(source, R.id.ttv_date, "field 'ttvDate' and method 'onClick'");
        target.ttvDate = Utils.castView(view, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
        ttvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tetInvoicenum = Utils.findRequiredViewAsType(source,
                R.id.tet_invoicenum, "field 'tetInvoicenum'", TitleEditText.class);
        // The activity field named line receives the LinearLayout found under R.id.line.
        target.line = Utils.findRequiredViewAsType(source,
                R.id.line, "field 'line'", LinearLayout.class);
        // tvInvoice is cast to TextView, so any TextView subclass in the layout satisfies this
        // lookup. It is still wired to the shared onClick like the TitleTextView rows.
        view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onClick'");
        target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        tvInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Center, project and client rows are three consecutive clickable views. Each one keeps
        // its own saved reference and its own listener instance.
        view = Utils.findRequiredView(source, R.id.ttv_center, "field 'ttvCenter' and method 'onClick'");
        target.ttvCenter = Utils.castView(view, R.id.ttv_center, "field 'ttvCenter'", TitleTextView.class);
        ttvCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onClick'");
        target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        ttvProjView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onClick'");
        target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'",
                TitleTextView.class);
        ttvClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // vetRemark is bound as a VoiceEditText and needs no listener from this class.
        target.vetRemark = Utils.findRequiredViewAsType(source,
                R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
        // The first of three action views. tvNewagain, tvSave and tvCopynewagain all forward to
        // the same onClick. Because debouncing is shared, tapping save and then new-again before
        // the posted reset runs delivers only the save click.
        view = Utils.findRequiredView(source, R.id.tv_newagain, "field 'tvNewagain' and method 'onClick'");
        target.tvNewagain = Utils.castView(view, R.id.tv_newagain, "field 'tvNewagain'", TextView.class);
        tvNewagainView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Save action: same wiring as every other clickable view. The activity's onClick decides
        // what a save does.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The field slMain is bound to the id sv_main as a ScrollView. The lookup uses the id, not
        // the field name.
        target.slMain = Utils.findRequiredViewAsType(source,
                R.id.sv_main, "field 'slMain'", ScrollView.class);
        target.llAgainAndSave = Utils.findRequiredViewAsType(source,
                R.id.ll_againAndSave, "field 'llAgainAndSave'", LinearLayout.class);
        // The RelativeLayout under R.id.activity_new_expense is also looked up inside source.
        // findViewById matches the view it is called on, so source may be this layout itself or
        // any ancestor of it.
        target.activityNewExpense = Utils.findRequiredViewAsType(source,
                R.id.activity_new_expense, "field 'activityNewExpense'", RelativeLayout.class);
        // Two ClaimPolicyView instances are bound to distinct ids, cpv_top and cpv_bottom. The
        // activity gets separate fields for them.
        target.cpvTop = Utils.findRequiredViewAsType(source,
                R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
        target.cpvBottom = Utils.findRequiredViewAsType(source,
                R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
        // Copy-and-new action. Its description string names the onClick method, which shows up in
        // the error text if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_copynewagain,
                "field 'tvCopynewagain' and method 'onClick'");
        target.tvCopynewagain = Utils.castView(view, R.id.tv_copynewagain, "field 'tvCopynewagain'",
                TextView.class);
        tvCopynewagainView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tetFreetext = Utils.findRequiredViewAsType(source,
                R.id.tet_freetext, "field 'tetFreetext'", TitleEditText.class);
        target.tetSstart = Utils.findRequiredViewAsType(source,
                R.id.tet_sstart, "field 'tetSstart'", TitleEditText.class);
        target.tetSend = Utils.findRequiredViewAsType(source,
                R.id.tet_send, "field 'tetSend'", TitleEditText.class);
        target.ttvSstarttime = Utils.findRequiredViewAsType(source,
                R.id.ttv_sstarttime, "field 'ttvSstarttime'", TitleTextView.class);
        target.ttvSendtime = Utils.findRequiredViewAsType(source,
                R.id.ttv_sendtime, "field 'ttvSendtime'", TitleTextView.class);
        // The field reserved holds the ResevedMainView found under R.id.reserved.
        target.reserved = Utils.findRequiredViewAsType(source,
                R.id.reserved, "field 'reserved'", ResevedMainView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source,
                R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvStartaddress = Utils.findRequiredViewAsType(source,
                R.id.tv_startaddress, "field 'tvStartaddress'", TextView.class);
        target.tvEndaddress = Utils.findRequiredViewAsType(source,
                R.id.tv_endaddress, "field 'tvEndaddress'", TextView.class);
        target.tvStarttime = Utils.findRequiredViewAsType(source,
                R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        target.tvEndtime = Utils.findRequiredViewAsType(source,
                R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.llMapRoute = Utils.findRequiredViewAsType(source,
                R.id.ll_map_route, "field 'llMapRoute'", LinearLayout.class);
        target.tvFormfrom = Utils.findRequiredViewAsType(source,
                R.id.tv_formfrom, "field 'tvFormfrom'", TextView.class);
        target.tvOtherName = Utils.findRequiredViewAsType(source,
                R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
        target.tvOtherType = Utils.findRequiredViewAsType(source,
                R.id.tv_other_type, "field 'tvOtherType'", TextView.class);
        // Invoice-type row: a clickable TitleTextView whose saved reference is released in unbind.
        view = Utils.findRequiredView(source, R.id.ttv_invoice_type,
                "field 'ttvInvoiceType' and method 'onClick'");
        target.ttvInvoiceType = Utils.castView(view, R.id.ttv_invoice_type, "field 'ttvInvoiceType'",
                TitleTextView.class);
        ttvInvoiceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The field ttvTaxRate is bound to the id ttv_shuilv. As with tetTax, only the id matters
        // for the lookup.
        target.ttvTaxRate = Utils.findRequiredViewAsType(source,
                R.id.ttv_shuilv, "field 'ttvTaxRate'", TitleTextView.class);
        // Two clickable time rows, ttvHstarttime and ttvHendtime, are wired one after the other
        // with separate saved references.
        view = Utils.findRequiredView(source, R.id.ttv_hstarttime,
                "field 'ttvHstarttime' and method 'onClick'");
        target.ttvHstarttime = Utils.castView(view, R.id.ttv_hstarttime, "field 'ttvHstarttime'",
                TitleTextView.class);
        ttvHstarttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_hendtime,
                "field 'ttvHendtime' and method 'onClick'");
        target.ttvHendtime = Utils.castView(view, R.id.ttv_hendtime, "field 'ttvHendtime'",
                TitleTextView.class);
        ttvHendtimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tetCateringco = Utils.findRequiredViewAsType(source,
                R.id.tet_cateringco, "field 'tetCateringco'", TitleEditText.class);
        // The last clickable view. ivRoute is cast to TextView, so the view at R.id.iv_route must
        // be a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.iv_route, "field 'ivRoute' and method 'onClick'");
        target.ivRoute = Utils.castView(view, R.id.iv_route, "field 'ivRoute'", TextView.class);
        ivRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.ttvMealtype = Utils.findRequiredViewAsType(source,
                R.id.ttv_mealtype, "field 'ttvMealtype'", TitleTextView.class);
        // ppfvView and ppfvView1 are bound to different classes: PhotoInvoiceView and
        // PhotoPickerAndFileView. Each cast must match the class placed at its id.
        target.ppfvView = Utils.findRequiredViewAsType(source,
                R.id.ppfv_view, "field 'ppfvView'", PhotoInvoiceView.class);
        // tetAttachmentsTips is a plain EditText. The id's mixed case, tet_Attachments_tips, must
        // match the layout exactly.
        target.tetAttachmentsTips = Utils.findRequiredViewAsType(source,
                R.id.tet_Attachments_tips, "field 'tetAttachmentsTips'", EditText.class);
        target.ppfvView1 = Utils.findRequiredViewAsType(source,
                R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
        target.tetFilesTips = Utils.findRequiredViewAsType(source,
                R.id.tet_Files_tips, "field 'tetFilesTips'", EditText.class);
        target.ttvAllowanceFromDate = Utils.findRequiredViewAsType(source,
                R.id.ttv_allowance_fromDate, "field 'ttvAllowanceFromDate'", TitleTextView.class);
        target.ttvAllowanceToDate = Utils.findRequiredViewAsType(source,
                R.id.ttv_allowance_toDate, "field 'ttvAllowanceToDate'", TitleTextView.class);
        target.tetHotelName = Utils.findRequiredViewAsType(source,
                R.id.tet_hotel_name, "field 'tetHotelName'", TitleEditText.class);
        target.tetHotelNum = Utils.findRequiredViewAsType(source,
                R.id.tet_hotel_num, "field 'tetHotelNum'", TitleEditText.class);
        target.tetTravelerNum = Utils.findRequiredViewAsType(source,
                R.id.tet_traveler_num, "field 'tetTravelerNum'", TitleEditText.class);
        target.ttvTransType = Utils.findRequiredViewAsType(source,
                R.id.ttv_trans_type, "field 'ttvTransType'", TitleTextView.class);
        target.ttvCostTime = Utils.findRequiredViewAsType(source,
                R.id.ttv_cost_time, "field 'ttvCostTime'", TitleTextView.class);
        target.ttvPayway = Utils.findRequiredViewAsType(source,
                R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
        target.ttvSupplier = Utils.findRequiredViewAsType(source,
                R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
        target.ttvEntertainTypeHospitality = Utils.findRequiredViewAsType(source,
                R.id.ttv_entertainment_type_hospitality, "field 'ttvEntertainTypeHospitality'",
                TitleTextView.class);
        // Bound as TitleListView rather than a text widget. tetEntertainApp at the end of the
        // constructor uses the same class.
        target.tetEntertainAppHospitality = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_app_hospitality, "field 'tetEntertainAppHospitality'",
                TitleListView.class);
        target.tetEntertainCustomerCode = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_customer_code, "field 'tetEntertainCustomerCode'",
                TitleEditText.class);
        target.tetEntertainObject = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_object, "field 'tetEntertainObject'",
                TitleEditText.class);
        target.tetEntertainReason = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_reason, "field 'tetEntertainReason'", TitleEditText.class);
        target.tetEntertainLocation = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_location, "field 'tetEntertainLocation'", TitleEditText.class);
        target.tetVisitor = Utils.findRequiredViewAsType(source,
                R.id.tet_visitor, "field 'tetVisitor'", TitleEditText.class);
        target.ttvEntertainStart = Utils.findRequiredViewAsType(source,
                R.id.ttv_entertain_start, "field 'ttvEntertainStart'", TitleTextView.class);
        target.ttvEntertainEnd = Utils.findRequiredViewAsType(source,
                R.id.ttv_entertain_end, "field 'ttvEntertainEnd'", TitleTextView.class);
        target.tetZlengthStart = Utils.findRequiredViewAsType(source,
                R.id.tet_zlength_start, "field 'tetZlengthStart'", TitleEditText.class);
        target.tetZlengthEnd = Utils.findRequiredViewAsType(source,
                R.id.tet_zlength_end, "field 'tetZlengthEnd'", TitleEditText.class);
        target.tetCrStart = Utils.findRequiredViewAsType(source,
                R.id.tet_cr_start, "field 'tetCrStart'", TitleEditText.class);
        target.tetCrEnd = Utils.findRequiredViewAsType(source,
                R.id.tet_cr_end, "field 'tetCrEnd'", TitleEditText.class);
        target.tetCrLength = Utils.findRequiredViewAsType(source,
                R.id.tet_cr_length, "field 'tetCrLength'", TitleEditText.class);
        target.tetCrYou = Utils.findRequiredViewAsType(source,
                R.id.tet_cr_you, "field 'tetCrYou'", TitleEditText.class);
        target.tetCrRoad = Utils.findRequiredViewAsType(source,
                R.id.tet_cr_road, "field 'tetCrRoad'", TitleEditTextAmount.class);
        target.tetCrPark = Utils.findRequiredViewAsType(source,
                R.id.tet_cr_park, "field 'tetCrPark'", TitleEditTextAmount.class);
        target.ttvCrCarNo = Utils.findRequiredViewAsType(source,
                R.id.ttv_cr_carNo, "field 'ttvCrCarNo'", TitleTextView.class);
        target.ttvCrStartTime = Utils.findRequiredViewAsType(source,
                R.id.ttv_cr_startTime, "field 'ttvCrStartTime'", TitleTextView.class);
        target.ttvCrEndTime = Utils.findRequiredViewAsType(source,
                R.id.ttv_cr_endTime, "field 'ttvCrEndTime'", TitleTextView.class);
        target.ttvEntertainTraveler = Utils.findRequiredViewAsType(source,
                R.id.ttv_entertain_traveler, "field 'ttvEntertainTraveler'", TitleTextView.class);
        target.tetEntertainTravelerNum = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_traveler_num, "field 'tetEntertainTravelerNum'",
                TitleEditText.class);
        target.tetEntertainCateringco = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_cateringco, "field 'tetEntertainCateringco'",
                TitleEditText.class);
        target.ttvHasinvoice = Utils.findRequiredViewAsType(source,
                R.id.ttv_hasinvoice, "field 'ttvHasinvoice'", TitleTextView.class);
        target.tetNoinvoiceReason = Utils.findRequiredViewAsType(source,
                R.id.tet_noinvoice_reason, "field 'tetNoinvoiceReason'", TitleEditText.class);
        target.ttvReplExpense = Utils.findRequiredViewAsType(source,
                R.id.ttv_repl_expense, "field 'ttvReplExpense'", TitleTextView.class);
        target.tetTransDays = Utils.findRequiredViewAsType(source,
                R.id.tet_trans_days, "field 'tetTransDays'", TitleEditText.class);
        target.ttvTransAmount = Utils.findRequiredViewAsType(source,
                R.id.ttv_trans_amount, "field 'ttvTransAmount'", TitleTextView.class);
        target.tetTaxiFrom = Utils.findRequiredViewAsType(source,
                R.id.tet_taxi_from, "field 'tetTaxiFrom'", TitleEditText.class);
        target.tetTaxiTo = Utils.findRequiredViewAsType(source,
                R.id.tet_taxi_to, "field 'tetTaxiTo'", TitleEditText.class);
        target.ttvTaxiStarttime = Utils.findRequiredViewAsType(source,
                R.id.ttv_taxi_starttime, "field 'ttvTaxiStarttime'", TitleTextView.class);
        target.ttvTaxiSendtime = Utils.findRequiredViewAsType(source,
                R.id.ttv_taxi_sendtime, "field 'ttvTaxiSendtime'", TitleTextView.class);
        target.ttvLocationName = Utils.findRequiredViewAsType(source,
                R.id.ttv_location_name, "field 'ttvLocationName'", TitleTextView.class);
        target.ttvLocationStarttime = Utils.findRequiredViewAsType(source,
                R.id.ttv_location_starttime, "field 'ttvLocationStarttime'",
                TitleTextView.class);
        target.ttvLocationEndtime = Utils.findRequiredViewAsType(source,
                R.id.ttv_location_endtime, "field 'ttvLocationEndtime'", TitleTextView.class);
        target.tetLocationDayNum = Utils.findRequiredViewAsType(source,
                R.id.tet_location_day_num, "field 'tetLocationDayNum'", TitleEditText.class);
        target.ttvBranchName = Utils.findRequiredViewAsType(source,
                R.id.ttv_branch_name, "field 'ttvBranchName'", TitleTextView.class);
        target.ttvBranchStarttime = Utils.findRequiredViewAsType(source,
                R.id.ttv_branch_starttime, "field 'ttvBranchStarttime'", TitleTextView.class);
        target.ttvBranchEndtime = Utils.findRequiredViewAsType(source,
                R.id.ttv_branch_endtime, "field 'ttvBranchEndtime'", TitleTextView.class);
        target.tetBranchDayNum = Utils.findRequiredViewAsType(source,
                R.id.tet_branch_day_num, "field 'tetBranchDayNum'", TitleEditText.class);
        target.ttvSelfStartTime = Utils.findRequiredViewAsType(source,
                R.id.ttv_self_start_time, "field 'ttvSelfStartTime'", TitleTextView.class);
        target.ttvSelfEndTime = Utils.findRequiredViewAsType(source,
                R.id.ttv_self_end_time, "field 'ttvSelfEndTime'", TitleTextView.class);
        // CostShareView is bound as a field with no listener from this class.
        target.csvDetails = Utils.findRequiredViewAsType(source,
                R.id.csv_details, "field 'csvDetails'", CostShareView.class);
        target.tetOilPrice = Utils.findRequiredViewAsType(source,
                R.id.tet_oilPrice, "field 'tetOilPrice'", TitleEditText.class);
        target.ttvAccountItem = Utils.findRequiredViewAsType(source,
                R.id.ttv_accountItem, "field 'ttvAccountItem'", TitleTextView.class);
        target.ttvAllowanceTraveler = Utils.findRequiredViewAsType(source,
                R.id.ttv_allowance_traveler, "field 'ttvAllowanceTraveler'", TitleTextView.class);
        target.ttvProjActivity = Utils.findRequiredViewAsType(source,
                R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
        target.tetInvCyPmtExchangeRate = Utils.findRequiredViewAsType(source,
                R.id.tet_inv_cy_pmt_exchange_rate, "field 'tetInvCyPmtExchangeRate'",
                TitleEditText.class);
        target.ttvInvPmtAmount = Utils.findRequiredViewAsType(source,
                R.id.ttv_invPmtAmount, "field 'ttvInvPmtAmount'", TitleTextView.class);
        target.tetInvPmtTax = Utils.findRequiredViewAsType(source,
                R.id.tet_invPmtTax, "field 'tetInvPmtTax'", TitleEditTextAmount.class);
        target.tetInvPmtAmountExclTax = Utils.findRequiredViewAsType(source,
                R.id.tet_invPmtAmountExclTax, "field 'tetInvPmtAmountExclTax'",
                TitleEditTextAmount.class);
        target.ttvAirlineFuelFee = Utils.findRequiredViewAsType(source,
                R.id.ttv_airlineFuelFee, "field 'ttvAirlineFuelFee'", TitleTextView.class);
        target.tetAirTicketPrice = Utils.findRequiredViewAsType(source,
                R.id.tet_airTicketPrice, "field 'tetAirTicketPrice'", TitleEditTextAmount.class);
        target.tetDevelopmentFund = Utils.findRequiredViewAsType(source,
                R.id.tet_developmentFund, "field 'tetDevelopmentFund'",
                TitleEditTextAmount.class);
        target.tetFuelSurcharge = Utils.findRequiredViewAsType(source,
                R.id.tet_fuelSurcharge, "field 'tetFuelSurcharge'", TitleEditTextAmount.class);
        target.tetOtherTaxes = Utils.findRequiredViewAsType(source,
                R.id.tet_otherTaxes, "field 'tetOtherTaxes'", TitleEditTextAmount.class);
        target.ttvDinDate = Utils.findRequiredViewAsType(source,
                R.id.ttv_dinDate, "field 'ttvDinDate'", TitleTextView.class);
        target.tetDinnum = Utils.findRequiredViewAsType(source,
                R.id.tet_din_num, "field 'tetDinnum'", TitleEditText.class);
        target.tetMealDaynum = Utils.findRequiredViewAsType(source,
                R.id.tet_meal_daynum, "field 'tetMealDaynum'", TitleEditText.class);
        target.ttvOverseas = Utils.findRequiredViewAsType(source,
                R.id.ttv_overseas, "field 'ttvOverseas'", TitleTextView.class);
        target.ttvNationality = Utils.findRequiredViewAsType(source,
                R.id.ttv_nationality, "field 'ttvNationality'", TitleTextView.class);
        target.ttvTransactionCode = Utils.findRequiredViewAsType(source,
                R.id.ttv_transactionCode, "field 'ttvTransactionCode'", TitleTextView.class);
        target.ttvHandmadePaper = Utils.findRequiredViewAsType(source,
                R.id.ttv_handmadePaper, "field 'ttvHandmadePaper'", TitleTextView.class);
        // lvGiftDetails is a plain ListView. This binding sets no adapter or listener on it.
        target.lvGiftDetails = Utils.findRequiredViewAsType(source,
                R.id.lv_gift_details, "field 'lvGiftDetails'", ListView.class);
        target.ttvCategoryItem = Utils.findRequiredViewAsType(source,
                R.id.ttv_category_item, "field 'ttvCategoryItem'", TitleTextView.class);
        target.ttvReceptionClient = Utils.findRequiredViewAsType(source,
                R.id.ttv_reception_client, "field 'ttvReceptionClient'", TitleTextView.class);
        // Final lookup. Once the constructor returns, every activity field that unbind clears has
        // been set. The binding itself holds only the target and the eighteen clickable views.
        target.tetEntertainApp = Utils.findRequiredViewAsType(source,
                R.id.tet_entertain_app, "field 'tetEntertainApp'", TitleListView.class);
    }

    /**
     * Reverses the constructor in three stages: null the activity fields, detach and forget each
     * saved clickable view, then clear target. The guard makes this call valid exactly once per
     * binding.
     */
    @Override
    public void unbind()
    {
        // Copied into a local so the checks and assignments below all work on the one value read
        // at entry.
        T target = this.target;
        if (target == null)
        {
            // Reached on a second unbind, or after the target was cleared. Callers must invoke
            // unbind at most once for each binding instance.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this block, activity code that reads any bound field, such as tetAmount, gets
        // null. The views remain attached to their layout; only the activity's references to them
        // go away.
        target.tetAmount = null;
        target.ttvCurrency = null;
        target.tetHuilv = null;
        target.ttvBamount = null;
        target.tetTax = null;
        target.tetExclTax = null;
        target.ttvBxtype = null;
        target.ttvCategory = null;
        target.gvCategory = null;
        target.ttvCity = null;
        target.tetDaynum = null;
        target.tetHotelprice = null;
        target.ttvTraveler = null;
        target.tetZaocan = null;
        target.tetWucan = null;
        target.tetWancan = null;
        target.tetFstart = null;
        target.tetFend = null;
        target.ttvSpace = null;
        target.tetDiscount = null;
        target.tetTstart = null;
        target.tetTend = null;
        target.ttvSeat = null;
        target.tetZstart = null;
        target.tetZend = null;
        target.tetLength = null;
        target.ttvtandard = null;
        target.ttvYou = null;
        target.tetRoad = null;
        target.tetPark = null;
        target.tetBtDaynum = null;
        target.ttvBtStd = null;
        target.llHideView = null;
        target.ttvDate = null;
        target.tetInvoicenum = null;
        target.line = null;
        target.tvInvoice = null;
        target.ttvCenter = null;
        target.ttvProj = null;
        target.ttvClient = null;
        target.vetRemark = null;
        target.tvNewagain = null;
        target.tvSave = null;
        target.slMain = null;
        target.llAgainAndSave = null;
        target.activityNewExpense = null;
        target.cpvTop = null;
        target.cpvBottom = null;
        target.tvCopynewagain = null;
        target.tetFreetext = null;
        target.tetSstart = null;
        target.tetSend = null;
        target.ttvSstarttime = null;
        target.ttvSendtime = null;
        target.reserved = null;
        target.tvMileage = null;
        target.tvStartaddress = null;
        target.tvEndaddress = null;
        target.tvStarttime = null;
        target.tvEndtime = null;
        target.llMapRoute = null;
        target.tvFormfrom = null;
        target.tvOtherName = null;
        target.tvOtherType = null;
        target.ttvInvoiceType = null;
        target.ttvTaxRate = null;
        target.ttvHstarttime = null;
        target.ttvHendtime = null;
        target.tetCateringco = null;
        target.ivRoute = null;
        target.ttvMealtype = null;
        target.ppfvView = null;
        target.tetAttachmentsTips = null;
        target.ppfvView1 = null;
        target.tetFilesTips = null;
        target.ttvAllowanceFromDate = null;
        target.ttvAllowanceToDate = null;
        target.tetHotelName = null;
        target.tetHotelNum = null;
        target.tetTravelerNum = null;
        target.ttvTransType = null;
        target.ttvCostTime = null;
        target.ttvPayway = null;
        target.ttvSupplier = null;
        target.ttvEntertainTypeHospitality = null;
        target.tetEntertainAppHospitality = null;
        target.tetEntertainCustomerCode = null;
        target.tetEntertainObject = null;
        target.tetEntertainReason = null;
        target.tetEntertainLocation = null;
        target.tetVisitor = null;
        target.ttvEntertainStart = null;
        target.ttvEntertainEnd = null;
        target.tetZlengthStart = null;
        target.tetZlengthEnd = null;
        target.tetCrStart = null;
        target.tetCrEnd = null;
        target.tetCrLength = null;
        target.tetCrYou = null;
        target.tetCrRoad = null;
        target.tetCrPark = null;
        target.ttvCrCarNo = null;
        target.ttvCrStartTime = null;
        target.ttvCrEndTime = null;
        target.ttvEntertainTraveler = null;
        target.tetEntertainTravelerNum = null;
        target.tetEntertainCateringco = null;
        target.ttvHasinvoice = null;
        target.tetNoinvoiceReason = null;
        target.ttvReplExpense = null;
        target.tetTransDays = null;
        target.ttvTransAmount = null;
        target.tetTaxiFrom = null;
        target.tetTaxiTo = null;
        target.ttvTaxiStarttime = null;
        target.ttvTaxiSendtime = null;
        target.ttvLocationName = null;
        target.ttvLocationStarttime = null;
        target.ttvLocationEndtime = null;
        target.tetLocationDayNum = null;
        target.ttvBranchName = null;
        target.ttvBranchStarttime = null;
        target.ttvBranchEndtime = null;
        target.tetBranchDayNum = null;
        target.ttvSelfStartTime = null;
        target.ttvSelfEndTime = null;
        target.csvDetails = null;
        target.tetOilPrice = null;
        target.ttvAccountItem = null;
        target.ttvAllowanceTraveler = null;
        target.ttvProjActivity = null;
        target.tetInvCyPmtExchangeRate = null;
        target.ttvInvPmtAmount = null;
        target.tetInvPmtTax = null;
        target.tetInvPmtAmountExclTax = null;
        target.ttvAirlineFuelFee = null;
        target.tetAirTicketPrice = null;
        target.tetDevelopmentFund = null;
        target.tetFuelSurcharge = null;
        target.tetOtherTaxes = null;
        target.ttvDinDate = null;
        target.tetDinnum = null;
        target.tetMealDaynum = null;
        target.ttvOverseas = null;
        target.ttvNationality = null;
        target.ttvTransactionCode = null;
        target.ttvHandmadePaper = null;
        target.lvGiftDetails = null;
        target.ttvCategoryItem = null;
        target.ttvReceptionClient = null;
        target.tetEntertainApp = null;

        // Listeners are removed through the binding's saved references because the activity fields
        // were nulled above. Detaching also releases each anonymous listener, along with the
        // activity it captured through target.
        ttvCurrencyView.setOnClickListener(null);
        ttvCurrencyView = null;
        ttvBxtypeView.setOnClickListener(null);
        ttvBxtypeView = null;
        ttvCategoryView.setOnClickListener(null);
        ttvCategoryView = null;
        ttvTravelerView.setOnClickListener(null);
        ttvTravelerView = null;
        ttvSpaceView.setOnClickListener(null);
        ttvSpaceView = null;
        ttvSeatView.setOnClickListener(null);
        ttvSeatView = null;
        ttvDateView.setOnClickListener(null);
        ttvDateView = null;
        tvInvoiceView.setOnClickListener(null);
        tvInvoiceView = null;
        ttvCenterView.setOnClickListener(null);
        ttvCenterView = null;
        ttvProjView.setOnClickListener(null);
        ttvProjView = null;
        ttvClientView.setOnClickListener(null);
        ttvClientView = null;
        tvNewagainView.setOnClickListener(null);
        tvNewagainView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvCopynewagainView.setOnClickListener(null);
        tvCopynewagainView = null;
        ttvInvoiceTypeView.setOnClickListener(null);
        ttvInvoiceTypeView = null;
        ttvHstarttimeView.setOnClickListener(null);
        ttvHstarttimeView = null;
        ttvHendtimeView.setOnClickListener(null);
        ttvHendtimeView = null;
        // Last listener removal. All eighteen saved views are now detached and nulled, in the same
        // order they were bound.
        ivRouteView.setOnClickListener(null);
        ivRouteView = null;

        // Cleared last. Any later unbind call then hits the guard above instead of dereferencing
        // the saved view fields, which are already null.
        this.target = null;
    }
}
