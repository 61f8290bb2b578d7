/*
 * Builds a MySubscriptionPresenter on demand from twelve providers and the module. The constructor
 * only stores the providers. Each get() call pulls one value from every provider and passes them
 * to the module's provideMySubscriptionPresenter, which creates a new presenter. Any reuse of that
 * presenter is left to whatever wraps this factory. The static create method takes the same
 * arguments as the constructor.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.subscription.presenter.MySubscriptionPresenter;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MySubscriptionViewModule_ProvideMySubscriptionPresenterFactory implements Factory<MySubscriptionPresenter> {
  /**
   * This module's provideMySubscriptionPresenter does the actual construction. Its activity field
   * is not read directly here.
   */
  private final MySubscriptionViewModule module;

  private final Provider<MySubscriptionView> viewProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<GetSubscription> getSubscriptionProvider;

  /**
   * This field is a Provider of the KeychainProvider type, so get() must be called on it to obtain
   * the KeychainProvider itself.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<GetPlan> getPlanProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DeleteSubscription> deleteSubscriptionProvider;

  private final Provider<UpdateSubscriptionStatus> updateSubscriptionStatusProvider;

  private final Provider<SubscribeToPlan> subscribeToPlanProvider;

  /**
   * Supplies GetPlans, the list use case. This is separate from getPlanProvider, which supplies
   * the single-plan GetPlan.
   */
  private final Provider<GetPlans> getPlanListProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public MySubscriptionViewModule_ProvideMySubscriptionPresenterFactory(
      MySubscriptionViewModule module,
      Provider<MySubscriptionView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<GetPlan> getPlanProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeleteSubscription> deleteSubscriptionProvider,
      Provider<UpdateSubscriptionStatus> updateSubscriptionStatusProvider,
      Provider<SubscribeToPlan> subscribeToPlanProvider,
      Provider<GetPlans> getPlanListProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    // Only references are stored, and no provider is called yet. Dependencies stay unresolved
    // until get() runs.
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.getSubscriptionProvider = getSubscriptionProvider;
    this.keychainProvider = keychainProvider;
    this.getPlanProvider = getPlanProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.deleteSubscriptionProvider = deleteSubscriptionProvider;
    this.updateSubscriptionStatusProvider = updateSubscriptionStatusProvider;
    this.subscribeToPlanProvider = subscribeToPlanProvider;
    this.getPlanListProvider = getPlanListProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public MySubscriptionPresenter get() {
    // The Provider.get() calls run left to right, from the view to the chat reconnection manager,
    // matching the module method's parameter order. If the module returns null, checkNotNull
    // throws NullPointerException with the given message instead of returning null.
    return Preconditions.checkNotNull(module.provideMySubscriptionPresenter(
        viewProvider.get(), interactorBusProvider.get(), getSubscriptionProvider.get(), keychainProvider.get(), getPlanProvider.get(), routerProvider.get(), resourceManagerProvider.get(), deleteSubscriptionProvider.get(), updateSubscriptionStatusProvider.get(), subscribeToPlanProvider.get(), getPlanListProvider.get(), chatReconnectionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory built exactly as the constructor would build it from these arguments in
   * this order.
   */
  public static Factory<MySubscriptionPresenter> create(MySubscriptionViewModule module,
      Provider<MySubscriptionView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<GetPlan> getPlanProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeleteSubscription> deleteSubscriptionProvider,
      Provider<UpdateSubscriptionStatus> updateSubscriptionStatusProvider,
      Provider<SubscribeToPlan> subscribeToPlanProvider,
      Provider<GetPlans> getPlanListProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new MySubscriptionViewModule_ProvideMySubscriptionPresenterFactory(module, viewProvider, interactorBusProvider, getSubscriptionProvider, keychainProvider, getPlanProvider, routerProvider, resourceManagerProvider, deleteSubscriptionProvider, updateSubscriptionStatusProvider, subscribeToPlanProvider, getPlanListProvider, chatReconnectionManagerProvider);
  }
}
