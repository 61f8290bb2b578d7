/*
 * Supplies the sectioned list adapter to a Dagger graph by calling the module's provider method
 * each time get runs, and turns a null result into a NullPointerException carrying the fixed
 * message.
 */
package com.ixneria.android.common.di.modules.views;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public final class FastAssignmentViewModule_ProvideAssignmentsAdapterFactory implements Factory<SectionedRecyclerViewAdapter> {
  private final FastAssignmentViewModule module;

  public FastAssignmentViewModule_ProvideAssignmentsAdapterFactory(FastAssignmentViewModule module) {
    this.module = module;
  }

  @Override
  public SectionedRecyclerViewAdapter get() {
    // No adapter is kept here, so every call runs the module method again and returns whatever it
    // yields.
    return Preconditions.checkNotNull(module.provideAssignmentsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionedRecyclerViewAdapter> create(FastAssignmentViewModule module) {
    return new FastAssignmentViewModule_ProvideAssignmentsAdapterFactory(module);
  }
}
