/*
 * Supplies AccountSettingsListPresenter objects by resolving eight Providers and passing their
 * values to the module's SettingsAccountSettingsListPresenter method. The providers cover the
 * view, two user interactors, router, interactor bus, resources and two chat managers. The
 * constructor only stores them; their get() calls happen inside this class's get(), once per call,
 * so nothing is resolved until a presenter is requested. No instance is kept between calls, and a
 * null result from the module becomes a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsListPresenter;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountSettingsListViewModule_SettingsAccountSettingsListPresenterFactory
    implements Factory<AccountSettingsListPresenter> {
  private final AccountSettingsListViewModule module;

  /**
   * The provider fields follow the module method's parameter list, which get() also follows when
   * calling it.
   */
  private final Provider<AccountSettingsListView> viewProvider;

  private final Provider<DeleteLoggedUser> deleteLoggedUserProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<Router> routerProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public AccountSettingsListViewModule_SettingsAccountSettingsListPresenterFactory(
      AccountSettingsListViewModule module,
      Provider<AccountSettingsListView> viewProvider,
      Provider<DeleteLoggedUser> deleteLoggedUserProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.deleteLoggedUserProvider = deleteLoggedUserProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public AccountSettingsListPresenter get() {
    // Dependencies are read in the module method's parameter order, so getUserMe is fetched before
    // the router and the bus after it; the module then reorders them for the presenter
    // constructor. Each call assembles a fresh argument list from the providers.
    return Preconditions.checkNotNull(
        module.SettingsAccountSettingsListPresenter(
            viewProvider.get(),
            deleteLoggedUserProvider.get(),
            getUserMeProvider.get(),
            routerProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            chatManagerProvider.get(),
            chatReconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, returning the Factory interface type so callers need not
   * name this class.
   */
  public static Factory<AccountSettingsListPresenter> create(
      AccountSettingsListViewModule module,
      Provider<AccountSettingsListView> viewProvider,
      Provider<DeleteLoggedUser> deleteLoggedUserProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new AccountSettingsListViewModule_SettingsAccountSettingsListPresenterFactory(
        module,
        viewProvider,
        deleteLoggedUserProvider,
        getUserMeProvider,
        routerProvider,
        interactorBusProvider,
        resourceManagerProvider,
        chatManagerProvider,
        chatReconnectionManagerProvider);
  }
}
