/*
 * Builds the forgot-password presenter for a Dagger graph. The constructor stores the module and
 * seven providers, and each get call pulls one value from every provider and forwards them to the
 * module's presenter method. No provider is called until get runs. A null result from the module
 * becomes a NullPointerException with the fixed message.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.forgotpassword.presenter.ForgotPasswordPresenter;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ForgotPasswordViewModule_ProvidesForgotPasswordPresenterPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final ForgotPasswordViewModule module;

  private final Provider<ForgotPasswordView> forgotPasswordViewProvider;

  private final Provider<ForgotPassword> forgotPasswordProvider;

  /**
   * Despite its name, this field is a javax.inject.Provider wrapping a KeychainProvider; get calls
   * it once per presenter to obtain the KeychainProvider passed to the module.
   */
  private final Provider<KeychainProvider> keychainProvider;

  /**
   * Feeds the module method's EventBus parameter, which is qualified with the interactorBus name.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Only stores references; no dependency is created here.
   */
  public ForgotPasswordViewModule_ProvidesForgotPasswordPresenterPresenterFactory(
      ForgotPasswordViewModule module, Provider<ForgotPasswordView> forgotPasswordViewProvider,
      Provider<ForgotPassword> forgotPasswordProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.forgotPasswordViewProvider = forgotPasswordViewProvider;
    this.forgotPasswordProvider = forgotPasswordProvider;
    this.keychainProvider = keychainProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Providers are queried left to right in the module method's parameter order, view first and
    // reconnection manager last; an exception from any of them leaves get and no presenter is
    // built.
    return Preconditions.checkNotNull(module.providesForgotPasswordPresenterPresenter(forgotPasswordViewProvider.get(), forgotPasswordProvider.get(), keychainProvider.get(), interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments by position to the constructor, so the two parameter lists must stay in
   * the same order.
   */
  public static Factory<ForgotPasswordPresenter> create(ForgotPasswordViewModule module,
      Provider<ForgotPasswordView> forgotPasswordViewProvider,
      Provider<ForgotPassword> forgotPasswordProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ForgotPasswordViewModule_ProvidesForgotPasswordPresenterPresenterFactory(module, forgotPasswordViewProvider, forgotPasswordProvider, keychainProvider, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider);
  }
}
