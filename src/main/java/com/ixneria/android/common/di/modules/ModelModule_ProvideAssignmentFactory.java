/*
 * Supplies AssignmentProvider by calling ModelModule.provideAssignment with a RequestProcessor, an
 * AssignmentNetworkProvider and a UserNetworkProvider, each taken from its own injected provider.
 * Among these model factories it is the only one that needs a second network provider, for users,
 * and it passes no storage provider. The factory stores only its module and providers and builds
 * nothing until get() is called.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.AssignmentNetworkProvider;
import com.ixneria.android.core.model.network.UserNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideAssignmentFactory implements Factory<AssignmentProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<AssignmentNetworkProvider> networkProvider;

  private final Provider<UserNetworkProvider> userNetworkProvider;

  public ModelModule_ProvideAssignmentFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<AssignmentNetworkProvider> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public AssignmentProvider get() {
    // Providers are asked in argument order: request processor, assignment network, user network.
    // The module result is null-checked, and each call returns whatever the module produces on
    // that call.
    return Preconditions.checkNotNull(module.provideAssignment(requestProcessorProvider.get(), networkProvider.get(), userNetworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssignmentProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<AssignmentNetworkProvider> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    return new ModelModule_ProvideAssignmentFactory(module, requestProcessorProvider, networkProvider, userNetworkProvider);
  }
}
