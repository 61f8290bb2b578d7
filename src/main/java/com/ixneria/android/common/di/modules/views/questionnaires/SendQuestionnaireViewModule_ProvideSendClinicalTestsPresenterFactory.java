/*
 * Creates a SendQuestionnairesPresenter by drawing one value from each of eight providers and
 * passing them to the module's provideSendClinicalTestsPresenter. That method then hands them to
 * the presenter constructor in a different order. The module and all providers are captured once
 * in the constructor and read again on every get(), so this class itself never reuses a presenter.
 * A null result becomes a NullPointerException with a fixed message.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.presenter.SendQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendQuestionnaireViewModule_ProvideSendClinicalTestsPresenterFactory implements Factory<SendQuestionnairesPresenter>{
  private final SendQuestionnaireViewModule module;
  private final Provider<Router> routerProvider;
  /**
   * Expected to supply the bus the module asks for under the "interactorBus" name; this class only
   * calls get() on it.
   */
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<SendQuestionnaire> sendQuestionnaireProvider;
  private final Provider<GetAvailableQuestionnaires> getAvailableQuestionnairesProvider;
  private final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider;
  private final Provider<SendQuestionnairesView> viewProvider;
  private final Provider<ChatReconnectionManager> reconnectionManagerProvider;

  /**
   * The fields are assigned straight from these parameters with no null checks, so a missing
   * provider only shows up as a NullPointerException when get() dereferences it.
   */
  public SendQuestionnaireViewModule_ProvideSendClinicalTestsPresenterFactory(
      SendQuestionnaireViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SendQuestionnaire> sendQuestionnaireProvider,
      Provider<GetAvailableQuestionnaires> getAvailableQuestionnairesProvider,
      Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
      Provider<SendQuestionnairesView> viewProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.sendQuestionnaireProvider = sendQuestionnaireProvider;
    this.getAvailableQuestionnairesProvider = getAvailableQuestionnairesProvider;
    this.getSendedQuestionnairesProvider = getSendedQuestionnairesProvider;
    this.viewProvider = viewProvider;
    this.reconnectionManagerProvider = reconnectionManagerProvider;
  }

  @Override
  public SendQuestionnairesPresenter get() {
    // Argument order here matches the module method's parameters: router, bus, resource manager,
    // the three questionnaire interactors, view, then reconnection manager. The module swaps
    // router and bus when it calls the presenter constructor, so edits must keep both orders in
    // step.
    return Preconditions.checkNotNull(
        module.provideSendClinicalTestsPresenter(
            routerProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            sendQuestionnaireProvider.get(),
            getAvailableQuestionnairesProvider.get(),
            getSendedQuestionnairesProvider.get(),
            viewProvider.get(),
            reconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor with identical parameter order; it does no extra work.
   */
  public static Factory<SendQuestionnairesPresenter> create(
      SendQuestionnaireViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SendQuestionnaire> sendQuestionnaireProvider,
      Provider<GetAvailableQuestionnaires> getAvailableQuestionnairesProvider,
      Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
      Provider<SendQuestionnairesView> viewProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider) {
    return new SendQuestionnaireViewModule_ProvideSendClinicalTestsPresenterFactory(
        module, routerProvider, interactorBusProvider, resourceManagerProvider,
        sendQuestionnaireProvider, getAvailableQuestionnairesProvider, getSendedQuestionnairesProvider,
        viewProvider, reconnectionManagerProvider);
  }

}
