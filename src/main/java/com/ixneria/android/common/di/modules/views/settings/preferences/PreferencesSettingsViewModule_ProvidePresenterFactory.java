/*
 * Supplies a PreferencesSettingsPresenter as a Dagger Factory. It reads five providers (event bus,
 * router, resource manager, chat reconnection manager and view) and passes their values to
 * PreferencesSettingsViewModule.providePresenter. Construction only records the module and the
 * providers. The work happens in get(), which repeats on every call and rejects a null presenter
 * with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.settings.preferences;

import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.preferences.presenter.PreferencesSettingsPresenter;
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PreferencesSettingsViewModule_ProvidePresenterFactory implements Factory<PreferencesSettingsPresenter> {
  private final PreferencesSettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<PreferencesSettingsView> viewProvider;

  /**
   * Keeps the references as given without validating them, so a null argument only fails once
   * get() runs.
   */
  public PreferencesSettingsViewModule_ProvidePresenterFactory(
      PreferencesSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<PreferencesSettingsView> viewProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PreferencesSettingsPresenter get() {
    // Each provider is asked once per call, in parameter order; whether it returns a shared or a
    // new object depends on its own binding. A null from providePresenter triggers checkNotNull's
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<PreferencesSettingsPresenter> create(
      PreferencesSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<PreferencesSettingsView> viewProvider) {
    return new PreferencesSettingsViewModule_ProvidePresenterFactory(
        module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider);
  }
}
