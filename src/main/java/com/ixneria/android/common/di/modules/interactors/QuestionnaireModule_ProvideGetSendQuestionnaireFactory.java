/*
 * Supplies SendQuestionnaire objects by storing the QuestionnaireModule and providers for the
 * interactor bus, the model bus, the ThreadManager and the SendedQuestionnaireProvider. On each
 * get() it resolves those four inputs and passes them to the module's provideGetSendQuestionnaire,
 * which returns the SendQuestionnaire. Construction alone does no resolving.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestionnaireModule_ProvideGetSendQuestionnaireFactory implements Factory<SendQuestionnaire> {
  private final QuestionnaireModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Typed exactly like interactorBusProvider; keep the two in the constructor's order, because
   * swapping them compiles but gives each bus the other's role.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<SendedQuestionnaireProvider> sendedQuestionnaireProvider;

  public QuestionnaireModule_ProvideGetSendQuestionnaireFactory(QuestionnaireModule module,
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
  public SendQuestionnaire get() {
    // Arguments are read from the providers left to right on every call, and the module is called
    // again each time, so no single instance is held by this class. A null from the module fails
    // here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGetSendQuestionnaire(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), sendedQuestionnaireProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static Factory<SendQuestionnaire> create(QuestionnaireModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<SendedQuestionnaireProvider> sendedQuestionnaireProvider) {
    return new QuestionnaireModule_ProvideGetSendQuestionnaireFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, sendedQuestionnaireProvider);
  }
}
