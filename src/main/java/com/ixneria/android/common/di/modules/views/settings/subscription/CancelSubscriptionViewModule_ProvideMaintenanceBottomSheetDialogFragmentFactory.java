/*
 * Dagger Factory that asks CancelSubscriptionViewModule for a new
 * MaintenanceBottomSheetDialogFragment on each get() call and throws NullPointerException if the
 * module returns null. create is a static shortcut for the constructor.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceBottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelSubscriptionViewModule_ProvideMaintenanceBottomSheetDialogFragmentFactory implements Factory<MaintenanceBottomSheetDialogFragment> {
  private final CancelSubscriptionViewModule module;

  public CancelSubscriptionViewModule_ProvideMaintenanceBottomSheetDialogFragmentFactory(
      CancelSubscriptionViewModule module) {
    this.module = module;
  }

  @Override
  public MaintenanceBottomSheetDialogFragment get() {
    // No providers are needed because the module method takes no arguments and builds the fragment
    // itself.
    return Preconditions.checkNotNull(
        module.provideMaintenanceBottomSheetDialogFragment(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaintenanceBottomSheetDialogFragment> create(
      CancelSubscriptionViewModule module) {
    return new CancelSubscriptionViewModule_ProvideMaintenanceBottomSheetDialogFragmentFactory(module);
  }
}
