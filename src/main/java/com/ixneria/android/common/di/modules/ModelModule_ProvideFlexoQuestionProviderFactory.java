/*
 * Produces a FlexoQuestionProvider from a RequestProcessor and a FlexoNetworkProvider, passing
 * both to ModelModule.provideFlexoQuestionProvider each time get() runs. Nothing is cached here,
 * so repeated calls yield whatever the module method returns per call.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideFlexoQuestionProviderFactory implements Factory<FlexoQuestionProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * This is the same network type that the FlexoAnswerProvider factory takes. Which instance
   * arrives depends on how the bound provider is scoped.
   */
  private final Provider<FlexoNetworkProvider> networkProvider;

  public ModelModule_ProvideFlexoQuestionProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FlexoNetworkProvider> networkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public FlexoQuestionProvider get() {
    // A null from the module is rejected with NullPointerException instead of being injected. The
    // argument order must match the module method's parameter list.
    return Preconditions.checkNotNull(
        module.provideFlexoQuestionProvider(requestProcessorProvider.get(), networkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It stores the same three references without checking
   * them for null, so a null provider only fails once get() runs.
   */
  public static Factory<FlexoQuestionProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FlexoNetworkProvider> networkProvider) {
    return new ModelModule_ProvideFlexoQuestionProviderFactory(
        module, requestProcessorProvider, networkProvider);
  }
}
