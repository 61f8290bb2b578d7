/*
 * Declares the activity-scoped component for the subscription screen, which draws app-level
 * services from ApplicationComponent and combines four modules.
 */
package com.ixneria.android.common.di.components.settings.subscriptions;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.MySubscriptionViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
      PresentationModule.class,
      SubscriptionModule.class,
      PaymentModule.class,
      MySubscriptionViewModule.class
    }
)
public interface MySubscriptionViewComponent extends DiComponent {

  // Fills the activity's injected members.
  void inject(MySubscriptionActivity mySubscriptionActivity);
}
