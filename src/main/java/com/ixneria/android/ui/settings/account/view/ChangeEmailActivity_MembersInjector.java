/*
 * Lets Dagger set ChangeEmailActivity's presenter field from a provider, asking the provider for a
 * value on every injection.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.ui.settings.account.presenter.ChangeEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailActivity_MembersInjector implements MembersInjector<ChangeEmailActivity> {
  private final Provider<ChangeEmailPresenter> presenterProvider;

  public ChangeEmailActivity_MembersInjector(Provider<ChangeEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeEmailActivity> create(
        Provider<ChangeEmailPresenter> presenterProvider) {
    return new ChangeEmailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeEmailActivity instance) {
    // A null instance is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check; with a null instance, provider.get() runs before the field
   * write throws NullPointerException.
   */
  public static void injectPresenter(ChangeEmailActivity instance,
      Provider<ChangeEmailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
