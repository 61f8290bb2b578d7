/*
 * Builds GetSendedQuestionnaires on request. The QuestionnaireModule and four providers are stored
 * at construction; get() then resolves the interactor bus, the model bus, the ThreadManager and
 * the SendedQuestionnaireProvider and hands them, in that order, to
 * provideGetSendedQuestionnaires. The SendedQuestionnaireProvider is the same dependency type that
 * SendQuestionnaire's factory uses.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestionnaireModule_ProvideGetSendedQuestionnairesFactory implements Factory<GetSendedQuestionnaires> {
  private final QuestionnaireModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Shares the EventBus type with interactorBusProvider, so only argument order separates the
   * model bus from the interactor bus.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<SendedQuestionnaireProvider> sendedQuestionnaireProvider;

  public QuestionnaireModule_ProvideGetSendedQuestionnairesFactory(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SendedQuestionnaireProvider> sendedQuestionnaireProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.sendedQuestionnaireProvider = sendedQuestionnaireProvider;
  }

  @Override
  public GetSendedQuestionnaires get() {
    // Every call resolves all four providers again and calls the module once, so this class keeps
    // no instance. A null return is turned into a NullPointerException with the message below
    // instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideGetSendedQuestionnaires(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), sendedQuestionnaireProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the constructor's parameters in the same order; it does not call any
   * provider.
   */
  public static Factory<GetSendedQuestionnaires> create(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SendedQuestionnaireProvider> sendedQuestionnaireProvider) {
    return new QuestionnaireModule_ProvideGetSendedQuestionnairesFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, sendedQuestionnaireProvider);
  }
}
