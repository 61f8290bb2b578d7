/*
 * Declares the activity-scoped injector for the therapy pauses screen;
 * DaggerTherapyPausesViewComponent implements it. Unlike the creation and list components, it
 * lists no TherapyPausesModule, so only user interactors come from its modules.
 */
package com.ixneria.android.common.di.components.therapypauses;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
      PresentationModule.class,
      TherapyPausesViewModule.class,
      UserModule.class,
    })
public interface TherapyPausesViewComponent extends DiComponent {

  // Injects the presenter and the active and past list fragments into the activity.
  void inject(TherapyPausesActivity therapyPausesActivity);
}
