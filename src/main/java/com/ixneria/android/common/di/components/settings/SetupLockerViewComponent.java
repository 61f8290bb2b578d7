/*
 * Declares the Dagger component for the lock setup activity: ApplicationComponent supplies shared
 * services, the two listed modules supply the rest, and DaggerSetupLockerViewComponent implements
 * it with one presenter per component instance.
 */
package com.ixneria.android.common.di.components.settings;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.settings.SetupLockerViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.locker.view.SetupLockPasswordPasscodeActivity;

import dagger.Component;

/**
 * Setup Locker view implementations.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {SetupLockerViewModule.class,
                PresentationModule.class}
)
public interface SetupLockerViewComponent extends DiComponent {
    void inject(SetupLockPasswordPasscodeActivity activity);
}
