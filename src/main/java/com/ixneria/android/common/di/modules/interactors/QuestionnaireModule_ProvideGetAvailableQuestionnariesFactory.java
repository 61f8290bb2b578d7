/*
 * Supplies GetAvailableQuestionnaires objects by keeping the QuestionnaireModule and one Provider
 * for each dependency, then, on every request, resolving the interactor bus, the model bus, the
 * ThreadManager and the QuestionnaireProvider and passing them to the module's
 * provideGetAvailableQuestionnaries. The constructor and create() only store references, so no
 * dependency is resolved until get() runs.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestionnaireModule_ProvideGetAvailableQuestionnariesFactory implements Factory<GetAvailableQuestionnaires> {
  private final QuestionnaireModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Has the same type as interactorBusProvider, so only argument position tells the two buses
   * apart; passing them swapped would still compile.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<QuestionnaireProvider> questionnaireProvider;

  public QuestionnaireModule_ProvideGetAvailableQuestionnariesFactory(QuestionnaireModule module,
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
  public GetAvailableQuestionnaires get() {
    // Nothing is cached here: each call reads all four providers left to right and asks the module
    // again. A null result becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideGetAvailableQuestionnaries(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), questionnaireProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor.
   */
  public static Factory<GetAvailableQuestionnaires> create(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<QuestionnaireProvider> questionnaireProvider) {
    return new QuestionnaireModule_ProvideGetAvailableQuestionnariesFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, questionnaireProvider);
  }
}
