/*
 * Supplies the WebViewView from WebViewModule.provideWebViewView, which is the module's activity.
 * It calls the module on every get and throws a NullPointerException with the given message if
 * that activity is null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.components.webview.view.WebViewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvideWebViewViewFactory implements Factory<WebViewView> {
  private final WebViewModule module;

  public WebViewModule_ProvideWebViewViewFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public WebViewView get() {
    return Preconditions.checkNotNull(
        module.provideWebViewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewView> create(WebViewModule module) {
    return new WebViewModule_ProvideWebViewViewFactory(module);
  }
}
