/*
 * Declares the Dagger component for the subscription-cancelation screen. It merges the
 * subscription, presentation and cancel-view modules with ApplicationComponent's objects, and
 * injects a SubscriptionCancelationActivity from them.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.CancelSubscriptionViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        SubscriptionModule.class, PresentationModule.class, CancelSubscriptionViewModule.class})
public interface CancelSubscriptionViewComponent extends DiComponent {

    // Sets the activity's injected fields. Scoped objects are held once per component instance, so
    // injecting twice with one component reuses them.
    void inject(SubscriptionCancelationActivity view);
}
