/*
 * Declares the per-fragment Dagger component for AccountSettingsListFragment, combining
 * ApplicationComponent services with the user, presentation and list view modules.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsListViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListFragment;

import dagger.Component;

@PerFragment
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {UserModule.class,
                PresentationModule.class,
                AccountSettingsListViewModule.class}
)
public interface AccountSettingsListViewComponent {
    // Implemented by DaggerAccountSettingsListViewComponent.intject, which hands the fragment its
    // cached presenter; UserModule may be left off the builder.
    void intject(AccountSettingsListFragment fragment);
}
