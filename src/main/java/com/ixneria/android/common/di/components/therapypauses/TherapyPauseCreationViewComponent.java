/*
 * Declares the activity-scoped injector for the pause creation screen, which draws on
 * ApplicationComponent and the presentation, user, therapy pauses and creation-view modules.
 */
package com.ixneria.android.common.di.components.therapypauses;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPauseCreationViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
      PresentationModule.class,
      UserModule.class,
      TherapyPausesModule.class,
      TherapyPauseCreationViewModule.class
    })
public interface TherapyPauseCreationViewComponent extends DiComponent {

  // Fills the injected members of the given creation activity.
  void inject(TherapyPauseCreationActivity activity);
}
