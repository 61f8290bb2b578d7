/*
 * Feeds SubscriptionModule.provideSubscribeToPlan with the interactor bus, model bus, thread
 * manager, subscription provider and keychain provider each time a SubscribeToPlan is requested.
 * Dependencies are held as Providers and resolved only inside get(), and the module's result is
 * null-checked before it is returned. Because the module calls new on each invocation, repeated
 * get() calls hand out separate interactors.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionModule_ProvideSubscribeToPlanFactory implements Factory<SubscribeToPlan> {
  private final SubscriptionModule module;

  /**
   * The two EventBus providers are interchangeable by type. The one passed second to the
   * constructor or create() must be the interactorBus binding, and the third must be the modelBus
   * binding.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<KeychainProvider> keychainProvider;

  public SubscriptionModule_ProvideSubscribeToPlanFactory(SubscriptionModule module,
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
  public SubscribeToPlan get() {
    // A null return from the non-nullable module method is converted into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideSubscribeToPlan(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), subscriptionProvider.get(), keychainProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, taking the same arguments in the same order.
   */
  public static Factory<SubscribeToPlan> create(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<KeychainProvider> keychainProvider) {
    return new SubscriptionModule_ProvideSubscribeToPlanFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, subscriptionProvider, keychainProvider);
  }
}
