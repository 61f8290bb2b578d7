/*
 * Supplies a SignInPresenter. The eleven providers captured at construction are queried inside
 * get(), one for each parameter of the module's providesSignInPresenter. The presenter that method
 * returns is handed back after a null check. Because nothing is stored, each get() asks every
 * provider again and calls the module again, so this class itself reuses nothing.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.user.CreateGuestUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signin.presenter.SignInPresenter;
import com.ixneria.android.ui.register.signin.view.SignInView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SignInViewModule_ProvidesSignInPresenterFactory implements Factory<SignInPresenter> {
  private final SignInViewModule module;

  private final Provider<SignInView> signInViewProvider;

  private final Provider<SignIn> signInProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Holds a Provider whose get() yields the KeychainProvider instance, so this field is a provider
   * of a provider type.
   */
  private final Provider<KeychainProvider> keychainProvider;

  /**
   * Supplies the EventBus that the module's method qualifies as interactorBus.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The ChatManager binding; the field takes its name from the module's chatConnectionManager
   * parameter, not from its type.
   */
  private final Provider<ChatManager> chatConnectionManagerProvider;

  private final Provider<UpdateNotifications> updateNotificationsProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<CreateGuestUser> createGuestUserProvider;

  /**
   * This only assigns fields: neither the module nor any provider is checked for null, and no
   * provider is called, so constructing the factory builds nothing.
   */
  public SignInViewModule_ProvidesSignInPresenterFactory(SignInViewModule module,
      Provider<SignInView> signInViewProvider, Provider<SignIn> signInProvider,
      Provider<GetUserMe> getUserMeProvider, Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatManager> chatConnectionManagerProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<CreateGuestUser> createGuestUserProvider) {
    this.module = module;
    this.signInViewProvider = signInViewProvider;
    this.signInProvider = signInProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.keychainProvider = keychainProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatConnectionManagerProvider = chatConnectionManagerProvider;
    this.updateNotificationsProvider = updateNotificationsProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.createGuestUserProvider = createGuestUserProvider;
  }

  @Override
  public SignInPresenter get() {
    // The arguments mirror the module method's parameter order exactly, and Java evaluates them
    // left to right, so the view provider is asked first and the guest-user provider last. A null
    // from providesSignInPresenter makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesSignInPresenter(
            signInViewProvider.get(),
            signInProvider.get(),
            getUserMeProvider.get(),
            keychainProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatConnectionManagerProvider.get(),
            updateNotificationsProvider.get(),
            chatReconnectionManagerProvider.get(),
            createGuestUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static route to the same constructor that returns the Factory interface, so callers depend
   * only on get(); its argument order must match the constructor's.
   */
  public static Factory<SignInPresenter> create(SignInViewModule module,
      Provider<SignInView> signInViewProvider, Provider<SignIn> signInProvider,
      Provider<GetUserMe> getUserMeProvider, Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatManager> chatConnectionManagerProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<CreateGuestUser> createGuestUserProvider) {
    return new SignInViewModule_ProvidesSignInPresenterFactory(
        module,
        signInViewProvider,
        signInProvider,
        getUserMeProvider,
        keychainProvider,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatConnectionManagerProvider,
        updateNotificationsProvider,
        chatReconnectionManagerProvider,
        createGuestUserProvider);
  }
}
