/*
 * Creates GetFlexoStatus instances by asking FlexoModule.provideGetFlexoStatus for one on each
 * get(). Each call supplies fresh lookups from the status provider, the two event buses and the
 * thread manager. The constructor and create do no work beyond storing references. A null returned
 * by the module method is rejected with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FlexoModule_ProvideGetFlexoStatusFactory implements Factory<GetFlexoStatus> {
  private final FlexoModule module;

  private final Provider<FlexoStatusProvider> flexoStatusProvider;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Same Provider<EventBus> type as interactorBusProvider, so mixing the two up would still
   * compile.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public FlexoModule_ProvideGetFlexoStatusFactory(FlexoModule module,
      Provider<FlexoStatusProvider> flexoStatusProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.flexoStatusProvider = flexoStatusProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  /**
   * The four values are passed in provideGetFlexoStatus's parameter order. The returned status
   * object is not kept, so two calls ask the module twice.
   */
  @Override
  public GetFlexoStatus get() {
    return Preconditions.checkNotNull(
        module.provideGetFlexoStatus(
            flexoStatusProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static Factory<GetFlexoStatus> create(FlexoModule module,
      Provider<FlexoStatusProvider> flexoStatusProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new FlexoModule_ProvideGetFlexoStatusFactory(
        module,
        flexoStatusProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
