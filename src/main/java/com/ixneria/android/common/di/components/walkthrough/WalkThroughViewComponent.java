/*
 * Declares the activity-scoped Dagger component for the walkthrough screen, which takes the event
 * bus and other shared objects from ApplicationComponent and the rest from the three listed
 * modules.
 */
package com.ixneria.android.common.di.components.walkthrough;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.WalkThroughViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        UserModule.class,
        PresentationModule.class,
        WalkThroughViewModule.class})
public interface WalkThroughViewComponent extends DiComponent {
    // Fills the injected members of the given activity from this component's graph.
    void inject(WalkThroughActivity walkThroughActivity);
}
