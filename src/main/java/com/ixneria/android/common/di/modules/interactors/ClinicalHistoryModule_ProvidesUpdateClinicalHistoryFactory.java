/*
 * Supplies UpdateClinicalHistory objects to the injector by delegating to
 * ClinicalHistoryModule.providesUpdateClinicalHistory. It has the same shape as the
 * GetClinicalHistory factory beside it: the same module, two buses, a ThreadManager and a
 * ClinicalHistoryProvider. Only the module method it calls and its result type differ.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ClinicalHistoryModule_ProvidesUpdateClinicalHistoryFactory implements Factory<UpdateClinicalHistory> {
  private final ClinicalHistoryModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * This field holds a Provider of ClinicalHistoryProvider, not a ClinicalHistoryProvider itself.
   * The model provider is obtained only when get() calls medicalHistoryProvider.get().
   */
  private final Provider<ClinicalHistoryProvider> medicalHistoryProvider;

  /**
   * No argument is checked here, so a null provider passed in surfaces as a NullPointerException
   * only later, when get() dereferences it.
   */
  public ClinicalHistoryModule_ProvidesUpdateClinicalHistoryFactory(ClinicalHistoryModule module,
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
  public UpdateClinicalHistory get() {
    // Each call asks every provider again and invokes the module method once. A null from the
    // module becomes a NullPointerException with the fixed message, instead of a null reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.providesUpdateClinicalHistory(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            medicalHistoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would build, typed as Factory<UpdateClinicalHistory>.
   * Its parameter order must match the constructor's, because the two EventBus providers can only
   * be told apart by position.
   */
  public static Factory<UpdateClinicalHistory> create(ClinicalHistoryModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ClinicalHistoryProvider> medicalHistoryProvider) {
    return new ClinicalHistoryModule_ProvidesUpdateClinicalHistoryFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, medicalHistoryProvider);
  }
}
