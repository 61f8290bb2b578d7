/*
 * Creates GuestUserSettingsPresenter instances by feeding eight provider values to
 * GuestUserSettingsViewModule.provideSettingsPresenter. Construction, directly or via create, only
 * records the module and the providers. Each get resolves every provider in argument order, calls
 * the module once, and throws a NullPointerException when the result is null. No presenter is
 * held, so every get repeats the full resolution.
 */
package com.ixneria.android.common.di.modules.views.settings.main;

import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.main.presenter.GuestUserSettingsPresenter;
import com.ixneria.android.ui.settings.main.view.GuestUserSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GuestUserSettingsViewModule_ProvideSettingsPresenterFactory implements Factory<GuestUserSettingsPresenter> {
  private final GuestUserSettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<GuestUserSettingsView> viewProvider;

  /**
   * Supplies the SignOut interactor, passed to the module right after the view.
   */
  private final Provider<SignOut> signOutProvider;

  /**
   * Supplies GetUserMe, passed after SignOut.
   */
  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Supplies ChatManager, the last argument. It is separate from the ChatReconnectionManager
   * provider above.
   */
  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Keeps the nine arguments as they are; no provider is called yet.
   */
  public GuestUserSettingsViewModule_ProvideSettingsPresenterFactory(GuestUserSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<GuestUserSettingsView> viewProvider, Provider<SignOut> signOutProvider, Provider<GetUserMe> getUserMeProvider, Provider<ChatManager> chatManagerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.signOutProvider = signOutProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public GuestUserSettingsPresenter get() {
    // Argument order follows the parameters of provideSettingsPresenter: bus, router, resources,
    // reconnection manager, view, SignOut, GetUserMe, ChatManager. Java evaluates them in that
    // order. checkNotNull turns a null return into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), signOutProvider.get(), getUserMeProvider.get(), chatManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that returns a new factory built from the same nine arguments.
   */
  public static Factory<GuestUserSettingsPresenter> create(GuestUserSettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<GuestUserSettingsView> viewProvider, Provider<SignOut> signOutProvider, Provider<GetUserMe> getUserMeProvider, Provider<ChatManager> chatManagerProvider) {
    return new GuestUserSettingsViewModule_ProvideSettingsPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, signOutProvider, getUserMeProvider, chatManagerProvider);
  }
}
