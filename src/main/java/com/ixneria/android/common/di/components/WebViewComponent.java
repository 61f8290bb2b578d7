/*
 * Declares the @PerActivity component for WebViewActivity, built from WebViewModule,
 * PresentationModule and UserModule plus ApplicationComponent. Its implementation,
 * DaggerWebViewComponent, requires the first two modules and the parent but defaults UserModule.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.WebViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.components.webview.view.WebViewActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {WebViewModule.class, PresentationModule.class, UserModule.class}
)
public interface WebViewComponent extends DiComponent {

  void inject(WebViewActivity activity);
}
