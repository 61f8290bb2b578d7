/*
 * Produces GetPlans interactors through SubscriptionModule.provideGetPlans, resolving the two
 * event buses, the thread manager and the plan provider on every get() call. Storing Providers
 * rather than values defers dependency creation until an interactor is requested. Each request
 * returns the module's newly constructed object.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionModule_ProvideGetPlansFactory implements Factory<GetPlans> {
  private final SubscriptionModule module;

  /**
   * Holds the bus bound under the interactorBus name. It is distinguished from modelBusProvider
   * only by its constructor position, the second argument.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<SubscriptionPlanProvider> subscriptionPlanProvider;

  public SubscriptionModule_ProvideGetPlansFactory(SubscriptionModule module,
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
  public GetPlans get() {
    // The result is checked because the module method is not marked nullable. A null raises a
    // NullPointerException carrying this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideGetPlans(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), subscriptionPlanProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetPlans> create(SubscriptionModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SubscriptionPlanProvider> subscriptionPlanProvider) {
    return new SubscriptionModule_ProvideGetPlansFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, subscriptionPlanProvider);
  }
}
