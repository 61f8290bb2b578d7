/*
 * Declares the activity-scoped injector for the customer profile screen, combining
 * ApplicationComponent services with user, presentation, subscription and profile-view modules;
 * DaggerCustomerProfileComponent implements it.
 */
package com.ixneria.android.common.di.components.user;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.CustomerProfileViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.userprofile.view.CustomerProfileActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                UserModule.class,
                PresentationModule.class,
                SubscriptionModule.class,
                CustomerProfileViewModule.class
        })
public interface CustomerProfileComponent extends DiComponent {

    // Fills the injected members of the customer profile activity.
    void inject(CustomerProfileActivity customerProfileActivity);

}
