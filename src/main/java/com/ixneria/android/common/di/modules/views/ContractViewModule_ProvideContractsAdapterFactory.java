/*
 * Factory that returns the ContractsAdapter by calling provideContractsAdapter on the module it
 * holds. It keeps no instance, so each get() builds a new adapter. A null result makes
 * Preconditions.checkNotNull throw a NullPointerException carrying the given message.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.contracts.adapter.ContractsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractViewModule_ProvideContractsAdapterFactory implements Factory<ContractsAdapter> {
  private final ContractViewModule module;

  public ContractViewModule_ProvideContractsAdapterFactory(ContractViewModule module) {
    this.module = module;
  }

  @Override
  public ContractsAdapter get() {
    return Preconditions.checkNotNull(
            module.provideContractsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractsAdapter> create(ContractViewModule module) {
    return new ContractViewModule_ProvideContractsAdapterFactory(module);
  }

}
