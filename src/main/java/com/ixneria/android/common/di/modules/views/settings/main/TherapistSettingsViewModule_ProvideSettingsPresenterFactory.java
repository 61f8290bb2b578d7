/*
 * Builds a TherapistSettingsPresenter on demand as a Dagger Factory. It takes one value from each
 * of eleven providers and passes them to TherapistSettingsViewModule.provideSettingsPresenter. The
 * constructor and create only store the module and the providers, and nothing is resolved until
 * get() is called. Each get() call asks every provider again and calls the module method again, so
 * the factory itself keeps no presenter between calls. A null result from the module method
 * becomes a NullPointerException instead of being returned.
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
import com.ixneria.android.ui.settings.main.presenter.TherapistSettingsPresenter;
import com.ixneria.android.ui.settings.main.view.TherapistSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistSettingsViewModule_ProvideSettingsPresenterFactory implements Factory<TherapistSettingsPresenter> {
  /**
   * Module instance whose provideSettingsPresenter method does the actual construction; it is held
   * for the factory's lifetime.
   */
  private final TherapistSettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<TherapistSettingsView> viewProvider;

  private final Provider<DeleteLoggedUser> deleteLoggedUserProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Wraps the KeychainProvider type in a Provider, so get() must be called on this field to obtain
   * the keychain object itself.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UpdateNotifications> updateNotificationsProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<LockerManager> lockerManagerProvider;

  /**
   * Stores the references as given, with no null checks. A null module or provider only fails
   * later, as a NullPointerException when get() dereferences it.
   */
  public TherapistSettingsViewModule_ProvideSettingsPresenterFactory(
      TherapistSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapistSettingsView> viewProvider,
      Provider<DeleteLoggedUser> deleteLoggedUserProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<LockerManager> lockerManagerProvider) {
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
  public TherapistSettingsPresenter get() {
    // Providers are queried left to right, in the same order as the module method's parameters,
    // from the event bus to the locker manager. If any provider throws, the later providers are
    // not queried and no presenter is built. checkNotNull throws NullPointerException with the
    // given message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), deleteLoggedUserProvider.get(), chatManagerProvider.get(), keychainProvider.get(), updateNotificationsProvider.get(), packageManagerProvider.get(), lockerManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that exposes the result only as
   * Factory<TherapistSettingsPresenter>, so callers depend on the interface rather than on this
   * class.
   */
  public static Factory<TherapistSettingsPresenter> create(
      TherapistSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapistSettingsView> viewProvider,
      Provider<DeleteLoggedUser> deleteLoggedUserProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<LockerManager> lockerManagerProvider) {
    return new TherapistSettingsViewModule_ProvideSettingsPresenterFactory(
        module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, deleteLoggedUserProvider, chatManagerProvider, keychainProvider, updateNotificationsProvider, packageManagerProvider, lockerManagerProvider);
  }
}
