/*
 * Supplies a QuestionnaireProvider by delegating to ModelModule.providerQuestionnaireProvider with
 * a request processor, a questionnaire network provider and a questionnaire storage provider. The
 * constructor only stores references. Each get() resolves them, calls the module and rejects null,
 * building a fresh result on every call.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProviderQuestionnaireProviderFactory implements Factory<QuestionnaireProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * The same QuestionnaireNetworkProvider type is also consumed by the sent-questionnaire factory
   * in this package.
   */
  private final Provider<QuestionnaireNetworkProvider> networkProvider;

  private final Provider<QuestionnaireStorageProvider> storageProvider;

  public ModelModule_ProviderQuestionnaireProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<QuestionnaireNetworkProvider> networkProvider,
      Provider<QuestionnaireStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public QuestionnaireProvider get() {
    // Arguments follow the order request processor, network, storage. checkNotNull throws if the
    // module returns null, so injected fields never receive null from here.
    return Preconditions.checkNotNull(
        module.providerQuestionnaireProvider(
            requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new instance built from these arguments in the order given.
   */
  public static Factory<QuestionnaireProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<QuestionnaireNetworkProvider> networkProvider,
      Provider<QuestionnaireStorageProvider> storageProvider) {
    return new ModelModule_ProviderQuestionnaireProviderFactory(
        module, requestProcessorProvider, networkProvider, storageProvider);
  }
}
