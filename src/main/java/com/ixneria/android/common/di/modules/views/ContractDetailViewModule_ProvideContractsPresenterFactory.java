/*
 * Produces a ContractDetailPresenter for Dagger by resolving eight dependencies from stored
 * providers and passing them to ContractDetailViewModule.provideContractsPresenter. The
 * constructor and create only record the module and the providers. Each get() call fetches every
 * dependency again, asks the module for a presenter and throws a NullPointerException with a fixed
 * message if the module returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.presenter.ContractDetailPresenter;
import com.ixneria.android.ui.contracts.view.ContractDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractDetailViewModule_ProvideContractsPresenterFactory implements Factory<ContractDetailPresenter> {
  /**
   * This module holds the activity and builds the presenter, so construction details live there.
   */
  private final ContractDetailViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Supplies the ContractDetailView, which the module backs with the activity it holds.
   */
  private final Provider<ContractDetailView> viewProvider;

  private final Provider<GetContract> getContractProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<SignContract> signContractProvider;

  /**
   * Stores the providers without calling them, so no dependency is created, and no provider
   * failure can occur, until get() runs.
   */
  public ContractDetailViewModule_ProvideContractsPresenterFactory(
      ContractDetailViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ContractDetailView> viewProvider,
      Provider<GetContract> getContractProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<SignContract> signContractProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getContractProvider = getContractProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.signContractProvider = signContractProvider;
  }

  @Override
  public ContractDetailPresenter get() {
    // Arguments are evaluated left to right, matching provideContractsPresenter's positions: bus,
    // router, resource manager, reconnection manager, view, contract fetcher, user fetcher, then
    // signer. A provider that throws stops the call before the module is reached. No presenter is
    // cached, so reuse depends on scoping applied outside this class.
    return
        Preconditions.checkNotNull(
            module.provideContractsPresenter(
                interactorBusProvider.get(),
                routerProvider.get(),
                resourceManagerProvider.get(),
                chatReconnectionManagerProvider.get(),
                viewProvider.get(),
                getContractProvider.get(),
                getUserMeProvider.get(),
                signContractProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returned as Factory<ContractDetailPresenter> so callers
   * see only the interface.
   */
  public static Factory<ContractDetailPresenter> create(
      ContractDetailViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ContractDetailView> viewProvider,
      Provider<GetContract> getContractProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<SignContract> signContractProvider) {
    return new ContractDetailViewModule_ProvideContractsPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        viewProvider,
        getContractProvider,
        getUserMeProvider,
        signContractProvider);
  }
}
