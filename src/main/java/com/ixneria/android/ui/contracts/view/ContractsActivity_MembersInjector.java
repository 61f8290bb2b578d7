/*
 * Sets the presenter and the adapter of a ContractsActivity from two providers, asking each
 * provider once per injectMembers call.
 */
package com.ixneria.android.ui.contracts.view;

import com.ixneria.android.ui.contracts.adapter.ContractsAdapter;
import com.ixneria.android.ui.contracts.presenter.ContractsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractsActivity_MembersInjector implements MembersInjector<ContractsActivity> {
  private final Provider<ContractsPresenter> presenterProvider;

  private final Provider<ContractsAdapter> adapterProvider;

  public ContractsActivity_MembersInjector(
      Provider<ContractsPresenter> presenterProvider,
      Provider<ContractsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ContractsActivity> create(
      Provider<ContractsPresenter> presenterProvider,
      Provider<ContractsAdapter> adapterProvider) {
    return new ContractsActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ContractsActivity instance) {
    if (instance == null) {
      // A null target fails with a NullPointerException before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which needs them to be non-private in the activity; the
    // presenter is fetched before the adapter.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
