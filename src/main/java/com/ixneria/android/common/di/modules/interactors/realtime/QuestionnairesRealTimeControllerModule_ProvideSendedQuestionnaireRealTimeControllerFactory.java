/*
 * Builds a NewQuestionnaireRealTimeController on request by pulling one value from each of four
 * providers and handing them, in a fixed order, to the module's
 * provideSendedQuestionnaireRealTimeController method. The constructor and the static create
 * method only store the module and providers, so nothing is resolved until get is called. Each get
 * repeats the whole lookup and module call and does no caching itself, so any reuse of a single
 * controller is up to whoever holds this factory. A null result from the module is not passed on
 * but stops the call with an exception.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionnairesRealTimeControllerModule_ProvideSendedQuestionnaireRealTimeControllerFactory implements Factory<NewQuestionnaireRealTimeController> {
  private final QuestionnairesRealTimeControllerModule module;

  /**
   * Despite its name this supplies the RealTimeMessageDispatcher, which goes in as the module
   * method's first argument.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  private final Provider<SendedQuestionnaireStorageProvider> sendedQuestionnaireStorageProvider;

  private final Provider<QuestionnaireStorageProvider> questionnaireStorageProvider;

  private final Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider;

  public QuestionnairesRealTimeControllerModule_ProvideSendedQuestionnaireRealTimeControllerFactory(
      QuestionnairesRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<SendedQuestionnaireStorageProvider> sendedQuestionnaireStorageProvider,
      Provider<QuestionnaireStorageProvider> questionnaireStorageProvider,
      Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.sendedQuestionnaireStorageProvider = sendedQuestionnaireStorageProvider;
    this.questionnaireStorageProvider = questionnaireStorageProvider;
    this.questionnaireNetworkProvider = questionnaireNetworkProvider;
  }

  /**
   * Each call asks every provider for a value, dispatcher first and questionnaire network provider
   * last, then calls the module method with them in that order. Dagger's
   * Preconditions.checkNotNull throws a NullPointerException carrying the quoted message if the
   * module returns null, so callers never receive null.
   */
  @Override
  public NewQuestionnaireRealTimeController get() {
    return Preconditions.checkNotNull(module.provideSendedQuestionnaireRealTimeController(networkProvider.get(), sendedQuestionnaireStorageProvider.get(), questionnaireStorageProvider.get(), questionnaireNetworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as the public constructor, returned as the Factory interface; neither
   * path checks its arguments, so a null provider only fails later when get dereferences it.
   */
  public static Factory<NewQuestionnaireRealTimeController> create(
      QuestionnairesRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<SendedQuestionnaireStorageProvider> sendedQuestionnaireStorageProvider,
      Provider<QuestionnaireStorageProvider> questionnaireStorageProvider,
      Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider) {
    return new QuestionnairesRealTimeControllerModule_ProvideSendedQuestionnaireRealTimeControllerFactory(module, networkProvider, sendedQuestionnaireStorageProvider, questionnaireStorageProvider, questionnaireNetworkProvider);
  }
}
