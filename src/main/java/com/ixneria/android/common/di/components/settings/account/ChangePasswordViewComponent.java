/*
 * Declares the Dagger component that injects ChangePasswordActivity, drawing on
 * ApplicationComponent services plus the user, change password view and presentation modules,
 * under the PerFragment scope.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePasswordViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.settings.account.view.ChangePasswordActivity;

import dagger.Component;

@PerFragment
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {UserModule.class,
                ChangePasswordViewModule.class,
                PresentationModule.class}
)
public interface ChangePasswordViewComponent {
    // Scoped bindings last as long as the component instance that performs this injection.
    void inject(ChangePasswordActivity activity);
}
