/*
 * Binds a WebViewActivity's webView field to the R.id.webView view on top of the base activity
 * bindings, and clears it again on unbind.
 */
package com.ixneria.android.ui.components.webview.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // This class's own field is cleared before the base bindings are.
    super.unbind();
  }
}
