/*
 * Builds a ChangePhonePresenter for Dagger by reading one value from each of eight providers and
 * passing them to ChangePhoneViewModule.provideChangePhonePresenter, which calls the presenter's
 * constructor with the same values in the same order. The module and providers are fixed at
 * construction. Each get() asks every provider again, so reuse of one presenter depends on the
 * @PerFragment scope on the module method, not on this class. Because the module method always
 * constructs a new object, the null check cannot fail with the module as shown.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangePhonePresenter;
import com.ixneria.android.ui.settings.account.view.ChangePhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChangePhoneViewModule_ProvideChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
  private final ChangePhoneViewModule module;

  /**
   * Bound in the module through provideChangePasswordView, which returns the ChangePhoneActivity
   * the module was built with.
   */
  private final Provider<ChangePhoneView> viewProvider;

  private final Provider<ChangeUserPhone> changeUserPhoneProvider;

  /**
   * Must resolve to the bus qualified as "interactorBus", matching the qualifier on the module
   * method's third parameter.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * GetCustomer and GetUserMe come last here, in the module method and in the presenter
   * constructor alike; the password and email factories in this package take no such inputs.
   */
  private final Provider<GetCustomer> getCustomerProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  public ChangePhoneViewModule_ProvideChangePhonePresenterFactory(ChangePhoneViewModule module,
      Provider<ChangePhoneView> viewProvider,
      Provider<ChangeUserPhone> changeUserPhoneProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<Router> routerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<GetUserMe> getUserMeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.changeUserPhoneProvider = changeUserPhoneProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.routerProvider = routerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.getCustomerProvider = getCustomerProvider;
    this.getUserMeProvider = getUserMeProvider;
  }

  @Override
  public ChangePhonePresenter get() {
    // The eight get() calls follow the module's parameter order and run left to right before the
    // module is called, so a provider that throws skips the remaining providers and no presenter
    // is built.
    return Preconditions.checkNotNull(
        module.provideChangePhonePresenter(
            viewProvider.get(),
            changeUserPhoneProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            routerProvider.get(),
            chatReconnectionManagerProvider.get(),
            getCustomerProvider.get(),
            getUserMeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the arguments are stored unchecked, so a null provider
   * fails only when get() is called.
   */
  public static Factory<ChangePhonePresenter> create(ChangePhoneViewModule module,
      Provider<ChangePhoneView> viewProvider,
      Provider<ChangeUserPhone> changeUserPhoneProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<Router> routerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<GetUserMe> getUserMeProvider) {
    return new ChangePhoneViewModule_ProvideChangePhonePresenterFactory(
        module,
        viewProvider,
        changeUserPhoneProvider,
        interactorBusProvider,
        resourceManagerProvider,
        routerProvider,
        chatReconnectionManagerProvider,
        getCustomerProvider,
        getUserMeProvider);
  }
}
