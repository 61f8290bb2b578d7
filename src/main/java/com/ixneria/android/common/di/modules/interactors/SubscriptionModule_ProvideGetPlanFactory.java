/*
 * Supplies GetPlan interactors by forwarding four resolved dependencies to
 * SubscriptionModule.provideGetPlan each time get() is called. The constructor and the static
 * create() only store the module and providers, so nothing is built until get(), and a null from
 * the module is turned into an exception.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionModule_ProvideGetPlanFactory implements Factory<GetPlan> {
  private final SubscriptionModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Resolves to the SubscriptionPlanProvider that the module method receives as its fourth
   * argument.
   */
  private final Provider<SubscriptionPlanProvider> subscriptionPlanProvider;

  public SubscriptionModule_ProvideGetPlanFactory(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionPlanProvider> subscriptionPlanProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.subscriptionPlanProvider = subscriptionPlanProvider;
  }

  @Override
  public GetPlan get() {
    // Argument order must match provideGetPlan: interactor bus, model bus, thread manager, plan
    // provider. The two buses share a type, so swapping them would still compile.
    return Preconditions.checkNotNull(
        module.provideGetPlan(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), subscriptionPlanProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, and returns the new instance typed as Factory<GetPlan>.
   */
  public static Factory<GetPlan> create(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionPlanProvider> subscriptionPlanProvider) {
    return new SubscriptionModule_ProvideGetPlanFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, subscriptionPlanProvider);
  }
}
