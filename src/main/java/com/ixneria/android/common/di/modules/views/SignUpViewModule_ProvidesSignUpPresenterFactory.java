/*
 * Builds a SignUpPresenter on demand by pulling eleven dependencies from their providers and
 * passing them to SignUpViewModule.providesSignUpPresenter. The constructor and the static create
 * method only store the module and the providers, so no dependency is resolved until get runs.
 * Each call to get asks every provider again and builds a new result through the module. A null
 * result from the module is turned into an exception with the message shown, so callers of get
 * never receive null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signup.presenter.SignUpPresenter;
import com.ixneria.android.ui.register.signup.view.SignUpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Delegates construction to the module method instead of calling the presenter constructor, so any
 * logic in providesSignUpPresenter runs on every get.
 */
public final class SignUpViewModule_ProvidesSignUpPresenterFactory implements Factory<SignUpPresenter> {
  /**
   * Module whose providesSignUpPresenter receives the resolved arguments and returns the
   * presenter.
   */
  private final SignUpViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SignUpView> signUpViewProvider;

  private final Provider<CreateUserWithEmail> createUserWithEmailProvider;

  private final Provider<SignIn> signInProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<ChatManager> chatConnectionManagerProvider;

  private final Provider<UpdateNotifications> updateNotificationsProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<KeychainProvider> keychainProvider;

  /**
   * Only assigns fields and calls none of the providers, so creating the factory creates no
   * dependencies. A null provider goes unnoticed until get dereferences it.
   */
  public SignUpViewModule_ProvidesSignUpPresenterFactory(SignUpViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SignUpView> signUpViewProvider,
      Provider<CreateUserWithEmail> createUserWithEmailProvider,
      Provider<SignIn> signInProvider, Provider<GetUserMe> getUserMeProvider,
      Provider<ChatManager> chatConnectionManagerProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<KeychainProvider> keychainProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.signUpViewProvider = signUpViewProvider;
    this.createUserWithEmailProvider = createUserWithEmailProvider;
    this.signInProvider = signInProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.chatConnectionManagerProvider = chatConnectionManagerProvider;
    this.updateNotificationsProvider = updateNotificationsProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.keychainProvider = keychainProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in this order, which
   * must match the parameter order of providesSignUpPresenter. If any provider throws, the later
   * ones are never called and no presenter is built.
   */
  @Override
  public SignUpPresenter get() {
    // checkNotNull returns the presenter unchanged when it is non-null; a null from the module
    // throws with the message below instead of leaking into the graph.
    return
        Preconditions.checkNotNull(
            module.providesSignUpPresenter(
                interactorBusProvider.get(),
                routerProvider.get(),
                resourceManagerProvider.get(),
                signUpViewProvider.get(),
                createUserWithEmailProvider.get(),
                signInProvider.get(),
                getUserMeProvider.get(),
                chatConnectionManagerProvider.get(),
                updateNotificationsProvider.get(),
                chatReconnectionManagerProvider.get(),
                keychainProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory on
   * each call, doing no other work.
   */
  public static Factory<SignUpPresenter> create(SignUpViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SignUpView> signUpViewProvider,
      Provider<CreateUserWithEmail> createUserWithEmailProvider,
      Provider<SignIn> signInProvider, Provider<GetUserMe> getUserMeProvider,
      Provider<ChatManager> chatConnectionManagerProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<KeychainProvider> keychainProvider) {
    return new SignUpViewModule_ProvidesSignUpPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, signUpViewProvider, createUserWithEmailProvider, signInProvider, getUserMeProvider, chatConnectionManagerProvider, updateNotificationsProvider, chatReconnectionManagerProvider, keychainProvider);
  }
}
