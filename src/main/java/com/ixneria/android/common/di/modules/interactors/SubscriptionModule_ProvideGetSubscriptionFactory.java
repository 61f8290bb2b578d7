/*
 * Creates GetSubscription interactors by calling SubscriptionModule.provideGetSubscription with
 * five dependencies resolved at request time. The constructor only captures the module and
 * providers. get() resolves the interactor bus, model bus, thread manager, subscription provider
 * and keychain provider in that order and passes them through, failing with an exception if the
 * module returns null. Every get() produces a distinct interactor, because the module constructs a
 * new one per call.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionModule_ProvideGetSubscriptionFactory implements Factory<GetSubscription> {
  private final SubscriptionModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * Supplies the KeychainProvider passed as the module method's fifth argument.
   */
  private final Provider<KeychainProvider> keychainProvider;

  public SubscriptionModule_ProvideGetSubscriptionFactory(SubscriptionModule module,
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
  public GetSubscription get() {
    // Each provider's get() runs here in argument order, so a failure creating any one dependency
    // surfaces from this call rather than from construction.
    return Preconditions.checkNotNull(
        module.provideGetSubscription(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), subscriptionProvider.get(), keychainProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed by its
   * interface.
   */
  public static Factory<GetSubscription> create(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<KeychainProvider> keychainProvider) {
    return new SubscriptionModule_ProvideGetSubscriptionFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, subscriptionProvider, keychainProvider);
  }
}
