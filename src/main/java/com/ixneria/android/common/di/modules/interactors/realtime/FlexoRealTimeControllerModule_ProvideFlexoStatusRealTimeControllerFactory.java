/*
 * Produces FlexoStatusRealTimeController objects. Each call to get() fetches a
 * RealTimeMessageDispatcher and a FlexoStatusStorageProvider and passes them in that order to
 * FlexoRealTimeControllerModule.provideFlexoStatusRealTimeController. Any null result is rejected.
 * The factory holds only the module and the providers, so each call repeats the whole lookup.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlexoRealTimeControllerModule_ProvideFlexoStatusRealTimeControllerFactory
    implements Factory<FlexoStatusRealTimeController> {
  private final FlexoRealTimeControllerModule module;

  /**
   * Yields the dispatcher, which the module method takes as its first argument.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  /**
   * Yields the FlexoStatusStorageProvider, which the module method takes as its second argument.
   */
  private final Provider<FlexoStatusStorageProvider> storageProvider;

  public FlexoRealTimeControllerModule_ProvideFlexoStatusRealTimeControllerFactory(
      FlexoRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<FlexoStatusStorageProvider> storageProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FlexoStatusRealTimeController get() {
    // Java evaluates the arguments left to right, so the dispatcher is resolved before the storage
    // provider.
    FlexoStatusRealTimeController provided =
        module.provideFlexoStatusRealTimeController(networkProvider.get(), storageProvider.get());
    // A null from the module method causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor. It stores references only.
   */
  public static Factory<FlexoStatusRealTimeController> create(
      FlexoRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<FlexoStatusStorageProvider> storageProvider) {
    return new FlexoRealTimeControllerModule_ProvideFlexoStatusRealTimeControllerFactory(
        module, networkProvider, storageProvider);
  }
}
