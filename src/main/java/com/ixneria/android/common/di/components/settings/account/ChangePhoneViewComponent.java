/*
 * Declares the Dagger component that injects ChangePhoneActivity from ApplicationComponent
 * services together with the user, change phone view and presentation modules, under the
 * PerFragment scope.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePhoneViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.settings.account.view.ChangePhoneActivity;

import dagger.Component;

@PerFragment
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {UserModule.class,
                ChangePhoneViewModule.class,
                PresentationModule.class}
)
public interface ChangePhoneViewComponent {
    // Scoped bindings are kept for as long as the component instance used for this call.
    void inject(ChangePhoneActivity activity);
}
