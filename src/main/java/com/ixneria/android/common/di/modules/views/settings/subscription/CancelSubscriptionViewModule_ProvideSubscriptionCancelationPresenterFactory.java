/*
 * Produces SubscriptionCancelationPresenter instances as a Dagger Factory. It resolves eight
 * providers and passes the values to
 * CancelSubscriptionViewModule.provideSubscriptionCancelationPresenter, which reorders them for
 * the presenter's constructor. The constructor and create only record references. Each get() call
 * queries all providers afresh and calls the module again, and a null presenter is rejected with a
 * NullPointerException rather than returned.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.SubscriptionCancelationPresenter;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CancelSubscriptionViewModule_ProvideSubscriptionCancelationPresenterFactory implements Factory<SubscriptionCancelationPresenter> {
  private final CancelSubscriptionViewModule module;

  /**
   * Supplies the cancellation view; it is read first in get() because the module method takes the
   * view as its first parameter.
   */
  private final Provider<SubscriptionCancelationView> viewProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<GetSubscription> getSubscriptionProvider;

  private final Provider<GetPlan> getPlanProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Supplies the DeleteSubscription interactor, which the module passes to the presenter right
   * after the view.
   */
  private final Provider<DeleteSubscription> deleteSubscriptionProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Assigns the arguments straight to final fields without null checks, so a missing provider is
   * only noticed when get() calls it.
   */
  public CancelSubscriptionViewModule_ProvideSubscriptionCancelationPresenterFactory(
      CancelSubscriptionViewModule module,
      Provider<SubscriptionCancelationView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<GetPlan> getPlanProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeleteSubscription> deleteSubscriptionProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.getSubscriptionProvider = getSubscriptionProvider;
    this.getPlanProvider = getPlanProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.deleteSubscriptionProvider = deleteSubscriptionProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public SubscriptionCancelationPresenter get() {
    // The provider order here follows the module method's parameters (view, bus, get-subscription,
    // get-plan, router, resources, delete, chat reconnection), not the presenter constructor's;
    // the module performs that second mapping. If a provider throws, the remaining ones are
    // skipped and no presenter is made.
    return Preconditions.checkNotNull(
        module.provideSubscriptionCancelationPresenter(viewProvider.get(), interactorBusProvider.get(), getSubscriptionProvider.get(), getPlanProvider.get(), routerProvider.get(), resourceManagerProvider.get(), deleteSubscriptionProvider.get(), chatReconnectionManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the Factory interface and takes the same
   * arguments in the same order.
   */
  public static Factory<SubscriptionCancelationPresenter> create(
      CancelSubscriptionViewModule module,
      Provider<SubscriptionCancelationView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<GetSubscription> getSubscriptionProvider,
      Provider<GetPlan> getPlanProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeleteSubscription> deleteSubscriptionProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new CancelSubscriptionViewModule_ProvideSubscriptionCancelationPresenterFactory(
        module, viewProvider, interactorBusProvider, getSubscriptionProvider, getPlanProvider, routerProvider, resourceManagerProvider, deleteSubscriptionProvider, chatReconnectionManagerProvider);
  }
}
