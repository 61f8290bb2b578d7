/*
 * Supplies FastAssignmentProvider by handing a RequestProcessor and a
 * FastAssignmentNetworkProvider to ModelModule.provideFastAssignment. Unlike the assignment
 * factory it needs no UserNetworkProvider, and like it, it passes no storage provider; the module
 * and both providers are set once and used on every get().
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.FastAssignmentNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideFastAssignmentFactory implements Factory<FastAssignmentProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<FastAssignmentNetworkProvider> networkProvider;

  public ModelModule_ProvideFastAssignmentFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FastAssignmentNetworkProvider> networkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public FastAssignmentProvider get() {
    // The request processor is resolved before the network provider; checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideFastAssignment(requestProcessorProvider.get(), networkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<FastAssignmentProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FastAssignmentNetworkProvider> networkProvider) {
    return new ModelModule_ProvideFastAssignmentFactory(module, requestProcessorProvider, networkProvider);
  }
}
