/*
 * Connects NewNoticesActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It also sends clicks on the receiver, save and commit views to
 * onViewClicked. unbind reverses all of this.
 */
package com.welmelin.telmevel.ui.work.notices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class NewNoticesActivity_ViewBinding<T extends NewNoticesActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View ttvReceiverView;
  private View btnSaveView;
  private View btnCommitView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails at once with an
   * error naming the field.
   */
  public NewNoticesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tetSubject = Utils.findRequiredViewAsType(source, R.id.tet_subject, "field 'tetSubject'", TitleEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ttv_receiver, "field 'ttvReceiver' and method 'onViewClicked'");
    target.ttvReceiver = Utils.castView(view, R.id.ttv_receiver, "field 'ttvReceiver'", TitleTextView.class);
    ttvReceiverView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttvAuthor = Utils.findRequiredViewAsType(source, R.id.ttv_author, "field 'ttvAuthor'", TitleEditText.class);
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  /**
   * Calling unbind a second time throws, because target is set to null at the end of the first
   * call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetSubject = null;
    target.ttvReceiver = null;
    target.ttvAuthor = null;
    target.etBody = null;
    target.ppfvView = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;

    // The listeners capture the activity, so removing them stops the views from holding a
    // reference to it.
    ttvReceiverView.setOnClickListener(null);
    ttvReceiverView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
