/*
 * Builds a WalkThroughPresenter for Dagger. It pulls five dependencies from their providers and
 * hands them to WalkThroughViewModule.provideWalkThroughPresenter. The static create method and
 * the constructor only capture the module and the providers, so nothing is resolved until get is
 * called. Each get call resolves every provider again and calls the module method again, because
 * this factory keeps no instance of its own.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.walkthrough.presenter.WalkThroughPresenter;
import com.ixneria.android.ui.walkthrough.view.WalkThroughView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WalkThroughViewModule_ProvideWalkThroughPresenterFactory implements Factory<WalkThroughPresenter> {
  private final WalkThroughViewModule module;
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;
  private final Provider<WalkThroughView> walkThroughViewProvider;

  /**
   * The constructor only stores the references and queries no provider, so building the factory
   * has no side effects on the graph.
   */
  public WalkThroughViewModule_ProvideWalkThroughPresenterFactory(
      WalkThroughViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<WalkThroughView> walkThroughViewProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.walkThroughViewProvider = walkThroughViewProvider;
  }

  @Override
  public WalkThroughPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order:
    // event bus, router, resource manager, chat reconnection manager, then view. If the module
    // method returns null, checkNotNull throws a NullPointerException carrying the message below
    // instead of passing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideWalkThroughPresenter(
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            walkThroughViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalkThroughPresenter> create(
      WalkThroughViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<WalkThroughView> walkThroughViewProvider) {
    return new WalkThroughViewModule_ProvideWalkThroughPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        walkThroughViewProvider);
  }
}
