/*
 * Connects an existing SettingsMenuItemBadge to a SettingsMenuItemBadgePresenter. That presenter
 * receives both the questionnaire and the contract dependencies that the other badge modules
 * supply separately. The stored badge is bound as a NotificationBadgeView. providePresenter takes
 * it together with the interactor bus, resources, the sent-questionnaires, contract-list and user
 * interactors, and four real-time controllers, and forwards all ten arguments in the order
 * received. Both bindings are @PerActivity, so a component of that scope keeps one view and one
 * presenter.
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
import com.ixneria.android.ui.chat.badge.presenter.SettingsMenuItemBadgePresenter;
import com.ixneria.android.ui.chat.badge.view.SettingsMenuItemBadge;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class SettingsMenuItemBadgeViewModule {

    /**
     * Set once in the constructor; a null badge is not rejected here but fails the badge-view
     * factory's null check.
     */
    private SettingsMenuItemBadge badge;

    public SettingsMenuItemBadgeViewModule(SettingsMenuItemBadge badge) {
        this.badge = badge;
    }

    /**
     * The NotificationBadgeView binding is what providePresenter's view parameter resolves to.
     */
    @PerActivity
    @Provides
    public NotificationBadgeView provideBadgeView() {
        return badge;
    }

    /**
     * Requires the EventBus named "interactorBus". The questionnaire controllers (new, then
     * answered) come before the contract controllers (signed, then sent), and that order is kept
     * when calling the presenter's constructor.
     */
    @PerActivity
    @Provides
    public SettingsMenuItemBadgePresenter providePresenter(@Named("interactorBus") EventBus interactorBus,
                                                    ResourceManager resourceManager,
                                                    NotificationBadgeView view,
                                                    GetSendedQuestionnaires getSendedQuestionnaires,
                                                    GetContractList getContractList,
                                                    GetUserMe getUserMe,
                                                    NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
                                                    AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController,
                                                    ContractsSignedRealTimeController signedRTC,
                                                    ContractsSentRealTimeController sentRTC) {
        return new SettingsMenuItemBadgePresenter(interactorBus,
                resourceManager,
                view,
                getSendedQuestionnaires,
                getContractList,
                getUserMe,
                newQuestionnaireRealTimeController,
                answeredQuestionnaireRealTimeController,
                signedRTC,
                sentRTC);
    }
}
