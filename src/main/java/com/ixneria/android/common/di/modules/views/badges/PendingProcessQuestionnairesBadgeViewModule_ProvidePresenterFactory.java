/*
 * Produces a PendingProcessQuestionnairesBadgePresenter when asked, by resolving seven providers
 * and handing the results to PendingProcessQuestionnairesBadgeViewModule.providePresenter.
 * Construction, or create, only records the module and the providers. All dependency lookups are
 * deferred to get() and repeated on every call. The module's result is checked for null before it
 * is returned.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.settings.main.presenter.PendingProcessQuestionnairesBadgePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PendingProcessQuestionnairesBadgeViewModule_ProvidePresenterFactory implements Factory<PendingProcessQuestionnairesBadgePresenter> {
  private final PendingProcessQuestionnairesBadgeViewModule module;

  /**
   * Expected to supply the EventBus that the module takes under the "interactorBus" name.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Supplies the NotificationBadgeView argument that the presenter receives third.
   */
  private final Provider<NotificationBadgeView> viewProvider;

  private final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Feeds the sixth argument; it is kept separate from the answered-questionnaire controller
   * below, and the two are passed in that fixed order.
   */
  private final Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider;

  private final Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider;

  /**
   * Only assigns fields; no provider is invoked here, so the bindings behind them need not exist
   * yet.
   */
  public PendingProcessQuestionnairesBadgeViewModule_ProvidePresenterFactory(
      PendingProcessQuestionnairesBadgeViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationBadgeView> viewProvider,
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
  public PendingProcessQuestionnairesBadgePresenter get() {
    // Resolves the providers in the module's parameter order: bus, resources, view, sent
    // questionnaires, user, new-questionnaire controller, answered-questionnaire controller. The
    // module constructs a new presenter on each call, so any reuse of one presenter must come from
    // whatever wraps this factory. A null return throws NullPointerException with the shown
    // message.
    return Preconditions.checkNotNull(module.providePresenter(interactorBusProvider.get(), resourceManagerProvider.get(), viewProvider.get(), getSendedQuestionnairesProvider.get(), getUserMeProvider.get(), newQuestionnaireRealTimeControllerProvider.get(), answeredQuestionnaireRealTimeControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as Factory so callers depend only on the interface.
   */
  public static Factory<PendingProcessQuestionnairesBadgePresenter> create(
      PendingProcessQuestionnairesBadgeViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationBadgeView> viewProvider,
      Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider,
      Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider) {
    return new PendingProcessQuestionnairesBadgeViewModule_ProvidePresenterFactory(module, interactorBusProvider, resourceManagerProvider, viewProvider, getSendedQuestionnairesProvider, getUserMeProvider, newQuestionnaireRealTimeControllerProvider, answeredQuestionnaireRealTimeControllerProvider);
  }
}
