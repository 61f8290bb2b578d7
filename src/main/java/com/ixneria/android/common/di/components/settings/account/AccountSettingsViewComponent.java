/*
 * Declares the per-activity Dagger component for AccountSettingsActivity: parent
 * ApplicationComponent bindings plus the user, account settings view, presentation and therapist
 * level modules form the graph that inject() draws on.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.TherapistLevelModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.settings.account.view.AccountSettingsActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                UserModule.class,
                AccountSettingsViewModule.class,
                PresentationModule.class,
                TherapistLevelModule.class
        }
)
public interface AccountSettingsViewComponent {
    // Fills the activity's injected members; bindings carrying the same scope live as long as the
    // component instance.
    void inject(AccountSettingsActivity activity);
}
