/*
 * Supplies a SendedQuestionnaireProvider through ModelModule.providerSendedQuestionnaireProvider,
 * with the names used as they stand. Unlike the three-dependency model factories, it needs four: a
 * request processor, a sent-questionnaire network provider, a sent-questionnaire storage provider
 * and the plain questionnaire network provider. Construction only stores them. Each get() resolves
 * all four, calls the module and throws on a null result.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.network.SendedQuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProviderSendedQuestionnaireProviderFactory implements Factory<SendedQuestionnaireProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * This holds the SendedQuestionnaireNetworkProvider. The QuestionnaireNetworkProvider is kept
   * separately in questionnaireNetworkProvider, and the two types differ, so each reaches its own
   * parameter.
   */
  private final Provider<SendedQuestionnaireNetworkProvider> networkProvider;

  private final Provider<SendedQuestionnaireStorageProvider> storageProvider;

  /**
   * The extra dependency this factory adds over the questionnaire factory. It is passed last to
   * the module method.
   */
  private final Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider;

  public ModelModule_ProviderSendedQuestionnaireProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<SendedQuestionnaireNetworkProvider> networkProvider,
      Provider<SendedQuestionnaireStorageProvider> storageProvider,
      Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.questionnaireNetworkProvider = questionnaireNetworkProvider;
  }

  @Override
  public SendedQuestionnaireProvider get() {
    // The order is request processor, sent network, sent storage, then questionnaire network,
    // matching the constructor and create. If the module returns null, NullPointerException
    // carries the message below.
    return Preconditions.checkNotNull(
        module.providerSendedQuestionnaireProvider(
            requestProcessorProvider.get(),
            networkProvider.get(),
            storageProvider.get(),
            questionnaireNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Five arguments, the module plus four providers, forwarded unchanged to the constructor.
   */
  public static Factory<SendedQuestionnaireProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<SendedQuestionnaireNetworkProvider> networkProvider,
      Provider<SendedQuestionnaireStorageProvider> storageProvider,
      Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider) {
    return new ModelModule_ProviderSendedQuestionnaireProviderFactory(
        module,
        requestProcessorProvider,
        networkProvider,
        storageProvider,
        questionnaireNetworkProvider);
  }
}
