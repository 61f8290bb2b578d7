/*
 * Factory that returns the ContractsView by calling provideContractsView on its module, which
 * returns the stored activity. Each get() repeats the call, and if the module was built with a
 * null activity, checkNotNull throws a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.contracts.view.ContractsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractViewModule_ProvideContractsViewFactory implements Factory<ContractsView> {
  private final ContractViewModule module;

  public ContractViewModule_ProvideContractsViewFactory(ContractViewModule module) {
    this.module = module;
  }

  @Override
  public ContractsView get() {
    return Preconditions.checkNotNull(
            module.provideContractsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractsView> create(ContractViewModule module) {
    return new ContractViewModule_ProvideContractsViewFactory(module);
  }

}
