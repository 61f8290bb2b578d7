/*
 * Declares the activity-scoped injector for the therapist profile screen. It draws shared objects
 * from ApplicationComponent and bindings from the user, ratings, presentation and view modules,
 * and exposes one inject method for TherapistProfileActivity.
 */
package com.ixneria.android.common.di.components.user;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.RatingsModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.TherapistProfileViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.userprofile.view.TherapistProfileActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
            UserModule.class,
            RatingsModule.class,
            PresentationModule.class,
            TherapistProfileViewModule.class
    }
)
public interface TherapistProfileViewComponent extends DiComponent {

  void inject(TherapistProfileActivity activity);

}
