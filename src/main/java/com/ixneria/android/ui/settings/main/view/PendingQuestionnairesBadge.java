/*
 * Shows a notification badge for pending questionnaires that wires its own presenter.
 * setupComponent takes the application component, builds a dedicated Dagger component from it plus
 * view, questionnaire and user modules, and injects the presenter field. getPresenter then hands
 * that presenter to the NotificationBadge base type through the CustomViewPresenter return type.
 */
package com.ixneria.android.ui.settings.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.badges.DaggerPendingQuestionnairesBadgeViewComponent;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.badges.PendingQuestionnairesBadgesViewModule;
import com.ixneria.android.ui.components.badges.NotificationBadge;
import com.ixneria.android.ui.components.common.CustomViewPresenter;
import com.ixneria.android.ui.settings.main.presenter.PendingQuestionnairesBadgePresenter;

import javax.inject.Inject;

public class PendingQuestionnairesBadge extends NotificationBadge
        implements PendingQuestionnaresBadgeView {

    /**
     * Stays null until setupComponent has run its injection, so getPresenter returns null if
     * called earlier.
     */
    @Inject
    PendingQuestionnairesBadgePresenter presenter;

    public PendingQuestionnairesBadge(Context context) {
        super(context);
    }

    public PendingQuestionnairesBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PendingQuestionnairesBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Passing this badge into the view module ties the component to this instance, and a new
        // component and presenter are built on each call.
        DaggerPendingQuestionnairesBadgeViewComponent.builder()
                .applicationComponent(appComponent)
                .pendingQuestionnairesBadgesViewModule(new PendingQuestionnairesBadgesViewModule(this))
                .questionnaireModule(new QuestionnaireModule())
                .userModule(new UserModule())
                .build()
                .inject(this);
    }

    @Override
    public CustomViewPresenter getPresenter() {
        return presenter;
    }
}
