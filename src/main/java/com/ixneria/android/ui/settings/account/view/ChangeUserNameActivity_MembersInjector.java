/*
 * Fills ChangeUserNameActivity.presenter from a Provider. injectMembers throws on a null activity
 * before assigning, while the static injectPresenter assigns without that check. The provider is
 * asked again on each call, so whether activities share one presenter depends on how that provider
 * is bound.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.ui.settings.account.presenter.ChangeUserNamePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChangeUserNameActivity_MembersInjector implements MembersInjector<ChangeUserNameActivity> {
  private final Provider<ChangeUserNamePresenter> presenterProvider;

  public ChangeUserNameActivity_MembersInjector(
      Provider<ChangeUserNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeUserNameActivity> create(
      Provider<ChangeUserNamePresenter> presenterProvider) {
    return new ChangeUserNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserNameActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChangeUserNameActivity instance,
      Provider<ChangeUserNamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
