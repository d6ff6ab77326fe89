/*
 * Wires TBSReadViewActivity to its layout. The constructor looks up five views by id, and
 * Utils.findRequiredViewAsType fails when one is missing. It stores them in the activity's fields
 * and attaches a debounced click listener on btn_download that calls onViewClicked. unbind clears
 * those fields and the listener, and a second unbind throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.tencent.smtt.sdk.WebView;

public class TBSReadViewActivity_ViewBinding<T extends TBSReadViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View btnDownloadView;

  public TBSReadViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.btnOpenByOther = Utils.findRequiredViewAsType(source, R.id.btn_open_by_other, "field 'btnOpenByOther'", Button.class);
    target.llUnknow = Utils.findRequiredViewAsType(source, R.id.ll_unknow, "field 'llUnknow'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onViewClicked'");
    btnDownloadView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.btnOpenByOther = null;
    target.llUnknow = null;
    target.rlMain = null;
    target.wvWebview = null;

    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
