/*
 * Connects BackFormActivity to its inflated layout: the constructor looks up the two TextViews and
 * the VoiceEditText by id, stores them in the activity's fields, and sends clicks on both
 * TextViews to the activity's onClick through debouncing listeners. ButterKnife's findRequiredView
 * throws if an id is absent, so source must already contain the layout. unbind undoes each of
 * these steps and may run only once.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.VoiceEditText;

public class BackFormActivity_ViewBinding<T extends BackFormActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the field on the target holds the same
   * view, cast to TextView.
   */
  private View tvLastResaonView;

  private View tvBacknameView;

  @UiThread
  public BackFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_lastResaon, "field 'tvLastResaon' and method 'onClick'");
    target.tvLastResaon = Utils.castView(view, R.id.tv_lastResaon, "field 'tvLastResaon'", TextView.class);
    tvLastResaonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vetResaon = Utils.findRequiredViewAsType(source, R.id.vet_resaon, "field 'vetResaon'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_backname, "field 'tvBackname' and method 'onClick'");
    target.tvBackname = Utils.castView(view, R.id.tv_backname, "field 'tvBackname'", TextView.class);
    tvBacknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLastResaon = null;
    target.vetResaon = null;
    target.tvBackname = null;

    tvLastResaonView.setOnClickListener(null);
    tvLastResaonView = null;
    tvBacknameView.setOnClickListener(null);
    tvBacknameView = null;

    this.target = null;
  }
}
