/*
 * A NotificationBadge whose logic lives in an injected PendingProcessQuestionnairesBadgePresenter.
 * setupComponent builds a Dagger component from the application component plus view, questionnaire
 * and user modules, then injects the presenter field. getPresenter hands that presenter back to
 * the base class, and setPatientId forwards a patient id to it. The injection must therefore
 * happen before setPatientId is called, or the call throws a NullPointerException.
 */
package com.ixneria.android.ui.userprofile.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.badges.DaggerPendingProcessQuestionnairesBadgeViewComponent;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.badges.PendingProcessQuestionnairesBadgeViewModule;
import com.ixneria.android.ui.components.badges.NotificationBadge;
import com.ixneria.android.ui.components.common.CustomViewPresenter;
import com.ixneria.android.ui.settings.main.presenter.PendingProcessQuestionnairesBadgePresenter;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnaresBadgeView;

import javax.inject.Inject;

public class PendingProcessQuestionnairesBadge extends NotificationBadge implements PendingQuestionnaresBadgeView {
    /**
     * This field stays null until the inject call in setupComponent has run.
     */
    @Inject
    PendingProcessQuestionnairesBadgePresenter presenter;

    public PendingProcessQuestionnairesBadge(Context context) {
        super(context);
    }

    public PendingProcessQuestionnairesBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PendingProcessQuestionnairesBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The view module receives this badge, which lets the presenter reach back to the view. A
        // fresh QuestionnaireModule and UserModule are created on each call.
        DaggerPendingProcessQuestionnairesBadgeViewComponent.builder()
                .applicationComponent(applicationComponent)
                .pendingProcessQuestionnairesBadgeViewModule(new PendingProcessQuestionnairesBadgeViewModule(this))
                .questionnaireModule(new QuestionnaireModule())
                .userModule(new UserModule())
                .build()
                .inject(this);
    }

    @Override
    public CustomViewPresenter getPresenter() {
        return presenter;
    }

    /**
     * The id is passed on unchecked, so null or empty ids reach the presenter unchanged.
     */
    public void setPatientId(String patientId) {
        presenter.setPatientId(patientId);
    }
}
