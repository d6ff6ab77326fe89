/*
 * Assigns the browser activity's web view field from the view with id pbw_h5 under a source view,
 * and clears it on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.X5WebView;

public class H5BrowserActivity_ViewBinding<T extends H5BrowserActivity> implements Unbinder {
  protected T target;

  public H5BrowserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.pbw_h5, "field 'x5WebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.x5WebView = null;

    // Nulling the target here makes any later unbind fail the check above.
    this.target = null;
  }
}
