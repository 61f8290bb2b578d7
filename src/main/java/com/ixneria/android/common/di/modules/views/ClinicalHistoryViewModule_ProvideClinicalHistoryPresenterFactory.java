/*
 * Produces a ClinicalHistoryPresenter for Dagger by resolving seven dependencies from stored
 * providers and passing them to ClinicalHistoryViewModule.provideClinicalHistoryPresenter.
 * Construction only records the module and the providers, and all the work happens in get(). Each
 * get() call resolves every dependency and wraps the module's result in a null check that throws
 * NullPointerException with a fixed message.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.user.GetClinicalHistory;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.clinicalhistory.presenter.ClinicalHistoryPresenter;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ClinicalHistoryViewModule_ProvideClinicalHistoryPresenterFactory implements Factory<ClinicalHistoryPresenter> {
  /**
   * This module holds the activity and performs the actual presenter construction.
   */
  private final ClinicalHistoryViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<GetClinicalHistory> getClinicalHistoryProvider;

  private final Provider<UpdateClinicalHistory> updateClinicalHistoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Supplies the ClinicalHistoryView that the module backs with its activity; the field name
   * follows the module's parameter name.
   */
  private final Provider<ClinicalHistoryView> customerProfileClinicalHistoryViewProvider;

  /**
   * Stores the providers untouched; none is called until get(), so a provider that fails only
   * shows it then.
   */
  public ClinicalHistoryViewModule_ProvideClinicalHistoryPresenterFactory(
      ClinicalHistoryViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<GetClinicalHistory> getClinicalHistoryProvider,
      Provider<UpdateClinicalHistory> updateClinicalHistoryProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ClinicalHistoryView> customerProfileClinicalHistoryViewProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.getClinicalHistoryProvider = getClinicalHistoryProvider;
    this.updateClinicalHistoryProvider = updateClinicalHistoryProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.customerProfileClinicalHistoryViewProvider = customerProfileClinicalHistoryViewProvider;
  }

  @Override
  public ClinicalHistoryPresenter get() {
    // Arguments go in the module method's order: bus, fetch interactor, update interactor, router,
    // resource manager and reconnection manager, then the view last. No instance is kept, so two
    // get() calls ask the module for two presenters; sharing one depends on scoping applied
    // outside this class.
    return
        Preconditions.checkNotNull(
            module.provideClinicalHistoryPresenter(
                interactorBusProvider.get(),
                getClinicalHistoryProvider.get(),
                updateClinicalHistoryProvider.get(),
                routerProvider.get(),
                resourceManagerProvider.get(),
                chatReconnectionManagerProvider.get(),
                customerProfileClinicalHistoryViewProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method with the same arguments as the constructor, typed as
   * Factory<ClinicalHistoryPresenter>.
   */
  public static Factory<ClinicalHistoryPresenter> create(
      ClinicalHistoryViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<GetClinicalHistory> getClinicalHistoryProvider,
      Provider<UpdateClinicalHistory> updateClinicalHistoryProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ClinicalHistoryView> customerProfileClinicalHistoryViewProvider) {
    return new ClinicalHistoryViewModule_ProvideClinicalHistoryPresenterFactory(
        module,
        interactorBusProvider,
        getClinicalHistoryProvider,
        updateClinicalHistoryProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        customerProfileClinicalHistoryViewProvider);
  }
}
