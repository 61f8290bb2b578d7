/*
 * Declares the injector for MaintenanceBottomSheetDialogFragment. It draws shared objects from
 * ApplicationComponent and its own bindings from the user, subscription, presentation and dialog
 * view modules.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.MaintenanceSubscriptionDialogViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceBottomSheetDialogFragment;

import dagger.Component;

/**
 * PerFragment ties any scoped binding to one instance of this component.
 */
@PerFragment
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {UserModule.class, SubscriptionModule.class,
        PresentationModule.class, MaintenanceSubscriptionDialogViewModule.class}
)
public interface MaintenanceSubscriptionViewComponent extends DiComponent {

  // Fills the given fragment's injectable members from this component's graph.
  void inject(MaintenanceBottomSheetDialogFragment fragment);
}
