/*
 * Dagger factory for WebViewPresenter that stores the WebViewModule and six providers. On each get
 * call it resolves every provider and forwards the results to
 * WebViewModule.provideWebViewPresenter. The create method and the constructor only capture
 * references, so no provider is queried until get runs. This factory caches nothing, so repeated
 * get calls reach the module method again.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.components.webview.presenter.WebViewPresenter;
import com.ixneria.android.ui.components.webview.view.WebViewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WebViewModule_ProvideWebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final WebViewModule module;
  /**
   * Resolves the WebViewView argument, which is passed first to the presenter; WebViewModule
   * declares that binding by returning its activity.
   */
  private final Provider<WebViewView> viewProvider;
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;
  private final Provider<GetUserMe> getUserMeProvider;

  public WebViewModule_ProvideWebViewPresenterFactory(
      WebViewModule module,
      Provider<WebViewView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.getUserMeProvider = getUserMeProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Arguments are evaluated left to right, so providers are queried in this order: view, event
    // bus, router, resource manager, chat reconnection manager, then GetUserMe. If any provider
    // throws, later ones are not queried and no presenter is built. A null result from the module
    // method makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWebViewPresenter(
            viewProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            getUserMeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same parameter order; it returns the factory
   * typed as Factory, so callers see only the get contract.
   */
  public static Factory<WebViewPresenter> create(
      WebViewModule module,
      Provider<WebViewView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider) {
    return new WebViewModule_ProvideWebViewPresenterFactory(
        module,
        viewProvider,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        getUserMeProvider);
  }
}
