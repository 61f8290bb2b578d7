/*
 * Factory that builds the CustomerProfilePresenter by resolving ten providers and passing their
 * values to CustomerProfileViewModule.provideCustomerProfilePresenter. The constructor and the
 * static create method store the module and the providers unchanged, and only get() calls them.
 * Each get() therefore calls every provider once and produces a new presenter from the module
 * method, keeping no instance of its own.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.presenter.CustomerProfilePresenter;
import com.ixneria.android.ui.userprofile.view.CustomerProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CustomerProfileViewModule_ProvideCustomerProfilePresenterFactory implements Factory<CustomerProfilePresenter> {
  private final CustomerProfileViewModule module;

  /**
   * The fields follow the module method's parameter order, starting with the view, and get()
   * passes the values in that order.
   */
  private final Provider<CustomerProfileView> viewProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetPlan> getPlanProvider;

  private final Provider<GetSubscription> getSubscriptionProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<GetCustomer> getCustomerProvider;

  public CustomerProfileViewModule_ProvideCustomerProfilePresenterFactory(
      CustomerProfileViewModule module, Provider<CustomerProfileView> viewProvider,
      Provider<EventBus> interactorBusProvider, Provider<GetUser> getUserProvider,
      Provider<GetPlan> getPlanProvider, Provider<GetSubscription> getSubscriptionProvider,
      Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<GetCustomer> getCustomerProvider) {
    // Only references are stored here; nothing is resolved when the factory is constructed.
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.getUserProvider = getUserProvider;
    this.getPlanProvider = getPlanProvider;
    this.getSubscriptionProvider = getSubscriptionProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.getCustomerProvider = getCustomerProvider;
  }

  @Override
  public CustomerProfilePresenter get() {
    // Values are fetched left to right in the module's parameter order: view, bus, getUser,
    // getPlan, getSubscription, router, resourceManager, chat reconnection, clipboard,
    // getCustomer. The module then reorders them for the presenter's constructor. A null result
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCustomerProfilePresenter(viewProvider.get(), interactorBusProvider.get(), getUserProvider.get(), getPlanProvider.get(), getSubscriptionProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), clipboardManagerProvider.get(), getCustomerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and performs no validation.
   */
  public static Factory<CustomerProfilePresenter> create(CustomerProfileViewModule module,
      Provider<CustomerProfileView> viewProvider, Provider<EventBus> interactorBusProvider,
      Provider<GetUser> getUserProvider, Provider<GetPlan> getPlanProvider,
      Provider<GetSubscription> getSubscriptionProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<GetCustomer> getCustomerProvider) {
    return new CustomerProfileViewModule_ProvideCustomerProfilePresenterFactory(module, viewProvider, interactorBusProvider, getUserProvider, getPlanProvider, getSubscriptionProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, clipboardManagerProvider, getCustomerProvider);
  }

}
