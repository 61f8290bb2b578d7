/*
 * Supplies a TherapistAccountView for dependency injection. Each get() call delegates to
 * TherapistAccountViewModule.provideTherapistAccountView and rejects a null result. The module is
 * fixed at construction and reused for every call.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.ui.settings.account.view.TherapistAccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapistAccountViewModule_ProvideTherapistAccountViewFactory
    implements Factory<TherapistAccountView> {
  private final TherapistAccountViewModule module;

  public TherapistAccountViewModule_ProvideTherapistAccountViewFactory(
      TherapistAccountViewModule module) {
    this.module = module;
  }

  @Override
  public TherapistAccountView get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(
        module.provideTherapistAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TherapistAccountView> create(TherapistAccountViewModule module) {
    return new TherapistAccountViewModule_ProvideTherapistAccountViewFactory(module);
  }
}
