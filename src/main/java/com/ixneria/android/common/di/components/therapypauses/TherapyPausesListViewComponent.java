/*
 * Declares the fragment-scoped injector for a pauses list, built from ApplicationComponent
 * services and the presentation, user, therapy pauses and list-view modules.
 */
package com.ixneria.android.common.di.components.therapypauses;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesListViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.therapypauses.view.PausesListFragment;

import dagger.Component;

@PerFragment
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                PresentationModule.class,
                UserModule.class,
                TherapyPausesModule.class,
                TherapyPausesListViewModule.class
        })
public interface TherapyPausesListViewComponent extends DiComponent {

    // Fills the injected members of one pauses list fragment.
    void inject(PausesListFragment fragment);
}
