/*
 * Adapts AccountSettingsViewModule.provideTargetsAdapter to the Factory interface. Unlike the view
 * factories, each get() runs the module method again, so it returns a new
 * SectionedRecyclerViewAdapter per call unless an outer scope caches it. The null check cannot
 * fire, because the module builds the adapter with new.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public final class AccountSettingsViewModule_ProvideTargetsAdapterFactory
    implements Factory<SectionedRecyclerViewAdapter> {
  private final AccountSettingsViewModule module;

  public AccountSettingsViewModule_ProvideTargetsAdapterFactory(AccountSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public SectionedRecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.provideTargetsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionedRecyclerViewAdapter> create(AccountSettingsViewModule module) {
    return new AccountSettingsViewModule_ProvideTargetsAdapterFactory(module);
  }
}
