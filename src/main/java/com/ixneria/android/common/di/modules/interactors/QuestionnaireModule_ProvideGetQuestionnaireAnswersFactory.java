/*
 * Builds GetQuestionnaireAnswers on demand. The constructor only records the QuestionnaireModule
 * and four providers, and get() later resolves the interactor bus, the model bus, the
 * ThreadManager and the QuestionnaireAnswerProvider and hands them to
 * provideGetQuestionnaireAnswers. Callers may go through the constructor or create(); both expect
 * the same argument order.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaireAnswers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestionnaireModule_ProvideGetQuestionnaireAnswersFactory implements Factory<GetQuestionnaireAnswers> {
  private final QuestionnaireModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Shares its type with interactorBusProvider, so the compiler cannot catch the two bus providers
   * being passed in swapped positions.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<QuestionnaireAnswerProvider> questionnaireAnswerProvider;

  public QuestionnaireModule_ProvideGetQuestionnaireAnswersFactory(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<QuestionnaireAnswerProvider> questionnaireAnswerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.questionnaireAnswerProvider = questionnaireAnswerProvider;
  }

  @Override
  public GetQuestionnaireAnswers get() {
    // No instance is kept between calls. Each get() pulls a value from every provider in the order
    // interactor bus, model bus, thread manager, answer provider, then calls the module once.
    // Preconditions turns a null from the module into a NullPointerException carrying the text
    // shown.
    return Preconditions.checkNotNull(
        module.provideGetQuestionnaireAnswers(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), questionnaireAnswerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves nothing itself; it only wraps the given module and providers in a new factory.
   */
  public static Factory<GetQuestionnaireAnswers> create(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<QuestionnaireAnswerProvider> questionnaireAnswerProvider) {
    return new QuestionnaireModule_ProvideGetQuestionnaireAnswersFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, questionnaireAnswerProvider);
  }
}
