/*
 * Produces IdentifiedUserSettingsPresenter instances through
 * IdentifiedUserSettingsViewModule.provideSettingsPresenter, which takes eleven dependencies. The
 * constructor, or create, records the module and eleven providers. get then pulls a value from
 * each provider in argument order, calls the module once and throws if the result is null. The
 * first five arguments are the event bus, router, resource manager, reconnection manager and view.
 * The remaining six are DeleteLoggedUser, ChatManager, KeychainProvider, UpdateNotifications,
 * PackageManager and LockerManager. No presenter is kept, so each get repeats all eleven lookups.
 */
package com.ixneria.android.common.di.modules.views.settings.main;

import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.main.presenter.IdentifiedUserSettingsPresenter;
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IdentifiedUserSettingsViewModule_ProvideSettingsPresenterFactory implements Factory<IdentifiedUserSettingsPresenter> {
  private final IdentifiedUserSettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<IdentifiedUserSettingsView> viewProvider;

  /**
   * Supplies the DeleteLoggedUser interactor, passed sixth, directly after the view.
   */
  private final Provider<DeleteLoggedUser> deleteLoggedUserProvider;

  /**
   * Supplies ChatManager, passed seventh.
   */
  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Supplies the KeychainProvider instance, passed eighth, after ChatManager.
   */
  private final Provider<KeychainProvider> keychainProvider;

  /**
   * Supplies UpdateNotifications, passed ninth.
   */
  private final Provider<UpdateNotifications> updateNotificationsProvider;

  /**
   * As the import shows, PackageManager here is the type from the app's ui.common.utils package,
   * not the Android framework's PackageManager.
   */
  private final Provider<PackageManager> packageManagerProvider;

  /**
   * Supplies LockerManager, the last argument of provideSettingsPresenter.
   */
  private final Provider<LockerManager> lockerManagerProvider;

  /**
   * Stores all twelve arguments without resolving any provider. Order matches create and the field
   * list above.
   */
  public IdentifiedUserSettingsViewModule_ProvideSettingsPresenterFactory(IdentifiedUserSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<IdentifiedUserSettingsView> viewProvider, Provider<DeleteLoggedUser> deleteLoggedUserProvider, Provider<ChatManager> chatManagerProvider, Provider<KeychainProvider> keychainProvider, Provider<UpdateNotifications> updateNotificationsProvider, Provider<PackageManager> packageManagerProvider, Provider<LockerManager> lockerManagerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.deleteLoggedUserProvider = deleteLoggedUserProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.keychainProvider = keychainProvider;
    this.updateNotificationsProvider = updateNotificationsProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.lockerManagerProvider = lockerManagerProvider;
  }

  @Override
  public IdentifiedUserSettingsPresenter get() {
    // The eleven provider calls run left to right, so dependencies are obtained in exactly this
    // sequence. The sequence must match the module method's parameters. If
    // provideSettingsPresenter returns null, checkNotNull throws a NullPointerException with the
    // message below rather than returning null.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), deleteLoggedUserProvider.get(), chatManagerProvider.get(), keychainProvider.get(), updateNotificationsProvider.get(), packageManagerProvider.get(), lockerManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor with identical arguments in identical order.
   */
  public static Factory<IdentifiedUserSettingsPresenter> create(IdentifiedUserSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<IdentifiedUserSettingsView> viewProvider, Provider<DeleteLoggedUser> deleteLoggedUserProvider, Provider<ChatManager> chatManagerProvider, Provider<KeychainProvider> keychainProvider, Provider<UpdateNotifications> updateNotificationsProvider, Provider<PackageManager> packageManagerProvider, Provider<LockerManager> lockerManagerProvider) {
    return new IdentifiedUserSettingsViewModule_ProvideSettingsPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, deleteLoggedUserProvider, chatManagerProvider, keychainProvider, updateNotificationsProvider, packageManagerProvider, lockerManagerProvider);
  }
}
