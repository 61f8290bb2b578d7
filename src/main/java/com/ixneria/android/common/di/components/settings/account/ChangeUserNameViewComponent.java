/*
 * Declares the per-activity Dagger component that injects ChangeUserNameActivity, combining
 * ApplicationComponent services with UserModule, ChangeUserNamelViewModule and PresentationModule.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeUserNamelViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {UserModule.class,
                ChangeUserNamelViewModule.class,
                PresentationModule.class}
)
public interface ChangeUserNameViewComponent {
    // Bindings sharing the PerActivity scope are created once per component instance and reused
    // across injections.
    void inject(ChangeUserNameActivity activity);
}
