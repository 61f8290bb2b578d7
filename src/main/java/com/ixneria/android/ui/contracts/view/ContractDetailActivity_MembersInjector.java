/*
 * Injects a ContractDetailActivity by assigning its package-visible presenter field from a
 * provider, asking the provider on each injectMembers call.
 */
package com.ixneria.android.ui.contracts.view;

import com.ixneria.android.ui.contracts.presenter.ContractDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractDetailActivity_MembersInjector implements MembersInjector<ContractDetailActivity> {
  private final Provider<ContractDetailPresenter> presenterProvider;

  public ContractDetailActivity_MembersInjector(
      Provider<ContractDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ContractDetailActivity> create(
      Provider<ContractDetailPresenter> presenterProvider) {
    return new ContractDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContractDetailActivity instance) {
    // A null activity fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
