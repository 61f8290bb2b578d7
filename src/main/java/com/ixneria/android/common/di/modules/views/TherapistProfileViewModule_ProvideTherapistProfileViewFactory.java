/*
 * Hands out the TherapistProfileView held by a TherapistProfileViewModule and rejects null, so a
 * module built with a null activity fails at get rather than later.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.userprofile.view.TherapistProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapistProfileViewModule_ProvideTherapistProfileViewFactory
    implements Factory<TherapistProfileView> {
  private final TherapistProfileViewModule module;

  public TherapistProfileViewModule_ProvideTherapistProfileViewFactory(
      TherapistProfileViewModule module) {
    this.module = module;
  }

  @Override
  public TherapistProfileView get() {
    // Needs no providers because the view comes straight from the module's stored activity.
    return
        Preconditions.checkNotNull(
            module.provideTherapistProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TherapistProfileView> create(TherapistProfileViewModule module) {
    return new TherapistProfileViewModule_ProvideTherapistProfileViewFactory(module);
  }
}
