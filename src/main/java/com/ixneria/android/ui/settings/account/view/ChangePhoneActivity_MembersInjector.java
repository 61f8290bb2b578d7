/*
 * Fills ChangePhoneActivity.presenter from a Provider. injectMembers first rejects a null
 * activity, while the static injectPresenter assigns directly. The provider is asked again on
 * every call, so sharing of presenters depends on its binding.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.ui.settings.account.presenter.ChangePhonePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChangePhoneActivity_MembersInjector implements MembersInjector<ChangePhoneActivity> {
  private final Provider<ChangePhonePresenter> presenterProvider;

  public ChangePhoneActivity_MembersInjector(Provider<ChangePhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePhoneActivity> create(
      Provider<ChangePhonePresenter> presenterProvider) {
    return new ChangePhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChangePhoneActivity instance,
      Provider<ChangePhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
