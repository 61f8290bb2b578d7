/*
 * Dagger factory that builds a CustomerAvatarBadgePresenter. It holds the
 * CustomerAvatarBadgeViewModule and ten providers, and each get call resolves all ten and passes
 * them to CustomerAvatarBadgeViewModule.providePresenter. The constructor and create only store
 * references, so no dependency is created until get runs. The module method constructs a new
 * presenter each time and this factory caches nothing, so repeated get calls yield distinct
 * presenters.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.chat.badge.presenter.CustomerAvatarBadgePresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CustomerAvatarBadgeViewModule_ProvidePresenterFactory implements Factory<CustomerAvatarBadgePresenter> {
  private final CustomerAvatarBadgeViewModule module;
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  /**
   * Resolves the view argument, typed as NotificationBadgeView; CustomerAvatarBadgeViewModule
   * binds that type to its CustomerAvatarBadge.
   */
  private final Provider<NotificationBadgeView> viewProvider;
  /**
   * Named getQuestionnairesProvider but typed for GetSendedQuestionnaires; it feeds the module
   * method's fourth argument.
   */
  private final Provider<GetSendedQuestionnaires> getQuestionnairesProvider;
  private final Provider<GetContractList> getContractListProvider;
  private final Provider<GetUserMe> getUserMeProvider;
  private final Provider<NewQuestionnaireRealTimeController> newQuestionnaireRTCProvider;
  private final Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRTCProvider;
  private final Provider<ContractsSignedRealTimeController> signedRTCProvider;
  private final Provider<ContractsSentRealTimeController> sentRTCProvider;

  /**
   * The short RTC field names match the module method's parameters. Wiring in get is by position,
   * so the four controller providers must stay in this order: new questionnaire, answered
   * questionnaire, signed, then sent.
   */
  public CustomerAvatarBadgeViewModule_ProvidePresenterFactory(
      CustomerAvatarBadgeViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationBadgeView> viewProvider,
      Provider<GetSendedQuestionnaires> getQuestionnairesProvider,
      Provider<GetContractList> getContractListProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<NewQuestionnaireRealTimeController> newQuestionnaireRTCProvider,
      Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRTCProvider,
      Provider<ContractsSignedRealTimeController> signedRTCProvider,
      Provider<ContractsSentRealTimeController> sentRTCProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewProvider = viewProvider;
    this.getQuestionnairesProvider = getQuestionnairesProvider;
    this.getContractListProvider = getContractListProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.newQuestionnaireRTCProvider = newQuestionnaireRTCProvider;
    this.answeredQuestionnaireRTCProvider = answeredQuestionnaireRTCProvider;
    this.signedRTCProvider = signedRTCProvider;
    this.sentRTCProvider = sentRTCProvider;
  }

  @Override
  public CustomerAvatarBadgePresenter get() {
    // Java evaluates these arguments left to right, so providers are queried in this order: event
    // bus, resource manager, view, GetSendedQuestionnaires, GetContractList, GetUserMe, then the
    // new-questionnaire, answered-questionnaire, signed and sent controllers. An exception from
    // any of them stops the chain before later providers run and before a presenter is built. A
    // null from the module method makes checkNotNull throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            viewProvider.get(),
            getQuestionnairesProvider.get(),
            getContractListProvider.get(),
            getUserMeProvider.get(),
            newQuestionnaireRTCProvider.get(),
            answeredQuestionnaireRTCProvider.get(),
            signedRTCProvider.get(),
            sentRTCProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same eleven arguments in the same order,
   * module first; it returns the instance typed as Factory, so callers see only get.
   */
  public static Factory<CustomerAvatarBadgePresenter> create(
      CustomerAvatarBadgeViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationBadgeView> viewProvider,
      Provider<GetSendedQuestionnaires> getQuestionnairesProvider,
      Provider<GetContractList> getContractListProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<NewQuestionnaireRealTimeController> newQuestionnaireRTCProvider,
      Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRTCProvider,
      Provider<ContractsSignedRealTimeController> signedRTCProvider,
      Provider<ContractsSentRealTimeController> sentRTCProvider) {
    return new CustomerAvatarBadgeViewModule_ProvidePresenterFactory(
        module,
        interactorBusProvider,
        resourceManagerProvider,
        viewProvider,
        getQuestionnairesProvider,
        getContractListProvider,
        getUserMeProvider,
        newQuestionnaireRTCProvider,
        answeredQuestionnaireRTCProvider,
        signedRTCProvider,
        sentRTCProvider);
  }
}
