/*
 * Factory that builds the DeleteAccountPresenter by resolving seven providers and passing their
 * values to DeleteAccountViewModule.provideLockPresenter. The constructor and the static create
 * method only store the module and the providers. Each get() resolves every provider again, so a
 * new presenter comes back on every call and this class keeps none.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.deleteaccount.presenter.DeleteAccountPresenter;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeleteAccountViewModule_ProvideLockPresenterFactory implements Factory<DeleteAccountPresenter> {
  private final DeleteAccountViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<DeleteLoggedUser> deleteLoggedUserProvider;

  private final Provider<DeleteAccountView> viewProvider;

  public DeleteAccountViewModule_ProvideLockPresenterFactory(DeleteAccountViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<DeleteLoggedUser> deleteLoggedUserProvider,
      Provider<DeleteAccountView> viewProvider) {
    // Stores references only; no dependency is resolved until get() is called.
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.deleteLoggedUserProvider = deleteLoggedUserProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DeleteAccountPresenter get() {
    // Providers are read left to right in provideLockPresenter's parameter order, ending with the
    // view. An exception from any of them stops the call before the module method runs, and a null
    // presenter makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLockPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), chatManagerProvider.get(), deleteLoggedUserProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the constructor's arguments in the same order and adds no checks.
   */
  public static Factory<DeleteAccountPresenter> create(DeleteAccountViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<DeleteLoggedUser> deleteLoggedUserProvider,
      Provider<DeleteAccountView> viewProvider) {
    return new DeleteAccountViewModule_ProvideLockPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, chatManagerProvider, deleteLoggedUserProvider, viewProvider);
  }

}
