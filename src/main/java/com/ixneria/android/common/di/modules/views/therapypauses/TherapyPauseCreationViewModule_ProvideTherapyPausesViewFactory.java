/*
 * Exposes the creation activity as the TherapyPauseCreationView by calling the module's
 * provideTherapyPausesView. Each get() returns the same stored activity. A null activity makes
 * checkNotNull throw NullPointerException with the given message.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapyPauseCreationViewModule_ProvideTherapyPausesViewFactory implements Factory<TherapyPauseCreationView> {
  private final TherapyPauseCreationViewModule module;

  public TherapyPauseCreationViewModule_ProvideTherapyPausesViewFactory(TherapyPauseCreationViewModule module) {
    this.module = module;
  }

  @Override
  public TherapyPauseCreationView get() {
    return Preconditions.checkNotNull(module.provideTherapyPausesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same module argument.
   */
  public static Factory<TherapyPauseCreationView> create(TherapyPauseCreationViewModule module) {
    return new TherapyPauseCreationViewModule_ProvideTherapyPausesViewFactory(module);
  }
}
