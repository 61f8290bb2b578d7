/*
 * Builds a BlurDialogPresenter on request by pulling the interactor bus, router, resource manager,
 * chat reconnection manager and view from five providers and passing them to the module's
 * provideBlurDialogPresenter. Construction only stores references; each get resolves all five
 * again and calls the module anew, and a null presenter is turned into an exception rather than
 * returned.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.forcesignout.presenter.BlurDialogPresenter;
import com.ixneria.android.ui.forcesignout.view.BlurDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BlurDialogViewModule_ProvideBlurDialogPresenterFactory implements Factory<BlurDialogPresenter> {
  private final BlurDialogViewModule module;

  /**
   * A plain EventBus provider; which bus it supplies is decided by the "interactorBus" qualifier
   * in the module when the provider is chosen.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Supplies the view last, matching its last position in the presenter's parameter list.
   */
  private final Provider<BlurDialogView> viewProvider;

  public BlurDialogViewModule_ProvideBlurDialogPresenterFactory(BlurDialogViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<BlurDialogView> viewProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Values are read in the order bus, router, resource manager, reconnection manager, view and
   * passed positionally; a null from the module makes checkNotNull throw a NullPointerException
   * with the quoted message.
   */
  @Override
  public BlurDialogPresenter get() {
    return Preconditions.checkNotNull(module.provideBlurDialogPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as Factory; providers are stored without checks.
   */
  public static Factory<BlurDialogPresenter> create(BlurDialogViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<BlurDialogView> viewProvider) {
    return new BlurDialogViewModule_ProvideBlurDialogPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider);
  }
}
