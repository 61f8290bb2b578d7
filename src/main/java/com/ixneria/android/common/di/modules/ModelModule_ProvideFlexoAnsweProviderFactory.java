/*
 * Supplies a FlexoAnswerProvider to Dagger by fetching a RequestProcessor and a
 * FlexoNetworkProvider from their providers and handing both to
 * ModelModule.provideFlexoAnsweProvider. The factory keeps no instance of its own, so whether
 * callers share one object is decided by the module method and the bound providers.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideFlexoAnsweProviderFactory implements Factory<FlexoAnswerProvider> {
  /**
   * Module whose provide method builds the result; it is held by reference and used on every
   * get().
   */
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<FlexoNetworkProvider> networkProvider;

  public ModelModule_ProvideFlexoAnsweProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FlexoNetworkProvider> networkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public FlexoAnswerProvider get() {
    // Each call fetches both dependencies afresh, left to right, then throws NullPointerException
    // with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideFlexoAnsweProvider(requestProcessorProvider.get(), networkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlexoAnswerProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FlexoNetworkProvider> networkProvider) {
    return new ModelModule_ProvideFlexoAnsweProviderFactory(
        module, requestProcessorProvider, networkProvider);
  }
}
