/*
 * Fills a PendingQuestionnairesBadge's injected members from ApplicationComponent's exposed
 * bindings and three modules; the ApplicationComponent must be handed to the builder first.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.badges.PendingQuestionnairesBadgesViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnairesBadge;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        UserModule.class,
        QuestionnaireModule.class,
        PendingQuestionnairesBadgesViewModule.class
    })
public interface PendingQuestionnairesBadgeViewComponent extends DiComponent {
  // If the badge injects a type that neither these modules nor ApplicationComponent provide, the
  // annotation processor fails at build time rather than at run time.
  void inject(PendingQuestionnairesBadge badge);
}
