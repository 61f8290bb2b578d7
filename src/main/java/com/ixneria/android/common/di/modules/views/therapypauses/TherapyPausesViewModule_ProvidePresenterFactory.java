/*
 * Builds a TherapyPausesPresenter by reading six providers and handing their results to
 * TherapyPausesViewModule.providePresenter, which constructs the presenter with the event bus
 * first and the router second. The constructor and the static create only store the module and the
 * providers. get resolves them, so each get call fetches every dependency again and yields a new
 * presenter from the module, since nothing here caches it.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPausesPresenter;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPausesViewModule_ProvidePresenterFactory implements Factory<TherapyPausesPresenter> {
  private final TherapyPausesViewModule module;

  private final Provider<Router> routerProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Resolves to the TherapyPausesView binding, which the module satisfies with the activity it was
   * constructed with.
   */
  private final Provider<TherapyPausesView> viewProvider;

  private final Provider<GetUser> getUserProvider;

  public TherapyPausesViewModule_ProvidePresenterFactory(TherapyPausesViewModule module,
      Provider<Router> routerProvider, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapyPausesView> viewProvider, Provider<GetUser> getUserProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public TherapyPausesPresenter get() {
    // Arguments follow providePresenter's parameter order (router, bus, resources, chat manager,
    // view, user interactor); checkNotNull turns a null module result into a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(routerProvider.get(), interactorBusProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), getUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TherapyPausesPresenter> create(TherapyPausesViewModule module,
      Provider<Router> routerProvider, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapyPausesView> viewProvider, Provider<GetUser> getUserProvider) {
    return new TherapyPausesViewModule_ProvidePresenterFactory(module, routerProvider, interactorBusProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, getUserProvider);
  }
}
