/*
 * Builds a ChangePasswordPresenter for Dagger by taking one value from each of six providers and
 * handing them to ChangePasswordViewModule.SettingsPresenter, which calls the presenter's
 * constructor with the same values in the same order. The module and providers are fixed at
 * construction. Each get() queries every provider again and calls the module once, so keeping a
 * single presenter relies on the @PerFragment scope on the module method rather than on this
 * class. Because that method always builds a new object, the null check cannot fail with the
 * module as shown.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangePasswordPresenter;
import com.ixneria.android.ui.settings.account.view.ChangePasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChangePasswordViewModule_SettingsPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final ChangePasswordViewModule module;

  /**
   * In the module this binding is provideChangePasswordView, which returns the activity the module
   * was constructed with.
   */
  private final Provider<ChangePasswordView> viewProvider;

  private final Provider<ChangeUserPassword> changeUserPasswordProvider;

  /**
   * Must resolve to the bus qualified as "interactorBus", matching the qualifier on the third
   * parameter of SettingsPresenter.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public ChangePasswordViewModule_SettingsPresenterFactory(ChangePasswordViewModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangeUserPassword> changeUserPasswordProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<Router> routerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.changeUserPasswordProvider = changeUserPasswordProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.routerProvider = routerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Every provider is read once per call, in the module's parameter order; a provider that
    // throws stops the call before any presenter is created.
    return Preconditions.checkNotNull(
        module.SettingsPresenter(
            viewProvider.get(),
            changeUserPasswordProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            routerProvider.get(),
            chatReconnectionManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it does no checking, so a null provider surfaces only
   * when get() runs.
   */
  public static Factory<ChangePasswordPresenter> create(ChangePasswordViewModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangeUserPassword> changeUserPasswordProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<Router> routerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ChangePasswordViewModule_SettingsPresenterFactory(
        module,
        viewProvider,
        changeUserPasswordProvider,
        interactorBusProvider,
        resourceManagerProvider,
        routerProvider,
        chatReconnectionManagerProvider);
  }
}
