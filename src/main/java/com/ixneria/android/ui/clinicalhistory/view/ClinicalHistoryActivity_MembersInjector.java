/*
 * Sets the presenter field of ClinicalHistoryActivity for Dagger, taking the value from a
 * Provider. injectMembers rejects a null activity with a NullPointerException carrying a message,
 * while the static injectPresenter skips that check. Both query the provider on every call, so the
 * provider's scoping decides whether the same presenter comes back.
 */
package com.ixneria.android.ui.clinicalhistory.view;

import com.ixneria.android.ui.clinicalhistory.presenter.ClinicalHistoryPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ClinicalHistoryActivity_MembersInjector implements MembersInjector<ClinicalHistoryActivity> {
  private final Provider<ClinicalHistoryPresenter> presenterProvider;

  public ClinicalHistoryActivity_MembersInjector(Provider<ClinicalHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClinicalHistoryActivity> create(
      Provider<ClinicalHistoryPresenter> presenterProvider) {
    return new ClinicalHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClinicalHistoryActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ClinicalHistoryActivity instance,
      Provider<ClinicalHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
