/*
 * Builds SetupLockPresenter instances by pulling each dependency from its own Provider and handing
 * the values to SetupLockerViewModule.provideSetupLockPresenter. The constructor only stores the
 * providers and get() reads them, so dependencies are resolved at each request rather than when
 * the factory is made. get() itself caches nothing, so keeping a single presenter instance depends
 * on scoping outside this class. A null presenter from the module becomes a NullPointerException
 * with a fixed message.
 */
package com.ixneria.android.common.di.modules.views.settings;

import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.presenter.SetupLockPresenter;
import com.ixneria.android.ui.locker.view.SetupLockPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SetupLockerViewModule_ProvideSetupLockPresenterFactory implements Factory<SetupLockPresenter> {
  private final SetupLockerViewModule module;

  /**
   * Its value goes first into the module call, although the presenter constructor receives the
   * view fifth.
   */
  private final Provider<SetupLockPasswordView> viewProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<LockerManager> lockerManagerProvider;

  public SetupLockerViewModule_ProvideSetupLockPresenterFactory(
      SetupLockerViewModule module,
      Provider<SetupLockPasswordView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<LockerManager> lockerManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.lockerManagerProvider = lockerManagerProvider;
  }

  @Override
  public SetupLockPresenter get() {
    // Arguments are fetched in the module method's parameter order: view, bus, router, resources,
    // reconnection manager, then locker manager. Java evaluates them left to right, so if one
    // provider throws, the later ones are never called and no presenter is built.
    return Preconditions.checkNotNull(
        module.provideSetupLockPresenter(
            viewProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            lockerManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the instance typed as the Factory interface.
   */
  public static Factory<SetupLockPresenter> create(
      SetupLockerViewModule module,
      Provider<SetupLockPasswordView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<LockerManager> lockerManagerProvider) {
    return new SetupLockerViewModule_ProvideSetupLockPresenterFactory(
        module,
        viewProvider,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        lockerManagerProvider);
  }
}
