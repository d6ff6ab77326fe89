/*
 * Binds EmailActivity's views in ButterKnife style: the constructor looks up four views by id
 * under the given root and writes them into the activity's fields, and unbind sets those fields
 * back to null.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;

public class EmailActivity_ViewBinding<T extends EmailActivity> implements Unbinder {
  protected T target;

  public EmailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tetMailTo = Utils.findRequiredViewAsType(source, R.id.tet_mail_to, "field 'tetMailTo'", TitleEditText.class);
    target.tetMailCc = Utils.findRequiredViewAsType(source, R.id.tet_mail_cc, "field 'tetMailCc'", TitleEditText.class);
    target.tetMailSubject = Utils.findRequiredViewAsType(source, R.id.tet_mail_subject, "field 'tetMailSubject'", TitleEditText.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetMailTo = null;
    target.tetMailCc = null;
    target.tetMailSubject = null;
    target.tvLink = null;

    this.target = null;
  }
}
