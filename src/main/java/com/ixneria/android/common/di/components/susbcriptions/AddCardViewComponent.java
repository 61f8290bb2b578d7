/*
 * Declares the Dagger component for the add-card screen. It combines the user, presentation,
 * payment and add-card view modules with objects exposed by ApplicationComponent, and uses them to
 * fill an AddCardActivity's injected members.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.AddCardViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        UserModule.class, PresentationModule.class, PaymentModule.class, AddCardViewModule.class})
public interface AddCardViewComponent extends DiComponent {
    // Fills the activity's injected fields. One component instance keeps one copy of each
    // @PerActivity-scoped object across calls.
    void inject(AddCardActivity view);
}
