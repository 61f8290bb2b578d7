/*
 * Connects an existing PendingProcessQuestionnairesBadge to a
 * PendingProcessQuestionnairesBadgePresenter inside a Dagger graph. The badge given to the
 * constructor is stored and bound as a NotificationBadgeView. providePresenter receives that view
 * plus the interactor bus, resources, the sent-questionnaires and user interactors, and the new-
 * and answered-questionnaire real-time controllers, and forwards them in that order. The
 * @PerActivity annotations limit a component of that scope to one view and one presenter.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.settings.main.presenter.PendingProcessQuestionnairesBadgePresenter;
import com.ixneria.android.ui.userprofile.view.PendingProcessQuestionnairesBadge;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class PendingProcessQuestionnairesBadgeViewModule {

    /**
     * Set only by the constructor; if it is null, the badge-view factory throws when the view is
     * requested.
     */
    private PendingProcessQuestionnairesBadge badge;

    public PendingProcessQuestionnairesBadgeViewModule(PendingProcessQuestionnairesBadge badge) {
        this.badge = badge;
    }

    /**
     * Binding the badge under the NotificationBadgeView type lets providePresenter's view
     * parameter resolve to it without the caller naming the concrete badge class.
     */
    @PerActivity
    @Provides
    public NotificationBadgeView provideBadgeView() {
        return badge;
    }

    /**
     * Only an EventBus qualified with the name "interactorBus" fits the first parameter. The two
     * real-time controllers are passed after getUserMe, new before answered, matching the
     * presenter's constructor.
     */
    @PerActivity
    @Provides
    public PendingProcessQuestionnairesBadgePresenter providePresenter(@Named("interactorBus") EventBus interactorBus,
                                                                ResourceManager resourceManager,
                                                                NotificationBadgeView view,
                                                                GetSendedQuestionnaires getSendedQuestionnaires,
                                                                GetUserMe getUserMe,
                                                                NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
                                                                AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController) {
        return new PendingProcessQuestionnairesBadgePresenter(interactorBus,
                resourceManager,
                view,
                getSendedQuestionnaires,
                getUserMe,
                newQuestionnaireRealTimeController,
                answeredQuestionnaireRealTimeController);
    }
}
