/*
 * Creates a QuestionnaireAnswerProvider by pulling a RequestProcessor, a
 * QuestionnaireAnswerNetworkProvider and a QuestionnaireAnswerStorageProvider from their
 * Providers. It passes them to ModelModule.provideQuestionnaireAnswerProvider. Every get() repeats
 * this, so caching or sharing depends on the module and the injected providers, not on this
 * factory. Null results become a NullPointerException.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.QuestionnaireAnswerNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireAnswerStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideQuestionnaireAnswerProviderFactory implements Factory<QuestionnaireAnswerProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Network source for questionnaire answers. The field name matches other factories, but the type
   * here is specific to questionnaire answers.
   */
  private final Provider<QuestionnaireAnswerNetworkProvider> networkProvider;

  /**
   * Local storage source, passed to the module method as the third argument.
   */
  private final Provider<QuestionnaireAnswerStorageProvider> storageProvider;

  public ModelModule_ProvideQuestionnaireAnswerProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<QuestionnaireAnswerNetworkProvider> networkProvider,
      Provider<QuestionnaireAnswerStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public QuestionnaireAnswerProvider get() {
    // Dependencies are fetched in argument order: request processor, then network, then storage.
    return Preconditions.checkNotNull(
        module.provideQuestionnaireAnswerProvider(
            requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, and it returns the result typed as the Factory
   * interface.
   */
  public static Factory<QuestionnaireAnswerProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<QuestionnaireAnswerNetworkProvider> networkProvider,
      Provider<QuestionnaireAnswerStorageProvider> storageProvider) {
    return new ModelModule_ProvideQuestionnaireAnswerProviderFactory(
        module, requestProcessorProvider, networkProvider, storageProvider);
  }
}
