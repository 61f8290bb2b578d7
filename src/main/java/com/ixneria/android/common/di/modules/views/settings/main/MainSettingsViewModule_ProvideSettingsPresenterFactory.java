/*
 * Builds SettingsPresenter instances via MainSettingsViewModule.provideSettingsPresenter. The
 * constructor or create records the module and seven providers. Each get resolves every provider
 * in argument order, passes the values to the module and throws a NullPointerException if the
 * module returns null. No presenter is cached, so repeated get calls repeat the lookups.
 */
package com.ixneria.android.common.di.modules.views.settings.main;

import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.main.presenter.SettingsPresenter;
import com.ixneria.android.ui.settings.main.view.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainSettingsViewModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final MainSettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<SettingsView> viewProvider;

  /**
   * Supplies the GetCustomer interactor under the field name readCustomerProvider; it is passed
   * sixth, after the view.
   */
  private final Provider<GetCustomer> readCustomerProvider;

  /**
   * Supplies GetUserMe, the last argument of provideSettingsPresenter.
   */
  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Only assigns fields; providers are first consulted in get.
   */
  public MainSettingsViewModule_ProvideSettingsPresenterFactory(MainSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<SettingsView> viewProvider, Provider<GetCustomer> readCustomerProvider, Provider<GetUserMe> getUserMeProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.readCustomerProvider = readCustomerProvider;
    this.getUserMeProvider = getUserMeProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers are evaluated left to right, from the event bus to GetUserMe, matching the module
    // method's parameter order. A null result makes checkNotNull throw a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), readCustomerProvider.get(), getUserMeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that passes its eight arguments straight to the constructor.
   */
  public static Factory<SettingsPresenter> create(MainSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<SettingsView> viewProvider, Provider<GetCustomer> readCustomerProvider, Provider<GetUserMe> getUserMeProvider) {
    return new MainSettingsViewModule_ProvideSettingsPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, readCustomerProvider, getUserMeProvider);
  }
}
