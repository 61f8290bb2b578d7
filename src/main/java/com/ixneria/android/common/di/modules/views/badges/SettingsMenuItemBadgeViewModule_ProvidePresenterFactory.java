/*
 * Builds the presenter for the settings menu item badge by handing its work to
 * SettingsMenuItemBadgeViewModule. The constructor, or the static create method, stores the module
 * together with ten providers. Each call to get() then pulls one value from every provider and
 * passes all ten to module.providePresenter. This class keeps no presenter between calls, so
 * whether callers share one instance is decided by the module method and the providers it is
 * given. A null result from the module becomes an immediate failure instead of being passed on.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.chat.badge.presenter.SettingsMenuItemBadgePresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingsMenuItemBadgeViewModule_ProvidePresenterFactory implements Factory<SettingsMenuItemBadgePresenter> {
  /**
   * Holds the object whose providePresenter method does the actual construction; it is called
   * again on every get().
   */
  private final SettingsMenuItemBadgeViewModule module;

  /**
   * Supplies the EventBus, which is the first argument to providePresenter.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationBadgeView> viewProvider;

  private final Provider<GetSendedQuestionnaires> getQuestionnairesProvider;

  private final Provider<GetContractList> getContractListProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Supplies the first of four real-time controllers; these four providers fill the last four
   * arguments of providePresenter.
   */
  private final Provider<NewQuestionnaireRealTimeController> newQuestionnaireRTCProvider;

  private final Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRTCProvider;

  private final Provider<ContractsSignedRealTimeController> signedRTCProvider;

  private final Provider<ContractsSentRealTimeController> sentRTCProvider;

  /**
   * Only stores references: no provider is called and nothing is null-checked here, so a null
   * module or provider shows up as a NullPointerException on the first get().
   */
  public SettingsMenuItemBadgeViewModule_ProvidePresenterFactory(SettingsMenuItemBadgeViewModule module, Provider<EventBus> interactorBusProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NotificationBadgeView> viewProvider, Provider<GetSendedQuestionnaires> getQuestionnairesProvider, Provider<GetContractList> getContractListProvider, Provider<GetUserMe> getUserMeProvider, Provider<NewQuestionnaireRealTimeController> newQuestionnaireRTCProvider, Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRTCProvider, Provider<ContractsSignedRealTimeController> signedRTCProvider, Provider<ContractsSentRealTimeController> sentRTCProvider) {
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
  public SettingsMenuItemBadgePresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // providePresenter returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(module.providePresenter(interactorBusProvider.get(), resourceManagerProvider.get(), viewProvider.get(), getQuestionnairesProvider.get(), getContractListProvider.get(), getUserMeProvider.get(), newQuestionnaireRTCProvider.get(), answeredQuestionnaireRTCProvider.get(), signedRTCProvider.get(), sentRTCProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same arguments; it returns
   * the Factory interface type rather than this class.
   */
  public static Factory<SettingsMenuItemBadgePresenter> create(SettingsMenuItemBadgeViewModule module, Provider<EventBus> interactorBusProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NotificationBadgeView> viewProvider, Provider<GetSendedQuestionnaires> getQuestionnairesProvider, Provider<GetContractList> getContractListProvider, Provider<GetUserMe> getUserMeProvider, Provider<NewQuestionnaireRealTimeController> newQuestionnaireRTCProvider, Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRTCProvider, Provider<ContractsSignedRealTimeController> signedRTCProvider, Provider<ContractsSentRealTimeController> sentRTCProvider) {
    return new SettingsMenuItemBadgeViewModule_ProvidePresenterFactory(module, interactorBusProvider, resourceManagerProvider, viewProvider, getQuestionnairesProvider, getContractListProvider, getUserMeProvider, newQuestionnaireRTCProvider, answeredQuestionnaireRTCProvider, signedRTCProvider, sentRTCProvider);
  }
}
