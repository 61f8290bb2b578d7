/*
 * Factory that builds the ContractsPresenter by resolving twelve providers and passing their
 * values to ContractViewModule.provideContractsPresenter. The constructor and the static create
 * method take the same arguments in the same order and only store them, so nothing is resolved
 * until get() runs. Each get() calls every provider once and then the module method, and the
 * factory keeps no presenter between calls.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.presenter.ContractsPresenter;
import com.ixneria.android.ui.contracts.view.ContractsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractViewModule_ProvideContractsPresenterFactory implements Factory<ContractsPresenter> {
  private final ContractViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<ContractsView> viewProvider;

  private final Provider<GetContractList> getContractListProvider;

  private final Provider<CreatePendingContracts> createPendingContractsProvider;

  private final Provider<SignContract> signContractProvider;

  private final Provider<SignAllContracts> signAllContractsProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Providers for the two realtime controllers, in the same order as the last two parameters of
   * the module method: sent first, then signed.
   */
  private final Provider<ContractsSentRealTimeController> sentRTControllerProvider;

  private final Provider<ContractsSignedRealTimeController> signedRTControllerProvider;

  public ContractViewModule_ProvideContractsPresenterFactory(ContractViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ContractsView> viewProvider, Provider<GetContractList> getContractListProvider,
      Provider<CreatePendingContracts> createPendingContractsProvider,
      Provider<SignContract> signContractProvider,
      Provider<SignAllContracts> signAllContractsProvider, Provider<GetUserMe> getUserMeProvider,
      Provider<ContractsSentRealTimeController> sentRTControllerProvider,
      Provider<ContractsSignedRealTimeController> signedRTControllerProvider) {
    // The constructor only stores references and calls no provider. Building the factory therefore
    // resolves nothing, and each dependency is fetched only when get() is called.
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getContractListProvider = getContractListProvider;
    this.createPendingContractsProvider = createPendingContractsProvider;
    this.signContractProvider = signContractProvider;
    this.signAllContractsProvider = signAllContractsProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.sentRTControllerProvider = sentRTControllerProvider;
    this.signedRTControllerProvider = signedRTControllerProvider;
  }

  @Override
  public ContractsPresenter get() {
    // Provider values are evaluated left to right in the module method's parameter order, so each
    // dependency is obtained once per call. If any provider throws, the module method is never
    // reached. A null presenter makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContractsPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), getContractListProvider.get(), createPendingContractsProvider.get(), signContractProvider.get(), signAllContractsProvider.get(), getUserMeProvider.get(), sentRTControllerProvider.get(), signedRTControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor, with no checks of its own. A null provider passed
   * here fails only when get() dereferences it.
   */
  public static Factory<ContractsPresenter> create(ContractViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ContractsView> viewProvider, Provider<GetContractList> getContractListProvider,
      Provider<CreatePendingContracts> createPendingContractsProvider,
      Provider<SignContract> signContractProvider,
      Provider<SignAllContracts> signAllContractsProvider, Provider<GetUserMe> getUserMeProvider,
      Provider<ContractsSentRealTimeController> sentRTControllerProvider,
      Provider<ContractsSignedRealTimeController> signedRTControllerProvider) {
    return new ContractViewModule_ProvideContractsPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, getContractListProvider, createPendingContractsProvider, signContractProvider, signAllContractsProvider, getUserMeProvider, sentRTControllerProvider, signedRTControllerProvider);
  }

}
