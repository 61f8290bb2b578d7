/*
 * Produces AnsweredQuestionnaireRealTimeController objects for the graph. Each call to get() pulls
 * a dispatcher, the sent-questionnaire storage, the questionnaire storage and the questionnaire
 * network provider from their providers. It passes them in that order to the module's
 * provideAnsweredQuestionnaireRealTimeController and checks the result for null. The factory
 * stores only the module and the four providers, so every call repeats the lookups and runs the
 * module method again. Any reuse of a single controller under the module's @PerApplication scope
 * therefore has to come from whatever calls get().
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionnairesRealTimeControllerModule_ProvideAnsweredQuestionnaireRealTimeControllerFactory
    implements Factory<AnsweredQuestionnaireRealTimeController> {
  private final QuestionnairesRealTimeControllerModule module;

  /**
   * Yields the RealTimeMessageDispatcher, which the module method takes as its first argument.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  /**
   * Supplies the SendedQuestionnaireStorageProvider as the second argument. Its type differs from
   * the next field's, so mixing them up cannot compile.
   */
  private final Provider<SendedQuestionnaireStorageProvider> sendedQuestionnaireStorageProvider;

  /**
   * Supplies the QuestionnaireStorageProvider passed as the third argument.
   */
  private final Provider<QuestionnaireStorageProvider> questionnaireStorageProvider;

  /**
   * Supplies the QuestionnaireNetworkProvider passed as the fourth argument.
   */
  private final Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider;

  public QuestionnairesRealTimeControllerModule_ProvideAnsweredQuestionnaireRealTimeControllerFactory(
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

  @Override
  public AnsweredQuestionnaireRealTimeController get() {
    // The providers are queried left to right, in field order. The shown module method always
    // constructs a new controller from the four values.
    AnsweredQuestionnaireRealTimeController provided =
        module.provideAnsweredQuestionnaireRealTimeController(
            networkProvider.get(),
            sendedQuestionnaireStorageProvider.get(),
            questionnaireStorageProvider.get(),
            questionnaireNetworkProvider.get());
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead of returning null.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. It stores the module and the four providers and defers all
   * resolution to get().
   */
  public static Factory<AnsweredQuestionnaireRealTimeController> create(
      QuestionnairesRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<SendedQuestionnaireStorageProvider> sendedQuestionnaireStorageProvider,
      Provider<QuestionnaireStorageProvider> questionnaireStorageProvider,
      Provider<QuestionnaireNetworkProvider> questionnaireNetworkProvider) {
    return new QuestionnairesRealTimeControllerModule_ProvideAnsweredQuestionnaireRealTimeControllerFactory(
        module,
        networkProvider,
        sendedQuestionnaireStorageProvider,
        questionnaireStorageProvider,
        questionnaireNetworkProvider);
  }
}
