/*
 * Supplies the start-date DropDownDateAdapter by calling provideStartDateDropDownDateAdapter on
 * the stored module. Each get() builds a fresh adapter from the module's activity. A null return
 * makes checkNotNull throw NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.ui.therapypauses.adapter.DropDownDateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapyPauseCreationViewModule_ProvideStartDateDropDownDateAdapterFactory implements Factory<DropDownDateAdapter> {
  private final TherapyPauseCreationViewModule module;

  public TherapyPauseCreationViewModule_ProvideStartDateDropDownDateAdapterFactory(TherapyPauseCreationViewModule module) {
    this.module = module;
  }

  @Override
  public DropDownDateAdapter get() {
    return Preconditions.checkNotNull(module.provideStartDateDropDownDateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor. Only the module is needed, since this adapter takes no
   * injected arguments.
   */
  public static Factory<DropDownDateAdapter> create(TherapyPauseCreationViewModule module) {
    return new TherapyPauseCreationViewModule_ProvideStartDateDropDownDateAdapterFactory(module);
  }
}
