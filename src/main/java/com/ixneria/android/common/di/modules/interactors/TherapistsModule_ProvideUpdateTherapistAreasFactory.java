/*
 * Produces UpdateTherapistsAreas interactors by delegating to
 * TherapistsModule.provideUpdateTherapistAreas. It records the module and four dependency
 * providers when built and resolves all of them on each get() in the module's parameter order. It
 * throws if the module returns null, so callers never receive a null interactor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistsModule_ProvideUpdateTherapistAreasFactory implements Factory<UpdateTherapistsAreas> {
  private final TherapistsModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Yields the TherapistsProvider handed to the module as its last argument.
   */
  private final Provider<TherapistsProvider> therapistsProvider;

  public TherapistsModule_ProvideUpdateTherapistAreasFactory(TherapistsModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<TherapistsProvider> therapistsProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.therapistsProvider = therapistsProvider;
  }

  @Override
  public UpdateTherapistsAreas get() {
    // Swapping the two bus providers would compile, since both are Provider<EventBus>, yet the
    // interactor would receive each bus in the other's place.
    return Preconditions.checkNotNull(
        module.provideUpdateTherapistAreas(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), therapistsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the instance as a Factory.
   */
  public static Factory<UpdateTherapistsAreas> create(TherapistsModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<TherapistsProvider> therapistsProvider) {
    return new TherapistsModule_ProvideUpdateTherapistAreasFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, therapistsProvider);
  }
}
