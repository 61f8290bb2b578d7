/*
 * Builds the lock presenter for a Dagger graph. The constructor stores the module and seven
 * providers, and each get call pulls one value from every provider and passes them to the module's
 * presenter method, which reorders them for the presenter. Providers are untouched until get runs,
 * and a null presenter becomes a NullPointerException with the fixed message.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.presenter.LockPresenter;
import com.ixneria.android.ui.locker.view.LockView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LockerViewModule_ProvideLockPresenterFactory implements Factory<LockPresenter> {
  private final LockerViewModule module;

  private final Provider<LockView> viewProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<LockerManager> lockerManagerProvider;

  /**
   * Supplies the ThreadManager passed as the last argument to the module method.
   */
  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * The constructor only keeps the references; building the factory creates no dependency.
   */
  public LockerViewModule_ProvideLockPresenterFactory(LockerViewModule module,
      Provider<LockView> viewProvider, Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<LockerManager> lockerManagerProvider, Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.lockerManagerProvider = lockerManagerProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  @Override
  public LockPresenter get() {
    // Values are taken left to right in the module method's order, view first and thread manager
    // last. An exception from any provider stops the build, and each call asks every provider
    // again.
    return Preconditions.checkNotNull(module.provideLockPresenter(viewProvider.get(), interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), lockerManagerProvider.get(), threadManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments by position to the constructor, whose parameter order this list must
   * keep.
   */
  public static Factory<LockPresenter> create(LockerViewModule module,
      Provider<LockView> viewProvider, Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<LockerManager> lockerManagerProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new LockerViewModule_ProvideLockPresenterFactory(module, viewProvider, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, lockerManagerProvider, threadManagerProvider);
  }
}
