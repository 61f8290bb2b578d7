/*
 * Injects a PendingContractsBadge by assigning its package-visible presenter field from a
 * provider, asking the provider on each injectMembers call.
 */
package com.ixneria.android.ui.contracts.view;

import com.ixneria.android.ui.contracts.presenter.PendingContractsBadgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingContractsBadge_MembersInjector implements MembersInjector<PendingContractsBadge> {
  private final Provider<PendingContractsBadgePresenter> presenterProvider;

  public PendingContractsBadge_MembersInjector(
      Provider<PendingContractsBadgePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingContractsBadge> create(
      Provider<PendingContractsBadgePresenter> presenterProvider) {
    return new PendingContractsBadge_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingContractsBadge instance) {
    // A null badge fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
