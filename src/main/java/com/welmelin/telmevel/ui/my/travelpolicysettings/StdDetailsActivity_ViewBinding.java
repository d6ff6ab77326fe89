/*
 * Looks up the detail screen's required list view and text view in the given source view and
 * stores them in the activity's fields; unbind clears both fields and drops the target reference.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class StdDetailsActivity_ViewBinding<T extends StdDetailsActivity> implements Unbinder {
  protected T target;

  public StdDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'lvListView'", ListView.class);
    target.tvFlight = Utils.findRequiredViewAsType(source, R.id.tv_flight, "field 'tvFlight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvListView = null;
    target.tvFlight = null;

    this.target = null;
  }
}
