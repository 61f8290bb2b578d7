/*
 * Dagger module that exposes the CustomerAvatarBadge it is constructed with under the broader
 * NotificationBadgeView type. It builds a CustomerAvatarBadgePresenter from that view, a named
 * event bus, a resource manager, three interactors and four real-time controllers. Both bindings
 * carry the PerActivity scope.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.chat.badge.presenter.CustomerAvatarBadgePresenter;
import com.ixneria.android.ui.chat.badge.view.CustomerAvatarBadge;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class CustomerAvatarBadgeViewModule {
  /**
   * The module's only state, set once by the constructor and returned unchanged by
   * provideBadgeView.
   */
  private CustomerAvatarBadge badge;

  public CustomerAvatarBadgeViewModule(CustomerAvatarBadge badge) {
    this.badge = badge;
  }

  @PerActivity
  @Provides
  public NotificationBadgeView provideBadgeView() {
    return badge;
  }

  @PerActivity
  @Provides
  public CustomerAvatarBadgePresenter providePresenter(@Named("interactorBus") EventBus interactorBus,
      ResourceManager resourceManager,
      NotificationBadgeView view,
      GetSendedQuestionnaires getQuestionnaires,
      GetContractList getContractList,
      GetUserMe getUserMe,
      NewQuestionnaireRealTimeController newQuestionnaireRTC,
      AnsweredQuestionnaireRealTimeController answeredQuestionnaireRTC,
      ContractsSignedRealTimeController signedRTC,
      ContractsSentRealTimeController sentRTC) {
    // The presenter gets its arguments in this method's parameter order. The questionnaire
    // interactor comes before the contract list and GetUserMe, and the two questionnaire
    // controllers come before the signed and sent contract controllers.
    return new CustomerAvatarBadgePresenter(interactorBus,
        resourceManager,
        view,
        getQuestionnaires,
        getContractList,
        getUserMe,
        newQuestionnaireRTC,
        answeredQuestionnaireRTC,
        signedRTC,
        sentRTC);
  }

}
