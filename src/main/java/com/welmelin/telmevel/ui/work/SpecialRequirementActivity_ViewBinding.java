/*
 * Connects a SpecialRequirementActivity to its inflated layout using ButterKnife: the constructor
 * looks up each required view by id, assigns it to the activity's field, and hooks ten views to
 * the activity's single onViewClicked handler. Those ten views are also kept in private fields so
 * unbind can detach their listeners. unbind must follow the constructor at most once; it nulls the
 * activity's view fields, then removes the listeners, then clears target.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The bound type may be any subclass, since only members reachable through
 * SpecialRequirementActivity are used.
 */
public class SpecialRequirementActivity_ViewBinding<T extends SpecialRequirementActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  protected T target;

  /**
   * One field per view given a click listener, ten in all, kept only so unbind can set each
   * listener back to null.
   */
  private View clickTravelView;
  private View clickTravelCityView;
  private View clickTravelUserView;
  private View clickDepartureDateView;
  private View clickReturnDateView;
  private View clickDirectView;
  private View clickSaveView;
  private View clickCommitView;
  private View clickCcView;
  private View clickProjView;

  /**
   * Binds views in field order, not grouped by kind, so ttvCc and ttvProj are hooked after the
   * button bar; a missing id or wrong view class throws at that lookup, leaving the activity
   * partly filled.
   */
  public SpecialRequirementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetReason = Utils.findRequiredViewAsType(source, R.id.tet_reason, "field 'tetReason'", TitleEditText.class);
    // Hooked views need the untyped view for setOnClickListener and for the click field, so lookup
    // and cast are separate calls here.
    view = Utils.findRequiredView(source, R.id.ttv_travel, "field 'ttvTravel' and method 'onViewClicked'");
    target.ttvTravel = Utils.castView(view, R.id.ttv_travel, "field 'ttvTravel'", TitleTextView.class);
    clickTravelView = view;
    // Debouncing drops a click posted before the previous one's main-thread pass finishes, so
    // quickly tapping ttvTravel then ttvTravelCity may deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners forward to the same onViewClicked, which must branch on v.getId(); the
        // two date rows, for instance, arrive as R.id.ttv_departureDate and R.id.ttv_returnDate.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_travel_city, "field 'ttvTravelCity' and method 'onViewClicked'");
    target.ttvTravelCity = Utils.castView(view, R.id.ttv_travel_city, "field 'ttvTravelCity'", TitleTextView.class);
    clickTravelCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_travel_user, "field 'ttvTravelUser' and method 'onViewClicked'");
    target.ttvTravelUser = Utils.castView(view, R.id.ttv_travel_user, "field 'ttvTravelUser'", TitleTextView.class);
    clickTravelUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_departureDate, "field 'ttvDepartureDate' and method 'onViewClicked'");
    target.ttvDepartureDate = Utils.castView(view, R.id.ttv_departureDate, "field 'ttvDepartureDate'", TitleTextView.class);
    clickDepartureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_returnDate, "field 'ttvReturnDate' and method 'onViewClicked'");
    target.ttvReturnDate = Utils.castView(view, R.id.ttv_returnDate, "field 'ttvReturnDate'", TitleTextView.class);
    clickReturnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six views are fields only; no listener is attached to them here.
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // btnDirect, btnSave and btnCommit all share the one handler as well, so the activity tells
    // save from commit by id.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    clickDirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    clickSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    clickCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // activityMain is the root RelativeLayout, bound like any other field.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    clickCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    clickProjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind rather than touching a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field set in the constructor is nulled so the activity keeps no view from the released
    // layout.
    target.fuivData = null;
    target.tetReason = null;
    target.ttvTravel = null;
    target.ttvTravelCity = null;
    target.ttvTravelUser = null;
    target.ttvDepartureDate = null;
    target.ttvReturnDate = null;
    target.dmvDetails = null;
    target.rvReserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.activityMain = null;
    target.ttvCc = null;
    target.ttvProj = null;

    // Listeners are removed before the references drop because each anonymous listener holds
    // target; none of these fields is null here, as the constructor sets all ten or throws.
    clickTravelView.setOnClickListener(null);
    clickTravelView = null;
    clickTravelCityView.setOnClickListener(null);
    clickTravelCityView = null;
    clickTravelUserView.setOnClickListener(null);
    clickTravelUserView = null;
    clickDepartureDateView.setOnClickListener(null);
    clickDepartureDateView = null;
    clickReturnDateView.setOnClickListener(null);
    clickReturnDateView = null;
    clickDirectView.setOnClickListener(null);
    clickDirectView = null;
    clickSaveView.setOnClickListener(null);
    clickSaveView = null;
    clickCommitView.setOnClickListener(null);
    clickCommitView = null;
    clickCcView.setOnClickListener(null);
    clickCcView = null;
    clickProjView.setOnClickListener(null);
    clickProjView = null;

    // Last step, so the null check above stops any later call.
    this.target = null;
  }
}
