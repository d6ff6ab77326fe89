/*
 * Wires the seal screen's layout to its activity. Each required view is looked up by id in the
 * root view and stored on the activity. Eight of those views (seal date, file type,
 * ChapterWithType, cc, project, and the direct, save and commit buttons) also get a click listener
 * that calls the activity's shared onViewClicked. Those eight are held in private fields as well,
 * so unbind can strip their listeners after the activity's references are cleared. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
 * 绑定 SealActivity 的视图与点击事件
 */
public class SealActivity_ViewBinding<T extends SealActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on that.
   */
  protected T target;

  /**
   * Same reference as target.ttvSealDate, kept here so the listener can still be removed once
   * unbind has nulled that field.
   */
  private View viewTtvSealDate;

  private View viewTtvFileType;

  private View viewChapterWithType;

  private View viewBtnDirect;

  private View viewBtnSave;

  private View viewBtnCommit;

  private View viewTtvCc;

  private View viewTtvProj;

  /**
   * A missing id or a view of the wrong type makes Utils throw an IllegalStateException carrying
   * the quoted field description, which leaves the remaining fields unset.
   */
  public SealActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ttv_sealDate, "field 'ttvSealDate' and method 'onViewClicked'");
    target.ttvSealDate = Utils.castView(view, R.id.ttv_sealDate, "field 'ttvSealDate'", TitleTextView.class);
    viewTtvSealDate = view;
    // Debounced, so rapid repeated taps on the date field reach onViewClicked once rather than
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared handler for all eight clickable views, and the activity tells them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.tetSealName = Utils.findRequiredViewAsType(source, R.id.tet_sealName, "field 'tetSealName'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_file_type, "field 'ttvFileType' and method 'onViewClicked'");
    target.ttvFileType = Utils.castView(view, R.id.ttv_file_type, "field 'ttvFileType'", TitleTextView.class);
    viewTtvFileType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is named ChapterWithType while its id is ttv_chapter_with_type. The
    // description string uses the field name, so a failure message for this view mentions
    // ChapterWithType.
    view = Utils.findRequiredView(source, R.id.ttv_chapter_with_type, "field 'ChapterWithType' and method 'onViewClicked'");
    target.ChapterWithType = Utils.castView(view, R.id.ttv_chapter_with_type, "field 'ChapterWithType'", TitleTextView.class);
    viewChapterWithType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to the buttons need no click handling, so their lookup and cast happen
    // in one call.
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    viewBtnDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llButton and plvList sit between the buttons and the cc field in the lookup order. That
    // order matters only because a failing lookup stops binding at that point.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    viewTtvCc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    viewTtvProj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once per instance. It nulls the activity's view fields, detaches the eight
   * listeners and then clears target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise throw a NullPointerException on the
    // null private view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuivData = null;
    target.ttvSealDate = null;
    target.tetSealName = null;
    target.ttvFileType = null;
    target.ChapterWithType = null;
    target.dmvDetails = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.plvList = null;
    target.ttvCc = null;
    target.ttvProj = null;

    // Detaching each listener releases its hold on the activity, which the anonymous listener
    // captured at bind time.
    viewTtvSealDate.setOnClickListener(null);
    viewTtvSealDate = null;
    viewTtvFileType.setOnClickListener(null);
    viewTtvFileType = null;
    viewChapterWithType.setOnClickListener(null);
    viewChapterWithType = null;
    viewBtnDirect.setOnClickListener(null);
    viewBtnDirect = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTtvCc.setOnClickListener(null);
    viewTtvCc = null;
    viewTtvProj.setOnClickListener(null);
    viewTtvProj = null;

    // Cleared after the listeners so the guard above catches any later call.
    this.target = null;
  }
}
