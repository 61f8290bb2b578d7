/*
 * Fills ChangePasswordActivity.presenter from a Provider. injectMembers rejects a null activity
 * before assigning, while the static injectPresenter assigns with no such check. Each call asks
 * the provider again, so whether activities share one presenter depends on how the provider is
 * bound.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.ui.settings.account.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      Provider<ChangePasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
