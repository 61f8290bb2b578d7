/*
 * Supplies the injected members of a PendingProcessQuestionnairesBadge from ApplicationComponent's
 * exposed bindings plus the user, questionnaire and badge-view modules. The generated builder
 * needs the ApplicationComponent before inject can be called.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.badges.PendingProcessQuestionnairesBadgeViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.userprofile.view.PendingProcessQuestionnairesBadge;

import dagger.Component;

/**
 * Any binding in these modules annotated with PerActivity is created once per instance of this
 * component and shared by everything it injects.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        UserModule.class,
        QuestionnaireModule.class,
        PendingProcessQuestionnairesBadgeViewModule.class
    })
public interface PendingProcessQuestionnairesBadgeViewComponent extends DiComponent {
  void inject(PendingProcessQuestionnairesBadge target);
}
