/*
 * Creates MaintenanceDialogPresenter instances as a Dagger Factory. It resolves eight providers
 * and passes the results to
 * MaintenanceSubscriptionDialogViewModule.provideMaintenanceDialogPresenter. The module then moves
 * the GetUserMe value ahead of the plan interactors when it calls the presenter constructor.
 * Nothing is resolved at construction. Every get() call repeats the provider lookups and the
 * module call, and a null presenter raises a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.MaintenanceDialogPresenter;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MaintenanceSubscriptionDialogViewModule_ProvideMaintenanceDialogPresenterFactory implements Factory<MaintenanceDialogPresenter> {
  private final MaintenanceSubscriptionDialogViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<MaintenanceDialogView> viewProvider;

  /**
   * Provider of the GetPlans interactor. Its value is the sixth argument to the module method and
   * the seventh to the presenter constructor.
   */
  private final Provider<GetPlans> getPlanListProvider;

  private final Provider<SubscribeToPlan> subscribeToPlanProvider;

  /**
   * Supplies the GetUserMe interactor; it is read last in get() even though the presenter takes it
   * sixth.
   */
  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Only stores the module and the providers; no argument is checked for null here.
   */
  public MaintenanceSubscriptionDialogViewModule_ProvideMaintenanceDialogPresenterFactory(
      MaintenanceSubscriptionDialogViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<MaintenanceDialogView> viewProvider,
      Provider<GetPlans> getPlanListProvider,
      Provider<SubscribeToPlan> subscribeToPlanProvider,
      Provider<GetUserMe> getUserMeProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getPlanListProvider = getPlanListProvider;
    this.subscribeToPlanProvider = subscribeToPlanProvider;
    this.getUserMeProvider = getUserMeProvider;
  }

  @Override
  public MaintenanceDialogPresenter get() {
    // Providers are queried in the module method's parameter order: bus, router, resources, chat
    // reconnection, view, plans, subscribe, user. An exception from any of them stops the sequence
    // and no presenter is built. A null return from the module fails checkNotNull.
    return Preconditions.checkNotNull(
        module.provideMaintenanceDialogPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), getPlanListProvider.get(), subscribeToPlanProvider.get(), getUserMeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface and keeps the same
   * argument order.
   */
  public static Factory<MaintenanceDialogPresenter> create(
      MaintenanceSubscriptionDialogViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<MaintenanceDialogView> viewProvider,
      Provider<GetPlans> getPlanListProvider,
      Provider<SubscribeToPlan> subscribeToPlanProvider,
      Provider<GetUserMe> getUserMeProvider) {
    return new MaintenanceSubscriptionDialogViewModule_ProvideMaintenanceDialogPresenterFactory(
        module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, getPlanListProvider, subscribeToPlanProvider, getUserMeProvider);
  }
}
