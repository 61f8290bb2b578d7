/*
 * Assembles AccountSettingsPresenter instances on demand. The constructor stores ten Providers
 * alongside the module, and each get() asks every provider for a value and passes them all to
 * provideAccountSettingsPresenter. Resolution is therefore deferred to each request and repeated
 * per call, because this class caches nothing. Keeping a single presenter instance relies on
 * scoping outside this factory. If the module returns null, the caller gets a NullPointerException
 * with a fixed message instead of a null presenter.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsPresenter;
import com.ixneria.android.ui.settings.account.view.AccountSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountSettingsViewModule_ProvideAccountSettingsPresenterFactory
    implements Factory<AccountSettingsPresenter> {
  private final AccountSettingsViewModule module;

  /**
   * Feeds the parameter the module method qualifies with the interactorBus name; only the EventBus
   * type is visible here.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AccountSettingsView> viewProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * From here on, the providers cover the current-user lookup, sign-out, chat manager, therapist
   * level and customer lookup, in the module's parameter order.
   */
  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<GetTherapistLevel> getTherapistLevelProvider;

  private final Provider<GetCustomer> getCustomerProvider;

  /**
   * Only stores its arguments and calls no provider, so building the factory cannot fail on a
   * dependency that is not yet available.
   */
  public AccountSettingsViewModule_ProvideAccountSettingsPresenterFactory(
      AccountSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<AccountSettingsView> viewProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<SignOut> signOutProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<GetTherapistLevel> getTherapistLevelProvider,
      Provider<GetCustomer> getCustomerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.viewProvider = viewProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.signOutProvider = signOutProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.getTherapistLevelProvider = getTherapistLevelProvider;
    this.getCustomerProvider = getCustomerProvider;
  }

  @Override
  public AccountSettingsPresenter get() {
    // All ten provider calls run left to right in the module signature's order. If one throws, the
    // later providers are never called and no presenter is created.
    return Preconditions.checkNotNull(
        module.provideAccountSettingsPresenter(
            interactorBusProvider.get(),
            routerProvider.get(),
            viewProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            getUserMeProvider.get(),
            signOutProvider.get(),
            chatManagerProvider.get(),
            getTherapistLevelProvider.get(),
            getCustomerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<AccountSettingsPresenter> create(
      AccountSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<AccountSettingsView> viewProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<SignOut> signOutProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<GetTherapistLevel> getTherapistLevelProvider,
      Provider<GetCustomer> getCustomerProvider) {
    return new AccountSettingsViewModule_ProvideAccountSettingsPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        viewProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        getUserMeProvider,
        signOutProvider,
        chatManagerProvider,
        getTherapistLevelProvider,
        getCustomerProvider);
  }
}
