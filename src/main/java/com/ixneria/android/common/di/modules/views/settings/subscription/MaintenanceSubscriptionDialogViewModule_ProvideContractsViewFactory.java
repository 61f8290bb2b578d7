/*
 * Dagger Factory for MaintenanceDialogView that defers each get() call to
 * MaintenanceSubscriptionDialogViewModule.provideContractsView, which returns the fragment the
 * module was built with.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintenanceSubscriptionDialogViewModule_ProvideContractsViewFactory implements Factory<MaintenanceDialogView> {
  private final MaintenanceSubscriptionDialogViewModule module;

  public MaintenanceSubscriptionDialogViewModule_ProvideContractsViewFactory(
      MaintenanceSubscriptionDialogViewModule module) {
    this.module = module;
  }

  @Override
  public MaintenanceDialogView get() {
    // Throws NullPointerException with the message below when that fragment is null, instead of
    // handing out a null view.
    return Preconditions.checkNotNull(
        module.provideContractsView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaintenanceDialogView> create(
      MaintenanceSubscriptionDialogViewModule module) {
    return new MaintenanceSubscriptionDialogViewModule_ProvideContractsViewFactory(module);
  }
}
