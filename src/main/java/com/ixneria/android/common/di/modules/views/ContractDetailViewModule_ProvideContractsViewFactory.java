/*
 * Supplies the ContractDetailView for Dagger by calling the module's provideContractsView on each
 * get(), which yields the activity the module holds.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.contracts.view.ContractDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractDetailViewModule_ProvideContractsViewFactory implements Factory<ContractDetailView> {
  private final ContractDetailViewModule module;

  public ContractDetailViewModule_ProvideContractsViewFactory(ContractDetailViewModule module) {
    this.module = module;
  }

  @Override
  public ContractDetailView get() {
    // A null from the module becomes a NullPointerException with a fixed message instead of being
    // injected.
    return
        Preconditions.checkNotNull(
            module.provideContractsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractDetailView> create(ContractDetailViewModule module) {
    return new ContractDetailViewModule_ProvideContractsViewFactory(module);
  }
}
