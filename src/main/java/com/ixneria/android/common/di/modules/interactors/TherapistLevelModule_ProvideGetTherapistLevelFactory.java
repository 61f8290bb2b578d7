/*
 * Supplies GetTherapistLevel instances by calling TherapistLevelModule.provideGetTherapistLevel
 * with dependencies resolved at request time. The constructor and create() only record the module
 * and four providers. get() resolves them in signature order, passes them to the module, and
 * rejects a null result with an exception, so every call yields the module's newly built
 * interactor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistLevelModule_ProvideGetTherapistLevelFactory implements Factory<GetTherapistLevel> {
  private final TherapistLevelModule module;

  /**
   * Both bus providers share the EventBus type, so only constructor position separates them: the
   * interactor bus comes second and the model bus third.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<TherapistLevelProvider> therapistLevelProvider;

  public TherapistLevelModule_ProvideGetTherapistLevelFactory(TherapistLevelModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<TherapistLevelProvider> therapistLevelProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.therapistLevelProvider = therapistLevelProvider;
  }

  @Override
  public GetTherapistLevel get() {
    // Dependency creation is deferred to this call, so an error resolving any provider appears
    // when an interactor is requested, not when the factory is made.
    return Preconditions.checkNotNull(
        module.provideGetTherapistLevel(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), therapistLevelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetTherapistLevel> create(TherapistLevelModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<TherapistLevelProvider> therapistLevelProvider) {
    return new TherapistLevelModule_ProvideGetTherapistLevelFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, therapistLevelProvider);
  }
}
