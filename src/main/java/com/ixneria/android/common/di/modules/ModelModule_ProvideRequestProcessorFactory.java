/*
 * Builds the RequestProcessor from a ThreadManager and a greenrobot EventBus through
 * ModelModule.provideRequestProcessor. RequestProcessor is a parameter of every other factory
 * shown alongside this one, so its construction sits beneath all of those model providers.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ModelModule_ProvideRequestProcessorFactory implements Factory<RequestProcessor> {
  private final ModelModule module;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * EventBus passed as the second argument to the module method. Which bus is bound depends on the
   * injector configuration.
   */
  private final Provider<EventBus> modelBusProvider;

  public ModelModule_ProvideRequestProcessorFactory(
      ModelModule module,
      Provider<ThreadManager> threadManagerProvider,
      Provider<EventBus> modelBusProvider) {
    this.module = module;
    this.threadManagerProvider = threadManagerProvider;
    this.modelBusProvider = modelBusProvider;
  }

  @Override
  public RequestProcessor get() {
    // The thread manager is fetched before the bus. A null RequestProcessor from the module raises
    // NullPointerException here rather than reaching dependents.
    return Preconditions.checkNotNull(
        module.provideRequestProcessor(threadManagerProvider.get(), modelBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestProcessor> create(
      ModelModule module,
      Provider<ThreadManager> threadManagerProvider,
      Provider<EventBus> modelBusProvider) {
    return new ModelModule_ProvideRequestProcessorFactory(
        module, threadManagerProvider, modelBusProvider);
  }
}
