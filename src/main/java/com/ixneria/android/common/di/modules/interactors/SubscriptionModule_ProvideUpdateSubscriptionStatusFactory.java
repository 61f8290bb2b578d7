/*
 * Builds UpdateSubscriptionStatus interactors by forwarding four dependencies to
 * SubscriptionModule.provideUpdateSubscriptionStatus on each get(). It keeps no keychain provider,
 * matching the module method, which needs only the two buses, the thread manager and the
 * subscription provider. Providers are stored at construction and resolved at request time, and a
 * null result raises an exception.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionModule_ProvideUpdateSubscriptionStatusFactory implements Factory<UpdateSubscriptionStatus> {
  private final SubscriptionModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Resolved on every get() and passed as the module method's fourth argument.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  public SubscriptionModule_ProvideUpdateSubscriptionStatusFactory(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public UpdateSubscriptionStatus get() {
    // Resolution order follows the module signature: interactor bus, model bus, thread manager,
    // subscription provider. The result is null-checked before it is returned.
    return Preconditions.checkNotNull(
        module.provideUpdateSubscriptionStatus(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), subscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order.
   */
  public static Factory<UpdateSubscriptionStatus> create(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new SubscriptionModule_ProvideUpdateSubscriptionStatusFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, subscriptionProvider);
  }
}
