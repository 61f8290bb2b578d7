/*
 * Connects an existing PendingQuestionnairesBadge to a PendingQuestionnairesBadgePresenter inside
 * a Dagger graph. Unlike the other badge modules, it binds the badge as a
 * PendingQuestionnaresBadgeView rather than a NotificationBadgeView, and the presenter takes that
 * type. The other presenter arguments are the interactor bus, resources, the sent-questionnaires
 * and user interactors, and the new- and answered-questionnaire real-time controllers. Both
 * bindings are @PerActivity.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.settings.main.presenter.PendingQuestionnairesBadgePresenter;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnairesBadge;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnaresBadgeView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class PendingQuestionnairesBadgesViewModule {

    /**
     * Assigned once from the constructor; a null value passes through here and fails only in the
     * badge-view factory's null check.
     */
    private PendingQuestionnairesBadge badge;

    public PendingQuestionnairesBadgesViewModule(PendingQuestionnairesBadge badge) {
        this.badge = badge;
    }

    /**
     * The PendingQuestionnaresBadgeView return type is the key providePresenter's view parameter
     * is matched against, so changing one without the other leaves that parameter unbound.
     */
    @PerActivity
    @Provides
    public PendingQuestionnaresBadgeView provideBadgeView() {
        return badge;
    }

    /**
     * The first parameter needs the EventBus named "interactorBus". The arguments are forwarded to
     * the presenter in exactly the order received.
     */
    @PerActivity
    @Provides
    public PendingQuestionnairesBadgePresenter providePresenter(@Named("interactorBus") EventBus interactorBus,
                                                         ResourceManager resourceManager,
                                                         PendingQuestionnaresBadgeView view,
                                                         GetSendedQuestionnaires getSendedQuestionnaires,
                                                         GetUserMe getUserMe,
                                                         NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
                                                         AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController) {
        return new PendingQuestionnairesBadgePresenter(interactorBus,
                resourceManager,
                view,
                getSendedQuestionnaires,
                getUserMe,
                newQuestionnaireRealTimeController,
                answeredQuestionnaireRealTimeController);
    }
}
