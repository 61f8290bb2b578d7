/*
 * Dagger module that binds the WebViewActivity it is constructed with as the WebViewView. It
 * builds a WebViewPresenter from that view plus injected collaborators, and both bindings carry
 * the PerActivity scope.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.components.webview.presenter.WebViewPresenter;
import com.ixneria.android.ui.components.webview.view.WebViewActivity;
import com.ixneria.android.ui.components.webview.view.WebViewView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class WebViewModule {
  /**
   * Set once by the constructor and handed back unchanged by provideWebViewView, so a module built
   * with null makes the view binding yield null.
   */
  private WebViewActivity webViewActivity;

  public WebViewModule(WebViewActivity webViewActivity) {
    this.webViewActivity = webViewActivity;
  }

  @PerActivity
  @Provides
  public WebViewView provideWebViewView() {
    return webViewActivity;
  }

  @PerActivity
  @Provides
  public WebViewPresenter provideWebViewPresenter(
      WebViewView view,
      @Named("interactorBus") EventBus interactorBus,
      Router router,
      ResourceManager resourceManager,
      ChatReconnectionManager chatReconnectionManager,
      GetUserMe getUserMe) {
    return new WebViewPresenter(view, interactorBus, router, resourceManager,
        chatReconnectionManager, getUserMe);
  }
}
