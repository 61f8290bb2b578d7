/*
 * Creates a PendingContractsBadgePresenter on demand by pulling each dependency from its own
 * Provider and forwarding it to PendingContractsBadgeViewModule.providePresenter. The constructor,
 * or create, only stores the module and seven providers. Nothing is resolved until get() runs, and
 * then every provider is asked again. A null result from the module is turned into a
 * NullPointerException rather than returned.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.contracts.presenter.PendingContractsBadgePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PendingContractsBadgeViewModule_ProvidePresenterFactory implements Factory<PendingContractsBadgePresenter> {
  private final PendingContractsBadgeViewModule module;

  /**
   * Must yield the EventBus that the module expects under the "interactorBus" name.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Supplies the third presenter argument, the NotificationBadgeView the presenter will update.
   */
  private final Provider<NotificationBadgeView> viewProvider;

  private final Provider<GetContractList> getContractListProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<ContractsSignedRealTimeController> signedRTCProvider;

  private final Provider<ContractsSentRealTimeController> sentRTCProvider;

  /**
   * Stores references only; no provider is called here, so the dependencies need not be ready
   * until the first get().
   */
  public PendingContractsBadgeViewModule_ProvidePresenterFactory(
      PendingContractsBadgeViewModule module, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationBadgeView> viewProvider,
      Provider<GetContractList> getContractListProvider, Provider<GetUserMe> getUserMeProvider,
      Provider<ContractsSignedRealTimeController> signedRTCProvider,
      Provider<ContractsSentRealTimeController> sentRTCProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewProvider = viewProvider;
    this.getContractListProvider = getContractListProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.signedRTCProvider = signedRTCProvider;
    this.sentRTCProvider = sentRTCProvider;
  }

  @Override
  public PendingContractsBadgePresenter get() {
    // Resolves the seven providers in providePresenter's parameter order: bus, resources, view,
    // contract list, user, signed controller, sent controller. It then calls the module, which
    // constructs a new presenter each time, so this class keeps no instance of its own. A null
    // from the module throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providePresenter(interactorBusProvider.get(), resourceManagerProvider.get(), viewProvider.get(), getContractListProvider.get(), getUserMeProvider.get(), signedRTCProvider.get(), sentRTCProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same wiring as the constructor, returned as the Factory interface so callers need not name
   * this class.
   */
  public static Factory<PendingContractsBadgePresenter> create(
      PendingContractsBadgeViewModule module, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationBadgeView> viewProvider,
      Provider<GetContractList> getContractListProvider, Provider<GetUserMe> getUserMeProvider,
      Provider<ContractsSignedRealTimeController> signedRTCProvider,
      Provider<ContractsSentRealTimeController> sentRTCProvider) {
    return new PendingContractsBadgeViewModule_ProvidePresenterFactory(module, interactorBusProvider, resourceManagerProvider, viewProvider, getContractListProvider, getUserMeProvider, signedRTCProvider, sentRTCProvider);
  }
}
