/*
 * Binds the travel form's views to fields of a TravelFormActivity and later clears them. The
 * constructor looks up each view by its resource id in the given root view, checks its type and
 * stores it in the matching target field. unbind then sets every one of those fields, and the
 * stored target, to null. The root must already hold the form layout, and a binding can be unbound
 * only once.
 */
package com.welmelin.telmevel.ui.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * The type parameter lets this binding serve TravelFormActivity subclasses, since it only touches
 * fields declared on TravelFormActivity.
 */
public class TravelFormActivity_ViewBinding<T extends TravelFormActivity> implements Unbinder {
    /**
     * Holds the target only between construction and unbind; null marks the binding as cleared.
     */
    protected T target;

    /**
     * Every lookup below is required. A missing id, or a view of another class, stops binding with
     * an IllegalStateException that names the field from the description string.
     */
    public TravelFormActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in this order, so an exception partway leaves the earlier fields set and the
        // rest unchanged.
        target.llYugujine = Utils.findRequiredViewAsType(source, R.id.ll_yugujine, "field 'llYugujine'", LinearLayout.class);
        target.tetPiaowu = Utils.findRequiredViewAsType(source, R.id.tet_piaowu, "field 'tetPiaowu'", TitleEditText.class);
        target.tetZhusu = Utils.findRequiredViewAsType(source, R.id.tet_zhusu, "field 'tetZhusu'", TitleEditText.class);
        target.tetJiaotong = Utils.findRequiredViewAsType(source, R.id.tet_jiaotong, "field 'tetJiaotong'", TitleEditText.class);
        target.tetChuchai = Utils.findRequiredViewAsType(source, R.id.tet_chuchai, "field 'tetChuchai'", TitleEditText.class);
        target.tetQita = Utils.findRequiredViewAsType(source, R.id.tet_qita, "field 'tetQita'", TitleEditText.class);
        target.ttvAll = Utils.findRequiredViewAsType(source, R.id.ttv_all, "field 'ttvAll'", TitleTextView.class);
        // The field addTravelroute is filled from id iv_travelroute as a TextView. Field and id
        // names differ, so a rename must keep this pairing.
        target.addTravelroute = Utils.findRequiredViewAsType(source, R.id.iv_travelroute, "field 'addTravelroute'", TextView.class);
        target.lvTravelroute = Utils.findRequiredViewAsType(source, R.id.lv_travelroute, "field 'lvTravelroute'", ListView.class);
        target.rlTravelroute = Utils.findRequiredViewAsType(source, R.id.rl_travelroute, "field 'rlTravelroute'", LinearLayout.class);
        target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
        target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
        target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
        target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
        target.tetTravelDays = Utils.findRequiredViewAsType(source, R.id.tet_travel_days, "field 'tetTravelDays'", TitleEditText.class);
        target.tetChuchaiBt = Utils.findRequiredViewAsType(source, R.id.tet_chuchai_bt, "field 'tetChuchaiBt'", TitleEditText.class);
        target.ttvExpensetype = Utils.findRequiredViewAsType(source, R.id.ttv_expensetype, "field 'ttvExpensetype'", TitleTextView.class);
        target.ttvIsUseCar = Utils.findRequiredViewAsType(source, R.id.ttv_isUseCar, "field 'ttvIsUseCar'", TitleTextView.class);
        // The three DetailsRecyclerview fields require that widget, or a subclass of it, at these
        // ids; a plain RecyclerView there fails the type check.
        target.drTraveler = Utils.findRequiredViewAsType(source, R.id.dr_traveler, "field 'drTraveler'", DetailsRecyclerview.class);
        target.drTravelRoute = Utils.findRequiredViewAsType(source, R.id.dr_travel_route, "field 'drTravelRoute'", DetailsRecyclerview.class);
        target.drTravelFee = Utils.findRequiredViewAsType(source, R.id.dr_travel_fee, "field 'drTravelFee'", DetailsRecyclerview.class);
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.ttvRelevantDept = Utils.findRequiredViewAsType(source, R.id.ttv_relevantDept, "field 'ttvRelevantDept'", TitleTextView.class);
        target.ttvTravelCat = Utils.findRequiredViewAsType(source, R.id.ttv_travel_cat, "field 'ttvTravelCat'", TitleTextView.class);
        // cpvTop and cpvBottom are two separate ClaimPolicyView instances, each needing its own id
        // in the layout.
        target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
        target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
        target.ttvFinancialSource = Utils.findRequiredViewAsType(source, R.id.ttv_financialSource, "field 'ttvFinancialSource'", TitleTextView.class);
        // ivAddCar is bound as a TextView despite its prefix, because the type check uses the
        // class given here, not the name.
        target.ivAddCar = Utils.findRequiredViewAsType(source, R.id.iv_add_car, "field 'ivAddCar'", TextView.class);
        // rvTravelCar is typed as a plain RecyclerView, so any RecyclerView subclass in the layout
        // also passes.
        target.rvTravelCar = Utils.findRequiredViewAsType(source, R.id.rv_travel_car, "field 'rvTravelCar'", RecyclerView.class);
        target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", LinearLayout.class);
        target.tetEntertainmentFee = Utils.findRequiredViewAsType(source, R.id.tet_entertainmentFee, "field 'tetEntertainmentFee'", TitleEditText.class);
        target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
        target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
        target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
        target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
        // direct is bound last, so a missing btn_direct fails only after every other field has
        // been set.
        target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
    }

    /**
     * Call this once, when the form's views are no longer needed. Afterwards every bound field on
     * the activity reads as null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing mirrors the constructor's list one for one, so a field added above must also be
        // nulled here.
        target.llYugujine = null;
        target.tetPiaowu = null;
        target.tetZhusu = null;
        target.tetJiaotong = null;
        target.tetChuchai = null;
        target.tetQita = null;
        target.ttvAll = null;
        target.addTravelroute = null;
        target.lvTravelroute = null;
        target.rlTravelroute = null;
        target.ttvClient = null;
        target.fuivData = null;
        target.ttvSupplier = null;
        target.ppfvView = null;
        target.ttvStartTime = null;
        target.ttvEndTime = null;
        target.tetTravelDays = null;
        target.tetChuchaiBt = null;
        target.ttvExpensetype = null;
        target.ttvIsUseCar = null;
        target.drTraveler = null;
        target.drTravelRoute = null;
        target.drTravelFee = null;
        target.ttvCc = null;
        target.ttvRelevantDept = null;
        target.ttvTravelCat = null;
        target.cpvTop = null;
        target.cpvBottom = null;
        target.ttvFinancialSource = null;
        target.ivAddCar = null;
        target.rvTravelCar = null;
        target.rlCar = null;
        target.tetEntertainmentFee = null;
        target.ttvCurrency = null;
        target.tetHuilv = null;
        target.ttvBamount = null;
        target.tetBankAccount = null;
        target.direct = null;

        // Dropping the target reference releases the activity from this binding and arms the
        // double-unbind check.
        this.target = null;
    }
}
