/*
 * Builds DeleteSubscription instances on demand by delegating to
 * SubscriptionModule.provideDeleteSubscription. At construction it stores the module and one
 * Provider per dependency. On each get() it resolves every provider, passes the results in the
 * module's parameter order, and rejects a null result. Since the module creates a new object per
 * call, each get() yields a separate interactor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionModule_ProvideDeleteSubscriptionFactory implements Factory<DeleteSubscription> {
  private final SubscriptionModule module;

  /**
   * Both bus providers have the same type, so which bus each holds depends only on argument
   * position in the constructor and create(): interactor bus first, model bus second.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<KeychainProvider> keychainProvider;

  public SubscriptionModule_ProvideDeleteSubscriptionFactory(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<KeychainProvider> keychainProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.keychainProvider = keychainProvider;
  }

  @Override
  public DeleteSubscription get() {
    // Providers are resolved at each call, not at construction. Preconditions.checkNotNull throws
    // a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideDeleteSubscription(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), subscriptionProvider.get(), keychainProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteSubscription> create(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<KeychainProvider> keychainProvider) {
    return new SubscriptionModule_ProvideDeleteSubscriptionFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, subscriptionProvider, keychainProvider);
  }
}
