/*
 * Builds a ChangeEmailPresenter for Dagger by taking one value from each of six providers and
 * passing them to ChangeEmailViewModule.SettingsPresenter in a fixed order. The module and the
 * providers are stored once at construction and never replaced. Each get() asks every provider
 * again and calls the module once, so whether callers share one presenter depends on any scoping
 * applied around this factory, not on the factory itself. A null from the module method is
 * reported as a NullPointerException with a fixed message instead of being returned.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangeEmailPresenter;
import com.ixneria.android.ui.settings.account.view.ChangeEmailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChangeEmailViewModule_SettingsPresenterFactory implements Factory<ChangeEmailPresenter> {
  /**
   * Module whose SettingsPresenter method does the actual construction; this class only gathers
   * that method's arguments.
   */
  private final ChangeEmailViewModule module;

  private final Provider<ChangeEmailView> changeEmailViewProvider;

  private final Provider<ChangeUserEmail> changeUserEmailProvider;

  /**
   * Supplies the EventBus that is passed as the third argument of SettingsPresenter.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public ChangeEmailViewModule_SettingsPresenterFactory(ChangeEmailViewModule module,
      Provider<ChangeEmailView> changeEmailViewProvider,
      Provider<ChangeUserEmail> changeUserEmailProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<Router> routerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.changeEmailViewProvider = changeEmailViewProvider;
    this.changeUserEmailProvider = changeUserEmailProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.routerProvider = routerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public ChangeEmailPresenter get() {
    // Values are read left to right in the module method's parameter order, so if any provider
    // throws, the later providers are not asked and the module is never called.
    return Preconditions.checkNotNull(
        module.SettingsPresenter(
            changeEmailViewProvider.get(),
            changeUserEmailProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            routerProvider.get(),
            chatReconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it stores the arguments without checking them, so a
   * null provider only fails once get() is called.
   */
  public static Factory<ChangeEmailPresenter> create(ChangeEmailViewModule module,
      Provider<ChangeEmailView> changeEmailViewProvider,
      Provider<ChangeUserEmail> changeUserEmailProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<Router> routerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ChangeEmailViewModule_SettingsPresenterFactory(
        module,
        changeEmailViewProvider,
        changeUserEmailProvider,
        interactorBusProvider,
        resourceManagerProvider,
        routerProvider,
        chatReconnectionManagerProvider);
  }
}
