/*
 * Dagger Factory for SubscriptionCancelationView that delegates each get() call to
 * CancelSubscriptionViewModule.provideMySubscriptionView, which returns the module's activity.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelSubscriptionViewModule_ProvideMySubscriptionViewFactory implements Factory<SubscriptionCancelationView> {
  private final CancelSubscriptionViewModule module;

  public CancelSubscriptionViewModule_ProvideMySubscriptionViewFactory(
      CancelSubscriptionViewModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionCancelationView get() {
    // Fails with NullPointerException when the module was constructed with a null activity, since
    // provideMySubscriptionView returns that field unchanged.
    return Preconditions.checkNotNull(
        module.provideMySubscriptionView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionCancelationView> create(
      CancelSubscriptionViewModule module) {
    return new CancelSubscriptionViewModule_ProvideMySubscriptionViewFactory(module);
  }
}
