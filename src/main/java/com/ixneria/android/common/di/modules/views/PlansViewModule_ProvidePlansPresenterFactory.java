/*
 * Builds a PlansPresenter on request. The ten providers captured at construction are each asked
 * for an instance inside get(), and the results go in one call to the module's
 * providePlansPresenter. The factory keeps no instance of its own, so every get() runs the module
 * method again with fresh provider results. A null result from the module becomes a
 * NullPointerException instead of being handed on.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.payments.StripeManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.plans.presenter.PlansPresenter;
import com.ixneria.android.ui.subscriptions.plans.view.PlansView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers reach the presenter only through the Factory interface's get(), and this class applies
 * no scoping or reuse of its own.
 */
public final class PlansViewModule_ProvidePlansPresenterFactory implements Factory<PlansPresenter> {
  /**
   * Holds the module by reference, so any state inside the module is visible to every get() call.
   */
  private final PlansViewModule module;

  /**
   * The providers are stored unresolved, so building this factory constructs no view, interactor
   * or manager; that work happens only in get().
   */
  private final Provider<PlansView> plansViewProvider;

  private final Provider<GetPlans> getPlansProvider;

  private final Provider<SubscribeToPlan> subscribeToPlanProvider;

  private final Provider<GetSubscription> getSubscriptionProvider;

  private final Provider<GetPaymentMethods> getPaymentMethodsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<StripeManager> stripeManagerProvider;

  /**
   * This only assigns fields and checks nothing for null, so a missing provider shows up only when
   * get() dereferences it.
   */
  public PlansViewModule_ProvidePlansPresenterFactory(PlansViewModule module,
      Provider<PlansView> plansViewProvider, Provider<GetPlans> getPlansProvider,
      Provider<SubscribeToPlan> subscribeToPlanProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider, Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<StripeManager> stripeManagerProvider) {
    this.module = module;
    this.plansViewProvider = plansViewProvider;
    this.getPlansProvider = getPlansProvider;
    this.subscribeToPlanProvider = subscribeToPlanProvider;
    this.getSubscriptionProvider = getSubscriptionProvider;
    this.getPaymentMethodsProvider = getPaymentMethodsProvider;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.stripeManagerProvider = stripeManagerProvider;
  }

  @Override
  public PlansPresenter get() {
    // Java evaluates arguments left to right, so the view provider is queried first and the Stripe
    // manager provider last. The list must stay in the module method's parameter order. If the
    // module returns null, checkNotNull throws a NullPointerException carrying the message below;
    // otherwise it returns the same reference.
    return Preconditions.checkNotNull(
        module.providePlansPresenter(
            plansViewProvider.get(),
            getPlansProvider.get(),
            subscribeToPlanProvider.get(),
            getSubscriptionProvider.get(),
            getPaymentMethodsProvider.get(),
            routerProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            stripeManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static route to the constructor that returns the Factory interface type, so callers depend
   * only on get().
   */
  public static Factory<PlansPresenter> create(PlansViewModule module,
      Provider<PlansView> plansViewProvider, Provider<GetPlans> getPlansProvider,
      Provider<SubscribeToPlan> subscribeToPlanProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider, Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<StripeManager> stripeManagerProvider) {
    return new PlansViewModule_ProvidePlansPresenterFactory(module, plansViewProvider,
        getPlansProvider, subscribeToPlanProvider, getSubscriptionProvider,
        getPaymentMethodsProvider, routerProvider, interactorBusProvider, resourceManagerProvider,
        chatReconnectionManagerProvider, stripeManagerProvider);
  }
}
