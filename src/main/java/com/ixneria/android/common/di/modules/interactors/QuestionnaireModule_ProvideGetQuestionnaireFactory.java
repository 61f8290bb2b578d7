/*
 * Produces GetQuestionnaire instances for the dependency graph. It holds the QuestionnaireModule
 * together with providers for both event buses, the ThreadManager and the QuestionnaireProvider.
 * When asked, it resolves each of them and delegates construction to provideGetQuestionnaire, so
 * the module decides how the interactor is assembled and this class only wires the inputs.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestionnaireModule_ProvideGetQuestionnaireFactory implements Factory<GetQuestionnaire> {
  private final QuestionnaireModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Second EventBus provider; its role is fixed only by its position in the constructor, not by
   * its type.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<QuestionnaireProvider> questionnaireProvider;

  public QuestionnaireModule_ProvideGetQuestionnaireFactory(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<QuestionnaireProvider> questionnaireProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.questionnaireProvider = questionnaireProvider;
  }

  @Override
  public GetQuestionnaire get() {
    // Each call resolves the four providers afresh and calls the module again, so repeated get()
    // calls do not reuse a cached result. If the module returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetQuestionnaire(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), questionnaireProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same parameters and order as the constructor; nothing is resolved until get().
   */
  public static Factory<GetQuestionnaire> create(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<QuestionnaireProvider> questionnaireProvider) {
    return new QuestionnaireModule_ProvideGetQuestionnaireFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, questionnaireProvider);
  }
}
