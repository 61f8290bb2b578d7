/*
 * Builds GetClinicalHistory objects for dependency injection by handing four injected dependencies
 * to ClinicalHistoryModule.providesGetClinicalHistory. The constructor only stores the module and
 * four providers. Each get() call pulls one value from every provider, passes them to the module
 * method and rejects a null result. The static create method builds the same factory from the same
 * arguments.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.user.GetClinicalHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ClinicalHistoryModule_ProvidesGetClinicalHistoryFactory implements Factory<GetClinicalHistory> {
  private final ClinicalHistoryModule module;

  /**
   * Both bus providers have the same type, so only their position in the constructor and in create
   * keeps them apart. Swapping them still compiles, but the module would then receive its buses in
   * reversed roles.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<ClinicalHistoryProvider> medicalHistoryProvider;

  public ClinicalHistoryModule_ProvidesGetClinicalHistoryFactory(ClinicalHistoryModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ClinicalHistoryProvider> medicalHistoryProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.medicalHistoryProvider = medicalHistoryProvider;
  }

  @Override
  public GetClinicalHistory get() {
    // Nothing is cached here, so the four providers are asked again on every call. Java evaluates
    // arguments left to right, so the interactor bus is fetched first and the clinical history
    // provider last. If the module returns null, Preconditions.checkNotNull throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesGetClinicalHistory(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            medicalHistoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetClinicalHistory> create(ClinicalHistoryModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ClinicalHistoryProvider> medicalHistoryProvider) {
    return new ClinicalHistoryModule_ProvidesGetClinicalHistoryFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, medicalHistoryProvider);
  }
}
