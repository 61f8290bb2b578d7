/*
 * Builds a PendingQuestionnairesBadgePresenter on request by resolving seven providers and passing
 * their values to PendingQuestionnairesBadgesViewModule.providePresenter. The constructor, or
 * create, only stores the module and the providers. The view provider here is typed
 * PendingQuestionnaresBadgeView, matching the module's binding rather than NotificationBadgeView.
 * Every get() resolves all providers again, and the module's result is null-checked.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.settings.main.presenter.PendingQuestionnairesBadgePresenter;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnaresBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PendingQuestionnairesBadgesViewModule_ProvidePresenterFactory implements Factory<PendingQuestionnairesBadgePresenter> {
  private final PendingQuestionnairesBadgesViewModule module;

  /**
   * Should deliver the EventBus that the module's parameter names "interactorBus".
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Typed to PendingQuestionnaresBadgeView; a provider of NotificationBadgeView would not fit the
   * module's third parameter.
   */
  private final Provider<PendingQuestionnaresBadgeView> viewProvider;

  private final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider;

  /**
   * Supplies the final argument, passed after the new-questionnaire controller.
   */
  private final Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider;

  /**
   * Holds references only; nothing is resolved until get().
   */
  public PendingQuestionnairesBadgesViewModule_ProvidePresenterFactory(
      PendingQuestionnairesBadgesViewModule module, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PendingQuestionnaresBadgeView> viewProvider,
      Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider,
      Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewProvider = viewProvider;
    this.getSendedQuestionnairesProvider = getSendedQuestionnairesProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.newQuestionnaireRealTimeControllerProvider = newQuestionnaireRealTimeControllerProvider;
    this.answeredQuestionnaireRealTimeControllerProvider = answeredQuestionnaireRealTimeControllerProvider;
  }

  @Override
  public PendingQuestionnairesBadgePresenter get() {
    // Provider calls follow the module's parameter order: bus, resources, view, sent
    // questionnaires, user, new-questionnaire controller, answered-questionnaire controller. The
    // module returns a newly constructed presenter each time, so this class holds no instance
    // between calls. A null from the module raises NullPointerException with the message given.
    return Preconditions.checkNotNull(module.providePresenter(interactorBusProvider.get(), resourceManagerProvider.get(), viewProvider.get(), getSendedQuestionnairesProvider.get(), getUserMeProvider.get(), newQuestionnaireRealTimeControllerProvider.get(), answeredQuestionnaireRealTimeControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned through the Factory interface.
   */
  public static Factory<PendingQuestionnairesBadgePresenter> create(
      PendingQuestionnairesBadgesViewModule module, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PendingQuestionnaresBadgeView> viewProvider,
      Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider,
      Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider) {
    return new PendingQuestionnairesBadgesViewModule_ProvidePresenterFactory(module, interactorBusProvider, resourceManagerProvider, viewProvider, getSendedQuestionnairesProvider, getUserMeProvider, newQuestionnaireRealTimeControllerProvider, answeredQuestionnaireRealTimeControllerProvider);
  }
}
